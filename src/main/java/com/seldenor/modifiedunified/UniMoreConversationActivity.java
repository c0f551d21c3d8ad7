/*
 * Shows the full history between the signed-in member and one other member and lets actions be
 * taken on each record. onCreate copies the other member's details from the intent into public
 * fields, builds the list, and loadThread asks the server for the records. Every answer comes back
 * to onReceiveResult and is told apart by its request id (THREAD, DELETE, PM_ACCEPT). The public
 * methods open dialogs or screens for one record or for the member. A non-cancelled return from
 * them, a successful delete or an accepted message reloads the thread, and the overridden finish
 * tells the caller whether anything changed.
 */
package com.seldenor.modifiedunified;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.AppState;
import com.seldenor.MailBoxActionUtil;
import com.seldenor.MailboxUtil;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.contextual_promo.ActivityContextualPromo;
import com.seldenor.home.HomeScreen;
import com.seldenor.viewprofile.HoroDialogActivity;
import com.seldenor.viewprofile.ViewCmmnDialogActivity;

import java.util.ArrayList;

import RetrofitBase.BmApiInterface;
import app.login.LoginSession;
import app.model.CommunicationListResponse;
import app.model.ConversationData;
import app.model.DeleteIgnoreResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import app.text.UiUtils;
import retrofit2.Response;

/**
 * The whole conversation with one member, opened from a mailbox row (MailBoxActionUtil
 * .InvokeThreadView, request 1155): every interest, message and request of the pair from
 * communicationhistory (ApiUrlBuilder "UnifiedInboxThreaded"), oldest first, each with the
 * actions the server offers on it (UniMoreConversationAdapterNew). An action taken here reloads
 * the thread; on leaving, the mailbox gets result 1155 with ACTIONTAKEN so it refreshes its row.
 */
public class UniMoreConversationActivity extends AppCompatActivity implements ResultCallback {

    /**
     * Used both as the request id of the thread load and as the result code that finish returns.
     */
    static final int THREAD = 1155;
    /**
     * Request id of the delete; a successful answer triggers a reload.
     */
    static final int DELETE = 1156;
    /**
     * onReceiveResult handles answers with this id as the first-message accept.
     */
    static final int PM_ACCEPT = 1306;

    /** Set by the conversation's adapters when an action was taken, read by the mailbox on return. */
    public static boolean actionTaken;

    /** The other member's photo in the thread, handed on to the reply screen. */
    public ImageView threaded_img;

    /** The other member, as the mailbox row gave them. */
    public String MatriId, MatriName, Photo_url, THUMBANAME, age, city, county, state, height, phone_protected, photoProtected, photo_available;
    /**
     * Row action ids and phone-view status from the intent; each is 0 when its extra is absent.
     */
    public int primary_id, secondary_id, viewphonecomstatus;
    /** A secondary action of the thread was the mailbox row's own action. */
    public boolean setresult_foract;

    /**
     * The one list the adapter shows. onReceiveResult clears and refills it in place, so it must
     * stay the same object and every change must be followed by notifyDataSetChanged.
     */
    private final ArrayList<ConversationData.ConversationRecord> thread = new ArrayList<>();
    private UniMoreConversationAdapterNew adapter;
    private BmApiInterface api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unimore_conversation);
        // actionTaken is static and outlives this screen, so it is reset here; otherwise a flag
        // left by an earlier thread would make finish report a change for this one.
        actionTaken = false;
        Intent in = getIntent();
        MatriId = in.getStringExtra("MatriId");
        MatriName = in.getStringExtra("Member_Name");
        THUMBANAME = in.getStringExtra("MEMBER_PHOTO");
        // Photo_url and THUMBANAME start with the same value, the MEMBER_PHOTO extra.
        Photo_url = THUMBANAME;
        photoProtected = in.getStringExtra("UnifiedPhotoProtected");
        phone_protected = in.getStringExtra("phonehidden");
        photo_available = in.getStringExtra("Photo_available");
        age = in.getStringExtra("Age");
        height = in.getStringExtra("Height");
        city = in.getStringExtra("City");
        state = in.getStringExtra("State");
        county = in.getStringExtra("Country");
        primary_id = in.getIntExtra("PrimaryId", 0);
        secondary_id = in.getIntExtra("SecondaryId", 0);
        viewphonecomstatus = in.getIntExtra("viewphonecomstatus", 0);
        setTitle(MatriName);

        threaded_img = findViewById(R.id.unimore_photo);
        // A bitmap passed in the intent takes priority; the URL is loaded only when there is no
        // bitmap and the URL is non-empty, and otherwise the layout's own image stays.
        Bitmap photo = in.getParcelableExtra("imagebitmap");
        if (photo != null) threaded_img.setImageBitmap(photo);
        else if (THUMBANAME != null && !THUMBANAME.isEmpty()) Constants.loadGlideImage(this, THUMBANAME, threaded_img, R.drawable.ic_male_avatar_bg, R.drawable.ic_male_avatar_bg, 1);
        ((TextView) findViewById(R.id.unimore_name)).setText(MatriName);
        ((TextView) findViewById(R.id.unimore_details)).setText(UiUtils.newBuilderFrom(MatriId).append(age != null ? " | " + age : "")
                .append(height != null ? ", " + height : "").append(city != null ? ", " + city : "").toString());

        RecyclerView list = findViewById(R.id.unimore_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps a reference to thread and gets the Prime extra (0 when absent); the
        // list starts empty and the first load fills it.
        adapter = new UniMoreConversationAdapterNew(thread, this, MatriId, in.getIntExtra("Prime", 0));
        list.setAdapter(adapter);
        // This single Retrofit interface is used for the load, the delete and the first-message
        // accept.
        api = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
        loadThread();
    }

    /**
     * Token sent with both the load and the delete: whatever UiUtils.appendMatriIdAndString writes
     * with the "~" separator, followed by Constants.APPVERSIONCODE.
     */
    private String token() {
        StringBuilder token = new StringBuilder();
        UiUtils.appendMatriIdAndString(token, "~");
        return token.append(Constants.APPVERSIONCODE).toString();
    }

    private void loadThread() {
        // The spinner shows on every load, including reloads after an action; onReceiveResult or
        // onReceiveError hides it again.
        findViewById(R.id.unimore_progress).setVisibility(View.VISIBLE);
        // The answer comes back to onReceiveResult with apiId THREAD.
        ApiClient.getInstance().enqueueRequest(api.communicationhistory(token(), Constants.constructApiUrlMap(
                new ApiUrlBuilder().buildUrl("UnifiedInboxThreaded", MatriId))), this, THREAD);
    }

    @Override
    public void onReceiveResult(int apiId, Response response, String apiUrl) {
        try {
            if (apiId == THREAD) {
                ConversationData data = ApiClient.getInstance().parseBody(response, ConversationData.class);
                findViewById(R.id.unimore_progress).setVisibility(View.GONE);
                // The list is emptied before it is refilled, so a response with RESPONSECODE other
                // than 1 or without RECORDLIST leaves an empty thread and shows the empty view. If
                // parsing throws, this line is never reached and the old records stay.
                thread.clear();
                if (data.RESPONSECODE == 1 && data.RECORDLIST != null) thread.addAll(data.RECORDLIST);
                findViewById(R.id.unimore_empty).setVisibility(thread.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            } else if (apiId == DELETE) {
                DeleteIgnoreResponse deleted = ApiClient.getInstance().parseBody(response, DeleteIgnoreResponse.class);
                // Only RESPONSECODE 1 triggers a reload; any other code leaves the list as it was.
                if (deleted.RESPONSECODE == 1) loadThread();
            } else if (apiId == PM_ACCEPT) {
                CommunicationListResponse accepted = ApiClient.getInstance().parseBody(response, CommunicationListResponse.class);
                if (accepted.RESPONSECODE == 1 && accepted.ERRCODE == 0) {
                    // The accepted message is answered at once, as the adapter asked (its record and action).
                    MailboxUtil.getInstance().callReplyActivity(2, this, null, UniMoreConversationAdapterNew.mRecord,
                            UniMoreConversationAdapterNew.mActionID, MatriId, MatriName, threaded_img);
                    // Reloaded after the reply screen opens, so the thread reflects the accept.
                    loadThread();
                } else {
                    Toast.makeText(this, Constants.fromAppHtml(accepted.OUTPUTMESSAGE), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            // Any exception while handling an answer takes the same generic error path, with code
            // "3".
            onReceiveError(apiId, "3");
        }
    }

    @Override
    public void onReceiveError(int apiId, String errorCode) {
        // Hides the spinner on every failure; the list keeps whatever it showed before.
        findViewById(R.id.unimore_progress).setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.pls_try_agian), Toast.LENGTH_SHORT).show();
    }

    /** Whatever a screen opened from the thread did, the thread is read again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result codes are not examined beyond RESULT_CANCELED.
        if (resultCode != RESULT_CANCELED) loadThread();
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        // Because finish is overridden, every exit reports to the caller, including a back press
        // and ViewMatchingProfiles. The flag is true if an adapter set actionTaken or
        // setresult_foract is set.
        data.putExtra("ACTIONTAKEN", actionTaken || setresult_foract);
        // The result code is THREAD (1155), not RESULT_OK.
        setResult(THREAD, data);
        super.finish();
    }

    /** Accepts the member's first message (action 40); the reply screen then opens on it. */
    public void firstTimePMAccept(String matriId) {
        // Passes the shared api and this activity as the callback, so the answer is handled in
        // onReceiveResult.
        MailboxUtil.getInstance().firstTimePMAccept(this, matriId, api, this);
    }

    /** The dialog that carries out an action on one record (accept, decline, reminders, requests). */
    public void viewCommunicationDialogActivity(ConversationData.ConversationRecord record, int actionId, int forDecline, int position) {
        // The action is tracked before the dialog opens, so it is counted even if the member then
        // cancels.
        MailBoxActionUtil.Companion.getINSTANCE().trackGAaction(actionId);
        Intent intent = new Intent(this, ViewCmmnDialogActivity.class);
        intent.putExtra("CommunicationId", actionId);
        intent.putExtra("PHOTOPROTECTED_STATUS", photoProtected);
        intent.putExtra("MatriId", MatriId);
        intent.putExtra("Member_Name", MatriName);
        // COMINFOID names the record the action applies to; the record's COMACTIONTAG goes along
        // as declineText.
        intent.putExtra("ComInfoId", record.COMINFOID);
        intent.putExtras(Config.getInstance().CompressImage(threaded_img));
        intent.putExtra("forDecline", forDecline);
        intent.putExtra("source", "");
        intent.putExtra("declineText", record.COMACTIONTAG);
        // actionId also serves as the request code; onActivityResult reloads on any non-cancelled
        // result whatever that code is.
        startActivityForResult(intent, actionId);
    }

    /** Takes one communication of the thread out of the member's mailbox, once confirmed. */
    public void deleteThreadedView(String matriId, int position) {
        // A position equal to or past the end returns without a dialog; for example, 3 in a thread
        // of 3 records.
        if (position >= thread.size()) return;
        // The record is read before the dialog opens, so the delete uses this record even if a
        // reload replaces the list while the dialog is showing.
        ConversationData.ConversationRecord record = thread.get(position);
        // The delete request carries the record's COMTYPE as text, its COMINFOID and COMDATE, and
        // the given member id. "No" only closes the dialog.
        new AlertDialog.Builder(this).setMessage(R.string.unimore_delete_confirm)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, (dialog, which) -> ApiClient.getInstance().enqueueRequest(api.comdelete(token(),
                        Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("UnifiedInboxThreadedDelete",
                                String.valueOf(record.COMTYPE), record.COMINFOID, record.COMDATE, matriId))), this, DELETE))
                .show();
    }

    /** A message too long for its row, in full. */
    public void callReadMoreActivity(String content) {
        // Shows the HTML-rendered text in a dialog with a single OK button; nothing is reloaded.
        new AlertDialog.Builder(this).setMessage(Constants.fromAppHtml(content)).setPositiveButton(R.string.ok, null).show();
    }

    public void callExpressSendMail() {
        // Hands the member's name, id and thread photo to MailboxUtil; the second argument is null
        // here.
        MailboxUtil.getInstance().callExpressSendMail(this, null, MatriName, MatriId, threaded_img);
    }

    public void InvokePaidPromoDialog(String displayMsg) {
        // The promotion reports payment source "95"; Communication sends its analytics event only
        // for member type "F".
        new Communication().InvokePaidPromoDialog(displayMsg, threaded_img, "95", MatriName, MatriId);
    }

    /** A paid member sees the horoscope; others are offered the upgrade, as from a mailbox row. */
    public void callViewHoroscope() {
        Intent intent;
        // Only member type "P" opens the horoscope; any other type, including null, gets the
        // upgrade promotion.
        if ("P".equals(AppState.getInstance().getMemberType())) {
            // LoginSession.matriId is a static field set before the screen opens, so it still
            // holds this member's id afterwards.
            LoginSession.matriId = MatriId;
            intent = new Intent(this, HoroDialogActivity.class);
            intent.putExtra("Member_Name", MatriName);
            intent.putExtra("MatriId", MatriId);
            // These horoscope extras are copied unchanged from this activity's own intent and are
            // null when the caller did not send them.
            intent.putExtra("Horo_Check", getIntent().getStringExtra("Horo_Check"));
            intent.putExtra("Horo_Protected", getIntent().getStringExtra("Horo_Protected"));
            intent.putExtra("viewprofilegender", getIntent().getStringExtra("viewprofilegender"));
            intent.putExtra("horoavilable", getIntent().getStringExtra("horoavilable"));
        } else {
            intent = new Intent(this, ActivityContextualPromo.class);
            intent.putExtra("CommonMsg", "To view " + MatriName + "'s horoscope,<br />you need to <b>upgrade!</b>");
            intent.putExtra("Member_type", AppState.getInstance().getMemberType());
            intent.putExtra("fromPage", 2);
            intent.putExtra("Name", MatriName);
            intent.putExtra("Matriid", MatriId);
            // horoimageenable is set on the shared AppState before the promotion opens.
            AppState.getInstance().horoimageenable = true;
        }
        // Both branches receive the compressed thread photo.
        intent.putExtras(Config.getInstance().CompressImage(threaded_img));
        startActivity(intent);
    }

    /** Back to the member's matches (HomeScreen's matches tab). */
    public void ViewMatchingProfiles() {
        // HomeScreen.instance can be null, and then the tab switch is skipped; finish still runs
        // and reports ACTIONTAKEN.
        if (HomeScreen.instance != null) HomeScreen.instance.moveTab();
        finish();
    }
}
