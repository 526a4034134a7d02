package com.dalvara.bean;

/**
 * Read-only holder of a category id and name, filled by Gson through its fields.
 */
public class Category {
    private String class_id;
    private String name;

    public String getClass_id() {
        return class_id;
    }

    public String getName() {
        return name;
    }
}
