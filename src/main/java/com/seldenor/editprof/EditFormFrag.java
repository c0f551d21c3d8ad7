/*
 * Turns a section's field list into a scrolling form and sends it. onCreateView asks addFields for
 * the fields, builds a label plus an EditText or a tappable TextView for each, and prefills each
 * one from the own profile held in AppState. A pick field opens a list in ActivityEditProfile's
 * right drawer through an adapter stored in AppState, and records itself in pending so that
 * FillUserSelectedVal or fillUserSelectedMultiVal writes the answer back to it. save gathers every
 * field's value with the fixed request parameters and enqueues request 1129, and onReceiveResult
 * or onReceiveError turns the outcome into an EditSuccessPopup.
 */
package com.seldenor.editprof;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.ListAdapter;
import com.seldenor.MultiSelectListAdapter;
import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.registration.LocalData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import RetrofitBase.BmApiInterface;
import app.model.EditProfileResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.text.UiUtils;
import retrofit2.Call;
import retrofit2.Response;

/**
 * What the profile and partner-preference section forms of ActivityEditProfile share: a column of
 * fields (typed text, or a pick from a list that opens in the right drawer, one value or several),
 * and a save that sends the section (EDITFORM) with its fields to editProfileUpdate (1129) and
 * shows the answer in EditSuccessPopup, as the family and location forms do. Multi-pick values are
 * sent as their keys joined by "~". A section fills its fields in addFields.
 */
abstract class EditFormFrag extends Fragment implements ResultCallback {

    /** One field of the form. */
    protected static class Field {
        /**
         * Request key the value is sent under, and also the key shownValue looks up for the
         * prefill.
         */
        final String param;
        final String label;
        /**
         * Null for a typed field; otherwise the list to pick from, and value() then sends keys
         * instead of text.
         */
        final List<ArrayClass> options;
        final boolean multi;
        /**
         * Only typed fields use it, for a digit keyboard; pick always passes false.
         */
        final boolean number;
        /** The key picked (single), the keys picked (multi) or the text typed. */
        final ArrayList<Integer> keys = new ArrayList<>();
        /**
         * Set in onCreateView; until then text() gives an empty string.
         */
        TextView view;

        Field(String param, String label, List<ArrayClass> options, boolean multi, boolean number) {
            this.param = param;
            this.label = label;
            this.options = options;
            this.multi = multi;
            this.number = number;
        }

        String text() {
            return view == null ? "" : view.getText().toString().trim();
        }

        String value() {
            // Typed fields send their trimmed text, which can be empty.
            if (options == null) return text();
            StringBuilder sb = new StringBuilder();
            for (int k : keys) {
                if (sb.length() > 0) sb.append('~');
                sb.append(k);
            }
            // Keys [2, 5] give "2~5"; nothing picked gives "0", the position of the first entry.
            return sb.length() == 0 ? "0" : sb.toString();
        }
    }

    protected final ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Each fragment makes its own API proxy from the shared Retrofit instance.
     */
    private final BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Order is both display order and send order; sections read fields by index, so inserting a
     * field shifts those indexes.
     */
    protected final ArrayList<Field> fields = new ArrayList<>();
    /**
     * The pick field whose drawer list is open; the picked-value callbacks write to it.
     */
    private Field pending;
    protected Activity activity;
    /**
     * Written by a failing check and shown as a toast by the save button.
     */
    public String ValidateMsg = "";

    /** The EDITFORM number of the section. */
    protected abstract int editForm();

    /** Adds the section's fields, in the order shown. */
    protected abstract void addFields();

    protected Field text(String param, int label, boolean number) {
        // getString needs an attached fragment, which holds when addFields runs from onCreateView.
        Field f = new Field(param, getString(label), null, false, number);
        fields.add(f);
        return f;
    }

    protected Field pick(String param, int label, List<ArrayClass> options, boolean multi) {
        Field f = new Field(param, getString(label), options, multi, false);
        fields.add(f);
        return f;
    }

    /** The entries of a string-array resource, keyed by position (0 is "Select"/"Any"). */
    protected List<ArrayClass> fromArray(int arrayRes) {
        ArrayList<ArrayClass> list = new ArrayList<>();
        String[] items = getResources().getStringArray(arrayRes);
        // The key is the position: in ["Any", "Yes", "No"], "No" gets key 2.
        for (int i = 0; i < items.length; i++) list.add(new ArrayClass(i, items[i]));
        return list;
    }

    /** The entries of a server list kept by LocalData; grouped lists are flattened. */
    @SuppressWarnings("unchecked")
    protected List<ArrayClass> fromDynamicArray(int index, String id) {
        ArrayList<ArrayClass> list = new ArrayList<>();
        Set<Map.Entry<String, Object>> set = LocalData.getDynamicArray(activity.getApplicationContext(), index, id, false);
        // No stored list gives an empty list, so the pick offers nothing to choose.
        if (set == null) return list;
        for (Map.Entry<String, Object> entry : set) {
            if (entry.getValue() instanceof Map) {
                // A grouped entry's own key is dropped; only its inner entries become options.
                for (Map.Entry<String, Object> inner : ((Map<String, Object>) entry.getValue()).entrySet()) {
                    // Keys must be decimal integers; any other key makes parseInt throw out of
                    // this method.
                    list.add(new ArrayClass(Integer.parseInt(inner.getKey()), String.valueOf(inner.getValue())));
                }
            } else {
                list.add(new ArrayClass(Integer.parseInt(entry.getKey()), String.valueOf(entry.getValue())));
            }
        }
        return list;
    }

    protected boolean isMale() {
        String gender = AppState.getInstance().getMemberGender();
        // A null or blank gender counts as not male; "m" and "Male" both count as male after
        // upper-casing.
        return gender != null && gender.toUpperCase().startsWith("M");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activity must be set before addFields, since fromDynamicArray reads it to reach
        // LocalData.
        activity = getActivity();
        // Cleared so that a recreated view does not add the section's fields a second time.
        fields.clear();
        addFields();
        ScrollView scroll = new ScrollView(activity);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = getResources().getDimensionPixelSize(R.dimen._14sp);
        column.setPadding(pad, pad, pad, pad);
        scroll.addView(column);
        for (final Field f : fields) {
            TextView label = new TextView(activity);
            label.setText(f.label);
            column.addView(label);
            if (f.options == null) {
                EditText edit = new EditText(activity);
                // Number fields get a digit keyboard; other text fields take several lines.
                edit.setInputType(f.number ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                f.view = edit;
            } else {
                TextView choice = new TextView(activity);
                choice.setPadding(0, pad / 2, 0, pad);
                choice.setText(R.string.upgrade_select);
                // The lambda captures this field, so each choice opens its own list.
                choice.setOnClickListener(v -> openList(f));
                f.view = choice;
            }
            column.addView(f.view);
            // Prefilled only after the view exists, since prefill writes into f.view.
            prefill(f, shownValue(f.param));
        }
        if (showSaveButton()) {
            Button save = new Button(activity);
            save.setText(R.string.upgrade_save);
            save.setOnClickListener(v -> {
                // A failed check leaves the form as it is and shows ValidateMsg.
                if (validate()) save();
                else Config.getInstance().showToast(activity, ValidateMsg);
            });
            column.addView(save);
        }
        return scroll;
    }

    /**
     * Fills a field with what the own profile (AppState.vp_obj, as edit profile last read it)
     * shows for it, so that a save sends the section's other values unchanged: the text, or the
     * entries whose names it lists (", " between several).
     */
    private void prefill(Field f, String shown) {
        // A blank or "-" value leaves the field empty, or at Select with no keys, so it sends ""
        // or "0".
        if (shown == null || shown.trim().isEmpty() || shown.trim().equals("-")) return;
        if (f.options == null) {
            f.view.setText(shown.trim());
            return;
        }
        StringBuilder text = new StringBuilder();
        // Example: "Divorced, never married" against Any/Never Married/Divorced gives keys [2, 1]
        // for a multi field, but only [2] for a single one, which stops at its first match.
        for (String part : shown.split(",")) {
            for (ArrayClass o : f.options) {
                // Names match ignoring case; a name listed twice adds its key once.
                if (o.getValue().equalsIgnoreCase(part.trim()) && !f.keys.contains(o.getKey())) {
                    f.keys.add(o.getKey());
                    if (text.length() > 0) text.append(", ");
                    text.append(o.getValue());
                    break;
                }
            }
            if (!f.multi && !f.keys.isEmpty()) break;
        }
        // With no name matched, the view keeps its Select text.
        if (text.length() > 0) f.view.setText(text.toString());
    }

    /** The own profile's text for a field, by the name the section sends it under; null when it has none. */
    private static String shownValue(String param) {
        app.model.ViewProfileResponse own = AppState.getInstance().vp_obj;
        // No profile read yet, or one without details, leaves every field empty.
        if (own == null || own.PROFILEDET == null) return null;
        app.model.ViewProfileResponse.PersonalInfo p = own.PROFILEDET.PERSONALINFO;
        app.model.ViewProfileResponse.ReligiousInfo r = own.PROFILEDET.RELIGIOUSINFO;
        app.model.ViewProfileResponse.ProfessionalInfo w = own.PROFILEDET.PROFESSIONALINFO;
        app.model.ViewProfileResponse.FamilyInfo fam = own.PROFILEDET.FAMILYINFO;
        app.model.ViewProfileResponse.MemberPref pp = own.PROFILEDET.MEMBERPREF;
        switch (param) {
            case "name": return p == null ? null : p.NAME;
            case "maritalstatus": return p == null ? null : p.MARITALSTATUS;
            case "physicalstatus": return p == null ? null : p.PHYSICALSTATUS;
            case "bodytype": return p == null ? null : p.BODYTYPE;
            case "complexion": return p == null ? null : p.COMPLEXION;
            case "eatinghabits": return p == null ? null : p.EATINGHABITS;
            case "drinkinghabits": return p == null ? null : p.DRINKINGHABITS;
            case "smokinghabits": return p == null ? null : p.SMOKINGHABITS;
            case "aboutme": return p == null ? null : p.ABOUTME;
            case "subcaste": return r == null ? null : r.SUBCASTE;
            case "gothra": return r == null ? null : r.GOTHRA;
            case "star": return r == null ? null : r.STAR;
            case "raasi": return r == null ? null : r.RAASI;
            case "dosham": return r == null ? null : r.DOSHAM;
            case "occupationcategory": return w == null ? null : w.EMPLOYEDIN;
            case "income": return w == null ? null : w.ANNUALINCOME;
            case "aboutfamily": return fam == null ? null : fam.ABOUTFAMILY;
            case "aboutpartner": return pp == null ? null : pp.PARTNERDESCRIPTION;
            // An age of 0 counts as not given, so the field stays empty rather than showing "0".
            case "ppagefrom": return pp == null || pp.AGE == null || pp.AGE.FROM == 0 ? null : String.valueOf(pp.AGE.FROM);
            case "ppageto": return pp == null || pp.AGE == null || pp.AGE.TO == 0 ? null : String.valueOf(pp.AGE.TO);
            case "ppmaritalstatus": return pp == null ? null : pp.MARITALSTATUS;
            case "ppphysicalstatus": return pp == null ? null : pp.PHYSICALSTATUS;
            case "ppeatinghabits": return pp == null ? null : pp.EATINGHABITS;
            case "ppdrinkinghabits": return pp == null ? null : pp.DRINKINGHABITS;
            case "ppsmokinghabits": return pp == null ? null : pp.SMOKINGHABITS;
            case "ppreligion": return pp == null ? null : pp.RELIGION;
            case "ppmothertongue": return pp == null ? null : pp.MOTHERTONGUE;
            case "ppcaste": return pp == null ? null : pp.CASTE;
            case "ppeducation": return pp == null ? null : pp.EDUCATION;
            case "ppoccupation": return pp == null ? null : pp.EMPLOYEDIN;
            case "ppincome": return pp == null ? null : pp.ANNUALINCOME;
            case "ppcountry": return pp == null ? null : pp.COUNTRY;
            // A name not listed here is never prefilled.
            default: return null;
        }
    }

    /** Partner-preference sections are saved from the toolbar instead. */
    protected boolean showSaveButton() {
        return true;
    }

    private void openList(Field f) {
        // Recorded before the drawer opens, since the answer comes back through a callback that
        // names no field.
        pending = f;
        if (f.multi) {
            ArrayList<ChkBoxArrayClass> rows = new ArrayList<>();
            // Rows start ticked for the keys the field already holds.
            for (ArrayClass o : f.options) rows.add(new ChkBoxArrayClass(o.getKey(), o.getValue(), f.keys.contains(o.getKey())));
            // The drawer reads the adapter from AppState, so it is stored before loadRightMenu; 2
            // goes with the multi-pick adapter, 1 with the single-pick one.
            AppState.getInstance().Search_multi_List_Adpter = new MultiSelectListAdapter(activity, rows);
            ((ActivityEditProfile) activity).loadRightMenu(2);
        } else {
            // The list picks its hint and any fixed option set by loadType: 0 names none (as the search form's lists).
            AppState.getInstance().loadType = 0;
            AppState.getInstance().Search_Array_List_Adpter = new ListAdapter(activity, f.options);
            ((ActivityEditProfile) activity).loadRightMenu(1);
        }
    }

    /** The value picked in the single-pick list, for the field that opened it. */
    public void FillUserSelectedVal(ArrayClass picked) {
        // An answer from the other kind of list, or with no field open, is ignored.
        if (pending == null || pending.multi) return;
        // Cleared first so a single pick holds exactly one key.
        pending.keys.clear();
        pending.keys.add(picked.getKey());
        pending.view.setText(picked.getValue());
    }

    /** The values ticked in the multi-pick list, for the field that opened it. */
    public void fillUserSelectedMultiVal(ArrayList<ChkBoxArrayClass> picked) {
        if (pending == null || !pending.multi) return;
        pending.keys.clear();
        StringBuilder shown = new StringBuilder();
        for (ChkBoxArrayClass c : picked) {
            pending.keys.add(c.getKey());
            if (shown.length() > 0) shown.append(", ");
            shown.append(c.getValue());
        }
        // Unticking everything shows Select again and sends "0".
        pending.view.setText(shown.length() == 0 ? getString(R.string.upgrade_select) : shown.toString());
        // Hook for sections that react to a multi pick; it does nothing here.
        onMultiPicked(pending);
    }

    protected void onMultiPicked(Field f) {
    }

    /** True when the form can be sent; otherwise ValidateMsg says what is missing. */
    protected boolean validate() {
        // Sections with required fields override this.
        return true;
    }

    /** True when the text field has been filled in; otherwise ValidateMsg names it. */
    protected boolean filledIn(Field f) {
        if (f.text().isEmpty()) {
            // The field's label fills the string's placeholder.
            ValidateMsg = getString(R.string.upgrade_fill_in, f.label);
            return false;
        }
        return true;
    }

    /** Sends the section. */
    protected void save() {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Identity and app-version parameters come first, the section number and fields after.
        UiUtils.putMatriId(params, "MATRIID");
        params.put("OUTPUTTYPE", "2");
        params.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putDoubleString(Constants.APPVERSION, params, "APPVERSION");
        params.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        UiUtils.putEncodedMatriId(params, "ENCID");
        UiUtils.putTokenId(params, "TOKENID");
        params.put("EDITFORM", Integer.toString(editForm()));
        // Every field is sent, changed or not, which is why prefill loads the current values.
        for (Field f : fields) params.put(f.param, f.value());
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        // The first argument is the text UiUtils.appendMatriIdAndString writes with "~", followed
        // by APPVERSIONCODE.
        Call<EditProfileResponse> call = RetroApiCall.editProfileUpdate(token.append(Constants.APPVERSIONCODE).toString(), params);
        // Request id 1129 is what onReceiveResult checks to recognise this answer.
        ApiClient.getInstance().enqueueRequest(call, this, 1129);
    }

    @Override
    public void onReceiveResult(int requestId, Response response, String errorMsg) {
        // Other request ids arriving on this callback are not for this form.
        if (requestId != 1129) return;
        Intent popup = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
        try {
            // A body that fails to parse, or parses to null, lands in the catch and shows the
            // try-later text.
            EditProfileResponse edit = ApiClient.getInstance().parseBody(response, EditProfileResponse.class);
            // RESPONSECODE 1 is success: the unsaved-change flag is cleared and the server's
            // success text is shown.
            if (edit.RESPONSECODE == 1) {
                AppState.getInstance().EditFromChanged = false;
                popup.putExtra("editcontent", edit.SUCCESSCONTENT);
                popup.putExtra("successFailure", true);
            } else {
                // Any other code shows the server's error text, or the try-later text when it sent
                // none.
                popup.putExtra("editcontent", edit.ERRORCONTENT != null ? edit.ERRORCONTENT : getString(R.string.edit_try_later));
            }
        } catch (Exception e) {
            popup.putExtra("editcontent", getString(R.string.edit_try_later));
            exe_track.TrackLog(e);
        }
        // A saved section closes its editor when the message is closed (request 10), as the family form's does.
        if (popup.getBooleanExtra("successFailure", false)) activity.startActivityForResult(popup, 10);
        else activity.startActivity(popup);
    }

    @Override
    public void onReceiveError(int requestId, String error) {
        // Any failed request shows the same try-later message; the request id is not checked.
        Intent popup = new Intent(activity.getApplicationContext(), EditSuccessPopup.class);
        popup.putExtra("editcontent", getString(R.string.edit_try_later));
        activity.startActivity(popup);
    }
}
