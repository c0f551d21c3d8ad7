package com.seldenor.view.mailbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.UiFragMailboxRefreshLayBinding
import com.seldenor.home.HomeScreen
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.MailBoxRecord
import com.seldenor.quickresponse.quick_response_main
import com.seldenor.search.SearchResultFragment
import com.seldenor.viewmodel.mailbox.MailBoxViewModel

class MailBoxFragment : Fragment(), MailBoxItemAdapter.OnItemClickListener, ChipAdapter.OnItemClickListener, MailBoxTabFragment.ResetSelection {

    private var mBinding: UiFragMailboxRefreshLayBinding? = null
    private val mMailBoxList = ArrayList<MailBoxRecord>()
    private var mAdapter: MailBoxItemAdapter? = null
    private var mPrimaryActionBool = false
    private var mProfilesFetchedInt = 0
    private var mPreviousTotalInt = 0
    private var mIsLongClickBool = false
    private var mListener: OnFragmentInteractionListener? = null

    private lateinit var mMailBoxViewModel: MailBoxViewModel

    /**
     * To start the onCreateView event to inflate the xml
     *
     * @param inflater,
     * @param container
     * @param savedInstanceState
     * @return the view for the fragment UI
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater,R.layout.ui_frag_mailbox_refresh_lay,container,false)
        mMailBoxViewModel = MailBoxViewModel()
        // The instance built just above is replaced here; ViewModelProvider returns the one scoped
        // to this fragment, so state survives configuration changes.
        mMailBoxViewModel = ViewModelProvider(this).get(MailBoxViewModel::class.java)
        if (arguments != null) {
            // Every key read below with !! must be present once arguments is non-null, otherwise a
            // NullPointerException is thrown; only the Boolean and NOTIFICATION/MESSAGETYPE reads
            // have defaults.
            mMailBoxViewModel.primeTab = arguments?.getInt("PrimeTab")!!
            mMailBoxViewModel.mRequestType = arguments?.getInt("ApiRequestType")!!
            mMailBoxViewModel.pendingFilterList = arguments?.getIntegerArrayList("PendingFilerList")!!
            mMailBoxViewModel.acceptedFilterList = arguments?.getIntegerArrayList("AcceptedFilterList")!!
            mMailBoxViewModel.declinedFilterList =arguments?.getIntegerArrayList("DeclinedFilterList")!!
            mMailBoxViewModel.sentAllList = arguments?.getIntegerArrayList("SentFilterList")!!
            mMailBoxViewModel.filteredList = arguments?.getIntegerArrayList("Filtered")!!

            changePrimeTabColor()

            mMailBoxViewModel.mPendingFilterStr = arguments?.getString("Pending")!!
            mMailBoxViewModel.mAcceptedFilterStr = arguments?.getString("Accepted")!!
            mMailBoxViewModel.mDeclinedFilterStr = arguments?.getString("Declined")!!
            mMailBoxViewModel.mSentFilterStr = arguments?.getString("Sent")!!
            mMailBoxViewModel.mFilterStr = arguments?.getString("Filter")!!

            mMailBoxViewModel.mFromDashboard = arguments?.getBoolean("FROMDASHBOARD", false)!!
            mMailBoxViewModel.mFromLeftMenu = arguments?.getBoolean("FROMLEFTMENU", false)!!

            mMailBoxViewModel.mNotificationType = arguments?.getInt("NOTIFICATION", 0)!!
            mMailBoxViewModel.mMessageType = arguments?.getInt("MESSAGETYPE", 0)!!

            // The chip list is removed after reading so a recreated fragment does not reload the
            // passed chips over the state already held by the ViewModel.
            if (arguments?.getSerializable("GETCHIPS") != null) {
                mMailBoxViewModel.mInboxChipsList = arguments?.getSerializable("GETCHIPS") as ArrayList<Chips>
                arguments?.remove("GETCHIPS")
            }

            // Request types outside these five leave EVENT_ACTION_MOD_UNIFIED at its previous
            // value, which then also becomes currentScreen and EVENT_PRE_ACTION.
            when (mMailBoxViewModel.mRequestType) {
                RequestTypeNew.PENDING_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxPending"
                RequestTypeNew.ACCEPTED_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxAccepted"
                RequestTypeNew.DECLINED_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxDeclined"
                RequestTypeNew.SENT_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxSent"
                RequestTypeNew.FILTERED_UNIFIED -> GAVariables.EVENT_ACTION_MOD_UNIFIED = "InboxFiltered"
            }

            SearchResultFragment.currentScreen = GAVariables.EVENT_ACTION_MOD_UNIFIED
            GAVariables.EVENT_PRE_ACTION = GAVariables.EVENT_ACTION_MOD_UNIFIED

        }

        mBinding?.mbBottomLay?.clickAction = this
        mBinding?.mbProgressBar?.setVisibility(View.VISIBLE)

        mBinding?.mbBottomLay?.mbFilterImg?.setOnClickListener { view -> resetValues();openHomeFilters()}
        mBinding?.mbBottomLay?.mbTryAgainBtn?.setOnClickListener{ view -> apiCall()}

        // With prime enabled, only the tab with primeTab 1 loads and observes data here; other
        // tabs skip both calls on creation.
        if (Constants.PRIMEENABLED == 1) {
            if (mMailBoxViewModel.primeTab == 1) {
                apiCall()
                handleLiveData()
            }
        } else {
            apiCall()
            handleLiveData()
        }

        (activity as HomeScreen).registerApplyFiler {
            // Applying filters clears every chip selection and reloads from the first page.
            mMailBoxViewModel.mInboxChipsList = mMailBoxViewModel.mInboxChipsList.map { chip ->
                chip.apply {
                    isSelected = false
                }} as ArrayList<Chips>


            resetValues()
            apiCall()
            handleLiveData()
        }

        mBinding?.mbBottomLay?.mbRecyclerView?.addOnScrollListener(ContinuousScroll())
        // A static reference to this fragment is stored, so the most recently created mailbox
        // fragment receives clear-selection callbacks.
        ConstantsNew.mClearSelectionInterface = this
        return mBinding?.root
    }

    /**
     * Clears the interaction listener
     */
    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    override fun onEndOfResultClick() {
        val parentFragment = this.parentFragment
        // Assumes this fragment is always nested in MailBoxTabFragment; a different or missing
        // parent throws ClassCastException.
        var mailboxTabFragment = parentFragment as MailBoxTabFragment
        mailboxTabFragment.changeRegularTab()
    }

    /**
     * Shows the selection bar and selects the long-pressed item
     */
    override fun onLongClick(view: View, position: Int) {
        mBinding?.mbBottomLay?.mbListHeader?.visibility = View.GONE
        mBinding?.mbBottomLay?.mbSelectItemLay?.visibility = View.VISIBLE
        mIsLongClickBool = true
        performSelection(position)
    }


    /**
     * Reloads the list when a refresh is pending
     */
    override fun onResume() {
        super.onResume()
        // For request type 1271, a reload only happens when mPrimaryActionBool was set before
        // resuming; the flag is cleared first so the reload runs once.
        if (mMailBoxViewModel.mRequestType == 1271 && mPrimaryActionBool) {
            mPrimaryActionBool = false
            resetValues()
            mBinding?.mbBottomLay?.root?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE
            apiCall()
        }
        // The global flag is consumed here so only one resume triggers the refresh.
        if (Constants.MAILBOX_REFRESH_FLAG) {
            Constants.MAILBOX_REFRESH_FLAG = false
            resetValues()

            // The list layout is hidden and the progress bar shown until the new response arrives.
            mBinding?.mbBottomLay?.root?.visibility = View.GONE
            mBinding?.mbProgressBar?.visibility = View.VISIBLE


            apiCall()
        }
    }

    /**
     * Open First Highlights popup
     */
    override fun openPopupHighlight() {
        val intent = Intent(activity, quick_response_main::class.java)
        intent.putExtra("FROMHIGHLIGHTTYPE",1)
        startActivityForResult(intent, 222)
        AnalyticsManager.sendScreenViewFA(context, "InboxPending/Quick Response")
    }

    /**
     * Resets all the important values fetched
     */
    fun resetValues() { //this methods is used to clear data
        // Paging counters are zeroed together with the list so the next apiCall requests from the
        // start rather than appending to stale results.
        mMailBoxList.clear()
        // The adapter is notified right after clearing so the RecyclerView does not bind positions
        // that no longer exist.
        mAdapter?.notifyDataSetChanged()
        mMailBoxViewModel.mStartLimit = 0
        mProfilesFetchedInt = 0
        mPreviousTotalInt = 0
        // Leaves selection mode, so the next tap is treated as a normal click.
        mIsLongClickBool = false
    }

    companion object
}
