/*
 * Shares one LiveData flag for bottom navigation visibility. showBottomNavigationBar returns that
 * same mutable instance, so callers can observe it or set it.
 */
package com.seldenor.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewmodel : ViewModel() {
    var mIsShown: MutableLiveData<Boolean> = MutableLiveData()

    fun showBottomNavigationBar() : MutableLiveData<Boolean> {
        return this.mIsShown
    }
}
