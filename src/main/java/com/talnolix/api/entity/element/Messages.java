package com.talnolix.api.entity.element;

public class Messages {
    public String title;
    /** Epoch milliseconds. */
    public long createdDate;
}
