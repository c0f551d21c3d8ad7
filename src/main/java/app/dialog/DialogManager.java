/*
 * Builds, fills and shows a set of popups for calls, a selfie gesture demo, an institution search
 * and badge prompts, keeping each one in its own public field on a shared singleton. Every show
 * method first dismisses the dialog still held in its field and then builds a fresh one through
 * createDialog. It then widens the window to full width, fills the views from the arguments, and
 * wires clicks to the caller's callback. Finally it shows the dialog, ignoring any exception from
 * show. The institute dialog passes its text box to SearchTextWatcher, whose results reach
 * SearchResultCallback and OrgItemClickListener; that listener dismisses instituteDialog through
 * this instance.
 */
package app.dialog;

import RetrofitBase.BmApiInterface;

import de.hdodenhof.circleimageview.CircleImageView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.CallIntermediateParser;
import app.network.ApiClient;

import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.trustbadge.DismissCallBackInterface;
import com.seldenor.trustbadge.TrustBadgeTabsActivity;
import com.google.android.material.textfield.TextInputLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.UnsupportedEncodingException;

/** Centralizes styled dialogs. */
public class DialogManager {
    /**
     * Shared instance. OrgItemClickListener dismisses instituteDialog through the DialogManager
     * that showInstituteDialog passed to SearchTextWatcher.
     */
    public static final DialogManager instance = new DialogManager();
    /**
     * Each show method replaces its field. Click handlers read the field when the click happens,
     * so they act on whatever dialog the field holds at that moment.
     */
    public Dialog voiceCallDialog, voiceCallAgainDialog, gestureDemoDialog,
            callPatchingDialog, connectDialog, instituteDialog, trustBadgeDialog;

    /**
     * Null-safe, and acts only on a dialog that is showing. Any exception thrown by dismiss is
     * ignored, so callers can pass a stale or already-closed dialog.
     */
    public final void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses the app-wide context from BmAppstate when context is null. The layout, gravity and
     * transparent background are applied only when the dialog has a window. The soft keyboard
     * starts always hidden, and the dialog starts non-cancelable; every show method in this class
     * turns cancelling back on.
     */
    public final Dialog createDialog(Context context, int layout) {
        Context ctx = (context == null) ? BmAppstate.getInstance().getContext() : context;
        Dialog dialog = new Dialog(ctx);
        // The no-title feature has to be requested before setContentView below, or the platform
        // rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            dialog.setContentView(layout);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Shows popup_voice_call as a one-button message with the member's name and photo and the
     * content text. When content is null, the cross_limit string is used instead. The remaining
     * count, divider and secure text are hidden. photoUrl must be non-null because isEmpty is
     * called on it; an empty URL loads the default female avatar. Clicking the button dismisses
     * the dialog and then calls callback.voiceCallBack(null).
     */
    public void showVoiceCallDialog(Context context, final String memberName, final String photoUrl, final String content,
                                    final DialogCallback callback) {
        dismissDialog(voiceCallDialog);
        Context ctx = context == null ? BmAppstate.getInstance().getContext() : context;
        voiceCallDialog = createDialog(ctx, R.layout.popup_voice_call);
        // Starts from the window's current attributes, so only width, height, gravity and
        // animation change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = voiceCallDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(layoutParams);
        }
        CircleImageView memberProfileImg = voiceCallDialog.findViewById(R.id.user_img);
        TextView memberNameTxt = voiceCallDialog.findViewById(R.id.user_name_txt);
        TextView contentTxt = voiceCallDialog.findViewById(R.id.content_txt);
        Button callHerBtn = voiceCallDialog.findViewById(R.id.call_her_btn);
        View line_view = voiceCallDialog.findViewById(R.id.line_view);
        TextView remainingCount = voiceCallDialog.findViewById(R.id.remaining_count_txt);
        TextView secureTxt = voiceCallDialog.findViewById(R.id.securetxt);
        memberNameTxt.setText(memberName);
        // Glide takes either the URL or a drawable resource id. The error option shows the same
        // avatar when a URL fails to load.
        Glide.with(ctx).load(photoUrl.isEmpty() ? Integer.valueOf(R.drawable.edit_avatar_female) : photoUrl)
                .apply(new RequestOptions().error(R.drawable.edit_avatar_female)).into(memberProfileImg);
        if (content == null) {
            contentTxt.setText(ctx.getString(R.string.cross_limit));
        } else {
            contentTxt.setText(content);
        }
        contentTxt.setTextColor(Color.BLACK);
        contentTxt.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        lp.setMargins(30, 0, 30, 30);
        lp.gravity = Gravity.CENTER;
        callHerBtn.setLayoutParams(lp);
        // The shared call layout's button gets relabelled here as send_message.
        callHerBtn.setText(ctx.getString(R.string.send_message));
        remainingCount.setVisibility(View.GONE);
        line_view.setVisibility(View.GONE);
        secureTxt.setVisibility(View.GONE);
        callHerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceCallDialog.dismiss();
                try {
                    // The dialog is already dismissed, so null is passed. An
                    // UnsupportedEncodingException from the callback is printed and not rethrown.
                    callback.voiceCallBack(null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
        // Overrides createDialog's non-cancelable default, so the back key and outside touches
        // close the dialog.
        voiceCallDialog.setCancelable(true);
        voiceCallDialog.setCanceledOnTouchOutside(true);
        if (voiceCallDialog != null) {
            try {
                // Any exception from show is ignored, so the method returns normally even if the
                // dialog never appears.
                voiceCallDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows call-patching instructions with the phone number, the call duration and a note chosen
     * by callAttamptCount. callAttamptCount must parse as an integer, since it is parsed three
     * times; photoUrl must be non-null. Any nonzero count relabels the button to connect_with_her
     * and the third line to after_call, and hides the remaining count and the separator. Unlike
     * the voice call dialogs, a click leaves this dialog open and hands it to the callback.
     */
    public void showCallPatchingDialog(Context context, final String memberName, String photoUrl, final String duration, String remainCount, final String callAttamptCount, final String phoneNo,
                                       final DialogCallback callback) {
        dismissDialog(callPatchingDialog);
        Context dialogContext = context;
        if (dialogContext == null) {
            dialogContext = BmAppstate.getInstance().getContext();
        }

        callPatchingDialog = createDialog(dialogContext, R.layout.popup_callpatching);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = callPatchingDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(layoutParams);
        }
        CircleImageView memberProfileImg = callPatchingDialog.findViewById(R.id.user_img);
        final TextView memberNameTxt = callPatchingDialog.findViewById(R.id.user_name_txt);
        TextView instructionTxt = callPatchingDialog.findViewById(R.id.instruction_txt);
        TextView firstInst = callPatchingDialog.findViewById(R.id.first_inst);
        TextView secondInst = callPatchingDialog.findViewById(R.id.second_inst);
        TextView thirdInst = callPatchingDialog.findViewById(R.id.third_inst);
        final Button connectBtn = callPatchingDialog.findViewById(R.id.connect_her_btn);
        final TextView phoneNumTxt = callPatchingDialog.findViewById(R.id.phone_num_txt);
        final TextView noteTxt = callPatchingDialog.findViewById(R.id.note_txt);
        final TextView secureTxt = callPatchingDialog.findViewById(R.id.securetxt);
        final TextView remainingCount = callPatchingDialog.findViewById(R.id.remaining_count_txt);
        View seperator = callPatchingDialog.findViewById(R.id.seperator);
        secureTxt.setVisibility(View.GONE);
        // u_will_get_call is formatted with phoneNo, and call_duration with duration.
        firstInst.setText(dialogContext.getString(R.string.u_will_get_call, phoneNo));
        secondInst.setText(dialogContext.getString(R.string.call_duration, duration));
        thirdInst.setText(dialogContext.getString(R.string.call_one_more));
        memberNameTxt.setText(memberName);
        Glide.with(dialogContext).load(!photoUrl.isEmpty() ? photoUrl : Integer.valueOf(R.drawable.edit_avatar_female))
                .apply(new RequestOptions().error(R.drawable.edit_avatar_female)).into(memberProfileImg);


        // A count of "1" picks note_duration_second_time; "0" or "2" picks
        // note_duration_call_time. Both are formatted with duration. A non-numeric count throws
        // NumberFormatException before the dialog is shown.
        noteTxt.setText(Integer.parseInt(callAttamptCount) == 1 ?
                String.format(dialogContext.getResources().getString(R.string.note_duration_second_time), duration) :
                String.format(dialogContext.getResources().getString(R.string.note_duration_call_time), duration));
        // For example, remainCount "5" gives the contacts_remain text, then " 5 \n", then
        // phone_number_reduce.
        remainingCount.setText(dialogContext.getString(R.string.contacts_remain) + " " + remainCount + " \n" +
                dialogContext.getString(R.string.phone_number_reduce));
        // Only a count of 1 logs ConnectSecondTime-Opened; every other value, 0 and 2 included,
        // logs ConnectFirstTime-Opened.
        AnalyticsManager.sendEvent("WebRTC", "Call Patching", Integer.parseInt(callAttamptCount) == 1 ? "ConnectSecondTime-Opened" : "ConnectFirstTime-Opened");


        // The VOIPTM string gets a black SplitTextSpan across its full length and is appended
        // after contact_this_member. These strings come from the app context, not dialogContext.
        String voipLabel = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
        SpannableString superScript = new SpannableString(voipLabel);
        superScript.setSpan(new SplitTextSpan(Color.BLACK), 0,
                voipLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        instructionTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member),
                "", superScript, " ", ""));
        // Any nonzero count, for example 1 or 2, takes this branch; 0 keeps the remaining-count
        // text and the separator visible.
        if (Integer.parseInt(callAttamptCount) != 0) {
            String voip = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
            SpannableString msg = new SpannableString(voip);
            msg.setSpan(new SplitTextSpan(Color.BLACK), 0,
                    voip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            instructionTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member),
                    "", msg, " ", ""));
            connectBtn.setText(dialogContext.getString(R.string.connect_with_her));
            thirdInst.setText(dialogContext.getString(R.string.after_call));
            remainingCount.setVisibility(View.GONE);
            seperator.setVisibility(View.GONE);
            secureTxt.setVisibility(View.GONE);
        }


        connectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the button label to connecting and hides the number, secure and note texts
                // before calling back.
                connectBtn.setText(BmAppstate.getInstance().getContext().getString(R.string.connecting));
                phoneNumTxt.setVisibility(View.GONE);
                secureTxt.setVisibility(View.GONE);
                noteTxt.setVisibility(View.GONE);
                try {
                    // Hands over the still-open dialog so the caller can close it. The button is
                    // made unclickable only when the callback returns without throwing.
                    callback.voiceCallBack(callPatchingDialog);
                    connectBtn.setClickable(false);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });

        callPatchingDialog.setCancelable(true);
        callPatchingDialog.setCanceledOnTouchOutside(true);
        if (callPatchingDialog != null) {
            try {
                callPatchingDialog.show();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Shows the selfie demo: an HTML title built through Constants.fromAppHtml and the image at
     * photoUrl, where an empty URL loads selfie_demo_bg. photoUrl must be non-null. The copy
     * button does not dismiss the dialog itself; it hands the dialog to dismissCallback. This
     * window gets no animation style.
     */
    public void showGestureDemoDialog(Context context, String photoUrl, final DismissCallBackInterface dismissCallback) {
        dismissDialog(gestureDemoDialog);
        Context ctx = (context == null) ? BmAppstate.getInstance().getContext() : context;
        gestureDemoDialog = createDialog(ctx, R.layout.popup_gesture_demo_lay);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = gestureDemoDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        TextView title = gestureDemoDialog.findViewById(com.seldenor.R.id.title);
        ImageView gestureImg = gestureDemoDialog.findViewById(R.id.gesture_demo_img);
        TextView txtgestureBtn = gestureDemoDialog.findViewById(R.id.copy_gesture_txt);
        title.setText(Constants.fromAppHtml(ctx.getString(R.string.take_selfie_copy)));
        Glide.with(ctx).load(photoUrl.isEmpty() ? Integer.valueOf(R.drawable.selfie_demo_bg) : photoUrl)
                .apply(new RequestOptions().error(R.drawable.selfie_demo_bg)).into(gestureImg);

        txtgestureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissCallback.dismissCallBack(gestureDemoDialog);
            }
        });

        gestureDemoDialog.setCancelable(true);
        gestureDemoDialog.setCanceledOnTouchOutside(true);
        if (gestureDemoDialog != null) {
            try {
                gestureDemoDialog.show();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Receives the chosen entry's document id and name. A name typed and added through the
     * add-name link arrives with id "0".
     */
    public interface OrgSelectionListener {
        void getSelectedValue(String docId, String Name);
    }

    /**
     * Search dialog anchored to the bottom of the screen. searchType 0 means organization and any
     * other value means college or institution; it picks the hint, the add-name label and the
     * SEARCHTYPE that SearchTextWatcher sends. A selection reaches listener either from the
     * add-name link, with id "0", or from a tapped result through OrgItemClickListener. Either
     * path also dismisses the dialog.
     */
    public void showInstituteDialog(Context context, final int searchType, final OrgSelectionListener listener) {
        dismissDialog(instituteDialog);
        Context dialogContext = context;
        if (dialogContext == null) {
            dialogContext = BmAppstate.getInstance().getContext();
        }
        instituteDialog = createDialog(dialogContext, R.layout.popup_instit_organization);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = instituteDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(layoutParams);
        }
        ApiClient client = ApiClient.getInstance();
        // Creates a new API interface from ApiClient's app Retrofit each time the dialog is shown.
        final BmApiInterface api = client.getAppRetrofit().create(BmApiInterface.class);

        final EditText searchEdt = instituteDialog.findViewById(R.id.organ_inst_name_edt);
        final RecyclerView resultList = instituteDialog.findViewById(R.id.recycler_view_suggest);
        final LinearLayout errorLayout = instituteDialog.findViewById(R.id.no_result_lay);
        final TextInputLayout textInputLayout = instituteDialog.findViewById(R.id.auto_suggest_lay);
        final TextView addInst = instituteDialog.findViewById(R.id.add_name_txt);
        final TextView noResultTxt = instituteDialog.findViewById(R.id.no_result_txt);
        final TextView incorrectSpellTxt = instituteDialog.findViewById(R.id.incorrect_spell);
        final TextView stillTxt = instituteDialog.findViewById(R.id.still_txt);

        // add_this_name is formatted with either the organization label or the college_inst label.
        addInst.setText(String.format(dialogContext.getString(R.string.add_this_name),
                (searchType == 0 ? dialogContext.getString(R.string.organization) :
                        dialogContext.getString(R.string.college_inst))));
        textInputLayout.setHint(searchType == 0 ? dialogContext.getString(R.string.enter_organization) :
                dialogContext.getString(R.string.enter_college_instit));

        addInst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the box's raw text, which may be empty, with id "0".
                listener.getSelectedValue("0", searchEdt.getText().toString());
                instituteDialog.dismiss();
            }
        });

        // Every text change reaches the watcher's onTextChanged, which searches once the trimmed
        // text has at least three characters.
        searchEdt.addTextChangedListener(new SearchTextWatcher(this, searchType, api, resultList, errorLayout,
                noResultTxt, incorrectSpellTxt, stillTxt, listener, dialogContext));


        instituteDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // A zero-delay post on the main looper runs the toggle after onShow returns.
                // toggleSoftInput with SHOW_FORCED brings the keyboard up even though createDialog
                // set the soft input to always hidden.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) BmAppstate.getInstance().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                }, 0);
            }
        });


        instituteDialog.setCancelable(true);
        instituteDialog.setCanceledOnTouchOutside(true);
        if (instituteDialog != null) {
            try {
                instituteDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Shows a message, a call-to-action and a cancel link. cancelTxt must be non-null. The cancel
     * link is shown only when its text equals the remove_photo string. The call-to-action opens
     * TrustBadgeTabsActivity with mlink only for certain labels; any other label just dismisses.
     */
    public void showTrustBadgeDialog(final Context context, final String message, final String ctamessage, String cancelTxt, final String mlink, final DismissCallBackInterface dismissCallback) {
        dismissDialog(trustBadgeDialog);
        Context dialogContext = context;
        if (dialogContext == null) {
            dialogContext = BmAppstate.getInstance().getContext();
        }
        trustBadgeDialog = createDialog(dialogContext, R.layout.popup_trustbadge_post_edit);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = trustBadgeDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            window.setAttributes(layoutParams);
        }
        TextView messageTxt = trustBadgeDialog.findViewById(R.id.badge_title);
        final TextView btnMessageTxt = trustBadgeDialog.findViewById(R.id.get_badge_txt);
        TextView cancelMessageTxt = trustBadgeDialog.findViewById(R.id.cancel_txt);
        messageTxt.setText(message);
        btnMessageTxt.setText(ctamessage);
        cancelMessageTxt.setText(cancelTxt);

        // Compares against the localized remove_photo string, so any other cancel text keeps the
        // link hidden.
        cancelMessageTxt.setVisibility(cancelTxt.equals(dialogContext.getString(R.string.remove_photo)) ? View.VISIBLE : View.GONE);

        btnMessageTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the label set from ctamessage. It matches when it equals the ok string,
                // the literal "Verify now", or the ctatxt string. The activity is started from the
                // button's own context, the one the dialog was built with.
                if (btnMessageTxt.getText().toString().equals(btnMessageTxt.getContext().getString(R.string.ok)) || btnMessageTxt.getText().toString().equals("Verify now") || btnMessageTxt.getText().toString().equals(btnMessageTxt.getContext().getString(R.string.ctatxt))) {
                    Intent intent = new Intent(btnMessageTxt.getContext(), TrustBadgeTabsActivity.class);
                    intent.putExtra(Constants.KEY_TRUST_BADGE_LANDING, mlink);
                    btnMessageTxt.getContext().startActivity(intent);
                    trustBadgeDialog.dismiss();
                } else {
                    trustBadgeDialog.dismiss();
                }
            }
        });

        cancelMessageTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel link does not dismiss; dismissCallback decides what to do with the
                // dialog.
                dismissCallback.dismissCallBack(trustBadgeDialog);
            }
        });

        // Runs on every dismissal: a call-to-action click, the back key or an outside touch. It
        // calls dismissCallback only when the label equals the ok string. In that case a click
        // both starts the activity and, through the dismiss, triggers the callback.
        trustBadgeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (btnMessageTxt.getText().toString().equals(btnMessageTxt.getContext().getString(R.string.ok))) {
                    dismissCallback.dismissCallBack(trustBadgeDialog);
                }
            }
        });
        trustBadgeDialog.setCancelable(true);
        trustBadgeDialog.setCanceledOnTouchOutside(true);
        if (trustBadgeDialog != null) {
            try {
                trustBadgeDialog.show();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Reuses popup_voice_call and makes the three instruction lines visible. attemptCount must
     * parse as an integer, and photoUrl must be non-null. An attemptCount of 0 shows the remaining
     * count from callIntermediateParser.PHONENOCOUNT. Any other value shows calling_member_again
     * and hides the secure text. Clicking the button dismisses the dialog and then calls
     * callback.voiceCallBack(null).
     */
    public void showVoiceCallAgainDialog(Context context, final String memberName, final String photoUrl, String attemptCount,
                                         final CallIntermediateParser callIntermediateParser, final DialogCallback callback) {
        dismissDialog(voiceCallAgainDialog);
        final Context dialogContext = context == null ? BmAppstate.getInstance().getContext() : context;
        voiceCallAgainDialog = createDialog(dialogContext, R.layout.popup_voice_call);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = voiceCallAgainDialog.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            window.setAttributes(layoutParams);
        }
        CircleImageView memberProfileImg = voiceCallAgainDialog.findViewById(R.id.user_img);
        TextView memberNameTxt = voiceCallAgainDialog.findViewById(R.id.user_name_txt);
        Button callHerBtn = voiceCallAgainDialog.findViewById(R.id.call_her_btn);
        TextView remainingCount = voiceCallAgainDialog.findViewById(R.id.remaining_count_txt);
        final TextView secureTxt = voiceCallAgainDialog.findViewById(R.id.securetxt);
        TextView contentTxt = voiceCallAgainDialog.findViewById(R.id.content_txt);
        TextView firstInstTxt = voiceCallAgainDialog.findViewById(R.id.first_inst);
        TextView secondInstTxt = voiceCallAgainDialog.findViewById(R.id.second_inst);
        TextView voipInstTxt = voiceCallAgainDialog.findViewById(R.id.sub_inst_txt);

        firstInstTxt.setVisibility(View.VISIBLE);
        secondInstTxt.setVisibility(View.VISIBLE);
        voipInstTxt.setVisibility(View.VISIBLE);

        memberNameTxt.setText(memberName);
        Glide.with(dialogContext).load(!photoUrl.isEmpty() ? photoUrl : Integer.valueOf(R.drawable.edit_avatar_female))
                .apply(new RequestOptions().error(R.drawable.edit_avatar_female)).into(memberProfileImg);

        // Only "1" logs ConnectAgain-Opened; "0" or "2" logs ConnectFirstTime-Opened.
        AnalyticsManager.sendEvent("WebRTC", "VOIP", Integer.parseInt(attemptCount) == 1 ? "ConnectAgain-Opened" : "ConnectFirstTime-Opened");

        String voip = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
        SpannableString voiptm = new SpannableString(voip);
        voiptm.setSpan(new SplitTextSpan(Color.BLACK), 0,
                voip.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member),
                "", voiptm, " ", ""));

        // callIntermediateParser is read only on this zero branch.
        if (Integer.parseInt(attemptCount) == 0) {
            remainingCount.setText(dialogContext.getString(R.string.contacts_remain) + " " + callIntermediateParser.PHONENOCOUNT + " \n" +
                    dialogContext.getString(R.string.phone_number_reduce));
        } else {
            secureTxt.setVisibility(View.GONE);
            remainingCount.setText(dialogContext.getString(R.string.calling_member_again));
            String voipTM = BmAppstate.getInstance().getContext().getString(R.string.VOIPTM);
            SpannableString voipTMsuper = new SpannableString(voipTM);
            voipTMsuper.setSpan(new SplitTextSpan(Color.BLACK), 0,
                    voipTM.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentTxt.setText(TextUtils.concat(BmAppstate.getInstance().getContext().getString(R.string.contact_this_member),
                    "", voipTMsuper, " ", ""));
        }

        callHerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voiceCallAgainDialog.dismiss();
                try {
                    // Like showVoiceCallDialog, this passes null because the dialog is already
                    // dismissed, and it prints rather than rethrows an
                    // UnsupportedEncodingException.
                    callback.voiceCallBack(null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }
        });
        voiceCallAgainDialog.setCancelable(true);
        voiceCallAgainDialog.setCanceledOnTouchOutside(true);
        if (voiceCallAgainDialog != null) {
            try {
                voiceCallAgainDialog.show();
            } catch (Exception e) {
            }
        }
    }


}
