/*
 * Shows one profile-completion prompt, chosen from intent extras and per-user counters kept in
 * preferences, and closes at once if none applies. The UPDATEFORFIELD extra picks one of two
 * groups: FAMILY offers family, horo or identity prompts, and HOBBIES offers lifestyle, hobbies,
 * photo or identity prompts. A rotation counter, taken modulo 3 or 4, decides which prompt is
 * tried first, and each prompt stops being offered once its own counter reaches 3. The choice is
 * published through the static fields Constants.show_parent_pcs and Constants.show_self_pcs, and a
 * tap on submit is reported only through static flags and an analytics event.
 */
package com.seldenor;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;
import androidx.appcompat.app.AppCompatActivity;

public class PCScontextualpromo extends AppCompatActivity implements View.OnClickListener{
    private TextView PCSContent;
    private TextView PCSContent2;
    private TextView submit;
    /**
     * Analytics action label; the identity branches never set it, so for them it keeps its initial
     * value.
     */
    private String GA_ACTION = "";
    private  String mBadgeVerify = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before any content view is set, which is why it comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pcscontextualpromo);
        PCSContent = (TextView) findViewById(R.id.PCSContent);
        PCSContent2 = (TextView) findViewById(R.id.PCSContent2);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        String memberName = getIntent().getStringExtra("Member_Name");
        // Both static choices are cleared first so a value left from an earlier launch cannot stop
        // the finish check at the end of onCreate.
        Constants.show_parent_pcs = "";
        Constants.show_self_pcs = "";
        if(getIntent().getStringExtra("IDENTITY") != null){
           mBadgeVerify = getIntent().getStringExtra("IDENTITY");
        }
        if(getIntent().getStringExtra("UPDATEFORFIELD") != null && getIntent().getStringExtra("UPDATEFORFIELD").equalsIgnoreCase("FAMILY")){


            // Each counter is read from preferences under a key built by
            // UiUtils.appendMatriIdString with a fixed suffix, defaulting to 0 when absent; the
            // _EI_PARENT rotation counter is only read here, never written.
            int parentCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_PARENT"), 0);
            int familyCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_FAMILY"), 0);
            int horoCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_HORO"), 0);
            int parentIdentityCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_IDENTITY"), 0);
            // The remainder of parentCount sets the priority order: 0 tries family, horo,
            // identity; 2 tries horo, identity, family; 1 tries identity, family, horo. A count of
            // exactly 1 also lets family go first, for example count 1 with FAMILYVAL 1 and
            // familyCount 0 gives family, while count 4 with the same extras falls to the
            // remainder-1 order and tries identity first.
            if ((parentCount == 1 || parentCount % 3 == 0) && getIntent().getIntExtra("FAMILYVAL", 0) == 1 && familyCount < 3) {
                Constants.show_parent_pcs = "family";
            } else if (parentCount % 3 == 0 && getIntent().getIntExtra("HOROVAL", 0) == 1 && horoCount < 3){
                Constants.show_parent_pcs = "horo";
            }else if(parentCount % 3 == 0 && mBadgeVerify.equalsIgnoreCase("0") && parentIdentityCount < 3){
                Constants.show_parent_pcs = "identity";
            }else if (parentCount % 3 == 2 && getIntent().getIntExtra("HOROVAL", 0) == 1 && horoCount < 3){
                Constants.show_parent_pcs = "horo";
            }else if(parentCount % 3 == 2 && mBadgeVerify.equalsIgnoreCase("0") && parentIdentityCount < 3){
                Constants.show_parent_pcs = "identity";
            }
            else if (parentCount % 3 == 2 && getIntent().getIntExtra("FAMILYVAL", 0) == 1 && familyCount < 3) {
                Constants.show_parent_pcs = "family";
            }
            else if(parentCount % 3 == 1 && mBadgeVerify.equalsIgnoreCase("0") && parentIdentityCount < 3){
                Constants.show_parent_pcs = "identity";
            }else if(parentCount % 3 == 1 && getIntent().getIntExtra("FAMILYVAL", 0) == 1 && familyCount < 3){
                Constants.show_parent_pcs = "family";
            }else if(parentCount % 3 == 1 && getIntent().getIntExtra("HOROVAL", 0) == 1 && horoCount < 3){
                Constants.show_parent_pcs = "horo";
            }

            // Only the chosen prompt's counter is increased, so after three showings that prompt
            // fails its check above and the next one in the order is tried.
            if(Constants.show_parent_pcs.equalsIgnoreCase("family")){
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL2), memberName));
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA1));
                GA_ACTION = "AddFamilyDetails";
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_FAMILY"), familyCount+1);
            }else if(Constants.show_parent_pcs.equalsIgnoreCase("horo")){
                horoCount = horoCount + 1;
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL1));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL2), memberName));
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA2));
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_HORO"), horoCount);
                GA_ACTION = "AddHoro";
            }else if(Constants.show_parent_pcs.equalsIgnoreCase("identity")) {
                PCSContent.setText(getString(R.string.dash_slot2_identity_title));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAIDENTITY2), memberName));
                submit.setText(getString(R.string.verify_profile));
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_IDENTITY"), parentIdentityCount + 1);
            }

        }else if(getIntent().getStringExtra("UPDATEFORFIELD") != null && getIntent().getStringExtra("UPDATEFORFIELD").equalsIgnoreCase("HOBBIES")){
            // The extra top padding applies to every HOBBIES launch, whichever prompt is chosen.
            PCSContent.setPadding((int)getResources().getDimension(R.dimen._5sdp), (int)getResources().getDimension(R.dimen._35sdp), (int)getResources().getDimension(R.dimen._5sdp), 0);
            PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL3), memberName));
            int selfCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_SELF"), 0);
            // The hobbies prompt is offered only while this stored value is N; when the key is
            // missing the default is N.
            String lifeStylePopup = (String)UiUtils.getFromNewMap("HOBBIESINTEREST","N");
            // The photo prompt needs this value to be N, so with the default of 0 the photo prompt
            // is never chosen.
            String photo_avail = (String)UiUtils.getFromNewMapOther("RememberPassword","Photo_available","0");

            int lifestyleval = getIntent().getIntExtra("LIFESTYLE", 0);
            int lifestyleCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_LIFE"), 0);
            int hobbiesCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_HOBBIE"), 0);
            int photoCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_PHOTO"), 0);

            int identityCount = (int)new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_IDENTITY"), 0);

             // The remainder of selfCount sets the order: 0 tries lifestyle, hobbies, photo,
             // identity; 1 tries hobbies, photo, identity, lifestyle; 2 tries photo, identity,
             // lifestyle, hobbies; 3 tries identity, lifestyle, hobbies, photo. A count of exactly
             // 2 puts lifestyle first, for example count 2 with LIFESTYLE 1 and lifestyleCount 0
             // gives lifestyle, while count 6 starts with photo.
             if ((selfCount == 2 || selfCount % 4 == 0) && lifestyleval == 1 && lifestyleCount < 3) {
                 Constants.show_self_pcs = "lifestyle";
            }else if (selfCount % 4 == 0 && lifeStylePopup.equalsIgnoreCase("N") && hobbiesCount < 3){
                 Constants.show_self_pcs = "hobbies";
            }else if (selfCount % 4 == 0 && photo_avail.equalsIgnoreCase("N") && photoCount < 3) {
                 Constants.show_self_pcs = "photo";
            }else if(selfCount % 4 == 0 && mBadgeVerify.equals("0") && identityCount < 3){
                 Constants.show_self_pcs = "identity";
            }else if (selfCount % 4 == 1 && lifeStylePopup.equalsIgnoreCase("N") && hobbiesCount < 3){
                 Constants.show_self_pcs = "hobbies";
            }else if ( selfCount % 4 == 1 && photo_avail.equalsIgnoreCase("N") && photoCount < 3) {
                 Constants.show_self_pcs = "photo";
            }else if(selfCount % 4 == 1 && mBadgeVerify.equals("0") && identityCount < 3){
                 Constants.show_self_pcs = "identity";
            }else if ( selfCount % 4 == 1 && lifestyleval == 1 && lifestyleCount < 3) {
                 Constants.show_self_pcs = "lifestyle";
            }
           else if (selfCount % 4 == 2 && photo_avail.equalsIgnoreCase("N") && photoCount < 3) {
                 Constants.show_self_pcs = "photo";
            }else if(selfCount % 4 == 2 && mBadgeVerify.equals("0") && identityCount < 3){
                 Constants.show_self_pcs = "identity";
            }else if ( selfCount % 4 == 2 && lifestyleval == 1 && lifestyleCount < 3) {
                 Constants.show_self_pcs = "lifestyle";
            }else if (selfCount % 4 == 2 && lifeStylePopup.equalsIgnoreCase("N") && hobbiesCount < 3){
                 Constants.show_self_pcs = "hobbies";
            }else if(selfCount % 4 == 3 && mBadgeVerify.equals("0") && identityCount < 3){
                 Constants.show_self_pcs = "identity";
            }else if ( selfCount % 4 == 3 && lifestyleval == 1 && lifestyleCount < 3) {
                 Constants.show_self_pcs = "lifestyle";
            }else if (selfCount % 4 == 3 && lifeStylePopup.equalsIgnoreCase("N") && hobbiesCount < 3){
                 Constants.show_self_pcs = "hobbies";
            }else if (selfCount % 4 == 3 && photo_avail.equalsIgnoreCase("N") && photoCount < 3) {
                 Constants.show_self_pcs = "photo";
            }


            // These are separate if statements rather than an else-if chain, but show_self_pcs
            // holds a single value, so at most one of them runs.
            if(Constants.show_self_pcs.equalsIgnoreCase("lifestyle")){
                lifestyleCount = lifestyleCount + 1;
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA3));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE));
                GA_ACTION = "AddLifestyle";
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_LIFE"), lifestyleCount);

            }
            if(Constants.show_self_pcs.equalsIgnoreCase("hobbies")){
                hobbiesCount = hobbiesCount + 1;
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA4));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE2));
                GA_ACTION = "AddHobbiesInt";
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_HOBBIE"), hobbiesCount);
            }
            if(Constants.show_self_pcs.equalsIgnoreCase("photo")){
                photoCount = photoCount + 1;
                submit.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_CTA5));
                PCSContent.setText(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAL_LIFESTYLE3));
                GA_ACTION = "AddPhoto";
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_PHOTO"), photoCount);
            }
            // The identity prompt here reads and bumps the same _EI_IDENTITY counter as the FAMILY
            // group, so both groups share one three-showing limit.
            if(Constants.show_self_pcs.equalsIgnoreCase("identity")) {
                PCSContent.setText(getString(R.string.dash_slot2_identity_title));
                PCSContent2.setText(String.format(getApplicationContext().getResources().getString(R.string.PCS_CONTEXTUAIDENTITY3), memberName));
                submit.setText(getString(R.string.verify_profile));
                new PreferenceHelper().putValue(UiUtils.appendMatriIdString(new StringBuilder(), "_EI_IDENTITY"), identityCount+1);
            }

        }

        // When no prompt qualifies, or UPDATEFORFIELD is missing or has another value, both
        // choices stay empty and the activity finishes before the user sees it.
        if ((Constants.show_parent_pcs.isEmpty()) && (Constants.show_self_pcs.isEmpty())){
            finish();
        }else {
            AnalyticsManager.sendEvent("ProfileCompletePromoPopup", GA_ACTION, "PopupOpened");
            // Constants.EISENT_ID is replaced only when a non-empty MatriId extra is present;
            // otherwise it keeps its previous value.
            if(getIntent().getStringExtra("MatriId") != null && ! getIntent().getStringExtra("MatriId").isEmpty()){
                Constants.EISENT_ID = getIntent().getStringExtra("MatriId");
            }
        }
    }




    @Override
    public void onClick(View viewId) {
        if (viewId.getId() == R.id.submit){
            // No result intent is set, so these static flags and the analytics event are the only
            // record that submit was tapped.
            Constants.clicked = true;
            Constants. clickedFromPhoto = true;
            AnalyticsManager.sendEvent("ProfileCompletePromoPopup",GA_ACTION,"Clicked");
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
