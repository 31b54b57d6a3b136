/*
 * Login screen callbacks: an error given as a name and a message, or success.
 */
package com.brabetix.settrade.views;

public interface LoginView {
    void showError(String name, String message);

    void onLoginSuccess();
}
