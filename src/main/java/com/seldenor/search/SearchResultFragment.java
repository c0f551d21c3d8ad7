package com.seldenor.search;

import androidx.fragment.app.Fragment;

import RetrofitBase.BmApiInterface;
import app.network.ApiClient;

/**
 * The search-result list. For now only what other screens read off it: the shared API
 * interface and the name of the screen the member is on (for analytics labels).
 */
public class SearchResultFragment extends Fragment {

    public static BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);

    /** Analytics name of the list screen shown last. */
    public static String currentScreen = "";
}
