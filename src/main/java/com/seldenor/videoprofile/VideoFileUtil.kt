/*
 * Creates output files for recorded profile videos in a private app-storage folder, formats timer
 * labels, and keeps one upload path in shared preferences. getOutputFile goes through
 * getDirectory, so every new file also runs the two Constants cleanup calls first.
 */
package com.seldenor.videoprofile

import android.content.Context
import com.seldenor.common.Constants
import java.io.File
import java.util.Calendar

class VideoFileUtil {

    companion object {

        @JvmStatic
        val SHARED_PREF_NAME = "VideoAppSharePref"
        val KEY_UPLOAD_FILE_PATH: String = "UploadVideoFilePath"

        @JvmStatic
        fun getDirectory(context: Context): File {
            val folder = File(context.filesDir.toString() + "/" + "ProfileVideos")
            if (!folder.exists()) {
                folder.mkdir()
            }
            // Both cleanup calls run on every call, after the folder is made to exist.
            Constants.deleteOldVideos(context, "ProfileVideos")
            Constants.deleteOldTrimVideos(context)
            return folder
        }

        @JvmStatic
        fun getOutputFile(context: Context): File {
            val time = Calendar.getInstance().timeInMillis
            // createTempFile adds its own random part after the prefix, so two calls in the same
            // millisecond still get distinct files.
            return File.createTempFile("Video_$time", ".mp4", getDirectory(context))
        }

        @JvmStatic
        fun getTimerText(millis: Long): String {
            // Splits the value by 60: 125 gives 2 and 5, shown as "02:05". A first part of 100 or
            // more prints all of its digits.
            val seconds = millis / 60
            val ms = millis % 60

            val secondsDisplay = if (ms < 10) "0$ms" else "" + ms

            return (if (seconds < 10) "0$seconds" else "" + seconds) + ":" + secondsDisplay
        }

        @JvmStatic
        fun getUploadFile(context: Context): String? {
            val sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            // Returns the empty-string default when no path has been saved.
            return sharedPreferences.getString(KEY_UPLOAD_FILE_PATH, "")
        }

        @JvmStatic
        fun saveUploadFile(context: Context, path : String) {
            val sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE)
            val edit = sharedPreferences.edit()
            edit.putString(KEY_UPLOAD_FILE_PATH, path)
            // apply writes to disk in the background, but a following getUploadFile in this
            // process already sees the new value.
            edit.apply()
        }

    }

}
