/*
 * Carries a badge's id, status and display texts between Android components by flattening itself
 * into a Parcel and rebuilding itself from one. writeToParcel and the Parcel constructor must
 * handle the same fields in the same order, since a Parcel stores values without names.
 */
package com.seldenor.model.api.entity

import android.os.Parcel
import android.os.Parcelable

data class BadgeOrder(
    var BADGEID : Int,
    var BADGENAME : String,
    var VERIFIEDSTATUS : String,
    var TOPCONTENT: String,
    var CONTENT: String,
    var CTATXT1 : String,
    var CTATXT2 : String,
    var PROMOTIONTXT : String,
    var EDITDOBFLAG : String,
    var CERTIFICATEID: String,
    var NEXTSTEPCONTENT : String?,
    var NEXTSETPROMOTIONS : ArrayList<NextSet>?
):Parcelable{

    /**
     * Reads values back in writeToParcel's order; each of the nine `!!` reads throws if a null
     * string was stored, and a null NEXTSETPROMOTIONS comes back as an empty list, not null.
     */
    constructor(parcel: Parcel) :
            this(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ArrayList<NextSet>().also { parcel.readList(it ,NextSet::class.java.classLoader) })


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(BADGEID)
            writeString(BADGENAME)
            writeString(VERIFIEDSTATUS)
            writeString(TOPCONTENT)
            writeString(CONTENT)
            writeString(CTATXT1)
            writeString(CTATXT2)
            writeString(PROMOTIONTXT)
            writeString(EDITDOBFLAG)
            writeString(CERTIFICATEID)
            writeString(NEXTSTEPCONTENT)
            writeList(NEXTSETPROMOTIONS)
        }

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, because the Parcelable framework looks up that field to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BadgeOrder> {
        override fun createFromParcel(parcel: Parcel): BadgeOrder {
            return BadgeOrder(parcel)
        }

        override fun newArray(size: Int): Array<BadgeOrder?> {
            return arrayOfNulls(size)
        }
    }

}
