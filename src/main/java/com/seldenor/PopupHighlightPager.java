/*
 * Shows a swipeable pager of member cards built from one of two server lists, chosen by the
 * FROMHIGHLIGHTTYPE intent extra: types 1 and 3 load communication records with request 1321, and
 * type 2 loads suggested matches with request 1287. Each network reply comes back through
 * onReceiveResult, which appends to inboxdata or eisuggestiondata and tells the inner adapter to
 * rebuild. The adapter reads the same type flag to pick the list and the card layout, and for type
 * 1 it asks for the next page once the last loaded card is built. Card buttons go through
 * PrimarySecondaryAction or sendEInMail to other activities. Records that have been acted on are
 * removed by position, and the activity finishes when the inbox list becomes empty.
 */
package com.seldenor;

import RetrofitBase.BmApiInterface;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.model.CommunicationListResponse;
import model.SuggestedMatchesResponse;

import app.params.ApiUrlBuilder;
import app.payment.EIParams;
import app.text.UiUtils;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.modifiedunified.Communication;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.view.enlargePhoto.EnlargePhoto;
import com.seldenor.viewprofile.EIActivity;
import com.seldenor.viewprofile.PMActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;
import com.seldenor.viewprofile.reply_activity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is its own ResultCallback through mListener, so every request it enqueues reports
 * back to onReceiveResult or onReceiveError, keyed by the request code given to enqueueRequest.
 */
public class PopupHighlightPager extends BaseActivityNew implements ResultCallback {
    private ViewPager viewpager;
    private ViewPagerCustomAdapter viewPagerCustomAdapter;
    private ImageView close_activity;
    private ProgressDialog pd;
    /**
     * Used only by action 18, to open the paid promotion dialog for the tapped member.
     */
    private final Communication communication = new Communication();
    /**
     * StartLimit is the offset of the next inbox page and grows by 20 in each makeApiCall.
     * TOTALREC is the total from the latest page response and limits paging. TOTALRECPRINT is the
     * first non-zero total, shown in the page title and lowered by removePage.
     */
    private int StartLimit = 0, TOTALREC,TOTALRECPRINT;
    /**
     * Public and static; onCreate assigns it this activity instance.
     */
    public static Context popupContext;
    private String filter_type = null;
    /**
     * 1 or 3 selects the inbox list and 2 selects the suggestion list. With any other value
     * nothing is requested and getCount returns 0.
     */
    private int FROMHIGHLIGHTTYPE;
    private ArrayList<CommunicationListResponse.CommunicationRecord> inboxdata = new ArrayList<>();
    private ArrayList<SuggestedMatchesResponse.SuggestedMatch> eisuggestiondata = new ArrayList<>();
    /**
     * Set by sendEInMail to the suggestion that was tapped, so that the result for request 999
     * removes that same entry.
     */
    private int tmp_position = -1;
    /**
     * Read from the intent. When true, makeApiCall sends filter "3"; otherwise it sends "3~13".
     */
    private boolean EI_pending_filterType = false;

    /**
     * Scratch copies of the profile on the card being built. Every instantiateItem call overwrites
     * them, so once several pages are built they hold the values of the last one.
     */
    private String MATRIID = "", NAME = "", RELIGION = "", CASTE = "", PHOTOCOUNT = "0", PHOTOIMAGE = "", AGE = "", HEIGHT = "", CITY = "", STATE = "", COUNTRY = "", EDUCATION = "", OCCUPATION = "", HIGHLIGHTTYPE = "", NRITAG = "", PHOTOAVAILABLE = "", SHORTLISTED = "";
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private ResultCallback mListener = this;
    private ProgressDialog progressPM;
    /**
     * mPendingCnt, mActType, the ids, labels, tag, heading and date are filled from the first
     * record of the accept reply (1306). callReplyActivityFirstTime reads them to fill its intent
     * extras.
     */
    private int mPendingCnt, mActType;
    private int mIdPrimary, mIdSec;
    private String mTag, mHead, mDate, mPrimaryLabel, mSecLabel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_popup_highlight_pager);
        popupContext = PopupHighlightPager.this;
        viewpager = findViewById(R.id.viewpager);
        close_activity = findViewById(com.seldenor.R.id.close_activity);
        close_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the push-notification flag before closing. onReceiveResult also clears it
                // when any reply arrives.
                HomeScreen.fromPushNotification = false;
                finish();
            }
        });

        // The loading dialog covers only the first load. Both callbacks cancel it, and later page
        // requests never show it again.
        pd = new ProgressDialog(this);
        pd.setMessage("loading");
        // A dim amount of 0 leaves the screen behind the dialog undimmed.
        pd.getWindow().getAttributes().dimAmount = 0;
        pd.setCanceledOnTouchOutside(false);
        pd.show();

        // With clipToPadding off, the padding lets the edges of the neighbouring cards show on
        // each side. setPadding and setPageMargin take raw pixels, so 40, 30 and 20 are pixels,
        // not dp.
        viewpager.setClipToPadding(false);
        int dpValue = 40;
        int tpValue = 30;

        viewpager.setPadding(dpValue, tpValue, dpValue, tpValue);
        int pValue = 20;
        viewpager.setPageMargin(pValue);
        viewPagerCustomAdapter = new ViewPagerCustomAdapter(PopupHighlightPager.this);
        viewpager.setAdapter(viewPagerCustomAdapter);
        // Up to five pages on each side of the current one stay built. This means instantiateItem
        // runs for several positions at once, and the paging check can fire while the user is
        // still a few cards away from the end.
        viewpager.setOffscreenPageLimit(5);
        FROMHIGHLIGHTTYPE = getIntent().getIntExtra("FROMHIGHLIGHTTYPE", 0);
        EI_pending_filterType = getIntent().getBooleanExtra("EI_pending_filterType",false);

        // Types 1 and 3 share the inbox request. Only type 1 requests further pages later, from
        // instantiateItem.
        if (FROMHIGHLIGHTTYPE == 1 || FROMHIGHLIGHTTYPE == 3) {
            makeApiCall();
        } else if (FROMHIGHLIGHTTYPE == 2) {
            getEISuggestionRequest();
        }


    }

    /**
     * Called while an inbox card is built if the first reply reported a total of zero.
     */
    private void closeactivity() {
        this.finish();
    }

    @Override
    public void onReceiveResult(int requestCode, retrofit2.Response mData, String mResult) {
        pd.cancel();
        close_activity.setVisibility(View.VISIBLE);
        try {
            HomeScreen.fromPushNotification = false;
            if (mData != null) {
                switch (requestCode) {
                    // A reply is used only when RESPONSECODE is 1 and ERRCODE is 0. Otherwise the
                    // list is left unchanged.
                    case 1321:
                        CommunicationListResponse mInboxDT = ApiClient.getInstance().parseBody(mData, CommunicationListResponse.class);
                        if (mInboxDT.RESPONSECODE == 1 && mInboxDT.ERRCODE == 0) {
                            if (mInboxDT.TOTALREC < 1) { // if API has no data, pager gets closed
                                Toast.makeText(getApplicationContext(), "" + mInboxDT.OUTPUTMESSAGE, Toast.LENGTH_SHORT).show();
                                finish();
                            }
                            // Pages are appended in the order they arrive, so positions in
                            // inboxdata follow the server order across requests.
                            inboxdata.addAll(mInboxDT.RECORDLIST);
                            // Example: with TOTALREC 45, requests go out with offsets 0, 20 and
                            // 40. After the third, StartLimit is 60, which is not below 45, so
                            // paging stops.
                            TOTALREC = mInboxDT.TOTALREC;
                            if (TOTALRECPRINT == 0) TOTALRECPRINT = mInboxDT.TOTALREC; //keep the first total as the count to print
                            // Because getItemPosition returns POSITION_NONE, this rebuilds every
                            // live page, not only the new ones.
                            viewPagerCustomAdapter.notifyDataSetChanged();

                        }
                        break;
                    case 1287:
                        SuggestedMatchesResponse mEIsuggest = ApiClient.getInstance().parseBody(mData, SuggestedMatchesResponse.class);
                        if (mEIsuggest.RESPONSECODE == 1 && mEIsuggest.ERRCODE == 0) {
                            // With zero matches nothing is appended, and the pager stays empty
                            // behind the close button.
                            if (mEIsuggest.TOTAL_FOUND > 0) {
                                eisuggestiondata.addAll(mEIsuggest.PROFILEDET.SIMILARPROFILES.MATCHES);
                                viewPagerCustomAdapter.notifyDataSetChanged();
                            }
                        }
                        break;
                    case 1306:
                        CommunicationListResponse mAccept = ApiClient.getInstance().parseBody(mData, CommunicationListResponse.class);
                        if (mAccept.ERRCODE == 0 && mAccept.RESPONSECODE == 1) {
                            progressPM.dismiss();
                            // Each field is overwritten only when the reply carries a non-null
                            // value, so a missing value keeps whatever an earlier accept stored,
                            // or null.
                            if (mAccept.RECORDLIST.get(0).COMACTIONTAG != null) {
                                mTag = mAccept.RECORDLIST.get(0).COMACTIONTAG;
                            }
                            mActType = mAccept.RECORDLIST.get(0).COMACTIONTYPE;
                            if (mAccept.RECORDLIST.get(0).COMACTIONHEADING != null) {
                                mHead = mAccept.RECORDLIST.get(0).COMACTIONHEADING;
                            }
                            if (mAccept.RECORDLIST.get(0).COMDATE != null) {
                                mDate = mAccept.RECORDLIST.get(0).COMDATE;
                            }
                            if (mAccept.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION != null) {
                                mIdPrimary = mAccept.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.ID;
                                mPrimaryLabel = mAccept.RECORDLIST.get(0).COMMUNICATIONACTION.PRIMARYACTION.LABEL;
                            }
                            if (mAccept.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION != null) {
                                // Only the first secondary action of the record is kept.
                                mIdSec = mAccept.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).ID;
                                mSecLabel = mAccept.RECORDLIST.get(0).COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL;
                            }
                            mPendingCnt = mAccept.RECORDLIST.get(0).PENDINGCOUNT;
                            // The accepted record is always the first one in the reply, and its
                            // COMACTIONTYPE becomes the communication id for the reply screen.
                            callReplyActivityFirstTime(0, mAccept.RECORDLIST.get(0), mActType);
                        } else {
                            // On a failed reply the server message is rendered from HTML into a
                            // toast, and the accept dialog is closed.
                            Toast.makeText(BmAppstate.getInstance().getContext(), Constants.fromAppHtml("" + mAccept.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
                            progressPM.dismiss();
                        }
                        break;
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * A failed request hides the loading dialog, and the accept dialog for the accept request.
     * The close button made visible on success stays as it was.
     */
    @Override
    public void onReceiveError(int requestCode, String mErrorMsg) {
        pd.cancel();
        if (requestCode == 1306 && progressPM != null) progressPM.dismiss();
    }

    /**
     * Builds a card view for each position on demand from the list chosen by FROMHIGHLIGHTTYPE.
     * The view fields are reassigned in every instantiateItem call, so they point at the widgets
     * of the most recently built page.
     */
    public class ViewPagerCustomAdapter extends PagerAdapter {
        public Context _c;
        public ImageView mainPic, premiumTag,icn_relate;
        public TextView matriId, memberName, basicDetails, pageTitle, memberLocation, comTitle, comDate, photocount, comContent,unified_secondary_action,unified_primary_action;
        public LinearLayout yesBtn, noBtn, bottomAction, bottomActionCom, comHolder,memberBasicDetails;
        public FrameLayout primary_secondary_action_layout;

        /**
         * The context is used for inflating cards, reading resources and loading images.
         */
        public ViewPagerCustomAdapter(Context c) {
            this._c = c;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object for each page is the inflated view itself, as isViewFromObject expects,
            // so removing it from the container is all the cleanup needed.
            container.removeView((View) object);
        }


        @Override
        public int getCount() {
            // The count always comes from the current size of the list, so removing entries and
            // notifying the adapter shrinks the pager at once.
            if (FROMHIGHLIGHTTYPE == 1 || FROMHIGHLIGHTTYPE == 3) {
                return inboxdata.size();
            } else if (FROMHIGHLIGHTTYPE == 2) {
                return eisuggestiondata.size();
            }
            return 0;

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // load the next page of records when the last loaded one is shown
            if (FROMHIGHLIGHTTYPE == 1) {
                // Paging runs only for type 1. When the last loaded record is built and fewer than
                // TOTALREC have been requested, the next block of 20 is requested. Type 3 shows
                // only the first response.
                if (position == inboxdata.size() - 1 && StartLimit < TOTALREC)
                    makeApiCall();
            }
            // The card is inflated without attaching it. It is added to the container only at the
            // end, after all its data and listeners are set.
            ViewGroup v = (ViewGroup) LayoutInflater.from(_c).inflate(R.layout.profile_may_like, container, false);
            mainPic = v.findViewById(R.id.mainPic);
            premiumTag = v.findViewById(R.id.premiumTag);
            icn_relate = v.findViewById(R.id.icn_relate);
            matriId = v.findViewById(R.id.matriId);
            memberName = v.findViewById(R.id.memberName);
            basicDetails = v.findViewById(R.id.basicDetails);
            photocount = v.findViewById(R.id.photocount);
            pageTitle = v.findViewById(R.id.pageTitle);
            memberLocation = v.findViewById(R.id.memberLocation);
            primary_secondary_action_layout = v.findViewById(R.id.primary_secondary_action_layout);
            comHolder = v.findViewById(R.id.comHolder);
            comTitle = v.findViewById(R.id.comTitle);
            comDate = v.findViewById(R.id.comDate);
            comContent = v.findViewById(R.id.comContent);
            unified_secondary_action = v.findViewById(R.id.unified_secondary_action);
            unified_primary_action = v.findViewById(R.id.unified_primary_action);
            memberBasicDetails = v.findViewById(R.id.memberBasicDetails);


            if (FROMHIGHLIGHTTYPE == 1 || FROMHIGHLIGHTTYPE == 3) {
                CommunicationListResponse.CommunicationRecord inbData = inboxdata.get(position);
                // Copies the record's profile into the shared scratch fields. The code below reads
                // them from there, not from inbData.
                MATRIID = inbData.PROFILE.MATRIID;
                NAME = inbData.PROFILE.NAME;
                RELIGION = inbData.PROFILE.RELIGION;
                CASTE = inbData.PROFILE.CASTE;
                PHOTOCOUNT = inbData.PROFILE.PHOTOCOUNT;
                PHOTOIMAGE = inbData.PROFILE.PHOTOIMAGE;
                AGE = inbData.PROFILE.AGE;
                HEIGHT = inbData.PROFILE.HEIGHT;
                CITY = inbData.PROFILE.CITY;
                STATE = inbData.PROFILE.STATE;
                COUNTRY = inbData.PROFILE.COUNTRY;
                EDUCATION = inbData.PROFILE.EDUCATION;
                OCCUPATION = inbData.PROFILE.OCCUPATION;
                HIGHLIGHTTYPE = inbData.PROFILE.OCCUPATION;
                NRITAG = inbData.PROFILE.NRITAG;
                PHOTOAVAILABLE = inbData.PROFILE.PHOTOAVAILABLE;

                //Set Data
                comTitle.setText(inbData.COMACTIONTAG);
                // The raw COMDATE passes through Config.InbroundOfDate before display.
                comDate.setText(Config.getInstance().InbroundOfDate(inbData.COMDATE));

                // For COMTYPE "2", the heading is shown with an orange "View" link, and tapping it
                // opens a dialog with the full content. Any other type shows only the heading.
                if (inbData.COMTYPE.equals("2")) {
                    // Copied into a final local so the click listener can use the full content
                    // after the card is built.
                    final String inbmsg = inbData.COMACTIONCONTENT;

                    UiUtils.setHtmlText(new StringBuilder(), inbData.COMACTIONHEADING, "<font color='#ff973e'> View</font>", comContent);
                    comContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AnalyticsManager.sendScreenViewFA(getApplicationContext(), "Quick Response/View");
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(_c, R.style.ActivityAsDialog));
                            Spanned spanned = Constants.fromAppHtml(inbmsg);
                            alertDialogBuilder.setMessage(spanned);
                            alertDialogBuilder.setPositiveButton("OK", null);
                            AlertDialog mAlertDialog = alertDialogBuilder.show();
                            // The message TextView exists only after show(), so links are enabled
                            // here. LinkMovementMethod makes HTML links tappable, and Linkify also
                            // turns phone numbers into links.
                            TextView textView = mAlertDialog.findViewById(android.R.id.message);
                            textView.setMovementMethod(LinkMovementMethod.getInstance());
                            Linkify.addLinks(textView, Linkify.PHONE_NUMBERS);
                        }
                    });
                } else {
                    comContent.setText(inbData.COMACTIONHEADING);
                }

                // Styles the primary button as the highlighted one. The padding values are raw
                // pixels.
                unified_primary_action.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.theme_orange));
                unified_primary_action.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
                unified_primary_action.setBackground(getApplicationContext().getDrawable(R.drawable.state_active_drawable));
                unified_primary_action.setText(inbData.COMMUNICATIONACTION.PRIMARYACTION.LABEL.trim());
                unified_primary_action.setPadding(30, 25, 30, 25);
                // PriSec 1 selects the primary icon set. An action id the icon switch does not
                // know hides the button.
                setPrimarySecondaryView(inbData.COMMUNICATIONACTION.PRIMARYACTION.ID, inbData.COMMUNICATIONACTION.PRIMARYACTION.LABEL, unified_primary_action, 1);
                unified_primary_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The GA variables are assigned after the action runs, and the captured
                        // inbData keeps its values even if the action removes the record.
                        PrimarySecondaryAction(position, inbData.COMMUNICATIONACTION.PRIMARYACTION.ID, inbData, mainPic);
                        GAVariables.EVENT_ACTION = inbData.COMACTIONTAG;
                        GAVariables.EVENT_LABEL = inbData.COMMUNICATIONACTION.PRIMARYACTION.LABEL.trim();
                    }
                });
                // Only the first secondary action gets a button, and this line expects
                // SECONDARYACTION to have at least one entry.
                unified_secondary_action.setText(inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL.trim());
                unified_secondary_action.setPadding(30, 25, 30, 25);
                setPrimarySecondaryView(inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL, unified_secondary_action, 2);
                unified_secondary_action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PrimarySecondaryAction(position, inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, inbData, mainPic);
                        GAVariables.EVENT_ACTION = inbData.COMACTIONTAG;
                        GAVariables.EVENT_LABEL = inbData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL.trim();
                    }
                });

                // Basic details and location are filled only when a height is present; otherwise
                // these views keep their layout text. split("/") keeps the part before the first
                // slash, so "170 Cms/5 Ft 7 In" contributes "170 Cms".
                if (HEIGHT != null) {
                    String[] heightCh = HEIGHT.split("/");
                    String mBasicDetails = "";
                    // An age that is empty or "-" is left out; "28" becomes "28 Yrs".
                    mBasicDetails = ((!AGE.equals("") && !AGE.equals("-")) ? UiUtils.newBuilderFrom("").append(AGE).append(" Yrs").toString() : "");
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails,", ").append(heightCh[0]).toString();
                    // Religion and caste are added together as "RELIGION : CASTE", and only when
                    // religion is neither empty nor "-" and caste is non-empty.
                    if (!RELIGION.equals("") && !RELIGION.equals("-") && !CASTE.equals("")) {
                        mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails,", ").append(RELIGION).append(" : ").append(CASTE).toString();
                    }
                    // A trailing comma is always appended to the inbox details line.
                    basicDetails.setText(mBasicDetails+",");


                    String mLocation = "";
                    // City, state and country are each skipped when they are empty or "-". Any
                    // that remain are joined with ", " by UiUtils.newBuilderTwo.
                    if (( !CITY.equals("") && !CITY.equals("-"))) {
                        mLocation = CITY;
                    }
                    if ((  !STATE.equals("") && !STATE.equals("-"))) {
                        mLocation = UiUtils.newBuilderTwo(mLocation,", ").append(STATE).toString();
                    }
                    if (  (!COUNTRY.equals("") && !COUNTRY.equals("-"))) {
                        mLocation = UiUtils.newBuilderTwo(mLocation,", ").append(COUNTRY).toString();
                    }
                    memberLocation.setText(mLocation);
                }

                primary_secondary_action_layout.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.mat_inbox_unread_bg));
                // A first reply with a total of zero closes the activity while the card is being
                // built.
                if(TOTALRECPRINT == 0 )closeactivity();
                // Example: a total of 1 gives "1 member awaiting your response", and a total of 3
                // gives "3 members awaiting your response".
                String pMsg = (TOTALRECPRINT > 1) ? TOTALRECPRINT + " members awaiting your response" : TOTALRECPRINT + " member awaiting your response";
                pageTitle.setText(pMsg);
            } else if (FROMHIGHLIGHTTYPE == 2) {
                // Suggestion cards hide the communication bar and the message block, and show the
                // yes/no bar instead.
                bottomActionCom = v.findViewById(R.id.bottomActionCom);
                bottomActionCom.setVisibility(View.GONE);
                bottomAction = v.findViewById(R.id.bottomAction);
                bottomAction.setVisibility(View.VISIBLE);
                TextView mInterestTxt = v.findViewById(R.id.interested_txt);
                // A member of gender "M" sees interest_in_her; any other gender sees
                // interest_in_him.
                if (UiUtils.isMemberGender("M")) {
                    mInterestTxt.setText(_c.getResources().getString(R.string.interest_in_her));
                } else {
                    mInterestTxt.setText(_c.getResources().getString(R.string.interest_in_him));
                }
                comHolder.setVisibility(View.GONE);
                //Set Listener
                noBtn = v.findViewById(R.id.noBtn);


                noBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry at the position captured when the card was built.
                        // Since every page is rebuilt afterwards, the remaining cards are rebound
                        // to their new positions, and those captured positions stay in step with
                        // the list.
                        eisuggestiondata.remove(position);
                        viewPagerCustomAdapter.notifyDataSetChanged();
                        AnalyticsManager.sendEvent("EI", "Highlighter", "NO");
                    }
                });
                yesBtn = v.findViewById(R.id.yesBtn);
                yesBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the interest screen with request code 999. When the result comes
                        // back, onActivityResult drops this suggestion.
                        sendEInMail(position, mainPic);
                        AnalyticsManager.sendEvent("EI", "Highlighter", "YES");
                    }
                });

                basicDetails.setTextSize(Constants.convertDp(R.dimen._14sdp));
                //Set Data
                SuggestedMatchesResponse.SuggestedMatch eiData = eisuggestiondata.get(position);
                MATRIID = eiData.MATRIID;
                NAME = eiData.NAME;
                SHORTLISTED = eiData.SHORTLISTED;
                PHOTOCOUNT = eiData.PHOTOCOUNT;
                PHOTOIMAGE = eiData.PHOTOIMAGE;
                AGE = eiData.AGE;
                HEIGHT = eiData.HEIGHT;
                CITY = eiData.CITY;
                STATE = eiData.STATE;
                COUNTRY = eiData.COUNTRY;
                EDUCATION = eiData.EDUCATION;
                OCCUPATION = eiData.OCCUPATION;
                HIGHLIGHTTYPE = eiData.OCCUPATION;
                NRITAG = eiData.NRITAG;
                PHOTOAVAILABLE = eiData.PHOTOAVAILABLE;

                // A suggestion with no height is treated as an empty height.
                String[] heightCh = (HEIGHT != null ? HEIGHT : "").split("/");
                // Suggestion details are joined into one line: age, height, religion, then caste
                // after " : ", then city, state, country, education and occupation. Each part is
                // skipped when it is empty or "-".
                String mBasicDetails = ((!AGE.equals("") && !AGE.equals("-")) ? UiUtils.newBuilderFrom("").append(AGE).append(" Yrs").toString() : "");
                mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(heightCh[0]).toString();
                if (!eiData.RELIGION.equals("") && !eiData.RELIGION.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(eiData.RELIGION).toString();
                }
                if (!eiData.CASTE.equals("") && !eiData.CASTE.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, " : ").append(eiData.CASTE).toString();
                }
                if (!CITY.equals("") && !CITY.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(CITY).toString();
                }
                if (!STATE.equals("") && !STATE.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(STATE).toString();
                }
                if (!COUNTRY.equals("") && !COUNTRY.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(COUNTRY).toString();
                }
                if (!EDUCATION.equals("") && !EDUCATION.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(EDUCATION).toString();
                }
                if (!OCCUPATION.equals("") && !OCCUPATION.equals("-")) {
                    mBasicDetails = UiUtils.newBuilderTwo(mBasicDetails, ", ").append(OCCUPATION).toString();
                }
                basicDetails.setText(mBasicDetails);
                icn_relate.setVisibility(View.VISIBLE);
                // The smaller image shows the profile this suggestion was matched against, and the
                // title names that profile.
                Constants.loadGlideImage(_c, eiData.SPHOTO,  icn_relate,-1, -1, 1);
                pageTitle.setText("Profile similar to " + eiData.SNAME);
                // Converts 280 dp to pixels for the main picture height. At a density of 2.0 this
                // gives 560 pixels.
                int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 280,
                        getResources().getDisplayMetrics());
                RelativeLayout.LayoutParams img_param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, px);
                mainPic.setLayoutParams(img_param);
            }
            // Final copies freeze this card's values. The shared fields change as soon as another
            // page is built, and the listeners below run later.
            final String MatriClick = MATRIID;
            final String NameClick = NAME;
            final String PhotoAvailable = PHOTOAVAILABLE;
            final String PhotoImage = PHOTOIMAGE;

            memberBasicDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewProfileCall(MatriClick, NameClick);
                }
            });

            mainPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A photo is enlarged only when PHOTOAVAILABLE is "Y" in any case and an image
                    // path exists. Otherwise the tap opens the profile.
                    if (PhotoAvailable.equalsIgnoreCase("Y") && PhotoImage != null) {
                        Intent enlargePhoto = new Intent(getApplicationContext(), EnlargePhoto.class);
                        enlargePhoto.putExtra("MatriId", MatriClick);
                        enlargePhoto.putExtra("Member_Name", NameClick);
                        enlargePhoto.putExtra("page_type", 1078);
                        enlargePhoto.putExtra("inbox_photoviewer", "inbox_photoviewer");
                        enlargePhoto.putExtra("Horo_Protected", "N");
                        startActivity(enlargePhoto);
                    } else {
                        viewProfileCall(MatriClick, NameClick);
                    }
                }
            });

            if (PHOTOAVAILABLE.equalsIgnoreCase("Y") && PHOTOIMAGE != null) {
                photocount.setVisibility(View.VISIBLE);
                Constants.loadGlideImage(_c, PHOTOIMAGE,  mainPic,-1, -1, 1);
            } else {
                photocount.setVisibility(View.GONE);
                // With no photo, a member of gender "M" gets the add_photo_f placeholder and any
                // other member gets add_photo_m.
                if (AppState.getInstance().getMemberGender().equals("M")) {
                    mainPic.setImageResource(R.drawable.add_photo_f_75x75_avatar);
                } else {
                    mainPic.setImageResource(R.drawable.add_photo_m_75x75_avatar);
                }
            }
            matriId.setText(UiUtils.newBuilderFrom(" (").append(MATRIID).append(")").toString());
            // Names longer than 16 characters are cut to 16 plus "..", so "ABCDEFGHIJKLMNOPQ"
            // shows as "ABCDEFGHIJKLMNOP..". NameClick was captured before this, so the profile
            // and photo screens get the full name.
            if (NAME != null && NAME.length() > 16) {
                NAME = NAME.substring(0, 16) + "..";
            }
            memberName.setText(NAME);
            photocount.setText(PHOTOCOUNT);
            // The NRI tag takes precedence. Otherwise HIGHLIGHTTYPE is matched, ignoring case,
            // against CPM, C, CS, CP and CA for the premium tag, or AM for the assisted tag. With
            // neither, the tag is hidden.
            if (NRITAG != null && NRITAG.equals("1")) {
                premiumTag.setImageResource(R.drawable.vp_tag_premium_nri);
            } else if ((HIGHLIGHTTYPE != null) && (HIGHLIGHTTYPE.equalsIgnoreCase("CPM") || HIGHLIGHTTYPE.equalsIgnoreCase("C") || HIGHLIGHTTYPE.equalsIgnoreCase("CS") || HIGHLIGHTTYPE.equalsIgnoreCase("CP") || HIGHLIGHTTYPE.equalsIgnoreCase("CA"))) {
                premiumTag.setImageResource(R.drawable.vp_tag_premium);
            } else if ((HIGHLIGHTTYPE != null) && HIGHLIGHTTYPE.equalsIgnoreCase("AM")) {
                premiumTag.setImageResource(R.drawable.vp_tag_assisted);
            } else {
                premiumTag.setVisibility(View.GONE);
            }

            container.addView(v);

            return v;
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes ViewPager destroy and rebuild every page on each
            // notifyDataSetChanged. That rebuild is what lets removals shift the cards.
            return POSITION_NONE;
        }

        /**
         * Sends a screen-view event for every type except 1, then opens the profile through
         * Constants.callViewProfile.
         */
        public void viewProfileCall(String MatriClick, String NameClick) {
            if (FROMHIGHLIGHTTYPE != 1) {
                AnalyticsManager.sendScreenViewFA(getApplicationContext(), "Highlighter/ViewProfile");
            }
            ViewProfileIntentData data = ViewProfileIntentData.ViewProfileIntentOf();
            data.MatriId = MatriClick;
            data.Member_Name = NameClick;
            data.inbox_photoviewer = "inbox_photoviewer";
            Constants.callViewProfile(_c, data, false, 2);
        }
    }

    /**
     * Maps a button's action id to its handler. Most ids open ViewCmmnDialogActivity; the others
     * open reply, edit, photo, phone or profile flows through MailboxUtil, or start the accept
     * request. Ids with no case do nothing.
     */
    private void PrimarySecondaryAction(int position, int finalPrimary, CommunicationListResponse.CommunicationRecord mData, ImageView mde) {
        switch (finalPrimary) {
            case 1://Reply
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            case 23://AddHoroscope
                // Add Horoscope opens profile editing for the member on this card.
                MailboxUtil.getInstance().callEditProfile(null,PopupHighlightPager.this,inboxdata.get(position).PROFILE.MATRIID,2);
                break;
            case 40://Accept
                // Accept shows a dialog that cannot be cancelled. It is closed by the 1306 branch
                // of onReceiveResult or by onReceiveError.
                progressPM = new ProgressDialog(this);
                progressPM.setIndeterminate(true);
                progressPM.setCancelable(false);
                progressPM.setMessage(getString(R.string.load_pls_w));
                progressPM.show();
                MailboxUtil.getInstance().firstTimePMAccept(PopupHighlightPager.this, mData.PROFILE.MATRIID, RetroApiCall, mListener);
                break;
            case 4://I am not interested
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            case 41://Declined by you
            case 42://Declined your Horoscope
            case 43://Declined your Profile Information
            case 44://Declined your Education/Career Details
            case 45://Declined your Family Details
            case 46://Declined your Property Details
            case 47://Declined your About Details
            case 48://Declined your Partner Preference
            case 49://Declined your Photo
            case 50://Interest declined by you
            case 51://Denied Info: Horoscope (Without Reason cancel)
            case 52://Denied Info: Profile Information (Without Reason cancel)
            case 53://Denied Info: Education/Career Details(Without Reason cancel)
            case 54://Denied Info: Family Details (Without Reason cancel)
            case 55://Denied Info: Property Details(Without Reason cancel)
            case 56://Denied Info: About Details(Without Reason cancel)
            case 57://Denied Info: Partner Preference(Without Reason cancel)
            case 59://Denied Info: Photo (Without Reason cancel)
            case 86://Assisted Service request declined: Partner Preference
            case 87://Assisted Service request declined: Photo
            case 88://Assisted Service request declined: Family Details
            case 89://Assisted Service request declined: Profile Information
            case 90://Assisted Service request declined: Property Details
            case 91://Assisted Service request declined: Educational/Career Details
            case 92://Assisted Service request declined: Language/Hobbies/ Interests Details
            case 93://Assisted Service request declined: Horoscope Details
            case 77://Request decline: Delete Horoscope (Without reason)
            case 78://Request decline: Family Details for you (Add) (Without reason)
            case 79://Request decline: Family Details for you (Edit) (Without reason)
            case 80://Request decline: Family Details for you (Delete) (Without reason)
            case 81://Request decline: Photo for you (Add) (Without reason)
            case 82://Request decline: Photo for you (Edit) (Without reason)
            case 83://Request decline: Photo for you (Delete) (Without reason)
            case 84://Request decline: Horoscope for you (Add) (Without reason)
            case 85://Request decline: Horoscope for you (Edit) (Without reason)
                // These decline-type ids open the communication dialog with the decline flag set
                // to 1. The other dialog cases pass 0.
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 1, 1);
                break;
            case 32://Declined
            case 33://Declined
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            case 36://Manage
            case 37://Manage
                // For 36, the card's COMTYPE and member id are stored in AppState before the edit
                // request screen opens. Integer.valueOf throws NumberFormatException if COMTYPE is
                // not numeric.
                if (finalPrimary == 36) {
                    AppState.getInstance().UNIFIED_COMTYPE_ADD = inboxdata.get(position).COMTYPE;
                    AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = inboxdata.get(position).PROFILE.MATRIID;
                    MailboxUtil.getInstance().particularfrag(null, PopupHighlightPager.this, Integer.valueOf(inboxdata.get(position).COMTYPE), inboxdata.get(position).PROFILE.MATRIID, false, position);
                } else
                    MailboxUtil.getInstance().ViewProfileCall(this,null,mData.PROFILE.MATRIID,mData.PROFILE.NAME);
                break;
            case 6://Remind
            case 7://Mark as Spam
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            case 2:
            case 10://Reply
                MailboxUtil.getInstance().callReplyActivity(1,PopupHighlightPager.this,null,mData,finalPrimary,mData.PROFILE.MATRIID,mData.PROFILE.NAME,mde);
                break;
            case 11://Decline
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            case 17://Send
                MailboxUtil.getInstance().callExpressSendMail(PopupHighlightPager.this,null,mData.PROFILE.NAME,mData.PROFILE.MATRIID,mde);
                break;
            case 18://Send
                communication.InvokePaidPromoDialog("", mde, "", mData.PROFILE.NAME, mData.PROFILE.MATRIID);
                break;
            case 20://Add Photo
                MailboxUtil.getInstance().AddPhotoDialog(this,mData.PROFILE.MATRIID);
                break;
            case 21://Replied
            case 24://View Horoscope
                MailboxUtil.getInstance().ViewProfileCall(this,null,mData.PROFILE.MATRIID,mData.PROFILE.NAME);
                break;
            case 22://Protected photos
            case 25://Accept Horoscope
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            case 30://Reply
                MailboxUtil.getInstance().callReplyActivity(1,PopupHighlightPager.this,null,mData,finalPrimary,mData.PROFILE.MATRIID,mData.PROFILE.NAME,mde);
                break;
            case 13://View Phone
                // A member of type "F" whose phone status is neither 1 nor 3 goes to the phone
                // display flow. Everyone else goes to the profile.
                if (UiUtils.isMemberTypeIgnoreCase("F") && mData.VIEWPHONECOMSTATUS != 1 && mData.VIEWPHONECOMSTATUS != 3) {
                    MailboxUtil.getInstance().viewCallDisplay(PopupHighlightPager.this,null,mData.PROFILE.NAME,mde,"","",mData.PROFILE.MATRIID,0);
                } else {
                    MailboxUtil.getInstance().ViewProfileCall(PopupHighlightPager.this,null,mData.PROFILE.MATRIID,mData.PROFILE.NAME);
                }
                break;
            case 58:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66://Assisted Service request is Approved: Family Details
            case 67://Assisted Service request is Approved: Photo
            case 68://Assisted Service request is Approved: Partner Preference
            case 69://Assisted Service request is Approved: Horoscope Details
            case 70://Assisted Service request is Approved: Educational/Carrer Details
            case 71://Assisted Service request is Approved: about Details
            case 72://Assisted Service request is Approved: Property Details
            case 73://Assisted Service request is Approved: Profile Information
            case 74://Assisted Service request is Approved: Family Details
            case 75://Assisted Service request is Approved: Photo
            case 76://Assisted Service request is Approved: Horoscope Details
                viewCommunicationDialogActivity(position, mData, finalPrimary, mde, 0, 1);
                break;
            // Ids such as 5, 29, 31, 34, 35 and 100 get an icon from setPrimarySecondaryView but
            // trigger nothing here.
            default:
                break;
        }
        // For these seven ids the card is removed right away, whether or not the started flow
        // succeeds. Example: acting on position 1 of 3 leaves 2 cards. Acting on the only card
        // calls finish, and the adapter is still notified afterwards.
        if (finalPrimary == 40 || finalPrimary == 23 || finalPrimary == 20 || finalPrimary == 17 || finalPrimary == 2 || finalPrimary == 10 || finalPrimary == 30) {
            inboxdata.remove(position);
            if (inboxdata.size() == 0) finish();
            viewPagerCustomAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Starts the communication dialog with the action id as the request code and the card image
     * compressed into the extras. With no network nothing happens. Any value in the varargs adds
     * the popup position extra, and every caller here passes one.
     */
    private void viewCommunicationDialogActivity(int position, CommunicationListResponse.CommunicationRecord mData, int finalPrimary, ImageView holder, int decline, int... PopupIntent) {
        if (Config.getInstance().isNetworkAvailable()) {
            Intent intenc = new Intent(BmAppstate.getInstance().getContext(), ViewCmmnDialogActivity.class);
            intenc.putExtra("CommunicationId", finalPrimary);
            intenc.putExtra("MatriId", mData.PROFILE.MATRIID);
            intenc.putExtra("Member_Name", mData.PROFILE.NAME);
            intenc.putExtra("ComInfoId", mData.COMINFOID);
            intenc.putExtras(Config.getInstance().CompressImage(holder));
            intenc.putExtra("forDecline", decline);
            if (PopupIntent.length > 0)
                intenc.putExtra("POPUPHIGHLIGHTPOSITION", position);
            startActivityForResult(intenc, finalPrimary);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the interest screen's 999 result is handled here. The entry saved in tmp_position
        // is removed whatever the resultCode, including when the user backs out.
        if (requestCode == 999) {
            eisuggestiondata.remove(tmp_position);
            viewPagerCustomAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Makes the button visible, then picks its left icon from the action id. PriSec 1 gives the
     * primary icon, which becomes a tick when the label is "YES"; PriSec 2 gives the secondary,
     * orange variant. Example: id 13 with PriSec 2 shows phone_orange. Unknown ids hide the
     * button.
     */
    private void setPrimarySecondaryView(int ActionId, String ActionLabel, TextView holder, int PriSec) {
        holder.setVisibility(View.VISIBLE);
        switch (ActionId) {
            case 2:
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.reply_inbox), null, null, null);} } else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.reply_orange), null, null, null);}
                break;
            case 1:
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.reminder_inbox), null, null, null);
                break;
            case 13://View Phone
                if (PriSec == 1) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.phone_inbox), null, null, null); } else if (PriSec == 2) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.phone_orange), null, null, null); }
                break;
            case 18:
                if (PriSec == 1) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_paid_inbox), null, null, null); } else if (PriSec == 2) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_paid_orange), null, null, null); }
                break;
            case 4://I am not interested
            case 11://Decline
            case 45://Decline
            case 46://Decline
            case 47://Decline
            case 49://Decline
            case 50://Decline
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 6://Remind
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.reminder_inbox), null, null, null);
                break;
            case 7://Mark as Spam
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 5://Accept
            case 35:
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.matches_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.matches_orange), null, null, null); }
                break;
            case 17:
                if (PriSec == 1) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_interest_inbox), null, null, null); } else if (PriSec == 2) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_interest_orange), null, null, null); }
                break;
            case 30:
                if (PriSec == 1) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null); } else if (PriSec == 2) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_orange), null, null, null); }
                break;
            case 22://Protected photos
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.photo_password_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.photo_password), null, null, null); }
                break;
            case 23://AddHoroscope
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.add_horoscope_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.accept_horoscope_orange), null, null, null); }
                break;
            case 20://Add Photo
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.add_photo_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.add_photo_orange), null, null, null); }
                break;
            case 25://Accept Horoscope
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.approve_horoscope_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.approve_horoscope_green), null, null, null); }
                break;
            case 24://View Horoscope
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.horoscope_vp_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.horoscope_vp), null, null, null); }
                break;
            case 29://View Reference
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.view_reference_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.view_reference_orange), null, null, null); }
                break;
            case 32:
            case 33:
            case 41:
            case 42:
            case 43:
            case 44:
            case 48:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                // All of these decline and denial ids share the cross icon in both positions.
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 40:
            case 58:
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 36:
            case 37:
                if (PriSec == 1) { if (ActionLabel.equalsIgnoreCase("YES")) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else {holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_editrequst_inbox), null, null, null);}} else { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_editrequst), null, null, null); } //white icon need for pri,orange for sec
                break;
            case 100://Could add photos
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.icn_unlock), null, null, null);
                break;
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66://Assisted Service request is Approved: Family Details
            case 67://Assisted Service request is Approved: Photo
            case 68://Assisted Service request is Approved: Partner Preference
            case 69://Assisted Service request is Approved: Horoscope Details
            case 70://Assisted Service request is Approved: Educational/Carrer Details
            case 71://Assisted Service request is Approved: about Details
            case 72://Assisted Service request is Approved: Property Details
            case 73://Assisted Service request is Approved: Profile Information
            case 74://Assisted Service request is Approved: Family Details
            case 75://Assisted Service request is Approved: Photo
            case 76://Assisted Service request is Approved: Horoscope Details
                // For the approval ids, the primary position shows a tick and the secondary shows
                // accepted_orange.
                if (PriSec == 1) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null); } else if (PriSec == 2) { holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.accepted_orange), null, null, null); }
                break;
            case 34:
            case 31:
                holder.setCompoundDrawablesWithIntrinsicBounds(getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null);
                break;
            default:
                holder.setVisibility(View.GONE);
                break;

        }
    }





    /**
     * Called after a successful accept reply, with finalPrimary set to the reply's action type.
     * For types 2 and 30 it sets GA variables that differ for member type "F". It then opens
     * reply_activity, passing the fields stored from that reply, with finalPrimary as the request
     * code. Nothing happens when offline.
     */
    private void callReplyActivityFirstTime(int POS, CommunicationListResponse.CommunicationRecord dt, int finalPrimary) {
        Config mConfig = Config.getInstance();
        if (mConfig.isNetworkAvailable()) {
            if (finalPrimary == 2) {
                if (UiUtils.isMemberType("F")) {
                    GAVariables.EVENT_CATEGORY = "EI";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "Replied";
                } else {
                    GAVariables.EVENT_CATEGORY = "PM Replied";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "Replied";
                }
            } else if (finalPrimary == 30) {
                if (UiUtils.isMemberType("F")) {
                    GAVariables.EVENT_CATEGORY = "EI";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "New";
                } else {
                    GAVariables.EVENT_CATEGORY = "PM";
                    GAVariables.EVENT_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED;
                    GAVariables.EVENT_LABEL = "Send";
                }
            }
            Intent intent = new Intent(PopupHighlightPager.this, reply_activity.class);
            intent.putExtra("firstPMAccept", "firstPMAccept");
            // Appending or concatenating a null String yields the text "null", so any of these
            // fields that the reply never filled is sent as "null".
            intent.putExtra("mTag", UiUtils.newBuilderFrom("").append(mTag).toString());
            intent.putExtra("mHead", (mHead + ""));
            intent.putExtra("mDate", (mDate + ""));
            intent.putExtra("mPrimaryLabel", (mPrimaryLabel + ""));
            intent.putExtra("mSecLabel", (mSecLabel + ""));
            intent.putExtra("mActType", mActType);
            intent.putExtra("mIdPrimary", mIdPrimary);
            intent.putExtra("mIdSec", mIdSec);
            intent.putExtra("mPendingCnt", mPendingCnt);
            intent.putExtra("MatriId", dt.PROFILE.MATRIID);
            intent.putExtra("Member_Name", dt.PROFILE.NAME);
            intent.putExtra("CommunicationId", finalPrimary);
            if (dt.COMACTIONCONTENT != null) {
                intent.putExtra("CommunicationMsg", dt.COMACTIONCONTENT);
            }
            intent.putExtra("LastCommunicationDate", mConfig.InbroundOfDate(dt.COMDATE));
            int SeActId = 0;
            if (dt.COMMUNICATIONACTION.SECONDARYACTION != null) {
                // The secondary action id is sent only when it is positive. A missing list or an
                // id of 0 or below sends 0.
                SeActId = dt.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID > 0 ? dt.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID : 0;
            }
            intent.putExtra("UNIFIED_REPLY_ACTIVITY_ACTION", SeActId);
            startActivityForResult(intent, finalPrimary);
        }
    }
    /**
     * Public way to drop a card by position. It also lowers the count in the page title, so the
     * next rebuild shows one member fewer, and it finishes the activity once no inbox records
     * remain.
     */
    public void removePage(int position) {
        TOTALRECPRINT--;
        inboxdata.remove(position);
        if (inboxdata.size() == 0) finish();
        viewPagerCustomAdapter.notifyDataSetChanged();
        if(inboxdata.size() == 0) finish();
    }

    /**
     * Opens EIActivity for member type "F" and PMActivity otherwise, for the tapped suggestion. It
     * saves the position in tmp_position and sets EIParams.matriId before starting, so the 999
     * result can find the entry.
     */
    private void sendEInMail(int position, ImageView img) {
        Intent intent;
        if (UiUtils.isMemberType("F")) {
            intent = new Intent(getApplicationContext(), EIActivity.class);
        } else {
            intent = new Intent(getApplicationContext(), PMActivity.class);
        }
        tmp_position = position;
        EIParams.matriId = eisuggestiondata.get(position).MATRIID;
        intent.putExtra("MatriId", eisuggestiondata.get(position).MATRIID);
        intent.putExtra("Member_Name", eisuggestiondata.get(position).NAME);

        intent.putExtra("position", position);
        intent.putExtras(Config.getInstance().CompressImage(img));
        startActivityForResult(intent, 999);
    }

    /**
     * Requests the suggestion list once, under request code 1287. The first argument is built by
     * UiUtils.appendMatriIdAndString with "~" followed by the app version code. The URL map comes
     * from ApiUrlBuilder with this member's upper-cased id and "LIST".
     */
    private void getEISuggestionRequest() {
        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<SuggestedMatchesResponse> requsetExpressInterest = RetroApiCall.suggestedmatches(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1287, new String[]{AppState.getInstance().getMemberMatriID().toUpperCase(), "LIST"})));
        ApiClient.getInstance().enqueueRequest(requsetExpressInterest, mListener, 1287);
    }

    /**
     * Requests one inbox page under code 1321. The parameters are the current offset, the filter,
     * the highlight type and "0".
     */
    private void makeApiCall() {
        if(EI_pending_filterType)
            filter_type = "3";
        else
            filter_type = "3~13";

        StringBuilder builder = new StringBuilder();
        UiUtils.appendMatriIdAndString(builder, "~");
        Call<CommunicationListResponse> requsetInboxlst = RetroApiCall.profilehighlight(builder.append(Constants.APPVERSIONCODE).toString(),Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(1321, new String[]{String.valueOf(StartLimit), filter_type, String.valueOf(FROMHIGHLIGHTTYPE),"0"})));
        ApiClient.getInstance().enqueueRequest(requsetInboxlst, mListener, 1321);
        // The offset advances as soon as the request is queued, before any reply. The first call
        // sends 0 and leaves 20, so the next page asks for the following block.
        StartLimit = StartLimit + 20;
    }
}
