/*
 * Names a list of strings; the constructor takes the name first and keeps the given list itself,
 * without copying.
 */
package com.brabetix.settrade.models;

import java.util.List;

public class NamedStringList {
    private List<String> items;
    private String name;

    public NamedStringList(String name, List<String> items) {
        this.name = name;
        this.items = items;
    }

    public List<String> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
}
