package com.seldenor.common;

/** A key and its display value, both text (a mapping entry or a list row). */
public class ArrayClassNew {

    private final String key;
    private final String value;

    public ArrayClassNew(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
