/*
 * Builds a fragment whose arguments carry the server's promotion text and a member ID, and whose
 * view offers two ways out. It is meant to be created through newInstance, because onCreateView
 * reads both values back from the arguments. Missing arguments fall back to the app's own text and
 * the logged-in member. The action button passes the member ID to MailboxUtil's edit-profile call,
 * and skip finishes the host activity.
 */
package com.seldenor.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.Constants;

/**
 * Promotion on the intermediate page (code 7) asking the member to complete their own profile
 * themselves: the text the server sent (APIresult) or the app's own, a button to the own-profile
 * editor, and a skip that closes the page.
 */
public class Diy_promo extends Fragment {

    private static final String ARG_RESULT = "APIresult";
    private static final String ARG_MATRIID = "MatriId";

    /**
     * Either value may be null; onCreateView handles both cases.
     */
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
        View view = inflater.inflate(R.layout.home_intermediate_page, container, false);
        // Null or empty text falls back to jc_complete_profile_text; any other text is rendered
        // through Constants.fromAppHtml.
        String text = getArguments() == null ? null : getArguments().getString(ARG_RESULT);
        // A null ID, or no arguments at all, means the logged-in member.
        String matriId = getArguments() == null || getArguments().getString(ARG_MATRIID) == null
                ? AppState.getInstance().getMemberMatriID() : getArguments().getString(ARG_MATRIID);
        ((TextView) view.findViewById(R.id.intermediate_title)).setText(R.string.jc_complete_profile);
        ((TextView) view.findViewById(R.id.intermediate_body)).setText(text == null || text.isEmpty()
                ? getString(R.string.jc_complete_profile_text) : Constants.fromAppHtml(text));
        TextView action = view.findViewById(R.id.intermediate_action);
        action.setText(R.string.home_complete_profile);
        action.setOnClickListener(v -> MailboxUtil.getInstance().callEditProfile(this, requireActivity(), matriId, 1));
        // Skip closes the whole host activity, not just this fragment.
        view.findViewById(R.id.intermediate_skip).setOnClickListener(v -> requireActivity().finish());
        return view;
    }
}
