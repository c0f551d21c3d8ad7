/*
 * Hosts one of several intermediate screens in a single activity, chosen by the integer extra
 * intentfor. navigateIntermediatePromo writes that code and its matching extras into the launch
 * intent. onCreate reads the code back and either adds the matching fragment to promocontainer or,
 * for code 3, starts InterestAcceptPromo. The stored code then steers the back, menu, resume and
 * destroy callbacks, which add analytics events, preference flags and a Skip menu item for
 * particular codes.
 */
package com.seldenor.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.search.SurveyTemplateFragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class IntermediateDisplay extends BaseActivity{
    private Toolbar toolbar;
    /**
     * Set once in onCreate from the intentfor extra, defaulting to 0; every later callback
     * branches on it.
     */
    private Integer intentFor = 0;

    // value goes to the extra matching intentFor (3/5: APIresult, 6: FROMINTERMEDIATE, 8: FROMINTERMEDIATENEWMEMBER)
    public static void navigateIntermediatePromo(Integer intentFor,Context activityContext, String value, String mMatriID) {
        // The intent is built on the application context but started from the caller's activity
        // context.
        Context context = BmAppstate.getInstance().getContext();

        Intent intent = new Intent(context, IntermediateDisplay.class);
        intent.putExtra("intentfor", intentFor);
        // Codes 3 and 5 carry both the value and the member id, while codes 6 and 8 carry only the
        // value under their own key. Any other code gets no extra besides intentfor.
        if(intentFor == 3 || intentFor == 5){
            intent.putExtra("APIresult", value);
            intent.putExtra("MatriId", mMatriID);
        } else if(intentFor == 6){
            intent.putExtra("FROMINTERMEDIATE", value);
        } else if(intentFor == 8){
            intent.putExtra("FROMINTERMEDIATENEWMEMBER", value);
        }
        // Code 7 brings an existing instance of this activity to the front. Every other code
        // starts it with FLAG_ACTIVITY_NEW_TASK; setFlags replaces any flags already on the
        // intent.
        if(intentFor == 7){
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else{
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        activityContext.startActivity(intent);
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intermediate_promo);
		AnalyticsManager.initializeAnalyticsTracker(getApplicationContext());
        Intent intent = getIntent();
        intentFor = intent.getIntExtra("intentfor", 0);
        // Looks up the framework's "up" view id at runtime. If the id or the view is not found,
        // the default icon stays; otherwise it is replaced with the left drawable.
        int mActionbarView = Resources.getSystem().getIdentifier("up", "id", "android");
        if(mActionbarView > 0) {
            ImageView upButton = (ImageView)findViewById(mActionbarView);
            if(upButton != null) {
                upButton.setImageDrawable(getDrawable(R.drawable.left));
            }
        }

		// Codes 0, 1, 4 and any code not listed add nothing, so promocontainer stays empty.
		switch (intentFor) {
            case 2:// reg part add photo
                setToolbarTitle(getString(R.string.lp_addpto));
                // During registration, or after mobile verification was skipped, the up arrow is
                // hidden, so the Skip item is the only toolbar way to close.
                if(AppState.getInstance().registration_flag == 1 || AppState.getInstance().frommobverifyskip == 1)
                    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                AddMultiplePhotoFragment addMultiplePhotoFragment = AddMultiplePhotoFragment.newInstance("String1", "String2");
                FragmentManager fm = getSupportFragmentManager ();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.promocontainer, addMultiplePhotoFragment);
                ft.commit();
                break;
            case 3:// send interest accepted
				// Starts the accept popup only for a member of type "F" with a positive
				// ACCEPTEDRECEIVER and a stored ACCEPTMATRIID. Both values are cleared afterwards,
				// so a later launch with code 3 does not show the popup again. This activity stays
				// open beneath it.
				if(UiUtils.isMemberTypeIgnoreCase("F") && AppState.getInstance().ACCEPTEDRECEIVER != 0 && AppState.getInstance().ACCEPTMATRIID != null && AppState.getInstance().ACCEPTEDRECEIVER > 0) {
					Intent acceptIntent = new Intent(this, InterestAcceptPromo.class);
					acceptIntent.putExtra("MATRIID", AppState.getInstance().ACCEPTMATRIID);
					startActivity(acceptIntent);
					AppState.getInstance().ACCEPTEDRECEIVER = 0;
					AppState.getInstance().ACCEPTMATRIID = null;
				}
				break;
            case 5: // send interest accepted
                toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                AcceptEIPromo diy_promo = AcceptEIPromo.newInstance(intent.getStringExtra("APIresult"),intent.getStringExtra("MatriId"));
                FragmentManager fmr = getSupportFragmentManager ();
                FragmentTransaction ftr = fmr.beginTransaction();
                ftr.add(R.id.promocontainer, diy_promo);
                ftr.commit();
                break;
            case 6:
                toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                // The same extra fills both fragment arguments.
                AddMultiplePhotoFragment addPhoto = AddMultiplePhotoFragment.newInstance(intent.getStringExtra("FROMINTERMEDIATE"),intent.getStringExtra("FROMINTERMEDIATE"));
                FragmentManager fm5 = getSupportFragmentManager ();
                FragmentTransaction ft5 = fm5.beginTransaction();
                ft5.add(R.id.promocontainer, addPhoto);
                ft5.commit();
                break;
            case 7:
                toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                Diy_promo diy_promo1 = Diy_promo.newInstance(intent.getStringExtra("APIresult"),intent.getStringExtra("MatriId"));
                FragmentManager fm6 = getSupportFragmentManager ();
                FragmentTransaction ft6 = fm6.beginTransaction();
                // Unlike the other codes, this replaces the container content and goes on the back
                // stack, so the first back press pops the fragment before the activity can close.
                ft6.replace(R.id.promocontainer, diy_promo1,null);
                ft6.addToBackStack(null);
                ft6.commit();
                break;
            case 8:
                toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
                // The toolbar and the add-photo title show only when the value equals
                // FROMINTERMEDIATENEWMEMBERREG, ignoring case; a null or any other value hides the
                // toolbar.
                if(intent.getStringExtra("FROMINTERMEDIATENEWMEMBER") != null && intent.getStringExtra("FROMINTERMEDIATENEWMEMBER").equalsIgnoreCase("FROMINTERMEDIATENEWMEMBERREG")) {
                    toolbar.setVisibility(View.VISIBLE);
                    setToolbarTitle(getString(R.string.lp_addpto));
                } else {
                    toolbar.setVisibility(View.GONE);
                }
                AddMultiplePhotoFragment addPhotoProf = AddMultiplePhotoFragment.newInstance(intent.getStringExtra("FROMINTERMEDIATENEWMEMBER"),intent.getStringExtra("FROMINTERMEDIATENEWMEMBER"));
                FragmentManager fmadd = getSupportFragmentManager ();
                FragmentTransaction ftadd = fmadd.beginTransaction();
                ftadd.add(R.id.promocontainer, addPhotoProf);
                ftadd.commit();
                break;
            case 9:
                AnalyticsManager.sendEvent("InApp-Survey", "Intermediate", "Survey Served");
                toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                SurveyTemplateFragment surveyTemplateFragment = SurveyTemplateFragment.newInstance();
                FragmentManager fm9 = getSupportFragmentManager ();
                FragmentTransaction ft9 = fm9.beginTransaction();
                ft9.add(R.id.promocontainer, surveyTemplateFragment);
                ft9.commit();
                break;
            case 10:
                toolbar = (Toolbar) findViewById(com.seldenor.R.id.toolbar);
                toolbar.setVisibility(View.GONE);
                MobileVerifyIntermediateFragment mobileVerifyIntermediateFragment = MobileVerifyIntermediateFragment.newInstance(this);
                FragmentManager fm10 = getSupportFragmentManager ();
                FragmentTransaction ft10 = fm10.beginTransaction();
                ft10.add(R.id.promocontainer, mobileVerifyIntermediateFragment);
                ft10.commit();
                break;
        }

	}

    @Override
    public void onBackPressed() {
        // The default back handling runs first. Code 9 then logs a skip event, and code 10 stores
        // MOBILE_VERIFY_CLOSE as 1 in preferences.
        super.onBackPressed();
        if (intentFor == 9) {
            AnalyticsManager.sendEvent("InApp-Survey", "Intermediate", "Skip");
            finish();
        }
        else if (intentFor == 10){
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            preferenceHelper.putValue("MOBILE_VERIFY_CLOSE", 1);
        }
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // Every code except 4 gets the signup menu with its item retitled Skip;
        // onOptionsItemSelected closes the screen on that item or on the home arrow.
        if(intentFor != 4) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.signup, menu);
            MenuItem signuup_me = menu.findItem(R.id.signup_me);
            signuup_me.setTitle(getResources().getString(R.string.Skip_txt));
        }
		return true;
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
        if (intentFor == 9) {
            PreferenceHelper preferenceHelper = new PreferenceHelper();
            // For code 9, a flag is stored under a key that UiUtils builds from survey_close_, and
            // Take_survey_flag is reset. This runs whenever the activity is destroyed, whether the
            // survey was finished, skipped or closed some other way.
            preferenceHelper.putValue(UiUtils.appendMatriId(UiUtils.newBuilderFrom("survey_close_")), 1);
            AppState.getInstance().Take_survey_flag = 0;
        }
        if(intentFor!=4)
	    finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home || item.getItemId() == R.id.signup_me) {
			finish();
		}
		// After finish is called, the item still goes through the superclass handling, and its
		// result is returned.
		return super.onOptionsItemSelected(item);
	}

    @Override
    public void onResume() {
        super.onResume();
        // Screen views are reported only for the two add-photo codes, 2 and 8, and again on every
        // resume.
        switch (intentFor) {
            case 2:
                AnalyticsManager.sendScreenViewFA(this, "RegAddphoto");
                break;
            case 8:
                AnalyticsManager.sendScreenViewFA(this, "AddphotoInter");
                break;
        }
    }

}
