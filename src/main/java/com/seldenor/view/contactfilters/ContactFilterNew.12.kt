package com.seldenor.view.contactfilters

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.seldenor.AppState
import com.seldenor.ListAdapter
import com.seldenor.MultiSelectListAdapter
import com.seldenor.R
import com.seldenor.common.AnalyticsManager
import com.seldenor.common.ArrayClass
import com.seldenor.common.ChkBoxArrayClass
import com.seldenor.common.Config
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.EducationFilterDAO
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivityContactfilterNewBinding
import com.seldenor.editprof.EducationFilterActivity
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.ContactFilterParserNew
import com.seldenor.model.api.entity.SingleLoginParser
import com.seldenor.search.RefineAnnualFragment
import com.seldenor.search.SearchSelectList
import com.seldenor.viewmodel.contactfilters.ContactFilterNewViewModel
import androidx.lifecycle.LifecycleOwner
import java.util.Observable
import java.util.Observer
import app.network.ApiClient
import app.model.CasteClusterParser
import app.model.GenericResponse
import parser.RegistrationSecondParser
import request.SearchFormReq

// Screen where the member edits the contact filter: it reacts to filter clicks and API results
// and fills the filter views from the saved contact filter.
class ContactFilterNew : AppCompatActivity(), Observer, LifecycleOwner, ContactFilterNewViewModel.OnReceiveErrorUpdate,
        SearchSelectList.SearchListInterface {

    private var mContactFilterStatus: SingleLoginParser.MemberPreference? = null
    private var is_page_loaded: Boolean = false

    private var height_list_map: LinkedHashMap<Int, String>? = null
    private var casteParser: CasteClusterParser? = null

    private var isPrivacy1Selected = false

    private var isCityClicked = false

    private var isGothraClicked = false
    private var isSubCasteCliked = false

    private var subCastVisi: Boolean = false
    private var gothraVisi: Boolean = false
    /**
     * The subcaste map from the last subcaste response, used to reset the cached list before
     * showing it again.
     */
    private var subCaste_Set: LinkedHashMap<String, LinkedHashMap<String, String>>? = null

    private lateinit var contactfilterViewModel: ContactFilterNewViewModel
    private lateinit var contactfilterBinding: ActivityContactfilterNewBinding

    private var motherTongueArrayList: ArrayList<ChkBoxArrayClass>? = null

    private var casteArrayList: ArrayList<ChkBoxArrayClass>? = null
    private var countryList: ArrayList<ChkBoxArrayClass>? = null

    private var religionArrayList: ArrayList<ChkBoxArrayClass>? = null

    private var mariStateList: ArrayList<ChkBoxArrayClass>? = null

    private var phyStatList: ArrayList<ChkBoxArrayClass>? = null

    private var eatHabList: ArrayList<ChkBoxArrayClass>? = null

    private var drinkList: ArrayList<ChkBoxArrayClass>? = null

    private var smokeList: ArrayList<ChkBoxArrayClass>? = null

    private var subcasteArrayList: ArrayList<ChkBoxArrayClass>? = null

    private var gothraArrayList: ArrayList<ChkBoxArrayClass>? = null

    private var starArrayList: ArrayList<ChkBoxArrayClass>? = null

    private var stateIndList: ArrayList<ChkBoxArrayClass>? = null

    private var stateUsList: ArrayList<ChkBoxArrayClass>? = null

    private var cityList: ArrayList<ChkBoxArrayClass>? = null

    private var citizenshipList: ArrayList<ChkBoxArrayClass>? = null

    private var manglikList: ArrayList<ChkBoxArrayClass>? = null

    private var employedInList: ArrayList<ChkBoxArrayClass>? = null

    private var occupationList: ArrayList<ChkBoxArrayClass>? = null

    private var incomeList: ArrayList<ArrayClass>? = null

    private var ancestralList: ArrayList<ChkBoxArrayClass>? = null

    /**
     * Education ids picked for the filter. The single value 0 means the default, and the list is
     * passed to the education screen.
     */
    private var selectedEducationsList = ArrayList<Int>()

    private var educationList: ArrayList<EducationFilterDAO>? = ArrayList()

    private val EDUCATION_REQUEST_CODE: Int

    private val exe_track: ExceptionTrack

    /**
     * privacyoptSelected is 0 or 2 in this code, matching SELECTEDOPTION from the server.
     */
    private var privacyoptSelected = 0
    private var oldselectedOption = 0
    private var eduSet: Set<Map.Entry<String, LinkedHashMap<String, String>>>? = null
    private var reverted: String? = null

    private var newCasteList: ArrayList<ChkBoxArrayClass>? = null
    /**
     * Saved caste ids, used to set the caste label once the caste cluster data arrives.
     */
    private var MATCHCASTE: ArrayList<Int>
    /**
     * True only while the subcaste label is waiting for the fetch started during prefill.
     */
    private var is_subcaste_prefill = false

    /**
     * Handles two kinds of update. A View is a tap on a filter row, and a CommonResult is an API
     * response that fills or refreshes the form.
     */
    override fun update(observable: Observable?, data: Any?) {
        try {
            when (data) {
                is View -> {
                    // Every tap clears the refine-search flag and marks the shared state as coming
                    // from the contact filter, before the row is handled.
                    AppState.getInstance().isFromRefineSearch = false
                    AppState.getInstance().contactfilter = 1
                    when (data.id) {
                        R.id.backIcon -> {
                            this.onBackPressed()
                        }
                        R.id.filtermore -> {
                            findViewById<LinearLayout>(R.id.middle_view).setVisibility(View.VISIBLE)
                            findViewById<LinearLayout>(R.id.bottom_view).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.filtermore).setVisibility(View.GONE)
                            // The scroll is posted so it runs after the newly shown sections are
                            // laid out. Otherwise it would stop at the old bottom.
                            contactfilterBinding.scrollView.post {
                                contactfilterBinding.scrollView.fullScroll(View.FOCUS_DOWN)
                            }
                        }
                        R.id.rlReligionFilter -> {
                            filterresetreligion()
                            // Religion uses a single-choice list. The first stored religion is
                            // passed as the preselected entry.
                            val temp_arrayList = ArrayList<ArrayClass>()
                            if (religionArrayList != null && religionArrayList!!.size > 0) {
                                for (i in religionArrayList!!.indices) {
                                    temp_arrayList.add(ArrayClass(religionArrayList!![i].key, religionArrayList!![i].Value))
                                }
                            }
                            AppState.getInstance().Search_Array_List_Adpter = ListAdapter(this, temp_arrayList, intArrayOf(SearchFormReq.FilterRELIGION[0]))
                            AppState.getInstance().loadType = 111
                            loadRightMenu(3)
                        }
                        // Option 0 hides the middle and bottom sections, since the extra filters
                        // do not apply to it.
                        R.id.privacy1, R.id.tvPrivacy1, R.id.ivPrivacy1 -> {
                            findViewById<LinearLayout>(R.id.middle_view).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.bottom_view).setVisibility(View.GONE)

                            privacyoptSelected = 0
                            isPrivacy1Selected = true

                            setRadioSelection()
                        }
                        R.id.rlCasteFilter -> {
                            // The caste list is rebuilt only once the caste cluster data has
                            // arrived. Until then the existing newCasteList is shown.
                            if (casteParser != null) {
                                refreshCasteList()
                            }
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, newCasteList, IntArray(0))
                            AppState.getInstance().loadType = 113
                            loadRightMenu(1)
                        }

                        R.id.privacy2, R.id.tvPrivacy2, R.id.ivPrivacy2 -> {
                            AnalyticsManager.sendEvent("ContactFilter", "Female-Criteria", "MemMyCriteriaClick-" + ConstantsNew.memberMatriId)
                            contactfilterBinding.middleView.setVisibility(View.VISIBLE)
                            contactfilterBinding.filtermore.setVisibility(View.VISIBLE)
                            privacyoptSelected = 2
                            isPrivacy1Selected = false
                            setRadioSelection()
                        }

                        R.id.rlAgeFilter -> {
                            openDrawer()
                            val args = Bundle()
                            args.putInt("refineType", 1)
                            val refineAnnual = RefineAnnualFragment()
                            refineAnnual.arguments = args
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.right_menu_frame_abuse, refineAnnual)
                            transaction.commit()
                            AppState.getInstance().loadType = 115
                        }

                        R.id.rlCountryFilter -> {
                            filterloadCountryList()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, countryList, IntArray(0))
                            AppState.getInstance().loadType = 80
                            loadRightMenu(1)
                        }

                        R.id.rlCitizenshipFilter -> {
                            filterloadcitizenshipList()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, citizenshipList, IntArray(0))
                            AppState.getInstance().loadType = 84
                            loadRightMenu(1)
                        }

                        R.id.rlMotherTongFilter -> {
                            FilterresetMotherTng()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, motherTongueArrayList, IntArray(0))
                            AppState.getInstance().loadType = 112
                            loadRightMenu(1)
                        }

                        R.id.rlMartialFilter -> {
                            filterloadMariStateList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, mariStateList, IntArray(0))
                            AppState.getInstance().loadType = 102
                            loadRightMenu(1)
                        }

                        R.id.rlSubCasteFilter -> {
                            is_subcaste_prefill = false
                            // Subcastes are fetched on the first tap. The drawer is filled when
                            // the response arrives, and the adapter is cleared so the old list is
                            // not shown meanwhile.
                            if (subcasteArrayList == null) {
                                isSubCasteCliked = true
                                isGothraClicked = false
                                AppState.getInstance().loadType = 4
                                AppState.getInstance().Search_multi_List_Adpter = null
                                // Without a network connection nothing is fetched and the drawer
                                // stays empty.
                                if (Config.getInstance().isNetworkAvailable) {
                                    contactfilterViewModel.callSubcasteGothraWebService()
                                }
                            } else {
                                // A cached list is reset from the stored subcaste map before it is
                                // shown, so the current selection is marked.
                                subCaste_Set?.let { it1 -> filterloadSubCasteArrayList(it1) }
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, subcasteArrayList, IntArray(0))
                                AppState.getInstance().loadType = 4
                                loadRightMenu(1)
                            }
                        }

                        R.id.rlPhysicFilter -> {
                            filterloadPhysicalList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, phyStatList, IntArray(0))
                            AppState.getInstance().loadType = 106
                            loadRightMenu(1)
                        }

                        R.id.rlEatingFilter -> {
                            filterloadEatList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, eatHabList, IntArray(0))
                            AppState.getInstance().loadType = 107
                            loadRightMenu(1)
                        }

                        R.id.rlDrinkFilter -> {
                            filterloadDrinkList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, drinkList, IntArray(0))
                            AppState.getInstance().loadType = 108
                            loadRightMenu(1)
                        }

                        R.id.rlSmokingFilter -> {
                            filterloadSmokeList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, smokeList, IntArray(0))
                            AppState.getInstance().loadType = 109
                            loadRightMenu(1)
                        }

                        R.id.rlEducationFilter -> {
                            val intent = Intent(applicationContext, EducationFilterActivity::class.java)
                            val bundle = Bundle()
                            // The current education ids go to the education screen, and the picked
                            // ones come back under EDUCATION_REQUEST_CODE.
                            bundle.putIntegerArrayList("SelectedEducationsKeys", selectedEducationsList)
                            intent.putExtras(bundle)
                            startActivityForResult(intent, EDUCATION_REQUEST_CODE)
                            overridePendingTransition(R.anim.left_right, R.anim.right_left)
                        }

                        R.id.rlOccupationFilter -> {
                            filterloadOccupationList()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, occupationList, IntArray(0))
                            AppState.getInstance().loadType = 11
                            loadRightMenu(1)
                        }

                        R.id.rlHeightFilter -> {
                            openDrawer()
                            val args = Bundle()
                            args.putInt("refineType", 2)
                            val refineAnnual = RefineAnnualFragment()
                            refineAnnual.arguments = args
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.right_menu_frame_abuse, refineAnnual)
                            transaction.commit()
                            AppState.getInstance().loadType = 22
                        }

                        R.id.rlAnnualFilter -> {
                            openDrawer()
                            val args = Bundle()
                            args.putInt("refineType", 3)
                            val refineAnnual = RefineAnnualFragment()
                            refineAnnual.arguments = args
                            val transaction = supportFragmentManager.beginTransaction()
                            transaction.replace(R.id.right_menu_frame_abuse, refineAnnual)
                            transaction.commit()
                            AppState.getInstance().loadType = 20
                        }

                        // The ancestral row reloads the country data and then shows ancestralList.
                        R.id.rlancestarlFilter -> {
                            filterloadCountryList()
                            AppState.getInstance().isFromRefineSearch = false
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, ancestralList, IntArray(0))
                            AppState.getInstance().loadType = 85
                            loadRightMenu(1)
                        }

                        R.id.rlCityFilter -> {
                            isCityClicked = true
                            // An empty city list is fetched first. The drawer opens when the
                            // CITY_LOAD response arrives and isCityClicked is set.
                            if (cityList == null || cityList!!.size == 0) {
                                AppState.getInstance().loadType = 83
                                AppState.getInstance().Search_multi_List_Adpter = null
                                if (Config.getInstance().isNetworkAvailable) {
                                    contactfilterViewModel.loadCityFromWebService()
                                }
                            } else {
                                resetCityList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, cityList, IntArray(0))
                                AppState.getInstance().loadType = 83
                                loadRightMenu(1)
                            }
                        }

                        R.id.rlGothraFilter -> {
                            // Gothras are fetched only while no gothra list is cached. The
                            // subcaste flag is cleared so the response does not open the subcaste
                            // drawer.
                            if (gothraArrayList == null) {
                                isSubCasteCliked = false
                                isGothraClicked = true
                                AppState.getInstance().loadType = 5
                                AppState.getInstance().Search_multi_List_Adpter = null
                                if (Config.getInstance().isNetworkAvailable) {
                                    contactfilterViewModel.callSubcasteGothraWebService()
                                }
                            } else {
                                resetGothraArrayList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, gothraArrayList, IntArray(0))
                                AppState.getInstance().loadType = 5
                                loadRightMenu(1)
                            }
                        }
                        R.id.rlStarFilter -> {
                            // Star, manglik and employed-in lists are never fetched from here. If
                            // they were not loaded, the tap only shows a toast.
                            if (starArrayList != null) {
                                resetStarList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, starArrayList, IntArray(0))
                                AppState.getInstance().loadType = 14
                                loadRightMenu(1)
                            } else {
                                Config.getInstance().showToast(this, "Unable to load")
                            }
                        }
                        R.id.rlManglikFilter -> {
                            if (manglikList != null) {
                                filterloadManglikList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, manglikList, IntArray(0))
                                AppState.getInstance().loadType = 117
                                loadRightMenu(1)
                            } else {
                                Config.getInstance().showToast(this, "Unable to load")
                            }
                        }
                        R.id.rlEmloyedInFilter -> {
                            if (employedInList != null) {
                                filterloadEmployedInList()
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, employedInList, IntArray(0))
                                AppState.getInstance().loadType = 110
                                loadRightMenu(1)
                            } else {
                                Config.getInstance().showToast(this, "Unable to load")
                            }
                        }
                        R.id.rlStateUsFilter -> {
                            resetUsStateList()
                            openDrawer()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, stateUsList, IntArray(0))
                            AppState.getInstance().loadType = 82
                            loadRightMenu(1)
                        }
                        R.id.rlStateFilter -> {
                            resetIndStateList()
                            openDrawer()
                            AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, stateIndList, IntArray(0))
                            AppState.getInstance().loadType = 81
                            loadRightMenu(1)
                        }
                    }
                }
                is CommonResult -> {

                    when (data.reqType) {
                        RequestTypeNew.SELECTCONTACTFILTER -> {
                            val mContactFilterStatus1 = RetroConnectNew.INSTANCE.dataConverter(data.response!!, ContactFilterParserNew::class.java)!!
                            // The parser is handed over before the result codes are checked, so it
                            // is stored even when the load failed.
                            setSelectedFilterparser(mContactFilterStatus1)
                            // The filters are filled in only when ERRCODE is 0 and RESPONSECODE is
                            // 1. A RESPONSECODE of 2 with ERRORCODE 2 shows the server message
                            // instead.
                            if (mContactFilterStatus1.ERRCODE == 0 && mContactFilterStatus1.RESPONSECODE == 1) {

                                mContactFilterStatus = mContactFilterStatus1.CONTACTFILTER
                                is_page_loaded = true
                                // Every option list must be loaded before the saved ids below are
                                // turned into labels. If any list fails to load, the screen shows
                                // a retry message and closes.
                                try {
                                    filterloadMotherTng()
                                    filterresetreligion()
                                    filterloadMariStateList()
                                    filterloadCountryList()
                                    filterloadPhysicalList()
                                    filterloadEatList()
                                    filterloadDrinkList()
                                    filterloadSmokeList()
                                    filterloadStar()
                                    filterloadEducation()
                                    filterloadOccupationList()
                                    filterloadIncomeList()
                                    filterloadManglikList()
                                    filterloadEmployedInList()
                                    // The form and the submit button stay hidden behind the
                                    // progress bar until the option lists are loaded.
                                    contactfilterBinding.commProgressBar.setVisibility(View.GONE)
                                    contactfilterBinding.contactFilterbtn.setVisibility(View.VISIBLE)
                                    contactfilterBinding.llParent.setVisibility(View.VISIBLE)
                                    contactfilterBinding.scrollView.setVisibility(View.VISIBLE)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    Config.getInstance().showToast(this, getString(R.string.try_again_later))
                                    contactfilterBinding.commProgressBar.setVisibility(View.GONE)
                                    finish()
                                }

                                // The option saved on the server is kept, so later steps can
                                // compare it with the option the member picks on this screen.
                                oldselectedOption = mContactFilterStatus1.SELECTEDOPTION
                                when {
                                    // Option 2 shows the extra filter sections and detaches the
                                    // option 2 click listener, since that option is already
                                    // selected. Any other value counts as option 0.
                                    mContactFilterStatus1.SELECTEDOPTION == 2 -> {
                                        isPrivacy1Selected = false
                                        privacyoptSelected = 2
                                        contactfilterBinding.middleView.setVisibility(View.VISIBLE)
                                        contactfilterBinding.filtermore.setVisibility(View.VISIBLE)
                                        // While option 2 is the saved choice, tapping it again
                                        // does nothing.
                                        contactfilterBinding.privacy2.setOnClickListener(null)
                                    }
                                    else -> {
                                        isPrivacy1Selected = true
                                        privacyoptSelected = 0
                                    }
                                }
                                setRadioSelection()

                                if (ConstantsNew.memberGender == "M") {
                                    contactfilterBinding.Filtersubtitle.setVisibility(View.VISIBLE)
                                    contactfilterBinding.Filtersubtitle.setText(resources.getString(R.string.filter_title1))
                                }

                                //so that the age saved in the backend will be loaded properly
                                if (mContactFilterStatus1.CONTACTFILTER.AGE.FROM == 0 && mContactFilterStatus1.CONTACTFILTER.AGE.TO == 0) {
                                    if (ConstantsNew.memberGender == "M") {
                                        mContactFilterStatus1.CONTACTFILTER.AGE.FROM = 18
                                        mContactFilterStatus1.CONTACTFILTER.AGE.TO = 70
                                    } else {
                                        mContactFilterStatus1.CONTACTFILTER.AGE.FROM = 21
                                        mContactFilterStatus1.CONTACTFILTER.AGE.TO = 70
                                    }
                                }

                                // These age values feed the age picker opened from the age row.
                                // They must be set before the member taps it.
                                SearchFormReq.ageFrom = mContactFilterStatus1.CONTACTFILTER.AGE.FROM
                                SearchFormReq.ageTo = mContactFilterStatus1.CONTACTFILTER.AGE.TO

                                contactfilterBinding.agetxtfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.age) + "</font><br><br>" + (
                                        mContactFilterStatus1.CONTACTFILTER.AGE.FROM
                                        ) + " - " + (mContactFilterStatus1.CONTACTFILTER.AGE.TO
                                        ) + " Yrs"))

                                // A saved list whose first element is the empty string means
                                // nothing was chosen. In that case the search request holds the
                                // single value 0, which the label lookups show as the default.
                                if (mContactFilterStatus1.CONTACTFILTER.MOTHERTONGUE != null && mContactFilterStatus1.CONTACTFILTER.MOTHERTONGUE!![0] != "") {
                                    if (SearchFormReq.MOTHERTONGUE == null) {
                                        SearchFormReq.MOTHERTONGUE = ArrayList()
                                    } else {
                                        SearchFormReq.MOTHERTONGUE.clear()
                                    }
                                    SearchFormReq.motherTongueStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MOTHERTONGUE!!) {
                                        if (item != null && item != "") {
                                            SearchFormReq.MOTHERTONGUE.add(Integer.parseInt(item))
                                        }
                                    }
                                } else {
                                    SearchFormReq.MOTHERTONGUE.add(0)
                                    if (SearchFormReq.MOTHERTONGUE == null) {
                                        SearchFormReq.MOTHERTONGUE = ArrayList()
                                    } else {
                                        SearchFormReq.MOTHERTONGUE.clear()
                                    }
                                }
                                SearchFormReq.motherTongueStr = FindValuesinArray(motherTongueArrayList, SearchFormReq.MOTHERTONGUE)
                                if (SearchFormReq.motherTongueStr != "") {
                                    contactfilterBinding.mtonguefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.mother_tongue) + "</font><br><br>" + SearchFormReq.motherTongueStr))
                                } else {
                                    contactfilterBinding.mtonguefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.mother_tongue) + "</font><br><br>" + "Any"))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.RELIGION.get(0) != "") {
                                    if (SearchFormReq.FilterRELIGION == null) {
                                        SearchFormReq.FilterRELIGION = ArrayList()
                                    } else {
                                        SearchFormReq.FilterRELIGION.clear()
                                    }
                                    SearchFormReq.religionStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.RELIGION) {
                                        SearchFormReq.FilterRELIGION.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.FilterRELIGION.add(0)
                                    if (SearchFormReq.FilterRELIGION == null) {
                                        SearchFormReq.FilterRELIGION = ArrayList()
                                    } else {
                                        SearchFormReq.FilterRELIGION.clear()
                                    }
                                }
                                SearchFormReq.religionStr = FindValuesinArray(religionArrayList, SearchFormReq.FilterRELIGION)

                                if (SearchFormReq.religionStr != "") {
                                    contactfilterBinding.religionfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.religion) + "</font><br><br>" + SearchFormReq.religionStr))
                                } else {
                                    contactfilterBinding.religionfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.religion) + "</font><br><br>" + "Any"))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.CASTE.get(0) != "") {
                                    if (SearchFormReq.CASTE == null) {
                                        SearchFormReq.CASTE = ArrayList()
                                    } else {
                                        SearchFormReq.CASTE.clear()
                                    }
                                    SearchFormReq.casteStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.CASTE) {
                                        SearchFormReq.CASTE.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.CASTE.add(0)
                                    if (SearchFormReq.CASTE == null) {
                                        SearchFormReq.CASTE = ArrayList()
                                    } else {
                                        SearchFormReq.CASTE.clear()
                                    }
                                }
                                // Caste keys are gathered for the label after the caste cluster
                                // response. A non-numeric key, such as the empty string for no
                                // caste, stops the loop, and the exception is ignored.
                                try {
                                    for (casteKey in mContactFilterStatus1.CONTACTFILTER.CASTE) {
                                        MATCHCASTE.add(Integer.parseInt(casteKey))
                                    }
                                } catch (e: java.lang.Exception) {
                                }

                                // The caste label set just below uses casteArrayList. It may be
                                // shown as "Any" until the caste response rewrites it.
                                contactfilterViewModel.getCasteList()
                                SearchFormReq.casteStr = FindValuesinArray(casteArrayList, SearchFormReq.CASTE)
                                if (SearchFormReq.casteStr != "") {
                                    findViewById<TextView>(R.id.castefilter).setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + SearchFormReq.casteStr))
                                } else {
                                    findViewById<TextView>(R.id.castefilter).setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + "Any"))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.MARITALSTATUS.get(0) != "") {
                                    if (SearchFormReq.MARITALSTATUS == null) {
                                        SearchFormReq.MARITALSTATUS = ArrayList()
                                    } else {
                                        SearchFormReq.MARITALSTATUS.clear()
                                    }
                                    SearchFormReq.maritalStatusStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MARITALSTATUS) {
                                        SearchFormReq.MARITALSTATUS.add(Integer.parseInt(item))
                                    }
                                } else {
                                    if (SearchFormReq.MARITALSTATUS == null) {
                                        SearchFormReq.MARITALSTATUS = ArrayList()
                                    } else {
                                        SearchFormReq.MARITALSTATUS.clear()
                                    }
                                    SearchFormReq.MARITALSTATUS.add(0)
                                }
                                SearchFormReq.maritalStatusStr = FindValuesinArray(mariStateList, SearchFormReq.MARITALSTATUS)
                                if (SearchFormReq.maritalStatusStr != "") {
                                    contactfilterBinding.martialstatusfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.marital_status) + " </font><br><br>" + SearchFormReq.maritalStatusStr))
                                } else {
                                    contactfilterBinding.martialstatusfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.marital_status) + "</font><br><br>" + "Any"))
                                }
                                if (mContactFilterStatus1.CONTACTFILTER.COUNTRY.get(0) != "") {
                                    if (SearchFormReq.COUNTRY == null) {
                                        SearchFormReq.COUNTRY = ArrayList()
                                    } else {
                                        SearchFormReq.COUNTRY.clear()
                                    }
                                    SearchFormReq.countryStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.COUNTRY) {
                                        SearchFormReq.COUNTRY.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.COUNTRY.add(0)
                                    if (SearchFormReq.COUNTRY == null) {
                                        SearchFormReq.COUNTRY = ArrayList()
                                    } else {
                                        SearchFormReq.COUNTRY.clear()
                                    }
                                }

                                SearchFormReq.countryStr = FindValuesinArray(countryList, SearchFormReq.COUNTRY)

                                setCountry(true)
                                // The ancestral list is loaded after the countries, and before the
                                // saved ancestral ids are resolved against it.
                                filterloadAncestralList()

                                // ANCESTRAL may be missing from the response as well as empty.
                                // Both cases store the single value 0.
                                if (mContactFilterStatus1.CONTACTFILTER.ANCESTRAL != null && !(mContactFilterStatus1.CONTACTFILTER.ANCESTRAL!![0] == "")) {
                                    if (SearchFormReq.ANCESTRAL == null) {
                                        SearchFormReq.ANCESTRAL = ArrayList()
                                    } else {
                                        SearchFormReq.ANCESTRAL.clear()
                                    }
                                    SearchFormReq.ancestralStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.ANCESTRAL!!) {
                                        SearchFormReq.ANCESTRAL.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.ANCESTRAL.add(0)
                                    if (SearchFormReq.ANCESTRAL == null) {
                                        SearchFormReq.ANCESTRAL = ArrayList()
                                    } else {
                                        SearchFormReq.ANCESTRAL.clear()
                                    }
                                }
                                SearchFormReq.ancestralStr = FindValuesinArray(ancestralList, SearchFormReq.ANCESTRAL)
                                // Shown when no ancestral origin is selected: the first list entry, or "Any"
                                var ancestralDefault = "Any"
                                if (ancestralList != null && ancestralList?.size!! > 0) {
                                    ancestralDefault = ancestralList?.get(0)?.Value!!
                                }
                                if (SearchFormReq.ancestralStr != "") {
                                    findViewById<TextView>(R.id.ancestralfilter).setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.ancestral) + "</font><br><br>" + SearchFormReq.ancestralStr))
                                } else {
                                    findViewById<TextView>(R.id.ancestralfilter).setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.ancestral) + "</font><br><br>" + ancestralDefault))
                                }

                                selectedEducationsList.clear()
                                // An education id of "0" means any education, so no specific ids
                                // are kept. Otherwise an id is kept only if some education group
                                // in eduSet contains it.
                                if (!mContactFilterStatus1.CONTACTFILTER.EDUCATIONID.contains("0")) {
                                    val populateEducation = eduSet
                                    if (populateEducation != null) {
                                        // The loop runs once per education group. An id that
                                        // appears in two groups is added twice.
                                        for (currentValue in populateEducation) {
                                            for (value in mContactFilterStatus1.CONTACTFILTER.EDUCATIONID) {
                                                if (currentValue.value.containsKey(value)) selectedEducationsList.add(value.toInt())
                                            }
                                        }
                                    }
                                }
                                // An empty education selection is stored as the single value 0,
                                // which the education label and the education screen treat as the
                                // default.
                                if (selectedEducationsList.isEmpty()) {
                                    selectedEducationsList.add(0)
                                }
                                contactfilterBinding.tvEducationFilter.setText(Constants.fromAppHtml("<font color=#777777>" + getString(R.string.education) + "</font><br><br>" + findEducationValuesInArray(educationList as ArrayList<EducationFilterDAO>, selectedEducationsList)))

                                // Both state lists are reset to the single value 0 on every load.
                                // If a state section is hidden, the request still carries 0 rather
                                // than values left from an earlier screen.
                                SearchFormReq.INDIANSTATES = ArrayList()
                                SearchFormReq.USSTATES = ArrayList()
                                SearchFormReq.INDIANSTATES.add(0)
                                SearchFormReq.USSTATES.add(0)
                                // Indian states and cities are read only when the Indian state
                                // section is visible for the chosen countries.
                                if (showHideIndStateVisi()) {
                                    if (mContactFilterStatus1.CONTACTFILTER.INDIANSTATES.get(0) != "") {
                                        SearchFormReq.INDIANSTATES.clear()
                                        SearchFormReq.indianStateStr = ""
                                        for (item in mContactFilterStatus1.CONTACTFILTER.INDIANSTATES) {
                                            SearchFormReq.INDIANSTATES.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        SearchFormReq.INDIANSTATES.add(0)
                                        if (SearchFormReq.INDIANSTATES == null) {
                                            SearchFormReq.INDIANSTATES = ArrayList()
                                        } else {
                                            SearchFormReq.INDIANSTATES.clear()
                                        }
                                    }
                                    loadIndianState()
                                    SearchFormReq.indianStateStr = FindValuesinArray(stateIndList, SearchFormReq.INDIANSTATES)
                                    contactfilterBinding.statefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_state) + "</font><br><br>" + SearchFormReq.indianStateStr))
                                    if (mContactFilterStatus1.CONTACTFILTER.INDIANCITY.get(0) != "") {
                                        SearchFormReq.INDIANCITY.clear()
                                        // The label is set to "Any" here. The real city names are
                                        // filled in when the city list response arrives.
                                        SearchFormReq.cityStr = "Any"
                                        for (item in mContactFilterStatus1.CONTACTFILTER.INDIANCITY) {
                                            SearchFormReq.INDIANCITY.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        SearchFormReq.INDIANCITY.add(0)
                                        if (SearchFormReq.INDIANCITY == null) {
                                            SearchFormReq.INDIANCITY = ArrayList()
                                        } else {
                                            SearchFormReq.INDIANCITY.clear()
                                        }
                                    }

                                    // The city label is resolved against the fetched city list
                                    // when the CITY_LOAD response arrives. Without a network
                                    // connection it keeps the text set below.
                                    if (Config.getInstance().isNetworkAvailable) {
                                        contactfilterViewModel.loadCityFromWebService()
                                    }
                                    // An empty city label is shown as "Any".
                                    if (SearchFormReq.cityStr.length == 0) {
                                        SearchFormReq.cityStr = "Any"
                                    }
                                    contactfilterBinding.cityfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + SearchFormReq.cityStr))
                                }

                                // US states are read only when the US state section is visible for
                                // the chosen countries.
                                if (showHideUsStateVisi()) {
                                    if (mContactFilterStatus1.CONTACTFILTER.USSTATES.get(0) != "") {
                                        SearchFormReq.USSTATES.clear()
                                        SearchFormReq.usStateStr = ""
                                        for (item in mContactFilterStatus1.CONTACTFILTER.USSTATES) {
                                            SearchFormReq.USSTATES.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        SearchFormReq.USSTATES.add(0)
                                        if (SearchFormReq.USSTATES == null) {
                                            SearchFormReq.USSTATES = ArrayList()
                                        } else {
                                            SearchFormReq.USSTATES.clear()
                                        }
                                    }
                                    loadUsState()
                                    SearchFormReq.usStateStr = FindValuesinArray(stateUsList, SearchFormReq.USSTATES)
                                    contactfilterBinding.stateUsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + getString(R.string.residing_state_in_usa) + "</font><br><br>" + SearchFormReq.usStateStr))
                                }
                                if (mContactFilterStatus1.CONTACTFILTER.EATINGHABITS.get(0) != "") {
                                    if (SearchFormReq.EATINGHABITS == null) {
                                        SearchFormReq.EATINGHABITS = ArrayList()
                                    } else {
                                        SearchFormReq.EATINGHABITS.clear()
                                    }
                                    SearchFormReq.eatingHabitsStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.EATINGHABITS) {
                                        SearchFormReq.EATINGHABITS.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.EATINGHABITS.add(0)
                                    if (SearchFormReq.EATINGHABITS == null) {
                                        SearchFormReq.EATINGHABITS = ArrayList()
                                    } else {
                                        SearchFormReq.EATINGHABITS.clear()
                                    }
                                }
                                SearchFormReq.eatingHabitsStr = FindValuesinArray(eatHabList, SearchFormReq.EATINGHABITS)
                                contactfilterBinding.eatinghabitsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.contextual_eating_habits) + "</font><br><br>" + SearchFormReq.eatingHabitsStr))

                                if (mContactFilterStatus1.CONTACTFILTER.DRINKINGHABITS.get(0) != "") {
                                    if (SearchFormReq.DRINKINGHABITS == null) {
                                        SearchFormReq.DRINKINGHABITS = ArrayList()
                                    } else {
                                        SearchFormReq.DRINKINGHABITS.clear()
                                    }
                                    SearchFormReq.drinkingHabitsStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.DRINKINGHABITS) {
                                        SearchFormReq.DRINKINGHABITS.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.DRINKINGHABITS.add(0)
                                    if (SearchFormReq.DRINKINGHABITS == null) {
                                        SearchFormReq.DRINKINGHABITS = ArrayList()
                                    } else {
                                        SearchFormReq.DRINKINGHABITS.clear()
                                    }
                                }
                                SearchFormReq.drinkingHabitsStr = FindValuesinArray(drinkList, SearchFormReq.DRINKINGHABITS)
                                contactfilterBinding.drinkinghabitsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.drinkinghabits) + "</font><br><br>" + SearchFormReq.drinkingHabitsStr))

                                if (mContactFilterStatus1.CONTACTFILTER.SMOKINGHABITS.get(0) != "") {
                                    if (SearchFormReq.SMOKINGHABITS == null) {
                                        SearchFormReq.SMOKINGHABITS = ArrayList()
                                    } else {
                                        SearchFormReq.SMOKINGHABITS.clear()
                                    }
                                    SearchFormReq.smokingHabitsStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.SMOKINGHABITS) {
                                        SearchFormReq.SMOKINGHABITS.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.SMOKINGHABITS.add(0)
                                    if (SearchFormReq.SMOKINGHABITS == null) {
                                        SearchFormReq.SMOKINGHABITS = ArrayList()
                                    } else {
                                        SearchFormReq.SMOKINGHABITS.clear()
                                    }
                                }
                                SearchFormReq.smokingHabitsStr = FindValuesinArray(smokeList, SearchFormReq.SMOKINGHABITS)
                                contactfilterBinding.smokinghabitsfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.smokinghabits) + "</font><br><br>" + SearchFormReq.smokingHabitsStr))

                                if (mContactFilterStatus1.CONTACTFILTER.PHYSICALSTATUSS.get(0) != "") {
                                    if (SearchFormReq.PHYSICALSTATUS == null) {
                                        SearchFormReq.PHYSICALSTATUS = ArrayList()
                                    } else {
                                        SearchFormReq.PHYSICALSTATUS.clear()
                                    }
                                    SearchFormReq.physicalStatusStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.PHYSICALSTATUSS) {
                                        SearchFormReq.PHYSICALSTATUS.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.PHYSICALSTATUS.add(0)
                                    if (SearchFormReq.PHYSICALSTATUS == null) {
                                        SearchFormReq.PHYSICALSTATUS = ArrayList()
                                    } else {
                                        SearchFormReq.PHYSICALSTATUS.clear()
                                    }
                                }
                                SearchFormReq.physicalStatusStr = FindValuesinArray(phyStatList, SearchFormReq.PHYSICALSTATUS)
                                contactfilterBinding.physicalstatusfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.physical_status) + "</font><br><br>" + SearchFormReq.physicalStatusStr))

                                filterloadIncomeList()
                                // A saved income start of 0 shows the "any" text, and the stored
                                // income range on the search request is left unchanged.
                                if (mContactFilterStatus1.CONTACTFILTER?.INCOME?.FROM == 0) {
                                    contactfilterBinding.annualIncomefromfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + getString(R.string.srch_frm_any_txt)))
                                } else {
                                    SearchFormReq.annualFromStr = FindValueinArray(incomeList, mContactFilterStatus1.CONTACTFILTER?.INCOME?.FROM)
                                    SearchFormReq.annualToStr = FindValueinArray(incomeList, mContactFilterStatus1.CONTACTFILTER?.INCOME?.TO)
                                    // With a start label of "A" and an end label of "B", this
                                    // gives "A - B". If the end value has no label, only "A" is
                                    // shown.
                                    var temp1 = SearchFormReq.annualFromStr + if (SearchFormReq.annualToStr == "") "" else " - " + SearchFormReq.annualToStr
                                    SearchFormReq.annualFrom = mContactFilterStatus1.CONTACTFILTER?.INCOME?.FROM
                                    SearchFormReq.annualTo = mContactFilterStatus1.CONTACTFILTER?.INCOME?.TO
                                    contactfilterBinding.annualIncomefromfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.annual_income) + "</font><br><br>" + temp1))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.STARID.get(0) != "") {
                                    if (SearchFormReq.STAR == null) {
                                        SearchFormReq.STAR = ArrayList()
                                    } else {
                                        SearchFormReq.STAR.clear()
                                    }
                                    SearchFormReq.starStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.STARID) {
                                        SearchFormReq.STAR.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.STAR.add(0)
                                    if (SearchFormReq.STAR == null) {
                                        SearchFormReq.STAR = ArrayList()
                                    } else {
                                        SearchFormReq.STAR.clear()
                                    }
                                }
                                SearchFormReq.starStr = FindValuesinArray(starArrayList, SearchFormReq.STAR)
                                contactfilterBinding.starfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.star) + "</font><br><br>" + SearchFormReq.starStr))

                                // A saved height start of 0 is replaced by height key 7, and a
                                // saved end of 0 by key 37. These keys are looked up in
                                // height_list_map for the label.
                                if (mContactFilterStatus1.CONTACTFILTER?.PPSTARTINCHFEET == 0) {
                                    SearchFormReq.heightFrom = 7
                                } else {
                                    SearchFormReq.heightFrom = mContactFilterStatus1.CONTACTFILTER?.PPSTARTINCHFEET
                                }

                                if (mContactFilterStatus1.CONTACTFILTER?.PPENDINCHFEET == 0) {
                                    SearchFormReq.heightTo = 37
                                } else {
                                    SearchFormReq.heightTo = mContactFilterStatus1.CONTACTFILTER?.PPENDINCHFEET
                                }

                                // Both ends of the height range are shown from height_list_map,
                                // keyed by the stored height values.
                                contactfilterBinding.heightfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.height) + "</font><br><br>" + height_list_map?.get(SearchFormReq.heightFrom) + " - " + height_list_map?.get(SearchFormReq.heightTo)))

                                if (mContactFilterStatus1.CONTACTFILTER.MATCHEMPLOYEDID.get(0) != "") {
                                    if (SearchFormReq.EMPLOYEDIN == null) {
                                        SearchFormReq.EMPLOYEDIN = ArrayList()
                                    } else {
                                        SearchFormReq.EMPLOYEDIN.clear()
                                    }
                                    SearchFormReq.employedInStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MATCHEMPLOYEDID) {
                                        SearchFormReq.EMPLOYEDIN.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.EMPLOYEDIN.add(0)
                                    if (SearchFormReq.EMPLOYEDIN == null) {
                                        SearchFormReq.EMPLOYEDIN = ArrayList()
                                    } else {
                                        SearchFormReq.EMPLOYEDIN.clear()
                                    }
                                }
                                SearchFormReq.employedInStr = FindValuesinArray(employedInList, SearchFormReq.EMPLOYEDIN)
                                contactfilterBinding.employedInfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.employed_in) + "</font><br><br>" + SearchFormReq.employedInStr))

                                if (mContactFilterStatus1.CONTACTFILTER.OCCUPATIONSELECTED.get(0) != "") {
                                    if (SearchFormReq.OCCUPATION == null) {
                                        SearchFormReq.OCCUPATION = ArrayList()
                                    } else {
                                        SearchFormReq.OCCUPATION.clear()
                                    }
                                    SearchFormReq.occupationStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.OCCUPATIONSELECTED) {
                                        SearchFormReq.OCCUPATION.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.OCCUPATION.add(0)
                                    if (SearchFormReq.OCCUPATION == null) {
                                        SearchFormReq.OCCUPATION = ArrayList()
                                    } else {
                                        SearchFormReq.OCCUPATION.clear()
                                    }
                                }
                                SearchFormReq.occupationStr = FindValuesinArray(occupationList, SearchFormReq.OCCUPATION)
                                contactfilterBinding.occupationfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.occupation) + "</font><br><br>" + SearchFormReq.occupationStr))

                                if (mContactFilterStatus1.CONTACTFILTER.MANGLIK.get(0) != "") {
                                    if (SearchFormReq.MANGLIK == null) {
                                        SearchFormReq.MANGLIK = ArrayList()
                                    } else {
                                        SearchFormReq.MANGLIK.clear()
                                    }
                                    SearchFormReq.manglikStr = ""
                                    for (item in mContactFilterStatus1.CONTACTFILTER.MANGLIK) {
                                        SearchFormReq.MANGLIK.add(Integer.parseInt(item))
                                    }
                                } else {
                                    SearchFormReq.MANGLIK.add(0)
                                    if (SearchFormReq.MANGLIK == null) {
                                        SearchFormReq.MANGLIK = ArrayList()
                                    } else {
                                        SearchFormReq.MANGLIK.clear()
                                    }
                                }
                                SearchFormReq.manglikStr = FindValuesinArray(manglikList, SearchFormReq.MANGLIK)
                                contactfilterBinding.manglikfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.dosham_txt) + "</font><br><br>" + SearchFormReq.manglikStr))

                                // Citizenship is read and shown only when a citizenship is saved.
                                // Otherwise the citizenship label keeps its current text.
                                if (mContactFilterStatus1.CONTACTFILTER.CITIZENSHIP.get(0) != "") {
                                    if (mContactFilterStatus1.CONTACTFILTER.CITIZENSHIP.get(0) != "") {
                                        if (SearchFormReq.CITIZENSHIP == null) {
                                            SearchFormReq.CITIZENSHIP = ArrayList()
                                        } else {
                                            SearchFormReq.CITIZENSHIP.clear()
                                        }
                                        SearchFormReq.citizenshipStr = ""
                                        for (item in mContactFilterStatus1.CONTACTFILTER.CITIZENSHIP) {
                                            SearchFormReq.CITIZENSHIP.add(Integer.parseInt(item))
                                        }
                                    } else {
                                        SearchFormReq.CITIZENSHIP.add(0)
                                        if (SearchFormReq.CITIZENSHIP == null) {
                                            SearchFormReq.CITIZENSHIP = ArrayList()
                                        } else {
                                            SearchFormReq.CITIZENSHIP.clear()
                                        }
                                    }
                                    filterloadcitizenshipList()
                                    SearchFormReq.citizenshipStr = FindValuesinArray(citizenshipList, SearchFormReq.CITIZENSHIP)
                                    contactfilterBinding.cityzenshipfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_citiship) + "</font><br><br>" + SearchFormReq.citizenshipStr))
                                }

                                if (mContactFilterStatus1.CONTACTFILTER.MATCHSUBCASTE.get(0) == "") {
                                    SearchFormReq.SUBCASTE.add(0)
                                    if (SearchFormReq.SUBCASTE == null) {
                                        SearchFormReq.SUBCASTE = ArrayList()
                                    } else {
                                        SearchFormReq.SUBCASTE.clear()
                                    }
                                } else {
                                    if (SearchFormReq.SUBCASTE == null) {
                                        SearchFormReq.SUBCASTE = ArrayList()
                                    } else {
                                        SearchFormReq.SUBCASTE.clear()
                                    }
                                    SearchFormReq.subcasteStr = ""
                                    try {
                                        // Each entry joins the caste id and the subcaste id with a "0000" separator
                                        for (subcaste in mContactFilterStatus1.CONTACTFILTER.MATCHSUBCASTE) {
                                            val beforeValue: Int
                                            val afterValue: Int
                                            // The saved value carries "00000" when the caste id
                                            // ends in zero. For example, "120000045" splits on
                                            // "0000" into "12" and "045", and the trailing "0"
                                            // added here turns "12" back into caste 120, with
                                            // subcaste 45.
                                            if (subcaste.contains("00000") && subcaste.split("00000").size > 1 && subcaste.split("00000")[1].isNotEmpty()) {
                                                subcaste.replace("00000", "0000")
                                                beforeValue = (subcaste.split("0000")[0] + "0").toInt()
                                                afterValue = subcaste.split("0000")[1].toInt()
                                            } else {
                                                // Without a "00000" run, the first "0000" splits the
                                                // entry. For example, "1230000045" gives caste 123
                                                // and subcaste 45. An entry with no "0000" throws
                                                // here and falls into the catch below.
                                                beforeValue = subcaste.split("0000")[0].toInt()
                                                afterValue = subcaste.split("0000")[1].toInt()
                                            }
                                            // Several subcaste entries can share one caste id. The
                                            // caste id goes into SUBCASTE and CASTEHAVINGSUBCASTE
                                            // only once, and CASTEHAVINGSUBCASTE later drives the
                                            // subcaste and gothra fetch.
                                            if (!SearchFormReq.SUBCASTE.contains(beforeValue)) {
                                                SearchFormReq.SUBCASTE.add(beforeValue)
                                                SearchFormReq.CASTEHAVINGSUBCASTE.add(beforeValue)
                                            }
                                            // When the subcaste part is zero, the stored value is
                                            // the caste id plus 505050 rather than 0. For example,
                                            // caste 12 with subcaste 0 adds 505062.
                                            if (afterValue == 0) {
                                                SearchFormReq.SUBCASTE.add(beforeValue + 505050)
                                            } else {
                                                SearchFormReq.SUBCASTE.add(afterValue)
                                            }
                                        }
                                    } catch (ee: Exception) {
                                        // Any entry that fails to parse throws away all subcastes
                                        // read so far, and the list falls back to the single value
                                        // 0.
                                        SearchFormReq.SUBCASTE = ArrayList()
                                        SearchFormReq.SUBCASTE.add(0)
                                    }
                                }

                                // This sets subCastVisi and gothraVisi, which decide below whether
                                // the subcaste and gothra sections are shown and fetched.
                                subCasteAndGothraVisi(true)
                                if (subCastVisi) {
                                    contactfilterBinding.subcasteLayout.setVisibility(View.VISIBLE)
                                    // Clearing the cached list makes the next subcaste response
                                    // rebuild it, because the response handler builds the list
                                    // only while it is null.
                                    subcasteArrayList = null
                                    contactfilterBinding.subcastefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.sub_caste) + "</font><br><br>" + "All Subcastes"))
                                    // This flag is set only on the load path and cleared when the
                                    // member taps the subcaste row. So only the fetch started here
                                    // rewrites the subcaste label when its response arrives.
                                    is_subcaste_prefill = true
                                    // The fetch takes only the first selected religion, all
                                    // selected mother tongues, and the castes collected from the
                                    // subcaste entries above. That is why this call must come
                                    // after the subcaste parsing.
                                    contactfilterViewModel.constructUrlForFetchSubcasteAndGothra(SearchFormReq.FilterRELIGION[0], SearchFormReq.MOTHERTONGUE, SearchFormReq.CASTEHAVINGSUBCASTE)
                                    contactfilterViewModel.callSubcasteGothraWebService()
                                } else {
                                    contactfilterBinding.subcasteLayout.setVisibility(View.GONE)
                                }
                                if (gothraVisi) {
                                    contactfilterBinding.gothraLayout.setVisibility(View.VISIBLE)
                                    // Clearing the cached gothra list lets the next gothra
                                    // response rebuild it, for the same reason as the subcaste
                                    // list.
                                    gothraArrayList = null
                                } else {
                                    // A hidden gothra section clears any saved gothra selection,
                                    // so none is sent.
                                    SearchFormReq.GOTHRA?.clear()
                                    contactfilterBinding.gothraLayout.setVisibility(View.GONE)
                                }

                            } else if (mContactFilterStatus1.RESPONSECODE == 2 && mContactFilterStatus1.ERRORCODE == 2) {
                                Toast.makeText(this, Constants.fromAppHtml(mContactFilterStatus1.ERRMSG), Toast.LENGTH_LONG).show()
                            }
                        }

                        RequestTypeNew.SUBCASTE_GOTHRA_LOAD -> {
                            val response = data.response!!
                            val subcasteParser = RetroConnectNew.INSTANCE.dataConverter(response, RegistrationSecondParser::class.java) as RegistrationSecondParser
                            val subcasteFilterResult = subcasteParser.SUBCASTE
                            if (subcasteFilterResult != null) {
                                // A subcaste list that already exists is kept, and later responses
                                // do not replace it. Null the list first to force a rebuild.
                                if (subcasteArrayList == null) {
                                    subCaste_Set = subcasteFilterResult
                                    filterloadSubCasteArrayList(subcasteFilterResult)
                                    // The same request serves both prefill and a tap on the
                                    // subcaste row. The drawer opens only when the member tapped
                                    // the row and is waiting for it.
                                    if (isSubCasteCliked) {
                                        AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, subcasteArrayList, IntArray(0))
                                        AppState.getInstance().loadType = 4
                                        loadRightMenu(1)
                                    }
                                }
                            } else {
                                // With no subcastes returned, the drawer is closed only if the
                                // member opened it. The section is hidden, and the stored subcaste
                                // selection becomes the single value 0.
                                if (isSubCasteCliked) {
                                    closeDrawer()
                                }
                                contactfilterBinding.subcasteLayout.setVisibility(View.GONE)
                                SearchFormReq.SUBCASTE?.clear()
                                SearchFormReq.SUBCASTE = ArrayList()
                                SearchFormReq.SUBCASTE.add(0)
                            }
                            // The subcaste label is resolved against the list built above. If the
                            // response had no subcastes, this resolves the value 0 against
                            // whatever list is cached.
                            if (is_subcaste_prefill) {
                                SearchFormReq.subcasteStr = Constants.FindSubcasteValuesinArray(subcasteArrayList, SearchFormReq.SUBCASTE)
                                contactfilterBinding.subcastefilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.sub_caste) + "</font><br><br>" + SearchFormReq.subcasteStr))
                            }
                            val gotraKey: LinkedHashMap<String, String>? = subcasteParser.GOTHRA
                            if (gotraKey != null) {
                                // As with subcastes, the gothra list is built only once, while it
                                // is still null.
                                if (gothraArrayList == null) {
                                    filterloadGothraArrayList(gotraKey)
                                    if (isGothraClicked) {
                                        AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, gothraArrayList, IntArray(0))
                                        AppState.getInstance().loadType = 5
                                    }
                                }
                            } else {
                                if (isGothraClicked) {
                                    closeDrawer()
                                }
                                // Without gothras in the response, the section is hidden and any
                                // saved gothra selection is cleared, so none is sent.
                                contactfilterBinding.gothraLayout.setVisibility(View.GONE)
                                SearchFormReq.GOTHRA?.clear()
                            }
                        }
                    }

                    // This second check runs for every result, apart from the one above, so a
                    // result type may be handled in either block.
                    when (data.reqType) {
                        RequestTypeNew.UPDATECONTACTFILTER -> {
                            val parser = RetroConnectNew.INSTANCE.dataConverter(data.response!!, GenericResponse::class.java)
                            if (parser?.ERRCODE == 0 && parser?.RESPONSECODE == 1) {
                                // When the member chose to revert, the revert text is shown
                                // instead of the server message.
                                if (reverted == getString(R.string.reverted_txt)) {
                                    Config.getInstance().showToast(this, reverted)
                                } else {
                                    Config.getInstance().showToast(this, Constants.fromAppHtml(parser?.ERRMSG))
                                }
                            } else if (parser?.RESPONSECODE == 2 && parser?.ERRORCODE == 2) {
                                Toast.makeText(this, Constants.fromAppHtml(parser?.ERRMSG), Toast.LENGTH_LONG).show()
                            }
                        }
                        // This result rebuilds the caste list from the caste cluster data. It then
                        // resolves the saved caste ids from MATCHCASTE again, replacing the label
                        // shown earlier from casteArrayList.
                        1615 -> {
                            casteParser = ApiClient.getInstance().parseBody(data.response!!, CasteClusterParser::class.java) as CasteClusterParser
                            refreshCasteList()
                            // MATCHCASTE, not SearchFormReq.CASTE, is resolved here. So the label
                            // reflects the caste keys read when the saved filter was loaded.
                            SearchFormReq.casteStr = FindValuesinArray(newCasteList, MATCHCASTE)
                            if (SearchFormReq.casteStr != "") {
                                findViewById<TextView>(R.id.castefilter).setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + SearchFormReq.casteStr))
                            } else {
                                findViewById<TextView>(R.id.castefilter).setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.caste) + "</font><br><br>" + "Any"))
                            }
                        }
                    }

                    // City names are resolved again after every city response, including the one
                    // started during prefill. The label then shows names rather than "Any".
                    if (data.reqType == RequestTypeNew.CITY_LOAD) {
                        var citiList = ApiClient.getInstance().parseBody(data.response!!, RegistrationSecondParser::class.java) as RegistrationSecondParser
                        val instituteFilterResult = citiList.RESIDINGDISTCITY
                        if (instituteFilterResult != null) {
                            loadCityArrayList(instituteFilterResult)
                            if (isCityClicked) {
                                AppState.getInstance().Search_multi_List_Adpter = MultiSelectListAdapter(this, cityList, IntArray(0))
                                AppState.getInstance().loadType = 83
                                loadRightMenu(1)
                            }
                        } else {
                            // The drawer is closed when no cities come back, whether or not the
                            // member opened it.
                            closeDrawer()
                        }
                        SearchFormReq.cityStr = FindValuesinArray(cityList, SearchFormReq.INDIANCITY)
                        contactfilterBinding.cityfilter.setText(Constants.fromAppHtml("<font color=#777777>" + resources.getString(R.string.edit_rescity) + "</font><br><br>" + SearchFormReq.cityStr))
                    }
                }
            }

        } catch (e: Exception) {
            exe_track.TrackLog(e)
        }
    }

    /**
     * Any API error closes the screen, whatever the request.
     */
    override fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String) {
        this.finish()
    }

    /**
     * Orders options by their display value, ignoring case.
     */
    inner class AlphaSort : Comparator<ChkBoxArrayClass> {

        override fun compare(lhs: ChkBoxArrayClass, rhs: ChkBoxArrayClass): Int {
            return lhs.Value.compareTo(rhs.Value, ignoreCase = true)
        }
    }
}
