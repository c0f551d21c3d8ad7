/*
 * Drives the mailbox screens. It builds form-parameter maps for the inbox, sent, accept,
 * photo-access, unblock, delete, mark-read, badge-read and assisted calls. It enqueues each one
 * through RetroConnectNew with a request code, and routes the answers by that code into LiveData
 * that the UI observes. Every request starts from getDefaultParams, which reads login data from
 * AppState and the RememberPassword preferences. The tab state must be set before getInboxApiCall,
 * which reads it to choose the endpoint and the parameters: mRequestType, the per-tab filter lists
 * and strings, mStartLimit, mMessageType, mNotificationType and primeTab.
 */
package com.seldenor.viewmodel.mailbox

import android.util.Log

import com.seldenor.AppState
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.Chips
import com.seldenor.model.api.entity.InboxChipsParser
import com.seldenor.model.api.entity.MailBoxParser
import com.seldenor.model.api.entity.MailBoxRecord

import app.params.ApiUrlBuilder
import app.prefs.PreferenceHelper
import app.text.UiUtils
import model.BaseResponse
import app.model.DeleteIgnoreResponse
import app.model.MessageResponse
import app.model.UnblockResponse

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import retrofit2.Response

/**
 * Acts as its own NetRequestListenerNew, so a single onReceiveResult and onReceiveError pair
 * receives every call it enqueues. The request code passed to addToEnqueue is the only thing that
 * tells those answers apart.
 */
class MailBoxViewModel : ViewModel(), NetRequestListenerNew {

    /**
     * Stays null if RetroConnectNew yields no Retrofit instance. Every call site uses ?., so
     * requests are then skipped without any error being posted.
     */
    private var mRetrofitApiCall: ApiInterface? = null
    private var mMailboxDataList: MutableLiveData<MailBoxParser> = MutableLiveData<MailBoxParser>()
    var mInboxAcceptData: MutableLiveData<MailBoxParser> =  MutableLiveData<MailBoxParser>()
    var mGrantPhotoAcceptData: MutableLiveData<MessageResponse> = MutableLiveData<MessageResponse>()
    var mIdentityReadStatus: MutableLiveData<BaseResponse> = MutableLiveData<BaseResponse>()
    var mUnBlockProfileData: MutableLiveData<UnblockResponse> = MutableLiveData<UnblockResponse>()
    var mMailBoxDelete: MutableLiveData<DeleteIgnoreResponse> = MutableLiveData<DeleteIgnoreResponse>()
    var mMarkAsReadData: MutableLiveData<DeleteIgnoreResponse> = MutableLiveData<DeleteIgnoreResponse>()
    var mChipsFilters: MutableLiveData<InboxChipsParser> = MutableLiveData<InboxChipsParser>()
    /**
     * Holds the request code of a failed inbox call and is exposed through getError.
     */
    private var errorType: MutableLiveData<Int> = MutableLiveData<Int>()

    private var mLanguage : String = ""
    var mIsLoadingBoolean : Boolean = false
    /**
     * Offset sent as START for paging, with pages of 20 records. This class never changes it
     * itself, so its owner must move it between pages.
     */
    var mStartLimit:Int = 0
    var mMessageType: Int = 0
    /**
     * Selects which tab getInboxApiCall builds for and which filter list filterTrackGA reports. It
     * starts on the pending tab.
     */
    var mRequestType: Int = RequestTypeNew.PENDING_UNIFIED
    var mNotificationType: Int = 0
    var mFilterList:String = ""
    var mFromDashboard:Boolean = false
    var mFromLeftMenu:Boolean = false
    /**
     * Per-tab lists of selected chip codes. getInboxApiCall turns codes such as 23 and 24 into
     * READTYPE and the tab codes into TABTYPE, and filterTrackGA reports them.
     */
    var PendingFilterList:ArrayList<Int> = ArrayList()
    var AcceptedFilterList:ArrayList<Int> = ArrayList()
    var DeclinedFilterList:ArrayList<Int> = ArrayList()
    var sentAllList:ArrayList<Int> = ArrayList()
    var filteredList:ArrayList<Int> = ArrayList()
    /**
     * Per-tab FILTERTYPE values, all starting at "1". getInboxApiCall overwrites mPendingFilterStr
     * when mMessageType is 1000.
     */
    var mPendingFilterStr:String = "1"
    var mAcceptedFilterStr:String = "1"
    var mDeclinedFilterStr:String = "1"
    var mSentFilterStr:String = "1"
    var mFilterStr:String = "1"
    var mInboxChipsList:ArrayList<Chips> = ArrayList()
    /**
     * Record the TABTYPE and READTYPE that getInboxApiCall last built. The filtered tab updates
     * tabType only and leaves readType as a previous tab set it.
     */
    var tabType:String = ""
    var readType:String = ""
    var primeTabFlag:Int? = 0
    /**
     * Sent as PRIME on every inbox and sent request.
     */
    var primeTab:Int = 0

    init {
        mRetrofitApiCall = RetroConnectNew.INSTANCE.retrofit()?.create(ApiInterface::class.java)
            mLanguage = Constants.getcurrentlocaleofdevice(0)

    }

    /**
     * Common parameters sent with every mailbox api call
     */
    private fun getDefaultParams(): ArrayMap<String, String> {
        // Each call builds a fresh map, so callers can add their own keys without affecting other
        // requests. The preference lookups fall back to an empty string when nothing is stored.
        val timeCreated = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("TIMECREATED", "") as String
        val paramMap = ArrayMap<String, String>()
        paramMap["ID"] = AppState.getInstance().memberMatriID
        paramMap["APPTYPE"] = "133"
        paramMap["APPVERSIONCODE"] = "258"
        paramMap["OUTPUTTYPE"] = "2"
        paramMap["ENTRYTYPE"] = AppState.getInstance().memberType
        paramMap["TIMECREATED"] = timeCreated
        paramMap["APPVERSION"] = "8.3"
        paramMap["LOGINGEN"] = AppState.getInstance().memberGender
        paramMap["TOKENID"] = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("User_Token", "") as String
        // ENCID carries the stored user id passed through ApiUrlBuilder.encrypt, separate from the
        // plain ID taken from AppState.
        paramMap["ENCID"] = ApiUrlBuilder.encrypt(PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("UserMatriId", "") as String)

        return paramMap
    }

    /**
     * Sends one analytics event per chip code in the list that belongs to the current
     * mRequestType, labelled through filterMap. For example, PendingFilterList [3, 23] on the
     * pending tab sends "Interest" and then "Read". Request types outside the five tabs send
     * nothing.
     */
    fun filterTrackGA(){

        // Maps chip codes to analytics labels. Some codes used elsewhere in this class, such as 26
        // to 28 and 30, have no entry here.
        val  filterMap:MutableMap<Int,String> = LinkedHashMap()
        filterMap[0]="All"
        filterMap[3]="Interest"
        filterMap[2]="messages"
        filterMap[11]="Photo"
        filterMap[12]="Horoscope"
        filterMap[8]="Phone No"
        filterMap[13]="Other"
        filterMap[23]="Read"
        filterMap[24]="Unread"
        filterMap[18]="Accepted by me"
        filterMap[19]="Accepted by other"
        filterMap[21]="Declined by me"
        filterMap[22]="Declined by other"

        if(mRequestType == RequestTypeNew.PENDING_UNIFIED){
            PendingFilterList?.forEach {
                AnalyticsManager.sendEvent("Mailbox-Filters", GAVariables.EVENT_ACTION_MOD_UNIFIED, filterMap.get(it))
            }
        }else if(mRequestType == RequestTypeNew.ACCEPTED_UNIFIED){
            AcceptedFilterList?.forEach {
                AnalyticsManager.sendEvent("Mailbox-Filters", GAVariables.EVENT_ACTION_MOD_UNIFIED, filterMap.get(it))
            }
        }else if(mRequestType == RequestTypeNew.DECLINED_UNIFIED){
            DeclinedFilterList?.forEach {
                AnalyticsManager.sendEvent("Mailbox-Filters", GAVariables.EVENT_ACTION_MOD_UNIFIED, filterMap.get(it))
            }
        }else if(mRequestType == RequestTypeNew.SENT_UNIFIED){
            sentAllList?.forEach {
                AnalyticsManager.sendEvent("Mailbox-Filters", GAVariables.EVENT_ACTION_MOD_UNIFIED, filterMap.get(it))
            }
        }else if(mRequestType == RequestTypeNew.FILTERED_UNIFIED){
            filteredList?.forEach {
                AnalyticsManager.sendEvent("Mailbox-Filters", GAVariables.EVENT_ACTION_MOD_UNIFIED, filterMap.get(it))
            }
        }


    }

    /**
     * If the inbox api call fails, the request type is posted here
     */
    fun getError(): MutableLiveData<Int> {
        return errorType
    }

    /**
     * If api call success, Retrofit response data will be stored in this variable @mMailboxDataList
     * Use @mMailboxDataList to fetch data from response
     * Use @getMailBoxList() to observe inboxData
     */
    fun getMailBoxList(): MutableLiveData<MailBoxParser> {
        return mMailboxDataList
    }


    /**
     * Translates a position in the displayed list into the index of the same profile, matched by
     * PROFILE.MATRIID, in AppState's unified_matriId_list. The counter starts at -1 and is
     * incremented before each comparison, so the first entry is index 0; a match on the third
     * entry returns 2. If the shared list is empty, nothing matches, or any exception is thrown
     * (for example a position outside mailBoxList), the original position is returned.
     */
    fun getMatIDPosition(position: Int, mailBoxList: List<MailBoxRecord>): Int {

        var inboxIndex : Int = -1
        try{
            if (AppState.getInstance().unified_matriId_list.size > 0) {
                inboxIndex  = -1
                for (index in AppState.getInstance().unified_matriId_list) {
                    inboxIndex ++
                    if (mailBoxList.get(position).PROFILE?.MATRIID.equals(
                            AppState.getInstance().unified_matriId_list.get(inboxIndex).PROFILE?.MATRIID)) return inboxIndex

                }

            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return position
    }

    /**
     * Enqueues an unblock request for profileId with BLK set. The answer arrives as
     * UNBLOCK_PROFILE and is posted to mUnBlockProfileData.
     */
    fun unblockProfileApi(profileId: String?){
        val paramMap = getDefaultParams()
        paramMap.put("UNBLOCKID",profileId)
        paramMap.put("BLK","1")
        paramMap[mLanguage]
        // Most calls here send a header made of the member id and the app version code joined by
        // ~. The inbox and sent calls send the bare member id instead.
        mRetrofitApiCall?.unblockfromVP("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",paramMap)?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.UNBLOCK_PROFILE)


        }
    }

    /**
     * To get Inbox data api call
     */
    fun getInboxApiCall() {
        // Does nothing when no network is available: no request is made, no error is posted and
        // the loading flag is unchanged.
        if (ConstantsNew.isNetworkAvailable()) {
          Log.d("LIMITTTT",mStartLimit.toString());
            mIsLoadingBoolean = true

            // Only the pending tab sends this, as TRUSTBADGE.
            var trustbadge = PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("IdentityBadgeVerified", "") as String

            var fromEI = ""
            // Message types 81 and 82 mark a clubbed view, which the pending tab sends as
            // FROMCLUBBED. Type 1000 maps mNotificationType to a pending FILTERTYPE; for example,
            // 61 gives "8" and any unlisted type gives "13". The new value stays in
            // mPendingFilterStr for later calls and is set even when another tab is being
            // requested.
            when (mMessageType){
                81, 82 -> { fromEI = "CLUBBED" }
                1000 ->{
                    when (mNotificationType) {
                        1 -> {
                            mPendingFilterStr = "2"
                        }
                        3 -> {
                            mPendingFilterStr = "3"
                        }
                        61 -> {
                            mPendingFilterStr = "8"
                        }
                        16 -> {
                            mPendingFilterStr = "11"
                        }
                        17 -> mPendingFilterStr = "12"
                        else -> {
                            mPendingFilterStr = "13"
                        }
                    }
                }
            }

            val params = getDefaultParams()
            params.put("page","0")
            // Requests 20 records starting at mStartLimit, while page always stays "0".
            params.put("START","${mStartLimit}")
            params.put("NOOFREC","20")
            params[mLanguage]

            when (mRequestType) {
                RequestTypeNew.PENDING_UNIFIED -> {
                    params.put("LISTTYPE","1")
                    params.put("TRUSTBADGE",trustbadge)
                    if (fromEI == "1")
                        params.put("FromEIIntermediate",fromEI)
                    if (fromEI == "CLUBBED")
                        params.put("FROMCLUBBED",fromEI)

                    params.put("FROMMAILBOX","1")
                    params.put("TABTYPE", "16")
                    params.put("PROFILEHIGHLIGHTS","2")
                    params.put("FROMMAILBOX","1")
                    params.put("LASTLOGIN",ConstantsNew.MAILBOX_LAST_OPENED_TIME)
                    params.put("FILTERTYPE",mPendingFilterStr)
                    tabType = "16"
                    readType = ""
                    // PENDINGREADSTATUS is shared through ConstantsNew and rebuilt on every
                    // pending request. It receives 23 and/or 24 from the selection, or both when
                    // neither is chosen.
                    ConstantsNew.PENDINGREADSTATUS.clear()
                    // READTYPE becomes "23~", "24" or "23~24" for read, unread or both; an empty
                    // string means no read filter.
                    if (PendingFilterList.contains(23)){
                        readType = "23~"
                        ConstantsNew.PENDINGREADSTATUS.add(23)
                    }
                    if (PendingFilterList.contains(24))
                    {
                        readType += "24"
                        ConstantsNew.PENDINGREADSTATUS.add(24)
                    }
                    if(readType.isEmpty()) {
                        ConstantsNew.PENDINGREADSTATUS.clear()
                        ConstantsNew.PENDINGREADSTATUS.add(23)
                        ConstantsNew.PENDINGREADSTATUS.add(24)
                    }
                    params.put("READTYPE",readType)
                    // Codes 26, 27 and 28 each add a flag only when selected; unselected ones are
                    // left out of the map instead of being sent as 0.
                    if(PendingFilterList.contains(26)) {
                        params.put("PREFERENCE","1")
                    }
                    if(PendingFilterList.contains(27)) {
                        params.put("PREMIUM","1")
                    }
                    if(PendingFilterList.contains(28)) {
                        params.put("MUTUAL","1")
                    }
                }
                RequestTypeNew.ACCEPTED_UNIFIED -> {
                    params.put("LISTTYPE","1")
                    params.put("FILTERTYPE",mAcceptedFilterStr)
                    params.put("LASTLOGIN",ConstantsNew.MAILBOX_LAST_OPENED_TIME)
                    tabType = ""
                    // TABTYPE comes from the accepted-by chips: 18 alone gives "18~", both give
                    // "18~19~", and neither falls back to "17".
                    if (AcceptedFilterList.contains(18) || AcceptedFilterList.contains(19)){
                        if (AcceptedFilterList.contains(18)){
                            tabType = "18~"
                        }
                        if (AcceptedFilterList.contains(19)){
                            tabType += "19~"
                        }
                    }else{
                        tabType = "17"
                    }

                    readType = ""
                    if (AcceptedFilterList.contains(23)){
                        readType = "23~"
                    }
                    if (AcceptedFilterList.contains(24))
                        readType += "24"
                    params.put("READTYPE",readType)
                    params.put("TABTYPE",tabType)


                }

                RequestTypeNew.DECLINED_UNIFIED -> {
                    params.put("LISTTYPE","1")
                    params.put("FILTERTYPE",mDeclinedFilterStr)
                    params.put("LASTLOGIN",ConstantsNew.MAILBOX_LAST_OPENED_TIME)
                    tabType = ""
                    // Declined uses the same scheme: 21 alone gives "21~", both give "21~22", and
                    // neither gives "20".
                    if (DeclinedFilterList.contains(21) || DeclinedFilterList.contains(22)){
                        if (DeclinedFilterList.contains(21)){
                            tabType = "21~"
                        }
                        if (DeclinedFilterList.contains(22))
                            // the last tab type is appended without a trailing ~
                            tabType += "22"
                    }else{
                        tabType = "20"
                    }
                    readType = ""
                    if (DeclinedFilterList.contains(23)){
                        readType = "23~"
                    }
                    if (DeclinedFilterList.contains(24))
                        readType += "24"
                    params.put("READTYPE",readType)
                    params.put("TABTYPE",tabType)


                }
                RequestTypeNew.SENT_UNIFIED -> {
                    params.put("LISTTYPE","2")
                    params.put("FILTERTYPE",mSentFilterStr)
                    readType = ""
                    if (sentAllList.contains(23)){
                        readType = "23~"
                    }
                    if (sentAllList.contains(24))
                    {
                        readType += "24"
                    }
                    // Applies only when the screen was opened from both the dashboard and the left
                    // menu. ENTRYTYPE and LOGINGEN are written again with the same AppState values
                    // the defaults already hold.
                    if(mFromDashboard && mFromLeftMenu){
                        params.put("APIFOR","UNIFIEDLISTALL")
                        params.put("ENTRYTYPE",AppState.getInstance().memberType)
                        params.put("LOGINGEN",AppState.getInstance().memberGender)
                    }

                    // Chip 30 switches TABTYPE from "1" to "8".
                    if (sentAllList.contains(30)){
                        params.put("TABTYPE","8")
                        tabType = "8"
                    }else{
                        params.put("TABTYPE","1")
                        tabType = "1"
                    }
                    params.put("READTYPE",readType)

                }
                // The filtered tab sends a fixed TABTYPE and FILTER flag, and no READTYPE.
                RequestTypeNew.FILTERED_UNIFIED -> {
                    params.put("LASTLOGIN",ConstantsNew.MAILBOX_LAST_OPENED_TIME)
                    params.put("FILTERTYPE",mFilterStr)
                    params.put("LISTTYPE","3")
                    params.put("TABTYPE","16")
                    params.put("FILTER","1")
                    tabType = "16"
                }
            }
            params.put("PRIME", primeTab.toString())
               // Only the sent tab uses appSentboxUi with its own code. Every other tab goes to
               // appInboxUI under PENDING_UNIFIED, so accepted, declined and filtered results all
               // land in mMailboxDataList and their failures reach getError.
               if(mRequestType == RequestTypeNew.SENT_UNIFIED){
                mRetrofitApiCall?.appSentboxUi(AppState.getInstance().memberMatriID,params)?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.SENT_UNIFIED)
                }
            }else{
                mRetrofitApiCall?.appInboxUI(AppState.getInstance().memberMatriID,params)?.let {
                    RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.PENDING_UNIFIED)
                }
            }
        }
    }

    /**
     * Function for grant photo access
     */
    fun grantPhotoAccessApiCall(viewId:String?){
        // Grants photo access to viewId with fixed PhotoAccess, mode and map values. The answer is
        // posted to mGrantPhotoAcceptData as a MessageResponse.
        val paramMap = getDefaultParams()

        paramMap.put("PhotoAccess","1")
        paramMap.put("matriId",AppState.getInstance().memberMatriID)
        paramMap.put("viewid",viewId)
        paramMap.put("mode","1")
        paramMap.put("map",Constants.APPTYPE.toString())
        mRetrofitApiCall?.grantPhotoAccess("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",paramMap)?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.GRANT_PHOTO_ACCESS)
        }
    }

    /**
     * Api call to id badge read status click tracking
     */
    fun identityBannerReadTrackApi(){
        // Sends only the default parameters; the result goes to mIdentityReadStatus.
        mRetrofitApiCall?.badgeReadStatus("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",getDefaultParams())?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.REQUEST_IDENTITY_BADGE_READ)
        }
    }


    /**
     * Accepts the request from profileId and attaches rating, last-login and install details.
     * RATEPOPUPDATE and RATING use getValueOrDefault, not the secondary lookup the defaults use.
     * The MailBoxParser result is posted to mInboxAcceptData.
     */
    fun pmAcceptApiCall(profileId: String?){
        val paramMap = getDefaultParams()

        paramMap.put("SENDERID",profileId)
        paramMap.put("RATEPOPUPDATE",PreferenceHelper("RememberPassword").getValueOrDefault("RATINGDATE","") as String)
        paramMap.put("RATING",PreferenceHelper("RememberPassword").getValueOrDefault("RATING","").toString())
        paramMap.put("LASTLOGIN",AppState.getInstance().lastLogin)
        paramMap.put("INSTLDATE",AppState.getInstance().installedDate)
        mRetrofitApiCall?.appPmAccept("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",paramMap)?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.UNIFIED_INBOX_PMACCEPT)
        }
    }

    /**
     * deletedIds goes out as one PARTNERID value with MULTIPLE set, so several ids travel in a
     * single request in whatever joined form the caller builds.
     */
    fun mailBoxDelete(deletedIds:String){
        val paramMap = getDefaultParams()
        paramMap.put("PARTNERID",deletedIds)
        paramMap.put("MULTIPLE","1")
        paramMap[mLanguage]
        mRetrofitApiCall?.inboxDelete("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",paramMap)?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.UNIFIED_MULTIPLE_DELETE)
        }
    }

    /**
     * The result goes to mMarkAsReadData, parsed with the same DeleteIgnoreResponse type that
     * deletes use.
     */
    fun markAsReadApi(readedIds:String){
        val paramMap = getDefaultParams()
        paramMap.put("MATRIIDS",readedIds)
        mRetrofitApiCall?.inboxMarkAsRead("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",paramMap)?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.UNIFIED_MARKS_READ)
        }
    }

    /**
     * Enqueued under ASSISTED, a code that onReceiveResult has no branch for, so no LiveData here
     * receives its answer.
     */
    fun assistSerViceApiCall(){
        val paramMap = getDefaultParams()
        paramMap.put("ASSIST","1")
        paramMap[mLanguage]
        mRetrofitApiCall?.getAssistedAPI("${AppState.getInstance().memberMatriID}~${Constants.APPVERSIONCODE}",paramMap)?.let {
            RetroConnectNew.INSTANCE.addToEnqueue(it, this, RequestTypeNew.ASSISTED)
        }

    }


    /**
     * Posts only for PENDING_UNIFIED, which covers every non-sent inbox tab; failures of the sent
     * call and the other calls are not posted. LiveData.setValue must run on the main thread.
     */
    override fun onReceiveError(requestCode: Int, Error: String, apiurl: String) {
        if (requestCode == RequestTypeNew.PENDING_UNIFIED) {
            errorType.setValue(requestCode)
        }
    }

    /**
     * Routes each answer by request code: UiUtils.deliverConverted receives the response, the
     * class to parse into and the LiveData to fill. PENDING_UNIFIED and SENT_UNIFIED share
     * mMailboxDataList, so observers rely on mRequestType to know which tab the data belongs to.
     * INBOX_CHIPS responses fill mChipsFilters.
     */
    override fun onReceiveResult(requestCode: Int, response: Response<*>, apiurl: String) {
        mIsLoadingBoolean = true
        if (requestCode == RequestTypeNew.PENDING_UNIFIED || requestCode == RequestTypeNew.SENT_UNIFIED) {
            UiUtils.deliverConverted(RetroConnectNew, response, MailBoxParser::class.java, mMailboxDataList)
        }else if(requestCode == RequestTypeNew.UNIFIED_INBOX_PMACCEPT){
            UiUtils.deliverConverted(RetroConnectNew, response, MailBoxParser::class.java,mInboxAcceptData)
        }else if(requestCode == RequestTypeNew.GRANT_PHOTO_ACCESS){
            UiUtils.deliverConverted(RetroConnectNew, response, MessageResponse::class.java,mGrantPhotoAcceptData)
        }else if(requestCode == RequestTypeNew.REQUEST_IDENTITY_BADGE_READ){
            UiUtils.deliverConverted(RetroConnectNew, response, BaseResponse::class.java,mIdentityReadStatus)
        }else if(requestCode == RequestTypeNew.UNBLOCK_PROFILE){
            UiUtils.deliverConverted(RetroConnectNew, response, UnblockResponse::class.java,mUnBlockProfileData)
        }else if (requestCode == RequestTypeNew.UNIFIED_MULTIPLE_DELETE){
            UiUtils.deliverConverted(RetroConnectNew, response, DeleteIgnoreResponse::class.java, mMailBoxDelete)
        }else if (requestCode == RequestTypeNew.UNIFIED_MARKS_READ){
            UiUtils.deliverConverted(RetroConnectNew, response, DeleteIgnoreResponse::class.java, mMarkAsReadData)
        }else if (requestCode == RequestTypeNew.INBOX_CHIPS){
            UiUtils.deliverConverted(RetroConnectNew, response, InboxChipsParser::class.java, mChipsFilters)
        }

    }

    }
