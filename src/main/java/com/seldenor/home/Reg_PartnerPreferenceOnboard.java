package com.seldenor.home;

import android.content.Intent;
import android.os.Bundle;

import com.seldenor.common.ArrayClass;
import com.seldenor.search.SearchSelectList;

/**
 * The partner-preference step after registration. It hosts the single-select search lists; the
 * step's own form is not in this tree, so it goes on to the home screen.
 */
public class Reg_PartnerPreferenceOnboard extends BaseActivity implements SearchSelectList.SearchListInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, HomeScreen.class));
        finish();
    }

    @Override
    public void getUserSelectedVal(ArrayClass mArrayClass) {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void emptyselected() {
        getSupportFragmentManager().popBackStack();
    }
}
