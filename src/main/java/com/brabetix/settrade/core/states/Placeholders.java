/*
 * Groups empty nested classes that carry no data, plus TextPayload, which holds one string set at
 * construction and read back through getText.
 */
package com.brabetix.settrade.core.states;

public class Placeholders {
    public static class IdleState {
    }

    public static class SuccessState {
    }

    public static class ErrorState {
    }

    public static class LoadingState {
    }

    public static class EmptyState  {
    }

    public static class TextPayload {
        private String text;

        public TextPayload(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

}
