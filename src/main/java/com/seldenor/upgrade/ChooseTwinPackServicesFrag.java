/*
 * Renders a three-card chooser for twin pack memberships, keyed by package ids 266, 288 and 267
 * for 3, 6 and 12 months. The subscribe button passes the chosen package's id, price and months to
 * the host ChooseUpgradePackages activity through subscribeMemberShip. onCreateView binds the
 * views, styles the 3-month card as selected and fills the optional promo banner from the
 * arguments bundle or AppState. onViewCreated then reads the shared static package list, writes
 * prices into each card, stores each package's benefit text in preferences and publishes the
 * default selection to PaymentSettings. onClick moves the selection between cards and updates
 * pkg_id_pass, pkg_price_pass and pkg_name_show. Benefit rows are rebuilt from preferences on
 * every selection change, so onViewCreated must have stored them first.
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
import android.widget.TextView.BufferType;

import androidx.annotation.Nullable;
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

import app.text.UiUtils;
import app.model.PaymentPackagesResponse;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import java.util.Iterator;

public class ChooseTwinPackServicesFrag extends Fragment implements View.OnClickListener {
    private LinearLayout subscribe,linear_contact,classic_3,
            classic_advantage3,classic_premium3,classic_premium3_cont;
    private TextView classic3_actual_price,classic3_offer_price, classic3_price_day, classic3_name,
            advantage3_actual_price, advantage3_offer_price, advantage3_price_day, advantage3_name,
            premium3_actual_price, premium3_offer_price, premium3_price_day, premium3_name,twinpack_title;
    /**
     * Scratch strings rebuilt for each package inside the loop in onViewCreated; despite the
     * prefix they also hold the 6- and 12-month values while those cases run.
     */
    private String classic_actual_price_str,classic_offer_price_str,classic_offer_price_per_day_str;
    /**
     * Label of the pay button, chosen once in onCreateView and written back on every card
     * selection.
     */
    private String paycta;
    /**
     * Last benefit string read from preferences by setPackageBenefits; entries inside it are
     * separated by "~".
     */
    private String calssic_benifits = "";
    private LinearLayout calssic_benifits_details1,classic_packages_benifits_drawable;
    private LinearLayout new_offer_lay,new_context_lay;

    private TextView new_context_txt;
    private View rootView;
    /**
     * Id and price of the currently selected card; the subscribe branch of onClick passes them to
     * the host activity. They change only in onCreateView, onViewCreated and the selection
     * branches of onClick.
     */
    private int pkg_id_pass; private int pkg_price_pass;
    private RadioButton checked_grid1,checked_grid2,checked_grid3;
    private CardView paymt_pack_off;
    /**
     * Shared ExceptionTrack instance that logs exceptions caught in the phone branch of onClick.
     */
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private View layout_divider_bg;
    private TextView membership_toll_number_reg,membership_paymentpromo,tv_chatnow_reg;

    private AppCompatTextView paycta_name;

    private ImageView highlightleft, highlightright;

    /**
     * ViewUtil bound to this fragment; only its blur method is used, for the promo member photo.
     */
    private final ViewUtil viewUtil = new ViewUtil(this);

    private TextView paymt_offr_prmo_txt,paymt_offr_heading_txt;
    private RelativeLayout payment_promo_layout;
    private static final String ARG_POSITION = "position";
    /**
     * Optional bundle taken from the newInstance arguments. Its "IntermediateCall" value (1 or 2)
     * picks which promo banner onCreateView shows; null falls through to the AppState promo.
     */
    private Bundle promoBundle;
    private ImageView crown;
    private ImageView mem_image;
    /**
     * Read from preferences in onCreateView; when it equals 1, each card selection reports the
     * picked package id through callpaymenttrakapi.
     */
    private int reg_track_flag;

    /**
     * Name of the selected package; onClick clears it on every click and the selection branches
     * set it again.
     */
    private String pkg_name_show = "";

    private TextView pkg_name;
    private ImageView classic_header, advantage_header, premium_header;
    private TextView assist_header_txt;
    /**
     * Per-card ids and prices, filled from the package list in onViewCreated and copied into the
     * *_pass fields when a card is picked; they stay 0 if the list has no entry for that card.
     */
    private int pkg_classic_id, pkg_advantage_id, pkg_premium_id;
    private int pkg_classic_price, pkg_advantage_price, pkg_premium_price;
    /**
     * The 288 and 267 cases of onViewCreated also write pkg_classic_name, so after the loop it
     * holds the name of whichever of the three packages came last in the list.
     */
    private String pkg_classic_name = "", pkg_advantage_name = "", pkg_premium_name = "";

    /**
     * Stores the position, the intermediate promo flag and the promo bundle as fragment arguments,
     * which the framework keeps when it re-creates the fragment through the empty constructor.
     * onCreate reads back only the promo bundle.
     */
    public static ChooseTwinPackServicesFrag newInstance(int position, int intermediatePromo, Bundle promoBundle) {
        ChooseTwinPackServicesFrag fragment = new ChooseTwinPackServicesFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt("intermediatePromo", intermediatePromo);
        args.putBundle("PROMOBUNDLE",promoBundle);
        fragment.setArguments(args);
        return fragment;
    }

    public ChooseTwinPackServicesFrag() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Takes the promo bundle out of the arguments before onCreateView needs it; with no
        // arguments promoBundle stays null and the plain promo path runs. The screen view is
        // logged on every creation, including re-creation after a configuration change.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            promoBundle = getArguments().getBundle("PROMOBUNDLE");
        }
        AnalyticsManager.sendScreenViewFA(getActivity(), "Membership Packages Screen/TwinPack");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Binds the views and sets the 3-month card as the default selection before any package
        // data exists; prices and names arrive later in onViewCreated.
        rootView = inflater.inflate(R.layout.fragment_choose_twinpack_services,container,false);
        // Read with a default of 0; only the value 1 turns on the tracking calls in onClick.
        reg_track_flag = ( Integer )new PreferenceHelper("RememberPassword").getValueOrDefault( "REGISTERTRACKFLAG",0);
        calssic_benifits_details1 = (LinearLayout) rootView.findViewById(R.id.calssic_benifits_details);
        subscribe = (LinearLayout) rootView.findViewById(R.id.subscribe);
        classic_3 = (LinearLayout) rootView.findViewById(R.id.classic_3);
        linear_contact = (LinearLayout) rootView.findViewById(R.id.linear_contact);
        classic_advantage3 = (LinearLayout) rootView.findViewById(R.id.classic_advantage3);
        classic_premium3 = (LinearLayout) rootView.findViewById(R.id.classic_premium3);
        classic_packages_benifits_drawable = (LinearLayout) rootView.findViewById(R.id.classic_packages_benifits_drawable);

        checked_grid1 = (RadioButton) rootView.findViewById(R.id.checked_grid1);
        checked_grid2 = (RadioButton) rootView.findViewById(R.id.checked_grid2);
        checked_grid3 = (RadioButton) rootView.findViewById(R.id.checked_grid3);

        classic_header = (ImageView) rootView.findViewById(R.id.classic_header);
        advantage_header = (ImageView) rootView.findViewById(R.id.advantage_header);
        premium_header = (ImageView) rootView.findViewById(R.id.premium_header);
        assist_header_txt = (TextView) rootView.findViewById(R.id.assist_header_txt);

        classic3_actual_price = (TextView) rootView.findViewById(R.id.classic3_actual_price);
        classic3_offer_price = (TextView) rootView.findViewById(R.id.classic3_offer_price);
        classic3_price_day = (TextView) rootView.findViewById(R.id.classic3_price_day);
        classic3_name = (TextView) rootView.findViewById(R.id.classic3_name);
        pkg_name = (TextView) rootView.findViewById(R.id.pkg_name);
        twinpack_title = (TextView) rootView.findViewById(R.id.twin_pack_title);
        highlightleft = (ImageView) rootView.findViewById(R.id.highlightleft);
        highlightright = (ImageView) rootView.findViewById(R.id.highlightright);

        advantage3_actual_price = (TextView) rootView.findViewById(R.id.advantage3_actual_price);
        advantage3_offer_price = (TextView) rootView.findViewById(R.id.advantage3_offer_price);
        advantage3_price_day = (TextView) rootView.findViewById(R.id.advantage3_price_day);
        advantage3_name = (TextView) rootView.findViewById(R.id.advantage3_name);
        premium3_actual_price = (TextView) rootView.findViewById(R.id.premium3_actual_price);
        premium3_offer_price = (TextView) rootView.findViewById(R.id.premium3_offer_price);
        premium3_price_day = (TextView) rootView.findViewById(R.id.premium3_price_day);
        premium3_name = (TextView) rootView.findViewById(R.id.premium3_name);

        classic_premium3_cont = (LinearLayout) rootView.findViewById(R.id.classic_premium3_cont);
        new_offer_lay = (LinearLayout) rootView.findViewById(R.id.new_offer_lay);
        new_context_lay = (LinearLayout) rootView.findViewById(R.id.new_context_lay);
        new_context_txt = (TextView) rootView.findViewById(R.id.new_context_txt);

        layout_divider_bg = rootView.findViewById(R.id.layout_divider_bg);

        membership_toll_number_reg = (TextView) rootView.findViewById(R.id.membership_toll_number_reg);
        membership_paymentpromo = (TextView) rootView.findViewById(R.id.membership_paymentpromo);
        tv_chatnow_reg = (TextView) rootView.findViewById(R.id.tv_chatnow_reg);

        paycta_name = (AppCompatTextView) rootView.findViewById(R.id.paycta_name);
        // English devices take the CTA text from stored settings, defaulting to "PAY NOW". Other
        // locales use the string resource.
        if(Constants.getcurrentlocaleofdevice(1).equals("en")) {
            paycta = (String) UiUtils.getFromNewMapOther("RememberPassword", "PAYCTA", "PAY NOW");
        }
        else {
            paycta = getResources().getString(R.string.PAY_NOW);
        }
        paycta_name.setText(paycta);

        // The fragment is the single click listener for the cards, their radio buttons, the
        // subscribe button and the contact links; onClick dispatches on the view id.
        subscribe.setOnClickListener(this);
        checked_grid1.setOnClickListener(this);
        checked_grid2.setOnClickListener(this);
        checked_grid3.setOnClickListener(this);

        classic_3.setOnClickListener(this);
        classic_advantage3.setOnClickListener(this);
        classic_premium3.setOnClickListener(this);
        tv_chatnow_reg.setOnClickListener(this);

        membership_toll_number_reg.setOnClickListener(this);
        // Both phone labels show ChooseUpgradePackages.tollfree_number, while the click handler
        // dials PaymentSettings.helplineNumber.
        membership_toll_number_reg.setText(ChooseUpgradePackages.tollfree_number);

        // A transparent button drawable hides the round radio indicator, so selection shows only
        // through the card tint, text colours, header and bold price.
        checked_grid1.setButtonDrawable(android.R.color.transparent);
        checked_grid2.setButtonDrawable(android.R.color.transparent);
        checked_grid3.setButtonDrawable(android.R.color.transparent);

        // A second pair of phone and chat links, handled by the same onClick branches as the _reg
        // pair.
        TextView membership_toll_number = (TextView) rootView.findViewById(R.id.membership_toll_number);
        TextView tv_chatnow = (TextView) rootView.findViewById(R.id.tv_chatnow);
        tv_chatnow.setOnClickListener(this);
        membership_toll_number.setOnClickListener(this);
        membership_toll_number.setText(ChooseUpgradePackages.tollfree_number);

        crown = (ImageView) rootView.findViewById(R.id.crown);
        mem_image = (CircleImageView) rootView.findViewById(R.id.mem_image);
        paymt_pack_off = (CardView) rootView.findViewById(R.id.paymt_pack_off);
        paymt_offr_prmo_txt = (TextView) rootView.findViewById(R.id.paymt_offr_prmo_txt);
        paymt_offr_heading_txt = (TextView) rootView.findViewById(R.id.paymt_offr_heading_txt);
        payment_promo_layout = (RelativeLayout) rootView.findViewById(R.id.payment_promo_layout);

        // The selection tint goes onto the first child of the card background. That background
        // must be a StateListDrawable whose first child is a GradientDrawable, or these casts
        // throw ClassCastException. onClick repeats the same lookup for all three cards.
        final GradientDrawable classic = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3
                .getBackground()).getConstantState()).getChildren()[0];
        final DrawableContainer.DrawableContainerState advantage = (DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3
                .getBackground()).getConstantState();
        final DrawableContainer.DrawableContainerState premium = (DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3
                .getBackground()).getConstantState();

        // Default selection, matching the 3-month branch of onClick. The chosen card is tinted
        // pay_blue (SRC_IN keeps the shape and replaces its colour), the other two get the
        // payment_pakg_selction drawable, its texts turn white and the others black. Keep both
        // places in step when changing the styling.
        classic.setColorFilter(ContextCompat.getColor(getActivity(),R.color.pay_blue), PorterDuff.Mode.SRC_IN);
        classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
        classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
        UiUtils.setTwinPackTextColor(this, R.color.white, classic3_actual_price);
        UiUtils.setTwinPackTextColor(this, R.color.white, classic3_offer_price);
        UiUtils.setTwinPackTextColor(this, R.color.white, classic3_price_day);
        UiUtils.setTwinPackTextColor(this, R.color.white, classic3_name);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_actual_price);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_offer_price);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_price_day);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_name);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_actual_price);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_offer_price);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_price_day);
        UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_name);

        // INVISIBLE rather than GONE keeps each header slot's space, so the cards do not shift
        // when the header moves between them.
        classic_header.setVisibility(View.VISIBLE);
        advantage_header.setVisibility(View.INVISIBLE);
        premium_header.setVisibility(View.INVISIBLE);

        // On first creation these copy 0, 0 and "", because the per-card fields are filled only
        // later in onViewCreated, whose 3-month case sets the *_pass fields again.
        pkg_price_pass = pkg_classic_price;
        pkg_id_pass = pkg_classic_id;
        pkg_name_show = pkg_classic_name;

        assist_header_txt.setText(getResources().getString(R.string.twin_pack_tx));

        // The highlight images get the same mat_edproftext tint here and in every selection
        // branch, so they do not change with the selection.
        highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
        highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);

        pkg_name.setText(getResources().getString(R.string.twinpack_3months));
        twinpack_title.setText(PaymentSettings.twinPackTitle);

        // The bold offer price marks the selected card; onClick moves the bold style with the
        // selection.
        classic3_offer_price.setTypeface(null, Typeface.BOLD);
        advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
        premium3_offer_price.setTypeface(null, Typeface.NORMAL);

        // The banner has three variants. IntermediateCall 2 shows a photo and message from the
        // bundle; 1 shows a member photo with a contact prompt; otherwise the AppState promo text
        // may show for members of type F. A missing key reads as 0 and falls through to the last
        // variant.
        if(promoBundle != null && promoBundle.getInt("IntermediateCall", 0) == 2)
        {
            mem_image.setVisibility(View.VISIBLE);
            crown.setVisibility(View.GONE);
            paymt_pack_off.setVisibility(View.VISIBLE);
            // In this variant "MESSAGE" becomes the promo text and "PHOTOURL" is loaded into the
            // round image, with the heading hidden.
            String memberId = promoBundle.getString("MESSAGE");
            String fromsrchURL = promoBundle.getString("PHOTOURL");
            Constants.loadGlideImage(getActivity(), fromsrchURL, mem_image, -1, -1,1);
            paymt_offr_prmo_txt.setText(memberId);
            paymt_offr_heading_txt.setVisibility(View.GONE);
            payment_promo_layout.setBackgroundColor(Color.parseColor("#ebf6ff"));
            paymt_offr_prmo_txt.setTextColor(ContextCompat.getColor(getContext(), R.color.bm_black));

            // Removing the listener leaves the offer card without click handling in this variant.
            paymt_pack_off.setOnClickListener(null);
        }
        else if(promoBundle != null && promoBundle.getInt("IntermediateCall", 0) == 1) {
            // In this variant the contact layout replaces the offer layout and the divider is
            // shown.
            mem_image.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);

            new_offer_lay.setVisibility(View.GONE);
            new_context_lay.setVisibility(View.VISIBLE);

            Bitmap bitmap = null ;
            byte[] byteArray = null ;

            // The photo may arrive as encoded bytes or as a Bitmap parcelable under the same
            // "imagebitmap" key, and the byte form is checked first. Undecodable bytes give a null
            // bitmap. Any exception is swallowed and also leaves bitmap null, which falls back to
            // the URL or placeholder below.
            try {
                if (promoBundle.getByteArray("imagebitmap") != null) {
                    byteArray = promoBundle.getByteArray("imagebitmap");
                    if (byteArray != null) {

                        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                    }
                }
                else if(promoBundle.getParcelable("imagebitmap")!=null) {
                    bitmap = (Bitmap) promoBundle.getParcelable("imagebitmap");

                }
            }
            catch (Exception e){

            }

            // This variant reads different keys from the IntermediateCall 2 bundle: fromsrchURL,
            // Member_Name and promoContent.
            String fromsrchURL = promoBundle.getString("fromsrchURL");
            String memberId = promoBundle.getString("Member_Name");
            String promotext = promoBundle.getString("promoContent");

            // A decoded bitmap is shown as is unless AppState.paypromoblur is set and the photo
            // blur flag is not 2. In that case the result of viewUtil.blur with radius 23f is
            // shown instead.
            if(bitmap != null) {
                if(!AppState.getInstance().paypromoblur)
                    mem_image.setImageBitmap(bitmap);
                else if(AppState.getInstance().paypromoblur) {
                    if(AppState.getInstance().getPhotoBlurFlag()==2)
                        mem_image.setImageBitmap(bitmap);
                    else {
                        Bitmap blurredImg = viewUtil.blur(bitmap,23f,mem_image);
                        mem_image.setImageBitmap(blurredImg);
                    }
                }
            }
            else if(fromsrchURL !=null && fromsrchURL.isEmpty())
            {
                // An empty but non-null URL gets a placeholder avatar chosen by the member's own
                // gender. A null URL does not take this branch and goes to loadGlideImage like any
                // other URL.
                if(UiUtils.isMemberGenderIgnoreCase("M"))
                    mem_image.setImageDrawable(getActivity().getDrawable(R.drawable.add_photo_f_75x75_avatar));
                else
                    mem_image.setImageDrawable(getActivity().getDrawable(R.drawable.add_photo_m_75x75_avatar));
            }
            else
                Constants.loadGlideImage(getActivity(), fromsrchURL, mem_image, -1, -1,1);

            // Text choice, in order. A name longer than 10 characters gives the pronoun sentence
            // below. Otherwise promoContent is used when present, then the contact_directly string
            // when the name is null. Otherwise the name goes into the sentence. Example: a
            // 6-character name with no promoContent gives "Contact <name> through
            // Phone/Message/Chat by upgrading!".
            if(memberId!=null && memberId.length() > 10) {
                String his = "";
                // The pronoun follows the member's own gender: "M" gets "her", anything else
                // "him".
                if(UiUtils.isMemberGenderIgnoreCase("M"))
                    his = "her";
                else
                    his = "him";
                new_context_txt.setText("Contact "+his+" through Phone/Message/Chat by upgrading!");
            }
            else if(promotext != null) {
                new_context_txt.setText(promotext);
            }
            else if(memberId == null){
                new_context_txt.setText(getResources().getString(R.string.contact_directly));
            }
            else
                new_context_txt.setText("Contact "+memberId+" through Phone/Message/Chat by upgrading!");
        }
        else if(AppState.getInstance().PAYMENTPROMOCONTENT!=null && !AppState.getInstance().PAYMENTPROMOCONTENT.equals("")) {
            // Only members of type F get this banner: the contact row is hidden and the promo text
            // is set. Colours apply only when both colour strings are non-empty; Color.parseColor
            // throws IllegalArgumentException on a malformed value, and nothing here catches it.
            if(UiUtils.isMemberType("F")){
                linear_contact.setVisibility(View.GONE);

                membership_paymentpromo.setText(AppState.getInstance().PAYMENTPROMOCONTENT);
                if(AppState.getInstance().MEMPAYMENTBGCOLOR!=null && !AppState.getInstance().MEMPAYMENTBGCOLOR.isEmpty() &&
                        AppState.getInstance().MEMPAYMENTTEXTCOLOR!=null && !AppState.getInstance().MEMPAYMENTTEXTCOLOR.isEmpty())
                {
                    linear_contact.setBackgroundColor(Color.parseColor(AppState.getInstance().MEMPAYMENTBGCOLOR));
                    membership_paymentpromo.setTextColor(Color.parseColor(AppState.getInstance().MEMPAYMENTTEXTCOLOR));
                }
            }
        }

        // Runs for every banner variant, just before the view is returned.
        Constants.openGamooga(getActivity(), "0", null);
        return rootView;
    }

    /**
     * Maps a package id to the preference key its benefits were stored under by onViewCreated: 266
     * to the 3-month key, 267 to the 12-month key, 288 to the 6-month key. A key never written
     * reads as "", which leaves both benefit containers empty.
     */
    private void setPackageBenefits(int id) {
        switch (id) {
            case 266:
                PreferenceHelper prefs = new PreferenceHelper("RememberPassword");

                calssic_benifits = (String) prefs.getSecondaryValueOrDefault("TWINPACK_3_BENIFITS", "");
                displayPackageBenifits(calssic_benifits);
                break;
            case 267:
                PreferenceHelper prefs6 = new PreferenceHelper("RememberPassword");

                calssic_benifits = (String) prefs6.getSecondaryValueOrDefault("TWINPACK_12_BENIFITS", "");
                displayPackageBenifits(calssic_benifits);
                break;
            case 288:
                PreferenceHelper prefs12 = new PreferenceHelper("RememberPassword");

                calssic_benifits = (String) prefs12.getSecondaryValueOrDefault("TWINPACK_6_BENIFITS", "");
                displayPackageBenifits(calssic_benifits);
                break;
            // Unknown ids fall back to the 3-month benefits.
            default:
                PreferenceHelper prefs1 = new PreferenceHelper("RememberPassword");

                calssic_benifits = (String) prefs1.getSecondaryValueOrDefault("TWINPACK_3_BENIFITS", "");
                displayPackageBenifits(calssic_benifits);
                break;
        }
    }

    /**
     * Rebuilds the benefit list from a "~"-separated string. Both containers are cleared first, so
     * repeated selections do not stack rows. Nothing is added when the shared package list is null
     * or empty, or when the string is null or empty.
     */
    private void displayPackageBenifits(String value) {
        classic_packages_benifits_drawable.removeAllViews();
        calssic_benifits_details1.removeAllViews();
        if (ChooseUpgradePackages.upgrade_pkg != null && ChooseUpgradePackages.upgrade_pkg.size() > 0) {
            int pkg_img[] = {R.drawable.img_plan1, R.drawable.img_plan2, R.drawable.img_plan3, R.drawable.img_plan4,
                    R.drawable.img_plan5, R.drawable.img_plan7, R.drawable.img_plan8, R.drawable.img_plan9, R.drawable.img_plan10, R.drawable.iimg_bullet};

            if (value != null && !value.equals("")) {
                // split drops trailing empty entries but keeps leading and inner ones: "A~B~"
                // gives two rows, while "~A" gives an empty first row.
                String[] common_details = value.split("~");
                for (String benifits : common_details) {
                    // Each entry becomes a text row rendered from its HTML markup, sized in pixels
                    // from the _14sp dimension, coloured black, with the bullet drawable on its
                    // left.
                    TextView textView = new TextView(getActivity());
                    textView.setPadding(1, 15, 1, 15);
                    textView.setText(Constants.fromAppHtml(benifits));
                    textView.setGravity(Gravity.CENTER_VERTICAL);
                    calssic_benifits_details1.addView(textView);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                    // A blank ImageView goes into the second container for each row, so both
                    // containers hold the same number of children; "A~B~C" adds three of each.
                    ImageView imageView = new ImageView(getActivity());
                    UiUtils.setTwinPackTextColor(this, R.color.bm_black, textView);
                    // Index 9 of pkg_img is the bullet image; no other entry of the array is read
                    // here.
                    textView.setCompoundDrawablesWithIntrinsicBounds(pkg_img[9], 0, 0, 0);
                    classic_packages_benifits_drawable.addView(imageView);
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ChooseUpgradePackages.upgrade_pkg must be non-null when the view is created. An empty
        // list leaves every card with its layout text and the per-card fields at 0 or "". Entries
        // with ids other than 266, 288 and 267 are skipped, and a repeated id overwrites the
        // earlier entry's texts and fields.
        Iterator<PaymentPackagesResponse.PackageEntry> iterator
                = ChooseUpgradePackages.upgrade_pkg.iterator();

        while (iterator.hasNext()) {
            PaymentPackagesResponse.PackageEntry packg = iterator.next();
            switch (packg.PKGID) {
                case 266:
                    classic_offer_price_per_day_str = "";
                    classic_actual_price_str = "";
                    classic_offer_price_str = "";
                    PreferenceHelper prefs = new PreferenceHelper("RememberPassword");
                    // Each package's benefit text is saved under its own key, so
                    // setPackageBenefits can read it later when that card is picked.
                    prefs.putSecondaryValue("TWINPACK_3_BENIFITS", packg.PKGBENIFIT);
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packg.PKGACTUALRATE;
                    // The offer price is the actual rate when PKGDISCOUNTEDRATE is 0, and PKGRATE
                    // otherwise; the same choice feeds the per-day text and the stored price.
                    // Example: actual rate 4000 with discounted rate 0 gives 4000; a non-zero
                    // discounted rate with PKGRATE 2700 gives 2700.
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE);
                    // The per-day text divides the offer price by PKGDURATION: an offer of 2700
                    // over a duration of 90 gives 30, followed by " / " and the day string.
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + ((packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE) / (packg.PKGDURATION)) + " / " + getResources().getString(R.string.day);
                    // The actual-price view is hidden when there is no discount or when the rate
                    // equals the actual rate, so only one price shows; its text is still set.
                    if (packg.PKGDISCOUNTEDRATE == 0)
                        classic3_actual_price.setVisibility(View.INVISIBLE);
                    classic3_actual_price.setText(classic_actual_price_str, BufferType.SPANNABLE);
                    classic3_offer_price.setText(classic_offer_price_str);
                    if (packg.PKGACTUALRATE == packg.PKGRATE)
                        classic3_actual_price.setVisibility(View.INVISIBLE);

                    pkg_classic_id = packg.PKGID;
                    pkg_classic_price = packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE;
                    pkg_classic_name = packg.PKGNAME;
                    pkg_name.setText(getResources().getString(R.string.twinpack_3months));
                    // The 3-month package is the default selection, so its values also go into the
                    // *_pass fields that the subscribe button and PaymentSettings read.
                    pkg_price_pass = pkg_classic_price;
                    pkg_id_pass = pkg_classic_id;
                    pkg_name_show = pkg_classic_name;

                    // Country code IN keeps the per-day text. Any other or null country replaces
                    // it with a monthly figure: the offer divided by PKGDURATION / 30. For
                    // example, 2700 over 90 days gives 2700 / 3 = 900, followed by " / month".
                    if(AppState.getInstance().CN!=null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        classic3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    else{
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + ((packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE) / (packg.PKGDURATION / 30)) + " / "+ "month";
                        classic3_price_day.setText(classic_offer_price_per_day_str);
                    }

                    classic3_name.setText(Constants.fromAppHtml(getString(R.string.three_months)));
                    break;
                // 6-month card: the same pricing rules as the 3-month case, written to the middle
                // card's views and the advantage fields.
                case 288:
                    PreferenceHelper prefs1 = new PreferenceHelper("RememberPassword");
                    prefs1.putSecondaryValue("TWINPACK_6_BENIFITS", packg.PKGBENIFIT);
                    classic_offer_price_per_day_str = "";
                    classic_actual_price_str = "";
                    classic_offer_price_str = "";
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packg.PKGACTUALRATE;
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE);
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + ((packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE) / (packg.PKGDURATION)) + " / " + getResources().getString(R.string.day);
                    if (packg.PKGDISCOUNTEDRATE == 0)
                        advantage3_actual_price.setVisibility(View.INVISIBLE);
                    advantage3_actual_price.setText(classic_actual_price_str, BufferType.SPANNABLE);
                    advantage3_offer_price.setText(classic_offer_price_str);
                    if (packg.PKGACTUALRATE == packg.PKGRATE)
                        advantage3_actual_price.setVisibility(View.INVISIBLE);

                    pkg_advantage_id = packg.PKGID;
                    pkg_advantage_price = packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE;
                    pkg_advantage_name = packg.PKGNAME;

                    if(AppState.getInstance().CN!=null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        advantage3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    else{
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + ((packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE) / (packg.PKGDURATION / 30)) + " / "+ "month";
                        advantage3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    // This case and the 12-month case also overwrite pkg_classic_name and
                    // pkg_name_show, so after the loop both hold the name of whichever of the
                    // three packages came last in the list.
                    pkg_classic_name = packg.PKGNAME;
                    pkg_name_show = pkg_classic_name;
                    advantage3_name.setText(Constants.fromAppHtml(getString(R.string.six_months)));
                    break;
                // 12-month card: the same pricing rules, and its container is made visible only
                // when this package is in the list.
                case 267:
                    PreferenceHelper prefs2 = new PreferenceHelper("RememberPassword");
                    prefs2.putSecondaryValue("TWINPACK_12_BENIFITS", packg.PKGBENIFIT);
                    classic_offer_price_per_day_str = "";
                    classic_actual_price_str = "";
                    classic_offer_price_str = "";
                    classic_actual_price_str = ChooseUpgradePackages.pkg_currency + packg.PKGACTUALRATE;
                    classic_offer_price_str = ChooseUpgradePackages.pkg_currency + (packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE);
                    classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + ((packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE) / (packg.PKGDURATION)) + " / " + getResources().getString(R.string.day);

                    classic_premium3_cont.setVisibility(View.VISIBLE);
                    if (packg.PKGDISCOUNTEDRATE == 0)
                        premium3_actual_price.setVisibility(View.INVISIBLE);
                    premium3_actual_price.setText(classic_actual_price_str, BufferType.SPANNABLE);
                    premium3_offer_price.setText(classic_offer_price_str);
                    if (packg.PKGACTUALRATE == packg.PKGRATE)
                        premium3_actual_price.setVisibility(View.INVISIBLE);


                    pkg_premium_id = packg.PKGID;
                    pkg_premium_price = packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE;
                    pkg_premium_name = packg.PKGNAME;

                    if(AppState.getInstance().CN!=null && AppState.getInstance().CN.equalsIgnoreCase("IN")) {
                        premium3_price_day.setText(classic_offer_price_per_day_str);
                    }
                    else{
                        classic_offer_price_per_day_str = ChooseUpgradePackages.pkg_currency + ((packg.PKGDISCOUNTEDRATE == 0 ? packg.PKGACTUALRATE : packg.PKGRATE) / (packg.PKGDURATION / 30)) + " / "+ "month";
                        premium3_price_day.setText(classic_offer_price_per_day_str);
                    }

                    pkg_classic_name = packg.PKGNAME;
                    pkg_name_show = pkg_classic_name;

                    premium3_name.setText(Constants.fromAppHtml(getString(R.string._12_months)));
                    break;
            }

        }
        // Publishes the default selection. The id is the 3-month package's PKGID when that package
        // was in the list; otherwise pkg_id_pass keeps the value copied in onCreateView.
        PaymentSettings.selectedPackageId = pkg_id_pass;
        PaymentSettings.selectedPackageName = pkg_name_show;
        // Shows the 3-month benefits to match the default selection, now that the loop has stored
        // them.
        setPackageBenefits(266);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        // Shows the payment note and the divider for members whose type is not F, ignoring case;
        // relies on rootView having been set in onCreateView.
        super.onActivityCreated(savedInstanceState);
        TextView payment_note = (TextView) rootView.findViewById(R.id.payment_note);
        if(!UiUtils.isMemberTypeIgnoreCase("F")){
            payment_note.setVisibility(View.VISIBLE);
            layout_divider_bg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Three branches select a card, each updating the radio states, tints, text colours,
        // header, bold price, *_pass fields, package label and benefits. The other branches
        // subscribe, dial the helpline or open chat. The name is cleared on every click, including
        // clicks that select no card.
        pkg_name_show = "";
        // Looked up for all three cards on every click; each selection branch tints only its own
        // card and gives the other two the payment_pakg_selction drawable.
        final GradientDrawable classic = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_3
                .getBackground()).getConstantState()).getChildren()[0];
        final GradientDrawable advantage = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_advantage3
                .getBackground()).getConstantState()).getChildren()[0];
        final GradientDrawable premium = (GradientDrawable) ((DrawableContainer.DrawableContainerState) ((StateListDrawable) classic_premium3
                .getBackground()).getConstantState()).getChildren()[0];

        switch (v.getId()){
            case R.id.classic_3:
            case R.id.classic_3_cont:
            case R.id.checked_grid1:
                // All three radio buttons are set explicitly, so exactly one is checked after any
                // card click.
                checked_grid1.setChecked(true);
                checked_grid2.setChecked(false);
                checked_grid3.setChecked(false);

                paycta_name.setText(paycta);
                classic.setColorFilter(ContextCompat.getColor(getActivity(),R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                // The tracking call receives this literal id; a few lines later pkg_id_pass is
                // replaced with the PKGID that onViewCreated read for this card.
                pkg_id_pass = 266;

                if(reg_track_flag == 1)
                    ((ChooseUpgradePackages)getActivity()).callpaymenttrakapi(pkg_id_pass);

                UiUtils.setTwinPackTextColor(this, R.color.white, classic3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.white, classic3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.white, classic3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.white, classic3_name);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_name);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_name);

                classic_header.setVisibility(View.VISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.INVISIBLE);

                pkg_price_pass = pkg_classic_price;
                pkg_id_pass = pkg_classic_id;
                pkg_name_show = pkg_classic_name;

                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);

                pkg_name.setText(getResources().getString(R.string.twinpack_3months));

                classic3_offer_price.setTypeface(null, Typeface.BOLD);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                premium3_offer_price.setTypeface(null, Typeface.NORMAL);

                // Rebuilds the benefit rows for the 3-month package.
                setPackageBenefits(266);
                break;
            // 6-month selection: the same steps as the 3-month branch, with the middle card styled
            // as selected and the 6-month label and benefits.
            case R.id.classic_advantage3:
            case R.id.classic_advantage3_cont:
            case R.id.checked_grid2:
                checked_grid1.setChecked(false);
                checked_grid2.setChecked(true);
                checked_grid3.setChecked(false);

                paycta_name.setText(paycta);

                // As in the other branches, the tracking call uses this literal, and pkg_id_pass
                // then takes the id loaded for the card.
                pkg_id_pass = 288;

                if(reg_track_flag == 1)
                    ((ChooseUpgradePackages)getActivity()).callpaymenttrakapi(pkg_id_pass);

                advantage.setColorFilter(ContextCompat.getColor(getActivity(),R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_premium3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_name);
                UiUtils.setTwinPackTextColor(this, R.color.white, advantage3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.white, advantage3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.white, advantage3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.white, advantage3_name);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, premium3_name);

                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.VISIBLE);
                premium_header.setVisibility(View.INVISIBLE);

                pkg_name.setText(getResources().getString(R.string.twinpack_6months));
                pkg_price_pass = pkg_advantage_price;
                pkg_id_pass = pkg_advantage_id;
                pkg_name_show = pkg_advantage_name;

                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.BOLD);
                premium3_offer_price.setTypeface(null, Typeface.NORMAL);

                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);

                setPackageBenefits(288);
                break;
            // 12-month selection: the same steps, with the third card styled as selected and the
            // 12-month label and benefits.
            case R.id.classic_premium3:
            case R.id.classic_premium3_cont:
            case R.id.checked_grid3:
                checked_grid1.setChecked(false);
                checked_grid2.setChecked(false);
                checked_grid3.setChecked(true);

                paycta_name.setText(paycta);

                pkg_id_pass = 267;

                if(reg_track_flag == 1)
                    ((ChooseUpgradePackages)getActivity()).callpaymenttrakapi(pkg_id_pass);

                premium.setColorFilter(ContextCompat.getColor(getActivity(),R.color.pay_blue), PorterDuff.Mode.SRC_IN);
                classic_3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));
                classic_advantage3.setBackground(getActivity().getDrawable(R.drawable.payment_pakg_selction));

                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, classic3_name);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.bm_black, advantage3_name);
                UiUtils.setTwinPackTextColor(this, R.color.white, premium3_actual_price);
                UiUtils.setTwinPackTextColor(this, R.color.white, premium3_offer_price);
                UiUtils.setTwinPackTextColor(this, R.color.white, premium3_price_day);
                UiUtils.setTwinPackTextColor(this, R.color.white, premium3_name);

                classic_header.setVisibility(View.INVISIBLE);
                advantage_header.setVisibility(View.INVISIBLE);
                premium_header.setVisibility(View.VISIBLE);

                pkg_price_pass = pkg_premium_price;
                pkg_id_pass = pkg_premium_id;
                pkg_name_show = pkg_premium_name;

                pkg_name.setText(getResources().getString(R.string.twinpack_12months));

                classic3_offer_price.setTypeface(null, Typeface.NORMAL);
                advantage3_offer_price.setTypeface(null, Typeface.NORMAL);
                premium3_offer_price.setTypeface(null, Typeface.BOLD);

                highlightleft.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);
                highlightright.setColorFilter(ContextCompat.getColor(getActivity(), R.color.mat_edproftext), PorterDuff.Mode.SRC_ATOP);

                setPackageBenefits(267);
                break;
            case R.id.subscribe:
                if(getActivity() != null) {
                    // The months passed to subscribeMemberShip follow the id: 266 sends 3, 288
                    // sends 6 and 267 sends 12, with the price as a decimal string (2700 becomes
                    // "2700"). Any other id, such as 0 when the list lacked the package, sends
                    // nothing, but the analytics event is still recorded. The host must be
                    // ChooseUpgradePackages, or the cast throws ClassCastException.
                    if (pkg_id_pass == 266)
                        ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass, Integer.toString(pkg_price_pass), 3);
                    else if (pkg_id_pass == 288)
                        ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass,Integer.toString(pkg_price_pass),6);
                    else if (pkg_id_pass == 267)
                        ((ChooseUpgradePackages) getActivity()).subscribeMemberShip(pkg_id_pass,Integer.toString(pkg_price_pass),12);
                }
                GAVariables.TWINPACK_LABEL =  "TwinPack";
                AnalyticsManager.sendEvent("Subscribe Button", "TwinPack", "Click");
                break;
            case R.id.membership_toll_number:
            case R.id.membership_toll_number_reg:
                // Closes any open live chat screen first and logs a failure there. It then opens
                // the dialer with the helpline number; ACTION_DIAL fills in the number without
                // placing the call. Other failures, such as no app handling the intent, are logged
                // through exe_track.
                try {
                    if(LiveChatActivity.current !=null){
                        try{
                            LiveChatActivity.current.finish();
                        }catch (Exception e){
                            exe_track.TrackLog(e);
                        }
                    }

                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    String uri = "tel:" + PaymentSettings.helplineNumber;
                    intent.setData(Uri.parse(uri));
                    startActivity(intent);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;
            case R.id.tv_chatnow:
            case R.id.tv_chatnow_reg:
                // Opens chat with the "ThreeMonths" tag whichever card is selected, then clears
                // AppState.gamoogaSendMsg.
                Constants.openGamoogaChat(getActivity(),"1",null,"ThreeMonths");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
        }
    }

}
