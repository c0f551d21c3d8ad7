/*
 * Shows a paged, pull-to-refresh list of saved notes with multi-select deletion, driven by a
 * NotesViewModel that this activity watches as a java.util.Observer. Scrolling near the end asks
 * the view model for the next page. Each reply arrives in update as a CommonResult, and its
 * request type picks either the page-append path or the delete path. The view model's startLimit,
 * the local totalResults and previousStLimit together track how many notes are loaded, and every
 * path that adds or removes rows must adjust them in step. Long-press starts an ActionMode whose
 * selection lives in selectedPositions and in each note's isSelected flag.
 */
package com.seldenor.view.notes

import android.os.Bundle
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seldenor.R
import com.seldenor.common.Constants
import com.seldenor.common.ConstantsNew
import com.seldenor.common.ExceptionTrack
import com.seldenor.common.RequestTypeNew
import com.seldenor.databinding.ActivityNotesBinding
import com.seldenor.model.api.CommonResult
import com.seldenor.model.api.RetroConnectNew
import com.seldenor.model.api.entity.NotesFromAPI
import com.seldenor.model.api.entity.NotesParser
import com.seldenor.newviewprofile.ViewProfileIntentData
import com.seldenor.viewmodel.notes.NotesViewModel
import java.util.Observable
import java.util.Observer

class NotesActivity : AppCompatActivity(),Observer,LifecycleOwner, NotesItemAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, NotesViewModel.OnReceiveErrorUpdate {

    private lateinit var notesBinding : ActivityNotesBinding
    /**
     * Built here rather than obtained from a ViewModelProvider, so it lives and dies with this
     * activity instance.
     */
    var notesViewModel = NotesViewModel()
    private lateinit var notesAdapter: NotesItemAdapter
    /**
     * Backing list handed to NotesItemAdapter; it is replaced by a new list whenever a page is
     * requested with startLimit at 0.
     */
    private var notesDetailsArrayList: ArrayList<NotesFromAPI>? = ArrayList()
    /**
     * Server-reported total, used by the scroll listener to decide whether more pages exist.
     */
    var totalResults = 0
    /**
     * The startLimit value at which the last page request was sent, so the same offset is not
     * requested twice while that reply is pending.
     */
    var previousStLimit = 0
    private var isRefresh = false
    private var isToastShowed = false
    val exeTrack = ExceptionTrack.getInstance()
    /**
     * Rows from the end at which the next page is fetched.
     */
    var visibleThreshold = 5
    private var mActionMode : ActionMode?=null
    private var isLongClick = false
    private var isSelected = false
    /**
     * Adapter positions of the selected notes, in the order they were picked.
     */
    private var selectedPositions: ArrayList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Constants.disableScreenshot(this)
        Constants.transparentStatusbar(this)
        notesBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_notes)
        notesBinding.viewmodel = notesViewModel
        // The view model reports results through update(); the lifecycle registration below lets
        // it react to this activity's lifecycle as well.
        notesViewModel.addObserver(this)
        lifecycle.addObserver(notesViewModel)
        notesViewModel.setNotesCallback(this)
        notesBinding.notesList.layoutManager = LinearLayoutManager(this)
        // Captured once so the scroll listener can read positions without casting on every scroll.
        val linearLayoutManager = notesBinding.notesList.layoutManager as LinearLayoutManager
        setSupportActionBar(notesBinding.toolbar.toolbar)
        notesBinding.toolbar.toolbarTitle.text = resources.getString(R.string.menu_notes).uppercase()
        supportActionBar?.setTitle(null)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        selectedPositions = ArrayList()
        notesBinding.notesSwipeContainer.isEnabled = true
        notesBinding.notesSwipeContainer.setOnRefreshListener(this)
        notesBinding.notesSwipeContainer.setColorSchemeResources(R.color.themegreen)
        notesBinding.notesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        val visibleItemCount = linearLayoutManager.childCount
                        val totalItemCount = linearLayoutManager.itemCount
                        val pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition()

                        // Example: totalResults 40, itemCount 20, childCount 8, first visible 8,
                        // so 20 - 8 = 12 <= 8 + 5 = 13 and a load may start. The whole test is
                        // skipped when all results are loaded.
                        if ((totalResults > totalItemCount) && (totalItemCount - visibleItemCount <= pastVisibleItems + visibleThreshold)) {
                            // Only when startLimit has moved since the last request, which happens
                            // after a reply appends rows, so idle scroll events during a pending
                            // load send nothing.
                            if (previousStLimit != notesViewModel.startLimit) {
                                if (totalResults > notesViewModel.startLimit) {
                                    notesViewModel.getNotes()
                                    previousStLimit = notesViewModel.startLimit
                                }
                            }
                        }
                    } catch (ex: Exception) {
                        exeTrack.TrackLog(ex)
                    }
                }

            }
        })
    }


    override fun update(o: Observable?, arg: Any?) {
        // The cast sits outside the try, so a non-CommonResult argument is not caught by the
        // handler below.
        val result = arg as CommonResult
        try {
            // Any other responseType falls through to the empty-state layout at the bottom.
            if (result.responseType == 1) {
                val response = RetroConnectNew.INSTANCE.dataConverter(
                    result.response!!,
                    NotesParser::class.java
                )
                when (result.reqType) {
                    RequestTypeNew.GET_SAVED_NOTES -> {
                        var notesAvailableText = resources.getString(R.string.single_avai_note)
                        // A zero offset means a first load or a refresh, so a fresh list and
                        // adapter replace the old ones instead of appending to stale rows.
                        if(notesViewModel.startLimit == 0){
                            notesDetailsArrayList = ArrayList()
                            notesAdapter = NotesItemAdapter(this, notesDetailsArrayList!!)
                            notesBinding.notesList.adapter = notesAdapter
                            notesAdapter.setOnItemClickListener(this)
                        }
                        // A reply is treated as success only when ERRCODE is 0 and RESPONSECODE is
                        // 1; anything else, or an unparsable body, shows the empty state.
                        if(response !=null && response.ERRCODE == 0 && response.RESPONSECODE==1){

                            cancelPullToRefresh()
                            notesBinding.notesProgress.visibility = View.GONE
                            if(response.TOTALRESULTS>0){
                                notesBinding.notesList.visibility = View.VISIBLE
                                notesBinding.tryagainCont.tryAgainLayout.visibility = View.GONE
                                totalResults = response.TOTALRESULTS
                                // Advances the offset by the rows actually received. Example:
                                // offset 0 and 20 notes gives 20, which the next getNotes call
                                // uses.
                                notesViewModel.startLimit +=response.NOTESLIST.size
                                notesDetailsArrayList!!.addAll(response.NOTESLIST)

                                // Switches to the plural wording when more than one note exists.
                                if(response.TOTALRESULTS>1){
                                    notesAvailableText = resources.getString(R.string.avai_notes)
                                }

                                // Limits the count message to once per load cycle; onRefresh and
                                // cancelPullToRefresh clear the flag so a refresh shows it again.
                                if(!isToastShowed){
                                    ConstantsNew.showSnackBar(notesBinding.root, "${response.TOTALRESULTS} $notesAvailableText", Toast.LENGTH_SHORT)
                                }
                                isToastShowed = true

                                notesAdapter.notifyDataSetChanged()

                            }
                            else{
                                notesBinding.tryagainCont.tryAgainLayout.visibility = View.VISIBLE
                                notesBinding.tryagainCont.tryAgainTextView1.text =resources.getString(R.string.srch_no_profiles_notes)
                                notesBinding.tryagainCont.tryagain.isEnabled = true
                                notesBinding.tryagainCont.tryAgainTextView2.visibility =View.GONE
                                notesBinding.tryagainCont.errorImg.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.note_notavail))
                            }



                        }
                        else{
                            cancelPullToRefresh()
                            notesBinding.tryagainCont.tryAgainLayout.visibility = View.VISIBLE
                            notesBinding.tryagainCont.tryAgainTextView1.text =resources.getString(R.string.srch_no_profiles_notes)
                            notesBinding.tryagainCont.tryagain.isEnabled = true
                            notesBinding.tryagainCont.tryAgainTextView2.visibility =View.GONE
                            notesBinding.tryagainCont.errorImg.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.note_notavail))
                        }
                    }
                    RequestTypeNew.DELETE_SAVED_NOTES -> {
                        notesBinding.notesProgress.visibility = View.GONE
                        notesBinding.notesList.visibility = View.VISIBLE
                        if (response != null && response.ERRCODE == 0 && response.RESPONSECODE == 1) {

                            if (selectedPositions!!.size > 0) {
                                val deleteNotes = ArrayList<NotesFromAPI>()
                                for (item in selectedPositions!!) {
                                    // Items are gathered first and removed afterwards, because
                                    // removing by index inside the loop would shift the positions
                                    // still waiting in selectedPositions.
                                    deleteNotes.add(notesDetailsArrayList!![item])
                                    notesDetailsArrayList?.get(item)?.isSelected = false
                                }
                                notesDetailsArrayList?.removeAll(deleteNotes)
                                // All three counters drop by the number deleted so the next page
                                // request starts at the right server offset. Example: startLimit
                                // 20 and 3 deleted gives 17.
                                totalResults -= deleteNotes.size
                                notesViewModel.startLimit -= deleteNotes.size
                                previousStLimit -= deleteNotes.size
                                selectedPositions?.clear()
                            }
                            notesAdapter.notifyDataSetChanged()
                            if (notesDetailsArrayList?.size == 0) {
                                notesBinding.tryagainCont.tryAgainLayout.visibility = View.VISIBLE
                                notesBinding.tryagainCont.tryAgainTextView1.text = resources.getString(R.string.srch_no_profiles_notes)
                                notesBinding.tryagainCont.tryagain.isEnabled = true
                                notesBinding.tryagainCont.tryAgainTextView2.visibility = View.GONE
                                notesBinding.tryagainCont.errorImg.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.note_notavail))
                            }
                            // Selection mode ends; finishing the ActionMode runs
                            // onDestroyActionMode, which finds selectedPositions already empty and
                            // only resets the mode reference.
                            isLongClick = false
                            mActionMode?.finish()
                            ConstantsNew.showSnackBar(notesBinding.root, response.MESSAGE, Toast.LENGTH_SHORT)
                        }
                        else if(response != null){
                            ConstantsNew.showSnackBar(notesBinding.root, response.ERRORMSG, Toast.LENGTH_SHORT)
                        }
                    }
                }
            }else{
                notesBinding.notesProgress.visibility = View.GONE
                notesBinding.tryagainCont.tryAgainLayout.visibility = View.VISIBLE
                notesBinding.tryagainCont.tryAgainTextView1.text = resources.getString(R.string.srch_no_profiles_notes)
                notesBinding.tryagainCont.tryagain.isEnabled = true
                notesBinding.tryagainCont.tryAgainTextView2.visibility = View.GONE
                notesBinding.tryagainCont.errorImg.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.note_notavail))
            }

        } catch (ex: Exception) {
            exeTrack.TrackLog(ex)
        }
    }

    /**
     * Toggles the note at pos in and out of the selection, keeping selectedPositions and the
     * note's isSelected flag in step, then creates, retitles or ends the ActionMode to match the
     * count.
     */
    private fun performNotesItemSelection(pos : Int) {
        if (selectedPositions?.contains(pos)!!) {
            isSelected = false
            // On an ArrayList<Int>, remove(pos) removes the value pos, not the element at index
            // pos.
            selectedPositions?.remove(pos)
            notesDetailsArrayList?.get(pos)?.isSelected = false
        } else {
            isSelected = true
            selectedPositions?.add(pos)
            notesDetailsArrayList?.get(pos)?.isSelected = true
        }
        val callback: ActionMode.Callback = object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                menuInflater.inflate(R.menu.menu_multi_select, menu)
                menu?.findItem(R.id.action_delete)?.setVisible(true)
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                // Sets the "N Selected" title; returning false reports that the menu itself was
                // not changed.
                mode?.title = String.format("${selectedPositions?.size} Selected")
                return false
            }

            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                if (item?.itemId == R.id.action_delete) {
                    if(selectedPositions?.size!=0){
                        // The list is hidden and the progress bar shown until the
                        // DELETE_SAVED_NOTES reply arrives in update.
                        notesBinding.notesProgress.visibility = View.VISIBLE
                        notesBinding.notesList.visibility = View.GONE
                        notesViewModel.deleteNotes(selectedPositions!! ,notesDetailsArrayList!!)
                    }
                }
                return true
            }

            // Runs on every exit from selection mode, including the close button and back, so
            // leftover checkmarks are cleared there.
            override fun onDestroyActionMode(mode: ActionMode?) {
                if (selectedPositions!!.size > 0) {
                    clearMessageSelection()
                }
                mActionMode = null
                isLongClick = false
            }
        }
        // The first selected item starts the mode; later selections only refresh its title.
        if (mActionMode == null) {
            mActionMode = startActionMode(callback)
        } else {
            mActionMode!!.title = String.format("${selectedPositions?.size} Selected")
        }
        // Deselecting the last item ends selection mode.
        if (selectedPositions?.size == 0) {
            isLongClick = false
            mActionMode?.finish()
        }
        notesAdapter.notifyItemChanged(pos)
    }

    /**
     * Clears the isSelected flag on every selected note and empties the selection, then redraws
     * all rows.
     */
    private fun clearMessageSelection() {
        for (i in selectedPositions!!) {
            notesDetailsArrayList?.get(i)?.isSelected = false
        }
        selectedPositions?.clear()
        notesAdapter.notifyDataSetChanged()
    }


    override fun onLongClick(view: View, position: Int) {
        isLongClick = true
        performNotesItemSelection(position)
    }

    /**
     * While selection mode is on, a tap toggles selection instead of opening the profile.
     */
    override fun onClick(view: View, notes_position: Int) {
        if (isLongClick)
            performNotesItemSelection(notes_position)
        else {
            if(ConstantsNew.isNetworkAvailable()){
                val data = ViewProfileIntentData.ViewProfileIntentOf()
                data.MatriId=notesDetailsArrayList?.get(notes_position)?.MATRIID
                data.Member_Name=notesDetailsArrayList?.get(notes_position)?.NAME
                data.inbox_photoviewer="inbox_photoviewer"
                data.FromPage="NOTESMENU"
                data.notes_position = notes_position
                // The profile opens only when the network is available and PROFILESTATUS is 0;
                // otherwise the tap does nothing.
                if (notesDetailsArrayList?.get(notes_position)?.PROFILESTATUS == 0)
                    Constants.callViewProfile(this,data,false,2)
            }
        }
    }

    /**
     * Resets paging to offset 0, so the reply rebuilds the list, and ends any selection because
     * positions would not survive the reload.
     */
    override fun onRefresh() {
        notesViewModel.startLimit = 0
        previousStLimit = 0
        isRefresh = true
        isToastShowed = false
        isLongClick = false
        mActionMode?.finish()
        notesViewModel.getNotes()
        // Offline, getNotes sends nothing, so no response will stop the spinner.
        if (!ConstantsNew.isNetworkAvailable()) cancelPullToRefresh()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                // Up navigation just closes this screen.
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Stops the spinner only for a pull-triggered load; first-page and scroll loads leave the
     * flags unchanged.
     */
    private fun cancelPullToRefresh(){
        try
        {
            if(isRefresh){
                isRefresh = false
                isToastShowed = false
                notesBinding.notesSwipeContainer.isRefreshing = false
            }
        }catch (ex:Exception){
            exeTrack.TrackLog(ex)
        }
    }

    /**
     * Network or server failures reported by the view model show the same empty-state layout as an
     * empty result and stop any refresh spinner.
     */
    override fun updateOnreceiveError(errorCode: Int, error: String, apiurl: String) {
        cancelPullToRefresh()
        notesBinding.notesProgress.visibility = View.GONE
        notesBinding.tryagainCont.tryAgainLayout.visibility = View.VISIBLE
        notesBinding.tryagainCont.tryAgainTextView1.text =resources.getString(R.string.srch_no_profiles_notes)
        notesBinding.tryagainCont.tryagain.isEnabled = true
        notesBinding.tryagainCont.tryAgainTextView2.visibility = View.GONE
        notesBinding.tryagainCont.errorImg.setImageDrawable(ContextCompat.getDrawable(applicationContext, R.drawable.note_notavail))
    }
}
