package com.seldenor.home

import f.p.p_2
import f.p.x

/**
 * Shared across screens so one can toggle the bottom navigation bar seen by another.
 */
class SharedViewmodel : x() {
    var mIsShown: p_2<Boolean> = p_2()

    /**
     * Returns the same holder every call, so all observers share one value.
     */
    fun showBottomNavigationBar() : p_2<Boolean> {
        return this.mIsShown
    }
}
