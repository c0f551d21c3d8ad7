package com.seldenor.common;

/** A key, its display text and whether it is ticked: one row of a multi-pick list. */
public class ChkBoxArrayClass implements Comparable<ChkBoxArrayClass> {

    public int key;
    public String value;
    public boolean isChecked;
    /** Grouped lists: the text with its group's title (shown while filtering), the group's name. */
    public String ValueWithTitle;
    public String headerValue;
    /** Grouped lists: 1 for a group header row; whether the row shows, whether its group is open, whether any child is ticked. */
    public int viewType;
    public boolean isExpanded;
    public boolean isChildOpened;
    public boolean is_anyone_checked;
    /** How many matches the value would give (shown beside it), 0 when unknown. */
    public int matchesCount;

    public ChkBoxArrayClass(int key, String value, boolean isChecked) {
        this.key = key;
        this.value = value;
        this.isChecked = isChecked;
    }

    /** A row of a grouped list: viewType 1 for a group header, 2 for a row under it. */
    public ChkBoxArrayClass(int key, String value, boolean isChecked, int viewType) {
        this(key, value, isChecked);
        this.viewType = viewType;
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

    /** The pick lists' sorted sets order rows by their text, then by key (a row equal in both is one row). */
    @Override
    public int compareTo(ChkBoxArrayClass other) {
        int byText = String.valueOf(value).compareToIgnoreCase(String.valueOf(other.value));
        return byText != 0 ? byText : Integer.compare(key, other.key);
    }
}
