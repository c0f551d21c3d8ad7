/*
 * Holds one saved-note record with profile details; every field except PROFILESTATUS and
 * isSelected is a String.
 */
package com.seldenor.model.api.entity

/**
 * isSelected defaults to false, so callers may omit it; as a constructor property it counts in
 * equals and hashCode, so toggling it changes both.
 */
data class NotesFromAPI(var MATRIID : String,
                        var NAME: String,
                        var AGE : String,
                        var HEIGHT: String,
                        var CITY : String,
                        var STATE: String,
                        var COUNTRY: String,
                        var PHOTOAVAILABLE: String,
                        var PHOTOPROTECTED : String,
                        var THUMBNAME: String,
                        var IGNORED : String,
                        var BLOCKED: String,
                        var SAVEDTIME: String,
                        var COMMENTS: String,
                        var PROFILESTATUS: Int,
                        var isSelected: Boolean = false ) {

}
