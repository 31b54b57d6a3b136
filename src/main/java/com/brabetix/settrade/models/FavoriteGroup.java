/*
 * A mutable, named group of SymbolItem entries built through setters; it has no annotations or
 * constructor, so both fields stay null until set.
 */
package com.brabetix.settrade.models;

import java.util.List;

public class FavoriteGroup {
    private String name;
    private List<SymbolItem> symbols;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbols(List<SymbolItem> symbols) {
        this.symbols = symbols;
    }

    public List<SymbolItem> getSymbols() {
        return symbols;
    }
}
