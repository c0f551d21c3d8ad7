/*
 * An activity shown as a popup that collects one missing profile detail and sends it to the server
 * as an update request. The int extra ADDREQUEST (held in SpinnerVal, 1 to 16) picks the field,
 * and onCreate shows either a dropdown filled from local lists or a free-text box; star, raasi and
 * income also start server calls. Dropdown choices become QueryString in onItemSelected, while
 * typed text is read in onClick after Validationpopup passes. The update reply under service id
 * 1190 either opens BulkAcceptActivity with request code 111 or finishes. A later result code of
 * 111 in onActivityResult passes returnintent back to the caller and closes the popup.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.PopupHighlightPager;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.common.ConstantsNew;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.BulkAcceptActivity;
import com.seldenor.registration.LocalData;
import com.google.android.material.textfield.TextInputLayout;

import androidx.collection.ArrayMap;

import app.text.UiUtils;
import app.prefs.PreferenceHelper;
import app.params.ApiUrlBuilder;
import app.model.AssetBundle;
import app.model.GenericResponse;
import app.model.ReligionResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ResultCallback so every network reply started here returns to onReceiveResult or
 * onReceiveError, keyed by service id. The same instance listens for clicks on the cancel and
 * Update buttons and for selections on the main, raasi and currency spinners.
 */
public class AddRequestPopup extends BaseExtendActivity implements ResultCallback,View.OnClickListener,AdapterView.OnItemSelectedListener {
    private ArrayAdapter<CharSequence> adapter;
    /**
     * Parameters for the update call as key=value pairs joined with ^. onItemSelected rewrites it
     * for dropdown fields and onClick rewrites it for text fields. It starts empty, so a field
     * that never sets it sends an empty first argument.
     */
    private String QueryString ="";
    /**
     * String form of the chosen currency key. enableAnnualRangeSpinner compares it with "98" to
     * choose between the range dropdown and the typed amount.
     */
    private String annual_income_key = "";
    private EditText RequestDetail,enter_income;
    private LinearLayout progressbar,rassi_lay;
    private Handler handler;
    private Spinner spinner,rassispinner;
    private RelativeLayout relativeLayout;
    private View parent_adddetail,view5;
    /**
     * Set from the DASHBOARD extra. When true and both GA extras are present, Update sends a
     * Dashboard analytics event.
     */
    private boolean is_dashborad=false;
    /**
     * Created in onCreate and shared by the cancel, back key, success and onActivityResult paths.
     * Each path adds its own extras before setResult.
     */
    private Intent returnintent;
    /**
     * stringapp holds the currency text that matches the stored country and is placed first in the
     * currency list. Star_available holds the stored star key used to preselect the star once.
     */
    private String stringapp,Star_available;


    /**
     * Display labels keyed by SpinnerVal 1 to 16, filled in onCreate. They are used in the title,
     * the hint, every validation toast and the pager success toast.
     */
    private ArrayMap<Integer, String> RequestAdded = new ArrayMap<>();

    /**
     * Page index in PopupHighlightPager that opened this popup. The default -1 means no page is
     * removed and the server's SUCCESSCONTENT is toasted instead.
     */
    private int POPUPHIGHLIGHTPOSITION = -1;

    private TextInputLayout addrequestinfo;

    /**
     * Retrofit proxy for BmApiInterface, created once per activity instance during field
     * initialisation from ApiClient's shared app Retrofit.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * SpinnerAncestralArrayList holds the origin names. The ...Sel list adds "Select Origin" at
     * position 0 and is the adapter source.
     */
    private ArrayList<String>SpinnerAncestralArrayList,SpinnerAncestralArrayListSel;
    private ArrayList<ArrayClass> ancestral_state;


    /**
     * Key of the raasi chosen in the star flow (SpinnerVal 4). Zero means none, which
     * Validationpopup rejects.
     */
    private int Spinner_sel_rassi;
    /**
     * Star key used to look up raasi ids in domainRasiMap. It is set from the 1029 reply and again
     * from each star selection.
     */
    private int STAR;
    /**
     * starArrayList keeps key/text pairs in source order. StarArrayListselect is the sorted
     * display list with a header at position 0.
     */
    private ArrayList<ArrayClass> starArrayList,annual_income_key_List;
    private ArrayList<String> SpinnerstarArrayList,StarArrayListselect,annualIncomeList;
    private ArrayList<String> SpinnerRaasiArrayList,RaasiArrayListselect;
    private ArrayList<ArrayClass> subRasiArrayList;
    /**
     * domainRasiMap maps a star key, as a string, to the raasi ids allowed for it. rasiWholeMap
     * maps each raasi id to its display text. Both come from the 1029 reply.
     */
    private LinkedHashMap<String, ArrayList<String>> domainRasiMap;
    private LinkedHashMap<String, String> rasiWholeMap;
    /**
     * The activity held as a final reference so the anonymous Runnables can hand it to
     * enqueueRequest as the reply callback.
     */
    private final  ResultCallback mListener = this;
    private ArrayList<ArrayClass>currencyList;
    private ArrayList<String>SpinnercurrencyList,SpinnercurrencyListselect;
    /**
     * Key of the current main spinner selection, or the currency key for income. Zero means the
     * header or no match, and Validationpopup blocks dropdown fields on it.
     */
    private int Spinner_sel;
    private Spinner currencySpiiner,annualIncomespinner;
    /**
     * annualIncome_Selected_key is the key from the income range dropdown and is reset to 0 on
     * every currency change. annualIncome_flag is set to 1 in onCreate, which enables the range
     * list.
     */
    private int annualIncome_Selected_key,annualIncome_flag;
    //weight
    private ArrayList<ArrayClass> weightArrayList;
    /**
     * Weight display list with the PCS_SEL_WEIGHT header at position 0, followed by the 100 weight
     * texts.
     */
    private ArrayList<String> WeightArrayListselect;

    //Body Type
    private ArrayList<ArrayClass> bodyTypeArrayList;
    /**
     * Body type display list with the PCS_SEL_BODYTYPE header at position 0.
     */
    private ArrayList<String> bodyTypeArrayListselect;

    //Complextion
    private ArrayList<ArrayClass> complextionArrayList;
    /**
     * Complexion display list with the PCS_SEL_COMPLEXTION header at position 0.
     */
    private ArrayList<String> complextionArrayListselect;

    //Zodiac
    private ArrayList<ArrayClass> zodiacArrayList;
    /**
     * ZodiacArrayListselect is the adapter source, the PCS_SEL_ZODIAC header followed by
     * SpinnerZodiacArrayList in resource order.
     */
    private ArrayList<String> ZodiacArrayListselect, SpinnerZodiacArrayList;
    /**
     * Counts star preselections so createSubRasiList applies the stored star at most once.
     */
    private int count;
    /**
     * Which detail this popup asks for, read from the ADDREQUEST extra. The default 0 falls into
     * the free-text branch of onCreate.
     */
    private int SpinnerVal = 0;
    private  String FromPage;
    private String GALabel, GAAction;


    /**
     * Dispatches on the id given to enqueueRequest: 1029 is the star/raasi lookup, 1110 the
     * currency list and 1190 the update request. Any other id is ignored.
     */
    @Override
    public void onReceiveResult(int ServiceID, Response response, String responseString){
        AssetBundle objAssetBb = null;
        GenericResponse GenericObj = null;
        ReligionResponse religionResponse = null;

        switch (ServiceID) {
            case 1029: { // fetch profile
                try {
                    religionResponse = ApiClient.getInstance().parseBody(response, ReligionResponse.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The profile's own star key from the reply seeds STAR so createSubRasiList can
                // build its raasi choices. When the reply leaves a map null, any earlier map is
                // kept.
                STAR = Integer.parseInt(religionResponse.RELIGIONINFO.STAR);
                if (religionResponse.RELIGIONINFO.DOMAINRAASIDETAILS != null) {
                    domainRasiMap = religionResponse.RELIGIONINFO.DOMAINRAASIDETAILS;
                }
                if (religionResponse.RELIGIONINFO.DOMAINRAASIVALUE != null) {
                    rasiWholeMap = religionResponse.RELIGIONINFO.DOMAINRAASIVALUE;
                }

                // Builds the raasi choices for STAR and, on the first call only, selects the
                // stored star in the main spinner.
                createSubRasiList();

                // The form stays hidden behind the progress view until this reply arrives.
                progressbar.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

                break;
            }

            case 1110: //loading currency
            {
                try {
                    objAssetBb = ApiClient.getInstance().parseBody(response, AssetBundle.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The currency spinner gets an adapter only when the reply carries
                // INCOMECURRENCYHASH.
                if (objAssetBb.INCOMECURRENCYHASH != null) {
                    loadCurrencyList(objAssetBb.INCOMECURRENCYHASH.CURRENCY);
                }
                break;
            }
            case 1190 :{

                // The progress view and form are hidden for any 1190 reply before the codes are
                // checked, and parent_adddetail is shown.
                parent_adddetail.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);

                try {
                    GenericObj = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                } catch (IOException e) {
                    e.printStackTrace();
                }


                // Success needs RESPONSECODE 1 and ERRCODE 0. With any other pair no result extras
                // are written and the popup does not finish here.
                if (GenericObj.RESPONSECODE == 1 && GenericObj.ERRCODE == 0) {

                    // ACTIONTYPE carries SpinnerVal so the caller knows which field was updated,
                    // along with the exact QueryString sent.
                    returnintent.putExtra("ACTIONTAKEN", true);
                    returnintent.putExtra("ACTIONTYPE", SpinnerVal);
                    returnintent.putExtra("QueryString", QueryString);
                    // Maps each field to the request-detail code passed to BulkAcceptActivity. For
                    // example, SpinnerVal 9 gives "120". A value outside 1 to 16 leaves str empty,
                    // so the popup just finishes.
                    String str = "";
                    if (SpinnerVal == 1) {
                        str = "92"; // smoking
                    }
                    if (SpinnerVal == 2) {
                        str = "88"; // drinking
                    }
                    if (SpinnerVal == 3) {
                        str = "84"; // eating
                    }
                    if (SpinnerVal == 4) {
                        str = "100"; // star
                    }
                    if (SpinnerVal == 5) {
                        str = "104"; // raasi
                    }
                    if (SpinnerVal == 6) {
                        str = "124"; // ancestral
                    }
                    if (SpinnerVal == 7) {
                        str = "112"; // education
                    }
                    if (SpinnerVal == 8) {
                        str = "116"; // occupation
                    }
                    if (SpinnerVal == 9) {
                        str = "120"; // income
                    }
                    if (SpinnerVal == 10) {
                        str = "96"; // gothra
                    }
                    if (SpinnerVal == 11) {
                        str = "128"; // family
                    }

                    if (SpinnerVal == 12) {
                        str = "129"; // Weight Kgs
                    }
                    if (SpinnerVal == 13) {
                        str = "130";//Body Type
                    }
                    if (SpinnerVal == 14) {
                        str = "131";//Complextion
                    }

                    if (SpinnerVal == 15) {
                        str = "108"; // college
                    }
                    if (SpinnerVal == 16) {
                        str = "105"; //zodiac
                    }

                    // Analytics are sent only when FromPage is ViewProfile. Labels exist for
                    // fields 1, 2, 3, 6 and 11, and every other field sends an empty label.
                    if (FromPage != null) {
                        if (FromPage.equalsIgnoreCase("ViewProfile")) {
                            AnalyticsManager.sendEvent("PCS-AddInfoToViewInfo", "Viewprofile", SpinnerVal==1?"LifeStyle-SmokingHabits-Click":SpinnerVal==2?"LIfeStyle-DriningHabits-Click":SpinnerVal==3?"LifeStyle-EatingHabits-Click":SpinnerVal==6? "AncestralOrigin-Click" : SpinnerVal == 11 ? "AboutMyFamily-click" : "");

                        }
                    }


                    // BulkAcceptActivity is started with request code 111. Its result returns
                    // through onActivityResult, which closes this popup with result code 111.
                    if (!str.equals("")) {
                        Intent i = new Intent(this, BulkAcceptActivity.class);
                        i.putExtra("reqType", "other");
                        i.putExtra("reqDetail", str);
                        i.putExtra("FromSource", "MailBox");
                        i.putExtra("FullFillMent", ConstantsNew.Companion.getREQMATRIID());
                        startActivityForResult(i, 111);

                        // When opened from the highlight pager, the toast uses the field label and
                        // the page at POPUPHIGHLIGHTPOSITION is removed through the pager's static
                        // context, which is cast to PopupHighlightPager.
                        if (POPUPHIGHLIGHTPOSITION >= 0) {
                            Toast.makeText(this, RequestAdded.get(SpinnerVal) + " details updated successfully.", Toast.LENGTH_LONG).show();
                            ((PopupHighlightPager) PopupHighlightPager.popupContext).removePage(POPUPHIGHLIGHTPOSITION);

                        } else {
                            Toast.makeText(this, Constants.fromAppHtml(GenericObj.SUCCESSCONTENT), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // With no request-detail code the popup finishes without calling setResult
                        // in this path.
                        finish();
                    }
                }
                break;
            }
        }
    }

    /**
     * Hides the progress view and brings the form back so the user can press Update again. The
     * popup stays open and no message is shown.
     */
    @Override
    public void onReceiveError(int ServiceID, String errorMessage) {
        progressbar.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Builds key/name pairs from Constants.loadAncestraloriginList and fills both ancestral
     * spinner lists as a side effect. If anything throws, the exception is swallowed and the pairs
     * collected so far are returned.
     */
    private ArrayList<ArrayClass> getAncestralStateList(){
        final ArrayList<ArrayClass> DtObjList = new ArrayList<ArrayClass>();
        int i = 0,itemKey;
        String itemValue;
        try{
            SparseArray<String> ancestrallist = Constants.loadAncestraloriginList(this);
            SpinnerAncestralArrayList = new ArrayList<String>();
            SpinnerAncestralArrayListSel = new ArrayList<String>();
            SpinnerAncestralArrayListSel.add("Select Origin");
            // SparseArray orders entries by ascending key, so list order follows key order.
            while (i < ancestrallist.size()){
                itemKey = ancestrallist.keyAt(i);
                itemValue = ancestrallist.get(itemKey);
                DtObjList.add(new ArrayClass(itemKey, itemValue));
                SpinnerAncestralArrayList.add(ancestrallist.get(itemKey));
                i++;
            }
            // The header shifts spinner positions by one against DtObjList. FindValueinArray
            // matches by text, so the header text maps to key 0.
            SpinnerAncestralArrayListSel.addAll(SpinnerAncestralArrayList);
        }
        catch (Exception e){
        }
        return DtObjList;
    }

    /*create rassilist*/
    private void createSubRasiList() {
        if (subRasiArrayList != null) {
            subRasiArrayList.clear();
        }
        SpinnerRaasiArrayList = new ArrayList<String>();
        subRasiArrayList = new ArrayList<ArrayClass>();
        RaasiArrayListselect = new ArrayList<String>();
        RaasiArrayListselect.add(getResources().getString(R.string.PCS_SEL_RASI));

        if (subRasiArrayList != null) {
            subRasiArrayList.clear();
        }
        subRasiArrayList = new ArrayList<ArrayClass>();

        // With STAR 0, or either map missing or empty, only the header is left and the raasi
        // dropdown offers nothing.
        if (STAR != 0) {
            if (domainRasiMap != null) {
                if (domainRasiMap.size() > 0) {
                    if(rasiWholeMap != null) {
                        // Keys are the star key in string form. For example, STAR 7 reads the id
                        // list stored under "7".
                        for (String rasiId : domainRasiMap.get("" + STAR)) {
                            subRasiArrayList.add(new ArrayClass(Integer.parseInt(rasiId), rasiWholeMap.get(rasiId)));


                            // Display text goes through fromAppHtml and String.valueOf, the same
                            // conversion FindValueinArray applies, so a selected text finds its
                            // id.
                            SpinnerRaasiArrayList.add(String.valueOf(Constants.fromAppHtml(rasiWholeMap.get(rasiId))));
                        }
                        if (SpinnerRaasiArrayList.size() > 0) {
                            Collections.sort(SpinnerRaasiArrayList);
                        }

                        RaasiArrayListselect.addAll(SpinnerRaasiArrayList);

                    }
                }
            }
        }
        // The first call selects the stored star. That selection fires onItemSelected, which calls
        // this method again, but count is already 1, so no second preselection happens.
        if (count == 0){
            if (Star_available != null && !Star_available.equalsIgnoreCase("0")) {
                spinner.setSelection(getStarValue(Integer.parseInt(Star_available)));
                count++;
            }
        }

    }



    /**
     * Chooses the input for the income amount. Currency key "98" shows the range dropdown over
     * annualIncomeList and hides the text box, and any other key, including empty, does the
     * reverse. It runs after the currency list loads and after every currency selection, and does
     * nothing unless annualIncome_flag is 1.
     */
    private void enableAnnualRangeSpinner()
    {
        if ( annualIncome_flag==1)
        {
            if(!annual_income_key.equals("") && annual_income_key.equalsIgnoreCase("98"))
            {
                annualIncomespinner.setVisibility(View.VISIBLE);
                enter_income.setVisibility(View.GONE);
                // A new adapter is built on each call, so the range dropdown returns to its header
                // whenever the currency is chosen again.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>( this,android.R.layout.simple_dropdown_item_1line,  annualIncomeList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                annualIncomespinner.setAdapter(dataAdapter);
                annualIncomespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                        // Position 0 is the "select" header. It leaves annualIncome_Selected_key
                        // at the 0 that the currency selection set, which Validationpopup rejects
                        // while this dropdown is visible.
                        if(adapterView.getSelectedItemPosition()>0)
                        {
                            String selectedItem = adapterView.getItemAtPosition(i).toString();
                            // Turns the chosen range text back into its key through
                            // annual_income_key_List.
                            annualIncome_Selected_key = FindValueinArray(annual_income_key_List, selectedItem);

                        }

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
            else {
                annualIncomespinner.setVisibility(View.GONE);
                enter_income.setVisibility(View.VISIBLE);
            }



        }



    }

    /*create star list*/
    private void loadStar() {
        // Builds the star choices from LocalData dynamic array 14. The keys are parsed as ints and
        // the display texts are sorted alphabetically after the PCS_SEL_STAR header. starArrayList
        // keeps entry order so getStarValue can go from key to text to position.
        starArrayList = new ArrayList<ArrayClass>();
        SpinnerstarArrayList = new ArrayList<String>();
        StarArrayListselect = new ArrayList<String>();
        StarArrayListselect.add(getResources().getString(R.string.PCS_SEL_STAR));

        Set<Map.Entry<String, Object>> drArrayList = LocalData.getDynamicArray(this,14, null, false);
        for (Map.Entry<String, Object> entry : drArrayList) {
            starArrayList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue().toString()));
            SpinnerstarArrayList.add(String.valueOf(Constants.fromAppHtml(entry.getValue().toString())));
        }

        if (SpinnerstarArrayList.size() > 0) {
            Collections.sort(SpinnerstarArrayList);
        }
        StarArrayListselect.addAll(SpinnerstarArrayList);
    }

    //Load Weight
    private void loadWeight() {
        // Offers 100 weights from 41 to 140 kgs, and each key equals its number. For example, "65
        // kgs" maps to 65, and the header maps to 0 through FindValueinArray.
        weightArrayList = new ArrayList<ArrayClass>();
        WeightArrayListselect = new ArrayList<String>();
        WeightArrayListselect.add(getResources().getString(R.string.PCS_SEL_WEIGHT));

        for (int i = 41; i < 141; i++) {
            weightArrayList.add(new ArrayClass(i, i + " kgs"));
            WeightArrayListselect.add(i + " kgs");
        }
    }

    //Load Bodytype
    private void loadBodyType() {
        // The key of each body type is its index in R.array.edit_body_type, taken from val. The
        // entry equal to reg_profile_com_body_select is skipped, but j still advances, so the
        // other items keep their array index. The resource array may hold at most five items, the
        // length of val.
        bodyTypeArrayList = new ArrayList<>();
        bodyTypeArrayListselect = new ArrayList<String>();
        bodyTypeArrayListselect.add(getResources().getString(R.string.PCS_SEL_BODYTYPE));

        String[] BdType = getResources().getStringArray(R.array.edit_body_type);
        int[] val = new int[]{0, 1, 2, 3, 4};
        int j = 0;
        for (String retVal : BdType) {
            if (!retVal.equals(getResources().getString(R.string.reg_profile_com_body_select))) {
                bodyTypeArrayList.add(new ArrayClass(val[j], retVal));
                bodyTypeArrayListselect.add(retVal);
            }
            j++;
        }
    }

    //Load Complextion
    private void loadComplextion() {
        // Works like loadBodyType for R.array.edit_complexion, with val allowing up to six items.
        // Entries equal to reg_profile_com_body_select are skipped while their indexes still
        // advance.
        complextionArrayList = new ArrayList<>();
        complextionArrayListselect = new ArrayList<String>();
        complextionArrayListselect.add(getResources().getString(R.string.PCS_SEL_COMPLEXTION));

        String[] BdType = getResources().getStringArray(R.array.edit_complexion);
        int[] val = new int[]{0, 1, 2, 3, 4, 5};
        int j = 0;
        for (String retVal : BdType) {
            if (!retVal.equals(getResources().getString(R.string.reg_profile_com_body_select))) {
                complextionArrayList.add(new ArrayClass(val[j], retVal));
                complextionArrayListselect.add(retVal);
            }
            j++;
        }
    }

    //Load Zodiac
    private void loadZodiac() {
        // Starts at index 1, so element 0 of R.array.edit_sodiac_sign is never offered. The keys
        // run from 1 to length-1, equal to the array index, and the list is not sorted.
        zodiacArrayList = new ArrayList<ArrayClass>();
        SpinnerZodiacArrayList = new ArrayList<String>();
        ZodiacArrayListselect = new ArrayList<String>();
        ZodiacArrayListselect.add(getResources().getString(R.string.PCS_SEL_ZODIAC));

        String temp[] = getResources().getStringArray(R.array.edit_sodiac_sign);

        for (int i = 1; i < temp.length; i++) {
            zodiacArrayList.add(new ArrayClass(i, temp[i]));
            SpinnerZodiacArrayList.add(String.valueOf(temp[i]));
        }

        if (SpinnerZodiacArrayList.size() > 0) {
            ZodiacArrayListselect.addAll(SpinnerZodiacArrayList);
        }

    }

    /**
     * Maps a displayed text back to its key by a linear scan. Both sides go through fromAppHtml
     * and are compared case-insensitively, and the first match wins. No match, such as a header
     * text, returns 0, which the rest of the class treats as no selection.
     */
    private int FindValueinArray(ArrayList<ArrayClass> Array, String TextVal) {
        Spanned TextHtml = Constants.fromAppHtml(TextVal);

        for (ArrayClass data : Array) {

            if (String.valueOf(Constants.fromAppHtml(data.getValue())).equalsIgnoreCase(String.valueOf(TextHtml))) {

                return data.getKey();

            }
        }
        return 0;
    }

    /**
     * Returns a spinner position for a star key: the position of the matching star's text in the
     * sorted spinner list. Returns 0 (the header) when no key matches.
     */
    private int getStarValue(int KeyVal){
        for(int i = 0; i<starArrayList.size(); i++){
            if(starArrayList.get(i).getKey() == KeyVal){
                // Goes from key to text through starArrayList, then from text to position in
                // StarArrayListselect, where the header holds position 0.
                return StarArrayListselect.indexOf(String.valueOf(Constants.fromAppHtml(starArrayList.get(i).getValue())));
            }
        }
        return 0;
    }

    /**
     * Checks only the result code, not the request code. A result code of 111 closes the popup
     * with code 111 and forwards ActualTextValue from the launching intent when present. Any other
     * result leaves the popup open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 111) {

            if(getIntent().getStringExtra("ActualTextValue")!=null) {
                returnintent.putExtra("ActualTextValue", getIntent().getStringExtra("ActualTextValue"));
            }
            setResult(111, returnintent);
            finish();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Cancel reports no action, with ACTIONTYPE -1 and an empty QueryString, under RESULT_OK.
        if (id == R.id.cancelbtn) {
            returnintent.putExtra("ACTIONTAKEN", false);
            returnintent.putExtra("ACTIONTYPE", -1);
            returnintent.putExtra("QueryString", "");
            setResult(RESULT_OK, returnintent);
            finish();
        } else if (id == R.id.Update) {
            {
                // A failed check shows a toast in Validationpopup and sends nothing.
                if (Validationpopup()) {
                    try {
                        // getCurrentFocus can be null when no view has focus. Any exception here
                        // is ignored so the request still goes out.
                        InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                    // The progress view stays until onReceiveResult or onReceiveError swaps it
                    // back.
                    progressbar.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);


                    // Text fields build QueryString here, while dropdown fields already set it in
                    // onItemSelected. A field not listed below keeps whatever QueryString already
                    // holds.
                    if (SpinnerVal != 9) {
                        if (RequestDetail.getText().toString() != null) {
                            if (!UiUtils.textEquals(RequestDetail, "")) {

                                // Ancestral uses the typed text only when MotherTongueValue is not
                                // 17. Otherwise QueryString keeps the ansstate value set by the
                                // dropdown.
                                if (SpinnerVal == 6 && AppState.getInstance().MotherTongueValue != 17) {
                                    QueryString = "ancestral=" + RequestDetail.getText().toString();
                                } else if (SpinnerVal == 7) {
                                    QueryString = "educationdetail=" + RequestDetail.getText().toString();
                                } else if (SpinnerVal == 8) {
                                    QueryString = "occupationdetail=" + RequestDetail.getText().toString();
                                } else if (SpinnerVal == 10) {
                                    QueryString = "memgothramseltxt=" + RequestDetail.getText().toString();
                                } else if (SpinnerVal == 11) { //about myFamily
                                    QueryString = "familydesc=" + RequestDetail.getText().toString();

                                } else if (SpinnerVal == 15) { //college
                                    QueryString = "college=" + RequestDetail.getText().toString();
                                }

                            }
                        }
                    } else {
                        // A chosen range key wins over the typed amount, and annualincome is
                        // always sent as "0". For example, currency key 5 with range key 3 gives
                        // "annualincome=0^currencyval=3^currencytype=5".
                        if (Spinner_sel > 0 && annualIncome_Selected_key > 0) {
                            QueryString = "annualincome=" + "0" + "^currencyval=" + annualIncome_Selected_key + "^currencytype=" + Spinner_sel;

                        } else if (enter_income.getText() != null) {
                            if (!UiUtils.textEquals(enter_income, "") && Spinner_sel > 0) {
                                QueryString = "annualincome=" + "0" + "^currencyval=" + enter_income.getText().toString() + "^currencytype=" + Spinner_sel;
                            }
                        }
                    }

                    // The dashboard event is sent only when the DASHBOARD extra is true and both
                    // GAACTION and GALABEL were supplied.
                    if (is_dashborad && GAAction != null && GALabel != null) {
                        AnalyticsManager.sendEvent("Dashboard", GAAction, GALabel);
                    }

                    // Posted to the main thread handler, so QueryString is read when run executes,
                    // after this click handler returns.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            // A positive COMTYPE extra appends a suffix. For example, 2 gives
                            // "^COMTYPE=2", while 0 or a missing extra gives an empty string.
                            String mDRecordAppend = ((getIntent().getIntExtra("COMTYPE", 0)) > 0) ? "^COMTYPE=" + getIntent().getIntExtra("COMTYPE", 0) : "";


                            ApiUrlBuilder urlBuilder = new ApiUrlBuilder();

                            // The three arguments to "requestupdate" are the query, REQMATRIID and
                            // the optional COMTYPE suffix.
                            String[] paramsargs = new String[3];

                            paramsargs[0] = QueryString;
                            paramsargs[1] = ConstantsNew.Companion.getREQMATRIID();
                            paramsargs[2] = mDRecordAppend;


                            String loginDetailsUrl = urlBuilder.buildUrl("requestupdate", paramsargs);

                            // The built URL is turned into the parameter map that the Retrofit
                            // call takes.
                            ArrayMap<String, String> urlParams = Constants.constructApiUrlMap(loginDetailsUrl);

                            StringBuilder builder = new StringBuilder();
                            // The first call argument is the string appendMatriIdAndString builds
                            // with "~", followed by Constants.APPVERSIONCODE.
                            UiUtils.appendMatriIdAndString(builder, "~");
                            Call<GenericResponse> editrequestcall = RetroApiCall.editrequestcall(builder.append(Constants.APPVERSIONCODE).toString(), urlParams);
                            // The reply comes back to onReceiveResult under id 1190.
                            ApiClient.getInstance().enqueueRequest(editrequestcall,mListener,1190);
                        }


                    });
                }
            }
        }
    }

        /*validation*/
    private boolean Validationpopup() {

        // Text fields (6 unless MotherTongueValue is 17, plus 7, 8, 10, 11 and 15) must not be
        // empty. RequestAdded must hold a label for SpinnerVal because it is lowercased for the
        // warning.
        if ((((SpinnerVal == 6) && (AppState.getInstance().MotherTongueValue != 17)) || (SpinnerVal == 7) || (SpinnerVal == 8) || (SpinnerVal == 10) || (SpinnerVal == 11) || (SpinnerVal == 15)) && (((RequestDetail.getText() == null)) || UiUtils.textEquals(RequestDetail, ""))) {
            Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.add_request_submit_warn_content, RequestAdded.get(SpinnerVal).toLowerCase())), Toast.LENGTH_LONG).show();
            return false;
        } else if ((((SpinnerVal > 0) && (SpinnerVal < 6)) || (SpinnerVal == 12) || (SpinnerVal == 13) || (SpinnerVal == 14) || (SpinnerVal == 16) || ((SpinnerVal == 6) && (AppState.getInstance().MotherTongueValue == 17))) && (Spinner_sel == 0)) {
            Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.add_request_submit_warn_content_sel, RequestAdded.get(SpinnerVal).toLowerCase())), Toast.LENGTH_LONG).show();
            return false;
        } else if ((SpinnerVal == 9) && (Spinner_sel == 0)) {
            Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.add_request_submit_warn_content_cur)), Toast.LENGTH_LONG).show();
            return false;
        } else if ((SpinnerVal == 9) && ((enter_income.getVisibility() == View.VISIBLE) && (((enter_income.getText() == null)) || UiUtils.textEquals(enter_income, "")))) {
            Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.add_request_submit_warn_content, RequestAdded.get(SpinnerVal).toLowerCase())), Toast.LENGTH_LONG).show();
            return false;
        } else if ((SpinnerVal == 9) && ((annualIncomespinner.getVisibility() == View.VISIBLE) && ((annualIncome_Selected_key == 0)))) {
            Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.add_request_submit_warn_content_sel, RequestAdded.get(SpinnerVal).toLowerCase())), Toast.LENGTH_LONG).show();
            return false;
        } else if ((SpinnerVal == 4) && (Spinner_sel_rassi == 0)) {
            Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.add_request_submit_warn_content_sel, RequestAdded.get(SpinnerVal).toLowerCase())), Toast.LENGTH_LONG).show();
            return false;
        } else
            return true;


    }




    /**
     * Reads the extras and fills the RequestAdded labels, then sets up the layout for SpinnerVal.
     * Dropdown fields get adapters from local lists, star and income also queue server calls, and
     * every other value shows the free-text box.
     */
    @Override


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_request_popup);

        TextView cancelbtn = (TextView) findViewById(R.id.cancelbtn);
        TextView TitleRequest = (TextView) findViewById(R.id.TitleRequest);
        TextView Update = (TextView) findViewById(R.id.Update);
        RequestDetail = (EditText) findViewById(R.id.addFreetxt);
        addrequestinfo = (TextInputLayout) findViewById(R.id.addrequestinfo);

        enter_income = (EditText) findViewById(R.id.enter_income);

        View view1 = findViewById(R.id.view1);
        View view2 = findViewById(R.id.view2);
        view5 = findViewById(R.id.view5);

        LinearLayout Incomelayout = (LinearLayout) findViewById(R.id.Incomeid);
        progressbar = (LinearLayout) findViewById(R.id.comm_progressBar);
        rassi_lay = (LinearLayout) findViewById(R.id.rassi_lay);

        parent_adddetail = findViewById(R.id.parent_adddetail);
        cancelbtn.setOnClickListener(this);
        Update.setOnClickListener(this);
        spinner = (Spinner) findViewById(R.id.spinner);
        rassispinner = (Spinner) findViewById(R.id.rassispinner);
        currencySpiiner=findViewById(R.id.Currencyspinner);
        annualIncomespinner=(Spinner)findViewById(R.id.annualIncomespinner);

        relativeLayout = (RelativeLayout) findViewById(R.id.ShowDetails);
        // A Handler built with no arguments binds to the current thread's looper, here the main
        // thread, so posted runnables run on the UI thread.
        handler = new Handler();
        returnintent = new Intent();

        RequestAdded.put(1, getResources().getString(R.string.add_request_smoking_content));
        RequestAdded.put(2, getResources().getString(R.string.add_request_drinking_content));
        RequestAdded.put(3, getResources().getString(R.string.add_request_eating_content));
        RequestAdded.put(4, getResources().getString(R.string.add_request_star_content) + " & " + getResources().getString(R.string.add_request_raasi_content));
        RequestAdded.put(5, getResources().getString(R.string.add_request_raasi_content));
        RequestAdded.put(6, getResources().getString(R.string.add_request_ancestral_content));
        RequestAdded.put(7, getResources().getString(R.string.add_request_edu_det_content));
        RequestAdded.put(8, getResources().getString(R.string.add_request_occ_det_content));
        RequestAdded.put(9, getResources().getString(R.string.add_request_inc_det_content));
        RequestAdded.put(10, getResources().getString(R.string.add_request_gothra_det_content));
        RequestAdded.put(11, getResources().getString(R.string.add_request_family_det_content));


        RequestAdded.put(12, getResources().getString(R.string.dash_add_request_weight_content));
        RequestAdded.put(13, getResources().getString(R.string.dash_add_request_bodytype_content));
        RequestAdded.put(14, getResources().getString(R.string.dash_add_request_complextion_content));

        RequestAdded.put(15, getResources().getString(R.string.dash_add_request_college_content));
        RequestAdded.put(16, getResources().getString(R.string.zodiac_star_sign));

        // Set before the branches below so the income branch loads the range list and
        // enableAnnualRangeSpinner can act.
        annualIncome_flag=1;
        is_dashborad = getIntent().getBooleanExtra("DASHBOARD", false);
        GAAction = getIntent().getStringExtra("GAACTION");
        GALabel = getIntent().getStringExtra("GALABEL");

        // Stays at -1 unless the popup was opened from the highlight pager.
        POPUPHIGHLIGHTPOSITION = getIntent().getIntExtra("POPUPHIGHLIGHTPOSITION", -1);

        // Any value with no branch below, including the default 0, falls into the free-text else
        // branch.
        SpinnerVal = getIntent().getIntExtra("ADDREQUEST", 0);
        if (getIntent().getStringExtra("FromPage") != null) {
            FromPage = getIntent().getStringExtra("FromPage");
        }
        // Title and hint both use the field label as their format argument.
        TitleRequest.setText(getResources().getString(R.string.add_request_title_content, (RequestAdded.get(SpinnerVal))));
        RequestDetail.setHint(getResources().getString(R.string.add_request_hint_content, (RequestAdded.get(SpinnerVal))));

        // Stored star key from the "RememberPassword" preferences. A null value or "0" skips
        // preselection in createSubRasiList.
        Star_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Star", null);


        // For habits the spinner position itself is sent as the value, so the order of the
        // resource arrays sets the codes.
        if ((SpinnerVal == 1) || (SpinnerVal == 2) || (SpinnerVal == 3)) {
            {
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);


                if (SpinnerVal == 1 || SpinnerVal == 2) {

                    adapter = ArrayAdapter.createFromResource(this, R.array.edit_drink_smoke_habits, android.R.layout.simple_spinner_item);

                } else if (SpinnerVal == 3) {
                    adapter = ArrayAdapter.createFromResource(this, R.array.edit_eating_habits, android.R.layout.simple_spinner_item);
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(adapter);
                spinner.setOnItemSelectedListener(this);

            }
            

        } else if ((SpinnerVal == 4)) {
            {
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

                // Queues the star/raasi lookup after 600 ms. The reply arrives as 1029 and
                // preselects the stored star.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {


                        ApiUrlBuilder urlBuilder = new ApiUrlBuilder();

                        String[] paramsargs = new String[3];

                        paramsargs[0] = "3";
                        paramsargs[1] = "STARREQ";
                        paramsargs[2] = "editpproffetch";

                        String loginDetailsUrl = urlBuilder.buildUrl("editpproffetch", paramsargs);

                        ArrayMap<String, String> urlParams = Constants.constructApiUrlMap(loginDetailsUrl);



                        StringBuilder builder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(builder, "~");
                        Call<ReligionResponse> fetchprofilereligion = RetroApiCall.fetchprofilereligion(builder.append(Constants.APPVERSIONCODE).toString(), urlParams);
                        ApiClient.getInstance().enqueueRequest(fetchprofilereligion,mListener,1029);



                    }
                }, 600L);

                // The star list is built at once so the dropdown is usable before the lookup
                // returns. Raasi choices appear only after a star is picked.
                loadStar();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, StarArrayListselect);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(this);



            }
        } else if ((SpinnerVal == 5)) {
            {
                // For raasi alone the views are hidden and a no-op runnable is posted. No adapter
                // is attached to the main spinner in this branch.
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);

                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });


            }
        }
        else if ((SpinnerVal == 6) && Constants.is_ancestral) //ancestral
        {

            Constants.is_ancestral = false;

            RequestDetail.setVisibility(View.GONE);
            addrequestinfo.setVisibility(View.GONE);
            view1.setVisibility(View.VISIBLE);
            Incomelayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
            ancestral_state = new ArrayList<>();
            ancestral_state = getAncestralStateList();
            if(ancestral_state != null) {
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddRequestPopup.this, android.R.layout.simple_dropdown_item_1line, SpinnerAncestralArrayListSel);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(this);
            }

        }

        else if ((SpinnerVal == 9)) // Income
        {

            // The main spinner is hidden. The currency spinner in Incomelayout gets its items when
            // the 1110 reply arrives.
            RequestDetail.setVisibility(View.GONE);
            addrequestinfo.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            Incomelayout.setVisibility(View.VISIBLE);

            if(annualIncome_flag==1)
            {
                loadAnnualIncomeList();
            }

            handler.post(new Runnable() {
                @Override
                public void run() {

                    ApiUrlBuilder urlBuilder = new ApiUrlBuilder();

                    // The currency request takes no URL arguments, and its reply comes back as
                    // 1110.
                    String[] paramsargs = new String[0];



                    String loginDetailsUrl = urlBuilder.buildUrl("currencyload", paramsargs);
                    ArrayMap<String, String> urlParams = Constants.constructApiUrlMap(loginDetailsUrl);

                    StringBuilder builder = new StringBuilder();
                    UiUtils.appendMatriIdAndString(builder, "~");
                    Call<AssetBundle> currency = RetroApiCall.getCurrency(builder.append(Constants.APPVERSIONCODE).toString(), urlParams);
                    ApiClient.getInstance().enqueueRequest(currency, mListener,  1110);
                }
            });
        }

        else if ((SpinnerVal == 12)) { // Weight KGs
            {
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

                // Builds the 41 to 140 kg list with its header before the adapter is attached.
                loadWeight();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddRequestPopup.this, android.R.layout.simple_dropdown_item_1line, WeightArrayListselect);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(this);

            }
        } else if ((SpinnerVal == 13)) {
            { // Bodytype
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

                // Builds the body type list before the adapter is attached, so the header is shown
                // first.
                loadBodyType();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddRequestPopup.this, android.R.layout.simple_dropdown_item_1line, bodyTypeArrayListselect);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(this);

            }
        } else if ((SpinnerVal == 14)) { // Complextion
            {
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

                // Builds the complexion list before the adapter is attached, so the header is
                // shown first.
                loadComplextion();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddRequestPopup.this, android.R.layout.simple_dropdown_item_1line, complextionArrayListselect);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(this);

            }
        } else if ((SpinnerVal == 16)) { // Zodiac
            {
                RequestDetail.setVisibility(View.GONE);
                addrequestinfo.setVisibility(View.GONE);
                Incomelayout.setVisibility(View.GONE);
                view1.setVisibility(View.VISIBLE);
                progressbar.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);

                // Builds the zodiac list before the adapter is attached, so the header is shown
                // first.
                loadZodiac();
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddRequestPopup.this, android.R.layout.simple_dropdown_item_1line, ZodiacArrayListselect);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(dataAdapter);
                spinner.setOnItemSelectedListener(this);

            }
        } else {
            // Free-text form for 7, 8, 10, 11, 15, for 6 when is_ancestral is false, and for any
            // value with no branch above.
            view2.setVisibility(View.GONE);
            RequestDetail.setVisibility(View.VISIBLE);
            addrequestinfo.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
            Incomelayout.setVisibility(View.GONE);
            progressbar.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shared by the main, raasi and currency spinners. Spinner also reports the initial selection
     * after an adapter is set, so header positions arrive here and map to key 0 through
     * FindValueinArray.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {


        // Combines the star already in Spinner_sel with the chosen raasi. For example, star 3 with
        // raasi 7 gives "memstar=3^memraasi=7".
        if (parent.getId() == R.id.rassispinner) {

            Spinner_sel_rassi = FindValueinArray(subRasiArrayList, parent.getItemAtPosition(position).toString());
            QueryString = "memstar=" + Spinner_sel + "^memraasi=" + Spinner_sel_rassi;
        } else {

            if (SpinnerVal == 4) {

                // STAR follows the chosen star so createSubRasiList rebuilds the raasi choices for
                // it.
                Spinner_sel = FindValueinArray(starArrayList, parent.getItemAtPosition(position).toString());
                STAR = Spinner_sel;

                // A real star shows the raasi row with a fresh adapter, whose initial selection is
                // the header, so Spinner_sel_rassi becomes 0 again.
                if (Spinner_sel != 0) {
                    createSubRasiList();
                    rassi_lay.setVisibility(View.VISIBLE);
                    view5.setVisibility(View.VISIBLE);

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AddRequestPopup.this, android.R.layout.simple_dropdown_item_1line, RaasiArrayListselect);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    rassispinner.setAdapter(dataAdapter);
                    rassispinner.setOnItemSelectedListener(this);

                } else {
                    // Picking the star header hides the raasi row and empties its choices.
                    rassi_lay.setVisibility(View.GONE);
                    view5.setVisibility(View.GONE);
                    if (RaasiArrayListselect != null) {
                        if (RaasiArrayListselect.size() > 0) {
                            RaasiArrayListselect.clear();
                        }
                    }
                }

            }
            else if (SpinnerVal == 5) {


                // Raasi-only requests look up the text in subRasiArrayList.
                Spinner_sel = FindValueinArray(subRasiArrayList, parent.getItemAtPosition(position).toString());
                QueryString = "memraasi=" + Spinner_sel;
            }

            else if (SpinnerVal == 6) { //ancestral
                // Ancestral keys come from the SparseArray keys, and the "Select Origin" header
                // maps to 0.
                Spinner_sel = FindValueinArray(ancestral_state, parent.getItemAtPosition(position).toString());

                QueryString = "ansstate=" + Spinner_sel;
            }

            else if ((SpinnerVal == 12)) { // Weight KGs

                Spinner_sel = FindValueinArray(weightArrayList, parent.getItemAtPosition(position).toString());

                QueryString = "memwtkgs=" + Spinner_sel;

            } else if ((SpinnerVal == 13)) // Bodytype
            {

                Spinner_sel = FindValueinArray(bodyTypeArrayList, parent.getItemAtPosition(position).toString());

                QueryString = "membodytype=" + Spinner_sel;

            } else if ((SpinnerVal == 14)) // Complextion
            {

                Spinner_sel = FindValueinArray(complextionArrayList, parent.getItemAtPosition(position).toString());

                QueryString = "memcomplexion=" + Spinner_sel;

            } else if ((SpinnerVal == 16)) // Zodiac
            {
                Spinner_sel = FindValueinArray(zodiacArrayList, parent.getItemAtPosition(position).toString());

                QueryString = "memzodiac=" + Spinner_sel;

            }
            else if (SpinnerVal == 9)
            {
                // Changing the currency clears any earlier range so a stale range key is not sent
                // with the new currency.
                annualIncome_Selected_key=0;
                Spinner_sel = FindValueinArray(currencyList, parent.getItemAtPosition(position).toString());
                annual_income_key=String.valueOf(Spinner_sel);
                QueryString = "currencytype=" + Spinner_sel;
                // Re-evaluates which amount input fits the newly chosen currency key.
                enableAnnualRangeSpinner();

            }
            else
            {
                // Habits send the raw position. Position 0 gives Spinner_sel 0, which
                // Validationpopup rejects.
                Spinner_sel = position;

                if (SpinnerVal == 1) {
                    QueryString = "memsmokingval=" + Spinner_sel;
                } else if (SpinnerVal == 2) {
                    QueryString = "memdrinkingval=" + Spinner_sel;
                } else if (SpinnerVal == 3) {
                    QueryString = "memeatingval=" + Spinner_sel;
                }

            }

        }

    }

    /**
     * Back reports ACTIONTAKEN false under RESULT_OK. Unlike cancel, it sets no ACTIONTYPE or
     * QueryString extras.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnintent.putExtra("ACTIONTAKEN", false);
            setResult(RESULT_OK, returnintent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the income ranges from LocalData dynamic array 116 with keys from
     * UiUtils.parseEntryKeyInt, in set order and unsorted, after the select_ header. A null or
     * empty set leaves only the header.
     */
    private void loadAnnualIncomeList()
    {
        annual_income_key_List=new ArrayList<ArrayClass>();
        annualIncomeList=new ArrayList<>();
        annualIncomeList.add(getResources().getString(R.string.select_));

        Set<Map.Entry<String, Object>> incomeArrayList = LocalData.getDynamicArray(getApplicationContext(), 116, null, false);

        if (incomeArrayList != null) {
            if (incomeArrayList.size() > 0) {
                for (Map.Entry<String, Object> entry : incomeArrayList) {
                    annual_income_key_List.add(new ArrayClass(UiUtils.parseEntryKeyInt(entry),entry.getValue().toString()));
                    annualIncomeList.add(entry.getValue().toString());
                }
            }
        }

    }

    /**
     * Builds the currency dropdown from the server map. The entry whose code matches the stored
     * CountrySelected is placed first, followed by all entries sorted, so that currency appears
     * twice and is the initial selection. It then attaches the adapter, focuses the amount box,
     * shows the form and sets the amount input.
     */
    private void loadCurrencyList(Map<String, String> map)
    {

        currencyList = new ArrayList<>();
        SpinnercurrencyList = new ArrayList<String>();
        SpinnercurrencyListselect = new ArrayList<String>();

        String sSelectedCurrency = (String) UiUtils.getFromNewMap("CountrySelected", "");

        for (Map.Entry<String, String> entry : map.entrySet()) {
            currencyList.add(new ArrayClass(Integer.parseInt(entry.getKey()), entry.getValue()));

            String currencyName = entry.getValue();

            String[] CurName = currencyName.split(" - ");

            // Each value needs the form "name - code", because index 1 of the split is read. The
            // text after " - " is compared with the stored country selection.
            if ((CurName[1].equalsIgnoreCase(sSelectedCurrency))) {
                stringapp = new StringBuilder().append(CurName[0]).append(" - ").append(sSelectedCurrency).toString();

            }
            SpinnercurrencyList.add(String.valueOf(Constants.fromAppHtml(entry.getValue())));
        }


        // stringapp is a field, so a match from an earlier load stays set even if this map has
        // none.
        if (stringapp != null) {
            SpinnercurrencyListselect.add(stringapp);
        }

        if (SpinnercurrencyList.size() > 0) {
            Collections.sort(SpinnercurrencyList);
        }

        SpinnercurrencyListselect.addAll(SpinnercurrencyList);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>( this,android.R.layout.simple_dropdown_item_1line,  SpinnercurrencyListselect);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        currencySpiiner.setAdapter(dataAdapter);
        currencySpiiner.setOnItemSelectedListener(this);
        enter_income.requestFocus();

        progressbar.setVisibility(View.GONE);
        relativeLayout.setVisibility(View.VISIBLE);

        // Runs before the currency spinner reports its initial selection, so it acts on the
        // current annual_income_key. onItemSelected calls it again once that selection arrives.
        enableAnnualRangeSpinner();

    }

}
