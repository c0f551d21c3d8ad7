/*
 * Lets a member choose how to pay for a membership package, works out the price to show and
 * charge, and then opens a payment form, another screen or a gateway order request for the chosen
 * option. onCreate reads intent extras and shared settings, sends a page-tracking request and
 * decides whether the add-on checkbox starts checked. It then calls initView, which wires the
 * listeners and fills the price in one of two ways: straight from intent extras for a few package
 * ids, or from a serialized package list through generatePaymentMode. The payment rows behave as
 * expandable sections: boolean fields such as credit_click and net_click record which one is open,
 * so a second tap collapses it, and performClick on a row opens a default section on entry.
 * Package id, helpline, add-on state and flags are shared with other screens through the
 * PaymentSettings and AppState statics, and network replies return to onReceiveResult, matched by
 * the request code given to ApiClient.enqueueRequest.
 */
package com.seldenor.upgrade;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.model.GenericResponse;
import app.model.PaymentOrderResponse;
import app.model.PaymentPackagesResponse;
import app.model.PaymentPackagesResponse.AddonPackageInfo;
import app.model.PaymentPackagesResponse.PackageEntry;
import app.model.RewardDetailResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.params.RequestParams;
import app.payment.PaymentSettings;
import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.databinding.ActivityPaymentOptionsBinding;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.BranchLocator;
import com.seldenor.home.PaymentSuccess;
import com.seldenor.rewards.RewardsPopupActivity;
import com.seldenor.search.SearchResultFragment;
import com.seldenor.search.SearchSelectList;
import com.seldenor.view.webapps.PaymentWebViewActivity;
import com.gamooga.livechat.client.LiveChatActivity;
import com.razorpay.BaseRazorpay;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so one onClick switch serves the rows and dialog buttons that
 * register this activity. ResultCallback brings network replies to onReceiveResult, and the two
 * list interfaces route selections made in the right-hand drawer list to the open card or net
 * banking fragment.
 */
public class PaymentOptions extends BaseActivity implements View.OnClickListener, ResultCallback, SearchSelectList.SearchListInterface, PaymentSearchSelectList.PaymentListInterface {

	private TextView upgrade_helpline_no;
	private DrawerLayout mDrawerLayout;
	private FrameLayout rightFrame;
	private ProgressDialog progress;
	/**
	 * Whether the add-on is included in the charge on this screen. It is set when the price is
	 * built, flipped by the add-on checkbox, and read when building the add-on marker for the
	 * nri_paypal_layout, UPI and web payment requests.
	 */
	private boolean addOnPackageFlag = false;
	private ArrayList<PackageEntry> upgrade_pkg_list,upgrade_pkg;
	/**
	 * Copy of the intent's "addon_package" extra. Unlike addOnPackageFlag it does not follow the
	 * checkbox; it is only forwarded to the fragments in their argument bundles.
	 */
	private boolean ADDON_PACKAGE_FLAG;
	private ExceptionTrack exe_track = ExceptionTrack.getInstance();
	private ResultCallback mListener = this;
	private Dialog knowmore_Netbank;
	private TextView know_more_cancel, use_credit_debit;
	/**
	 * Open/closed state of the expandable sections. Each handler opens its section when its flag
	 * is false and collapses it when true, so code that wants a section opened clears the flag
	 * before calling performClick.
	 */
	private boolean credit_click = false, net_click = false, door_click = false,
			nricredit_click = false, nridiscover_click = false;
	/**
	 * Intent extra "upgrade_payment_price", forwarded unchanged to the card, net banking and door
	 * step fragments; the amount shown on screen is kept in payment_gateway_price instead.
	 */
	private int PKG_PRICE;
	/**
	 * Currency text of the loaded package list, set only in generatePaymentMode because initView
	 * uses a local of the same name. It is tested with contains("Rs.") to choose between the rupee
	 * format string and a plain currency prefix.
	 */
	private String pkg_currency;
	private int TOI_ENABLE;
	private boolean from_segment_page;
	/**
	 * Server time read from preferences and stored again as "secondpagevisits" in initView; it
	 * stays "0" when the screen is opened for a failure retry.
	 */
	private String servertime = "0" ;
	/**
	 * Extra values sent with tracking request 1219; once set to "1" they stay "1" for the life of
	 * the activity.
	 */
	private String from_segment = "";
	private String payment_track = "";
	private boolean curate_check = false;
	private ActivityPaymentOptionsBinding paymentOptionsBinding;
	/**
	 * payment_gateway_price is the amount shown in finalAmt: the offer or actual package rate,
	 * plus addonPackageRate while the add-on is checked. The reward_* values come from intent
	 * extras and replace the package rates when reward_enable is 1.
	 */
	private int paypalflag,payment_gateway_price = 0,reward_enable = 0,reward_pkg_price=0,reward_act_price=0,reward_dis_price=0;
	/**
	 * Rate and duration of the first add-on entry in the package list. The rate is added to or
	 * taken off payment_gateway_price by the checkbox, and the duration fills the know-more text.
	 */
	private int addonPackageRate;
	private String addonPackageDuration;

	/**
	 * Finishes the live chat screen held in LiveChatActivity.current, if one is open, before the
	 * user moves to a payment step; an exception while finishing is only logged.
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
	 * Reopens the payment section recorded in AppState.faliure_click_type. Each case clears the
	 * toggle flags first so that the following performClick opens the section rather than
	 * collapsing it, and hides the net banking hint; values outside 1 to 5 do nothing.
	 */
	private void failureretryoption(){
		switch (AppState.getInstance().faliure_click_type) {
			case 1:
				nricredit_click = false;
				nridiscover_click = false;
				credit_click = false;
				net_click = false;
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
				break;
			case 2:
				nricredit_click = false;
				nridiscover_click = false;
				credit_click = false;
				net_click = false;
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
				break;
			case 3:
				nricredit_click = false;
				nridiscover_click = false;
				credit_click = false;
				net_click = false;
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.nriDebitCreditLayout.performClick();
				break;
			case 4:
				nricredit_click = false;
				nridiscover_click = false;
				credit_click = false;
				net_click = false;
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
				break;
			case 5:
				nricredit_click = false;
				nridiscover_click = false;
				credit_click = false;
				net_click = false;
				// Only the door step case clears door_click, because the door step handler is the
				// one that reads it.
				door_click = false;
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.upgradeDoorStpTxtViewLayout.performClick();
				break;
			default:
				break;
		}
	}

	/**
	 * Builds the price and payment rows from the serialized package list passed in bundle under
	 * "APIResults". When "toi_payment_plan" is 1 it draws a radio list of packages. Otherwise, on
	 * a successful response, it finds the entry whose PKGID equals PaymentSettings.packageId and
	 * derives the shown and charged amounts. Any exception, including one from a null bundle, is
	 * logged and the rest of the setup is skipped; initView calls this, and so does the upsell
	 * switch after changing the package id.
	 */
	private void generatePaymentMode(Bundle bundle) {
		try {
			String raw = bundle.getString("APIResults");
			// Read before the null check, so TOI_ENABLE is set even when no package list is
			// passed.
			TOI_ENABLE = bundle.getInt("toi_payment_plan", 0);
			if (raw != null) {
				// Parsed with the parser from ApiClient.createGson(); raw must match the
				// PaymentPackagesResponse layout.
				PaymentPackagesResponse pymnt_obj = ApiClient.getInstance().createGson().fromJson(raw, PaymentPackagesResponse.class);
				// This branch does not check RESPONSECODE or ERRCODE, and a missing PKGCURRENCY
				// falls back to "Rs.".
				if (TOI_ENABLE == 1) {
					if (pymnt_obj.PKGCURRENCY != null)
						pkg_currency = Constants.fromAppHtml(pymnt_obj.PKGCURRENCY).toString();
					else
						pkg_currency = "Rs.";

					// Non-rupee currency: hide the card, net banking, RTGS/NEFT and branch rows
					// with their dividers and show the nri_* card rows. Discover/amex opens if the
					// intent carries "reg_discover_amex"; otherwise debit/credit opens.
					if (!pkg_currency.contains("Rs.")) {
						paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
						paymentOptionsBinding.netbakDivider.setVisibility(View.GONE);
						paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
						paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
						paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
						paymentOptionsBinding.payCardFrameDivider.setVisibility(View.GONE);
						paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
						paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
						paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
						paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
						if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
							paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
						} else {
							paymentOptionsBinding.nriDebitCreditLayout.performClick();
						}
						// The nri_paypal_layout row is shown only when paypalflag is 1 and the
						// package id is none of 101, 54, 277 or 270.
						if (PaymentSettings.packageId != 101 && PaymentSettings.packageId != 54 && PaymentSettings.packageId != 277
								&& PaymentSettings.packageId != 270 && paypalflag == 1) {
							paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
							paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
						}
						// A currency containing "AED" shows the NRI door step and bank transfer
						// rows and sets AppState.doorstep_enable; other non-rupee currencies hide
						// both door step rows and bank transfer.
						if (pkg_currency.contains("AED")) {
							paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
							AppState.getInstance().doorstep_enable = true;
							paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
							paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
							paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
						} else {
							paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
							paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
							paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
						}
					} else {
						// Rupee currency: open net banking when the intent carries "reg_netbank",
						// otherwise credit/debit, and hide the nri_* rows and their dividers.
						paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
						if (getIntent().getBooleanExtra("reg_netbank", false)) {
							paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
						} else {
							paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
						}
						paymentOptionsBinding.creditNriDivider.setVisibility(View.GONE);
						paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
						paymentOptionsBinding.doorNriDivider.setVisibility(View.GONE);
						paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
						paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
						paymentOptionsBinding.nriPaypalLayout.setVisibility(View.GONE);
					}
					// The TOI layout replaces the package summary with its own header and a price
					// taken from the selected row.
					paymentOptionsBinding.otherPaymentOptions.setVisibility(View.GONE);
					paymentOptionsBinding.toiHeader.setVisibility(View.VISIBLE);
					paymentOptionsBinding.pkgSummary.setVisibility(View.GONE);
					// The first entry starts selected, which matches the row drawn below with the
					// selected radio icon.
					PaymentSettings.packageId = pymnt_obj.PKGINFO.get("PKG").get(0).PKGID;
					paymentOptionsBinding.toiHeading.setText(pymnt_obj.TOIPKGNAME);
					paymentOptionsBinding.toiHeading.setText(pymnt_obj.TOIPKGNAME);
					// The rupee format string is used here whatever pkg_currency holds.
					paymentOptionsBinding.toiPrice.setText(String.format(getResources().getString(R.string.rupee), pymnt_obj.PKGINFO.get("PKG").get(0).TOIPKGAMOUNT));
					int i = 0;
					// Unchecked cast of the list under key "PKG". The row index i below is also
					// the index into this list.
					upgrade_pkg_list = (ArrayList) pymnt_obj.PKGINFO.get("PKG");
					// One toi_row_view per package entry is inflated and appended to llMyPayment.
					for (final PaymentPackagesResponse.PackageEntry packageEntry : upgrade_pkg_list) {
						View mView = getLayoutInflater().inflate(R.layout.toi_row_view, null);
						final TextView textView = (TextView) mView.findViewById(R.id.tvTOITitle);
						final ImageView selectedIcon = (ImageView) mView.findViewById(R.id.ivSelected);

						// The part before "##" is shown struck through
						String[] bns = packageEntry.PKGBENIFIT.split("##");
						// With PKGBENIFIT "Old##New" the split gives ["Old","New"] and the text
						// becomes "OldNew" once every '#' is removed. The span then runs from
						// index 3 to 6 and covers the text after "##". Text without "##" is shown
						// unchanged.
						if (bns.length > 1) {
							String bs = packageEntry.PKGBENIFIT.replace("#", "");
							StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
							textView.setText(bs, TextView.BufferType.SPANNABLE);

							Spannable spannableText = (Spannable) textView.getText();
							spannableText.setSpan(STRIKE_THROUGH_SPAN, bns[0].length(), bns[0].length() + bns[1].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else {
							textView.setText(packageEntry.PKGBENIFIT);
						}
						// The tag stores the row index so the click listener can find the matching
						// package entry.
						selectedIcon.setTag(i);
						if (i == 0) {
							selectedIcon.setImageResource(R.drawable.icn_radio_btn_selection);
						} else {
							selectedIcon.setImageResource(R.drawable.icn_radio_btn);
						}
						// Works as a radio group: it clears the selected icon on every child of
						// llMyPayment, marks this row, and then sets PaymentSettings.packageId and
						// the shown price from the entry at the stored index. It expects every
						// child of llMyPayment to contain an ivSelected view.
						mView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								for (int i1 = 0; i1 < paymentOptionsBinding.llMyPayment.getChildCount(); i1++) {
									final View childAt = paymentOptionsBinding.llMyPayment.getChildAt(i1);
									final ImageView selectedIcon = (ImageView) childAt.findViewById(R.id.ivSelected);
									selectedIcon.setImageResource(R.drawable.icn_radio_btn);
								}
								selectedIcon.setImageResource(R.drawable.icn_radio_btn_selection);
								int pos = (int) selectedIcon.getTag();
								PaymentSettings.packageId = pymnt_obj.PKGINFO.get("PKG").get(pos).PKGID;
								paymentOptionsBinding.toiPrice.setText(String.format(getResources().getString(R.string.rupee), pymnt_obj.PKGINFO.get("PKG").get(pos).TOIPKGAMOUNT));
							}
						});
						i++;

						paymentOptionsBinding.llMyPayment.addView(mView);
					}
					// After one second the credit/debit section is opened with its toggle flags
					// cleared, so it ends up open (when online) whatever the earlier performClick
					// calls left.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							nricredit_click = false;
							nridiscover_click = false;
							credit_click = false;
							net_click = false;
							paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
						}
					}, 1000);
				} else if (pymnt_obj.RESPONSECODE == 1 && pymnt_obj.ERRCODE == 0) {

					// Non-TOI path, reached only when RESPONSECODE is 1 and ERRCODE is 0; any
					// other response leaves the screen as it is.
					pkg_currency = Constants.fromAppHtml(pymnt_obj.PKGCURRENCY).toString();
					// Package ids 48 and 80 hide the benefit container.
					if (PaymentSettings.packageId == 48 || PaymentSettings.packageId == 80) {
						paymentOptionsBinding.benifitCont.setVisibility(View.GONE);
					}
					// The add-on offer is filled only when the list has add-ons and the package id
					// is not 237, 238, 48, 80, 306 or 322. The same excluded ids gate the add-on
					// marker in the payment requests.
					if (pymnt_obj.ADDONPKGINFO != null) {
						if (PaymentSettings.packageId != 237) {
							if (PaymentSettings.packageId != 238 && PaymentSettings.packageId != 48 && PaymentSettings.packageId != 80
									&& PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322) {
								// i counts entries so that only the first add-on is used; later
								// entries are skipped.
								int i = 1;
								for (final AddonPackageInfo packageEntry : pymnt_obj.ADDONPKGINFO.get("PKG")) {
									if (i == 1) {
										// A first add-on with PKGID 277 gets the profile highlight
										// text. Any other id sets AppState.astro_checkout, which
										// later selects the "bmck=9" marker and the alternate
										// know-more layout.
										if (packageEntry.PKGID == 277) {
											paymentOptionsBinding.activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_profhighlght1)));
										} else {
											AppState.getInstance().astro_checkout = true;
											paymentOptionsBinding.activateTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.activate_AstroMatch1)));
										}
										addonPackageRate = packageEntry.PKGRATE;
										addonPackageDuration = Integer.toString(packageEntry.PKGDURATION);
										if (pkg_currency.contains("Rs.")) {
											paymentOptionsBinding.addonAmt.setText(getResources().getString(R.string.rupee, Integer.toString(packageEntry.PKGRATE)));
										} else {
											paymentOptionsBinding.addonAmt.setText(packageEntry.PKGDISCOUNTEDRATE);
										}
									}
									i++;
								}
							}
						}
					}
					// PHONENO1 is preferred, then PHONENO2; if both are null,
					// PaymentSettings.helplineNumber keeps its earlier value.
					if (pymnt_obj.PAYMENTHELPLINE.PHONENO1 != null) {
						PaymentSettings.helplineNumber = pymnt_obj.PAYMENTHELPLINE.PHONENO1;
					} else if (pymnt_obj.PAYMENTHELPLINE.PHONENO2 != null) {
						PaymentSettings.helplineNumber = pymnt_obj.PAYMENTHELPLINE.PHONENO2;
					}
					// Same currency-based row switch as the TOI branch, with the add-on price
					// already set above.
					if (!pkg_currency.contains("Rs.")) {
						paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
						paymentOptionsBinding.netbakDivider.setVisibility(View.GONE);
						paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
						paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
						paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
						paymentOptionsBinding.payCardFrameDivider.setVisibility(View.GONE);
						paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
						paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
						paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
						paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
						paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
						if (PaymentSettings.packageId != 101 && PaymentSettings.packageId != 54 && PaymentSettings.packageId != 277
								&& PaymentSettings.packageId != 270 && paypalflag == 1) {
							paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
							paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
						}
						paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
						// With "FROM_FAILURE_DOORSTEP" set and no "reg_discover_amex", no NRI card
						// section is opened automatically.
						if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
							paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
						} else if(!getIntent().getBooleanExtra("FROM_FAILURE_DOORSTEP", false)) {
							paymentOptionsBinding.nriDebitCreditLayout.performClick();
						}
						if (pkg_currency.contains("AED")) {
							paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
							AppState.getInstance().doorstep_enable = true;
							paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
							paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
							paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
						} else {
							paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
							paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
							paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
						}
					} else {
						paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
						if (getIntent().getBooleanExtra("reg_netbank", false)) {
							paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
						} else if(!getIntent().getBooleanExtra("FROM_FAILURE_DOORSTEP", false) && PaymentSettings.wapRegionalFlag != 1) {
							paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
						}
						paymentOptionsBinding.creditNriDivider.setVisibility(View.GONE);
						paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
						paymentOptionsBinding.doorNriDivider.setVisibility(View.GONE);
						paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
						paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
						paymentOptionsBinding.nriPaypalLayout.setVisibility(View.GONE);
					}
					// Only the entry whose PKGID equals the current package id is used; if none
					// matches, the price fields keep their layout defaults.
					upgrade_pkg = (ArrayList) pymnt_obj.PKGINFO.get("PKG");
					upgrade_helpline_no.setText(String.valueOf(PaymentSettings.helplineNumber));
					upgrade_helpline_no.setOnClickListener(this);
					for (PackageEntry packageEntry : upgrade_pkg) {
						if (packageEntry.PKGID == PaymentSettings.packageId) {
							int rate = packageEntry.PKGRATE;
							int actual_rate = packageEntry.PKGACTUALRATE;
							// Reward checkout replaces the rates with the PCKGPRICE,
							// PCKGACTUALPRICE and PCKGDISPRICE extras read in initView before this
							// method runs. It also unchecks the add-on, so the check further down
							// does not add the add-on rate.
							if (reward_enable == 1) {
								rate = reward_pkg_price;
								actual_rate = reward_act_price;
								packageEntry.PKGDISCOUNTEDRATE = reward_dis_price;
								paymentOptionsBinding.activProfHighlight.setChecked(false);
							}
							// Months by integer division: a PKGDURATION of 90 gives 3 and 45 gives
							// 1. A value below 30 gives 0, and then the division on the next line
							// throws; the outer catch logs it.
							int duration = packageEntry.PKGDURATION / 30;
							final String num = Integer.toString((int) Math.floor(actual_rate / duration));
							String pkgName = packageEntry.PKGNAME;
							paymentOptionsBinding.mobileCountTxt.setText(getResources().getString(R.string.benifit_mobile,String.valueOf(packageEntry.PKGPHONECOUNT)));
							// The package name and a duration label are saved under "getpkgname"
							// and "getpkgduration"; the plural string R.string.mons is used for
							// more than one month.
							PreferenceHelper.create().putValue("getpkgname", pkgName);
							if (duration > 1) {
								PreferenceHelper.create().putValue("getpkgduration", duration + " " + getString(R.string.mons));
							} else {
								PreferenceHelper.create().putValue("getpkgduration", duration + " " + getString(R.string.mon));
							}

							// Display names: "Assisted - Personalised Service" uses the assisted
							// format for ids 48, 80 and 306, and the twin pack names use the twin
							// pack format. Other names drop " Membership" and use the one-month
							// format when duration is 1 or less.
							if (pkgName.equals("Assisted - Personalised Service")) {
								if (PaymentSettings.packageId == 48 || PaymentSettings.packageId == 80 || PaymentSettings.packageId == 306)
									paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(getResources().getString(R.string.get_pakg_name, "Assisted", duration + "")));
								else
									paymentOptionsBinding.upgradePkgName.setText(pkgName.replace("ASSISTED - PERSONALISED SERVICE", "Assisted Service"));
							} else if (pkgName.equalsIgnoreCase("TwinPack 3 Months Membership")) {
								paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(getResources().getString(R.string.get_pakg_name, "Twin Pack", duration)));
							} else if (pkgName.equalsIgnoreCase("TwinPack 6 Months Membership")) {
								paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(getResources().getString(R.string.get_pakg_name, "Twin Pack", duration)));
							} else {
								String pkgTitle = pkgName.replace(" Membership", "");
								if (duration > 1) {
									paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(getResources().getString(R.string.get_pakg_name, pkgTitle, duration)));
								} else {
									paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(getResources().getString(R.string.get_one_month_pakg_name, pkgTitle, duration)));
								}
							}
							// A positive PKGDISCOUNTEDRATE shows the actual rate beside the offer
							// rate and charges the offer rate; otherwise the actual rate is
							// charged and priceActual is hidden. Example: actual 4000 and offer
							// 3000 give payment_gateway_price 3000.
							if (packageEntry.PKGDISCOUNTEDRATE > 0) {
								if (pkg_currency.contains("Rs.")) {
									paymentOptionsBinding.priceActual.setText(getResources().getString(R.string.rupee, Integer.toString(actual_rate)));
									paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(rate)));
								} else {
									paymentOptionsBinding.priceActual.setText(pkg_currency + actual_rate);
									paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + rate);
								}
								payment_gateway_price = rate;
							} else {
								payment_gateway_price = actual_rate;
								paymentOptionsBinding.priceActual.setVisibility(View.GONE);
								if (pkg_currency.contains("Rs.")) {
									paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(actual_rate)));
								} else {
									paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + actual_rate);
								}
							}
							// While the add-on is checked its rate is added: 3000 plus a 500
							// add-on shows 3500 in finalAmt. PaymentSettings.addonChecked records
							// the result either way.
							if (paymentOptionsBinding.activProfHighlight.isChecked()) {
								payment_gateway_price = payment_gateway_price + addonPackageRate;
								addOnPackageFlag = true;
								if (pkg_currency.contains("Rs.")) {
									paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
								} else {
									paymentOptionsBinding.finalAmt.setText(pkg_currency + payment_gateway_price);
								}
								PaymentSettings.addonChecked = true;
							} else {
								if (pkg_currency.contains("Rs.")) {
									paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(payment_gateway_price)));
								} else {
									paymentOptionsBinding.finalAmt.setText(pkg_currency + payment_gateway_price);
								}
								PaymentSettings.addonChecked = false;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			// Failures anywhere above end here, such as JSON that does not parse, a missing "PKG"
			// list or a null bundle, and the rest of the setup is skipped.
			exe_track.TrackLog(e);
		}
	}

	/**
	 * Drawer callback for the net banking list. It closes the drawer and, when AppState.loadType
	 * is 97, passes the chosen value to the NetBankingFrag in pay_card_frame_net if one is
	 * attached.
	 */
	@Override
	public void getUserSelectedVal(PaymentArrayClass pac) {
		mDrawerLayout.closeDrawer(rightFrame, true);
		if (AppState.getInstance().loadType == 97) {

			NetBankingFrag frag = (NetBankingFrag) getSupportFragmentManager()
					.findFragmentById(R.id.pay_card_frame_net);
			if (frag != null) {
				frag.FillUserSelectedVal(pac);
			}
		}
	}

	/**
	 * Looks up the platform "status_bar_height" dimension by name and returns 0 when the resource
	 * is not found. The result is used as a scroll offset when a section opens.
	 */
	private int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Starts WebViewActivity with a POST body for a web payment page. k is the PAYOPT value and t
	 * the analytics action label. k equal to 4 selects the door step page and a shorter body with
	 * no token, package id, add-on or reward fields.
	 */
	private void gowappaymetpage(final Integer k, String t) {

		String URL;
		if (k == 4) {
			URL =  "https://portal.example/payments/doorsteppayment.php";
		} else {
			URL =  "https://portal.example/payments/apppayment/mobpaysealpayment.php";
		}
		String posting_data = "";
		String addon_package_data = "";
		String reward_flag = "";
		// Add-on marker: set only when the add-on is checked and the package id is outside the
		// excluded list; astro_checkout picks "bmck=9", otherwise "bmck=8".
		if (addOnPackageFlag && PaymentSettings.packageId != 237 && PaymentSettings.packageId != 238 && PaymentSettings.packageId != 54
				&& PaymentSettings.packageId != 270 && PaymentSettings.packageId != 101 && PaymentSettings.packageId != 277
				&& PaymentSettings.packageId != 48 && PaymentSettings.packageId != 80 && PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322) {
			if (AppState.getInstance().astro_checkout) {
				addon_package_data = "&bmck=9";
			} else {
				addon_package_data = "&bmck=8";
			}
		}

		// REWARDENABLE=1 is added only for PAYOPT 1 and 3.
		if (k == 3 || k == 1) {
			if(reward_enable == 1){
				reward_flag = "&REWARDENABLE=" + 1;
			}
		}
		Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
		intent.putExtra("HoroType", 0);
		intent.putExtra("setWapheight", 1);
		intent.putExtra("HoroUrlData", URL);
		intent.putExtra("WebViewTymlivepe", 1223);
		intent.putExtra("PAYMENTPAGETITLETAMIL", true);
		if (k == 4) {
			posting_data = new StringBuilder("ID=").append(AppState.getInstance().getMemberMatriID()).append("&OUTPUTTYPE=2&APPTYPE=").append(Constants.APPTYPE).append("&CN=").append(PaymentSettings.countryCode)
					.append("&PAYOPT=").append(k).append("&gaact=")
					.append(t).append("&gasrc=MOBUPMODE&APPVERSION=").append(Constants.APPVERSION).toString();
		} else {
			posting_data = new StringBuilder("ID=").append(AppState.getInstance().getMemberMatriID()).append("&TOKENID=").append(AppState.getInstance().getMemberTokenID())
					.append("&ENCID=").append(ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID())).append("&OUTPUTTYPE=2&APPTYPE=").append(Constants.APPTYPE).append("&CN=").append(PaymentSettings.countryCode)
					.append("&PKGID=").append(PaymentSettings.packageId).append("&PAYOPT=").append(k).append("&gaact=").append(t)
					.append("&gasrc=MOBUPMODE&APPVERSION=").append(Constants.APPVERSION).append(addon_package_data).append(reward_flag).toString();
		}
		intent.putExtra("PAY_POST_DATA", posting_data);
		startActivity(intent);
	}

	/**
	 * Finds the views, wires the click listeners and the drawer, builds the net banking know-more
	 * dialog, and then fills the price and rows. Package ids 101/277, 54/270 and 237 take name,
	 * price and currency straight from intent extras; any other id goes through
	 * generatePaymentMode with the "upgrade_payment_plan" bundle. reward_enable must already be
	 * set, because it decides whether the reward prices are read.
	 */
	private void initView() {

		TextView chat_now = (TextView) findViewById(R.id.tv_chatnow);
		upgrade_helpline_no = (TextView) findViewById(R.id.membership_toll_number);
		mDrawerLayout = (DrawerLayout) findViewById(R.id.payment_drawer_layout);
		rightFrame = (FrameLayout) findViewById(R.id.pay_card_right_frame);

		// The right drawer is widened to the full device width by changing its existing layout
		// params in place.
		ViewGroup.LayoutParams leftDrawerParams = rightFrame.getLayoutParams();
		leftDrawerParams.width = Config.getInstance().getDeviceWidth(this);

		paymentOptionsBinding.upgradePaytmTxtViewLayout.setOnClickListener(this);
		paymentOptionsBinding.pkgBenifitDivider.setVisibility(View.GONE);
		paymentOptionsBinding.upgradePaytmTxtViewLayout.setVisibility(View.GONE);
		// The UPI row is shown only when PaymentSettings.razorpayUpiEnabled is 1, but its click
		// listener is set either way.
		if(PaymentSettings.razorpayUpiEnabled == 1){
		paymentOptionsBinding.razorPayCont.setVisibility(View.VISIBLE);
		}
		else{
			paymentOptionsBinding.razorPayCont.setVisibility(View.GONE);
		}
		paymentOptionsBinding.razorPayCont.setOnClickListener(this);
		// Locked closed so it cannot be swiped open; LoadRightFragment opens it from code.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, rightFrame);
		// The toggle is used only for its close callback, which hides the soft keyboard.
		// getCurrentFocus() returns null when nothing has focus, and the resulting exception is
		// caught and logged.
		ActionBarDrawerToggle drawer = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.drawer_open, R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View view) {
				try {
					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				} catch (Exception e) {
					exe_track.TrackLog(e);
				}
			}

			@Override
			public void onDrawerOpened(View view) {

			}
		};
		paymentOptionsBinding.netBankBtmTxt.setText(Constants.fromAppHtml(getResources().getString(R.string.net_bank_btm_txt)));
		mDrawerLayout.addDrawerListener(drawer);
		mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
		upgrade_helpline_no.setOnClickListener(this);
		paymentOptionsBinding.upgradeBankTransferLayout.setOnClickListener(this);
		// The net banking know-more dialog is built once and reused. Because it is not cancelable,
		// it closes only through know_more_cancel or use_credit_debit, both of which are routed to
		// onClick.
		knowmore_Netbank = new Dialog(PaymentOptions.this, R.style.Theme_D1NoTitleDim);
		knowmore_Netbank.setCancelable(false);
		knowmore_Netbank.setContentView(R.layout.know_more_netbanking);
		TextView know_more_content = (TextView) knowmore_Netbank.findViewById(R.id.net_bank_know_more_content);
		know_more_content.setText(getResources().getString(R.string.payknowmore_netbanking));
		paymentOptionsBinding.knowMore.setOnClickListener(this);
		know_more_cancel = (TextView) knowmore_Netbank.findViewById(R.id.know_more_cancel);
		use_credit_debit = (TextView) knowmore_Netbank.findViewById(R.id.use_credit_debit);
		know_more_cancel.setOnClickListener(this);
		use_credit_debit.setOnClickListener(this);
		paymentOptionsBinding.activProfHighlight.setOnClickListener(this);
		paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setOnClickListener(this);
		paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setOnClickListener(this);
		paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setOnClickListener(this);
		paymentOptionsBinding.upgradeDoorStpTxtView.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step_new)));
		paymentOptionsBinding.upgradeDoorStpTxtViewNri.setText(Constants.fromAppHtml(getString(R.string.upgrade_door_step_nri)));
		paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setOnClickListener(this);
		paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setOnClickListener(this);
		paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setOnClickListener(this);
		chat_now.setOnClickListener(this);

		Bundle toi = getIntent().getBundleExtra("upgrade_payment_plan");
		Bundle bundle = getIntent().getExtras();
		// getInt returns 0 when PKGID is absent and the boxed value is never null, so a missing id
		// falls through to the generatePaymentMode branch.
		final Integer pkgid = bundle.getInt("PKGID");
		String pkg_name;
		// These locals shadow the pkg_currency field, so the intent-driven branches below leave
		// the field unset.
		String pkg_currency;
		Integer pkg_price;
		String pkg_price_value;
		// FAILURERETRY decides whether servertime is reloaded and which package id is saved at the
		// end.
		boolean failure_doorstep = bundle.getBoolean("FAILURERETRY");
		// Reward prices are read here, before generatePaymentMode runs, because that method
		// substitutes them for the package rates; the rupee door step row is hidden for reward
		// checkout.
		if(reward_enable == 1){
			paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
			reward_pkg_price = bundle.getInt("PCKGPRICE");
			reward_act_price = bundle.getInt("PCKGACTUALPRICE");
			reward_dis_price = bundle.getInt("PCKGDISPRICE");
		}
		// For a failure retry servertime stays "0"; either value is then written to
		// "secondpagevisits".
		if(!failure_doorstep){
			servertime = (String) new PreferenceHelper().getValueOrDefault("servertime","0");
		}
		new PreferenceHelper().putValue("secondpagevisits", servertime);
		upgrade_helpline_no.setText(String.valueOf(PaymentSettings.helplineNumber));
		// Package ids 101 and 277: name, price and currency come from intent extras,
		// payment_gateway_price is set from PCKGPRICE, and no add-on rate is added.
		if (pkgid != null && (pkgid.equals(101) || pkgid.equals(277))) {
			pkg_name = bundle.getString("PCKGNAME");
			pkg_price_value = bundle.getString("PCKGPRICEVALUE");
			pkg_currency = bundle.getString("PCKGCURRENCY");
			pkg_price = bundle.getInt("PCKGPRICE");
			paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(pkg_name));
			payment_gateway_price = pkg_price;
			// The PCKGPRICEVALUE text is shown first and then replaced by the formatted price in
			// both currency branches below.
			paymentOptionsBinding.finalAmt.setText(String.valueOf(pkg_price_value));
			paymentOptionsBinding.priceActual.setVisibility(View.GONE);
			if (pkg_currency.contains("Rs.")) {
				paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(pkg_price)));
				paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(pkg_price)));
			} else {
				paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + pkg_price);
				paymentOptionsBinding.finalAmt.setText("  " + pkg_currency + pkg_price);
			}

			// Same non-rupee row switch as in generatePaymentMode, including the AED rule. The
			// nri_paypal_layout check here reads PaymentSettings.packageId, not pkgid.
			if (!pkg_currency.contains("Rs.")) {
				paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
				paymentOptionsBinding.upiDivider.setVisibility(View.GONE);
				paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
				paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
				paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
				paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
				paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
				paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
				paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
				if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
					paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
				} else {
					paymentOptionsBinding.nriDebitCreditLayout.performClick();
				}
				if (PaymentSettings.packageId != 101 && PaymentSettings.packageId != 54 && PaymentSettings.packageId != 277
						&& PaymentSettings.packageId != 270 && paypalflag == 1) {
					paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
					paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
				}
				if (pkg_currency.contains("AED")) {
					AppState.getInstance().doorstep_enable = true;
					paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
					paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
				} else {
					paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
				}
			} else {
				// Rupee currency: auto-open net banking or credit/debit and hide the nri_* rows.
				if (getIntent().getBooleanExtra("reg_netbank", false)) {
					paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
				} else {
					paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
				}
				paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
				paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
				paymentOptionsBinding.nriPaypalLayout.setVisibility(View.GONE);
			}
		} else if (pkgid != null && (pkgid.equals(54) || pkgid.equals(270))) {
			// Package ids 54 and 270: name, price and currency again come from intent extras, with
			// the same currency-based row switch.
			paymentOptionsBinding.priceActual.setVisibility(View.GONE);
			pkg_name = bundle.getString("PCKGNAME");
			pkg_currency = bundle.getString("PCKGCURRENCY");
			pkg_price_value = bundle.getString("PCKGPRICEVALUE");
			pkg_price = bundle.getInt("PCKGPRICE");
			paymentOptionsBinding.upgradePkgName.setText(Constants.fromAppHtml(pkg_name));
			payment_gateway_price = pkg_price;
			paymentOptionsBinding.finalAmt.setText(String.valueOf(pkg_price_value));
			if (pkg_currency.contains("Rs.")) {
				paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(pkg_price)));
				paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(pkg_price)));
			} else {
				paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + pkg_price);
				paymentOptionsBinding.finalAmt.setText("  " + pkg_currency + pkg_price);
			}

			if (!pkg_currency.contains("Rs.")) {
				paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
				paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
				paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
				paymentOptionsBinding.upiDivider.setVisibility(View.GONE);

				paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
				paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
				paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);
				if (PaymentSettings.packageId != 101 && PaymentSettings.packageId != 54 && PaymentSettings.packageId != 277
						&& PaymentSettings.packageId != 270 && paypalflag == 1) {
					paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
					paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
				}
				paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
				paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
				if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
					paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
				} else {
					paymentOptionsBinding.nriDebitCreditLayout.performClick();
				}

				if (pkg_currency.contains("AED")) {
					AppState.getInstance().doorstep_enable = true;
					paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
					paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
				} else {
					paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
				}

			} else {
				paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
				if (getIntent().getBooleanExtra("reg_netbank", false)) {
					paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
				} else {
					paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
				}
				paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
				paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
			}
		} else if (pkgid != null && pkgid.equals(237)) {
			// Package id 237 sets AppState.tum_upselling_enable, names the package from
			// R.string.tillumarry plus " -12 Months", and reads only currency and price from the
			// intent.
			AppState.getInstance().tum_upselling_enable = true;

			pkg_currency = bundle.getString("PCKGCURRENCY");

			pkg_price = bundle.getInt("PCKGPRICE");

			paymentOptionsBinding.upgradePkgName.setText(getResources().getString(R.string.tillumarry) + " -12 Months");
			payment_gateway_price = pkg_price;

			paymentOptionsBinding.priceActual.setVisibility(View.GONE);


			// A null PCKGCURRENCY is tolerated here: it takes the plain-prefix format below and
			// the rupee row layout in the next check.
			if (pkg_currency != null && pkg_currency.contains("Rs.")) {
				paymentOptionsBinding.priceOffer.setText(getResources().getString(R.string.rupee, Integer.toString(pkg_price)));
				paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee, Integer.toString(pkg_price)));
			} else {
				paymentOptionsBinding.priceOffer.setText("  " + pkg_currency + pkg_price);
				paymentOptionsBinding.finalAmt.setText("  " + pkg_currency + pkg_price);
			}

			if (pkg_currency != null && !pkg_currency.contains("Rs.")) {
				paymentOptionsBinding.payBranchDivider.setVisibility(View.GONE);
				paymentOptionsBinding.frameRtgsDivider.setVisibility(View.GONE);
				paymentOptionsBinding.frameDoorDivider.setVisibility(View.GONE);
				paymentOptionsBinding.upiDivider.setVisibility(View.GONE);

				paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.discoverNriDivider.setVisibility(View.VISIBLE);
				paymentOptionsBinding.upgradeNetBnkTxtViewLayout.setVisibility(View.GONE);

				paymentOptionsBinding.upgradeRtgsNeftTxtViewLayout.setVisibility(View.GONE);
				paymentOptionsBinding.upgradeBranchLocatTxtViewLayout.setVisibility(View.GONE);

				paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.VISIBLE);
				paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.VISIBLE);

				if (PaymentSettings.packageId != 101 && PaymentSettings.packageId != 54 && PaymentSettings.packageId != 277
						&& PaymentSettings.packageId != 270 && paypalflag == 1) {
					paymentOptionsBinding.nriPaypalLayout.setVisibility(View.VISIBLE);
					paymentOptionsBinding.nriPaypalLayout.setOnClickListener(this);
				}

				paymentOptionsBinding.nriDebitCreditLayout.setOnClickListener(this);
				paymentOptionsBinding.nriDiscoverAmexLayout.setOnClickListener(this);
				if (getIntent().getBooleanExtra("reg_discover_amex", false)) {
					paymentOptionsBinding.nriDiscoverAmexLayout.performClick();
				} else {
					paymentOptionsBinding.nriDebitCreditLayout.performClick();
				}

				if (pkg_currency.contains("AED")) {
					paymentOptionsBinding.upiDivider.setVisibility(View.VISIBLE);
					AppState.getInstance().doorstep_enable = true;
					paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.VISIBLE);
					paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.VISIBLE);
				} else {
					paymentOptionsBinding.upgradeDoorStpTxtViewLayout.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeDoorStpTxtViewLayoutNri.setVisibility(View.GONE);
					paymentOptionsBinding.upgradeBankTransferLayout.setVisibility(View.GONE);
				}
			} else {
				paymentOptionsBinding.discoverNriDivider.setVisibility(View.GONE);
				if (getIntent().getBooleanExtra("reg_netbank", false)) {
					paymentOptionsBinding.upgradeNetBnkTxtViewLayout.performClick();
				} else {
					paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
				}
				paymentOptionsBinding.nriDebitCreditLayout.setVisibility(View.GONE);
				paymentOptionsBinding.nriDiscoverAmexLayout.setVisibility(View.GONE);
			}
		} else {
			// All other package ids. toi is null when the intent has no "upgrade_payment_plan"
			// bundle, and generatePaymentMode then only logs the failure.
			generatePaymentMode(toi);
		}
		// On a failure retry the saved "packageid" is reset to 0 instead of the current id.
		if (!failure_doorstep){
			new PreferenceHelper().putValue("packageid", PaymentSettings.packageId);
		}
		else{
			new PreferenceHelper().putValue("packageid", 0);
		}
	}

	/**
	 * Opens or collapses the credit/debit section. It does nothing offline; otherwise it clears
	 * the net banking and door step flags and removes whatever fragments sit in the three domestic
	 * hosts. It then either adds a fresh CreditCardFrag or leaves the section closed, so a second
	 * tap closes the form.
	 */
	private void showCreditDebit() {

		if (!Config.getInstance().isNetworkAvailable()) {
			return;
		}
		net_click = false;
		door_click = false;
		Fragment mDebitCard = getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
		Fragment mNetBanking = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
		Fragment mDoorStep = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_door);
		closeGamooga();
		if(AppState.getInstance().offer_fromPushNotification) {
			AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-credit-debit-click");
		}
		// Each removal is committed in its own transaction; the replace below is committed
		// afterwards in a separate one.
		if (mDebitCard != null) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.remove(mDebitCard);
			mFragmentTransaction.commit();
		}

		if (mNetBanking != null) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.remove(mNetBanking);
			mFragmentTransaction.commit();
		}
		if (mDoorStep != null) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.remove(mDoorStep);
			mFragmentTransaction.commit();
		}
		paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
		paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
		paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
		if (!credit_click) {
			credit_click = true;
			paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_up);
			// Arguments for CreditCardFrag: "India" as NRI_CHECK, the intent price and add-on
			// extras, the segment and curated flags, the intent's DURATION and WithCurrency, and
			// REWARDENABLE only for reward checkout.
			Bundle bundle = new Bundle();
			bundle.putString("NRI_CHECK","India");
			bundle.putInt("upgrade_payment_price", PKG_PRICE);
			bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
			bundle.putString("DURATION",getIntent().getStringExtra("DURATION"));
			bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
			bundle.putBoolean("FROM_SEGMENT", from_segment_page);
			bundle.putString("WithCurrency", getIntent().getStringExtra("WithCurrency"));
			bundle.putBoolean("Curateflag", curate_check);
			if(reward_enable == 1){
				bundle.putInt("REWARDENABLE", reward_enable);
			}
			Fragment mCreditCard = new CreditCardFrag();
			mCreditCard.setArguments(bundle);
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.pay_ri_card_frame, mCreditCard, null);
			mFragmentTransaction.commit();
			// Opening the section sends a tracking request; collapsing it does not.
			trackPayPage();
		} else {
			credit_click = false;
			paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
			paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
			paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
		}
	}

	/**
	 * Same open/collapse pattern as showCreditDebit, applied to the net banking section. It adds
	 * the net banking hint text, which opens the know-more dialog, and a delayed scroll to the new
	 * fragment.
	 */
	private void showNetbanking() {

		if (!Config.getInstance().isNetworkAvailable()) {
			return;
		}
		credit_click = false;
		door_click = false;
		Fragment mDebitCard = getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
		Fragment mNetBanking = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
		Fragment mDoorStep = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_door);
		closeGamooga();
		// The hint is made visible and clickable before the toggle; the collapse branch hides it
		// again.
		paymentOptionsBinding.netBankBtmTxt.setOnClickListener(this);
		paymentOptionsBinding.netBankBtmTxt.setVisibility(View.VISIBLE);
		if(AppState.getInstance().offer_fromPushNotification) {
			AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-net-banking-click");
		}
		if (mDebitCard != null) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.remove(mDebitCard);
			mFragmentTransaction.commit();
		}

		if (mNetBanking != null) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.remove(mNetBanking);
			mFragmentTransaction.commit();
		}
		if (mDoorStep != null) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.remove(mDoorStep);
			mFragmentTransaction.commit();
		}
		paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
		paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
		paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
		if (!net_click) {
			net_click = true;
			paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_up);
			Bundle bundle = new Bundle();
			// NetBankingFrag receives neither NRI_CHECK nor the DURATION and WithCurrency extras.
			bundle.putInt("upgrade_payment_price",PKG_PRICE);
			bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
			bundle.putBoolean("FROM_SEGMENT", from_segment_page);
			bundle.putBoolean("Curateflag", curate_check);
			if(reward_enable == 1){
				bundle.putInt("REWARDENABLE", reward_enable);
			}
			Fragment mNetbanking = new NetBankingFrag();
			mNetbanking.setArguments(bundle);
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.pay_card_frame_net, mNetbanking, null);
			mFragmentTransaction.commit();
			int[] location = new int[2];
			paymentOptionsBinding.upgradeNetBnkTxtViewLayout.getLocationOnScreen(location);
			final FrameLayout targetFrame = (FrameLayout)findViewById(R.id.pay_card_frame_net);
			// Scroll the opened net banking section into view once it is laid out
			new Handler().postDelayed(new Runnable() {
				public void run() {
					paymentOptionsBinding.scrollView.post(new Runnable() {
						@Override
						public void run() {
							// The target is the frame's top plus the status bar height: a top of
							// 900 with a 63 px bar scrolls to 963.
							paymentOptionsBinding.scrollView.smoothScrollTo(0,targetFrame.getTop() + getStatusBarHeight());
						}
					});
				}
			},500);
			trackPayPage();
		} else {
			// On collapse the hint is hidden and detached so it cannot open the dialog while net
			// banking is closed.
			net_click = false;
			paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
			paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
			paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
			paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
			paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
		}
	}

	/**
	 * Sends page-tracking request 1219 with page type "3", the segment flag and the reward flag.
	 * The reply reaches onReceiveResult, which has no case for 1219, so it is ignored.
	 */
	private void trackPayPage() {
		Bundle bundle = new Bundle();
		bundle.putString("urlConstant", "subscriptions");
		bundle.putString("Page_type", "3");
		// These assignments stick: once a field is "1" it is not reset.
		if (from_segment_page) {
			from_segment = "1";
		}
		if (reward_enable == 1) {
			payment_track = "1";
		}
		Call<GenericResponse> trackCall = SearchResultFragment.RetroApiCall.paymenttrack(
				AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
				Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", "", "", from_segment, payment_track})));
		ApiClient.getInstance().enqueueRequest(trackCall, mListener, 1219);
	}

	/**
	 * Fills the right drawer with PaymentSearchSelectList when AppState.loadType is 97, then opens
	 * the drawer whatever the load type. The selection comes back through getUserSelectedVal.
	 */
	public void LoadRightFragment() {
		if (AppState.getInstance().loadType == 97) {
			FragmentManager mFragmentManager = getSupportFragmentManager();
			FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
			mFragmentTransaction.replace(R.id.pay_card_right_frame, new PaymentSearchSelectList(), null);
			mFragmentTransaction.commit();
		}
		mDrawerLayout.openDrawer(rightFrame, true);
	}

	/**
	 * The toolbar up button sends the same tracking request as trackPayPage but with "1" as the
	 * second value, closes the live chat screen and finishes; other items go to the base class.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:

				if (from_segment_page) {
					from_segment = "1";
				}
				if(reward_enable == 1){
					payment_track = "1";
				}
				Call<GenericResponse> trackCall = SearchResultFragment.RetroApiCall.paymenttrack(
						AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
						Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", "1", "", from_segment, payment_track})));
				ApiClient.getInstance().enqueueRequest(trackCall, mListener, 1219);
				if (LiveChatActivity.current != null) {
					try {
						LiveChatActivity.current.finish();
					} catch (Exception e) {
						exe_track.TrackLog(e);
					}
				}
				finish();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Lets the base class handle back first, then sends tracking request 1219 with "2" as the
	 * second value.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (from_segment_page) {
			from_segment = "1";
		}
		if(reward_enable == 1){
			payment_track = "1";
		}
		Call<GenericResponse> trackCall = SearchResultFragment.RetroApiCall.paymenttrack(
				AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
				Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", "2", "", from_segment, payment_track})));
		ApiClient.getInstance().enqueueRequest(trackCall, mListener, 1219);
	}

	/**
	 * Closes the live chat screen whenever this screen leaves the foreground.
	 */
	@Override
	public void onPause() {
		super.onPause();
		closeGamooga();
	}

	/**
	 * Hands the order from request 1383 to WebViewActivity with currency, amount and order id,
	 * marked by "from_razorpay"; REWARDENABLE is added for reward checkout.
	 */
	private void startPayment(PaymentOrderResponse order) {
		Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
		intent.putExtra("currency",order.CURRENCY);
		intent.putExtra("from_razorpay",true);
		intent.putExtra("amount",order.TXN_AMOUNT);
		intent.putExtra("order_id",order.ORDER_ID);
		if (reward_enable == 1){
			intent.putExtra("REWARDENABLE", reward_enable);
		}
		startActivity(intent);
	}

	/**
	 * Central click handler for the rows, dialog buttons and helpline. Before branching it sets
	 * the analytics action and label, hides the keyboard and closes the drawer. It then looks up
	 * the fragments in the six payment hosts so each case can remove the ones it replaces.
	 */
	@Override
	public void onClick(View arg0) {
		GAVariables.EVENT_ACTION = "Payment Options Screen";
		GAVariables.EVENT_LABEL = "Click";
		Config.getInstance().hideSoftKeyboard(PaymentOptions.this);

		if (mDrawerLayout.isDrawerOpen(rightFrame)) {
			mDrawerLayout.closeDrawer(rightFrame, true);
		}
		// These references are taken once per click, before any case commits a transaction.
		Fragment mDebitCard = getSupportFragmentManager().findFragmentById(R.id.pay_ri_card_frame);
		Fragment mNetBanking = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
		Fragment mDoorStep = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_door);
		Fragment mCrediDebitCardCerditFragment = getSupportFragmentManager().findFragmentById(R.id.pay_card_nri);
		Fragment mCrediDebitCardDiscoverFragment = getSupportFragmentManager().findFragmentById(R.id.pay_diosover_nri);
		Fragment mCrediDebitCardDoorstepFragment = getSupportFragmentManager().findFragmentById(R.id.pay_door_nri);
		switch (arg0.getId()) {
			// nri_paypal_layout: when online, closes chat and starts a web payment. The POST body
			// carries tab type, member id, package id as category, country code, app type and the
			// add-on marker; nothing happens offline.
			case R.id.nri_paypal_layout:
				String addon_package_data = "";
				if (Config.getInstance().isNetworkAvailable()) {
					closeGamooga();
					if (addOnPackageFlag && PaymentSettings.packageId != 237 && PaymentSettings.packageId != 238 && PaymentSettings.packageId != 54
							&& PaymentSettings.packageId != 270 && PaymentSettings.packageId != 101 && PaymentSettings.packageId != 277
							&& PaymentSettings.packageId != 48 && PaymentSettings.packageId != 80 && PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322) {
						if (AppState.getInstance().astro_checkout) {
							addon_package_data = "&bmck=9";
						} else {
							// This path uses "bmck=4" for the plain add-on, where the other
							// payment paths use "bmck=8".
							addon_package_data = "&bmck=4";
						}
					}
					Intent intent;
					// JusPayActivity is chosen when ChooseUpgradePackages.int_juspay_credit or
					// PaymentSettings.juspayCreditCardStatus is 1, and only it also gets
					// PaymentUrlData. Both targets receive HoroUrlData and the same POST body.
					if(ChooseUpgradePackages.int_juspay_credit  == 1 || PaymentSettings.juspayCreditCardStatus ==1) {
						intent = new Intent(getApplicationContext(), JusPayActivity.class);
						intent.putExtra("PaymentUrlData", "https://portal.example/payments/apppayment/mob_payment_redirect.php");

					}
					else{
						intent = new Intent(getApplicationContext(), WebViewActivity.class);

					}
					intent.putExtra("HoroType", 0);
					intent.putExtra("HoroUrlData", "https://portal.example/payments/apppayment/mob_payment_redirect.php");
					intent.putExtra("WebViewTymlivepe", 1223);
					String post_url="";
					post_url = "tabtype=7&matriId=" + AppState.getInstance().getMemberMatriID() + "&category=" + PaymentSettings.packageId
							+ "&CN=" + PaymentSettings.countryCode + "&map=" + Constants.APPTYPE+addon_package_data;

					intent.putExtra("PAY_POST_DATA", post_url);
					startActivity(intent);

					// The event is sent with an empty label when PaymentSettings.paymentSource is
					// null.
					String source = PaymentSettings.paymentSource;
					if (source != null)
						AnalyticsManager.sendEvent("Payment Options Screen-NRI", source, "Payment-Option-Paypal");
					else {
						AnalyticsManager.sendEvent("Payment Options Screen-NRI", "", "Payment-Option-Paypal");
					}
				}
				break;

			// NRI debit/credit: hides the net banking hint, then, when online, clears the discover
			// flag, removes the three NRI fragments and toggles its own section. Opening adds a
			// CreditCardFrag with tab type "OthersDC". The analytics event after the if is sent
			// even offline.
			case R.id.nri_debit_credit_layout:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				if (Config.getInstance().isNetworkAvailable()) {
					nridiscover_click = false;
					closeGamooga();
					if (mCrediDebitCardCerditFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardCerditFragment);
						mFragmentTransaction.commit();
					}
					if (mCrediDebitCardDiscoverFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardDiscoverFragment);
						mFragmentTransaction.commit();
					}
					if (mCrediDebitCardDoorstepFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardDoorstepFragment);
						mFragmentTransaction.commit();
					}
					paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
					paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
					paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
					// Tracking is sent before the fragment is added; Curateflag is forced true for
					// the NRI forms.
					if (!nricredit_click) {
						trackPayPage();
						paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_up);
						nricredit_click = true;
						Fragment nriDebitCardFrag = null;
						Bundle bundle = new Bundle();
						bundle.putString("NRI_CHECK", "Others");
						bundle.putString("NRI_TAB_TYPE", "OthersDC");
						bundle.putBoolean("Curateflag", true);
						if (reward_enable == 1) {
							bundle.putInt("REWARDENABLE", reward_enable);
						}
						nriDebitCardFrag = new CreditCardFrag();
						nriDebitCardFrag.setArguments(bundle);
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.replace(R.id.pay_card_nri, nriDebitCardFrag, null);
						mFragmentTransaction.commit();
						int[] location = new int[2];
						paymentOptionsBinding.nriDebitCredit.getLocationOnScreen(location);
					} else {
						nricredit_click = false;
						paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
					}
				}
				// source is declared here and reused by the next case, which Java allows because
				// the cases share the switch block's scope.
				String source = PaymentSettings.paymentSource;
				if (source != null)
					AnalyticsManager.sendEvent("Payment Options Screen-NRI", source, "Payment-Option-CreditCard/DebitCard");
				else {
					AnalyticsManager.sendEvent("Payment Options Screen-NRI", "", "Payment-Option-CreditCard/DebitCard");
				}

				break;
			// NRI discover/amex: the same toggle as debit/credit, with tab type "OthersDA" and a
			// delayed scroll to the opened form.
			case R.id.nri_discover_amex_layout:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				if (Config.getInstance().isNetworkAvailable()) {
					closeGamooga();
					nricredit_click = false;
					// The condition queries the fragment manager again rather than testing the
					// reference, but both come from the same pay_card_nri lookup made on this
					// click.
					if (getSupportFragmentManager().findFragmentById(R.id.pay_card_nri) != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardCerditFragment);
						mFragmentTransaction.commit();
					}
					if (mCrediDebitCardDiscoverFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardDiscoverFragment);
						mFragmentTransaction.commit();
					}
					if (mCrediDebitCardDoorstepFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardDoorstepFragment);
						mFragmentTransaction.commit();
					}
					paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
					paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
					paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
					if (!nridiscover_click) {
						nridiscover_click = true;
						paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_up);
						Fragment nriDiscoverCardFrag = null;
						Bundle bundle = new Bundle();
						bundle.putString("NRI_CHECK", "Others");
						bundle.putString("NRI_TAB_TYPE", "OthersDA");
						bundle.putBoolean("Curateflag", true);
						if (reward_enable == 1) {
							bundle.putInt("REWARDENABLE", reward_enable);
						}
						nriDiscoverCardFrag = new CreditCardFrag();
						nriDiscoverCardFrag.setArguments(bundle);
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.replace(R.id.pay_diosover_nri, nriDiscoverCardFrag, null);
						// commitAllowingStateLoss does not throw if the activity state has already
						// been saved, unlike the plain commit used for the other forms.
						mFragmentTransaction.commitAllowingStateLoss();
						int actionBarH = 0;
						TypedValue typedValue = new TypedValue();
						if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
							actionBarH = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
						}
						// Status bar plus action bar height; the action bar part stays 0 if the
						// theme does not resolve actionBarSize.
						final int status_actionbarHeight = getStatusBarHeight() + actionBarH;
						int[] location = new int[2];
						paymentOptionsBinding.nriDiscoverAmex.getLocationOnScreen(location);
						final FrameLayout targetFrame = (FrameLayout)findViewById(R.id.pay_diosover_nri);
						new Handler().postDelayed(new Runnable() {
							public void run() {
								paymentOptionsBinding.scrollView.post(new Runnable() {
									@Override
									public void run() {
										// The combined height is added twice: a top of 1200 with a
										// 63 px status bar and a 147 px action bar gives 1200 +
										// 210 + 210 = 1620.
										paymentOptionsBinding.scrollView.smoothScrollTo(0,targetFrame.getTop() + status_actionbarHeight + status_actionbarHeight);
									}
								});
							}
						},500);
						trackPayPage();
					} else {
						nridiscover_click = false;
						paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
					}
				}
				source = PaymentSettings.paymentSource;
				if (source != null)
					AnalyticsManager.sendEvent("Payment Options Screen-NRI", source, "Payment-Option-Discover/Amex");
				else {
					AnalyticsManager.sendEvent("Payment Options Screen-NRI", "", "Payment-Option-Discover/Amex");
				}
				break;
			// Hides the net banking hint before opening credit/debit, because showCreditDebit
			// itself does not touch it.
			case R.id.upgrade_crdt_card_txt_view_layout:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				showCreditDebit();
				break;
			// Net banking manages its own hint inside showNetbanking.
			case R.id.upgrade_net_bnk_txt_view_layout:
				showNetbanking();
				break;
			// Bank transfer opens the Bank_transfer screen when online; no fragment changes.
			case R.id.upgrade_bank_transfer_layout:
				if (Config.getInstance().isNetworkAvailable()) {
					closeGamooga();
					Intent bnk_transfer = new Intent(this, Bank_transfer.class);
					startActivity(bnk_transfer);
				}
				break;
			// Domestic door step: the same toggle pattern as credit/debit, using a DoorStepFrag
			// tagged "Doorstep". Its analytics event is sent unless the screen came from the
			// segment page.
			case R.id.upgrade_door_stp_txt_view_layout:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);

				if (Config.getInstance().isNetworkAvailable()) {
					credit_click = false;
					net_click = false;
					closeGamooga();
					if (!from_segment_page) {
						AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-doorstep-collection-click");
					}
					paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
					paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
					paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
					if (mDebitCard != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mDebitCard);
						mFragmentTransaction.commit();
					}

					if (mNetBanking != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mNetBanking);
						mFragmentTransaction.commit();
					}
					if (mDoorStep != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mDoorStep);
						mFragmentTransaction.commit();
					}
					if (!door_click) {
						door_click = true;
						paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_up);
						Fragment doorStep = null;
						Bundle bundle = new Bundle();
						bundle.putInt("upgrade_payment_price", PKG_PRICE);
						bundle.putBoolean("FROM_SEGMENT", from_segment_page);
						bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
						bundle.putBoolean("Curateflag", curate_check);
						doorStep = new DoorStepFrag();
						doorStep.setArguments(bundle);
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.replace(R.id.pay_card_frame_door, doorStep, "Doorstep");
						mFragmentTransaction.commit();
						int actionBarH = 0;
						TypedValue typedValue = new TypedValue();
						if (getApplicationContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
							actionBarH = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
						}
						final int status_actionbarHeight = getStatusBarHeight() + actionBarH;
						int[] location = new int[2];
						paymentOptionsBinding.upgradeDoorStpTxtView.getLocationOnScreen(location);
						final FrameLayout targetFrame = (FrameLayout)findViewById(R.id.pay_card_frame_door);
						new Handler().postDelayed(new Runnable() {
							public void run() {
								paymentOptionsBinding.scrollView.post(new Runnable() {
									@Override
									public void run() {
										// Here the combined bar height is added once, unlike the
										// discover/amex scroll, which adds it twice.
										paymentOptionsBinding.scrollView.smoothScrollTo(0,targetFrame.getTop() + status_actionbarHeight);
									}
								});
							}
						},500);
					} else {
						door_click = false;
						paymentOptionsBinding.arrowCredit.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowDoorstep.setImageResource(R.drawable.arrow_down);
					}
				}
				break;
			// Dials PaymentSettings.helplineNumber through ACTION_DIAL; if no activity can handle
			// the intent, the exception is logged.
			case R.id.membership_toll_number:
				try {
					closeGamooga();
					AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
					Intent intent = new Intent(Intent.ACTION_DIAL);
					intent.setData(Uri.parse("tel:" + PaymentSettings.helplineNumber));
					startActivity(intent);
				} catch (Exception e) {
					exe_track.TrackLog(e);
				}
				break;
			// The branch is read as the checkbox state after the tap, so an unchecked box means
			// the add-on was just removed. Example: 3500 with a 500 add-on becomes 3000, and
			// checking the box again gives 3500. The state is also saved as "ADDONCHECKFLAG" in
			// the "RememberPassword" preferences and in PaymentSettings.addonChecked.
			case R.id.activ_prof_highlight:
				if(!paymentOptionsBinding.activProfHighlight.isChecked()) {
					new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG",false);
					AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
					payment_gateway_price = payment_gateway_price - addonPackageRate;
					addOnPackageFlag = false;
					if(pkg_currency.contains("Rs.")){
						paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee,Integer.toString(payment_gateway_price)));
					}
					else{
						paymentOptionsBinding.finalAmt.setText(pkg_currency+" "+payment_gateway_price);
					}
					PaymentSettings.addonChecked = false;
				}
				else {
					new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", true);
					AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY, GAVariables.EVENT_ACTION, GAVariables.EVENT_LABEL);
					payment_gateway_price = payment_gateway_price + addonPackageRate;
					addOnPackageFlag = true;
					if(pkg_currency.contains("Rs.")){
						paymentOptionsBinding.finalAmt.setText(getResources().getString(R.string.rupee,Integer.toString(payment_gateway_price)));
					}
					else{
						paymentOptionsBinding.finalAmt.setText(pkg_currency+" "+payment_gateway_price);
					}
				PaymentSettings.addonChecked = true;
				}
				break;
			// Closes the net banking know-more dialog without changing the open section.
			case R.id.know_more_cancel:
				knowmore_Netbank.dismiss();
				AnalyticsManager.sendEvent("Pay Now Button", "NetBanking", "Netbanking-cancel ");
				break;
			// The net banking hint opens the shared know-more dialog.
			case R.id.net_bank_btm_txt:
				AnalyticsManager.sendEvent("Pay Now Button", "NetBanking", "NetbankingWhy-click");
				knowmore_Netbank.show();
				break;
			// Opens live chat with the "PaymentMode" label and clears AppState.gamoogaSendMsg.
			case R.id.tv_chatnow:
				Constants.openGamoogaChat(getApplicationContext(), "1", null, "PaymentMode");
				AppState.getInstance().gamoogaSendMsg = false;
				break;
			// Switching from net banking to card: closes the dialog, clears the toggle flags and
			// the hint, then opens credit/debit, which removes the net banking fragment as it
			// opens.
			case R.id.use_credit_debit:
				knowmore_Netbank.dismiss();
				nricredit_click = false;
				nridiscover_click = false;
				credit_click = false;
				net_click = false;
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.upgradeCrdtCardTxtViewLayout.performClick();
				break;
			// Going back to edit the package simply finishes this screen.
			case R.id.edit_upgrade_package:
				closeGamooga();
				finish();
				break;
			// Builds a new dialog on each tap: the alternate layout when astro_checkout is set,
			// otherwise the standard text with addonPackageDuration filled in. The close button is
			// looked up after show(), in whichever layout was set.
			case R.id.know_more:
				final Dialog knowmore = new Dialog(PaymentOptions.this, R.style.Theme_D1NoTitleDim);
					if (AppState.getInstance().astro_checkout) {
						knowmore.setContentView(R.layout.know_more_am);
						TextView know_more_content = (TextView) knowmore.findViewById(R.id.know_more_content);
						know_more_content.setText(getResources().getString(R.string.payknowmore_am));
					} else {
						knowmore.setContentView(R.layout.know_more);
						TextView know_more_content = (TextView) knowmore.findViewById(R.id.know_more_content);
						know_more_content.setText(getResources().getString(R.string.payknowmore, addonPackageDuration));

				}
				knowmore.show();
				TextView know_more_close = (TextView) knowmore.findViewById(R.id.know_more_close);
				know_more_close.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						knowmore.dismiss();
					}
				});

				break;
			// Branch locator opens another screen after hiding the hint; push-notification
			// visitors also send an analytics event.
			case R.id.upgrade_branch_locat_txt_view_layout:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				Intent brnch_locat = new Intent(this, BranchLocator.class);
				startActivity(brnch_locat);
				if(AppState.getInstance().offer_fromPushNotification) {
					AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-paybybank-click");
				}
				break;
			// NRI door step: when online, removes the three NRI fragments and toggles a
			// DoorStepFrag in pay_door_nri. It shares door_click with the domestic door step row.
			case R.id.upgrade_door_stp_txt_view_layout_nri:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				if (Config.getInstance().isNetworkAvailable()) {
					closeGamooga();

					if (mCrediDebitCardCerditFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardCerditFragment);
						mFragmentTransaction.commit();
					}
					if (mCrediDebitCardDiscoverFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardDiscoverFragment);
						mFragmentTransaction.commit();
					}
					if (mCrediDebitCardDoorstepFragment != null) {
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.remove(mCrediDebitCardDoorstepFragment);
						mFragmentTransaction.commit();
					}
					if (!door_click) {
						door_click = true;
						// Opening sets the NRI door step arrow to the down_arrow drawable rather
						// than arrow_up.
						paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.down_arrow);
						Fragment doorStep = null;
						Bundle bundle = new Bundle();
						bundle.putInt("upgrade_payment_price", PKG_PRICE);
						bundle.putBoolean("addon_package", ADDON_PACKAGE_FLAG);
						// Curateflag is forced true for the NRI door step, and no FROM_SEGMENT is
						// passed.
						bundle.putBoolean("Curateflag", true);
						doorStep = new DoorStepFrag();
						doorStep.setArguments(bundle);
						FragmentManager mFragmentManager = getSupportFragmentManager();
						FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
						mFragmentTransaction.replace(R.id.pay_door_nri, doorStep, "Doorstep");
						mFragmentTransaction.commit();
					} else {
						door_click = false;
						paymentOptionsBinding.arrowDoorstepNri.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNriCredit.setImageResource(R.drawable.arrow_down);
						paymentOptionsBinding.arrowNriDiscover.setImageResource(R.drawable.arrow_down);
					}
				}

				break;
			// RTGS/NEFT opens Rtgs_Neft_list; push-notification visitors also send an analytics
			// event.
			case R.id.upgrade_rtgs_neft_txt_view_layout:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				Intent rtgs_nfft = new Intent(this, Rtgs_Neft_list.class);
				startActivity(rtgs_nfft);
				if(AppState.getInstance().offer_fromPushNotification) {
					AnalyticsManager.sendEvent("UpgradeMembership", GAVariables.PaymentNotificationSource, "upgradmemship-neft-rtgs-click");
				}
				break;
			// UPI checkout needs network and at least one installed app that BaseRazorpay reports
			// as UPI-capable; otherwise a toast is shown. It shows the progress dialog and sends
			// request 1383, whose reply onReceiveResult uses to cancel the dialog and start the
			// payment.
			case R.id.razor_pay_cont:
				paymentOptionsBinding.netBankBtmTxt.setVisibility(View.INVISIBLE);
				paymentOptionsBinding.netBankBtmTxt.setOnClickListener(null);
				if (Config.getInstance().isNetworkAvailable() && BaseRazorpay.getAppsWhichSupportUpi(this).size() > 0) {
					progress.setMessage(getString(R.string.app_loading));
					if (!isFinishing())
						progress.show();
					progress.setCancelable(false);
					String razorPayData = "";
					// Same excluded ids and markers as the web payment path, without the leading
					// '&' because the marker is passed to buildUrl as its own array entry.
					if(addOnPackageFlag && PaymentSettings.packageId != 237 && PaymentSettings.packageId != 238
							&& PaymentSettings.packageId != 54 && PaymentSettings.packageId != 270 && PaymentSettings.packageId != 101
							&& PaymentSettings.packageId != 277 && PaymentSettings.packageId != 48 && PaymentSettings.packageId != 80
							&& PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322){
						if(AppState.getInstance().astro_checkout){
							razorPayData = "bmck=9";
						} else{
							razorPayData = "bmck=8";
						}
					}
					Call<PaymentOrderResponse> razorpayCall = SearchResultFragment.RetroApiCall.generatePayTMChecksum(
							AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE, Constants.constructApiUrlMap(
									new ApiUrlBuilder().buildUrl(1383,new String[]{String.valueOf(PaymentSettings.packageId),razorPayData,"Razorpay"})));
					// PaymentOptions.this is the callback, so the reply arrives in onReceiveResult
					// under case 1383.
					ApiClient.getInstance().enqueueRequest(razorpayCall, PaymentOptions.this, 1383);
				} else{
					Toast.makeText(PaymentOptions.this, getResources().getString(R.string.error_upi),Toast.LENGTH_SHORT).show();
				}
				// On both paths the net banking section is closed and net_click cleared, so a
				// later tap on net banking opens it.
				Fragment netBankingFrag = getSupportFragmentManager().findFragmentById(R.id.pay_card_frame_net);
				if(netBankingFrag != null){
					FragmentManager mFragmentManager = getSupportFragmentManager();
					FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
					mFragmentTransaction.remove(netBankingFrag);
					mFragmentTransaction.commit();
				}
				paymentOptionsBinding.arrowNetbank.setImageResource(R.drawable.arrow_down);
				net_click =false;
				break;
			// Upsell switch: the package id becomes 4, generatePaymentMode rebuilds the price from
			// the same intent bundle, and the new id is saved as "packageid".
			case R.id.upselling_switch_to_btn:
				PaymentSettings.packageId = 4;
				Bundle toi = getIntent().getBundleExtra("upgrade_payment_plan");
				// If the bundle is absent, generatePaymentMode only logs, and the shown price
				// stays as it was even though the id has changed.
				generatePaymentMode(toi);
				new PreferenceHelper().putValue("packageid",PaymentSettings.packageId);
				AnalyticsManager.sendEvent("Upsell-Promo-Pacakge", "ClassicToClassicAdv", "Click");
				break;
			default:
				break;
		}

	}

	/**
	 * Sets up analytics and intent state, sends the first tracking request, sets the add-on
	 * checkbox default and then builds the screen. reward_enable and the checkbox state must be
	 * set before initView, because generatePaymentMode reads both when it derives the price.
	 */
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		// Open the web payment page instead when it is switched on
		if (PaymentSettings.packageId != 54 && PaymentSettings.packageId != 101 && PaymentSettings.packageId != 270 && PaymentSettings.packageId != 277 &&
				(int) new PreferenceHelper().getValueOrDefault("PAYMENT_WEBVIEW",0) ==1) {
			// inApp defaults to 1; the package id and inApp are JSON-encoded, then URL-encoded
			// into the web app path after "/5/".
			try {
				int inApp = getIntent() != null ? getIntent().getIntExtra("InApp",1) : 1;
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("LandingPackageId",PaymentSettings.packageId);
				jsonObject.put("InApp",inApp);
				String webViewUrl =(String) new PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "");
				webViewUrl = webViewUrl+"/5/"+Config.getInstance().bmUrlEncode(jsonObject.toString())+"/";
				Intent intent = new Intent(getApplicationContext(), PaymentWebViewActivity.class);
				intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PAYMENT);
				intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, webViewUrl);
				startActivity(intent);
				// finish() does not end onCreate, so the layout below is still inflated for this
				// short-lived instance.
				finish();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		}

		// Inflates through data binding; paymentOptionsBinding is the handle that all later view
		// access in this class goes through.
		paymentOptionsBinding = (ActivityPaymentOptionsBinding) DataBindingUtil.setContentView(this, R.layout.activity_payment_options);

		setToolbarTitle(getString(R.string.payment_mode));
		// paypalflag is copied from AppState before initView, whose row checks read it.
		paypalflag = AppState.getInstance().paypalflag;
		AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
		GAVariables.EVENT_PRE_ACTION = "Payment Options Screen";
		AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
		AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
		from_segment_page = getIntent().getBooleanExtra("FROM_SEGMENT", false);
		 // Reward checkout is selected by the intent extra REWARDENABLE; any value other than 1
		 // means off.
		 reward_enable = getIntent().getIntExtra("REWARDENABLE", 0);
		if(from_segment_page){
			from_segment = "1";
		}
		// curatedFlag 1 makes curate_check true, which is forwarded as Curateflag to the domestic
		// fragments.
		if (PaymentSettings.curatedFlag == 1) {
			curate_check = true;
		}
		// Push-notification entry: tracking uses page type "5" and no reward field, the add-on
		// offer is hidden and unchecked, and the benefits are shown.
		if (AppState.getInstance().offer_fromPushNotification) {
			Call<GenericResponse> trackCall = SearchResultFragment.RetroApiCall.paymenttrack(
					AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
					Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"5", "", "", from_segment})));
			ApiClient.getInstance().enqueueRequest(trackCall, mListener, 1219);
			paymentOptionsBinding.addonPackagesdisp.setVisibility(View.GONE);
			paymentOptionsBinding.activProfHighlight.setChecked(false);
			paymentOptionsBinding.benifitCont.setVisibility(View.VISIBLE);
		} else {
			if(reward_enable == 1){
				payment_track = "1";
			}
			Call<GenericResponse> trackCall = SearchResultFragment.RetroApiCall.paymenttrack(
					AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
					Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", "", "", from_segment, payment_track})));
			ApiClient.getInstance().enqueueRequest(trackCall, mListener, 1219);
			// Otherwise the add-on offer starts checked, except for reward checkout and the
			// excluded package ids.
			if (reward_enable != 1 && PaymentSettings.packageId != 237 && PaymentSettings.packageId != 238 && PaymentSettings.packageId != 54
					&& PaymentSettings.packageId != 270 && PaymentSettings.packageId != 101 && PaymentSettings.packageId != 277
					&& PaymentSettings.packageId != 48 && PaymentSettings.packageId != 80 && PaymentSettings.packageId != 306 && PaymentSettings.packageId != 322) {
				paymentOptionsBinding.addonPackagesdisp.setVisibility(View.VISIBLE);
				paymentOptionsBinding.activProfHighlight.setChecked(true);
			}
			// Benefits stay hidden outside the push-notification path.
			paymentOptionsBinding.benifitCont.setVisibility(View.GONE);
		}
		// Read before initView(), because the performClick() calls made there build fragment
		// bundles from these values.
		ADDON_PACKAGE_FLAG = getIntent().getBooleanExtra("addon_package", false);
		PKG_PRICE = getIntent().getIntExtra("upgrade_payment_price", 0);
		initView();

		// Syncs the saved add-on flag with the checkbox state that initView left.
		if(paymentOptionsBinding.activProfHighlight.isChecked()) {
			new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", true);
			PaymentSettings.addonChecked = true;
		}
		else {
			new PreferenceHelper("RememberPassword").putValue("ADDONCHECKFLAG", false);
			PaymentSettings.addonChecked = false;
		}
		// Created after initView, so nothing run during initView may use progress; onResume checks
		// it for null.
		progress = new ProgressDialog(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		finish();
	}

	/**
	 * Handles back by sending tracking request 1219 with "2" and finishing after a 50 ms delay. It
	 * returns true for every key code, so no key reaches the base class handler.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (from_segment_page) {
				from_segment = "1";
			}
			if(reward_enable == 1){
				payment_track = "1";
			}
			Call<GenericResponse> trackCall = SearchResultFragment.RetroApiCall.paymenttrack(
					AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
					Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"3", "2", "", from_segment, payment_track})));
			ApiClient.getInstance().enqueueRequest(trackCall, mListener, 1219);
			new Handler().postDelayed(new Runnable() {
				public void run() {
					finish();
				}
			}, 50);
		}
		return true;
	}

	/**
	 * An empty selection from the drawer list needs no action here.
	 */
	@Override
	public void emptyselected() {

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {

	}

	/**
	 * Drawer callback for the card list: closes the drawer and passes the value to the
	 * CreditCardFrag in pay_ri_card_frame, if present.
	 */
	@Override
	public void getUserSelectedVal(ArrayClass ac) {

		mDrawerLayout.closeDrawer(rightFrame, true);

		CreditCardFrag frag = (CreditCardFrag) getSupportFragmentManager()
				.findFragmentById(R.id.pay_ri_card_frame);
		if (frag != null) {
			frag.FillUserSelectedVal(ac);
		}
	}

	/**
	 * Request errors are not acted on here.
	 */
	@Override
	public void onReceiveError(int i, String s) {

	}

	/**
	 * Dispatches replies by the request code given to enqueueRequest; codes without a case, such
	 * as the 1219 tracking reply, are ignored.
	 */
	@Override
	public void onReceiveResult(int i, Response response, String s) {
		switch (i) {

			case 1383:
				try {
					progress.cancel();
					PaymentOrderResponse respone = ApiClient.getInstance().parseBody(response,PaymentOrderResponse.class);
					// Success starts the payment and a failed response shows ERRMESSAGE; a null
					// parse result does nothing beyond closing the dialog.
					if (respone != null && respone.RESPONSECODE == 1 && respone.ERRCODE == 0) {
					        startPayment(respone);
					} else if (respone != null) {
						Toast.makeText(getApplicationContext(),respone.ERRMESSAGE,Toast.LENGTH_SHORT).show();
					}
				} catch (IOException e) {
					progress.cancel();
					e.printStackTrace();
				}
				break;
			// On success shows MESSAGE, sets the member-specific "paidwelcomebanner" preference
			// and opens PaymentSuccess; otherwise shows ERRMESSAGE.
			case 1384:
				try {
					GenericResponse updatePayment = ApiClient.getInstance().parseBody(response,GenericResponse.class);
					if (updatePayment.RESPONSECODE == 1 && updatePayment.ERRCODE == 0) {
						Toast.makeText(getApplicationContext(), updatePayment.MESSAGE, Toast.LENGTH_SHORT).show();
						new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
						new PreferenceHelper().putValue(AppState.getInstance().getMemberMatriID() + "paidwelcomebanner", true);
						Intent intent = new Intent(getApplicationContext(), PaymentSuccess.class);
						startActivity(intent);
					} else {
						Toast.makeText(getApplicationContext(), updatePayment.ERRMESSAGE,Toast.LENGTH_SHORT).show();
					}
				} catch (IOException e) {
					progress.cancel();
					e.printStackTrace();
				}
				break;
			case 1417:
				progress.dismiss();
				try {
					// The reward id is cleared before parsing, so it is reset even when the reply
					// cannot be read.
					PaymentSettings.rewardId = 0;
					RewardDetailResponse rewardResponse = ApiClient.getInstance().parseBody(response,RewardDetailResponse.class);
					if (rewardResponse.RESPONSECODE == 1 && rewardResponse.ERRCODE == 0) {
						// The popup opens only for a non-empty MESSAGE. The whole response is
						// re-serialized to JSON and passed as "APIResults" inside the
						// "REWARDRESPONSEDATA" bundle.
						if (rewardResponse.MESSAGE != null && !rewardResponse.MESSAGE.equals("")) {
							String rewardjson = ApiClient.getInstance().createGson().toJson(rewardResponse);
							Intent intent = new Intent(this, RewardsPopupActivity.class);
							Bundle extras = new Bundle();
							extras.putString("APIResults",rewardjson);
							intent.putExtra("REWARDRESPONSEDATA",extras);
							startActivity(intent);
						}
					}

				} catch (IOException e) {
					progress.cancel();
					e.printStackTrace();
				}
				break;
		}

	}

	/**
	 * Each return to the screen hides the keyboard and logs screen views. Failure flags open the
	 * failure chat and reopen the previous section, and Rewards_Txn_Status triggers a reward
	 * detail request. Both sets of flags are cleared as they are handled, so each action runs once
	 * per time the flags are set.
	 */
	@Override
	public void onResume() {
		super.onResume();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen");
		String paymentCountryCode = PaymentSettings.countryCode;
		// Country code "US" also logs the NRI screen name.
		if (paymentCountryCode != null && paymentCountryCode.equals("US")) {
			AnalyticsManager.sendScreenViewFA(this, "Payment Options Screen-NRI");
		}
		// Either failure flag opens chat with the "PaymentFailure" label and calls
		// failureretryoption to reopen the section recorded in faliure_click_type.
		if (AppState.getInstance().gamooga_check || AppState.getInstance().Failure_gamooga) {
			Constants.openGamoogaChat(getApplicationContext(), "3", null, "PaymentFailure");
			AppState.getInstance().gamoogaSendMsg = false;
			AppState.getInstance().gamooga_check = false;
			AppState.getInstance().Failure_gamooga = false;
			failureretryoption();
		}
		if (AppState.getInstance().Rewards_Txn_Status) {
			AppState.getInstance().Rewards_Txn_Status = false;
			if (Config.getInstance().isNetworkAvailable()) {
				if (progress != null && !progress.isShowing()) {
					progress.setMessage(getString(R.string.app_loading));
					progress.show();
					progress.setCancelable(false);
				}
				// Request 1417 carries PaymentSettings.rewardId and the package id; its reply
				// opens the rewards popup in onReceiveResult.
				Call<RewardDetailResponse> rewardResponse = SearchResultFragment.RetroApiCall.getRewardDetail(AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
						new RequestParams().build("REWARDS_DETAIL", new String[]{String.valueOf(PaymentSettings.rewardId), String.valueOf(PaymentSettings.packageId)}));
				ApiClient.getInstance().enqueueRequest(rewardResponse, mListener, 1417);
				// The call is also added to ApiClient.activeCalls.
				ApiClient.activeCalls.add(rewardResponse);
			}
		}
	}
}
