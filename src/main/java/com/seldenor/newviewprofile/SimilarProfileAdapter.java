/*
 * Feeds a horizontal RecyclerView of profile cards in one of two modes fixed at construction:
 * similar-profile suggestions from VSList, or discover profiles from discoverList, with
 * forDiscoverVP deciding which list every method reads. Each mode reserves one extra position past
 * the list end for a footer. In similar mode the footer shows a view-more button whose tap asks
 * the hosting ViewProfileNewFragment for more and shows a spinner; in discover mode the footer
 * cell stays blank. Tapping a card clears two AppState flags, hands the bound position to the
 * fragment method matching the mode and host activity, and updates the shared GAVariables action
 * strings. The public VIEWMOREAVAILABLE and VIEWMOREPOSITION fields are state the host can read or
 * set between binds.
 */
package com.seldenor.newviewprofile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.view.viewProfile.ViewProfileNewFragment;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.text.UiUtils;
import model.BasicProfile;
import app.model.DiscoverProfilesResponse;
import app.model.SimilarProfilesResponse;

public class SimilarProfileAdapter extends RecyclerView.Adapter<SimilarProfileAdapter.SimilarProfileHolder> {

    /**
     * View type ids returned by getItemViewType; FOOTERVIEW marks the single position equal to the
     * active list's size.
     */
    private final int ITEMVIEW = 1, FOOTERVIEW = 2;
    /**
     * In similar mode this decides whether getItemCount adds the footer slot; discover mode
     * ignores it and always adds one.
     */
    public boolean VIEWMOREAVAILABLE = true;
    private Context mContext;
    private int discoverlistid = 0;
    /**
     * Set to the footer's adapter position when its view-more button is tapped.
     */
    public int VIEWMOREPOSITION = 0;
    private ArrayList<SimilarProfilesResponse.EiSuggestion> VSList;
    private ArrayList<DiscoverProfilesResponse.DiscoverProfile> discoverList;
    private Fragment fragment;
    /**
     * Selects the backing list; each constructor fills only one of VSList and discoverList and
     * leaves the other null, so every branch on this flag reads the list matching the mode.
     */
    private boolean forDiscoverVP;

    /**
     * Count of view-more taps on this adapter instance, used to number the analytics label.
     */
    private int view_more_count = 0;

    /**
     * Similar-mode constructor: forDiscoverVP is false and discoverList stays null.
     */
    public SimilarProfileAdapter(Context context, ArrayList<SimilarProfilesResponse.EiSuggestion> objects, Fragment fragment) {
        this.mContext = context;
        this.VSList = objects;
        this.fragment = fragment;
        forDiscoverVP = false;
    }

    /**
     * Discover-mode constructor: stores forDiscover as the mode flag and previousBackFragmentId in
     * discoverlistid; VSList is left null, and that is the list the similar-mode branches read.
     */
    public SimilarProfileAdapter(Context context, ArrayList<DiscoverProfilesResponse.DiscoverProfile> objects, Fragment fragment, boolean forDiscover, int previousBackFragmentId) {
        this.mContext = context;
        this.discoverList = objects;
        this.fragment = fragment;
        forDiscoverVP = forDiscover;
        discoverlistid = previousBackFragmentId;
    }

    /**
     * Rebuilds AppState's Basiclist_For_Discover_ViewMoreOption from POST_EI_SUGGESTIONS_LIST: it
     * first replaces it with a new empty list, then appends one BasicProfile per suggestion in the
     * same order, copying identity and detail fields and setting PROFILESTATUS to 0.
     */
    private void createDuplicateBasiclist() {
        AppState.getInstance().Basiclist_For_Discover_ViewMoreOption = new ArrayList<>(new LinkedHashSet<>());

        for (SimilarProfilesResponse.EiSuggestion eiSuggestion : AppState.getInstance().POST_EI_SUGGESTIONS_LIST) {
            BasicProfile basicProfile = new BasicProfile();
            basicProfile.MATRIID = eiSuggestion.ID;
            basicProfile.NAME = eiSuggestion.NAME;
            basicProfile.AGE = eiSuggestion.AGE;
            basicProfile.CITY = eiSuggestion.CITY;
            basicProfile.PROFILESTATUS = 0;
            basicProfile.HEIGHT = eiSuggestion.HEIGHT;
            basicProfile.RELIGION = eiSuggestion.RELIGION;
            basicProfile.CASTE = eiSuggestion.CASTE;
            basicProfile.SUBCASTE = eiSuggestion.SUBCASTE;
            basicProfile.STAR = eiSuggestion.STAR;
            basicProfile.STATE = eiSuggestion.STATE;
            basicProfile.COUNTRY = eiSuggestion.COUNTRY;
            basicProfile.EDUCATION = eiSuggestion.EDUCATION;
            basicProfile.OCCUPATION = eiSuggestion.OCCUPATION;
            // A suggestion marked "N" (in any case, since equalsIgnoreCase is used) gets no photo
            // fields; any other value copies PHOTOAVAILABLE, sets PHOTOPROTECTED to "N" and takes
            // the first PHOTOURL entry as the thumbnail when it is non-null.
            if (eiSuggestion.PHOTOAVAILABLE.equalsIgnoreCase("N")) {
                basicProfile.PHOTOAVAILABLE = "N";
            } else {
                basicProfile.PHOTOAVAILABLE = eiSuggestion.PHOTOAVAILABLE;
                basicProfile.PHOTOPROTECTED = "N";
                if (eiSuggestion.PHOTOURL[0] != null) {
                    basicProfile.THUMBNAME = eiSuggestion.PHOTOURL[0];
                }
            }
            AppState.getInstance().Basiclist_For_Discover_ViewMoreOption.add(basicProfile);
        }
    }

    // Usually involves inflating a layout from XML and returning the holder
    @Override
    public SimilarProfileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item and footer positions share this one layout; the footer branch in onBindViewHolder
        // hides the card parts instead of inflating a separate view.
        View itemView = UiUtils.inflateView(parent, R.layout.horizontal_listview_item, parent, false);

        // Return a new holder instance
        return new SimilarProfileHolder(itemView);
    }

    /**
     * The footer is the position equal to the active list's size, the slot after the last profile:
     * with 5 profiles, positions 0 to 4 are ITEMVIEW and 5 is FOOTERVIEW. That slot only exists
     * when getItemCount counts it.
     */
    @Override
    public int getItemViewType(int position) {
        if (!forDiscoverVP) {
            if (VSList.size() != position)
                return ITEMVIEW;
            else
                return FOOTERVIEW;
        } else {
            if (discoverList.size() != position)
                return ITEMVIEW;
            else
                return FOOTERVIEW;
        }
    }

    // Involves populating data into the item through holder
    @Override
    public void onBindViewHolder(SimilarProfileHolder viewHolder, int position) {
        // Holders are recycled between item and footer positions, so the item branch re-shows the
        // name, image and text a footer bind hid, and hides the button and spinner a footer may
        // have shown.
        if (viewHolder.getItemViewType() == ITEMVIEW) {

            viewHolder.view_similar_name.setVisibility(View.VISIBLE);
            viewHolder.view_similar_img.setVisibility(View.VISIBLE);
            viewHolder.view_similar_txt.setVisibility(View.VISIBLE);
            viewHolder.tv_more.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);

            // The listener captures the position from this bind and passes that position to the
            // fragment.
            viewHolder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppState.getInstance().vpLanding = 0;
                    AppState.getInstance().getViewedId = false;

                    // The fragment method depends on both the mode and whether the host is
                    // ViewProfileActivity or ViewProfilePagerActivity; with any other context the
                    // tap only updates the flags and analytics strings. The casts require the
                    // fragment to be a ViewProfileNewFragment.
                    if (!forDiscoverVP) {
                        if (mContext instanceof ViewProfileActivity) {
                            ((ViewProfileNewFragment) fragment).openViewProfileFromSimilar(position);
                        } else if (mContext instanceof ViewProfilePagerActivity) {
                            ((ViewProfileNewFragment) fragment).openViewProfileFromSimilar_ViewPager(position);
                        }
                    } else {
                        if (mContext instanceof ViewProfileActivity) {
                            ((ViewProfileNewFragment) fragment).openViewProfileFromDiscover(position);
                        } else if (mContext instanceof ViewProfilePagerActivity) {
                            ((ViewProfileNewFragment) fragment).openViewProfileFromDiscover_ViewPager(position);
                        }
                    }

                    // An "EISuggestion" value in EVENT_SIMILAR wins in either mode; otherwise
                    // similar mode sets "VSP" and discover mode leaves EVENT_PRE_ACTION unchanged.
                    // EVENT_SIMILAR is then emptied, so a later tap takes the other branches
                    // unless something sets it again.
                    if (GAVariables.EVENT_SIMILAR.equals("EISuggestion"))
                        GAVariables.EVENT_PRE_ACTION = "EISuggestion";
                    else if (!forDiscoverVP)
                        GAVariables.EVENT_PRE_ACTION = "VSP";
                    GAVariables.EVENT_SIMILAR = "";
                }
            });


            // The size checks keep an out-of-range position, such as the footer's, from reading
            // past the list.
            if (!forDiscoverVP && VSList.size() > 0) {
                if (VSList.size() > position) {
                    String similarName = VSList.get(position).NAME;
                    // Names over 15 characters are cut to the first 15 plus "...", so a
                    // 20-character name shows as 18 characters.
                    if (similarName.length() > 15) {
                        similarName = UiUtils.concatStrings(similarName.substring(0, 15), "...");
                    }

                    viewHolder.view_similar_name.setText(Constants.fromAppHtml(similarName));

                    String similarTxt = "";
                    if (VSList.get(position).AGEHEIGHT != null && !VSList.get(position).AGEHEIGHT.isEmpty()) {
                        similarTxt = VSList.get(position).AGEHEIGHT;
                    }
                    // A "-" value clears the text, so a recycled view does not keep the previous
                    // card's text.
                    if (!similarTxt.equalsIgnoreCase("-"))
                        viewHolder.view_similar_txt.setText(Constants.fromAppHtml(similarTxt));
                    else
                        viewHolder.view_similar_txt.setText("");

                    // Only the first PHOTOURL entry is shown, loaded with the grey colour resource
                    // among the loader's fixed arguments.
                    String similarPhoto = VSList.get(position).PHOTOURL[0];
                    Constants.loadGlideImage(mContext, similarPhoto, viewHolder.view_similar_img, -1, R.color.grey, 5,"vpsimilar");
                }
            } else if (forDiscoverVP && discoverList.size() > 0) {
                if (discoverList.size() > position) {
                    String discoverName = discoverList.get(position).NAME;
                    if (discoverName.length() > 15) {
                        discoverName = UiUtils.concatStrings(discoverName.substring(0, 15), "...");
                    }

                    viewHolder.view_similar_name.setText(Constants.fromAppHtml(discoverName));

                    // A usable AGEHEIGHT string is shown as is; otherwise the line is built from
                    // AGE plus " Yrs", then ", " and CITY, or COUNTRY when CITY is empty, cut to 8
                    // characters plus "...". For example AGE "28" and CITY "Springfield" give "28
                    // Yrs, Springfi...".
                    if (discoverList.get(position).AGEHEIGHT != null && !discoverList.get(position).AGEHEIGHT.isEmpty() && !discoverList.get(position).AGEHEIGHT.equalsIgnoreCase("-")) {
                        viewHolder.view_similar_txt.setText(Constants.fromAppHtml(discoverList.get(position).AGEHEIGHT));
                    } else {
                        String discoverTxt = "";

                        // Age
                        if (discoverList.get(position).AGE != null && !discoverList.get(position).AGE.isEmpty()) {
                            discoverTxt = UiUtils.appendTwoStrings(new StringBuilder(), discoverList.get(position).AGE, " Yrs");
                        }

                        // City/Country
                        if (discoverList.get(position).CITY != null && !discoverList.get(position).CITY.isEmpty()) {
                            String tempDiscoverTxt = discoverTxt;
                            String tempCity = "";
                            if (discoverList.get(position).CITY != null && !discoverList.get(position).CITY.isEmpty()) {
                                tempCity = discoverList.get(position).CITY;
                                if (tempCity.length() > 8) {
                                    tempCity = UiUtils.concatStrings(tempCity.substring(0, 8), "...");
                                }
                                discoverTxt = UiUtils.concatThreeStrings(tempDiscoverTxt, ", ", tempCity);
                            } else {
                                discoverTxt = UiUtils.newBuilderTwo(tempDiscoverTxt, ", ").append(discoverList.get(position).CITY).toString();
                            }
                            // A built line equal to "-" is not set, leaving the view's current
                            // text.
                            if (!discoverTxt.equalsIgnoreCase("-"))
                                viewHolder.view_similar_txt.setText(Constants.fromAppHtml(discoverTxt));
                        } else {
                            if (discoverList.get(position).COUNTRY != null && !discoverList.get(position).COUNTRY.isEmpty()) {
                                String tempDiscoverTxt = discoverTxt;
                                String tempCountry = "";
                                if (discoverList.get(position).COUNTRY != null && !discoverList.get(position).COUNTRY.isEmpty()) {
                                    tempCountry = discoverList.get(position).COUNTRY;
                                    if (tempCountry.length() > 8) {
                                        tempCountry = UiUtils.concatStrings(tempCountry.substring(0, 8), "...");
                                    }
                                    discoverTxt = UiUtils.concatThreeStrings(tempDiscoverTxt, ", ", tempCountry);
                                } else {
                                    discoverTxt = UiUtils.newBuilderTwo(tempDiscoverTxt, ", ").append(discoverList.get(position).COUNTRY).toString();
                                }
                                if (!discoverTxt.equalsIgnoreCase("-"))
                                    viewHolder.view_similar_txt.setText(Constants.fromAppHtml(discoverTxt));
                            }
                        }
                    }
                    String discoverPhoto = discoverList.get(position).THUMBNAME;
                    // Only a non-null empty THUMBNAME gets a local drawable: ic_f_avadhar when the
                    // member gender check for "M" passes, ic_m_avadhar otherwise. A null or
                    // non-empty value goes to the image loader.
                    if (discoverList.get(position).THUMBNAME != null && discoverList.get(position).THUMBNAME.equals("")) {
                        if (UiUtils.isMemberGender("M"))
                            viewHolder.view_similar_img.setImageResource(R.drawable.ic_f_avadhar);
                        else
                            viewHolder.view_similar_img.setImageResource(R.drawable.ic_m_avadhar);
                    } else {
                        Constants.loadGlideImage(mContext, discoverPhoto, viewHolder.view_similar_img, -1, R.color.grey, 5,"vpsimilar");
                    }

                }
            }
        } else if (viewHolder.getItemViewType() == FOOTERVIEW) {

            // The footer bind hides every card part including the CardView; the view-more button
            // appears only in similar mode, so the discover footer is an empty cell.
            viewHolder.view_similar_name.setVisibility(View.GONE);
            viewHolder.view_similar_img.setVisibility(View.GONE);
            viewHolder.view_similar_txt.setVisibility(View.GONE);
            viewHolder.cvProfile_view.setVisibility(View.GONE);
            viewHolder.progressBar.setVisibility(View.GONE);
            if (!forDiscoverVP) {
                viewHolder.tv_more.setVisibility(View.VISIBLE);
            }

            // The listener is attached in both modes but acts only in similar mode.
            viewHolder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!forDiscoverVP) {
                        // The count rises on every tap but is only sent when EVENT_PRE_ACTION
                        // matches "EIsuggestionMatches" ignoring case; the first tap labels the
                        // event "View More-1", the second "View More-2".
                        view_more_count = view_more_count + 1;
                        if (GAVariables.EVENT_PRE_ACTION.equalsIgnoreCase("EIsuggestionMatches"))
                            AnalyticsManager.sendEvent("EIsuggestionMatches", UiUtils.newBuilderFrom("View More-").append(view_more_count).toString(),
                                    "Click");
                        // The request goes only to a ViewProfileNewFragment, while the spinner
                        // replaces the button on every tap.
                        if (fragment instanceof ViewProfileNewFragment) {
                            ((ViewProfileNewFragment) fragment).viewSimilarRequest();
                        }
                        viewHolder.progressBar.setVisibility(View.VISIBLE);
                        viewHolder.tv_more.setVisibility(View.GONE);
                        // Records which position held the footer at the time of the tap.
                        VIEWMOREPOSITION = position;
                    }
                }
            });
        }
    }

    // Returns the total count of items in the list
    @Override
    public int getItemCount() {
        // Similar mode adds the footer slot only while VIEWMOREAVAILABLE is true, so 10
        // suggestions give a count of 11, or 10 once it is cleared; discover mode always adds it.
        if (!forDiscoverVP) {
            if (VIEWMOREAVAILABLE)
                return VSList.size() + 1;
            else
                return VSList.size();
        } else
            return discoverList.size() + 1;
    }

    /**
     * Holds the views of horizontal_listview_item; the same holder type serves both item and
     * footer positions.
     */
    public class SimilarProfileHolder extends RecyclerView.ViewHolder {

        public TextView view_similar_name;
        public ImageView view_similar_img;
        public TextView view_similar_txt;
        /**
         * The whole inflated item view, which receives the card tap listener.
         */
        public View parentView;
        public ImageView tv_more;
        public ProgressBar progressBar;
        public CardView cvProfile_view;

        public SimilarProfileHolder(View itemView) {
            super(itemView);
            parentView = itemView;

            view_similar_name = (TextView) itemView.findViewById(R.id.view_similar_name);
            view_similar_img = (ImageView) itemView.findViewById(R.id.view_similar_img);
            view_similar_txt = (TextView) itemView.findViewById(R.id.view_similar_txt);
            cvProfile_view = (CardView) itemView.findViewById(R.id.cvProfile);
            tv_more = (ImageView) itemView.findViewById(R.id.tv_more);
            progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
