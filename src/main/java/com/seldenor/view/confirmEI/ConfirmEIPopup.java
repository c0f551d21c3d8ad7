/*
 * Shows a full-screen popup that asks the user either to confirm an expression of interest in a
 * member or, when the MEMBER_CONF_PROT extra is 1, to allow that member to see a protected photo.
 * onCreate reads the member's id, name, details, image and blur flag from the launching intent,
 * then fills the binding and view model text for the chosen mode. The buttons reach cancel or
 * confirm through the ConfirmEICallback registered with the view model. Each of these sets a
 * result code and extras for the caller, then finishes.
 */
package com.seldenor.view.confirmEI;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.prefs.PreferenceHelper;

import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ConfirmeiPopupBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.search.ViewUtil;
import com.seldenor.viewmodel.confirmei.ConfirmEIPopupViewModel;

import retrofit2.Response;

public class ConfirmEIPopup extends BaseActivityNew implements ConfirmEIPopupViewModel.ConfirmEICallback, ResultCallback {

    private String details, name;
    private String matriId, blur_value;
    private String imageUrl;
    private final ViewUtil viewUtil = new ViewUtil(this);
    private int mem_position;
    /**
     * Static, so one API interface is built when the class loads and is shared by every instance;
     * only confirm's photo-allow request uses it.
     */
    private static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * The activity itself, handed to the photo-allow request as the listener for its response.
     */
    private ResultCallback mSearchListener = this;
    private ConfirmeiPopupBinding vBinding;
    private ConfirmEIPopupViewModel viewModel;

    /**
     * Declines the request. In photo mode the caller gets code 1378 with Photo_allow "0"; in every
     * other case it gets 1379 with no extras. Both results carry the action "Success".
     */
    @Override
    public void cancel() {

        Intent resultIntent = new Intent();
        resultIntent.setAction("Success");
        if (getIntent().getIntExtra("MEMBER_CONF_PROT",0) == 1)
        {
            resultIntent.putExtra("Photo_allow", "0");
            setResult(1378, resultIntent);

        }
        else {
            setResult(1379, resultIntent);
        }
        finish();
    }

    /**
     * Accepts the request. In photo mode the caller gets code 1377 with Photo_allow "1". Otherwise
     * it gets code 1374 with the member's list position, id and name, so the caller can find the
     * row.
     */
    @Override
    public void confirm() {

        Intent resultIntent = new Intent();
        resultIntent.setAction("Success");

        if (getIntent().getIntExtra("MEMBER_CONF_PROT", 0) == 1) {
            resultIntent.putExtra("Photo_allow", "1");
            setResult(1377, resultIntent);
        } else {
            resultIntent.putExtra("Mem_Position", mem_position);
            resultIntent.putExtra("Mem_Id", matriId);
            resultIntent.putExtra("Mem_Name", name);
            setResult(1374, resultIntent);

            // The request is sent only when the checkbox is both checked and visible. onCreate
            // shows the checkbox only in confirm mode and only for a stored "Y" flag.
            if (vBinding.photoAllow.isChecked() && vBinding.photoAllow.getVisibility() == View.VISIBLE) {
                Constants.PhotoAllowAPI(matriId, mSearchListener, RetroApiCall);
            }
        }

        // setResult is called before finish so the caller receives the code when this activity
        // closes.
        finish();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Constants.disableScreenshot(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        vBinding = DataBindingUtil.setContentView(this, R.layout.confirmei_popup);
        viewModel = new ConfirmEIPopupViewModel(this);
        viewModel.setConfirmEICallback(this);
        vBinding.setViewmodel(viewModel);

        matriId = getIntent().getStringExtra("MEMBER_MATRIID");
        name = getIntent().getStringExtra("MEMBER_NAME");
        details = getIntent().getStringExtra("MEMBER_DETAILS");
        imageUrl = getIntent().getStringExtra("MEMBER_IMAGE_URL");
        blur_value = getIntent().getStringExtra("MEMBER_IMAGE_BLUR");
        mem_position = getIntent().getIntExtra("MEMBER_POSITION", 0);

        // A missing blur extra becomes "0", so the equals check further down never runs on null.
        if (blur_value == null)
            blur_value = "0";

        // A value of 0 here means confirm mode; any other value takes the photo-allow layout.
        if (getIntent().getIntExtra("MEMBER_CONF_PROT", 0) == 0) {
            vBinding.popupText.setText(Constants.fromAppHtml(getResources().getString(R.string.confirm_ei_popup_txt)));
            vBinding.popupBtnYes.setText(Constants.fromAppHtml(getResources().getString(R.string.yes)));
            vBinding.popupBtnCancel.setText(Constants.fromAppHtml(getResources().getString(R.string.cancel)));

            PreferenceHelper mInstance = new PreferenceHelper("RememberPassword");
            // Any value other than exactly "Y" hides the photo-allow checkbox, and that includes a
            // missing key.
            String Mem_Photo_protected = (String) mInstance.getValueOrDefault("Mem_Photo_protected", null);

            if (Mem_Photo_protected != null && Mem_Photo_protected.equals("Y")) {
                vBinding.photoAllow.setVisibility(View.VISIBLE);
            } else {
                vBinding.photoAllow.setVisibility(View.GONE);
            }


        } else {
            String msg;
            if (UiUtils.isMemberType("F")) {
                msg = getResources().getString(R.string.photo_allow_ei);
            } else {
                msg = getResources().getString(R.string.message_);
            }

            UiUtils.setFormattedHtmlText(getResources().getString(R.string.allow_photo_title), new Object[]{msg},
                    vBinding.popupText);

            vBinding.popupBtnYes.setPadding(getResources().getDimensionPixelSize(R.dimen._20sdp),
                    getResources().getDimensionPixelSize(R.dimen._8sdp),
                    getResources().getDimensionPixelSize(R.dimen._20sdp),
                    getResources().getDimensionPixelSize(R.dimen._8sdp));


            vBinding.popupBtnYes.setText(getResources().getString(R.string.allow_photo_cta));
            vBinding.popupBtnCancel.setText(Constants.fromAppHtml(getResources().getString(R.string.close)));
            vBinding.photoAllow.setVisibility(View.GONE);
        }

        viewModel.profileName.set(name);
        viewModel.profileDetails.set(Constants.fromAppHtml(details).toString());

        int defaultImg;
        // The placeholder avatar is the one for the opposite gender: an "M" user gets the f
        // avatar, and every other value gets the m avatar.
        if (AppState.getInstance().getMemberGender().equals("M"))
            defaultImg = R.drawable.add_photo_f_75x75_avatar;
        else
            defaultImg = R.drawable.add_photo_m_75x75_avatar;

        if (imageUrl != null && imageUrl.length() > 0) {
            Constants.loadGlideImage(this, imageUrl, vBinding.popupCommImage, defaultImg, -1, 1);
        } else {
            vBinding.popupCommImage.setImageResource(defaultImg);
        }

        if(blur_value.equals("1")){
            // A second load is made to get a Bitmap for processing. When it returns null, the
            // image set just above stays in place.
            Bitmap photoImg = Constants.loadGlideImage(this, imageUrl, vBinding.popupCommImage,-1, R.color.grey,1);
            if (photoImg != null) {
                CircleImageView dummyImg = vBinding.popupCommImage;
                // Crop the photo into a circle
                Bitmap dummyBitmap = Bitmap.createBitmap(photoImg.getWidth(), photoImg.getHeight(), Bitmap.Config.ARGB_8888);
                if (dummyBitmap != null) {
                    Canvas canvas = new Canvas(dummyBitmap);
                    Paint paint = new Paint();
                    Rect rect = new Rect(0, 0, photoImg.getWidth(), photoImg.getHeight());
                    paint.setAntiAlias(true);
                    canvas.drawARGB(0, 0, 0, 0);
                    paint.setColor(-12434878);
                    // Integer halves plus small offsets. For a 101x101 photo the centre is 50.7,
                    // 50.7 and the radius is 50.1.
                    canvas.drawCircle(photoImg.getWidth() / 2 + 0.7F, photoImg.getHeight() / 2 + 0.7F,
                            photoImg.getWidth() / 2 + 0.1F, paint);
                    // SRC_IN keeps photo pixels only where the circle was drawn, so the corners
                    // stay transparent.
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(photoImg, rect, rect, paint);
                }
                // This cropped bitmap is replaced at once by one of the two branches below.
                dummyImg.setImageBitmap(dummyBitmap);
                // A blur flag of 2 shows the photo unblurred; any other value passes it through
                // viewUtil.blur with 23.
                if (AppState.getInstance().getPhotoBlurFlag() == 2) {
                    vBinding.popupCommImage.setImageBitmap(photoImg);
                } else {
                    Bitmap blurBitmap = viewUtil.blur(photoImg, 23.0F, vBinding.popupCommImage);
                    vBinding.popupCommImage.setImageBitmap(blurBitmap);
                }
            }
        }
    }

    @Override
    public void onReceiveError(int errorCode, String errorMsg) {

    }

    /**
     * Responses to the photo-allow request sent from confirm arrive here, since this activity is
     * the listener, and no action is taken.
     */
    @Override
    public void onReceiveResult(int serviceId, Response response, String post) {

    }
}
