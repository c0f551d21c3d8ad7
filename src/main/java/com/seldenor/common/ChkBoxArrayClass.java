package com.seldenor.common;

/** A key, its display text and whether it is ticked: one row of a multi-pick list. */
public class ChkBoxArrayClass {

    public int key;
    public String value;
    public boolean isChecked;

    public ChkBoxArrayClass(int key, String value, boolean isChecked) {
        this.key = key;
        this.value = value;
        this.isChecked = isChecked;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public String toString() {
        return value;
    }
}
