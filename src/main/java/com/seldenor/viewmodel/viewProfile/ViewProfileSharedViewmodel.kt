package com.seldenor.viewmodel.viewProfile

import f.p.p_2
import f.p.x

/**
 * The three holders are plain vars, so reassigning one would leave observers watching the old
 * holder.
 */
class ViewProfileSharedViewmodel : x() {
    var isShortListed = p_2<Boolean>()
    var isSwipeEnable = p_2<Boolean>()
    var bottomSheetState = p_2<Boolean>()



    fun getShortListed(): p_2<Boolean>{
        return isShortListed
    }

    fun getSwipeState(): p_2<Boolean>{
        return isSwipeEnable
    }

    fun getSheetState():p_2<Boolean>{
        return bottomSheetState
    }

    fun setShorListed(shortlistState : Boolean){
        // Each setter passes its value to h on the matching holder; the getters return those same
        // holders.
        isShortListed.h(shortlistState)
    }

    fun setSwipeEnable(swipeState : Boolean){
        isSwipeEnable.h(swipeState)
    }

    fun setSheetState(sheetstate : Boolean){
        bottomSheetState.h(sheetstate)
    }
}
