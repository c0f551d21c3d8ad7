/*
 * Carries the view-profile request between activities by writing each field to a Parcel in
 * writeToParcel and reading them back in the same order in the Parcel constructor, which CREATOR
 * calls when the bundle is unpacked. Fields are public and set directly on an instance from
 * ViewProfileIntentOf or the no-argument constructor.
 */
package com.seldenor.newviewprofile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a screen hands to Constants.callViewProfile to open the view-profile pager: which list
 * (page_type) and where in it (position), the member opened (MatriId, Member_Name, PHOTOURL), and
 * where the request came from. It travels as the Parcelable "parcelVpData" inside the "vpdetails"
 * bundle extra, which ViewProfilePagerActivity and ViewProfileDialogActivity read.
 */
public class ViewProfileIntentData implements Parcelable {

    public String MatriId;
    public String Member_Name;
    public String PHOTOURL;
    /**
     * Pager index to open at; ViewProfilePagerActivity passes it to setCurrentItem.
     */
    public int position;
    /**
     * In ViewProfilePagerActivity, 1270 selects AppState's unified_matriId_list and any other
     * value selects Basiclist.
     */
    public int page_type;
    public String FromPage;
    public String inbox_photoviewer;
    /**
     * The value "hide" makes ViewProfilePagerActivity hide its toolbar.
     */
    public String toolbarcheck;
    public boolean DONT_BLOCK;
    public String page_data;
    public String page_from_VP;
    public String mailboxParam;
    public int CardPosition;
    public int messagetype;
    public boolean MailerFlag;
    public int notes_position;
    public int screenview;
    public int fromWhichActivity;
    public int IntermediateCall;
    public boolean from_refine_search;
    public boolean from_search_byid;

    /**
     * Returns a fresh instance with null strings, zero ints and false flags, for the caller to
     * fill in.
     */
    public static ViewProfileIntentData ViewProfileIntentOf() {
        return new ViewProfileIntentData();
    }

    public ViewProfileIntentData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added, removed or moved
     * must change both methods the same way, or every later value is read from the wrong slot.
     */
    protected ViewProfileIntentData(Parcel in) {
        MatriId = in.readString();
        Member_Name = in.readString();
        PHOTOURL = in.readString();
        position = in.readInt();
        page_type = in.readInt();
        FromPage = in.readString();
        inbox_photoviewer = in.readString();
        toolbarcheck = in.readString();
        // Booleans travel as ints: 1 reads back as true, any other value as false.
        DONT_BLOCK = in.readInt() == 1;
        page_data = in.readString();
        page_from_VP = in.readString();
        mailboxParam = in.readString();
        CardPosition = in.readInt();
        messagetype = in.readInt();
        MailerFlag = in.readInt() == 1;
        notes_position = in.readInt();
        screenview = in.readInt();
        fromWhichActivity = in.readInt();
        IntermediateCall = in.readInt();
        from_refine_search = in.readInt() == 1;
        from_search_byid = in.readInt() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(MatriId);
        dest.writeString(Member_Name);
        dest.writeString(PHOTOURL);
        dest.writeInt(position);
        dest.writeInt(page_type);
        dest.writeString(FromPage);
        dest.writeString(inbox_photoviewer);
        dest.writeString(toolbarcheck);
        dest.writeInt(DONT_BLOCK ? 1 : 0);
        dest.writeString(page_data);
        dest.writeString(page_from_VP);
        dest.writeString(mailboxParam);
        dest.writeInt(CardPosition);
        dest.writeInt(messagetype);
        dest.writeInt(MailerFlag ? 1 : 0);
        dest.writeInt(notes_position);
        dest.writeInt(screenview);
        dest.writeInt(fromWhichActivity);
        dest.writeInt(IntermediateCall);
        dest.writeInt(from_refine_search ? 1 : 0);
        dest.writeInt(from_search_byid ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no flag bits are reported.
        return 0;
    }

    /**
     * Used to rebuild the object when getParcelable("parcelVpData") unpacks the bundle.
     */
    public static final Creator<ViewProfileIntentData> CREATOR = new Creator<ViewProfileIntentData>() {
        @Override
        public ViewProfileIntentData createFromParcel(Parcel in) {
            return new ViewProfileIntentData(in);
        }

        @Override
        public ViewProfileIntentData[] newArray(int size) {
            return new ViewProfileIntentData[size];
        }
    };
}
