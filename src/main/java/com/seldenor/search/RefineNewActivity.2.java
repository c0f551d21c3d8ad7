package com.seldenor.search;

import android.view.View;
import android.widget.CompoundButton;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface
{
    public static SortRefineDataStore sortRefineDataStore;

    private int sortrefinefor;

    /**
     * Sets subcaste and gothra visibility for the current sortrefinefor slot from the religion
     * key, caste list and mother tongue list.
     */
    private void checkSubCasteAndGothraVisi() {
        // A caste list holding -1 or 0 hides subcaste; otherwise it shows when any selected caste
        // is in casteHavingSubCasteforFaciting.
        if ((sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(-1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(0)) {
            sortRefineDataStore.subcastevisibility[sortrefinefor] = false;
            sortRefineDataStore.CASTEHAVINGSUBCASTE[sortrefinefor]= new ArrayList<>();
            for (int casteid : Constants.casteHavingSubCasteforFaciting) {
                for (Integer casteitem : sortRefineDataStore.CASTELIST[sortrefinefor]) {
                    if (casteitem.equals(casteid)) {
                        sortRefineDataStore.CASTEHAVINGSUBCASTE[sortrefinefor].add(casteid);
                        sortRefineDataStore.subcastevisibility[sortrefinefor] = true;
                        break;
                    }
                }
            }
        }else{
            sortRefineDataStore.subcastevisibility[sortrefinefor] = false;
        }

        // Gothra needs religion key 1 and exactly one mother tongue and at most one caste, neither
        // holding 0 or -1.
        if((sortRefineDataStore.religionSelectedkey[sortrefinefor] == 1) && !sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(0) && !sortRefineDataStore.MOTHERTONGUE[sortrefinefor].contains(-1) && (sortRefineDataStore.MOTHERTONGUE[sortrefinefor].size() <= 1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(-1) && !sortRefineDataStore.CASTELIST[sortrefinefor].contains(0) && (sortRefineDataStore.CASTELIST[sortrefinefor].size() <= 1))
        {
            sortRefineDataStore.gothravisibility[sortrefinefor] = false;
            if (Constants.MotherTongueDomainForGothra.size() == 0) {
                Constants.addvaluetoMap();
            }
            if (Constants.DomainGothra.size() == 0) {
                Constants.createDomainList();
            }
            // An empty mother tongue list passes the size check, so get(0) throws here in that
            // case.
            int[] listdf = Constants.MotherTongueDomainForGothra.get(sortRefineDataStore.MOTHERTONGUE[sortrefinefor].get(0));
            ArrayList<Integer> gothraList = new ArrayList<>();
            for (int gothraDomain : listdf) {
                int[] df2 = Constants.DomainGothra.get(gothraDomain);
                for (int aMatchDf2 : df2) {
                    gothraList.add(aMatchDf2);
                }
            }
            int myGothra = 0;
            try {
                myGothra = Integer.parseInt(AppState.getInstance().GetMemberGothra());
            } catch (NumberFormatException e) {
            }
            // When the member gothra is 0, 999, 9999 or 9998, or fails to parse, gothravisibility
            // stays false.
            if (myGothra == 0 || myGothra == 999 || myGothra == 9999 || myGothra == 9998) {
                return;
            }

            Iterator<Integer> iterator = gothraList.iterator();
            while (iterator.hasNext()) {
                int aMatchDf2 = iterator.next();
                // Gothra shows when a caste id appears among the gothra ids collected from the
                // mother tongue's domains.
                if (sortRefineDataStore.CASTELIST[sortrefinefor].contains(aMatchDf2)) {
                    sortRefineDataStore.gothravisibility[sortrefinefor] = true;
                    break;
                }
            }
        }
        else
        {
            sortRefineDataStore.gothravisibility[sortrefinefor] = false;
        }

    }

    /**
     * Returns true when the refined list differs from the shared one: either list null, sizes
     * differ, or an element of refinedlist is missing from sharedlist. Only the element mismatch
     * case also sets REFINECHANGES and facatingChanges.
     */
    private Boolean checkValueChanged(ArrayList<Integer> sharedlist, ArrayList<Integer> refinedlist) {

        Boolean Valuechanged = false;
        if (sharedlist != null && refinedlist != null)
        {
            // A leading -1 in refinedlist is replaced by 0 at the end, so the list is changed in
            // place before the comparison.
            if (refinedlist.size() > 0 && refinedlist.get(0) == -1) {
                refinedlist.remove(0);
                refinedlist.add(0);
            }
            if (refinedlist.size() == sharedlist.size())
            {
                for (int i = 0; i < sharedlist.size(); i++) {

                    // Membership test only, so duplicates are not counted: [1,1] against [1,2]
                    // reports no change.
                    if (!sharedlist.contains(refinedlist.get(i))) {
                        sortRefineDataStore.REFINECHANGES[sortrefinefor] = "1";
                        sortRefineDataStore.facatingChanges[sortrefinefor] = 1;
                        Valuechanged = true;
                        break;
                    }
                }
            }
            else
            {
                Valuechanged = true;
            }
        } else {
            Valuechanged = true;
        }

        return Valuechanged;
    }
}
