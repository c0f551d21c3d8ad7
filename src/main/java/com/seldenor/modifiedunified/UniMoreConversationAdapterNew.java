/*
 * Binds a list of conversation records to rows of a RecyclerView owned by
 * UniMoreConversationActivity. Each row shows a time, tag, heading, an optional seen marker, an
 * optional quoted message body and up to two action buttons. Button clicks go through
 * setPrimarySecondaryAction, which sets a flag on the activity and then passes the record's action
 * ID to threadedViewAction. threadedViewAction either calls back into the activity or hands off to
 * MailboxUtil. State is shared through the activity's public fields and through statics:
 * mActionID, mRecord, AppState and UniMoreConversationActivity.actionTaken.
 */
package com.seldenor.modifiedunified;

import android.app.Activity;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.ArrayList;

import app.text.UiUtils;
import app.model.ConversationData;
import app.prefs.PreferenceHelper;

/**
 * One row per entry in DataSet. The adapter only reads the list and never edits it, so whoever
 * changes the shared list must also call the RecyclerView notify methods.
 */
public class UniMoreConversationAdapterNew extends RecyclerView.Adapter<UniMoreConversationAdapterNew.ViewHolder> {
    /**
     * Holds the same list object the constructor received, not a copy, so edits the activity makes
     * to that list show up on the next bind.
     */
    private ArrayList<ConversationData.ConversationRecord> DataSet;
    /**
     * instance and mactivity point to the same activity. instance gives typed access to its fields
     * and methods; mactivity is used for resources and colours, and in some places is cast back to
     * the activity.
     */
    private UniMoreConversationActivity instance;
    private Activity mactivity;
    /**
     * memPhotoUrl and blur_value are written only by Confirm_EI_popup_PhotoURL. They are read
     * straight afterwards when the action 17 path opens its popup.
     */
    private String MatriID, blur_value, memPhotoUrl;
    /**
     * Passed through unchanged to viewCallDisplay on the action 13 path.
     */
    private int prime;

    /**
     * con fills both activity fields. matriID is used by actions 23, 36 and 40 and by row
     * deletion, while most other actions read instance.MatriId instead.
     */
    public UniMoreConversationAdapterNew(ArrayList<ConversationData.ConversationRecord> data, UniMoreConversationActivity con, String matriID, int prime) {
        DataSet = data;
        mactivity = con;
        instance = con;
        MatriID = matriID;
        this.prime = prime;
    }

    /**
     * Static, so every adapter instance shares one copy and the values outlive this adapter. They
     * are set only on the action 40 path, just before firstTimePMAccept runs.
     */
    public static int mActionID;
    public static ConversationData.ConversationRecord mRecord;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Every row uses the same layout, so viewType is ignored.
        v = UiUtils.inflateView(parent, R.layout.unified_basic_threadview_new, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final ConversationData.ConversationRecord profile = DataSet.get(position);
        // Only the row at position 0 shows emptyView. The GONE branch is needed because a holder
        // used for the first row can be recycled for any other row.
        holder.emptyView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // COMDATETIME is shown after a "- " prefix, so "10:30" becomes "- 10:30".
        holder.unifiedbasic_sent_rec_time.setText(UiUtils.newBuilderFrom("- ").append(profile.COMDATETIME).toString());

        // The tag and heading are trimmed before being parsed as app HTML.
        if (profile.COMACTIONTAG != null)
            holder.unifiedbasic_sent_rec.setText(Constants.fromAppHtml(profile.COMACTIONTAG.trim()));

        if (profile.COMACTIONHEADING != null)
            holder.unifiedbasic_sent_rec_txt.setText(Constants.fromAppHtml(profile.COMACTIONHEADING.trim()));

        // The seen marker needs two conditions: AppState's COMTYPE must contain this record's
        // COMTYPE as text, and COMSTATUS must equal 2.
        if (AppState.getInstance().COMTYPE.contains(Integer.valueOf(profile.COMTYPE).toString()) && profile.COMSTATUS == 2) {

            // The wording depends on the member's gender. A member of gender "M" sees "Seen by
            // her"; anyone else sees "Seen by him".
            if (UiUtils.isMemberGender("M")) {
                holder.unifiedbasic_sent.setText("Seen by her");
            } else {
                holder.unifiedbasic_sent.setText("Seen by him");
            }

            // The divider, the label and the tick image always change together: all three visible
            // or all three gone. This resets recycled rows.
            holder.unifiedbasic_sent_rec_div.setVisibility(View.VISIBLE);
            holder.unifiedbasic_sent.setVisibility(View.VISIBLE);
            holder.unifiedbasic_sent_tickImg.setVisibility(View.VISIBLE);

        } else {
            holder.unifiedbasic_sent_rec_div.setVisibility(View.GONE);
            holder.unifiedbasic_sent.setVisibility(View.GONE);
            holder.unifiedbasic_sent_tickImg.setVisibility(View.GONE);

        }

        // When COMMUNICATIONACTION is null, the whole button area is hidden. In that case neither
        // button's visibility or listener is touched.
        if (profile.COMMUNICATIONACTION != null) {
            holder.primary_secondary_action_layout.setVisibility(View.VISIBLE);
            // The primary button appears only if all three hold: the action exists, its ID is
            // above 0 and its trimmed label is non-empty. A null LABEL on a present action would
            // throw when trim is called.
            if (profile.COMMUNICATIONACTION.PRIMARYACTION != null && profile.COMMUNICATIONACTION.PRIMARYACTION.ID > 0 && !profile.COMMUNICATIONACTION.PRIMARYACTION.LABEL.trim().isEmpty()) {
                holder.unified_primary_action.setVisibility(View.VISIBLE);

                UiUtils.setTextColorFromActivity(mactivity, R.color.white, holder.unified_primary_action);
                holder.unified_primary_action.setText(Constants.fromAppHtml(profile.COMMUNICATIONACTION.PRIMARYACTION.LABEL));
                holder.unified_primary_action.setOnClickListener(new setPrimarySecondaryAction(profile.COMMUNICATIONACTION.PRIMARYACTION.ID, profile, position));
            } else {
                // INVISIBLE, unlike GONE, keeps the button's space in the layout, so the secondary
                // button stays where it is.
                holder.unified_primary_action.setVisibility(View.INVISIBLE);
            }

            // Only element 0 of SECONDARYACTION is ever used. Any further entries are ignored for
            // both display and click handling.
            if (profile.COMMUNICATIONACTION.SECONDARYACTION != null && profile.COMMUNICATIONACTION.SECONDARYACTION.size() > 0 && !profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL.trim().isEmpty()) {
                // A label equal to "No", in any letter case, is shown on its own button, and the
                // styled secondary button is hidden.
                if (profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL.equalsIgnoreCase("No")) {
                    holder.unified_secondary_action_no.setText(Constants.fromAppHtml(profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL));
                    holder.unified_secondary_action_no.setVisibility(View.VISIBLE);
                    holder.unified_secondary_action.setVisibility(View.GONE);
                } else {
                    // IDs 13, 18 and 30 get the orange text colour and orange background. All
                    // other IDs get the default style.
                    if (profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID == 13 || profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID == 18 || profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID == 30) {
                        UiUtils.setTextColorFromActivity(mactivity, R.color.bm_orange, holder.unified_secondary_action);
                        holder.unified_secondary_action.setBackgroundResource(R.drawable.mb_secondary_btn_orange_bg);
                    } else {
                        // Setting both the background and the colour here undoes the orange style
                        // a recycled holder may still carry.
                        holder.unified_secondary_action.setBackgroundResource(R.drawable.mb_secondary_btn_bg);
                        UiUtils.setTextColorFromActivity(mactivity, R.color.mat_font_subtitle, holder.unified_secondary_action);
                    }

                    holder.unified_secondary_action.setText(Constants.fromAppHtml(profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).LABEL));
                    holder.unified_secondary_action.setVisibility(View.VISIBLE);
                    holder.unified_secondary_action_no.setVisibility(View.GONE);
                }

                // Both buttons get the same listener whichever one is visible. The onClick switch
                // treats the two IDs the same way.
                holder.unified_secondary_action.setOnClickListener(new setPrimarySecondaryAction(profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, profile, position));
                holder.unified_secondary_action_no.setOnClickListener(new setPrimarySecondaryAction(profile.COMMUNICATIONACTION.SECONDARYACTION.get(0).ID, profile, position));

            } else {
                // Both secondary variants become INVISIBLE together, so no stale label from a
                // recycled row stays on screen.
                holder.unified_secondary_action.setVisibility(View.INVISIBLE);
                holder.unified_secondary_action_no.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.primary_secondary_action_layout.setVisibility(View.GONE);
        }

        // The body is shown only when the tag contains one of these phrases. contains is
        // case-sensitive, so "message sent" would not match.
        if (profile.COMACTIONTAG != null && (profile.COMACTIONTAG.contains("Personalised Message") || profile.COMACTIONTAG.contains("Message Reply") || profile.COMACTIONTAG.contains("Message Received") || profile.COMACTIONTAG.contains("Message Sent") || profile.COMACTIONTAG.contains("Message Replied") || profile.COMACTIONTAG.contains("Message Reply\n"))) {
            if (profile.COMACTIONCONTENT != null && profile.COMACTIONCONTENT.length() > 0) {
                // Makes links inside the body text clickable.
                holder.unified_threaded_content_txt.setMovementMethod(LinkMovementMethod.getInstance());
                // Bodies under 150 characters are shown whole inside quotes, with no click
                // handler.
                if (profile.COMACTIONCONTENT.length() < 150) {
                    holder.unified_threaded_content_txt.setText(UiUtils.newBuilderFrom("\"").append((Object) Constants.fromAppHtml(profile.COMACTIONCONTENT)).append("\"").toString());
                    // Clears any read-more listener left from a recycled row that held a long
                    // body.
                    holder.unified_threaded_content_txt.setOnClickListener(null);
                } else {

                    // A 200-character body shows its first 150 characters in quotes, followed by
                    // the read-more string. The whole string is then parsed as HTML.
                    holder.unified_threaded_content_txt.setText(Constants.fromAppHtml(UiUtils.newBuilderFrom("\"").append(profile.COMACTIONCONTENT.substring(0, 150)).append("\"").append(mactivity.getResources().getString(R.string.inbox_more_read)).toString()));
                    holder.unified_threaded_content_txt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((UniMoreConversationActivity) mactivity).callReadMoreActivity(profile.COMACTIONCONTENT);
                        }
                    });
                    holder.unified_threaded_content_txt.setVisibility(View.VISIBLE);
                }
                // Set in both length branches, so the body is visible whenever content exists.
                holder.unified_threaded_content_txt.setVisibility(View.VISIBLE);
            } else
                holder.unified_threaded_content_txt.setVisibility(View.GONE);
        } else
            holder.unified_threaded_content_txt.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Row count follows DataSet directly; an empty list gives zero rows.
        return DataSet.size();
    }

    /**
     * Routes an action ID to the matching activity or MailboxUtil call. An ID with no case does
     * nothing except set actionTaken.
     */
    private void threadedViewAction(int actionID, ConversationData.ConversationRecord record, int position) {
        // Set before the switch, so the flag is raised even for IDs that match no case.
        UniMoreConversationActivity.actionTaken = true;
        switch (actionID) {
            case 2:
            case 10:
                // IDs 2 and 10 both open the reply screen. The actual ID is passed along, so the
                // callee can tell them apart.
                MailboxUtil.getInstance().callReplyActivity(2, instance, null, record, actionID, instance.MatriId, instance.MatriName, ((UniMoreConversationActivity) mactivity).threaded_img);
                break;
            case 30:
                // THUMBANAME becomes "" when it is null or empty, and is then replaced by
                // Photo_url whenever Photo_url is non-empty. Example: THUMBANAME null with
                // Photo_url "a.jpg" gives "a.jpg"; both null gives "".
                String Thumbimga = instance.THUMBANAME;
                if (Thumbimga == null || Thumbimga.equals("")) {
                    instance.THUMBANAME = "";
                }
                if (instance.Photo_url != null && !instance.Photo_url.equals("")) {
                    instance.THUMBANAME = instance.Photo_url;
                }
                MailboxUtil.getInstance().callSendmailActivity(2, instance, null, record, actionID, instance.MatriId, instance.MatriName, instance.THUMBANAME);
                break;
            case 40:
                // The fixed value 2 and the record are stored statically before the call, so code
                // outside this method can read them after firstTimePMAccept runs.
                mActionID = 2;
                mRecord = record;
                instance.firstTimePMAccept(MatriID);
                break;
            case 24:
                instance.callViewHoroscope();
                break;
            case 18:
                instance.InvokePaidPromoDialog("");
                break;
            case 13:
                // The call-display path needs member type "F" (case-insensitive) and a
                // viewphonecomstatus other than 1 or 3. Every other case falls back to the plain
                // profile view.
                if (UiUtils.isMemberTypeIgnoreCase("F") && (instance.viewphonecomstatus != 1 && instance.viewphonecomstatus != 3))
                    MailboxUtil.getInstance().viewCallDisplay(instance, null, instance.MatriName, instance.threaded_img, "95", instance.phone_protected, instance.MatriId, prime);
                else
                    MailboxUtil.getInstance().ViewProfileCall(instance, null, instance.MatriId, instance.MatriName);
                break;
            case 21:
            case 29:
            case 37:
                MailboxUtil.getInstance().ViewProfileCall(instance, null, instance.MatriId, instance.MatriName);
                break;
            case 17:
                // The flag comes from the default preferences with 0 as fallback. The photo flag
                // comes from the "RememberPassword" preferences with null as fallback.
                int i = (int) new PreferenceHelper().getValueOrDefault("confirm_EI_falg", 0);
                String photoProtected = (String) new PreferenceHelper("RememberPassword").getValueOrDefault("Mem_Photo_protected", null);
                // The popup opens when the flag equals 1 or the stored photo flag is exactly "Y".
                // Otherwise the send goes straight through callExpressSendMail.
                if (i == 1 || (photoProtected != null && photoProtected.equals("Y"))) {
                    String basicdetails = Constants.Confirm_EI_popup_BasicDetails(instance.county, instance.state, instance.city, instance.height, instance.age);
                    // Must run before openConfirmEIpoup, because it fills the memPhotoUrl and
                    // blur_value fields passed on the next line.
                    Confirm_EI_popup_PhotoURL(instance.photo_available, instance.Photo_url, instance.photoProtected);
                    Constants.openConfirmEIpoup(mactivity, null, instance.MatriId, instance.MatriName, basicdetails, memPhotoUrl, blur_value);
                    // Returning here skips callExpressSendMail, so the send only happens through
                    // the popup.
                    return;
                }
                instance.callExpressSendMail();
                break;
            case 20:
                MailboxUtil.getInstance().AddPhotoDialog(instance, instance.MatriId);
                break;
            case 23:
                MailboxUtil.getInstance().callEditProfile(null, instance, MatriID, 2);
                break;
            case 1:
            case 4:
            case 6:
            case 7:
            case 11:
            case 22:
            case 25:
            case 32:
            case 33:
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
                // This group of IDs opens the communication dialog with a third argument of 0.
                instance.viewCommunicationDialogActivity(record, actionID, 0, position);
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
                // This group of IDs opens the same dialog with a third argument of 1. The group
                // matches the IDs that setPrimarySecondaryView marks with the cross icon, except
                // IDs 4, 11, 32 and 33, which are in the 0 group.
                instance.viewCommunicationDialogActivity(record, actionID, 1, position);
                break;
            case 5:
            case 35:
                instance.ViewMatchingProfiles();
                break;
            case 36:
                // The row's COMTYPE and the adapter's MatriID are stored in AppState before
                // particularfrag runs. The row is looked up by its bound position, not taken from
                // the record argument.
                AppState.getInstance().UNIFIED_COMTYPE_ADD = String.valueOf(DataSet.get(position).COMTYPE);
                AppState.getInstance().UNIFIED_ADD_INFO_MATRIID = MatriID;
                MailboxUtil.getInstance().particularfrag(null, instance, DataSet.get(position).COMTYPE, MatriID,false);
                break;
        }
    }

    // Picks the photo URL and blur flag shown in the confirm-interest popup
    private void Confirm_EI_popup_PhotoURL(String photoavailable, String photoURL, String photoProtected) {
        // Trace: available "Y", a URL and protection "N" give that URL. Available "Y" with "Y" or
        // "C" give the URL and blur "1". Available "N", or a null URL, leave "".
        memPhotoUrl = "";
        if (photoavailable != null && photoavailable.equals("Y") && (photoURL != null && photoProtected.equalsIgnoreCase("N"))) {
            memPhotoUrl = photoURL;
        } else if (photoavailable != null && photoavailable.equals("N")) {
            memPhotoUrl = "";
        }

        // blur_value is set to "1" only on this branch and is never reset to "0" here.
        if (photoavailable != null && photoavailable.equals("Y") && (photoURL != null && (photoProtected.equalsIgnoreCase("Y") || photoProtected.equalsIgnoreCase("C")))) {
            memPhotoUrl = photoURL;
            blur_value = "1";
        }

        // Turns a still-unset blur_value into "0", so the popup never gets null for it.
        if (blur_value == null) {
            blur_value = "0";
        }
    }

    /**
     * Click listener that remembers a row position and asks the activity to delete that row for
     * this adapter's MatriID.
     */
    public class DeleteThreadedView implements View.OnClickListener {
        public final int position;

        public DeleteThreadedView(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            ((UniMoreConversationActivity) mactivity).deleteThreadedView(MatriID, position);
        }
    }

    /**
     * Sets the left compound drawable of a TextView from an action type. For several types it also
     * depends on a position value of 1 or 2 and on resultPopUp.
     */
    private void setPrimarySecondaryView(int actionType, String resultPopUp, ConversationData.ConversationRecord record, TextView view, int position) {
        // Made visible first; only the default branch hides it again.
        view.setVisibility(View.VISIBLE);
        switch (actionType) {
            case 1:
                view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reminder_orange), null, null, null);
                break;
            case 2:
                // For this type and the others like it, position 1 with resultPopUp "YES" (any
                // case) shows the tick, other position 1 results show the type's icon, and any
                // other position shows the orange variant. resultPopUp must be non-null when
                // position is 1.
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reply_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reply_orange), null, null, null);
                }
                break;
            case 4:
            case 11:
            case 32:
            case 33:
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
                // Every type listed here shows the same cross icon, whatever the position.
                view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_cross), null, null, null);
                break;
            case 5:
            case 35:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.matches_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.matches_orange), null, null, null);
                }
                break;
            case 6:
                view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.reminder_inbox), null, null, null);
                break;
            case 7:
            case 40:
            case 58:
                view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                break;
            case 13:
                // Only positions 1 and 2 set a drawable. Any other value leaves whatever drawable
                // the view already had.
                if (position == 1) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.phone_inbox), null, null, null);
                } else if (position == 2) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.phone_orange), null, null, null);
                }
                break;
            case 17:
                if (position == 1) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_interest_inbox), null, null, null);
                } else if (position == 2) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_interest_orange), null, null, null);
                }
                break;
            case 18:
                if (position == 1) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_paid_inbox), null, null, null);
                } else if (position == 2) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_paid_orange), null, null, null);
                }
                break;
            case 20:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.add_photo_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.add_photo_orange), null, null, null);
                }
                break;
            case 22:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.photo_password_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.photo_password), null, null, null);
                }
                break;
            case 23:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.add_horoscope_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.accept_horoscope_orange), null, null, null);
                }
                break;
            case 24:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.horoscope_vp_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.horoscope_vp), null, null, null);
                }
                break;
            case 25:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.approve_horoscope_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.approve_horoscope_green), null, null, null);
                }
                break;
            case 29:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.view_reference_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.view_reference_orange), null, null, null);
                }
                break;
            case 30:
                if (position == 1) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null);
                } else if (position == 2) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_orange), null, null, null);
                }
                break;
            case 31:
            case 34:
                // Types 31 and 34 always show the same mail icon, whatever the position.
                view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.send_mail_inbox), null, null, null);
                break;
            case 36:
            case 37:
                if (position == 1) {
                    if (resultPopUp.equalsIgnoreCase("YES")) {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                    } else {
                        view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_editrequst_inbox), null, null, null);
                    }
                } else {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_editrequst), null, null, null);
                }
                break;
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
                if (position == 1) {
                    // The tick is shown at position 1 without checking resultPopUp, unlike the
                    // other two-state types.
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.unified_inbox_tick), null, null, null);
                } else if (position == 2) {
                    view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.accepted_orange), null, null, null);
                }
                break;
            case 100:
                // Type 100 gets the unlock icon unconditionally.
                view.setCompoundDrawablesWithIntrinsicBounds(mactivity.getApplicationContext().getDrawable(R.drawable.icn_unlock), null, null, null);
                break;

            // Any type not listed hides the view, so a 0 or unknown type shows no icon.
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Caches the child views of one row so binding does no repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView unifiedbasic_sent_rec, unifiedbasic_sent_rec_time, unifiedbasic_sent_rec_txt;
        public TextView unified_secondary_action, unified_primary_action, unified_secondary_action_no, unifiedbasic_sent;
        public View unifiedbasic_sent_rec_div;
        public ConstraintLayout primary_secondary_action_layout;
        public TextView unified_threaded_content_txt;
        public AppCompatImageView unifiedbasic_sent_tickImg;
        public View emptyView;


        /**
         * Each field is looked up once, when the holder is created. All IDs are expected in the
         * unified_basic_threadview_new layout.
         */
        public ViewHolder(View view) {
            super(view);
            unifiedbasic_sent_rec = view.findViewById(R.id.unifiedbasic_sent_rec);
            unifiedbasic_sent_rec_time = view.findViewById(R.id.unifiedbasic_sent_rec_time);
            unifiedbasic_sent_rec_txt = view.findViewById(R.id.unifiedbasic_sent_rec_txt);
            unified_secondary_action = view.findViewById(R.id.unified_secondary_action);
            unified_primary_action = view.findViewById(R.id.unified_primary_action);
            primary_secondary_action_layout = view.findViewById(R.id.primary_secondary_action_layout);
            unified_threaded_content_txt = view.findViewById(R.id.unified_threaded_content_txt);
            unifiedbasic_sent_rec_div = view.findViewById(R.id.unifiedbasic_sent_rec_div);
            unifiedbasic_sent = view.findViewById(R.id.unifiedbasic_sent);
            unified_secondary_action_no = view.findViewById(R.id.unified_secondary_action_no);
            unifiedbasic_sent_tickImg = view.findViewById(R.id.unifiedbasic_sent_tickImg);
            emptyView = view.findViewById(R.id.emptyView);

        }
    }

    /**
     * Click listener created during binding. It keeps the action ID, record and row position so
     * the click can be sent on later.
     */
    public class setPrimarySecondaryAction implements View.OnClickListener {
        public final int actionID;
        public final int position;
        public final ConversationData.ConversationRecord record;

        public setPrimarySecondaryAction(int actionID, ConversationData.ConversationRecord record, int position) {
            this.actionID = actionID;
            this.record = record;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // The route depends on which view was clicked, not on the action ID. A view with any
            // other ID does nothing.
            switch (view.getId()) {
                case R.id.unified_primary_action:
                    threadedViewAction(actionID, record, position);
                    break;
                case R.id.unified_secondary_action:
                case R.id.unified_secondary_action_no:
                    // setresult_foract on the activity is set to true when the action ID equals
                    // its primary_id or secondary_id, and false otherwise. It is written before
                    // the action runs, so the action's handler sees the new value.
                    if (actionID == ((UniMoreConversationActivity) mactivity).primary_id || actionID == ((UniMoreConversationActivity) mactivity).secondary_id)
                        ((UniMoreConversationActivity) mactivity).setresult_foract = true;
                    else ((UniMoreConversationActivity) mactivity).setresult_foract = false;

                    threadedViewAction(actionID, record, position);
                    break;
            }
        }
    }
}
