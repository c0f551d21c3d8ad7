/*
 * Uploads a profile video in the background; each start intent carries a source path, an optional
 * trim window and a replace flag. onHandleIntent can trim the file on a helper thread that it
 * joins, then checks the resolution and either compresses the file asynchronously through RxJava
 * or uploads it directly. callVideoUpload builds UploadVideo, whose constructor sends a multipart
 * request and blocks for the reply. sendBroadCastMsg and FailedAction turn the outcome into
 * AppState status, a broadcast and a final notification built by showResult. The start inputs are
 * kept in fields so a failed upload can offer RETRY with them.
 */
package com.seldenor.videoprofile;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.login.SplashScreen;
import com.seldenor.photo.MultipartUtility;
import com.seldenor.videoprofile.trimlib.TrimUtils;

import app.model.UploadResponse;
import app.params.ApiUrlBuilder;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;

public class VideoUploadService extends IntentService {

    public final static int defaultRequestCode = 0;
    public Runnable updateProgressRunnable;
    /**
     * Set to "Failed" by FailedAction and to "Success" on a good reply; showResult reads it to
     * decide whether to add the RETRY action.
     */
    private String uploadStatus = "";
    /**
     * Multipart endpoint, built in onHandleIntent from AppState's photo domain and read by
     * UploadVideo.
     */
    private String uploadurl;
    private String replaceVideoFlag = "";
    private Bitmap setLargeIcon;
    private NotificationManager mNotifyManager;
    private Notification notification;
    private int setSmallIcon;
    /**
     * srcFilePath, needTrim and the retry trim times copy the start intent so that showResult can
     * rebuild it for RETRY.
     */
    private String srcFilePath;
    private boolean needTrim;
    private long retryTrimStartTime, retryTrimEndTime;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private Handler handler;
    private RemoteViews contentView;
    /**
     * Builder prepared by CreateNotifications and reused by showResult for the result
     * notification, so showResult depends on CreateNotifications having run first.
     */
    private NotificationCompat.Builder mBuilder;
    /**
     * Observer of the latest compression chain; callers dispose the previous one before starting
     * another.
     */
    private Disposable convertTask;
    /**
     * Epoch-millisecond timestamps used only for the timing logs.
     */
    private long trimStart, trimEnd, compressionStart, compressionEnd, upStart, upEnd, withoutTrimAndCompression;
    /**
     * Chooses which start time the overall timing log measures from: "1" for trim, "2" for
     * compression without trim, and "3" for neither.
     */
    private String flagForTotalTimeCheck = "";

    /**
     * The name is passed to IntentService, which uses it for its worker thread.
     */
    public VideoUploadService() {
        super("com.seldenor");
    }

    /**
     * Shows the in-progress notification under notificationId and prepares mBuilder, its tap
     * intent and the icons that showResult reuses later.
     */
    private void CreateNotifications(int notificationId, String Message) {
        try {
            // Get a handle to the Notification Manager
            mNotifyManager = (NotificationManager) getApplicationContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            ArrayList<Intent> list = new ArrayList<>();

            contentView = new RemoteViews(getPackageName(),
                    R.layout.video_upload_notification);
            setSmallIcon = R.drawable.notification_logo;
            setLargeIcon = BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.notification);

            // mBuilder only gets its content intent here; notifyBuilder below builds the
            // notification that is shown now.
            mBuilder = new NotificationCompat.Builder(this, getString(R.string.channel_system_comm_id));

            NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.channel_system_comm_id));
            notifyBuilder.setContentTitle(getString(R.string.app_name));
            notifyBuilder.setContentText(Message);
            // attach the style to the builder
            NotificationCompat.Style style = new NotificationCompat.BigTextStyle();
            notifyBuilder.setStyle(style);
            notifyBuilder.setLargeIcon(setLargeIcon);
            notifyBuilder.setSmallIcon(setSmallIcon);
            notification = notifyBuilder.build();

            // Tapping the result notification opens SplashScreen, and the extras mark the launch
            // as coming from a video-upload notification.
            final Intent intent = new Intent(this, SplashScreen.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PHOTO_UPLOAD_SERVICE", "PHOTO_UPLOAD_SERVICE");
            intent.putExtra("INTERNAL_PUSH", "INTERNAL_PUSH");
            intent.putExtra("FromPushnotification", false);
            intent.putExtra("VideoUploadNotify", true);
            list.add(intent);
            // set display
            contentView.setTextViewText(R.id.text_lower_common, Message);
            Bundle opts = new Bundle();
            PendingIntent pendingIntent = null;
            if (list.isEmpty()) {
                throw new IllegalStateException(
                        "No intents added to TaskStackBuilder; cannot getPendingIntent");
            }
            Intent[] intents = list.toArray(new Intent[list.size()]);
            // The copy of the first intent adds NEW_TASK, CLEAR_TASK and TASK_ON_HOME, so
            // SplashScreen opens in a fresh task placed over the home screen.
            intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_TASK_ON_HOME);

            // With request code 0 and FLAG_UPDATE_CURRENT, later calls update the extras of the
            // same pending intent instead of creating a new one.
            pendingIntent = PendingIntent.getActivities(this, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT, opts);
            mBuilder.setContentIntent(pendingIntent);
            notification.contentView = contentView;
            // The notification shown now gets an empty intent as its tap action; only the later
            // notification built from mBuilder opens SplashScreen.
            Intent notificationIntent = new Intent();
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            notification.contentIntent = contentIntent;
            // Cancelling and then notifying with the same id replaces any earlier upload
            // notification.
            mNotifyManager.cancel(notificationId);
            mNotifyManager.notify(notificationId, notification);

        } catch (Exception e) {
            // on Exception, cancel the service
            stopSelf();
            exe_track.TrackLog(e);
        }
    }

    /**
     * Marks the upload failed, clears the in-progress state, shows the failure notification and
     * broadcasts KEY_VIDEO_FILE_UPLOADED false before stopping the service.
     */
    private void FailedAction(int errorcodevalue, String errormsg) {
        // Must be set before showResult runs, because showResult adds the RETRY action only when
        // this reads Failed.
        uploadStatus = "Failed";
        AppState.getInstance().videoProfileUploading = "";
        VideoTrimActivity.isUploadStarted = false;
        // A null or blank message gives plain "Failed"; for example, errormsg "Timeout" gives
        // "Failed - Timeout".
        if (errormsg != null && !errormsg.trim().equals("")) {
            showResult(1, "Video Upload Completed", "Failed - " + errormsg);
        } else
            showResult(1, "Video Upload Completed", "Failed");
        // Video Upload Failed
        Intent intent = new Intent(Constants.ACTION_VIDEO_PROFILE_UPLOAD);
        intent.putExtra(Constants.KEY_VIDEO_FILE_UPLOADED, false);
        sendBroadcast(intent);
        // Service is stopped here
        this.stopSelf();
    }

    /**
     * Runs the upload on the calling thread (the trim thread, the IntentService worker or the
     * RxJava io thread) and returns only after UploadVideo's constructor has finished.
     */
    private void callVideoUpload(String trimmedvideofilepath) {
        CreateNotifications(1, "Video upload in progress...");
        AppState.getInstance().videoProfileUploading = AppState.STATUS_UPLOAD_INPROGRESS;
        upStart = Calendar.getInstance().getTimeInMillis();
        Log.d("VPA-UploadStartTime", "" + new Date(upStart));
        String bytesParsed = "text";
        byte[] bytes = bytesParsed.getBytes();
        // The constructor sends the request itself, so the object is not kept.
        new UploadVideo(bytes, trimmedvideofilepath);
    }

    /**
     * Converts the input on an RxJava-style worker scheduler and runs the given runnable on the
     * main scheduler once done; the conversion itself starts the upload. Errors are printed and
     * reported as a failure.
     */
    private void convertInputVideo(String compressionFlag, final File inputfile, final Runnable runnable) {
        // Stored before scheduling. When this is "2", the overall-time log in UploadVideo measures
        // from compressionStart; when it is "1", it measures from trimStart.
        flagForTotalTimeCheck = compressionFlag;
        io.reactivex.functions.Action convertAction = () -> {
            CreateNotifications(1, "Video upload in progress..");
            AppState.getInstance().videoProfileUploading = AppState.STATUS_UPLOAD_INPROGRESS;
            compressionStart = Calendar.getInstance().getTimeInMillis();
            Log.d("VPA-CompressionStartTime", "" + new Date(compressionStart));
            // The converted file is written under external storage, and its path, not the input's,
            // is uploaded.
            String trimmedvideofilepath = TrimUtils.convertVideo(VideoUploadService.this, inputfile, Environment.getExternalStorageDirectory()).getAbsolutePath();
            compressionEnd = Calendar.getInstance().getTimeInMillis();
            Log.d("VPA-CompressionEndTime", "" + new Date(compressionEnd));
            Log.d("VPA-TotalCompressionTime", ((compressionEnd - compressionStart)/1000) + " seconds");
            // The upload runs inside the action, so the chain completes only after the upload and
            // its result handling.
            callVideoUpload(trimmedvideofilepath);
        };
        // run the conversion on a worker scheduler and deliver completion on the main scheduler
        io.reactivex.internal.operators.completable.CompletableFromAction fromAction = new io.reactivex.internal.operators.completable.CompletableFromAction(convertAction);
        Scheduler workScheduler = io.reactivex.schedulers.Schedulers.io();
        Objects.requireNonNull(workScheduler, "scheduler is null");
        CompletableSubscribeOn subscribedOn = new CompletableSubscribeOn(fromAction, workScheduler);
        Scheduler mainScheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        // Completion and errors are delivered on the Android main thread, so the runnable and the
        // FailedAction call in onError run there.
        io.reactivex.internal.operators.completable.CompletableObserveOn observedOn = new io.reactivex.internal.operators.completable.CompletableObserveOn(subscribedOn, mainScheduler);
        io.reactivex.functions.Consumer<Disposable> onSubscribe = disposable -> {
        };
        io.reactivex.functions.Consumer<Object> emptyConsumer = io.reactivex.internal.functions.Functions.emptyConsumer();
        io.reactivex.functions.Action emptyAction = io.reactivex.internal.functions.Functions.EMPTY_ACTION;
        // The peek stage only adds no-op hooks around the observed chain.
        io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletablePeek(observedOn, onSubscribe, emptyConsumer, emptyAction, emptyAction,
                emptyAction, emptyAction);
        // Callers pass a runnable that only assigns an empty runnable to updateProgressRunnable.
        io.reactivex.functions.Action onComplete = runnable::run;
        // Any exception thrown by the action ends here and is reported through FailedAction with
        // no message.
        io.reactivex.functions.Consumer<Throwable> onError = throwable -> {
            throwable.printStackTrace();
            FailedAction(0, "");
        };
        io.reactivex.internal.observers.CallbackCompletableObserver observer = new io.reactivex.internal.observers.CallbackCompletableObserver(onError, onComplete);
        completable.subscribe(observer);
        // Stored so that a later call can dispose this chain before starting another.
        convertTask = observer;
    }

    private void sendBroadCastMsg(UploadResponse uploadResponse) {

        // Success needs both RESPONSECODE 1 and ERRCODE 0; any other reply, or a null one, is
        // treated as a failure.
        if (uploadResponse != null) {
            if (uploadResponse.RESPONSECODE == 1 && uploadResponse.ERRCODE == 0) {
                // Video Upload Completed
                AppState.getInstance().videoProfileUploading = AppState.STATUS_UPLOAD_COMPLETED;
                uploadStatus = "Success";
                VideoTrimActivity.isUploadStarted = false;
                showResult(1, "Video Upload Completed", "Success");
                // Send broadcast to the photo upload fragment
                Intent intent = new Intent(Constants.ACTION_VIDEO_PROFILE_UPLOAD);
                intent.putExtra(Constants.KEY_VIDEO_FILE_UPLOADED, true);
                sendBroadcast(intent);
                // Old profile videos and trimmed videos are cleared only on this success path.
                Constants.deleteOldVideos(getApplicationContext(), "ProfileVideos");
                Constants.deleteOldTrimVideos(getApplicationContext());
                // Service is stopped here
                this.stopSelf();
            } else {
                AppState.getInstance().videoProfileUploading = "";
                // Video Upload Failed
                Intent intent = new Intent(Constants.ACTION_VIDEO_PROFILE_UPLOAD);
                intent.putExtra(Constants.KEY_VIDEO_FILE_UPLOADED, false);
                sendBroadcast(intent);
                // The toast text is looked up by name from the error code; for example, ERRCODE 7
                // looks up the string resource error7.
                String toasterror = "error" + (uploadResponse.ERRCODE);
                int toastid = getResources().getIdentifier(toasterror, "string", getPackageName());
                showToast(toastid);
                // FailedAction then records the failure and shows the server's message in the
                // notification.
                FailedAction(uploadResponse.ERRCODE, uploadResponse.MSG);
            }
        } else {
            FailedAction(0, "");
        }


    }

    /**
     * Displays the upload result in the notification
     */
    private void showResult(int notId, String title, String text) {


        // Reuses mBuilder and mNotifyManager from CreateNotifications, so that method must have
        // run earlier in this service instance.
        mBuilder.setContentTitle(title);
        mBuilder.setSmallIcon(setSmallIcon);
        mBuilder.setLargeIcon(setLargeIcon);
        mBuilder.setContentText(text);
        // clear the progress bar
        mBuilder.setProgress(0, 0, false);
        mBuilder.setAutoCancel(true);

        // The RETRY action restarts this service with the same source path, trim flag, trim times
        // and replace flag.
        if (uploadStatus.equalsIgnoreCase("Failed")) {
            Intent intent = new Intent(getApplicationContext(), VideoUploadService.class);
            intent.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);
            intent.putExtra(Constants.KEY_VIDEO_FILE_PATH, srcFilePath);
            intent.putExtra(Constants.KEY_NEED_VIDEO_TRIM, needTrim);
            intent.putExtra(Constants.KEY_TRIM_START_TIME, retryTrimStartTime);
            intent.putExtra(Constants.KEY_TRIM_END_TIME, retryTrimEndTime);

            // With request code 0 and FLAG_UPDATE_CURRENT, the newest failure's extras replace
            // those of any earlier RETRY intent.
            PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.addAction(0, "RETRY", pendingIntent);
        }


        // Every caller uses id 1, the same id as the in-progress notification, so the cancel and
        // notify replace it with the result.
        notification = mBuilder.build();
        mNotifyManager.cancel(notId);
        mNotifyManager.notify(notId, notification);

        // Stops the service after every result, success or failure.
        stopSelf();


    }

    /**
     * Displays a toast on a background thread
     */
    private void showToast(final int textId) {
        // Posts to the main looper so the toast shows from any calling thread.
        handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(VideoUploadService.this, textId, Toast.LENGTH_SHORT)
                        .show();
            }
        });
    }

    /**
     * Reads the video track's width and height and requests compression when either is above 848;
     * for example, 1280x720 gives true and 640x480 gives false.
     */
    public boolean checkCompressionRequiredOrNot(String filePath) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // findTrack picks the track index, and that track's format supplies the width and height
        // keys read below.
        int trackIndex = org.telegram.messenger.MediaController.findTrack(extractor, false);
        MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
        int originalWidth = trackFormat.getInteger("width");
        int originalHeight = trackFormat.getInteger("height");
        Log.d("VideoUploadLog-compression_check", "width:::" + originalWidth + "height:::" + originalHeight);
        if (originalWidth > 848 || originalHeight > 848) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

    /**
     * Runs on the IntentService worker thread; with no network available it returns without doing
     * anything.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        try {
            if (Config.getInstance().isNetworkAvailable()) {
                replaceVideoFlag = intent.getStringExtra(Constants.KEY_REPLACE_VIDEO_FLAG);
                uploadurl = "https://" + AppState.getInstance().getPhotoDomain() + "/appvideos/addvideo.php";
                srcFilePath = intent.getStringExtra(Constants.KEY_VIDEO_FILE_PATH);
                final File inputfile = new File(srcFilePath);
                // The trim times default to 0 when absent and are cast to int when passed to
                // TrimUtils.
                final long trimStartTime = intent.getLongExtra(Constants.KEY_TRIM_START_TIME, 0);
                final long trimEndTime = intent.getLongExtra(Constants.KEY_TRIM_END_TIME, 0);
                needTrim = intent.getBooleanExtra(Constants.KEY_NEED_VIDEO_TRIM, false);
                // Copied into fields so that a failure's RETRY action can send them again.
                retryTrimStartTime = trimStartTime;
                retryTrimEndTime = trimEndTime;

                if (needTrim) {
                    CreateNotifications(1, "Video upload in progress");
                    AppState.getInstance().videoProfileUploading = AppState.STATUS_UPLOAD_INPROGRESS;
                    // Trimming runs on its own thread, and onHandleIntent waits for it to finish.
                    Thread trimThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                trimStart = Calendar.getInstance().getTimeInMillis();
                                Log.d("VPA-TrimStartTime", "" + new Date(trimStart));
                                Log.d("MySeekLogFile", "Trim resultapp started");
                                // trimVideo writes the trimmed copy under external storage.
                                File trimmedVideoFile = TrimUtils.trimVideo(getApplicationContext(), inputfile, Environment.getExternalStorageDirectory(), (int) trimStartTime, (int) trimEndTime);
                                String trimmedvideofilepath = trimmedVideoFile.getAbsolutePath();
                                trimEnd = Calendar.getInstance().getTimeInMillis();
                                Log.d("VPA-TrimEndTime", "" + new Date(trimEnd));
                                Log.d("VPA-TotalTrimTime", ((trimEnd - trimStart)/1000) + " seconds");
                                Log.d("MySeekLogFile", "Trim resultapp " + trimmedVideoFile.getAbsolutePath());
                                // The resolution of the trimmed file, not of the source, decides
                                // whether to compress.
                                boolean compressionLevel = checkCompressionRequiredOrNot(trimmedvideofilepath);
                                if (compressionLevel) {
                                    if (convertTask != null) {
                                        convertTask.dispose();
                                    }
                                    // Passes flag "1" so the overall timing still counts from
                                    // trimStart. Conversion runs asynchronously, so the trim
                                    // thread ends without waiting for it.
                                    convertInputVideo("1", trimmedVideoFile, () -> updateProgressRunnable = () -> {
                                    });
                                } else {
                                    // Set here because convertInputVideo, which normally records
                                    // the flag, is skipped on this path.
                                    flagForTotalTimeCheck = "1";
                                    callVideoUpload(trimmedvideofilepath);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // An exception in trimming, the resolution check or a direct
                                // upload becomes a generic failure.
                                FailedAction(0, "");
                            }

                        }
                    });
                    trimThread.start();
                    // join keeps onHandleIntent from returning before the trim, and any direct
                    // upload, has finished.
                    trimThread.join();
                } else {
                    // Default for the no-trim path; convertInputVideo overwrites it with "2" when
                    // compression is needed.
                    flagForTotalTimeCheck = "3";
                    withoutTrimAndCompression = Calendar.getInstance().getTimeInMillis();
                    boolean compressionLevel = checkCompressionRequiredOrNot(srcFilePath);
                    if (compressionLevel) {
                        if (convertTask != null) {
                            convertTask.dispose();
                        }
                        // Compression runs on the RxJava io scheduler, so onHandleIntent returns
                        // while it is still in progress.
                        convertInputVideo("2", inputfile, () -> updateProgressRunnable = () -> {
                        });
                    } else {
                        callVideoUpload(srcFilePath);
                    }
                }
            }
        } catch (Exception e) {
            // on Exception, cancel the service
            stopSelf();
            exe_track.TrackLog(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // With START_NOT_STICKY, a service whose process is killed is not restarted unless new
        // start intents are pending.
        return START_NOT_STICKY;
    }

    /**
     * Performs the whole upload in its constructor. It builds a multipart request for the file at
     * the given path, blocks for the reply, logs timings and passes the result to
     * sendBroadCastMsg.
     */
    public class UploadVideo {

        public final byte[] byt;
        /**
         * Despite its name, url holds the local file path used to open the video file.
         */
        public final String url;

        public UploadVideo(byte[] byt, String url) {
            this.byt = byt;
            this.url = url;

            try {
                File file = null;
                file = new File(url);
                Log.d("MySeekLogFile", "Upload result " + file.getAbsolutePath());
                // creates a new multipart
                MultipartUtility multipart = new MultipartUtility(uploadurl,
                        MultipartUtility.TYPE_VIDEO_UPLOAD);

                multipart.addVideoFile("VIDEOFILE", file);
                // add other params
                multipart.addField("ID",
                        AppState.getInstance().getMemberMatriID());
                multipart.addField("VIDEOPATHID",
                        AppState.getInstance().getMemberMatriID());
                multipart.addField("ENCID", ApiUrlBuilder.encrypt(AppState.getInstance()
                        .getMemberMatriID()));

                multipart.addField("TOKENID", AppState.getInstance()
                        .getMemberTokenID());
                multipart.addField("OUTPUTTYPE",
                        Integer.toString(2));

                multipart.addField("APPTYPE",
                        Integer.toString(Constants.APPTYPE));
                multipart.addField("APPVERSION",
                        Double.toString(Constants.APPVERSION));
                multipart.addField("APPVERSIONCODE",
                        String.valueOf(Constants.APPVERSIONCODE));


                multipart.addField("REPLACEVIDEO", replaceVideoFlag);
                // The logged copy of the parameters masks TOKENID.
                Log.d("OkHttp-VideoAPIParams", "ID=" + AppState.getInstance().getMemberMatriID() + "&" + "VIDEOPATHID="
                        + AppState.getInstance().getMemberMatriID() + "&" + "ENCID="
                        + ApiUrlBuilder.encrypt(AppState.getInstance().getMemberMatriID()) + "&" + "TOKENID=" + "****"
                        + "&" + "OUTPUTTYPE=" + Integer.toString(2) + "&" +
                        "APPTYPE=" + Integer.toString(Constants.APPTYPE) + "&" + "APPVERSION=" + Double.toString(Constants.APPVERSION) +
                        "&" + "APPVERSIONCODE=" + String.valueOf(Constants.APPVERSIONCODE) + "&" + "REPLACEVIDEO=" + replaceVideoFlag
                );

                // will block until a response is received and the server has
                // finished processing
                /**
                 * Upload video file for the selected file path
                 */
                UploadResponse uploadResponse = multipart.finish();

                Log.d("OkHttp-VideoAPI-RESPONSE", "" + new Gson().toJson(uploadResponse));
                upEnd = Calendar.getInstance().getTimeInMillis();
                Log.d("VPA-UploadEndTime", "" + new Date(upEnd));
                // Times are logged in whole seconds by integer division; for example, 12,500 ms
                // logs as 12 seconds.
                Log.d("VPA-TotalUploadTime", ((upEnd - upStart)/1000) + " seconds");
                // Picks the overall start time from the flag set on the path that was taken.
                if (flagForTotalTimeCheck.equalsIgnoreCase("1")) {
                    Log.d("VPA-OverallTime", "Flag1..." + ((upEnd - trimStart)/1000) + " seconds");
                } else if (flagForTotalTimeCheck.equalsIgnoreCase("2")) {
                    Log.d("VPA-OverallTime", "Flag2..." + ((upEnd - compressionStart)/1000) + " seconds");
                } else {
                    Log.d("VPA-OverallTime", "Flag3..." + ((upEnd - withoutTrimAndCompression)/1000) + " seconds");
                }
                sendBroadCastMsg(uploadResponse);
            } catch (Exception e) {
                // Any exception while building or sending the request reports a generic failure,
                // then logs the elapsed time.
                FailedAction(0, "");
                exe_track.TrackLog(e);
                upEnd = Calendar.getInstance().getTimeInMillis();
                Log.d("VideoUploadLog-UploadFailed", "" + new Date(upEnd));
                Log.d("VideoUploadLog-UploadTime", ((upEnd - upStart)/1000) + " seconds");
            }

        }


    }


}
