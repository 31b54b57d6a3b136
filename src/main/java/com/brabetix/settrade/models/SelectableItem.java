/*
 * A selectable option with a name, a title and a code, used through setters and getters; only the
 * selected flag has a default.
 */
package com.brabetix.settrade.models;

public class SelectableItem {

    private String title;
    private String name;
    private String code;
    /**
     * Starts false, so the no-argument constructor yields an unselected item whose text fields are
     * null.
     */
    private boolean selected = false;

    public SelectableItem() {
    }

    /**
     * The argument order is name, title, code, which differs from the order of the fields.
     */
    public SelectableItem(String name, String title, String code, boolean selected) {
        this.name = name;
        this.title = title;
        this.code = code;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }
}
