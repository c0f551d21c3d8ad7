/*
 * Holds three Boolean LiveData flags for shortlist, swipe and bottom-sheet state. Each getter
 * returns the same mutable instance its setter writes to, and each flag has no value until it is
 * first set.
 */
package com.seldenor.viewmodel.viewProfile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ViewProfileSharedViewmodel : ViewModel() {
    var isShortListed = MutableLiveData<Boolean>()
    var isSwipeEnable = MutableLiveData<Boolean>()
    var bottomSheetState = MutableLiveData<Boolean>()



    fun getShortListed(): MutableLiveData<Boolean>{
        return isShortListed
    }

    fun getSwipeState(): MutableLiveData<Boolean>{
        return isSwipeEnable
    }

    fun getSheetState():MutableLiveData<Boolean>{
        return bottomSheetState
    }

    /**
     * setValue updates synchronously and must be called on the main thread. Observers are notified
     * even when the new value equals the old one.
     */
    fun setShorListed(shortlistState : Boolean){
        isShortListed.setValue(shortlistState)
    }

    fun setSwipeEnable(swipeState : Boolean){
        isSwipeEnable.setValue(swipeState)
    }

    fun setSheetState(sheetstate : Boolean){
        bottomSheetState.setValue(sheetstate)
    }
}
