package com.seldenor.upgrade;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * The personalized-services page of ChooseUpgradePackages' pager. Its host builds it with
 * newInstance and listens to it through OnFragmentInteractionListener, like its sibling pages.
 */
public class ChoosePersonalizedServicesFrag extends Fragment {

    private static final String ARG_POSITION = "position";

    public static ChoosePersonalizedServicesFrag newInstance(int position, int intermediatePromo, Bundle promoBundle) {
        ChoosePersonalizedServicesFrag fragment = new ChoosePersonalizedServicesFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt("intermediatePromo", intermediatePromo);
        args.putBundle("PROMOBUNDLE", promoBundle);
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnFragmentInteractionListener {
        void recreate(String from, int landonpage);
    }
}
