package com.talnolix.api.entity.element;

/**
 * A love activity that users sign up for.
 */
public class Activitys extends News {
    /** Epoch milliseconds. */
    public long startTime;
}
