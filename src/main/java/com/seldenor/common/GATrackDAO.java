/*
 * Holds one analytics event's category, action and label, storing nulls as empty strings.
 */
package com.seldenor.common;

/**
 * Dao which contains GA track required variable as private
 *
 */
public class GATrackDAO {
    private String action;
    private String category;
    private String label;

    public GATrackDAO(String category, String action, String label) {
        this.category = category == null ? "" : category;
        this.action = action == null ? "" : action;
        this.label = label == null ? "" : label;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GATrackDAO) {
            GATrackDAO mObj = (GATrackDAO) obj;
            // Case-insensitive on all three fields, e.g. Home, Tap, x equals home, TAP, X; a null
            // argument and an empty string compare equal.
            return mObj.category.equalsIgnoreCase(category) && mObj.action.equalsIgnoreCase(action) && mObj.label.equalsIgnoreCase(label);
        }
        return false;
    }

    public String getAction() {
        return action;
    }

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

}
