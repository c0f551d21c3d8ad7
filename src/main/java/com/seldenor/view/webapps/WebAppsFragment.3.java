package com.seldenor.view.webapps;

import RetrofitBase.BmApiInterface;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.network.ResultCallback;
import app.network.ApiClient;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;
import app.payment.PaymentSettings;
import app.model.MembershipParser;
import app.model.GenericResponse;
import app.model.PaymentOrderResponse;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FragmentWebAppsBinding;
import com.seldenor.upgrade.PaymentOptions;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.TaskExecutors;
import com.google.android.play.core.tasks.Task;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class WebAppsFragment extends Fragment implements ResultCallback {

    private FragmentWebAppsBinding mBinding;
    private String pckgdiscountrate;
    private int pckid;
    private String pckname;
    private int pckrate;
    private com.google.android.gms.location.FusedLocationProviderClient mFusedLocationClient = null;
    private com.google.android.gms.location.LocationCallback mLocationCallback = null;

    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;

    //for webview trustband
    private void sendTrustbadgeData() {
        // Preference reads and JSON building run off the UI thread. The thread is not tied to the
        // fragment lifecycle and may finish after the view is gone.
        Thread thread=new Thread(new Runnable() {
            @Override
            public void run() {
                // Each badge defaults to "0" when the preference is absent; "0" and "" both mean
                // not verified and are left out of the payload.
                String idbadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("IdentityBadgeVerified", "0");
                String trsbadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("TrustBadgeVerified", "0");
                String probadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("ProfileBadgeVerified", "0");
                String edubadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("EducationBadgeVerified", "0");
                String salbadge = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("SalaryBadgeVerified", "0");

                try {
                    JSONObject jsonObject = new JSONObject();
                    if(!idbadge.equals("") && !idbadge.equals("0"))
                        jsonObject.put("Identity", idbadge);
                    if(!trsbadge.equals("") && !trsbadge.equals("0"))
                        jsonObject.put("TrustBadge", trsbadge);
                    if(!probadge.equals("") && !probadge.equals("0"))
                        jsonObject.put("ProfileBadge", probadge);
                    if(!edubadge.equals("") && !edubadge.equals("0"))
                        jsonObject.put("EducationBadge", edubadge);
                    if(!salbadge.equals("") && !salbadge.equals("0"))
                        jsonObject.put("SalaryBadge", salbadge);


                    // The page callback fires only when at least one badge is verified; with none,
                    // nothing is sent to the WebView.
                    if(jsonObject.length()>0){
                    JSONObject jSONAllEvent = new JSONObject();
                    jSONAllEvent.put("event_name", jsonObject);
                    jSONAllEvent.put("value", "1");

                    Log.e("Trustbadge-ALLEVENT", jsonObject.toString());
                    // The JSON is built on a worker thread, but the WebView must only be touched
                    // on the UI thread, so the page call is posted back. getActivity() is null
                    // once the fragment is detached, which would throw here.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The JSON object text is spliced straight into the script as the
                            // argument, so the page receives an object literal, not a quoted
                            // string.
                            mBinding.wvWebApps.loadUrl("javascript:"+"appCallbackFunc("+jSONAllEvent.toString()+")");

                        }
                    });
                    }


                } catch (JSONException je) {
                    je.printStackTrace();
                }

            }
        });
        thread.start();

    }

    private void setHederPromoText() {
        try {
            String promotext = (String) new PreferenceHelper().getValueOrDefault("FESTIVALCONENT_DASHBOARD", "");
            // An empty festival text falls back to a greeting chosen by hour. The four ranges
            // cover 0–23 with no gaps, e.g. 15 gives afternoon and 21 gives night.
            if (promotext != null && promotext.equals("")) {
                Calendar c = Calendar.getInstance();
                int timeOfDay = c.get(Calendar.HOUR_OF_DAY);
                if (timeOfDay >= 0 && timeOfDay < 12) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_morning));
                } else if (timeOfDay >= 12 && timeOfDay < 16) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_aftenoon));
                } else if (timeOfDay >= 16 && timeOfDay < 21) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_evening));
                } else if (timeOfDay >= 21 && timeOfDay < 24) {
                    mBinding.template.dashlayout.tvPromoLbl.setText(getResources().getString(R.string.good_night));
                }
            } else {
                // Non-empty promo text is shown as HTML, so markup stored in the preference is
                // rendered.
                mBinding.template.dashlayout.tvPromoLbl.setText(Constants.fromAppHtml(promotext));

            }
            mBinding.template.dashlayout.tvName.setText(AppState.getInstance().getMemberName());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

        private void setProfilePic() {
        if(AppState.getInstance().getMemberStats()!=null){
            int def_img = 0;
            String str = (String) UiUtils.getMemberStat("PHOTOTHUMB");
            if(UiUtils.isMemberGenderIgnoreCase("M")){
                // A thumbnail path with "/tmp/" is treated as not yet usable: the "under
                // validation" placeholder is chosen and the URL itself is never loaded.
                if(str.contains("/tmp/"))
                    def_img = R.drawable.male_under_val;
                else
                    def_img = R.drawable.ic_m_avadhar_round;
            } else if (UiUtils.isMemberGenderIgnoreCase("F")) {
                if(str.contains("/tmp/"))
                    def_img = R.drawable.female_under_val;
                else
                    def_img = R.drawable.ic_f_avadhar_round;
            }

            // The photo is loaded only if one is marked available and frommobverifyskip is not 1;
            // otherwise the default image picked above is used.
            if(AppState.getInstance().getMemberStats()!=null && ((String)UiUtils.getMemberStat("PHOTOAVAILABLE")).equals("Y") && AppState.getInstance().frommobverifyskip!=1){
                if(str.contains("/tmp/"))
                    Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);
                else
                    Constants.loadGlideImage(getActivity(), str, mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);


            } else if(AppState.getInstance().getMemberStats()!=null && Integer.valueOf((String)UiUtils.getMemberStat("NOOFPHOTOS"))==0){
                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);
            }
            else{
                // This branch replaces the round placeholder with the plain one, and anyone not
                // matching "M" gets the female image.
                if(UiUtils.isMemberGenderIgnoreCase("M"))
                    def_img = R.drawable.ic_m_avadhar;
                else
                    def_img = R.drawable.ic_f_avadhar;

                Constants.loadGlideImage(getActivity(), "", mBinding.template.dashlayout.ivProfilePic, 0, def_img, 1);
            }

        }
            // The premium tag and header text are updated even when member stats are null.
            if(UiUtils.isMemberTypeIgnoreCase("P"))
                mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.VISIBLE);
            else
                mBinding.template.dashlayout.ivPremiumTag.setVisibility(View.GONE);

            setHederPromoText();

    }

    private void shareProfile(Activity activity, String photoUrl){

        try {
            List<Intent> targetedShareIntents = new ArrayList<Intent>();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            List<ResolveInfo> resInfo = activity.getPackageManager().queryIntentActivities(shareIntent, 0);


            if (!resInfo.isEmpty()) {
                for (ResolveInfo info : resInfo) {
                    String packageName = info.activityInfo.packageName;
                    String defsmspackage=Telephony.Sms.getDefaultSmsPackage(activity.getApplicationContext());
                    Log.e("PACKAGENAME","PACKAGENAME"+packageName);
                    // Only a fixed set of apps is offered; matching uses contains(), so any
                    // package whose name includes one of these strings also passes. If there is no
                    // default SMS app, defsmspackage is null and contains() throws, which the
                    // outer catch silently swallows.
                    if (packageName.contains("com.whatsapp")|| packageName.contains(defsmspackage)||packageName.contains("com.android.email") || packageName.contains("com.bsb.hike")
                            || packageName.contains("com.google.android.gm") || packageName.contains("com.tencent.mm")
                            || packageName.contains("com.google.android.apps.docs")) {

                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT, photoUrl.toString());
                        // The subject is the text before the first "http". If photoUrl has no
                        // "http", indexOf gives -1 and substring throws, so nothing is shared.
                        intent.putExtra(Intent.EXTRA_SUBJECT, photoUrl.toString().substring(0,photoUrl.toString().indexOf("http")));

                        intent.setPackage(packageName);
                        // The Drive upload activity is excluded even though its package matched.
                        if(!info.activityInfo.name.equalsIgnoreCase("com.google.android.apps.docs.shareitem.UploadSharedItemActivity")) {
                            targetedShareIntents.add(intent);
                        }
                    }
                }
                Intent chooserIntent = new Intent();
                // Below API 29 the first target becomes the chooser's main intent and is removed
                // from the list, so it is not shown twice. With an empty list, remove(0) throws.
                if(Build.VERSION.SDK_INT<29) {
                    chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Share profile with");
                }
                else{
                    // From API 29 the loop keeps only the chooser built for the last target, and
                    // that target is also passed again as an initial intent. With no targets the
                    // plain new Intent() is started.
                    for(int i=0;i<targetedShareIntents.size();i++)
                        chooserIntent = Intent.createChooser(targetedShareIntents.get(i), "Share profile with");
                }

                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[] {}));
                // Request code 222 identifies this share flow in the activity's result callback.
                activity.startActivityForResult(chooserIntent,222);
            }

        } catch (Exception e) {

        }


    }
    private void startUPIPayment(PaymentOrderResponse orderResponse){
        Intent razorpayUPIIntent = new Intent(getActivity(), WebViewActivity.class);
        // The static flag is set before launch so the WebView activity sees UPI mode. It stays set
        // for later screens until something resets it.
        PaymentSettings.razorpayUpiEnabled = 1;
        razorpayUPIIntent.putExtra("currency", orderResponse.CURRENCY);
        razorpayUPIIntent.putExtra("from_razorpay", true);
        razorpayUPIIntent.putExtra("amount", orderResponse.TXN_AMOUNT);
        razorpayUPIIntent.putExtra("order_id", orderResponse.ORDER_ID);
        startActivity(razorpayUPIIntent);
    }

    private void stopLocationUpdates() {
        // Callers must have assigned both location fields; they start as null.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }
    private void subscribeMemberShip(MembershipParser subscriptionresponse) {
        PreferenceHelper mPreferenceHelper = new PreferenceHelper();
        // The package id is saved before the tracking call so the payment screens can read it
        // later.
        mPreferenceHelper.putValue("UpgradePackageIDForPay",pckid);

        Bundle args = new Bundle();
        args.putString("urlConstant","subscriptions");

        int pkgId = pckid;
        String packageids = "";
        PaymentSettings.selectedPackageId=pkgId;

        // Only ids 101, 58 and 270 map to a tracking code; any other id sends an empty one.
        if (pkgId == 101) {
            packageids = "82";

        } else if (pkgId == 58) {
            packageids = "81";

        } else if (pkgId == 270) {
            packageids = "99";
        }

        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        // Request 1219 is tracked asynchronously and its result goes to this fragment's callback.
        // The payment screen is opened without waiting for it.
        Call<GenericResponse> call = RetroApiCall.paymenttrack(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1219, new String[]{"2","",packageids})));
        ApiClient.getInstance().enqueueRequest(call, mListener, 1219);
        // A missing or empty country code defaults to "IN".
        if(AppState.getInstance().CN!=null && !AppState.getInstance().CN.equals("")){
            PaymentSettings.countryCode = AppState.getInstance().CN;
        }
        else{
            PaymentSettings.countryCode="IN";
        }
        PaymentSettings.currency =subscriptionresponse.ADDONPKGINFO.PKGCURRENCY;
        PaymentSettings.razorpayUpiEnabled=subscriptionresponse.RAZORPAYUPI;
        // PAYMENTHELPLINE must be non-null or this throws; only PHONENO1 is checked for null. The
        // same holds for ADDONPKGINFO, CITRUSPAY and the card lists below.
        String helpline=subscriptionresponse.PAYMENTHELPLINE.PHONENO1;
        if(helpline!=null){
            PaymentSettings.helplineNumber=helpline;
        }
        AppState.getInstance().removal_flag = subscriptionresponse.REMOVALFLAG;
        PaymentSettings.citrusGatewayStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYGATEWAYSTATUS;
        if(subscriptionresponse.MOBILENO!=null){
            mPreferenceHelper =new PreferenceHelper();
            // Contact details are stored encrypted and only when the response contains them, so
            // earlier values survive a null.
            mPreferenceHelper.putValue("Mem_Mobile",Constants.getEncryptText(subscriptionresponse.MOBILENO));
        }
        if(subscriptionresponse.EMAILID!=null){
            mPreferenceHelper =new PreferenceHelper();
            mPreferenceHelper.putValue("Mem_Email",Constants.getEncryptText(subscriptionresponse.EMAILID));
        }
        PaymentSettings.citrusDebitCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDSTATUS;
        PaymentSettings.citrusCreditCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDSTATUS;
        PaymentSettings.citrusNetBankingStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYNETBANKINGSTATUS;

        //For citruspay corresponding to visa, master, discover, Amex
        PaymentSettings.citrusCreditMasterCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusCreditVisaStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusCreditMaestroStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusCreditAmexStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusCreditDiscoverStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYCREDITCARDLIST.DISCOVERCARDSTATUS;

        PaymentSettings.citrusDebitMasterCardStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTERCARDSTATUS;
        PaymentSettings.citrusDebitVisaStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.VISACARDSTATUS;
        PaymentSettings.citrusDebitMaestroStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.MASTEROCARDSTATUS;
        PaymentSettings.citrusDebitAmexStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.AMEXCARDSTATUS;
        PaymentSettings.citrusDebitDiscoverStatus = subscriptionresponse.ADDONPKGINFO.CITRUSPAY.CITRUSPAYDEBITCARDLIST.DISCOVERCARDSTATUS;


        //UPGRADE JUSPAY STATUS
        PaymentSettings.juspayCreditCardStatus=subscriptionresponse.ADDONPKGINFO.CITRUSPAY.JUSPAYCREDITCARDSTATUS;
        PaymentSettings.juspayDebitCardStatus=subscriptionresponse.ADDONPKGINFO.CITRUSPAY.JUSPAYDEBITCARDSTATUS;

        // All PaymentSettings statics must be set before this launch, because PaymentOptions reads
        // them.
        Intent i = new Intent(getActivity(), PaymentOptions.class);

        i.putExtra("PCKGNAME", pckname);
        i.putExtra("PCKGCURRENCY", subscriptionresponse.ADDONPKGINFO.PKGCURRENCY);
        i.putExtra("PCKGPRICE", pckrate);
        i.putExtra("PCKGPRICEVALUE", pckgdiscountrate);
        i.putExtra("PKGID", pckid);
        startActivity(i);

    }

    public void Check_Update_Status(Activity activity){
        try{
            Task<AppUpdateInfo> appUpdateInfoTask = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(activity).getAppUpdateInfo();
            com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo> updateListener=new com.google.android.play.core.tasks.OnSuccessListener<AppUpdateInfo>() {
                @Override
                public void onSuccess(AppUpdateInfo appUpdateInfo) {
                    // The first branch requires both values to match. Every other outcome,
                    // including the else, reports event "4".
                    if (appUpdateInfo.updateAvailability() == 2 && appUpdateInfo.isUpdateTypeAllowed(com.google.android.play.core.appupdate.AppUpdateOptions.defaultOptions(0))) {
                       Log.d("INAPPUPDATE","update available");
                        inappEvent("1");
                    }else if(appUpdateInfo.installStatus() == 11){
                        Log.d("INAPPUPDATE","update Downloaded");
                        inappEvent("4");
                    }
                    else {
                        Log.d("INAPPUPDATE","update Downloaded");
                        inappEvent("4");
                    }

                }
            };
            // The listener runs on the executor given here, not when this method returns.
            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateListener);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void callVideoScript(String dataString){
        try {
            JSONObject callJson  = new   JSONObject();
            callJson.put("data",dataString);
            // dataString is wrapped in JSON, so quotes in it are escaped before being placed into
            // the script.
            mBinding.wvWebApps.loadUrl("javascript:" + "SelfVideoAction(" + callJson + ")");

        } catch (JSONException je) {
            je.printStackTrace();
        }
    }
    }
