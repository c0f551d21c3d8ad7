/*
 * Shows the Elite membership package and lets the user ask to be contacted about it. onViewCreated
 * scans the shared ChooseUpgradePackages.upgrade_pkg list for package id 241, records its id, name
 * and price in fields, and stores its benefit text in preferences. setpackagebenifits then reads
 * that text back, and displaypackagebenifits renders it as a bulleted list. A subscribe tap with
 * 241 selected enqueues a lead request through callService and sends analytics events, and the
 * reply reaches onReceiveResult, which updates flag.
 */
package com.seldenor.upgrade;

import RetrofitBase.BmApiInterface;

import android.app.AlertDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.GAVariables;
import com.seldenor.databinding.FragmentChooseElitePackagesBinding;

import app.model.GenericResponse;
import model.BaseResponse;
import app.model.PaymentPackagesResponse;
import model.StatusResponse;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.params.ApiUrlBuilder;

import app.prefs.PreferenceHelper;

import retrofit2.Call;
import retrofit2.Response;

public class ChooseElitePackagesFragment extends Fragment implements View.OnClickListener,ResultCallback{


    /**
     * Argument key for the position given to newInstance; the promo bundle is stored beside it
     * under PROMOBUNDLE.
     */
    private static final String ARG_POSITION = "position";
    private FragmentChooseElitePackagesBinding mBinding;
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mNetListener = this;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private String pkg_name_show = "";

    /**
     * Id and price of the selected package; onViewCreated sets the id to 241 when that package is
     * listed, which is what lets onClick send the lead request.
     */
    private int pkg_id_pass;
    private int pkg_price_pass;

    /**
     * Copied from package 241 in onViewCreated, then copied into the selected fields when a
     * premium view is clicked.
     */
    private int pkg_premium_id;
    private String pkg_premium_name;
    private int pkg_premium_price;

    private String classic_actual_price_str;
    private String classic_offer_price_str;
    private String classic_offer_price_per_day_str;
    private String calssic_benifits;
    /**
     * Set true by onReceiveResult on a success status; onClick shows the thank-you dialog only
     * while it is true.
     */
    private boolean flag;

    public ChooseElitePackagesFragment() {
    }

    public static ChooseElitePackagesFragment newInstance(int pos, Bundle promoBundle) {
        ChooseElitePackagesFragment fragment = new ChooseElitePackagesFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, pos);
        b.putBundle("PROMOBUNDLE", promoBundle);
        fragment.setArguments(b);
        return fragment;
    }
 @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            mBinding = DataBindingUtil.inflate( inflater, R.layout.fragment_choose_elite_packages, container, false );
            mBinding.subscribe.setOnClickListener(this);
            // Both highlight images get the same red tint; SRC_ATOP keeps each image's shape and
            // replaces its colours.
            mBinding.highlightleft.setColorFilter(ContextCompat.getColor(getActivity(),R.color.holo_red_dark), PorterDuff.Mode.SRC_ATOP);
            mBinding.highlightright.setColorFilter(ContextCompat.getColor(getActivity(),R.color.holo_red_dark),android.graphics.PorterDuff.Mode.SRC_ATOP);
            mBinding.pkgName.setText(getResources().getString(R.string.elite_matrimony));

            return mBinding.getRoot();
        }

        @Override
        public void onClick(View v) {

            switch(v.getId()){

                case R.id.subscribe:

                    // callService only enqueues the request, so flag is read here before this
                    // request's reply has arrived.
                    if(pkg_id_pass == 241){
                        callService(2);

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Thank you for your interest. We will get in touch with you shortly.");
                        builder.setPositiveButton("CLOSE", null);
                        if (flag) {
                            builder.show();
                        }
                    }
                    // These events are sent on every subscribe tap, whether or not the lead
                    // request was made.
                    AnalyticsManager.sendEvent("MembershipPackage",
                            "Elite", "GetInvited");

                    // GAVariables fields are shared static state, so these assignments also change
                    // what later readers of EVENT_CATEGORY and EVENT_LABEL see.
                    GAVariables.EVENT_CATEGORY = "Subscribe Button";

                    GAVariables.EVENT_LABEL = "Click";
                    // While pkg_name_show is still empty the label is "Click " with a trailing
                    // space; once a premium view with name Elite is chosen it becomes "Click
                    // Elite".
                    final String label = GAVariables.EVENT_LABEL + " " + pkg_name_show;
                    AnalyticsManager.sendEvent(GAVariables.EVENT_CATEGORY,
                            GAVariables.EVENT_ACTION, label);
                    // regsource is a static flag on ChooseUpgradePackages; when it is set, one
                    // more event tags the tap with the package name.
                    if (ChooseUpgradePackages.regsource) {
                        AnalyticsManager.sendEvent("PaymentPackage",
                                pkg_name_show,
                                "ParentProfOnboardPayment-Subscribe");
                    }
                    break;
                case R.id.classic_premium3:
                case R.id.classic_premium3_cont:
                case R.id.checked_grid3:
                    // Any of these three views selects the premium package by copying its id,
                    // price and name into the fields that subscribe uses, then redraws the
                    // benefits for 241.
                    pkg_price_pass = pkg_premium_price;
                    pkg_id_pass = pkg_premium_id;
                    pkg_name_show = pkg_premium_name;
                    mBinding.pkgName.setText(getResources().getString(R.string.elite_matrimony));
                    mBinding.payctaName.setText(getResources().getString(R.string.getinvited));
                    setpackagebenifits(241);

                    break;


            }

        }

    private void displaypackagebenifits(String benefits) {

        // Both containers are cleared first, so a repeated call replaces the list instead of
        // appending to it.
        mBinding.classicPackagesBenifitsDrawable.removeAllViews();
        mBinding.calssicBenifitsDetails.removeAllViews();


        // Nothing is drawn if the shared package list is null or empty, even when benefit text is
        // given.
        if(ChooseUpgradePackages.upgrade_pkg!=null && ChooseUpgradePackages.upgrade_pkg.size()>0) {

            final int plansimgarr[] = {R.drawable.img_plan1,R.drawable.img_plan2,R.drawable.img_plan3,
                    R.drawable.img_plan4,R.drawable.img_plan5,R.drawable.img_plan7,
                    R.drawable.img_plan8,R.drawable.img_plan9,R.drawable.img_plan10,R.drawable.iimg_bullet};

            if(benefits != null) {
            if (!benefits.equals("")) {

                // Benefits are separated by "~"
                String benefitRows[] = benefits.split("~");
                // Each row adds a TextView with the bullet at index 9 as its left drawable, then
                // an empty ImageView, so "A~B" gives four children: text A, image, text B, image.
                for (String benefit : benefitRows) {
                    TextView txt = new TextView(getActivity());
                    txt.setPadding(1, 15, 1, 15);
                    txt.setText(Constants.fromAppHtml(benefit));
                    txt.setGravity(Gravity.CENTER_VERTICAL);
                    txt.setTextColor(ContextCompat.getColor(getActivity(), R.color.bm_black));
                    mBinding.calssicBenifitsDetails.addView(txt);
                    // getDimension already converts the resource to pixels, so the size is applied
                    // in PX to avoid converting twice.
                    txt.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen._14sp));
                    ImageView img = new ImageView(getActivity());
                    txt.setCompoundDrawablesWithIntrinsicBounds(plansimgarr[9], 0, 0, 0);
                    mBinding.calssicBenifitsDetails.addView(img);



                }
            }
        }

        }

    }

    private void setpackagebenifits(int pkgID){

        // Only package 241 has benefits to show; any other id leaves the list unchanged.
        if(pkgID == 241){
            PreferenceHelper prefs = new PreferenceHelper("RememberPassword");
            // Reads back the text onViewCreated stored under ELITE_BENIFITS; the empty default
            // draws nothing, since displaypackagebenifits skips empty text.
            calssic_benifits = (String)prefs.getSecondaryValueOrDefault("ELITE_BENIFITS","");
           displaypackagebenifits(calssic_benifits);

        }

    }

    private void callService(int callbackType) {

        // The toast appears as the request is enqueued, before any reply.
        final String strt = "Thank you for your interest. We will get in touch with you shortly.";
        Config.getInstance().showToast(getActivity(), strt);
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        // callbackType is the only parameter for the "assisted" URL, e.g. 2 from onClick, and the
        // reply comes back with tag 1307.
        Call<GenericResponse> call = RetroApiCall.apppromolead(builder.append(Constants.APPVERSIONCODE).toString(),
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("assisted",
                        new String[]{String.valueOf(callbackType)})));
        ApiClient.getInstance().enqueueRequest(call, mNetListener, 1307);
    }

    @Override
    public void onReceiveResult(int tag, Response result, String errorMsg) {
        if(result != null) {
            try {
                // The body is parsed as StatusResponse before the tag is checked, and a parse
                // exception is logged.
                BaseResponse statusResponse = ApiClient.getInstance().parseBody(result, StatusResponse.class);
                switch (tag) {
                    case 1307:
                        // Success means RESPONSECODE 1 and ERRCODE 0, the same test Bank_transfer
                        // applies.
                        if ( statusResponse.RESPONSECODE == 1 && statusResponse.ERRCODE == 0)
                            flag = true;
                        break;
                }
            } catch (Exception e) {
                exe_track.TrackLog(e);
            }
        }
        flag = false;
    }

    @Override
    public void onReceiveError(int tag, String errMsg) {

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

                // If several entries have PKGID 241, the last one's values win, since each match
                // overwrites the fields and the stored benefits.
                for(PaymentPackagesResponse.PackageEntry singlepackages: ChooseUpgradePackages.upgrade_pkg){

                    switch (singlepackages.PKGID){
                        case 241:
                            PreferenceHelper prefs = new PreferenceHelper("RememberPassword");
                            // Stored in preferences rather than a field because setpackagebenifits
                            // reads the benefits from there.
                            prefs.putSecondaryValue("ELITE_BENIFITS",singlepackages.PKGBENIFIT);

                            classic_offer_price_per_day_str = "";
                            classic_actual_price_str = "";
                            classic_offer_price_str = "";

                            pkg_id_pass = singlepackages.PKGID;
                            pkg_premium_id = singlepackages.PKGID;

                            // A zero discount selects the actual rate, otherwise PKGRATE: with
                            // actual 5000 and rate 4000, discount 0 gives 5000 and any non-zero
                            // discount gives 4000.
                            pkg_premium_price = (singlepackages.PKGDISCOUNTEDRATE==0)?singlepackages.PKGACTUALRATE:singlepackages.PKGRATE;

                            pkg_premium_name = singlepackages.PKGNAME;
                            break;
                    }
                }

                // Runs after the loop so the benefits just stored are the ones shown; if no entry
                // had id 241, whatever was stored earlier under that key is shown.
                setpackagebenifits(241);
            }
        }
