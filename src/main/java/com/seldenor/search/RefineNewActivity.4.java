package com.seldenor.search;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.network.ResultCallback;
import app.text.UiUtils;
import com.seldenor.R;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseActivity;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface{
    public static SortRefineDataStore sortRefineDataStore;
    private FrameLayout right_menu_frame_multisel;
    private DrawerLayout refinefilter_drawer_layout;
    private LinkedHashMap<Integer, String> height_list_map;
    private int sortrefinefor;
    private int mApiRequestType;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    private ArrayList<Integer> convertStringtoList(String reqlist)
    {
        ArrayList<Integer> tmp = new ArrayList<Integer>();

        // An empty string becomes [0] instead of an empty list. Parts that are not whole numbers
        // throw NumberFormatException, and a null input throws.
        if (reqlist.isEmpty())
            tmp.add(0);
        else
        {
            String[] tmparr = reqlist.split("~");
            for (String str : tmparr) {
                tmp.add(Integer.valueOf(str));
            }
        }
        return tmp;
    }

    private ArrayList<Integer> convertStringtosubcasteList(String reqlist){
        ArrayList<Integer> tmp = new ArrayList<Integer>();
        try {
            // Input with "!" is split into groups on "$$". Each group is a caste id, "!", then
            // subcaste ids joined by "~", and the caste id is added before its subcastes. For
            // example, "4!10~11$$5!12" gives [4, 10, 11, 5, 12].
            if(reqlist.contains("!")) {
                String[] arrayOfReqlist = reqlist.split("\\$\\$");
                if(arrayOfReqlist.length>0){
                    for (String reqActualList : arrayOfReqlist) {
                        String[] miniArray = reqActualList.split("!");
                        tmp.add(Integer.parseInt(miniArray[0]));
                        String[] subcasteArray = miniArray[1].split("~");
                        for (String sub : subcasteArray) {
                            tmp.add(Integer.parseInt(sub));
                        }
                    }
                }else{
                    String[] miniArray = reqlist.split("!");
                    tmp.add(Integer.parseInt(miniArray[0]));
                    String[] subcasteArray = miniArray[1].split("~");
                    for (String sub : subcasteArray) {
                        tmp.add(Integer.parseInt(sub));
                    }
                }
            } else {
                // Input without "!" is a plain "~" list, and each part is trimmed before parsing.
                String[] subcasteArray = reqlist.split("~");
                for (String sub : subcasteArray) {
                    tmp.add(Integer.parseInt(sub.trim()));
                }
            }
        } catch (Exception exe) {
            exe.printStackTrace();
            exe_track.TrackLog(exe);
        }
        return tmp;
    }

    private void createMultiselectfragment(int refineType, String referurl) {
        // The shared result list is cleared so the new multi-select screen starts with no earlier
        // picks.
        if (sortRefineDataStore.ReceiveCommonResult != null){
            sortRefineDataStore.ReceiveCommonResult.clear();
        }
        // The right drawer panel is opened before its fragment is placed.
        refinefilter_drawer_layout.openDrawer(right_menu_frame_multisel, true);
        Bundle args = new Bundle();
        args.putInt("refineType",refineType);
        args.putBoolean("sortrefine",true);
        args.putString("url", referurl);
        args.putInt("reqtype", refineType);
        // The fragment gets the sort/refine index and the API request type so it can read and
        // write the matching slot in sortRefineDataStore.
        args.putInt("SearchResultActivity",sortrefinefor);
        args.putInt("RequestFrom", mApiRequestType);

        if (sortRefineDataStore.ReceiveCommonResult != null){
            sortRefineDataStore.ReceiveCommonResult.clear();
        }
        Fragment objmultisel = new MultiSearchSelectList();
        objmultisel.setArguments(args);

        FragmentManager mFragMgr = getSupportFragmentManager();
        FragmentTransaction mFragTrans = mFragMgr.beginTransaction();
        mFragTrans.replace(R.id.right_menu_frame_abuse,objmultisel,null);
        mFragTrans.commit();
    }

    private String genPPUrl(int fragmentType) {
        StringBuilder urlBuilder = new StringBuilder();
        ArrayList<Integer> refineArraylist = new ArrayList<Integer>();

        switch (fragmentType) {
        case 4:
            refineArraylist.addAll(sortRefineDataStore.CITYLIST[sortrefinefor]);
            break;

        case 2:
            refineArraylist.addAll(sortRefineDataStore.STARLIST[sortrefinefor]);
            break;

        case 8:
            refineArraylist.addAll(sortRefineDataStore.MARITALSTATUS[sortrefinefor]);
            break;

        case 6:
            refineArraylist.addAll(sortRefineDataStore.SUBCASTEARRAYLIST[sortrefinefor]);
            break;

        case 10:
            refineArraylist.addAll(sortRefineDataStore.MANGALIK[sortrefinefor]);
            break;

        case 7:
            // A 0 in the gothra list sends an empty string, so no gothra codes are added.
            if (sortRefineDataStore.GOTHRALIST[sortrefinefor].contains(0))
                return urlBuilder.toString();
            else
                refineArraylist.addAll(sortRefineDataStore.GOTHRALIST[sortrefinefor]);
            break;

        case 3:
            refineArraylist.addAll(sortRefineDataStore.OCCUPATIONLIST[sortrefinefor]);
            break;
        }

        // Codes are joined with "~" in list order. For example, [3, 12, 40] gives "3~12~40". An
        // empty list, or a type that matches no case, returns "".
        if (refineArraylist.size() > 0) {
            int index = 0;
            urlBuilder = new StringBuilder();
            for (Integer code : refineArraylist) {
                // For type 9, code 20 is sent as 9 or 8 depending on the "M" gender check
                if(fragmentType == 9 && code == 20) {
                    if(UiUtils.isMemberGender("M")) {
                        urlBuilder.append(9);
                    } else {
                        urlBuilder.append(8);
                    }
                } else {
                    urlBuilder.append(code);
                }

                if (index < refineArraylist.size() - 1)
                    urlBuilder.append("~");

                index++;
            }
        }
        // The list is local, so clearing it leaves the stored lists unchanged.
        refineArraylist.clear();
        return urlBuilder.toString();
    }

    private String genStateUrl() {
        StringBuilder formUrl = new StringBuilder();
        int index = 0;

        // When the country list holds only 98, the state codes 1001 to 1006 are dropped from the
        // output, and the separator after a dropped code is dropped too. For example, states
        // [1001, 5, 7] give "5~7".
        if (sortRefineDataStore.COUNTRYLIST[sortrefinefor].contains(98) && sortRefineDataStore.COUNTRYLIST[sortrefinefor].size() == 1) {
            // When only country 98 is selected, these state codes are left out
            Integer[] ignoreStates = {1001, 1002, 1003, 1004, 1005, 1006};

            // A leading -1 is replaced by 0 at the end of the list, and the stored list itself is
            // changed. For example, [-1] becomes [0]. get(0) throws if the state list is empty.
            if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
                sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }

            for (Integer state : sortRefineDataStore.STATELIST[sortrefinefor]) {
                if(!Arrays.asList(ignoreStates).contains(state)) {
                    formUrl.append(state);
                }
                // No "~" is added after the last element, so the output never ends in a separator.
                if (index < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1) {
                    if(!Arrays.asList(ignoreStates).contains(state)) {
                        formUrl.append("~");
                    }
                }
                index++;
            }
        } else {
            if (sortRefineDataStore.STATELIST[sortrefinefor].get(0) == -1) {
                sortRefineDataStore.STATELIST[sortrefinefor].remove(0);
                sortRefineDataStore.STATELIST[sortrefinefor].add(0);
            }

            for (Integer state : sortRefineDataStore.STATELIST[sortrefinefor]) {
                formUrl.append(state);

                if (index < sortRefineDataStore.STATELIST[sortrefinefor].size() - 1) {
                    formUrl.append("~");
                }
                index++;
            }
        }
        return formUrl.toString();
    }

    /**
     * Returns the height key whose label matches strValue, ignoring case, or null when none
     * matches. If several keys share the label, the last one in map order wins. The field
     * height_list_map is reset on every call.
     */
    private Integer getKeyWithValue(String strValue) {
        Integer returnVal = null;
        height_list_map = Constants.getEditProfileHeightArr();
        if (height_list_map.containsValue(strValue)) {
            for (Map.Entry strEntry : height_list_map.entrySet()) {
               if(strEntry.getValue().toString().equalsIgnoreCase(strValue)){
                   returnVal = (Integer)strEntry.getKey();
               }
            }
        }
        return returnVal;
    }
}
