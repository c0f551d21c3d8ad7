package com.seldenor.registration;

import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.search.MultiSearchSelectList;

import java.util.ArrayList;

/**
 * The multi-pick list of the registration screen's right drawer: the search screens' list
 * (AppState.Search_multi_List_Adpter, with search and ticks); Done hands the ticked rows to the
 * host's getUserSelectedMultiVal, the back arrow closes the list through emptyUserSelVal.
 */
public class RegMultisearchSelectList extends MultiSearchSelectList {

    public interface RegSrchListInterface {
        void getUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> multipleArray);

        void emptyUserSelVal();
    }

    @Override
    protected void onDone(ArrayList<ChkBoxArrayClass> ticked) {
        ((RegSrchListInterface) getActivity()).getUserSelectedMultiVal(ticked);
    }

    @Override
    protected void cancel() {
        ((RegSrchListInterface) getActivity()).emptyUserSelVal();
    }
}
