package com.seldenor.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldenor.R;

/** Promotion on the intermediate page (code 7) asking the member to complete their own profile. */
public class Diy_promo extends Fragment {

    private static final String ARG_RESULT = "APIresult";
    private static final String ARG_MATRIID = "MatriId";

    public static Diy_promo newInstance(String apiResult, String matriId) {
        Diy_promo fragment = new Diy_promo();
        Bundle args = new Bundle();
        args.putString(ARG_RESULT, apiResult);
        args.putString(ARG_MATRIID, matriId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jc_simple_screen, container, false);
        ((TextView) view.findViewById(R.id.jc_screen_title)).setText(R.string.jc_complete_profile);
        ((TextView) view.findViewById(R.id.jc_screen_body)).setText(R.string.jc_complete_profile_text);
        return view;
    }
}
