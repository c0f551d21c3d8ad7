/*
 * Runs a profile-completeness screen. A radar animation steps through analysis messages, then a
 * call-to-action button reveals a pager of cards for missing profile items (star/raasi, photo,
 * horoscope), built from saved preferences. onStart builds the cards through checkData and starts
 * a background thread that posts stepRunnable to the UI thread every 2.5 seconds until the
 * sequence ends. Each card's button goes through ctaActions: photo and horoscope open other
 * screens, while star/raasi is submitted over the network and handled in onReceiveResult.
 * removePager drops completed cards and finishes the activity once none remain.
 */
package com.seldenor.editprof;

import com.viewpagerindicator.CirclePageIndicator;

import RetrofitBase.BmApiInterface;

import Util.RadarView;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.PagerHost;

import app.network.ResultCallback;
import app.network.ApiClient;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.CardItem;
import com.seldenor.home.CardPagerAdapter;
import com.seldenor.photo.AddPhotoScreen;
import com.seldenor.registration.LocalData;
import com.seldenor.search.WrapContentViewPager;
import com.seldenor.viewprofile.AddHoroFragment;

import app.dialog.SplitTextSpan;

import app.text.UiUtils;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Response;

import app.model.ReligionResponse;
import app.model.GenericResponse;

/**
 * Three interfaces feed this activity: ResultCallback receives the replies for request codes 1029
 * and 1190, onClick handles the analyze_cta and analyze_skip views, and OnRequestPager is the
 * contract through which removePager is invoked.
 */
public class ProfileAnalyzer extends BaseExtendActivity implements ResultCallback, View.OnClickListener, AddHoroFragment.OnRequestPager {

    private Activity mContext;
    /**
     * Static, so every instance of this screen shares it. The adapter's page count and every card
     * lookup read it directly, and checkData clears and refills it on each onStart.
     */
    private static ArrayList<CardItem> profileComp = new ArrayList<>();
    private Handler handler;
    private RadarView mRadarView = null;
    private RelativeLayout pager_process;
    private RelativeLayout radar_process;
    private TextView ctaView, analyzeText;
    /**
     * Current step of the radar text sequence, starting at 1. The step runnable advances it and
     * the sequence ends at 6. onStart never resets it, so a later onStart after the sequence has
     * ended runs no more steps.
     */
    private int radarStep = 1;
    private WrapContentViewPager pagerCard;
    private static PagerHost analyze_indicator;
    private AnalyzerAdapter analyzerAdapter;
    /**
     * Raasi id (as a string) to display name, taken from the 1029 reply; it stays null until that
     * reply arrives.
     */
    private LinkedHashMap<String, String> rasiWholeMap;
    /**
     * Star key (as a string) to the raasi ids listed under it, taken from the 1029 reply.
     */
    private LinkedHashMap<String, ArrayList<String>> domainRasiMap;
    //Spinner related Views and Variables
    private int Spinner_star;
    private int Spinner_raasi;
    /**
     * Star key used to look up raasis. It first holds the server's value from the 1029 reply and
     * is then overwritten on each star selection.
     */
    private int STAR;
    private ArrayList<ArrayClass> starArrayList;
    private ArrayList<String> SpinnerstarArrayList;
    /**
     * Prompt entry followed by the sorted star names; this is the list the star spinners display.
     */
    private ArrayList<String> StarArrayListselect;
    private ArrayAdapter<String> rassiarrayadapter;
    private ArrayList<ArrayClass> subRasiArrayList;
    private ArrayList<String> SpinnerRaasiArrayList;
    /**
     * Raasi prompt followed by the raasi names for the current STAR. Adapters hold this same list
     * object, so createSubRasiList refills it in place instead of replacing it.
     */
    private ArrayList<String> RaasiArrayListselect;
    private Spinner raasiSpinner;
    private TextView errorTitleView, Skip;
    //Service Related Objects
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so that replies come back to onReceiveResult and onReceiveError on
     * this activity.
     */
    private final ResultCallback mListener = this;
    /**
     * Server query for the star/raasi update, in the form memstar=<key>^memraasi=<key>.
     */
    private String QueryString = "";
    private Runnable stepRunnable;
    private Thread animThread;

    // 1 when the star/raasi card has been added
    private int starAdded=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_profile_analyzer);
        // Keeps the activity open when the user touches outside its window.
        setFinishOnTouchOutside(false);

        mContext = this;

        mRadarView = (RadarView) findViewById(R.id.radarView);
        mRadarView.setShowCircles(true);
        startAniamtion(mRadarView);

        RaasiArrayListselect = new ArrayList<>();
        // Index 0 is the prompt, so selecting it maps to raasi key 0, which counts as unselected.
        RaasiArrayListselect.add(getResources().getString(R.string.prof_analyse_select_raasi));

        radar_process = (RelativeLayout) findViewById(R.id.radar_process);
        pager_process = (RelativeLayout) findViewById(R.id.pager_process);

        // The radar panel shows first; the card pager stays hidden until analyze_cta is clicked.
        radar_process.setVisibility(View.VISIBLE);
        pager_process.setVisibility(View.GONE);

        analyzeText = (TextView) findViewById(R.id.analyze_analyze);
        ctaView = (TextView) findViewById(R.id.analyze_cta);
        errorTitleView = (TextView) findViewById(R.id.analyze_error_title);

        Skip = (TextView) findViewById(R.id.analyze_skip);
        Skip.setOnClickListener(this);

        pagerCard = findViewById(R.id.pages_shown);
        analyzerAdapter = new AnalyzerAdapter(mContext);
        pagerCard.setAdapter(analyzerAdapter);

        // To Set the initial position. Invalid value is Assigned since default value 0 will fail.
        new PreferenceHelper().putValue("Photo_Analyze_Position", -1);

        analyze_indicator = (CirclePageIndicator) findViewById(R.id.analyze_indicator);
        analyze_indicator.setViewPager(pagerCard);

        analyze_indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Must exist before onStart, because checkData can call loadStar, which posts onto this
        // handler.
        handler = new Handler();

        IntentFilter uploadFilter = new IntentFilter("MULTIPLE_PHOTOUPLOAD_ACTION");
        // Each photo-upload broadcast calls removePager with no position, which removes the photo
        // card once the photo flag reads Y. The receiver is unregistered in onDestroy.
        registerReceiver(uploadReceiver, uploadFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws; the exception is swallowed so
        // that destroy still completes.
        try {
            unregisterReceiver(uploadReceiver);
        } catch (Exception e) {

        }
    }

    private BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                removePager();
            } catch (Exception e) {
            }
        }
    };


    /**
     * Rebuilds the card list from the RememberPassword preferences in a fixed order: the
     * star/raasi card (action 2), then photo (action 0), then horoscope (action 1). It then sets
     * the title line and refreshes the pager.
     */
    private void checkData() {
        String Photo_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "N");
        int Horoscope_available = (Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0);
        String Star_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Star", null);
        profileComp.clear();
        String details_txt;
        // A missing, empty or "0" star counts as absent. Only in that case are the star lists
        // loaded and the spinners set up, through the starAdded flag.
        if (Star_available == null || Star_available.equals("") || Star_available.equals("0")) {
            profileComp.add(new CardItem(R.drawable.error_star, getResources().getString(R.string.radar_error_3), getResources().getString(R.string.radar_error_cta_3), "", 2));
            starAdded=1;
            loadStar();
        }
        if (!Photo_available.equals("Y")) {
            profileComp.add(new CardItem(R.drawable.error_photo, getResources().getString(R.string.radar_error_1), getResources().getString(R.string.radar_error_cta_1), "", 0));
        }
        if (Horoscope_available == 0) {
            // The horoscope card is added only when both Horoscope_available and
            // UploadHoroScope_available are 0.
            if(((Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_available", 0)) == 0) {
                profileComp.add(new CardItem(R.drawable.error_horoscope, getResources().getString(R.string.radar_error_2), getResources().getString(R.string.radar_error_cta_2), "", 1));
            }
        }

        details_txt = getResources().getString(R.string.prof_analyse_details);
        // Example: with star, photo and horoscope all missing, size is 3, so count_txt is "3" and
        // the generic details text is used.
        String count_txt = Integer.valueOf(profileComp.size()).toString();
        if (profileComp.size() > 1) {
            details_txt = getResources().getString(R.string.prof_analyse_details);
        } else {
            analyze_indicator.setVisibility(View.GONE);
            // These checks run in sequence and a later match overwrites an earlier one, so the
            // text picks star first, then horoscope, then photo.
            if (!Photo_available.equals("Y")) {
                details_txt = getResources().getString(R.string.privacy_photo);
            }if (Horoscope_available == 0) {
                details_txt = getResources().getString(R.string.prof_analy_horo);
            }if ((Star_available == null || Star_available.equals("") || Star_available.equals("0"))) {
                details_txt = getResources().getString(R.string.prof_analyse_star_raasi);
            }
            // With one card or none, the title shows no number.
            count_txt = "";
        }
        // The title format takes the count first and the details text second.
        errorTitleView.setText(String.format(getResources().getString(R.string.radar_error_title), count_txt, details_txt));
        analyzerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkData();
        // A thread left from an earlier onStart is interrupted before a new one is created, so
        // only one thread posts steps at a time.
        if (stepRunnable != null)
            animThread.interrupt();
        stepRunnable = new Runnable() {
            @Override
            public void run() {
                int id;
                // Steps 1 to 4 show the matching radar_analyze_N string. Steps 2 to 4 also reveal
                // the analyze_N label; step 1 has no label.
                if (radarStep <= 4) {
                    id = getResources().getIdentifier("radar_analyze_" + radarStep, "string", getPackageName());
                    analyzeText.setText(getResources().getString(id));
                }
                if (radarStep > 1 && radarStep <= 4) {
                    id = getResources().getIdentifier("analyze_" + radarStep, "id", getPackageName());
                    TextView textView = (TextView) findViewById(id);
                    textView.setVisibility(View.VISIBLE);
                }
                radarStep += 1;
                // Trace: the runs with radarStep 1, 2, 3, 4 and 5 each advance it by one. On the
                // fifth run it becomes 6, analyze_5 is shown, the radar is hidden and the CTA
                // appears.
                if (radarStep == 6) {
                    TextView textView = (TextView) findViewById(R.id.analyze_5);
                    textView.setVisibility(View.VISIBLE);
                    stopAnimationInvisble(mRadarView);
                    animThread.interrupt();
                    constructPages();
                }
            }
        };
        // Sleeps between posts, so the steps are about 2.5 seconds apart. The interrupt in the
        // final step ends the sleep, and the empty catch lets the thread exit.
        animThread = new Thread() {

            @Override
            public void run() {
                try {
                    // Reads radarStep, which only the UI thread changes; the loop stops posting
                    // once the final step has set it to 6.
                    while (radarStep < 6) {
                        runOnUiThread(stepRunnable);
                        Thread.sleep(2500);
                    }
                } catch (InterruptedException e) {
                }
            }
        };

        animThread.start();
    }

    /**
     * Shows the CTA and wires its click, which swaps the radar panel for the card pager.
     */
    private void constructPages() {
        ctaView.setVisibility(View.VISIBLE);
        stopAnimation(mRadarView);

        analyzeText.setVisibility(View.GONE);

        ctaView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called with no position, so it checks whether the photo card can be removed after
        // returning from AddPhotoScreen.
        removePager();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.analyze_cta:
                stopAnimation(mRadarView);
                radar_process.setVisibility(View.GONE);
                pager_process.setVisibility(View.VISIBLE);
                break;
            case R.id.analyze_skip:
                int presentPos = pagerCard.getCurrentItem();
                int n_pos = presentPos + 1;
                // Example: with 2 cards on page 1, n_pos is 2, which equals the size, so the
                // screen finishes instead of advancing.
                if (n_pos == profileComp.size()) {
                    finish();
                    AppState.getInstance().EditProfileDetails = 1;
                } else {
                    pagerCard.setCurrentItem(n_pos);
                }
                // The analytics label is picked by matching the skipped card's button text against
                // the three CTA strings.
                if (profileComp.get(presentPos).getBut_name().equalsIgnoreCase(getResources().getString(R.string.radar_error_cta_1))) {
                    AnalyticsManager.sendEvent("Profile-Analyzer-" + Constants.PACKAGE_NAME, "AddPhoto", "Skip");
                } else if (profileComp.get(presentPos).getBut_name().equalsIgnoreCase(getResources().getString(R.string.radar_error_cta_2))) {
                    AnalyticsManager.sendEvent("Profile-Analyzer-" + Constants.PACKAGE_NAME, "generatehoro", "Skip");
                } else if (profileComp.get(presentPos).getBut_name().equalsIgnoreCase(getResources().getString(R.string.radar_error_cta_3))) {
                    AnalyticsManager.sendEvent("Profile-Analyzer-" + Constants.PACKAGE_NAME, "Star/Raasi", "Skip");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back sends the task to the background instead of finishing this screen; returning
            // true consumes the key.
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Carries out a card's button. Action 0 opens the photo screen, action 1 opens profile editing
     * for the horoscope, and action 2 submits the star and raasi. position is the card's pager
     * index, stored so the card can be removed later.
     */
    private void ctaActions(int button_action, int position) {
        if (button_action == 0) {
            Intent addPhoto = new Intent(mContext, AddPhotoScreen.class);
            addPhoto.putExtra("AddPhotoPageSource", "ProfileAnalyzer");
            startActivity(addPhoto);
            CardPagerAdapter.PHOTO_CARD_AVAILABLE = 1;
            // removePager later reads this index from the same unnamed preference store to remove
            // the photo card.
            new PreferenceHelper().putValue("Photo_Analyze_Position", position);
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            AnalyticsManager.sendEvent("Profile-Analyzer-" + Constants.PACKAGE_NAME, "AddPhoto", "Click");
        } else if (button_action == 1) {
            Intent intent = new Intent(mContext, ActivityEditProfile.class);
            intent.putExtra("HOROSTATUS", "YES");
            intent.putExtra("Profile_Analyze_Horo_Position", position);
            intent.putExtra("Profile_Analyzer",true);
            // The screen finishes right after launching, so the horoscope card is rebuilt or left
            // out by checkData on the next start.
            startActivityForResult(intent,1142);
            CardPagerAdapter.HORO_CARD_AVAILABLE = 1;
            overridePendingTransition(R.anim.left_right, R.anim.right_left);
            AnalyticsManager.sendEvent("Profile-Analyzer-" + Constants.PACKAGE_NAME, "generatehoro", "Click");
            finish();
        } else if (button_action == 2) {
            // The star is validated before the raasi; either key being 0 shows a toast and sends
            // nothing.
            if (Spinner_star == 0) {
                Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.prof_analyse_select_plz_star)), Toast.LENGTH_LONG).show();
            } else if (Spinner_raasi == 0) {
                Toast.makeText(this, Constants.fromAppHtml(getResources().getString(R.string.prof_analyse_select_plz_raasi)), Toast.LENGTH_LONG).show();
            } else {
                // Saved so that the 1190 reply knows which card to remove.
                new PreferenceHelper("RememberPassword").putValue("Analyze_Position", position);
                // Example: star key 5 and raasi key 2 give "memstar=5^memraasi=2".
                QueryString = "memstar=" + Spinner_star + "^memraasi=" + Spinner_raasi;
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<GenericResponse> genericResponseCall = RetroApiCall.editrequestcall(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("requestupdate", new String[]{QueryString, "", ""})));
                ApiClient.getInstance().enqueueRequest(genericResponseCall, mListener, 1190);
            }
        }
    }

    @Override
    public void onReceiveResult(int requestCode, Response result, String strResponse) {
        // Only RESPONSECODE 1 together with ERRCODE 0 counts as success; anything else, or a parse
        // failure, leaves the card in place.
        if (requestCode == 1190) {
            GenericResponse profileupdate = null;
            try {
                profileupdate = ApiClient.getInstance().parseBody(result, GenericResponse.class);
                if (profileupdate.RESPONSECODE == 1) {
                    if (profileupdate.ERRCODE == 0) {
                        AnalyticsManager.sendEvent("Profile-Analyzer-" + Constants.PACKAGE_NAME, "Star/Raasi", "Submit");
                        int Analyze_Position = (Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("Analyze_Position", 0);
                        // Storing the star means checkData will not add the star card again on the
                        // next start.
                        new PreferenceHelper("RememberPassword").putValue("Star",""+Spinner_star);
                        removePager(Analyze_Position);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else if(requestCode == 1029){
            ReligionResponse religionmod = null;
            try {
                // The 1029 reply supplies the server's star and the raasi maps that
                // createSubRasiList needs.
                religionmod = ApiClient.getInstance().parseBody(result, ReligionResponse.class);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // Runs after the catch; a failed parse returns before reaching this point.
            STAR = Integer.parseInt(religionmod.RELIGIONINFO.STAR);
            LinkedHashMap<String, ArrayList<String>> re = religionmod.RELIGIONINFO.DOMAINRAASIDETAILS;
            // Each map is replaced only when present in the reply, so a reply without it keeps the
            // earlier map.
            if(re!=null){
                domainRasiMap = re;
            }
            LinkedHashMap<String, String> rw = religionmod.RELIGIONINFO.DOMAINRAASIVALUE;
            if(rw!=null){
                rasiWholeMap = rw;
            }
            createSubRasiList();
        }
    }

    /**
     * Builds one page per entry in profileComp and reads the shared list and spinner state of the
     * enclosing activity.
     */
    public class AnalyzerAdapter extends PagerAdapter {

        private Activity activity;

        public AnalyzerAdapter(Activity context) {
            activity = context;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return profileComp.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.profile_analyzer_pager, container, false);

            ImageView imageView = (ImageView) view.findViewById(R.id.analyze_error_image);
            TextView textView = (TextView) view.findViewById(R.id.analyze_error_desc);
            TextView ctaView = (TextView) view.findViewById(R.id.analyze_error_cta);
            LinearLayout spinnerView = (LinearLayout) view.findViewById(R.id.analyze_spinner);

            // The spinner row is shown only on the star/raasi card.
            if (profileComp.get(position).getButton_action() == 2) {
                spinnerView.setVisibility(View.VISIBLE);
            } else {
                spinnerView.setVisibility(View.GONE);
            }

            imageView.setBackgroundResource(profileComp.get(position).getPhoto());
            textView.setText(profileComp.get(position).getText());

            // The horoscope button joins the base text, the span-styled "free" string and a
            // trailing ">".
            if (profileComp.get(position).getButton_action() == 1) {
                String sMDYstring = getResources().getString(R.string.prof_analyse_gen_horo_free);
                SpannableString ss2 = new SpannableString(sMDYstring);
                ss2.setSpan(new SplitTextSpan(), 0, sMDYstring.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                CharSequence cs = TextUtils.concat(getResources().getString(R.string.prof_analyse_gen_horo), "", ss2, " ", ">");
                ctaView.setText(cs);
            } else {
                ctaView.setText(profileComp.get(position).getBut_name());
            }

            //to prevent star spinner display on pager, if star details available
            if(starAdded==1){

                // When starAdded is 1, spinners are wired on every page built, though the row is
                // visible only on the star card. The raasiSpinner field ends up pointing at the
                // most recently built page's spinner.
                final Spinner spinner = (Spinner) view.findViewById(R.id.analyze_spinner_star);
                ArrayAdapter<String> arrayadapter = new ArrayAdapter<String>(mContext, R.layout.analyzer_spinner_text, StarArrayListselect);
                arrayadapter.setDropDownViewResource(R.layout.analyzer_spinner_dropdown);
                spinner.setAdapter(arrayadapter);

                // Rebuilds the raasi list from the current STAR before the raasi adapter is
                // created.
                createSubRasiList();

                //To support Rasi levels on the Analyze screen
                raasiSpinner = (Spinner) view.findViewById(R.id.analyze_spinner_raasi);
                rassiarrayadapter = new ArrayAdapter<>(mContext, R.layout.analyzer_spinner_text, RaasiArrayListselect);
                rassiarrayadapter.setDropDownViewResource(R.layout.analyzer_spinner_dropdown);
                raasiSpinner.setAdapter(rassiarrayadapter);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                        // The spinner shows names, so the selected text is mapped back to its key
                        // through starArrayList.
                        Spinner_star = FindValueinArray(starArrayList, parent.getItemAtPosition(position).toString());
                        STAR = Spinner_star;
                        if (STAR != 0) {
                            createSubRasiList();
                            raasiSpinner.setVisibility(View.GONE);
                            // view here is the inflated page, not selectedView, so this finds the
                            // raasi spinner on the same page and gives it a fresh adapter over the
                            // rebuilt list.
                            raasiSpinner = (Spinner) view.findViewById(R.id.analyze_spinner_raasi);
                            rassiarrayadapter = new ArrayAdapter<>(mContext, R.layout.analyzer_spinner_text, RaasiArrayListselect);
                            rassiarrayadapter.setDropDownViewResource(R.layout.analyzer_spinner_dropdown);
                            raasiSpinner.setAdapter(rassiarrayadapter);
                            raasiSpinner.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                raasiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                        // Stays 0 while the prompt is selected, which blocks submission in
                        // ctaActions.
                        Spinner_raasi = FindValueinArray(subRasiArrayList, parent.getItemAtPosition(position).toString());
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
            }

            ctaView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the page's position, not the spinner callback's parameter of the same
                    // name.
                    ctaActions(profileComp.get(position).getButton_action(), position);
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as changed makes notifyDataSetChanged rebuild all pages. This
            // is needed because removing a card shifts the indexes of the cards after it.
            return POSITION_NONE;
        }

    }

    /**
     * With an index, removes that card. With no index (from onResume or the upload broadcast),
     * removes the photo card only if the photo flag is Y. Afterwards it finishes the screen if no
     * cards remain, or refreshes the pager and title.
     */
    @Override
    public void removePager(int... position) {

        // The index is not range-checked here; callers pass a pager position saved when the card
        // was acted on.
        if (profileComp != null && profileComp.size() > 0 && position.length > 0) {
            profileComp.remove(position[0]);
        } else {
            String mphoto = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "N");
            int Analyze_Position = (Integer) new PreferenceHelper().getValueOrDefault("Photo_Analyze_Position", 0);
            if (analyzerAdapter != null && mphoto.equals("Y")) {
                if (profileComp.size() > 0) {
                    if (Analyze_Position >= 0) {
                        // The saved index is used only if it is still in range and still points at
                        // a photo card (action 0), so a shifted list does not lose another card.
                        if (Analyze_Position < profileComp.size() && profileComp.get(Analyze_Position).getButton_action() == 0) {
                            profileComp.remove(Analyze_Position);
                        }
                        // Reset to -1 so that a later call without an index removes nothing.
                        new PreferenceHelper().putValue("Photo_Analyze_Position", -1);
                    }
                }
            }
        }

        // Finishing when the list is empty also sets EditProfileDetails, as the skip-past-last
        // path does.
        if (mContext != null && profileComp.size() == 0) {
            mContext.finish();
            AppState.getInstance().EditProfileDetails = 1;
        } else {
            if (analyzerAdapter != null) {
                analyzerAdapter.notifyDataSetChanged();
            }
            String details_txt = getResources().getString(R.string.prof_analyse_details);
            String count_txt = Integer.valueOf(profileComp.size()).toString();
            if (profileComp.size() > 1) {
                details_txt = getResources().getString(R.string.prof_analyse_details);
            } else {
                analyze_indicator.setVisibility(View.GONE);
                String Photo_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "N");
                int Horoscope_available = (Integer) new PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0);
                String Star_available = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Star", null);

                // Same precedence as in checkData: star overrides horoscope, which overrides
                // photo.
                if (!Photo_available.equals("Y")) {
                    details_txt = getResources().getString(R.string.prof_analy_photo);
                }if (Horoscope_available == 0) {
                    details_txt = getResources().getString(R.string.prof_analy_horo);
                }if ((Star_available == null || Star_available.equals("") || Star_available.equals("0"))) {
                    details_txt = getResources().getString(R.string.prof_analyse_star_raasi);
                }

                count_txt = "";
            }
            errorTitleView.setText(String.format(mContext.getResources().getString(R.string.radar_error_title), count_txt, details_txt));
        }
    }

    /**
     * Linear search with a case-insensitive match on the display text; returns the key of the
     * first match, or 0 if nothing matches. Example: the prompt text is not in the list, so it
     * yields 0.
     */
    private int FindValueinArray(ArrayList<ArrayClass> datas, String value) {
        int value_id = 0;
        for (ArrayClass tmp : datas) {
            if (tmp.getValue().equalsIgnoreCase(value)) {
                value_id = tmp.getKey();
                break;
            }
        }
        return value_id;
    }

    /**
     * Failures are ignored. A failed 1029 fetch leaves the raasi spinner showing only its prompt,
     * and a failed 1190 submit leaves the card in place.
     */
    @Override
    public void onReceiveError(int requestCode, String resultError) {

    }

    /**
     * Schedules the religion fetch (request 1029) 600 ms later on the handler, then fills the star
     * lists right away from local data.
     */
    private void loadStar(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StringBuilder builder = new StringBuilder();
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<ReligionResponse> Call = RetroApiCall.fetchprofilereligion(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("editpproffetch", new String[]{"3", "STARREQ" , "editpproffetch"})));
                ApiClient.getInstance().enqueueRequest(Call, mListener, 1029);
            }
        }, 600L);

        starArrayList = new ArrayList<>();
        SpinnerstarArrayList = new ArrayList<>();
        StarArrayListselect = new ArrayList<>();
        StarArrayListselect.add(getResources().getString(R.string.prof_analyse_select_star));
        // Keys are parsed as ints and values are HTML-decoded. starArrayList keeps the key/name
        // pairs in source order for FindValueinArray.
        for (Map.Entry entry : (Set<Map.Entry>) LocalData.getDynamicArray(this, 14, null, false)) {
            starArrayList.add(new ArrayClass(Integer.parseInt((String) entry.getKey()), String.valueOf(Constants.fromAppHtml(entry.getValue().toString()))));
            SpinnerstarArrayList.add(String.valueOf(Constants.fromAppHtml(entry.getValue().toString())));
        }
        if (SpinnerstarArrayList.size() > 0) {
            // Only the displayed names are sorted alphabetically; the lookup list does not need to
            // be.
            Collections.sort(SpinnerstarArrayList);
        }

        // The prompt stays at index 0, ahead of the sorted names.
        StarArrayListselect.addAll(SpinnerstarArrayList);
    }

    /**
     * Resets the raasi lists to just the prompt, then adds the raasis for STAR when it is set and
     * both maps have arrived.
     */
    private void createSubRasiList() {

        if (subRasiArrayList != null)
            subRasiArrayList.clear();
        SpinnerRaasiArrayList = new ArrayList<>();
        subRasiArrayList = new ArrayList<>();
        if (RaasiArrayListselect.size() > 0) {
            RaasiArrayListselect.clear();
            RaasiArrayListselect.add(getResources().getString(R.string.prof_analyse_select_raasi));
        }
        subRasiArrayList = new ArrayList<>();
        // Needs domainRasiMap and rasiWholeMap from the 1029 response; before that arrives they
        // are null, and only the prompt is listed until the response has come in.
        if (STAR != 0 && domainRasiMap != null && rasiWholeMap != null) {
            // The domain map is keyed by the star as text; for example STAR 7 looks up "7". Each
            // id found is parsed as the key and named through rasiWholeMap.
            ArrayList<String> tempRaasi = domainRasiMap.get(UiUtils.newBuilderFrom("").append(STAR).toString());
            for (String edt_rasi : tempRaasi) {
                subRasiArrayList.add(new ArrayClass(Integer.parseInt(edt_rasi), rasiWholeMap.get(edt_rasi)));
                SpinnerRaasiArrayList.add(rasiWholeMap.get(edt_rasi));
            }
            if (SpinnerRaasiArrayList.size() > 0) {
                Collections.sort(SpinnerRaasiArrayList);
            }
            RaasiArrayListselect.addAll(SpinnerRaasiArrayList);
        }
    }

    /**
     * Removing pending callbacks before posting keeps only one animation runnable queued on the
     * radar's handler.
     */
    private void startAniamtion(View view) {
        if (mRadarView != null) {
            mRadarView.animHandler.removeCallbacks(mRadarView.animRunnable);
            mRadarView.animHandler.post(mRadarView.animRunnable);
        }
    }

    private void stopAnimation(View view) {
        if (mRadarView != null) {
            mRadarView.animHandler.removeCallbacks(mRadarView.animRunnable);
        }
    }

    /**
     * Sets hideRequested and then posts the runnable once more, so its next run sees the flag.
     */
    private void stopAnimationInvisble(View view) {
        if (mRadarView != null) {
            mRadarView.animHandler.removeCallbacks(mRadarView.animRunnable);
            mRadarView.hideRequested = true;
            mRadarView.animHandler.post(mRadarView.animRunnable);
        }
    }

}
