/*
 * Shows the profiles held in AppState's Basiclist as swipeable pages in a ViewPager, starting at
 * the position passed in the launch intent. If that list is null, the activity sends the user to
 * HomeScreen and closes instead. Each page the user selects after the first sends a viewed-profile
 * request to one of two Retrofit backends, chosen by a stored preference. Another preference makes
 * it build a fresh fragment for that page and set it on the public next_fragment and temp_tab_flag
 * fields before notifying the adapter. The adapter calls back into removeExtraProfilesfromList,
 * which prunes the list, resets cached search state and can relaunch the view for a different page
 * type.
 */
package com.seldenor.newviewprofile;

import RetrofitBase.BmApiInterface;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import model.BasicProfile;
import app.model.GenericResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;
import com.seldenor.view.viewProfile.ViewProfilePagerAdapter;

import java.util.Iterator;

import retrofit2.Call;
import retrofit2.Response;

public class ViewProfileDialogActivity extends BaseActivityNew implements ViewProfilePagerAdapter.CommunicateAdapter, ResultCallback, ViewProfileNewFragment.OnFragmentInteractionListener {

    /**
     * Starts at 1 for the initially shown page and is incremented once for each later page
     * selection.
     */
    private int onpageloadcount = 1;

    public ViewPager vpViewPager;

    public FragmentCommunicator fragmentCommunicator;

    /**
     * Written together with next_fragment just before the adapter is told its data changed.
     */
    public boolean temp_tab_flag = false;

    private ViewProfileIntentData vpParcelDet;

    public ViewProfilePagerAdapter mPagerAdapter;

    /**
     * The activity itself, used as the callback for the viewed-profile requests sent under request
     * code 112.
     */
    private ResultCallback mListener = this;

    /**
     * One interface per backend; the NodeCallFromApi preference in onPageSelected decides which of
     * the two sends the viewed-profile call.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    private BmApiInterface RetroApiCallNode = ApiClient.getInstance().getNgRetrofit().create(BmApiInterface.class);

    public Fragment next_fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile_dialog);

        // The launch intent must carry a "vpdetails" bundle; if it is missing, bundle is null and
        // the getParcelable call throws.
        Bundle bundle = getIntent().getBundleExtra("vpdetails");
        vpParcelDet = bundle.getParcelable("parcelVpData");

        final ImageView closeButton = (ImageView) findViewById(com.seldenor.R.id.close_activity);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // With no profile list there is nothing to page through, so the task is cleared,
        // HomeScreen is opened and the pager is never set up.
        if (AppState.getInstance().Basiclist == null) {

            Intent homepage = new Intent(getApplicationContext(),
                    HomeScreen.class);
            homepage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homepage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(homepage);
            finish();
        } else {
            vpViewPager = findViewById(R.id.viewprofile_viewpager);
            closeButton.setVisibility(View.VISIBLE);

            vpViewPager.setClipToPadding(false);
            // These values are raw pixels, not dp. With clipToPadding off, the 40 px side padding
            // lets the neighbouring pages show at the edges, and the 20 px margin keeps them
            // apart.
            vpViewPager.setPadding(40, 30, 40, 30);
            vpViewPager.setPageMargin(20);

            // page_type from the intent is handed to the adapter, and this activity serves as both
            // its context and its CommunicateAdapter callback.
            mPagerAdapter = new ViewProfilePagerAdapter(this, getSupportFragmentManager(), vpParcelDet.page_type,this);
            vpViewPager.setAdapter(mPagerAdapter);
            // The listener is only added afterwards, so the initial page does not fire
            // onPageSelected and sends no viewed-profile request.
            vpViewPager.setCurrentItem(vpParcelDet.position, true);
            vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    onpageloadcount++;
                    Call<GenericResponse> call;
                    // A stored value of 1 routes the call to the Node interface; any other value,
                    // including the default 0, uses the app interface. Both branches pass the same
                    // arguments.
                    if ((int) new PreferenceHelper().getValueOrDefault("NodeCallFromApi", 0) == 1) {
                        StringBuilder builder = new StringBuilder();
                        // The first argument is whatever appendMatriIdAndString writes, then "~",
                        // then APPVERSIONCODE.
                        UiUtils.appendMatriIdAndString(builder, "~");
                        call = RetroApiCallNode.appviewedprofileinsertNode(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112,new String[]{AppState.getInstance().Basiclist.get(position).MATRIID})));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        UiUtils.appendMatriIdAndString(builder, "~");
                        call = RetroApiCall.appviewedprofileinsert(builder.append(Constants.APPVERSIONCODE).toString(), Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl(112,new String[]{AppState.getInstance().Basiclist.get(position).MATRIID})));
                    }
                    // The call is queued with callback code 112 and also recorded in
                    // ApiClient.activeCalls.
                    ApiClient.getInstance().enqueueRequest(call, mListener, 112);
                    ApiClient.activeCalls.add(call);
                    // This flag is read from the separate "RememberPassword" preference store, not
                    // the default one used above.
                    if ((int) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("viewProfileSinglePageLoad", 0) == 1) {
                        ViewProfileDialogActivity.this.next_fragment = createFragment(position);
                        ViewProfileDialogActivity.this.temp_tab_flag = true;
                        mPagerAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            // Flipped here and flipped again in removeExtraProfilesfromList before that path
            // finishes, so the two toggles cancel out.
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
        }
    }

    /**
     * Copies the id, thumbnail, name and blocked status of the Basiclist entry at position into
     * the fragment arguments. page_type is fixed at 1016 whatever the intent carried.
     */
    private ViewProfileNewFragment createFragment(int position) {
        Bundle fragbundle = new Bundle();
        fragbundle.putString("MatriId", AppState.getInstance().Basiclist.get(position).MATRIID);
        fragbundle.putString("Member_Photo", AppState.getInstance().Basiclist.get(position).THUMBNAME);
        fragbundle.putString("Member_Name", AppState.getInstance().Basiclist.get(position).NAME);
        fragbundle.putString("Status", AppState.getInstance().Basiclist.get(position).BLOCKED);
        fragbundle.putInt("position", position);
        fragbundle.putInt("page_type", 1016);
        fragbundle.putString("viewprofile_prev_next", "viewprofile_prev_next");
        fragbundle.putString("PREV_NEXT","PREV_NEXT");
        return ViewProfileDialogActivity.newInstance(fragbundle);
    }

    /**
     * There is no bounds check here; ViewPager clamps an out-of-range item, so calling this on the
     * last page leaves it where it is.
     */
    public void next() {
        vpViewPager.setCurrentItem(vpViewPager.getCurrentItem()+1);
    }

    /**
     * On page 0 the target is -1, which ViewPager clamps back to 0.
     */
    public void previous() {
        vpViewPager.setCurrentItem( vpViewPager.getCurrentItem()-1);
    }


    /**
     * Attaches the bundle as the fragment's arguments.
     */
    public static ViewProfileNewFragment newInstance(Bundle bundle){
        ViewProfileNewFragment fragment = new ViewProfileNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removing through the iterator avoids a ConcurrentModificationException while dropping every
     * entry whose BasicDetails is null. Afterwards the three cached result lists are cleared and
     * their saved positions reset to -1.
     */
    private void removeNonBasiclistElement(){
        Iterator<BasicProfile> iterator = AppState.getInstance().Basiclist.iterator();
        while (iterator.hasNext()) {
            BasicProfile basicProfile = iterator.next();
            if (basicProfile.BasicDetails == null) {
                iterator.remove();
            }
        }

        if (AppState.getInstance().current_vsp_or_msv != null){
            AppState.getInstance().current_vsp_or_msv.clear();
        }

        if(AppState.getInstance().loadedVSPProfile != null){
            AppState.getInstance().loadedVSPProfile.clear();
        }

        AppState.getInstance().save_searchpostion = -1;

        if(AppState.getInstance().loadedDiscoverProfile != null){
            AppState.getInstance().loadedDiscoverProfile.clear();
        }

        AppState.getInstance().save_searchpos_fordiscovervp = -1;

        if(AppState.getInstance().loadedMemberAlsoViewed != null){
            AppState.getInstance().loadedMemberAlsoViewed.clear();
        }

        AppState.getInstance().save_searchpos_foralsoviewed = -1;

    }
    @Override
    public void onReceiveResult(int requestCode, Response response, String result) {

    }

    @Override
    public void onReceiveError(int requestCode, String result) {

    }



    @Override
    public void removeExtraProfilesfromList() {
        int tempposition = vpViewPager.getCurrentItem();
        int TempListSize = AppState.getInstance().Basiclist.size();
        removeNonBasiclistElement();

        // For example, with 10 entries and page 4 showing: if pruning leaves 8, the position
        // resets to 0; if all 10 remain, it stays at 4.
        if(TempListSize > AppState.getInstance().Basiclist.size()){
            vpParcelDet.position = 0;
        }else{
            vpParcelDet.position = tempposition;
        }
        // A pending discover request clears both pending flags, opens the profile view again at
        // position 0 with page_type 1270 and closes this activity.
        if (AppState.getInstance().pending_to_discover_page == 1){
            AppState.getInstance().pending_to_discover_page = 0;
            AppState.getInstance().pending_flag = 0;

            ViewProfileIntentData vpIntent = ViewProfileIntentData.ViewProfileIntentOf();
            vpIntent.position = 0;
            vpIntent.page_type = 1270;

            Constants.callViewProfile(this,vpIntent,false,1);
            AppState.getInstance().VIEW_PROFILE_FLAG = !AppState.getInstance().VIEW_PROFILE_FLAG;
            finish();
        }
    }

    @Override
    public int pagerposition() {
        // Returns 0 whatever page is currently showing.
        return 0;
    }
}
