/*
 * Lets the user pick a trim range of a recorded video file, previews it, and hands the chosen
 * range to an upload service. After a fixed 2000 ms loading delay, initialize reads the file path
 * from the intent, measures its duration with MediaPlayer and builds an ExoPlayer. The player's
 * first ready state sets up the timeline handles and the duration and size readout. Handle moves
 * recompute trimStartTime and trimEndTime, which both the tap-to-play counter timer and
 * uploadVideo read. Uploading starts the service with the range, shows the loader and requests
 * success text, whose reply under request code 1616 swaps in the success layout; onDestroy tears
 * down the delayed load, timers, progress updates and player.
 */
package com.seldenor.videoprofile;

import RetrofitBase.BmApiInterface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.network.ResultCallback;
import app.network.ApiClient;
import app.params.ApiUrlBuilder;
import model.VideoContentResponse;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityVideoTrimBinding;
import com.seldenor.ui.videoprofile.VideoBottomSheetDialogFragment;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.telegram.messenger.CustomVideoTimelinePlayView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as its own ResultCallback, so the reply to the content request made after upload arrives in
 * onReceiveResult on this same instance.
 */
public class VideoTrimActivity extends AppCompatActivity implements ResultCallback {
    /**
     * Parsed from the intent's path string in initialize and used for the ExoPlayer media item and
     * the timeline view; videoFile wraps the same string for the byte size and the service extra.
     */
    private Uri videoUri;
    private String outputPath;
    private ActivityVideoTrimBinding binding;
    private String replaceVideoFlag;
    private Runnable updateProgressRunnable;
    private ProgressDialog progressDialog;
    private File videoFile;
    /**
     * Byte length of the video file, read at the start of initPlayer; it scales the estimated
     * trimmed size and is passed to the timeline view.
     */
    private long originalSize;
    /**
     * Trim bounds in milliseconds, rounded up by updateVideoInfo from the handle fractions; read
     * by the play counter timer and by uploadVideo.
     */
    private long trimStartTime;
    private long trimEndTime;
    /**
     * Derived in updateVideoInfo; estimatedSize assumes the file's bytes are spread evenly over
     * its duration.
     */
    private long estimatedDuration;
    private long estimatedSize;
    /**
     * Duration in milliseconds as reported by MediaPlayer in initialize; used only to decide
     * whether the service must trim.
     */
    private int originalDuration = 0;
    /**
     * Duration in milliseconds from ExoPlayer, set on the first ready state; every handle fraction
     * is multiplied by it to get a time.
     */
    private float videoDuration;
    /**
     * Created fresh on each tap to play, and cancelled on a pausing tap, at the range end and in
     * onDestroy.
     */
    private Timer trimDurCounterTimer;

    /**
     * Falls back to "1" when the intent carries no value; forwarded to the retake bottom sheet.
     */
    private String videoFrom = "1";
    /**
     * Built once per activity from the shared ApiClient retrofit; used only for the content
     * request after an upload starts.
     */
    private BmApiInterface retroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Passed to enqueueRequest so that network replies come back to this activity's
     * onReceiveResult.
     */
    private ResultCallback mListener = this;
    /**
     * 250 × 1024 × 1024 = 262,144,000 bytes, handed to the timeline view together with the actual
     * file size.
     */
    private static final long VIDEO_MAX_SIZE = 250 * 1024 * 1024; //250 MB
    /**
     * Compared in whole seconds in uploadVideo; a source longer than this is always marked for
     * trimming, whatever range was chosen.
     */
    public static final int VIDEO_MAX_DURATION = 250; //250 sec
    /**
     * The longest range the timeline handles allow: (250 − 100) × 1000 = 150,000 ms, 100 seconds
     * below VIDEO_MAX_DURATION.
     */
    public static final long VIDEO_MAX_DURATION_MS = (VIDEO_MAX_DURATION - 100) * 1000L; //150 sec
    public static final int VIDEO_MIN_DURATION = 30; //30 sec
    /**
     * Enforced twice: as the minimum handle gap in initVideoTimelineView and as the guard at the
     * top of uploadVideo.
     */
    public static final long VIDEO_MIN_DURATION_MS = VIDEO_MIN_DURATION * 1000L; //30 sec
    /**
     * Public static flags set to true by uploadVideo; nothing in this class clears them.
     */
    public static boolean isUploadStarted = false;
    public static boolean closeWebAppsIntermediate = false;


    private SimpleExoPlayer videoPlayer;
    /**
     * Guards the one-time setup in the player listener, so later returns to the ready state do not
     * rebuild the timeline.
     */
    private boolean isPlayerLoaded = false;
    /**
     * Handler for the main looper holding the delayed initial load, so onDestroy can cancel it if
     * it has not run yet.
     */
    private final Handler initHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        // videoViewWrapper and trimBtn attach listeners to bound views, so the binding has to
        // exist before they are called.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_trim);
        statusbartransparent();
        videoViewWrapper();
        trimBtn();


        // A missing extra becomes "0"; the flag goes to the retake sheet and, on upload, to the
        // service.
        replaceVideoFlag = getIntent().getStringExtra(Constants.KEY_REPLACE_VIDEO_FLAG);
        if (replaceVideoFlag == null) {
            replaceVideoFlag = "0";
        }

        videoFrom = getIntent().getStringExtra(Constants.KEY_VIDEO_FROM);
        if (videoFrom == null) {
            videoFrom = "1";
        }

        // The record icon opens the retake sheet; onBackPressed reuses this handler by performing
        // a click while the trim layout is visible.
        binding.ivRecord.setOnClickListener(
                view -> {
                    VideoBottomSheetDialogFragment bottomSheet = new VideoBottomSheetDialogFragment(replaceVideoFlag, videoFrom);
                    bottomSheet.show(getSupportFragmentManager(), "RetakeBottomSheet");
                }
        );

        // Only the loader is visible until the delayed load below swaps in the trim layout.
        binding.successLayout.setVisibility(View.GONE);
        binding.trimLayout.setVisibility(View.GONE);
        binding.pbLoader.setVisibility(View.VISIBLE);

        // initialize() and the player setup run only after this 2000 ms delay. Until then
        // videoUri, videoFile and videoPlayer stay unset, and the loader is shown instead of the
        // trim layout. onDestroy removes it if it has not run yet.
        initHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.pbLoader.setVisibility(View.GONE);
                binding.trimLayout.setVisibility(View.VISIBLE);
                initialize();
            }
        }, 2000);
    }

    /**
     * Needs videoFile and videoUri from initialize. Builds the player over a progressive source
     * for the URI and leaves it paused; the timeline setup waits for the listener's first ready
     * state. Any exception is printed and leaves videoPlayer as far as it got.
     */
    private void initPlayer() {
        try {
            originalSize = videoFile.length();

            videoPlayer = new SimpleExoPlayer.Builder(this).build();
            binding.exoPlayer.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT); // Set resize mode
            binding.exoPlayer.setPlayer(videoPlayer); // Set the player to PlayerView

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .setUsage(C.USAGE_MEDIA)
                    .build();
            // The true argument asks ExoPlayer to manage audio focus for these movie and media
            // attributes.
            videoPlayer.setAudioAttributes(audioAttributes, true);

            String userAgent = Util.getUserAgent(getApplicationContext(), getString(R.string.app_name));
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(), userAgent);

            // Default extractors
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();

            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(videoUri);
            MediaItem mediaItem = mediaItemBuilder.build();

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(mediaItem);

            videoPlayer.setMediaSource(mediaSource);

            // Loading starts here while playback stays paused until the user taps the video area.
            videoPlayer.prepare();

            videoPlayer.setPlayWhenReady(false);


            videoPlayer.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int state) {
                    // getDuration only holds a real value once the player is ready, so
                    // videoDuration and everything derived from it are set here, a single time.
                    if (!isPlayerLoaded && state == Player.STATE_READY) {
                        isPlayerLoaded = true;
                        videoDuration = videoPlayer.getDuration();
                        initVideoTimelineView();
                        binding.playBtn.setVisibility(View.VISIBLE);
                        // Runs after initVideoTimelineView, so the handle fractions it reads have
                        // already been configured on the view.
                        updateVideoInfo();
                    }
                }



                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                @Override
                public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                }

                @Override
                @Deprecated
                public void onStaticMetadataChanged(List<Metadata> metadataList) {

                }

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                public void onPlayerErrorChanged(@Nullable ExoPlaybackException error) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onPlayerError(ExoPlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                }

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {

                }


                @Override
                @Deprecated
                public void onSeekProcessed() {

                }

                @Override
                public void onAudioAttributesChanged(AudioAttributes audioAttributes) {

                }



                @Override
                public void onDeviceInfoChanged(DeviceInfo deviceInfo) {

                }

                @Override
                public void onDeviceVolumeChanged(int volume, boolean muted) {

                }

                @Override
                public void onVideoSizeChanged(VideoSize videoSize) {

                }

                @Override
                @Deprecated
                public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

                }

                @Override
                public void onSurfaceSizeChanged(int width, int height) {

                }

                @Override
                public void onRenderedFirstFrame() {

                }

                @Override
                public void onCues(List<Cue> cues) {

                }

                @Override
                public void onMetadata(Metadata metadata) {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onVolumeChanged(float volume) {

                }

                @Override
                public void onMediaItemTransition(@Nullable MediaItem mediaItem, int reason) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onAudioSessionIdChanged(int audioSessionId) {

                }

                public void onSeekBackIncrementChanged(long seekBackIncrementMs) {

                }

                public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {

                }

                public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {

                }

                @Override
                public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

                }
            });

        } catch (Exception we) {
            we.printStackTrace();
        }
    }


    /**
     * Converts the millisecond limits into fractions of the whole video for the handle gap. For
     * 300,000 ms: minimum gap 30,000 / 300,000 = 0.1, maximum 150,000 / 300,000 = 0.5, and
     * rightProgress becomes 0. For 100,000 ms: minimum 0.3 and maximum 1.0, since 100,000 is below
     * 151,000.
     */
    private void initVideoTimelineView() {
        float rightProgress = 1.0f;
        // Below 31,000 ms the minimum gap is fixed at 1.0, so a 20,000 ms clip can only be taken
        // whole.
        if (videoDuration < VIDEO_MIN_DURATION_MS + 1000) {
            binding.timelineView.setMinProgressDiff(1.0f);
        } else {
            binding.timelineView.setMinProgressDiff((float) VIDEO_MIN_DURATION_MS / videoDuration);
        }
        // Up to 151,000 ms the whole video fits within the maximum range, so the gap cap is 1.0
        // and both handles can sit at the ends.
        if (videoDuration < VIDEO_MAX_DURATION_MS + 1000) {
            binding.timelineView.setMaxProgressDiff(1.0f);
        } else {
            binding.timelineView.setMaxProgressDiff((float) VIDEO_MAX_DURATION_MS / videoDuration);
            // zero lets the view start the right handle at the maximum allowed range
            rightProgress = 0.0f;
        }

        // The view gets both the size limit and the real size in bytes.
        binding.timelineView.setVideoSize(VIDEO_MAX_SIZE, originalSize);
        binding.timelineView.setDelegate(new CustomVideoTimelinePlayView.TimelineDelegate() {
            @Override
            public void onLeftProgressChanged(float progress) {
                Log.d("MySeekLog", "onLeftProgressChanged " + binding.timelineView.getMaxProgressDiff());
                // Either handle move pauses playback, resets the play marker to 0, shows the play
                // button again and refreshes the duration, size and range text.
                if (videoPlayer.isPlaying()) {
                    videoPlayer.setPlayWhenReady(false);
                }


                binding.timelineView.setProgress(0);
                binding.playBtn.setVisibility(View.VISIBLE);
                updateVideoInfo();
            }

            @Override
            public void onRightProgressChanged(float progress) {
                Log.d("MySeekLog", "onRightProgressChanged " + progress);
                if (videoPlayer.isPlaying()) {
                    videoPlayer.setPlayWhenReady(false);
                }


                binding.timelineView.setProgress(0);
                binding.playBtn.setVisibility(View.VISIBLE);
                updateVideoInfo();
            }

            @Override
            public void didStartDragging() {
                Log.d("MySeekLog", "didStartDragging");
            }

            @Override
            public void didStopDragging() {

                Log.d("MySeekLog", "didStopDragging");
                // Moves playback to the left handle's time, e.g. 0.25 × 120,000 = 30,000 ms, so
                // the next play starts at the range start.
                videoPlayer.seekTo((int) (binding.timelineView.getLeftProgress() * videoDuration));
            }

            @Override
            public void onPlayProgressChanged(float progress) {
                Log.d("MySeekLog", "onPlayProgressChanged " + progress);
                // The marker fraction is applied to the full duration here, so 0.5 of 120,000 ms
                // seeks to 60,000 ms.
                videoPlayer.seekTo((int) (videoDuration * progress));

            }
        });

        // rightProgress, 1.0 or 0.0 from above, is passed to the view along with the URI.
        binding.timelineView.setVideoPath(videoUri, rightProgress);


    }

    /**
     * Reads the path extra once and uses it both as a URI and as a File, measures duration with a
     * short-lived MediaPlayer, prepares the progress runnable, and only then builds the player.
     */
    private void initialize() {
        String videoPath = getIntent().getStringExtra(Constants.KEY_VIDEO_FILE_PATH);
        videoUri = Uri.parse(videoPath);
        videoFile = new File(videoPath);

        // This MediaPlayer serves only to read the duration and is released straight after.
        MediaPlayer mp = MediaPlayer.create(this, Uri.fromFile(new File(videoFile.getPath())));
        originalDuration = mp.getDuration();
        mp.release();

        // Updates the play marker and reposts itself on the timeline view every 17 ms, a little
        // under 60 times per second; a tap that starts playback posts it first.
        updateProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (videoPlayer == null || !videoPlayer.isPlaying()) {
                    binding.timelineView.removeCallbacks(updateProgressRunnable); // stop once video finish or player is stopped!
                }
                updatePlayProgress();
                binding.timelineView.postDelayed(updateProgressRunnable, 17);
            }
        };

        binding.timelineView.setProgress(0);
        initPlayer();
    }


    /**
     * Sets or clears the given bits in the window's layout flags, e.g. on = false clears
     * FLAG_TRANSLUCENT_STATUS; exceptions are swallowed.
     */
    private static void setWindowFlag(Activity activity, final int bits, boolean on) {
        try {
            Window win = activity.getWindow();
            WindowManager.LayoutParams winParams = win.getAttributes();
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        } catch (Exception ignored) {

        }
    }

    /**
     * The dialog is indeterminate and cannot be cancelled; the reference is kept so a false call
     * can dismiss it, and that call does nothing when no dialog is showing.
     */
    private void showLoading(boolean isLoading, String msg) {
        if (isLoading) {
            progressDialog = ProgressDialog.show(this, "Loading", msg, true, false);
        } else {
            if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        }
    }

    private void showMessage(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Lays content out behind the status bar, clears the translucent status flag and sets a
     * transparent bar color; exceptions are swallowed.
     */
    private void statusbartransparent() {
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception ignored) {

        }
    }

    /**
     * Maps the player position into the selected range for the marker. E.g. 45,000 of 100,000 ms
     * is 0.45; with handles at 0.3 and 0.8 it becomes (0.45 − 0.3) / 0.5 = 0.3. Positions before
     * the range clamp to 0 and after it to 1; while the view is hidden the raw fraction is used.
     */
    private void updatePlayProgress() {
        float progress = 0;
        if (videoPlayer != null) {
            progress = videoPlayer.getCurrentPosition() / (float) videoPlayer.getDuration();
            if (binding.timelineView.getVisibility() == View.VISIBLE) {
                progress -= binding.timelineView.getLeftProgress();
                if (progress < 0) {
                    progress = 0;
                }
                progress /= (binding.timelineView.getRightProgress() - binding.timelineView.getLeftProgress());
                if (progress > 1) {
                    progress = 1;
                }
            }
        }
        binding.timelineView.setProgress(progress);
    }

    /**
     * Multiplies the handle fractions by videoDuration and rounds up to whole milliseconds. With
     * 120,000 ms and handles at 0.25 and 0.75: start 30,000, end 90,000, duration 60,000, and a
     * 100 MB file gives about 50 MB.
     */
    private void updateVideoInfo() {


        trimStartTime = (long) Math.ceil(binding.timelineView.getLeftProgress() * videoDuration);
        trimEndTime = (long) Math.ceil(binding.timelineView.getRightProgress() * videoDuration);

        estimatedDuration = trimEndTime - trimStartTime;
        estimatedSize = (int) (originalSize * ((float) estimatedDuration / videoDuration));

        String timeTrimmedInfo = String.format(Locale.US, "%s, ~%s", VideoProfileUtils.getMinuteSeconds(estimatedDuration), VideoProfileUtils.formatFileSize(estimatedSize));
        binding.trimDurAndSizeTxt.setText(timeTrimmedInfo);

        String timeTrimmedRangeInfo = VideoProfileUtils.getMinuteSeconds(trimStartTime) + "-" + VideoProfileUtils.getMinuteSeconds(trimEndTime);
        binding.trimDurRangeTxt.setText(timeTrimmedRangeInfo);

    }




    /**
     * Installs the tap handler on the video area; the handler reads videoPlayer, which is only
     * assigned after the delayed load.
     */
    public void videoViewWrapper() {


        binding.videoViewWrapper.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {


                // A tap toggles between pausing and playing. Pausing cancels the counter timer,
                // which is created fresh on each play; a timer left by another pause (a handle
                // drag, upload) is cancelled before its replacement is made.
                if (videoPlayer.isPlaying()) {

                    trimDurCounterTimer.cancel();
                    videoPlayer.setPlayWhenReady(false);
                    binding.playBtn.setVisibility(View.VISIBLE);

                } else {


                    if (trimDurCounterTimer != null) {
                        trimDurCounterTimer.cancel();
                    }
                    trimDurCounterTimer = new Timer();
                    // Every 100 ms, starting at once, the task hops to the UI thread and shows the
                    // current position against trimEndTime. Reaching trimEndTime pauses, seeks
                    // back to trimStartTime and restores the range text, so playback stops at the
                    // chosen end within about one tick.
                    trimDurCounterTimer.scheduleAtFixedRate(new TimerTask() {
                        public long currentTime; // Declare currentTime outside the run() method

                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @SuppressLint("SetTextI18n")
                                public void run() {
                                    if (videoPlayer != null) {
                                        currentTime = (videoPlayer.getCurrentPosition()); // Update currentTime
                                        final String currentTimeText = VideoProfileUtils.getMinuteSeconds(currentTime)+"-"+
                                                VideoProfileUtils.getMinuteSeconds(trimEndTime);

                                        runOnUiThread(new Runnable() {
                                            @SuppressLint("SetTextI18n")
                                            public void run() {
                                                binding.trimDurRangeTxt.setText(currentTimeText);
                                            }
                                        });

                                        if (currentTime >= trimEndTime) {
                                            trimDurCounterTimer.cancel();
                                            videoPlayer.setPlayWhenReady(false);
                                            videoPlayer.seekTo((int) trimStartTime);
                                            String timeTrimmedRangeInfo = VideoProfileUtils.getMinuteSeconds(trimStartTime)+ "-" +
                                                    VideoProfileUtils.getMinuteSeconds(trimEndTime);
                                            binding.trimDurRangeTxt.setText(timeTrimmedRangeInfo);

                                        }
                                    }
                                }
                            });
                        }
                    }, 0, 100);



                    videoPlayer.setPlayWhenReady(true);
                    // Starts the marker updates, which updateProgressRunnable then keeps
                    // reposting.
                    binding.timelineView.post(updateProgressRunnable);
                    binding.playBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The upload icon pauses playback before uploadVideo reads the current trim range.
     */
    public void trimBtn() {
        binding.ivUpload.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                videoPlayer.setPlayWhenReady(false);
                uploadVideo();

            }
        });
    }


    /**
     * Checks the minimum length, decides whether trimming is needed, starts VideoUploadService
     * with the path and range, raises the static flags, then switches to the loader and requests
     * the success text.
     */
    private void uploadVideo() {
        long estimatedDuration = trimEndTime - trimStartTime;
        // The local estimatedDuration repeats the field's formula; a 29,000 ms range shows the
        // toast and nothing is started.
        if (estimatedDuration < VIDEO_MIN_DURATION_MS) {
            ((Activity) VideoTrimActivity.this).runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "Minimum 30 seconds video required.", Toast.LENGTH_SHORT).show();
                }
            });
            return;
        }

        Log.d("VideoUploadLog-duration", "original" + originalDuration);
        Log.d("VideoUploadLog-duration", "trim" + estimatedDuration);


        // Whole seconds by integer division, e.g. 200,500 ms becomes 200. Trimming is needed when
        // the source exceeds 250 s or the range is shorter in whole seconds: 200 against 150 gives
        // true, while 200 against 200 gives false.
        int original_length = originalDuration / 1000;
        int trim_length = (int) (estimatedDuration / 1000);
        Log.d("VideoUploadLog-duration", "original_length" + original_length);
        Log.d("VideoUploadLog-duration", "trim_length" + trim_length);
        boolean needVideoTrim = original_length >VIDEO_MAX_DURATION
                || trim_length < original_length;

        Log.d("VideoUploadLog-TrimBoolean", "value" + needVideoTrim);
        // Clears any loading dialog left showing before the service starts.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        Intent intent = new Intent(getApplicationContext(), VideoUploadService.class);


        intent.putExtra(Constants.KEY_NEED_VIDEO_TRIM, needVideoTrim);
        intent.putExtra(Constants.KEY_VIDEO_FILE_PATH, videoFile.getAbsolutePath());
        intent.putExtra(Constants.KEY_TRIM_START_TIME, trimStartTime);
        intent.putExtra(Constants.KEY_TRIM_END_TIME, trimEndTime);
        intent.putExtra(Constants.KEY_REPLACE_VIDEO_FLAG, replaceVideoFlag);
        // The service receives the file's absolute path, the millisecond bounds, the trim decision
        // and the replace flag.
        startService(intent);

        isUploadStarted = true;
        closeWebAppsIntermediate = true;

        ((Activity) VideoTrimActivity.this).runOnUiThread(new Runnable() {
            public void run() {
                showLoading(false, "");
                // The trim and success layouts stay hidden behind the loader until onReceiveResult
                // shows the success layout.
                binding.pbLoader.setVisibility(View.VISIBLE);
                binding.trimLayout.setVisibility(View.GONE);
                binding.successLayout.setVisibility(View.GONE);
                // The identifier is joined to the app version code with a tilde; 1616 tags the
                // request so onReceiveResult can recognize its reply.
                Call<VideoContentResponse> call = retroApiCall.getVideoContent(Utility.getMatriId(VideoTrimActivity.this)+"~"+Constants.APPVERSIONCODE, Constants.constructApiUrlMap(new ApiUrlBuilder()
                        .buildUrl("GetVideoContent")));
                ApiClient.getInstance().enqueueRequest(call, mListener, 1616);

            }

        });

    }


    /**
     * Handles only request code 1616; any other code falls through to the default case.
     */
    @Override
    public void onReceiveResult(int reqCode, Response resObj, String resData) {
        switch (reqCode) {
            case 1616:
                try {
                    VideoContentResponse videoContentResponse = ApiClient.getInstance().parseBody(resObj, VideoContentResponse.class);
                    // Only a reply with RESPONSECODE 1 and ERRCODE 0 switches layouts and fills in
                    // the heading and content; any other reply, or an IOException while parsing,
                    // leaves the loader showing.
                    if (videoContentResponse.RESPONSECODE == 1 && videoContentResponse.ERRCODE == 0) {
                        showPreviewOption();
                        binding.tvContent1.setText(Constants.fromAppHtml(videoContentResponse.RECORDINGSUCCESS.HEADING));
                        binding.tvContent2.setText(Constants.fromAppHtml(videoContentResponse.RECORDINGSUCCESS.CONTENT));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows only the success layout; its close icon finishes this activity and, when it is set,
     * the static camera activity instance as well.
     */
    private void showPreviewOption() {
        binding.pbLoader.setVisibility(View.GONE);
        binding.trimLayout.setVisibility(View.GONE);
        binding.successLayout.setVisibility(View.VISIBLE);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                Activity actInstance = BaseCameraActivity.actInstance;
                if (actInstance != null) {
                    actInstance.finish();
                }
            }
        });
    }

    /**
     * Errors for the content request are ignored, so the loader stays visible.
     */
    @Override
    public void onReceiveError(int reqCode, String resData) {

    }

    /**
     * super is not called, so back never closes the screen; while trimming it opens the retake
     * sheet, and otherwise it does nothing.
     */
    @Override
    public void onBackPressed() {
        if(binding.trimLayout.getVisibility()==View.VISIBLE){
            binding.ivRecord.performClick();
        }
    }

    @Override
    public void onDestroy() {
        // The pending initial load, the counter timer and the play marker updates are stopped, so
        // no player is created or read after destroy.
        initHandler.removeCallbacksAndMessages(null);
        if (trimDurCounterTimer != null) {
            trimDurCounterTimer.cancel();
        }
        binding.timelineView.removeCallbacks(updateProgressRunnable);
        // The view is detached first so it does not keep a player that is about to be released.
        binding.exoPlayer.setPlayer(null);
        // the player is only created after the initial loading delay
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
        super.onDestroy();
    }
}
