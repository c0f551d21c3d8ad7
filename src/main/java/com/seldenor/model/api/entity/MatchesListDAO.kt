/*
 * Holds one item for a matches list; only viewType is a constructor property, so only it counts in
 * equals, hashCode and copy.
 */
package com.seldenor.model.api.entity

import model.BasicProfile

data class MatchesListDAO(val viewType : Int) {
    var title : String = ""
    var headerContent : String = ""
    /**
     * Has no default, so reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var profile : BasicProfile
    var showSimilarProfile : Boolean = false
}
