/*
 * Hosts a MatchesFragment and sets up the toolbar title, the save-search and filter controls and
 * an optional horizontal location strip, depending on which intent extra started the screen.
 * onCreate turns those extras into one request type, passes it to the fragment in a Bundle, and
 * for discover entries loads a key/value map from SearchViewModel into the strip's adapter. Refine
 * and save-search dialogs are started for a result, and onActivityResult passes each result on to
 * the fragment. setFilterIcon and setTitleText let the toolbar be updated after setup, using the
 * request type chosen in onCreate.
 */
package com.seldenor.view.search

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.seldenor.AppState
import com.seldenor.BmAppstate
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.Constants
import com.seldenor.common.GAVariables
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivitySearchBinding
import com.seldenor.search.RefineNewActivity
import com.seldenor.search.SaveSearchDialog
import com.seldenor.ui.listeners.AdapterOnclickListener
import com.seldenor.view.matches.MatchesFragment
import org.json.JSONArray
import org.json.JSONObject

class SearchActivity : AppCompatActivity() {
    private var mAdapter: SearchViewAdapter? = null
    private var mRecyclerView: RecyclerView? = null
    private var title_bar_text: TextView? = null
    private var mViewModel: SearchViewModel? = null
    private lateinit var mBinding: ActivitySearchBinding
    private var imageBack: ImageButton? = null
    /**
     * Stays -1 when no extra or discover index picks a type, and that -1 is then what the fragment
     * receives.
     */
    private var mRequestType :Int? = -1;
    private var toolbarTitle = ""

    private val mDiscoverppinfo = LinkedHashMap<String, String>()
    private val mCityList = ArrayList<LocationModel>()
    /**
     * Built from the map while it is still empty, so both lists start empty and are only filled by
     * the city-list observer in onCreate.
     */
    private val mModelKeyList = ArrayList<String>(mDiscoverppinfo.keys)
    private val mModelValueList = ArrayList<String>(mDiscoverppinfo.values)

    private var frm_sec_discover : Int = -1
    /**
     * On each click, logs the keys of every selected item joined with "~". Each entry's key set is
     * appended via its toString, so two selections give something like "[a]~[b]~". trim removes
     * only whitespace, so the trailing "~" stays.
     */
    val mListener = object : AdapterOnclickListener {
        override fun onClick(position: Int) {
            val selectedItens = mAdapter?.selectedItens
            if (selectedItens!!.isNotEmpty()){
                val buffer = StringBuilder()
                for (i in 0 until mAdapter!!.selectedItens.size){
                    buffer.append(mAdapter!!.selectedItens[i].keys)
                    buffer.append("~")
                }
                Log.d("SelectedValues",buffer.toString().trim { it <= ' ' })

            }else{
                Log.d("SelectedValues","No Selection")
            }

        }
    }

    /**
     * Passes the result to the first MatchesFragment found and stops there, so the Refine (1327)
     * and save-search (1018) results reach only that one fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (it in supportFragmentManager.fragments) {
            if (it is MatchesFragment) {
                it.onActivityResult(requestCode, resultCode, data)
                break
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_search) as ActivitySearchBinding
        Constants.transparentStatusbar(this)
        mRecyclerView = findViewById(R.id.horizontal_prefered_location)
        imageBack = findViewById(R.id.backIcon)
        title_bar_text = findViewById(R.id.title_bar_text)
        mAdapter = SearchViewAdapter(this, mCityList)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mRecyclerView?.setHasFixedSize(true)
        val mMatch = MatchesFragment.getInstance(this)
        // Read later by the filter click lambda. Only the SEARCH_RESULT_URL and
        // SAVED_SEARCH_RESULT_URL branches set it to true.
        var is_from_search_result_activity = false
        // The extra is stored as a String and parsed to an Int; a non-numeric value gives 0.
        if (intent.getStringExtra("FROM_SEC_DISCOVER") != null){
            mRecyclerView?.setVisibility(View.VISIBLE)
            frm_sec_discover =  intent.getStringExtra("FROM_SEC_DISCOVER")!!.trim().toIntOrNull() ?: 0
        }

        // These extra checks are separate ifs, not else-ifs, so if several extras are present the
        // last matching block decides the request type, title and visibilities.
        if (intent.getStringExtra("SEARCH_RESULT_URL") != null)
        {
            mRecyclerView?.setVisibility(View.GONE);
            mBinding.saveSearchTv.setVisibility(View.VISIBLE);
            mBinding.filterIcon.setVisibility(View.VISIBLE);
            mBinding.horizontalPreferedLocation.setVisibility(View.GONE);
            mRequestType = RequestTypeNew.SEARCH_PROFILES;
            is_from_search_result_activity = true;
            title_bar_text?.text = getText(R.string.search_results_title);
            mMatch.faScreenName = "SearchResults"
        }

        if (intent.getStringExtra("RECENTLY_VIEW") != null)
        {
            mRecyclerView?.setVisibility(View.GONE);
            mBinding.saveSearchTv.setVisibility(View.GONE);
            mBinding.filterIcon.setVisibility(View.GONE);
            mBinding.horizontalPreferedLocation.setVisibility(View.GONE);
            mRequestType = 1301;
            title_bar_text?.text = getText(R.string.lp_your_view_matches);
            mMatch.faScreenName = "YourViewedMatches"
        }
        if (intent.getStringExtra("DASHBOARD_EXTENDED_MATCHES") != null) {
            mRecyclerView?.setVisibility(View.GONE)
            mBinding.saveSearchTv.setVisibility(View.GONE)
            mBinding.filterIcon.setVisibility(View.GONE)
            mBinding.horizontalPreferedLocation.setVisibility(View.GONE)
            mRequestType = RequestTypeNew.NODE_EXTENDED_MATCHES
            title_bar_text?.setText(getText(R.string.dash_extended_matches))
                    mMatch.faScreenName = "ExtendedMatches"
        }
        if (intent.getStringExtra("SAVED_SEARCH_RESULT_URL") != null) {
            mRecyclerView?.setVisibility(View.GONE)
            mBinding.saveSearchTv.setVisibility(View.GONE)
            mBinding.filterIcon.setVisibility(View.VISIBLE)
            mBinding.horizontalPreferedLocation.setVisibility(View.GONE)
            mRequestType = RequestTypeNew.NODE_SAVE_SEARCH_RESULT
            is_from_search_result_activity = true
            title_bar_text?.setText(getText(R.string.search_results_title))
            mMatch.faScreenName = "SavedSearchResults"
        }

        // mRequestType is read when the icon is tapped, not here, so the refine screen gets the
        // final value chosen further down in onCreate.
        mBinding.filterIcon.setOnClickListener {
            val intentRefine   = Intent(this, RefineNewActivity::class.java)
            intentRefine.putExtra("ApiRequestType",mRequestType!!)
            intentRefine.putExtra("SearchResultActivity",is_from_search_result_activity)
            startActivityForResult(intentRefine, 1327)
            AnalyticsManager.sendScreenViewFA(this,GAVariables.EVENT_PRE_ACTION+"/Refine")
        }
        mBinding.saveSearchTv.setOnClickListener {
            // The URL comes from SAVE_SEARCH_URL and is passed on under the "SaveSearch" key. It
            // is null when that extra is absent.
            val url = intent.getStringExtra("SAVE_SEARCH_URL")
            var  intentSaveSearch = Intent(BmAppstate.getInstance().context,SaveSearchDialog::class.java)
            intentSaveSearch.putExtra("SaveSearch",url)
            startActivityForResult(intentSaveSearch,1018)
        }
        mViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        mRecyclerView?.setLayoutManager(mLayoutManager)
        mRecyclerView?.setAdapter(mAdapter)

        // Runs after the extra checks, so a discover index of 0 to 3 overrides any type set above.
        // For example, FROM_SEC_DISCOVER "2" gives DISCOVER_PREFERRED_STAR, and "x" parses to 0
        // and gives DISCOVER_PREFERRED_LOCATION. A missing extra leaves -1, which goes to the else
        // branch.
        when(frm_sec_discover){
            0 -> mRequestType = RequestTypeNew.DISCOVER_PREFERRED_LOCATION
            1 -> mRequestType = RequestTypeNew.DISCOVER_PREFERRED_PROFESSION
            2 -> mRequestType = RequestTypeNew.DISCOVER_PREFERRED_STAR
            3 -> mRequestType = RequestTypeNew.DISCOVER_PREFERRED_EDUCATION
            else -> {
                // Defaults to 0 when the extra is missing. Only NODE_EXTENDED_MATCHES, 1612 and
                // 1387 change anything; any other value keeps the type set by the earlier blocks.
                val apiRequestType = intent?.getIntExtra("ApiRequestType",0)
                if(apiRequestType != null && apiRequestType == RequestTypeNew.NODE_EXTENDED_MATCHES)
                {
                    mRequestType = apiRequestType
                    mBinding.titleBarText.text = getString(R.string.dash_extended_matches)
                    mBinding.saveSearchTv.visibility = View.GONE
                    mBinding.filterIcon.visibility = View.GONE
                    mBinding.horizontalPreferedLocation.visibility = View.GONE
                }else if(apiRequestType != null && apiRequestType == 1612)
                {
                    mRequestType = apiRequestType
                    // For type 1612 the title comes from the "title" extra, falling back to
                    // "Matches". It is kept in toolbarTitle so setTitleText can reuse it.
                    if(intent.getStringExtra("title") != null){
                        toolbarTitle =  intent.getStringExtra("title")!!
                    }else{
                        toolbarTitle = "Matches"
                    }
                    mBinding.titleBarText.text = toolbarTitle
                    mBinding.saveSearchTv.visibility = View.GONE
                    mBinding.filterIcon.visibility = View.GONE
                    mBinding.horizontalPreferedLocation.visibility = View.GONE
                }else if(apiRequestType == 1387)
                {
                    mRequestType = apiRequestType
                    mBinding.titleBarText.text = getString(R.string.dash_online_matches)
                    mBinding.saveSearchTv.visibility = View.GONE
                    mBinding.filterIcon.visibility = View.GONE
                    mBinding.horizontalPreferedLocation.visibility = View.GONE
                }
            }
        }

        val bundle = Bundle()
        bundle.putInt("ApiRequestType", mRequestType!!)
        // InAppIds is forwarded only for type 1612, and it is null if that extra was not sent.
        if(mRequestType == 1612) {
            bundle.putString("InAppIds", intent.getStringExtra("InAppIds"))
        }

        mMatch.arguments = bundle
        if (savedInstanceState == null) {
            val fragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.add(R.id.container, mMatch, null)
            // On recreation the restored MatchesFragment is kept and no new one is added.
            fragmentTransaction.commit()
        }
        imageBack?.setOnClickListener {

            finish()
        }

        // Loads the strip only when FROM_SEC_DISCOVER was present with a value other than -1. An
        // extra of "-1" parses to -1 and skips this block.
        if(frm_sec_discover != -1){
            mViewModel?.getCityListApi()
            mViewModel?.getCityResponse()?.observe(this) { cityListModel ->
                if (cityListModel != null) {
                    // EDUCATION is parsed only to be logged. The org.json constructor throws
                    // JSONException if the string is not a valid JSON object.
                    val COMMONCITY = cityListModel.EDUCATION
                    val jsonObject: JSONObject = JSONObject(COMMONCITY)
                    val jsonArray = JSONArray()
                    jsonArray.put(jsonObject)
                    Log.d("JSONARRAY","JSONARRAY"+ jsonObject.toJSONArray(jsonArray))

                    // A LinkedHashMap keeps insertion order, and a repeated key replaces its value
                    // without moving its position.
                    mDiscoverppinfo.putAll(cityListModel.COMMONSTAR)
                    // Values and keys are appended from the same map in its iteration order, so
                    // index i in both lists refers to the same entry. The loop below relies on
                    // that pairing.
                    mModelValueList.addAll(mDiscoverppinfo.values)
                    mModelKeyList.addAll(mDiscoverppinfo.keys)

                    //We iterate through this list
                    var i = 0
                    // The length is taken once, and each pair of key and value at the same index
                    // becomes one LocationModel added to mCityList.
                    val len = mModelKeyList.size
                    while (i < len) {
                        val key: String? = mModelKeyList[i]
                        val value: String? = mModelValueList[i]
                        val locationModel = LocationModel(key!!,value!!)

                        mCityList.add(locationModel)
                        ++i
                    }
                    // mCityList was changed in place, so notifyDataSetChanged asks the
                    // RecyclerView to rebind. The click listener is attached only once data has
                    // arrived.
                    mAdapter?.setOnclickListener(mListener)
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Switches between the applied-filter drawable and the default sort drawable.
     */
    fun setFilterIcon(isMatchFilterApplied: Boolean) {
        if (isMatchFilterApplied) {
            mBinding!!.filterIcon.setImageResource(R.drawable.icn_sort_added_vector)
        } else {
            mBinding!!.filterIcon.setImageResource(R.drawable.sort_icon)
        }
    }

    /**
     * Builds the title from mRequestType chosen in onCreate. Types not listed here, such as the
     * discover types or -1, leave the title empty, so the result is just " (" plus the count
     * formatted by AppState.formatMatchCount plus ")".
     */
    fun setTitleText(count: Int) {
        var title = ""
        when (mRequestType) {
            RequestTypeNew.NODE_EXTENDED_MATCHES -> title = getString(R.string.dash_extended_matches)
            1301 -> title = getString(R.string.lp_your_view_matches)
            RequestTypeNew.NODE_SAVE_SEARCH_RESULT, RequestTypeNew.SEARCH_PROFILES -> title = getString(R.string.search_results_title)
            1387 -> title = getString(R.string.dash_online_matches)
            1612 ->title = toolbarTitle
        }

        title = "$title (${AppState.getInstance().formatMatchCount(count)})"
        title_bar_text?.text = title
    }
}
