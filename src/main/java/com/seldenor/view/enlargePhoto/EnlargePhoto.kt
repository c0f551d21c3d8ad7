/*
 * Shows one profile's photos full screen in a swipeable, zoomable pager, with actions on that
 * profile: send interest, send a message, shortlist and open the profile. onCreate binds the
 * layout and registers the activity as an Observer of EnlargePhotoViewModel. It then reads extras
 * and stored preferences in initValues and requests the photo detail. update() receives either a
 * clicked View or a CommonResult, and the CommonResult's reqType picks the handler. Handlers write
 * to the shared AppState lists and to returntype, requestType and returnIntent, which finish()
 * turns into the activity result. The undo toasts hold an interest or message send for 4 seconds
 * on one Handler, and the nested PhotoViewerAdapter decides for each photo whether it appears
 * clear, blurred or as a placeholder.
 */
package com.seldenor.view.enlargePhoto

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.seldenor.AppState
import com.seldenor.PCScontextualpromo
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.GAVariables
import com.seldenor.common.LogBuilder
import com.seldenor.common.RequestTypeNew
import com.seldenor.daily6.daily6_action
import com.seldenor.databinding.ActivityEnlargePhotoBinding
import com.seldenor.editprof.ActivityEditProfile
import com.seldenor.editprof.OwnProfileEdit
import com.seldenor.enlarge.SmoothViewpager
import com.seldenor.home.BaseActivityNew
import com.seldenor.home.HomeScreen
import com.seldenor.login.SplashScreen
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.newviewprofile.Ui_Restrict_Activity
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.newviewprofile.VpCommonDet
import com.seldenor.pcsUpdate
import com.seldenor.photo.AddPhotoScreen
import jp.wasabeef.glide.transformations.BlurTransformation
import com.seldenor.search.SearchResultFragment
import com.seldenor.view.AddDetail.AddDetailPopup
import com.seldenor.ui.addhobbies.AddHobbiesPopUpActivity
import com.seldenor.view.viewProfile.ViewProfileNewFragment
import com.seldenor.viewmodel.enlargePhoto.EnlargePhotoViewModel
import com.seldenor.viewprofile.ShortlistDialogActivity

import app.model.ActionResponse
import model.BasicProfile
import app.model.EnlargePhotoData
import app.model.GenericResponse
import app.payment.EIParams
import app.payment.ShortlistState
import app.prefs.PreferenceHelper

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import it.sephiroth.android.library.imagezoom.ImageViewTouchBase

import zoom.ZoomImageView

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

/**
 * Clicked Views and API results arrive through update(), and request errors arrive through
 * updateOnreceiveError(). The fields below carry screen state between those callbacks. Which
 * AppState list an index refers to depends on frominboxpending: unified_matriId_list when it is
 * true, Basiclist (or the match-of-the-day list) otherwise.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class EnlargePhoto : BaseActivityNew(), Observer , EnlargePhotoViewModel.OnReceiveErrorUpdate{
  /**
   * Receives the elapsed load time when the photo detail response arrives; it is measured from
   * loadingPhotoStart, which onStart sets.
   */
  private var loadingPhotoSecs: Long = 0
  private val exe_track = ExceptionTrack.getInstance()
  private val TAG = LogBuilder.makeLogTag("PhotoViewer")
  /**
   * Horoscope_available and uploadHoroscope_available come from the RememberPassword preferences.
   * The family promo in sendInterest treats the horoscope as missing only when both are 0.
   */
  private var Horoscope_available: Int = 0
  private var uploadHoroscope_available: Int = 0
  /**
   * Set to 1 when a message send succeeds on a daily6 screen; finish() then replaces the result
   * with code 1078 and an intent whose action is "Success".
   */
  private var fromdaily6mail: Int = 0
  /**
   * Chooses unified_matriId_list over Basiclist as the list that temp_position and position index
   * when a send, undo or shortlist result updates LASTCOMMUNICATION.
   */
  private var frominboxpending: Boolean = false
  /**
   * Only ShortListProfileInvoke assigns this, so before any shortlist tap it stays 0. Result
   * handlers use it to find the profile entry to update, and many of them skip index 0 on purpose.
   */
  private var temp_position: Int = 0
  /**
   * Assigned only in setPager, after a successful photo response with at least one photo. onResume
   * wraps its use in a try because the property may not be set yet.
   */
  lateinit var photoViewerAdapter: PhotoViewerAdapter
  private var fromPage: String? = null
  lateinit var enlargePhotoViewModel: EnlargePhotoViewModel
  /**
   * Collects communication details through setComminucationDetail, and finish() passes it to
   * setResult. onActivityResult replaces it with the returned data, or with a new Intent when data
   * is null.
   */
  private var returnIntent: Intent? = Intent()
  private lateinit var enlargePhotoBinding: ActivityEnlargePhotoBinding
  private var ReqType: Int = 0
  private var CheckGender: String? = null
  private var Father_Status: String? = null
  private var Mother_Status: String? = null
  private var Hobbieinterest: String? = null
  private var Smoking: String? = null
  private var Drinking: String? = null
  private var eating: String? = "0"
  private var Photo_available: String? = "N"
  private var Sibling_Details: String? = null
  /**
   * The "position" extra. It indexes Basiclist or unified_matriId_list in the EI response handlers
   * and in the message undo handler.
   */
  private var position: Int = 0
  private var shrtlist_profile_check: String? = null
  /**
   * Copied from the "Photo_allow" result extra for result codes 1377 and 1378. The value "1" makes
   * later successful sends call ConstantsNew.photoAllowAPI.
   */
  private var Photo_allow: String? = null
  /**
   * A stored value of 1 switches the message action label and the sent toast text to the message
   * strings instead of the mail strings.
   */
  private var mail_to_message: Int = 0
  /**
   * Result code that finish() reports, unless requestType or fromdaily6mail overrides it.
   */
  private var returntype: Int = 0
  private var fromDaily6 = false
  /**
   * Filled from the "LastCommunication" extra. setActionIcon reads this field, not its parameter,
   * to choose the premium member's bottom bar.
   */
  private var LASTCOMMUNICATION: Int = 0
  /**
   * Stays null until the ENLARGE_PHOTO response is parsed. Any action that runs earlier sees null
   * and takes its fallback branch.
   */
  private var obj_enlrg_poto: EnlargePhotoData? = null
  private var viewId: String? = ""
  /**
   * Read from the "Horo_Protected" extra. "Y" or "C" (any case) blurs every photo in the adapter
   * and sets blur_value to "1" for the confirm popup.
   */
  private var photo_Protected: String? = null
  /**
   * Set to "Y" after successful actions. In ShortListProfileInvoke a non-null value lets an
   * ignored profile open the shortlist dialog directly instead of the confirmation alert.
   */
  private var blocked_status: String? = null
  private var ignore_profile: String? = null
  private var blocked_profile: String? = null
  /**
   * From the "page_type" extra, which is 0 when absent. 1079 sets the preview title and hides the
   * bottom bar; actionViewProfile acts only for 1078 and 1079.
   */
  private var req_type: Int = 0
  /**
   * Passed to showAlertDialog. In update(), a value of 30 makes a reqType 30 response parse as a
   * GenericResponse unblock; any other value parses it as an ActionResponse message send.
   */
  private var unblock_type: Int = 0
  /**
   * Set to the reqType of a successful send, 17 or 30. finish() reports it as the result only when
   * the activity was opened from view profile and not from daily6.
   */
  private var requestType : Int? = 0
  private var loadingPhotoStart: Long = 0

  /**
   * One Handler and at most one stored runnable serve both the EI undo toast and the message undo
   * toast. An undo tap can remove only the runnable stored here.
   */
  private var showEiUndoHandler: Handler? = null
  private var showEiUndoRunnable: Runnable? = null
  /**
   * Keeps the restriction promo to at most one launch for each instance of this activity, however
   * often the user swipes back to the second photo.
   */
  private var Restrict_popup_shown: Boolean = false
  /**
   * "0" for an unprotected photo and "1" for a protected one. Any other photo_Protected value
   * leaves the previous value, which starts as null.
   */
  private var blur_value : String? = null

  companion object {
    /**
     * Static, so it outlives this activity instance. It is 1 when the FROM_VIEWPROFILE extra is
     * present and not empty, and 0 otherwise. finish() uses it to pick the result code.
     */
    @JvmStatic
    var fromVpPhoto: Int = 0

    /**
     * Static reference to this activity's thumbnail ImageView, set in setPager and passed to
     * daily6_action.ExpressInterestInvoke.
     */
    @SuppressLint("StaticFieldLeak")
    var temp_image: ImageView? = null
  }

  /**
   * Must run after setContentView because it sets progress bar visibility and then calls
   * init_views. It needs intent extras, because extras!! throws when there are none.
   */
  fun initValues() {
    req_type = intent.extras!!.getInt("page_type")
    viewId = intent.extras!!.getString("MatriId")
    frominboxpending = intent.getBooleanExtra("FROMINBOXPENDING", false)
    position = intent.getIntExtra("position", 0)
    if (intent.getStringExtra("FromPage") != null)
      fromPage = intent.getStringExtra("FromPage")
    if (intent.getStringExtra("ShortlistProfileCheck") != null)
      shrtlist_profile_check = intent.getStringExtra("ShortlistProfileCheck")
    if (intent.getStringExtra("CHECKGENDER") != null)
      CheckGender = intent.getStringExtra("CHECKGENDER")
    fromDaily6 = intent.getStringExtra("DAILY6_YETTOVIEW") != null
    // Example: a missing extra or "" gives 0; "Y" gives 1.
    fromVpPhoto = if (intent.getStringExtra("FROM_VIEWPROFILE") == null || intent.getStringExtra("FROM_VIEWPROFILE") == "") 0 else 1
    // The casts expect the stored types, String for the occupation, lifestyle and photo keys and
    // Int for the horoscope keys. A value stored under another type throws here.
    Father_Status = PreferenceHelper("RememberPassword").getValueOrDefault("FatherOccupation", "0") as String
    Mother_Status = PreferenceHelper("RememberPassword").getValueOrDefault("MotherOccupation", "0") as String
    Sibling_Details = PreferenceHelper("RememberPassword").getValueOrDefault("Sibling_Details", "0") as String
    Hobbieinterest = PreferenceHelper().getValueOrDefault("HOBBIESINTEREST", "N") as String
    Smoking = PreferenceHelper("RememberPassword").getValueOrDefault("Smoking", "0") as String
    Drinking = PreferenceHelper("RememberPassword").getValueOrDefault("Drinking", "0") as String
    eating = PreferenceHelper("RememberPassword").getValueOrDefault("Eating", "0") as String
    Photo_available = PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "N") as String
    Horoscope_available = PreferenceHelper("RememberPassword").getValueOrDefault("Horoscope_available", 0) as Int
    uploadHoroscope_available = PreferenceHelper("RememberPassword").getValueOrDefault("UploadHoroScope_available", 0) as Int

    Constants.reset_preference(
      Photo_available,
      Hobbieinterest,
      Horoscope_available,
      uploadHoroscope_available,
      eating,
      Drinking,
      Smoking,
      Father_Status,
      Mother_Status,
      Sibling_Details
    )
    // Read from the default preferences, unlike the RememberPassword keys above.
    mail_to_message = PreferenceHelper().getValueOrDefault("MAILTOMESSAGE", 0) as Int
    if (intent.getStringExtra("blocked_profile") != null)
      blocked_profile = intent.getStringExtra("blocked_profile")
    if (intent.getStringExtra("IGNORED_PROFILE") != null)
      ignore_profile = intent.getStringExtra("IGNORED_PROFILE")
    photo_Protected = intent.getStringExtra("Horo_Protected")
    // The no-argument Handler binds to the looper of the calling thread, which is the main thread
    // here. Both undo toasts post their delayed sends through it.
    showEiUndoHandler = Handler()
    // Stays visible until the photo detail response or an error callback hides it.
    enlargePhotoBinding.ProgressBar.visibility = View.VISIBLE
    init_views()
  }

  /**
   * Applies visibility in a fixed order, so later rules win. Example: a preview page (1079) opened
   * from daily6 hides the bottom bar and then shows it again. When AppState.memberGender equals
   * the CHECKGENDER extra, shortlist and actions are hidden whatever ran before.
   */
  fun init_views() {
    if (req_type == 1079)
    {
      enlargePhotoBinding.viewProfileText.setText(resources.getString(R.string.preview))
      enlargePhotoBinding.enlargeBottomLay.visibility = View.GONE
    }
    if (fromDaily6) {
      enlargePhotoBinding.enlargeBottomLay.visibility = View.VISIBLE
      // Member type "F" gets the like button. Other types get the message action instead, labelled
      // with the message text when mail_to_message is 1.
      if (AppState.getInstance().memberType == "F") {
        enlargePhotoBinding.yesbtn.visibility = View.VISIBLE
        enlargePhotoBinding.likeText.visibility = View.VISIBLE
        enlargePhotoBinding.shortlistLay.visibility = View.VISIBLE
      } else {
        enlargePhotoBinding.shortlistLay.visibility = View.VISIBLE
        enlargePhotoBinding.likeText.visibility = View.VISIBLE
        enlargePhotoBinding.yesbtn.visibility = View.GONE
        enlargePhotoBinding.actionMsg.visibility = View.VISIBLE
        enlargePhotoBinding.actionMsg.text = resources.getString(R.string.srch_basic_mail)
        if (mail_to_message == 1) enlargePhotoBinding.actionMsg.text =
          resources.getString(R.string.mail_to_message_text)
      }
    }
    if (AppState.getInstance().memberGender == CheckGender) {
      enlargePhotoBinding.shortlistLay.visibility = View.GONE
      enlargePhotoBinding.enlargeActionLayout.visibility = View.GONE
    }
    loadPhotoViewerActionBarView()
  }

  fun getViewId(): String? {
    return viewId
  }

  fun setViewId(viewId: String?) {
    this.viewId = viewId
  }

  /**
   * PagerAdapter with one page per PhotoItem. instantiateItem returns either the inflated item
   * layout (blurred or placeholder) or the bare ZoomImageView, and the pager keeps that object.
   * is_blur is a single flag, so after each build it holds the decision for the page built last.
   */
  class PhotoViewerAdapter(
    private val mcontext: Activity,
    private val PhotoCollection: ArrayList<EnlargePhotoData.PhotoItem>,
    pager: SmoothViewpager,
    private val obj_enlrg_poto: EnlargePhotoData?,
    private val photo_Protected: String?
  ) : PagerAdapter(), ZoomImageView.OnImageZoomListener {
    private val exe_track = ExceptionTrack.getInstance()
    private var is_blur: Boolean = false
    private var pos: Int = 0
    private var smoothViewpager: SmoothViewpager = pager

    override fun getCount(): Int {
      return PhotoCollection.size
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages. onResume relies
     * on this to re-check the blur after the member uploads a photo.
     */
    override fun getItemPosition(`object`: Any): Int {
      return PagerAdapter.POSITION_NONE
    }

    fun getPos(): Int {
      return pos
    }

    fun setPos(pos: Int) {
      this.pos = pos
    }

    fun getSmoothViewpager(): SmoothViewpager {
      return smoothViewpager
    }

    fun setSmoothViewpager(smoothViewpager: SmoothViewpager) {
      this.smoothViewpager = smoothViewpager
    }

    fun is_blur(): Boolean {
      return is_blur
    }

    fun set_blur(is_blur: Boolean) {
      this.is_blur = is_blur
    }

    /**
     * Decides each page in this order: photo status, then the protection extra, then the
     * restriction rules. Any exception inside the inner try is logged and the page object is still
     * returned.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      try {
        val view = LayoutInflater.from(container.context).inflate(
          R.layout.enlarge_photo_item,
          container, false
        )
        // Starts as the inflated layout. Only the clear-photo branch swaps in the ZoomImageView,
        // which then is the page object instead of the layout.
        var view_layout: View = view
        val photoviewerContainer = view.findViewById<LinearLayout>(R.id.photoviewerContainer)!!
        val blurImage = view.findViewById<ImageView>(R.id.blurImage)!!
        val gender_content= view.findViewById<TextView>(R.id.gender_content)!!
        val subContent= view.findViewById<TextView>(R.id.subContent)!!
        val upgrade_btn= view.findViewById<TextView>(R.id.upgrade_btn)!!

        // The zoom view is created in code rather than inflated, and the adapter listens to its
        // zoom changes so it can lock paging.
        val imageView = ZoomImageView(blurImage.context)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
        imageView.setAdjustViewBounds(true)
        imageView.setOnImageZoomListener(this)
        val requestOptions = RequestOptions()
        try {
          // Converted with toString so the comparisons below work as text whatever type is stored.
          // An unset key gives "", which matches neither "0" nor "2", so the photo stays clear.
          var isGold = PreferenceHelper().getValueOrDefault("RESTRICTIONCREATEDDAYS", "").toString()
          var Photo_available = PreferenceHelper("RememberPassword").getValueOrDefault("Photo_available", "") as String
          // After the member's own upload, isGold "1" and Photo_available "Y" make the restriction
          // rule false, so rebuilt pages show clear photos.
          if (OwnProfileEdit.img_upload_flag== 1){
            isGold = "1"
            Photo_available = "Y"
          }
          // Only photo status 0 or 1 loads the photo. Any other status shows the male or female
          // placeholder drawable chosen by AppState.memberGender.
          if (PhotoCollection.get(position).PHOTOSTATUS == 0 || PhotoCollection.get(position).PHOTOSTATUS == 1) {

            // A protected profile blurs every page with BlurTransformation(25, 6). The restriction
            // overlay container stays hidden in this case.
            if ("Y".equals(photo_Protected, ignoreCase = true) || "C".equals(photo_Protected, ignoreCase = true)) {
              photoviewerContainer.visibility= View.GONE
              Glide.with(mcontext).load(PhotoCollection.get(position).PHOTOURL).apply(RequestOptions.bitmapTransform(BlurTransformation(25, 6))).into(blurImage)
            } else {

              // restricted photos are blurred while the member has no photo of their own
              val res_condition = isGold == "2" && position >= obj_enlrg_poto!!.RESTRICTEDPHOTOPOS
              // Example: with isGold "2" and RESTRICTEDPHOTOPOS 2, pages 0 and 1 are clear and
              // page 2 onward is restricted. isGold "0" restricts every page.
              if(res_condition || isGold == "0" ) {
                val myPhoto = Photo_available
                if(myPhoto.equals("N",true)) {
                  // The upgrade button keeps its layout text unless the response carries a
                  // non-empty RESTRICTIONLABEL, which is rendered through Constants.fromAppHtml.
                  if (obj_enlrg_poto?.RESTRICTIONLABEL != null && obj_enlrg_poto.RESTRICTIONLABEL!!.isNotEmpty()) {
                    upgrade_btn.text =
                      Constants.fromAppHtml(obj_enlrg_poto.RESTRICTIONLABEL)
                  }
                  if (AppState.getInstance().memberGender == "F") {
                    subContent.visibility = View.VISIBLE
                  }
                  if (obj_enlrg_poto?.RESTRICTIONEXPIRYCONTENT != null && obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT!!.isNotEmpty()) {
                    // The expiry content is split on "~". "A~B" puts A in gender_content and B in
                    // the now visible subContent, while text without "~" goes entirely into
                    // gender_content.
                    if (obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT!!.split("~").size > 1) {
                      gender_content.text =
                        Constants.fromAppHtml(obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT!!.split("~")[0])
                      subContent.text =
                        Constants.fromAppHtml(obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT!!.split("~")[1])
                      subContent.visibility = View.VISIBLE
                    } else {
                      gender_content.text =
                        Constants.fromAppHtml(obj_enlrg_poto.RESTRICTIONEXPIRYCONTENT)
                    }

                  }
                  is_blur = true
                } else {
                  is_blur = false
                }
              }else {
                is_blur = false
              }

              // Blurred pages show the overlay container above the blurred image. Clear pages load
              // into the zoom view with rounded corners through the application context.
              if (is_blur) {
                photoviewerContainer.visibility= View.VISIBLE
                Glide.with(mcontext).load(PhotoCollection.get(position).PHOTOURL).apply(RequestOptions.bitmapTransform(
                  BlurTransformation(25, 6))).into(blurImage)
              } else {
                photoviewerContainer.visibility= View.GONE
                Glide.with(mcontext.applicationContext)
                  .load(PhotoCollection.get(position).PHOTOURL).apply(
                    requestOptions.transform(
                      RoundedCorners(
                        mcontext.resources.getDimension(
                          R.dimen._5sdp
                        ).toInt()
                      )
                    )
                  ).into(imageView)
                view_layout = imageView
              }
            }

            // The three-way choice of event prefix recurs throughout the activity. Outside the
            // ViewProfile, ListviewEisuggested and MutualMatches screens the prefix is
            // EVENT_PRE_ACTION. On those screens it is the fixed "ViewProfile", unless
            // EVENT_PRE_ACTION is "ViewprofilePPSec", which keeps EVENT_PRE_ACTION.
            upgrade_btn.setOnClickListener {
              val intent= Intent(mcontext, AddPhotoScreen::class.java)
              intent.putExtra("AddPhotoPageSource","EnlargePhoto")
              mcontext.startActivity(intent)
              if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
                AnalyticsManager.sendEvent(GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Add photo", "Click")
              } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
                AnalyticsManager.sendEvent("ViewProfile/EnlargePhoto", "Add photo", "Click")
              } else {
                AnalyticsManager.sendEvent(GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Add photo", "Click")
              }
            }
          } else {
            imageView.setImageDrawable(mcontext.getDrawable(R.drawable.male_under_val))
            if (AppState.getInstance().memberGender == "F") {
              imageView.setImageDrawable(mcontext.getDrawable(R.drawable.female_under_val))
            }
          }

          // Index 0 puts the page first in the container. isViewFromObject matches pages by
          // identity against this same object.
          container.addView(view_layout, 0)
        } catch (e: Exception) {
          exe_track.TrackLog(e)
          e.printStackTrace()
        }
        return view_layout
      } catch (e: Exception) {
        e.printStackTrace()
        return ""
      }
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      // The cast expects the object returned by instantiateItem to be a View.
      container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
      return view == `object`
    }

    /**
     * While zoomed, margins drop to zero and paging is disabled, so a horizontal drag pans the
     * image instead of changing pages. Unzooming restores the _40sdp top and _60sdp bottom margins
     * and paging. onPageSelected sets the same margins again on every page change.
     */
    override fun onImageZoom(isZoomed: Boolean) {
      val layoutParams = ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_PARENT,
          ConstraintLayout.LayoutParams.MATCH_PARENT
      )
      layoutParams.setMargins(0, mcontext.resources.getDimension(R.dimen._40sdp).toInt(), 0,
          mcontext.resources.getDimension(R.dimen._60sdp).toInt()
      )
      if (isZoomed) {
        layoutParams.setMargins(0, 0, 0, 0)
        smoothViewpager.disableScroll(true)
      }
      else {
        smoothViewpager.disableScroll(false)
      }
      smoothViewpager.layoutParams = layoutParams
    }
  }

  /**
   * Sets the shortlist star and label from the ShortlistProfileCheck extra and mirrors them in
   * AppState.shortlistStauts. It resets to "N" first, so any value other than "Y" shows the
   * unshortlisted state.
   */
  private fun loadPhotoViewerActionBarView() {
    try {

      if (intent.getIntExtra("position", 0) != 0) position = intent.getIntExtra("position", 0)
      enlargePhotoBinding.shortlistIcon.setImageDrawable(getDrawable(R.drawable.ic_star_grey))
      enlargePhotoBinding.shortlistText.setText(resources.getString(R.string.srch_basic_shortlist))
      AppState.getInstance().shortlistStauts = "N"
      if (shrtlist_profile_check != null && shrtlist_profile_check ==
        "Y"
      ) {
        enlargePhotoBinding.shortlistIcon.setImageDrawable(getDrawable(R.drawable.ic_star_grey_fill))
        enlargePhotoBinding.shortlistText.setText(resources.getString(R.string.srch_basic_shortlisted))
        AppState.getInstance().shortlistStauts = "Y"
      }
      // -1 marks the extra as absent, so LASTCOMMUNICATION keeps 0 unless the caller sent a value.
      if (intent.getIntExtra("LastCommunication", -1) != -1)
      {
        LASTCOMMUNICATION = intent.getIntExtra("LastCommunication", 0)
      }
    } catch (e: Exception) {
      exe_track.TrackLog(e)
    }

  }

  /**
   * Sends through LocalBroadcastManager, so only receivers in this app process get it. The extras
   * name the viewed profile, the kind of change and its value.
   */
  private fun sendCommunicationBroadcast(type: String, value: String) {
    val intent = Intent(ConstantsNew.ACTION_COMMUNICATION)
    intent.putExtra(ConstantsNew.KEY_COMMUNICATION_MATRI_ID, viewId)
    intent.putExtra(ConstantsNew.KEY_COMMUNICATION_TYPE, type)
    intent.putExtra(ConstantsNew.KEY_COMMUNICATION_VALUE, value)
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
  }

  /**
   * Copies the server's communication record into returnIntent, which finish() later passes back
   * to the caller. Null values are skipped, except ComActionType, which is always put. A missing
   * or empty PENDINGCOUNT is sent as "0".
   */
  private fun setComminucationDetail(actionResponse: ActionResponse?) {
    if (actionResponse?.RECORDLIST != null) {
      if (actionResponse.RECORDLIST.COMACTIONTAG != null)
        returnIntent!!.putExtra("ComActionTag", actionResponse.RECORDLIST.COMACTIONTAG)
      returnIntent!!.putExtra("ComActionType", actionResponse.RECORDLIST.COMACTIONTYPE)
      if (actionResponse.RECORDLIST.COMACTIONHEADING != null)
        returnIntent!!.putExtra("ComActionHeading", actionResponse.RECORDLIST.COMACTIONHEADING)
      if (actionResponse.RECORDLIST.COMACTIONCONTENT != null)
        returnIntent!!.putExtra("ComActionContent", actionResponse.RECORDLIST.COMACTIONCONTENT)
      if (actionResponse.RECORDLIST.COMDATE != null)
        returnIntent!!.putExtra("ComDate", actionResponse.RECORDLIST.COMDATE)
      if (actionResponse.RECORDLIST.COMINFOID != null)
        returnIntent!!.putExtra("ComInfoId", actionResponse.RECORDLIST.COMINFOID)
      if (actionResponse.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION != null) {
        returnIntent!!.putExtra("PrimaryId", actionResponse.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.ID)
        returnIntent!!.putExtra("PrimaryLabel", actionResponse.RECORDLIST.COMMUNICATIONACTION.PRIMARYACTION.LABEL)
      }
      if (actionResponse.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION != null) {
        returnIntent!!.putExtra("SecondaryId", actionResponse.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.ID)
        returnIntent!!.putExtra("SecondaryLabel", actionResponse.RECORDLIST.COMMUNICATIONACTION.SECONDARYACTION.LABEL)
      }
      if (actionResponse.RECORDLIST.PENDINGCOUNT != null && actionResponse.RECORDLIST.PENDINGCOUNT != "")
        returnIntent!!.putExtra("PendingCount", actionResponse.RECORDLIST.PENDINGCOUNT)
      else
        returnIntent!!.putExtra("PendingCount", "0")
    }
  }

  /**
   * Runs only after a successful ENLARGE_PHOTO response with TOTALPHOTOS above 0. A non-numeric
   * LASTCOMMUNICATION or SENTSTATUS makes parseInt throw into the outer catch, and then the pager
   * is never set up.
   */
  fun setPager() {
    try {
      if (AppState.getInstance().memberType == "P") {
        setActionViews("3")
      }
      if (intent.getStringExtra("DAILY6_YETTOVIEW") == null && req_type != 1079) {
        if (obj_enlrg_poto?.LASTCOMMUNICATION != null
          && obj_enlrg_poto!!.LASTCOMMUNICATION!!.isNotEmpty())
        {
          setActionIcon(
            Integer.parseInt(obj_enlrg_poto?.LASTCOMMUNICATION!!),
            Integer.parseInt(obj_enlrg_poto?.SENTSTATUS!!)
          )
        } else
        {
          setActionIcon(0, Integer.parseInt(obj_enlrg_poto?.SENTSTATUS!!))
        }
      }

      enlargePhotoBinding.indicator.visibility = View.VISIBLE
      // Example: four photos show "1/4".
      enlargePhotoBinding.indicator.text = "1/" + obj_enlrg_poto?.PHOTODET?.PHOTO?.size
      // The first photo's thumbnail goes into tempImageview, which is also kept in the static
      // temp_image for daily6_action.
      if (obj_enlrg_poto?.PHOTODET?.PHOTO!![0]?.PHOTOTHUMB != null)
        Glide.with(applicationContext).load(obj_enlrg_poto?.PHOTODET?.PHOTO!![0]?.PHOTOTHUMB)
          .into(enlargePhotoBinding.tempImageview)
      temp_image = enlargePhotoBinding.tempImageview
      photoViewerAdapter = PhotoViewerAdapter(this, obj_enlrg_poto?.PHOTODET?.PHOTO!!, enlargePhotoBinding.viewPager, obj_enlrg_poto, photo_Protected)
      enlargePhotoBinding.viewPager.adapter = photoViewerAdapter
      try {
        // A Tapped_photo extra of 0 keeps the first page. Example: 2 with four photos opens page 2
        // and shows "3/4". The listener is added only afterwards, so onPageSelected does not run
        // for this jump, and the indicator is set here instead.
        if (intent.getIntExtra("Tapped_photo", 0) != 0) {
          enlargePhotoBinding.viewPager.currentItem = intent.getIntExtra("Tapped_photo", 0)
          enlargePhotoBinding.indicator.text = "" + (intent.getIntExtra("Tapped_photo", 0) + 1) + "/" + obj_enlrg_poto?.PHOTODET?.PHOTO?.size
        }
      } catch (e: Exception) {
      }

      enlargePhotoBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        // For free members, when the response has promo content, reaching the second photo
        // (position 1) opens the restriction promo. This happens when the stored view count is 1
        // or a multiple of 5; the count is raised on each successful load. Example: counts 1, 5
        // and 10 show it, 3 does not.
        override fun onPageSelected(position: Int) {
          if(AppState.getInstance().memberType == "F" && obj_enlrg_poto?.RESTRICTIONPROMOCONTENT != null && obj_enlrg_poto?.RESTRICTIONPROMOCONTENT != ""){
            val USER_VIEWED_COUNT = PreferenceHelper().getValueOrDefault("USER_VIEWED_COUNT_PHOTO", 0) as Int
            if(position == 1 && (USER_VIEWED_COUNT % 5 == 0 || USER_VIEWED_COUNT == 1)) {

              if (!Restrict_popup_shown ) {
                val intent = Intent(this@EnlargePhoto, Ui_Restrict_Activity::class.java)
                intent.putExtra("From_page", "PHOTO")
                intent.putExtra("content_1", obj_enlrg_poto?.RESTRICTIONPROMOCONTENT)
                Restrict_popup_shown = true
                startActivity(intent)
              }
            }
          }

          enlargePhotoBinding.indicator.text = "" + (position + 1) + "/" + obj_enlrg_poto?.PHOTODET?.PHOTO?.size

          // Restores the unzoomed margins on every page change, because a page left zoomed may
          // have set them to zero.
          val params = ConstraintLayout.LayoutParams(
              ConstraintLayout.LayoutParams.MATCH_PARENT,
              ConstraintLayout.LayoutParams.MATCH_PARENT
          )
          params.setMargins(0, resources.getDimension(R.dimen._40sdp).toInt(), 0, resources.getDimension(R.dimen._60sdp).toInt())
          enlargePhotoBinding.viewPager.layoutParams = params
        }
      })
    } catch (e: Exception) {
      exe_track.TrackLog(e)
    }
  }

  /**
   * Chooses the bottom bar from the last communication and the sent status. 6 or 16 leave only the
   * shortlist. A free member with a positive value and showFree 1 or 2 gets the upgrade state, and
   * other free members get the like state. Premium members get the message state unless the
   * LASTCOMMUNICATION field is 11 or 7, which hides the bar. Other member types keep the current
   * bar.
   */
  private fun setActionIcon(LastCommunication: Int, showFree: Int) {
    if (LastCommunication == 6 || LastCommunication == 16) {
      enlargePhotoBinding.enlargeBottomLay.visibility = View.VISIBLE
      enlargePhotoBinding.shortlistLay.visibility = View.VISIBLE
      enlargePhotoBinding.likeText.visibility = View.GONE
      enlargePhotoBinding.upgardeText.visibility = View.GONE
      enlargePhotoBinding.enlargeActionLayout.visibility = View.GONE
    } else if (AppState.getInstance().memberType == "F" && LastCommunication > 0 && (showFree == 1 || showFree == 2)) {
      setActionViews("2")
    } else if (AppState.getInstance().memberType == "F") {
      setActionViews("1")
    } else if (AppState.getInstance().memberType == "P")
    {
      if(LASTCOMMUNICATION != 11 && LASTCOMMUNICATION != 7){
        setActionViews("3")
      }else {
        enlargePhotoBinding.enlargeBottomLay.visibility = View.GONE
      }
    }
  }

  /**
   * "1" shows like and shortlist, "2" shows the upgrade prompt and hides like and shortlist, and
   * "3" shows the message action. Any other string changes nothing. Views a state does not name
   * keep their visibility, so "1" after "2" leaves upgradeLay visible.
   */
  fun setActionViews(status: String) {
    if (status == "1") {
      enlargePhotoBinding.yesbtn.visibility = View.VISIBLE
      enlargePhotoBinding.likeText.visibility = View.VISIBLE
      enlargePhotoBinding.shortlistLay.visibility = View.VISIBLE
    } else if (status == "2") {
      enlargePhotoBinding.likeText.visibility = View.GONE
      enlargePhotoBinding.upgardeText.visibility = View.VISIBLE
      enlargePhotoBinding.yesbtn.visibility = View.GONE
      enlargePhotoBinding.shortlistLay.visibility = View.GONE
      enlargePhotoBinding.upgradeLay.visibility = View.VISIBLE
    } else if (status == "3") {
      enlargePhotoBinding.shortlistLay.visibility = View.VISIBLE
      enlargePhotoBinding.likeText.visibility = View.VISIBLE
      enlargePhotoBinding.yesbtn.visibility = View.GONE
      enlargePhotoBinding.actionMsg.visibility = View.VISIBLE
      enlargePhotoBinding.actionMsg.text = resources.getString(R.string.srch_basic_mail)
      if (mail_to_message == 1)
        enlargePhotoBinding.actionMsg.text =
          resources.getString(R.string.mail_to_message_text)
    }
  }

  private fun Confirm_EI_popup_PhotoURL(){
    if ("N".equals(photo_Protected, ignoreCase = true))
    {
      blur_value = "0"
    }
    if ("Y".equals(photo_Protected, ignoreCase = true) || "C".equals(photo_Protected, ignoreCase = true))
    {
      blur_value = "1"
    }
  }

  /**
   * Opens ShortlistDialogActivity for the profile and remembers temp_position for the result
   * handlers. The MatriId, Member_Name and ShortlistProfileCheck extras are forwarded only when
   * all three are present.
   */
  private fun ShortListProfileInvoke(list: ArrayList<BasicProfile>, temp_position: Int) {
    this.temp_position = temp_position
    val shortlistIntent = Intent(applicationContext, ShortlistDialogActivity::class.java)
    if (obj_enlrg_poto != null && obj_enlrg_poto?.PHOTODET != null && obj_enlrg_poto?.TOTALPHOTOS!! > 0) {
      shortlistIntent.putExtra("MEMBER_PHOTO", obj_enlrg_poto?.PHOTODET?.PHOTO?.get(0)?.PHOTOURL)
    }
    if (intent.getStringExtra("MatriId") != null && intent.getStringExtra("Member_Name") != null
      && intent.getStringExtra("ShortlistProfileCheck") != null) {
      ShortlistState.matriId = intent.getStringExtra("MatriId")
      shortlistIntent.putExtra("MatriId", intent.getStringExtra("MatriId"))
      shortlistIntent.putExtra("Member_Name", intent.getStringExtra("Member_Name"))
      if (intent.getStringExtra("inbox_photoviewer") != null)
        shortlistIntent.putExtra("inbox_photoviewer", intent.getStringExtra("inbox_photoviewer"))
      if (shrtlist_profile_check != null)
        shortlistIntent.putExtra("ShortlistProfileCheck", shrtlist_profile_check)
    }
    // In the inbox pending case LASTCOMM comes from list[0], and only when both
    // unified_matriId_list and the given list are non-empty. Otherwise it comes from
    // list[temp_position], which assumes the position lies inside the non-empty list.
    if (frominboxpending) {
      if (AppState.getInstance().unified_matriId_list.size > 0 && list.size > 0)
        shortlistIntent.putExtra("LASTCOMM", list[0].LASTCOMMUNICATION)
      else
        shortlistIntent.putExtra("LASTCOMM", 0)
      shortlistIntent.putExtra("PHOTOVIEWER_SHORTLIST", "PHOTOVIEWER_SHORTLIST")
      shortlistIntent.putExtra("FROMINBOXPENDING", true)
    } else {
      if (list.size > 0)
        shortlistIntent.putExtra("LASTCOMM", list[temp_position].LASTCOMMUNICATION)
      else
        shortlistIntent.putExtra("LASTCOMM", 0)
      shortlistIntent.putExtra("PHOTOVIEWER_SHORTLIST", "PHOTOVIEWER_SHORTLIST")
    }
    if (intent.getStringExtra("FROM_VIEWPROFILE") != null)
      shortlistIntent.putExtra("FROM_VIEWPROFILE_PHOTO", "FROM_VIEWPROFILE_PHOTO")
    ShortlistState.shortlistStatus = shrtlist_profile_check
    val extras = intent.extras!!
    extras.putParcelable("imagebitmap", extras.getParcelable<Bitmap>("imagebitmap"))
    // Adds every extra of the launching intent, so any key that intent also carries replaces the
    // value set above. The position extra is put again afterwards.
    shortlistIntent.putExtras(extras)
    if (intent.getStringExtra("inbox_photoviewer") == null)
      shortlistIntent.putExtra("position", this.temp_position)
    // A profile that is not blocked, and not ignored (or ignored with blocked_status set), opens
    // the dialog directly. Request code 1032 is used when ShortlistProfileCheck is "N", and 1021
    // otherwise. Blocked or ignored profiles first get a confirmation alert from the view model,
    // with "&BLK=1" or "&IGN=1" and ReqType 1134.
    if ((blocked_profile == null || !blocked_profile.equals("Y", ignoreCase = true))
      && (ignore_profile == null || !ignore_profile.equals("Y", ignoreCase = true) || blocked_status != null)) {
      if (shrtlist_profile_check != null && shrtlist_profile_check.equals("N", ignoreCase = true)) {
        startActivityForResult(shortlistIntent, 1032)
        return
      }
      startActivityForResult(shortlistIntent, 1021)
      return
    }
    ReqType = 1134
    shortlistIntent.putExtra("type", 1032)
    shortlistIntent.putExtra("position", this.temp_position)
    shortlistIntent.putExtra("IGNORED_PROFILE", ignore_profile)
    shortlistIntent.putExtra("blocked_profile", blocked_profile)
    if (blocked_profile != null && blocked_profile.equals("Y", ignoreCase = true)) {
      enlargePhotoViewModel.showAlertDialog(
        this,
        getString(R.string.unblk_mem_confrm) + intent.getStringExtra("Member_Name") + "(" +
          intent.getStringExtra("MatriId") + ") " + resources.getString(R.string.unblk_mem_confrm_lang),
        shortlistIntent, "&BLK=1", ReqType, unblock_type
      )
    } else if (ignore_profile != null && ignore_profile.equals("Y", ignoreCase = true)) {
      enlargePhotoViewModel.showAlertDialog(
        this,
        getString(R.string.rem_mem_confrm) + intent.getStringExtra("Member_Name") + "(" +
          intent.getStringExtra("MatriId") + ") " + resources.getString(R.string.frm_ign_lst),
        shortlistIntent, "&IGN=1", ReqType, unblock_type
      )
    }
  }

  /**
   * With the confirm flag set to 1, or the member's own photo protected, the confirm popup opens
   * instead. Otherwise a per-member counter for the profile's creator type is raised before the
   * promo check. Parents: new counts 1, 3, 6 and 9 open the family promo when a family detail is
   * missing, and other counts show the undo toast. Myself: counts 2, 5, 10 and 15 open the hobbies
   * promo.
   */
  fun sendInterest() {
    GAVariables.Enlarge_EI = "EnlargePhoto-After-EI/ViewProfile"
    val confirm_EI_falg = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
    val photo_protected_flag = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", "N") as String

    if (confirm_EI_falg != 1 && photo_protected_flag != "Y") {
      val parent_EI = PreferenceHelper().getValueOrDefault(
        AppState.getInstance().memberMatriID + "_EI_PARENT", 0
      ) as Int
      val self_EI = PreferenceHelper().getValueOrDefault(
        AppState.getInstance().memberMatriID + "_EI_SELF", 0
      ) as Int

      if (obj_enlrg_poto != null && obj_enlrg_poto!!.PROFILECREATEDFOR.equals(
          "parents",
          ignoreCase = true
        )
      ) {
        PreferenceHelper().putValue(
          AppState.getInstance().memberMatriID + "_EI_PARENT",
          parent_EI + 1
        )
        // In the detail test, && binds tighter than ||, so the horoscope counts as missing only
        // when both horoscope flags are 0. An EIEXPFLAG of 1 always skips the promo.
        if (obj_enlrg_poto?.EIEXPFLAG != 1
          && (Father_Status == "0" || Mother_Status == "0" || Sibling_Details.equals("0", ignoreCase = true) || Horoscope_available == 0 && uploadHoroscope_available == 0)
          && (parent_EI + 1 == 1 || (parent_EI + 1) % 3 == 0)
        ) {
          // family section
          val promo = Intent(this, PCScontextualpromo::class.java)
          promo.putExtra("Member_Name", obj_enlrg_poto?.NAME)
          promo.putExtra("UPDATEFORFIELD", "FAMILY")
          if (Horoscope_available == 0 && uploadHoroscope_available == 0)
            promo.putExtra("HOROVAL", 1)
          if (Father_Status == "0" || Mother_Status == "0" || Sibling_Details.equals(
              "0",
              ignoreCase = true
            )
          )
            promo.putExtra("FAMILYVAL", 1)
          promo.putExtra("MatriId", viewId)
          startActivity(promo)
        } else
        {
          // The undo toast sends the interest after its delay. The promo branches do not call
          // showUndo.
          showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
        }
      } else if (obj_enlrg_poto != null && obj_enlrg_poto!!.PROFILECREATEDFOR.equals("myself", ignoreCase = true)) {
        PreferenceHelper().putValue(AppState.getInstance().memberMatriID + "_EI_SELF", self_EI + 1)
        if (obj_enlrg_poto?.EIEXPFLAG != 1
          && (self_EI + 1 == 2 || (self_EI + 1) % 5 == 0)
          && (Hobbieinterest.equals("N", ignoreCase = true) || Smoking.equals("0", ignoreCase = true) || Drinking.equals(
            "0",
            ignoreCase = true
          ) || eating.equals("0", ignoreCase = true) || Photo_available.equals("N", ignoreCase = true))
        ) {
          // hobbies section
          val promo = Intent(this, PCScontextualpromo::class.java)
          promo.putExtra("Member_Name", obj_enlrg_poto?.NAME)
          promo.putExtra("UPDATEFORFIELD", "HOBBIES")
          if (Smoking.equals("0", ignoreCase = true) || Drinking.equals(
              "0",
              ignoreCase = true
            ) || eating.equals("0", ignoreCase = true)
          )
            promo.putExtra("LIFESTYLE", 1)
          promo.putExtra("MatriId", viewId)
          startActivity(promo)
        } else
        {
          showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
        }
      } else
      {
        showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
      }
    } else {
      // The confirm popup gets location, height and age from the launching intent's extras, and
      // the blur flag from Confirm_EI_popup_PhotoURL, which must run first.
      val basicDet = Constants.Confirm_EI_popup_BasicDetails(
        intent.getStringExtra("Country"),
        intent.getStringExtra("State"),
        intent.getStringExtra("City"),
        intent.getStringExtra("Height"),
        intent.getStringExtra("Age")
      )
      Confirm_EI_popup_PhotoURL()
      Constants.openConfirmEIpoup(
        this,
        null,
        viewId,
        intent.getStringExtra("Member_Name"),
        basicDet,
        intent.getStringExtra("MemPhoto"),blur_value
      )
    }

    GAVariables.EVENT_CATEGORY = "EI"
    GAVariables.EVENT_LABEL = "Send Interest"
  }

  /**
   * Does nothing without network. Free members send the daily6 interest directly, or see the
   * confirm popup under the same flags as sendInterest. Other members send a message through the
   * view model with the given status. The message undo path calls this with "".
   */
  fun sendInterestorMsgDaily6(status: String) {
    if (Config.getInstance().isNetworkAvailable()) {
      if (AppState.getInstance().memberType == "F") {
        val confirm_EI_falg = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
        val photo_protected_flag = PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", "N") as String
        if (confirm_EI_falg != 1 && photo_protected_flag != "Y")
          daily6_action.ExpressInterestInvoke(temp_position, temp_image, this) else {
          val basicDet = Constants.Confirm_EI_popup_BasicDetails(
            intent.getStringExtra("Country"),
            intent.getStringExtra("State"),
            intent.getStringExtra("City"),
            intent.getStringExtra("Height"),
            intent.getStringExtra("Age")
          )
          Confirm_EI_popup_PhotoURL()
          Constants.openConfirmEIpoup(this, null, viewId, intent.getStringExtra("Member_Name"), basicDet, intent.getStringExtra("MemPhoto"),blur_value)
        }
      } else {
        val saved_mail_draft = PreferenceHelper().getValueOrDefault("MAIL_DRAFT", "") as String
        // An empty saved draft falls back to the default mailer template. The send request reads
        // the text from EIParams.message.
        if (saved_mail_draft != "")
          EIParams.message = saved_mail_draft
        else
          EIParams.message = resources.getString(R.string.mailer_def_temp)

        enlargePhotoViewModel.sendMail(viewId, status)
      }
    }
  }

  /**
   * Chooses the result code. Example: requestType 17 with fromVpPhoto 1 and not from daily6
   * returns 17; any other case returns returntype. A successful daily6 message then overrides
   * either with 1078, since the last setResult call wins.
   */
  override fun finish() {
    returnIntent!!.putExtra("FromPage", "Enlarge")
    if (enlargePhotoBinding.viewPager != null) {
      if (requestType == 17 || requestType == 30) {
        if (fromVpPhoto == 1 && !fromDaily6)
          setResult(requestType!!, returnIntent)
        else
          setResult(returntype, returnIntent)
      } else {
        setResult(returntype, returnIntent)
      }
      if (fromdaily6mail == 1) {
        val successIntent = Intent()
        successIntent.action = "Success"
        setResult(1078, successIntent)
      }
      System.gc()
    }
    super.finish()
  }

  /**
   * The binding must exist before initValues, and the observer must be registered before the
   * detail request, so the response reaches update(). SEARCH_ENLARGE_VIEW passes "1" as the
   * request's second argument.
   */
  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Constants.transparentStatusbar(this)
    enlargePhotoBinding = DataBindingUtil.setContentView(this, R.layout.activity_enlarge_photo)
    enlargePhotoViewModel = EnlargePhotoViewModel(this)
    enlargePhotoBinding.viewmodel = enlargePhotoViewModel
    enlargePhotoViewModel.addObserver(this)
    Constants.transparentStatusbar(this)
    initValues()
    if (intent.getBooleanExtra("SEARCH_ENLARGE_VIEW", false))
      enlargePhotoViewModel.getEnlargePhotoDetail(viewId, "1")
    else
      enlargePhotoViewModel.getEnlargePhotoDetail(viewId, "")
  }

  @SuppressLint("NewApi")
  public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Replaces any details gathered earlier by setComminucationDetail, so finish() returns what
    // the child screen sent back.
    returnIntent = data ?: Intent()
    // Clears the blocked and ignored markers after any result, so the next shortlist tap skips the
    // confirmation alert.
    if (blocked_profile != null && blocked_profile.equals("Y", ignoreCase = true))
      blocked_profile = "N"
    if (ignore_profile != null && ignore_profile.equals("Y", ignoreCase = true))
      ignore_profile = "N"
    // Daily6 screens act only on results whose data action is "Success". Codes 17, 1032 and 1148
    // (after an optional photo allow call for Basiclist[position]) and code 30 finish with that
    // code as returntype.
    if (intent.getStringExtra("DAILY6_YETTOVIEW") != null) {
      if (data != null && data.action != null && data.action == "Success") {
        when (resultCode) {
          17, 1032, 1148 -> {
            if (Photo_allow != null && Photo_allow == "1") {
              ConstantsNew.photoAllowAPI(
                AppState.getInstance().Basiclist[position].MATRIID,
                enlargePhotoViewModel.mListener,
                enlargePhotoViewModel.RetrofitApiCall
              )
            }
            returntype = resultCode
            finish()
          }
          30 -> {
            returntype = resultCode
            finish()
          }
          1374 -> {
            if (fromDaily6)
              daily6_action.ExpressInterestInvoke(position, temp_image, this)
            else
              showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
          }
          // Photo_allow is stored before the send, so the later reqType 17 response can call
          // photoAllowAPI.
          1377, 1378 -> {
            Photo_allow = data.getStringExtra("Photo_allow")
            if (fromDaily6)
              daily6_action.ExpressInterestInvoke(position, temp_image, this)
            else
              showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
          }
          1379 -> {
            if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
              AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Skip Confirm Popup ")
            } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
              AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Skip Confirm Popup ")
            } else {
              AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Skip Confirm Popup ")
            }
          }
        }
      }
    } else {
      // Outside daily6 the result codes update the UI and the shared lists in place, and the
      // activity stays open except for 1144.
      when (resultCode) {
        17 -> {
          // Basiclist is updated only when the viewer was not opened from the inbox and
          // temp_position lies inside the list. The toast heading requires non-null data. showUndo
          // then starts the delayed send.
          if (intent.getStringExtra("inbox_photoviewer") == null && AppState.getInstance().Basiclist.size != 0
            && temp_position < AppState.getInstance().Basiclist.size) {
            AppState.getInstance().Basiclist[temp_position].LASTCOMMUNICATION = 9
            AppState.getInstance().Basiclist[temp_position].EIPMDET = 2
            sendCommunicationBroadcast(ConstantsNew.COMMUNICATION_INTEREST_SENT, "2")
          }
          blocked_status = "Y"
          returntype = 17
          setActionViews("2")
          if (data!!.getStringExtra("ComActionHeading") != null) {
            val comActionHeading = data.getStringExtra("ComActionHeading")
            enlargePhotoBinding.toastLayout.myEiResult.text = Constants.fromAppHtml(comActionHeading)
          }
          showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
        }
        30 -> {
          if (intent.getStringExtra("inbox_photoviewer") == null) {
            if (frominboxpending) {
              // The LASTCOMMUNICATION updates skip index 0. The EIPMDET update and the broadcast
              // in the Basiclist branch do not.
              if (temp_position != 0 && AppState.getInstance().unified_matriId_list.size != 0
                && temp_position < AppState.getInstance().unified_matriId_list.size) {
                AppState.getInstance().unified_matriId_list[temp_position].LASTCOMMUNICATION = 5
              }
            } else {
              if (temp_position != 0 && AppState.getInstance().Basiclist.size != 0
                && temp_position < AppState.getInstance().Basiclist.size) {
                AppState.getInstance().Basiclist[temp_position].LASTCOMMUNICATION = 5
              }
              if (temp_position < AppState.getInstance().Basiclist.size)
                AppState.getInstance().Basiclist[temp_position].EIPMDET = 5
              sendCommunicationBroadcast(ConstantsNew.COMMUNICATION_MESSAGE_SENT, "5")
            }
          }
          blocked_status = "Y"
          returntype = 30
          setActionViews("3")
          if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1) {
            HomeScreen.MATCHOFTHEDAY_VIEWED = 1
            HomeScreen.MATCHOFTHEDAYAVAILABLE = 0
            AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0
          }
        }
        1021 -> {
          AppState.getInstance().shortlistStauts = "N"
          returntype = 1021
          enlargePhotoBinding.shortlistIcon.setImageDrawable(getDrawable(R.drawable.ic_star_grey))
          enlargePhotoBinding.shortlistText.setText(resources.getString(R.string.srch_basic_shortlist))
          shrtlist_profile_check = "N"
          sendCommunicationBroadcast(ConstantsNew.COMMUNICATION_SHORTLIST, "N")
        }
        // Marks the profile shortlisted and offers the shortlist-to-EI promo. AppState.ShortlistEI
        // then decides whether the dialog also sent a message (5, action state "3") or an interest
        // (9). Inbox pending ends on state "1" either way; otherwise EI_UNDO_POPUP 0 ends on "1"
        // and any other value on "2".
        1032 -> {
          blocked_status = "Y"
          AppState.getInstance().shortlistStauts = "Y"
          returntype = 1032
          enlargePhotoBinding.shortlistIcon.setImageDrawable(getDrawable(R.drawable.ic_star_grey_fill))
          val eiExpFlag: Int = if (obj_enlrg_poto?.EIEXPFLAG != null) obj_enlrg_poto?.EIEXPFLAG!! else 0
          val likeLabel: String = if (obj_enlrg_poto?.LIKELABEL != null) obj_enlrg_poto?.LIKELABEL!! else ""
          VpCommonDet.instanceOf().callShortlisttoEIPromo(
            null, this, obj_enlrg_poto?.NAME, viewId,
            obj_enlrg_poto?.PHOTODET?.PHOTO?.get(0)?.PHOTOTHUMB, 2, requestType!!, eiExpFlag, likeLabel
          )
          sendCommunicationBroadcast(ConstantsNew.COMMUNICATION_SHORTLIST, "Y")
          enlargePhotoBinding.shortlistText.setText(resources.getString(R.string.srch_basic_shortlisted))
          shrtlist_profile_check = "Y"
          // The match-of-the-day list stands in for Basiclist when the viewer was opened from that
          // card.
          val profileList: ArrayList<BasicProfile> =
            if (HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1) HomeScreen.MATCHOFTHEDAYLIST
            else AppState.getInstance().Basiclist
          if (frominboxpending) {
            if (AppState.getInstance().ShortlistEI == 5) {
              if (temp_position != 0 && AppState.getInstance().unified_matriId_list.size != 0
                && temp_position < AppState.getInstance().unified_matriId_list.size) {
                AppState.getInstance().unified_matriId_list[temp_position].LASTCOMMUNICATION = 5
              }
              blocked_status = "Y"
              returntype = 30
              setActionViews("3")
            } else if (AppState.getInstance().ShortlistEI == 9) {
              if (temp_position != 0 && AppState.getInstance().unified_matriId_list.size != 0
                && temp_position < AppState.getInstance().unified_matriId_list.size) {
                AppState.getInstance().unified_matriId_list[temp_position].LASTCOMMUNICATION = 9
              }
              blocked_status = "Y"
              returntype = 17
              setActionViews("2")
              if (AppState.getInstance().EI_UNDO_POPUP == 0) {
                setActionViews("1")
              } else {
                setActionViews("1")
              }
            }
          } else if (AppState.getInstance().ShortlistEI == 5) {
            if (temp_position != 0 && profileList.size != 0 && temp_position < profileList.size) {
              profileList[temp_position].LASTCOMMUNICATION = 5
            }
            blocked_status = "Y"
            returntype = 30
            setActionViews("3")
            HomeScreen.MATCHOFTHEDAY_VIEWED = 1
            HomeScreen.MATCHOFTHEDAYAVAILABLE = 0
            AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0
          } else if (AppState.getInstance().ShortlistEI == 9) {
            if (temp_position != 0 && AppState.getInstance().Basiclist.size != 0
              && temp_position < AppState.getInstance().Basiclist.size) {
              AppState.getInstance().Basiclist[temp_position].LASTCOMMUNICATION = 9
            }
            blocked_status = "Y"
            returntype = 17
            setActionViews("2")
            if (AppState.getInstance().EI_UNDO_POPUP == 0) {
              setActionViews("1")
            } else {
              setActionViews("2")
            }
          }
        }
        // Sets the result at once with code 1083, though the activity stays open. finish() later
        // sets it again from returntype.
        1079 -> {
          returntype = 1083
          val resultIntent = Intent()
          setResult(returntype, resultIntent)
        }
        1144 -> {
          returntype = 1144
          finish()
        }
        1374 -> {
          if (fromDaily6)
            daily6_action.ExpressInterestInvoke(temp_position, temp_image, this)
          else
            showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
        }
        1377, 1378 -> {
          Photo_allow = data!!.getStringExtra("Photo_allow")
          if (fromDaily6)
            daily6_action.ExpressInterestInvoke(temp_position, temp_image, this)
          else
            showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
        }
      }
    }
  }

  /**
   * Exceptions are swallowed so super.onDestroy always runs. Clearing clickedFromPhoto keeps a
   * later screen from taking the photo-flow path in onResume.
   */
  public override fun onDestroy() {
    try {
      Constants.clickedFromPhoto = false
      Glide.get(applicationContext).clearMemory()
      System.gc()
      AppState.getInstance().BM_FBID = null
    } catch (e: Exception) {
    }
    super.onDestroy()
  }

  override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
    // Back resets the match-of-the-day flag and finishes. Every key, back included, returns false
    // from here.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0
      finish()
    }
    return false
  }

  public override fun onRestart() {
    // When AppState's lists are gone, the activity finishes and restarts the app at SplashScreen
    // instead of resuming with nothing to index.
    if(AppState.getInstance().Basiclist == null || AppState.getInstance().unified_matriId_list == null)
    {
      finish()
      val splashscreen = Intent(applicationContext, SplashScreen::class.java)
      splashscreen.putExtra("homescreen", false)
      startActivity(splashscreen)
    }
    super.onRestart()
  }

  public override fun onResume() {
    super.onResume()

    // After the member's own photo upload, the adapter rebuilds every page, so restricted photos
    // are shown clear.
    if (OwnProfileEdit.img_upload_flag == 1) {
      try {
        photoViewerAdapter.notifyDataSetChanged()
      } catch (e: Exception) {
      }
      if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
        AnalyticsManager.sendEvent("Add photo", "AddPhotoToViewPhoto", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto-Add photo-Done")
      } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
        AnalyticsManager.sendEvent("Add photo", "AddPhotoToViewPhoto", "ViewProfile/EnlargePhoto-Add photo-Done")
      } else {
        AnalyticsManager.sendEvent("Add photo", "AddPhotoToViewPhoto", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto-Add photo-Done")
      }
    }

    // The flags are cleared before starting pcsUpdate, so the popup opens once.
    if (Constants.show_popup && (Constants.show_self_pcs.equals("photo", ignoreCase = true) ||
        Constants.show_parent_pcs.equals("horo", ignoreCase = true))) {
      Constants.show_popup = false
      Constants.show_self_pcs = ""
      Constants.show_parent_pcs = ""
      startActivity(Intent(this, pcsUpdate::class.java))
    }

    // An interest recorded for this profile from outside the photo flow gets the undo toast and
    // its delayed send. Clearing EISENT_ID here stops the next check from also sending. From the
    // photo flow the interest is sent immediately, and EISENT_ID is cleared later in the response
    // handler.
    if (Constants.EISENT_ID == viewId && !Constants.clickedFromPhoto) {
      showUndo(enlargePhotoBinding.toastLayout.eiAcceptUndo)
      Constants.EISENT_ID = ""
      Constants.clicked = false
    }
    if (Constants.EISENT_ID == viewId && Constants.clickedFromPhoto) {
      AppState.getInstance().ViewMemberProfile = true
      Constants.clicked = false
      enlargePhotoViewModel.sendEI(viewId)
    }
  }

  public override fun onStart() {
    super.onStart()
    // Runs on every return to the foreground, so the load timing starts from the latest start.
    loadingPhotoStart = System.currentTimeMillis()
  }

  /**
   * Shows the EI toast. With EIEXPFLAG 1 the text is UNDOEITEXT with ##NAME## replaced; otherwise
   * it is the sent string with the name, or viewId when the name is empty. A confirm flag of 1
   * hides the undo button and divider.
   */
  private fun showUndo(viewContainer: View) {
    viewContainer.visibility = View.VISIBLE
    val confirm_EI_falg = PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0) as Int
    if(obj_enlrg_poto != null && obj_enlrg_poto!!.EIEXPFLAG == 1){
      enlargePhotoBinding.toastLayout.myEiResult.text = obj_enlrg_poto?.UNDOEITEXT?.replace("##NAME##",obj_enlrg_poto!!.NAME)
    }
    else {
      if(obj_enlrg_poto?.NAME != null && obj_enlrg_poto?.NAME != "")
        enlargePhotoBinding.toastLayout.myEiResult.text = Constants.fromAppHtml(String.format(resources.getString(R.string.Int_sent), obj_enlrg_poto?.NAME))
      else
        enlargePhotoBinding.toastLayout.myEiResult.text = Constants.fromAppHtml(String.format(resources.getString(R.string.Int_sent), viewId))
      enlargePhotoBinding.toastLayout.myEiUndo.text = getString(R.string.vp_shortl_undo)
    }

    if (confirm_EI_falg == 1) {
      enlargePhotoBinding.toastLayout.myEiUndo.visibility = View.GONE
      enlargePhotoBinding.toastLayout.toastDivider.visibility = View.GONE
    } else {
      enlargePhotoBinding.toastLayout.myEiUndo.visibility = View.VISIBLE
      enlargePhotoBinding.toastLayout.toastDivider.visibility = View.VISIBLE
    }

    // the interest is sent once the undo toast has been shown for four seconds
    val runnable = Runnable {
      viewContainer.visibility = View.GONE
      AppState.getInstance().ViewMemberProfile = true
      enlargePhotoViewModel.sendEI(getViewId())
    }
    // Only the runnable stored here can be cancelled by an undo tap. An earlier one still pending
    // is no longer referenced.
    showEiUndoRunnable = runnable
    showEiUndoHandler?.postDelayed(runnable, 4000)
  }

  override fun update(observable: Observable?, data: Any?) {
    if(data is View) {
      GAVariables.EVENT_LABEL = "Click"
      if (GAVariables.EVENT_PRE_ACTION == "ViewprofilePPSec") {
        GAVariables.EVENT_ACTION = GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto"
      } else {
        GAVariables.EVENT_ACTION = SearchResultFragment.currentScreen + "/EnlargePhoto"
      }
      // The click handlers run only for View data. The analytics action is set first so every
      // branch reports under the same screen.
      when (data.id) {
        // Restarts this screen with the same intent and no animations to retry the photo request.
        R.id.PhotoTabToRetry -> {
          val retryIntent = intent
          overridePendingTransition(0, 0)
          retryIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
          finish()
          overridePendingTransition(0, 0)
          startActivity(retryIntent)
        }
        R.id.backicon -> { HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO = 0;finish() }
        // On daily6 screens the like and message buttons both send with status "1". Elsewhere only
        // free members send an interest from the like button, and the message button starts the
        // message undo toast.
        R.id.yesbtn -> if (fromDaily6) sendInterestorMsgDaily6("1") else if (AppState.getInstance().memberType == "F") {
          sendInterest()
        }
        R.id.actionMsg -> if (fromDaily6) sendInterestorMsgDaily6("1") else {
          showPMUndo()
        }
        R.id.messagebtn->{
          try {

            if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
              AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "messageicon-click")
            } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
              AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", "ViewProfile/EnlargePhoto", "messageicon-click")
            } else {
              AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "messageicon-click")
            }
            enlargePhotoViewModel.InvokeCommonDialog(this,obj_enlrg_poto?.NAME,viewId, "", 4)
          } catch (e: Exception) {

          }
        }
        R.id.callbtn->{

          if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
            AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "callicon-click")
          } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
            AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", "ViewProfile/EnlargePhoto", "callicon-click")
          } else {
            AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "callicon-click")
          }
          enlargePhotoViewModel.InvokeCommonDialog(this,obj_enlrg_poto?.NAME,viewId,resources?.getString(R.string.contactOn, obj_enlrg_poto?.NAME),1)
        }
        R.id.viewProfileText -> actionViewProfile()
        R.id.shortlistLay -> try {
          GAVariables.Enlarge_EI="EnlargePhoto-After-EI/ViewProfile"
          if(HomeScreen.MATCHOFTHEDAY_ENLARGE_PHOTO == 1){
            ShortListProfileInvoke(HomeScreen.MATCHOFTHEDAYLIST, position)
          }else {
            // An empty list replaces a null Basiclist, so ShortListProfileInvoke can read its
            // size.
            if (AppState.getInstance().Basiclist == null)
              AppState.getInstance().Basiclist = ArrayList()
            ShortListProfileInvoke(AppState.getInstance().Basiclist, position)
          }
          GAVariables.EVENT_CATEGORY = "Shortlist Profile"
          GAVariables.EVENT_LABEL = "New"
        } catch (e: Exception) {
          e.printStackTrace()
        }
        // Undoes a pending interest. The creator-type counter is lowered, never below 0, so the
        // next promo check sees the same count as before. Removing the runnable keeps sendEI from
        // running, and the profile's LASTCOMMUNICATION in the active list goes back to 0.
        R.id.my_ei_undo -> {
          if (Config.getInstance().isNetworkAvailable()) {
            enlargePhotoBinding.toastLayout.eiAcceptUndo.visibility = View.GONE
            if (obj_enlrg_poto != null && obj_enlrg_poto!!.PROFILECREATEDFOR.equals("parents", ignoreCase = true)) {
              val parent_EI = PreferenceHelper.create().getValueOrDefault(
                AppState.getInstance().memberMatriID + "_EI_PARENT", 0
              ) as Int
              if (parent_EI > 0)
                PreferenceHelper.create().putValue(
                  AppState.getInstance().memberMatriID + "_EI_PARENT",
                  parent_EI - 1
                )
            }
            if (obj_enlrg_poto != null && obj_enlrg_poto!!.PROFILECREATEDFOR.equals("myself", ignoreCase = true)) {
              val self_EI = PreferenceHelper.create().getValueOrDefault(
                AppState.getInstance().memberMatriID + "_EI_SELF", 0
              ) as Int
              if (self_EI > 0)
                PreferenceHelper.create().putValue(
                  AppState.getInstance().memberMatriID + "_EI_SELF",
                  self_EI - 1
                )
            }

            if (showEiUndoHandler != null) showEiUndoHandler?.removeCallbacks(showEiUndoRunnable!!)
            showEiUndoRunnable = null

            if(frominboxpending) {
              // temp_position indexes whichever list the activity was opened from:
              // unified_matriId_list for inbox pending, Basiclist otherwise. An index past the
              // list end (an empty list) leaves the list as it is.
              if (temp_position < AppState.getInstance().unified_matriId_list.size)
                AppState.getInstance().unified_matriId_list[temp_position].LASTCOMMUNICATION = 0
            } else if (temp_position < AppState.getInstance().Basiclist.size)
              AppState.getInstance().Basiclist[temp_position].LASTCOMMUNICATION = 0

            EIParams.mfromEnlargeEi = ""
            EIParams.fromEiCancelTemplate = ""
            if(obj_enlrg_poto != null && obj_enlrg_poto!!.EIEXPFLAG == 1){
              if(obj_enlrg_poto?.UNDOEICANCELTEXT != null && obj_enlrg_poto?.UNDOEICANCELTEXT != "")
                  Config.getInstance().showToast(this,obj_enlrg_poto?.UNDOEICANCELTEXT)
              else
                Config.getInstance().showToast(this,getString(R.string.undo_consider))
            }
            else
            Config.getInstance().showToast(this, R.string.swipe_exp_int_cancelled)
            setActionViews("1")
            if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
              AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Undo Interest")
            } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
              AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Undo Interest")
            } else {
              AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Undo Interest")
            }
            enlargePhotoBinding.toastLayout.eiAcceptUndo.visibility = View.GONE
          }
        }

        // Cancels the pending message and resets Basiclist[position]. Setting the tag to null also
        // stops showPMUndoAction from sending, even if its runnable still runs. Post-EI suggestion
        // state is cleared when it belongs to this profile.
        R.id.my_pm_undo -> {

          if (Config.getInstance().isNetworkAvailable()) {
            enlargePhotoBinding.toastLayout.eiAcceptUndo.visibility = View.GONE
            if (showEiUndoRunnable != null && showEiUndoHandler != null) showEiUndoHandler?.removeCallbacks(showEiUndoRunnable!!)
            if (AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > 0) AppState.getInstance().Basiclist[position].LASTCOMMUNICATION = 0
            if (AppState.getInstance().POST_EI_APICALL_FOR.equals(viewId, ignoreCase = true)) {
              AppState.getInstance().POST_EI_SUGGESTIONS_SCROLLPOS = 0
              AppState.getInstance().POST_EI_APICALL_FOR = ""
              AppState.getInstance().POST_EI_SUGGESTIONS = 0
              AppState.getInstance().POST_EI_SUGGESTIONS_LIST.clear()
              AppState.getInstance().POST_EI_SIMILARTOPROFILE = ""
            }
            enlargePhotoBinding.toastLayout.eiAcceptUndo.setTag(null)
          }
        }
      }
    }else if(data is CommonResult){
      // A CommonResult without a response shows the retry control instead.
      if(data.response != null) {
        try {
          if (data.reqType == RequestTypeNew.ENLARGE_PHOTO) {
            enlargePhotoBinding.ProgressBar.visibility = View.GONE
            val response = data.response
            // A successful load needs RESPONSECODE 1 and ERRCODE 0. For free members with promo
            // content the stored view count is raised, and onPageSelected reads it.
            obj_enlrg_poto = if (response == null) null else RetroConnectNew.INSTANCE.dataConverter(response, EnlargePhotoData::class.java)
            if (obj_enlrg_poto != null && obj_enlrg_poto!!.RESPONSECODE == 1 && obj_enlrg_poto!!.ERRCODE == 0) {
              try {
                if(AppState.getInstance().getMemberType() == "F" && obj_enlrg_poto?.RESTRICTIONPROMOCONTENT != null && obj_enlrg_poto?.RESTRICTIONPROMOCONTENT != ""){
                  val USER_VIEWED_COUNT = (PreferenceHelper.create().getValueOrDefault("USER_VIEWED_COUNT_PHOTO", 0) as Int) + 1
                  PreferenceHelper.create().putValue("USER_VIEWED_COUNT_PHOTO", USER_VIEWED_COUNT)
                }
              }
              catch (e : Exception)
              {
                e.printStackTrace()
              }
              if (obj_enlrg_poto?.TOTALPHOTOS!! > 0){
                setPager()
              }
              if (obj_enlrg_poto != null && obj_enlrg_poto!!.EIEXPFLAG== 1) {
                enlargePhotoBinding.likeText.text = obj_enlrg_poto?.LIKELABEL
              }else {
                if(AppState.getInstance().memberGender.equals("M",true))
                  enlargePhotoBinding.likeText.text = resources.getString(R.string.like_her_profile_onboard_bulkei)
                else
                  enlargePhotoBinding.likeText.text = resources.getString(R.string.like_his_profile_onboard_bulkei)

              }

              if(AppState.getInstance().memberGender.equals("M",true)){
                enlargePhotoBinding.upgardeText.text = resources.getString(R.string.sticky_promo_male)
              }else{
                enlargePhotoBinding.upgardeText.text = resources.getString(R.string.sticky_promo_female)
              }
            } else {
              AnalyticsManager.sendErrorCode(obj_enlrg_poto?.ERRCODE!!, Constants.str_ExURL, TAG)
              // The message resource is looked up by name. Example: ERRCODE 131 shows
              // R.string.error131.
              enlargePhotoBinding.PhotoInfo.setText(resources.getIdentifier("error" + obj_enlrg_poto?.ERRCODE, "string", packageName))
              enlargePhotoBinding.PhotoInfo.visibility = View.VISIBLE
            }
            AnalyticsManager.sendTiming("Loading Time", (System.currentTimeMillis() - loadingPhotoStart).also { loadingPhotoSecs = it }, "Time taken to load enlarge photo")
          } else if (data.reqType == 17) {
            val response = data.response
            val actionResponse = if (response == null) null else RetroConnectNew.INSTANCE.dataConverter(response, ActionResponse::class.java)
            if (actionResponse?.RESPONSECODE == 1) {
              if(intent.getStringExtra("inbox_photoviewer") == null && AppState.getInstance().Basiclist.size != 0 && position < AppState.getInstance().Basiclist.size){
                AppState.getInstance().Basiclist[position].LASTCOMMUNICATION = 9
                AppState.getInstance().Basiclist[position].EIPMDET = 2
                sendCommunicationBroadcast(ConstantsNew.COMMUNICATION_INTEREST_SENT, "2")
              }
              blocked_status = "Y"
              returntype = 17
              setComminucationDetail(actionResponse)
              setActionViews("2")
              requestType = data.reqType
              if(actionResponse.RECORDLIST.COMACTIONHEADING != null)
                enlargePhotoBinding.toastLayout.myEiResult.text = Constants.fromAppHtml(actionResponse.RECORDLIST.COMACTIONHEADING)
              if(Photo_allow != null && Photo_allow == "1"){
                ConstantsNew.photoAllowAPI(AppState.getInstance().Basiclist[position].MATRIID, enlargePhotoViewModel.mListener, enlargePhotoViewModel.RetrofitApiCall)
              }else{
                val parentEICount = PreferenceHelper.create().getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_PARENT", 0) as Int
                val selfEICount = PreferenceHelper.create().getValueOrDefault(AppState.getInstance().memberMatriID + "_EI_SELF", 0) as Int
                // The counters were already raised by sendInterest, so these tests match the promo
                // counts there. The popup opens only in the photo flow, after 500 ms, and only if
                // EISENT_ID still names this profile. The activity finishes after the delay either
                // way.
                if (obj_enlrg_poto != null && obj_enlrg_poto!!.PROFILECREATEDFOR.equals("parents", ignoreCase = true) && (parentEICount == 1 || parentEICount % 3 == 0) && Constants.clickedFromPhoto ) {
                  Handler().postDelayed({
                    if (Constants.EISENT_ID == getViewId() && Constants.clickedFromPhoto) {
                      Constants.EISENT_ID = ""
                      Constants.clicked = false
                      Constants.clickedFromPhoto = false
                      if(Constants.show_parent_pcs.equals("family",true)) {
                        val addDetail = Intent(this, AddDetailPopup::class.java)

                        // Opens the first missing family detail: father first, then mother, then
                        // siblings. With none missing, ADDDETAIL is not set.
                        if (Father_Status == "0") addDetail.putExtra(
                          "ADDDETAIL",
                          "2"
                        ) else if (Mother_Status == "0") addDetail.putExtra(
                          "ADDDETAIL",
                          "3"
                        ) else if (Sibling_Details == "0") addDetail.putExtra("ADDDETAIL", "4")

                        startActivity(addDetail)

                      }else if(Constants.show_parent_pcs.equals("horo",true)){
                        val profile_edit = Intent(this, ActivityEditProfile::class.java)
                        profile_edit.putExtra("HOROSTATUS", "YES")
                        startActivityForResult(profile_edit, 1142)
                        overridePendingTransition(R.anim.left_right, R.anim.right_left)
                      }
                    }
                    finish()
                  }, 500)
                } else if (obj_enlrg_poto != null && obj_enlrg_poto!!.PROFILECREATEDFOR.equals(
                    "myself",
                    ignoreCase = true
                  )
                  && (selfEICount == 2 || selfEICount % 5 == 0) && Constants.clickedFromPhoto ) {
                  Handler().postDelayed({
                    if (Constants.EISENT_ID == getViewId() && Constants.clickedFromPhoto) {
                      Constants.EISENT_ID = ""
                      Constants.clicked = false
                      Constants.clickedFromPhoto = false
                      if (Constants.show_self_pcs.equals("hobbies", ignoreCase = true)) {
                        val promo = Intent(this, AddHobbiesPopUpActivity::class.java)
                        startActivity(promo)
                      } else if (Constants.show_self_pcs.equals(
                          "lifestyle",
                          ignoreCase = true
                        )
                      ) {
                        val lifestylePromo = Intent(this, AddDetailPopup::class.java)
                        lifestylePromo.putExtra("ADDDETAIL", "1")
                        startActivity(lifestylePromo)
                      } else if (Constants.show_self_pcs.equals("photo", ignoreCase = true)) {
                        val addPhoto = Intent(this, AddPhotoScreen::class.java)
                        startActivity(addPhoto)
                      }
                    }
                    finish()
                  }, 500)
                }
              }
              // The event label depends on whether the confirm popup was in use.
              val EI_Confirm_popup_value = PreferenceHelper.create().getValueOrDefault("confirm_EI_falg", 0) as Int
              val EIPopup_Label =  if(EI_Confirm_popup_value == 1) "Send Interest Confirm Popup" else "Send Interest"
              if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", EIPopup_Label)
              } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
                AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", EIPopup_Label)
              } else {
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", EIPopup_Label)
              }
              if(obj_enlrg_poto != null && obj_enlrg_poto!!.EIEXPFLAG== 1){
                Constants.sendEIUserProperty(obj_enlrg_poto!!.EIEXPFLAG)
              }else{
                Constants.sendEIUserProperty(0)
              }
              VpCommonDet.mfromEnlargeEi = true
            }else if (actionResponse?.RESPONSECODE == 2) {
              if(frominboxpending) {
                if (position < AppState.getInstance().unified_matriId_list.size)
                  AppState.getInstance().unified_matriId_list[position].LASTCOMMUNICATION = 0
              } else if (position < AppState.getInstance().Basiclist.size)
                AppState.getInstance().Basiclist[position].LASTCOMMUNICATION = 0
              EIParams.mfromEnlargeEi = ""
              EIParams.fromEiCancelTemplate = ""
              if(actionResponse.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != ""){
                Config.getInstance().showToast(applicationContext, actionResponse.OUTPUTMESSAGE)
              }else if(actionResponse.ERRCODE == 235 || actionResponse.ERRCODE == 236){
                Config.getInstance().showToast(applicationContext, R.string.error236)
              }
            }
          } else if(data.reqType == RequestTypeNew.EI_SEND_UNDO) {
            if(frominboxpending) {
              if (temp_position < AppState.getInstance().unified_matriId_list.size)
                AppState.getInstance().unified_matriId_list[temp_position].LASTCOMMUNICATION = 0
            } else if (temp_position < AppState.getInstance().Basiclist.size)
              AppState.getInstance().Basiclist[temp_position].LASTCOMMUNICATION = 0

            EIParams.mfromEnlargeEi = ""
            EIParams.fromEiCancelTemplate = ""

            val response = data.response
            val actionResponse = if (response == null) null else RetroConnectNew.INSTANCE.dataConverter(response, ActionResponse::class.java)
            if (actionResponse != null && actionResponse.RESPONSECODE == 1 && actionResponse.ERRCODE == 0) {

              if(obj_enlrg_poto != null && obj_enlrg_poto!!.EIEXPFLAG == 1){
                if(obj_enlrg_poto?.UNDOEICANCELTEXT != null && obj_enlrg_poto?.UNDOEICANCELTEXT != "")
                  Config.getInstance().showToast(this,obj_enlrg_poto?.UNDOEICANCELTEXT)
                else
                  Config.getInstance().showToast(this,getString(R.string.undo_consider))
              }
              else
                 Config.getInstance().showToast(this, R.string.swipe_exp_int_cancelled)

              setActionViews("1")
              returntype = 1047
              setResult(data.reqType, returnIntent)

              if (AppState.screenname != SearchResultFragment.currentScreen + "/ViewProfile" && !AppState.screenname.contains("ListviewEisuggested") && !AppState.screenname.contains("MutualMatches")) {
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Undo Interest")
              } else if (GAVariables.EVENT_PRE_ACTION != "ViewprofilePPSec") {
                AnalyticsManager.sendEvent("EI", "ViewProfile/EnlargePhoto", "Undo Interest")
              } else {
                AnalyticsManager.sendEvent("EI", GAVariables.EVENT_PRE_ACTION + "/EnlargePhoto", "Undo Interest")
              }
            } else if(actionResponse != null && actionResponse.RESPONSECODE == 2) {
              if(actionResponse.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "")
                Config.getInstance().showToast(applicationContext, actionResponse.OUTPUTMESSAGE)
              else
                 Config.getInstance().showToast(this, R.string.swipe_exp_int_error)

              AnalyticsManager.sendErrorCode(actionResponse.ERRCODE,Constants.str_ExURL,TAG)
            }
            enlargePhotoBinding.toastLayout.eiAcceptUndo.visibility = View.GONE
          }else if (data.reqType == 30) {
            if(unblock_type == 30) {
              val response = data.response
              val actionResponse = if (response == null) null else RetroConnectNew.INSTANCE.dataConverter(response, GenericResponse::class.java)
              if (actionResponse?.RESPONSECODE == 1 && actionResponse.ERRCODE == 0) {
                AppState.getInstance().Basiclist[temp_position].BLOCKED = "N"
                startActivityForResult(ViewProfileNewFragment.unblock_intent, 30)
              } else {
                AnalyticsManager.sendErrorCode(actionResponse?.ERRCODE!!, Constants.str_ExURL, TAG)
                if (actionResponse!!.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "")
                  Config.getInstance().showToast(applicationContext, actionResponse.OUTPUTMESSAGE)
                else {
                  Config.getInstance().showToast(applicationContext, resources.getString(R.string.error131))
                }
              }
            }else {
              val response = data.response
              val actionResponse = if (response == null) null else RetroConnectNew.INSTANCE.dataConverter(response, ActionResponse::class.java)
              if (actionResponse?.RESPONSECODE == 1 && actionResponse.ERRCODE == 0) {
                if (fromDaily6)
                  fromdaily6mail = 1
                // The Basiclist entry is updated only when temp_position lies inside it.
                if(AppState.getInstance().Basiclist != null && AppState.getInstance().Basiclist.size > temp_position ){
                  AppState.getInstance().Basiclist[temp_position].EIPMDET = 5
                  AppState.getInstance().Basiclist[temp_position].LASTCOMMUNICATION = 5
                  sendCommunicationBroadcast(ConstantsNew.COMMUNICATION_MESSAGE_SENT, "5")
                }
                Config.getInstance().showToast(this, "Message has been sent to "+obj_enlrg_poto?.NAME)
                setComminucationDetail(actionResponse)
                requestType = data.reqType
              } else {
                AnalyticsManager.sendErrorCode(actionResponse?.ERRCODE!!, Constants.str_ExURL, TAG)
                if (actionResponse!!.OUTPUTMESSAGE != null && actionResponse.OUTPUTMESSAGE != "")
                  Config.getInstance().showToast(applicationContext, actionResponse.OUTPUTMESSAGE)
                else {
                  Config.getInstance().showToast(
                    applicationContext,
                    resources.getString(R.string.pls_try_agian)
                  )
                }
              }
            }

          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }else {
        try {
          enlargePhotoBinding.ProgressBar.visibility = View.GONE
          enlargePhotoBinding.PhotoTabToRetry.visibility = View.VISIBLE
        } catch (e: Exception) {
          exe_track.TrackLog(e)
        }
      }
    }

  }

  /**
   * Acts only for page types 1078 and 1079. For 1078 it returns to an open profile or opens one:
   * from the inbox data, from the first match-of-the-day entry, or by position. For 1079 it goes
   * back.
   */
  private fun actionViewProfile() {
    if (req_type == 1078){
      AppState.getInstance().forVSP_EI = false
      GAVariables.EVENT_LABEL = "Click"
      if (intent.getStringExtra("inbox_photoviewer") != null) {
        finish()
        if(intent.getStringExtra("FROM_VIEWPROFILE") != null){
          finish()
        }else{
          ViewProfileCall_Inbox()
        }

      } else if (intent.getStringExtra("FROM_VIEWPROFILE") != null || intent.getStringExtra("DAILY6_YETTOVIEW") != null) {
        finish()
      } else {
        if(fromPage != null && fromPage!!.equals("Matchoftheday",true)){
          if (Config.getInstance().isNetworkAvailable()) {
            val data = ViewProfileIntentData.ViewProfileIntentOf()
            data.MatriId = HomeScreen.MATCHOFTHEDAYLIST[0].MATRIID
            data.Member_Name = HomeScreen.MATCHOFTHEDAYLIST[0].NAME
            data.FromPage = "MATCHOFTHEDAY"
            data.inbox_photoviewer = "inbox_photoviewer"
            Constants.callViewProfile(this,data,false,2)
          }
          HomeScreen.MATCHOFTHEDAY_VIEWED = 1
          HomeScreen.MATCHOFTHEDAYAVAILABLE = 0
          AppState.getInstance().MATCH_OF_THE_DAY_ITEM = 0
        }else {
          ViewProfileCall(position)
        }
      }
    }else if (req_type == 1079){
      onBackPressed()
    }
  }

  private fun ViewProfileCall(position: Int) {


    if (Config.getInstance().isNetworkAvailable()) {
      val data = ViewProfileIntentData.ViewProfileIntentOf()
      // Mailer launches finish before opening the profile with the mailer data. Other launches
      // open by position and then finish.
      if(HomeScreen.fromMailer){
        data.MatriId = viewId
        data.messagetype = HomeScreen.msgType
        data.inbox_photoviewer = "inbox_photoviewer"
        data.MailerFlag = HomeScreen.fromMailer
        data.toolbarcheck = "hide"
        finish()
        Constants.callViewProfile(this,data,true,2)
      }else{
        data.position = position
        Constants.callViewProfile(this,data,true,1)
        finish()
      }
    }
  }
  private fun ViewProfileCall_Inbox() {
    try {
      if (Config.getInstance().isNetworkAvailable()) {
        val data = ViewProfileIntentData.ViewProfileIntentOf()
        data.PHOTOURL = intent.getStringExtra("PHOTOURL")
        if(intent.getStringExtra("MatriId") != null)
          data.MatriId =intent.getStringExtra("MatriId")
        if(intent.getStringExtra("Member_Name") != null)
          data.Member_Name = intent.getStringExtra("Member_Name")
        data.inbox_photoviewer = "inbox_photoviewer"
        Constants.callViewProfile(this,data,true,2)
        finish()
      }
    } catch (e: Exception) {
      exe_track.TrackLog(e)
    }
  }

  /**
   * Every failed request, whatever its reqType, hides the progress bar and shows the retry
   * control.
   */
  override fun updateOnreceiveError(reqType: Int, error: String, apiUrl: String) {
    try {
      enlargePhotoBinding.ProgressBar.visibility = View.GONE
      enlargePhotoBinding.PhotoTabToRetry.visibility = View.VISIBLE
    } catch (e: Exception) {
      exe_track.TrackLog(e)
    }
  }

  /**
   * Shows the message toast and sends after 4 seconds through showPMUndoAction, unless my_pm_undo
   * clears the tag first. Names longer than 10 characters are cut. Example: a 14-character name
   * shows its first 10 characters followed by "...". A null name throws into the catch, and then
   * no toast is shown.
   */
  fun showPMUndo() {
    try {
      // A non-null tag means an earlier message toast was shown for the profile it names. Its
      // delayed runnable is removed before the tag is set to the current viewId; the earlier
      // message is sent at once only when it was for another profile, so a second tap on this
      // profile sends its message once, when the new undo window ends.
      if (enlargePhotoBinding.toastLayout.eiAcceptUndo.getTag() != null) {

        if (enlargePhotoBinding.toastLayout.eiAcceptUndo.getTag() != viewId) sendInterestorMsgDaily6("")
        if (showEiUndoRunnable != null) showEiUndoHandler!!.removeCallbacks(showEiUndoRunnable!!)

      }
      enlargePhotoBinding.toastLayout.myPmUndo.visibility = View.VISIBLE
      enlargePhotoBinding.toastLayout.myEiUndo.visibility = View.GONE
      enlargePhotoBinding.toastLayout.ViewUndo.visibility = View.GONE
      enlargePhotoBinding.toastLayout.eiAcceptUndo.setTag(viewId)

      var mailFormat = "Mail sent to %1\$s"
      if (mail_to_message == 1) mailFormat =
        resources.getString(R.string.Msg_Sent).toString()
      if (obj_enlrg_poto?.NAME!!.length > 10)
        enlargePhotoBinding.toastLayout.myEiResult.text = String.format(
          mailFormat, obj_enlrg_poto?.NAME!!.substring(0,10) + "..."
        )
      else
      enlargePhotoBinding.toastLayout.myEiResult.text = String.format(mailFormat, obj_enlrg_poto?.NAME)
      enlargePhotoBinding.toastLayout.eiAcceptUndo.visibility = View.VISIBLE

      showEiUndoRunnable = Runnable { showPMUndoAction() }
      showEiUndoHandler!!.postDelayed(showEiUndoRunnable!!, 4000)
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

  /**
   * Sends only while the tag is set. my_pm_undo sets it to null, and then the delayed run just
   * hides the toast.
   */
  private fun showPMUndoAction() {
    enlargePhotoBinding.toastLayout.eiAcceptUndo.visibility = View.GONE
    if (enlargePhotoBinding.toastLayout.eiAcceptUndo.getTag() != null) {
      sendInterestorMsgDaily6("")
    }
  }
}
