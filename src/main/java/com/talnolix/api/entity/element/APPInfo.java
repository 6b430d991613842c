package com.talnolix.api.entity.element;

/**
 * The answer of checkVersion: url of the newer version, empty when there is none.
 */
public class APPInfo {
    public int status;
    public String url;
}
