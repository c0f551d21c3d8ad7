package com.seldenor.home;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;

import com.seldenor.R;
import com.seldenor.upgrade.Retail_Branches;

/**
 * The branches near the member (to pay at a branch, or visit one), shown by Retail_Branches.
 * "FROMPAGE" (e.g. "SETTINGS") is passed on to it.
 */
public class BranchLocator extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_locator);
        setToolbarTitle(getString(R.string.upgrade_branch_locator_title));
        if (savedInstanceState == null) {
            Retail_Branches branches = new Retail_Branches();
            Bundle args = new Bundle();
            args.putString("FROMPAGE", getIntent().getStringExtra("FROMPAGE"));
            branches.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.branch_locator_frame, branches).commit();
        }
    }

    /**
     * How the branch list finds the member: 1 = by the device location (permission granted),
     * 2 = by the saved state and city of the profile.
     */
    public int getLocationData() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ? 1 : 2;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
