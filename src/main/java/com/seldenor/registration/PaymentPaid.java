/*
 * Shows a post-payment confirmation screen that lists package benefits taken from static strings
 * on SplashScreen, one text row per benefit, each with a left icon picked from a parallel
 * "~"-separated key list matched by position. onCreate builds the rows and then fires capa1's
 * click handler twice, which schedules an explosion animation on that image. If there is no
 * benefit text, the activity closes at once. onClick also handles the getstart button, which
 * closes the screen and records an analytics event.
 */
package com.seldenor.registration;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.login.SplashScreen;

import tyrantgit.explosionfield.ExplosionField;

public class PaymentPaid extends Activity implements View.OnClickListener {
    /**
     * Both strings are "~"-separated lists copied from SplashScreen in onCreate; the Nth key in
     * classic_benifitsimg picks the icon for the Nth entry in classic_benifits.
     */
    private String classic_benifitsimg,classic_benifits;
    private LinearLayout benefits_list_icons;
    private LinearLayout benifits_details;
    /**
     * Attached to the window in onCreate before capa1 gets its listener, so it is set before any
     * capa1 click runs.
     */
    private ExplosionField mExplosionField;
    private AppCompatTextView getstart;
    private TextView tvTitle;
    private ImageView capa,capa1;

    @Override
    public void onClick(View v) {

        // capa is registered with this listener but has no case of its own, so its clicks fall
        // through to default and do nothing.
        switch (v.getId()) {

            case R.id.capa1:
                // new Handler() binds to the looper of the thread running onClick, here the UI
                // thread, so the explode call runs on that thread about 200 ms later; each click
                // posts its own call.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mExplosionField.explode(capa1);
                    }
                }, 200);
                break;
            case R.id.getstart:
                // finish() only schedules the activity's teardown, so the analytics call on the
                // next line still runs.
                finish();
                AnalyticsManager.sendEvent("Payment-Success", "PaymentSuccessCongratsPopup", "Clicked");
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView; Android throws if the
        // content is already set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.paymentsuccess);

        mExplosionField = ExplosionField.attach2Window(this);
        capa = (ImageView) findViewById(R.id.capa);
        capa1 = (ImageView) findViewById(R.id.capa1);
        getstart = (AppCompatTextView) findViewById(R.id.getstart);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        capa.setOnClickListener(this);
        capa1.setOnClickListener(this);
        getstart.setOnClickListener(this);
        classic_benifitsimg=SplashScreen.PKGBENIFITIMG;
        classic_benifits=SplashScreen.PKGBENIFIT;
        // The title is changed only for a non-null, non-empty value; otherwise tvTitle keeps the
        // visibility and text set in the layout.
        if(SplashScreen.PKGBENIFITTITLE !=null && ! SplashScreen.PKGBENIFITTITLE.equals("")){
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(SplashScreen.PKGBENIFITTITLE);
        }
        benefits_list_icons = (LinearLayout)findViewById(R.id.benefits_list_icons);
        benifits_details = (LinearLayout)findViewById(R.id.benifits_details);
        // Clearing both containers drops any children supplied by the layout, so only the rows
        // built below are shown.
        benefits_list_icons.removeAllViews();
        benifits_details.removeAllViews();
        if(classic_benifits !=null&&!classic_benifits.equalsIgnoreCase("") ){
            // For example "A~B~C" gives three rows; String.split drops trailing empty pieces, so
            // "A~B~" gives two.
            String[] classic_txt=classic_benifits.split("~");
            int benifits_count=0;
            for (String item:classic_txt){
                TextView textView = new TextView(PaymentPaid.this);

                // 32 dp converted to pixels with rounding, e.g. density 1.5 gives 48.5, truncated
                // to 48 (first branch), and density 2.0 gives 64 (second branch).
                float dpToPx = (32 * (getResources().getDisplayMetrics().density)+0.5f);
                int dpToInt = (int)dpToPx;

                if (dpToInt <= 50){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                }
                else if (dpToInt > 50){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._14sp));
                }
                textView.setText(Constants.fromAppHtml(item));
                textView.setTextColor(ContextCompat.getColor(this,R.color.mat_font_subtitle));
                textView.setGravity(Gravity.CENTER_VERTICAL);
                benifits_details.addView(textView);
                // Given no image here; one is added to the icon column for every row, so that
                // column's child count always equals the row count.
                ImageView defaultIcon = new ImageView(PaymentPaid.this);
                // Icon keys map to positions in this array, e.g. "smsicon" to 12 and "astroicon"
                // to 10; index 9 is the fallback for unknown or missing keys.
                int[] iconMatchArray = new int[] {R.drawable.img_plan1,R.drawable.img_plan2,R.drawable.img_plan3,R.drawable.img_plan4, R.drawable.img_plan5,R.drawable.img_plan7, R.drawable.img_plan8,R.drawable.img_plan9, R.drawable.img_plan10,R.drawable.iimg_bullet, R.drawable.astro_match_circle, R.drawable.img_add_match, R.drawable.ic_pay_sms_icon, R.drawable.ic_video};
                if(classic_benifitsimg!=null&&!classic_benifitsimg.equalsIgnoreCase("")){
                    String[] splitImg = classic_benifitsimg.split("~");
                    // The key is chosen by row position; with benefits "A~B~C" and keys
                    // "chaticon~foo", A gets index 2, B (unknown key) gets 9, and C, past the end
                    // of the keys, matches "" and gets 9.
                    switch (benifits_count < splitImg.length ? splitImg[benifits_count] : "") {
                        case "mobileicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[0],0, 0, 0);
                            break;
                        case "messagesicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[1],0, 0, 0);
                            break;
                        case "smsicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[12],0, 0, 0);
                            break;
                        case "astroicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[10],0, 0, 0);
                            break;
                        case "premiumicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[3],0, 0, 0);
                            break;
                        case "highlightericon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[4],0, 0, 0);
                            break;
                        case "horoscopeicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[5],0, 0, 0);
                            break;
                        case "messageicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[1],0, 0, 0);
                            break;
                        case "chaticon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[2],0, 0, 0);
                            break;
                        case "visibilityicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[8],0, 0, 0);
                            break;
                        case "executiveicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[7],0, 0, 0);
                            break;
                        case "phoneicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[0],0, 0, 0);
                            break;
                        case "addmatchicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[11],0, 0, 0);
                            break;
                        case "benefiticon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[6],0, 0, 0);
                            break;
                        case "matchesicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[2],0, 0, 0);
                            break;
                        case "videocallicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[13],0, 0, 0);
                            break;
                        case "uninterruptedicon":
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[6],0, 0, 0);
                            break;
                        default:
                            textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[9],0, 0, 0);
                            break;
                    }
                }else{
                    // With no icon key list at all, every row gets the fallback icon at index 9.
                    textView.setCompoundDrawablesWithIntrinsicBounds(iconMatchArray[9], 0, 0, 0);
                }
                benefits_list_icons.addView(defaultIcon);
                benifits_count++;
            }
            // Each call runs onClick for capa1 and posts one delayed explode, so the animation is
            // requested twice about 200 ms after the screen is built.
            capa1.performClick();
            capa1.performClick();
        }else
            finish();
    }


}
