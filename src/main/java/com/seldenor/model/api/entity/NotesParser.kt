/*
 * Carries a notes response: error and status messages, a result count and the notes list, on top
 * of BaseResponse.
 */
package com.seldenor.model.api.entity

import model.BaseResponse

data class NotesParser(
		var ERRORMSG: String,
		var ERR_MESSAGE: String,
		var TOTALRESULTS: Int,
		var MESSAGE: String,
		var NOTESLIST: ArrayList<NotesFromAPI>
):BaseResponse()
