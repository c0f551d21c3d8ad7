/*
 * Walks the user through a queue of nine profile categories (hobbies, interests, music, reads,
 * movies, sports, cuisine, dress style, languages), showing each category's options from
 * string-array resources as chips and saving the picks through AddHobbiesViewModel. onCreate
 * launches WebAppsActivity and calls finish when a web-apps base URL is configured, builds the
 * queue with getArrayValue and setArray, and shows its first entry through set(). Each successful
 * save observed on updateHobbiesRes calls callNextRequest, which shows the next queued category.
 * currentIndex, incremented inside set(), is the cursor shared by these methods. When the queue
 * runs out the activity finishes with result code 111, which onBackPressed also returns once any
 * save has succeeded.
 */
package com.seldenor.ui.addhobbies

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.seldenor.AppState
import com.seldenor.R
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.databinding.HobbiesIntermediatepageNewBinding
import com.seldenor.pcsUpdate
import com.seldenor.ui.hobbiesInterest.AddHobbiesViewModel
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.view.webapps.WebAppsActivity
import org.json.JSONException
import org.json.JSONObject
import app.prefs.PreferenceHelper
import java.util.Locale

/**
 * Add hobbies popup activity
 *
 */
class AddHobbiesPopUpActivity : AppCompatActivity() {
    private var mBinding: HobbiesIntermediatepageNewBinding? = null
    private var mViewModel: AddHobbiesViewModel? = null
    private var mHobbiesAdapter: HobbiesAdapter? = null
    /**
     * Options for the category on screen, rebuilt in place by onCreate and set(); each id is the
     * string-array position plus one.
     */
    private var mHobbiesList: ArrayList<HobbiesModel> = ArrayList()
    /**
     * Category label of the step on screen: first taken from the HobbiesType extra or the hobbies
     * string, then overwritten by set() for each step, and passed to updateHobbies.
     */
    private var type = ""
    /**
     * Lowercased or substituted category name that set() formats into the promo title; still empty
     * when onCreate builds its first title.
     */
    private var error_msg = ""

    /**
     * Ordered queue of category labels to visit, filled once by getArrayValue.
     */
    private val contextualArray = ArrayList<String>()
    /**
     * Number of categories shown so far, bumped by each set() call, so it is also the index of the
     * next queued entry: after showing the first of three it is 1.
     */
    private var currentIndex=0
    /**
     * Holds "Fav" followed by a category label, e.g. "Fav" + "Music" gives "FavMusic".
     */
    private var GA_LABEL = ""

    /**
     * Set by callNextRequest after a successful save; decides whether back navigation reports
     * result 111.
     */
    private var is_update = false
    private var is_valid = false

    /**
     * Returns result code 111 with an empty Intent only when a save has gone through, otherwise
     * finishes without calling setResult.
     */
    override fun onBackPressed() {
        if(is_update){
            setResult(111, Intent())
        }
        finish()
    }

    /**
     * Keeps the save button in step with the selection after each chip tap: enabled with the
     * orange background when at least one item is selected, disabled and grey when none are. It
     * needs mHobbiesAdapter to be non-null, which holds because it is registered only after the
     * adapter is built.
     */
    private val mHobbisListener = object : AdapterOnclickListener {

        override fun onClick(position: Int) {
            val selectedHobbies = mHobbiesAdapter?.getSelectedItens()!!
            if (!selectedHobbies.isEmpty()) {
                mBinding!!.button.isEnabled = true
                mBinding!!.button.setBackgroundResource(R.drawable.addpcsorangeradius)
            }else{
                mBinding!!.button.setBackgroundResource(R.drawable.addpcsgreyradius)
                mBinding!!.button.isEnabled = false
            }

        }

    }

     /**
      * Replaces the field reference itself; later clear/add calls in set() then act on this new
      * list object rather than the one handed to HobbiesAdapter in onCreate.
      */
     fun setMHobbiesList(mHobbiesList: ArrayList<HobbiesModel>) {
        this.mHobbiesList = mHobbiesList
    }

    fun getMHobbiesList(): ArrayList<HobbiesModel> {
        return mHobbiesList
    }
    /**
     * Setup order: build the queue and show its first category via set() before the adapter
     * exists, then create the adapter, fill the list for the current type, attach layout manager
     * and adapter, and register the observers and click handlers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)

        try {


            // With a non-empty web-apps base URL, the category is sent lowercased in a JSON
            // object, e.g. {"InApp":1,"fromsection":"music"}, URL-encoded into the path after
            // "/17/".
            var webappsurl = AppState.getInstance().webAppsBaseUrl
            if (webappsurl != "") {
                if (intent.getStringExtra("HobbiesType") != null) {
                    type = intent.getStringExtra("HobbiesType")!!
                } else {
                    type = resources.getString(R.string.vp_profile_hobbies)
                }
                var value = JSONObject()
                value.put("InApp", 1)
                value.put("fromsection", type.toString().lowercase(Locale.getDefault()))
                var intent = Intent(applicationContext, WebAppsActivity::class.java)
                val url =""+ webappsurl + "/17/" + Config.getInstance().bmUrlEncode(value.toString()) + "/"
                intent.putExtra(Constants.KEY_WEBAPPS_WEBVIEW_URL,url )
                intent.putExtra(Constants.KEY_WEBAPPS_PAGE_VIEW, Constants.KEY_WEBAPPS_PAGE_MAILBOX)
                startActivity(intent)
                finish()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        mBinding = DataBindingUtil.setContentView(this, R.layout.hobbies_intermediatepage_new)
        mViewModel = ViewModelProvider(this).get(AddHobbiesViewModel::class.java)
        Constants.transparentStatusbar(this)
        // Read again here because the block above assigns type only when the web-apps URL is set.
        if (intent.getStringExtra("HobbiesType") != null) {
            type = intent.getStringExtra("HobbiesType")!!

        } else {
            type = resources.getString(R.string.vp_profile_hobbies)
        }
        // The view model gets a reference to this activity through its activity property.
        mViewModel?.activity = this
        // Title for the requested type, formatted with error_msg, which is still empty at this
        // point; set() below replaces it whenever the queue is non-empty.
        val title = if(resources.getString(R.string.vp_profile_reads).equals(type,true) || resources.getString(R.string.vp_profile_movies).equals(type, true) ||
            resources.getString(R.string.vp_profile_sports).equals(type,true) ||  resources.getString(R.string.vp_profile_cuisine).equals(type,true)){
            String.format(resources.getString(R.string.contextualPromoTitle), error_msg)
        }else if(resources.getString(R.string.vp_profile_music).equals(type,true)){
            String.format(resources.getString(R.string.contextualPromoTitleMusic), error_msg)
        }else if(resources.getString(R.string.vp_profile_language_known).equals(type,true)){
            String.format(resources.getString(R.string.contextualPromoTitleLanguage), error_msg)
        }else{
            String.format(resources.getString(R.string.contextualPromoTitleOther), error_msg)

        }
        mBinding!!.contextualPromoTitle.text = title

        // In the non-EditProfile path the queue starts with hobbies, so set(contextualArray[0])
        // switches type to hobbies whatever HobbiesType said.
        getArrayValue()
        if (contextualArray != null && contextualArray.size > 0) {
            set(contextualArray[0])
            // A one-entry queue shows the finish label straight away, since no later step exists.
            if(contextualArray.size==1){
                mBinding!!.button.text = resources.getString(R.string.finish)
            }
        }
            GA_LABEL = "Fav" + type

        // Created after set() has run, so that first set() call's notify finds no adapter and does
        // nothing; the list is refilled below for the type set() chose.
        mHobbiesAdapter = HobbiesAdapter(this, mHobbiesList, "")

        // Closing reports result code 111 whether or not anything was saved.
        mBinding!!.closeBtn.setOnClickListener {
            setResult(111, Intent())
            finish()
        }
        val recyclerview: RecyclerView = mBinding!!.hobbiesInterestRv

        // Same spacing dimension on both axes between chips.
        recyclerview.addItemDecoration(
            SpacingItemDecoration(
                resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing),
                resources.getDimensionPixelOffset(R.dimen.discover_recyler_spacing)
            )
        )

        // Chips flow in horizontal rows, vertically centred, with the gravity resolver returning
        // NO_GRAVITY for every position.
        val layoutManager: ChipsLayoutManager = ChipsLayoutManager.newBuilder(applicationContext)
            .setChildGravity(Gravity.CENTER_VERTICAL)
            .setScrollingEnabled(true)
            .setGravityResolver { position: Int ->
                return@setGravityResolver Gravity.NO_GRAVITY
            }
            .setOrientation(ChipsLayoutManager.HORIZONTAL)
            .setRowStrategy(ChipsLayoutManager.STRATEGY_DEFAULT).build()

        // Fills mHobbiesList from the string array whose label matches type, ignoring case; a
        // three-entry array yields ids "1", "2", "3". A type matching none of the nine labels
        // leaves the list as it was.
        if (resources.getString(R.string.vp_profile_hobbies).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.hobbies)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }  else if (resources.getString(R.string.vp_profile_interests).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.interests)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_music).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.music)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_reads).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.readbook)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_movies).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.movies)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_sports).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.sports)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_cuisine).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.food)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_dress_style).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.dress)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_language_known).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.spoken_language)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }

        // Layout manager and adapter are attached only after the list is filled; the notify call
        // makes sure the refill is drawn.
        mBinding!!.hobbiesInterestRv.layoutManager = layoutManager
        mBinding!!.hobbiesInterestRv.adapter = mHobbiesAdapter
        mHobbiesAdapter?.notifyDataSetChanged()
        mHobbiesAdapter?.setOnclickListener(mHobbisListener);

        // A save with RESPONSECODE 1 marks hobbies/interests as filled both in AppState and in
        // preferences, then advances the queue.
        mViewModel?.updateHobbiesRes?.observe(this, Observer {
            if (it != null) {
                if (it.RESPONSECODE == 1) {
                    AppState.getInstance().hobbiesinterest = "Y"
                    PreferenceHelper().putValue("HOBBIESINTEREST", "Y")
                    // currentIndex equals the queue size right after the last category has been
                    // shown, e.g. 9 of 9, so this runs on the final save: pcsUpdate is launched
                    // when there is no From extra, otherwise the server's SUCCESSCONTENT is
                    // toasted.
                    if (contextualArray != null &&  (contextualArray.size==1 || contextualArray.size==currentIndex) ){
                        if(intent.getStringExtra("From") == null){
                            this.startActivity(Intent(this, pcsUpdate::class.java))

                        }else{
                            Toast.makeText(applicationContext, it.SUCCESSCONTENT, Toast.LENGTH_LONG).show()
                        }
                    }
                    // Runs after the launch or toast, so on the final step it then finishes this
                    // activity with result 111.
                    callNextRequest()
                }
            }
        })

        // Any error value is shown in a short toast prefixed with "errr".
        mViewModel?.errorResponse?.observe(this, Observer {

            Toast.makeText(this, "errr" + it, Toast.LENGTH_SHORT).show()
        })
        // Sends the ids of the selected options together with the current type; an empty selection
        // sends nothing. Items are cast to HobbiesModel, so the adapter's selection must hold only
        // those.
        mBinding!!.button.setOnClickListener {
            val selectedHobbies = mHobbiesAdapter?.getSelectedItens()!!
            if (!selectedHobbies.isEmpty()) {
                val array = ArrayList<String>();
                for (i in 0 until mHobbiesAdapter?.getSelectedItens()!!.size) {
                    array.add((mHobbiesAdapter!!.getSelectedItens().get(i) as HobbiesModel).hobbiesId)
                }
                mViewModel?.updateHobbies(array, type)
            }
        }

    }

    /**
     * Because set() has already incremented currentIndex, contextualArray[currentIndex] is the
     * next unseen category. Example: a queue of 9 with currentIndex 8 shows the ninth category,
     * currentIndex becomes 9 and the button reads finish. Once currentIndex has reached the size,
     * the activity returns result code 111 and finishes.
     */
    private fun callNextRequest() {
        is_update = true
        if (contextualArray != null && contextualArray.size > currentIndex ) {
            GA_LABEL = "Fav" + contextualArray[currentIndex]
            set(contextualArray[currentIndex])

            if(contextualArray.size==currentIndex){
                mBinding!!.button.text = resources.getString(R.string.finish)
            }
        }  else {
            setResult(111, Intent())
            finish()
        }
    }

    /**
     * From EditProfile with profile details present, only categories whose field, trimmed of
     * spaces and control characters, is exactly "-" are queued; null fields are skipped. Otherwise
     * all nine are queued. Both paths keep the order hobbies, interests, music, reads, movies,
     * sports, cuisine, dress style, languages.
     */
    private fun getArrayValue(){
        if(intent.getStringExtra("From")!=null && intent.getStringExtra("From")=="EditProfile"
            && AppState.getInstance().vp_obj.PROFILEDET != null && AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO != null) {

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.HOBBIES.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_hobbies))
                }
            }
            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.INTERESTS != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.INTERESTS.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_interests))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.MUSIC != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.MUSIC.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_music))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.READS != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.READS.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_reads))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.MOVIES != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.MOVIES.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_movies))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.SPORTS != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.SPORTS.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_sports))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.CUISINE != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.CUISINE.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_cuisine))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.DRESSSTYLE != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.DRESSSTYLE.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_dress_style))
                }
            }

            if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.LANGUAGES != null) {
                if (AppState.getInstance().vp_obj.PROFILEDET.HOBBIESINFO.LANGUAGES.trim { it <= ' ' } == "-") {
                    contextualArray.add(resources.getString(R.string.vp_profile_language_known))
                }
            }

            // Moves the requested type to the front so the sequence starts with it.
            setArray()
        }  else{
            contextualArray.add(resources.getString(R.string.vp_profile_hobbies))
            contextualArray.add(resources.getString(R.string.vp_profile_interests))
            contextualArray.add(resources.getString(R.string.vp_profile_music))
            contextualArray.add(resources.getString(R.string.vp_profile_reads))
            contextualArray.add(resources.getString(R.string.vp_profile_movies))
            contextualArray.add(resources.getString(R.string.vp_profile_sports))
            contextualArray.add(resources.getString(R.string.vp_profile_cuisine))
            contextualArray.add(resources.getString(R.string.vp_profile_dress_style))
            contextualArray.add(resources.getString(R.string.vp_profile_language_known))
        }
    }

    /**
     * Finds the first entry equal to type ignoring case, removes it and inserts type itself at
     * position 0; e.g. ["Interests", "Music"] with type "music" becomes ["music", "Interests"].
     * The break right after the change stops the for-each before its iterator sees the changed
     * list, which could throw ConcurrentModificationException. If type is not queued, the list
     * stays unchanged.
     */
    private fun setArray(){
        var s=0
        for (Interests in contextualArray) {
            if (Interests.equals(type, true)) {
                contextualArray.removeAt(s)
                contextualArray.add(0, type)
                break

            }
            s++
        }
    }
    /**
     * Shows one queued category: sets the title, greys the button, increments currentIndex, stores
     * type_value as type and refills the option list. error_msg is the lowercased label except for
     * reads and languages, which use their own title strings; e.g. "Movies" gives "movies" in the
     * contextualPromoTitle template.
     */
    private fun set(type_value: String){
         error_msg = type_value.lowercase(Locale.getDefault());
       if(resources.getString(R.string.vp_profile_reads).equals(type_value,true) ){
           error_msg=resources.getString(R.string.title_books)
       }else if(resources.getString(R.string.vp_profile_language_known).equals(type_value, true)){
           error_msg = resources.getString(R.string.title_known_languages)
       }
        // Reads, movies, sports and cuisine share one title template; music, languages and every
        // other label each get their own.
        val title =  if(resources.getString(R.string.vp_profile_reads).equals(type_value,true)  || resources.getString(R.string.vp_profile_movies).equals(type_value, true) ||
            resources.getString(R.string.vp_profile_sports).equals(type_value,true) ||  resources.getString(R.string.vp_profile_cuisine).equals(type_value,true)){
            String.format(resources.getString(R.string.contextualPromoTitle), error_msg)
        }else  if(resources.getString(R.string.vp_profile_music).equals(type_value,true)){
            String.format(resources.getString(R.string.contextualPromoTitleMusic), error_msg)
        }else  if(resources.getString(R.string.vp_profile_language_known).equals(type_value, true)){
            String.format(resources.getString(R.string.contextualPromoTitleLanguage), error_msg)
        }else{
        String.format(resources.getString(R.string.contextualPromoTitleOther), error_msg)

       }


        mBinding!!.contextualPromoTitle.text = title
        is_valid=false
        mBinding!!.button.setBackgroundResource(R.drawable.addpcsgreyradius)


        // Must run once for every shown category, since callNextRequest and the final-save check
        // in onCreate read currentIndex as the count shown.
        currentIndex++
        type = type_value



        // type was just set to type_value, so testing either one picks the same branch.
        if (resources.getString(R.string.vp_profile_hobbies).equals(type,true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.hobbies)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        } else if (resources.getString(R.string.vp_profile_interests).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.interests)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_music).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.music)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_reads).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.readbook)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_movies).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.movies)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_sports).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.sports)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_cuisine).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.food)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_dress_style).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.dress)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }else if (resources.getString(R.string.vp_profile_language_known).equals(type_value, true)) {
            val string_array: Array<String> = resources.getStringArray(R.array.spoken_language)
            mHobbiesList.clear()
            for (i in string_array.indices) {
                mHobbiesList.add(
                    HobbiesModel(
                        (i + 1).toString(),
                        string_array[i]
                    )
                )

            }
        }

        // The list was cleared and refilled in place, so notifying is enough to redraw it; before
        // the adapter exists the safe call skips this.
        mHobbiesAdapter?.notifyDataSetChanged()

    }

}
