package com.seldenor.common;

/** A key and its display text: one row of a pick list. */
public class ArrayClass {

    public int key;
    public String value;

    public ArrayClass(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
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
