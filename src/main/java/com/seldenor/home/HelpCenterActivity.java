/*
 * Builds the help screen. onCreate reads stored survey, upgrade and phone-number preferences plus
 * AppState flags to decide which rows show, then registers this activity as the one click listener
 * for every row. onClick dispatches on the view id to the Freshchat FAQ or conversation screens,
 * feedback, the store locator, a survey web view, the app store page or the phone dialer, and
 * sends an analytics event for each. The survey row links calls across the activity: onCreate
 * shows it only while the per-member takesurvey_ key is 0, and onActivityResult sets that key to 1
 * and clears the stored survey URL, so the row stays hidden on later visits.
 */
package com.seldenor.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.ExploreWebViewActivity;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

public class HelpCenterActivity extends BaseActivity implements View.OnClickListener{
    private RelativeLayout layout_faq,layout_feedback,layout_chat,layout_branch, layout_survey;
    private LinearLayout update_layout;
    private TextView toll_txt,Updateaction;
    /**
     * Holds the decrypted phone number set in onCreate; the toll_txt click later builds its tel:
     * URI from this field.
     */
    private String help_present;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Per-member flags read once in onCreate; together with a non-empty survey URL they decide
     * whether the survey row appears.
     */
    private int takesurvey;
    private int survey_close;
    private TextView left_menu_item_count;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        setToolbarTitle(getResources().getString(R.string.Help_Center));
        AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        AnalyticsManager.setCustomDimension(3,AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4,getString(R.string.app_name));
        // The key is "takesurvey_" with the member id appended, so each member on the device keeps
        // a separate flag; a missing key yields 0, and the cast assumes the stored value is an
        // integer.
        takesurvey =  (int) (new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriId(UiUtils.newBuilderFrom("takesurvey_")),0));
        survey_close =  (int) (new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriId(UiUtils.newBuilderFrom("survey_close_")),0));
        layout_faq = (RelativeLayout) findViewById(R.id.layout_faq);
        layout_feedback = (RelativeLayout) findViewById(R.id.layout_feedback);
        layout_chat = (RelativeLayout) findViewById(R.id.layout_chat);
        layout_branch = (RelativeLayout) findViewById(R.id.layout_branch);
        layout_survey = (RelativeLayout) findViewById(R.id.layout_survey);
        update_layout = (LinearLayout)findViewById(R.id.update_layout);
        toll_txt = (TextView)findViewById(R.id.toll_txt);
        Updateaction = (TextView)findViewById(R.id.Updateaction);
        left_menu_item_count = (TextView) findViewById(R.id.left_menu_item_count);
        // The survey URL comes from the secondary "RememberPassword" store; the empty default
        // means no survey is pending.
        String SurveyUrlNew = (String)UiUtils.getSecondaryFromNewMapOther("RememberPassword", "SURVEYURL", "");
        // Example: takesurvey 0, survey_close 1 and a non-empty URL show the row and log "Survey
        // Served"; once a survey completes, takesurvey is 1 and the row is GONE.
        if (takesurvey == 0 && survey_close == 1 && !SurveyUrlNew.equalsIgnoreCase("")) {
            layout_survey.setVisibility(View.VISIBLE);
            AnalyticsManager.sendEvent("InApp-Survey", "Take Survey", "Survey Served");

        } else {
            layout_survey.setVisibility(View.GONE);
        }
        // FAQ and chat rows are only switched to VISIBLE here; when the flag is not 1 they keep
        // whatever visibility the layout gives them.
        if (AppState.getInstance().getFreshchatflag() == 1) {
            layout_faq.setVisibility(View.VISIBLE);
            layout_chat.setVisibility(View.VISIBLE);
        }
        // UPGRADE defaults to false; when true the update strip appears and its Updateaction text
        // opens the store page.
        Boolean upgrade =  (Boolean) new PreferenceHelper().getValueOrDefault("UPGRADE", false);
        if (upgrade){
            update_layout.setVisibility(View.VISIBLE);
            AnalyticsManager.sendEvent("VersionUpdate", "HelpCenter", "Served");
        }

        // Unread badge: a total of 3 is formatted through mail_box_count_txt and shown; zero or
        // less makes it INVISIBLE, so it still keeps its space in the row.
        if (AppState.getInstance().TOTALCNTFRESHCHAT>0) {
            left_menu_item_count.setText(Constants.fromAppHtml(getResources().getString(R.string.mail_box_count_txt, AppState.getInstance().TOTALCNTFRESHCHAT)));
            left_menu_item_count.setVisibility(View.VISIBLE);
        }
        else    {
            left_menu_item_count.setVisibility(View.INVISIBLE);
        }
        layout_faq.setOnClickListener(this);
        layout_feedback.setOnClickListener(this);
        layout_chat.setOnClickListener(this);
        layout_branch.setOnClickListener(this);
        layout_survey.setOnClickListener(this);
        Updateaction.setOnClickListener(this);
        String phone_call =  (String) new PreferenceHelper().getValueOrDefault("MobileNumber","");
        // The stored number is encrypted; the click listener on toll_txt is attached only when
        // decryption gives a non-empty value, so the text stays inert otherwise.
        help_present = Constants.getDecryptText(phone_call);
        if(help_present!=null && !help_present.equals(""))  {
            toll_txt.setText(Constants.fromAppHtml(getResources().getString(R.string.pay_assistance_help,help_present)));
            toll_txt.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.sendScreenViewFA(this,"HELP CENTER");
    }

    @Override
    public void onClick(View view){
        Intent intent;
        // Every row listener points here; the view id selects the action and each branch sends its
        // own analytics event.
        switch(view.getId()){
            case R.id.layout_faq:
                // The Freshchat flag is checked again at click time, so a tap does nothing unless
                // the flag is 1.
                if (AppState.getInstance().getFreshchatflag() == 1) {
                    try {
                        FaqOptions filteropt=new FaqOptions()
                                .showFaqCategoriesAsGrid(true)
                                .showContactUsOnAppBar(true)
                                .showContactUsOnFaqScreens(true)
                                .showContactUsOnFaqNotHelpful(true);
                        // SDK exceptions are logged rather than thrown, so the screen view and
                        // click events below still send.
                        Freshchat.showFAQs(getApplicationContext(), filteropt);
                    }catch (Exception e) {
                        exe_track.TrackLog(e);
                    }
                    AnalyticsManager.sendScreenViewFA(this, "FAQ");
                    AnalyticsManager.sendEvent("HELP CENTER", "FAQ", "Click");
                }
                break;
            case R.id.layout_feedback:
                intent = new Intent(getApplicationContext(), FeedBack.class);
                startActivity(intent);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("BotNav", "Menu", "FEEDBACK");
                AnalyticsManager.sendEvent("HELP CENTER", "Feedback", "Click");
                break;
            case R.id.Updateaction:
                String marketPkgUrl;
                String packageName = getApplication().getPackageName();
                try {
                    // The market: scheme is tried first; if no app handles it,
                    // ActivityNotFoundException falls back to the Play Store web page opened in a
                    // browser.
                    marketPkgUrl = "market://details?id=" + packageName;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkgUrl)));
                } catch (ActivityNotFoundException anfe) {
                    marketPkgUrl = "https://play.google.com/store/apps/details?id=" + packageName;
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketPkgUrl)));
                }
                AnalyticsManager.sendEvent("VersionUpdate", "HelpCenter", "Click");
                break;
            case R.id.layout_chat:
                try {
                    // CHATBOTENABLE chooses the path: 0 with the Freshchat flag 1 opens
                    // conversations, 1 opens the chatbot web view, and any other combination opens
                    // nothing but still logs the events below. A missing or non-integer value
                    // makes the cast throw, which is caught and logged.
                    if (((int) (new PreferenceHelper().getValue("CHATBOTENABLE")) == 0 && AppState.getInstance().getFreshchatflag() == 1)) {
                        // Zeroing the shared unread total before opening conversations keeps the
                        // badge hidden when this screen is created again.
                        AppState.getInstance().TOTALCNTFRESHCHAT = 0;
                        Freshchat.showConversations(getApplicationContext());
                        left_menu_item_count.setVisibility(View.INVISIBLE);
                    } else if (((int) (new PreferenceHelper().getValue("CHATBOTENABLE")) == 1)) {

                        intent = new Intent(this, ExploreWebViewActivity.class);
                        intent.putExtra("frompage", "chatbot");
                        startActivity(intent);
                        overridePendingTransition(R.anim.left_right, R.anim.right_left);
                        AnalyticsManager.sendEvent("BotNav", "Menu", "HELP CENTER");
                    }
                }catch (Exception e)   {
                    exe_track.TrackLog(e);
                }
                AnalyticsManager.sendEvent("HELP CENTER", "Chat", "Click");
                AnalyticsManager.sendScreenViewFA(this, "Helpcenter/Chat");
                break;
            case R.id.layout_branch:
                intent = new Intent(getApplicationContext(), BranchLocator.class);
                intent.putExtra("FROMPAGE", "SETTINGS");
                startActivity(intent);
                AnalyticsManager.sendEvent("HELP CENTER", "Store Locator", "HelpCenter-Click");
                break;
            case R.id.layout_survey:
                try {
                    // The URL is read again at tap time; an empty value starts nothing, and any
                    // exception here is swallowed without logging.
                    String surUrl = (String) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("SURVEYURL", "");
                    if (!surUrl.equals("")) {
                        Intent i = new Intent(getApplicationContext(), WebViewActivity.class);
                        i.putExtra("HoroUrlData", surUrl);
                        i.putExtra("WebViewTymlivepe", 1195);
                        i.putExtra("GA_Survey", "FromHelpcenter");
                        // Started for a result; onActivityResult treats a returned result code of
                        // 1368 as a finished survey.
                        startActivityForResult(i, 1368);
                        AnalyticsManager.sendEvent("InApp-Survey", "Take Survey", "Start");
                    }
                }
                catch (Exception e){}
                break;
            case R.id.toll_txt:
                try {
                    Intent calIntent = new Intent(Intent.ACTION_DIAL);
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    calIntent.setData(Uri.parse("tel:" + help_present));
                    startActivity(calIntent);               //dialer
                } catch (Exception e) {
                    exe_track.TrackLog(e);
                }
                AnalyticsManager.sendEvent("HELP CENTER", "Call", "Click");
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1368 hides the row, clears the AppState survey flag, erases the stored
        // URL and sets takesurvey_ to 1, so the condition in onCreate fails on later visits.
        if(resultCode == 1368) {
            layout_survey.setVisibility(View.GONE);
            AppState.getInstance().Take_survey_flag = 0;
            new PreferenceHelper("RememberPassword").putSecondaryValue("SURVEYURL", "");
            new PreferenceHelper().putValue(UiUtils.appendMatriId(UiUtils.newBuilderFrom("takesurvey_")), 1);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to previous activity (if there is any)
            // Uses the same slide-out animation as onBackPressed so both exits look alike.
            overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
}
