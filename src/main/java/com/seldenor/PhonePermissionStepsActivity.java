/*
 * Shows instructions for allowing this app to run in the background, with step text chosen by
 * device manufacturer. The layout supplies its own default steps, and two manufacturer strings,
 * compared without regard to case, replace them with dedicated text resources. The back key and
 * the toolbar home button close the screen through the same onBackPressed, so both use the same
 * slide animation.
 */
package com.seldenor;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.seldenor.common.Constants;
import com.seldenor.databinding.ActivityPhonePermissionBinding;
import com.seldenor.home.BaseActivity;

import androidx.databinding.DataBindingUtil;

public class PhonePermissionStepsActivity extends BaseActivity {
    private ActivityPhonePermissionBinding mBinding;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The platform applies a custom transition only when overridePendingTransition is called
        // right after finish, so this call must stay directly after it.
        overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view through DataBindingUtil.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_permission);
        setToolbarTitle(getString(R.string.phone_permission));
        // The app name is inserted into the format strings rather than written into each string
        // resource.
        mBinding.useFollowSteps.setText(getResources().getString(R.string.use_following_steps, getResources().getString(R.string.app_name)));
        mBinding.needToEnable.setText(getResources().getString(R.string.you_need_to_enable, getResources().getString(R.string.app_name)));
        // The manufacturer string is compared ignoring case, so upper-case or mixed-case values of
        // the same name still match.
        String manufacturer = Build.MANUFACTURER;

        // This block and the next are separate if statements, but a single manufacturer string can
        // equal only one of the two names, so at most one runs. Any other manufacturer keeps the
        // layout's default text.
        if ("oppo".equalsIgnoreCase(manufacturer)) {
            // Every step string is passed through Constants.fromAppHtml before display, so
            // resources can carry inline markup.
            mBinding.powerNo1Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_no1)));
            mBinding.powerNo2Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_no2)));
            mBinding.powerNo3Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_no3, getResources().getString(R.string.app_name))));
            mBinding.powerNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_no4)));
            mBinding.autoNo1Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_auto_no1)));
            mBinding.autoNo2Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_auto_no2)));
            mBinding.autoNo3Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_auto_no3)));
            mBinding.autoNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.oppo_auto_no4, getResources().getString(R.string.app_name))));
        }

        if ("vivo".equalsIgnoreCase(manufacturer)) {
            mBinding.powerNo1Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_no1)));
            mBinding.powerNo2Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_no2)));
            mBinding.powerNo3Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_no3)));
            mBinding.powerNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_no4, getResources().getString(R.string.app_name))));
            mBinding.autoNo1Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_auto_no1)));
            mBinding.autoNo2Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_auto_no2)));
            mBinding.autoNo3Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_auto_no3)));
            mBinding.autoNo4Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_auto_no4)));
            // Only this branch shows a fifth auto-start step; elsewhere autoNo5Txt keeps the
            // visibility set in the layout.
            mBinding.autoNo5Txt.setVisibility(View.VISIBLE);
            mBinding.autoNo5Txt.setText(Constants.fromAppHtml(getResources().getString(R.string.vivo_auto_no5, getResources().getString(R.string.app_name))));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button goes through onBackPressed so it finishes with the same
            // slide animation; the superclass result is still returned afterward.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
