/*
 * Holds one immutable pair of strings, a key and a value, set in the constructor and read through
 * getters.
 */
package com.seldenor.upgrade;

public class PaymentArrayClass {
    private final String key;
    private final String Value;

    public PaymentArrayClass(String k, String v) {
        key = k;
        Value = v;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return Value;
    }

}
