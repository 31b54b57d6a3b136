/*
 * Describes one category and the group it belongs to, by id and name, either parsed by Gson or
 * built through the constructor; CategoryGroup collects these under a group name.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class Category {

    @SerializedName("category_group_name")
    String groupName;
    @SerializedName("category_name")
    String name;
    @SerializedName("category_id")
    String id;
    @SerializedName("category_group_id")
    String groupId;

    /**
     * Note the argument order: group name, name, id, then group id.
     */
    public Category(String groupName, String name, String id, String groupId) {
        this.groupName = groupName;
        this.name = name;
        this.id = id;
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getGroupId() {
        return groupId;
    }
}
