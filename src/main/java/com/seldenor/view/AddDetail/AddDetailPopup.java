/*
 * Runs a popup activity that walks the user through one or more missing profile details (lifestyle
 * habits, a parent's occupation, sibling counts or a family description) and saves each one to the
 * server before moving on. onCreate reads the ADDDETAIL type. For family types, getArrayValue
 * lists the missing details in contextualArray from preferences or the profile, and setValue shows
 * the layout for the current type and title. Chip listeners and setsiblingsdetail keep shared
 * fields in step: occupation ids, habit flags, sibling counts and is_valid. Next calls callApi,
 * which checks validatePopup, builds QueryString and a "^name=value" field string, and enqueues
 * request 1190; onReceiveResult marks the detail as filled in preferences, and callNextRequest
 * advances contextIndex or finishes with result 111.
 */
package com.seldenor.view.AddDetail;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityAddDetailPopupBinding;
import com.seldenor.pcsUpdate;
import com.seldenor.ui.addhobbies.HobbiesModel;
import com.seldenor.ui.listeners.AdapterOnclickListener;
import com.seldenor.viewmodel.adddetail.AddDetailViewModel;

import app.text.UiUtils;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import app.prefs.PreferenceHelper;
import app.params.RequestParams;
import app.model.GenericResponse;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Common Popup added to add the Lifestyle habits & Other details in Edit Profile
 */
public class AddDetailPopup extends AppCompatActivity implements AddDetailViewModel.AddDetailCallback, ResultCallback {

    /**
     * View model holding the observable sibling counts. onCreate binds it to the layout and
     * registers this activity as its AddDetailCallback, whose setsiblingsdetail handles the
     * popup's button clicks by view id.
     */
    private AddDetailViewModel addDetailViewModel;
    private LinearLayout progressbar;
    /**
     * no_sibling is set by the No Siblings option and cleared when a count is raised. have_bro and
     * have_sis track whether the brother or sister count is above zero, and they drive which
     * values validatePopup sends.
     */
    private boolean no_sibling, have_bro, have_sis;
    /**
     * Sibling counts kept as strings. They stay "0" until getArrayValue fills them from the
     * profile (EditProfile only) or validatePopup copies them from the view model, where they may
     * be replaced by "99". callApi sends them in brother, brother married, sister, sister married
     * order.
     */
    private String brotherCount = "0", sistercount = "0", sisterMarriedcount = "0", brotherMarriedcount = "0";
    /**
     * type is the current step code: "1" lifestyle, "2"/"3" occupation (the title picks father or
     * mother), "4" siblings, "5" family description. title is the current entry of
     * contextualArray, and GA_ACTION is the analytics action chosen in onCreate.
     */
    private String title, type, GA_ACTION;
    /**
     * The occupation values hold the chosen chip's getHobbiesId, "6" when Passed Away is chosen,
     * or "" when nothing is chosen. QueryString is rebuilt by each callApi and handed back to the
     * caller under the same extra name.
     */
    private String father_occupation = "", mother_occupation = "", QueryString[];
    /**
     * Items shown in the chip lists. Selection state lives on each HobbiesModel, and getValue
     * reads it back.
     */
    public ArrayList<HobbiesModel> occupationList = new ArrayList<>(), eatingList = new ArrayList<>(), drinkingList = new ArrayList<>(),
            smokingList = new ArrayList<>();
    private ArrayItemAdapter occupationAdapter, eatingAdapter, drinkingAdapter, smokingAdapter;

    /**
     * Result intent shared by every exit path. onReceiveResult fills it with ACTIONTAKEN and
     * QueryString before it is returned with code 111.
     */
    private Intent returnintent;
    /**
     * is_father_occ and is_mother_occ say which parent the occupation step edits. is_update
     * becomes true once any step has been saved and decides whether exits report result 111.
     * is_valid is what validatePopup returns for occupation steps.
     */
    private boolean is_father_occ, is_mother_occ, is_update, is_valid;
    private BmApiInterface RetroApiCall;
    /**
     * Set to this activity in onCreate and passed to ApiClient, so responses come back to
     * onReceiveResult or onReceiveError.
     */
    private ResultCallback mListener;
    private ActivityAddDetailPopupBinding mBinding;
    /**
     * error_msg is filled by validatePopup, or with the step title by setOccupation and
     * setSiblings, and is formatted into the error shown by callApi. GA_LABEL names the current
     * step in analytics labels.
     */
    private String error_msg, GA_LABEL = "";
    /**
     * Position last given to changeOccupationBackground: 6 marks the Passed Away chip as the
     * current choice, and 0 means reset.
     */
    private int selected_pos;
    private String[] eatingHabbitsarray = new String[3];
    private String[] drinkingHabbitsarray = new String[3];
    private String[] smokingHabbitsarray = new String[3];
    /**
     * Index of the current step in contextualArray. It starts at 0 and only callNextRequest
     * advances it.
     */
    private int contextIndex;
    /**
     * Titles of the family details still to fill, in father occupation, mother occupation,
     * Siblings, Family order, unless setArray moves one of them to the front.
     */
    private ArrayList<String> contextualArray = new ArrayList<>();
    /**
     * Whether an eating, drinking and smoking choice (slots 0, 1, 2) is selected. prefillhabits
     * and the three habit listeners set these flags, and validatePopup checks them.
     */
    private boolean[] habbitsarray = {false, false, false};

    @Override
    public void onBackPressed() {
        // Result 111 is set only after at least one step was saved; otherwise the activity closes
        // with the default cancelled result.
        if (is_update)
            setResult(111, returnintent);

        finish();
    }


    /**
     * Sends the current step when it validates, and otherwise shows a type-specific error. The
     * response arrives in onReceiveResult under request code 1190.
     */
    private void callApi() { //API call
        if (validatePopup()) { //request will be sent only all the values available, else error msg is displayed for respective selected value.

            if (getIntent().getStringExtra("From") == null) {
                // Analytics are sent only when the intent carries no From extra. The same check
                // decides in onReceiveResult whether pcsUpdate is started.
                AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, GA_LABEL + "-" + "Next");
            }

            progressbar.setVisibility(View.VISIBLE);
            // The request is built inside a posted Runnable, so it runs on this thread's looper
            // after the current click handling returns, with the progress bar already set visible.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // QueryString[0] is a group code, not the step type. Types 2 and 3 share group
                    // "2", type 4 becomes "3" and type 5 becomes "4". For type 1 each value is the
                    // id of the selected habit chip.
                    if (type.equalsIgnoreCase("1")) {
                        QueryString = new String[]{"1", getValue(eatingList), getValue(drinkingList), getValue(smokingList)};
                    } else if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3")) {
                        QueryString = new String[]{"2", father_occupation, mother_occupation};
                    } else if (type.equalsIgnoreCase("4")) {
                        QueryString = new String[]{"3", brotherCount, brotherMarriedcount,
                                sistercount, sisterMarriedcount};
                    } else if (type.equalsIgnoreCase("5")) {
                        QueryString = new String[]{"4", mBinding.aboutfamilyEditText.getText().toString()};
                    }
                    StringBuilder builder = new StringBuilder();
                    // builder is handed to appendMatriIdAndString with "~" and then gets
                    // Constants.APPVERSIONCODE appended. The result is the first argument of
                    // editrequestcall.
                    UiUtils.appendMatriIdAndString(builder, "~");
                    // requestupdate takes the fields as "^name=value" (the names the detail-request
                    // popup and the dashboard cards send for the same details).
                    String[] names = new String[][]{{"memeatingval", "memdrinkingval", "memsmokingval"}, {"fatherocc", "motherocc"},
                            {"brothers", "brothersmarried", "sisters", "sistersmarried"}, {"familydesc"}}[Integer.parseInt(QueryString[0]) - 1];
                    // Pairs each name with the value that follows the group code. Example: type 4
                    // with counts 2, 1, 99, 0 gives group "3" and fields
                    // "^brothers=2^brothersmarried=1^sisters=99^sistersmarried=0".
                    StringBuilder fields = new StringBuilder();
                    for (int i = 0; i < names.length; i++)
                        fields.append('^').append(names[i]).append('=').append(QueryString[i + 1]);
                    // The field string is the first of three request parameters; the other two are
                    // empty.
                    Call<GenericResponse> call = RetroApiCall.editrequestcall(builder.append(Constants.APPVERSIONCODE).toString(),
                            new RequestParams().build("requestupdate", new String[]{fields.toString(), "", ""}));
                    // Request code 1190 is the only one onReceiveResult acts on.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 1190);
                }
            });
        } else {
            // Lifestyle errors go to an inline text, where error_msg names exactly the missing
            // habits chosen in validatePopup.
            if (type.equalsIgnoreCase("1")) {
                mBinding.errLifeStyleTxt.setVisibility(View.VISIBLE);

                String errorStr = getResources().getString(R.string.errLifeStyle);
                UiUtils.setFormattedHtmlText(errorStr, new Object[]{error_msg}, mBinding.errLifeStyleTxt);

            } else if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")) {
                // For occupation and sibling steps, error_msg holds the step title set in
                // setOccupation or setSiblings.
                CharSequence res = Constants.fromAppHtml(String.format(getResources().getString(R.string.error_msg), error_msg));
                Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
            } else {
                // Remaining types, in practice the family description, show a generic fill-details
                // warning.
                Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.pcs_warning_fill_det)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Moves to the next entry of contextualArray after a successful save, or finishes with result
     * 111 when none is left. Example: with [father occupation, Siblings] and contextIndex 0, the
     * first call sets index 1, title "Siblings" and type "4" and shows the sibling layout; the
     * next call finishes.
     */
    private void callNextRequest() {
        // Marks that at least one step was saved, so closing from any later step reports result
        // 111.
        is_update = true;
        contextIndex = contextIndex + 1;
        selected_pos = 0;
        if (contextualArray != null && contextualArray.size() > contextIndex) {
            progressbar.setVisibility(View.GONE);
            title = contextualArray.get(contextIndex);

            // A null view only resets the Passed Away chip, greys Next and clears is_valid when
            // the previous step was an occupation step. No occupation value is changed.
            changeOccupationBackground(null, 0, "", false);

            // The type is derived from the title text, so it must match the strings getArrayValue
            // put into contextualArray.
            if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_father_occupation))) {
                type = "2";
            } else if (title.equalsIgnoreCase(getResources().getString(R.string.vp_profile_mother_occupation))) {
                type = "3";
            } else if (title.equalsIgnoreCase("Siblings")) {
                type = "4";
            } else if (title.equalsIgnoreCase("Family")) {
                type = "5";
            }


            // On the last step the Next label becomes finish, or save and finish for the family
            // description.
            if (contextualArray.size() - 1 == contextIndex) {
                if (type.equalsIgnoreCase("5")) {
                    mBinding.next.setText(Constants.fromAppHtml(getResources().getString(R.string.save_finish)));
                } else {
                    mBinding.next.setText(getResources().getString(R.string.finish));
                }
            }
            setValue();
        } else {
            // No steps are left, so report 111 to the caller and close.
            setResult(111, returnintent);
            finish();
        }
    }

    /**
     * Paints one occupation option and keeps Next and is_valid in step. With isRemove true the
     * given view is shown selected and Next is enabled; with false it is shown unselected. A null
     * view acts as a reset that sets selected_pos to 0.
     */
    private void changeOccupationBackground(TextView view, int position, String value, boolean isRemove) {
        if (view == null) {
            selected_pos = 0;
        } else {
            selected_pos = position;
        }
        // In an occupation step, Passed Away and Next are reset first and the step is made
        // invalid. The value is stored for the parent being edited only when a view is given, so a
        // reset keeps the old value.
        if (is_father_occ || is_mother_occ) {
            mBinding.PassedAway.setBackgroundResource(R.drawable.oval_bright_button);
            mBinding.PassedAway.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bm_black));

            mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
            is_valid = false;

            if (is_father_occ) {
                if (view != null)
                    father_occupation = value;
            } else if (is_mother_occ) {
                if (view != null)
                    mother_occupation = value;
            }
        }

        // Selecting turns Next orange and makes the step valid again after the reset above.
        if (isRemove) {

            if (view != null) {
                view.setBackgroundResource(R.drawable.oval_green_button);
                view.setTextColor(getResources().getColor(R.color.white));

                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
                mBinding.next.setEnabled(true);
                is_valid = true;
            }

        } else {

            if (view != null) {
                view.setBackgroundResource(R.drawable.oval_bright_button);
                view.setTextColor(getResources().getColor(R.color.bm_black));
            }
        }
    }

    /**
     * true shows the No Siblings option and greys Next once no count is left. false hides it,
     * clears no_sibling and its selected look, and turns Next orange because a count is now above
     * zero.
     */
    private void changeSiblingsBackground(boolean isVisible) {
        if (isVisible) {
            mBinding.noSiblings.setVisibility(View.VISIBLE);
            mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
        } else {
            no_sibling = false;
            mBinding.noSiblings.setVisibility(View.GONE);
            mBinding.noSiblings.setBackgroundResource(R.drawable.oval_bright_button);
            mBinding.noSiblings.setTextColor(getResources().getColor(R.color.bm_black));

            mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        }
    }

    /**
     * Collects the missing family details into contextualArray and chooses the starting type.
     * Father occupation, mother occupation and About Family count as missing when their preference
     * is null, empty or "0". Siblings use the profile counts when From is EditProfile, and the
     * Sibling_Details preference otherwise.
     */
    private void getArrayValue() {
        // Local copy, so that the intent's type can be kept when setArray is used below.
        String type = this.type;
        String Sibling = (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("Sibling_Details", null);
        String father_Occ = (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("FatherOccupation", null);
        String mother_Occ = (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("MotherOccupation", null);
        String aboutfam = (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("AboutFamily", null);

        // Adding the respective Array values based on the availability to contextualArray
        if (father_Occ == null || father_Occ.equals("")
                || father_Occ.equals("0")) {
            contextualArray.add(getResources().getString(
                    R.string.vp_profile_father_occupation));
            // The first missing detail usually sets the type, and later ones keep an occupation
            // type already chosen. Example: starting from "5" with father occupation and family
            // missing, the local type becomes "2" and stays "2".
            type = "2";
        }
        if (mother_Occ == null || mother_Occ.equals("")
                || mother_Occ.equals("0")) {
            contextualArray.add(getResources().getString(
                    R.string.vp_profile_mother_occupation));
            // This tests the intent's original type, not the local one. A start of "2" keeps "2"
            // and any other start gives "3", so a start of "4" with both parents missing ends at
            // "3".
            if (this.type.equalsIgnoreCase("2"))
                type = "2";
            else
                type = "3";
        }
        if (getIntent().getStringExtra("From") != null && !getIntent().getStringExtra("From").equalsIgnoreCase("")
                && getIntent().getStringExtra("From").equals("EditProfile")) {
            // The AppState profile supplies the counts, which also prefill setSiblings. A "-" or
            // empty value in any of the four counts makes the sibling step missing.
            brotherCount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.NOOFBROTHERS;
            brotherMarriedcount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.BROTHERS.BROTHERSMARRIED;
            sistercount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.SISTERS.NOOFSISTERS;
            sisterMarriedcount = AppState.getInstance().vp_obj.PROFILEDET.FAMILYINFO.SISTERS.SISTERMARRIED;

            if (brotherCount.equalsIgnoreCase("-") || brotherCount.isEmpty() || brotherMarriedcount.equalsIgnoreCase("-")
                    || brotherMarriedcount.isEmpty() || sistercount.equalsIgnoreCase("-")
                    || sistercount.isEmpty() || sisterMarriedcount.equalsIgnoreCase("-") || sisterMarriedcount.isEmpty()) {
                contextualArray.add("Siblings");
                if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3")) {
                } else {
                    type = "4";
                }
            }
        } else if (Sibling == null || Sibling.equals("")
                || Sibling.equals("0")) {
            contextualArray.add("Siblings");
            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3")) {
            } else {
                type = "4";
            }
        }
        if (aboutfam == null || aboutfam.equals("")
                || aboutfam.equals("0")) {
            contextualArray.add("Family");
            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3") || type.equalsIgnoreCase("4")) {
            } else {
                type = "5";
            }
        }
        // With more than one missing detail and From set to EditProfile, the intent's type is kept
        // and setArray moves its title to the front. Otherwise the locally derived type replaces
        // it.
        if (contextualArray != null && contextualArray.size() > 1
                && getIntent().getStringExtra("From") != null && !getIntent().getStringExtra("From").equalsIgnoreCase("")
                && getIntent().getStringExtra("From").equals("EditProfile")) {

            setArray();

        } else {
            this.type = type;
        }
    }

    /**
     * Common method to loop through ArrayList to find the selected value & return.
     */
    private String getValue(ArrayList<HobbiesModel> list) {
        // Returns the id of the first selected item, or "" when none is selected or the list is
        // empty.
        String result = "";
        for (int i = 0; i < list.size(); i++) {
            HobbiesModel item = list.get(i);
            if (item.isSelected()) {
                result = item.getHobbiesId();
                break;
            }
        }
        return result;
    }

    /**
     * Preselect the Habits value from the preference in Editprofile page
     */

    private void prefillhabits(String[] array, String preference_string, ArrayList<HobbiesModel> hobbieslist, int position) {
        // Skips entries containing "Select" but still passes the full-array index to HobbiesModel,
        // and matches the preference against that same index. Example: if the preference holds
        // "2", the entry at index 2 is preselected and habbitsarray[position] becomes true. With
        // the callers' default "0", nothing is preselected when entry 0 is a skipped placeholder.
        for (int i = 0; i < array.length; i++) {
            if (!array[i].contains("Select")) {
                HobbiesModel hobbiesModel = new HobbiesModel(String.valueOf(i), array[i]);
                if (preference_string.equalsIgnoreCase("" + i)) {
                    hobbiesModel.setSelected(true);
                    habbitsarray[position] = true;
                }
                hobbieslist.add(hobbiesModel);
            }
        }
    }

    //performs the field for About Family
    private void setAboutFamily() {
        // Shows only the family description layout. is_valid is set here, but validatePopup checks
        // the text itself for this type.
        GA_LABEL = "AboutFamily";
        mBinding.occupationRecycleView.setVisibility(View.GONE);
        mBinding.PassedAway.setVisibility(View.GONE);
        mBinding.siblingsLayout.setVisibility(View.GONE);
        mBinding.tileTxt.setVisibility(View.VISIBLE);
        mBinding.tileTxt.setText(getResources().getString(R.string.pcs_adddetail_family_title));
        mBinding.aboutFamilyLayout.setVisibility(View.VISIBLE);
        mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        is_valid = true;

    }

    /**
     * Finds the title matching the current type in the arraylist and moves it to index 0.
     */
    private void setArray() {
        // Maps the current type back to its title. A type outside "2" to "5" leaves title
        // unchanged.
        if (type.equalsIgnoreCase("2")) {
            title = getResources().getString(
                    R.string.vp_profile_father_occupation);
        } else if (type.equalsIgnoreCase("3")) {
            title = getResources().getString(
                    R.string.vp_profile_mother_occupation);
        } else if (type.equalsIgnoreCase("4")) {
            title = "Siblings";
        } else if (type.equalsIgnoreCase("5")) {
            title = "Family";
        }

        // Removing inside the for-each works only because the loop breaks right after; continuing
        // would throw ConcurrentModificationException. If the title is absent, the list is left as
        // it is.
        int i = 0;
        for (String subval : contextualArray) {
            if (subval.equalsIgnoreCase(title)) {
                contextualArray.remove(i);
                contextualArray.add(0, title);
                break;
            }
            i = i + 1;
        }
    }

    /**
     * Builds the three habit chip lists and preselects the saved choices from the Eating, Drinking
     * and Smoking preferences.
     */
    private void setLifeStyle() {
        GA_LABEL = "LifeStyleHabit";
        mBinding.LifeStyleLayout.setVisibility(View.VISIBLE);

        mBinding.eatingRecycleView.addItemDecoration(
                new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing), getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)));
        mBinding.drinkingRecycleView.addItemDecoration(
                new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing), getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)));
        mBinding.smokingRecycleView.addItemDecoration(
                new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing), getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)));

        ChipsLayoutManager layoutManager;
        ChipsLayoutManager.Builder lmbuilder;

        // One LayoutManager cannot be attached to two RecyclerViews, so each list gets its own
        // instance from an identical build.
        lmbuilder = ChipsLayoutManager.newBuilder(getApplicationContext());
        lmbuilder.setChildGravity(Gravity.CENTER_VERTICAL);
        lmbuilder.setScrollingEnabled(true);
        lmbuilder.setOrientation(ChipsLayoutManager.HORIZONTAL);
        layoutManager = lmbuilder.setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
        mBinding.eatingRecycleView.setLayoutManager(layoutManager);

        lmbuilder = ChipsLayoutManager.newBuilder(getApplicationContext());
        lmbuilder.setChildGravity(Gravity.CENTER_VERTICAL);
        lmbuilder.setScrollingEnabled(true);
        lmbuilder.setOrientation(ChipsLayoutManager.HORIZONTAL);
        layoutManager = lmbuilder.setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
        mBinding.drinkingRecycleView.setLayoutManager(layoutManager);

        lmbuilder = ChipsLayoutManager.newBuilder(getApplicationContext());
        lmbuilder.setChildGravity(Gravity.CENTER_VERTICAL);
        lmbuilder.setScrollingEnabled(true);
        lmbuilder.setOrientation(ChipsLayoutManager.HORIZONTAL);
        layoutManager = lmbuilder.setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
        mBinding.smokingRecycleView.setLayoutManager(layoutManager);

        // Drinking and smoking share one resource array. The last argument is the habbitsarray
        // slot that each list fills.
        prefillhabits(getResources().getStringArray(R.array.edit_eating_habits), (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("Eating", "0"), eatingList, 0);
        prefillhabits(getResources().getStringArray(R.array.edit_drink_smoke_habits), (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("Drinking", "0"), drinkingList, 1);
        prefillhabits(getResources().getStringArray(R.array.edit_drink_smoke_habits), (String) new PreferenceHelper("RememberPassword")
                .getValueOrDefault("Smoking", "0"), smokingList, 2);

        eatingAdapter = new ArrayItemAdapter(AddDetailPopup.this, eatingList);
        mBinding.eatingRecycleView.setAdapter(eatingAdapter);
        eatingAdapter.setOnclickListener(eat_listener);

        drinkingAdapter = new ArrayItemAdapter(AddDetailPopup.this, drinkingList);
        mBinding.drinkingRecycleView.setAdapter(drinkingAdapter);
        drinkingAdapter.setOnclickListener(drink_listener);

        smokingAdapter = new ArrayItemAdapter(AddDetailPopup.this, smokingList);
        mBinding.smokingRecycleView.setAdapter(smokingAdapter);
        smokingAdapter.setOnclickListener(smoke_listener);
    }

    /**
     * Setup the views based on the valid occupation type
     * Inits the recycleview & manages the occupation values to be shown in recycleview
     */
    private void setOccupation(int type) {
        // A new occupation step starts invalid until a chip or Passed Away is chosen.
        is_valid = false;
        // Here 1 means mother and 2 means father, unlike the step codes in the type field. The
        // list is rebuilt, so chips from an earlier occupation step are dropped.
        if (type == 1) {
            occupationList = new ArrayList<>();
            String[] occupation = getResources().getStringArray(R.array.edit_mother_occupation);
            mBinding.PassedAway.setText(getResources().getString(R.string.motherpassedaway));

            String errorStr = getResources().getString(
                    R.string.contextualPromoTitleOccu);
            UiUtils.setFormattedHtmlText(
                    errorStr,
                    new Object[]{getResources().getString(R.string.mother_apos_s_occupation)}, mBinding.tileTxt);
            is_mother_occ = true;
            is_father_occ = false;
            GA_LABEL = "MotherOcc";
            for (int i = 0; i < occupation.length; i++) {
                // Entries containing "Select" or "Passed" are left out because Passed Away has its
                // own chip. Each remaining item keeps its full-array index.
                if (!occupation[i].contains("Select") && !occupation[i].contains("Passed")) {
                    HobbiesModel hobbiesModel = new HobbiesModel(String.valueOf(i), occupation[i]);
                    occupationList.add(hobbiesModel);
                }
            }
        } else if (type == 2) {
            occupationList = new ArrayList<>();
            String[] occupation = getResources().getStringArray(R.array.edit_father_occupation);
            mBinding.PassedAway.setText(getResources().getString(R.string.fatherpassedaway));

            String errorStr = getResources().getString(
                    R.string.contextualPromoTitleOccu);
            UiUtils
                    .setFormattedHtmlText(
                            errorStr,
                            new Object[]{getResources().getString(R.string.father_apos_s_occupation)}, mBinding.tileTxt);

            is_father_occ = true;
            is_mother_occ = false;
            GA_LABEL = "FatherOcc";
            for (int i = 0; i < occupation.length; i++) {
                if (!occupation[i].contains("Select") && !occupation[i].contains("Passed")) {
                    HobbiesModel hobbiesModel = new HobbiesModel(String.valueOf(i), occupation[i]);
                    occupationList.add(hobbiesModel);
                }
            }
        }

        mBinding.occupationRecycleView.addItemDecoration(
                new SpacingItemDecoration(getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing), getResources().getDimensionPixelOffset(R.dimen.discover_recyler_spacing)));

        ChipsLayoutManager.Builder lmbuilder = ChipsLayoutManager.newBuilder(getApplicationContext());
        lmbuilder.setChildGravity(Gravity.CENTER_VERTICAL);
        lmbuilder.setScrollingEnabled(true);
        lmbuilder.setOrientation(ChipsLayoutManager.HORIZONTAL);
        ChipsLayoutManager layoutManager = lmbuilder.setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build();
        mBinding.occupationRecycleView.setLayoutManager(layoutManager);

        // A fresh adapter over the new list replaces the one from any earlier step, and
        // occ_listener reads its selection.
        occupationAdapter = new ArrayItemAdapter(AddDetailPopup.this, occupationList);
        mBinding.occupationRecycleView.setAdapter(occupationAdapter);
        occupationAdapter.notifyDataSetChanged();
        occupationAdapter.setOnclickListener(occ_listener);

        // Next starts grey until occ_listener or the Passed Away chip turns it orange.
        mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);

        mBinding.occupationRecycleView.setVisibility(View.VISIBLE);
        mBinding.PassedAway.setVisibility(View.VISIBLE);
        mBinding.tileTxt.setVisibility(View.VISIBLE);
        mBinding.siblingsLayout.setVisibility(View.GONE);
        mBinding.aboutFamilyLayout.setVisibility(View.GONE);

        // The title becomes the error text shown if Next is tapped with nothing chosen.
        error_msg = title;
    }

    /**
     * Adds the Sibling & marred sibling details to the view
     */
    private void setSiblings() {
        mBinding.occupationRecycleView.setVisibility(View.GONE);
        mBinding.PassedAway.setVisibility(View.GONE);
        mBinding.siblingsLayout.setVisibility(View.VISIBLE);
        mBinding.tileTxt.setVisibility(View.VISIBLE);
        mBinding.aboutFamilyLayout.setVisibility(View.GONE);
        mBinding.tileTxt.setText(getResources().getString(R.string.pcs_adddetail_siblings_title));

        GA_LABEL = "Siblings";

        // Counts of "0", "-" or "None" show as zero. Any other value is shown, reveals its
        // married-count row and sets have_bro or have_sis.
        if (brotherCount.equalsIgnoreCase("0") || brotherCount.equalsIgnoreCase("-") || brotherCount.equalsIgnoreCase("None")) {
            addDetailViewModel.MembrotherCount.set("0");
        } else {
            addDetailViewModel.MembrotherCount.set(brotherCount);
            mBinding.brotherMarriedLayout.setVisibility(View.VISIBLE);
            have_bro = true;
        }
        if (sistercount.equalsIgnoreCase("0") || sistercount.equalsIgnoreCase("-") || sistercount.equalsIgnoreCase("None")) {
            addDetailViewModel.MemsisterCount.set("0");
        } else {
            addDetailViewModel.MemsisterCount.set(sistercount);
            mBinding.sisterMarriedLayout.setVisibility(View.VISIBLE);
            have_sis = true;
        }
        if (brotherMarriedcount.equalsIgnoreCase("0") || brotherMarriedcount.equalsIgnoreCase("-") || brotherMarriedcount.equalsIgnoreCase("None")) {
            addDetailViewModel.MemBrotherMarriedCount.set("0");
        } else {
            addDetailViewModel.MemBrotherMarriedCount.set(brotherMarriedcount);
        }

        if (sisterMarriedcount.equalsIgnoreCase("0") || sisterMarriedcount.equalsIgnoreCase("-") || sisterMarriedcount.equalsIgnoreCase("None")) {
            addDetailViewModel.MemsisterMarriedCount.set("0");
        } else {
            addDetailViewModel.MemsisterMarriedCount.set(sisterMarriedcount);
        }

        // With no siblings of either kind, the No Siblings option is offered and Next is left
        // unchanged; otherwise Next is orange.
        if (!have_sis && !have_bro) {
            mBinding.noSiblings.setVisibility(View.VISIBLE);
        } else {
            mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
        }

        error_msg = title;
    }


    /**
     * Shows the layout for the current type. Types "2" and "3" both use the title to pick father
     * or mother, and an unmatched title or unknown type closes the popup.
     */
    private void setValue() {
        switch (this.type) {
            case "1":   // Life Style
                setLifeStyle();
                break;

            case "2":
                if (title.equalsIgnoreCase(getResources().getString(
                        R.string.vp_profile_father_occupation))) {
                    setOccupation(2); //father
                } else if (title.equalsIgnoreCase(getResources().getString(
                        R.string.vp_profile_mother_occupation))) {
                    setOccupation(1); //mother
                } else
                    finish();
                break;

            case "3":

                if (title.equalsIgnoreCase(getResources().getString(
                        R.string.vp_profile_father_occupation))) {
                    setOccupation(2); //father
                } else if (title.equalsIgnoreCase(getResources().getString(
                        R.string.vp_profile_mother_occupation))) {
                    setOccupation(1); //mother
                } else
                    finish();
                break;

            case "4": //siblings
                setSiblings();
                break;

            case "5": //About Family
                setAboutFamily();
                break;

            default:
                finish();
                break;
        }
    }

    /**
     * onclick for changing the background for the arrayList
     **/

    private AdapterOnclickListener occ_listener = new AdapterOnclickListener() {
        @Override
        public void onClick(int position) {
            // Stores the first selected chip's id for the parent being edited and enables Next. An
            // empty selection clears the value and disables Next. selected_pos is not changed
            // here.
            if (!occupationAdapter.getSelectedItens().isEmpty()) {
                mBinding.PassedAway.setBackgroundResource(R.drawable.oval_bright_button);
                mBinding.PassedAway.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.bm_black));
                mBinding.next.setEnabled(true);
                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
                is_valid = true;
                if (is_father_occ)
                    father_occupation = occupationAdapter.getSelectedItens().get(0).getHobbiesId();
                if (is_mother_occ)
                    mother_occupation = occupationAdapter.getSelectedItens().get(0).getHobbiesId();
            } else {
                mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
                mBinding.next.setEnabled(false);
                is_valid = false;
                if (is_father_occ)
                    father_occupation = "";
                if (is_mother_occ)
                    mother_occupation = "";
            }
        }
    };

    private AdapterOnclickListener eat_listener = new AdapterOnclickListener() {
        @Override
        public void onClick(int position) {
            if (!eatingAdapter.getSelectedItens().isEmpty()) {
                // Next turns orange only while all three habits have a selection; validatePopup
                // still makes the decision when Next is tapped.
                habbitsarray[0] = true;
            } else {
                habbitsarray[0] = false;
            }
            if (habbitsarray[0] && habbitsarray[1] && habbitsarray[2]) {
                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
            } else {
                mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
            }
        }
    };

    private AdapterOnclickListener drink_listener = new AdapterOnclickListener() {
        @Override
        public void onClick(int position) {
            // Same rule as eat_listener, for slot 1.
            if (!drinkingAdapter.getSelectedItens().isEmpty()) {
                habbitsarray[1] = true;
            } else {
                habbitsarray[1] = false;
            }
            if (habbitsarray[0] && habbitsarray[1] && habbitsarray[2]) {
                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
            } else {
                mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
            }
        }
    };

    private AdapterOnclickListener smoke_listener = new AdapterOnclickListener() {
        @Override
        public void onClick(int position) {
            // Same rule as eat_listener, for slot 2.
            if (!smokingAdapter.getSelectedItens().isEmpty()) {
                habbitsarray[2] = true;
            } else {
                habbitsarray[2] = false;
            }
            if (habbitsarray[0] && habbitsarray[1] && habbitsarray[2]) {
                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
            } else {
                mBinding.next.setBackgroundResource(R.drawable.addpcsgreyradius);
            }
        }
    };

    /**
     * Shows the About Family sample text in an untitled dialog with a transparent window
     * background; OK dismisses it.
     */
    private void showAlertDialog() { //About family Sample
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_about_family_sample);
        TextView textView = (TextView) dialog.findViewById(R.id.samapleText);
        TextView ok = (TextView) dialog.findViewById(R.id.okTxt);

        textView.setText(Constants.fromAppHtml(getResources().getString(R.string.about_family_sample)));
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles the popup's clicks by view id. Counts live as strings in the view model's observable
     * fields, so each change parses the value, adjusts it and writes it back.
     */
    @Override
    public void setsiblingsdetail(View view) {
        switch (view.getId()) {
            case R.id.decreaseBrotherCount:
                // Decrease stops at zero. When the brother count reaches zero, its married count
                // is reset and hidden, and the No Siblings option returns if there are no sisters
                // either.
                if (!addDetailViewModel.MembrotherCount.get().equalsIgnoreCase("0")) {
                    addDetailViewModel.MembrotherCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MembrotherCount.get()) - 1));
                }
                if (addDetailViewModel.MembrotherCount.get().equalsIgnoreCase("0")) {
                    mBinding.brotherMarriedLayout.setVisibility(View.GONE);
                    addDetailViewModel.MemBrotherMarriedCount.set("0");
                    have_bro = false;
                    if (!have_sis) {
                        changeSiblingsBackground(true);
                    }
                }
                break;
            case R.id.decreaseSisterCount:
                if (!addDetailViewModel.MemsisterCount.get().equalsIgnoreCase("0")) {
                    addDetailViewModel.MemsisterCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MemsisterCount.get()) - 1));
                }
                if (addDetailViewModel.MemsisterCount.get().equalsIgnoreCase("0")) {
                    mBinding.sisterMarriedLayout.setVisibility(View.GONE);
                    addDetailViewModel.MemsisterMarriedCount.set("0");
                    have_sis = false;
                    if (!have_bro) {
                        changeSiblingsBackground(true);
                    }
                }
                break;
            case R.id.decreaseSisterMarriedCount:
                if (!addDetailViewModel.MemsisterMarriedCount.get().equalsIgnoreCase("0")) {
                    addDetailViewModel.MemsisterMarriedCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MemsisterMarriedCount.get()) - 1));
                }
                break;
            case R.id.decreaseBrothermarriedCount:
                if (!addDetailViewModel.MemBrotherMarriedCount.get().equalsIgnoreCase("0")) {
                    addDetailViewModel.MemBrotherMarriedCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MemBrotherMarriedCount.get()) - 1));
                }
                break;

            case R.id.increaseBrotherCount:
                // Raising a total hides No Siblings and clears it through
                // changeSiblingsBackground(false).
                addDetailViewModel.MembrotherCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MembrotherCount.get()) + 1));
                mBinding.brotherMarriedLayout.setVisibility(View.VISIBLE);
                have_bro = true;
                changeSiblingsBackground(false);
                break;

            case R.id.increaseSisterCount:
                addDetailViewModel.MemsisterCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MemsisterCount.get()) + 1));
                mBinding.sisterMarriedLayout.setVisibility(View.VISIBLE);
                have_sis = true;
                changeSiblingsBackground(false);
                break;

            case R.id.increaseBrothermarriedCount:
                // The married count may not exceed the total. Example: with 2 brothers and 2
                // married, 2 < 2 fails and a toast quotes the brother count.
                if (Integer.parseInt(addDetailViewModel.MemBrotherMarriedCount.get()) < Integer.parseInt(addDetailViewModel.MembrotherCount.get())) {
                    addDetailViewModel.MemBrotherMarriedCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MemBrotherMarriedCount.get()) + 1));
                } else {

                    CharSequence res = Constants.fromAppHtml(String.format(getResources().getString(R.string.siblings_bro_error), addDetailViewModel.MembrotherCount.get()));
                    Toast.makeText(this, res, Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.increaseSisterMarriedCount:
                if (Integer.parseInt(addDetailViewModel.MemsisterMarriedCount.get()) < Integer.parseInt(addDetailViewModel.MemsisterCount.get())) {
                    addDetailViewModel.MemsisterMarriedCount.set(String.valueOf(Integer.parseInt(addDetailViewModel.MemsisterMarriedCount.get()) + 1));
                } else {

                    CharSequence
                            res = Constants.fromAppHtml(String.format(
                            getResources().getString(
                                    R.string.siblings_sis_error),
                            addDetailViewModel.MemsisterCount.get()));
                    Toast.makeText(this, res, Toast.LENGTH_SHORT).show();

                }
                break;

            case R.id.noSiblings:
                // Choosing No Siblings is enough for validatePopup to accept the step, whatever
                // the counts are.
                mBinding.noSiblings.setBackgroundResource(R.drawable.oval_bright_green_button);
                mBinding.noSiblings.setTextColor(getResources().getColor(R.color.white));
                mBinding.next.setBackgroundResource(R.drawable.addpcsorangeradius);
                no_sibling = true;
                break;

            case R.id.PassedAway:
                // Passed Away excludes every listed occupation, so all chips are deselected first.
                for (int i = 0; i < occupationList.size(); i++) {
                    occupationList.get(i).setSelected(false);
                }
                mBinding.occupationRecycleView.getAdapter().notifyDataSetChanged();
                // Acts as a toggle. If no value is stored or Passed Away is not the current choice
                // (selected_pos not 6), it is selected with value "6"; otherwise it is unselected
                // and the value is cleared.
                if ((is_father_occ && (father_occupation.isEmpty() || selected_pos != 6))) {
                    changeOccupationBackground(findViewById(R.id.PassedAway), 6, "6", true);
                } else if (is_father_occ)
                    changeOccupationBackground(findViewById(R.id.PassedAway), 6, "", false);
                else if ((is_mother_occ && mother_occupation.isEmpty()) || selected_pos != 6) {
                    changeOccupationBackground(findViewById(R.id.PassedAway), 6, "6", true);
                } else if (is_mother_occ)
                    changeOccupationBackground(findViewById(R.id.PassedAway), 6, "", false);
                break;

            case R.id.closeBtn:
                // Same analytics rule as callApi, with the Close label.
                if (getIntent().getStringExtra("From") == null) {
                    AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, GA_LABEL + "-" + "Close");
                }

                // Close behaves like back: result 111 is set only if an earlier step was saved.
                if (is_update)
                    setResult(111, returnintent);

                finish();
                break;
            case R.id.next:
                callApi();
                break;

            case R.id.viewSamples:
                showAlertDialog();
                break;

            case R.id.aboutfamilyEditText:
                mBinding.aboutfamilyEditText.setHint("");
                mBinding.aboutfamilyEditText.setCursorVisible(true);
                break;
        }
    }

    private boolean validatePopup() //validates the popup values before the request is sent; sets error_msg when something is missing.
    {
        switch (type) {
            case "1": //life style
                // Picks the message that names exactly the missing habits, checking pairs before
                // single habits. Example: with eating chosen and drinking and smoking not, the
                // eat-drink check fails and the drink-smoke check matches.
                if (!habbitsarray[0] && !habbitsarray[1] && !habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_all);
                } else if (!habbitsarray[0] && !habbitsarray[1]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_eat_drink);
                } else if (!habbitsarray[1] && !habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_drink_smok);
                } else if (!habbitsarray[0] && !habbitsarray[2]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_eat_smok);
                } else if (!habbitsarray[0]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_eat);
                } else if (!habbitsarray[1]) {
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_drink);
                } else {
                    if (habbitsarray[2])
                        return true;
                    error_msg = getResources().getString(R.string.contextual_lifestlyerr_smoke);
                }
                return false;

            case "2"://Father/Mother Occupation
                // Occupation steps rely on is_valid as kept by occ_listener and
                // changeOccupationBackground.
                return is_valid;
            case "3": //Mother
                return is_valid;

            case "4": //Sibling
                // The counts are copied from the view model before the checks, so these fields
                // change even when the step is rejected.
                brotherCount = addDetailViewModel.MembrotherCount.get();
                brotherMarriedcount = addDetailViewModel.MemBrotherMarriedCount.get();
                sistercount = addDetailViewModel.MemsisterCount.get();
                sisterMarriedcount = addDetailViewModel.MemsisterMarriedCount.get();
                if (no_sibling) {
                    // No Siblings is sent as "99" for both totals and "0" for both married counts.
                    brotherCount = "99";
                    sistercount = "99";
                    sisterMarriedcount = "0";
                    brotherMarriedcount = "0";
                    return true;
                } else if (have_sis || have_bro) {
                    // A side with no siblings is sent as "99", and so is a zero married count
                    // beside a nonzero total. Example: 2 brothers, 0 married and no sisters give
                    // 2, 99, 99, 0.
                    brotherCount = have_bro ? brotherCount : "99";
                    sistercount = have_sis ? sistercount : "99";
                    brotherMarriedcount = (!brotherCount.equalsIgnoreCase("99") && brotherMarriedcount.equalsIgnoreCase("0")) ? "99" : brotherMarriedcount;
                    sisterMarriedcount = (sistercount.equalsIgnoreCase("99") || !sisterMarriedcount.equalsIgnoreCase("0")) ? sisterMarriedcount : "99";
                    return true;
                }
                // Neither No Siblings nor any count is set, so the step is rejected and callApi
                // shows the step title.
                return false;
            case "5": //Family
                // The family step is valid once the text is non-empty, and whitespace alone counts
                // as text.
                if (mBinding.aboutfamilyEditText.getText().toString().isEmpty()) {
                    error_msg = "family";
                    return false;
                }
                return true;
        }
        // Any other type is rejected.
        return false;
    }

    /**
     * Sets up the binding, the view model and the API interface. It then reads the ADDDETAIL type,
     * builds the step list for family types and shows the first step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* To prevent users taking screenshots */

        Constants.disableScreenshot(this);

        /* Initializes Data binding layout */

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_detail_popup);

        // To make status bar transparent in addDetail Popup
        Constants.transparentStatusbar(this);

        /* Initializes AddDetailViewModel which holds other view interaction layer */
        addDetailViewModel = new AddDetailViewModel();
        // Registers this activity so the view model's click callbacks reach setsiblingsdetail.
        addDetailViewModel.setAddDetailCallback(this);

        /* Binds AddDetailViewModel to this XML file */
        mBinding.setViewModel(addDetailViewModel);

        // The Retrofit interface is created once and reused for every step's request.
        RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class); //retro call init
        mListener = this; // call back listener
        returnintent = new Intent(); // intent init

        progressbar = (LinearLayout) findViewById(R.id.ProgressBar); //progressbar view init

        /* Holds the value KEY based on which view layout will be displayed - "ADDDETAIL" */
        type = getIntent().getStringExtra("ADDDETAIL");

        /* Validate the ADDDETAIL Key's value: If value is null then default to close this class view */
        if (type == null) {
            // Without the ADDDETAIL extra there is nothing to show.
            finish();
        } else {

            // Lifestyle is a single step. Every other type goes through getArrayValue, which may
            // change type.
            if (!type.equalsIgnoreCase("1")) {
                GA_ACTION = "AddFamilyDetails";
                getArrayValue();
            } else {
                GA_ACTION = "AddLifestyle";
            }

            if (contextualArray != null && contextualArray.size() > 0) {
                // contextIndex is still 0, so this is the first missing detail. With several
                // steps, the button keeps its layout label until callNextRequest reaches the last
                // one.
                title = contextualArray.get(contextIndex);
                if (contextualArray.size() == 1 && !type.equalsIgnoreCase("5")) {
                    mBinding.next.setText(getResources().getString(R.string.finish));
                } else if (contextualArray.size() == 1 && type.equalsIgnoreCase("5")) {
                    mBinding.next.setText(Constants.fromAppHtml(getResources().getString(R.string.save_finish)));
                }
            } else {
                // An empty list means lifestyle, or no family detail is missing, so the step is
                // shown from type alone as a single final step.
                if (type.equalsIgnoreCase("5")) {
                    mBinding.next.setText(Constants.fromAppHtml(getResources().getString(R.string.save_finish)));
                } else {
                    mBinding.next.setText(getResources().getString(R.string.finish));
                }
            }
            setValue();
        }
    }

    @Override
    public void onReceiveResult(int requestcode, retrofit2.Response response, String ErrorMessage) { //on Success Result API call will call from here.
        // Success requires RESPONSECODE 1 and ERRCODE 0. Every other outcome, including a null
        // body or an IOException from parsing, shows a retry message and closes, reporting 111
        // only if an earlier step was saved.
        if (requestcode == 1190) {

            GenericResponse genericResponse;

            try {
                genericResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                if (genericResponse != null) {
                    if (genericResponse.RESPONSECODE == 1) {
                        if (genericResponse.ERRCODE == 0) {
                            // These extras are overwritten on each successful step, so the caller
                            // receives the last step's QueryString.
                            returnintent.putExtra("ACTIONTAKEN", true);
                            returnintent.putExtra("QueryString", QueryString);

                            if (type.equalsIgnoreCase("1")) {
                                // Saves the selected ids so that prefillhabits preselects them
                                // next time.
                                new PreferenceHelper("RememberPassword")
                                        .putValue("Eating", getValue(eatingList));
                                new PreferenceHelper("RememberPassword")
                                        .putValue("Drinking", getValue(drinkingList));
                                new PreferenceHelper("RememberPassword")
                                        .putValue("Smoking", getValue(smokingList));


                            }
                            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3")) {
                                if (title.equalsIgnoreCase(getResources().getString(
                                        R.string.vp_profile_father_occupation))) {
                                    // Storing "1" marks the detail as filled, so getArrayValue
                                    // leaves it out of later step lists.
                                    new PreferenceHelper(
                                            "RememberPassword").putValue(
                                            "FatherOccupation", "1");
                                }
                            }
                            if (type.equalsIgnoreCase("2") || type.equalsIgnoreCase("3")) {
                                if (title.equalsIgnoreCase(getResources().getString(
                                        R.string.vp_profile_mother_occupation))) {
                                    new PreferenceHelper(
                                            "RememberPassword").putValue(
                                            "MotherOccupation", "1");
                                }
                            }
                            if (type.equalsIgnoreCase("4")) {
                                new PreferenceHelper("RememberPassword").putValue("Sibling_Details", "1");
                            }

                            if (type.equalsIgnoreCase("5")) {
                                new PreferenceHelper("RememberPassword").putValue("AboutFamily", "1");
                            }

                            // On the last step, pcsUpdate is opened when there is no From extra,
                            // and the server's success text is toasted otherwise; callNextRequest
                            // then finishes.
                            if (contextualArray != null && (contextualArray.size() == 0 || contextualArray.size() == 1
                                    || contextualArray.size() - 1 == contextIndex)) {
                                if (getIntent().getStringExtra("From") == null) {
                                    startActivity(new Intent(this, pcsUpdate.class));
                                } else {
                                    CharSequence res = Constants.fromAppHtml(genericResponse.SUCCESSCONTENT);
                                    Toast.makeText(this, res, Toast.LENGTH_LONG).show();
                                }
                            }
                            // Advances to the next step, or finishes with result 111 on the last
                            // one.
                            callNextRequest();

                        } else {
                            Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
                            if (is_update)
                                setResult(111, returnintent);
                            finish();
                        }
                    } else {
                        Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
                        if (is_update)
                            setResult(111, returnintent);
                        finish();
                    }

                } else {
                    Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
                    if (is_update)
                        setResult(111, returnintent);
                    finish();
                }
            } catch (IOException e) {
                Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
                if (is_update)
                    setResult(111, returnintent);
                finish();
            }
        }
    }

    @Override
    public void onReceiveError(int requestcode, String ErrorMessage) { //on failure API call will call from here.
        // Any failure, whatever its request code, is handled like an unsuccessful response.
        Toast.makeText(this, getString(R.string.edit_try_later), Toast.LENGTH_SHORT).show();
        if (is_update)
            setResult(111, returnintent);
        finish();
    }
}
