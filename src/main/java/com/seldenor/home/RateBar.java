/*
 * Shows a star-rating prompt whose title, button labels and the later button's visibility come
 * from the launching intent, and stores the time it was shown in preferences. Picking stars
 * updates a verdict label and reveals the action buttons. Submit sends an analytics event and
 * closes the screen, then opens a feedback screen for ratings under 4 or a store-listing view
 * intent for 4 and above. The locale comes from the stored language and is applied in
 * attachBaseContext, which runs before onCreate inflates any layout.
 */
package com.seldenor.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import app.network.ResultCallback;

import com.seldenor.AppRate;
import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.common.LogBuilder;
import app.selfie.liveness.LocaleContextWrapper;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import retrofit2.Response;

public class RateBar extends BaseExtendActivity implements ResultCallback, RatingBar.OnRatingBarChangeListener, View.OnClickListener {

    private TextView rating_txt;
    /**
     * Last rating read from the bar, as a double. It stays 0 until the user touches the stars,
     * which is why submitting without a choice shows the toast instead of closing the screen.
     */
    private double rating_value;
    private RelativeLayout rating_action_layout;
    public static final String TAG = LogBuilder.makeLogTag("RateBar");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_in_from_bottom);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rate_app_experience);
        // Custom dimensions 3 and 4 are set here in onCreate, so they are already in place when
        // onResume sends the screen view.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));

        RatingBar mRatingBar = findViewById(R.id.rating_bar);
        rating_txt = findViewById(R.id.rating_txt);
        TextView rating_submit = findViewById(R.id.rating_submit);
        TextView rating_later = findViewById(R.id.rating_later);
        rating_action_layout = findViewById(R.id.rating_action_layout);
        TextView titleTextView = findViewById(R.id.Rateustitle);

        // The cast needs the bar's progress drawable to be a LayerDrawable with at least three
        // layers. Only the third layer, index 2, is tinted with the star colour, so the other
        // layers keep their default look.
        LayerDrawable stars = (LayerDrawable) mRatingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.star), PorterDuff.Mode.SRC_ATOP);


        // A missing Content extra reads as 0, the menu title. Values outside 0 to 4 leave whatever
        // title the layout already holds.
        int msgtype = getIntent().getIntExtra("Content",0);
        switch (msgtype) {
            case 0:
                titleTextView.setText(R.string.leftMenuRateus);
                break;
            case 1:
                titleTextView.setText(R.string.rateusAfter15Day);
                break;
            case 2:
                titleTextView.setText(R.string.rateusVP);
                break;
            case 3:
                titleTextView.setText(R.string.rateusEI);
                break;
            case 4:
                titleTextView.setText(R.string.rateusPN);
                break;
            default:
                break;
        }


        // If the intent has no latertext or submittext extra, getStringExtra returns null and the
        // TextView shows no text.
        rating_later.setText(getIntent().getStringExtra("latertext"));
        rating_submit.setText(getIntent().getStringExtra("submittext"));

        // Only the value 1 hides the later button. A missing extra reads as 0 and keeps the button
        // visible.
        int islater = getIntent().getIntExtra("visibility",0);
        if (islater == 1) {
            rating_later.setVisibility(View.GONE);
        }
        rating_submit.setOnClickListener(this);
        rating_later.setOnClickListener(this);
        mRatingBar.setOnRatingBarChangeListener(this);

        // Stores the current epoch milliseconds under the key that UiUtils.appendMatriId builds
        // from LastRateUsShownTime, each time this screen is created.
        PreferenceHelper prefs = new PreferenceHelper();
        prefs.putValue(UiUtils.appendMatriId(UiUtils.newBuilderFrom("LastRateUsShownTime")), System.currentTimeMillis());

    }

    @Override
    public void onResume() {

        super.onResume();
        AnalyticsManager.sendScreenViewFA(this, "Rate Screen");
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
    }

    @Override
    public void attachBaseContext(Context newBase) {

        // Runs before onCreate, so every resource string this activity reads comes from the locale
        // named by the Language_selected preference, or English when that preference is unset.
        PreferenceHelper prefs = new PreferenceHelper();
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, new java.util.Locale((String)prefs.getValueOrDefault("Language_selected","en"))));
    }

    @Override
    public void onClick(View view) {

        // These static fields are overwritten on every click, whichever button was pressed.
        GAVariables.EVENT_ACTION = "Rate Screen";
        GAVariables.EVENT_LABEL = "Click";

        switch (view.getId()) {
            case R.id.rating_submit:
                // The label joins the double rating and the member id with a dash; for example,
                // 3.5 gives "3.5-" followed by the id. It is sent even when no star has been
                // chosen.
                AnalyticsManager.sendEvent("RateUs", "Rating Submit", rating_value + "-" + AppState.getInstance().getMemberMatriID());
                // The cast truncates, so a half star (0.5) counts as no rating. It only shows the
                // toast and leaves the screen open.
                if ((int) rating_value <= 0) {
                    Toast.makeText(getApplicationContext(), "Choose Star for Rating", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The activity finishes before the next screen starts, so pressing back from
                // feedback or the store does not return to this prompt.
                finish();
                // Uses the untruncated value: 3.5 still goes to feedback, while 4.0 and above go
                // to the store branch.
                if (rating_value < 4) {
                    Constants.FeedBackHeader = "isratebar";
                    // The feedback screen receives the rating as a double extra, the page type "2"
                    // as a string, and the LowRating flag set to true.
                    Intent rate = new Intent(RateBar.this, FeedBack.class);
                    rate.putExtra("ratevalue", rating_value);
                    rate.putExtra("PageType", "2");
                    rate.putExtra("LowRating",true);
                    startActivity(rate);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NO_HISTORY keeps the opened screen out of the back stack once the user
                    // leaves it, and NEW_TASK launches it in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(UiUtils.newBuilderFrom("market://details?id=com.").append(Constants.PACKAGE_NAME).toString()));
                    // The intent is launched through AppRate.MyStartActivity. When that call
                    // returns true, the intent's data is replaced with the web listing URL.
                    if (AppRate.MyStartActivity(RateBar.this, intent) ) {
                        intent.setData(Uri.parse(UiUtils.newBuilderFrom("https://play.google.com/store/apps/details?id=com.").append(Constants.PACKAGE_NAME).toString()));
                    }
                }
                break;

            case R.id.rating_later:
                AnalyticsManager.sendEvent("RateUs","Later","Clicked");
                finish();
                break;

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button only closes the screen; the item is still passed to the superclass, and
        // its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean arg2) {

        // Reads the value back from the bar instead of using the rating parameter; both hold the
        // same value in this callback.
        rating_value = ratingBar.getRating();

        // A rating below 1, such as 0 or 0.5, hides the buttons and clears the label; 1 or more
        // shows the buttons.
        if ((int) rating_value > 0) {
            rating_action_layout.setVisibility(View.VISIBLE);
        } else {
            rating_action_layout.setVisibility(View.GONE);
            rating_txt.setText("");
        }

        // The label is picked after truncation, so 2.5 shows poor. A value with no case, such as
        // 0, keeps the text cleared above.
        switch ((int) rating_value) {
            case 1:
                rating_txt.setText(getResources().getString(R.string.terrible));
                break;
            case 2:
                rating_txt.setText(getResources().getString(R.string.poor));
                break;
            case 3:
                rating_txt.setText(getResources().getString(R.string.average));
                break;
            case 4:
                rating_txt.setText(getResources().getString(R.string.good));
                break;
            case 5:
                rating_txt.setText(getResources().getString(R.string.awesome));
                break;
        }
    }


    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {

    }

    @Override
    public void onReceiveError(int requestCode, String url) {

    }

}
