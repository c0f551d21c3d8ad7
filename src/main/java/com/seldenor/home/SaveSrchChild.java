package com.seldenor.home;

/** One row of the saved-search list: the search's name, its id, and its index in the server's reply. */
public class SaveSrchChild {
    public final String childMenuName;
    public final String searchId;
    public final int position;

    public SaveSrchChild(String childMenuName, String searchId, int position) {
        this.childMenuName = childMenuName;
        this.searchId = searchId;
        this.position = position;
    }
}
