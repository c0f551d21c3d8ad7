package com.seldenor.view.matches

import Util.LinearlayoutManager

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.seldenor.AppState
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.MatchesFragmentBinding
import com.seldenor.model.api.entity.MatchesListDAO
import com.seldenor.view.search.SearchActivity
import com.seldenor.viewmodel.matches.MatchesViewModel

import java.util.Collections
import java.util.Observer

/**
 * Fragment that lists matches and pages in more of them as the list scrolls. It also sends a
 * one-time tracking message with the profile IDs that are on screen.
 */
class MatchesFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner, MatchesAdapter.MatchesItemClickListener, MatchesTabFragment.AppBottomSheetCallback {

    private var loadScrollStates = 0
    private lateinit var mBinding: MatchesFragmentBinding
    private lateinit var mMatchesListManager: LinearlayoutManager
    private lateinit var mMatchesAdapter: MatchesAdapter
    private lateinit var mViewModel: MatchesViewModel

    companion object {
        fun getKEY_FROM_PUSH_NOTIFICATION(): String = KEY_FROM_PUSH_NOTIFICATION

        /**
         * Returns a new fragment on every call.
         */
        fun getInstance(activity: Activity): MatchesFragment {
            return MatchesFragment()
        }
    }

    private fun addListScrollListener() {
        mBinding.lvRVMatches.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                var visibleItemCount = mMatchesListManager.findLastVisibleItemPosition()
                // When opened from a push notification, today's matches are paged first.
                // Yesterday's matches are paged only after that.
                if(mViewModel.fromPushNotification){
                    val matchesCount = getMatchesCount()
                    // Fetches the next page when the last visible row is within three rows of the
                    // list end. Example: with 20 rows, this fires once row 17 is visible. The
                    // yesterday flag stops this branch for good once yesterday's paging has begun.
                    if (!mViewModel.isLoading && mViewModel.totalMatchesCount > matchesCount && !mViewModel.isYesterdayApiCalled && mViewModel.startIndex < matchesCount && mViewModel.mMatchesList.size <= (visibleItemCount + 3)) {
                        // The footer row is added before the request starts, so the list grows by
                        // one while loading. Because isLoading is checked first, further scroll
                        // events do not add a second footer.
                        mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                        mMatchesAdapter.notifyDataSetChanged()

                        mViewModel.startIndex += mViewModel.fetchNextCount
                        mViewModel.callMatchesAPI()
                    }
                    else if(!mViewModel.isLoading && (mViewModel.yesterdayMatchesCount > matchesCount) && (mViewModel.yesterdayStartIndex < matchesCount - mViewModel.totalMatchesCount)) {
                        // Yesterday's paging only goes on while yesterdayStartIndex is below the
                        // number of loaded rows beyond totalMatchesCount.
                        if (mViewModel.mMatchesList.size <= (visibleItemCount + 3)) {
                            mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                            mMatchesAdapter.notifyDataSetChanged()

                            // Setting this flag sends all later scrolls to this branch, not back
                            // to today's paging.
                            mViewModel.isYesterdayApiCalled = true
                            mViewModel.yesterdayStartIndex += mViewModel.fetchNextCount
                            mViewModel.callMatchesAPI()
                        }
                    }
                }
                else{
                    if(mViewModel.apiRequestType == RequestTypeNew.NODE_HORO_MATCHES){
                        val matchesCount = getMatchesCount()
                        if (!mViewModel.isLoading && mViewModel.totalMatchesCount > matchesCount) {
                            // Horoscope matches wait until the last row itself is nearly visible,
                            // a margin of one row instead of three.
                            if (mViewModel.mMatchesList.size <= (visibleItemCount + 1)) {
                                mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                                mMatchesAdapter.notifyDataSetChanged()

                                mViewModel.startIndex += mViewModel.fetchNextCount
                                mViewModel.callMatchesAPI()
                            }
                        }
                    }
                    else if(mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_ALL_MATCHES || mViewModel.apiRequestType == RequestTypeNew.NODE_VIEWED_BY_YOU_MATCHES){
                        // Viewed lists have no total count to check, so paging depends only on
                        // needViewedScroll.
                        if (!mViewModel.isLoading && mViewModel.needViewedScroll) {
                            if (mViewModel.mMatchesList.size <= (visibleItemCount + 1)) {
                                mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                                mMatchesAdapter.notifyDataSetChanged()

                                mViewModel.startIndex += mViewModel.fetchNextCount
                                mViewModel.callMatchesAPI()
                            }
                        }
                    }
                    else{
                        val matchesCount = getMatchesCount()
                        if (!mViewModel.isLoading && !mViewModel.isEndResult && mViewModel.totalMatchesCount > matchesCount) {
                            if (mViewModel.mMatchesList.size <= (visibleItemCount + 3)) {
                                mViewModel.mMatchesList.add(MatchesListDAO(MatchesAdapter.VIEW_TYPE_FOOTER))
                                mMatchesAdapter.notifyDataSetChanged()

                                mViewModel.startIndex += mViewModel.fetchNextCount
                                mViewModel.callMatchesAPI()
                            }
                        }
                    }

                }

                if (AppState.getInstance().SEARCHTRACKINGLOG == 1 &&
                        loadScrollStates == 0 &&
                        (mViewModel.apiRequestType == RequestTypeNew.NODE_ALL_MATCHES
                                ||
                                mViewModel.apiRequestType == RequestTypeNew.NODE_NEW_MATCHES)
                ) {

                    // The tracking message is sent only once for each fragment instance, on the
                    // first scroll that meets these conditions.
                    loadScrollStates = 1

                    var MatchiIds = ""
                    var matchID = ""
                    var Datacount = mMatchesListManager.childCount
                    // childCount can be larger than the list by one, so it is trimmed to keep
                    // get(position) within the list.
                    if (Datacount > mViewModel.mMatchesList.size) {
                        Datacount -= 1
                    }
                    if (Datacount > 0) {
                        Loop01@ for (position in 0..Datacount - 1) {
                            if (mViewModel.mMatchesList.get(position).viewType == MatchesAdapter.VIEW_TYPE_MATCHES) {
                                val matchId = (mViewModel.mMatchesList.get(position) as MatchesListDAO).profile.MATRIID
                                // IDs are joined with '~' after each one. Example: A and B give
                                // "A~B~". The last '~' is cut off before sending.
                                matchID = matchID + matchId + '~'
                            }
                        }
                        MatchiIds = matchID
                    }

                    // Tracking is sent only when the socket exists and its e flag is true. An
                    // empty ID string sends nothing.
                    if (AppState.getInstance().mSocket != null && AppState.getInstance().mSocket.connected()) {
                        if (MatchiIds != "") {
                            // Drop the trailing '~' separator before sending
                            AppState.getInstance().mSocket.emit("searchTrack", jsonMySearchData(AppState.getInstance().memberMatriID, MatchiIds.substring(0, MatchiIds.length - 1), mViewModel.apiRequestType))
                        }
                    }
                }
            }
        })
    }

    private fun addToMatchesList(position: Int, matchesListDAO: MatchesListDAO) {
        mViewModel.mMatchesList.add(position, matchesListDAO)
        // If any step here throws, the inserted row still stays in the list.
        try {
            // Move each non-profile row after the inserted item back up by one place
            var idx = position + 2
            while ((idx < mViewModel.mMatchesList.size)) {
                if(
                        !(mViewModel.mMatchesList.get(idx) as MatchesListDAO).viewType.equals(MatchesAdapter.VIEW_TYPE_MATCHES) &&
                        !(mViewModel.mMatchesList.get(idx) as MatchesListDAO).viewType.equals(MatchesAdapter.VIEW_TYPE_FOOTER) &&
                        !(mViewModel.mMatchesList.get(idx) as MatchesListDAO).viewType.equals(MatchesAdapter.VIEW_TYPE_END_OF_MATCHES)
                ) {
                    Collections.swap(mViewModel.mMatchesList, idx, idx - 1)
                }
                idx++
            }
        }catch (e:Exception){

        }

    }

    private fun callExtendedMatches() {
        val intent = Intent(activity?.applicationContext, SearchActivity::class.java)
        // SearchActivity reads the request type from the "ApiRequestType" extra.
        intent.putExtra("ApiRequestType",RequestTypeNew.NODE_EXTENDED_MATCHES)
        startActivity(intent)
    }

}
