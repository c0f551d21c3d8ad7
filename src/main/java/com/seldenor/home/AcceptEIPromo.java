/*
 * Shows a promotion screen with a grid of four accepted-match profiles and a total-count label,
 * both read from a SearchResponse JSON string passed as the first fragment argument.
 * onActivityCreated binds the views and sets the count label, and GridAdapter fills each tile by
 * parsing the same JSON again. Tapping a tile goes through profileClick to callViewProfile, which
 * opens that profile and finishes the host activity. The upgrade button opens UpgradeMain, and the
 * close icon finishes the host activity.
 */
package com.seldenor.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.network.ApiClient;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;
import com.seldenor.upgrade.UpgradeMain;

import app.text.UiUtils;

import app.model.SearchResponse;

/**
 * The type Accept ei promo.
 */
public class AcceptEIPromo extends Fragment implements View.OnClickListener {

    // the fragment initialization parameters //
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * JSON text from ARG_PARAM1, parsed once for the count label and again on every getView call;
     * when null, the count label and all tiles keep their layout defaults.
     */
    private String mParam1;

    private OnFragmentInteractionListener mListener;
    private GridView profileGrid;
    private GridAdapter gridAdapter;
    /**
     * Kept from onCreateView so that onActivityCreated, which runs later, can look up the child
     * views.
     */
    private View view;
    private TextView upgrade_now;

    private TextView matching_profile;
    private ImageView closeBtn;

    /**
     * Use this factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment AcceptEIPromo.
     */
    public static AcceptEIPromo newInstance(String param1, String param2) {
        AcceptEIPromo fragment = new AcceptEIPromo();
        Bundle args = new Bundle();
        // onCreate reads back only ARG_PARAM1, so param2 is stored in the bundle but never read by
        // this class.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Instantiates a new Accept ei promo.
     */
    public AcceptEIPromo() {
        // Required empty public constructor //
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment //
        view = inflater.inflate(R.layout.fragment_accept_eipromo, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);



        AnalyticsManager.initializeAnalyticsTracker(getActivity());
        // Custom dimension index 3 is set before onResume sends the screen view, so that hit
        // carries the value.
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        upgrade_now = (TextView) view.findViewById(R.id.upgrade_now);
        profileGrid = (GridView) view.findViewById(R.id.profile_grid);
        matching_profile = (TextView) view.findViewById(R.id.matching_profile);
        closeBtn = (ImageView) view.findViewById(R.id.closeBtn);
        closeBtn.setOnClickListener(this);

        upgrade_now.setOnClickListener(this);
          /* Inflating the grid view and setting the grid view values */
        profileGrid = (GridView) view.findViewById(R.id.profile_grid);
        // The GridAdapter constructor calls getActivity(), so it must be created while the
        // fragment is attached.
        gridAdapter = new GridAdapter();
        profileGrid.setAdapter(gridAdapter);


        if(mParam1!=null) {
            SearchResponse searchResponse = ApiClient.getInstance().createGson().fromJson(mParam1, SearchResponse.class);

            // For example, a TOTALRESULTS of 12 gives "12 ACCEPTED MATCHES", and a parse that
            // yields null gives "0 ACCEPTED MATCHES".
            matching_profile.setText(UiUtils.newBuilderFrom("").append(searchResponse != null ? searchResponse.TOTALRESULTS : 0).append(" ACCEPTED MATCHES").toString());
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent on every resume, so returning to this screen logs another view.
        AnalyticsManager.sendScreenViewFA(getActivity(), "EIAcceptedInter");
    }

    /* Onclick function Implementation */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.upgrade_now:
                Intent intent=new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                // The source extra "85" is passed unchanged to UpgradeMain.
                intent.putExtra("source","85");
                startActivity(intent);
                // Called right after startActivity so the window enter and exit animations apply
                // to this transition.
                getActivity().overridePendingTransition(R.anim.anim_window_in, R.anim.anim_window_out);
                break;
            case R.id.closeBtn:
                getActivity().finish();
                 break;

        }
    }

    /* Connecting Fragment with the Activity */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * The type Grid adapter.
     */
/* Load the Grid view */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater mInflater;

        /**
         * holder
         ***/
        public ViewHolder holder;

        /**
         * Instantiates a new Grid adapter.
         */
        public GridAdapter() {
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Fixed at four tiles. getView reads positions 0 to 3 of the PROFILE list; if the list
            // is shorter, the exception is caught and that tile is returned without new data.
            return 4;
        }

        @Override
        public Object getItem(int arg0) {
            // The position itself serves as both the item and its id.
            return arg0;
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // Any exception from parsing or from a missing field is caught and printed, and
            // convertView is still returned so the grid can draw the tile.
            try {
                // A new tile caches its child lookups in a ViewHolder tag, and a recycled tile
                // reuses them.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.accepted_single_profile, null);

                    holder.imageview = (ImageView) convertView.findViewById(R.id.prof_image);
                    holder.prof_name = (TextView) convertView.findViewById(R.id.prof_name);
                    holder.prof_detail = (TextView) convertView.findViewById(R.id.prof_detail);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // The tile's view id becomes its position, 0 to 3.
                convertView.setId(pos);


                if(mParam1 != null){
                    // Reparsed on each call, so the truncations below change only this call's copy
                    // and do not add up across redraws.
                    SearchResponse searchResponse = ApiClient.getInstance().createGson().fromJson(mParam1, SearchResponse.class);

                    // Names over 17 characters are cut to 15 plus "...", so a 20-character name
                    // shows as 18 characters; cities over 12 characters keep 11 characters, passed
                    // through fromAppHtml, plus "..".
                    if(searchResponse.SEARCHRES.get("PROFILE").get(pos).NAME.length()>17)
                        searchResponse.SEARCHRES.get("PROFILE").get(pos).NAME=searchResponse.SEARCHRES.get("PROFILE").get(pos).NAME.substring(0, 15)+"...";
                    if(searchResponse.SEARCHRES.get("PROFILE").get(pos).CITY.length()>12)
                        searchResponse.SEARCHRES.get("PROFILE").get(pos).CITY= Constants.fromAppHtml(searchResponse.SEARCHRES.get("PROFILE").get(pos).CITY.substring(0, 11))+"..";

                    holder.prof_name.setText(searchResponse.SEARCHRES.get("PROFILE").get(pos).NAME);
                    // A non-empty city gives text such as "27 Yrs, Chennai"; an empty city falls
                    // back to STATE.
                    if(!searchResponse.SEARCHRES.get("PROFILE").get(pos).CITY.equalsIgnoreCase("")){
                        holder.prof_detail.setText(searchResponse.SEARCHRES.get("PROFILE").get(pos).AGE+" Yrs, "+Constants.fromAppHtml(searchResponse.SEARCHRES.get("PROFILE").get(pos).CITY));
                    }else {
                        holder.prof_detail.setText(searchResponse.SEARCHRES.get("PROFILE").get(pos).AGE+" Yrs, "+Constants.fromAppHtml(searchResponse.SEARCHRES.get("PROFILE").get(pos).STATE));
                    }

                    // An image is requested only when PHOTOAVAILABLE is "Y", ignoring case.
                    // PHOTOPROTECTED values Y, C and N load with the application context and -1;
                    // any other value uses the fragment context and R.color.grey as the fourth
                    // argument.
                    if(searchResponse.SEARCHRES.get("PROFILE").get(pos).PHOTOAVAILABLE.equalsIgnoreCase("Y")){
                        String imgname= searchResponse.SEARCHRES.get("PROFILE").get(pos).THUMBNAME;
                        switch (searchResponse.SEARCHRES.get("PROFILE").get(pos).PHOTOPROTECTED) {
                            case "Y":
                            case "C":
                            case "N":
                                Constants.loadGlideImage(getActivity().getApplicationContext(), imgname,holder.imageview,-1, -1,1);
                                break;
                            default:
                                Constants.loadGlideImage(getContext(), imgname,holder.imageview,-1, R.color.grey,1);
                        }
                    }
                    // Each tile's listener carries the MATRIID at its own position.
                    convertView.setOnClickListener(new profileClick(searchResponse.SEARCHRES.get("PROFILE").get(pos).MATRIID));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        }
    }

    /**
     * The type View holder.
     */
    public class ViewHolder {
        /**
         * The Imageview.
         */
        public ImageView imageview;

        public TextView prof_name, prof_detail;

    }
    /**
     * Holds one profile id and forwards it to callViewProfile on click.
     */
    public class profileClick implements View.OnClickListener {
        // Profile Page

        public String matriId;

        /**
         * Instantiates a new Profile click.
         *
         * @param matriId the matri id
         */
        public profileClick(String matriId) {
            this.matriId = matriId;
        }

        @Override
        public void onClick(View v) {
            callViewProfile(matriId);

        }
    }
    private void callViewProfile(String matriid)
    {
        ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();

        // The id is upper-cased before use, so a null id throws here.
        intentData.MatriId = matriid.toUpperCase();
        intentData.inbox_photoviewer = "inbox_photoviewer";

        // Profile Page Call //
        Constants.callViewProfile(getActivity(), intentData, false, 2);
        // The promo activity closes once the profile page has been requested.
        getActivity().finish();
    }
}
