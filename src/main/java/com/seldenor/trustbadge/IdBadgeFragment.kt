/*
 * Shows the identity badge for one badge entry, lets the user pick an ID document, and sends the
 * document for upload. onActivityCreated reads the arguments into badgeData, fromPage and
 * fromPrimePage, then initView shows the views that match badgeData.VERIFIEDSTATUS. A pick in the
 * spinner goes to onBadgeSpinClick, which opens either a text input screen or a gallery screen for
 * a result. onActivityResult then either starts TrustImageUploadService and waits on a local
 * broadcast receiver, or posts the typed text through Retrofit to onReceiveResult or
 * onReceiveError. On success, and on most failures, the host is restarted as
 * TrustBadgeTabsActivity and the current activity finishes.
 */
package com.seldenor.trustbadge

import Util.LinearlayoutManager

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner

import androidx.collection.ArrayMap
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.FragmentIdBadgeBinding
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.BadgeOrder
import com.seldenor.model.api.entity.IdProof
import com.seldenor.view.webapps.WebAppsActivity

import app.model.IntermediatePageResponse
import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import app.text.UiUtils

import java.lang.reflect.Method
import java.util.Observable
import java.util.Observer

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * The host activity must be a TrustBadgeTabsActivity, because its mBadgeParser and moveTab are
 * reached through unchecked `as` casts. The fragment is the click listener for both adapters and
 * the focus listener for the spinner.
 */
class IdBadgeFragment : Fragment(), Observer, androidx.lifecycle.LifecycleOwner,
    NetRequestListenerNew, NextSetBadgeAdapter.OnNextSetItemClickListener,
    BadgeSpinnerAdapter.OnSpinnerClickListener, TrustSpinner.onSpinnerFocusListener{

    /**
     * Created once for each fragment instance and nullable. If retrofit() gives null,
     * updateUserInputData shows progress but enqueues nothing.
     */
    private var retroApiCall: ApiInterface? = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
    private val exe_track = ExceptionTrack.getInstance()

    /**
     * Assigned in onCreateView and used by every later view step, so nothing may touch views
     * before the fragment has inflated them.
     */
    lateinit var mBinding : FragmentIdBadgeBinding
    /**
     * Assigned only in setSpinnerAdapter, which runs for statuses "0", "2" and "6".
     * onBadgeSpinClick calls notifyDataSetChanged on it, so a selection before that call would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var mBadgeSpinnerAdapter: BadgeSpinnerAdapter
    /**
     * Assigned only when a next-set list is shown, for statuses "1", "4" and "6" with a non-empty
     * NEXTSETPROMOTIONS.
     */
    lateinit var mNextSetAdapter : NextSetBadgeAdapter

    /**
     * Assigned only in onActivityCreated, before initView. Every later read (initView, the
     * receiver, the result handlers, onNextSetClick) depends on that assignment.
     */
    lateinit var badgeData : BadgeOrder

    var fromPage = ""
    /**
     * Non-empty only when the KEY_TRUST_BADGE_PRIME_INTERMEDIATE argument is non-empty. A
     * successful image upload then leads to the web page instead of the badge tabs.
     */
    var fromPrimePage = ""
    /**
     * Holds badgeData.CERTIFICATEID from the moment the date of birth edit opens until its result
     * comes back. It is then passed on as KEY_IN_DOC_ID.
     */
    var prevUploadedId = ""
    /**
     * These request codes tell the screens apart in onActivityResult: gallery, typed input and
     * date of birth edit.
     */
    val GALLERY_REQUEST_CODE = 101
    val CAMERA_REQUEST_CODE = 102
    val USER_INPUT_REQUEST_CODE = 103
    val EDIT_DOB_REQUEST_CODE = 1001
    val DOCUMENT_VOTER_CARD = "voter"
    /**
     * The document the user picked last. uploadImage and updateUserInputData dereference it with
     * !!, so a document must be picked before either one runs.
     */
    var mSelectedDoc : IdProof? = null
    /**
     * Rebuilt by setSpinnerAdapter. Spinner positions and the index from getSelectedIdIndex both
     * point into this list.
     */
    var idsList = ArrayList<IdProof>()
    /**
     * Once true, set by the next-set badge 102 click, every later pick opens the gallery, even for
     * text documents.
     */
    private var isInvoidFailed = false
    /**
     * A one-shot flag. A label tap sets it so that onBadgeSpinnerFocusChanged skips its restyling
     * once, and that callback then clears it.
     */
    var fromSpinClick = false

    override fun update(observable: Observable?, arg: Any?) {
        // Observer callback. It only writes a log line and changes no state.
        Log.d("badgeresponse", "id")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is not attached to the container; the fragment manager attaches the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_id_badge, container, false)
        try {
            // Tints the loader with the trust badge progress colour. Any exception is swallowed,
            // so the view is still returned with the default tint.
            mBinding.cnslProgressView.pbLoader.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(BmAppstate.getInstance().context, R.color.trust_badge_progress),
                PorterDuff.Mode.SRC_IN)
        } catch (ex: Exception) {}
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the upload receiver, if uploadImage registered one, so the broadcast cannot
        // restart activities after this fragment is gone.
        unregisterUploadReceiver()
    }

    private fun initView() {

        // Hides every section first, so only the sections chosen by the status switch below end up
        // visible.
        mBinding.cnslNotUpload.visibility = View.GONE
        mBinding.cnslProgressView.root.visibility = View.GONE
        mBinding.pendingView.root.visibility = View.GONE
        mBinding.verifiedView.root.visibility = View.GONE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE

        mBinding.spinIdBadge.setOnSpinnerFocusListener(this)

        // There is no else branch, so a status outside "0", "1", "2", "4" and "6" leaves all
        // sections hidden.
        when(badgeData.VERIFIEDSTATUS) { // Open Page assigned with verified status as follows;
        // 0 - Open Empty Page with content above spinner
        // 1 - Show Verified view
        // 2 - Show Rejected view and Spinner view with content
        // 4 - Show Pending view
        // 6 - Show Rejected view
            "0" -> { // Case 0 - Spinner view with content
                mBinding.cnslNotUpload.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
                setSpinnerAdapter()
            }
            "1" -> { // Case 1 - Show Verified view
                mBinding.verifiedView.root.visibility = View.VISIBLE
                mBinding.verifiedView.tvVerifiedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                // Show next set badge when status is verified.
                if (badgeData.NEXTSETPROMOTIONS != null && badgeData.NEXTSETPROMOTIONS!!.size > 0) {
                    mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                    mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                    // Clicks in this list come back to onNextSetClick with the item position.
                    mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                    mNextSetAdapter.setOnNextSetItemClickListener(this)
                    mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                    mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                }
            }
            "2" -> { // Case Rejected and Spinner view with content
                mBinding.rejectedView.root.visibility = View.VISIBLE
                mBinding.rejectedView.tvRejectedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                mBinding.cnslNotUpload.visibility = View.VISIBLE
                mBinding.tvBadgeContent.text = Constants.fromAppHtml(badgeData.PROMOTIONTXT)
                setSpinnerAdapter()
                // Moves the content text down to make room for the rejected view above it. If the
                // layout params are not ConstraintLayout params, the cast fails and the default
                // margin stays.
                try{
                    val param = mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams
                    param.topMargin = resources.getDimension(R.dimen._17sdp).toInt()
                    mBinding.tvBadgeContent.layoutParams = param
                }catch (ex: Exception){}
            }
            "4" -> { // Case Pending view
                mBinding.pendingView.root.visibility = View.VISIBLE
                mBinding.pendingView.tvPendingContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                if (badgeData.NEXTSETPROMOTIONS != null && badgeData.NEXTSETPROMOTIONS!!.size > 0) {
                    mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                    mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                    mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                    mNextSetAdapter.setOnNextSetItemClickListener(this)
                    mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                    mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                }
            }
            "6" -> { // Case Rejected view
                mBinding.rejectedView.root.visibility = View.VISIBLE
                mBinding.rejectedView.tvRejectedContent.text = Constants.fromAppHtml(badgeData.CONTENT)
                mBinding.cnslNotUpload.visibility = View.VISIBLE
                // The spinner is still filled below, although its container stays hidden. This way
                // the list and the label click handler are ready when onNextSetClick for badge 102
                // shows flSpinView again.
                mBinding.tvBadgeContent.visibility = View.GONE
                mBinding.flSpinView.visibility = View.GONE
                setSpinnerAdapter()
                mBinding.flSpinView.visibility = View.GONE
                // Show next set badge when status is rejected.
                if (badgeData.NEXTSETPROMOTIONS != null && badgeData.NEXTSETPROMOTIONS!!.size > 0) {
                    mBinding.cnslNextBadges.root.visibility = View.VISIBLE
                    mBinding.cnslNextBadges.tvNextTitle.text = Constants.fromAppHtml(badgeData.NEXTSTEPCONTENT)
                    // Same next-set setup as the verified and pending cases, shown under the
                    // rejected view.
                    mNextSetAdapter = NextSetBadgeAdapter(badgeData.NEXTSETPROMOTIONS!!)
                    mNextSetAdapter.setOnNextSetItemClickListener(this)
                    mBinding.cnslNextBadges.rvNextSet.layoutManager = LinearlayoutManager(activity)
                    mBinding.cnslNextBadges.rvNextSet.adapter = mNextSetAdapter
                }
                try{
                    val param = mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams
                    // A smaller top margin than in status "2", because the content text is hidden
                    // here.
                    param.topMargin = resources.getDimension(R.dimen._8sdp).toInt()
                    mBinding.tvBadgeContent.layoutParams = param
                }catch (ex: Exception){}
            }
        }

        // Select the document type inside the spinner from the webapps event json data
        if(arguments?.getBoolean(Constants.KEY_FROM_WEBAPPS_EVENT, false) == true){
            // Reads the "ID" field of the JSON event data and opens that document as if the user
            // had picked it. An unknown id picks index 0. Null data, bad JSON, an empty list or a
            // status without a spinner throws, and the exception is ignored, so nothing is
            // selected.
            try{
                val docIdData = arguments?.getString(Constants.KEY_ID_WEBAPPS_EVENT_DATA, "")
                val jsonObject = JSONObject(docIdData!!)
                val docIdKey = jsonObject.getString("ID")
                val docIdIndex = getSelectedIdIndex(docIdKey)
                onBadgeSpinClick(docIdIndex)
            }catch (ex: Exception){}
        }

    }
    // get selected document index from idList to process auto select spinner (last match wins, 0 if none)
    private fun getSelectedIdIndex(docId: String) : Int{
        // If ids are ["a", "b", "a"], then "a" returns 2 and "c" returns 0. A miss therefore picks
        // the first document, not "no selection".
        var selectedIndex = 0
        idsList.forEachIndexed { index, doc ->
            if(doc.ID == docId) selectedIndex = index
        }
        return selectedIndex
    }

    private fun hideSpinnerDropDown(spinner: Spinner) {
        try {
            // Uses reflection to call Spinner's own onDetachedFromWindow, which dismisses an open
            // dropdown popup after a pick. If the lookup or the call fails, only the stack trace
            // is printed.
            val method: Method = Spinner::class.java.getDeclaredMethod("onDetachedFromWindow")
            method.isAccessible = true
            method.invoke(spinner)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* Receiver Code start*/
    var uploadReceiver : BroadcastReceiver? = null

    @Suppress("UNSAFE_CALL_ON_PARTIAL_DEFINITION", "UNSAFE_CALL_ON_PARTIAL_DEFINITION")
    private fun registerUploadReceiver() {
        if(uploadReceiver==null) {
            uploadReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The broadcast must carry extras; the status flag defaults to false when it
                    // is absent.
                    val bundle = intent.extras!!
                    val uploadSucceeded = bundle.getBoolean("ImageUploadStatus", false)
                    val resultMessage = bundle.getString("ImageUploadMessage", "")

                    // Prime path, taken only on success. It builds
                    // {"InApp":1,"FROM_MODULE":fromPrimePage,"ADDED":"IDBADGE"}, URL-encodes it
                    // with bmUrlEncode, and opens base + "/10/" + encoded + "/". With base "B" the
                    // result is B/10/<encoded JSON>/.
                    if (fromPrimePage != "" && uploadSucceeded) {
                        val idJson = JSONObject()
                        idJson.put("InApp",  1)
                        idJson.put("FROM_MODULE",  fromPrimePage)
                        idJson.put("ADDED",  "IDBADGE")
                        val webAppsBaseUrl = PreferenceHelper().getValueOrDefault(Constants.KEY_WEBAPPS_BASE_URL, "") as String
                        val primeUrl = "$webAppsBaseUrl/10/" + Config.getInstance().bmUrlEncode(idJson.toString()) + "/"

                        val intent = Intent(activity, WebAppsActivity::class.java)
                        intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_PRIME_INTERMEDIATE)
                        intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, primeUrl)
                        startActivity(intent)
                        activity?.finish()
                    } else {
                        // Success and failure both reload the badge tabs on this badge's tab. Only
                        // success sets Constants.isIdBadgeAdded and sends the analytics event.
                        if (uploadSucceeded) {
                            Constants.isIdBadgeAdded = true
                            AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "identity-upload")
                        }
                        val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                        intent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                        intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                        startActivity(intent)
                        activity?.finish()
                    }
                }
            }
            // Registered for ID_BADGE_UPLOAD_ACTION, the action that uploadImage passes to
            // TrustImageUploadService. Only in-process local broadcasts with that action reach
            // this receiver.
            LocalBroadcastManager.getInstance(context!!).registerReceiver(uploadReceiver!!, IntentFilter(Constants.ID_BADGE_UPLOAD_ACTION))
        }
    }

    private fun setSpinnerAdapter() {
        // Builds a new list each call, but adds the parser's own IdProof objects. Clearing
        // isSelected here therefore also clears it on the objects held by the host's parser.
        idsList = ArrayList<IdProof>()
        (activity as TrustBadgeTabsActivity).mBadgeParser.IDPROOFSLIST.onEach {
            it.isSelected = false
            idsList.add(it)
        }
        // Uses the application context and row_id_proof rows. Picks come back through
        // onBadgeSpinClick.
        mBadgeSpinnerAdapter = BadgeSpinnerAdapter(
            activity!!.applicationContext,
            R.layout.row_id_proof, idsList
        )
        mBadgeSpinnerAdapter.setOnSpinnerClickListener(this)
        mBinding.spinIdBadge.adapter = mBadgeSpinnerAdapter

        // Open the document spinner when the label is clicked
        mBinding.tvBadgeLbl.setOnClickListener {
            mBinding.tvBadgeLbl.setBackgroundResource(R.drawable.trust_spinner_selected_border)
            // Marks that the label opened the spinner, so the focus change caused by performClick
            // does not undo the selected border set just above.
            fromSpinClick = true
            AnalyticsManager.sendEvent("TrustBadgePromo", "identity badge promo upload", "ViewAllBadges")
            mBinding.spinIdBadge.performClick()
        }

        // Auto select document inside spinner on load when a document id is passed
        val selectedDocId = arguments!!.getString(Constants.KEY_IN_DOC_ID, "")
        // Needs fragment arguments to exist, because of the !!. A non-empty KEY_IN_DOC_ID selects
        // that document right away, and onBadgeSpinClick then opens its input or gallery screen.
        // After a date of birth edit, the same key is sent to TrustBadgeTabsActivity.
        if(selectedDocId != "" && selectedDocId != null){
            onBadgeSpinClick(getSelectedIdIndex(selectedDocId))
        }
    }

    @Suppress("UNSAFE_CALL_ON_PARTIAL_DEFINITION")
    private fun showProgressView(){
        // The loader replaces the rejected view, the next badges and the picker. The verified and
        // pending views are left as they are. onReceiveError brings part of this back.
        mBinding.cnslProgressView.root.visibility = View.VISIBLE
        mBinding.rejectedView.root.visibility = View.GONE
        mBinding.cnslNextBadges.root.visibility = View.GONE
        mBinding.cnslNotUpload.visibility = View.GONE
    }

    @Suppress("UNSAFE_CALL_ON_PARTIAL_DEFINITION")
    private fun unregisterUploadReceiver() {
        // Does nothing if no upload was ever started. Otherwise it needs the fragment to still
        // have a context.
        if(uploadReceiver!=null) LocalBroadcastManager.getInstance(context!!).unregisterReceiver(uploadReceiver!!)
    }

    override fun onReceiveResult(requestType: Int, response: Response<*>, apiurl: String) {
        // Only the text badge update is handled; any other request type is ignored.
        when (requestType) {
            RequestTypeNew.UPDATE_TRUST_BADGES_DATA -> {
                val intPagedata = RetroConnectNew.INSTANCE.dataConverter(response, IntermediatePageResponse::class.java)
                // Success requires a converted response with RESPONSECODE 1 and ERRCODE 0.
                if(intPagedata != null && intPagedata.RESPONSECODE == 1 && intPagedata.ERRCODE == 0){
                    AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "identity-upload")
                    Constants.isIdBadgeAdded = true

                    val intentBadge = Intent(activity, TrustBadgeTabsActivity::class.java)
                    intentBadge.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                    intentBadge.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                    startActivity(intentBadge)

                    // With a non-blank INTERMEDIATEPAGE, a web page opens on top of the reloaded
                    // tabs. For base "B" and page "P" the URL is B/P/{"InApp":1}, with the JSON
                    // not encoded, unlike the receiver's prime URL.
                    if ((intPagedata.INTERMEDIATEPAGE?.trim()?.length ?: 0) > 0) {
                        val primeUrl = AppState.getInstance().webAppsBaseUrl + "/" + intPagedata.INTERMEDIATEPAGE + "/{\"InApp\":1}"
                        val intent = Intent(activity, WebAppsActivity::class.java)
                        intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL, primeUrl)
                        startActivity(intent)
                    }
                    activity?.finish()
                }else {
                    // A failed or unconvertible response reloads the tabs with no flag and no
                    // analytics, just like a failed image upload in the receiver.
                    val intent = Intent(activity, TrustBadgeTabsActivity::class.java)
                    intent.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                    intent.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }

    override fun onReceiveError(requestType: Int, Error: String, apiurl: String) {
        when (requestType) {
            RequestTypeNew.UPDATE_TRUST_BADGES_DATA -> {
                // Errors are logged, and the progress view gives way to the picker again.
                Log.d("Input error", "$requestType~$apiurl")
                mBinding.cnslProgressView.root.visibility = View.GONE
                mBinding.cnslNotUpload.visibility = View.VISIBLE
                // showProgressView hid the rejected view, so it comes back only for the statuses
                // that show it ("2" and "6"). The next badges list stays hidden.
                if (badgeData.VERIFIEDSTATUS == "2" || badgeData.VERIFIEDSTATUS == "6") mBinding.rejectedView.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Sends the typed document text instead of a file. The parameters match uploadImage, except
     * that TEXT holds the input. The reply goes to onReceiveResult or onReceiveError under
     * UPDATE_TRUST_BADGES_DATA.
     */
    private fun updateUserInputData(inDocInput: String) {
        val strURL = StringBuilder("https://").append(AppState.getInstance().photoDomain).append("/appphotos/addtrustbadge.php").toString()
        // Country is the secondary value "PI_country_key" from the "RememberPassword" preferences,
        // defaulting to empty.
        val country = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "") as String
        val inParams = ArrayMap<String, String>()
        inParams.put("ID",AppState.getInstance().getMemberMatriID())
        inParams.put("ENCID",ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()))
        inParams.put("TOKENID", AppState.getInstance().getMemberTokenID())
        inParams.put("OUTPUTTYPE", "2")
        inParams.put("APPTYPE", Constants.APPTYPE.toString())
        inParams.put("APPVERSION", Constants.APPVERSION.toString())
        inParams.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
        // Throws if no document has been picked yet. updateUserInputData runs only after a pick
        // has opened the input screen.
        inParams.put("DOCNAME", mSelectedDoc!!.NAME)
        inParams.put("DOCPAGE", "")
        inParams.put("TEXT", inDocInput)
        inParams.put("COUNTRY", country)
        inParams.put("TRUSTBADGEVERSION", "1")
        // INVOID is the host parser's INVOIDFLAG when the host is a TrustBadgeTabsActivity, and
        // "0" otherwise.
        inParams.put("INVOID", if(activity is TrustBadgeTabsActivity) (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG.toString() else "0")
        inParams.put("LOCATION", "")

        // Progress is shown before enqueuing. If no call could be built, it stays on screen, since
        // no callback will hide it.
        showProgressView()

        val secondCall: Call<IntermediatePageResponse>? = retroApiCall?.updateTrustBadgeData(strURL, inParams)
        if (secondCall != null) RetroConnectNew.INSTANCE.addToEnqueue(
            secondCall,
            this@IdBadgeFragment,
            RequestTypeNew.UPDATE_TRUST_BADGES_DATA
        )
        UiUtils.addCallToList(RetroConnectNew, secondCall, secondCall)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The order matters: badgeData, fromPage and fromPrimePage must all be read from the
        // arguments before initView uses them.
        super.onActivityCreated(savedInstanceState)

        if (arguments != null && TrustBadgeTabsAdapter != null && arguments!!["BadgeData"] != null) {
            // This is the only place badgeData is assigned. Without a BadgeData argument it stays
            // uninitialised, and initView's first read throws.
            badgeData = arguments!!.getParcelable<BadgeOrder>("BadgeData")!!
        }
        if (arguments != null && TrustBadgeTabsAdapter != null && arguments!!.getString(Constants.KEY_TRUST_BADGE_PAGE_FROM, "") != null) {
            // A missing value becomes "".
            fromPage = arguments!!.getString(Constants.KEY_TRUST_BADGE_PAGE_FROM, "").orEmpty()
        }
        if (arguments?.getString(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE) != null
            && !arguments?.getString(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE).equals("", false)) {
            // Stays "" unless the argument holds a non-empty string.
            fromPrimePage = arguments?.getString(Constants.KEY_TRUST_BADGE_PRIME_INTERMEDIATE)!!
        }

        // "Intermediate" matches in any case and shows the badge name as a title. Any other source
        // gets a 50sdp top margin instead. initView runs afterwards, so statuses "2" and "6"
        // replace that margin with 17sdp or 8sdp.
        if (fromPage.trim() != "" && fromPage.equals("Intermediate", true)) {
            mBinding.tvBadgeTitle.visibility = View.VISIBLE
            mBinding.tvBadgeTitle.text = badgeData.BADGENAME
        } else {
            try{
                val param = mBinding.tvBadgeContent.layoutParams as ConstraintLayout.LayoutParams
                param.topMargin = resources.getDimension(R.dimen._50sdp).toInt()
                mBinding.tvBadgeContent.layoutParams = param
            }catch (ex: Exception){}
        }
        initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery result: RESULT_OK with a non-blank photo path starts the upload. A cancel while
        // Constants.fromPrimeIntermediate is set clears that flag and closes the host. Any other
        // result does nothing, and exceptions are only tracked.
        if (requestCode == GALLERY_REQUEST_CODE) {
            try {
                if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                    Log.d("ImageUrlllls-ID", data.extras!!.getString(Constants.KEY_PHOTO_PATH, "no"))
                    val photoPath = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")

                    if (photoPath != null && photoPath.trim() != "") {
                        uploadImage(photoPath)
                    }
                } else if (resultCode == Activity.RESULT_CANCELED && Constants.fromPrimeIntermediate) {
                    Constants.fromPrimeIntermediate = false
                    activity?.finish()
                }
            } catch (e: Exception) {
                exe_track.TrackLog(e)
            }
        } else if (requestCode == USER_INPUT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
                // KEY_USER_INPUT_FROM 1 means the input screen returned typed text, which is
                // posted with updateUserInputData. Any other value is treated as a photo path to
                // upload.
                if(data.extras!!.getInt(Constants.KEY_USER_INPUT_FROM, 0) == 1){
                    val inDocInput = data.extras!!.getString(Constants.KEY_USER_INPUT_DATA, "")
                    if (inDocInput != null && inDocInput.trim() != "") {
                        updateUserInputData(inDocInput)
                    }
                }else{
                    val photoPath = data.extras!!.getString(Constants.KEY_PHOTO_PATH, "")
                    if (photoPath != null && photoPath.trim() != "") {
                        uploadImage(photoPath)
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED && Constants.fromPrimeIntermediate) {
                Constants.fromPrimeIntermediate = false
                activity?.finish()
            }
        } else if (requestCode == EDIT_DOB_REQUEST_CODE) {
            // Only RESULT_OK reloads the page. A cancelled edit leaves this screen as it is.
            if (resultCode == Activity.RESULT_OK) {
                // Update view with newly completed items by refreshing with trust badge activity
                val intentBadge = Intent(activity, TrustBadgeTabsActivity::class.java)
                intentBadge.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, Constants.TRUST_BADGE_UPLOADED)
                intentBadge.putExtra(Constants.KEY_TRUST_BADGE_SELECTED_TAB, badgeData.BADGEID)
                // Intent extras are keyed, so this second KEY_TRUST_BADGE_PAGE_FROM replaces
                // TRUST_BADGE_UPLOADED, and the new page receives fromPage.
                intentBadge.putExtra(Constants.KEY_TRUST_BADGE_PAGE_FROM, fromPage)
                intentBadge.putExtra(Constants.KEY_IN_DOC_ID, prevUploadedId)
                startActivity(intentBadge)
                activity?.finish()
            }
        }
    }

    /**
     * Starts a background upload of the picked file to the same endpoint, with TEXT empty. The
     * receiver is registered before the service starts, so the result broadcast is never sent
     * before anything listens. If something throws before showProgressView, the exception is
     * tracked and the picker stays visible.
     */
    private fun uploadImage(imagePath: String) {
        try {
            val strURL = StringBuilder("https://")
                    .append(AppState.getInstance().photoDomain).append("/appphotos/addtrustbadge.php").toString()
            val country = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("PI_country_key", "") as String

            val inParams = HashMap<String, String>()
            inParams["ID"] = AppState.getInstance().memberMatriID
            inParams["ENCID"] = ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID)
            inParams["TOKENID"] = AppState.getInstance().memberTokenID
            inParams["OUTPUTTYPE"] = "2"
            inParams["APPTYPE"] = Constants.APPTYPE.toString()
            inParams["APPVERSION"] = Constants.APPVERSION.toString()
            inParams["APPVERSIONCODE"] = Constants.APPVERSIONCODE.toString()
            inParams["DOCNAME"] = mSelectedDoc!!.NAME
            inParams["DOCPAGE"] = ""
            inParams["TEXT"] = ""
            inParams["COUNTRY"] = country
            inParams["TRUSTBADGEVERSION"] = "1"
            inParams["INVOID"] = if(activity is TrustBadgeTabsActivity) (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG.toString() else "0"
            inParams["LOCATION"] = ""

            registerUploadReceiver()
            // The service posts the file under the field name "UPLOADPHOTO" and broadcasts
            // ID_BADGE_UPLOAD_ACTION when done, which uploadReceiver handles.
            TrustImageUploadService.start(context!!, strURL, "UPLOADPHOTO", imagePath, inParams, Constants.ID_BADGE_UPLOAD_ACTION)
            showProgressView()

        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }

    }

    override fun onBadgeSpinnerFocusChanged() {
        // Restyles the label on a focus change that did not come from a label tap. The placeholder
        // text "Choose Document" (matched in any case) gets the plain border and a neutral arrow
        // tint. Any chosen document gets the selected border.
        if(!fromSpinClick){
            if(mBinding.tvBadgeLbl.text.toString().equals("Choose Document", true)){
                mBinding.ivDownArrow.setColorFilter(ContextCompat.getColor(activity!!, R.color.chat_shortlist_divider), PorterDuff.Mode.MULTIPLY)
                mBinding.tvBadgeLbl.setBackgroundResource(R.drawable.trust_spinner_border)
            }else{
                mBinding.ivDownArrow.setColorFilter(ContextCompat.getColor(activity!!, R.color.vp_onlinetxt_color), PorterDuff.Mode.MULTIPLY)
                mBinding.tvBadgeLbl.setBackgroundResource(R.drawable.trust_spinner_selected_border)
            }
        }else fromSpinClick = false
    }

    // Select the clicked document and open its input or upload screen
    override fun onBadgeSpinClick(position: Int) {
        // Clears every entry first, so exactly one document is marked as selected before the
        // adapter redraws.
        idsList.onEach { it.isSelected = false }
        idsList[position].isSelected = true
        mSelectedDoc = idsList[position]
        mBadgeSpinnerAdapter.notifyDataSetChanged()

        mBinding.tvBadgeLbl.setBackgroundResource(R.drawable.trust_spinner_selected_border)
        mBinding.tvBadgeLbl.clearFocus()
        hideSpinnerDropDown(mBinding.spinIdBadge)
        // The text input screen is used only when isInvoidFailed is false, the host's INVOIDFLAG
        // is 1, and the document's TEXTFLAG is "1". Every other case goes to the gallery. Because
        // of short-circuiting, the host cast is skipped once isInvoidFailed is true.
        if (!isInvoidFailed && (activity as TrustBadgeTabsActivity).mBadgeParser.INVOIDFLAG == 1) {
            if (mSelectedDoc?.TEXTFLAG == "1") {
                val intent = Intent(activity, TrustBadgeInputActivity::class.java)
                intent.putExtra(Constants.KEY_DOCUMENT_ID, mSelectedDoc?.ID)
                intent.putExtra(Constants.KEY_DOCUMENT_NAME, mSelectedDoc?.DISPLAYNAME)
                // getInt returns 0 when "PDFflag" is absent, and the safe call passes null when
                // there are no arguments.
                intent.putExtra("PDFflag", arguments?.getInt("PDFflag"))
                startActivityForResult(intent, USER_INPUT_REQUEST_CODE)
            } else {
                val intent = Intent(activity, TrustBadgeGallery::class.java)
                intent.putExtra(Constants.KEY_DOCUMENT_ID, mSelectedDoc?.ID)
                intent.putExtra(Constants.KEY_DOCUMENT_NAME, mSelectedDoc?.DISPLAYNAME)
                intent.putExtra("PDFflag", arguments?.getInt("PDFflag"))
                startActivityForResult(intent, GALLERY_REQUEST_CODE)
            }
        } else {
            val intent = Intent(activity, TrustBadgeGallery::class.java)
            intent.putExtra(Constants.KEY_DOCUMENT_ID, mSelectedDoc?.ID)
            intent.putExtra(Constants.KEY_DOCUMENT_NAME, mSelectedDoc?.DISPLAYNAME)
            intent.putExtra("PDFflag", arguments?.getInt("PDFflag"))
            startActivityForResult(intent, GALLERY_REQUEST_CODE)
        }
        when {
            // Analytics are sent only for these four document names. Other documents send no
            // event.
            idsList[position].NAME == "licence" -> AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "drivinglicense-cardclick")
            idsList[position].NAME == "pan" -> AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "PAN-cardclick")
            idsList[position].NAME == "passport" -> AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "passport-cardclick")
            idsList[position].NAME == DOCUMENT_VOTER_CARD -> AnalyticsManager.sendEvent("TrustBadge", "identity badge upload", "voter-cardclick")
        }
    }

    override fun onNextSetClick(position: Int) {
        // Open the edit date of birth screen for badge 101 when allowed, else update the current page or move to the badge tab
        if (badgeData.EDITDOBFLAG == "1" && badgeData.NEXTSETPROMOTIONS?.get(position)?.BADGEID == 101) {
            // Kept so that, when the edit returns RESULT_OK, the reloaded tabs receive this id as
            // KEY_IN_DOC_ID.
            prevUploadedId = badgeData.CERTIFICATEID
            val intent = Intent(activity, ActivityEditProfile::class.java)
            intent.putExtra("editpart", 2)
            intent.putExtra("FromIdBadge", true)
            startActivityForResult(intent, EDIT_DOB_REQUEST_CODE)
        } else if (badgeData.NEXTSETPROMOTIONS?.get(position)?.BADGEID == 102) {
            // Show the document spinner again; later selections open the gallery
            isInvoidFailed = true
            // Swaps the next badges list for the document picker. Together with isInvoidFailed,
            // the next pick goes to the gallery.
            mBinding.cnslNextBadges.root.visibility = View.GONE
            mBinding.flSpinView.visibility = View.VISIBLE
        } else {
            (activity as TrustBadgeTabsActivity).moveTab(badgeData.NEXTSETPROMOTIONS!![position].BADGEID)
        }
    }
}
