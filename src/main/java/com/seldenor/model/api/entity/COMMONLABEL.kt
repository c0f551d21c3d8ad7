/*
 * Holds a fixed set of read-only, non-null String values as one immutable object, built in a
 * single constructor call and read by property name.
 */
package com.seldenor.model.api.entity

/**
 * Each parameter is a String with no default, so all must be given. The generated componentN and
 * positional arguments follow declaration order, where HOROREQUESTED comes before HOROREQUEST,
 * unlike the other pairs.
 */
data class COMMONLABEL(val ABOUTFAMILYREQUEST:String, val ABOUTFAMILYREQUESTED:String, val ADDABOUTFAMILY:String, val
ADDHOROSCOPE:String, val ADDANCESTRALORIGIN:String,
                       val ADDDRINKINGHABITS:String, val ADDEATINGHABITS:String, val ADDSMOKINGHABITS:String,
                       val ANCESTRALORIGINREQUEST:String,
                       val ANCESTRALORIGINREQUESTED:String, val ANNUALINCOMEREQUEST:String, val
                       ANNUALINCOMEREQUESTED:String, val DRINKINGHABITSREQUEST:String,
                       val DRINKINGHABITSREQUESTED:String, val EATINGHABITSREQUEST:String, val EATINGHABITSREQUESTED:String,
                       val GOTHRAREQUEST:String,
                       val GOTHRAREQUESTED:String, val NOTIFIED:String, val NOTIFYONLINE:String, val ONLINE:String,
                       val
                       PAYMENTLABEL:String, val SMOKINGHABITSREQUEST:String, val HOROREQUESTED:String,val
                       HOROREQUEST:String, val SMOKINGHABITSREQUESTED:String, val STARRAASIREQUEST: String, val
                       STARRAASIREQUESTED: String, val UPGRADECONTACT :String, val UPGRADPROFESSION:String) {
}
