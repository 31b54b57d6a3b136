/*
 * Pairs a group name with its categories; the list passed in is stored and returned as the same
 * reference, not copied.
 */
package com.brabetix.settrade.models;

import java.util.List;

public class CategoryGroup {
    String name;
    List<Category> categories;

    public CategoryGroup(String name, List<Category> categories) {
        this.name = name;
        this.categories = categories;
    }

    public String getName() {
        return name;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
