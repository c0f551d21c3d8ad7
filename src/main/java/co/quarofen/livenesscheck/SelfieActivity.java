package co.quarofen.livenesscheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.photo.ImageBrowser;

import java.io.File;

/**
 * Selfie step of the liveness check, started by LivenessHelperActivity once the auth key is
 * authorized: it opens the camera (front lens asked for) on a new image file, keeps the file's
 * path under selfie_photo_key in selfie_shared_pref, where LivenessHelperActivity reads it, and
 * returns RESULT_OK; a cancelled or failed capture returns RESULT_CANCELED. Like the older
 * SelfieActivityOld it refuses to run unless it is started with the Authenticator extra.
 */
public class SelfieActivity extends AppCompatActivity {
    public static final String TAG = SelfieActivity.class.getSimpleName();
    private static final int CAPTURE_REQUEST_CODE = 52;
    public boolean recapturePhoto = false;
    public Parcelable extraParcelable;
    public String authKey;
    private File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recapturePhoto = getIntent().getBooleanExtra("recapture_photo", false);
        extraParcelable = getIntent().getParcelableExtra("abcdddd");
        authKey = getIntent().getStringExtra("auth_key");
        if (extraParcelable == null || !extraParcelable.getClass().getName().equals("co.quarofen.livenesscheck.Authenticator")) {
            Log.e(TAG, "onCreate: not allowed!");
            finish();
            return;
        }
        if (savedInstanceState == null) {
            photoFile = ImageBrowser.getOutputMediaFile(this);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            try {
                startActivityForResult(intent, CAPTURE_REQUEST_CODE);
            } catch (Exception e) {
                Toast.makeText(this, getString(R.string.invoid_error_taking_picture), Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        } else {
            String path = savedInstanceState.getString("selfie_photo_path");
            photoFile = path == null ? null : new File(path);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("selfie_photo_path", photoFile.getPath());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAPTURE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && photoFile != null) {
                getSharedPreferences("selfie_shared_pref", Context.MODE_PRIVATE).edit()
                        .putString("selfie_photo_key", photoFile.getPath()).apply();
                Intent result = new Intent();
                result.putExtra("recapture_photo", recapturePhoto);
                setResult(Activity.RESULT_OK, result);
            } else {
                setResult(Activity.RESULT_CANCELED);
            }
            finish();
        }
    }
}
