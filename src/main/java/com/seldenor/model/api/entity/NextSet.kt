/*
 * Carries a badge id and name through an Android Parcel; the Parcel constructor reads the int and
 * then the string, in the same order writeToParcel writes them.
 */
package com.seldenor.model.api.entity

import android.os.Parcel
import android.os.Parcelable

data class NextSet (var BADGEID : Int,
                     var BADGENAME: String) : Parcelable {
    /**
     * The !! makes a null name in the parcel throw NullPointerException instead of creating an
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(BADGEID)
        parcel.writeString(BADGENAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android finds it as the Parcelable creator; newArray returns an array
     * of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<NextSet> {
        override fun createFromParcel(parcel: Parcel): NextSet {
            return NextSet(parcel)
        }

        override fun newArray(size: Int): Array<NextSet?> {
            return arrayOfNulls(size)
        }
    }


}
