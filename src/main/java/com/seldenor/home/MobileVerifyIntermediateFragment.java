package com.seldenor.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldenor.R;

/** The intermediate page (code 10) asking the member to verify their mobile number; closing it is remembered by the host (MOBILE_VERIFY_CLOSE). */
public class MobileVerifyIntermediateFragment extends Fragment {

    public static MobileVerifyIntermediateFragment newInstance(Activity activity) {
        return new MobileVerifyIntermediateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jc_simple_screen, container, false);
        ((TextView) view.findViewById(R.id.jc_screen_title)).setText(R.string.jc_verify_mobile);
        ((TextView) view.findViewById(R.id.jc_screen_body)).setText(R.string.jc_verify_mobile_text);
        return view;
    }
}
