package com.seldenor.search;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.network.ResultCallback;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;

import java.util.LinkedHashMap;

import retrofit2.Response;

public class RefineNewActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RefineAnnualFragment.MultiSearchSpinnerInterface, ResultCallback, SearchSelectList.SearchListInterface {

    private int mApiRequestType;

    public static SortRefineDataStore sortRefineDataStore;
    private int sortrefinefor;
    public static boolean refine_applied;
    private LinkedHashMap<Integer, String> height_list_map;
    private DrawerLayout refinefilter_drawer_layout;
    private ScrollView scrollView;
    private RelativeLayout actionlayout;
    private LinearLayout comm_progressBar;
    private boolean initialize_to_PP;
    private FrameLayout right_menu_frame_multisel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refine_new);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        /*slide the screen in from below*/
        overridePendingTransition(R.anim.slide_up, 0);

        if (getIntent() != null) {
            mApiRequestType = getIntent().getIntExtra("ApiRequestType", 0);
        }

        /*CHECK ACTIVITY REFINE FROM*/
        if (getIntent().getBooleanExtra("SearchResultActivity", false)) {
            sortrefinefor = 3;
        } else {
            int tab_selected = HomeScreen.tab_selected;
            if (tab_selected == 0 || tab_selected == 1) {
                sortrefinefor = tab_selected;
            } else if (tab_selected == 7) {
                sortrefinefor = 2;
            } else if (tab_selected == 2) {
                sortrefinefor = 4;
            }
        }

        /*set when opened from a city notification*/
        initialize_to_PP = getIntent().getBooleanExtra("FromCityNotification", false);

        try {
            // The stored sort/refine state is dropped and the partner preferences reloaded when
            // app state needs a refresh, physical status is unset, or search results are opened
            // with no refine applied.
            if (Search_Fragment.checkAppstatevalue() || AppState.getInstance().Member_PP_PhysicalStatus == null || (sortrefinefor == 3 && !refine_applied)) {
                sortRefineDataStore = null;
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }
            // For the home tabs, any unapplied edits are discarded by reloading the saved partner
            // preferences each time the screen opens.
            if (sortrefinefor != 3 && !refine_applied) {
                AppState.getInstance().reinitializePPFromSharedPref(sortrefinefor);
            }
            height_list_map = Constants.getEditProfileHeightArr();
        } catch (Exception e) {
            e.printStackTrace();
        }

        comm_progressBar = (LinearLayout) findViewById(R.id.refine_progressBar);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        actionlayout = (RelativeLayout) findViewById(R.id.actionlayout);

        // The form stays hidden behind the progress bar until the delayed setup runs.
        scrollView.setVisibility(View.GONE);
        actionlayout.setVisibility(View.GONE);
        comm_progressBar.setVisibility(View.VISIBLE);

        // Setup waits 300 ms, letting the slide-up animation start before the heavy view work.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initialiazationofVariable();
            }
        }, 300);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the first key event counts, so holding back does not close several layers at once.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            /*check drawer layout open or close*/
            if (refinefilter_drawer_layout != null && right_menu_frame_multisel != null && refinefilter_drawer_layout.isDrawerOpen(right_menu_frame_multisel)) {
                refinefilter_drawer_layout.closeDrawer(right_menu_frame_multisel, true);
                return false;
            } else {
                if (!refine_applied) {
                    // An unapplied refine clears this source's change entry before leaving. This
                    // assumes sortRefineDataStore is set by this point.
                    sortRefineDataStore.REFINECHANGES[sortrefinefor] = " ";
                }
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReceiveResult(int requestType, Response response, String resultString) {

    }

    @Override
    public void onReceiveError(int requestType, String error) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
