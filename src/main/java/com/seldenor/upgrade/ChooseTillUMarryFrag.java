/*
 * Renders a two-card chooser for lifetime membership packages: a regular card (package ids 237,
 * 239, 273 or 275) and an advantage card (id 238). onViewCreated reads the static
 * ChooseUpgradePackages.upgrade_pkg list, fills the price labels, writes each card's benefit
 * string into the "RememberPassword" preferences and then shows the regular benefits. onClick
 * moves the selection between the cards, recolours both, redraws the benefit list from those
 * stored strings and keeps pkg_id_pass in step. Pay, chat and helpline taps go to the host
 * ChooseUpgradePackages activity or to system intents. onCreateView must run before onViewCreated
 * and onClick, because it binds every view field they use.
 */
package com.seldenor.upgrade;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.search.ViewUtil;

import app.model.PaymentPackagesResponse;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be a ChooseUpgradePackages that also implements
 * OnFragmentInteractionListener, since onAttach, onClick and onViewCreated all cast getActivity()
 * to those types.
 */
public class ChooseTillUMarryFrag extends Fragment implements View.OnClickListener {
    private static final String ARG_POSITION = "position";

    private View rootView;
    private OnFragmentInteractionListener mListener;
    private TextView classic3_name, classic3_price_day, classic3_price_day_nri, classic3_actual_price_nri,classic3_offer_price_nri,
            classic3_offer_price, classic3_actual_price, tum_adv_actual_price, tum_adv_offer_price,tum_advantage_name,
            pkg_name,tum_adv_offer_price_per_month, membership_toll_number;
    private LinearLayout classic_3_cont, classic_3, classic_advantage3, classic_advantage3_cont,subscribe1,radio_group,radio_group_nri,
        tillumarry_details,classic_tillumarry_details_drawable,new_context_lay;
    private View layout_divider_bg;
    private AppCompatTextView paycta_name;
    private RadioButton checked_grid1, checked_grid2;
    private ImageView highlightleft, highlightright, classic_header, advantage_header,mem_image;
    private String classic_name, tum_adv_actual_price_str, tum_adv_offer_price_str, tum_adv_offer_price_per_day_str,
            classic_actual_price_str, classic_offer_price_str, classic_offer_price_per_month_str;
    /**
     * Tilde-separated icon-name lists for each card, copied from PKGBENIFITIMG in onViewCreated;
     * they stay "" until a matching package entry is seen.
     */
    private String packagebenifitsimgcl = "", tum_regular_benifits = "", tum_advantage_benifits ="" , packagebenifitsimgtum_adv = "";
    private ExceptionTrack exe_track;
    /**
     * All stay 0 until onViewCreated finds a matching package; pkg_id_pass then holds the
     * currently selected package id that the pay button sends.
     */
    private int pkg_tum_reg = 0, pkg_tum_adv = 0, pkg_id_pass = 0;
    private Bundle promoBundle;
    private TextView new_context_txt;
    /**
     * Read from the REGISTERTRACKFLAG preference in onCreateView; only the value 1 makes card
     * selections call the host's callpaymenttrakapi.
     */
    private int reg_track_flag;
    private TextView tv_chatnow;
    /**
     * Used only to blur the promo member photo in onViewCreated.
     */
    private final ViewUtil viewUtil = new ViewUtil(ChooseTillUMarryFrag.this);

    public ChooseTillUMarryFrag() {
        // The ExceptionTrack singleton is taken at construction so that onClick and onViewCreated
        // can log caught exceptions.
        exe_track = ExceptionTrack.getInstance();
    }

    public static ChooseTillUMarryFrag newInstance(int position, Bundle promoBundle) {

        // The promo bundle is nested under "PROMOBUNDLE" and read back in onCreate; the position
        // is stored under ARG_POSITION alongside it.
        ChooseTillUMarryFrag fragment = new ChooseTillUMarryFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBundle("PROMOBUNDLE",promoBundle);
        fragment.setArguments(args);
        return fragment;
    }

    private void displaypackagebenifits(String packagebenifits, String packagebenifitsimg) {
        // Both containers are cleared first, so repeated calls from onClick replace the list
        // instead of appending to it.
        tillumarry_details.removeAllViews();
        classic_tillumarry_details_drawable.removeAllViews();
        // Nothing is drawn unless the shared package list is non-empty, even when a benefit string
        // is passed in.
        if (ChooseUpgradePackages.upgrade_pkg != null && ChooseUpgradePackages.upgrade_pkg.size() > 0) {
            // The active and inactive icon arrays are indexed by the same slot numbers, so a
            // benefit name picks the same position in whichever array applies; only the active
            // array has a slot 10.
            int[] drawable = new int[]{R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4, R.drawable.img_plan5
                    , R.drawable.img_plan7, R.drawable.img_plan8, R.drawable.img_plan9, R.drawable.img_plan10, R.drawable.iimg_bullet,R.drawable.ic_video};
            // icons for benefits marked inactive with '#'
            int[] inactivedrawableClassic = new int[]{R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4,R.drawable.profile_highlighter_inactive,
                    R.drawable.img_plan7, R.drawable.astro_match_inactive, R.drawable.img_plan9, R.drawable.profile_visibility_inactive,R.drawable.iimg_bullet};

            // A null or empty benefit string leaves both containers empty after the clear above.
            if (packagebenifits != null && !packagebenifits.equals("")) {
                String strPackageSplitter = "~";
                // Benefits and icon names are parallel "~"-separated lists; packagebenifitsimg
                // must be non-null here because it is split without a check. For example, "Send
                // messages~@^@Astro match" with "messageicon~#horoscopeicon" gives two rows.
                String[] arrayPackageBenefits = packagebenifits.split(strPackageSplitter);
                String[] arrayPackageBenefitsImg = packagebenifitsimg.split(strPackageSplitter);
                // j advances once per row together with i, so it always indexes the icon entry
                // that matches the current benefit.
                int j = 0;
                for (int i = 0; i < arrayPackageBenefits.length; i++) {
                    String Packepiprice = arrayPackageBenefits[i];
                    TextView tv = new TextView(getActivity());

                    // The pixel height computed from 32dp only chooses between two branches, and
                    // both set the same _14sp dimension.
                    final float scale = getResources().getDisplayMetrics().density;
                    int height = (int) ((32 * scale) + 0.5f);
                    if (height <= 50) {
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                    } else if (height > 50)
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));

                    // A benefit containing the "@^@" marker is parsed as app HTML, stripped of the
                    // marker and struck through across its whole length. In the example above, the
                    // second row shows "Astro match" struck through.
                    if (Packepiprice.contains("@^@")) {
                        Packepiprice = Constants.fromAppHtml(Packepiprice).toString().replace("@^@", "");
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        tv.setText(Packepiprice, TextView.BufferType.SPANNABLE);
                        // The cast holds because setText was given BufferType.SPANNABLE, so the
                        // span can be attached to the stored text.
                        Spannable spannable = (Spannable) tv.getText();
                        spannable.setSpan(strikethroughSpan, 0, Packepiprice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        tv.setText(Constants.fromAppHtml(Packepiprice));
                    }
                    tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.bm_black));
                    tv.setGravity(Gravity.CENTER_VERTICAL);
                    // Text rows go to tillumarry_details, and the icon comes from the row's
                    // compound left drawable set below.
                    tillumarry_details.addView(tv);
                    ImageView imageviewdrawabletop = new ImageView(getActivity());
                    // Icons are mapped only when both lists have the same count; otherwise every
                    // row falls back to the generic bullet.
                    if (arrayPackageBenefits.length == arrayPackageBenefitsImg.length) {
                        // Names without '#' use the active icons. In the example, "messageicon"
                        // takes drawable[1], and any unknown name takes the bullet at slot 9.
                        if (!arrayPackageBenefitsImg[j].contains("#")) {
                            switch (arrayPackageBenefitsImg[j]) {
                                case "highlightericon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[8], 0, 0, 0);
                                    break;
                                case "mobileicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[0], 0, 0, 0);
                                    break;
                                case "messageicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[1], 0, 0, 0);
                                    break;
                                case "benefiticon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[6], 0, 0, 0);
                                    break;
                                case "matchesicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[2], 0, 0, 0);
                                    break;
                                case "videocallicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[10], 0, 0, 0);
                                    break;
                                case "horoscopeicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[5], 0, 0, 0);
                                    break;
                                case "premiumicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[3], 0, 0, 0);
                                    break;
                                default:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(drawable[9], 0, 0, 0);
                                    break;
                            }

                        } else {
                            // A '#' marks an inactive benefit. It is stripped before matching, so
                            // "#horoscopeicon" takes inactivedrawableClassic[5]; "videocallicon"
                            // has no inactive case and falls through to the bullet.
                            arrayPackageBenefitsImg[j] = arrayPackageBenefitsImg[j].replace("#", "");
                            switch (arrayPackageBenefitsImg[j]) {
                                case "highlightericon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[8], 0, 0, 0);
                                    break;
                                case "mobileicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[0], 0, 0, 0);
                                    break;
                                case "messageicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[1], 0, 0, 0);
                                    break;
                                case "benefiticon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[6], 0, 0, 0);
                                    break;
                                case "matchesicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[2], 0, 0, 0);
                                    break;
                                case "horoscopeicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[5], 0, 0, 0);
                                    break;
                                case "premiumicon":
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[3], 0, 0, 0);
                                    break;
                                default:
                                    tv.setCompoundDrawablesWithIntrinsicBounds(inactivedrawableClassic[9], 0, 0, 0);
                                    break;
                            }
                        }
                    } else {
                        tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iimg_bullet, 0, 0, 0);
                    }
                    // An ImageView with no image is added for every row, so both containers always
                    // hold the same number of children.
                    classic_tillumarry_details_drawable.addView(imageviewdrawabletop);
                    j++;
                }
            }
        }
    }

    private void setpackagebenifits(int pkg_id_pass, String packagebenifitsimg) {
        // The benefit text is re-read from preferences written by onViewCreated, so this must run
        // after that loop to show the current package's benefits. The parameter shadows the
        // pkg_id_pass field and does not change it.
        switch (pkg_id_pass) {
            case 238:
                tum_advantage_benifits = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TUM_ADVANTAGE_BENIFITS","");

                displaypackagebenifits(tum_advantage_benifits,packagebenifitsimg);
                break;
            case 237:
                tum_regular_benifits = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TUM_REGULAR_BENIFITS","");

                displaypackagebenifits(tum_regular_benifits,packagebenifitsimg);
                break;
            // Any id other than 238, including 0, shows the regular benefits.
            default:
                tum_regular_benifits = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TUM_REGULAR_BENIFITS","");

                displaypackagebenifits(tum_regular_benifits,packagebenifitsimg);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the activity, not the context argument, as listener; a host that does not
        // implement the interface throws ClassCastException here.
        mListener = (OnFragmentInteractionListener) getActivity();
    }

    @Override
    public void onClick(View view) {
        // Each card's background must be a StateListDrawable whose first child is a
        // GradientDrawable; that first child is tinted to mark the selected card.
        StateListDrawable stateListDrawableClassic3 = (StateListDrawable) classic_3.getBackground();
        DrawableContainer.DrawableContainerState dcsClassic3 = (DrawableContainer.DrawableContainerState) stateListDrawableClassic3.getConstantState();
        Drawable[] drawableItemClassic3 = dcsClassic3.getChildren();
        GradientDrawable gradientDrawableItemClassic3 = (GradientDrawable) drawableItemClassic3[0];

        StateListDrawable stateListDrawableClassicAdvantage3 = (StateListDrawable) classic_advantage3.getBackground();
        DrawableContainer.DrawableContainerState dcsClassicAdvatage = (DrawableContainer.DrawableContainerState) stateListDrawableClassicAdvantage3.getConstantState();
        Drawable[] drawableItemClassicAdvantage3 = dcsClassicAdvatage.getChildren();
        GradientDrawable gradientDrawableItemClassicAdvantage3 = (GradientDrawable) drawableItemClassicAdvantage3[0];

        // Each card has three tap targets (radio button, card, container) that lead to the same
        // selection branch.
        switch (view.getId()) {
            case R.id.checked_grid1:
            case R.id.classic_3:
            case R.id.classic_3_cont:
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(true);
                // Selecting the regular card copies the regular id found in onViewCreated into
                // pkg_id_pass, which the pay button then reads.
                pkg_id_pass = pkg_tum_reg;
                if(reg_track_flag == 1)
                ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                gradientDrawableItemClassic3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                // The unselected card gets a fresh payment_pakg_selction background, dropping any
                // tint left from an earlier selection.
                classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_actual_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_offer_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_price_day);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_name);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_adv_actual_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_adv_offer_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_adv_offer_price_per_month);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_advantage_name);
                classic_header.setVisibility(View.VISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                pkg_name.setText(getResources().getString(R.string.tum_regular_1year));
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
                classic3_name.setText(getResources().getString(R.string.tum_regular_1year));
                classic3_offer_price.setTypeface(null, Typeface.BOLD);
                tum_adv_offer_price.setTypeface(null, Typeface.NORMAL);
                // The fixed id 237 makes setpackagebenifits read the regular benefit string, with
                // the icon list saved for the regular card.
                setpackagebenifits(237, packagebenifitsimgcl);
                break;
            case R.id.checked_grid2:
            case R.id.classic_advantage3:
            case R.id.classic_advantage3_cont:
                checked_grid2.setChecked(true);
                checked_grid1.setChecked(false);
                // Mirrors the regular branch with the colours swapped: the advantage card is
                // tinted and gets white text, and the regular card is reset.
                pkg_id_pass = pkg_tum_adv;
                if(reg_track_flag == 1)
                ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                gradientDrawableItemClassicAdvantage3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,classic3_actual_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,classic3_offer_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,classic3_price_day);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,classic3_name);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,tum_adv_actual_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,tum_adv_offer_price);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,tum_adv_offer_price_per_month);
                UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,tum_advantage_name);
                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.VISIBLE);
                pkg_name.setText(getResources().getString(R.string.tum_advantage_1year));
                tum_advantage_name.setText(getResources().getString(R.string.tum_advantage_1year));
                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                tum_adv_offer_price.setTypeface(null, Typeface.BOLD);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
                // The fixed id 238 makes setpackagebenifits read the advantage benefit string.
                setpackagebenifits(238, packagebenifitsimgtum_adv);
                break;
            case R.id.membership_toll_number:
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The dialler opens with PaymentSettings.helplineNumber, not with the text
                    // shown in the view (ChooseUpgradePackages.tollfree_number). Failures such as
                    // a missing dialler are logged, not thrown.
                    intent.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(intent);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.subscribe1:
                // classic_name holds the PKGNAME of whichever regular or advantage entry came last
                // in onViewCreated's loop, because both cases assign it.
                ChooseUpgradePackages.selectedPkgName = classic_name;

                String knowMoreClickTrackingCode = "TUM-Adv-PayNow";
                // Only exactly 237 takes the regular price and the "TUM-Regular-PayNow" code; any
                // other pkg_id_pass value sends tum_adv_offer_price_str and keeps the
                // "TUM-Adv-PayNow" code.
                if (pkg_id_pass == 237) {
                    knowMoreClickTrackingCode = "TUM-Regular-PayNow";
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, classic_offer_price_str,12);
                }else {
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, tum_adv_offer_price_str,12);
                }
                // The analytics event is sent after the subscribe call and carries whichever
                // tracking code the branch above picked.
                AnalyticsManager.sendEvent("MembershipPackage", "TUM", knowMoreClickTrackingCode);

                break;
            case R.id.tv_chatnow:
                Constants.openGamoogaChat(getActivity(), "1", null , "TillUMarry");
                // The gamoogaSendMsg flag in the shared AppState is cleared after the chat screen
                // is opened.
                AppState.getInstance().gamoogaSendMsg = false;
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // promoBundle stays null when no arguments were set, and onViewCreated then skips the
        // promo section.
        if (getArguments() != null) {
            promoBundle = getArguments().getBundle("PROMOBUNDLE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once per view creation with a default of 0, so a changed preference takes effect
        // only when the view is built again.
        reg_track_flag = (int) new PreferenceHelper("RememberPassword").getValueOrDefault("REGISTERTRACKFLAG", 0);

        rootView = inflater.inflate(R.layout.fragment_choose_till_umarry, container, false);
        checked_grid1 = (RadioButton) rootView.findViewById(R.id.checked_grid1);
        checked_grid2 = (RadioButton) rootView.findViewById(R.id.checked_grid2);
        classic3_actual_price = (TextView) rootView.findViewById(R.id.classic3_actual_price);
        classic3_actual_price_nri = (TextView) rootView.findViewById(R.id.classic3_actual_price_nri);
        classic3_offer_price = (TextView) rootView.findViewById(R.id.classic3_offer_price);
        classic3_offer_price_nri = (TextView) rootView.findViewById(R.id.classic3_offer_price_nri);
        pkg_name = (TextView) rootView.findViewById(R.id.pkg_name);
        classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
        classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
        classic3_price_day_nri = (TextView) rootView.findViewById(R.id.classic3_price_day_nri);

        classic3_name = (TextView) rootView.findViewById(R.id.classic3_name);
        tum_adv_actual_price = (TextView) rootView.findViewById(R.id.tum_adv_actual_price);
        tum_adv_offer_price = (TextView) rootView.findViewById(R.id.tum_adv_offer_price);

        tum_advantage_name = (TextView) rootView.findViewById(R.id.tum_advantage_name);
        tum_adv_offer_price_per_month = (TextView) rootView.findViewById(R.id.tum_adv_offer_price_per_month);
        highlightleft = (ImageView) rootView.findViewById(R.id.highlightleft);
        highlightright = (ImageView) rootView.findViewById(R.id.highlightright);
        classic_header = (ImageView) rootView.findViewById(R.id.classic_header);
        advantage_header = (ImageView) rootView.findViewById(R.id.advantage_header);
        classic_3 = (LinearLayout) rootView.findViewById(R.id.classic_3);
        classic_3_cont = (LinearLayout) rootView.findViewById(R.id.classic_3_cont);
        classic_advantage3_cont = (LinearLayout) rootView.findViewById(R.id.classic_advantage3_cont);
        classic_advantage3 = (LinearLayout) rootView.findViewById(R.id.classic_advantage3);
        radio_group = (LinearLayout)rootView.findViewById(R.id.radio_group);
        radio_group_nri = (LinearLayout)rootView.findViewById(R.id.radio_group_nri);
        layout_divider_bg = rootView.findViewById(R.id.layout_divider_bg);
        mem_image = (ImageView) rootView.findViewById(R.id.mem_image1);
        new_context_txt = (TextView) rootView.findViewById(R.id.new_context_txt);
        new_context_lay = (LinearLayout) rootView.findViewById(R.id.new_context_lay);

        // Applies the same starting state as onClick's regular branch, so the regular card is
        // shown selected before any tap or target selection.
        StateListDrawable stateListDrawableClassic3 = (StateListDrawable) classic_3.getBackground();
        DrawableContainer.DrawableContainerState dcsClassic3 = (DrawableContainer.DrawableContainerState) stateListDrawableClassic3.getConstantState();
        Drawable[] drawableItemClassic3 = dcsClassic3.getChildren();
        GradientDrawable gradientDrawableItemClassic3 = (GradientDrawable) drawableItemClassic3[0];

        gradientDrawableItemClassic3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
        classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_actual_price);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_offer_price);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_price_day);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.white,classic3_name);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_adv_actual_price);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_adv_offer_price);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_adv_offer_price_per_month);
        UiUtils.setTillMarryColor(ChooseTillUMarryFrag.this,R.color.bm_black,tum_advantage_name);
        classic_header.setVisibility(View.VISIBLE);
        advantage_header.setVisibility(View.INVISIBLE);
        // The radio buttons' own indicators are made transparent, so the card tint and text
        // colours alone show which card is selected.
        checked_grid1.setButtonDrawable(android.R.color.transparent);
        checked_grid2.setButtonDrawable(android.R.color.transparent);
        highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
        highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
        // Only a CN value of "IN" (ignoring case) gives the regular card the one-year title and
        // sets the header name; otherwise the card takes the till_u_marry string and pkg_name
        // keeps its layout text.
        if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")) {
            classic3_name.setText(getResources().getString(R.string.tum_regular_1year));
            pkg_name.setText(getResources().getString(R.string.tum_regular_1year));
        }else {
            classic3_name.setText(getResources().getString(R.string.till_u_marry));
        }
        classic3_offer_price.setTypeface(null, Typeface.BOLD);
        tum_adv_offer_price.setTypeface(null, Typeface.NORMAL);
        classic_tillumarry_details_drawable = (LinearLayout) rootView.findViewById(R.id.classic_tillumarry_details_drawable);
        tillumarry_details = (LinearLayout) rootView.findViewById(R.id.tillumarry_details);
        subscribe1 = (LinearLayout)rootView.findViewById(R.id.subscribe1);
        tv_chatnow = (TextView)rootView.findViewById(R.id.tv_chatnow);
        membership_toll_number = (TextView) rootView.findViewById(R.id.membership_toll_number);
        paycta_name = rootView.findViewById(R.id.paycta_name);
        Constants.openGamooga(getActivity(), "0", null);
        // Only the selection targets are wired here; the pay, chat and helpline listeners are
        // attached in onViewCreated. Without a listener, the card views classic_3 and
        // classic_advantage3 do not route taps to onClick.
        checked_grid1.setOnClickListener(this);
        checked_grid2.setOnClickListener(this);
        classic_3_cont.setOnClickListener(this);
        classic_advantage3_cont.setOnClickListener(this);
        // Checks the first radio button directly; this does not call onClick, so no tracking call
        // is made for the starting selection.
        checked_grid1.setChecked(true);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any CN value other than "IN" shows the alternative radio group; the package count check
        // further down sets these two groups again when packages exist.
        if(AppState.getInstance().CN != null && !AppState.getInstance().CN.equalsIgnoreCase("IN")){
            radio_group.setVisibility(View.GONE);
            radio_group_nri.setVisibility(View.VISIBLE);
        }
        highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
        highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_till_u_marry_hl), PorterDuff.Mode.SRC_ATOP);
        TextView payment_note = rootView.findViewById(R.id.payment_note);
        // The payment note and divider are shown for every member type except "F"; otherwise they
        // keep their layout visibility.
        if (!UiUtils.isMemberTypeIgnoreCase("F")) {
            payment_note.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);
        }

        // The server-provided CTA label is used only when the device locale is "en", with "PAY
        // NOW" as the default.
        if (Constants.getcurrentlocaleofdevice(1).equals("en")) {
            String paycta_name_text = (String) UiUtils.getFromNewMapOther("RememberPassword", "PAYCTA", "PAY NOW");
            paycta_name.setText(paycta_name_text);
        } else {
            paycta_name.setText(getResources().getString(R.string.PAY_NOW));
        }
        // These listeners are attached only after the views were bound in onCreateView.
        subscribe1.setOnClickListener(this);
        tv_chatnow.setOnClickListener(this);
        membership_toll_number.setOnClickListener(this);
        membership_toll_number.setText(ChooseUpgradePackages.tollfree_number);
        List list = new ArrayList();
        Bitmap imagebitmap = null;
        // The promo block runs only when the bundle's "IntermediateCall" is 1. Any exception
        // inside it is swallowed, so a bad promo bundle leaves the rest of the screen working.
        if (promoBundle != null && promoBundle.getInt("IntermediateCall") == 1) {
            try {
                new_context_lay.setVisibility(View.VISIBLE);
                layout_divider_bg.setVisibility(View.VISIBLE);

                try {
                    // The photo may arrive as compressed bytes or as a parcelable Bitmap under the
                    // same key; bytes are tried first.
                    if (promoBundle.getByteArray("imagebitmap") != null) {
                        byte[] byteArray = promoBundle.getByteArray("imagebitmap");
                        if (byteArray != null)
                            imagebitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    } else if (promoBundle.getParcelable("imagebitmap") != null) {
                        imagebitmap = promoBundle.getParcelable("imagebitmap");
                    }
                } catch (Exception e) {

                }

                String srchurl = promoBundle.getString("fromsrchURL");
                String name = promoBundle.getString("Member_Name");
                String contex = promoBundle.getString("promoContent");

                if (imagebitmap != null) {
                    // With paypromoblur off, the photo is shown as is. With it on, the photo is
                    // blurred at radius 23.0f unless the photo-blur flag is 2.
                    if (!(AppState.getInstance().paypromoblur)) {
                        mem_image.setImageBitmap(imagebitmap);
                    } else if (AppState.getInstance().paypromoblur) {
                        if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                            mem_image.setImageBitmap(imagebitmap);
                        } else {
                            Bitmap blurbitmap = viewUtil.blur(imagebitmap, 23.0f, mem_image);
                            mem_image.setImageBitmap(blurbitmap);
                        }
                    }
                } else {
                    // With no bitmap, a null or non-empty srchurl is handed to the Glide loader;
                    // only an empty string falls back to a gender-based avatar.
                    if (srchurl == null || (!(srchurl.isEmpty()))) {
                        Constants.loadGlideImage(getActivity(), srchurl, mem_image, -1, -1, 1);
                    } else {
                        if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                            mem_image.setImageDrawable(getActivity().getDrawable(R.drawable.add_photo_f_75x75_avatar));
                        } else {
                            mem_image.setImageDrawable(getActivity().getDrawable(R.drawable.add_photo_m_75x75_avatar));
                        }
                    }
                }

                // A name longer than 10 characters is replaced by a pronoun ("her" when the
                // member's gender is "M", else "him"). Otherwise promoContent wins when present,
                // then a generic line when the name is null. A 4-character name with no
                // promoContent gives "Contact <name> through ...".
                if (name != null && name.length() > 10) {
                    String reference = AppState.getInstance().getMemberGender().equalsIgnoreCase("M") ? "her" : "him";
                    new_context_txt.setText("Contact " + reference + " through Phone/Message/Chat by upgrading!");
                } else if (contex != null) {
                    new_context_txt.setText(contex);
                } else if (name == null) {
                    new_context_txt.setText("Contact through Phone/Message/Chat by upgrading!");
                } else {
                    new_context_txt.setText("Contact "+name+" through Phone/Message/Chat by upgrading!");
                }
            } catch (Exception e) {

            }
        }
        // The two package loops below run only for a non-empty list; otherwise prices keep their
        // layout text and the ids stay 0.
        if (ChooseUpgradePackages.upgrade_pkg != null && ChooseUpgradePackages.upgrade_pkg.size() > 0) {
            StateListDrawable stateListDrawableClassic3 = (StateListDrawable) classic_3.getBackground();
            DrawableContainer.DrawableContainerState dcsClassic3 = (DrawableContainer.DrawableContainerState) stateListDrawableClassic3.getConstantState();
            dcsClassic3.getChildren();

            // Counts the entries with id 237 or 238; a duplicate id is counted twice.
            for (PaymentPackagesResponse.PackageEntry upgrade_pkg : ChooseUpgradePackages.upgrade_pkg) {
                switch (upgrade_pkg.PKGID) {
                    case 237:
                    case 238:
                        list.add(upgrade_pkg.PKGID);
                }
            }
            // Exactly one such entry switches to the alternative radio group; zero or two or more
            // show the standard group. This overrides the CN-based choice made earlier in this
            // method.
            if (list.size() == 1) {
                radio_group.setVisibility(View.GONE);
                radio_group_nri.setVisibility(View.VISIBLE);
            } else {
                radio_group.setVisibility(View.VISIBLE);
                radio_group_nri.setVisibility(View.GONE);
            }

            // Ids 237, 239, 273 and 275 all fill the regular card. If several are present, the
            // last one in the list decides the prices, benefits and selected id.
            for (PaymentPackagesResponse.PackageEntry upgrade : ChooseUpgradePackages.upgrade_pkg) {
                switch (upgrade.PKGID) {
                    case 237:
                    case 239:
                    case 273:
                    case 275:
                        new PreferenceHelper("RememberPassword").putSecondaryValue("TUM_REGULAR_BENIFITS", upgrade.PKGBENIFIT);
                        // The regular id also becomes the starting selection, so paying without
                        // tapping a card sends this id.
                        pkg_tum_reg = pkg_id_pass = upgrade.PKGID;
                        classic_name = upgrade.PKGNAME;
                        packagebenifitsimgcl = upgrade.PKGBENIFITIMG;
                        classic_actual_price_str = ChooseUpgradePackages.pkg_currency + upgrade.PKGACTUALRATE;
                        classic_actual_price_str = ChooseUpgradePackages.pkg_currency + upgrade.PKGACTUALRATE;
                        // The offer price is PKGRATE, or PKGACTUALRATE when PKGDISCOUNTEDRATE is
                        // 0; it is prefixed with pkg_currency.
                        classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (upgrade.PKGDISCOUNTEDRATE == 0 ? upgrade.PKGACTUALRATE : upgrade.PKGRATE);
                        // Per-day text is the offer rate divided by PKGDURATION. For example, a
                        // rate of 3650 over a duration of 365 gives 3650/365 = 10 per day.
                        classic_offer_price_per_month_str = ChooseUpgradePackages.pkg_currency + (upgrade.PKGDISCOUNTEDRATE == 0 ? upgrade.PKGACTUALRATE : upgrade.PKGRATE) / upgrade.PKGDURATION + " / " + getResources().getString(R.string.day);
                        classic3_actual_price.setText(classic_actual_price_str);
                        classic3_actual_price_nri.setText(classic_actual_price_str);

                        // The struck-out actual price is hidden (space kept) when it equals the
                        // offer rate or when no discount rate is set.
                        if (upgrade.PKGACTUALRATE == upgrade.PKGRATE || upgrade.PKGDISCOUNTEDRATE == 0) {
                            classic3_actual_price.setVisibility(View.INVISIBLE);
                            classic3_actual_price_nri.setVisibility(View.INVISIBLE);
                            classic3_actual_price.setText("");
                        }
                        classic3_offer_price.setText(classic_offer_price_str);
                        classic3_offer_price_nri.setText(classic_offer_price_str);
                        // Only the "IN" case keeps the per-day text; otherwise it is rebuilt per
                        // month. For example, a duration of 360 gives 360/30 = 12 months, and a
                        // rate of 3600 then shows 3600/12 = 300 " / month".
                        if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")){
                            classic3_price_day.setText(classic_offer_price_per_month_str);
                            classic3_price_day_nri.setText(classic_offer_price_per_month_str);
                        }else {
                            classic_offer_price_per_month_str = ChooseUpgradePackages.pkg_currency + (upgrade.PKGDISCOUNTEDRATE == 0 ? upgrade.PKGACTUALRATE : upgrade.PKGRATE) / (upgrade.PKGDURATION / 30) + " / month" ;

                            classic3_price_day.setText(classic_offer_price_per_month_str);
                            classic3_price_day_nri.setText(classic_offer_price_per_month_str);
                        }

                        break;

                    // The advantage entry fills the second card but does not change pkg_id_pass,
                    // so the regular card stays the starting selection.
                    case 238:
                        new PreferenceHelper("RememberPassword").putSecondaryValue("TUM_ADVANTAGE_BENIFITS", upgrade.PKGBENIFIT);
                        // pkg_tum_adv stays 0 when no 238 entry exists, and selecting the
                        // advantage card would then set pkg_id_pass to 0.
                        pkg_tum_adv = upgrade.PKGID;
                        classic_name = upgrade.PKGNAME;
                        packagebenifitsimgtum_adv = upgrade.PKGBENIFITIMG;
                        tum_advantage_name.setText(getResources().getString(R.string.tum_advantage_1year));
                        tum_adv_actual_price_str = ChooseUpgradePackages.pkg_currency + upgrade.PKGACTUALRATE;
                        tum_adv_offer_price_str = ChooseUpgradePackages.pkg_currency + (upgrade.PKGDISCOUNTEDRATE == 0 ? upgrade.PKGACTUALRATE : upgrade.PKGRATE);
                        tum_adv_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (upgrade.PKGDISCOUNTEDRATE == 0 ? upgrade.PKGACTUALRATE : upgrade.PKGRATE) / upgrade.PKGDURATION + " / " + getResources().getString(R.string.day);
                        tum_adv_actual_price.setText(tum_adv_actual_price_str);
                        // Same hiding rule as the regular card; here the actual-price text is kept
                        // while it is hidden.
                        if (upgrade.PKGACTUALRATE == upgrade.PKGRATE || upgrade.PKGDISCOUNTEDRATE == 0) {
                            tum_adv_actual_price.setVisibility(View.INVISIBLE);
                        }
                        tum_adv_offer_price.setText(tum_adv_offer_price_str);
                        if(AppState.getInstance().CN != null &&  AppState.getInstance().CN.equalsIgnoreCase("IN")){
                        tum_adv_offer_price_per_month.setText(tum_adv_offer_price_per_day_str);}
                        else{
                            // The same monthly formula as the regular card, stored in the per-day
                            // field so that one label can show either form.
                            tum_adv_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (upgrade.PKGDISCOUNTEDRATE == 0 ? upgrade.PKGACTUALRATE : upgrade.PKGRATE) / (upgrade.PKGDURATION / 30) + " / month" ;

                            tum_adv_offer_price_per_month.setText(tum_adv_offer_price_per_day_str);}
                        break;
                }
            }
        }
        // Shows the regular benefits by default; this must follow the loop above, which writes the
        // benefit strings and icon lists it reads.
        setpackagebenifits(237,packagebenifitsimgcl);

        String TargetPackage = "";

        // A null or empty host TargetPackage falls back to the AppState PRODUCTID, turned into a
        // string.
        if(((ChooseUpgradePackages) getActivity()).TargetPackage != null && ((ChooseUpgradePackages) getActivity()).TargetPackage.isEmpty() || ((ChooseUpgradePackages) getActivity()).TargetPackage == null) {
            int productID = AppState.getInstance().PRODUCTID;
            TargetPackage = Integer.toString(productID);
        }
        else{
            TargetPackage = ((ChooseUpgradePackages) getActivity()).TargetPackage;
        }
        try{
        // Only "237" or "238" trigger a simulated tap. For "238", the advantage container runs
        // onClick's advantage branch, including the tracking call when the flag is 1; any other
        // value keeps the regular starting selection.
        switch (TargetPackage){
            case "237":
                classic_3.performClick();
                break;
            case "238":
                classic_advantage3_cont.performClick();
                break;
        }}
        catch(Exception e){exe_track.TrackLog(e);}

    }

    /**
     * Implemented by the host activity, which this fragment takes as its
     * listener in onAttach.
     */
    public interface OnFragmentInteractionListener {
        void recreate(String to, int val);
    }
}
