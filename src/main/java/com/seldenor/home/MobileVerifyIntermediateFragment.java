/*
 * Builds the mobile-verification page from the country code and number that AppState holds for the
 * profile. The action button opens UpdateNumberConfirm with those values marked as not yet
 * verified, then finishes the host activity. The skip button goes through the host's own back
 * handling.
 */
package com.seldenor.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.editprof.UpdateNumberConfirm;

/**
 * The intermediate page (code 10) asking the member to verify their mobile number: the number on
 * the profile, a button to the post-login number verification (UpdateNumberConfirm) and a skip;
 * closing the page is remembered by the host (MOBILE_VERIFY_CLOSE).
 */
public class MobileVerifyIntermediateFragment extends Fragment {

    public static MobileVerifyIntermediateFragment newInstance(Activity activity) {
        return new MobileVerifyIntermediateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, as onCreateView requires; the fragment manager adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.home_intermediate_page, container, false);
        AppState state = AppState.getInstance();
        ((TextView) view.findViewById(R.id.intermediate_title)).setText(R.string.jc_verify_mobile);
        ((TextView) view.findViewById(R.id.intermediate_body)).setText(getString(R.string.home_verify_mobile_number, state.COUNTYCODE, state.MOBILENO));
        TextView action = view.findViewById(R.id.intermediate_action);
        action.setText(R.string.verify_mobile_no);
        // The number and country code are read from state when the button is tapped, not when the
        // page was built.
        action.setOnClickListener(v -> {
            Intent verify = new Intent(requireActivity(), UpdateNumberConfirm.class);
            // String.valueOf puts the country code in as a String extra, whatever the field's
            // declared type.
            verify.putExtra("passcountrycode", String.valueOf(state.COUNTYCODE));
            verify.putExtra("phonedet", state.MOBILENO);
            verify.putExtra("PhoneNonVerified", true);
            startActivity(verify);
            // Finishing after startActivity keeps this activity off the back stack, so leaving the
            // verification screen does not come back here.
            requireActivity().finish();
        });
        // Skip calls the activity's onBackPressed instead of finishing, so whatever the host does
        // on back also runs for a skip.
        view.findViewById(R.id.intermediate_skip).setOnClickListener(v -> requireActivity().onBackPressed());
        return view;
    }
}
