/*
 * Turns a tap on a result row into the institute dialog's selection. It casts the item at that
 * position, passes its DOCID and NAME to the listener held by SearchTextWatcher, and then
 * dismisses the dialog held in the DialogManager's instituteDialog field.
 */
package app.dialog;

import com.seldenor.OrganizationInstitutionAdapter;

import java.util.ArrayList;

import app.model.OrgSearchResponse;

/** Passes the selected search item to {@link DialogManager.OrgSelectionListener}. */
public class OrgItemClickListener implements OrganizationInstitutionAdapter.ItemClickListener {
    public final SearchResultCallback searchResultCallback;
    /**
     * Raw list that is cast on every click. It must be the same list given to the adapter, so that
     * positions line up.
     */
    public final ArrayList orgItems;

    public OrgItemClickListener(SearchResultCallback searchResultCallback, ArrayList orgItems) {
        this.searchResultCallback = searchResultCallback;
        this.orgItems = orgItems;
    }

    @Override
    public void onItemClick(int position) {
        searchResultCallback.searchTextWatcher.listener.getSelectedValue(((OrgSearchResponse.OrgSearchItem) orgItems.get(position)).DOCID, ((OrgSearchResponse.OrgSearchItem) orgItems.get(position)).NAME);
        // Dismisses whatever dialog the field holds when the tap happens.
        searchResultCallback.searchTextWatcher.dialogManager.instituteDialog.dismiss();
    }
}
