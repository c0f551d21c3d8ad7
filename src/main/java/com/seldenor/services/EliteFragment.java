/*
 * Shows the elite service page inside the services pager: a banner fetched through a Firebase
 * Storage download URL, with a fixed web copy used when that fails, and either a get-in-touch
 * block or an interest-shown block. Tapping get in touch posts a promo 2 lead after a one-second
 * delay, and a matching success reply sets the static elite_check and swaps the blocks. Know more
 * opens EliteDetailActivity; when that screen registers interest it sets an AppState flag, which
 * onResume copies into elite_check. onCreate must run before onCreateView, because the banner
 * lookup uses the storage reference it creates.
 */
package com.seldenor.services;

import app.text.UiUtils;
import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.network.ApiClient;
import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.BMThread;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import retrofit2.Call;
import retrofit2.Response;

import app.model.GenericResponse;
import app.params.ApiUrlBuilder;

public class EliteFragment extends Fragment implements ResultCallback {

    /**
     * Set to 2 by the get-in-touch click just before callService, which receives it as a parameter
     * of the same name.
     */
    private int promo = 0;

    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    private ResultCallback mListener = this;

    /**
     * match holds the call-to-action, interestshown the confirmation, and progressBar covers the
     * banner until its URL lookup finishes.
     */
    private LinearLayout match,progressBar, interestshown;

    private ImageView elite_bg;

    private Activity activity;

    /**
     * Static, so it outlives this instance: any EliteFragment created later in the same process
     * starts with the confirmation block once interest has been registered.
     */
    private static Boolean elite_check = false;

    private FirebaseStorage eliteimgstorage;
    private StorageReference imagesRef;

    private void callService(final int promo) {

        // The request is enqueued one second after the click through a Handler bound to the
        // calling thread's looper; promo is final so the anonymous runnable can capture it.
        new Handler().postDelayed(new BMThread() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> call = RetroApiCall.apppromolead(builder.append(Constants.APPVERSIONCODE).toString(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder()
                                .buildUrl("assisted", new String[]{String.valueOf(promo)})));
                // Uses the same request id 1307 that onReceiveResult checks.
                ApiClient.getInstance().enqueueRequest(call, mListener, 1307);
            }
        },1000);

    }

    /**
     * The page and title are stored under "someInt" and "someTitle"; nothing in this class reads
     * them back.
     */
    public static EliteFragment newInstance(int page, String title) {
        EliteFragment fragment = new EliteFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", page);
        args.putString("someTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {

        // Taken before super.onAttach; it is the Context for the success toast.
        activity = getActivity();

        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        eliteimgstorage = FirebaseStorage.getInstance();
        // Root storage reference that onCreateView resolves the banner path against.
        imagesRef = eliteimgstorage.getReference();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.elite_matrimony, container, false);

        match = (LinearLayout) view.findViewById(R.id.match);
        TextView interest_text = (TextView) view.findViewById(R.id.txt_intouch);
        TextView know_more = (TextView) view.findViewById(R.id.txt_knowmore);

        elite_bg=(ImageView) view.findViewById(R.id.elite_bg);

        interestshown=(LinearLayout)view.findViewById(R.id.interest_shown);

        progressBar = (LinearLayout) view.findViewById(R.id.ProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        // Setting even a null listener marks the overlay clickable, so it takes taps meant for
        // views under it while visible.
        progressBar.setOnClickListener(null);

        try {

           StorageReference eliteImgRef = imagesRef.child("Elite/img_elite.webp");
                // Both listeners run on the main-thread executor so they can change views
                // directly, and each one hides the progress overlay whichever way the lookup ends.
                eliteImgRef.getDownloadUrl().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener<Uri>() {
                    @Override
                    public void onSuccess(Uri uri) {
                        progressBar.setVisibility(View.GONE);
                        // The fragment may be detached by the time the URL arrives, so Glide is
                        // only started while an activity is attached.
                        if(getActivity()!=null) {
                            Glide.with(getActivity().getApplicationContext()).load(uri).into(elite_bg);
                        }
                    }
                }).addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception exception) {
                        progressBar.setVisibility(View.GONE);

                        // fall back to the hosted copy of the banner
                        if(getActivity()!=null)
                            Constants.loadGlideImage(getActivity().getApplicationContext(),"https://images.matchmaker.example/appimgs/img_elite.webp",elite_bg,-1,-1,1);

                        exception.printStackTrace();
                    }

                });

        }catch (Exception e) {}

        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        // Restores the last known state: elite_check true shows the confirmation and hides the
        // call-to-action, false does the reverse.
        if(elite_check){

            match.setVisibility(View.GONE);
            interestshown.setVisibility(View.VISIBLE);
        }else {

            match.setVisibility(View.VISIBLE);
            interestshown.setVisibility(View.GONE);
        }


        interest_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AnalyticsManager.sendEvent(GAVariables.CATEGORY_SERVICES, "EliteMatrimony", "Elite-Getintouch");

                promo = 2;
                callService(promo);

            }
        });

        know_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen, whose success path sets the flag that onResume reads.
                startActivity(new Intent(getActivity().getApplicationContext(), EliteDetailActivity.class));

            }
        });

        return view;
    }

    @Override
    public void onReceiveResult(int requestId, Response result, String message) {
        if (result != null) {
            try {
                GenericResponse response = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                // Same three-part test as EliteDetailActivity: id 1307, RESPONSECODE 1 and ERRCODE
                // 0, after which the flag is set and the blocks are swapped.
                if (requestId == 1307 && response.RESPONSECODE == 1 && response.ERRCODE == 0) {
                    elite_check=true;
                    match.setVisibility(View.GONE);
                    interestshown.setVisibility(View.VISIBLE);
                    Toast.makeText(activity,"Thank you for your interest. We will get in touch with you shortly.",Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onResume() {

        // Picks up interest registered on EliteDetailActivity, and also copies it into elite_check
        // so later calls to onCreateView start with the confirmation shown.
        if(AppState.getInstance().eliteinterestcheck){
            elite_check=true;
            match.setVisibility(View.GONE);
            interestshown.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    @Override
    public void onReceiveError(int requestId, String error) {

    }
}
