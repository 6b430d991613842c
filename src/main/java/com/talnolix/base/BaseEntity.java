package com.talnolix.base;

import java.util.List;

/**
 * One answer of the service: its status (100 is success) and, for lists, one page of items.
 */
public class BaseEntity<T> {
    public int status;
    public List<T> data;
}
