/*
 * Hosts a single WebAppsFragment and relays to it activity results, permission results, key
 * presses and permission-denied notices, looking it up in the fragment manager each time. As the
 * fragment's callback, it closes itself on request, setting HomeScreen.fromWebAppsFinish first
 * when changeBottomView is used. On each resume it also closes if
 * VideoTrimActivity.closeWebAppsIntermediate is set, clearing that flag.
 */
package com.seldenor.view.webapps;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityWebAppsBinding;
import com.seldenor.home.BaseActivityNew;
import com.seldenor.home.HomeScreen;
import com.seldenor.videoprofile.VideoTrimActivity;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class WebAppsActivity extends BaseActivityNew implements WebAppsFragment.WebAppsFragmentCallback {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        ActivityWebAppsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web_apps);
        Constants.transparentStatusbar(this);
        Fragment fragment = WebAppsFragment.getInstance(this);
        // The fragment's arguments are this activity's intent extras, so the fragment reads the
        // keys the activity was started with.
        fragment.setArguments(getIntent().getExtras());
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Tagged "WebAppsFragment"; the relays below find it by type, not by this tag.
        transaction.replace(binding.flWepApps.getId(), fragment, "WebAppsFragment");
        // Committed directly in onCreate, so the fragment is added again each time the activity is
        // created: a restored one would lack the callback that getInstance hands it.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        // Only the first WebAppsFragment found receives the result; the break stops the search.
        for (Fragment fragment : fragments) {

            if (fragment instanceof WebAppsFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        for (Fragment fragment : fragments) {

            if (fragment instanceof WebAppsFragment) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);

                break;
            }
        }

    }

    @Override
    public void changeBottomView() {
        // The HomeScreen static flag is set before finishing, so the home screen can read it once
        // this activity has closed.
        HomeScreen.fromWebAppsFinish = true;
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        // No break here, so every WebAppsFragment receives the key event, and its return value is
        // ignored.
        for (Fragment fragment : fragments) {

            if (fragment instanceof WebAppsFragment) {
                ((WebAppsFragment) fragment).onKeyDown(keyCode, event);


            }
        }


        // Reports the back key as handled, so the default back handling never runs from here.
        // Closing the activity is left to the fragment's callbacks.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void permissonnDenied() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();

        // Each attached WebAppsFragment is told to close over the denied permission.
        for (Fragment fragment : fragments) {

            if (fragment instanceof WebAppsFragment) {
                ((WebAppsFragment) fragment).permissonclose();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (VideoTrimActivity.closeWebAppsIntermediate) {

            // The flag is cleared before finishing, so it closes only the first instance that
            // resumes after it is set.
            VideoTrimActivity.closeWebAppsIntermediate = false;
            finish();
        }
    }

    /**
     * A no-argument callback method, separate from Activity.finishActivity(int requestCode).
     */
    @Override
    public void finishActivity() {
        finish();
    }
}
