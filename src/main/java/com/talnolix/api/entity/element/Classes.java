package com.talnolix.api.entity.element;

/**
 * A help column.
 */
public class Classes {
    public String id;
    public String title;
}
