/*
 * Runs the authorization step before a selfie capture. It reads the auth key from the launching
 * intent, makes sure the camera permission is held, then asks LivenessHelperViewModel to verify
 * the key. It observes the view model's status: once authorized, it clears stored selfie data and
 * launches SelfieActivity; on rejection or error, it returns AUTHORIZATION_RESULT_CODE with a
 * reason and closes. When SelfieActivity finishes, its result is combined with the saved photo
 * location and handed back to the caller. The back button is ignored while a check may be running.
 */
package co.quarofen.livenesscheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.seldenor.R;

import app.selfie.liveness.AuthStatus;
import app.selfie.liveness.LocaleContextWrapper;
import app.selfie.liveness.LocalePrefs;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LivenessHelperActivity extends AppCompatActivity {
    /**
     * Request code for the camera prompt, matched again in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSION_CODE = 11;
    public static final Companion Companion = new Companion(null);
    private LivenessHelperViewModel photoHelperViewModel;
    private ProgressBar progressBar;
    private TextView textView;
    /**
     * Starts true, so back is ignored until a final status arrives. The observer sets it false on
     * AUTHORIZED, NOT_AUTHORIZED and ERROR, and true on STARTED.
     */
    private boolean blockBackButton = true;
    private String authKey;

    @Override
    public void attachBaseContext(Context newBase) {
        // A null saved locale means no override, so the base context is wrapped as it is and the
        // system language applies.
        Locale selectedLocale = LocalePrefs.getSavedLocale(newBase);
        LocaleContextWrapper wrapper;
        if (selectedLocale == null) {
            wrapper = new LocaleContextWrapper(newBase);
        } else {
            Resources resources = newBase.getResources();
            Configuration configuration = resources.getConfiguration();
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 24 the locale goes in as a LocaleList and also becomes the process default;
            // older releases support only the single locale field.
            if (sdkInt >= Build.VERSION_CODES.N) {
                LocaleList localeList = new LocaleList(selectedLocale);
                LocaleList.setDefault(localeList);
                configuration.setLocales(localeList);
            } else {
                configuration.locale = selectedLocale;
            }
            // From API 25 a new configured context replaces newBase; before that, the shared
            // Resources are updated in place.
            if (sdkInt >= Build.VERSION_CODES.N_MR1) {
                newBase = newBase.createConfigurationContext(configuration);
            } else {
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            }
            wrapper = new LocaleContextWrapper(newBase);
        }
        super.attachBaseContext(wrapper);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        this.setContentView(R.layout.activity_liveness_helper);

        Intent intent = getIntent();
        // Must match the extra name that LivenessHelper.start writes ("a_key"). A missing key
        // throws a NullPointerException at once.
        String AUTH_KEY = "a_key";
        String key = intent.getStringExtra(AUTH_KEY);
        if (key == null) {
            throw new NullPointerException();
        }
        authKey = key;
        progressBar = findViewById(R.id.progress_bar);
        textView = findViewById(R.id.textView);
        // ViewModelProvider returns the same view model after a configuration change, and LiveData
        // hands the latest status to the new observer.
        photoHelperViewModel = new ViewModelProvider(this).get(LivenessHelperViewModel.class);
        photoHelperViewModel.getAuthStatusLiveData().observe(this, new Observer<AuthStatus>() {
            @Override
            public void onChanged(AuthStatus authStatus) {
                if (authStatus != null) {
                    switch(authStatus) {
                        case AUTHORIZED:
                            hideLoading();
                            blockBackButton = false;
                            // Clearing selfie_shared_pref first means a photo key left over from
                            // an earlier run cannot be read in onActivityResult.
                            getSharedPreferences("selfie_shared_pref", Context.MODE_PRIVATE).edit().clear().apply();
                            Authenticator authenticator = new Authenticator(true);
                            Intent selfieIntent = new Intent(LivenessHelperActivity.this, SelfieActivity.class);
                            selfieIntent.putExtra("recapture_photo", false);
                            selfieIntent.putExtra("auth_key", authKey);
                            selfieIntent.putExtra("abcdddd", authenticator);
                            // Request code 51 is the one onActivityResult checks for the selfie
                            // result.
                            startActivityForResult(selfieIntent, 51);
                            break;
                        case NOT_AUTHORIZED:
                            hideLoading();
                            blockBackButton = false;
                            Toast.makeText(LivenessHelperActivity.this, getString(R.string.invoid_not_authorized), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            // The caller receives result code 113 with authorization_result set to
                            // UNAUTHORIZED (1); the error branch below sends ERROR (3) the same
                            // way.
                            intent.putExtra(LivenessHelper.AUTHORIZATION_RESULT, LivenessHelper.UNAUTHORIZED);
                            setResult(LivenessHelper.AUTHORIZATION_RESULT_CODE, intent);
                            finish();
                            break;
                        case ERROR:
                            hideLoading();
                            blockBackButton = false;
                            Toast.makeText(LivenessHelperActivity.this, getString(R.string.invoid_error), Toast.LENGTH_SHORT).show();
                            Intent errorIntent = new Intent();
                            errorIntent.putExtra(LivenessHelper.AUTHORIZATION_RESULT, LivenessHelper.ERROR);
                            setResult(LivenessHelper.AUTHORIZATION_RESULT_CODE, errorIntent);
                            finish();
                            break;
                        // STARTED blocks back again while the network call runs; NOT_STARTED is
                        // the initial value and changes nothing.
                        case STARTED:
                            blockBackButton = true;
                            break;
                        case NOT_STARTED:
                            break;
                    }
                }
            }
        });
        // Verification starts only once the camera permission is held, either here directly or
        // later from onRequestPermissionsResult.
        if (isPermissionGranted()) {
            photoHelperViewModel.startVerification(authKey);
        } else {
            String[] permissions = new String[]{"android.permission.CAMERA"};
            ActivityCompat.requestPermissions(this, permissions, CAMERA_PERMISSION_CODE);
        }

    }

    /**
     * INVISIBLE hides the spinner and its label but keeps their space in the layout.
     */
    private final void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
        textView.setVisibility(View.INVISIBLE);
    }


    private final boolean isPermissionGranted() {
        int permission = ContextCompat.checkSelfPermission(this, "android.permission.CAMERA");
        return permission == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 51) {
            if (resultCode == Activity.RESULT_OK) {
                SharedPreferences selfiePrefs = getSharedPreferences("selfie_shared_pref", Context.MODE_PRIVATE);
                // Null if nothing is stored under selfie_photo_key; the liveness API result comes
                // separately from the returned intent.
                String prefsImgUri = selfiePrefs.getString("selfie_photo_key", null);
                LivenessApiResponse response = data.getParcelableExtra(LivenessHelper.RESULT);
                LivenessResponse livenessResponse = new LivenessResponse(prefsImgUri, response);
                Intent intent = new Intent();
                intent.putExtra(LivenessHelper.RESULT, livenessResponse);
                setResult(Activity.RESULT_OK, intent);
            } else {
                // Any result other than RESULT_OK, including a user cancel, is reported to the
                // caller as RESULT_CANCELED.
                setResult(Activity.RESULT_CANCELED);
            }

            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // While blocked, pressing back does nothing, so the user cannot leave mid-check.
        if (!blockBackButton)
            super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty grantResults array, as when the prompt is interrupted, counts as a denial.
            // The user sees a toast, and the activity finishes without setting a result.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoHelperViewModel.startVerification(authKey);
            } else {
                Toast.makeText(this, this.getString(R.string.invoid_camera_permission_denied), Toast.LENGTH_SHORT).show();
                this.finish();
            }
        }

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
