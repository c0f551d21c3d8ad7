package com.seldenor.viewmodel.viewProfile

import app.text.UiUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.Toast

import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.contextual_promo.ActivityContextualPromo
import com.seldenor.databinding.FragmentViewprofileBinding
import com.seldenor.model.api.IntentResult
import com.seldenor.model.api.NetRequestListenerNew
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ApiInterface
import com.seldenor.model.api.entity.INAPPINFO
import com.seldenor.model.api.entity.OTHERINFO
import com.seldenor.model.api.entity.ViewprofileParserNew
import com.seldenor.newviewprofile.ViewProfileDialogActivity
import com.seldenor.newviewprofile.ViewProfilePagerActivity
import com.seldenor.search.SearchResultBasicView
import com.seldenor.socketchat.SocketChatWindow
import com.seldenor.viewprofile.PaidPromoDialogActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.LifecycleObserver

import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Observable

import app.login.LoginSession

import retrofit2.Response
import app.model.UnblockResponse
import model.BasicProfile
import app.model.SearchResponse
import app.params.ApiUrlBuilder

class ViewProfileViewModel(private val activity: Activity?) : Observable(), LifecycleObserver, NetRequestListenerNew {

    private val exe_track: ExceptionTrack = ExceptionTrack.getInstance()

    private var vpParser: ViewprofileParserNew? = null
    private var profileName: String? = null
    private var searchlist_position = 0

    private var RetrofitApiCall: ApiInterface? = null
    private var RetrofitApiCallNode: ApiInterface? = null
    private var Block_Check: String? = null
    private var blocked_profile: String? = null
    private var page_type = 0
    private var fromparentcontact = false

    fun ConstructSearchResult(searchResponse: SearchResponse?, activity: Context, requestCode: Int, response: Response<*>) {
        try {
            if (searchResponse != null) {
                if (searchResponse.RESPONSECODE == 1) {
                    // Nothing is appended unless the call succeeded (RESPONSECODE 1, ERRCODE 0)
                    // and reported at least one result.
                    if (searchResponse.ERRCODE == 0 && searchResponse.TOTALRESULTS > 0) {
                        val keys = searchResponse.SEARCHRES
                        val searchRes = keys?.get("PROFILE") as ArrayList<*>?
                        val listCnt = searchRes?.size ?: 0

                        // For page_type 1213 the total comes from MATCHINGCOUNT; every other page
                        // type uses TOTALRESULTS.
                        if (page_type == 1213) {
                            AppState.getInstance().SEARCH_TOTAL_CNT = searchResponse.MATCHINGCOUNT
                        } else {
                            AppState.getInstance().SEARCH_TOTAL_CNT = searchResponse.TOTALRESULTS
                        }
                        // The timestamp is taken only from the first page (ST_LIMIT still 0). This
                        // must run before ST_LIMIT is advanced below, or the first page would
                        // never be recognised.
                        if (AppState.getInstance().ST_LIMIT == 0) {
                            AppState.getInstance().LLTIMESTAMP = searchResponse.LLTIMESTAMP
                        }

                        // ST_LIMIT advances by the full page size the server returned, including
                        // profiles filtered out below. It tracks the server offset, not
                        // Basiclist.size. For example, a page of 20 with 5 filtered out still adds
                        // 20.
                        AppState.getInstance().ST_LIMIT = AppState.getInstance().ST_LIMIT +
                                ((searchResponse.SEARCHRES["PROFILE"] as ArrayList<BasicProfile>?)?.size ?: 0)

                        if (listCnt > 0) {
                            var i = 0
                            while (i < listCnt) {
                                val basic: BasicProfile? = (searchResponse.SEARCHRES["PROFILE"] as ArrayList<BasicProfile>?)?.get(i)
                                // Only phone-verified profiles whose PROFILESTATUS is 0, 3 or 6
                                // reach the shared list; all others are dropped silently.
                                if (basic != null && basic.PHONEVERIFIED == "Y") {
                                    if (basic.PROFILESTATUS == 0 || basic.PROFILESTATUS == 3 || basic.PROFILESTATUS == 6) {
                                        basic.BasicDetails = SearchResultBasicView.SearchBasicView(basic, activity)
                                        // check_matriId guards Basiclist against duplicate
                                        // MATRIIDs across pages. When the set is empty, the
                                        // contains check is skipped, but both branches still
                                        // record the id together with the profile.
                                        if (AppState.getInstance().check_matriId.size > 0) {
                                            if (!AppState.getInstance().check_matriId.contains(basic.MATRIID)) {
                                                AppState.getInstance().Basiclist.add(basic)
                                                AppState.getInstance().check_matriId.add(basic.MATRIID)
                                            }
                                        } else {
                                            AppState.getInstance().check_matriId.add(basic.MATRIID)
                                            AppState.getInstance().Basiclist.add(basic)
                                        }
                                    }
                                }
                                i++
                            }
                        }

                        if ((activity as ViewProfilePagerActivity).mPagerAdapter != null) {
                            (activity as ViewProfilePagerActivity).mPagerAdapter!!.setAddResult(1)
                        }
                    }
                }
            }
        } catch (ex: IOException) {
            exe_track.TrackResponseCatch(ex, requestCode.toString(), response)
        }
    }

    // Posts loading of the next set of profiles
    fun FetchNextSetProfiles(position: Int) {
        try {
            if (Config.getInstance().isNetworkAvailable) {
                // The work is posted to a Handler, so it runs on a later loop pass rather than
                // inside the caller. Basiclist[position] throws there if position is out of range,
                // and the outer try does not catch that.
                Handler().post(Runnable {
                    // currentmatriid is assigned only inside the page_type branch, so it is read
                    // there and nowhere else.
                    val currentmatriid: String
                    val keys = AppState.getInstance().Basiclist[position]
                    // Loading is triggered only near the end of the list, and only while another
                    // full page fits within SEARCH_TOTAL_CNT. With a size of 10: position 9 gives
                    // 10-10=0<2 and 9≠10, so it passes. Position 8 gives 9==9, so it does not.
                    // Position 7 gives 2, which is not <2.
                    if (AppState.getInstance().Basiclist.size - (position.plus(1)) < 2 && (AppState.getInstance().Basiclist.size.minus(1)) != position.plus(1) && AppState.getInstance().ST_LIMIT + Constants.ITEMS_PER_PAGE <= AppState.getInstance().SEARCH_TOTAL_CNT) {
                        if (page_type != 1213) {
                            mPagerAdapter!!.setAddResult(1)
                            AppState.getInstance().previous_listSize = AppState.getInstance().Basiclist.size
                            // The pager is moved off page 0 when more results are requested.
                            if (mPager!!.currentItem == 0) {
                                mPager!!.currentItem = 1
                            }

                            // On the first page the cached top-10 list is keyed by the viewed
                            // profile's MATRIID. After that it is keyed by LoginSession's
                            // myDetail.
                            if (AppState.getInstance().ST_LIMIT == 0) {
                                currentmatriid = keys.MATRIID
                            } else {
                                currentmatriid = LoginSession.getInstance().myDetail
                            }
                            // dummyJson may be null; it is still stored under "PROFILE", and only
                            // the size check below decides whether it is used.
                            val dummyJson: ArrayList<BasicProfile>? = AppState.getInstance().SEARCH_TOP_10_BASIC_PROFILE.get(currentmatriid)
                            val searchResponse = SearchResponse()
                            val searchmap: HashMap<String, Any> = HashMap()
                            searchmap.put("PROFILE", dummyJson as Any)
                            searchResponse.SEARCHRES = searchmap

                            // SearchIntent is replaced only when the cache holds profiles.
                            // Otherwise the previous intent stays as it is.
                            if (dummyJson != null && dummyJson.size > 0) {
                                AppState.getInstance().SearchIntent = Intent()
                                AppState.getInstance().SearchIntent!!.putExtra(Constants.POST_SEARCH_PHP_STRING_EXTRA, searchResponse as Serializable)
                                AppState.getInstance().SearchIntent!!.putExtra(Constants.RESULT_TOPIC_STRING_EXTRA, AppState.getInstance().mCategory)
                                AppState.getInstance().SearchIntent!!.putExtra(Constants.THREAD_ID_STRING_EXTRA, 0)
                            }
                        }
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun InvokeAssistedDialog(pref_part_img: ImageView, matriid: String?) {
        try {
            var displaymsg = ""

            // A male member sees "her" and anyone else sees "his", because the message refers to
            // the other profile's manager.
            if (AppState.getInstance().memberGender == "M") {
                displaymsg = "Contact her Relationship Manager right away- "
            } else {
                displaymsg = "Contact his Relationship Manager right away - "
            }

            val i = Intent(BmAppstate.getInstance().context, PaidPromoDialogActivity::class.java)
            i.putExtra("CommonMsg", "" + displaymsg)
            i.putExtras(Config.getInstance().CompressImage(pref_part_img))
            i.putExtra("flag_assisted", 1)
            i.putExtra("Matriid", matriid)
            i.putExtra("fromparentcontact", fromparentcontact)
            // java.util.Observable delivers nothing unless setChanged() is called before
            // notifyObservers. The observer receives the intent with request code 999.
            setChanged()
            notifyObservers(IntentResult(i, 999))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun InvokeCommonDialog(activity: Activity, matriid: String?, name: String?, timecreated: String?, pref_part_img: ImageView, display_msg: String, isHoroProtected: Boolean, fromParentContact: Boolean, PaymentTrack: String, FromPage: Int, vararg phone_hidden: String) {
        try {
            val i = Intent(BmAppstate.getInstance().context, ActivityContextualPromo::class.java)
            i.putExtra("CommonMsg", "" + display_msg)
            i.putExtras(Config.getInstance().CompressImage(pref_part_img))
            i.putExtra("fromparentcontact", fromParentContact)
            i.putExtra("frm_src", "Chat")
            i.putExtra("source", PaymentTrack)
            i.putExtra("fromPage", FromPage)
            i.putExtra("Matriid", name)
            i.putExtra("Name", timecreated)
            // A first phone_hidden value of "N" is never forwarded. Any other first value is.
            if (!(phone_hidden.size == 0) && phone_hidden.size > 0 && !(phone_hidden[0] == "N")) {
                i.putExtra("phonehidden", phone_hidden[0])
            }
            // viewphonecomstatus is forwarded only when the second value is exactly "1" or "3".
            if (!(phone_hidden.size == 0) && phone_hidden.size > 1 && phone_hidden[1] != null && phone_hidden[1] != "" && (phone_hidden[1] == "1" || phone_hidden[1] == "3")) {
                i.putExtra("viewphonecomstatus", phone_hidden[1])
            }
            // The horoscope-protected extras are added only when a matriid is given and FREE_MEM
            // is non-zero. Setting FREE_MEM to 0 afterwards makes this a one-time action until
            // something sets it again.
            if (isHoroProtected
                && matriid != null
                && AppState.getInstance().FREE_MEM != 0
            ) {
                i.putExtra("Horo_Protected", matriid)
                i.putExtra("flag", 1)
                i.putExtra("MakeApiCall", true)
                AppState.getInstance().FREE_MEM = 0
            }
            setChanged()
            notifyObservers(IntentResult(i, 999))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun MakePartPrefQuery() {
        if (Config.getInstance().isNetworkAvailable) {
            val params = Bundle()
            params.putString("urlConstant", "PartnerPreference")
            params.putString("classname", "SearchResultFragment")
            val call = RetrofitApiCall?.getSearchPartnerPrefAPI(
                    StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
                    Constants.constructApiUrlMap(ApiUrlBuilder().buildUrl(Constants.SEARCH_PARTNERPREFERENCE, *arrayOf<String>())))
            // A null call means RetrofitApiCall was not set, and nothing is enqueued.
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SEARCH_PARTNERPREFERENCE)
            }
            if (call != null) {
                RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.SEARCH_PARTNERPREFERENCE)
            }
        }
    }

    fun UnblockProfile(iOReq: UnblockResponse?, vpbinding: FragmentViewprofileBinding) {
        try {
            if (iOReq != null && iOReq.RESPONSECODE == 1 && iOReq.UNBLOCK == 1) {
                AnalyticsManager.sendEvent(GAVariables.CATEGORY_BLOCKUNBLOCK, "Unblock", "View Profile")

                // An EVENTTRIGGER of "1" means the profile is reported as removed from the Ignored
                // list. Any other value uses the unblock confirmation text and sends an extra
                // analytics event.
                if (iOReq.EVENTTRIGGER != null && iOReq.EVENTTRIGGER == "1") {
                    Toast.makeText(this.activity?.applicationContext, "$profileName removed from Ignored list", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity?.applicationContext, Constants.fromAppHtml(activity?.resources?.getString(R.string.is_unblock_confrm) + " " +
                                    activity?.resources?.getString(R.string.mem) + " " + profileName + " " +
                                    activity?.resources?.getString(R.string.is_unblock_confrm_after)), Toast.LENGTH_SHORT).show()
                    AnalyticsManager.sendEvent("Block", "Viewprofile", "Unblock")
                }

                var otherinfo: OTHERINFO? = null
                // OTHERINFO is reached only when the parser and PROFILEDET exist. Otherwise only
                // the local and chat flags below are reset.
                if (vpParser != null && vpParser!!.PROFILEDET != null) {
                    otherinfo = vpParser!!.PROFILEDET.OTHERINFO
                }
                // Every copy of the blocked state is reset together: the parsed profile, this
                // model, and the static chat window flag. If any one is left out, another screen
                // would still show the profile as blocked.
                otherinfo?.BLOCKED = "N"
                Block_Check = "N"
                blocked_profile = "N"
                SocketChatWindow.BLOCKED = "N"
                unblockLayoutChange(vpbinding)

                // For page_type 1270 the shared search list is left untouched. The size check
                // prevents indexing past the end when the list has shrunk.
                if (page_type != 1270 && AppState.getInstance().Basiclist.size > searchlist_position) {
                    AppState.getInstance().Basiclist[searchlist_position].BLOCKED = "N"
                }
                // Only the two pager activities have adapters to refresh. Any other activity is
                // skipped.
                if (activity is ViewProfilePagerActivity) {
                    (activity as ViewProfilePagerActivity).mPagerAdapter?.notifyDataSetChanged()
                } else if (activity is ViewProfileDialogActivity) {
                    (activity as ViewProfileDialogActivity).mPagerAdapter.notifyDataSetChanged()
                }
                setEIPMdetails(vpbinding)
            } else {
                // A null response, or one without RESPONSECODE 1 and UNBLOCK 1, leaves the profile
                // marked as blocked. The options menu is then rebuilt to match.
                Block_Check = "Y"
                blocked_profile = "Y"
                SocketChatWindow.BLOCKED = "Y"
                if (this.activity != null) {
                    this.activity?.invalidateOptionsMenu()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun ViewedEntryCapture(ViewedId: String) {
        // The param argument is resolved here but never read by VpViewedPostParams, which re-reads
        // ViewdDataCont itself. A null result from it is passed straight into the call.
        var call = RetrofitApiCallNode?.appviewedprofileinsertGraphQl(
                StringBuilder().also { UiUtils.appendMatriIdChar(it, '~') }.append(Constants.APPVERSIONCODE).toString(),
                VpViewedPostParams(AppState.getInstance().ViewdDataCont[ViewedId]?.get(0) as INAPPINFO?, ViewedId)
        )
        // Nothing is sent when RetrofitApiCallNode is unset and the call is null.
        if (call != null) {
            RetroConnectNew.INSTANCE.addToEnqueue(call, this, RequestTypeNew.MAKEVIEWED_GRAPHQL)
        }
    }

    fun VpViewedPostParams(param: INAPPINFO?, matriid: String): ArrayMap<String, String>? {
        val params: ArrayMap<String, String>?
        try {
            // This throws when ViewdDataCont has no entry for matriid. The exception is logged and
            // the method returns null instead of a partial map.
            val sample = AppState.getInstance().ViewdDataCont[matriid]!!
            params = ArrayMap()
            // Every field below is read from the first element of the cached entry, which must be
            // an INAPPINFO. Any other type ends up in the catch and returns null.
            params.put("VIEWFLAG", (sample[0] as INAPPINFO).VIEWFLAG.toString())
            params.put("AGEFLAG", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).AGEFLAG.toString())
            params.put("NAME", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).NAME.toString())
            params.put("UAGE", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).UAGE.toString())
            params.put("HEIGHT", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).HEIGHT.toString())
            params.put("STATUS", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).STATUS.toString())
            params.put("THUMBIMGS", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).THUMBIMGS.toString())
            params.put("PHOTOPROT", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).PHOTOPROT.toString())
            params.put("TIMECREATED", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).TIMECREATED.toString())
            params.put("PHOTOAVL", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).PHOTOAVL.toString())
            params.put("CMCFLAG", ((AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).CMCFLAG).toString())
            params.put("VIEWEDID", matriid)
            params.put("APPTYPE", Constants.APPTYPE.toString())
            params.put("ID", AppState.getInstance().memberMatriID)
            // ENCID is the member's own ID passed through ApiUrlBuilder.encrypt, sent alongside the
            // plain ID.
            params.put("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance().memberMatriID))
            params.put("TOKENID", AppState.getInstance().memberTokenID)
            params.put("LOGINGEN", AppState.getInstance().memberGender)
            params.put("APPVERSION", Constants.APPVERSION.toString())
            params.put("DAILY6", (AppState.getInstance().ViewdDataCont[matriid]!![0] as INAPPINFO).FROMDAILY6.toString())
            params.put("APPVERSIONCODE", Constants.APPVERSIONCODE.toString())
            return params
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

        return null
    }
}
