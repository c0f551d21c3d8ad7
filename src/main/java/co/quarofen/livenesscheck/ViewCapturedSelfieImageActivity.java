/*
 * Shows a selfie whose file path comes in the launching intent, and lets the user either retake it
 * or submit it for a liveness check. Cancel reopens a capture screen and forwards the
 * authenticator, auth key and recapture flag. Continue saves the path, wraps the file as a
 * multipart part and passes it to SelfieViewModel.submitSelfie. The view model's status LiveData
 * then drives a loading dialog; SUCCESS parses the response into a LivenessApiResponse and returns
 * it with RESULT_OK, while the failure states show a snackbar and keep the screen open. onCreate
 * finishes at once unless the authenticator extra's class is named
 * co.quarofen.livenesscheck.Authenticator.
 */
package co.quarofen.livenesscheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import app.selfie.liveness.ExitConfirmDialog;
import app.selfie.liveness.LocaleContextWrapper;
import app.selfie.liveness.LocalePrefs;
import app.selfie.liveness.NullSafeDoubleAdapter;
import app.selfie.liveness.SelfieViewModel;
import app.selfie.liveness.state.ViewState;

import com.seldenor.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewCapturedSelfieImageActivity extends AppCompatActivity {
    /**
     * Read from the intent and passed on twice: to the capture screen when cancelling, and in the
     * result extras on success.
     */
    public boolean recapturePhoto;
    public static final String logTag = ViewCapturedSelfieImageActivity.class.getSimpleName();
    /**
     * Never changed in the code shown, so every successful result carries selfie_processing = 1.
     */
    public int selfieProcessing = 1;
    /**
     * Parcelable read from the "abcdddd" extra; forwarded on cancel and checked by class name at
     * the end of onCreate.
     */
    public Parcelable authenticator;
    /**
     * Decides whether cancel opens SelfieActivityOld (true) or SelfieActivity (false).
     */
    public boolean oldFlow;
    /**
     * Needed by the continue button, which throws a NullPointerException if it is still null.
     */
    public String authKey;

    @Override
    public void attachBaseContext(@NotNull Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        // Wraps the base context with the saved locale, so getString calls such as the snackbar
        // messages resolve in the user's chosen language.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, LocalePrefs.getSavedLocale(newBase)));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_captured_selfie_image_new);
        // The path is held in a Ref holder so the continue listener and the bitmap decode further
        // down read the same value.
        final Ref.ObjectRef imagePath = new Ref.ObjectRef();
        Intent intent = this.getIntent();
        imagePath.element = intent.getStringExtra("image_path_key");
        intent.getIntExtra("clicked_image", 0);
        this.recapturePhoto = intent.getBooleanExtra("recapture_photo", false);
        this.authenticator = getIntent().getParcelableExtra("abcdddd");
        this.authKey = getIntent().getStringExtra("auth_key");
        this.oldFlow = getIntent().getBooleanExtra("old_c", false);
        // Private preferences file where continue records the path of the submitted photo.
        final SharedPreferences sharedPreferences = this.getSharedPreferences("selfie_shared_pref", MODE_PRIVATE);
        View findViewById = this.findViewById(R.id.imageView);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.imageView)");
        ImageView imageView = (ImageView) findViewById;
        findViewById = this.findViewById(R.id.cancel_image_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.cancel_image_button)");
        ImageButton cancelButton = (ImageButton) findViewById;
        findViewById = this.findViewById(R.id.continue_image_button);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.continue_image_button)");
        ImageButton continueButton = (ImageButton) findViewById;
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                Intent intent;
                it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                if (oldFlow) {
                    intent = new Intent(ViewCapturedSelfieImageActivity.this, SelfieActivityOld.class);

                } else {
                    intent = new Intent(ViewCapturedSelfieImageActivity.this, SelfieActivity.class);

                }

                intent.putExtra("abcdddd", authenticator);
                intent.putExtra("recapture_photo", recapturePhoto);
                intent.putExtra("auth_key", authKey);
                // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target to the
                // relaunched capture screen; finish then removes this screen, so the original
                // caller still gets the eventual result.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        });
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());

        // Scopes the view model to this activity, so the observer and the continue listener share
        // one instance.
        SelfieViewModel selfieViewModel = ViewModelProviders.of(this, factory).get(SelfieViewModel.class);
        selfieViewModel.getStatusLiveData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object value) {
                ViewState state = (ViewState) value;
                if (state != null) {
                    String message;
                    switch (state) {
                        case STARTED: {
                            // The first STARTED builds a non-cancelable dialog so the user cannot
                            // dismiss it during the upload; later STARTED events only show the
                            // same dialog again if it is hidden.
                            if (loadingDialog == null) {
                                AlertDialog.Builder loadingDialogBuilder = new AlertDialog.Builder(ViewCapturedSelfieImageActivity.this);
                                loadingDialogBuilder.setCancelable(false);
                                loadingDialogBuilder.setView(R.layout.invoid_loading_dialog);
                                loadingDialog = loadingDialogBuilder.create();

                                if (loadingDialog != null) {
                                    loadingDialog.show();
                                }
                                if (loadingDialog != null) {
                                    Window window = loadingDialog.getWindow();
                                    if (window != null) {
                                        // Clears the window background so that only the dialog
                                        // layout's own content is visible.
                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    }
                                }

                            } else {
                                if (loadingDialog != null && !loadingDialog.isShowing()) {
                                    loadingDialog.show();
                                }
                            }
                            return;
                        }
                        case SUCCESS: {
                            dismissLoadingDialog(ViewCapturedSelfieImageActivity.this);

                            // Double fields are read through NullSafeDoubleAdapter when the
                            // response string is parsed.
                            Gson gson = (new GsonBuilder()).registerTypeAdapter(Double.class, new NullSafeDoubleAdapter()).create();
                            Intrinsics.checkNotNullExpressionValue(gson, "GsonBuilder().registerTy…               ).create()");
                            String responseString = selfieViewModel.getLivenessApiResponseString();

                            // A missing response string throws here, so no result is set and the
                            // activity does not finish.
                            if (responseString == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("livenessApiResponseString");
                                throw null;
                            }

                            LivenessApiResponse response = gson.fromJson(responseString, LivenessApiResponse.class);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("recapture_photo", recapturePhoto);
                            resultIntent.putExtra("selfie_processing", selfieProcessing);
                            // Stored as a Parcelable under liveness_result, next to the recapture
                            // flag and processing value, for the caller to read in its result
                            // callback.
                            resultIntent.putExtra("liveness_result", (Parcelable) response);
                            setResult(Activity.RESULT_OK, resultIntent);
                            finish();
                            return;
                        }
                        // TIMEOUT, NO_INTERNET and ERROR differ only in their message. Each one
                        // hides the dialog, anchors a short snackbar to the continue button and
                        // leaves the screen open so the user can submit again.
                        case TIMEOUT: {
                            dismissLoadingDialog(ViewCapturedSelfieImageActivity.this);
                            message = getString(R.string.invoid_timeout_try_again);
                            Snackbar timeoutSnackbar = Snackbar.make(continueButton, message, Snackbar.LENGTH_SHORT);
                            timeoutSnackbar.show();
                            return;
                        }
                        case NO_INTERNET: {
                            dismissLoadingDialog(ViewCapturedSelfieImageActivity.this);
                            message = getString(R.string.invoid_check_internet_connection);
                            Snackbar noInternetSnackbar = Snackbar.make(continueButton, message, Snackbar.LENGTH_SHORT);
                            noInternetSnackbar.show();
                            return;
                        }
                        case ERROR: {
                            dismissLoadingDialog(ViewCapturedSelfieImageActivity.this);
                            message = getString(R.string.invoid_error_try_again);
                            Snackbar errorSnackbar = Snackbar.make(continueButton, message, Snackbar.LENGTH_SHORT);
                            errorSnackbar.show();
                            return;
                        }

                    }
                }

            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                // The path is saved with apply before the upload, so it stays recorded even if the
                // request fails.
                sharedPreferences.edit().putString("selfie_photo_key", (String) imagePath.element).apply();
                File file = new File((String) imagePath.element);
                // The form field is named "image" and uses the file's own name with an
                // application/octet-stream type.
                MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
                String currentAuthKey = authKey;
                // Without an auth key nothing is submitted, and this listener throws instead.
                if (currentAuthKey == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkNotNullExpressionValue(image, "image");
                selfieViewModel.submitSelfie(currentAuthKey, image);
            }
        });
        // The bitmap is decoded and shown before the authenticator check, so a rejected launch
        // still decodes the image before it finishes.
        imageView.setImageBitmap(BitmapFactory.decodeFile((String) imagePath.element));
        // Only continue when launched with the SDK's authenticator
        if (authenticator != null) {
            Class class1 = authenticator.getClass();

            // The check compares the class name as a string. A null authenticator, or one of any
            // other class, falls through to the log and finish.
            if (Intrinsics.areEqual(class1 != null ? class1.getName() : null, "co.quarofen.livenesscheck.Authenticator")) {
                return;
            }
        }
        Log.e(logTag, "onCreate: not allowed!");
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back press opens a confirmation first. The default back handling runs only when the user
        // confirms the exit in onExit.
        new ExitConfirmDialog(this, new ExitConfirmDialog.OnExitConfirmedListener() {
            @Override
            public void onExit() {
                ViewCapturedSelfieImageActivity.super.onBackPressed();
            }
        }).showExitConfirmation();
    }

    /**
     * Static helper that takes the activity explicitly. It does nothing if no STARTED state has
     * created the dialog yet.
     */
    public static final void dismissLoadingDialog(ViewCapturedSelfieImageActivity activity) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
    }

    /**
     * Created lazily on the first STARTED state and reused after that. Its show and dismiss depend
     * entirely on the status observer.
     */
    @Nullable
    public AlertDialog loadingDialog;
}
