/*
 * Shows one rewards offer, or one already-availed voucher, picked by index from a JSON list passed
 * in the launching Intent, and lets the member take the deal. onCreate decodes the list with Gson
 * and reads the "fordisvoucher" extra to choose the voucher layout or the offer layout. It then
 * fills titles, prices and benefit rows, and for reward id "3" it builds one checkbox per package;
 * their ticks feed setofferpriceforassisted and the deal request. The deal button in onClick
 * checks the offer's point cost against AppState's point total. It then posts a rewards-detail
 * request (code 1417), or for landing type "1" fetches payment packages (code 1111) or opens a
 * payment web page. onReceiveResult routes both replies by request code, and a successful 1111
 * reply fills the static PaymentSettings before PaymentOptions is launched; onActivityResult
 * finishes this screen only if AppState.Rewards_Txn_Status was set while that screen ran.
 */
package com.seldenor.rewards;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.upgrade.ChooseUpgradePackages;
import com.seldenor.upgrade.PaymentOptions;
import com.seldenor.view.webapps.PaymentWebViewActivity;

import app.model.PaymentPackagesResponse;
import app.model.RewardDetailResponse;
import app.params.ApiUrlBuilder;
import app.params.RequestParams;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

public class RewardsOfferDetailActivity extends BaseActivityNew implements View.OnClickListener, ResultCallback {


    /**
     * Retrofit proxy for BmApiInterface, created when the activity instance is built, from
     * ApiClient's shared app Retrofit. Both network calls on this screen go through it, and
     * ApiClient delivers their replies to mListener, tagged with the request code given to
     * enqueueRequest.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /**
     * View references, all looked up in onCreate after setContentView; any method that runs before
     * onCreate has bound them would see null here.
     */
    private ImageView backarrowimg;
    private NestedScrollView discount_scroll_view_lay, offer_scroll_view_lay, nested_assisted_benefits_details, nested_offer_benefits_details;
    private LinearLayout offer_benefits_container, price_details_container, offer_benefits_details, assisted_benefits_details;
    /**
     * Shared by both network requests: it is shown non-cancelable before each enqueue and closed
     * by whichever callback, onReceiveResult or onReceiveError, arrives for that request.
     */
    private ProgressDialog progress;
    private TextView offer_benefits_title, offer_benefits_title_1, offer_benefits_title_2, offer_benefits_actual_price, offer_benefits_actual_price_amt, offer_benefits_already_paid, offer_benefits_already_paid_amt,
            offer_benefits_dis_points, offer_benefits_dis_points_amt, offer_benefits_offer_price, offer_benefits_offer_price_amt, offer_benefits_expires,
            offer_dis_benefits_title, offer_dis_benefits_title_1, wedding_assist_title_txt;
    private TextView voucher_discounted_strike_price_amt, voucher_discounted_actual_price_amt, coupon_txt, coupon_validity, call_to_claim_cta;
    private RelativeLayout get_deal_lay, wedding_assist_check_lay, offer_details_lay, offer_dis_voucher_lay, call_to_claim_lay;
    private AppCompatCheckBox assistance_checkall;
    /**
     * Last parsed payment-packages reply, kept as a field and re-serialized into jsonInString so
     * PaymentOptions can receive the same data.
     */
    private PaymentPackagesResponse payment_parser;
    private LinearLayout offer_dis_benefits_details;
    private ImageView reward_offer_imgview, ivAdLogo, ivAdLogo2;
    private View divider;
    /**
     * Both come straight from Intent extras in onCreate; rewardLandingType must be non-null before
     * setRewardBackImage runs, because that method calls equals on it without a null check.
     */
    private String rewardOfferImage, rewardLandingType;
    /**
     * Filled only in offer mode, while rewardsAvailedList is filled only in voucher mode, so the
     * other list stays null. onClick, setofferpriceforassisted and onReceiveResult read this list,
     * so they rely on offer mode; a null access there is caught by the method's own catch block.
     */
    private ArrayList<RewardDetailResponse.RewardItem> rewardsOfferList;
    private ArrayList<RewardDetailResponse.AvailedRewardItem> rewardsAvailedList;
    /**
     * Passed to ApiClient so that network replies come back to onReceiveResult or onReceiveError
     * on this activity.
     */
    private ResultCallback mListener = this;
    /**
     * True only when the "fordisvoucher" extra is exactly "1"; any other value, including a
     * missing extra, selects offer mode.
     */
    private boolean fordisvoucher = false;
    /**
     * Index into whichever list this screen shows, parsed from the string extra "position". It is
     * never range-checked; an index past the end throws inside onCreate's try, and the rest of
     * that screen setup is skipped.
     */
    private int position;
    /**
     * tollfree_contact is set from the voucher's TOLLFREENO and dialled by the call-to-claim
     * button. reward_subid is rebuilt on each deal click for reward id "3".
     */
    private String tollfree_contact = "", reward_subid = "";
    /**
     * Ids of the ticked package checkboxes, as strings; each id equals the box's index in the
     * package list. A tick adds an id, and an untick removes the first matching entry. onClick
     * removes repeated ids before joining the list.
     */
    private final ArrayList<String> checkeditems = new ArrayList<>();
    /**
     * Filled in onReceiveResult from the current offer just before callpaymentoptions. A field
     * whose source string is empty keeps its previous value, which is 0 the first time.
     */
    private int pkg_id = 0, pkg_offer_amt = 0, pkg_actual_amt = 0, pkg_dis_amt = 0;
    /**
     * Gson copy of the last payment-packages reply. callpaymentoptions hands it to PaymentOptions
     * under "APIResults" for every package except the one handled separately there.
     */
    private String jsonInString = "";


    /**
     * Asks the server for payment-package settings. When no network is available it does nothing
     * and shows no message, so the deal click appears to have no effect. The reply goes to
     * onReceiveResult with request code 1111, which fills PaymentSettings and then opens the
     * payment screen.
     */
    private void callmobpaymentpackages() {
        try {
            if (Config.getInstance().isNetworkAvailable()) {
                if (progress != null) {
                    progress.setMessage(getString(R.string.app_loading));
                    progress.show();
                    progress.setCancelable(false);
                }
                // The first argument is the member id from AppState and Constants.APPVERSIONCODE
                // joined by a tilde. The URL map comes from ApiUrlBuilder key 1111 with the two
                // source tags.
                Call<PaymentPackagesResponse> call = RetroApiCall.getpaymentpackagesdet(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1111, new String[]{"OTHERPAYSOURCE", "REWARDS"})));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1111);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Opens PaymentOptions for the chosen package with the offer's amounts as extras. The package
     * id is written both to preferences under "UpgradePackageIDForPay" and to the static
     * PaymentSettings.selectedPackageId, which the check below reads. Any exception ends the
     * method quietly, so the payment screen does not open.
     */
    private void callpaymentoptions(int offerpkgid, int offeramt, int offeractualamt, int offerdispointsamt) {
        try {
            // Cleared before launch so that onActivityResult reacts only to a transaction status
            // set while this payment flow is open, and not to one left over from an earlier flow.
            AppState.getInstance().Rewards_Txn_Status = false;
            PreferenceHelper prefhelper = new PreferenceHelper();
            prefhelper.putValue("UpgradePackageIDForPay", offerpkgid);
            PaymentSettings.selectedPackageId = offerpkgid;
            PaymentSettings.razorpayUpiEnabled = 0;
            Intent upgradepayments = new Intent(getApplicationContext(), PaymentOptions.class);
            // 277 is the profile highlighter package
            if (PaymentSettings.selectedPackageId == 277) {
                upgradepayments.putExtra("PCKGNAME", "Profile Highlighter");
                upgradepayments.putExtra("PCKGCURRENCY", PaymentSettings.packageCurrency);
                upgradepayments.putExtra("PCKGPRICEVALUE", String.valueOf(offeramt));
            } else {
                // For every other package, the whole payment reply travels as JSON in a Bundle,
                // together with the actual and discounted amounts, instead of a name and a price
                // string.
                Bundle responseData = new Bundle();
                responseData.putString("APIResults", jsonInString);
                upgradepayments.putExtra("upgrade_payment_plan", responseData);
                upgradepayments.putExtra("PCKGACTUALPRICE", offeractualamt);
                upgradepayments.putExtra("PCKGDISPRICE", offerdispointsamt);
            }
            // These extras are set on both branches; REWARDENABLE 1 marks the launch as coming
            // from rewards.
            upgradepayments.putExtra("PCKGPRICE", offeramt);
            upgradepayments.putExtra("PKGID", offerpkgid);
            upgradepayments.putExtra("REWARDENABLE", 1);
            // Uses 1111 as the activity request code as well; onActivityResult checks this value,
            // which is separate from the network request code of the same number.
            startActivityForResult(upgradepayments, 1111);
        } catch (Exception ignored) {
        }
    }

    /**
     * Appends one horizontal row per string to benefitsview: an arrow icon, then the text rendered
     * through Constants.fromAppHtml with web links made clickable. Rows are added without clearing
     * the container, so a second call shows every row twice. For example, "A~B" split on the tilde
     * gives two rows. An empty array adds nothing, and a null array throws into the catch, which
     * also adds nothing.
     */
    private void generatebenefitstext(String totalbenefities[], LinearLayout benefitsview) {
        try {
            if (totalbenefities.length > 0) {
                for (String totalbenefity : totalbenefities) {
                    LinearLayout.LayoutParams mainlayoutparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout mainlayout = new LinearLayout(RewardsOfferDetailActivity.this);
                    // Vertical padding of 4sdp above and below each row spaces the rows apart; the
                    // sizes come from dimension resources, so they scale with the screen.
                    mainlayout.setPadding(0, getResources().getDimensionPixelSize(R.dimen._4sdp), 0, getResources().getDimensionPixelSize(R.dimen._4sdp));
                    mainlayout.setLayoutParams(mainlayoutparms);
                    mainlayout.setOrientation(LinearLayout.HORIZONTAL);

                    ImageView lvlpaydot = new ImageView(RewardsOfferDetailActivity.this);
                    LinearLayout.LayoutParams layoutparmsval = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lvlpaydot.setImageResource(R.drawable.dash_arrow_card);
                    // A top margin of 4sdp and a right margin of 10sdp on the icon separate it
                    // from the text that follows.
                    layoutparmsval.setMargins(0, getResources().getDimensionPixelSize(R.dimen._4sdp), getResources().getDimensionPixelSize(R.dimen._10sdp), 0);
                    lvlpaydot.setLayoutParams(layoutparmsval);
                    mainlayout.addView(lvlpaydot);

                    LinearLayout.LayoutParams benefitstextparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    TextView benefitstext = new TextView(RewardsOfferDetailActivity.this);
                    benefitstext.setLayoutParams(benefitstextparam);
                    benefitstext.setText(Constants.fromAppHtml(totalbenefity));
                    // Right padding of 25sdp keeps long text clear of the right edge of the
                    // container.
                    benefitstext.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen._25sdp), 0);
                    float textSize = getResources().getDimension(R.dimen._13sp);
                    benefitstext.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    benefitstext.setTextIsSelectable(true);
                    benefitstext.setTextColor(getResources().getColor(R.color.mat_font_title));
                    // Linkify scans the text that is already set, so it must run after setText;
                    // setting the text again afterwards would drop the links.
                    Linkify.addLinks(benefitstext, Linkify.WEB_URLS);
                    mainlayout.addView(benefitstext);

                    benefitsview.addView(mainlayout);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Builds the currency prefix for the discount row: "INR" becomes "- INR", so the amount reads
     * as a deduction. A null or empty currency gives "", and the row then shows the bare amount.
     */
    private String getCurrencyText(String currency) {
        String currencytype = "";
        if (currency != null && !currency.equals("")) {
            StringBuilder ts = new StringBuilder();
            ts.append("- ");
            ts.append(currency);
            currencytype = ts.toString();
        }

        return currencytype;
    }

    /**
     * Posts the rewards-detail request for the item at pos, with the reply routed as 1417.
     * rewardid comes from the item's REWARDID; upselid is read only for reward id 1, and subid is
     * used only for reward id 3 when a non-empty first extra argument is given. For example,
     * reward 3 with subid "0#2" sends {"3","0","0#2"}. A non-numeric REWARDID or UPSELID throws
     * into the catch, and no request is sent. An empty or null list still sends zeros.
     */
    private void getOfferbenefitsdeal(int pos, List<RewardDetailResponse.RewardItem> rewardDetailsList, String... params) {
        try {
            int rewardid = 0;
            if (rewardDetailsList != null && rewardDetailsList.size() > 0)
                rewardid = Integer.parseInt(rewardDetailsList.get(pos).REWARDID);

            int upselid = 0;
            if (rewardDetailsList != null && rewardDetailsList.size() > 0 && rewardid == 1)
                upselid = Integer.parseInt(rewardDetailsList.get(pos).REWARDOFFER.UPSELID);
            String subid = "";
            // With no extra arguments, Java passes an empty array rather than null, so the length
            // check is the test that matters here.
            if (params != null && params.length > 0 && !params[0].equals("") && rewardid == 3)
                subid = params[0];

            if (Config.getInstance().isNetworkAvailable()) {
                if (progress != null) {
                    progress.setMessage(getString(R.string.app_loading));
                    progress.show();
                    progress.setCancelable(false);
                }

                Call<RewardDetailResponse> call = RetroApiCall.getRewardDetail(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                        new RequestParams().buildParams("REWARDS_DETAIL", new String[]{String.valueOf(rewardid), String.valueOf(upselid), subid}));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1417);
                // Registers this call in ApiClient's shared activeCalls collection; the 1111
                // request is not added there.
                ApiClient.activeCalls.add(call);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Chooses the image view and the fallback drawable, then loads the offer image with Glide. For
     * landing type "3", the image goes to ivAdLogo2 when an availed list exists (voucher mode) and
     * to ivAdLogo otherwise, and the big image and all title views are hidden. Any other type uses
     * reward_offer_imgview with the photography drawable as fallback and hides ivAdLogo.
     */
    private void setRewardBackImage() {
        int fallbackDrawable;
        ImageView targetImageView;
        if (rewardLandingType.equals("3")) {
            if (rewardsAvailedList != null && rewardsAvailedList.size() > 0) {
                targetImageView = ivAdLogo2;
            } else
                targetImageView = ivAdLogo;
            fallbackDrawable = 0;
            reward_offer_imgview.setVisibility(View.GONE);
            offer_benefits_title.setVisibility(View.GONE);
            offer_benefits_title_1.setVisibility(View.GONE);
            offer_benefits_title_2.setVisibility(View.GONE);
            offer_dis_benefits_title.setVisibility(View.GONE);
            offer_dis_benefits_title_1.setVisibility(View.GONE);
        } else {
            targetImageView = reward_offer_imgview;
            fallbackDrawable = R.drawable.rewards_photography_img;
            ivAdLogo.setVisibility(View.GONE);
        }

        // Both dimensions are Target.SIZE_ORIGINAL, so the image is loaded at its original size.
        RequestOptions options = new RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        // A blank or whitespace-only URL counts as missing, so the fallback resource id is loaded
        // instead; for landing type "3" that id is 0.
        if (rewardOfferImage != null && !rewardOfferImage.trim().equals("")) {
            com.bumptech.glide.Glide.with(this).load(rewardOfferImage).apply(options).into(targetImageView);
        } else {
            com.bumptech.glide.Glide.with(this).load(fallbackDrawable).apply(options).into(targetImageView);
        }
    }

    /**
     * Refreshes the reward-3 price rows. While check-all is off, it sums the i-th entry of three
     * tilde lists for each ticked box i. Example: ACTUALPRICE "1000~2000~3000", REWARDBENEFITPRICE
     * "100~200~300" and OFFERPRICE "900~1800~2700" with boxes 0 and 2 ticked give 4000, 400 and
     * 3600. While check-all is on, it uses REWARDOVERALLBENEFIT instead.
     */
    private void setofferpriceforassisted() {
        try {
            String[] actualpricepkg, assistpricepkg, offerpricepkg, actualamtsplit;
            String currencytype;
            if (!assistance_checkall.isChecked()) {
                int actualamt = 0, benefitsamt = 0, offeramt = 0;
                for (int i = 0; i < assisted_benefits_details.getChildCount(); i++) {
                    View linearLayout = assisted_benefits_details.getChildAt(i);
                    // Finds box i inside row i. This relies on onCreate giving the box in the i-th
                    // row the id i; findViewById searches only that row and its children.
                    AppCompatCheckBox checkboxitem = linearLayout.findViewById(i);
                    actualpricepkg = rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE.split("~");
                    assistpricepkg = rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITPRICE.split("~");
                    offerpricepkg = rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE.split("~");
                    if (checkboxitem != null && checkboxitem.isChecked()) {
                        // A price list shorter than the number of rows, or a non-numeric entry,
                        // throws into the catch, and the three amount labels keep their old text.
                        actualamt = actualamt + Integer.parseInt(actualpricepkg[i]);
                        benefitsamt = benefitsamt + Integer.parseInt(assistpricepkg[i]);
                        offeramt = offeramt + Integer.parseInt(offerpricepkg[i]);
                    }
                }
                // rewards_price_txt is a format string that takes the currency and the amount; the
                // same resource formats all three rows.
                currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, String.valueOf(actualamt));
                offer_benefits_actual_price_amt.setText(Constants.fromAppHtml(currencytype));
                currencytype = getResources().getString(R.string.rewards_price_txt, getCurrencyText(rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE), String.valueOf(benefitsamt));
                offer_benefits_dis_points_amt.setText(Constants.fromAppHtml(currencytype));
                currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, String.valueOf(offeramt));
                offer_benefits_offer_price_amt.setText(Constants.fromAppHtml(currencytype));
            } else {
                // REWARDOVERALLBENEFIT must have at least four tilde parts: a label, the actual
                // total, the discount and the offer total. Example: "All~6000~600~5400" makes the
                // checkbox read "All" followed by the formatted 6000, and fills the rows with
                // 6000, "- " plus the currency with 600, and 5400. Fewer parts throw into the
                // catch.
                actualamtsplit = rewardsOfferList.get(position).REWARDOFFER.REWARDOVERALLBENEFIT.split("~");

                currencytype = actualamtsplit[0] + getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, String.valueOf(actualamtsplit[1]));
                assistance_checkall.setText(Constants.fromAppHtml(currencytype));

                currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, String.valueOf(actualamtsplit[1]));
                offer_benefits_actual_price_amt.setText(Constants.fromAppHtml(currencytype));
                currencytype = getResources().getString(R.string.rewards_price_txt, getCurrencyText(rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE), String.valueOf(actualamtsplit[2]));
                offer_benefits_dis_points_amt.setText(Constants.fromAppHtml(currencytype));
                currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, String.valueOf(actualamtsplit[3]));
                offer_benefits_offer_price_amt.setText(Constants.fromAppHtml(currencytype));
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * Sets or clears the given bits in the window's layout flags. The changed LayoutParams only
     * take effect once they are written back with setAttributes.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception ignored) {
        }
    }

    /**
     * Draws the layout behind the status bar and makes the bar transparent. The translucent-status
     * flag is cleared first, because while it is set the window ignores setStatusBarColor. On API
     * 23 and up, the current UI flags are read back and the light-status-bar flag is added, which
     * keeps the earlier layout flags and switches the bar icons to dark.
     */
    private void statusbartransparent() {
        try {
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                int flags = getWindow().getDecorView().getSystemUiVisibility();
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                getWindow().getDecorView().setSystemUiVisibility(flags);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends one analytics event under a single category, labelled by reward id: ids "1" to "12"
     * each map to their own label, and offer is passed as the third argument. Any other id,
     * including null or empty, sends nothing. The offer argument is "Coupon-Click" from onCreate
     * and "GetThisDeal-Click" from onClick.
     */
    private void trackGA(String reward_id, String offer) {
        try {
            if (reward_id != null && !reward_id.equals("")) {
                switch (reward_id) {
                    case "1":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "Upsell", offer);
                        break;
                    case "2":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "ProfileHighlighter", offer);
                        break;
                    case "3":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "CustomWeddingAssist", offer);
                        break;
                    case "4":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-ProfilePic", offer);
                        break;
                    case "5":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-SingleEvent", offer);
                        break;
                    case "6":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-PhotoOnly", offer);
                        break;
                    case "7":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-VideoOnly", offer);
                        break;
                    case "8":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-SingleSession", offer);
                        break;
                    case "9":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-Gold", offer);
                        break;
                    case "10":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-GoldPlus", offer);
                        break;
                    case "11":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-Platinum", offer);
                        break;
                    case "12":
                        AnalyticsManager.sendEvent("MatrimonyRewardsCoupon", "PhotoPack-PlatinumPlus", offer);
                        break;
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only request code 1111, the PaymentOptions launch, matters here, and resultCode is not read.
     * If that screen set AppState.Rewards_Txn_Status to true, this screen returns result 1 with no
     * data and closes; otherwise it stays open. The payment web page is started without a result,
     * so it never arrives here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1111) {
                if (AppState.getInstance().Rewards_Txn_Status) {
                    setResult(1);
                    finish();
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBackPressed() {
        // The left-slide animation pair is applied after finish so that it replaces the default
        // exit transition.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    /**
     * Handles three views: the back arrow, the deal button and the call-to-claim text. All parsing
     * and list access sits inside one try, so any failure ends the click with no message.
     */
    @Override
    public void onClick(View view) {
        try {
            int id = view.getId();
            // Exits the same way as the back key, with the same slide animation.
            if (id == com.seldenor.R.id.backarrowimg) {
                finish();
                overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
            } else if (id == R.id.get_deal_lay) {
                // Landing type "2" redeems points through the detail request. Reward id "3" also
                // needs either check-all or at least one ticked package before the point check;
                // otherwise the assist-wedding toast is shown.
                if (rewardsOfferList.get(position).REWARDOFFER.REWARDLANDINGTYPE != null && rewardsOfferList.get(position).REWARDOFFER.REWARDLANDINGTYPE.equals("2")) {
                    if (rewardsOfferList.get(position).REWARDID != null && rewardsOfferList.get(position).REWARDID.equals("3")) {
                        if (assistance_checkall.isChecked() || checkeditems.size() != 0) {
                            // "99" is the sub id sent when check-all is on; otherwise it is the
                            // ticked box ids joined by "#", for example "0#2".
                            reward_subid = "99";
                            if (!assistance_checkall.isChecked()) {
                                // Passing the list through a HashSet removes repeated ids. A
                                // HashSet does not keep insertion order, so the joined order can
                                // differ from the order in which the boxes were ticked.
                                Set<String> items = new HashSet<>(checkeditems);
                                checkeditems.clear();
                                checkeditems.addAll(items);
                                reward_subid = TextUtils.join("#", checkeditems);
                            }
                            // The point cost is stored in AppState before the check below, so it
                            // is recorded even when the member lacks the points.
                            int rewarddispoints = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.REWARDDISPOINTS);
                            AppState.getInstance().AvailingRewardPoints = rewarddispoints;
                            // Passes only when the cost is above 0, the total is above 0 and the
                            // total covers the cost. Example: a total of 500 against a cost of 300
                            // sends the request; a cost of 0 is refused even with a large total.
                            if ((rewarddispoints > 0 && AppState.getInstance().TotalRewardPoints > 0 && AppState.getInstance().TotalRewardPoints >= rewarddispoints)) {
                                getOfferbenefitsdeal(position, rewardsOfferList, reward_subid);
                            } else {
                                Toast.makeText(this, getResources().getString(R.string.rewards_no_total_points), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.assist_wedding_toast), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        int rewarddispoints = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.REWARDDISPOINTS);
                        AppState.getInstance().AvailingRewardPoints = rewarddispoints;
                        if (rewarddispoints > 0 && AppState.getInstance().TotalRewardPoints > 0 && AppState.getInstance().TotalRewardPoints >= rewarddispoints) {
                            getOfferbenefitsdeal(position, rewardsOfferList);
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.rewards_no_total_points), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (rewardsOfferList.get(position).REWARDOFFER.REWARDLANDINGTYPE != null && rewardsOfferList.get(position).REWARDOFFER.REWARDLANDINGTYPE.equals("1")) {
                    // Landing type "1" is the paid path. PaymentSettings.rewardId is set for the
                    // payment screens, and a non-numeric REWARDID throws before anything else
                    // happens.
                    PaymentSettings.rewardId = Integer.parseInt(rewardsOfferList.get(position).REWARDID);
                    int rewarddispoints = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.REWARDDISPOINTS);
                    AppState.getInstance().AvailingRewardPoints = rewarddispoints;

                    int actualamt = 0;
                    // An empty OFFERPRICE leaves the amount at 0, which leads to the error121
                    // toast below; a non-numeric value throws into the catch instead.
                    if (!rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE.equals(""))
                        actualamt = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE);

                    if (actualamt > 0) {
                        if ((rewarddispoints > 0 && AppState.getInstance().TotalRewardPoints > 0 && AppState.getInstance().TotalRewardPoints >= rewarddispoints)) {
                            // With no REWARDSPAYURL, the in-app flow runs: callmobpaymentpackages,
                            // then onReceiveResult, then callpaymentoptions. Otherwise the URL
                            // opens in PaymentWebViewActivity, started without a result.
                            if (rewardsOfferList.get(position).REWARDSPAYURL == null || rewardsOfferList.get(position).REWARDSPAYURL.equals("")) {
                                callmobpaymentpackages();
                            } else {
                                Intent webViewIntent = new Intent(getApplicationContext(), PaymentWebViewActivity.class);
                                webViewIntent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
                                webViewIntent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, rewardsOfferList.get(position).REWARDSPAYURL);
                                startActivity(webViewIntent);
                            }
                        } else {
                            Toast.makeText(this, getResources().getString(R.string.rewards_no_total_points), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.error121), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any other landing type, including a null one, takes the same point check and
                    // detail request as a non-3 reward under type "2".
                    int rewarddispoints = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.REWARDDISPOINTS);
                    AppState.getInstance().AvailingRewardPoints = rewarddispoints;
                    if (rewarddispoints > 0 && AppState.getInstance().TotalRewardPoints > 0 && AppState.getInstance().TotalRewardPoints >= rewarddispoints) {
                        getOfferbenefitsdeal(position, rewardsOfferList);
                    } else {
                        Toast.makeText(this, getResources().getString(R.string.rewards_no_total_points), Toast.LENGTH_SHORT).show();
                    }
                }
                // Logged after whichever branch ran, including the branches that only showed a
                // toast; it is skipped only when an exception was thrown earlier in the click.
                trackGA(rewardsOfferList.get(position).REWARDID, "GetThisDeal-Click");
            } else if (id == R.id.call_to_claim_cta) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // places the call; the number is trimmed of surrounding spaces.
                if (tollfree_contact != null && !tollfree_contact.equals("")) {
                    Intent callDialer = new Intent(Intent.ACTION_DIAL);
                    callDialer.setData(Uri.parse("tel:" + tollfree_contact.trim()));
                    startActivity(callDialer);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Binds the views, wires the listeners, and then fills either the voucher layout or the offer
     * layout from the Intent extras. Each branch runs inside its own try, so a bad extra leaves
     * the remaining fields at their layout defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_rewards_offer_details);
        statusbartransparent();
        backarrowimg = findViewById(com.seldenor.R.id.backarrowimg);
        offer_details_lay = findViewById(R.id.offer_details_lay);
        reward_offer_imgview = findViewById(R.id.reward_offer_imgview);
        ivAdLogo = findViewById(R.id.ivAdLogo);
        ivAdLogo2 = findViewById(R.id.ivAdLogo2);
        discount_scroll_view_lay = findViewById(R.id.discount_scroll_view_lay);
        offer_scroll_view_lay = findViewById(R.id.offer_scroll_view_lay);
        nested_offer_benefits_details = findViewById(R.id.nested_offer_benefits_details);
        nested_assisted_benefits_details = findViewById(R.id.nested_assisted_benefits_details);
        assisted_benefits_details = findViewById(R.id.assisted_benefits_details);
        assistance_checkall = findViewById(R.id.assistance_checkall);
        offer_benefits_container = findViewById(R.id.offer_benefits_container);
        price_details_container = findViewById(R.id.price_details_container);
        offer_benefits_details = findViewById(R.id.offer_benefits_details);
        offer_benefits_title = findViewById(R.id.offer_benefits_title);
        offer_benefits_title_1 = findViewById(R.id.offer_benefits_title_1);
        offer_benefits_title_2 = findViewById(R.id.offer_benefits_title_2);
        offer_benefits_actual_price = findViewById(R.id.offer_benefits_actual_price);
        offer_benefits_actual_price_amt = findViewById(R.id.offer_benefits_actual_price_amt);
        offer_benefits_already_paid = findViewById(R.id.offer_benefits_already_paid);
        offer_benefits_already_paid_amt = findViewById(R.id.offer_benefits_already_paid_amt);
        offer_benefits_dis_points = findViewById(R.id.offer_benefits_dis_points);
        offer_benefits_dis_points_amt = findViewById(R.id.offer_benefits_dis_points_amt);
        offer_benefits_offer_price = findViewById(R.id.offer_benefits_offer_price);
        offer_benefits_offer_price_amt = findViewById(R.id.offer_benefits_offer_price_amt);
        offer_benefits_expires = findViewById(R.id.offer_benefits_expires);
        get_deal_lay = findViewById(R.id.get_deal_lay);
        wedding_assist_check_lay = findViewById(R.id.wedding_assist_check_lay);
        divider = findViewById(R.id.divider);

        wedding_assist_title_txt = findViewById(R.id.wedding_assist_title_txt);
        // Hidden by default and shown again only for reward id "3" in offer mode.
        wedding_assist_check_lay.setVisibility(View.GONE);

        offer_dis_voucher_lay = findViewById(R.id.offer_dis_voucher_lay);

        offer_dis_benefits_title = findViewById(R.id.offer_dis_benefits_title);
        offer_dis_benefits_title_1 = findViewById(R.id.offer_dis_benefits_title_1);
        offer_dis_benefits_details = findViewById(R.id.offer_dis_benefits_details);


        voucher_discounted_strike_price_amt = findViewById(R.id.voucher_discounted_strike_price_amt);
        voucher_discounted_actual_price_amt = findViewById(R.id.voucher_discounted_actual_price_amt);
        coupon_txt = findViewById(R.id.coupon_txt);
        coupon_validity = findViewById(R.id.coupon_validity);
        call_to_claim_cta = findViewById(R.id.call_to_claim_cta);
        call_to_claim_lay = findViewById(R.id.call_to_claim_lay);
        // Created here, so the progress dialog exists before any click can start a request.
        progress = new ProgressDialog(this);
        backarrowimg.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.icn_back_arrow));
        backarrowimg.setOnClickListener(this);
        get_deal_lay.setOnClickListener(this);
        call_to_claim_cta.setOnClickListener(this);
        // When check-all is ticked, every ticked package box is unticked. Each untick runs that
        // box's listener, which removes the box id and re-ticks check-all once no ids remain.
        // Unticking check-all here does nothing.
        assistance_checkall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        for (int i = 0; i < assisted_benefits_details.getChildCount(); i++) {
                            View linearLayout = assisted_benefits_details.getChildAt(i);
                            // The same id-equals-index lookup that setofferpriceforassisted uses.
                            AppCompatCheckBox checkboxitem = linearLayout.findViewById(i);
                            if (checkboxitem != null && checkboxitem.isChecked()) {
                                checkboxitem.setChecked(false);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        });


        if (getIntent() != null && getIntent().getStringExtra("fordisvoucher") != null && !getIntent().getStringExtra("fordisvoucher").equals("")) {
            if (getIntent().getStringExtra("fordisvoucher").equals("1")) {
                fordisvoucher = true;
            }
        }
        if (fordisvoucher) {
            try {
                // Voucher mode reads four extras: the JSON list, a string position, an image URL
                // and a landing type. A missing or non-numeric position throws into the catch
                // below, which prints the stack trace and leaves the screen unfilled.
                if (getIntent() != null && getIntent().getStringExtra("RewardsAvaillist") != null && !getIntent().getStringExtra("RewardsAvaillist").equals("")) {
                    String RewardsAvaillist = getIntent().getStringExtra("RewardsAvaillist");
                    position = Integer.parseInt(getIntent().getStringExtra("position"));
                    rewardOfferImage = getIntent().getStringExtra("RewardsOfferImage");
                    rewardLandingType = getIntent().getStringExtra("RewardsLandingType");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds AvailedRewardItem objects rather than maps.
                    Type objAvailedRewardsListType = new com.google.gson.reflect.TypeToken<List<RewardDetailResponse.AvailedRewardItem>>() {
                    }.getType();
                    rewardsAvailedList = (ArrayList) new com.google.gson.Gson().fromJson(RewardsAvaillist, objAvailedRewardsListType);
                }

                if (rewardsAvailedList != null && rewardsAvailedList.size() > 0) {
                    //Visibility changes

                    discount_scroll_view_lay.setVisibility(View.VISIBLE);
                    offer_scroll_view_lay.setVisibility(View.GONE);
                    offer_dis_voucher_lay.setVisibility(View.VISIBLE);
                    offer_details_lay.setVisibility(View.GONE);
                    // The availed list is non-empty here, so for landing type "3" the image lands
                    // in ivAdLogo2.
                    setRewardBackImage();
                    if (rewardsAvailedList.get(position).REWARDOFFER != null && rewardsAvailedList.get(position).REWARDOFFER.REWARDOFFERTITLE1 != null && !rewardsAvailedList.get(position).REWARDOFFER.REWARDOFFERTITLE1.equals(""))
                        offer_dis_benefits_title.setText(Constants.fromAppHtml(rewardsAvailedList.get(position).REWARDOFFER.REWARDOFFERTITLE1));
                    if (rewardsAvailedList.get(position).REWARDOFFER != null && rewardsAvailedList.get(position).REWARDOFFER.REWARDOFFERTITLE2 != null && !rewardsAvailedList.get(position).REWARDOFFER.REWARDOFFERTITLE2.equals(""))
                        offer_dis_benefits_title_1.setText(Constants.fromAppHtml(rewardsAvailedList.get(position).REWARDOFFER.REWARDOFFERTITLE2));
                    // Benefits arrive as one string with a tilde between items; each item becomes
                    // its own row in the voucher's benefits container.
                    if (rewardsAvailedList.get(position).REWARDOFFER != null && rewardsAvailedList.get(position).REWARDOFFER.REWARDBENEFITS != null && !rewardsAvailedList.get(position).REWARDOFFER.REWARDBENEFITS.equals("")) {
                        String assisteddispricesplit[] = rewardsAvailedList.get(position).REWARDOFFER.REWARDBENEFITS.split("~");
                        generatebenefitstext(assisteddispricesplit, offer_dis_benefits_details);
                    }
                    if (rewardsAvailedList.get(position).REWARDOFFER != null && rewardsAvailedList.get(position).REWARDOFFER.ACTUALPRICE != null && !rewardsAvailedList.get(position).REWARDOFFER.ACTUALPRICE.equals("")) {
                        String currencytype = getResources().getString(R.string.rewards_price_txt, rewardsAvailedList.get(position).REWARDOFFER.CURRENCYTYPE, rewardsAvailedList.get(position).REWARDOFFER.ACTUALPRICE);
                        voucher_discounted_strike_price_amt.setText(Constants.fromAppHtml(currencytype));
                        // The strike-through flag is ORed into the existing paint flags, so the
                        // TextView's other flags are kept.
                        voucher_discounted_strike_price_amt.setPaintFlags(voucher_discounted_strike_price_amt.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                    if (rewardsAvailedList.get(position).REWARDOFFER != null && rewardsAvailedList.get(position).REWARDOFFER.OFFERPRICE != null && !rewardsAvailedList.get(position).REWARDOFFER.OFFERPRICE.equals("")) {
                        String currencytype = getResources().getString(R.string.rewards_price_txt, rewardsAvailedList.get(position).REWARDOFFER.CURRENCYTYPE, rewardsAvailedList.get(position).REWARDOFFER.OFFERPRICE);
                        voucher_discounted_actual_price_amt.setText(Constants.fromAppHtml(currencytype));
                    }
                    // With no coupon code, the coupon line is hidden rather than left empty.
                    if (rewardsAvailedList.get(position).COUPONCODE != null && !rewardsAvailedList.get(position).COUPONCODE.equals("")) {
                        String currencytype = getResources().getString(R.string.rewards_coupon_txt, rewardsAvailedList.get(position).COUPONCODE);
                        coupon_txt.setText(Constants.fromAppHtml(currencytype));
                    } else {
                        coupon_txt.setVisibility(View.GONE);
                    }
                    if (rewardsAvailedList.get(position).REWARDOFFER != null && rewardsAvailedList.get(position).REWARDOFFER.OFFEREXPIRESIN != null && !rewardsAvailedList.get(position).REWARDOFFER.OFFEREXPIRESIN.equals("")) {
                        coupon_validity.setText(Constants.fromAppHtml(rewardsAvailedList.get(position).REWARDOFFER.OFFEREXPIRESIN));
                    }
                    // A toll-free number shows the claim row and is saved for the call-to-claim
                    // click; without one the row is hidden and the click does nothing.
                    if (rewardsAvailedList.get(position).TOLLFREENO != null && !rewardsAvailedList.get(position).TOLLFREENO.equals("")) {
                        call_to_claim_lay.setVisibility(View.VISIBLE);
                        tollfree_contact = rewardsAvailedList.get(position).TOLLFREENO;
                        String currencytype = getResources().getString(R.string.rewards_call_to_claim, rewardsAvailedList.get(position).TOLLFREENO);
                        call_to_claim_cta.setText(Constants.fromAppHtml(currencytype));
                    } else {
                        call_to_claim_lay.setVisibility(View.GONE);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            try {
                // Offer mode reads the same four extras, with the list under "RewardsOfferlist";
                // the list is decoded into RewardItem objects.
                if (getIntent() != null && getIntent().getStringExtra("RewardsOfferlist") != null && !getIntent().getStringExtra("RewardsOfferlist").equals("")) {
                    String RewardsOfferlist = getIntent().getStringExtra("RewardsOfferlist");
                    position = Integer.parseInt(getIntent().getStringExtra("position"));
                    rewardOfferImage = getIntent().getStringExtra("RewardsOfferImage");
                    rewardLandingType = getIntent().getStringExtra("RewardsLandingType");
                    Type objRewardsListType = new com.google.gson.reflect.TypeToken<List<RewardDetailResponse.RewardItem>>() {
                    }.getType();
                    rewardsOfferList = (ArrayList) new com.google.gson.Gson().fromJson(RewardsOfferlist, objRewardsListType);
                }
                if (rewardsOfferList != null && rewardsOfferList.size() > 0) {
                    //Visibility changes
                    discount_scroll_view_lay.setVisibility(View.GONE);
                    offer_scroll_view_lay.setVisibility(View.VISIBLE);
                    offer_dis_voucher_lay.setVisibility(View.GONE);
                    offer_details_lay.setVisibility(View.VISIBLE);

                    // The image is loaded only when the offer has a reward id.
                    if (rewardsOfferList.get(position).REWARDID != null && !rewardsOfferList.get(position).REWARDID.equals("")) {
                        setRewardBackImage();
                    }


                    if (rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE1 != null && !rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE1.equals(""))
                        offer_benefits_title.setText(Constants.fromAppHtml(rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE1));
                    if (rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE2 != null && !rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE2.equals(""))
                        offer_benefits_title_1.setText(Constants.fromAppHtml(rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE2));
                    // A missing third title is hidden. The first two titles keep whatever text the
                    // layout gives them when their fields are empty.
                    if (rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE3 != null && !rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE3.equals(""))
                        offer_benefits_title_2.setText(Constants.fromAppHtml(rewardsOfferList.get(position).REWARDOFFER.REWARDOFFERTITLE3));
                    else
                        offer_benefits_title_2.setVisibility(View.GONE);
                    // Reward "3" does not get a benefits list; its REWARDBENEFITS string becomes
                    // the wedding-assist title below instead. A null REWARDID gets neither.
                    if (rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITS != null && !rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITS.equals("")) {
                        if (rewardsOfferList.get(position).REWARDID != null && !rewardsOfferList.get(position).REWARDID.equals("3")) {
                            nested_offer_benefits_details.setVisibility(View.VISIBLE);
                            nested_assisted_benefits_details.setVisibility(View.GONE);
                            String dispricesplit[] = rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITS.split("~");
                            generatebenefitstext(dispricesplit, offer_benefits_details);
                        }
                    }

                    // Reward "3" builds one row per package, each holding a checkbox with the
                    // package label and a right-aligned price.
                    if (rewardsOfferList.get(position).REWARDID != null && !rewardsOfferList.get(position).REWARDID.equals("") && rewardsOfferList.get(position).REWARDID.equals("3")) {
                        wedding_assist_check_lay.setVisibility(View.VISIBLE);
                        wedding_assist_title_txt.setVisibility(View.VISIBLE);
                        if (rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITS != null && !rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITS.equals("")) {
                            wedding_assist_title_txt.setText(rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITS);
                        }
                        // This runs before any package rows exist, so it only produces non-zero
                        // amounts if check-all starts ticked; later ticks recompute the prices
                        // through the box listeners.
                        setofferpriceforassisted();
                        nested_offer_benefits_details.setVisibility(View.GONE);
                        nested_assisted_benefits_details.setVisibility(View.VISIBLE);
                        divider.setVisibility(View.GONE);
                        // Both strings are tilde lists that must line up, so the i-th package
                        // label pairs with the i-th price. For example, "A~B" with "1000~2000"
                        // gives row A at 1000 and row B at 2000. A shorter price list throws at
                        // the price label, and the rest of onCreate is skipped.
                        String assistedpkgs = rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITPKGLIST;
                        String actualprices = rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE;
                        String assistedpkgsplit[] = assistedpkgs.split("~");
                        String assistedpricesplit[] = actualprices.split("~");
                        // each checkbox id is its index in the package list
                        int cbid = 0;
                        for (String s : assistedpkgsplit) {
                            LinearLayout mainlayout = new LinearLayout(RewardsOfferDetailActivity.this);
                            LinearLayout.LayoutParams mainlayoutparms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            mainlayout.setLayoutParams(mainlayoutparms);
                            mainlayout.setOrientation(LinearLayout.HORIZONTAL);
                            AppCompatCheckBox cb = new AppCompatCheckBox(RewardsOfferDetailActivity.this);
                            cb.setText(Constants.fromAppHtml(s));
                            float textSize = getResources().getDimension(R.dimen._12sp);
                            cb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            // Ids 0, 1, 2 and so on are what setofferpriceforassisted and the
                            // check-all listener look up, and they are also the values sent as the
                            // sub id.
                            cb.setId(cbid);
                            mainlayout.addView(cb);
                            // Keeps check-all ticked exactly when no package box is. Trace with
                            // box 0 ticked alone and then unticked: check-all is cleared, "0" is
                            // removed, the list is empty, check-all is set again, and the price
                            // rows show the overall totals.
                            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    // Clearing check-all first stops it from staying on while a
                                    // single package is being picked.
                                    assistance_checkall.setChecked(false);
                                    if (isChecked) {
                                        checkeditems.add(String.valueOf(buttonView.getId()));
                                    } else {
                                        checkeditems.remove(String.valueOf(buttonView.getId()));
                                    }
                                    if (checkeditems.size() != 0) {
                                        assistance_checkall.setChecked(false);
                                    } else {
                                        assistance_checkall.setChecked(true);
                                    }
                                    // Recomputes the three amounts after every tick change,
                                    // reading the final check-all state set just above.
                                    setofferpriceforassisted();
                                }
                            });

                            LinearLayout.LayoutParams benefitstextparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            TextView benefitstext = new TextView(RewardsOfferDetailActivity.this);
                            benefitstext.setLayoutParams(benefitstextparam);
                            // The price label is the currency, a space, then the i-th ACTUALPRICE
                            // entry, with no formatting resource.
                            benefitstext.setText(Constants.fromAppHtml(rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE + " " + assistedpricesplit[cbid]));
                            textSize = getResources().getDimension(R.dimen._12sp);
                            benefitstext.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                            benefitstext.setTextColor(getResources().getColor(R.color.mat_font_title));
                            benefitstext.setGravity(Gravity.END);
                            mainlayout.addView(benefitstext);
                            assisted_benefits_details.addView(mainlayout);
                            cbid++;
                        }
                    }

                    // Each price row is shown only when its field is non-empty. For reward "3"
                    // only visibility is set here, because setofferpriceforassisted owns the
                    // amount text.
                    if ((rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE != null && !rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE.equals(""))) {
                        offer_benefits_actual_price.setVisibility(View.VISIBLE);
                        offer_benefits_actual_price_amt.setVisibility(View.VISIBLE);
                        if (!rewardsOfferList.get(position).REWARDID.equals("3")) {
                            String currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE);
                            offer_benefits_actual_price_amt.setText(Constants.fromAppHtml(currencytype));
                        }
                    } else {
                        offer_benefits_actual_price_amt.setVisibility(View.GONE);
                        offer_benefits_actual_price.setVisibility(View.GONE);
                    }
                    if ((rewardsOfferList.get(position).REWARDOFFER.ALREADYPAID != null && !rewardsOfferList.get(position).REWARDOFFER.ALREADYPAID.equals(""))) {
                        offer_benefits_already_paid.setVisibility(View.VISIBLE);
                        offer_benefits_already_paid_amt.setVisibility(View.VISIBLE);

                        String currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, rewardsOfferList.get(position).REWARDOFFER.ALREADYPAID);
                        offer_benefits_already_paid_amt.setText(Constants.fromAppHtml(currencytype));
                    } else {
                        offer_benefits_already_paid.setVisibility(View.GONE);
                        offer_benefits_already_paid_amt.setVisibility(View.GONE);
                    }
                    // The row label comes from REWARDDISCOUNT, but the amount shown comes from
                    // REWARDBENEFITPRICE, with the "- " currency prefix.
                    if ((rewardsOfferList.get(position).REWARDOFFER.REWARDDISCOUNT != null && !rewardsOfferList.get(position).REWARDOFFER.REWARDDISCOUNT.equals(""))) {
                        offer_benefits_dis_points.setVisibility(View.VISIBLE);
                        offer_benefits_dis_points_amt.setVisibility(View.VISIBLE);
                        offer_benefits_dis_points.setText(Constants.fromAppHtml(rewardsOfferList.get(position).REWARDOFFER.REWARDDISCOUNT));
                        if (!rewardsOfferList.get(position).REWARDID.equals("3")) {
                            String currencytype = getResources().getString(R.string.rewards_price_txt, getCurrencyText(rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE), rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITPRICE);
                            offer_benefits_dis_points_amt.setText(Constants.fromAppHtml(currencytype));
                        }
                    } else {
                        offer_benefits_dis_points.setVisibility(View.GONE);
                        offer_benefits_dis_points_amt.setVisibility(View.GONE);
                    }
                    if ((rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE != null && !rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE.equals(""))) {
                        offer_benefits_offer_price.setVisibility(View.VISIBLE);
                        offer_benefits_offer_price_amt.setVisibility(View.VISIBLE);

                        if (!rewardsOfferList.get(position).REWARDID.equals("3")) {
                            String currencytype = getResources().getString(R.string.rewards_price_txt, rewardsOfferList.get(position).REWARDOFFER.CURRENCYTYPE, rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE);
                            offer_benefits_offer_price_amt.setText(Constants.fromAppHtml(currencytype));
                        }
                    } else {
                        offer_benefits_offer_price.setVisibility(View.GONE);
                        offer_benefits_offer_price_amt.setVisibility(View.GONE);
                    }
                    if ((rewardsOfferList.get(position).REWARDOFFER.OFFEREXPIRESIN != null && !rewardsOfferList.get(position).REWARDOFFER.OFFEREXPIRESIN.equals("")))
                    {
                        offer_benefits_expires.setVisibility(View.VISIBLE);
                        // When TIMERFLAG is "1", OFFEREXPIRESIN is a day count: "5" formats
                        // rewards_offer_expires_txt with 5, while "1", "0" or a negative value
                        // shows the expires-today text. Otherwise the field is shown as HTML text.
                        // A non-numeric count throws, which skips the analytics call below.
                        if (rewardsOfferList.get(position).REWARDOFFER.TIMERFLAG != null && rewardsOfferList.get(position).REWARDOFFER.TIMERFLAG.equals("1"))
                        {
                            int diffInDays = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.OFFEREXPIRESIN);
                            if (diffInDays < 2)
                                offer_benefits_expires.setText(getResources().getString(R.string.rewards_offer_expires_today));
                            else
                                offer_benefits_expires.setText(getResources().getString(R.string.rewards_offer_expires_txt, diffInDays));
                        }
                        else
                            offer_benefits_expires.setText(Constants.fromAppHtml(rewardsOfferList.get(position).REWARDOFFER.OFFEREXPIRESIN));
                    } else {
                        offer_benefits_expires.setVisibility(View.GONE);
                    }
                    // Reached only in offer mode, and only after every earlier step has succeeded.
                    trackGA(rewardsOfferList.get(position).REWARDID, "Coupon-Click");
                }
            } catch (Exception ignored) {
            }

        }
    }


    /**
     * Only closes the progress dialog; no message is shown and requestCode is not read, so the
     * screen stays as it was.
     */
    @Override
    public void onReceiveError(int requestCode, String errorMessage) {
        try {
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onReceiveResult(int requestCode, Response response, String resultString) {
        try {
            // Closes the dialog for both request codes before the reply is parsed, so a parse
            // failure does not leave the dialog up.
            if (progress != null && progress.isShowing()) {
                progress.cancel();
            }
            if (response != null) {
                if (requestCode == 1111) {
                    payment_parser = ApiClient.getInstance().parseBody(response, PaymentPackagesResponse.class);
                    // jsonInString is refreshed before the success check, so it holds the latest
                    // reply even when that reply reports failure.
                    jsonInString = ApiClient.getInstance().createGson().toJson(payment_parser);
                    // Success needs RESPONSECODE 1 and ERRCODE 0; any other pair ends here with no
                    // message and no payment screen.
                    if (payment_parser.RESPONSECODE == 1 && payment_parser.ERRCODE == 0) {
                        String no_of_payment;
                        // Reads a payment count from the "RememberPassword" preference store; "3"
                        // becomes the count tag "R3", and an empty value leaves the tag unchanged.
                        PreferenceHelper prefhelper = new PreferenceHelper("RememberPassword");
                        no_of_payment = (String) prefhelper.getSecondaryValueOrDefault("NUMBEROFPAYMENTS", "");

                        // The tracking tag from the reply is copied only when non-empty, so a
                        // value from an earlier reply stays otherwise.
                        if (payment_parser.GAMOOGATAG != null && !payment_parser.GAMOOGATAG.equalsIgnoreCase("")) {
                            PaymentSettings.gamoogaTag = payment_parser.GAMOOGATAG;
                        }
                        if (no_of_payment != null && !no_of_payment.equalsIgnoreCase("")) {
                            PaymentSettings.paymentCountTag = "R" + no_of_payment;
                        }
                        // Uses the country code from AppState when present, and "IN" otherwise.
                        if (AppState.getInstance().CN != null && !AppState.getInstance().CN.equals(""))
                            PaymentSettings.countryCode = AppState.getInstance().CN;
                        else
                            PaymentSettings.countryCode = "IN";
                        // From here on, settings from the reply are copied into static
                        // PaymentSettings and AppState fields, which PaymentOptions and later
                        // screens read rather than receiving them as extras.
                        PaymentSettings.recurringEnabled = payment_parser.RECURRINGENABLE;
                        int packageid = payment_parser.PAYTMPAY;
                        int pkgid = PaymentSettings.selectedPackageId;
                        PaymentSettings.razorpayUpiEnabled = payment_parser.RAZORPAYUPI;
                        String paytmoffer = payment_parser.PAYTMOFFER;
                        int twinpackflag = payment_parser.TWINPACKFLAG;
                        PaymentSettings.twinPackTitle = payment_parser.TWINPACKTITLE;
                        PaymentSettings.packageCurrency = payment_parser.PKGCURRENCY;
                        AppState.getInstance().paypalflag = payment_parser.PAYPALENABLE;
                        PaymentSettings.curatedFlag = payment_parser.CURATEDFLAG;
                        // Contact details are passed through Constants.getEncryptText before they
                        // are stored under "Mem_Mobile" and "Mem_Email"; a null field leaves the
                        // stored value as it was.
                        if (payment_parser.MOBILENO != null)
                            new PreferenceHelper().putValue("Mem_Mobile", Constants.getEncryptText(payment_parser.MOBILENO));
                        if (payment_parser.EMAILID != null)
                            new PreferenceHelper().putValue("Mem_Email", Constants.getEncryptText(payment_parser.EMAILID));
                        AppState.getInstance().removal_flag = payment_parser.REMOVALFLAG;
                        // PHONENO1 wins over PHONENO2; if both are null, the helpline number from
                        // an earlier reply stays.
                        if (payment_parser.PAYMENTHELPLINE.PHONENO1 != null) {
                            PaymentSettings.helplineNumber = payment_parser.PAYMENTHELPLINE.PHONENO1;
                        } else if (payment_parser.PAYMENTHELPLINE.PHONENO2 != null) {
                            PaymentSettings.helplineNumber = payment_parser.PAYMENTHELPLINE.PHONENO2;
                        }
                        if (payment_parser.CITRUSPAY != null) {
                            PaymentSettings.wapRegionalFlag = payment_parser.CITRUSPAY.WAPREGIONALFLAG;
                        }
                        if (payment_parser.CITRUSPAY != null && payment_parser.CITRUSPAY.DISABLENETBANKINGLIST !=
                                null && !payment_parser.CITRUSPAY.DISABLENETBANKINGLIST.equalsIgnoreCase("")) {
                            // Replaces the static disabled net-banking list in
                            // ChooseUpgradePackages, split on the tilde, only when the reply
                            // carries a non-empty list.
                            ChooseUpgradePackages.NON_BANK_CITRUS = payment_parser.CITRUSPAY.DISABLENETBANKINGLIST.split("~");
                        }
                        if (payment_parser.CITRUSPAY != null) {
                            PaymentSettings.citrusGatewayStatus = payment_parser.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
                            PaymentSettings.citrusDebitCardStatus = payment_parser.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
                            PaymentSettings.citrusCreditCardStatus = payment_parser.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
                            PaymentSettings.citrusNetBankingStatus = payment_parser.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;
                            PaymentSettings.juspayCreditCardStatus = payment_parser.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
                            PaymentSettings.juspayDebitCardStatus = payment_parser.CITRUSPAY.JUSPAYDEBITCARDSTATUS;
                            // Card-type statuses come from the first entry of each card list. An
                            // empty list throws into the catch, and the payment screen is then not
                            // opened.
                            PaymentSettings.citrusCreditMasterCardStatus = payment_parser.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTERCARDSTATUS;
                            PaymentSettings.citrusCreditVisaStatus = payment_parser.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).VISACARDSTATUS;
                            PaymentSettings.citrusCreditMaestroStatus = payment_parser.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).MASTEROCARDSTATUS;
                            PaymentSettings.citrusCreditAmexStatus = payment_parser.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).AMEXCARDSTATUS;
                            PaymentSettings.citrusCreditDiscoverStatus = payment_parser.CITRUSPAY.CITRUSPAYCREDITCARDLIST.get(0).DISCOVERCARDSTATUS;
                            PaymentSettings.citrusDebitMasterCardStatus = payment_parser.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTERCARDSTATUS;
                            PaymentSettings.citrusDebitVisaStatus = payment_parser.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).VISACARDSTATUS;
                            PaymentSettings.citrusDebitMaestroStatus = payment_parser.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).MASTEROCARDSTATUS;
                            PaymentSettings.citrusDebitAmexStatus = payment_parser.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).AMEXCARDSTATUS;
                            PaymentSettings.citrusDebitDiscoverStatus = payment_parser.CITRUSPAY.CITRUSPAYDEBITCARDLIST.get(0).DISCOVERCARDSTATUS;
                        }

                        // Reads the offer's package id and amounts for the payment screen; an
                        // empty string skips the parse and keeps the field's previous value.
                        if (!rewardsOfferList.get(position).REWARDOFFER.UPSELID.equals(""))
                            pkg_id = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.UPSELID);
                        if (!rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE.equals(""))
                            pkg_offer_amt = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.OFFERPRICE);
                        if (!rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE.equals(""))
                            pkg_actual_amt = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.ACTUALPRICE);
                        if (!rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITPRICE.equals(""))
                            pkg_dis_amt = Integer.parseInt(rewardsOfferList.get(position).REWARDOFFER.REWARDBENEFITPRICE);
                        callpaymentoptions(pkg_id, pkg_offer_amt, pkg_actual_amt, pkg_dis_amt);
                    }
                } else if (requestCode == 1417) {
                    // Reply to the rewards-detail request. On success it returns the reply as JSON
                    // under "APIResults", in a Bundle stored as "REWARDRESPONSEDATA", with result
                    // 1, then closes. RESPONSECODE 2 with ERRCODE 1 shows ERRMSG when present; any
                    // other pair does nothing.
                    RewardDetailResponse res = ApiClient.getInstance().parseBody(response, RewardDetailResponse.class);
                    if (res.RESPONSECODE == 1 && res.ERRCODE == 0) {
                        String responsejsonInString = ApiClient.getInstance().createGson().toJson(res);
                        Bundle bundle = new Bundle();
                        Intent returnIntent = new Intent();
                        bundle.putString("APIResults", responsejsonInString);
                        returnIntent.putExtra("REWARDRESPONSEDATA", bundle);
                        // setResult is called before finish, so the calling screen receives this
                        // data when the activity closes.
                        setResult(1, returnIntent);
                        finish();
                    } else if (res.RESPONSECODE == 2 && res.ERRCODE == 1) {
                        if (res.ERRMSG != null && !res.ERRMSG.equals("")) {
                            Toast.makeText(this, res.ERRMSG, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
