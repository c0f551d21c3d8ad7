/*
 * Writes the hour, minute and second strings it was given into the DailySwipe binding's three
 * countdown text views when run.
 */
package com.seldenor.view.dailyswipe

class CountdownTextRunnable(private val swipe: DailySwipe, private val hourStr:String, private val minStr:String, private val secStr:String) : Runnable {
    override fun run() {
        swipe.mBinding.tvHr.text = hourStr
        swipe.mBinding.tvMinute.text = minStr
        swipe.mBinding.tvSec.text = secStr
    }
}
