/*
 * Sets member photos and their captions on list rows and cards, loading images through Glide with
 * centre-crop and rounded corners, and showing a reload button when a list load fails.
 * setMemberPhoto and setMemberPhotoCard read a BasicProfile's photo flags and route to
 * setMemberImageWithReload or setMemberImage. Those pick the Glide context by getCallType: the
 * activity's application context for type 1, or the fragment for type 2. The constructor used sets
 * that type, and Ainstance supplies string resources either way. blur is a separate helper that
 * blurs a bitmap with RenderScript.
 */
package com.seldenor.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.lang.ref.WeakReference;

import model.BasicProfile;

public class ViewUtil {
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Source of every caption string: the activity itself, or fragment.getActivity() read once at
     * construction, so it is null for a fragment not yet attached at that moment.
     */
    private Activity Ainstance;
    // A blur flag of 0 falls back to 2
    private int blurValue = AppState.getInstance().getPhotoBlurFlag() == 0 ? 2 : AppState.getInstance().getPhotoBlurFlag();
    // 1 when created from an activity, 2 when created from a fragment
    private int getCallType = 1;
    /**
     * Only the field matching getCallType is set and the other stays null, which is why every use
     * of mActivity or mFragment sits behind a getCallType check.
     */
    private Activity mActivity;
    private Fragment mFragment;

    /**
     * Builds a helper for activity screens; getCallType keeps its default of 1.
     */
    public ViewUtil(Activity activity) {
        this.mActivity = activity;
        this.Ainstance = activity;
    }

    /**
     * Builds Glide options that centre-crop and then round the corners, with the radius taken from
     * R.dimen._15sdp and truncated to whole pixels by the cast. If building the combined
     * transformation throws, it falls back to a form built with centerCrop and transform using the
     * same radius.
     */
    private RequestOptions getRoundImageOptions(Context mActivityContext) {
        try {
            RequestOptions imageOptions = new RequestOptions();
            return imageOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) mActivityContext.getResources().getDimension(R.dimen._15sdp))));
        } catch (Exception e) {
            RequestOptions imageOptions = new RequestOptions();
            return imageOptions.centerCrop().transform(new RoundedCorners((int) mActivityContext.getResources().getDimension(R.dimen._15sdp)));
        }
    }


    /**
     * Puts the views into retry mode after a failed load: the preview is disabled and the reload
     * icon is shown with a click handler. Each click reloads showImage with the rounded options. A
     * further failure calls this method again and re-arms the same button, so retries can repeat
     * as often as the user clicks. A success re-enables the preview, hides the button and drops
     * its listener.
     */
    private void handleRetryImageLoad(Context mActivityContext, ImageView ivPreview, ImageView ivReload, String showImage) {
        ivPreview.setEnabled(false);
        ivReload.setVisibility(View.VISIBLE);
        ivReload.setImageResource(R.drawable.reload_photo);
        ivReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload icon is emptied while the retry runs; if the retry fails,
                // onLoadFailed sets R.drawable.reload_photo on it again through
                // handleRetryImageLoad.
                ivReload.setImageResource(0);
                RequestBuilder<Drawable> load = Glide.with(mActivityContext)
                        .load(showImage)
                        .apply(getRoundImageOptions(mActivityContext));
                load.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        handleRetryImageLoad(mActivityContext, ivPreview, ivReload, showImage);
                        // Returning false from both callbacks leaves Glide to do its normal
                        // handling of the target, such as setting the loaded drawable or the error
                        // placeholder.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ivPreview.setEnabled(true);
                        ivReload.setVisibility(View.GONE);
                        ivReload.setOnClickListener(null);
                        return false;
                    }
                });
                load.into(ivPreview);
            }
        });
    }

    /**
     * Same routing as setMemberImage, but a non-empty URL is loaded directly with the rounded
     * options and a failure listener that hands over to handleRetryImageLoad. The caption is
     * hidden first. It is then shown with a protection message when blurValue is 2, or with the
     * request-photo text when the URL is empty. When blurValue is not 2 and the URL is non-empty,
     * neither branch runs, so the caption stays hidden and no image is loaded.
     */
    private void setMemberImageWithReload(final ImageView image, final String url, TextView text, final int photoProtected, ImageView ivReload) {
        text.setVisibility(View.GONE);
        if (blurValue == 2 && !url.equalsIgnoreCase("")) {
            if (getCallType == 1) {
                // With the application context, the request follows the application's lifecycle
                // rather than the activity's.
                RequestBuilder builder = Glide.with(mActivity.getApplicationContext()).asDrawable();
                builder.load(url);
                RequestBuilder load = builder.apply(getRoundImageOptions(mActivity.getApplicationContext()));
                load.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        handleRetryImageLoad(mActivity.getApplicationContext(), image, ivReload, url);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        image.setEnabled(true);
                        ivReload.setVisibility(View.GONE);
                        ivReload.setOnClickListener(null);
                        return false;
                    }
                });
                load.into(image);
            } else if (getCallType == 2) {
                // Glide.with(mFragment) ties the request to the fragment's lifecycle, so Glide
                // pauses and clears it along with the fragment.
                RequestBuilder builder = Glide.with(mFragment).asDrawable();
                builder.load(url);
                // The rounding radius is resolved from the fragment's activity resources, which
                // requires the fragment to be attached when this runs.
                RequestBuilder load = builder.apply(getRoundImageOptions(mFragment.getActivity()));
                load.listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        handleRetryImageLoad(mFragment.getActivity(), image, ivReload, url);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        image.setEnabled(true);
                        ivReload.setVisibility(View.GONE);
                        ivReload.setOnClickListener(null);
                        return false;
                    }
                });
                load.into(image);
            }
            // 1 and 2: photo needs a request, 3 and 4: photo is shown once accepted
            if (photoProtected == 1 || photoProtected == 2) {
                text.setText(Ainstance.getResources().getString(R.string.lv_request_to_view_photo));
            } else if (photoProtected == 3 || photoProtected == 4) {
                text.setText(Ainstance.getResources().getString(R.string.visible_on_acceptance));
            }
            text.setVisibility(View.VISIBLE);

        } else if (url.equalsIgnoreCase("")) {
            text.setVisibility(View.GONE);
            if (getCallType == 1) {
                // Gender "M" gets R.drawable.ic_f_avadhar and any other value gets ic_m_avadhar.
                // The empty URL and the trailing code 1 are passed on to Constants.loadGlideImage,
                // which decides how they are used.
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, R.drawable.ic_f_avadhar, -1, 1);
                } else {
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, R.drawable.ic_m_avadhar, -1, 1);
                }
            } else if (getCallType == 2) {
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, R.drawable.ic_f_avadhar, -1, 1);
                } else {
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, R.drawable.ic_m_avadhar, -1, 1);
                }
            }
            text.setVisibility(View.VISIBLE);
            // toUpperCase without an argument applies the device's default locale to the caption.
            text.setText(Ainstance.getResources().getString(R.string.request_photo).toUpperCase());
        }
    }


    /**
     * Returns a blurred copy of image, or null when image is null. The image is drawn onto a new
     * ARGB_8888 bitmap of the same size. ScriptIntrinsicBlur blurs that bitmap into a second
     * allocation of the same type, and the result is copied back over it. The RenderScript context
     * is created for each call and destroyed before returning.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public Bitmap blur(Bitmap image, float blurRadius, View imageView) {
        if (null == image) return null;
        Bitmap blurredBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        WeakReference<Bitmap> outputBitmap = new WeakReference<Bitmap>(blurredBitmap);
        Canvas canvas = new Canvas(outputBitmap.get());
        // Shifts the drawing by the view's position in its parent. With left 10 and top 0 on an
        // image 100 pixels wide, columns 0 to 9 of the result stay transparent and the image's
        // last 10 columns fall outside the bitmap.
        canvas.translate(imageView.getLeft(), imageView.getTop());
        canvas.drawBitmap(image, 0, 0, null);
        RenderScript rs = RenderScript.create(BmAppstate.getInstance().getContext());
        Allocation input = Allocation.createFromBitmap(rs, outputBitmap.get());
        Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 matches the four 8-bit channels of the ARGB_8888 bitmap created above.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // ScriptIntrinsicBlur accepts a radius greater than 0 and at most 25; setRadius throws for
        // values outside that range.
        script.setRadius(blurRadius);
        script.setInput(input);
        script.forEach(output);
        // The blurred pixels overwrite the intermediate bitmap, which is the object returned.
        output.copyTo(outputBitmap.get());
        rs.destroy();
        return blurredBitmap;
    }



    /**
     * Loads a member image through Constants.loadGlideImage, without retry handling. As in
     * setMemberImageWithReload, a non-empty URL is loaded only when blurValue is 2, and
     * photoProtected 1 to 4 selects the caption text. The optional isReplacement flag matters only
     * for an empty URL, where true changes the placeholder code passed on from 1 to 6.
     */
    public void setMemberImage(final ImageView image, final String url, TextView text, final int photoProtected, boolean... isReplacement) {
        text.setVisibility(View.GONE);
        if (blurValue == 2 && !url.equalsIgnoreCase("")) {
            if (getCallType == 1) {
                Constants.loadGlideImage(mActivity.getApplicationContext(), url, image, -1, -1, 1);
            } else if (getCallType == 2) {
                Constants.loadGlideImage(mFragment.getActivity(), url, image, -1, -1, 1);
            }
            if (photoProtected == 1 || photoProtected == 2) {
                text.setText(Ainstance.getResources().getString(R.string.lv_request_to_view_photo));
            } else if (photoProtected == 3 || photoProtected == 4) {
                text.setText(Ainstance.getResources().getString(R.string.visible_on_acceptance));
            }
            text.setVisibility(View.VISIBLE);

        } else if (url.equalsIgnoreCase("")) {
            text.setVisibility(View.GONE);
            int defaultPlaceHolderCode = 1;
            // Varargs lets callers leave the flag out; an empty array or a false value keeps code
            // 1.
            if (isReplacement.length > 0 && isReplacement[0]) {
                defaultPlaceHolderCode = 6;
            }
            if (getCallType == 1) {
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, R.drawable.ic_f_avadhar, -1, defaultPlaceHolderCode);
                } else {
                    Constants.loadGlideImage(mActivity.getApplicationContext(), "", image, R.drawable.ic_m_avadhar, -1, defaultPlaceHolderCode);
                }
            } else if (getCallType == 2) {
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, R.drawable.ic_f_avadhar, -1, defaultPlaceHolderCode);
                } else {
                    Constants.loadGlideImage(mFragment.getActivity(), "", image, R.drawable.ic_m_avadhar, -1, defaultPlaceHolderCode);
                }
            }
            text.setVisibility(View.VISIBLE);
            text.setText(Ainstance.getResources().getString(R.string.request_photo).toUpperCase());
        }
    }

    /**
     * Sets a list photo and its captions from a BasicProfile. Both captions and the reload button
     * are reset first, so no caption or retry handler from an earlier call on the same views
     * remains. A photo counts as present when PHOTOAVAILABLE is "Y" and THUMBNAME is non-empty. In
     * that case PHOTOPROTECTED "Y" maps to code 1 or 2 and "C" maps to 3 or 4, by gender, while
     * any other value loads the thumbnail directly with retry handling.
     */
    public void setMemberPhoto(final BasicProfile basicProfile, final ImageView image, final TextView text, final TextView textreq, ImageView ivReload) {
        text.setVisibility(View.GONE);
        textreq.setVisibility(View.GONE);
        int defaultImage = 0;

        if(AppState.getInstance().getMemberGender().equals("M")) {
            defaultImage = R.drawable.ic_f_avadhar;
        } else {
            defaultImage = R.drawable.ic_m_avadhar;
        }

        ivReload.setVisibility(View.GONE);
        ivReload.setOnClickListener(null);

        if (basicProfile.PHOTOAVAILABLE != null && basicProfile.PHOTOAVAILABLE.equals("Y") && basicProfile.THUMBNAME != null && !basicProfile.THUMBNAME.equalsIgnoreCase("")) {
            switch (basicProfile.PHOTOPROTECTED) {
                case "Y":
                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                        setMemberImageWithReload(image, basicProfile.THUMBNAME, text, 1, ivReload);
                    } else {
                        setMemberImageWithReload(image, basicProfile.THUMBNAME, text, 2, ivReload);
                    }
                    break;
                case "C":
                    if (AppState.getInstance().getMemberGender().equals("M")) {
                        setMemberImageWithReload(image, basicProfile.THUMBNAME, text, 3, ivReload);
                    } else {
                        setMemberImageWithReload(image, basicProfile.THUMBNAME, text, 4, ivReload);
                    }
                    break;
                // The default case hides both captions and loads the thumbnail whatever blurValue
                // is, unlike the protected cases.
                default:
                    text.setVisibility(View.GONE);
                    textreq.setVisibility(View.GONE);
                    if (getCallType == 1) {
                        RequestBuilder<Drawable> load = Glide.with(mActivity.getApplicationContext()).load(basicProfile.THUMBNAME).apply(getRoundImageOptions(mActivity.getApplicationContext()));
                        load.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                handleRetryImageLoad(mActivity.getApplicationContext(), image, ivReload, basicProfile.THUMBNAME);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.setEnabled(true);
                                ivReload.setVisibility(View.GONE);
                                ivReload.setOnClickListener(null);
                                return false;
                            }
                        });
                        load.into(image);
                    } else if (getCallType == 2) {
                        RequestBuilder<Drawable> load = Glide.with(mFragment).load(basicProfile.THUMBNAME).apply(getRoundImageOptions(mFragment.getActivity()));
                        load.listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                handleRetryImageLoad(mFragment.getActivity(), image, ivReload, basicProfile.THUMBNAME);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.setEnabled(true);
                                ivReload.setVisibility(View.GONE);
                                ivReload.setOnClickListener(null);
                                return false;
                            }
                        });
                        load.into(image);
                    }
                    break;
            }

        } else if (basicProfile.PHOTOAVAILABLE != null && basicProfile.PHOTOAVAILABLE.equals("N") || basicProfile.THUMBNAME == null || basicProfile.THUMBNAME.equalsIgnoreCase("")) {
            text.setVisibility(View.GONE);
            textreq.setVisibility(View.VISIBLE);
            // The gender's default drawable is set at once, before setMemberImage loads its own
            // placeholder into the same view.
            image.setImageDrawable(BmAppstate.getInstance().getContext().getDrawable(defaultImage));
            // Code 5 matches no protection message, but the empty URL sends setMemberImage to its
            // placeholder branch. That branch loads with placeholder code 6, because of the true
            // flag, and writes the upper-cased request-photo text into textreq.
            setMemberImage(image, "", textreq, 5, true);
        }
    }

    /**
     * Builds a helper for fragment screens and sets getCallType to 2, so every later load goes
     * through mFragment.
     */
    public ViewUtil(Fragment fragment) {
        this.mFragment = fragment;
        this.Ainstance = fragment.getActivity();
        this.getCallType = 2;
    }

    /**
     * Card counterpart of setMemberPhoto: it uses CARDIMAGENAME and setMemberImage, with no reload
     * button. PHOTOAVAILABLE must be non-null, since equals is called on it directly. Protected
     * photos take codes 1 to 4 as in setMemberPhoto, and unprotected ones load through
     * Constants.loadGlideImage with code 1. Without a photo, the gender's card drawable is set
     * directly and the caption stays hidden.
     */
    public void setMemberPhotoCard(final BasicProfile basicProfile, final ImageView image, final TextView text) {
        text.setVisibility(View.GONE);
        if (basicProfile.PHOTOAVAILABLE.equals("Y")) {
            switch (basicProfile.PHOTOPROTECTED) {
                case "Y":
                    if (AppState.getInstance().getMemberGender().equalsIgnoreCase("M")) {
                        setMemberImage(image, basicProfile.CARDIMAGENAME, text, 1);
                    } else {
                        setMemberImage(image, basicProfile.CARDIMAGENAME, text, 2);
                    }
                    break;
                case "C":
                    if (AppState.getInstance().getMemberGender().equals("M")) {
                        setMemberImage(image, basicProfile.CARDIMAGENAME, text, 3);
                    } else {
                        setMemberImage(image, basicProfile.CARDIMAGENAME, text, 4);
                    }
                    break;
                default:
                    if (getCallType == 1) {
                        Constants.loadGlideImage(mActivity.getApplicationContext(), basicProfile.CARDIMAGENAME, image, -1, -1, 1);
                    } else if (getCallType == 2) {
                        Constants.loadGlideImage(mFragment.getActivity(), basicProfile.CARDIMAGENAME, image, -1, -1, 1);
                    }
                    break;
            }

        } else {
            // Gender "M" selects R.drawable.female_card and any other value selects male_card. The
            // drawable is resolved through the context held by BmAppstate rather than the screen.
            int defaultImage = 0;
            if (AppState.getInstance().getMemberGender().equals("M")) {
                defaultImage = R.drawable.female_card;
            } else {
                defaultImage = R.drawable.male_card;
            }
            image.setImageDrawable(BmAppstate.getInstance().getContext().getDrawable(defaultImage));
        }
    }
}
