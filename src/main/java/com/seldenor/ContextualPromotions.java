/*
 * Shows a popup screen that promotes an upgrade after a member action, with its text, icon and
 * images chosen by a promotion type passed in the launching intent. onCreate reads the intent
 * extras, switches which image layouts are visible, and loads the earlier images saved in
 * preferences for this type and member before clearing them. Only then does it call constructPage,
 * which needs those fields already set. constructPage binds a ContextualData, stores the analytics
 * event name in the shared GAVariables.EVENT_CONTEXTUAL and sets source, and openPayment reuses
 * both when the action button opens UpgradeMain.
 */
package com.seldenor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.GAVariables;
import com.seldenor.databinding.ContextualPromoPopupBinding;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.upgrade.UpgradeMain;

import app.prefs.PreferenceHelper;

import app.text.UiUtils;

import androidx.databinding.DataBindingUtil;

import java.io.ByteArrayOutputStream;

public class ContextualPromotions extends BaseExtendActivity {

    /**
     * Promotion type from the PROMO_TYPE extra. It selects the layouts in onCreate and the content
     * in constructPage.
     */
    private String PromoType;
    /**
     * Earlier saved image strings, null when none was stored. bmpold1 and bmpold2 are only filled
     * for SHORT4.
     */
    private String bmpold = null;
    private String bmpold1 = null;
    private String bmpold2 = null;
    /**
     * Object pronoun (her or him) and subject pronoun (she or he) that are inserted into the
     * promotion text.
     */
    private String Gender;
    private String he_she;
    private String MemberName;
    private String MemberPhone;
    /**
     * Member bitmap from the imagebitmap extra. constructPage replaces it with a gender avatar
     * when the extra is absent.
     */
    private Bitmap bmp;
    private ImageView icn_one;
    private ImageView icn_two;
    private ImageView icn_others;
    private LinearLayout icn_double;
    private FrameLayout view_double;
    private FrameLayout view_double1;
    private FrameLayout view_others;
    /**
     * Value passed to UpgradeMain as source. It is set per promotion type in constructPage and
     * stays null for an unrecognised type.
     */
    private String source;
    private ContextualPromoPopupBinding binding;

    /**
     * Must run after onCreate has set bmp, bmpold, bmpold1, bmpold2, MemberName and MemberPhone,
     * because each ContextualData copies those values when it is constructed.
     */
    private void constructPage() {

        // The pronouns name the other gender: a member gender of "M", in any case, gives her and
        // she, and anything else gives him and he.
        if (UiUtils.isMemberGenderIgnoreCase("M")) {
            Gender = getResources().getString(R.string.her);
            he_she = getResources().getString(R.string.she);
        } else {
            Gender = getResources().getString(R.string.him);
            he_she = getResources().getString(R.string.he);
        }
        try {
            // Without a bitmap extra, a gender avatar is decoded so the popup and openPayment both
            // have an image. This check compares with "M" case-sensitively, unlike the pronoun
            // check above. A failure is only printed, which can leave bmp null.
            if (bmp == null) {
                if (AppState.getInstance().getMemberGender().equals("M"))
                    bmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_f_75x75_avatar);
                else {
                    bmp = BitmapFactory.decodeResource(getResources(), R.drawable.add_photo_m_75x75_avatar);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Setting Content based on Promo Type
        switch (PromoType) {
            // SHORT4 is the only type that uses the eight-argument constructor, so it alone passes
            // the two extra saved images.
            case "SHORT4":
                ContextualData contextualdata1 = new ContextualData(R.drawable.contextual_like, bmp, bmpold, bmpold1, bmpold2, getResources().getString(R.string.contextual_shortlisttop), getResources().getString(R.string.contextual_shortlist),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(contextualdata1);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-4thSHTList";
                source = "58";
                break;
            case "RCNTVW":
                ContextualData contextualdata4 = new ContextualData(R.drawable.contextual_double_tick, bmp, bmpold, getResources().getString(R.string.contextual_recenteitop), getResources().getString(R.string.contextual_recenteibottom),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(contextualdata4);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-RecentlyViewedEI";
                source = "63";
                break;
            case "WVMYPEI":
                ContextualData contextualdata5 = new ContextualData(R.drawable.contextual_double_tick, bmp, bmpold, getResources().getString(R.string.contextual_wvmpeitop), getResources().getString(R.string.contextual_wvmpeibottom),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(contextualdata5);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo4-WVMP";
                source = "62";
                break;
            case "WSMEI":
                // String.format fills the resource's placeholder with MemberName. A null name is
                // formatted as the text null.
                ContextualData contextualdata2 = new ContextualData(R.drawable.contextual_like, bmp, bmpold, String.format(getResources().getString(R.string.contextual_wsmeitop), MemberName), getResources().getString(R.string.contextual_wsmeibottom),getResources().getString(R.string.contextual_contactnw_btn));
                binding.setContextual(contextualdata2);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EIFromSHTList";
                source = "61";
                break;
            case "IDEI_SHORT":
                ContextualData contextualdata6 = new ContextualData(R.drawable.contextual_double_tick, bmp, bmpold, String.format(getResources().getString(R.string.contextual_idshortlisttop), MemberName), getResources().getString(R.string.contextual_idshortlistbottom),getResources().getString(R.string.contextual_contactnw_btn));
                binding.setContextual(contextualdata6);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-SHLT-ID-Search";
                source = "65";
                break;
            case "IDEI":
                ContextualData contextualdata7 = new ContextualData(R.drawable.contextual_double_tick, bmp, bmpold, String.format(getResources().getString(R.string.contextual_ideitop), MemberName), getResources().getString(R.string.contextual_idshortlistbottom),getResources().getString(R.string.contextual_contactnw_btn));
                binding.setContextual(contextualdata7);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EI-ID-Search";
                source = "64";
                break;
            case "REQUEST2":
                // The body text is formatted with the object pronoun, for example her when the
                // member gender is M.
                ContextualData contextualdata3 = new ContextualData(R.drawable.contextual_multiple_request, bmp, bmpold, getResources().getString(R.string.contextual_tworeqtop), String.format(getResources().getString(R.string.contextual_request), Gender),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(contextualdata3);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-2ndReq";
                source = "60";
                break;
            case "SHARE_CONTEXT":
                ContextualData contextualdata10 = new ContextualData(R.drawable.contextual_share, bmp, bmpold, String.format(getResources().getString(R.string.contextual_sharetop),MemberName), String.format(getResources().getString(R.string.contextual_request_share), he_she),getResources().getString(R.string.contextual_contact_btn));
                binding.setContextual(contextualdata10);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-SharedProf-EI";
                source = "67";
                break;
            case "SHORTLIST":
                // Experiment group 1 prefers a non-blank text held in AppState, with every
                // ##NAME## replaced by MemberName. A null or blank text falls back to a string
                // resource, and any other flag value uses the control resource. All three branches
                // share the body text, button label, event name and source.
                if (AppState.getInstance().vpEIExpFlag == 1) { // EXPERIMENT_VARIABLE

                    if(AppState.getInstance().contextualEIShortlist != null && !AppState.getInstance().contextualEIShortlist.trim().equals("")){
                       String finalComment=AppState.getInstance().contextualEIShortlist.replace("##NAME##", MemberName);
                       ContextualData contextualdata11 = new ContextualData(R.drawable.contextual_shortlist_star, bmp, bmpold, finalComment,String.format(getResources().getString(R.string.contextual_smeibottom), he_she, Gender),getResources().getString(R.string.contextual_contactnw_btn));
                       binding.setContextual(contextualdata11);
                    }
                    else{
                    ContextualData contextualdata11 = new ContextualData(R.drawable.contextual_shortlist_star, bmp, bmpold, String.format(getResources().getString(R.string.contextual_smconsidertop), MemberName), String.format(getResources().getString(R.string.contextual_smeibottom), he_she, Gender),getResources().getString(R.string.contextual_contactnw_btn));
                        binding.setContextual(contextualdata11);
                    }
                } else { // CONTROL_VARIABLE
                    ContextualData contextualdata11 = new ContextualData(R.drawable.contextual_shortlist_star, bmp, bmpold, String.format(getResources().getString(R.string.contextual_smeitop), MemberName), String.format(getResources().getString(R.string.contextual_smeibottom), he_she, Gender),getResources().getString(R.string.contextual_contactnw_btn));
                    binding.setContextual(contextualdata11);
                }
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EI-Shortlist";
                source = "66";
                break;
            case "EVERYEIREMIND":
                // The body text takes the pronoun and MemberPhone, which onCreate has already
                // given a fixed value when the extra was null or empty.
                ContextualData contextualdata8 = new ContextualData(R.drawable.contextual_waiting_response, bmp, bmpold, String.format(getResources().getString(R.string.contextual_sendreminder), MemberName), String.format(getResources().getString(R.string.contextual_sendreminderbottom), Gender, MemberPhone),getResources().getString(R.string.contextual_viewphone_btn));
                binding.setContextual(contextualdata8);
                GAVariables.EVENT_CONTEXTUAL = "Contextpromo-EIRem";
                source = "59";
                break;
        }

        // This is sent for every type. An unrecognised PromoType binds no data, so the event
        // carries whatever EVENT_CONTEXTUAL already held.
        AnalyticsManager.sendEvent("ContextInApp",GAVariables.EVENT_CONTEXTUAL,"Opened");

    }


    @Override
    public void onBackPressed() {
        // The transition is overridden right after finish so that the slide animation applies to
        // this closing.
        finish();
        overridePendingTransition(R.anim.left_slide_in,R.anim.left_slide_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.contextual_promo_popup);
        binding.setAction(ContextualPromotions.this);
        Intent intent = getIntent();
        PromoType = intent.getStringExtra("PROMO_TYPE");
        MemberName = intent.getStringExtra("MEMBER_NAME");
        Bundle extras = getIntent().getExtras();
        // A missing imagebitmap entry leaves bmp null, and constructPage then substitutes an
        // avatar.
        bmp      = extras.getParcelable("imagebitmap");
        MemberPhone = intent.getStringExtra("MEMBER_MOBILE");
        if(MemberPhone == null || (MemberPhone != null && MemberPhone.equals(""))) {
            MemberPhone = "+91 9876XXXXXX";
        }
        icn_others = (ImageView) findViewById(R.id.icn_others);
        icn_one = (ImageView) findViewById(R.id.icn_mem3);
        icn_two = (ImageView) findViewById(R.id.icn_mem4);
        icn_double = (LinearLayout) findViewById(R.id.two_images);
        view_double = (FrameLayout) findViewById(R.id.recent_wvmp_view);
        view_double1 = (FrameLayout) findViewById(R.id.recent_wvmp_view1);
        view_others = (FrameLayout) findViewById(R.id.other_view);

        //Setting images
        if ((PromoType.equals("WVMYPEI")) || (PromoType.equals("RCNTVW")) || (PromoType.equals("SHORT4"))) {
            icn_others.setVisibility(View.GONE);
            icn_double.setVisibility(View.VISIBLE);
            view_others.setVisibility(View.GONE);
            if (PromoType.equals("SHORT4")) {
                icn_one.setVisibility(View.VISIBLE);
                icn_two.setVisibility(View.VISIBLE);
                view_double1.setVisibility(View.GONE);
                view_double.setVisibility(View.VISIBLE);
            } else {
                icn_one.setVisibility(View.GONE);
                icn_two.setVisibility(View.GONE);
                view_double.setVisibility(View.GONE);
                view_double1.setVisibility(View.VISIBLE);
            }
            // Saved images are keyed by type, slot and member id: for SHORT4 and member id X the
            // keys are SHORT4_OLDIMAGE_X, SHORT4_OLDIMAGE1_X and SHORT4_OLDIMAGE2_X. An empty
            // stored value becomes null.
            String bmpOld = (String) new PreferenceHelper().getValueOrDefault(PromoType + "_OLDIMAGE_" + AppState.getInstance().getMemberMatriID(), "");
            if (PromoType.equals("SHORT4")) {
                String bmpOld1 = (String) new PreferenceHelper().getValueOrDefault(PromoType + "_OLDIMAGE1_" + AppState.getInstance().getMemberMatriID(), "");
                String bmpOld2 = (String) new PreferenceHelper().getValueOrDefault(PromoType + "_OLDIMAGE2_" + AppState.getInstance().getMemberMatriID(), "");
                bmpold1 = bmpOld1.equals("") ? null : bmpOld1;
                bmpold2 = bmpOld2.equals("") ? null : bmpOld2;
            } else {
                bmpold1 = null;
                bmpold2 = null;
            }
            bmpold = bmpOld.equals("") ? null : bmpOld;
        } else {
            icn_others.setVisibility(View.VISIBLE);
            icn_double.setVisibility(View.GONE);
            view_double.setVisibility(View.GONE);
            view_double1.setVisibility(View.GONE);
            view_others.setVisibility(View.VISIBLE);
            icn_one.setVisibility(View.GONE);
            icn_two.setVisibility(View.GONE);
            bmpold = null;
            bmpold1 = null;
            bmpold2 = null;
        }

        // All three keys are reset to empty after they are read, so a saved image appears on one
        // opening only. The reset runs for every type, including types that never read the keys.
        new PreferenceHelper().putValue(PromoType + "_OLDIMAGE_" + AppState.getInstance().getMemberMatriID(), "");
        new PreferenceHelper().putValue(PromoType + "_OLDIMAGE1_" + AppState.getInstance().getMemberMatriID(), "");
        new PreferenceHelper().putValue(PromoType + "_OLDIMAGE2_" + AppState.getInstance().getMemberMatriID(), "");

        constructPage();
        // Posting defers the work until after the first layout pass, when the root has a measured
        // height. The window height is then set to that value, and any failure keeps the default
        // size.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = binding.getRoot().getMeasuredHeight();
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    params.height = height;
                    getWindow().setAttributes(params);
                } catch (Exception e) {
                    //Do nothing
                }
            }
        });
    }

    public void openPayment(View view) {
        int id = view.getId();
        // Clicks from any view other than the action button are ignored.
        if (id != R.id.contextual_action) {
            return;
        }
        Intent intent = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // The bitmap is re-encoded as PNG bytes, where the quality value has no effect, and passed
        // to UpgradeMain as imagebitmap. bmp must be non-null at this point.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        intent.putExtra("IntermediateCall", 1);
        intent.putExtra("Member_Name", MemberName);
        intent.putExtra("imagebitmap", byteArray);
        intent.putExtra("fromsrchURL", "");
        intent.putExtra("source", source);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
        // Clicked is logged under the same event name that constructPage used for Opened, and then
        // this screen closes.
        AnalyticsManager.sendEvent("ContextInApp", GAVariables.EVENT_CONTEXTUAL, "Clicked");
        finish();
    }

}
