/*
 * Shows the day's recommendations one card at a time and a countdown to midnight. onCreate binds
 * the countdown views, gets DailySwipeViewModel, observes its list, interest result and error
 * LiveData, and wires the three answer buttons. It then starts the clock and asks for the list.
 * mProfiles and mIndex are shared: the list observer resets them, each answer calls the view model
 * for the current profile and then next, and show draws whatever mIndex points at.
 */
package com.seldenor.view.dailyswipe;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.viewmodel.dailyswipe.DailySwipeViewModel;

import java.util.ArrayList;
import java.util.Calendar;

import app.model.ProfileSummaryItem;

/**
 * The day's recommended profiles (Daily 6), one at a time: each is answered with an interest, a
 * shortlist or "not now" (recorded as viewed) through DailySwipeViewModel, and the next one shows;
 * a countdown tells when the next day's recommendations come.
 */
public class DailySwipe extends AppCompatActivity {

    /** The countdown's hour, minute and second views, which CountdownTextRunnable fills. */
    public Views mBinding;

    public static class Views {
        /**
         * The three views are public fields, so CountdownTextRunnable can reach them through the
         * activity.
         */
        public TextView tvHr, tvMinute, tvSec;
    }

    private DailySwipeViewModel mViewModel;
    private final ArrayList<ProfileSummaryItem> mProfiles = new ArrayList<>();
    private int mIndex;
    private final Handler mClock = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            // Seconds left until local midnight. Example: at 22:30:15, 81,015 seconds have passed,
            // which leaves 5,385. That becomes "01:", "29:" and "45" (5385/3600=1,
            // 5385%3600/60=29, 5385%60=45).
            int left = 86400 - (now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND));
            // The runnable is run directly on the main thread rather than posted.
            new CountdownTextRunnable(DailySwipe.this, String.format("%02d:", left / 3600),
                    String.format("%02d:", left % 3600 / 60), String.format("%02d", left % 60)).run();
            // Posts itself again every second until onDestroy removes it.
            mClock.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.daily_swipe);
        mBinding = new Views();
        mBinding.tvHr = findViewById(R.id.tvHr);
        mBinding.tvMinute = findViewById(R.id.tvMinute);
        mBinding.tvSec = findViewById(R.id.tvSec);
        mViewModel = new ViewModelProvider(this).get(DailySwipeViewModel.class);
        // Every new list replaces the old one and starts again from its first profile.
        mViewModel.getSwipeDataList().observe(this, list -> {
            mProfiles.clear();
            // A null list, or a missing YETTOBEVIEWED or id list, leaves mProfiles empty, so show
            // displays the all-seen note.
            if (list != null && list.YETTOBEVIEWED != null && list.YETTOBEVIEWED.YETTOBEVIEWED_IDS != null) {
                mProfiles.addAll(list.YETTOBEVIEWED.YETTOBEVIEWED_IDS);
            }
            mIndex = 0;
            show();
        });
        mViewModel.getMInterestSuccessRes().observe(this, result -> {
            if (result != null && result.MESSAGE != null) Config.getInstance().showToast(this, Constants.fromAppHtml(result.MESSAGE).toString());
        });
        mViewModel.getError().observe(this, code -> Config.getInstance().showToast(this, getString(R.string.matches_tap_to_retry)));
        findViewById(R.id.dailyInterest).setOnClickListener(v -> {
            ProfileSummaryItem p = mProfiles.get(mIndex);
            // The 1-based position of the profile in the day's list goes with the interest.
            mViewModel.interestApiCall(p.ID, p.NAME, mIndex + 1);
            next();
        });
        findViewById(R.id.dailyShortlist).setOnClickListener(v -> {
            mViewModel.profileShortList(mProfiles.get(mIndex).ID);
            next();
        });
        findViewById(R.id.dailyNo).setOnClickListener(v -> {
            mViewModel.viewProfileInsert(mProfiles.get(mIndex).ID);
            next();
        });
        // Run once at once so the countdown is filled before the first second passes.
        mTick.run();
        // Runs after the observers are set up, so they receive the reply when it comes.
        mViewModel.makeApiCall();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick, so the handler stops rescheduling it after the screen is
        // destroyed.
        mClock.removeCallbacks(mTick);
        super.onDestroy();
    }

    private void next() {
        mIndex++;
        show();
    }

    /** The current recommendation, or the all-seen note when the day's are answered. */
    private void show() {
        // more is false both for an empty list and once mIndex has passed the last profile.
        boolean more = mIndex < mProfiles.size();
        findViewById(R.id.dailyCard).setVisibility(more ? View.VISIBLE : View.GONE);
        findViewById(R.id.dailyActions).setVisibility(more ? View.VISIBLE : View.GONE);
        findViewById(R.id.dailyEmpty).setVisibility(more ? View.GONE : View.VISIBLE);
        if (!more) return;
        // Example: mIndex 2 of six profiles shows the third profile with the count 3 and 6.
        ProfileSummaryItem p = mProfiles.get(mIndex);
        ((TextView) findViewById(R.id.dailyName)).setText(p.NAME);
        ((TextView) findViewById(R.id.dailyDetails)).setText(getString(R.string.daily_details, p.AGE, p.HEIGHT, p.CASTE, p.OCCUPATION, p.CITY));
        ((TextView) findViewById(R.id.dailyCount)).setText(getString(R.string.daily_count, mIndex + 1, mProfiles.size()));
    }
}
