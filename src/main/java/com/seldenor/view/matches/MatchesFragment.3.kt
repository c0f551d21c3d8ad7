package com.seldenor.view.matches

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.viewmodel.matches.MatchesViewModel
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedHashMap
import java.util.Observer
import app.prefs.PreferenceHelper

class MatchesFragment : Fragment(),
    LifecycleOwner,
    MatchesAdapter.MatchesItemClickListener,
    Observer,
    MatchesTabFragment.AppBottomSheetCallback {

    companion object {
        fun getInstance(activity: Activity?): MatchesFragment {
            return MatchesFragment()
        }
    }

    private val ADD_HOROSCOPE_REQUEST_CODE = 1000
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mViewModel: MatchesViewModel
    private var mFusedLocationClient: FusedLocationProviderClient?= null

    private fun callMatchesFirstTime() {
        if (Config.getInstance().isNetworkAvailable) {
            // Setup and the API util init run before any request below, so every branch starts
            // from the same initialised state.
            setupApiCallFirstTime()
            mViewModel.initMatchesApiUtil()
            // Nearby, horoscope and viewed-by-you matches are loaded separately in the else branch
            if (mViewModel.getApiRequestType() != RequestTypeNew.NODE_NEARBY_MATCHES && mViewModel.getApiRequestType() != RequestTypeNew.NODE_HORO_MATCHES && mViewModel.getApiRequestType()!= RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES){
                when {
                    (AppState.getInstance().SortRefineActive[0] && AppState.getInstance().SortRefine_Matches != null && !AppState.getInstance().SortRefine_Matches.equals("")) && mViewModel.getApiRequestType() == RequestTypeNew.NODE_ALL_MATCHES -> {
                        mViewModel.setSortRefineChangedUrl(AppState.getInstance().SortRefine_Matches)
                        mViewModel.setSortRefineCall(true)
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    (AppState.getInstance().SortRefineActive[1] && AppState.getInstance().SortRefine_NewMatches != null && !AppState.getInstance().SortRefine_NewMatches.equals("")) && mViewModel.getApiRequestType() == RequestTypeNew.NODE_NEW_MATCHES -> {
                        mViewModel.setSortRefineChangedUrl(AppState.getInstance().SortRefine_NewMatches)
                        mViewModel.setSortRefineCall(true)
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    (AppState.getInstance().SortRefineActive[2] && AppState.getInstance().SortRefine_NearYou != null && !AppState.getInstance().SortRefine_NearYou.equals("")) && mViewModel.getApiRequestType() == RequestTypeNew.NODE_NEARBY_MATCHES -> {
                        mViewModel.setSortRefineChangedUrl(AppState.getInstance().SortRefine_NearYou)
                        mViewModel.setSortRefineCall(true)
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    (AppState.getInstance().SortRefineActive[4] && AppState.getInstance().SortRefine_Premium != null && !AppState.getInstance().SortRefine_Premium.equals("")) && mViewModel.getApiRequestType() == RequestTypeNew.NODE_PREMIUM_MATCHES -> {
                        mViewModel.setSortRefineChangedUrl(AppState.getInstance().SortRefine_Premium)
                        mViewModel.setSortRefineCall(true)
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.icn_sort_added_vector)
                    }
                    else ->{
                        mViewModel.setSortRefineCall(false)
                        mBinding.lvImgSortRefine.setImageResource(R.drawable.sort_icon)
                    }
                }

                when {
                    (mViewModel.getApiRequestType() == RequestTypeNew.NODE_ALL_MATCHES && AppState.getInstance().getMemberType().equals("P", true)) -> mViewModel.callMatchOfTheDayApi()
                    else -> {
                        mViewModel.callMatchesAPI()
                    }
                }
            }
            else{
                if (mViewModel.getApiRequestType() == RequestTypeNew.NODE_HORO_MATCHES) {
                    val horoStatus = PreferenceHelper("RememberPassword").getValue("Horoscope_available", 0) as Int
                    // Only horoscope statuses 2 and 3 load horoscope matches; any other value,
                    // including the default 0 when the preference is unset, shows the
                    // add-horoscope prompt instead.
                    if (horoStatus ==2|| horoStatus ==3) {
                        mViewModel.callMatchesAPI()
                    } else {
                        mBinding!!.pbLoader!!.setVisibility(View.GONE)
                        mBinding!!.lvRVMatches!!.setVisibility(View.GONE)
                        // The sort control is made invisible and disabled rather than gone, so it
                        // keeps its space but cannot be tapped while no horoscope is present.
                        mBinding.lvImgSortRefine.setVisibility(View.INVISIBLE)
                        mBinding!!.tvMatchesTitle1!!.setVisibility(View.GONE)
                        mBinding.tryAgainView.root.setVisibility(View.GONE)
                        mBinding.editPPView.root.setVisibility(View.GONE)
                        mBinding.lvImgSortRefine.setEnabled(false)
                        mBinding.horoAddView.root.setVisibility(View.VISIBLE)
                        // The edit screen is opened with HOROSTATUS set to YES, and its result
                        // comes back under ADD_HOROSCOPE_REQUEST_CODE.
                        mBinding.horoAddView.tvAddHoro.setOnClickListener {
                            val intent = Intent(activity, ActivityEditProfile::class.java)
                            intent.putExtra("HOROSTATUS", "YES")
                            startActivityForResult(intent, ADD_HOROSCOPE_REQUEST_CODE)
                        }
                    }
                } else if (mViewModel!!.getApiRequestType() == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES) {
                    mViewModel!!.callMatchesCount()
                }else{
                    // The location client is created only on this nearby path, just before the
                    // location query that needs it.
                    mFusedLocationClient =
                        LocationServices.getFusedLocationProviderClient(requireActivity())
                    makeLocationQuery()
                }
            }
        }else{
            // Posted to the root view so the try-again view is shown after the current layout
            // pass.
            mBinding.root.post { showTryAgainView() }
        }
    }

    /**
     * Sends one photo request per profile id, in the map's insertion order; the Int values are
     * ignored.
     */
    private fun callPhotoRequest(idList: LinkedHashMap<String, Int>) {
        for ((key) in idList) {
            mViewModel!!.callPhotoRequest(key)
        }
    }
}
