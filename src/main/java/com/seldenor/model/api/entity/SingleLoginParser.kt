/*
 * Holds a member's stored partner preferences as plain Kotlin data. An outer wrapper carries one
 * MemberPreference, which mixes single values, lists of selected option strings and three nested
 * FROM/TO range types. No logic runs here: the classes only keep what they are built with. As data
 * classes, they get equals, hashCode, copy and toString from their constructor properties.
 */
package com.seldenor.model.api.entity

import app.model.BaseResponse
import java.util.ArrayList

/**
 * Every property in these classes is a non-null var, so whoever builds one must supply each value,
 * and the values can be reassigned later. copy() on this class is shallow, so the copy shares the
 * same MemberPreference instance.
 */
data class SingleLoginParser (var MEMBERPREF            : MemberPreference)
{
    /**
     * The multi-choice preferences are non-null ArrayList<String>, so a missing choice can only be
     * held as an empty list. SUBCASTEVALUES is a single String beside the MATCHSUBCASTE list, and
     * MAILBOXLANDING, PPSTARTINCHFEET and PPENDINCHFEET are Int.
     */
    data class MemberPreference (var GENDER             :   String,
                                 var SHOWBUBBLECOUNT    :   String,
                                 var MAILBOXLANDING     :   Int,
                                 var PREVIOUSLOGINTIME  :   String,
                                 var AGE                :   AgeVP,
                                 var MARITALSTATUS      :   ArrayList<String>,
                                 var HEIGHT             :   HeightVP,
                                 var RELIGION           :   ArrayList<String>,
                                 var MOTHERTONGUE       :   ArrayList<String>,
                                 var CASTE              :   ArrayList<String>,
                                 var COUNTRY            :   ArrayList<String>,
                                 var MATCHEMPLOYEDID    :   ArrayList<String>,
                                 var EDUCATION          :   ArrayList<String>,
                                 var EDUCATIONID        :   ArrayList<String>,
                                 var RESIDINGSTATE      :   ArrayList<String>,
                                 var INDIANCITY         :   ArrayList<String>,
                                 var PHYSICALSTATUSS    :   ArrayList<String>,
                                 var CITIZENSHIP        :   ArrayList<String>,
                                 var GOTHRAID           :   ArrayList<String>,
                                 var MANGLIK            :   ArrayList<String>,
                                 var MATCHOCCUPATION    :   ArrayList<String>, var STARID:ArrayList<String>,
                                 var MATCHSUBCASTE      :   ArrayList<String>,
                                 var SUBCASTEVALUES     :   String, var HAVECHILDREN:ArrayList<String>,  var INCOME    : IncomePrefDetails,
                                 var OCCUPATIONSELECTED      : ArrayList<String>,
                                 var RESIDENTSTATUS     :   ArrayList<String>,
                                 var EATINGHABITS       :   ArrayList<String>,
                                 var DRINKINGHABITS     :   ArrayList<String>,
                                 var SMOKINGHABITS      :   ArrayList<String>,
                                 var INDIANSTATES      :  ArrayList<String>,
                                 var USSTATES           :   ArrayList<String>,
                                 var ANCESTRAL          :   ArrayList<String>,
                                 var PPSTARTINCHFEET    :   Int,
                                 var PPENDINCHFEET      :   Int
    )
    {
        // AgeVP and HeightVP extend BaseResponse, while IncomePrefDetails does not, so only the
        // first two can be passed where a BaseResponse is expected.
        data class AgeVP (var FROM : Int,    var TO     :   Int) : BaseResponse()
        // Height bounds are Double, so fractional values are kept, unlike the Int bounds of age
        // and income.
        data class HeightVP (var FROM : Double,    var TO           :   Double) : BaseResponse()
        // Nothing in these range classes checks that FROM is at most TO, so a reversed pair such
        // as FROM 50, TO 20 is stored as given.
        data class IncomePrefDetails(var FROM :  Int,  var TO :  Int)
    }
}
