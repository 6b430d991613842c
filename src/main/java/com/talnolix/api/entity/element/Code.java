package com.talnolix.api.entity.element;

/**
 * The SMS code that verifyPhone sent.
 */
public class Code {
    public int status;
    public String code;
}
