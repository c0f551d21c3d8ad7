/*
 * Runs a six-page image tour in a ViewPager that is filled from the shared photos list. Each page
 * shows two strings and an image. The image is fetched from Firebase Storage through a download
 * URL, and if that fails it is loaded from a fixed web address. The photos list is filled in
 * onCreate, read by the adapter and the page listener, and cleared in onDestroy. Back, the skip
 * and close controls, and low memory all leave through startHomeScreen.
 */
package com.seldenor.quicktour;

import com.viewpagerindicator.CirclePageIndicator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.prefs.PreferenceHelper;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.ArrayList;

public class DemoView extends BaseActivityNew {
    public static final String TAG = LogBuilder.makeLogTag("DemoView");
    private ViewPager viewPager;
    /**
     * Incremented once for each page the adapter inflates.
     */
    private int count = 0;
    /**
     * Page order follows list order, and the adapter's page count is this list's size.
     */
    private ArrayList<Imagetext> photos;
    private ImagePagerAdapter adapter;
    /**
     * Taken from the "fromsplash" intent extra; it decides whether leaving opens HomeScreen or
     * only finishes.
     */
    private boolean fromSplash = false;
    private Button quicktour_skip_button;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    /**
     * Root reference set in onCreate; the adapter resolves each page's image file as a child of
     * it.
     */
    private StorageReference storageRoot;
    /**
     * Offsets the current page index by i, so page 2 with i = 1 gives 3; the result is not bounded
     * by the page count.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * When started from the splash screen, this stores "matprof" as true and opens HomeScreen;
     * otherwise it only finishes. In both cases it then applies the enter animation with no exit
     * animation.
     */
    private void startHomeScreen()
    {
        if(fromSplash) {
         new PreferenceHelper().putValue("matprof",true);
        Intent home_screen = new Intent(DemoView.this, com.seldenor.home.HomeScreen.class);
        finish();
        startActivity(home_screen);
        }
        else
            finish();
        overridePendingTransition(R.anim.anim_window_in,  0);
    }

    @Override
    public void finish()
    {
        // Only a hint to the VM to collect garbage before the activity closes.
        System.gc();
        super.finish();
    }

    @Override
    public void onBackPressed()
    {
        // The superclass back handling runs first, then the same exit path as the skip controls.
        super.onBackPressed();
        startHomeScreen();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demoview);
        Constants.transparentStatusbar(this);

        // Both custom dimensions are set in onCreate, so they are already in place when onResume
        // sends the screen view.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4, getString(R.string.app_name));
        // Defaults to false when the extra is absent, which makes startHomeScreen only finish.
        fromSplash = getIntent().getBooleanExtra("fromsplash",false);
        TextView skip = (TextView) findViewById(R.id.skip);
        TextView previous = (TextView) findViewById(R.id.previous);
        TextView next = (TextView) findViewById(R.id.next);
        ImageButton close_btn = (ImageButton) findViewById(R.id.quicktour_back);
        quicktour_skip_button = (Button) findViewById(R.id.quicktour_skip_button);
        // One listener instance serves all five views and dispatches on the view id.
        closebtn cls_btn = new closebtn();
        previous.setOnClickListener(cls_btn);
        next.setOnClickListener(cls_btn);
        skip.setOnClickListener(cls_btn);
        close_btn.setOnClickListener(cls_btn);
        quicktour_skip_button.setOnClickListener(cls_btn);
        photos = new ArrayList<>();

        storageRoot = FirebaseStorage.getInstance().getReference();
        // The numbers 1 to 6 are page numbers used in image file names, not pager indexes. The
        // empty third argument fills the first text view, and the demo string goes to the second.
        photos.add(new Imagetext(1, storageRoot, "", getResources().getString(R.string.demo6)));
        photos.add(new Imagetext(2, storageRoot, "", getResources().getString(R.string.demo7)));
        photos.add(new Imagetext(3, storageRoot, "", getResources().getString(R.string.demo8)));
        photos.add(new Imagetext(4, storageRoot, "", getResources().getString(R.string.demo9)));
        photos.add(new Imagetext(5, storageRoot, "", getResources().getString(R.string.demo10)));
        photos.add(new Imagetext(6, storageRoot, "", getResources().getString(R.string.demo11)));

        viewPager = (ViewPager) findViewById(R.id.view_pager1);
        adapter = new ImagePagerAdapter();
        // The adapter is attached before the indicator is bound, so the indicator finds a
        // populated pager.
        viewPager.setAdapter(adapter);


        //Bind the page indicator to the view pager
        CirclePageIndicator titleIndicator = (CirclePageIndicator) findViewById(R.id.indicator1);
        titleIndicator.setViewPager(viewPager);

        // Page events reach this listener through the indicator, which passes on the pager's
        // callbacks.
        titleIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int arg0)
            {
            }

            @Override
            public void onPageScrolled(int pages, float offset, int position)
            {
                // The first argument is the index of the leftmost visible page. While swiping from
                // page 4 to page 5 it stays 4, so the label switches to the done text only once
                // the last page (index 5 of six) is the leftmost one.
                if (pages == 0) {
                    quicktour_skip_button.setText(R.string.Skip_txt);
                } else if (pages == photos.size() - 1) {
                    quicktour_skip_button.setText(R.string.done_caps);
                } else {
                    quicktour_skip_button.setText(R.string.Skip_txt);
                }
            }

            @Override
            public void onPageSelected(int arg0)
            {
            }
        });
    }
    @Override
    public void onDestroy()
    {
        // After the clear, a late failure callback sees an empty list and does nothing.
        adapter = null;
        photos.clear();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Leaves the tour the same way the skip controls do.
        startHomeScreen();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, including returns from other screens.
        AnalyticsManager.sendScreenViewFA(this,"QuickTour");

    }



    /**
     * Immutable data for one page. Position is the 1-based number used in file names, and text and
     * text2 fill the two text views.
     */
    public class Imagetext {
        public final StorageReference photo;
        public final int position;
        public final String text;
        public final String text2;
        public Imagetext(final int number, final StorageReference photos, final String text_msg, final String text_msg2) {
            position = number;
            photo = photos;
            text = text_msg;
            text2 = text_msg2;
        }
    }

    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast relies on the root of demoview_frame being a RelativeLayout, which is the
            // view returned by instantiateItem.
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            count++;
            LayoutInflater inflater = (LayoutInflater) container.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated without attaching, because the view is added to the container explicitly
            // below.
            View itemView = inflater.inflate(R.layout.demoview_frame, container, false);


            final ImageView imageView = (ImageView) itemView.findViewById(R.id.quicktour_img);

            final TextView tv = (TextView) itemView
                    .findViewById(R.id.quicktour_txt);
            final TextView tv1 = (TextView) itemView
                    .findViewById(R.id.quicktour_second_txt);
            final ProgressBar progress  = (ProgressBar)itemView.findViewById(R.id.ProgressBar_quick_tour);
            // The spinner stays visible until one of the download callbacks hides it.
            progress.setVisibility(View.VISIBLE);

            if (photos.size() > 0) {
                tv.setText(photos.get(position).text);
                tv1.setText(photos.get(position).text2);
                try {
                    // Pager index 0 maps to Imagetext number 1, which gives
                    // "QuickTour/quick_tour_v69_1.webp".
                    String child = "QuickTour/quick_tour_v69_" + photos.get(position).position + ".webp";
                    StorageReference imgpath = storageRoot.child(child);
                    // The URL lookup is asynchronous, so the callbacks run later and update the
                    // views captured as finals.
                    imgpath.getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {

                            // The application context ties the Glide request to the application's
                            // lifecycle rather than to this activity's.
                            Glide.with(getApplicationContext()).
                                    load(uri).
                                    into(imageView);
                            progress.setVisibility(View.GONE);
                        }

                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception exception) {
                            // Falls back to a web address built from the same page number and file
                            // name pattern.
                            if (photos != null && photos.size() > 0) {
                                //imagesetting to image view
                                String url = "https://imgs.example/appimgs/quick_tour_v69_" + photos.get(position).position + ".webp";
                                Constants.loadGlideImage(getApplicationContext(), url, imageView, -1, -1, 1);
                                progress.setVisibility(View.GONE);
                                exception.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {
                }
            }
            // The view is added at index 0, and the same view object is returned as the page key.
            container.addView(itemView,0);

            return itemView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // A page matches its key only when the key is that same view.
            return view.equals(object);
        }
    }
    /**
     * The back button, skip button and skip text all route to startHomeScreen; any other id
     * matches no case and does nothing.
     */
    public class closebtn implements View.OnClickListener {

        @Override
        public void onClick(View arg0) {

            switch (arg0.getId()) {
                case R.id.quicktour_back:
                case R.id.quicktour_skip_button :
                    startHomeScreen();
                    break;
                case  R.id.skip :
                    startHomeScreen();
                    break;
            }
        }
    }
}
