/*
 * Holds a BaseResponse subtype with integer flags, strings and IdProof and BadgeOrder lists; only
 * AUTHKEY accepts null.
 */
package com.seldenor.model.api.entity

import model.BaseResponse

data class TrustBadgeParserNew(var INVOIDFLAG: Int , var LIVENESSFLAG: Int ,var PDFFLAG : Int, var GESTUREIMG:String ,  var SELECTEDTABID:String,
                               var AUTHKEY:String?, var IDPROOFSLIST:ArrayList<IdProof> , var BADGEORDER:ArrayList<BadgeOrder>):BaseResponse()
