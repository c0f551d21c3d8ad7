/*
 * Shows the payment-options screen for a chosen membership package: it fills in the package name,
 * total and per-month price, an optional add-on and an upsell offer, and shows only the payment
 * methods that suit the package currency. onCreate calls initView, which either builds the summary
 * from intent extras for a few package IDs or parses the package JSON in generatePaymentMode. The
 * resulting payment_gateway_price and addOnPackageFlag are then read by onClick, which opens card
 * screens, web payment pages or a Razorpay order request whose reply arrives in onReceiveResult.
 * State is shared with other screens through the static PaymentSettings fields, the AppState
 * singleton and PreferenceHelper values.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.PaymentSuccess;
import com.gamooga.livechat.client.LiveChatActivity;
import com.razorpay.BaseRazorpay;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import app.model.GenericResponse;
import app.model.PaymentOrderResponse;
import app.model.PaymentPackagesResponse;
import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

/**
 * Acts as the click listener for the payment views and as the ResultCallback for its own network
 * requests, so onClick and onReceiveResult run on this same instance and read the same price
 * fields.
 */
public class UpgradePayment extends BaseActivity implements View.OnClickListener, ResultCallback {
    private static final String TAG = LogBuilder.makeLogTag("UpgradePayment");
    /**
     * Amount handed to the card screens as upgrade_payment_price. Each generatePaymentMode pass
     * resets it to the package rate, and the add-on checkbox raises or lowers it by
     * addonPackageRate.
     */
    private int payment_gateway_price = 0;
    /**
     * Rates of the package entries with PKGID 1 and 4. They are filled only while building the
     * upsell offer, and their difference is the extra amount shown in the upsell text.
     */
    private int classic_rate = 0;
    private int classicadv_rate = 0;
    /**
     * Set to 1 by the upsell button so that the next generatePaymentMode pass ticks the add-on
     * checkbox. That pass puts it back to 0 when it ticks the box.
     */
    private int upsellig_flag = 0;
    /**
     * Stays "0" on failure retries, because initView reads the stored server time only when
     * FAILURERETRY is false. Either way the value is written to the secondpagevisits preference.
     */
    private String servertime = "0";
    /**
     * True while the add-on price is included in payment_gateway_price. It is passed to the card
     * screens and decides whether a bmck value is added to the web and Razorpay requests.
     */
    private boolean addOnPackageFlag = false;
    private TextView upgrade_pkg_name, upgrade_pkg_actual_price_val_permon, upgrade_helpline_no,
            upgrade_pkg_offer_price_val_permon, upgrade_pkg_price_val_permon, paytm_tc_apply,
            upgrade_pkg_offer_price, upgrade_pkg_actual_price, upselling_switch_to_btn, Switch_txt_content1;
    private TextView final_amt, upgrade_pkg_price_val;
    private LinearLayout gst_tag, gst_tag_other, upgrade_error_screen;
    private TextView gst_content, gst_content_other, activateTxt;
    private RelativeLayout upgrade_crdt_card_txt_view_layout, upgrade_net_bnk_txt_view_layout, upgrade_paytm_txt_view_layout, classic_upselling_lay,
            upgrade_door_stp_txt_view_layout, upgrade_door_stp_txt_view_layout_nri,upgrade_bank_transfer_layout,
            upgrade_rtgs_neft_txt_view_layout, upgrade_branch_locat_txt_view_layout, addon_packagesdisp,
            nri_discover_amex_layout, nri_debit_credit_layout, nri_paypal_layout;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private ImageView highlightleft, highlightright;
    private CheckBox activ_prof_highlight;
    /**
     * Package entries from the PKGINFO map under the key "PKG". They are kept in a field so that a
     * later pass can look up a different package ID in the same list.
     */
    private ArrayList<PaymentPackagesResponse.PackageEntry> upgrade_pkg;
    /**
     * Retrofit service built once for each activity instance from the shared ApiClient. Every
     * tracking call and the order request in this class go through it.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance()
            .getAppRetrofit()
            .create(BmApiInterface.class);
    /**
     * Same object as this. Tracking requests enqueued with it report back to onReceiveResult,
     * which has no case for request code 1219 and drops those replies.
     */
    private ResultCallback mListener = this;
    /**
     * Read from the FAILURERETRY extra. When true, the edit-package button is hidden and the
     * stored packageid becomes 0.
     */
    private boolean fail_retry_check = false;
    /**
     * addonPackageRate is the PKGRATE of the first add-on entry, which is added to or removed from
     * the price. paypalflag is copied from AppState in onCreate and must be 1 for
     * nri_paypal_layout to be shown.
     */
    private int addonPackageRate, paypalflag;
    /**
     * Currency text from PKGCURRENCY. Its contents decide which payment layouts appear, and it
     * prefixes each amount shown. Only generatePaymentMode sets it.
     */
    private String pkg_currency;
    /**
     * Created in onCreate and shown only while the Razorpay order request is pending. It is
     * cancelled when the reply arrives and dismissed on error or in onStop.
     */
    private ProgressDialog progress;
    /**
     * PKGDURATION of the first add-on as text. It is used only to fill the regular know-more
     * dialog.
     */
    private String addonPackageDuration;

    /**
     * Formats with US grouping so that the separator is a comma whatever the device locale. The
     * pattern groups by three, so 1234567 becomes 1,234,567 and 999 stays 999.
     */
    private static String StringWithComa(int totalAmount) {
        DecimalFormat myFormatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        myFormatter.applyPattern("##,###");
        return myFormatter.format(totalAmount);
    }

    /**
     * Finishes the live chat screen when LiveChatActivity.current holds one. A failure while
     * finishing is only logged, so the caller's own navigation still goes ahead.
     */
    private void closeGamooga() {
        if (LiveChatActivity.current != null) {
            try {
                LiveChatActivity.current.finish();
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
    }

    /**
     * Parses the package JSON passed in the bundle under APIResults and builds the whole price
     * summary from it. It runs from initView and again from the upsell button, so each pass
     * recomputes payment_gateway_price from the package rate before adding the add-on, rather than
     * adding to the old total. Any exception is logged and replaced by the error screen.
     */
    private void generatePaymentMode(Bundle getBundle) {
        try {
            String APIResponse = getBundle.getString("APIResults");
            if (null != APIResponse) {
                // The reply is parsed once, and everything below reads from this object.
                PaymentPackagesResponse pkgResponse = ApiClient.getInstance().createGson().fromJson(APIResponse, PaymentPackagesResponse.class);
                // The add-on, helpline, payment-method and upsell sections run only when
                // RESPONSECODE is 1 and ERRCODE is 0.
                if (pkgResponse.RESPONSECODE == 1 && pkgResponse.ERRCODE == 0) {

                    // The currency goes through fromAppHtml, and that result's toString is the
                    // text the "Rs." and "AED" checks below test.
                    String currencyFormat = Constants.fromAppHtml(pkgResponse.PKGCURRENCY).toString();
                    pkg_currency = currencyFormat;
                    HashMap<String, ArrayList<PaymentPackagesResponse.AddonPackageInfo>> addon_pkgs = pkgResponse.ADDONPKGINFO;
                    // The add-on offer is skipped for the package IDs listed here and for a reply
                    // without ADDONPKGINFO. In those cases addon_packagesdisp keeps whatever
                    // visibility the layout gives it.
                    if (addon_pkgs != null && PaymentSettings.packageId != 237
                            && PaymentSettings.packageId != 238
                            && PaymentSettings.packageId != 48
                            && PaymentSettings.packageId != 80
                            && PaymentSettings.packageId != 306
                            && PaymentSettings.packageId != 322) {
                        ArrayList<PaymentPackagesResponse.AddonPackageInfo> addonPackages = addon_pkgs.get("PKG");
                        // q counts entries so that only the first add-on in the list is used;
                        // later entries are passed over.
                        int q = 1;
                        for (PaymentPackagesResponse.AddonPackageInfo addon_pkg : addonPackages) {
                            if (q == 1) {
                                // PKGID 277 picks the profile-highlight text. Any other ID picks
                                // the other add-on text and sets astro_checkout, which later
                                // switches the bmck value to 9 and the know-more dialog to its
                                // know_more_am layout.
                                if (addon_pkg.PKGID == 277) {
                                    activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_profhighlght, addon_pkg.PKGDISCOUNTEDRATE)));
                                } else {
                                    AppState.getInstance().astro_checkout = true;
                                    activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_AstroMatch, addon_pkg.PKGDISCOUNTEDRATE)));
                                }
                                // The offer text shows PKGDISCOUNTEDRATE, while the amount added
                                // to the payment price is PKGRATE.
                                addonPackageRate = addon_pkg.PKGRATE;
                                addonPackageDuration = Integer.toString(addon_pkg.PKGDURATION);
                                addon_packagesdisp.setVisibility(View.VISIBLE);
                            }
                            q++;
                        }
                    }
                    PaymentPackagesResponse.HelplineInfo helpline = pkgResponse.PAYMENTHELPLINE;
                    // PHONENO1 takes priority over PHONENO2. When both are null, the helpline
                    // number set earlier in PaymentSettings is kept.
                    if (helpline.PHONENO1 != null) {
                        PaymentSettings.helplineNumber = helpline.PHONENO1;
                    } else if (helpline.PHONENO2 != null) {
                        PaymentSettings.helplineNumber = helpline.PHONENO2;
                    }

                    // A currency without "Rs." hides the domestic card, net banking, RTGS/NEFT and
                    // branch rows and shows the two NRI card rows instead.
                    if (!(pkg_currency.contains("Rs."))) {
                        upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                        upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                        upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                        upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                        nri_debit_credit_layout.setVisibility(View.VISIBLE);
                        nri_discover_amex_layout.setVisibility(View.VISIBLE);
                        // nri_paypal_layout needs paypalflag 1 and a package ID other than 101, 54
                        // or 270. Otherwise it keeps its layout visibility.
                        if (PaymentSettings.packageId != 101
                                && PaymentSettings.packageId != 54
                                && PaymentSettings.packageId != 270
                                && paypalflag == 1) {
                            nri_paypal_layout.setVisibility(View.VISIBLE);
                            nri_paypal_layout.setOnClickListener(this);
                        }
                        nri_debit_credit_layout.setOnClickListener(this);
                        nri_discover_amex_layout.setOnClickListener(this);
                        // An "AED" currency also shows the NRI doorstep row and the bank transfer
                        // row and sets doorstep_enable. Other non-"Rs." currencies hide both
                        // doorstep rows and bank transfer.
                        if (pkg_currency.contains("AED")) {
                            AppState.getInstance().doorstep_enable = true;
                            upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                            upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                            upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                        } else {
                            upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                            upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                            upgrade_bank_transfer_layout.setVisibility(View.GONE);

                        }

                    } else {
                        // A "Rs." currency hides the NRI rows and leaves the domestic rows as the
                        // layout defines them.
                        nri_debit_credit_layout.setVisibility(View.GONE);
                        nri_discover_amex_layout.setVisibility(View.GONE);
                        nri_paypal_layout.setVisibility(View.GONE);
                    }

                    HashMap<String, ArrayList<PaymentPackagesResponse.PackageEntry>> pkgHash = pkgResponse.PKGINFO;
                    // Stored in the field so that the loop below and any later pass read the same
                    // entries.
                    upgrade_pkg = pkgHash.get("PKG");
                    upgrade_helpline_no.setText(String.valueOf(PaymentSettings.helplineNumber));
                    upgrade_helpline_no.setOnClickListener(this);
                    // Upselling Start
                    if (pkgResponse.UPSELLINGFLAG != null && !pkgResponse.UPSELLINGFLAG.equals("") &&
                            pkgResponse.UPSELLINGFLAG.equals("1") && PaymentSettings.packageId == 1) {
                        // Reached only when UPSELLINGFLAG is "1" and the current package ID is 1.
                        // Once the upsell button sets the ID to 4, a later pass skips this block
                        // and the offer stays hidden.
                        classic_upselling_lay.setVisibility(View.VISIBLE);

                        for (PaymentPackagesResponse.PackageEntry pkg_type : upgrade_pkg) {
                            if (pkg_type.PKGID == 1) {
                                // A package with no discount is priced at PKGACTUALRATE, otherwise
                                // at PKGRATE. This is the same rule used for payment_gateway_price
                                // further down.
                                if (pkg_type.PKGDISCOUNTEDRATE == 0)
                                    classic_rate = pkg_type.PKGACTUALRATE;
                                else classic_rate = pkg_type.PKGRATE;
                            }
                            if (pkg_type.PKGID == 4) {
                                if (pkg_type.PKGDISCOUNTEDRATE == 0)
                                    classicadv_rate = pkg_type.PKGACTUALRATE;
                                else classicadv_rate = pkg_type.PKGRATE;
                            }
                        }

                        // Extra cost of switching packages. For example, 4000 minus 3000 gives
                        // 1000, and the text then gets the currency prefix joined to 1000. A zero
                        // or negative difference adds no amount sentence.
                        int Subtractrate = classicadv_rate - classic_rate;
                        // UPSELLING_PHONOS and UPSELLING_PH are joined with " + " and passed as
                        // the first format argument, with UPSELLING_PHMONTH as the second.
                        String con1 = pkgResponse.UPSELLING_PHONOS + " + " + pkgResponse.UPSELLING_PH;
                        String upsellingxt = getResources().getString(R.string.upselling_clasic_txt, con1, pkgResponse.UPSELLING_PHMONTH);

                        if (Subtractrate > 0) {
                            String Rate = pkg_currency + Subtractrate;
                            upsellingxt = upsellingxt  + getResources().getString(R.string.upselling_clasic_amt_txt,Rate);
                        }
                        Switch_txt_content1.setText(Constants.fromAppHtml(upsellingxt));
                    }
                    //upsell end
                }
                // Finds the entry whose PKGID equals PaymentSettings.packageId. If none matches,
                // no view or price changes in this pass.
                for (PaymentPackagesResponse.PackageEntry pkg_type : upgrade_pkg) {
                    if (pkg_type.PKGID == PaymentSettings.packageId) {
                        int pack_rate = pkg_type.PKGRATE;
                        int pack_actual_rate = pkg_type.PKGACTUALRATE;
                        // Days become months by integer division, so both 90 and 100 give 3. A
                        // duration under 30 gives 0, and the division on the next line then
                        // throws; the outer catch turns that into the error screen.
                        int pack_duration = (pkg_type.PKGDURATION) / 30;
                        // The actual per-month rate divides integers first, so Math.floor has no
                        // further effect: 2500 over 3 months gives 833. The offer rate on the next
                        // line divides as a double and rounds, so 2600 over 3 gives 867.
                        String pack_actual_rate_permon = Integer.toString((int) Math.floor((pack_actual_rate / pack_duration)));
                        String pack_rate_permon = Integer.toString((int) Math.round((double) pack_rate / pack_duration));
                        String pack_name = pkg_type.PKGNAME;
                        // Built from the month count, the mons string and the currency text. The
                        // amount is appended only in the no-discount branch below.
                        final String final_price = pack_duration + " " + getString(R.string.mons) + " - " + pkg_currency;
                        final String final_price_permon = pkg_currency + " " + pack_actual_rate_permon + " / " + getString(R.string.mon);

                        // The name and duration are saved for other screens. A duration of 1 or
                        // less uses the singular mon string.
                        PreferenceHelper.create().putValue("getpkgname", pack_name);
                        if (pack_duration > 1) {
                            PreferenceHelper.create().putValue("getpkgduration", pack_duration + " " + getString(R.string.mons));
                        } else {
                            PreferenceHelper.create().putValue("getpkgduration", pack_duration + " " + getString(R.string.mon));
                        }
                        // Only this exact name is shortened. The replace runs on the upper-cased
                        // text, so the search string is upper case too.
                        if (pack_name.equals("Assisted - Personalised Service")) {
                            upgrade_pkg_name.setText((pack_name.toUpperCase()).replace("ASSISTED - PERSONALISED SERVICE", "Assisted Service"));
                            highlightleft.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_edproftext), android.graphics.PorterDuff.Mode.SRC_ATOP);
                            highlightright.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_edproftext), android.graphics.PorterDuff.Mode.SRC_ATOP);

                        } else {
                            // Other names lose the " MEMBERSHIP" suffix after upper-casing, so
                            // "GOLD MEMBERSHIP" shows as GOLD.
                            upgrade_pkg_name.setText(pack_name.toUpperCase().replace(" MEMBERSHIP", ""));
                        }

                        // The name is re-read from the view so the bold wrapper applies to the
                        // already shortened text. The leading &nbsp; keeps a gap before the name.
                        String before = upgrade_pkg_name.getText().toString();
                        String after = "<b> &nbsp;" + before + " </b>";
                        upgrade_pkg_name.setText(Constants.fromAppHtml(after));

                        // The checks run in order: ADVANTAGE in the name, then PREMIUM, then
                        // package 237 or 238. A name that matches none keeps any colour set above.
                        if (pack_name.toUpperCase().contains("C ADVANTAGE")) {
                            highlightleft.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_classic_adv_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                            highlightright.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_classic_adv_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        } else if (pack_name.toUpperCase().contains("PREMIUM")) {
                            highlightleft.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                            highlightright.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        } else if (PaymentSettings.packageId == 237 || PaymentSettings.packageId == 238) {
                            highlightleft.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                            highlightright.setColorFilter(ContextCompat.getColor(
                                    getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
                        }

                        // A positive PKGDISCOUNTEDRATE shows the actual price struck through
                        // beside the offer price, in both total and per-month form, and charges
                        // PKGRATE. Otherwise PKGACTUALRATE is charged and the strike-through views
                        // are hidden.
                        if (pkg_type.PKGDISCOUNTEDRATE > 0) {
                            upgrade_pkg_price_val.setText(Constants.fromAppHtml(final_price));

                            upgrade_pkg_actual_price.setText(StringWithComa(pack_actual_rate));
                            upgrade_pkg_offer_price.setText("  " + pkg_currency + StringWithComa(pack_rate));
                            // STRIKE_THRU_TEXT_FLAG is OR-ed into the existing paint flags, so
                            // other flags on the view stay set.
                            upgrade_pkg_actual_price.setPaintFlags(upgrade_pkg_actual_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            upgrade_pkg_offer_price.setVisibility(View.VISIBLE);
                            upgrade_pkg_actual_price.setVisibility(View.VISIBLE);


                            upgrade_pkg_price_val_permon.setText(Constants.fromAppHtml(pkg_currency));
                            upgrade_pkg_actual_price_val_permon.setText(pack_actual_rate_permon);
                            upgrade_pkg_actual_price_val_permon.setPaintFlags(upgrade_pkg_actual_price_val_permon.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            upgrade_pkg_offer_price_val_permon.setText(pkg_currency + pack_rate_permon + " / " + getString(R.string.mon));

                            upgrade_pkg_actual_price_val_permon.setVisibility(View.VISIBLE);
                            upgrade_pkg_offer_price_val_permon.setVisibility(View.VISIBLE);
                            payment_gateway_price = pack_rate;
                        } else {
                            upgrade_pkg_price_val.setText(Constants.fromAppHtml(final_price + StringWithComa(pack_actual_rate)));
                            upgrade_pkg_price_val_permon.setText(Constants.fromAppHtml(final_price_permon));
                            upgrade_pkg_actual_price.setVisibility(View.GONE);
                            upgrade_pkg_offer_price.setVisibility(View.GONE);
                            upgrade_pkg_actual_price_val_permon.setVisibility(View.GONE);
                            upgrade_pkg_offer_price_val_permon.setVisibility(View.GONE);
                            payment_gateway_price = pack_actual_rate;
                        }
                        // Shows the base price first; the add-on branches below overwrite it with
                        // the sum.
                        final_amt.setText(pkg_currency + " " + payment_gateway_price);
                        // payment_gateway_price was just reset from the package rate, so adding
                        // addonPackageRate here counts the add-on once, even when this method runs
                        // a second time with the box ticked.
                        if (activ_prof_highlight.isChecked()) {
                            payment_gateway_price = payment_gateway_price + addonPackageRate;
                            addOnPackageFlag = true;
                            final_amt.setText(pkg_currency + payment_gateway_price);
                            PaymentSettings.addonChecked = Boolean.TRUE;
                        } else if (upsellig_flag == 1) {
                            if (activ_prof_highlight.isChecked()) {

                            } else {
                                upsellig_flag = 0;
                                activ_prof_highlight.setChecked(true);
                                payment_gateway_price = payment_gateway_price + addonPackageRate;
                                addOnPackageFlag = true;
                                final_amt.setText(pkg_currency + payment_gateway_price);
                                PaymentSettings.addonChecked = Boolean.TRUE;
                            }
                        }
                    }
                }
            } else
                upgrade_error_screen.setVisibility(View.VISIBLE);
        } catch (Exception w) {
            upgrade_error_screen.setVisibility(View.VISIBLE);
            exe_track.TrackLog(w);
        }
    }


    /**
     * Opens WebViewActivity on a payment page, with form data built from the member and the
     * package. Request code 4 picks the doorstep page and a shorter body without token, encrypted
     * ID, package ID or bmck value; any other code sends all of them.
     */
    private void gowappaymetpage(Integer onClickRequestCode, String payopt) {
        String url = "https://payments.example/payments/apppayment/mobpaysealpayment.php";
        if (onClickRequestCode == 4) {
            url = "https://payments.example/payments/doorsteppayment.php";
        }
        String urlPostData, Astro_flag = "";
        // A bmck value is added only when the add-on is selected and the package is not one of
        // those listed. The value is 9 when astro_checkout is set, otherwise 8.
        if (addOnPackageFlag) {
            if (PaymentSettings.packageId == 237 || PaymentSettings.packageId == 238
                    || PaymentSettings.packageId == 54
                    || PaymentSettings.packageId == 270
                    || PaymentSettings.packageId == 101
                    || PaymentSettings.packageId == 48
                    || PaymentSettings.packageId == 80
                    || PaymentSettings.packageId == 306
                    || PaymentSettings.packageId == 322) {
                // no add-on flag for these packages
            } else {
                if (AppState.getInstance().astro_checkout) {
                    Astro_flag = "&bmck=9";
                } else {
                    Astro_flag = "&bmck=8";
                }
            }
        }
        Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
        i.putExtra("HoroType", 0);
        i.putExtra("setWapheight",1);
        i.putExtra("HoroUrlData", url);
        i.putExtra("WebViewTymlivepe", 1223);
        i.putExtra("PAYMENTPAGETITLETAMIL", true);
        if (onClickRequestCode == 4) {
            urlPostData = "ID=" + AppState.getInstance().getMemberMatriID() + "&OUTPUTTYPE=2&APPTYPE=" + Constants.APPTYPE + "&CN=" + PaymentSettings.countryCode + "&PAYOPT=" + onClickRequestCode + "&gaact=" + payopt + "&gasrc=MOBUPMODE&APPVERSION=" + Constants.APPVERSION;
        } else {
            // ENCID carries the member ID run through ApiUrlBuilder.encrypt, sent alongside the
            // plain ID.
            urlPostData = "ID=" + AppState.getInstance().getMemberMatriID() + "&TOKENID=" + AppState.getInstance().getMemberTokenID() + "&ENCID=" + ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()) + "&OUTPUTTYPE=2&APPTYPE=" + Constants.APPTYPE + "&CN=" + PaymentSettings.countryCode + "&PKGID=" + PaymentSettings.packageId + "&PAYOPT=" + onClickRequestCode + "&gaact=" + payopt + "&gasrc=MOBUPMODE&APPVERSION=" + Constants.APPVERSION + Astro_flag;
        }

        i.putExtra("PAY_POST_DATA", urlPostData);
        startActivity(i);
    }

    /**
     * Binds the screen's views, wires their clicks to this activity, then fills in the package
     * summary. PKGID extras 101, 54, 270 and 237 take the name and price straight from intent
     * extras. Any other value, including 0 when the extra is absent, goes through
     * generatePaymentMode. This method must run after setContentView, because each findViewById
     * here reads that layout.
     */
    private void initView() {
        highlightleft = findViewById(R.id.highlightleft);
        highlightright = findViewById(R.id.highlightright);
        LinearLayout activate_lay = findViewById(R.id.activate_lay);
        activateTxt = findViewById(R.id.activate_txt);
        addon_packagesdisp = findViewById(R.id.addon_packagesdisp);
        upgrade_error_screen = findViewById(R.id.upgrade_error_screen);
        upgrade_error_screen.setOnClickListener(this);
        activ_prof_highlight = findViewById(R.id.activ_prof_highlight);
        activ_prof_highlight.setOnClickListener(this);
        final_amt = findViewById(R.id.final_amt);
        gst_tag = findViewById(R.id.gst_tag);
        gst_content = findViewById(R.id.gst_content);
        gst_tag_other = findViewById(R.id.gst_tag_other);
        gst_content_other = findViewById(R.id.gst_content_other);
        ImageView know_more = findViewById(R.id.know_more);
        know_more.setOnClickListener(this);
        upgrade_pkg_name = findViewById(R.id.upgrade_pkg_name);
        upgrade_pkg_price_val = findViewById(R.id.upgrade_pkg_price_val);
        upgrade_pkg_actual_price = findViewById(R.id.upgrade_pkg_actual_price);
        upgrade_pkg_offer_price = findViewById(R.id.upgrade_pkg_offer_price);
        upgrade_pkg_price_val_permon = findViewById(R.id.upgrade_pkg_price_val_permon);
        upgrade_pkg_actual_price_val_permon = findViewById(R.id.upgrade_pkg_actual_price_val_permon);
        upgrade_pkg_offer_price_val_permon = findViewById(R.id.upgrade_pkg_offer_price_val_permon);
        upgrade_pkg_offer_price_val_permon = findViewById(R.id.upgrade_pkg_offer_price_val_permon);
        TextView upgrade_crdt_card_txt_view = findViewById(R.id.upgrade_crdt_card_txt_view);
        RelativeLayout razor_pay_cont = findViewById(R.id.razor_pay_cont);
        TextView upgrade_rtgs_neft_txt_view = findViewById(R.id.upgrade_rtgs_neft_txt_view);
        TextView upgrade_branch_locat_txt_view = findViewById(R.id.upgrade_branch_locat_txt_view);
        upgrade_crdt_card_txt_view_layout = findViewById(R.id.upgrade_crdt_card_txt_view_layout);
        TextView upgrade_net_bnk_txt_view = findViewById(R.id.upgrade_net_bnk_txt_view);
        TextView upgrade_paytm_txt_view = findViewById(R.id.upgrade_paytm_txt_view);
        upgrade_paytm_txt_view_layout = findViewById(R.id.upgrade_paytm_txt_view_layout);
        upgrade_paytm_txt_view_layout.setOnClickListener(this);
        TextView upgrade_door_stp_txt_view = findViewById(R.id.upgrade_door_stp_txt_view);
        paytm_tc_apply = findViewById(R.id.paytm_tc_apply);
        TextView upgrade_door_stp_txt_view_nri = findViewById(R.id.upgrade_door_stp_txt_view_nri);
        ImageView edit_upgrade_package = findViewById(R.id.edit_upgrade_package);
        upgrade_helpline_no = findViewById(R.id.membership_toll_number);
        TextView tv_chatnow = findViewById(R.id.tv_chatnow);
        upgrade_net_bnk_txt_view_layout = findViewById(R.id.upgrade_net_bnk_txt_view_layout);
        upgrade_door_stp_txt_view_layout = findViewById(R.id.upgrade_door_stp_txt_view_layout);
        upgrade_door_stp_txt_view_layout_nri = findViewById(R.id.upgrade_door_stp_txt_view_layout_nri);
        upgrade_bank_transfer_layout = findViewById(R.id.upgrade_bank_transfer_layout);
        upgrade_rtgs_neft_txt_view_layout = findViewById(R.id.upgrade_rtgs_neft_txt_view_layout);
        upgrade_branch_locat_txt_view_layout = findViewById(R.id.upgrade_branch_locat_txt_view_layout);
        nri_discover_amex_layout = findViewById(R.id.nri_discover_amex_layout);
        nri_paypal_layout = findViewById(R.id.nri_paypal_layout);
        nri_debit_credit_layout = findViewById(R.id.nri_debit_credit_layout);
        classic_upselling_lay = findViewById(R.id.classic_upselling_lay);
        Switch_txt_content1 = findViewById(R.id.Switch_txt_content1);
        upselling_switch_to_btn = findViewById(R.id.upselling_switch_to_btn);
        // Only the upsell button is null-checked; the other views are assumed to be present in
        // membership_packages.
        if (upselling_switch_to_btn != null)
            upselling_switch_to_btn.setOnClickListener(this);
        upgrade_net_bnk_txt_view_layout.setOnClickListener(this);
        upgrade_rtgs_neft_txt_view_layout.setOnClickListener(this);
        upgrade_branch_locat_txt_view_layout.setOnClickListener(this);

        nri_discover_amex_layout.setOnClickListener(this);
        nri_paypal_layout.setOnClickListener(this);
        razor_pay_cont.setOnClickListener(this);
        nri_debit_credit_layout.setOnClickListener(this);
        upgrade_door_stp_txt_view_layout.setOnClickListener(this);
        upgrade_bank_transfer_layout.setOnClickListener(this);
        upgrade_door_stp_txt_view_layout_nri.setOnClickListener(this);

        upgrade_crdt_card_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_cc_type)));
        upgrade_net_bnk_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_net_bank)));
        upgrade_paytm_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_paytm)));
        upgrade_door_stp_txt_view.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step)));
        upgrade_door_stp_txt_view_nri.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step_nri)));
        upgrade_branch_locat_txt_view.setText(Constants.fromAppHtml(getString(R.string.retail_branch_txt)));
        upgrade_rtgs_neft_txt_view.setText(Constants.fromAppHtml(getString(R.string.rtgs_neft_txt)));

        upgrade_helpline_no.setText(String.valueOf(PaymentSettings.helplineNumber));
        upgrade_helpline_no.setOnClickListener(this);
        edit_upgrade_package.setOnClickListener(this);
        upgrade_crdt_card_txt_view_layout.setOnClickListener(this);
        tv_chatnow.setOnClickListener(this);
        // getInt returns 0 when PKGID is missing, and autoboxing makes from_upg_category non-null.
        // A missing extra therefore falls through to generatePaymentMode.
        Bundle extras = getIntent().getExtras();
        Integer from_upg_category = extras.getInt("PKGID");

        // getBoolean defaults to false, so a launch without FAILURERETRY counts as a first
        // attempt.
        fail_retry_check = extras.getBoolean("FAILURERETRY");
        if (!fail_retry_check) {
            servertime = (String) UiUtils.getFromNewMap("servertime", "0");


        }
        new PreferenceHelper().putValue("secondpagevisits", servertime);

        if (fail_retry_check) {
            edit_upgrade_package.setVisibility(View.GONE);
        }
        // The Razorpay UPI row shows only when razorpayUpiEnabled is 1.
        if (PaymentSettings.razorpayUpiEnabled == 1) {
            razor_pay_cont.setVisibility(View.VISIBLE);
        } else {
            razor_pay_cont.setVisibility(View.GONE);
        }
        // These two views are hidden unconditionally, and generatePaymentMode never shows them.
        paytm_tc_apply.setVisibility(View.GONE);
        upgrade_paytm_txt_view_layout.setVisibility(View.GONE);
        // The GST number is shown only for country code IN with a non-empty number. The second tag
        // adds packages 237, 238, 48 and 80 to the same test.
        if (PaymentSettings.countryCode != null && PaymentSettings.countryCode.equals("IN") && PaymentSettings.gstNumber != null && !PaymentSettings.gstNumber.equals("")) {
            gst_tag.setVisibility(View.VISIBLE);
            gst_content.setText(PaymentSettings.gstNumber);
        }

        if (PaymentSettings.countryCode != null && PaymentSettings.countryCode.equals("IN") && (PaymentSettings.packageId == 237 || PaymentSettings.packageId == 238 || PaymentSettings.packageId == 48 || PaymentSettings.packageId == 80) && PaymentSettings.gstNumber != null && !PaymentSettings.gstNumber.equals("")) {
            gst_tag_other.setVisibility(View.VISIBLE);
            gst_content_other.setText(PaymentSettings.gstNumber);
        }

        // Package 101 skips the JSON and builds the summary from PCKGNAME, PCKGPRICEVALUE,
        // PCKGCURRENCY and PCKGPRICE. The duration prefix is the literal "2 ", and the edit button
        // and the add-on activate row are hidden.
        if (from_upg_category != null && from_upg_category.equals(101)) {
            String getPckgName = extras.getString("PCKGNAME");
            String getPckgPriceValue = extras.getString("PCKGPRICEVALUE");
            String getPckgCurrency = extras.getString("PCKGCURRENCY");
            Integer getPckgPrice = extras.getInt("PCKGPRICE");

            highlightleft.setColorFilter(ContextCompat.getColor(
                    getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            highlightright.setColorFilter(ContextCompat.getColor(
                    getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            String before = getPckgName;
            String after = "<b> &nbsp;" + before + " </b>";
            upgrade_pkg_name.setText(Constants.fromAppHtml(after));
            // PCKGPRICE becomes the amount sent to the card screens, while final_amt shows the
            // PCKGPRICEVALUE text as passed.
            payment_gateway_price = getPckgPrice;
            upgrade_pkg_price_val.setText(UiUtils.newBuilderFrom("2 ").append(getResources().getString(R.string.months)).append(" - ").append(getPckgPriceValue).toString());
            edit_upgrade_package.setVisibility(View.GONE);
            activate_lay.setVisibility(View.GONE);
            final_amt.setText(String.valueOf(getPckgPriceValue));
            addon_packagesdisp.setVisibility(View.VISIBLE);
            // Applies the same currency rules as generatePaymentMode, tested on PCKGCURRENCY.
            // Without "Rs." the NRI card rows replace the domestic ones, and "AED" adds the NRI
            // doorstep and bank transfer rows.
            if (!(getPckgCurrency.contains("Rs."))) {
                upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                nri_debit_credit_layout.setVisibility(View.VISIBLE);
                nri_debit_credit_layout.setOnClickListener(this);
                nri_discover_amex_layout.setVisibility(View.VISIBLE);
                nri_discover_amex_layout.setOnClickListener(this);
                if (PaymentSettings.packageId != 101
                        && PaymentSettings.packageId != 54
                        && PaymentSettings.packageId != 270
                        && paypalflag == 1) {
                    nri_paypal_layout.setVisibility(View.VISIBLE);
                    nri_paypal_layout.setOnClickListener(this);
                }
                if (getPckgCurrency.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                    upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                } else {
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                    upgrade_bank_transfer_layout.setVisibility(View.GONE);
                }

            } else {
                nri_debit_credit_layout.setVisibility(View.GONE);
                nri_discover_amex_layout.setVisibility(View.GONE);
                nri_paypal_layout.setVisibility(View.GONE);
            }
        } else if (from_upg_category != null && (from_upg_category.equals(54) || from_upg_category.equals(270))) {

            // Packages 54 and 270 follow the same extras path with a "3 " month prefix. This
            // branch's "Rs." case hides the two NRI card rows but leaves nri_paypal_layout as it
            // is.
            String getPckgName = extras.getString("PCKGNAME");
            String getPckgCurrency = extras.getString("PCKGCURRENCY");
            String getPckgPriceValue = extras.getString("PCKGPRICEVALUE");
            Integer getPckgPrice = extras.getInt("PCKGPRICE");

            highlightleft.setColorFilter(ContextCompat.getColor(
                    getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            highlightright.setColorFilter(ContextCompat.getColor(
                    getApplicationContext(), R.color.mat_classic_pre_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            String before = getPckgName;
            String after = "<b> &nbsp;" + before + " </b>";
            upgrade_pkg_name.setText(Constants.fromAppHtml(after));
            payment_gateway_price = getPckgPrice;
            upgrade_pkg_price_val.setText(UiUtils.newBuilderFrom("3 ").append(getResources().getString(R.string.months)).append(" - ").append(getPckgPriceValue).toString());
            edit_upgrade_package.setVisibility(View.GONE);
            activate_lay.setVisibility(View.GONE);
            final_amt.setText(String.valueOf(getPckgPriceValue));
            addon_packagesdisp.setVisibility(View.VISIBLE);
            if (!(getPckgCurrency.contains("Rs."))) {
                upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                nri_debit_credit_layout.setVisibility(View.VISIBLE);
                nri_discover_amex_layout.setVisibility(View.VISIBLE);
                if (PaymentSettings.packageId != 101
                        && PaymentSettings.packageId != 54
                        && PaymentSettings.packageId != 270
                        && paypalflag == 1) {
                    nri_paypal_layout.setVisibility(View.VISIBLE);
                    nri_paypal_layout.setOnClickListener(this);
                }
                nri_debit_credit_layout.setOnClickListener(this);
                nri_discover_amex_layout.setOnClickListener(this);
                if (getPckgCurrency.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                    upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                } else {
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                    upgrade_bank_transfer_layout.setVisibility(View.GONE);
                }

            } else {
                nri_debit_credit_layout.setVisibility(View.GONE);
                nri_discover_amex_layout.setVisibility(View.GONE);
            }
        } else if (from_upg_category != null && from_upg_category.equals(237)) {

            // Package 237 uses the tillumarry string as its name and a "12 " month prefix, and
            // sets tum_upselling_enable in AppState before the rest of the summary is filled.
            AppState.getInstance().tum_upselling_enable = true;
            String getPckgCurrency = extras.getString("PCKGCURRENCY");
            String getPckgPriceValue = extras.getString("PCKGPRICEVALUE");
            Integer getPckgPrice = extras.getInt("PCKGPRICE");

            highlightleft.setColorFilter(ContextCompat.getColor(
                    getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            highlightright.setColorFilter(ContextCompat.getColor(
                    getApplicationContext(), R.color.mat_till_u_marry_hl), android.graphics.PorterDuff.Mode.SRC_ATOP);
            String before = getResources().getString(R.string.tillumarry).toUpperCase();
            upgrade_pkg_name.setText(before);
            payment_gateway_price = getPckgPrice;
            upgrade_pkg_price_val.setText(UiUtils.newBuilderFrom("12 ").append(getResources().getString(R.string.months)).append(" - ").append(getPckgPriceValue).toString());
            edit_upgrade_package.setVisibility(View.GONE);
            activate_lay.setVisibility(View.GONE);
            final_amt.setText(String.valueOf(getPckgPriceValue));
            addon_packagesdisp.setVisibility(View.VISIBLE);
            if (!(getPckgCurrency.contains("Rs."))) {
                upgrade_crdt_card_txt_view_layout.setVisibility(View.GONE);
                upgrade_net_bnk_txt_view_layout.setVisibility(View.GONE);
                upgrade_rtgs_neft_txt_view_layout.setVisibility(View.GONE);
                upgrade_branch_locat_txt_view_layout.setVisibility(View.GONE);
                nri_debit_credit_layout.setVisibility(View.VISIBLE);
                nri_discover_amex_layout.setVisibility(View.VISIBLE);
               if (PaymentSettings.packageId != 101
                && PaymentSettings.packageId != 54
                && PaymentSettings.packageId != 270
                && paypalflag == 1) {
                    nri_paypal_layout.setVisibility(View.VISIBLE);
                    nri_paypal_layout.setOnClickListener(this);
                }
                nri_debit_credit_layout.setOnClickListener(this);
                nri_discover_amex_layout.setOnClickListener(this);
                if (getPckgCurrency.contains("AED")) {
                    AppState.getInstance().doorstep_enable = true;
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.VISIBLE);
                    upgrade_bank_transfer_layout.setVisibility(View.VISIBLE);
                } else {
                    upgrade_door_stp_txt_view_layout.setVisibility(View.GONE);
                    upgrade_door_stp_txt_view_layout_nri.setVisibility(View.GONE);
                    upgrade_bank_transfer_layout.setVisibility(View.GONE);
                }

            } else {
                nri_debit_credit_layout.setVisibility(View.GONE);
                nri_discover_amex_layout.setVisibility(View.GONE);
            }
        } else {
            // All other package IDs read the server reply stored under upgrade_payment_plan.
            Bundle getBundle = getIntent().getBundleExtra("upgrade_payment_plan");
            generatePaymentMode(getBundle);
        }

        // The packageid preference gets the current package ID, or 0 on a failure retry.
        if (!fail_retry_check) {
            new PreferenceHelper().putValue("packageid", PaymentSettings.packageId);
        } else {
            new PreferenceHelper().putValue("packageid", 0);
        }

    }

    /**
     * Opens WebViewActivity in Razorpay mode with the currency, amount and order ID from the order
     * reply. The amount comes from the server, not from payment_gateway_price.
     */
    private void startPayment(PaymentOrderResponse response) {

        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("currency", response.CURRENCY);
        intent.putExtra("from_razorpay", true);
        intent.putExtra("amount", response.TXN_AMOUNT);
        intent.putExtra("order_id", response.ORDER_ID);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the screen first; the tracking call after it is only
        // enqueued, and its reply is dropped.
        super.onBackPressed();
        // The second argument "2" here differs from the "1" sent by the toolbar home button, so
        // the two ways of leaving are tracked apart.
        Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2", "2"})));
        ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
    }

    /**
     * Routes taps by view ID. Most payment rows check the network, close live chat, send tracking
     * request 1219 and start PaymentCardMain with a CRD_TYPE and the current price. The web and
     * Razorpay rows instead build request data that may carry a bmck value.
     */
    @Override
    public void onClick(View view) {
        // These shared GA fields are set on each tap and read by the sendEvent calls that pass
        // them.
        GAVariables.EVENT_ACTION = "Payment Options Screen";
        GAVariables.EVENT_LABEL = "Click";

        switch (view.getId()) {
            case R.id.upgrade_crdt_card_txt_view_layout:
                // Without a network the tap does nothing and shows no message.
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "subscriptions");
                    bundle.putString("Page_type", "3");

                    // Tracking request 1219 with arguments "3" and "" is sent before leaving; its
                    // reply is dropped.
                    Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
                    Intent intent = new Intent(this, PaymentCardMain.class);
                    intent.putExtra("CRD_TYPE", 1);
                    intent.putExtra("upgrade_payment_price", payment_gateway_price);
                    intent.putExtra("addon_package", addOnPackageFlag);
                    // GA_track is forwarded only when the launching intent carried it. getExtras
                    // was already dereferenced in initView.
                    if (getIntent().getExtras().getString("GA_track") != null) {
                        intent.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    startActivity(intent);
                }
                break;
            case R.id.upgrade_net_bnk_txt_view_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "subscriptions");
                    bundle.putString("Page_type", "3");

                    Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
                    Intent intent = new Intent(this, PaymentCardMain.class);
                    intent.putExtra("CRD_TYPE", 3);
                    intent.putExtra("upgrade_payment_price", payment_gateway_price);
                    intent.putExtra("addon_package", addOnPackageFlag);
                    if (getIntent().getExtras().getString("GA_track") != null) {
                        intent.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    startActivity(intent);
                }
                break;

            // The doorstep rows start PaymentCardMain with CRD_TYPE 4 and pass no price or add-on
            // flag.
            case R.id.upgrade_door_stp_txt_view_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Intent doorstep = new Intent(this, PaymentCardMain.class);
                    if (getIntent().getExtras().getString("GA_track") != null) {
                        doorstep.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    doorstep.putExtra("CRD_TYPE", 4);
                    startActivity(doorstep);
                }

                break;

            case R.id.upgrade_door_stp_txt_view_layout_nri:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Intent doorstep = new Intent(this, PaymentCardMain.class);
                    doorstep.putExtra("CRD_TYPE", 4);
                    if (getIntent().getExtras().getString("GA_track") != null) {
                        doorstep.putExtra("GA_track", getIntent().getExtras().getString("GA_track"));
                    }
                    startActivity(doorstep);
                }
                break;

            case R.id.upgrade_bank_transfer_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    startActivity(new Intent(this, Bank_transfer.class));
                }
                break;

            // The RTGS/NEFT and branch rows open without a network check. The analytics event is
            // sent only for the FromInApp_Payment source.
            case R.id.upgrade_rtgs_neft_txt_view_layout:
                if (getIntent().getExtras().getString("GA_track") != null) {
                    if (getIntent().getExtras().getString("GA_track").equals("FromInApp_Payment")) {
                        AnalyticsManager.sendEvent("UpgradeMembership", "InApp-Payment", "upgradmemship-neft-rtgs-click");

                    }
                }
                startActivity(new Intent(this, Rtgs_Neft_list.class));
                break;
            case R.id.upgrade_branch_locat_txt_view_layout:

                if (getIntent().getExtras().getString("GA_track") != null) {
                    if (getIntent().getExtras().getString("GA_track").equals("FromInApp_Payment")) {
                        AnalyticsManager.sendEvent("UpgradeMembership", "InApp-Payment", "upgradmemship-paybybank-click");

                    }
                }
                startActivity(new Intent(this, BranchLocator.class));
                break;

            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission.
            // A failure such as having no dialer is logged.
            case R.id.membership_toll_number:
                try {
                    closeGamooga();
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    Intent in = new Intent(Intent.ACTION_DIAL);
                    in.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
                    startActivity(in);
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                break;

            // Closes this screen without any tracking call.
            case R.id.edit_upgrade_package:
                closeGamooga();
                finish();
                break;
            case R.id.know_more:
                // The dialog content depends on astro_checkout. The astro layout uses a fixed
                // string, while the other layout fills payknowmore with addonPackageDuration.
                final Dialog knowmoreDialog = new Dialog(this, R.style.Theme_D1NoTitleDim);
                if (AppState.getInstance().astro_checkout) {
                    knowmoreDialog.setContentView(R.layout.know_more_am);
                    TextView astro_know_content = (TextView) knowmoreDialog.findViewById(R.id.know_more_content);
                    astro_know_content.setText(getResources().getString(R.string.payknowmore_am));

                } else {
                    knowmoreDialog.setContentView(R.layout.know_more);

                    TextView prof_know_content = (TextView) knowmoreDialog.findViewById(R.id.know_more_content);
                    prof_know_content.setText(getResources().getString(R.string.payknowmore, addonPackageDuration));

                }

                knowmoreDialog.show();
                // The close view is looked up in the dialog's own view tree, not the activity's.
                TextView knowClose = (TextView) knowmoreDialog.findViewById(R.id.know_more_close);

                knowClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        knowmoreDialog.dismiss();
                    }
                });

                break;

            // The click listener runs after the box has toggled, so isChecked is the new state.
            // Each tap adds or subtracts addonPackageRate: a price of 2500 with a 500 add-on shows
            // 3000, and unticking returns it to 2500. The choice is saved as ADDONCHECKFLAG in the
            // RememberPassword preferences and mirrored in PaymentSettings.addonChecked.
            case R.id.activ_prof_highlight:

                if (activ_prof_highlight.isChecked()) {
                    new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", true);
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    payment_gateway_price = payment_gateway_price + addonPackageRate;
                    addOnPackageFlag = true;
                    final_amt.setText(pkg_currency + " " + payment_gateway_price);
                    PaymentSettings.addonChecked = Boolean.TRUE;
                } else {
                    new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", false);
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
                    payment_gateway_price = payment_gateway_price - addonPackageRate;
                    addOnPackageFlag = false;
                    final_amt.setText(pkg_currency + " " + payment_gateway_price);
                    PaymentSettings.addonChecked = Boolean.FALSE;
                }

                break;

            // Opens live chat with the PaymentMode source, then clears gamoogaSendMsg in AppState.
            case R.id.tv_chatnow:

                Constants.openGamoogaChat(getApplicationContext(), "1", null,"PaymentMode");
                AppState.getInstance().gamoogaSendMsg = false;
                break;
            // Same flow as the domestic card row, with CRD_TYPE 5 and an analytics event after the
            // screen starts. GA_track is not forwarded here.
            case R.id.nri_debit_credit_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "subscriptions");
                    bundle.putString("Page_type", "3");

                    Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
                    Intent creditCard = new Intent(this, PaymentCardMain.class);
                    creditCard.putExtra("CRD_TYPE", 5);
                    creditCard.putExtra("upgrade_payment_price", payment_gateway_price);
                    creditCard.putExtra("addon_package", addOnPackageFlag);
                    startActivity(creditCard);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentSettings.gaCategory, "Payment-Option-CreditCard/DebitCard");
                }
                break;
            // Order matters here. The package ID must become 4 before generatePaymentMode reruns,
            // so the loop picks that entry and the upsell block stays hidden. Setting
            // upsellig_flag first makes that pass tick the add-on box.
            case R.id.upselling_switch_to_btn:
                classic_upselling_lay.setVisibility(View.GONE);
                upsellig_flag = 1;
                PaymentSettings.packageId = 4; // UPSELL PACKAGEID
                Bundle getBundle = getIntent().getBundleExtra("upgrade_payment_plan");
                generatePaymentMode(getBundle);
                // The new ID is also stored, so later screens see the switched package.
                new PreferenceHelper().putValue("packageid", PaymentSettings.packageId);
                AnalyticsManager.sendEvent("Upsell-Promo-Pacakge", "ClassicToClassicAdv", "Click");
                break;

            // Same flow as the NRI debit/credit row, with CRD_TYPE 6.
            case R.id.nri_discover_amex_layout:
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    Bundle bundle = new Bundle();
                    bundle.putString("urlConstant", "subscriptions");
                    bundle.putString("Page_type", "3");

                    Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                    ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
                    Intent amex = new Intent(this, PaymentCardMain.class);
                    amex.putExtra("CRD_TYPE", 6);
                    amex.putExtra("upgrade_payment_price", payment_gateway_price);
                    amex.putExtra("addon_package", addOnPackageFlag);
                    startActivity(amex);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentSettings.gaCategory, "Payment-Option-Discover/Amex");
                }
                break;
            // Unlike the card rows, this row enqueues the tracking request before the network
            // check, so it is sent whatever the network state.
            case R.id.nri_paypal_layout:
                Bundle bundlepaypal = new Bundle();
                bundlepaypal.putString("urlConstant", "subscriptions");
                bundlepaypal.putString("Page_type", "3");
                Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", ""})));
                ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
                if (Config.getInstance().isNetworkAvailable()) {
                    closeGamooga();
                    String bmckParam = "";
                    // Here the non-astro bmck value is 4, not the 8 used by the other web and
                    // Razorpay paths.
                    if (addOnPackageFlag) {
                        if (PaymentSettings.packageId == 237 || PaymentSettings.packageId == 238
                                || PaymentSettings.packageId == 270
                                || PaymentSettings.packageId == 54
                                || PaymentSettings.packageId == 101
                                || PaymentSettings.packageId == 48
                                || PaymentSettings.packageId == 80
                                || PaymentSettings.packageId == 306
                                || PaymentSettings.packageId == 322) {
                            // no add-on flag for these packages
                        } else {
                            if (AppState.getInstance().astro_checkout) {
                                bmckParam = "&bmck=9";
                            } else {
                                bmckParam = "&bmck=4";
                            }
                        }
                    }
                    Intent in = new Intent(getApplicationContext(), WebViewActivity.class);
                    // JusPayActivity replaces the web view when either juspay flag is 1, and it
                    // also receives the page address as PaymentUrlData.
                    if (ChooseUpgradePackages.int_juspay_credit == 1 || PaymentSettings.juspayCreditCardStatus == 1) {
                        in = new Intent(getApplicationContext(), JusPayActivity.class);
                        in.putExtra("PaymentUrlData", "https://payments.example/payments/apppayment/mob_payment_redirect.php");
                    }
                    in.putExtra("HoroType", 0);
                    in.putExtra("HoroUrlData", "https://payments.example/payments/apppayment/mob_payment_redirect.php");
                    in.putExtra("WebViewTymlivepe", 1223);
                    // The request data carries tabtype 7, the member ID, the package ID as
                    // category, the country code and APPTYPE as map, followed by any bmck value.
                    in.putExtra("PAY_POST_DATA", "tabtype=" + 7 + "&matriId="
                            + AppState.getInstance().getMemberMatriID() + "&category=" + PaymentSettings.packageId + "&CN=" + PaymentSettings.countryCode + "&map=" + Constants.APPTYPE + bmckParam);
                    startActivity(in);
                    AnalyticsManager.sendEvent("Payment Options Screen-NRI", PaymentSettings.gaCategory, "Payment-Option-Paypal");
                }
                break;
            case R.id.razor_pay_cont:
                // Needs a network and at least one installed app that BaseRazorpay reports as
                // supporting UPI. Otherwise only the error_upi toast is shown.
                if (Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(UpgradePayment.this).size() > 0) {
                    progress.setMessage(getString(R.string.app_loading));
                    // Showing a dialog on a finishing activity can raise a window error, so the
                    // dialog is skipped in that case. The request still goes out.
                    if (!isFinishing())
                        progress.show();
                    progress.setCancelable(false);
                    // bmckParam has no leading & here because it is passed as its own buildUrl
                    // argument, unlike the fragments appended to the web request data.
                    String bmckParam = "";
                    if (addOnPackageFlag) {
                        if (PaymentSettings.packageId == 237 || PaymentSettings.packageId == 270 || PaymentSettings.packageId == 238 || PaymentSettings.packageId == 54 || PaymentSettings.packageId == 101
                                || PaymentSettings.packageId == 48 || PaymentSettings.packageId == 80 || PaymentSettings.packageId == 306 || PaymentSettings.packageId == 322) {
                            // no add-on flag for these packages
                        } else {
                            if (AppState.getInstance().astro_checkout) {
                                bmckParam = "bmck=9";
                            } else {
                                bmckParam = "bmck=8";
                            }
                        }
                    }
                    Call<PaymentOrderResponse> orderResponseCall = RetroApiCall.generatePayTMChecksum(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                            Constants.constructApiUrlMap(new ApiUrlBuilder()
                                    .buildUrl(1383, new String[]{String.valueOf(PaymentSettings.packageId), bmckParam, "Razorpay"})));
                    // Request code 1383 routes the reply to the first case of onReceiveResult,
                    // which closes the dialog and calls startPayment.
                    ApiClient.getInstance().enqueueRequest(orderResponseCall, this, 1383);
                } else Toast.makeText(this, getResources().getString(R.string.error_upi), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.membership_packages);
        // astro_checkout is reset before initView because generatePaymentMode may set it again for
        // the current add-on. Resetting it afterwards would lose that.
        AppState.getInstance().astro_checkout = false;
        // progress must exist before initView wires the Razorpay row, whose handler uses it
        // without a null check.
        progress = new ProgressDialog(this);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        // Google Analytics
        GAVariables.EVENT_PRE_ACTION = "Payment Options Screen";
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        setToolbarTitle(getString(R.string.payment_mode));

        // Must be read before initView, since the payment-method rules there test paypalflag.
        paypalflag = AppState.getInstance().paypalflag;
        // replace the toolbar's up icon
        int actionBarTitle = Resources.getSystem().getIdentifier("up", "id", "android");
        // getIdentifier returns 0 when the platform has no view ID named up, and findViewById may
        // still return null, so both are checked before the icon is swapped.
        if (actionBarTitle > 0) {
            ImageView home = (ImageView) findViewById(actionBarTitle);
            if (home != null)
                home.setImageDrawable(ContextCompat.getDrawable(UpgradePayment.this, R.drawable.left));
        }
        Constants.openGamooga(getApplicationContext(), "0", null);
        initView();
        // The stored ADDONCHECKFLAG follows the box's state right after initView; later taps on
        // the box update it.
        if (activ_prof_highlight.isChecked())
            new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", true);
        else
            new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", false);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        finish();
    }


    /**
     * Handles the toolbar home button. It sends tracking 1219 with "2" and "1", finishes any live
     * chat screen, and closes this screen 50 ms later through a Handler on the current looper.
     * Other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                Call<GenericResponse> paymenttrack = RetroApiCall.paymenttrack(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2", "1"})));
                ApiClient.getInstance().enqueueRequest(paymenttrack, mListener, 1219);
                if (LiveChatActivity.current != null) {
                    try {
                        LiveChatActivity.current.finish();
                    } catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 50);
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Live chat is closed whenever this screen leaves the foreground, including when it opens a
     * payment screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeGamooga();

    }


    /**
     * Any request error dismisses the progress dialog, whatever the request code.
     */
    @Override
    public void onReceiveError(int requestCode, String errorCode) {
        if (progress != null)
            progress.dismiss();
    }

    /**
     * Handles replies for request codes 1383 and 1384. Tracking replies with code 1219 match no
     * case and are dropped.
     */
    @Override
    public void onReceiveResult(int requestCode, Response response, String Message_status) {
        try {
            switch (requestCode) {
                case 1383:
                    // The dialog is cancelled before parsing, so it closes even when the body
                    // cannot be read; the catch below cancels it as well.
                    progress.cancel();
                    PaymentOrderResponse orderResponse = ApiClient.getInstance().parseBody(response, PaymentOrderResponse.class);
                    // A successful order opens the payment, and a failed one shows ERRMESSAGE. A
                    // null parse result only closes the dialog.
                    if (orderResponse != null && orderResponse.RESPONSECODE == 1 && orderResponse.ERRCODE == 0) {
                        startPayment(orderResponse);
                    } else if (orderResponse != null)
                        Toast.makeText(getApplicationContext(), orderResponse.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                    break;
                case 1384:
                    GenericResponse apiResponse = ApiClient.getInstance().parseBody(response, GenericResponse.class);
                    // On success, the paidwelcomebanner flag for this member is set to true and
                    // PaymentSuccess opens. Otherwise ERRMESSAGE is shown in a toast.
                    if (apiResponse.RESPONSECODE == 1 && apiResponse.ERRCODE == 0) {
                        Toast.makeText(getApplicationContext(), apiResponse.MESSAGE, Toast.LENGTH_SHORT).show();
                        new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() +
                                "paidwelcomebanner", true);
                        new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() +
                                "paidwelcomebanner", true);
                        startActivity(new Intent(getApplicationContext(), PaymentSuccess.class));
                    } else
                        Toast.makeText(getApplicationContext(), apiResponse.ERRMESSAGE, Toast.LENGTH_SHORT).show();
                    break;
            }
        } catch (IOException e) {
            // Only IOException is caught here. The dialog is cancelled and the trace printed, with
            // no message to the user.
            progress.cancel();
            e.printStackTrace();
        }
    }

    /**
     * Runs on every return to this screen, not only at start, so doorstep and chat flags set by
     * other screens take effect here.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen");
        // Country code US logs a second screen view under the NRI name.
        if (PaymentSettings.countryCode != null && PaymentSettings.countryCode.equals("US")) {
            AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen-NRI");
        }

        // When another screen has set doorstep_confirmed, chat is closed and this screen finishes
        // 50 ms later. The flag itself is not cleared here.
        if (AppState.getInstance().doorstep_confirmed) {
            closeGamooga();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 50);
        }

        // Either failure flag opens chat with the PaymentFailure source. All three flags are then
        // cleared, so the chat opens once for each failure.
        if (AppState.getInstance().gamooga_check || AppState.getInstance().Failure_gamooga) {

            Constants.openGamoogaChat(getApplicationContext(), "3", null,"PaymentFailure");
            AppState.getInstance().gamoogaSendMsg = false;
            AppState.getInstance().gamooga_check = false;
            AppState.getInstance().Failure_gamooga = false;
        }
    }


    /**
     * The dialog is dismissed on stop so that it is not left showing for a screen that is no
     * longer visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progress != null)
            progress.dismiss();
    }
}
