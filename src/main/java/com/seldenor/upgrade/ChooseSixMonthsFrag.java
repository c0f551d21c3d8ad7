/*
 * Shows three six-month membership packages (ids 2, 5 and 14) as selectable cards and fills their
 * prices and benefit rows from the shared list ChooseUpgradePackages.upgrade_pkg. It then hands
 * the chosen package to the host activity for payment. onCreate takes the promo bundle from the
 * arguments, and onCreateView binds the views and draws the classic card as selected.
 * onViewCreated picks one promo banner, writes each package's prices, stores each package's
 * benefit string in preferences, then preselects a card from the activity's TargetPackage or
 * AppState.PRODUCTID. onClick keeps pkg_id_pass, pkg_price_pass and pkg_name_show in step with the
 * highlighted card, and setpackagebenifits reads back the benefit strings stored during
 * onViewCreated before displaypackagebenifits turns one of them into rows.
 */
package com.seldenor.upgrade;

import de.hdodenhof.circleimageview.CircleImageView;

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
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.search.ViewUtil;
import com.gamooga.livechat.client.LiveChatActivity;

import app.model.PaymentPackagesResponse;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;
import java.util.Arrays;

/**
 * The host activity must be a ChooseUpgradePackages: onViewCreated and onClick cast getActivity()
 * to it, read its TargetPackage field, and call its callpaymenttrakapi and subscribeMemberShip
 * methods.
 */
public class ChooseSixMonthsFrag extends Fragment implements View.OnClickListener {
    // argument key for the page position
    private static final String ARG_PARAM = "position";

    /**
     * Read in onCreateView from the RememberPassword preferences key REGISTERTRACKFLAG. When it
     * equals 1, each card selection in onClick also reports the chosen package id through the
     * activity's callpaymenttrakapi.
     */
    private int reg_track_flag;
    private View rootView;
    /**
     * Holds the benefit string most recently loaded by setpackagebenifits, whichever package it
     * belongs to; each call overwrites it.
     */
    private String calssic_benifits = "";
    /**
     * Container of the benefit text rows; displaypackagebenifits clears it and rebuilds it on
     * every call, so it only ever shows one package's list.
     */
    private LinearLayout calssic_benifits_details;
    /**
     * Cards for package ids 2, 5 and 14 in that order. Their backgrounds must be
     * StateListDrawables whose first child is a GradientDrawable, because onCreateView,
     * onViewCreated and onClick cast them that way to set the border and tint.
     */
    private LinearLayout classic_3,classic_advantage3,classic_premium3;
    private LinearLayout subscribe;
    /**
     * Second container that displaypackagebenifits clears and refills alongside the text rows,
     * receiving one ImageView per benefit.
     */
    private LinearLayout classic_packages_benifits_drawable;
    /**
     * Radio buttons of the three cards. Their checked state is set by hand in every selection
     * path, each setting one to true and the other two to false.
     */
    private RadioButton checked_grid1,checked_grid2,checked_grid3;

    /**
     * Offer banner shown when AppState.MEMPACKAGEOFFER is non-empty and neither IntermediateCall
     * case applies.
     */
    private LinearLayout new_offer_lay;
    /**
     * Contact banner shown for IntermediateCall 1; its text comes from the member name or the
     * promoContent in the promo bundle.
     */
    private LinearLayout new_context_lay;
    private TextView new_context_txt;
    private TextView new_offer_lay_txt;

    private RelativeLayout payment_promo_layout;
    private LinearLayout linear_contact;
    private ImageView crown;
    private CircleImageView mem_image;
    /**
     * Card made visible for IntermediateCall 2 and hidden when the package offer banner is shown.
     */
    private CardView paymt_pack_off;
    /**
     * Pay button label: a stored PAYCTA value on English locales, otherwise the PAY_NOW string
     * resource.
     */
    private AppCompatTextView paycta_name;

    /**
     * Header images over each card; the selected card's header is VISIBLE and the others
     * INVISIBLE, which keeps their layout space.
     */
    private ImageView classic_header,advantage_header,premium_header;

    /**
     * Per card: the name, the actual price, the offer price, and a per-day or per-month price
     * line.
     */
    private TextView classic3_name,classic3_actual_price,classic3_offer_price,classic3_price_day,
            advantage3_name,advantage3_actual_price,advantage3_offer_price,advantage3_price_day,
            premium3_name,premium3_actual_price,premium3_offer_price,premium3_price_day;

    /**
     * Title for the selected package, set from a string resource on each selection.
     */
    private TextView pkg_name;
    /**
     * PKGNAME of each card's package; copied into pkg_name_show when that card is chosen.
     */
    private String pkg_classic_name="",pkg_advantage_name="",pkg_premium_name="";
    /**
     * PKGID of each package as found in upgrade_pkg; a package with no entry in the list keeps the
     * int default 0.
     */
    private int pkg_classic_id,pkg_advantage_id,pkg_premium_id;
    /**
     * Payable price per package: PKGACTUALRATE when PKGDISCOUNTEDRATE is 0, otherwise PKGRATE.
     */
    private int pkg_classic_price,pkg_advantage_price,pkg_premium_price;
    /**
     * Id and price of the selected package, sent to subscribeMemberShip on a subscribe click. The
     * package loop sets them to the classic values first, and preselection or card clicks then
     * replace them.
     */
    private int pkg_id_pass,pkg_price_pass;
    /**
     * Scratch strings reused by all three package cases in the loop; after the loop they hold the
     * values of whichever matching package came last.
     */
    private String classic_offer_price_per_day_str,classic_actual_price_str,classic_offer_price_str;
    /**
     * Toll number views of the two layout variants. Both show
     * ChooseUpgradePackages.tollfree_number, and tapping either opens the dialer.
     */
    private TextView membership_toll_number;
    private TextView membership_toll_number_reg;
    /**
     * Promo text shown when PAYMENTPROMOCONTENT is set for a member of type F.
     */
    private TextView membership_paymentpromo;
    /**
     * Side decorations tinted per selection: pay_yellow for the id 2 card, mat_classic_adv_hl for
     * id 5 and mat_classic_pre_hl for id 14.
     */
    private ImageView highlightleft,highlightright;
    private View layout_divider_bg;
    /**
     * Used to blur the member photo in the IntermediateCall 1 banner.
     */
    private final ViewUtil viewUtil = new ViewUtil(this);
    /**
     * Logs exceptions caught around finishing the live chat screen and starting the dialer.
     */
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Chat links of the two layout variants; a tap on either opens the live chat.
     */
    private  TextView paymt_offr_prmo_txt,paymt_offr_heading_txt,tv_chatnow,tv_chatnow_reg;

    /**
     * Promo bundle taken from the arguments, or null when none was stored. Its IntermediateCall
     * value selects the banner branch in onViewCreated.
     */
    private Bundle promoBundle;
    /**
     * Icon-key strings (PKGBENIFITIMG) for each package, paired index by index with the stored
     * benefit text when rows are drawn.
     */
    private String packagebenifitsimgcl= "", packagebenifitsimgca= "",packagebenifitsimgcp= "";
    /**
     * Set to the selected package's PKGNAME by the package loop and by each selection path;
     * onClick clears it first, and the selection cases then refill it.
     */
    private String pkg_name_show = "";


    /**
     * Callback type with a single recreate method taking a source tag and an int value.
     */
    public interface OnFragmentInteractionListener {
        public void recreate(String fromvar, int value);
    }

    public ChooseSixMonthsFrag() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 the page position
     * @param bundle the promo bundle
     * @return A new instance of fragment ChooseSixMonthsFrag.
     */
    public static ChooseSixMonthsFrag newInstance(int param1, Bundle bundle) {
        ChooseSixMonthsFrag fragment = new ChooseSixMonthsFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM, param1);
        // Keeping the promo bundle in the arguments lets it survive the framework re-creating the
        // fragment; onCreate reads it back under the same key.
        args.putBundle("PROMOBUNDLE",bundle);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when setArguments was never called. promoBundle then stays null
        // and both IntermediateCall branches in onViewCreated are skipped.
        if (getArguments() != null) {
            promoBundle = getArguments().getBundle("PROMOBUNDLE");
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_choose_six_months, container, false);

        PreferenceHelper memberPreferencesForDT = new PreferenceHelper("RememberPassword");
        // The stored value is cast to int, so REGISTERTRACKFLAG must hold an integer; 0 is used
        // when the key is absent, which turns off the tracking calls.
        reg_track_flag = (int) memberPreferencesForDT.getValueOrDefault("REGISTERTRACKFLAG",0);

        calssic_benifits_details = (LinearLayout) rootView .findViewById(R.id.calssic_benifits_details);
        subscribe = (LinearLayout) rootView.findViewById(R.id.subscribe);
        classic_3 = (LinearLayout) rootView.findViewById(R.id.classic_3);
        classic_advantage3  =(LinearLayout) rootView.findViewById(R.id.classic_advantage3);
        classic_premium3  =(LinearLayout) rootView.findViewById(R.id.classic_premium3);
        classic_packages_benifits_drawable = (LinearLayout) rootView.findViewById(R.id.classic_packages_benifits_drawable);
        checked_grid1 = (RadioButton) rootView.findViewById(R.id.checked_grid1);
        checked_grid2 = (RadioButton) rootView.findViewById(R.id.checked_grid2);
        checked_grid3 = (RadioButton) rootView.findViewById(R.id.checked_grid3);

        classic_header = (ImageView)  rootView.findViewById(R.id.classic_header);
        advantage_header = (ImageView)  rootView.findViewById(R.id.advantage_header);
        premium_header = (ImageView)  rootView.findViewById(R.id.premium_header);

        classic3_actual_price = (TextView)  rootView.findViewById(R.id.classic3_actual_price);
        classic3_offer_price = (TextView) rootView.findViewById(R.id.classic3_offer_price);
        classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
        classic3_name = (TextView)  rootView.findViewById(R.id.classic3_name);

        pkg_name = (TextView) rootView.findViewById(R.id.pkg_name);
        highlightleft = (ImageView)  rootView.findViewById(R.id.highlightleft);
        highlightright = (ImageView) rootView.findViewById(R.id.highlightright);

        advantage3_actual_price = (TextView)  rootView.findViewById(R.id.advantage3_actual_price);
        advantage3_offer_price = (TextView) rootView.findViewById(R.id.advantage3_offer_price);
        advantage3_price_day = (TextView) rootView.findViewById(R.id.advantage3_price_day);
        advantage3_name  = (TextView)rootView.findViewById(R.id.advantage3_name);

        premium3_actual_price = rootView.findViewById(R.id.premium3_actual_price);
        premium3_offer_price = (TextView) rootView.findViewById(R.id.premium3_offer_price);
        premium3_price_day = (TextView) rootView.findViewById(R.id.premium3_price_day);
        premium3_name = (TextView) rootView.findViewById(R.id.premium3_name);
        paycta_name = rootView.findViewById(R.id.paycta_name);

        new_offer_lay = rootView.findViewById(R.id.new_offer_lay);
        new_context_lay = rootView.findViewById(R.id.new_context_lay);
        new_offer_lay_txt = rootView.findViewById(R.id.new_offer_lay_txt);
        new_context_txt = rootView.findViewById(R.id.new_context_txt);
        layout_divider_bg = rootView.findViewById(R.id.layout_divider_bg);

        membership_toll_number_reg = (TextView) rootView.findViewById(R.id.membership_toll_number_reg);
        tv_chatnow_reg = (TextView) rootView.findViewById(R.id.tv_chatnow_reg);

        // This fragment is the listener for every clickable view it wires; onClick routes each tap
        // by view id.
        subscribe.setOnClickListener(this);
        checked_grid1.setOnClickListener(this);
        checked_grid2.setOnClickListener(this);
        checked_grid3.setOnClickListener(this);
        classic_3.setOnClickListener(this);
        classic_advantage3.setOnClickListener(this);
        classic_premium3.setOnClickListener(this);

        // The first child in each card's state-list background is the GradientDrawable whose
        // stroke and tint mark the selection. These casts throw ClassCastException if the layout's
        // backgrounds change type.
        GradientDrawable drawable1 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable drawable2 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable drawable3 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3.getBackground()).getConstantState()).getChildren()[0];
        // setStroke widths are in pixels. The classic card starts with a 4px pay_blue border and
        // the other two with 1px gray, which matches the classic card being the default selection.
        drawable1.setStroke(4, ContextCompat.getColor(getActivity(),R.color.pay_blue));
        drawable2.setStroke(1, Color.GRAY);
        drawable3.setStroke(1, Color.GRAY);


        // The highlight images start in pay_yellow, the colour every classic selection path uses.
        highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
        highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow), PorterDuff.Mode.SRC_ATOP);
        // Initial title; the package loop replaces it with the classic string once the id 2 entry
        // is read.
        pkg_name.setText(getResources().getString(R.string.classic_3months));

        // The radio circles are hidden, so the choice shows only through card border, tint, header
        // and text colours.
        checked_grid1.setButtonDrawable(android.R.color.transparent);
        checked_grid2.setButtonDrawable(android.R.color.transparent);
        checked_grid3.setButtonDrawable(android.R.color.transparent);

        payment_promo_layout = (RelativeLayout) rootView.findViewById(R.id.payment_promo_layout);
        linear_contact = (LinearLayout) rootView.findViewById(R.id.linear_contact);
        crown = (ImageView) rootView.findViewById(R.id.crown);
        mem_image = (CircleImageView) rootView.findViewById(R.id.mem_image);
        paymt_pack_off = (CardView) rootView.findViewById(R.id.paymt_pack_off);
        tv_chatnow = (TextView) rootView.findViewById(R.id.tv_chatnow);
        membership_paymentpromo = (TextView) rootView.findViewById(R.id.membership_paymentpromo);
        membership_toll_number = (TextView) rootView.findViewById(R.id.membership_toll_number);
        paymt_offr_prmo_txt = (TextView) rootView.findViewById(R.id.paymt_offr_prmo_txt);
        paymt_offr_heading_txt = (TextView) rootView.findViewById(R.id.paymt_offr_heading_txt);
        // Called once per view creation with "0" and null; the chat links later call
        // openGamoogaChat with "1".
        Constants.openGamooga(getActivity(), "0",null);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These listeners are set here rather than with the others in onCreateView, because
        // tv_chatnow and membership_toll_number are looked up near the end of onCreateView.
        tv_chatnow.setOnClickListener(this);
        membership_toll_number.setOnClickListener(this);
        // On an English device locale the label comes from the PAYCTA entry of the
        // RememberPassword map, with "PAY NOW" as the default. Other locales use the translated
        // resource.
        if (Constants.getcurrentlocaleofdevice(1).equals("en")) {
            String paycta = (String) UiUtils.getFromNewMapOther("RememberPassword", "PAYCTA", "PAY NOW");
            paycta_name.setText(paycta);
        } else {
            paycta_name.setText(getResources().getString(R.string.PAY_NOW));
        }
        // Both number views show tollfree_number, but a tap on either dials
        // PaymentSettings.helplineNumber instead.
        membership_toll_number.setText(ChooseUpgradePackages.tollfree_number);
        tv_chatnow_reg.setOnClickListener(this);
        membership_toll_number_reg.setOnClickListener(this);
        membership_toll_number_reg.setText(ChooseUpgradePackages.tollfree_number);
        // bitmap stays null unless the IntermediateCall 1 branch finds an image in the bundle.
        Bitmap bitmap = null;
        byte[] byteArray = null;
        // Only the first true branch runs, in this order: IntermediateCall 2, IntermediateCall 1,
        // a non-empty package offer, then promo text for type F members. When none holds, no
        // banner is changed.
        if (promoBundle != null && promoBundle.getInt("IntermediateCall",0) ==  2) {
            // IntermediateCall 2 shows the member photo from PHOTOURL with the bundle's MESSAGE
            // and hides the crown and heading.
            mem_image.setVisibility(View.VISIBLE);
            crown.setVisibility(View.GONE);
            paymt_pack_off.setVisibility(View.VISIBLE);
            String MESSAGE = promoBundle.getString("MESSAGE");
            String PHOTOURL = promoBundle.getString("PHOTOURL");
            Constants.loadGlideImage(getActivity(),PHOTOURL,mem_image,-1,-1,1);
            paymt_offr_prmo_txt.setText(MESSAGE);
            paymt_offr_heading_txt.setVisibility(View.GONE);
            payment_promo_layout.setBackgroundColor(Color.parseColor("#ebf6ff"));
            paymt_offr_prmo_txt.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_black));
            // The message card's click listener is cleared, so taps on it do nothing.
            paymt_pack_off.setOnClickListener(null);
        } else if (promoBundle != null && promoBundle.getInt("IntermediateCall",0) ==  1) {
            // IntermediateCall 1 shows a member photo with a contact prompt in new_context_lay,
            // and hides the offer layout.
            mem_image.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);

            new_offer_lay.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.VISIBLE);
            // The image may arrive as encoded bytes, decoded with BitmapFactory, or as a
            // parcelable Bitmap; the byte array is tried first. Any exception while reading leaves
            // bitmap null, which falls through to the URL or avatar path.
            try {
                if (promoBundle.getByteArray("imagebitmap") != null) {
                    byteArray =  promoBundle.getByteArray("imagebitmap");
                    if(byteArray!=null)
                        bitmap =  BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                } else if (promoBundle.getParcelable("imagebitmap") != null) {
                    bitmap =  promoBundle.getParcelable("imagebitmap");
                }
            } catch (Exception e) {

            }
            // A bitmap is shown as is unless AppState.paypromoblur is set. Even then it is shown
            // as is when getPhotoBlurFlag() returns 2; any other flag value shows a copy made by
            // viewUtil.blur with 23.0f.
            if ((bitmap!=null)&&(!AppState.getInstance().paypromoblur)) {
                mem_image.setImageBitmap(bitmap);
            } else if ((bitmap!=null)&&(AppState.getInstance().paypromoblur)) {
                if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                    mem_image.setImageBitmap(bitmap);
                } else {
                    Bitmap blurredBitmap = viewUtil.blur(bitmap, 23.0f, mem_image);
                    mem_image.setImageBitmap(blurredBitmap);
                }
            } else {
                // Without a bitmap, an empty fromsrchURL shows a gender-based avatar: an M member
                // gets add_photo_f and others get add_photo_m. A null or non-empty value goes to
                // loadGlideImage.
                String fromsrchURL = promoBundle.getString("fromsrchURL");
                if (fromsrchURL !=null && fromsrchURL.isEmpty()) {
                    if (UiUtils.isMemberGenderIgnoreCase("M")) {
                        mem_image.setImageDrawable(getActivity().getDrawable(R.drawable.add_photo_f_75x75_avatar));

                    } else {
                        mem_image.setImageDrawable(getActivity().getDrawable(R.drawable.add_photo_m_75x75_avatar));
                    }
                } else {
                    Constants.loadGlideImage(getActivity(), fromsrchURL, mem_image, -1, -1,1);
                }
            }
            // Member_Name and promoContent are both optional; the chain below chooses between
            // them.
            String Member_Name = promoBundle.getString("Member_Name");
            String promoContent = promoBundle.getString("promoContent");

            // A name longer than 10 characters is replaced by a pronoun: an 11-character name
            // gives "Contact her ..." for an M member and "Contact him ..." otherwise. A shorter
            // or null name loses to promoContent when it is set. With no promoContent, the name is
            // used, or a nameless sentence when the name is null.
            if(Member_Name!=null && Member_Name.length()>10){
                String genderstr=null;
                if(UiUtils.isMemberGenderIgnoreCase("M")){
                    genderstr="her";
                }else{
                    genderstr="him";
                }
                new_context_txt.setText("Contact "+genderstr+" through Phone/Message/Chat by upgrading!");
            }else if(promoContent !=null){
                new_context_txt.setText(promoContent);
            } else{
                if (Member_Name == null) {
                    new_context_txt.setText("Contact through Phone/Message/Chat by upgrading!");
                } else {
                    new_context_txt.setText("Contact "+Member_Name+" through Phone/Message/Chat by upgrading!");
                }
            }

        }
        else if (AppState.getInstance().MEMPACKAGEOFFER != null && !AppState.getInstance().MEMPACKAGEOFFER .equals("")) {
            // Package offer banner: MEMPACKAGEOFFER is rendered as HTML in bold, and the promo
            // card and contact banner are hidden.
            paymt_pack_off.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.GONE);
            new_offer_lay.setVisibility(View.VISIBLE);
            new_offer_lay_txt.setText(Constants.fromAppHtml(AppState.getInstance().MEMPACKAGEOFFER));
            new_offer_lay_txt.setTypeface(null, Typeface.BOLD);
        } else if (AppState.getInstance().PAYMENTPROMOCONTENT != null && !AppState.getInstance().PAYMENTPROMOCONTENT .equals("") && UiUtils.isMemberType("F")) {
            // Promo branch for type F members: hides linear_contact and sets PAYMENTPROMOCONTENT
            // as the promo text.
            linear_contact.setVisibility(View.GONE);
            membership_paymentpromo.setText(AppState.getInstance().PAYMENTPROMOCONTENT);
            // Custom colours apply only when both strings are non-empty. Each must be a format
            // Color.parseColor accepts, such as #RRGGBB, or parseColor throws
            // IllegalArgumentException.
            if (AppState.getInstance().MEMPAYMENTBGCOLOR != null && !AppState.getInstance().MEMPAYMENTBGCOLOR.isEmpty() && AppState.getInstance().MEMPAYMENTTEXTCOLOR != null && !AppState.getInstance().MEMPAYMENTTEXTCOLOR.isEmpty()) {
                linear_contact.setBackgroundColor(Color.parseColor(AppState.getInstance().MEMPAYMENTBGCOLOR));
                membership_paymentpromo.setTextColor(Color.parseColor(AppState.getInstance().MEMPAYMENTTEXTCOLOR));
            }
        }
        // Walks the shared package list; only entries with PKGID 2, 5 or 14 fill a card, and
        // continue moves on to the next entry. If an id appears twice, the later entry's values
        // win.
        for(PaymentPackagesResponse.PackageEntry value:ChooseUpgradePackages.upgrade_pkg) {
            switch(value.PKGID) {
                case 2:
                    // The classic case resets the scratch strings before use; the other two cases
                    // overwrite them directly.
                    classic_offer_price_per_day_str = "";
                    classic_actual_price_str = "";
                    classic_offer_price_str = "";
                    // Benefit text is stored under a per-package preference key so
                    // setpackagebenifits can read it back on each selection.
                    PreferenceHelper memberPreferencesCL6Benifits = new PreferenceHelper("RememberPassword");
                    memberPreferencesCL6Benifits.putSecondaryValue("CLASSIC_6_BENIFITS", value.PKGBENIFIT);
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency+value.PKGACTUALRATE;
                    // The offer price is PKGACTUALRATE when PKGDISCOUNTEDRATE is 0, otherwise
                    // PKGRATE.
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE);
                    // Division binds tighter than string concatenation, so the rate is divided by
                    // PKGDURATION as a number before the currency prefix is attached. A rate of
                    // 5400 over 180 days gives the prefix, 30, then " / " and the day string.
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE)/value.PKGDURATION+" / "+getResources().getString(R.string.day);

                    // The actual price is hidden when there is no discount, or when PKGACTUALRATE
                    // equals PKGRATE. INVISIBLE keeps its layout space.
                    if (value.PKGDISCOUNTEDRATE == 0) {
                        classic3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    // BufferType.SPANNABLE makes getText() return a Spannable, so spans can be set
                    // on this text afterwards.
                    classic3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                    classic3_offer_price.setText(classic_offer_price_str);
                    if (value.PKGACTUALRATE == value.PKGRATE) {
                        classic3_actual_price.setVisibility(View.INVISIBLE);
                    }

                    pkg_classic_id = value.PKGID;
                    // Same price rule as the offer text; this int is the price a subscribe click
                    // sends for the classic card.
                    pkg_classic_price = value.PKGDISCOUNTEDRATE==0?value.PKGACTUALRATE:value.PKGRATE;
                    pkg_classic_name = value.PKGNAME;

                    // The classic card is the default selection, so its title, price, id and name
                    // become the pass values before any click.
                    pkg_name.setText(getResources().getString(R.string.classic));
                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;
                    // Country IN shows the per-day text. Elsewhere a per-month price replaces it:
                    // 5400 over 180 days is 5400 / (180 / 30) = 900, shown as the prefix, 900 and
                    // " / month".
                    if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        classic3_price_day.setText(classic_offer_price_per_day_str);
                    } else {
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE)/(value.PKGDURATION/30)+" / month";
                        classic3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    StringBuilder promo = new StringBuilder();
                    // " Membership" in PKGNAME is replaced by a space plus the package_pay string,
                    // so "Classic Membership" becomes "Classic " followed by that string. The
                    // other two cards drop the word instead.
                    classic3_name.setText(Constants.fromAppHtml(value.PKGNAME.replace(" Membership",promo.append(" ").append(getResources().getString(R.string.package_pay)).toString())));
                    packagebenifitsimgcl=value.PKGBENIFITIMG;

                    continue;
                case 5:
                    PreferenceHelper memberPreferencesCA6Benifits = new PreferenceHelper("RememberPassword");
                    // Id 5 card: the same price rules as the classic case. It stores its benefits
                    // under its own key and does not change the default selection.
                    memberPreferencesCA6Benifits.putSecondaryValue("CLASSIC_ADVANTAGE_6_BENIFITS", value.PKGBENIFIT);
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency+value.PKGACTUALRATE;
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE);
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE)/value.PKGDURATION+" / "+getResources().getString(R.string.day);

                    // Hidden under the same two conditions as the classic actual price.
                    if (value.PKGDISCOUNTEDRATE == 0) {
                        advantage3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    advantage3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                    advantage3_offer_price.setText(classic_offer_price_str);
                    if (value.PKGACTUALRATE == value.PKGRATE) {
                        advantage3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    pkg_advantage_id = value.PKGID;
                    // Payable price for id 5, sent when the id 5 card is selected.
                    pkg_advantage_price = value.PKGDISCOUNTEDRATE==0?value.PKGACTUALRATE:value.PKGRATE;
                    pkg_advantage_name = value.PKGNAME;
                    // Per-day or per-month text as in the classic case, here passed through
                    // fromAppHtml.
                    if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        advantage3_price_day.setText(Constants.fromAppHtml(classic_offer_price_per_day_str));
                    } else {
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE)/(value.PKGDURATION/30)+" / month";
                        advantage3_price_day.setText(Constants.fromAppHtml(classic_offer_price_per_day_str));
                    }
                    // " Membership" is removed, so "X Membership" shows as "X".
                    advantage3_name.setText(Constants.fromAppHtml(value.PKGNAME.replace(" Membership","")));
                    packagebenifitsimgca=value.PKGBENIFITIMG;

                    continue;
                case 14:
                    PreferenceHelper memberPreferencesPrem6Benifits = new PreferenceHelper("RememberPassword");
                    // Id 14 card: the same rules as the id 5 case, stored under
                    // CLASSIC_PREMIUM_6_BENIFITS.
                    memberPreferencesPrem6Benifits.putSecondaryValue("CLASSIC_PREMIUM_6_BENIFITS", value.PKGBENIFIT);
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency+value.PKGACTUALRATE;
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE);
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE)/value.PKGDURATION+" / "+getResources().getString(R.string.day);

                    if (value.PKGDISCOUNTEDRATE == 0) {
                        premium3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    premium3_actual_price.setText(classic_actual_price_str, TextView.BufferType.SPANNABLE);
                    premium3_offer_price.setText(classic_offer_price_str);
                    if (value.PKGACTUALRATE == value.PKGRATE) {
                        premium3_actual_price.setVisibility(View.INVISIBLE);
                    }
                    // Id, price and name kept for when the id 14 card is selected.
                    pkg_premium_id = value.PKGID;
                    pkg_premium_price = value.PKGDISCOUNTEDRATE==0?value.PKGACTUALRATE:value.PKGRATE;
                    pkg_premium_name = value.PKGNAME;
                    premium3_price_day.setText(Constants.fromAppHtml(classic_offer_price_per_day_str));
                    if (AppState.getInstance().CN != null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        premium3_price_day.setText(Constants.fromAppHtml(classic_offer_price_per_day_str));
                    } else {
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency+(value.PKGDISCOUNTEDRATE == 0 ? value.PKGACTUALRATE : value.PKGRATE)/(value.PKGDURATION/30)+" / month";
                        premium3_price_day.setText(Constants.fromAppHtml(classic_offer_price_per_day_str));
                    }
                    premium3_name.setText(Constants.fromAppHtml(value.PKGNAME.replace(" Membership","")));
                    // Icon keys for the id 14 benefits, passed to setpackagebenifits(14, ...).
                    packagebenifitsimgcp=value.PKGBENIFITIMG;

                    continue;
            }
        }

        // Benefits are drawn once before any preselection. Id 1 matches no case in
        // setpackagebenifits, so its default classic key is read, and this must follow the loop
        // that stores that key.
        setpackagebenifits(1, packagebenifitsimgcl);

        // Preselection runs when the activity holds any TargetPackage, even an empty one, or when
        // AppState.PRODUCTID is non-zero.
        if ((((ChooseUpgradePackages) getActivity()).TargetPackage != null) || (AppState.getInstance().PRODUCTID != 0)) {
            pkg_name_show = "";
            // The first-child drawables are read again because the cases below tint one card and
            // swap the other two backgrounds.
            GradientDrawable drawable1 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
            GradientDrawable drawable2 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3.getBackground()).getConstantState()).getChildren()[0];
            GradientDrawable drawable3 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3.getBackground()).getConstantState()).getChildren()[0];
            // An empty or null TargetPackage falls back to PRODUCTID as text. For example,
            // TargetPackage "" with PRODUCTID 5 gives "5" and selects the id 5 card, while "" with
            // PRODUCTID 0 gives "0", which takes the default branch and selects the classic card.
            String Product_id = (((ChooseUpgradePackages) getActivity()).TargetPackage != null && ((ChooseUpgradePackages) getActivity()).TargetPackage.isEmpty()) || ((ChooseUpgradePackages) getActivity()).TargetPackage == null ? Integer.toString(AppState.getInstance().PRODUCTID) : ((ChooseUpgradePackages) getActivity()).TargetPackage;
            switch(Product_id)
            {
                case "2":
                    checked_grid2.setChecked(false);
                    checked_grid1.setChecked(true);
                    checked_grid3.setChecked(false);

                    // SRC_IN tints the chosen card's shape pay_blue. The other two cards get new
                    // payment_pakg_selction backgrounds from resources, and that drawable must
                    // have the same state-list shape for later casts.
                    drawable1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                    classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                    classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                    // Only the selected card's header is shown.
                    classic_header.setVisibility(View.VISIBLE);
                    advantage_header.setVisibility(View.INVISIBLE);
                    premium_header.setVisibility(View.INVISIBLE);

                    // These pass values are what a subscribe click sends if the user does not
                    // change the selection.
                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow),PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow),PorterDuff.Mode.SRC_ATOP);
                    pkg_name.setText(getResources().getString(R.string.classic));
                    classic3_offer_price.setTypeface(null, Typeface.BOLD);
                    advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                    premium3_offer_price.setTypeface(null, Typeface.NORMAL);

                    // The selected card's texts turn white and the others bm_black;
                    // setSixMonthsColor takes this fragment as its first argument.
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_name);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_name);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_name);

                    // Redraws the classic benefits with the classic icon keys.
                    setpackagebenifits(2,packagebenifitsimgcl);
                    break;
                case "5":
                    checked_grid2.setChecked(true);
                    checked_grid1.setChecked(false);
                    checked_grid3.setChecked(false);

                    drawable2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                    classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                    classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                    classic_header.setVisibility(View.INVISIBLE);
                    advantage_header.setVisibility(View.VISIBLE);
                    premium_header.setVisibility(View.INVISIBLE);

                    // The title for id 5 uses the classic3 string resource.
                    pkg_name.setText(getResources().getString(R.string.classic3));

                    // Selection now targets the id 5 package values read in the loop.
                    pkg_price_pass = pkg_advantage_price;
                    pkg_id_pass = pkg_advantage_id;
                    pkg_name_show = pkg_advantage_name;
                    classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                    advantage3_offer_price.setTypeface(null, Typeface.BOLD);
                    premium3_offer_price.setTypeface(null, Typeface.NORMAL);
                    // The highlights take the id 5 colour instead of pay_yellow.
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl),PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl),PorterDuff.Mode.SRC_ATOP);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_name);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_name);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_name);

                    // Benefits for id 5, read from CLASSIC_ADVANTAGE_6_BENIFITS.
                    setpackagebenifits(5,packagebenifitsimgca);
                    break;
                case "14":
                    checked_grid2.setChecked(false);
                    checked_grid1.setChecked(false);
                    checked_grid3.setChecked(true);

                    // Same border and background pattern, with the id 14 card tinted.
                    drawable3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                    classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                    classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_name);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_name);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_name);

                    classic_header.setVisibility(View.INVISIBLE);
                    advantage_header.setVisibility(View.INVISIBLE);
                    premium_header.setVisibility(View.VISIBLE);

                    // Selection now targets the id 14 package values read in the loop.
                    pkg_price_pass = pkg_premium_price;
                    pkg_id_pass = pkg_premium_id;
                    pkg_name_show = pkg_premium_name;
                    classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                    advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                    premium3_offer_price.setTypeface(null, Typeface.BOLD);
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl),PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl),PorterDuff.Mode.SRC_ATOP);
                    pkg_name.setText(getResources().getString(R.string.classic_premium));

                    // Benefits for id 14, read from CLASSIC_PREMIUM_6_BENIFITS.
                    setpackagebenifits(14,packagebenifitsimgcp);
                    break;
                // Any other id, including "0" or an unknown TargetPackage, selects the classic
                // card exactly as case "2" does.
                default:
                    checked_grid2.setChecked(false);
                    checked_grid1.setChecked(true);
                    checked_grid3.setChecked(false);

                    drawable1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                    classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                    classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                    classic_header.setVisibility(View.VISIBLE);
                    advantage_header.setVisibility(View.INVISIBLE);
                    premium_header.setVisibility(View.INVISIBLE);

                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;
                    highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow),PorterDuff.Mode.SRC_ATOP);
                    highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow),PorterDuff.Mode.SRC_ATOP);
                    pkg_name.setText(getResources().getString(R.string.classic));
                    classic3_offer_price.setTypeface(null, Typeface.BOLD);
                    advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                    premium3_offer_price.setTypeface(null, Typeface.NORMAL);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_name);

                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_name);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_actual_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_offer_price);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_price_day);
                    UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_name);

                    setpackagebenifits(2,packagebenifitsimgcl);
                    break;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // payment_note is looked up from the stored root view. It and the divider are shown for
        // members whose type is not F, compared ignoring case.
        TextView payment_note =  rootView.findViewById(R.id.payment_note);
        if (!UiUtils.isMemberTypeIgnoreCase("F")) {
            payment_note.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);
        }

        if (promoBundle != null) {
            promoBundle.getInt("landOnPage",0);
        }
    }

    @Override
    public void onClick(View view) {
        // Cleared on every click; each of the three selection cases sets it again from the package
        // names.
        pkg_name_show = "";
        // The drawables are read from the current backgrounds on each click, because earlier
        // selections may have replaced them with payment_pakg_selction drawables. Those must also
        // be state lists with a GradientDrawable first child.
        GradientDrawable drawable1 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable drawable2 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3.getBackground()).getConstantState()).getChildren()[0];
        GradientDrawable drawable3 =(GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3.getBackground()).getConstantState()).getChildren()[0];
        switch (view.getId()) {
            // The radio button, the card and the card's _cont view all select the classic package.
            case R.id.checked_grid1:
            case R.id.classic_3:
            case R.id.classic_3_cont:
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(true);
                checked_grid3.setChecked(false);
                // The fixed id 2 is reported when REGISTERTRACKFLAG is 1. pkg_id_pass is then
                // replaced below with pkg_classic_id from the package list.
                pkg_id_pass = 2;
                if(reg_track_flag==1){
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                }
                // Same tinting, colouring and header pattern as the classic preselection in
                // onViewCreated.
                drawable1.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,classic3_name);

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_name);

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_name);

                classic_header.setVisibility(View.VISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.INVISIBLE);

                // These three values are what a later subscribe click sends and logs.
                pkg_price_pass = pkg_classic_price;
                pkg_id_pass = pkg_classic_id;
                pkg_name_show = pkg_classic_name;
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow),PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_yellow),PorterDuff.Mode.SRC_ATOP);
                pkg_name.setText(getResources().getString(R.string.classic));
                classic3_offer_price.setTypeface(null, Typeface.BOLD);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                premium3_offer_price.setTypeface(null, Typeface.NORMAL);

                // Redraws the rows from CLASSIC_6_BENIFITS and the classic icon keys.
                setpackagebenifits(2,packagebenifitsimgcl);
                break;
            // The radio button, the card and its _cont view select the id 5 package.
            case R.id.checked_grid2:
            case R.id.classic_advantage3:
            case R.id.classic_advantage3_cont:
                checked_grid2.setChecked(true);
                checked_grid1.setChecked(false);
                checked_grid3.setChecked(false);
                // The fixed id 5 is reported before pkg_id_pass is replaced with pkg_advantage_id
                // below.
                pkg_id_pass = 5;
                if(reg_track_flag==1){
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                }

                // Tints the id 5 card and resets the other two backgrounds.
                drawable2.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_name);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_name);

                // The id 5 texts turn white; the other six cards' texts are set bm_black in the
                // lines around this block.
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,advantage3_name);

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,premium3_price_day);

                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.VISIBLE);
                premium_header.setVisibility(View.INVISIBLE);


                // The title uses the classic3 string, matching the id 5 preselection.
                pkg_name.setText(getResources().getString(R.string.classic3));
                pkg_price_pass = pkg_advantage_price;
                pkg_id_pass = pkg_advantage_id;
                pkg_name_show = pkg_advantage_name;

                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.BOLD);
                premium3_offer_price.setTypeface(null, Typeface.NORMAL);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl),PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_adv_hl),PorterDuff.Mode.SRC_ATOP);

                // Redraws the rows from CLASSIC_ADVANTAGE_6_BENIFITS and the id 5 icon keys.
                setpackagebenifits(5, packagebenifitsimgca);
                break;
            // The radio button, the card and its _cont view select the id 14 package.
            case R.id.checked_grid3:
            case R.id.classic_premium3:
            case R.id.classic_premium3_cont:
                checked_grid2.setChecked(false);
                checked_grid1.setChecked(false);
                checked_grid3.setChecked(true);
                // The fixed id 14 is reported before pkg_id_pass is replaced with pkg_premium_id
                // below.
                pkg_id_pass = 14;
                if(reg_track_flag==1){
                    ((ChooseUpgradePackages) getActivity()).callpaymenttrakapi(pkg_id_pass);
                }

                // Tints the id 14 card and resets the other two backgrounds.
                drawable3.setColorFilter(ContextCompat.getColor(getActivity(), R.color.pay_blue),PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,classic3_name);

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.bm_black,advantage3_name);

                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_actual_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_offer_price);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_price_day);
                UiUtils.setSixMonthsColor(ChooseSixMonthsFrag.this,R.color.white,premium3_name);

                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.VISIBLE);

                // Selection now targets the id 14 package values.
                pkg_price_pass = pkg_premium_price;
                pkg_id_pass = pkg_premium_id;
                pkg_name_show = pkg_premium_name;
                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                premium3_offer_price.setTypeface(null, Typeface.BOLD);
                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl),PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_classic_pre_hl),PorterDuff.Mode.SRC_ATOP);

                pkg_name.setText(getResources().getString(R.string.classic_premium));
                // Redraws the rows from CLASSIC_PREMIUM_6_BENIFITS and the id 14 icon keys.
                setpackagebenifits(14,packagebenifitsimgcp);
                break;
            case R.id.membership_toll_number:
            case R.id.membership_toll_number_reg:
                // Any current live chat screen is finished before the dialer opens. A failure in
                // finishing it is logged and the dial still proceeds, while a failure in starting
                // the dialer is logged and ends the click.
                try {
                    LiveChatActivity liveChatActivity = LiveChatActivity.current;
                    if (liveChatActivity != null) {
                        try {
                            liveChatActivity.finish();
                        } catch (Exception e) {
                            exe_track.TrackLog(e);
                        }
                    }
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call, so no call permission is needed. The number comes from
                    // PaymentSettings.helplineNumber, not from the text shown in the view.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+ PaymentSettings.helplineNumber));
                    startActivity(intent);
                }catch (Exception e){
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.tv_chatnow:
            case R.id.tv_chatnow_reg:
                // Opens live chat with "1" and the label "ThreeMonths", then clears
                // AppState.gamoogaSendMsg.
                Constants.openGamoogaChat(getActivity(),"1",null,"ThreeMonths");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            case R.id.subscribe:
                // Sends one analytics event for ids 2, 5 and 14 and none for any other value.
                // After that, subscribeMemberShip receives the id, the price as a decimal string
                // (5400 becomes "5400") and 3.
                switch (pkg_id_pass) {
                    case 2:
                        AnalyticsManager.sendEvent("MembershipPackage", "Classic", "pack6-PayNow");
                        break;
                    case 5:
                        AnalyticsManager.sendEvent("MembershipPackage", "Classic", "adv6-PayNow");
                        break;
                    case 14:
                        AnalyticsManager.sendEvent("MembershipPackage", "Classic", "pre6-PayNow");
                        break;
                }

                ((ChooseUpgradePackages) getActivity() ).subscribeMemberShip( pkg_id_pass,Integer.toString(pkg_price_pass),3);
                // EVENT_CATEGORY and EVENT_LABEL are static fields overwritten here, while
                // EVENT_ACTION keeps whatever value it already holds.
                GAVariables.EVENT_CATEGORY = "Subscribe Button";
                GAVariables.EVENT_LABEL = "Click";
                AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,GAVariables.EVENT_ACTION,GAVariables.EVENT_LABEL+" "+pkg_name_show);
                // An extra PaymentPackage event is sent when ChooseUpgradePackages.regsource is
                // set.
                if(ChooseUpgradePackages.regsource){
                    AnalyticsManager.sendEvent("PaymentPackage", pkg_name_show, "ParentProfOnboardPayment-Subscribe");
                }
                break;
            default:
                break;
        }


    }

    /**
     * Loads the benefit string stored for a package id and redraws the rows with the given icon
     * keys. Ids 2, 5 and 14 map to CLASSIC_6_BENIFITS, CLASSIC_ADVANTAGE_6_BENIFITS and
     * CLASSIC_PREMIUM_6_BENIFITS; any other id, such as the 1 used on first draw, reads the
     * classic key. A missing key yields "", which leaves the rows cleared.
     */
    private void setpackagebenifits(int PKGID, String pkgbenifitimg){
        switch(PKGID){
            case 14:
                PreferenceHelper memberPrefSCL= new PreferenceHelper("RememberPassword");
                calssic_benifits=(String)memberPrefSCL.getSecondaryValueOrDefault("CLASSIC_PREMIUM_6_BENIFITS","");
                displaypackagebenifits(calssic_benifits,pkgbenifitimg);
                break;
            case 5:
                PreferenceHelper memberPrefSCA= new PreferenceHelper("RememberPassword");
                calssic_benifits=(String)memberPrefSCA.getSecondaryValueOrDefault("CLASSIC_ADVANTAGE_6_BENIFITS","");
                displaypackagebenifits(calssic_benifits,pkgbenifitimg);
                break;
            case 2:
                PreferenceHelper memberPrefSCP= new PreferenceHelper("RememberPassword");
                calssic_benifits=(String)memberPrefSCP.getSecondaryValueOrDefault("CLASSIC_6_BENIFITS","");
                displaypackagebenifits(calssic_benifits,pkgbenifitimg);
                break;
            default:
                PreferenceHelper memberPreferences= new PreferenceHelper("RememberPassword");
                calssic_benifits=(String)memberPreferences.getSecondaryValueOrDefault("CLASSIC_6_BENIFITS","");
                displaypackagebenifits(calssic_benifits,pkgbenifitimg);
                break;

        }
    }

    /**
     * Redraws the benefit rows from a "~"-separated text list and a matching "~"-separated
     * icon-key list, paired by index. A benefit with no icon key gets the bullet icon. An empty or
     * null benefits string leaves both containers cleared.
     */
    private void displaypackagebenifits(String classic_packages_benifits, String pkgbenifitimg){

        // Both containers are emptied first so that repeated selections never stack rows.
        classic_packages_benifits_drawable.removeAllViews();
        calssic_benifits_details.removeAllViews();

        // Nothing is drawn unless the shared package list is non-empty, even when a benefit string
        // is present.
        if (ChooseUpgradePackages.upgrade_pkg != null && ChooseUpgradePackages.upgrade_pkg.size() > 0) {
            // Icon tables indexed by position: img_plan_hd2 serves plain keys and img_plan_hd3
            // serves keys marked with #. Index 9 in each is iimg_bullet, the fallback icon.
            int img_plan_hd2[] = new int[]{R.drawable.img_plan1,R.drawable.img_plan2,R.drawable.img_plan3,R.drawable.img_plan4,R.drawable.img_plan5,R.drawable.img_plan7,R.drawable.img_plan8,R.drawable.img_plan9,R.drawable.img_plan10,R.drawable.iimg_bullet,R.drawable.astro_match_circle,R.drawable.img_add_match,R.drawable.ic_video};
            int img_plan_hd3[] = new int[]{R.drawable.img_plan1,R.drawable.img_plan2,R.drawable.img_plan3,R.drawable.img_plan4,R.drawable.profile_highlighter_inactive,R.drawable.img_plan7,R.drawable.astro_match_inactive,R.drawable.img_plan9,R.drawable.profile_visibility_inactive,R.drawable.iimg_bullet};
            if (classic_packages_benifits !=null && !classic_packages_benifits .equals("")) {
                // String.split drops trailing empty pieces, so "a~b~" gives two benefits and a key
                // list "phoneicon~" gives one key. pkgbenifitimg must be non-null because it is
                // split here.
                String images_details[] = classic_packages_benifits.split("~");
                String images_details2[] = pkgbenifitimg.split("~");
                // Benefits with no icon key get an empty one, which draws the bullet icon.
                int given = images_details2.length;
                // Example: three benefits with the key list "phoneicon~#chaticon" give the keys
                // phoneicon, #chaticon and "", so the third row falls to the plain-set default.
                // Keys beyond the benefit count are never read.
                images_details2 = Arrays.copyOf(images_details2, Math.max(given, images_details.length));
                Arrays.fill(images_details2, given, images_details2.length, "");
                int i = 0;
                // Each benefit becomes one TextView; its icon is chosen from the key at the same
                // index.
                for (String TWOIteam : images_details) {

                    TextView beenifit_details = new TextView(getActivity());
                    // 32dp is converted to pixels with rounding: density 1.5 gives 48.5, truncated
                    // to 48, which takes the first branch, and density 2.0 gives 64, which takes
                    // the second. Both branches set the _14sp dimension, in the pixel units
                    // getDimension returns.
                    int dps = 32;
                    float scale = getResources().getDisplayMetrics().density;
                    int deviceWidthInPixels = (int) (dps * scale + 0.5f);
                    if (deviceWidthInPixels <= 50) {
                        beenifit_details.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                    } else if (deviceWidthInPixels > 50) {
                        beenifit_details.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                    }

                    // benefits marked with "@^@" are shown struck through
                    if (TWOIteam.contains("@^@")) {
                        // The marker is removed after HTML conversion, and the strike spans the
                        // whole re-parsed text shown in the view.
                        String atText = Constants.fromAppHtml(TWOIteam).toString().replace("@^@","");
                        // The span runs from 0 to the full text length; EXCLUSIVE_EXCLUSIVE means
                        // text inserted at either edge later is not struck.
                        StrikethroughSpan STRIKETHROUGHSPAN = new StrikethroughSpan();
                        beenifit_details.setText(Constants.fromAppHtml(atText), TextView.BufferType.SPANNABLE);
                        // This cast holds because the text was just set with BufferType.SPANNABLE.
                        Spannable spannable = (Spannable) beenifit_details.getText();
                        spannable.setSpan(STRIKETHROUGHSPAN, 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else {
                        beenifit_details.setText(Constants.fromAppHtml(TWOIteam));

                    }

                    // Rows are black, vertically centred text, added in benefit order.
                    beenifit_details.setTextColor(ContextCompat.getColor(getActivity(),R.color.bm_black));
                    beenifit_details.setGravity(Gravity.CENTER_VERTICAL);

                    calssic_benifits_details.addView(beenifit_details);
                    // The icon is drawn as the row's left compound drawable. This ImageView gets
                    // no image in this method and is added to the second container once per
                    // benefit.
                    ImageView imageView = new ImageView(getActivity());
                    // icon keys marked with "#" use the inactive icon set
                    boolean withtitle = images_details2[i].contains("#");
                    // The # is stripped before matching, so "#phoneicon" matches phoneicon and
                    // uses img_plan_hd3[0]. In this set astroicon and uninterruptedicon both use
                    // index 6, and any unmatched key gets the bullet at index 9.
                    if(withtitle){ String regex = "#";
                        images_details2[i] = images_details2[i].replace(regex,"");
                        switch(images_details2[i].toString()) {
                            case "astroicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[6], 0, 0, 0);
                                break;
                            case "messagesicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[1], 0, 0, 0);
                                break;
                            case "phoneicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[0], 0, 0, 0);
                                break;
                            case "uninterruptedicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[6], 0, 0, 0);
                                break;
                            case "premiumicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[3], 0, 0, 0);
                                break;
                            case "horoscopeicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[5], 0, 0, 0);
                                break;
                            case "executiveicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[7], 0, 0, 0);
                                break;
                            case "chaticon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[2], 0, 0, 0);
                                break;
                            case "highlightericon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[4], 0, 0, 0);
                                break;
                            case "visibilityicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[8], 0, 0, 0);
                                break;
                            default:
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd3[9], 0, 0, 0);


                                break;
                        }
                    }

                    else {
                        // Plain keys: addmatchicon and videocallicon appear only in this set, so
                        // with a # they fall to the bullet. Unknown or empty keys get iimg_bullet
                        // at index 9.
                        switch(images_details2[i].toString()) {
                            case "phoneicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[0], 0, 0, 0);
                                break;
                            case "addmatchicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[11], 0, 0, 0);
                                break;
                            case "messagesicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[1], 0, 0, 0);
                                break;
                            case "horoscopeicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[5], 0, 0, 0);
                                break;
                            case "astroicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[10], 0, 0, 0);
                                break;
                            case "chaticon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[2], 0, 0, 0);
                                break;
                            case "videocallicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[12], 0, 0, 0);
                                break;
                            case "premiumicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[3], 0, 0, 0);
                                break;
                            case "visibilityicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[8], 0, 0, 0);
                                break;
                            case "uninterruptedicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[6], 0, 0, 0);
                                break;
                            case "highlightericon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[4], 0, 0, 0);
                                break;
                            case "executiveicon":
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[7], 0, 0, 0);
                                break;
                            default:
                                beenifit_details.setCompoundDrawablesWithIntrinsicBounds(img_plan_hd2[9], 0, 0, 0);


                                break;
                        }


                    }

                    // The ImageView is added once per benefit, and i advances so that row n pairs
                    // with key n of the padded key list.
                    classic_packages_benifits_drawable.addView(imageView);
                    i++;
                }

            }
        }
    }

}
