package com.seldenor.modifiedunified;

import androidx.databinding.ObservableField;

/**
 * The mailbox search screen's view model, as activity_unified_search binds it: the keyword field
 * (two-way), the no-result message, and the close and search clicks.
 * Its own code is not in the tree; these are the members the binding uses. The screen that owns it
 * sets the two listeners.
 */
public class UnifiedSearchViewModel {

    /** What the member typed: a name or a member ID. */
    public final ObservableField<String> searchKeyword = new ObservableField<>("");

    /** Shown when a search finds nobody; empty otherwise. */
    public final ObservableField<String> noResultMsg = new ObservableField<>("");

    /** Called with the trimmed keyword when the search text is tapped. */
    public interface OnSearchListener {
        void onSearch(String keyword);
    }

    public OnSearchListener onSearchListener;

    /** Called when the close button is tapped with an empty keyword: the screen closes. */
    public Runnable onCloseListener;

    /** The close button clears the keyword first; with nothing typed it closes the screen. */
    public void onCloseClick() {
        String keyword = searchKeyword.get();
        if (keyword != null && keyword.length() > 0) {
            searchKeyword.set("");
            noResultMsg.set("");
        } else if (onCloseListener != null) {
            onCloseListener.run();
        }
    }

    public void onSearchClick() {
        String keyword = searchKeyword.get();
        keyword = keyword == null ? "" : keyword.trim();
        if (keyword.length() == 0) {
            return;
        }
        noResultMsg.set("");
        if (onSearchListener != null) {
            onSearchListener.onSearch(keyword);
        }
    }
}
