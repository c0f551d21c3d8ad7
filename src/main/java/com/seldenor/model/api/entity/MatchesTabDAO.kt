/*
 * Holds one matches tab's title, drawable id, selection flag, two request-type codes and the
 * fragment behind it.
 */
package com.seldenor.model.api.entity

import com.seldenor.view.matches.MatchesFragment

data class MatchesTabDAO(var tabTitle : String,
                         var drawableLeft : Int,
                         var isSelected : Boolean,
                         var apiReqType : Int,
                         var viewedApiReqType : Int) {

    /**
     * Lives outside the constructor, so it is left out of equals and copy and must be set before
     * it is read.
     */
    lateinit var fragment : MatchesFragment
}
