/*
 * Shows a popup with a spinner of mother tongues and sends the chosen one's numeric id to the
 * server. loadMotherTongue builds id/name pairs from locally cached data, plus a sorted display
 * list headed by a prompt. onCreate may swap the display names for the list held in AppState, then
 * binds the spinner. Each spinner pick maps the shown name back to its id through
 * FindValueinArray, and Update sends request 1189 only when that id is above zero. A success reply
 * shows the server message and opens SplashScreen.
 */
package com.seldenor.registration;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;
import app.model.GenericResponse;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.login.SplashScreen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class mtongue_popup_update extends BaseExtendActivity implements ResultCallback, View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Sorted display names without the prompt; when FromSource is "2" it is replaced by the
     * AppState list object itself, so the sort in onCreate reorders that shared list in place.
     */
    private ArrayList<String> motherTongueArrayList;
    /**
     * Id/name pairs from the local cache and the only data FindValueinArray searches, even when
     * the displayed names came from AppState.
     */
    private ArrayList<ArrayClass> motherTongueArrayValueList;
    /**
     * Backing list for the spinner adapter: the prompt string at index 0, followed by the sorted
     * names.
     */
    private ArrayList<String> motherTongueArrayListselect;
    /**
     * Id of the current spinner choice; 0 means the prompt row or a name with no id match, and it
     * blocks the update.
     */
    private int motherTongueselchanges;

    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;

    /**
     * Returns the key of the first entry whose value equals title ignoring case, or 0 when none
     * does. Example: the prompt row never appears in lst, so selecting it yields 0.
     */
    private int FindValueinArray(ArrayList<ArrayClass>lst,String title){

        int sdrStateId = 0;

        for (ArrayClass sub : lst) {
            if(sub.getValue().equalsIgnoreCase(title)){
                sdrStateId = sub.getKey();
                break;
            }
        }

        return sdrStateId;
    }

    private void loadMotherTongue() {



        // Each entry of the returned set holds a LinkedHashMap of string ids to display names;
        // each key goes through Integer.parseInt, so a non-numeric key throws
        // NumberFormatException.
        Set dynamicArray = LocalData.getDynamicArray(getApplicationContext(), 2, null,false);
        motherTongueArrayListselect = new ArrayList<>();
        motherTongueArrayListselect.add(getResources().getString(R.string.mothertongue_update_select));
        motherTongueArrayList = new ArrayList<>();
        motherTongueArrayValueList = new ArrayList<>();

        if (dynamicArray != null) {
            Iterator stateMapping = dynamicArray.iterator();

            while (stateMapping.hasNext()) {
                Object nextArray = stateMapping.next();
                Map.Entry entry = (Map.Entry) nextArray;
                LinkedHashMap jsonParserArray = (LinkedHashMap) entry.getValue();
                Set entrySet = jsonParserArray.entrySet();
                Iterator motherTongueIterator = entrySet.iterator();
                while (motherTongueIterator.hasNext()) {
                    Map.Entry motherTongueEntry = (Map.Entry) motherTongueIterator.next();
                    int motherTongueKey = Integer.parseInt((String) motherTongueEntry.getKey());
                    // Names are converted with fromAppHtml before they are stored in both lists,
                    // and the spinner later hands this converted text back to FindValueinArray.
                    String value = String.valueOf(Constants.fromAppHtml((String) motherTongueEntry.getValue()));
                    motherTongueArrayValueList.add(new ArrayClass(motherTongueKey, value));
                    motherTongueArrayList.add(value);
                }
            }
            // The names are sorted before they are appended behind the prompt, so the prompt stays
            // at position 0.
            if (motherTongueArrayList.size() > 0) {
                Collections.sort(motherTongueArrayList);
            }
            motherTongueArrayListselect.addAll(motherTongueArrayList);
            dynamicArray.clear();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.Closebtn:
                AnalyticsManager.sendEvent("Update-MT-Vis-Promo", "Popup", "Close");
                finish();
                break;

            case R.id.Update:
                // Zero means the prompt row is still chosen or the name had no id, so a warning
                // toast is shown instead of a request.
                if(motherTongueselchanges>0) {
                    finish();
                    // The popup closes before the request is queued. The call carries the member
                    // id joined to the app version code with "~", plus URL parameters built for id
                    // 1189 from the action name, "2" and the chosen id. Example: id 14 gives
                    // updatemothertongue, 2, 14.
                    Call<GenericResponse> mtpopupapi = RetroApiCall.getmtpopupAPI(AppState.getInstance().getMemberMatriID()+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1189, new String[]{"updatemothertongue", "2", Integer.toString(motherTongueselchanges)})));
                    ApiClient.getInstance().enqueueRequest(mtpopupapi, mListener, 1189);
                }else{
                    Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.mothertongue_update_select_warn)), Toast.LENGTH_SHORT).show();
                }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The lists are built before the extras are checked, because the FromSource "2" branch
        // clears and refills them.
        loadMotherTongue();
        setContentView(R.layout.activity_mtongue_popup_update);
        Bundle intentExtras = getIntent().getExtras();
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        if (intentExtras != null) {

            // FromSource "2" replaces the names with AppState's mapping and records Mapp_mtongue;
            // "1" only records Sele_mtongue. If that mapping is empty, the spinner ends up with no
            // rows at all, not even the prompt.
            if (intentExtras.getString("FromSource").equalsIgnoreCase("2")) {
                motherTongueArrayList.clear();
                motherTongueArrayListselect.clear();
                motherTongueArrayList = AppState.getInstance().MOTHERTONGUEMAPPING;
                if (motherTongueArrayList.size() > 0) {
                    Collections.sort(motherTongueArrayList);
                    motherTongueArrayListselect.add(getResources().getString(R.string.mothertongue_update_select));
                    motherTongueArrayListselect.addAll(motherTongueArrayList);
                }
                new PreferenceHelper().putValue("Mapp_mtongue", 1);
            }
            else if (intentExtras.getString("FromSource").equalsIgnoreCase("1")) {

                new PreferenceHelper().putValue("Sele_mtongue", 1);
            }
        }


        TextView upbtn = (TextView) findViewById(R.id.Update);
        upbtn.setOnClickListener(this);
        Spinner motherTongueSpinner = (Spinner) findViewById(R.id.spinner);
        TextView mtText = (TextView) findViewById(R.id.mtextView);
        TextView closeBtn = (TextView) findViewById(R.id.Closebtn);
        // The text view is registered with this listener, but onClick has no case for its id, so a
        // tap on it does nothing.
        mtText.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        // The 1$s placeholder in the resource string is replaced with the member's caste before
        // the combined text goes through fromAppHtml.
        mtText.setText(Constants.fromAppHtml("You've selected your caste as "+getString(R.string.mothertonguereplace).replace("1$s",AppState.getInstance().Mem_Caste)+". In order to help you get better matches, we would suggest you change your mother tongue to any of the following "));

        ArrayAdapter<String> motherTongueAdapter = new ArrayAdapter<>(this, R.layout.dropdown_mothertongue_item, motherTongueArrayListselect);
        motherTongueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        motherTongueSpinner.setAdapter(motherTongueAdapter);
        motherTongueSpinner.setOnItemSelectedListener(this);
        AnalyticsManager.sendEvent("Update-MT-Vis-Promo", "Popup", "Opened");
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String responseString) {

        // Only replies to request 1189 are handled; a reply without RESPONSECODE 1 and ERRCODE 0,
        // or a parse failure caught below, shows nothing.
        if(requestId == 1189) {
            try {

                GenericResponse baseResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                Toast toast = null;
                if (baseResponse.RESPONSECODE == 1 && baseResponse.ERRCODE == 0)
                {
                    AnalyticsManager.sendEvent("Update-MT-Vis-Promo", "Popup", "Update");
                    toast = Toast.makeText(this, Constants.fromAppHtml(baseResponse.MESSAGE), Toast.LENGTH_LONG);
                    toast.show();
                    Intent intent = new Intent(mtongue_popup_update.this, SplashScreen.class);
                    startActivity(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveError(int requestId, String responseString) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner returns the displayed name, which is mapped to its id through the cached
        // pairs; the prompt row resolves to 0.
        String mTongues = parent.getItemAtPosition(position).toString();
        int mTongueid = FindValueinArray(motherTongueArrayValueList,mTongues);
        motherTongueselchanges=mTongueid;
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
