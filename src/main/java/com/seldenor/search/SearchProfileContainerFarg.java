package com.seldenor.search;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.seldenor.R;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.ChkBoxArrayClass;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class SearchProfileContainerFarg extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private Context mcontext;
    private LayoutInflater mInflater;
    private String[] Title;
    private View mview;
    /**
     * Assigned by the adapter when page 0 is created or restored, so it is null until then; every
     * forwarding method below dereferences it without a check.
     */
    private ChangeFilterValue mlistner;


    //tab-sliding
    private TabLayout tabLayout;
    private ViewPager pager;
    private SearchPagerAdapter adapter;

    /**
     * Callbacks implemented by the page-0 search fragment: one receives a single chosen value, one
     * a list of checked items, three report a cleared selection of different kinds, and one
     * reports completion.
     */
    public interface ChangeFilterValue {
        void getuserselectedval_interface(ArrayClass MultiDisplayVal);
        void getUserSelectedMultiVal_interface(List<ChkBoxArrayClass> MultiDisplayVal);
        void emptyselected_interface();
        void emptyMultiselected_interface();
        void emptySpinnerselected_interface();
        void doneselected_interface();
    }


    /**
     * Each of these forwarders must only be called after the pager has instantiated page 0, or
     * mlistner is still null.
     */
    public void getuserselectedval_fun(ArrayClass MultiDisplayVal){

        mlistner.getuserselectedval_interface(MultiDisplayVal);
    }
    public void getUserSelectedMultiVal_fun(List<ChkBoxArrayClass> MultiDisplayVal){

        mlistner.getUserSelectedMultiVal_interface(MultiDisplayVal);
    }
    public void emptyselected_fun(){
        mlistner.emptyselected_interface();
    }
    public void emptyMultiselected_fun(){
        mlistner.emptyMultiselected_interface();
    }
    public void emptySpinnerselected_fun(){
        mlistner.emptySpinnerselected_interface();
    }
    public void doneselected_fun(){
        mlistner.doneselected_interface();
    }


    public class SearchPagerAdapter extends FragmentStatePagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Called only when the child fragment manager has no existing fragment for the position;
         * returns null for any position outside 0 to 2.
         */
        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0: // the search fragment also receives the filter callbacks
                    Search_Fragment search_fragment = new Search_Fragment();
                    mlistner = search_fragment;
                    return search_fragment;
                case 1:
                    return new Search_by_id();
                case 2:
                    return new SavedSearchFarg();
                default:
                    return null;
            }

        }

        /**
         * After a configuration change the child fragment manager restores page 0 without calling
         * getItem, so the listener is re-read here from the live instance. The cast requires the
         * page-0 fragment to implement ChangeFilterValue.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mlistner = (ChangeFilterValue) item;
            }
            return item;
        }

        /**
         * Returning POSITION_NONE for every page makes notifyDataSetChanged discard and rebuild
         * all pages through getItem, which also resets the listener.
         */
        @Override
        public int getItemPosition(Object object) {
            super.getItemPosition(object);
            return POSITION_NONE;
        }

        /**
         * Title is filled in onActivityCreated before the adapter is attached, and positions 0 to
         * 2 index its three entries.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            super.getPageTitle(position);
            return Title[position];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }



    public SearchProfileContainerFarg() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mcontext =  context;
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mview = inflater.inflate(R.layout.fragment_search_profile_container_farg, container, false);

        return mview;
    }


    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must be set before setAdapter and setupWithViewPager, since both can ask the adapter for
        // page titles.
        Title = new String[]{"SEARCH", "SEARCH BY ID","SAVED SEARCH"};

        tabLayout = (TabLayout) mview.findViewById(R.id.search_tabs);
        pager = (ViewPager) mview.findViewById(R.id.search_pager);

        adapter = new SearchPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);


        mInflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // This first builds tabs from the adapter titles; they are removed below and rebuilt with
        // custom views, added in the same order so tab 0, 1 and 2 still match pager positions 0, 1
        // and 2.
        tabLayout.setupWithViewPager(pager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // hide the soft keyboard when switching tabs
                View focusedView = getActivity().getCurrentFocus();
                // getCurrentFocus returns null when no view in the window has focus, in which case
                // there is no keyboard window token to hide.
                if(focusedView != null){
                    InputMethodManager manager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow( focusedView.getWindowToken(), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        tabLayout.removeAllTabs();

        // Inflated with no parent because TabLayout attaches the custom view itself; the count
        // label in the shared tab layout is hidden for all three tabs.
        LinearLayout tabLayout1 = (LinearLayout) mInflater.inflate(R.layout.tab_layout_unified, null);
        TextView txt = (TextView) tabLayout1.findViewById(R.id.tab_title);
        txt.setText(mcontext.getResources().getString(R.string.search));
        TextView tabCount = (TextView) tabLayout1.findViewById(R.id.tab_count);
        tabCount.setVisibility(View.GONE);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabLayout1));

        LinearLayout tabLayout2 = (LinearLayout) mInflater.inflate(R.layout.tab_layout_unified, null);
        TextView txt1 = (TextView) tabLayout2.findViewById(R.id.tab_title);
        txt1.setText(mcontext.getResources().getString(R.string.search_by_id));
        TextView tabCount1 = (TextView) tabLayout2.findViewById(R.id.tab_count);
        tabCount1.setVisibility(View.GONE);
        // Second tab, matching pager position 1, the search-by-ID page.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabLayout2));

        LinearLayout tabLayout3 = (LinearLayout) mInflater.inflate(R.layout.tab_layout_unified, null);
        TextView txt2 = (TextView) tabLayout3.findViewById(R.id.tab_title);
        txt2.setText(mcontext.getResources().getString(R.string.saved_search));
        TextView tabCount2 = (TextView) tabLayout3.findViewById(R.id.tab_count);
        tabCount2.setVisibility(View.GONE);
        // Third tab, matching pager position 2, the saved-search page.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabLayout3));
    }
}
