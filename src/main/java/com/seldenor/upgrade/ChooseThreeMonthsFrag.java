/*
 * Shows a three-month membership payment screen inside a fragment. It reads the shared package
 * list in ChooseUpgradePackages.upgrade_pkg, fills price cards for the entries with PKGID 1, 4 and
 * 13, and keeps exactly one card selected. onCreateView binds the views and reads the tracking
 * flag. onViewCreated then picks a promotion section from promoBundle and AppState, fills the
 * cards, saves each package's benefit text in the "RememberPassword" preferences and preselects a
 * card from TargetPackage or PRODUCTID. Clicks go through onClick, which restyles the cards,
 * updates the *_pass selection fields and rebuilds the benefit list from preferences. When
 * ChooseUpgradePackages.regsource is set, the chooser is hidden and only the PKGID 1 package is
 * offered, with card and net-banking payment handed to the host activity.
 */
package com.seldenor.upgrade;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.search.ViewUtil;
import com.gamooga.livechat.client.LiveChatActivity;

import androidx.core.content.ContextCompat;
import app.model.PaymentPackagesResponse;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ChooseThreeMonthsFrag#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ChooseThreeMonthsFrag extends Fragment implements View.OnClickListener {
    /**
     * Argument key under which newInstance stores the position. The promo bundle goes under the
     * separate "PROMOBUNDLE" key, which onCreate reads back.
     */
    private static final String ARG_POSITION = "position";
    /**
     * Last benefit string read from preferences by setpackagebenifits. It is "~"-separated and is
     * passed unchanged to displaypackagebenifits.
     */
    private String calssic_benifits = "";
    /**
     * Receives one TextView per benefit each time displaypackagebenifits runs. It is emptied
     * first, so benefits from an earlier selection never pile up.
     */
    private LinearLayout calssic_benifits_details;
    private OnFragmentInteractionListener mListener;
    /**
     * Package names taken from PKGNAME while the cards are filled in onViewCreated. A selection
     * copies one of them into pkg_name_show, which ends up in the analytics labels.
     */
    private String pkg_classic_name = "", pkg_advantage_name = "", pkg_premium_name = "";
    /**
     * classic_3, classic_advantage3 and classic_premium3 are the three selectable cards. Their
     * backgrounds must be StateListDrawables whose first child is a GradientDrawable, because
     * onClick and onViewCreated cast them that way to tint the selected card.
     */
    private LinearLayout subscribe, classic_3, classic_advantage3, classic_premium3, classic_packages_benifits_drawable, pkg_sel_benifits, pkg_sel_divider,
            regPayment_details, reg_assist, linear_contact, package_benefit, pkg_sel_option;
    /**
     * The packagebenifitsimg strings hold each package's "~"-separated icon keys from
     * PKGBENIFITIMG, in the same order as that package's benefits. They start empty, so
     * displaypackagebenifits can split them before the package list has filled them.
     */
    private String classic_benifit, classic_actual_price_str, classic_offer_price_str, classic_offer_price_per_day_str, packagebenifitsimgcl = "", packagebenifitsimgca = "", packagebenifitsimgcp = "";
    private TextView pkg_name, classic3_actual_price, classic3_offer_price, classic3_price_day, classic3_name,
            advantage3_actual_price, advantage3_offer_price, advantage3_price_day, advantage3_name,
            premium3_actual_price, premium3_offer_price, premium3_price_day, premium3_name, membership_toll_number_reg, netbankingoption;
    private AppCompatTextView paycta_name;
    private RadioButton checked_grid1, checked_grid2, checked_grid3;
    /**
     * Id and price for each card, set from the package list in onViewCreated. They stay 0 when the
     * list is null, empty or lacks that PKGID.
     */
    private int pkg_classic_id, pkg_advantage_id, pkg_premium_id, pkg_classic_price, pkg_advantage_price, pkg_premium_price;
    private ImageView classic_header, advantage_header, premium_header, highlightleft, highlightright, recomment_img;
    private ScrollView package_benefit_scroll;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private String packageDururation;
    /**
     * Price handed to subscribeMemberShip by the credit card and net banking options. It is set
     * from PKGRATE only in the regsource pass of onViewCreated.
     */
    private int priceVal;
    private String priceStr;
    private TextView tv_chatnow, tv_chatnow_reg, monthdetails, package_actual_price, membership_paymentpromo, membership_toll_number, permonth_cost;
    private LinearLayout new_offer_lay, new_context_lay;
    private TextView new_offer_lay_txt, new_context_txt;
    private View layout_divider_bg;
    /**
     * Promotion arguments read in onCreate. The field is null when no arguments or no bundle were
     * supplied, so each read checks for null first.
     */
    private Bundle promoBundle;
    private TextView paymt_offr_prmo_txt, paymt_offr_heading_txt, reg_promotext;
    private ImageView mem_image, crown;
    private RelativeLayout payment_promo_layout, CardOption, pay_new_layout;
    private FrameLayout regpromo_banner;
    private CardView paymt_pack_off, Reg_card;
    private String pkg_name_show = "";
    /**
     * pkg_id_pass, pkg_price_pass and pkg_name_show describe the card currently selected, and the
     * subscribe click sends exactly these values.
     */
    private int pkg_id_pass;
    private int pkg_price_pass;
    private TextView credit_card_option;
    /**
     * Its blur method softens the promo member photo in onViewCreated.
     */
    private final ViewUtil viewUtil = new ViewUtil(this);
    private View rootView;
    private String Pricepermonth;
    /**
     * Copy of the REGISTERTRACKFLAG preference, read in onCreateView. When it equals 1, every card
     * click reports a package id to the host activity.
     */
    private int reg_track_flag;

    /**
     * Rebuilds the benefit list for the selected package. Benefits and icon keys are both
     * "~"-separated and are paired by position. A benefit with no icon key gets the bullet icon.
     */
    private void displaypackagebenifits(String classic_benifits, String pkgbenifitsImg) {
        // Both containers are cleared before the empty-list check below. A missing or empty
        // package list therefore leaves the benefit area blank instead of still showing the
        // previous package.
        classic_packages_benifits_drawable.removeAllViews();
        calssic_benifits_details.removeAllViews();

        // Shared static list filled by ChooseUpgradePackages. Only its presence is checked here;
        // the benefit text itself comes from the arguments.
        ArrayList<PaymentPackagesResponse.PackageEntry> packageEntryArrayList = ChooseUpgradePackages.upgrade_pkg;

        // Returning here skips the rebuild entirely, even when classic_benifits holds text.
        if ((packageEntryArrayList == null) || (packageEntryArrayList.size() <= 0))
            return;

        // The switches below index into these icon tables. Index 9 in each is the bullet used for
        // unknown keys, so keep the positions stable when adding drawables; for example
        // planableimage[12] is ic_video and highplanableimage[8] is profile_visibility_inactive.
        int[] planableimage = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4, R.drawable.img_plan5, R.drawable.img_plan7, R.drawable.img_plan8, R.drawable.img_plan9, R.drawable.img_plan10, R.drawable.iimg_bullet, R.drawable.astro_match_circle, R.drawable.img_add_match, R.drawable.ic_video};
        int[] highplanableimage = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4,
                R.drawable.profile_highlighter_inactive, R.drawable.img_plan7, R.drawable.astro_match_inactive, R.drawable.img_plan9,
                R.drawable.profile_visibility_inactive, R.drawable.iimg_bullet};

        String currentbenifit;
        // A null or empty benefit string adds nothing. pkgbenifitsImg must not be null here,
        // because it is split without a check.
        if (!(classic_benifits == null) && !(classic_benifits.equals(""))) {
            // split drops trailing empty pieces, so "A~B~" yields two benefits. An empty icon
            // string splits into a single empty key.
            String[] currentbenifits = classic_benifits.split("~");
            String[] pkgbenifitsImages = pkgbenifitsImg.split("~");
            // Benefits with no icon key get an empty one, which draws the bullet icon.
            int given = pkgbenifitsImages.length;
            // Example: benefits "A~B~C" with icons "phoneicon" give given = 1, and the array grows
            // to {"phoneicon", "", ""}. A gets planableimage[0]; B and C fall to index 9. Icon
            // keys beyond the benefit count are never read.
            pkgbenifitsImages = Arrays.copyOf(pkgbenifitsImages, Math.max(given, currentbenifits.length));
            Arrays.fill(pkgbenifitsImages, given, pkgbenifitsImages.length, "");

            // i walks the icon array in step with the benefit loop; that is how each benefit is
            // paired with the key at the same position.
            int i = 0;
            for (String currentbenifit1 : currentbenifits) {
                currentbenifit = currentbenifit1;
                TextView tv = new TextView(getActivity());

                // pj is 32dp converted to pixels and rounded. For example, density 1.5 gives 32 ×
                // 1.5 + 0.5 = 48.5, which truncates to 48. Either branch takes the text size in
                // pixels from the _14sp dimension.
                int pj = (int) (32 * getResources().getDisplayMetrics().density + 0.5f);
                if (pj <= 50) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                } else if (pj > 50) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                }

                // A benefit containing the "@^@" marker is shown struck through. Its HTML is first
                // parsed to plain text, the marker is removed, and the result is parsed again
                // before the span is applied.
                if (currentbenifit.contains("@^@")) {
                    String str = Constants.fromAppHtml(currentbenifit).toString();
                    str = str.replace("@^@","");
                    StrikethroughSpan spanstrikethrough = new StrikethroughSpan();
                    // BufferType.SPANNABLE makes getText return a Spannable, which the cast below
                    // depends on.
                    tv.setText(Constants.fromAppHtml(str), TextView.BufferType.SPANNABLE);
                    Spannable spannableText = (Spannable) tv.getText();
                    // The span covers the whole re-parsed HTML text shown in the view.
                    spannableText.setSpan(spanstrikethrough, 0, spannableText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // Unmarked benefits are shown as parsed HTML with no span.
                    tv.setText(Constants.fromAppHtml(currentbenifit));
                }
                // All benefit text is bm_black and vertically centred, so it lines up with the
                // left compound icon set below.
                tv.setTextColor(ContextCompat.getColor(getActivity(), R.color.bm_black));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                // The TextView is added before its icon is chosen; the icon goes on the view
                // itself, so adding order does not affect the icon.
                calssic_benifits_details.addView(tv);

                // jj is an empty ImageView. One is added to classic_packages_benifits_drawable per
                // benefit, giving that container as many children as calssic_benifits_details.
                ImageView jj = new ImageView(getActivity());

                // A key containing "#" selects highplanableimage. Every "#" is removed and the
                // stripped key is written back into the array before matching. In this table
                // "astroicon" and "uninterruptedicon" share index 6, while "videocallicon" and
                // "addmatchicon" reach the default.
                if (pkgbenifitsImages[i].contains("#")) {
                    pkgbenifitsImages[i] = pkgbenifitsImages[i].replace("#", "");
                    // Matching is exact and case-sensitive, so a key with stray spaces or capitals
                    // takes the default.
                    switch (pkgbenifitsImages[i]) {
                        case "horoscopeicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[5], 0, 0, 0);
                            break;
                        case "phoneicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[0], 0, 0, 0);
                            break;
                        case "messagesicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[1], 0, 0, 0);
                            break;
                        case "chaticon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[2], 0, 0, 0);
                            break;
                        case "premiumicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[3], 0, 0, 0);
                            break;
                        case "highlightericon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[4], 0, 0, 0);
                            break;
                        case "executiveicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[7], 0, 0, 0);
                            break;
                        case "uninterruptedicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[6], 0, 0, 0);
                            break;
                        case "visibilityicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[8], 0, 0, 0);
                            break;
                        case "astroicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[6], 0, 0, 0);
                            break;
                        default:
                            tv.setCompoundDrawablesWithIntrinsicBounds(highplanableimage[9], 0, 0, 0);
                            break;
                    }
                } else {

                    // Keys without "#" use planableimage. This table also maps "videocallicon" to
                    // index 12 and "addmatchicon" to index 11. A padded empty key or an unknown
                    // key takes index 9, the bullet.
                    switch (pkgbenifitsImages[i]) {
                        case "horoscopeicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[5], 0, 0, 0);
                            break;
                        case "phoneicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[0], 0, 0, 0);
                            break;
                        case "messagesicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[1], 0, 0, 0);
                            break;
                        case "chaticon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[2], 0, 0, 0);
                            break;
                        case "premiumicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[3], 0, 0, 0);
                            break;
                        case "highlightericon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[4], 0, 0, 0);
                            break;
                        case "executiveicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[7], 0, 0, 0);
                            break;
                        case "uninterruptedicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[6], 0, 0, 0);
                            break;
                        case "visibilityicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[8], 0, 0, 0);
                            break;
                        case "astroicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[10], 0, 0, 0);
                            break;
                        case "videocallicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[12], 0, 0, 0);
                            break;
                        case "addmatchicon":
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[11], 0, 0, 0);
                            break;
                        default:
                            tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[9], 0, 0, 0);
                            break;
                    }
                }
                // jj carries no drawable. The chosen icon sits on the TextView as its left
                // compound drawable.
                classic_packages_benifits_drawable.addView(jj);
                // The icon index advances only after both views for this benefit are added,
                // keeping benefits and keys paired.
                i++;
            }
        }
    }

    /**
     * Builds the fragment with its arguments: the position under ARG_POSITION and the promo bundle
     * under "PROMOBUNDLE". Fragment arguments are kept when the system re-creates the fragment,
     * and onCreate copies the bundle into promoBundle. A null promoBundle is stored as null and
     * read back as null.
     */
    public static ChooseThreeMonthsFrag newInstance(int position, Bundle promoBundle) {
        ChooseThreeMonthsFrag fragment = new ChooseThreeMonthsFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putBundle("PROMOBUNDLE", promoBundle);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps a card number to the preference key holding its benefits: 1 reads CLASSIC_3_BENIFITS, 2
     * reads CLASSIC_ADVANTAGE_3_BENIFITS and 3 reads CLASSIC_PREMIUM_3_BENIFITS, each defaulting
     * to "". These card numbers are not the PKGIDs 1, 4 and 13. The values are written by the
     * package loop in onViewCreated. Before that loop runs, a read returns whatever an earlier
     * visit stored, or "", which shows no benefits.
     */
    private void setpackagebenifits(int id, String pkgbenifits) {
        switch (id) {
            case 1:
                // pkgbenifits is passed through unchanged as the icon key string for the same
                // card.
                calssic_benifits = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("CLASSIC_3_BENIFITS", "");
                displaypackagebenifits(calssic_benifits, pkgbenifits);
                break;
            case 2:
                calssic_benifits = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("CLASSIC_ADVANTAGE_3_BENIFITS", "");
                displaypackagebenifits(calssic_benifits, pkgbenifits);
                break;
            case 3:
                calssic_benifits = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("CLASSIC_PREMIUM_3_BENIFITS", "");
                displaypackagebenifits(calssic_benifits, pkgbenifits);
                break;
            // Any other id leaves the current benefit list untouched.
            default:
                break;
        }
    }

    /**
     * Runs after onCreate, so promoBundle already holds the argument bundle if one was supplied.
     */
    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // promoBundle may be null when the arguments carry no bundle, in which case 0 is used.
        int landOnPage = promoBundle != null ? promoBundle.getInt("landOnPage",0) : 0;
    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or this cast throws
     * ClassCastException. The listener is taken from getActivity() rather than from the context
     * parameter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (OnFragmentInteractionListener) getActivity();
    }

    /**
     * Handles every click registered in onCreateView and onViewCreated. The three card branches
     * follow one pattern: check the matching radio button, optionally report to the host, tint the
     * chosen card, restyle the text, headers and highlights, copy the card's id, price and name
     * into the *_pass fields, then rebuild the benefits. The other branches start a payment, dial
     * the helpline or open chat.
     */
    @Override
    public void onClick(View view) {
        // Reset at the start of each click. The three card branches assign it again from the
        // captured package names.
        pkg_name_show = "";
        // Each card background must be a StateListDrawable; getChildren()[0] is the drawable for
        // its first state. These casts throw ClassCastException if the layout backgrounds change
        // type. All three are fetched up front because each card branch tints a different one.
        StateListDrawable classic_3_shape = (StateListDrawable) classic_3.getBackground();
        GradientDrawable container0 = (GradientDrawable) ((DrawableContainer.DrawableContainerState) classic_3_shape.getConstantState()).getChildren()[0];

        StateListDrawable classic_adv_shape = (StateListDrawable) classic_advantage3.getBackground();
        GradientDrawable container1 = (GradientDrawable) ((DrawableContainer.DrawableContainerState) classic_adv_shape.getConstantState()).getChildren()[0];

        StateListDrawable classic_pre_shape = (StateListDrawable) classic_premium3.getBackground();
        GradientDrawable container2 = (GradientDrawable) ((DrawableContainer.DrawableContainerState) classic_pre_shape.getConstantState()).getChildren()[0];

        // Each card has three ids that run the same selection code: the card itself, its "_cont"
        // wrapper and its radio button.
        switch (view.getId()) {
            case R.id.classic_3:
            case R.id.classic_3_cont:
            case R.id.checked_grid1:
                // Exactly one of the three radio buttons is left checked.
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(true);
                checked_grid3.setChecked(false);
                // The tracking call below receives this literal 1. Further down, pkg_id_pass is
                // overwritten with pkg_classic_id. The other cards follow the same pattern with 4
                // and 13.
                pkg_id_pass = 1;

                // Reports only when REGISTERTRACKFLAG was 1 at view creation. The host must be a
                // ChooseUpgradePackages, otherwise the cast throws.
                if (reg_track_flag == 1) {
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                }
                // recomment_img is visible only while the advantage card is selected.
                recomment_img.setVisibility(View.GONE);
                // SRC_IN paints the selected card's first-state shape in pay_blue while keeping
                // its alpha. The other two cards then get payment_pakg_selction set as their
                // background.
                container0.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_advantage3.setBackground(this.getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_premium3.setBackground(this.getActivity().getDrawable(R.drawable.payment_pakg_selction));

                // The selected card's four labels turn white against the tint. The other cards'
                // labels are set back to bm_black, which undoes any earlier selection.
                UiUtils.setThreeMonthsColor(this, R.color.white, classic3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.white, classic3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.white, classic3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.white, classic3_name);

                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_name);

                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_name);
                // Only the selected card's header image is shown. INVISIBLE keeps the other
                // headers' layout space.
                classic_header.setVisibility(View.VISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.INVISIBLE);
                // The subscribe click sends these three fields. They hold 0, 0 and "" if the
                // package loop never saw PKGID 1.
                pkg_price_pass = pkg_classic_price;
                pkg_id_pass = pkg_classic_id;
                pkg_name_show = pkg_classic_name;

                // Both highlight images take the card's accent colour through SRC_ATOP: pay_yellow
                // here, mat_classic_adv_hl and mat_classic_pre_hl for the other two cards.
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
                pkg_name.setText(getResources().getString(R.string.classic));
                // The selected card's offer price is bold; the other two are set back to normal.
                classic3_offer_price.setTypeface(null, Typeface.BOLD);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                premium3_offer_price.setTypeface(null, Typeface.NORMAL);
                // Rebuilds the list for card 1, using the classic icon keys captured in
                // onViewCreated.
                setpackagebenifits(1, packagebenifitsimgcl);
                break;
            case R.id.classic_advantage3_cont:
            case R.id.classic_advantage3:
            case R.id.checked_grid2:
                // Advantage card: the same steps as the classic branch, with the literal 4 for
                // tracking and the pkg_advantage fields for payment.
                checked_grid2.setChecked(true);
                checked_grid1.setChecked(false);
                checked_grid3.setChecked(false);
                pkg_id_pass = 4;

                if (reg_track_flag == 1) {
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                }

                // Only the advantage card's first-state shape is tinted. The classic and premium
                // cards get payment_pakg_selction as their background.
                container1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(this.getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_premium3.setBackground(this.getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_name);

                UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_name);

                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_name);
                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.VISIBLE);
                premium_header.setVisibility(View.INVISIBLE);
                // This is the only branch that shows recomment_img; the other two hide it.
                recomment_img.setVisibility(View.VISIBLE);
                pkg_name.setText(getResources().getString(R.string.classic3));
                pkg_price_pass = pkg_advantage_price;
                pkg_id_pass = pkg_advantage_id;
                // pkg_advantage_price and pkg_advantage_id come from the PKGID 4 entry, or stay 0
                // if the list had none.
                pkg_name_show = pkg_advantage_name;
                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.BOLD);
                premium3_offer_price.setTypeface(null, Typeface.NORMAL);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl), PorterDuff.Mode.SRC_ATOP);
                // Card number 2 reads CLASSIC_ADVANTAGE_3_BENIFITS with the advantage icon keys.
                setpackagebenifits(2, packagebenifitsimgca);
                break;
            case R.id.classic_premium3_cont:
            case R.id.classic_premium3:
            case R.id.checked_grid3:
                // Premium card: the same steps, with the literal 13 for tracking and the
                // pkg_premium fields for payment.
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(false);
                checked_grid3.setChecked(true);
                recomment_img.setVisibility(View.GONE);
                pkg_id_pass = 13;

                if (reg_track_flag == 1) {
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                }
                // Tints the premium card and sets payment_pakg_selction on the other two.
                container2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(this.getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_advantage3.setBackground(this.getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_name);

                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_name);

                UiUtils.setThreeMonthsColor(this, R.color.white, premium3_actual_price);
                UiUtils.setThreeMonthsColor(this, R.color.white, premium3_offer_price);
                UiUtils.setThreeMonthsColor(this, R.color.white, premium3_price_day);
                UiUtils.setThreeMonthsColor(this, R.color.white, premium3_name);
                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.VISIBLE);
                pkg_price_pass = pkg_premium_price;
                pkg_id_pass = pkg_premium_id;
                pkg_name_show = pkg_premium_name;
                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                premium3_offer_price.setTypeface(null, Typeface.BOLD);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl), PorterDuff.Mode.SRC_ATOP);
                pkg_name.setText(getResources().getString(R.string.classic_premium));
                // Card number 3 reads CLASSIC_PREMIUM_3_BENIFITS with the premium icon keys.
                setpackagebenifits(3, packagebenifitsimgcp);
                break;

            // Credit card payment. Both net-banking flags end false before
            // PaymentSettings.packageId and priceVal go to subscribeMemberShip with 3 as the last
            // argument. Nothing happens while Config reports no network.
            case R.id.credit_card_option:
                if (Config.getInstance().isNetworkAvailable()) {
                    // PaymentSettings.countryCode must not be null, since equalsIgnoreCase is
                    // called on it.
                    if (PaymentSettings.countryCode.equalsIgnoreCase("IN")) {
                        PaymentSettings.netBankingDomestic = false;
                        PaymentSettings.netBankingInternational = false;
                    } else {
                        PaymentSettings.netBankingDomestic = false;
                        PaymentSettings.netBankingInternational = false;
                    }
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(PaymentSettings.packageId, Integer.toString(priceVal), 3);
                }
                break;

            // Both helpline labels first finish any open LiveChatActivity, then open the dialer
            // with the number filled in. ACTION_DIAL only shows the number; it does not place the
            // call and needs no call permission. Failures are logged, not thrown.
            case R.id.membership_toll_number_reg:
            case R.id.membership_toll_number: {
                try {
                    // LiveChatActivity.current is copied into a local, so the null check and
                    // finish act on the same instance.
                    LiveChatActivity activeChat = LiveChatActivity.current;
                    if (activeChat != null) {
                        try {
                            // A failure to finish the chat is logged and does not stop the dialer
                            // from opening.
                            activeChat.finish();
                        } catch (Exception e) {
                            exe_track.TrackLog(e);
                        }
                    }
                    Intent calling = new Intent(Intent.ACTION_DIAL);
                    // The number dialled is PaymentSettings.helplineNumber, not the label's
                    // tollfree_number text. For example, a helplineNumber of "12345" gives the URI
                    // "tel:12345".
                    calling.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(calling);
                } catch (Exception e) {
                    // This also catches the exception thrown when no app can handle ACTION_DIAL.
                    exe_track.TrackLog(e);
                }
            }
            break;

            // Net banking: an "IN" country sets only the domestic flag, and any other country only
            // the international one. The payment then starts with the same arguments as the credit
            // card option.
            case R.id.netbankingoption:
                if (Config.getInstance().isNetworkAvailable()) {
                    if (PaymentSettings.countryCode.equalsIgnoreCase("IN")) {
                        PaymentSettings.netBankingDomestic = true;
                        PaymentSettings.netBankingInternational = false;
                    } else {
                        PaymentSettings.netBankingDomestic = false;
                        PaymentSettings.netBankingInternational = true;
                    }
                    ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(PaymentSettings.packageId, Integer.toString(priceVal), 3);
                }
                break;
            // Pay now. The event label depends on pkg_id_pass, where 1, 4 and 13 are the PKGIDs
            // captured for the three cards. Any other id sends no package event but still
            // subscribes.
            case R.id.subscribe:
                switch (this.pkg_id_pass) {
                    case 1:
                        AnalyticsManager.sendEvent("MembershipPackage", "Classic", "pack3-PayNow");
                        break;
                    case 4:
                        AnalyticsManager.sendEvent("MembershipPackage", "Classic", "adv3-PayNow");
                        break;
                    case 13:
                        AnalyticsManager.sendEvent("MembershipPackage", "Classic", "pre3-PayNow");
                        break;
                }

                ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, Integer.toString(pkg_price_pass), 3);
                // GAVariables holds static event fields shared across the app. Category and label
                // are set here; EVENT_ACTION keeps whatever value it last had.
                GAVariables.EVENT_CATEGORY = "Subscribe Button";
                GAVariables.EVENT_LABEL = "Click";
                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL + " " + pkg_name_show);
                // The onboarding event is sent only when the screen was opened from registration.
                if (ChooseUpgradePackages.regsource) {
                    AnalyticsManager.sendEvent("PaymentPackage", pkg_name_show, "ParentProfOnboardPayment-Subscribe");
                }
                break;
            // Both chat labels open the chat screen tagged "ThreeMonths", then clear the app-wide
            // gamoogaSendMsg flag.
            case R.id.tv_chatnow:
            case R.id.tv_chatnow_reg:
                Constants.openGamoogaChat(getActivity(), "1", null, "ThreeMonths");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            // Clicks on any other view are ignored.
            default:
                //do nothing
                break;
        }
    }

    /**
     * Copies the promo bundle out of the arguments. It stays null when there are none.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            promoBundle = getArguments().getBundle("PROMOBUNDLE");
    }

    /**
     * Inflates the layout without attaching it to container, reads the tracking flag, binds the
     * view fields and registers listeners for the cards, radio buttons, subscribe and payment
     * options. Helpline and chat listeners are set later, in onViewCreated. Package data is
     * applied in onViewCreated as well, so only view wiring and starting styles happen here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_choose_three_months, container, false);
        // The cast to int needs the stored value and the default 0 to be Integers; any other
        // stored type throws ClassCastException.
        reg_track_flag = (int) new PreferenceHelper("RememberPassword").getValueOrDefault("REGISTERTRACKFLAG", 0);
        calssic_benifits_details = (LinearLayout) rootView.findViewById(R.id.calssic_benifits_details);
        subscribe = (LinearLayout) rootView.findViewById(R.id.subscribe);
        classic_3 = (LinearLayout) rootView.findViewById(R.id.classic_3);
        pkg_sel_benifits = (LinearLayout) rootView.findViewById(R.id.pkg_sel_benifits);
        pkg_sel_divider = (LinearLayout) rootView.findViewById(R.id.pkg_sel_divider);

        pay_new_layout = rootView.findViewById(R.id.pay_new_layout);
        package_benefit = rootView.findViewById(R.id.package_benefit);
        pkg_sel_option = rootView.findViewById(R.id.pkg_sel_option);
        classic_advantage3 = (LinearLayout) rootView.findViewById(R.id.classic_advantage3);
        classic_premium3 = (LinearLayout) rootView.findViewById(R.id.classic_premium3);

        //For the Registration assistance case Package Benifits Details ====>>>>>
        reg_assist = (LinearLayout) rootView.findViewById(R.id.reg_assist);

        // This container mirrors calssic_benifits_details with one empty ImageView per benefit.
        classic_packages_benifits_drawable = (LinearLayout) rootView.findViewById(R.id.classic_packages_benifits_drawable);
        checked_grid1 = (RadioButton) rootView.findViewById(R.id.checked_grid1);
        checked_grid2 = (RadioButton) rootView.findViewById(R.id.checked_grid2);
        checked_grid3 = (RadioButton) rootView.findViewById(R.id.checked_grid3);
        classic_header = (ImageView) rootView.findViewById(R.id.classic_header);
        advantage_header = (ImageView) rootView.findViewById(R.id.advantage_header);
        premium_header = (ImageView) rootView.findViewById(R.id.premium_header);
        package_benefit_scroll = (ScrollView) rootView.findViewById(R.id.package_benefit_scroll);
        //For the Promotional Offers and Images ====>>>>>
        new_offer_lay = (LinearLayout) rootView.findViewById(R.id.new_offer_lay);
        new_context_lay = (LinearLayout) rootView.findViewById(R.id.new_context_lay);
        new_offer_lay_txt = (TextView) rootView.findViewById(R.id.new_offer_lay_txt);
        new_context_txt = (TextView) rootView.findViewById(R.id.new_context_txt);
        layout_divider_bg = rootView.findViewById(R.id.layout_divider_bg);

        //for the Registration Payment call and Chat layouts ==>>>
        membership_toll_number_reg = (TextView) rootView.findViewById(R.id.membership_toll_number_reg);
        tv_chatnow_reg = (TextView) rootView.findViewById(R.id.tv_chatnow_reg);

        //for the package prices
        classic3_actual_price = (TextView) rootView.findViewById(R.id.classic3_actual_price);
        classic3_offer_price = (TextView) rootView.findViewById(R.id.classic3_offer_price);
        classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
        classic3_name = (TextView) rootView.findViewById(R.id.classic3_name);
        pkg_name = (TextView) rootView.findViewById(R.id.pkg_name);
        highlightleft = rootView.findViewById(R.id.highlightleft);
        highlightright = rootView.findViewById(R.id.highlightright);
        recomment_img = rootView.findViewById(R.id.recomment_img);

        advantage3_actual_price = (TextView) rootView.findViewById(R.id.advantage3_actual_price);
        advantage3_offer_price = (TextView) rootView.findViewById(R.id.advantage3_offer_price);
        advantage3_price_day = (TextView) rootView.findViewById(R.id.advantage3_price_day);
        advantage3_name = (TextView) rootView.findViewById(R.id.advantage3_name);

        premium3_actual_price = (TextView) rootView.findViewById(R.id.premium3_actual_price);
        premium3_offer_price = (TextView) rootView.findViewById(R.id.premium3_offer_price);
        premium3_price_day = (TextView) rootView.findViewById(R.id.premium3_price_day);
        premium3_name = (TextView) rootView.findViewById(R.id.premium3_name);

        // Card, radio and subscribe clicks all go to onClick.
        subscribe.setOnClickListener(this);
        checked_grid1.setOnClickListener(this);
        checked_grid2.setOnClickListener(this);
        checked_grid3.setOnClickListener(this);
        classic_3.setOnClickListener(this);
        classic_advantage3.setOnClickListener(this);
        classic_premium3.setOnClickListener(this);
        // Starting state: yellow highlights and the classic_3months title. onViewCreated replaces
        // the title when the package list has a PKGID 1 entry.
        highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
        highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
        pkg_name.setText(getResources().getString(R.string.classic_3months));

        // Transparent button drawables hide the radio circles. The selection is shown by the card
        // tint, headers and highlights instead.
        checked_grid1.setButtonDrawable(android.R.color.transparent);
        checked_grid2.setButtonDrawable(android.R.color.transparent);
        checked_grid3.setButtonDrawable(android.R.color.transparent);

        CardOption = (RelativeLayout) rootView.findViewById(R.id.CardOption);
        payment_promo_layout = (RelativeLayout) rootView.findViewById(R.id.payment_promo_layout);
        linear_contact = (LinearLayout) rootView.findViewById(R.id.linear_contact);
        regPayment_details = (LinearLayout) rootView.findViewById(R.id.regPayment_details);
        credit_card_option = (TextView) rootView.findViewById(R.id.credit_card_option);
        netbankingoption = (TextView) rootView.findViewById(R.id.netbankingoption);
        permonth_cost = (TextView) rootView.findViewById(R.id.permonth_cost);
        // The two payment options share onClick with the cards.
        credit_card_option.setOnClickListener(this);
        netbankingoption.setOnClickListener(this);

        crown = (ImageView) rootView.findViewById(R.id.crown);
        // Found as CircleImageView but kept as an ImageView, since later code uses only ImageView
        // methods.
        mem_image = (CircleImageView) rootView.findViewById(R.id.mem_image);
        paymt_pack_off = (CardView) rootView.findViewById(R.id.paymt_pack_off);
        Reg_card = (CardView) rootView.findViewById(R.id.Reg_card);

        tv_chatnow = rootView.findViewById(R.id.tv_chatnow);
        paycta_name = rootView.findViewById(R.id.paycta_name);

        package_actual_price = rootView.findViewById(R.id.package_actual_price);
        membership_paymentpromo = rootView.findViewById(R.id.membership_paymentpromo);
        monthdetails = rootView.findViewById(R.id.monthdetails);
        membership_toll_number = (TextView) rootView.findViewById(R.id.membership_toll_number);

        paymt_offr_prmo_txt = (TextView) rootView.findViewById(R.id.paymt_offr_prmo_txt);
        paymt_offr_heading_txt = (TextView) rootView.findViewById(R.id.paymt_offr_heading_txt);

        regpromo_banner = (FrameLayout) rootView.findViewById(R.id.regpromo_banner);
        reg_promotext = (TextView) rootView.findViewById(R.id.reg_promotext);
        // Runs each time the view is created, before the view is returned.
        Constants.openGamooga(getActivity(), "0", null);

        return rootView;
    }

    /**
     * Drops the host reference stored in onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Runs after onCreateView, so every view field is bound. In order, it sets up the helpline and
     * chat labels, the CTA text, one promotion section, the package cards, the regsource pass, the
     * preselected card and finally the regsource layout. Later steps overwrite values set by
     * earlier ones, so keep this order when changing it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tv_chatnow.setOnClickListener(this);
        membership_toll_number.setOnClickListener(this);
        // The label shows tollfree_number, while a click dials PaymentSettings.helplineNumber.
        membership_toll_number.setText(ChooseUpgradePackages.tollfree_number);

        // On an English device locale the CTA text comes from the PAYCTA preference, defaulting to
        // "PAY NOW". Other locales use the translated PAY_NOW resource.
        if (Constants.getcurrentlocaleofdevice(1).equals("en")) {
            PreferenceHelper ph = PreferenceHelper.createNamed("RememberPassword");
            String cta_value = (String) ph.getValueOrDefault("PAYCTA", "PAY NOW");
            paycta_name.setText(cta_value);
        } else
            paycta_name.setText(getResources().getString(R.string.PAY_NOW));

        // The registration copies of the chat and helpline labels get the same handlers and
        // number.
        tv_chatnow_reg.setOnClickListener(this);
        membership_toll_number_reg.setOnClickListener(this);
        membership_toll_number_reg.setText(ChooseUpgradePackages.tollfree_number);

        final TextView payment_note = (TextView)rootView.findViewById(R.id.payment_note);
        // payment_note and the divider appear for every member type except "F", with case ignored.
        // The promotion branches below may hide the note again.
        if (!UiUtils.isMemberTypeIgnoreCase("F")) {
            payment_note.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);
        }

        // Registration flow: a screen view and custom dimensions 3 and 4 are sent. The banner
        // starts with reg_promo_other, which becomes reg_promo_daughter when bywhom is 9 or
        // reg_promo_son when it is 8. The regsource block at the end of this method sets the
        // banner GONE again.
        if (ChooseUpgradePackages.regsource) {
            AnalyticsManager.sendScreenViewFA(getActivity(), "ParentProfOnboardPayment");
            AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
            AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
            regpromo_banner.setVisibility(View.VISIBLE);
            reg_promotext.setText(getResources().getString(R.string.reg_promo_other));

            if (ChooseUpgradePackages.bywhom == 9) {
                regpromo_banner.setVisibility(View.VISIBLE);
                reg_promotext.setText(getResources().getString(R.string.reg_promo_daughter));
            } else if (ChooseUpgradePackages.bywhom == 8) {
                regpromo_banner.setVisibility(View.VISIBLE);
                reg_promotext.setText(getResources().getString(R.string.reg_promo_son));
            }
        }
        // At most one promotion section is applied, checked in this order: IntermediateCall 2,
        // IntermediateCall 1, a non-empty MEMPACKAGEOFFER, then PAYMENTPROMOCONTENT for member
        // type "F". A null promoBundle or a missing IntermediateCall skips to the AppState checks.
        if ((promoBundle != null) && (promoBundle.getInt("IntermediateCall", 0) == 2)) {
            mem_image.setVisibility(View.VISIBLE);
            payment_note.setVisibility(View.GONE);
            crown.setVisibility(View.GONE);
            paymt_pack_off.setVisibility(View.VISIBLE);

            // MESSAGE and PHOTOURL may be null. setText(null) shows empty text.
            String promo_message = promoBundle.getString("MESSAGE");
            String photourl = promoBundle.getString("PHOTOURL");

            Constants.loadGlideImage(getActivity(), photourl, mem_image, -1, -1, 1);
            paymt_offr_prmo_txt.setText(promo_message);
            paymt_offr_heading_txt.setVisibility(View.GONE);
            // This variant uses a fixed background colour. setOnClickListener(null) leaves the
            // pack-off card with no click handler.
            payment_promo_layout.setBackgroundColor(Color.parseColor("#ebf6ff"));
            paymt_offr_prmo_txt.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_black));
            paymt_pack_off.setOnClickListener(null);
        } else if ((promoBundle != null) && (promoBundle.getInt("IntermediateCall", 0) == 1)) {

            // IntermediateCall 1 shows the contact layout instead of the offer layout, and picks a
            // member image and a sentence.
            mem_image.setVisibility(View.VISIBLE);
            payment_note.setVisibility(View.GONE);
            layout_divider_bg.setVisibility(View.VISIBLE);
            new_offer_lay.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.VISIBLE);

            Bitmap bitmap = null;

            // "imagebitmap" may hold either encoded image bytes, which are decoded, or a Bitmap
            // parcelable. Any exception is swallowed and leaves bitmap null, so the URL or avatar
            // path below is used.
            try {
                if (promoBundle.getByteArray("imagebitmap") != null) {
                    byte[] byteArray = promoBundle.getByteArray("imagebitmap");
                    if (byteArray != null) {
                        // decodeByteArray returns null for bytes it cannot decode, which also
                        // falls through to the URL path.
                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                } else if (promoBundle.getParcelable("imagebitmap") != null) {
                    bitmap = promoBundle.getParcelable("imagebitmap");
                }
            } catch (Exception e) {

            }

            // Any of these three strings may be null; each use below handles that case.
            String img_url = promoBundle.getString("fromsrchURL");
            String MemberName = promoBundle.getString("Member_Name");
            String promoContent = promoBundle.getString("promoContent");

            // A bitmap wins. It is shown as is when paypromoblur is off or getPhotoBlurFlag()
            // returns 2, and blurred otherwise. Without a bitmap, an empty fromsrchURL selects an
            // avatar drawable, and a null or non-empty URL goes to the image loader.
            if (bitmap != null) {
                if (!AppState.getInstance().paypromoblur) {
                    mem_image.setImageBitmap(bitmap);
                } else if (AppState.getInstance().paypromoblur) {
                    if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                        mem_image.setImageBitmap(bitmap);
                    } else {
                        // viewUtil.blur takes the source bitmap, 23.0F and the target view, and
                        // returns the bitmap that is shown.
                        Bitmap blur = viewUtil.blur(bitmap, 23.0F, mem_image);
                        mem_image.setImageBitmap(blur);
                    }
                }
            } else if (img_url != null && img_url.isEmpty()) {
                // A member of gender "M" gets the add_photo_f avatar; any other gender gets
                // add_photo_m.
                if (UiUtils.isMemberGenderIgnoreCase("M")) {
                    mem_image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.add_photo_f_75x75_avatar));
                } else {
                    mem_image.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.add_photo_m_75x75_avatar));
                }
            } else {
                // A null img_url also reaches the loader here, because the branch above needs a
                // non-null empty string.
                Constants.loadGlideImage(getActivity(), img_url, mem_image, -1, -1, 1);
            }

            // Names longer than 10 characters are replaced by a pronoun: "her" when the member is
            // "M", otherwise "him". Next come promoContent, then contact_directly when the name is
            // null, then the name itself. Example: a 12-character name for an "M" member gives
            // "Contact her through Phone/Message/Chat by upgrading!". A 5-character name with no
            // promoContent is put into the sentence as is.
            if (MemberName != null && MemberName.length() > 10) {
                String prnoun = UiUtils.isMemberGenderIgnoreCase("M") ? "her" : "him";
                new_context_txt.setText("Contact " + prnoun + " through Phone/Message/Chat by upgrading!");
            } else if (promoContent != null) {
                new_context_txt.setText(promoContent);
            } else if (MemberName == null) {
                new_context_txt.setText(getResources().getString(R.string.contact_directly));
            } else {
                new_context_txt.setText("Contact " + MemberName + " through Phone/Message/Chat by upgrading!");
            }
        } else if ((AppState.getInstance().MEMPACKAGEOFFER != null) && (!AppState.getInstance().MEMPACKAGEOFFER.equals(""))) {
            payment_note.setVisibility(View.GONE);
            paymt_pack_off.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.GONE);
            new_offer_lay.setVisibility(View.VISIBLE);
            new_offer_lay_txt.setText(Constants.fromAppHtml(AppState.getInstance().MEMPACKAGEOFFER));
            new_offer_lay_txt.setTypeface(null, Typeface.BOLD);

        } else if ((AppState.getInstance().PAYMENTPROMOCONTENT != null) && !AppState.getInstance().PAYMENTPROMOCONTENT.equals("") && UiUtils.isMemberType("F")) {
            linear_contact.setVisibility(View.GONE);
            membership_paymentpromo.setText(AppState.getInstance().PAYMENTPROMOCONTENT);
            if ((AppState.getInstance().MEMPAYMENTBGCOLOR != null) && (!AppState.getInstance().MEMPAYMENTBGCOLOR.isEmpty()) && (AppState.getInstance().MEMPAYMENTTEXTCOLOR != null) && (!AppState.getInstance().MEMPAYMENTTEXTCOLOR.isEmpty())) {
                linear_contact.setBackgroundColor(Color.parseColor(AppState.getInstance().MEMPAYMENTBGCOLOR));
                membership_paymentpromo.setTextColor(Color.parseColor(AppState.getInstance().MEMPAYMENTTEXTCOLOR));
            }
        }

        // Cards are filled only outside the registration flow. Each PKGID 1, 4 or 13 entry saves
        // its benefits to preferences, sets its card's prices and name, and records its id, price
        // and icon keys; other PKGIDs are skipped. If a PKGID appears twice, the later entry wins.
        ArrayList<PaymentPackagesResponse.PackageEntry> packageEntryArrayList = ChooseUpgradePackages.upgrade_pkg;
        if ((packageEntryArrayList != null) && (packageEntryArrayList.size() > 0) && (!ChooseUpgradePackages.regsource)) {
            for (PaymentPackagesResponse.PackageEntry packageEntry : ChooseUpgradePackages.upgrade_pkg) {
                // PKGID must be an int, or a type that unboxes to one, for this switch.
                switch (packageEntry.PKGID) {
                    case 1:
                        // The price strings are shared scratch values, reset and rebuilt for each
                        // entry; they hold no per-card state.
                        classic_offer_price_per_day_str = "";
                        classic_actual_price_str = "";
                        classic_offer_price_str = "";
                        // Saved so that setpackagebenifits can read the text back when card 1 is
                        // selected.
                        PreferenceHelper.createNamed("RememberPassword").putSecondaryValue("CLASSIC_3_BENIFITS", packageEntry.PKGBENIFIT);
                        classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packageEntry.PKGACTUALRATE;
                        // The offer price is PKGACTUALRATE when PKGDISCOUNTEDRATE is 0, and
                        // PKGRATE otherwise. Example: actual 3000, rate 2700 and a non-zero
                        // discounted rate show 3000 as the actual price and 2700 as the offer.
                        classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE);
                        // Division binds tighter than string concatenation, so the price is
                        // divided by PKGDURATION before the currency is prepended. For example,
                        // 2700 over 90 gives the currency, "30 / " and the day string. PKGDURATION
                        // must be non-zero.
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE) / (packageEntry.PKGDURATION) + " / " + getResources().getString(R.string.day);
                        // The actual price is hidden when there is no discount, and again below
                        // when the actual and offer rates are equal.
                        if (packageEntry.PKGDISCOUNTEDRATE == 0) {
                            classic3_actual_price.setVisibility(View.INVISIBLE);
                        }
                        classic3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                        classic3_offer_price.setText(classic_offer_price_str);
                        if (packageEntry.PKGACTUALRATE == packageEntry.PKGRATE) {
                            classic3_actual_price.setVisibility(View.INVISIBLE);
                        }
                        pkg_classic_id = packageEntry.PKGID;
                        // The price sent on subscribe uses the same fallback as the displayed
                        // offer price.
                        pkg_classic_price = packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE;
                        pkg_classic_name = packageEntry.PKGNAME;
                        // Only the PKGID 1 case sets the title and the selection fields, which
                        // makes card 1 the initial selection until the preselect step below.
                        pkg_name.setText(getResources().getString(R.string.classic));
                        pkg_price_pass = pkg_classic_price;
                        pkg_id_pass = pkg_classic_id;
                        pkg_name_show = pkg_classic_name;
                        // When AppState.CN is "IN" the per-day price stays. Any other or null
                        // country shows a monthly price: the rate divided by PKGDURATION / 30.
                        // Example: 2700 over 90 days gives 2700 / 3 = 900 per month. PKGDURATION
                        // must be at least 30 here, or the divisor is zero.
                        if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                            classic3_price_day.setText(classic_offer_price_per_day_str);
                        } else {
                            classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE) / (packageEntry.PKGDURATION / 30) + " / month";
                            classic3_price_day.setText(classic_offer_price_per_day_str);
                        }
                        // Card 1 replaces " Membership" in the name with the package_pay string;
                        // cards 4 and 13 drop it.
                        classic3_name.setText(Constants.fromAppHtml(packageEntry.PKGNAME.replace(" Membership", " " + getResources().getString(R.string.package_pay))));
                        // Icon keys kept for displaypackagebenifits when this card is selected.
                        packagebenifitsimgcl = packageEntry.PKGBENIFITIMG;
                        break;
                    // PKGID 4 follows the same steps, filling the advantage3 views and
                    // pkg_advantage fields but not the selection fields.
                    case 4:
                        classic_offer_price_per_day_str = "";
                        classic_actual_price_str = "";
                        classic_offer_price_str = "";
                        PreferenceHelper.createNamed("RememberPassword").putSecondaryValue("CLASSIC_ADVANTAGE_3_BENIFITS", packageEntry.PKGBENIFIT);
                        classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packageEntry.PKGACTUALRATE;
                        classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE);
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE) / (packageEntry.PKGDURATION) + " / " + getResources().getString(R.string.day);
                        if (packageEntry.PKGDISCOUNTEDRATE == 0) {
                            advantage3_actual_price.setVisibility(View.INVISIBLE);
                        }
                        advantage3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                        advantage3_offer_price.setText(classic_offer_price_str);
                        if (packageEntry.PKGACTUALRATE == packageEntry.PKGRATE) {
                            advantage3_actual_price.setVisibility(View.INVISIBLE);
                        }
                        pkg_advantage_id = packageEntry.PKGID;
                        pkg_advantage_price = packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE;
                        pkg_advantage_name = packageEntry.PKGNAME;
                        if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                            advantage3_price_day.setText(classic_offer_price_per_day_str);
                        } else {
                            classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE) / (packageEntry.PKGDURATION / 30) + " / month";
                            advantage3_price_day.setText(classic_offer_price_per_day_str);
                        }
                        // Removes " Membership" from the name and renders the rest as HTML.
                        advantage3_name.setText(Constants.fromAppHtml(packageEntry.PKGNAME.replace(" Membership", "")));
                        packagebenifitsimgca = packageEntry.PKGBENIFITIMG;
                        break;
                    // PKGID 13 follows the same steps with the premium3 views and pkg_premium
                    // fields.
                    case 13:
                        classic_offer_price_per_day_str = "";
                        classic_actual_price_str = "";
                        classic_offer_price_str = "";
                        PreferenceHelper.createNamed("RememberPassword").putSecondaryValue("CLASSIC_PREMIUM_3_BENIFITS", packageEntry.PKGBENIFIT);
                        classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packageEntry.PKGACTUALRATE;
                        classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE);
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE) / (packageEntry.PKGDURATION) + " / " + getResources().getString(R.string.day);
                        if (packageEntry.PKGDISCOUNTEDRATE == 0) {
                            premium3_actual_price.setVisibility(View.INVISIBLE);
                        }
                        premium3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                        premium3_offer_price.setText(classic_offer_price_str);
                        if (packageEntry.PKGACTUALRATE == packageEntry.PKGRATE) {
                            premium3_actual_price.setVisibility(View.INVISIBLE);
                        }
                        pkg_premium_id = packageEntry.PKGID;
                        pkg_premium_price = packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE;
                        pkg_premium_name = packageEntry.PKGNAME;
                        if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                            premium3_price_day.setText(classic_offer_price_per_day_str);
                        } else {
                            classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE) / (packageEntry.PKGDURATION / 30) + " / month";
                            premium3_price_day.setText(classic_offer_price_per_day_str);
                        }
                        premium3_name.setText(Constants.fromAppHtml(packageEntry.PKGNAME.replace(" Membership", "")));
                        packagebenifitsimgcp = packageEntry.PKGBENIFITIMG;
                        break;
                    default:
                        //do nothing
                        break;

                }
            }
            // Publishes the initial selection to PaymentSettings; without a PKGID 1 entry these
            // become 0 and "". The preselect step below changes pkg_id_pass but does not update
            // PaymentSettings.
            PaymentSettings.packageId = pkg_id_pass;
            PaymentSettings.packageName = pkg_name_show;
            // Shows card 1's benefits; the preselect step may rebuild them for another card.
            setpackagebenifits(1, packagebenifitsimgcl);
        }

        // Registration pass. Only the PKGID 1 entry is used: the chooser, its benefits and the
        // divider are hidden, and that single package's price, duration and benefits fill the
        // registration card. With several PKGID 1 entries, the last one wins.
        if ((packageEntryArrayList != null) && (packageEntryArrayList.size() > 0)) {
            if (ChooseUpgradePackages.regsource) {
                for (PaymentPackagesResponse.PackageEntry packageEntry : ChooseUpgradePackages.upgrade_pkg) {
                    if (!(packageEntry.PKGID == 1)) {
                        continue;
                    }
                    // These views are hidden once for each PKGID 1 entry found; with no such entry
                    // they keep their earlier visibility.
                    package_benefit_scroll.setVisibility(View.GONE);
                    pkg_sel_benifits.setVisibility(View.GONE);
                    pkg_sel_divider.setVisibility(View.GONE);
                    pkg_sel_option.setVisibility(View.GONE);

                    if (ChooseUpgradePackages.regsource) {
                        // PaymentSettings.packageId becomes this entry's PKGID, which the credit
                        // card and net banking clicks then send.
                        PaymentSettings.packageId = packageEntry.PKGID;
                    }

                    classic_benifit = packageEntry.PKGBENIFIT;
                    // The duration text is shown later in monthdetails and stays null if no PKGID
                    // 1 entry exists.
                    packageDururation = (packageEntry.PKGDURATION / 30) + " Months Membership";
                    // priceVal is the raw PKGRATE with no fallback. classic_offer_price_str, by
                    // contrast, falls back to PKGACTUALRATE when the discounted rate is 0.
                    priceVal = packageEntry.PKGRATE;
                    priceStr = ChooseUpgradePackages.pkg_currency + packageEntry.PKGRATE;
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packageEntry.PKGACTUALRATE;
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packageEntry.PKGDISCOUNTEDRATE == 0 ? packageEntry.PKGACTUALRATE : packageEntry.PKGRATE);
                }

                // dpval is 32dp in pixels; above 50 pixels the left padding grows from 3 to 15.
                // Example: density 2.0 gives 64.5, which truncates to 64, so the wider padding
                // applies. Density 1.0 gives 32 and the narrow padding.
                int dpval = (int) (32 * getResources().getDisplayMetrics().density + 0.5f);

                // A shorter icon table than the ones in displaypackagebenifits; only indexes 0, 1,
                // 3 and 5 are used below.
                int[] planableimage = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4, R.drawable.img_plan5, R.drawable.img_plan7, R.drawable.img_plan8, R.drawable.img_plan9, R.drawable.img_plan10, R.drawable.astro_match_circle};
                String currentbenifit;
                // The string is only null-checked. An empty string yields one benefit with empty
                // text.
                if (!(classic_benifit == null)) {
                    String[] currentbenifits = classic_benifit.split("~");
                    for (String currentbenifit1 : currentbenifits) {
                        currentbenifit = currentbenifit1;

                        // Benefits marked "@^@" are left out of the registration list entirely.
                        if (!currentbenifit.contains("@^@")) {
                            TextView tv = new TextView(getActivity());
                            tv.setText(Constants.fromAppHtml(currentbenifit));
                            if (dpval <= 50) {
                                tv.setPadding(3, 4, 2, 4);
                                tv.setCompoundDrawablePadding(8);
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                            } else if (dpval > 50) {

                                tv.setPadding(15, 4, 5, 4);

                                tv.setCompoundDrawablePadding(8);
                                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                            }
                            tv.setGravity(Gravity.CENTER_VERTICAL);
                            tv.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_black));
                            // An exception while adding skips that view and continues with the
                            // next benefit.
                            try {
                                if (ChooseUpgradePackages.regsource) {
                                    if (tv.getParent() != null) {
                                        ((ViewGroup) tv.getParent()).removeView(tv);
                                    }
                                    regPayment_details.addView(tv);
                                }
                            } catch (Exception e) {

                            }

                            ImageView jj = new ImageView(getActivity());

                            // Icons are assigned only when there are at least four benefits, by
                            // comparing each benefit's text with the first four: first gets
                            // planableimage[1], second [0], third [5] and fourth [3]. Matching is
                            // by text, so a later benefit equal to one of the first four takes
                            // that position's icon, and a benefit equal to several takes the icon
                            // of the last match.
                            if (currentbenifits.length >= 4) {
                                if (currentbenifit.equals(currentbenifits[0])) {
                                    tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[1], 0, 0, 0);
                                }
                                if (currentbenifit.equals(currentbenifits[1])) {
                                    tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[0], 0, 0, 0);
                                }
                                if (currentbenifit.equals(currentbenifits[2])) {
                                    tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[5], 0, 0, 0);
                                }
                                if (currentbenifit.equals(currentbenifits[3])) {
                                    tv.setCompoundDrawablesWithIntrinsicBounds(planableimage[3], 0, 0, 0);
                                }
                                // jj, an empty ImageView, follows each TextView in
                                // regPayment_details, but only when there are four or more
                                // benefits.
                                try {
                                    if (ChooseUpgradePackages.regsource) {
                                        if (tv.getParent() != null) {
                                            ((ViewGroup) tv.getParent()).removeView(jj);
                                        }
                                        regPayment_details.addView(jj);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                }
            }
        }

        // Preselection outside registration. The card comes from the host's TargetPackage when it
        // is non-empty, otherwise from AppState.PRODUCTID. With no TargetPackage and PRODUCTID 0
        // the method returns here; that skips only the regsource block, which cannot apply in this
        // branch.
        if (!ChooseUpgradePackages.regsource) {
            pkg_name_show = "";
            // Same background casts as in onClick, so the layout must keep these drawable types
            // here too.
            StateListDrawable classic_3_shape = (StateListDrawable) classic_3.getBackground();
            GradientDrawable container0 = (GradientDrawable) ((DrawableContainer.DrawableContainerState) classic_3_shape.getConstantState()).getChildren()[0];

            StateListDrawable classic_adv_shape = (StateListDrawable) classic_advantage3.getBackground();
            GradientDrawable container1 = (GradientDrawable) ((DrawableContainer.DrawableContainerState) classic_adv_shape.getConstantState()).getChildren()[0];

            StateListDrawable classic_pre_shape = (StateListDrawable) classic_premium3.getBackground();
            GradientDrawable container2 = (GradientDrawable) ((DrawableContainer.DrawableContainerState) classic_pre_shape.getConstantState()).getChildren()[0];

            String packageId;
            // getActivity() must be a ChooseUpgradePackages, or these casts throw
            // ClassCastException.
            if ((((ChooseUpgradePackages) getActivity()).TargetPackage == null && AppState.getInstance().PRODUCTID == 0)) {
                return;
            } else if ((((ChooseUpgradePackages) getActivity()).TargetPackage != null && ((ChooseUpgradePackages) getActivity()).TargetPackage.isEmpty()) || ((ChooseUpgradePackages) getActivity()).TargetPackage == null) {
                String ProdId = Integer.toString(AppState.getInstance().PRODUCTID);
                packageId = ProdId;
            } else {
                String GetPackageId = ((ChooseUpgradePackages) getActivity()).TargetPackage;
                packageId = GetPackageId;
            }
            // Matching uses the exact strings "1", "4" and "13". Anything else, such as "7" or "
            // 4", takes the default, which selects card 1 just as "1" does. These cases repeat
            // onClick's styling but never call the tracking API.
            switch (packageId) {
                case "1":
                /* Set Default selected as Classic Package */
                    checked_grid2.setChecked(false);
                    checked_grid1.setChecked(true);
                    checked_grid3.setChecked(false);
                    recomment_img.setVisibility(View.GONE);
                    // Tints the classic card and sets payment_pakg_selction on the other two, as
                    // onClick does; the drawable is loaded through ContextCompat here.
                    container0.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                    classic_advantage3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    classic_premium3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    classic_header.setVisibility(View.VISIBLE);
                    advantage_header.setVisibility(View.INVISIBLE);
                    premium_header.setVisibility(View.INVISIBLE);
                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
                    pkg_name.setText(getResources().getString(R.string.classic));
                    classic3_offer_price.setTypeface(null, Typeface.BOLD);
                    advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                    premium3_offer_price.setTypeface(null, Typeface.NORMAL);

                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_name);
                    // Card 1's benefits are rebuilt even though the package loop already showed
                    // them.
                    setpackagebenifits(1, packagebenifitsimgcl);
                    break;
                // Preselects the advantage card, including the recomment_img badge and the
                // mat_classic_adv_hl highlights.
                case "4":
                    /* Set Default selected as Classic Advantage Package */
                    checked_grid2.setChecked(true);
                    checked_grid1.setChecked(false);
                    checked_grid3.setChecked(false);
                    recomment_img.setVisibility(View.VISIBLE);
                    container1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                    classic_3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    classic_premium3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    classic_header.setVisibility(View.INVISIBLE);
                    advantage_header.setVisibility(View.VISIBLE);
                    premium_header.setVisibility(View.INVISIBLE);
                    pkg_name.setText(getResources().getString(R.string.classic3));
                    pkg_price_pass = pkg_advantage_price;
                    pkg_id_pass = pkg_advantage_id;
                    pkg_name_show = pkg_advantage_name;
                    classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                    advantage3_offer_price.setTypeface(null, Typeface.BOLD);
                    premium3_offer_price.setTypeface(null, Typeface.NORMAL);
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl), PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl), PorterDuff.Mode.SRC_ATOP);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.white, advantage3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_name);
                    // Replaces the card 1 benefits shown by the package loop with card 2's.
                    setpackagebenifits(2, packagebenifitsimgca);
                    break;
                // Preselects the premium card with the mat_classic_pre_hl highlights.
                case "13":
                    /* Set Default selected as Classic Premium Package */
                    checked_grid2.setChecked(false);
                    checked_grid1.setChecked(false);
                    checked_grid3.setChecked(true);
                    recomment_img.setVisibility(View.GONE);
                    container2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                    classic_3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    classic_advantage3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, classic3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.white, premium3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, premium3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, premium3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.white, premium3_name);
                    classic_header.setVisibility(View.INVISIBLE);
                    advantage_header.setVisibility(View.INVISIBLE);
                    premium_header.setVisibility(View.VISIBLE);
                    pkg_price_pass = pkg_premium_price;
                    pkg_id_pass = pkg_premium_id;
                    pkg_name_show = pkg_premium_name;
                    classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                    advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                    premium3_offer_price.setTypeface(null, Typeface.BOLD);
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl), PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl), PorterDuff.Mode.SRC_ATOP);
                    pkg_name.setText(getResources().getString(R.string.classic_premium));
                    // Replaces the card 1 benefits with card 3's.
                    setpackagebenifits(3, packagebenifitsimgcp);
                    break;
                // Unknown ids fall back to card 1 with the same styling as the "1" case.
                default: {
                /* Set Default selected as Classic Package */
                    checked_grid2.setChecked(false);
                    checked_grid1.setChecked(true);
                    checked_grid3.setChecked(false);
                    recomment_img.setVisibility(View.GONE);
                    container0.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                    classic_advantage3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    classic_premium3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.payment_pakg_selction));
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.white, classic3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, advantage3_name);

                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_actual_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_offer_price);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_price_day);
                    UiUtils.setThreeMonthsColor(this, R.color.bm_black, premium3_name);
                    classic_header.setVisibility(View.VISIBLE);
                    advantage_header.setVisibility(View.INVISIBLE);
                    premium_header.setVisibility(View.INVISIBLE);

                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;

                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
                    pkg_name.setText(getResources().getString(R.string.classic));
                    classic3_offer_price.setTypeface(null, Typeface.BOLD);
                    advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                    premium3_offer_price.setTypeface(null, Typeface.NORMAL);
                    setpackagebenifits(1, packagebenifitsimgcl);
                }
            }
        } else {
            // Registration flow: the price string from the PKGID 1 entry, which stays null if no
            // such entry was found.
            package_actual_price.setText(priceStr);
            permonth_cost.setText(Pricepermonth);
        }

        // Final registration layout. Countries other than "IN" get the nri_discover label on the
        // net-banking option. The registration card and payment options are shown and the month
        // text is set. The promotion, chooser and benefit areas are hidden, including the banner
        // shown earlier in this method.
        if (ChooseUpgradePackages.regsource) {
            if (!PaymentSettings.countryCode.equalsIgnoreCase("IN")) {
                netbankingoption.setText(getResources().getString(R.string.nri_discover));
            }
            Reg_card.setVisibility(View.VISIBLE);
            CardOption.setVisibility(View.VISIBLE);
            // packageDururation is null when no PKGID 1 entry was found.
            monthdetails.setText(packageDururation);
            paymt_pack_off.setVisibility(View.GONE);
            regpromo_banner.setVisibility(View.GONE);
            reg_promotext.setVisibility(View.GONE);
            paymt_offr_prmo_txt.setVisibility(View.GONE);
            package_benefit.setVisibility(View.GONE);
            pkg_sel_divider.setVisibility(View.GONE);
            pay_new_layout.setVisibility(View.GONE);
            // reg_assist is shown only in the registration flow, after every other section has
            // been hidden.
            reg_assist.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Callback the host activity must implement; onAttach stores it in mListener and onDetach
     * clears it.
     */
    public interface OnFragmentInteractionListener {
        void recreate(String shortlistId, int flag);
    }
}
