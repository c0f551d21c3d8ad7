/*
 * Binds each conversation record in one member's thread to a row showing its date, tag, heading,
 * direction arrow, delivery or read icon, optional message text and up to two action buttons.
 * onBindViewHolder reads a record and calls setPrimarySecondaryView to pick each button's icon
 * from its action ID. It then attaches a setPrimarySecondaryAction listener that carries the same
 * ID, record and row position. A tap hands these to threadedViewAction, which routes the action to
 * the owning UniMoreConversationActivity or to MailboxUtil. The activity is shared state
 * throughout: the adapter reads its profile fields and writes its actionTaken, setresult_foract
 * and THUMBANAME fields. Delete taps go straight to the activity with the adapter's member ID and
 * the bound position.
 */
package com.seldenor.modifiedunified;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.model.ConversationData;
import app.prefs.PreferenceHelper;
import app.text.UiUtils;

/**
 * RecyclerView adapter whose item count is the size of DataSet, so the list passed in at
 * construction drives every bind.
 */
public class UniMoreConversationAdapter extends RecyclerView.Adapter<UniMoreConversationAdapter.ViewHolder> {

    /**
     * The caller's list, stored by reference; positions handed to listeners index into it, as case
     * 36 of threadedViewAction does.
     */
    private ArrayList<ConversationData.ConversationRecord> DataSet;
    private Fragment fragment;
    /**
     * The same activity is kept twice: as a plain Activity for resources and drawables, and typed
     * as UniMoreConversationActivity (instance) for its fields and methods.
     */
    private Activity mactivity;
    /**
     * Member ID given at construction; used for deletes, edit profile, case 36 and case 40, while
     * the other actions use the activity's own MatriId.
     */
    private String MatriID;
    private UniMoreConversationActivity instance;
    /**
     * Output of Confirm_EI_popup_PhotoURL, read right after it by the confirm popup in case 17 of
     * threadedViewAction.
     */
    private String memPhotoUrl;
    /**
     * Set to "1" for a protected photo, otherwise defaulted to "0" only when still null; it lives
     * on the adapter between calls.
     */
    private String blur_value;
    /**
     * Static, so the value is shared by every adapter instance and outlives this one; only case 40
     * of threadedViewAction writes it and mActionID.
     */
    private static ConversationData.ConversationRecord mRecord;
    private static int mActionID;


    /**
     * Takes the activity as UniMoreConversationActivity so both activity fields can be filled from
     * one argument; the list and ID are kept as given.
     */
    public UniMoreConversationAdapter(ArrayList<ConversationData.ConversationRecord> data, UniMoreConversationActivity activity,
                                      String Id) {
        this.DataSet = data;
        this.mactivity = activity;
        instance = activity;
        this.MatriID = Id;

    }

    /**
     * Picks the photo URL and blur flag for the confirm popup from three flag strings. Example:
     * available "Y", URL set, protect "N" gives the URL with blur left at "0" if unset; protect
     * "Y" or "C" gives the same URL with blur "1"; available "N" gives an empty URL.
     */
    private void Confirm_EI_popup_PhotoURL(String PHOTO_AVAIL, String PHOTO_URL, String PHOTO_PROTECT) {
        // Cleared first so a URL from an earlier call does not carry into this one, for example
        // when PHOTO_URL is null.
        memPhotoUrl = "";
        if (PHOTO_AVAIL != null && PHOTO_AVAIL.equals("Y") && PHOTO_URL != null && PHOTO_PROTECT.equalsIgnoreCase("N")) {
            memPhotoUrl = PHOTO_URL; // This Profile has a Photo and it is Not Protected
        } else if (PHOTO_AVAIL != null && PHOTO_AVAIL.equals("N")) {
            memPhotoUrl = ""; // This Profile has No Photo
        }

        // This is for Protected Photo - Shows Private Photo
        if (PHOTO_AVAIL != null && PHOTO_AVAIL.equals("Y") && PHOTO_URL != null && (PHOTO_PROTECT.equalsIgnoreCase("Y") || PHOTO_PROTECT.equalsIgnoreCase("C"))) {
            memPhotoUrl = PHOTO_URL;
            blur_value = "1";
        }
        // Defaults the blur flag when nothing has set it, so the popup receives a non-null value.
        if (blur_value == null)
            blur_value = "0";
    }

    /**
     * Makes the button visible and sets its left icon from the action ID. chosenBtn is 1 for the
     * primary button and 2 for the secondary; for many IDs the primary gets an inbox-style icon
     * and the secondary an orange one. Any ID not listed reaches default and hides the button
     * again.
     */
    private void setPrimarySecondaryView(int ID, String label, final ConversationData.ConversationRecord mConversationData, TextView textview, int chosenBtn) {
        // Shown first so each listed case only has to set the icon; the default case undoes this.
        textview.setVisibility(View.VISIBLE);
        switch (ID) {
            case 1:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reminder_orange), null, null, null);
                break;
            case 2:
                // On a primary button labelled "YES" in any letter case, the tick icon replaces
                // the action's own icon; the same pattern repeats for IDs 20, 22, 23, 24, 29, 25,
                // 5/35 and 36/37.
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reply_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reply_orange), null, null, null);
                break;
            case 4:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 6:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reminder_inbox), null, null, null);
                break;
            case 7:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 11:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 13:
                // Only chosenBtn 1 or 2 sets an icon here; any other value leaves the view's
                // existing icon, though onBindViewHolder passes only 1 or 2.
                if (chosenBtn == 1)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.phone_inbox), null, null, null);
                else if (chosenBtn == 2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.phone_orange), null, null, null);
                break;
            case 17:
                if (chosenBtn == 1)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_interest_inbox), null, null, null);
                else if (chosenBtn == 2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_interest_orange), null, null, null);
                break;
            case 18:
                if (chosenBtn == 1)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_paid_inbox), null, null, null);
                else if (chosenBtn == 2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_paid_orange), null, null, null);
                break;
            case 20:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.add_photo_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.add_photo_orange), null, null, null);
                break;
            // ID 100 gets an icon here, but threadedViewAction has no case for it, so a tap only
            // sets actionTaken.
            case 100:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.icn_unlock), null, null, null);
                break;
            case 22:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.photo_password_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.photo_password), null, null, null);
                break;
            case 23:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.add_horoscope_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.accept_horoscope_orange), null, null, null);
                break;
            case 24:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.horoscope_vp_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.horoscope_vp), null, null, null);
                break;
            case 29:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.view_reference_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.view_reference_orange), null, null, null);
                break;
            case 25:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.approve_horoscope_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.approve_horoscope_green), null, null, null);
                break;
            case 30:
                if (chosenBtn == 1)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null);
                else if (chosenBtn == 2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_orange), null, null, null);
                break;
            case 31:
            case 34:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null);
                break;
            case 32:
            case 33:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;

            case 5:
            case 35:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.matches_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.matches_orange), null, null, null);
                break;
            case 36:
            case 37:
                if (chosenBtn == 1) {
                    if (label.equalsIgnoreCase("YES"))
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    else
                        textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_editrequst_inbox), null, null, null);
                } else
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_editrequst), null, null, null);
                break;
            case 40:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            // These IDs show the cross icon on either button; threadedViewAction sends exactly
            // this set to viewCommunicationDialogActivity with 1 as its third argument.
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            // 58 gets the tick like 40, but in threadedViewAction it shares the dialog route with
            // 60 to 76 and passes 0 as the third argument.
            case 58:
                textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            // Tick on the primary button, orange accepted icon on the secondary.
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                if (chosenBtn == 1)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                else if (chosenBtn == 2)
                    textview.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.accepted_orange), null, null, null);
                break;
            // Unknown IDs, including 10 and 21, which threadedViewAction does route, leave the
            // button hidden, so it cannot be tapped.
            default:
                textview.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Routes a tapped action by its ID. callingToScreenFrom is the row position from the listener;
     * most routes pass it on unchanged, and case 36 uses it to index DataSet. IDs with no case
     * fall to default, and the flag below is their only effect.
     */
    private void threadedViewAction(int actionTagId, final ConversationData.ConversationRecord mConversationData, int callingToScreenFrom) {
        // Set before the switch, so it becomes true for every tap, even one whose ID no case
        // handles.
        UniMoreConversationActivity.actionTaken = true;

        switch (actionTagId) {
            // These IDs open the communication dialog with 0 as the third argument, the same route
            // as 58 and 60 to 76 below.
            case 1:
            case 4:
            case 6:
            case 7:
            case 11:
            case 22:
            case 25:
            case 32:
            case 33:
                instance.viewCommunicationDialogActivity(mConversationData, actionTagId, 0, callingToScreenFrom);
                break;

            case 2:
            case 10:
                // Opens the reply screen with the activity's thumbnail image; mactivity and
                // instance are the same object, so the cast succeeds.
                MailboxUtil.getInstance().callReplyActivity(2, instance, null, mConversationData, actionTagId, instance.MatriId, instance.MatriName, ((UniMoreConversationActivity) mactivity).threaded_img);
                break;

            case 5:
            case 35:
                instance.ViewMatchingProfiles();
                break;

            case 13:
                // For member type "F" whose viewphonecomstatus is neither 1 nor 3, the call
                // display opens; every other combination goes to the profile call screen.
                if (UiUtils.isMemberTypeIgnoreCase("F") && (instance.viewphonecomstatus != 1 && instance.viewphonecomstatus != 3))
                    MailboxUtil.getInstance().viewCallDisplay(instance, null, instance.MatriName, instance.threaded_img, "95", instance.photoProtected, instance.MatriId, 0);
                else
                    MailboxUtil.getInstance().ViewProfileCall(instance, null, instance.MatriId, instance.MatriName);
                break;

            case 17:
                // Two preference stores are read: the default one for the confirm flag (0 when
                // absent) and "RememberPassword" for the member's own photo-protect value (null
                // when absent).
                PreferenceHelper mSrchPrefs = new PreferenceHelper();
                int confirmFlag = (int) mSrchPrefs.getValueOrDefault("confirm_EI_falg", 0);
                PreferenceHelper mPreferences = new PreferenceHelper("RememberPassword");
                String PhotoProt = (String) mPreferences.getValueOrDefault("Mem_Photo_protected", null);
                // && binds tighter than ||, so the popup opens when the flag is 1, or when the
                // protect value is non-null and "Y". For example, flag 0 with "N" sends the
                // interest directly through callExpressSendMail.
                if (confirmFlag == 1 || PhotoProt != null && PhotoProt.equals("Y")) {
                    String memInfo = Constants.Confirm_EI_popup_BasicDetails(instance.county, instance.state, instance.city, instance.height, instance.age);
                    // Must run before openConfirmEIpoup, because it fills memPhotoUrl and
                    // blur_value, which the next line reads.
                    Confirm_EI_popup_PhotoURL(instance.photo_available, instance.Photo_url, instance.photoProtected);
                    Constants.openConfirmEIpoup(mactivity, null, instance.MatriId, instance.MatriName, memInfo, memPhotoUrl, blur_value);

                } else {
                    instance.callExpressSendMail();
                }
                break;

            case 18:
                instance.InvokePaidPromoDialog("");
                break;

            case 20:
                MailboxUtil.getInstance().AddPhotoDialog(instance, instance.MatriId);
                break;
            case 21:
            case 37:
                MailboxUtil.getInstance().ViewProfileCall(instance, null, instance.MatriId, instance.MatriName);
                break;
            case 23:
                MailboxUtil.getInstance().callEditProfile(null, instance, MatriID, 2);
                break;

            case 24:
                instance.callViewHoroscope();
                break;

            case 29:
                MailboxUtil.getInstance().ViewProfileCall(instance, null, instance.MatriId, instance.MatriName);
                break;
            case 30:
                // Sets a null thumbnail to "", then prefers Photo_url whenever it is non-empty;
                // for example, THUMBANAME null and Photo_url "x" ends as "x".
                if (instance.THUMBANAME == null || instance.THUMBANAME.equals(""))
                    instance.THUMBANAME = "";
                if (instance.Photo_url != null && !instance.Photo_url.equals(""))
                    instance.THUMBANAME = instance.Photo_url;
                MailboxUtil.getInstance().callSendmailActivity(2, instance, fragment, mConversationData, actionTagId, instance.MatriId, instance.MatriName, instance.THUMBANAME);
                break;
            case 36:
                // Indexes DataSet by the bound position, so the list must still hold that row when
                // the tap arrives; the COMTYPE is stored in AppState as text before particularfrag
                // runs.
                AppState.getInstance().UNIFIED_COMTYPE_ADD = String.valueOf(DataSet.get(callingToScreenFrom).COMTYPE);
                AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = MatriID;
                MailboxUtil.getInstance().particularfrag(null, instance, DataSet.get(callingToScreenFrom).COMTYPE, MatriID, false);
                break;
            case 40:
                // The record goes into the static field before firstTimePMAccept runs, and
                // mActionID is set to 2 only after that call returns.
                mRecord = mConversationData;
                instance.firstTimePMAccept(MatriID);
                mActionID = 2;
                break;
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
            case 52:
            case 53:
            case 54:
            case 55:
            case 56:
            case 57:
            case 59:
            case 77:
            case 78:
            case 79:
            case 80:
            case 81:
            case 82:
            case 83:
            case 84:
            case 85:
            case 86:
            case 87:
            case 88:
            case 89:
            case 90:
            case 91:
            case 92:
            case 93:
                // The third argument is 1 here and 0 on the other dialog routes; this ID set
                // matches the cross-icon group in setPrimarySecondaryView.
                instance.viewCommunicationDialogActivity(mConversationData, actionTagId, 1, callingToScreenFrom);
                break;
            case 58:
            case 60:
            case 61:
            case 62:
            case 63:
            case 64:
            case 65:
            case 66:
            case 67:
            case 68:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:
            case 74:
            case 75:
            case 76:
                instance.viewCommunicationDialogActivity(mConversationData, actionTagId, 0, callingToScreenFrom);
                break;

            default:
        }

    }

    @Override
    public int getItemCount() {
        // One row per record, with no extra header or footer rows.
        return DataSet.size();
    }

    /**
     * Fills a possibly recycled row from the record at position, setting or hiding each part based
     * on the record's fields.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ConversationData.ConversationRecord mConversationData = DataSet.get(position);
        // A new delete listener is made on each bind and carries this position.
        holder.unifiedThread_Delete.setOnClickListener(new DeleteThreadedView(position));
        // COMDATE is formatted by Config and then rendered as HTML.
        holder.unifiedbasic_sent_rec_time.setText(Constants.fromAppHtml(Config.getInstance().getDate(mConversationData.COMDATE)));
        String msgtag = mConversationData.COMACTIONTAG;
        // A null tag or heading leaves the view's current text unchanged; non-null values are
        // trimmed and rendered as HTML.
        if (msgtag != null)
            holder.unifiedbasic_sent_rec.setText(Constants.fromAppHtml(msgtag.trim()));
        String msgh = mConversationData.COMACTIONHEADING;
        if (msgh != null)
            holder.unifiedbasic_sent_rec_txt.setText(Constants.fromAppHtml(msgh.trim()));
        // Arrow icon by COMACTIONTYPE: 1 received arrow, 2 green up, 3 red up, 4 red down; other
        // values set no icon.
        if (mConversationData.COMACTIONTYPE == 1) {
            holder.unifiedbasic_sent_rec_time.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.arrow_received, null), null, null, null);
        } else if (mConversationData.COMACTIONTYPE == 2) {
            holder.unifiedbasic_sent_rec_time.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.up_arrow_green, null), null, null, null);
        } else if (mConversationData.COMACTIONTYPE == 3) {
            holder.unifiedbasic_sent_rec_time.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.up_arrow_red, null), null, null, null);
        } else if (mConversationData.COMACTIONTYPE == 4) {
            holder.unifiedbasic_sent_rec_time.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.down_arrow_red, null), null, null, null);
        }
        // Delivery and read icons apply only when AppState's COMTYPE contains this record's
        // COMTYPE as text. Then COMSTATUS 1 shows delivered and 2 shows read; when the type is not
        // contained, the else branch clears the icon.
        if (AppState.getInstance().COMTYPE.contains(Integer.valueOf(mConversationData.COMTYPE).toString())) {
            if (mConversationData.COMSTATUS == 1)
                holder.unifiedbasic_sent_rec.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.icn_delivered, null), null, null, null);
            else if (mConversationData.COMSTATUS == 2)
                holder.unifiedbasic_sent_rec.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.icn_read, null), null, null, null);
        } else {
            holder.unifiedbasic_sent_rec.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // With no COMMUNICATIONACTION the whole button bar is hidden; otherwise each button is
        // shown or hidden on its own.
        if (mConversationData.COMMUNICATIONACTION != null) {
            holder.primary_secondary_action_layout.setVisibility(View.VISIBLE);
            // A primary action counts only with an ID above 0; its text colour is set to white
            // before the icon is chosen.
            if (mConversationData.COMMUNICATIONACTION.PRIMARYACTION != null
                    && mConversationData.COMMUNICATIONACTION.PRIMARYACTION.ID > 0) {
                holder.unified_primary_action.setVisibility(View.VISIBLE);
                UiUtils.setTextColorFromActivity(mactivity, R.color.white, holder.unified_primary_action);
                holder.unified_primary_action.setText(Constants.fromAppHtml(mConversationData.COMMUNICATIONACTION.PRIMARYACTION.LABEL));
                setPrimarySecondaryView(mConversationData.COMMUNICATIONACTION.PRIMARYACTION.ID,
                        mConversationData.COMMUNICATIONACTION.PRIMARYACTION.LABEL, mConversationData,
                        holder.unified_primary_action, 1);
                // The listener stores the ID, record and position, so a later tap routes without
                // reading the list again.
                holder.unified_primary_action.setOnClickListener(new setPrimarySecondaryAction(mConversationData.COMMUNICATIONACTION.PRIMARYACTION.ID, mConversationData, position));
            } else {
                holder.unified_primary_action.setVisibility(View.GONE);
            }
            // Only the first secondary action is shown; any further entries are ignored.
            if (mConversationData.COMMUNICATIONACTION.SECONDARYACTION != null
                    && mConversationData.COMMUNICATIONACTION.SECONDARYACTION.size() > 0) {
                holder.unified_secondary_action.setVisibility(View.VISIBLE);
                holder.unified_secondary_action.setText(Constants.fromAppHtml(mConversationData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL));
                setPrimarySecondaryView(mConversationData.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, mConversationData.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL, mConversationData,
                        holder.unified_secondary_action, 2);
                holder.unified_secondary_action.setOnClickListener(new setPrimarySecondaryAction(mConversationData.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, mConversationData, position));
            } else {
                holder.unified_secondary_action.setVisibility(View.GONE);
            }
        } else {
            holder.primary_secondary_action_layout.setVisibility(View.GONE);
        }
        // Message text shows only for tags containing one of these phrases; every other row hides
        // it.
        if (mConversationData.COMACTIONTAG != null && (mConversationData.COMACTIONTAG.contains("Personalised Message") || mConversationData.COMACTIONTAG.contains("Message Reply")
                || mConversationData.COMACTIONTAG.contains("Message Received") || mConversationData.COMACTIONTAG.contains("Message Sent")
                || mConversationData.COMACTIONTAG.contains("Message Replied") || mConversationData.COMACTIONTAG.contains("Message Reply\n"))) {
            if (mConversationData.COMACTIONCONTENT != null && mConversationData.COMACTIONCONTENT.length() > 0) {
                // LinkMovementMethod makes links in the HTML body tappable.
                holder.unified_threaded_content_txt.setMovementMethod(LinkMovementMethod.getInstance());
                // Under 150 characters the whole text shows, and any read-more listener left from
                // an earlier bind of this row is removed.
                if (mConversationData.COMACTIONCONTENT.length() < 150) {
                    holder.unified_threaded_content_txt.setText(Constants.fromAppHtml(mConversationData.COMACTIONCONTENT));
                    holder.unified_threaded_content_txt.setOnClickListener(null);
                } else {
                    // At 150 characters or more, the first 150 are followed by the read-more
                    // string, and a tap passes the full content to callReadMoreActivity; for
                    // example, a body of exactly 150 characters still takes this branch.
                    holder.unified_threaded_content_txt.setText(Constants.fromAppHtml(mConversationData.COMACTIONCONTENT.substring(0, 150) +
                            mactivity.getResources().getString(R.string.inbox_more_read)));
                    holder.unified_threaded_content_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((UniMoreConversationActivity) mactivity).callReadMoreActivity(mConversationData.COMACTIONCONTENT);
                        }
                    });
                    holder.unified_threaded_content_txt.setVisibility(View.VISIBLE);
                }
                holder.unified_threaded_content_txt.setVisibility(View.VISIBLE);
            } else {
                holder.unified_threaded_content_txt.setVisibility(View.GONE);
            }
        } else
            holder.unified_threaded_content_txt.setVisibility(View.GONE);
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        // Every row uses the same layout, so the view type argument is not used.
        View view = UiUtils.inflateView(viewGroup, R.layout.unified_basic_threadview, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views from unified_basic_threadview once per holder, so each bind reuses
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView unifiedbasic_sent_rec, unifiedbasic_sent_rec_time, unifiedbasic_sent_rec_txt, unified_threaded_content_txt,
                unified_primary_action, unified_secondary_action;
        public FrameLayout primary_secondary_action_layout;
        public ImageView unifiedThread_Delete;

        public ViewHolder(View view) {
            super(view);
            unifiedThread_Delete = view.findViewById(R.id.unifiedThread_Delete);
            unifiedbasic_sent_rec = view.findViewById(R.id.unifiedbasic_sent_rec);
            unifiedbasic_sent_rec_time = view.findViewById(R.id.unifiedbasic_sent_rec_time);
            unifiedbasic_sent_rec_txt = view.findViewById(R.id.unifiedbasic_sent_rec_txt);
            unified_secondary_action = view.findViewById(R.id.unified_secondary_action);
            unified_primary_action = view.findViewById(R.id.unified_primary_action);
            primary_secondary_action_layout = view.findViewById(R.id.primary_secondary_action_layout);
            unified_threaded_content_txt = view.findViewById(R.id.unified_threaded_content_txt);
        }
    }

    /**
     * Click listener that asks the activity to delete the row at the position captured at bind
     * time, passing the adapter's MatriID.
     */
    public class DeleteThreadedView implements View.OnClickListener {
        public final int position;

        public DeleteThreadedView(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            instance.deleteThreadedView(MatriID, position);
        }
    }

    /**
     * One listener class serves both buttons, told apart by the tapped view's ID; it keeps the
     * action ID, record and position from bind time.
     */
    public class setPrimarySecondaryAction implements View.OnClickListener {
        public final int actionID;
        public final int position;
        public final ConversationData.ConversationRecord record;

        public setPrimarySecondaryAction(int actionID, ConversationData.ConversationRecord mConversationData, int position) {
            this.actionID = actionID;
            this.position = position;
            this.record = mConversationData;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.unified_primary_action:
                    threadedViewAction(actionID, record, position);
                    break;
                case R.id.unified_secondary_action:
                    // Only the secondary button sets this: true when its ID equals the activity's
                    // primary_id or secondary_id, and always before threadedViewAction runs. The
                    // primary button leaves the flag unchanged.
                    instance.setresult_foract = (actionID == instance.primary_id) || (actionID == instance.secondary_id);
                    threadedViewAction(actionID, record, position);
                    break;
            }
        }
    }

}
