/*
 * Activity that shows a social-profile summary for the member whose id arrives in the "VIEWEDID"
 * intent extra. onCreate binds the layout and calls getFbInfo, whose network callback passes a
 * successful response to setBasicInfo. setBasicInfo fills the text rows, loads the profile picture
 * with Glide and attaches a horizontal photo strip. FbImagesAdapter and its ItemViewHolder share
 * the adapter's URL list and load one photo per row. Every method reads the same binding field, so
 * it must be set before any of them runs.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FbProfileResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.RequestParams;
import app.text.UiUtils;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.FbViewProfileLayBinding;
import com.seldenor.home.BaseActivityNew;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class ViewFacebookProfile extends BaseActivityNew {
    /**
     * Built during field initialization, so the API proxy already exists when onCreate calls
     * getFbInfo.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Assigned in onCreate; getFbInfo, the callbacks and setBasicInfo all dereference it.
     */
    private FbViewProfileLayBinding fbViewProfileLayBinding;

    /**
     * Shows the spinner, then requests GET_FB_INFO with the viewed id as its only parameter. The
     * first argument is "~" followed by the app version code. setBasicInfo, a non-zero ERRCODE or a
     * failed request hides the spinner.
     */
    private void getFbInfo() {
        fbViewProfileLayBinding.startProgress.setVisibility(View.VISIBLE);
        String[] paramValues = new String[1];
        paramValues[0] = getIntent().getStringExtra("VIEWEDID");
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<FbProfileResponse> call = RetroApiCall.getSocialBadgeInfo(builder.append(Constants.APPVERSIONCODE).toString(), new RequestParams().build("GET_FB_INFO", paramValues));
        ApiClient.getInstance().enqueueRequest(call, new ResultCallback() {
            @Override
            public void onReceiveResult(int serviceType, Response result, String url) {
                try {
                    // parseBody can throw IOException, which the catch below swallows after
                    // logging.
                    FbProfileResponse fbProfileResponse = ApiClient.getInstance().parseBody(result, FbProfileResponse.class);
                    // Only ERRCODE 0 fills the screen. Any other code hides the spinner and asks to
                    // try again; an IOException leaves the layout unchanged.
                    if(fbProfileResponse.ERRCODE == 0) {
                        setBasicInfo(fbProfileResponse);
                    } else {
                        fbViewProfileLayBinding.startProgress.setVisibility(View.GONE);
                        Toast.makeText(ViewFacebookProfile.this, getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReceiveError(int serviceType, String url) {
                fbViewProfileLayBinding.startProgress.setVisibility(View.GONE);
                Toast.makeText(ViewFacebookProfile.this, getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
            }
        }, 1415);
    }


    /**
     * Runs only for an ERRCODE 0 response and is the one place that reveals viewLay. Each value
     * view gets a ": " prefix so it reads next to its label; for example, FIRSTNAME "Ann" and
     * LASTNAME "Lee" become ": Ann Lee".
     */
    private void setBasicInfo(FbProfileResponse fbProfileResponse) {
        fbViewProfileLayBinding.startProgress.setVisibility(View.GONE);
        fbViewProfileLayBinding.viewLay.setVisibility(View.VISIBLE);
        // The heading is the fb_details string, a newline, then NAME, so the name sits on its own
        // line under the label.
        fbViewProfileLayBinding.fbNameTxt.setText(getString(R.string.fb_details).concat(UiUtils.newBuilderFrom("\n").append(fbProfileResponse.NAME).toString()));
        fbViewProfileLayBinding.nameValueTxt.setText(": ".concat(fbProfileResponse.FIRSTNAME + " " +fbProfileResponse.LASTNAME));

        // The picture is resized to 200 by 250 and shows the avatar drawable until the load
        // completes.
        Glide.with(this).load(fbProfileResponse.PROFILEIMAGE).apply(new RequestOptions().override(200, 250).placeholder(R.drawable.avatar)).into(fbViewProfileLayBinding.userImage);

        // The birthday arrives as month/day/year and is shown as two-digit day, full month name
        // and four-digit year in the device locale. If parsing fails, dobValue keeps its layout
        // text.
        if(fbProfileResponse.BIRTHDAY!=null) {
            SimpleDateFormat old_format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
            SimpleDateFormat new_format = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());
            Date date = null;
            try {
                date = old_format.parse(fbProfileResponse.BIRTHDAY);
                fbViewProfileLayBinding.dobValue.setText(": ".concat(new_format.format(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // An empty gender hides the label view genderTxt instead of filling the value. Location,
        // hometown and email below follow the same rule.
        if(!fbProfileResponse.GENDER.equals(""))
            fbViewProfileLayBinding.genderValueTxt.setText(": ".concat(fbProfileResponse.GENDER));
        else
            fbViewProfileLayBinding.genderTxt.setVisibility(View.GONE);

        if(!fbProfileResponse.LOCATION.equals(""))
            fbViewProfileLayBinding.locationValTxt.setText(": ".concat(fbProfileResponse.LOCATION));
        else
            fbViewProfileLayBinding.locationTxt.setVisibility(View.GONE);

        if(!fbProfileResponse.HOMETOWN.equals(""))
            fbViewProfileLayBinding.homeValTxt.setText(": ".concat(fbProfileResponse.HOMETOWN));
        else
            fbViewProfileLayBinding.hometownTxt.setVisibility(View.GONE);

        if(!fbProfileResponse.EMAIL.equals(""))
            fbViewProfileLayBinding.emailValTxt.setText(": ".concat(fbProfileResponse.EMAIL));
        else
            fbViewProfileLayBinding.emailTxt.setVisibility(View.GONE);

        // The strip gets an adapter only when the list is non-null and non-empty; otherwise the
        // RecyclerView shows nothing.
        if(fbProfileResponse.PHOTOS!=null && fbProfileResponse.PHOTOS.size()>0) {
            FbImagesAdapter fbImagesAdapter =new FbImagesAdapter(fbProfileResponse.PHOTOS);
            fbViewProfileLayBinding.photosRecyclerView.setLayoutManager(new LinearlayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
            fbViewProfileLayBinding.photosRecyclerView.setAdapter(fbImagesAdapter);
        }

        // The back arrow gets its handler only here, so it has no listener from this class until a
        // successful load.
        fbViewProfileLayBinding.backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before getFbInfo, which immediately shows startProgress
        // through it.
        fbViewProfileLayBinding = DataBindingUtil.setContentView(this,R.layout.fb_view_profile_lay);
        getFbInfo();
    }

    /**
     * One row per photo URL with a single view type; the viewType argument is not used.
     */
    public class FbImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public ArrayList<String> images;

        public FbImagesAdapter(ArrayList<String> images) {
            this.images = images;
        }

        @Override
        public int getItemCount() {
            // Assumes a non-null list; setBasicInfo creates the adapter only with a non-empty one.
            return images.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((ItemViewHolder) holder).setEventValues(position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated without attaching to parent, since the RecyclerView adds it
            // itself.
            return new ItemViewHolder(UiUtils.inflateView(parent, R.layout.fb_photos_row_lay, parent,false));
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            private ImageView photoImage;
            private ItemViewHolder(View itemView) {
                super(itemView);
                photoImage = (ImageView)itemView.findViewById(R.id.fb_upload_photo);
            }

            private void setEventValues(int position)
            {
                // Reads the enclosing adapter's list by position and loads it with the activity as
                // Glide's context. Unlike the profile picture, no size override is applied, and
                // the avatar drawable shows until the load completes.
                Glide.with(ViewFacebookProfile.this).load(images.get(position)).apply(new RequestOptions().placeholder(R.drawable.avatar)).into(photoImage);
            }
        }
    }
}
