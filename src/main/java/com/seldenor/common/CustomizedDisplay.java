/*
 * Builds a transient banner message over an activity and shows it for a time set by its height
 * type. The constructor rejects null input, measures, and builds a FrameLayout that holds a
 * padded, centred white TextView, taking size, padding and any bitmap from the Style and the
 * background colour from the height type. show() attaches that view to the activity's content with
 * fixed margins and makes it visible. For some height types it then posts a delayed call to
 * ResetCommonwarn, which starts a BMAnimation and detaches the view, reporting any failure to
 * ExceptionTrack.
 */
package com.seldenor.common;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.animations.BMAnimation;

public class CustomizedDisplay implements Animation.AnimationListener {

    private Activity activity;
    private CharSequence text;
    private final Style style;
    /**
     * The heightType passed to makeText. It picks the background colour (5 is green) and the
     * auto-dismiss delay in show (1, 2 and 5 after 3 s, 6 after 6 s; any other value is never
     * removed here).
     */
    private int type;
    /**
     * Set in measureCroutonView as an AT_MOST spec of the decor view's measured height, and passed
     * to BMAnimation in show.
     */
    private int heightSpec;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();

    /**
     * Root of the banner: null until a view is built, then read by show, ResetCommonwarn,
     * IsDisplay and removeview.
     */
    private FrameLayout croutonView;

    private CustomizedDisplay(Activity context, CharSequence text, Style style, int heightType) {
        // Only the activity and text are checked; a null style fails later, when
        // initializeContentView or initializeCroutonViewGroup reads its fields.
        if (context == null || text == null) {
            throw new IllegalArgumentException(
                    "Null parameters are not accepted");
        }

        this.activity = context;
        this.text = text;
        this.style = style;
        this.type = heightType;

        // measureCroutonView runs first and calls getView, which builds a view because croutonView
        // is still null; initializeCroutonView then builds and assigns the view used from here on.
        measureCroutonView();
        initializeCroutonView();
    }

    /**
     * isShown is true only when the view and every ancestor are visible and it is attached to a
     * window, so a view never added returns false.
     */
    private boolean IsDisplay() {
        if (croutonView != null) {
            return croutonView.isShown();
        }
        return false;
    }

    private void ResetCommonwarn() {
        // Built with 0 as its second argument, where show passes heightSpec.
        Animation removeAnimation = new BMAnimation(croutonView, 0);
        removeAnimation.setInterpolator(new AccelerateInterpolator());
        removeAnimation.setDuration(500);
        croutonView.startAnimation(removeAnimation);
        // The view is detached while it is still shown, since removeview only detaches a shown view.
        removeview();
        croutonView.setVisibility(View.GONE);
    }

    private View getView() {
        if (croutonView == null)
            initializeCroutonView();
        return croutonView;
    }

    private RelativeLayout initializeContentView(Resources res) {
        RelativeLayout croutonContentView = new RelativeLayout(this.activity);
        RelativeLayout.LayoutParams croutonContentViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        croutonContentView.setLayoutParams(croutonContentViewParams);

        int paddingInPixels = style.paddingInPixels;

        // A dimension resource id above 0 takes precedence over the raw pixel value, e.g.
        // paddingInPixels 8 is ignored once a padding resource is set; the result pads all four
        // sides.
        if (style.paddingDimensionResId > 0) {
            paddingInPixels = res.getDimensionPixelSize(style.paddingDimensionResId);
        }

        croutonContentView.setPadding(paddingInPixels, paddingInPixels,
                paddingInPixels, paddingInPixels);

        TextView croutonTextView = new TextView(activity);
        croutonTextView.setText(text);
        // The text colour is always R.color.white, whatever the Style says.
        croutonTextView.setTextColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.white));
        croutonTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams croutonTextViewParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        croutonContentView.addView(croutonTextView, croutonTextViewParams);
        return croutonContentView;
    }

    private void initializeCroutonView() {
        Resources res = this.activity.getResources();

        croutonView = initializeCroutonViewGroup(res);
        View croutonContentView = initializeContentView(res);
        ((ViewGroup) croutonView).addView(croutonContentView);
    }

    private FrameLayout initializeCroutonViewGroup(Resources res) {
        FrameLayout croutonViewGroup = new FrameLayout(activity);

        // Height follows the same rule as padding, resource id over pixels, but unlike width a 0
        // is passed through unchanged.
        int height = style.heightInPixels;
        if (style.heightDimensionResId > 0) {
            height = res.getDimensionPixelSize(style.heightDimensionResId);
        }

        int width = style.widthInPixels;
        if (style.widthDimensionResId > 0) {
            width = res.getDimensionPixelSize(style.widthDimensionResId);
        }
        // a width of 0 means fill the parent
        if (width == 0) {
            width = FrameLayout.LayoutParams.MATCH_PARENT;
        }

        FrameLayout.LayoutParams croutonParams = new FrameLayout.LayoutParams(
                width, height);

        croutonViewGroup.setLayoutParams(croutonParams);
        if (type != 5) {
            croutonViewGroup.setBackgroundColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.bm_font_grey_background));
        } else
            croutonViewGroup.setBackgroundColor(ContextCompat.getColor(this.activity.getApplicationContext(), R.color.bm_green));


        int backgroundResource = style.backgroundDrawableResourceId;
        // A non-zero drawable id decodes a bitmap whose drawable replaces the colour background
        // set just above; isTileEnabled repeats it on both axes.
        if (backgroundResource != 0) {
            Bitmap backgroundBitmap = BitmapFactory.decodeResource(res, backgroundResource);
            BitmapDrawable background = new BitmapDrawable(res, backgroundBitmap);
            if (style.isTileEnabled) {
                background.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            }
            croutonViewGroup.setBackground(background);
        }
        return croutonViewGroup;
    }

    /**
     * Builds the whole view at once; nothing is attached or visible until show is called.
     */
    public static CustomizedDisplay makeText(Activity context, CharSequence text, Style style, int heightType) {
        return new CustomizedDisplay(context, text, style, heightType);
    }

    private void measureCroutonView() {
        View croutonView = getView();

        // If the decor view has not been measured yet its sizes are 0, giving AT_MOST 0 specs; the
        // height is measured UNSPECIFIED so the content wraps.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(activity.getWindow().getDecorView().getMeasuredWidth(),
                View.MeasureSpec.AT_MOST);
        this.heightSpec = View.MeasureSpec.makeMeasureSpec(activity.getWindow().getDecorView().getMeasuredHeight(),
                View.MeasureSpec.AT_MOST);

        int noSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        croutonView.measure(widthSpec, noSpec);
    }

    /**
     * Removes the crouton view from its parent while it is shown.
     */

    private void removeview() {
        if (croutonView != null) {
            ViewGroup parent = (ViewGroup) croutonView.getParent();
            try {
                // IsDisplay is false for a view with no parent, so removeView is only reached when
                // a parent exists.
                if (IsDisplay())
                    parent.removeView(croutonView);
            } catch (Exception ex) {
                exe_track.TrackLog(ex);
            }
        }
    }

    /**
     * Adds the crouton view to the activity's content.
     */

    @Override
    public void onAnimationStart(Animation animation) {
        // Full-width, wrap-height params with dp margins of 40 left and right and 320 top, scaled
        // by density, e.g. density 2.0 gives 80, 640, 80 and 0 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        try {
            final float scale = activity.getResources()
                    .getDisplayMetrics().density;
            int m_left = (int) (40 * scale);
            int m_top = (int) (320 * scale);
            int m_right = (int) (40 * scale);
            int m_bottom = (int) (0 * scale);
            params.setMargins(m_left, m_top, m_right, m_bottom);
        } catch (Exception e) {
            // On failure the same numbers are used as raw pixels.
            params.setMargins(40, 320, 40, 0);
            exe_track.TrackLog(e);
        }
        // addContentView throws if the view already has a parent, so each instance must be shown
        // only while detached.
        activity.addContentView(croutonView, params);
    }

    public void show() {
        croutonView.setVisibility(View.GONE);
        Animation animation = new BMAnimation(croutonView, heightSpec);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500);
        // Called directly to attach the view; the animation object is only handed to it.
        onAnimationStart(animation);
        croutonView.setVisibility(View.VISIBLE);

        switch (type) {
            case 1:
            case 2:
            case 5:
                // new Handler() binds to the calling thread's Looper, so show must run on a thread
                // that has one, and the removal runs on that thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ResetCommonwarn();
                    }
                }, 3 * 1000);
                break;
            // Type 6 stays for six seconds; types not listed in this switch are never removed by
            // this class.
            case 6:
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        ResetCommonwarn();
                    }
                }, 6 * 1000);
                break;
        }

    }


    /**
     * This listener callback and the next are left empty.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
