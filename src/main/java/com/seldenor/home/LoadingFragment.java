/*
 * Shows a loading screen with a progress spinner and, when the arguments carry a "viewprof" value,
 * a profile header above it. onAttach keeps the context and onCreateView inflates and keeps the
 * root view. onActivityCreated runs after both: it looks up the header views, sizes them, and
 * fills in the photo, the name and a summary line. The summary takes age, height and location from
 * one of two shared lists in AppState, chosen by page_type and indexed by the "position" argument.
 * The FRAGMENT_POSITION argument decides whether the spinner stays visible.
 */
package com.seldenor.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;

import app.text.UiUtils;

public class LoadingFragment extends Fragment {

    private RelativeLayout vp_header;
    private ImageView profimage;
    /**
     * A value of 1270 selects AppState's unified_matriId_list; any other value selects Basiclist.
     */
    private int page_type;
    /**
     * Root view kept by onCreateView; onActivityCreated finds every child view through it, so
     * inflation must come first.
     */
    private View view;
    /**
     * Set in onAttach and used by setFullDetails and the avatar fallback, which both run after
     * attachment.
     */
    private Context mContext;
    private ExceptionTrack exe_track=ExceptionTrack.getInstance();

    /**
     * Sizes the header from the screen height. For a height of 2000 px, 2000 / 2.3 is about 869.57
     * and rounds up to 870, so the header gets 1130 px, and the image becomes a 2000 x 2000
     * square.
     */
    private void setFullDetails() {
        int height = this.mContext.getResources().getDisplayMetrics().heightPixels;
        int vphead = (int) (height - Math.ceil(height / 2.3));
        RelativeLayout.LayoutParams vp_headerParams = (RelativeLayout.LayoutParams) vp_header.getLayoutParams();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) profimage.getLayoutParams();
        params.height = height;
        params.width = height;
        vp_headerParams.height = vphead;
        profimage.setLayoutParams(params);
        vp_header.setLayoutParams(vp_headerParams);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RelativeLayout ProgressBar = (RelativeLayout) view.findViewById(R.id.ProgressBar);
        profimage = (ImageView) view.findViewById(R.id.profimage);
        vp_header = (RelativeLayout) view.findViewById(R.id.lyt);
        // The header starts hidden and is shown only on the viewprof path, so a plain loading
        // screen shows just the spinner.
        vp_header.setVisibility(View.GONE);
        if (getArguments().getString("viewprof", null) != null) {
            setFullDetails();
            // The 0 fallbacks apply only when there are no arguments; a missing key also gives 0
            // from getInt.
            page_type = getArguments() != null ? getArguments().getInt("page_type") : 0;
            // The chosen list is read at this index, so it must be in range for that list or get
            // throws.
            int position = getArguments() != null ? getArguments().getInt("position") : 0;

            vp_header.setVisibility(View.VISIBLE);
            String profImg;
            // A missing photo becomes "", which sends control to the placeholder avatar branch
            // below.
            if (getArguments().getString("Member_Photo") != null)
                profImg = getArguments().getString("Member_Photo");
            else
                profImg = "";
            if (profImg != null && !profImg.isEmpty()) {
                // The bitmap is set here only when the loader returns a non-null one; otherwise
                // nothing more is set on the view in this method.
                Bitmap bitmap = Constants.loadGlideImage(getActivity().getApplicationContext(), profImg, profimage, -1, -1, 2);
                if (bitmap != null)
                    profimage.setImageBitmap(bitmap);
            } else if (profImg == null || profImg.equalsIgnoreCase("")) {
                // The gender check chooses between the two placeholder avatar drawables.
                if (UiUtils.isMemberGenderIgnoreCase("M")) {
                    profimage.setImageDrawable(mContext.getDrawable(R.drawable.add_photo_f_75x75_avatar));
                } else {
                    profimage.setImageDrawable(mContext.getDrawable(R.drawable.add_photo_m_75x75_avatar));
                }
            }


            String userName =getArguments().getString("Member_Name") !=null ? getArguments().getString("Member_Name") : "";
            TextView header_usernametextbox = (TextView) view.findViewById(R.id.tv_prof_name_title);
            header_usernametextbox.setText(Constants.fromAppHtml(userName));


            // Age and height stay empty unless a list branch below fills them; they are placed in
            // front of the location text.
            String userAge = "";
            String userHgt = "";
            TextView tv_prof_location = (TextView) view.findViewById(R.id.tv_prof_location);
            // Runs only when PREV_NEXT is present and page_type is 1270, reading the PROFILE of
            // the entry at position.
            if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {
                if (AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getAGE() != null)
                    userAge = AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getAGE() + " Yrs, ";

                if (AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getHEIGHT() != null){
                    String saveHgtStr = AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getHEIGHT();


                    // Keeps only the text before the first '/'. For example, "5 ft 6 in/168 cm"
                    // becomes "5 ft 6 in", then "5'6\"" once the units are swapped and the spaces
                    // removed, and "5'6\", " after the separator. A height with no '/' makes
                    // indexOf return -1 and substring throw.
                    String ftstr = saveHgtStr.substring(0, saveHgtStr.indexOf('/'));
                    ftstr = ftstr.toLowerCase();
                    ftstr = ftstr.replace("ft", "'");
                    ftstr = ftstr.replace("in", "\"");
                    ftstr = ftstr.replace(" ", "");

                    ftstr = ftstr + ", ";
                    userHgt = ftstr;
                }

                header_usernametextbox.setText(Constants.fromAppHtml(userName));
            }

            // Does the same as the block above for every other page_type, reading plain fields of
            // Basiclist entries.
            if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                if (AppState.getInstance().Basiclist.get(position).AGE != null)
                    userAge = AppState.getInstance().Basiclist.get(position).AGE + " Yrs, ";

                if (AppState.getInstance().Basiclist.get(position).HEIGHT != null) {

                    String saveHgtStr = AppState.getInstance().Basiclist.get(position).HEIGHT;

                    String ftstr = saveHgtStr.substring(0, saveHgtStr.indexOf('/'));
                    ftstr = ftstr.toLowerCase();
                    ftstr = ftstr.replace("ft", "'");
                    ftstr = ftstr.replace("in", "\"");
                    ftstr = ftstr.replace(" ", "");

                    ftstr = ftstr + ", ";
                    userHgt = ftstr;
                }

                header_usernametextbox.setText(Constants.fromAppHtml(userName));
            }

            // Builds the location in the order city, state, country. A part that is null, empty or
            // "-" adds nothing. City and state are followed by ", " and the country by ". ".
            if (page_type == 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().unified_matriId_list != null) {
                String Location="";
                if (AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getCITY() != null) {
                    String bCity = AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getCITY();
                    Location = UiUtils.newBuilderFrom(Location).append(!(bCity.equals("") || bCity.equals("-")) ? UiUtils.concatStrings(bCity, ", ") : "").toString();
                }
                if (AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getSTATE() != null) {
                    String bState = AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getSTATE();
                    Location = UiUtils.newBuilderFrom(Location).append(!(bState.equals("") || bState.equals("-")) ? UiUtils.concatStrings(bState, ", ") : "").toString();
                }
                if (AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getCOUNTRY() != null) {
                    String bCountry = AppState.getInstance().unified_matriId_list.get(position).getPROFILE().getCOUNTRY();
                    Location = UiUtils.newBuilderFrom(Location).append(!(bCountry.equals("") || bCountry.equals("-")) ? UiUtils.concatStrings(bCountry, ". ") : "").toString();
                }
                tv_prof_location.setVisibility(View.VISIBLE);
                // The summary is age, then height, then location. For example, "28 Yrs, " +
                // "5'6\", " + the location text.
                tv_prof_location.setText(Constants.fromAppHtml(userAge + userHgt + Location));
            }

            // The Basiclist version of the location block, used for any page_type other than 1270.
            if (page_type != 1270 && getArguments().getString("PREV_NEXT") != null && AppState.getInstance().Basiclist != null) {
                String Location="";
                if (AppState.getInstance().Basiclist.get(position).CITY != null) {
                    String bCity = AppState.getInstance().Basiclist.get(position).CITY;
                    Location = UiUtils.newBuilderFrom(Location).append(!(bCity.equals("") || bCity.equals("-")) ? UiUtils.concatStrings(bCity, ", ") : "").toString();
                }
                if (AppState.getInstance().Basiclist.get(position).STATE != null) {
                    String bState = AppState.getInstance().Basiclist.get(position).STATE;
                    Location = UiUtils.newBuilderFrom(Location).append(!(bState.equals("") || bState.equals("-")) ? UiUtils.concatStrings(bState, ", ") : "").toString();
                }
                if (AppState.getInstance().Basiclist.get(position).COUNTRY != null) {
                    String bCountry = AppState.getInstance().Basiclist.get(position).COUNTRY;
                    Location = UiUtils.newBuilderFrom(Location).append(!(bCountry.equals("") || bCountry.equals("-")) ? UiUtils.concatStrings(bCountry, ". ") : "").toString();
                }
                tv_prof_location.setVisibility(View.VISIBLE);
                tv_prof_location.setText(Constants.fromAppHtml(userAge + userHgt + Location));
            }

        }
        // A FRAGMENT_POSITION of 6 hides the spinner; any other value, including the default 0,
        // shows it.
        int fragmentPosition = getArguments().getInt("FRAGMENT_POSITION", 0);
        if (fragmentPosition == 6) {
            ProgressBar.setVisibility(View.GONE);
        } else {
            try {
                ProgressBar.setVisibility(View.VISIBLE);
            } catch (NullPointerException e) {
                ProgressBar.setVisibility(View.VISIBLE);
                exe_track.TrackLog(e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.loading_fragment_lyt, container, false);
        return view;
    }

}
