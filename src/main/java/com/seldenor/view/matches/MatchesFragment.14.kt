package com.seldenor.view.matches

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.seldenor.AppState
import com.seldenor.common.ConstantsNew
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.viewmodel.matches.MatchesViewModel
import androidx.lifecycle.LifecycleOwner
import java.util.Observer

class MatchesFragment : Fragment(), Observer, LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mViewModel: MatchesViewModel
    private var mDiscoverMatchesCount: Int = 0

    // Sets the title text shown above the match list, based on the current API request type and
    // the yet-to-view and viewed match counts.
    private fun setYetToViewTitle(IsSingularText: Boolean) {

        // Starts from the yet-to-view count; a viewed-matches request type switches it to the
        // viewed count, so every plural check below follows the list actually being shown.
        var matchesCount = mViewModel.yetToViewMatchesCount
        if (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType)) {
            matchesCount = mViewModel.viewedMatchesCount
        }
        var isHoroMatch: Boolean = false

        // The second condition only repeats the first, because matchesCount already holds
        // viewedMatchesCount for viewed request types. When both counts are zero the title falls
        // through to the discover "0" text or a single space.
        if (matchesCount > 0 || (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType) && mViewModel.viewedMatchesCount > 0)) {

            mBinding.tvMatchesTitle1.visibility = View.VISIBLE

            val isPremiumMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_PREMIUM_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_PREMIUM_MATCHES
            val isNewMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEW_MATCHES
            val isMutualMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_MUTUAL_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_MUTUAL_MATCHES
            val isHoroScopeMatch = mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES
            val isNearByMatches = mViewModel.apiRequestType == RequestTypeNew.NODE_NEARBY_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_NEARBY_MATCHES

            var matchesType = ""

            // Each of the "viewed me", "shortlisted" and discover branches writes a complete title
            // and returns, skipping the Viewed / Yet To View suffix logic at the end of the
            // method.
            when {
                mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ME_MATCHES -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Members who viewed you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Member who viewed you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_SHORTLISTED_ME_MATCHES -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Members who shortlisted you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Member who shortlisted you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                // This branch compares against the raw request type 1526 rather than a named
                // constant; it must stay ahead of else, or this type would get the generic
                // "Matches Yet To View" wording.
                mViewModel.apiRequestType == 1526 -> {
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Members shortlisted by you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Member shortlisted by you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES -> {
                    // Plurality here is chosen from yetToViewMatchesCount while the number printed
                    // is viewedMatchesCount, so the two can disagree, e.g. 5 viewed with 1 yet to
                    // view reads "5 Member viewed by you".
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.viewedMatchesCount) + " Members viewed by you"
                    } else {
                        AppState.getInstance()!!.formatMatchCount(mViewModel.viewedMatchesCount) + " Member viewed by you" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION -> {
                    // Keeps the last discover count in the fragment so it can be read after this
                    // method returns; every discover branch below stores it the same way before
                    // setting text.
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        // The discover loader is hidden in both the plural and singular paths, and
                        // again in the zero-count path below, so the spinner never stays visible
                        // once a title is set.
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE -> {
                    mDiscoverMatchesCount = mViewModel.yetToViewMatchesCount
                    matchesType = if (mViewModel.yetToViewMatchesCount > 1) {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Matches yet to view"
                    } else {
                        mBinding.discoverMatchesLoader.visibility = View.GONE
                        AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " Match yet to view" //to handle singular case
                    }
                    mBinding.tvMatchesTitle1.text = matchesType
                    return
                }
                else -> {
                    // Only request types not handled above reach this point. The label is plural
                    // only when matchesCount is above 1, so a count of exactly 1 gives "New Match"
                    // and similar.
                    matchesType = when {
                        isPremiumMatch -> {
                            if (matchesCount > 1) {
                                "Premium Matches"
                            } else {
                                "Premium Match" //to handle single case
                            }
                        }
                        isNewMatch -> {
                            if (matchesCount > 1) {
                                "New Matches"
                            } else {
                                "New Match" //to handle single case
                            }
                        }
                        isMutualMatch -> {
                            if (matchesCount > 1) {
                                "Mutual Matches"
                            } else {
                                "Mutual Match" //to handle single case
                            }
                        }
                        isHoroScopeMatch -> {
                            // Horoscope matches always take the prefixed-title path below, even
                            // when IsSingularText is false.
                            isHoroMatch = true
                            if (matchesCount > 1) {
                                "Horoscope Matches"
                            } else {
                                "Horoscope Match" //to handle single case
                            }
                        }
                        isNearByMatches -> {
                            if (matchesCount > 1) {
                                "Nearby Matches"
                            } else {
                                "Nearby Match" //to handle single case
                            }
                        }

                        else -> {
                            if (matchesCount > 1) {
                                "Matches"
                            } else {
                                "Match" //to handle single case
                            }
                        }
                    }
                }
            }
            // With IsSingularText or a horoscope match the count is normally prepended, e.g. 12
            // yet to view gives "12 New Matches Yet To View". Horoscope and push-opened new
            // matches omit the number and show only the label.
            if (IsSingularText || isHoroMatch) {
                if (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType)) {
                    // Viewed request types print the viewed count and the "Viewed" suffix instead
                    // of "Yet To View".
                    mBinding.tvMatchesTitle1.text = AppState.getInstance()!!.formatMatchCount(mViewModel.viewedMatchesCount) + " $matchesType Viewed"
                } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES) {
                    mBinding.tvMatchesTitle1.text = "$matchesType Yet To View"
                } else if (mViewModel.fromPushNotification && mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES) {
                    mBinding.tvMatchesTitle1.text = "$matchesType Yet To View"
                } else {
                    // The number comes from yetToViewMatchesCount, which matches matchesCount here
                    // because viewed request types were taken by the branch above.
                    mBinding.tvMatchesTitle1.text = AppState.getInstance()!!.formatMatchCount(mViewModel.yetToViewMatchesCount) + " $matchesType Yet To View"
                }
            } else {
                // Without the singular flag, the title carries no number, only the label and its
                // suffix.
                if (ConstantsNew.isViewedMatchesApi(mViewModel.apiRequestType)) {
                    mBinding.tvMatchesTitle1.text = "$matchesType Viewed"

                } else {
                    mBinding.tvMatchesTitle1.text = "$matchesType Yet To View"
                }
            }
        } else if (mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_PROFESSION
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_LOCATION
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_EDUCATION
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_FEATURE
                || mViewModel.apiRequestType == RequestTypeNew.NODE_DISCOVER_STAR) {
            // When the discover count is zero, a fixed "0" title is written and the loader is
            // hidden. Otherwise the loader would remain, because none of the positive-count
            // branches ran.
            mBinding.tvMatchesTitle1.text = "0 Matches yet to view"
            mBinding.discoverMatchesLoader.visibility = View.GONE
        } else {
            // Other request types with no matches get a single space rather than an empty string;
            // the title view was not made visible on this path.
            mBinding.tvMatchesTitle1.text = " "
        }
    }
}
