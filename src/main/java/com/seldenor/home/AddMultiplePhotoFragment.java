/*
 * Shows one of three add-photo prompts, picked by the first fragment argument: an animated
 * intermediate screen, a new-member screen with a WhatsApp note (its REG variant has no close
 * button), or a default screen with a WhatsApp number. onCreateView picks the layout,
 * onActivityCreated wires that layout's views, and onClick branches on the same mode string, so
 * all three must agree on the mode values. The add-photo actions open AddPhotoScreen. onResume
 * finishes the host activity when the display field or the static uploadflag shows that a photo
 * flow has started or completed.
 */
package com.seldenor.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.photo.AddPhotoScreen;

import app.text.UiUtils;

/**
 * The type Add multiple photo fragment.
 */
public class AddMultiplePhotoFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters //
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onAttach and used by the delayed animation and the click handlers.
     */
    private Context mcontext;
    private View mView;
    /**
     * The constant uploadflag.
     */
    public static boolean uploadflag;
    /**
     * Mode string from ARG_PARAM1, matched ignoring case; null or any unmatched value selects the
     * default screen.
     */
    private String FromIntermediate;
    /**
     * Normally 1. It becomes 2 when add-photo is tapped while camera permission is held, and
     * onResume then finishes the host activity and resets it to 1.
     */
    private int display = 1;
    private Handler hand;
    private ImageView image1,image2,image3,image_photo;
    /**
     * Captured in default mode only and used for the dial intent.
     */
    private String whatsappnum;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AddMultiplePhotoFragment.
     */
    public static AddMultiplePhotoFragment newInstance(String param1, String param2) {
        AddMultiplePhotoFragment fragment = new AddMultiplePhotoFragment();
        Bundle args = new Bundle();
        // Only ARG_PARAM1 is read back in onCreate.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Instantiates a new Add multiple photo fragment.
     */
    public AddMultiplePhotoFragment() {

        // A no-argument Handler binds to the Looper of the thread constructing the fragment, and
        // the delayed animation runs on that Looper.
        hand = new Handler();
        // Required empty public constructor //
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            FromIntermediate = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment //
        if (FromIntermediate != null && FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATE")) {
            mView = inflater.inflate(R.layout.intermediatephotopromo, container, false);
        }
        else if (FromIntermediate != null && FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBER")) {
            mView = inflater.inflate(R.layout.intermediatephotopromonewmember, container, false);
        }
        else if (FromIntermediate != null && FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBERREG")) {
            mView = inflater.inflate(R.layout.intermediatephotopromonewmember, container, false);
        }
        else {
            mView = inflater.inflate(R.layout.choose_multiple_photos, container, false);
        }

        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // If the fragment is not added, the views are not wired and the host activity, when
        // present, is finished.
        if(isAdded()) {
            if (FromIntermediate != null && FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATE")) {
                TextView addphoto = (TextView) mView.findViewById(R.id.addphoto);
                ImageView closebtn = (ImageView) mView.findViewById(R.id.closeBtn);
                image1 = (ImageView) mView.findViewById(R.id.image1);
                image2 = (ImageView)mView.findViewById(R.id.image2);
                image3 = (ImageView)mView.findViewById(R.id.image3);
                image_photo = (ImageView)mView.findViewById(R.id.image_photo);
                addphoto.setOnClickListener(this);
                closebtn.setOnClickListener(this);
                closebtn.setColorFilter( ContextCompat.getColor(getActivity().getApplicationContext(),R.color.mat_font_subtitle_drk));
                // Female members get the female_photo drawable; otherwise the layout's own image
                // stays.
                if(AppState.getInstance().getMemberGender().equalsIgnoreCase("F")){
                    image_photo.setImageDrawable(getActivity().getApplicationContext().getDrawable(R.drawable.female_photo));
                }

                // Offsets convert dp to pixels with density times dp plus 0.5, so at density 2
                // images 1 to 3 move down 200.5 px and image_photo moves up 400.5 px, each over
                // 1000 ms. Fill-after keeps three of them at their end points, and image3 is set
                // GONE instead.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        TranslateAnimation moveAnimation1 = new TranslateAnimation(0, 0, 0,  (mcontext.getResources().getDisplayMetrics().density * 100) + 0.5f);
                        TranslateAnimation moveAnimation2 = new TranslateAnimation(0, 0, 0,  (mcontext.getResources().getDisplayMetrics().density * 100) + 0.5f);
                        TranslateAnimation moveAnimation3 = new TranslateAnimation(0, 0, 0,  (mcontext.getResources().getDisplayMetrics().density * 100) + 0.5f);
                        TranslateAnimation moveAnimation4 = new TranslateAnimation(0, 0, 0, -((mcontext.getResources().getDisplayMetrics().density * 200) + 0.5f));
                        moveAnimation2.setFillAfter(true);
                        moveAnimation1.setFillAfter(true);
                        moveAnimation4.setFillAfter(true);
                        moveAnimation2.setDuration(1000);
                        moveAnimation3.setDuration(1000);
                        moveAnimation1.setDuration(1000);
                        moveAnimation4.setDuration(1000);
                        image3.setAnimation(moveAnimation3);
                        image2.setAnimation(moveAnimation2);
                        image1.setAnimation(moveAnimation1);
                        image_photo.setAnimation(moveAnimation4);
                        image3.setVisibility(View.GONE);
                        image_photo.setVisibility(View.VISIBLE);


                    }
                };
                // The animation starts one second after the views are wired; the runnable reads
                // mcontext and the image fields set above.
                hand.postDelayed(runnable, 1000);
            } else if (FromIntermediate != null && (FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBER") || FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBERREG"))) {
                ImageView newpromoicon = (ImageView) mView.findViewById(R.id.newpromo_icon);
                TextView addphoto = (TextView) mView.findViewById(R.id.addphoto);
                TextView newpromowhatsup = (TextView) mView.findViewById(R.id.newpromo_whatsup);
                ImageView closebtn = (ImageView) mView.findViewById(R.id.closeBtn);
                // The whatsapp_content format string gets the WhatsApp number and is rendered as
                // HTML.
                newpromowhatsup.setText(Constants.fromAppHtml(String.format(getResources().getString(R.string.whatsapp_content), AppState.getInstance().WATSAPPNO)));
                addphoto.setOnClickListener(this);
                closebtn.setOnClickListener(this);
                // Only the REG variant hides the close button; otherwise the two new-member
                // variants behave alike.
                if(FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBERREG"))
                    closebtn.setVisibility(View.GONE);
                // Male members get the m avatar; every other value gets the f avatar.
                int iconSource = (UiUtils.isMemberGender("M")) ? R.drawable.add_photo_m_75x75_avatar : R.drawable.add_photo_f_75x75_avatar;

                newpromoicon.setImageDrawable(mcontext.getDrawable(iconSource));
            } else {
                // The add button, avatar, WhatsApp icon and number text all send their taps to
                // onClick.
                TextView addPhoto = (TextView) mView.findViewById(R.id.btn_add_photos);
                whatsappnum = AppState.getInstance().WATSAPPNO;
                TextView wtaphno = (TextView) mView.findViewById(R.id.whatsapp_number);
                wtaphno.setText(AppState.getInstance().WATSAPPNO);
                ImageView whatsappicon = (ImageView) mView.findViewById(R.id.whatsappicon);
                ImageView addphotoicon = (ImageView) mView.findViewById(R.id.iv_avatar);
                addPhoto.setOnClickListener(this);
                addphotoicon.setOnClickListener(this);
                whatsappicon.setOnClickListener(this);
                wtaphno.setOnClickListener(this);
            }
        }else {
            if(getActivity()!=null)
                getActivity().finish();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for later use, because the Handler runnable and the click handlers need a Context.
        mcontext = context;
    }


    @Override
    public void onResume() {
        super.onResume();
        // uploadflag is static, so code outside this instance can set it, and both flags are
        // cleared before the activity finishes.
        if (display == 2 || uploadflag) {
            display = 1;
            uploadflag = false;
            getActivity().finish();
        }

    }

    @Override
    public void onClick(View v) {
        // These branches repeat the mode tests in onActivityCreated, so the ids checked match the
        // views wired for each mode.
        if (FromIntermediate != null && FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATE")) {
            switch (v.getId()) {
                case R.id.addphoto:
                    // Permission only decides whether display becomes 2; it does not stop
                    // AddPhotoScreen from opening.
                    if (Constants.checkPermission(mcontext, Manifest.permission.CAMERA)) {
                        display = 2;

                    }
                    // The NOOFPHOTOS stat is cast to String and parsed, so 39 opens
                    // AddPhotoScreen, 40 shows the toast, and a non-numeric value throws here.
                    if (Integer.valueOf((String) UiUtils.getMemberStat("NOOFPHOTOS")) < 40) {
                        Intent addphotoscreen = new Intent(mcontext, AddPhotoScreen.class);
                        addphotoscreen.putExtra("AddPhotoPageSource", "AddMultiplePhotoFragment");
                        startActivity(addphotoscreen);
                        AnalyticsManager.sendEvent("AddPhoto", "Add Photo Intermediate Page", "Click");
                        // The host activity closes right after AddPhotoScreen starts.
                        getActivity().finish();
                    } else
                        Toast.makeText(mcontext, getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.closeBtn:
                    getActivity().finish();
                    break;
            }
        } else if (FromIntermediate != null &&( FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBER") || FromIntermediate.equalsIgnoreCase("FROMINTERMEDIATENEWMEMBERREG"))) {
            switch (v.getId()) {
                case R.id.addphoto:
                    // Same flow as the intermediate branch: permission sets display, and the
                    // 40-photo limit gates the launch.
                    if (Constants.checkPermission(mcontext, Manifest.permission.CAMERA)) {
                        display = 2;

                    }
                    if (Integer.valueOf((String) UiUtils.getMemberStat("NOOFPHOTOS")) < 40) {
                        Intent addphotoscreen = new Intent(mcontext, AddPhotoScreen.class);
                        addphotoscreen.putExtra("AddPhotoPageSource", "AddMultiplePhotoFragment");
                        startActivity(addphotoscreen);
                        AnalyticsManager.sendEvent("AddPhoto", "Add Photo Intermediate Page", "Click");
                        getActivity().finish();
                    } else
                        Toast.makeText(mcontext, getString(R.string.cannot_more_than_40_photos), Toast.LENGTH_SHORT).show();
                    break;
                case R.id.closeBtn:
                    getActivity().finish();
                    break;
            }

        } else {
            switch (v.getId()) {
                // btn_add_photos falls through to iv_avatar, so both open AddPhotoScreen. This
                // branch neither checks the 40-photo limit nor finishes the activity.
                case R.id.btn_add_photos:

                case R.id.iv_avatar:
                    Intent AddPhotoIntent = new Intent(mcontext, AddPhotoScreen.class);
                    AddPhotoIntent.putExtra("AddPhotoPageSource", "AddMultiplePhotoFragment");
                    startActivity(AddPhotoIntent);
                    AnalyticsManager.sendEvent("AddPhoto", "Add Photo Intermediate Page", "Click");
                    break;
                case R.id.whatsappicon:
                    // ACTION_DIAL opens the dialer with the "tel:" URI filled in and does not
                    // place the call.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse(UiUtils.newBuilderFrom("tel:").append(whatsappnum).toString()));
                    startActivity(callIntent);
                    break;
                default:
                    break;
            }
        }


    }
}
