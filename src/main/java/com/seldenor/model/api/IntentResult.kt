package com.seldenor.model.api

import android.content.Intent

/**
 * Model class for the intent data
 * @intentRes represents the resultant intent
 * @reqCode the request code for current activity
 */

class IntentResult(var intentRes: Intent, var reqCode: Int)
