/*
 * Wraps the "symbols" array of SymbolItem entries; it is null when the key is absent.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class SymbolsResponse {

    @SerializedName("symbols")
    private SymbolItem[] symbols;

    public SymbolItem[] getSymbols() {
        return symbols;
    }
}
