/*
 * Post-registration screen where the member toggles hobby, interest, music, sport and language
 * options and types free-text extras, then posts them as a single profile edit. Each tap in
 * onClick flips one slot of a per-category code array and restyles the tapped view. The continue
 * button runs constructHobbiesURL, which joins the non-empty slots with "~" into the form map,
 * schedules the update call on the handler 600 ms later and leaves through close_hobbies. Server
 * replies return through the ResultCallback methods by request type: 1029 fills the free-text
 * boxes and the stored other-texts that the update reuses, and 1129 reports how the update went.
 * onCreate binds every view, the handler and the form map that the other methods dereference.
 */
package com.seldenor.editprof;

import RetrofitBase.BmApiInterface;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.network.ApiClient;
import app.network.ResultCallback;

import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.home.BaseExtendActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.upgrade.UpgradeMain;

import androidx.collection.ArrayMap;

import retrofit2.Call;
import retrofit2.Response;

import app.model.EditProfileResponse;
import app.model.EducationInfoResponse;
import app.model.FamilyDetailResponse;
import app.model.HobbiesInfoResponse;
import app.model.ReligionResponse;

import app.payment.ShortlistState;

/**
 * Activity that is also its own click listener and network callback, so taps and API replies
 * arrive at this one object and share its fields.
 */
public class HobbiesIntermediate extends BaseExtendActivity implements View.OnClickListener, ResultCallback {

    public static final String TAG = "HobbiesIntrestIntermediate";
    /**
     * Hobby codes, one slot per option: cooking 0, nature 1, photography 2, dancing 3, painting 4,
     * pets 5, music_inst 6, puzzle 7, gardening 8. A slot holds the option's code while it is
     * selected, "" after it is deselected and null before its first tap; the join in
     * constructHobbiesURL treats null and "" alike as unselected.
     */
    private final String[] myhobbyarray = new String[13];
    /**
     * Music slots: film_Song 0, ind_classical 1, western_music 2. They are sent under "music",
     * apart from the hobby codes, so a code that also appears in another array does not clash with
     * it.
     */
    private final String[] mymusicarray = new String[3];
    /**
     * Sports slots: cricket 0, carrom 1, jogging 2, badmiton 3, swimming 4, tennis 5, football 6.
     * The order of the cases in onClick differs, but the sent string follows slot order.
     */
    private final String[] mysportsarray = new String[7];
    /**
     * Language slots, english_lang 0 through urudu_lang 8, in the order the views are bound in
     * onCreate.
     */
    private final String[] mylanguagearray = new String[9];
    /**
     * Interest slots: listen_music 0, movies 1, internet_surf 2, traveling 3.
     */
    private final String[] myinterestarray = new String[4];

    /**
     * Retry panel. Failure paths for request 1029 make it visible and set this as its listener;
     * the try_again_layout case hides it again once a network is available.
     */
    private LinearLayout edit_try_again_layout;
    private ExceptionTrack exe_track = ExceptionTrack.getInstance();
    private TextView cooking;
    private ImageView closeBtn;
    private TextView nature;
    private TextView photography;
    private TextView dancing;
    private TextView painting;
    private TextView pets;
    private TextView music_inst;
    private TextView puzzle;
    private TextView gardening;
    private TextView movies;
    private TextView listen_music;
    private TextView internet_surf;
    private TextView traveling;
    private TextView film_Song;
    private TextView ind_classical;
    private TextView western_music;
    private TextView cricket;
    private TextView carrom;
    private TextView jogging;
    private TextView badmiton;
    private TextView swimming;
    private TextView tennis;
    private TextView football;
    private TextView english_lang;
    private TextView hindi_lang;
    private TextView tamil_lang;
    private TextView malayalam_lang;
    private TextView telugu_lang;
    private TextView kannada_lang;
    private TextView gujarati_lang;
    private TextView marati_lang;
    private TextView urudu_lang;
    /**
     * The three free-text boxes. Their texts are read only when continue is pressed, and an empty
     * box adds no "desc" field to the post.
     */
    private EditText sport_other;
    private EditText music_other;
    private EditText hobby_other;
    /**
     * Form fields for the update post. constructHobbiesURL fills it, and the delayed Runnable
     * reads it 600 ms later. It is created in onCreate, so it is null before then.
     */
    private ArrayMap<String, String> nameValuePairs;
    /**
     * Retrofit service built when the activity object is constructed, before onCreate runs. Calls
     * made from it are handed to ApiClient.enqueueRequest, which delivers the reply to mListener.
     */
    private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
    /**
     * Holds this activity so the anonymous Runnable, where this means the Runnable, can still pass
     * the activity as the reply callback.
     */
    private final ResultCallback mListener = this;
    /**
     * Main-thread handler, created in onCreate and used only to delay the update post.
     */
    private Handler handler;
    /**
     * Other-texts as loaded by a 1029 reply. They stay null until such a reply arrives, and
     * constructHobbiesURL hands each one to UiUtils beside the matching box text when that box is
     * non-empty.
     */
    private String HOBBIESOTHER;
    private String MUSICOTHER;
    private String SPORTOTHER;
    /**
     * Same object as this, kept so the reply handlers can start EditSuccessPopup and read string
     * resources through it.
     */
    private Activity activity;
    /**
     * Scratch drawable that mycolor and each onClick branch overwrite; nothing reads it between
     * taps.
     */
    private Drawable mDrawable;

    /**
     * Leaves the screen, first opening the next one when frommobverifyskip is 1. In that case
     * MemProfilecreatedfor 8 or 9 clears both registration flags and opens HomeScreen as a fresh
     * task, and any other value opens UpgradeMain. When the flag is not 1 it only finishes. Back
     * press, a RESULT_OK activity result and the continue button all end here, so they share this
     * routing.
     */
    private void close_hobbies() {

        if (AppState.getInstance().frommobverifyskip == 1) {
            if (AppState.getInstance().MemProfilecreatedfor == 8 ||
                    AppState.getInstance().MemProfilecreatedfor == 9) {
                AppState.getInstance().registration_flag = 0;
                AppState.getInstance().pymtregistration_flag = 0;
                Intent refresh_list = new Intent(getApplicationContext(), HomeScreen.class);
                // NEW_TASK together with CLEAR_TASK empties the existing task, so back from
                // HomeScreen cannot return to this screen or to earlier registration screens.
                refresh_list.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                refresh_list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(refresh_list);

            } else {
                Intent upgrade_Screen = new Intent(BmAppstate.getInstance().getContext(), UpgradeMain.class);
                // These extras go to UpgradeMain; bywhom is read from ShortlistState.byWhom at the
                // moment of leaving, so a later change to that field does not reach this intent.
                upgrade_Screen.putExtra("parentreg", true);
                upgrade_Screen.putExtra("bywhom", ShortlistState.byWhom);
                upgrade_Screen.putExtra("ENABLEGAMOOGA", 0);
                overridePendingTransition(R.anim.left_right, R.anim.right_left);
                startActivity(upgrade_Screen);
            }
        }
        // finish runs on every path, including after HomeScreen or UpgradeMain has been started,
        // so this activity does not stay beneath them.
        finish();
    }

    /**
     * Builds the update form, schedules the post and closes the screen. Each array is joined the
     * same way: delim2 starts as "" and becomes "~" after the first kept value, so the result has
     * no leading or trailing separator and skipped slots leave no gaps. The string follows slot
     * order, not tap order. An all-empty array still sends its key with "".
     */
    private void constructHobbiesURL() {
        int i;

        // The box texts are read here, before close_hobbies at the end finishes the activity; the
        // delayed Runnable reads only the map.
        String hobbies_others_str = hobby_other.getText().toString();
        String music_others_str = music_other.getText().toString();
        String sports_others_str = sport_other.getText().toString();
        // Identity, output-type, app-type, version and token fields go in under fixed keys.
        // Because the map is a field, repeated calls overwrite the same keys.
        UiUtils.putMatriId(nameValuePairs, "MATRIID");
        nameValuePairs.put("OUTPUTTYPE", "2");
        nameValuePairs.put("APPTYPE", Integer.toString(Constants.APPTYPE));
        UiUtils.putDoubleString(Constants.APPVERSION, nameValuePairs, "APPVERSION");
        nameValuePairs.put("APPVERSIONCODE", Integer.toString(Constants.APPVERSIONCODE));
        UiUtils.putEncodedMatriId(nameValuePairs, "ENCID");
        nameValuePairs.put("TOKENID",AppState.getInstance().getMemberTokenID());
        // A hobby other-text is added only when its box is non-empty. The box text is wrapped by
        // UiUtils.newBuilderTwo with the "!~!" separator and passed with HOBBIESOTHER, which is
        // still null if no 1029 reply has arrived. An empty box leaves hobbiesdesc out of the
        // post.
        if (!hobbies_others_str.equals("")) {
            UiUtils.putBuilderString(
                    UiUtils.newBuilderTwo(hobbies_others_str, "!~!"),
                    HOBBIESOTHER, nameValuePairs, "hobbiesdesc");
        }
        // Same rule for music: an empty box leaves musicdesc out, and MUSICOTHER is passed as
        // loaded, or null.
        if (!music_others_str.equals("")) {
            UiUtils.putBuilderString(
                    UiUtils.newBuilderTwo(music_others_str, "!~!"),
                    MUSICOTHER, nameValuePairs, "musicdesc");
        }
        // Same rule for sports: an empty box leaves sportsdesc out, and SPORTOTHER is passed as
        // loaded, or null.
        if (!sports_others_str.equals("")) {
            UiUtils.putBuilderString(
                    UiUtils.newBuilderTwo(sports_others_str, "!~!"),
                    SPORTOTHER, nameValuePairs, "sportsdesc");
        }
        StringBuilder musicidstring = new StringBuilder();
        String delim2 = "";
        // Example: film_Song and western_music selected, ind_classical never tapped, gives slots
        // {"4", null, "18"}, and the loop yields "4~18".
        for (i = 0; i < mymusicarray.length; i++) {
            if (mymusicarray[i] != null && !mymusicarray[i].equals("")) {
                musicidstring.append(delim2).append(mymusicarray[i]);
                delim2 = "~";
            }
        }
        nameValuePairs.put("music", musicidstring.toString());
        StringBuilder hobbiesidstring = new StringBuilder();
        // delim2 is reset before each join. Without the reset the hobby string would start with
        // "~" left over from the music join.
        delim2 = "";
        // Example: gardening tapped before cooking leaves slot 0 "6" and slot 8 "11", and the
        // result is "6~11" because the loop walks slot order.
        for (i = 0; i < myhobbyarray.length; i++) {
            if (myhobbyarray[i] != null && !myhobbyarray[i].equals("")) {
                hobbiesidstring.append(delim2).append(myhobbyarray[i]);
                delim2 = "~";
            }
        }
        nameValuePairs.put("hobbies", hobbiesidstring.toString());
        StringBuilder sportsidstring = new StringBuilder();
        delim2 = "";
        // Example: football then cricket selected gives slot 0 "7" and slot 6 "12", so the result
        // is "7~12".
        for (i = 0; i < mysportsarray.length; i++) {
            if (mysportsarray[i] != null && !mysportsarray[i].equals("")) {
                sportsidstring.append(delim2).append(mysportsarray[i]);
                delim2 = "~";
            }
        }
        nameValuePairs.put("sports", sportsidstring.toString());
        StringBuilder interestidstring = new StringBuilder();
        delim2 = "";
        // Example: only movies selected gives slot 1 "7" and an interest string of just "7" with
        // no separator.
        for (i = 0; i < myinterestarray.length; i++) {
            if (myinterestarray[i] != null && !myinterestarray[i].equals("")) {
                interestidstring.append(delim2).append(myinterestarray[i]);
                delim2 = "~";
            }
        }
        nameValuePairs.put("interest", interestidstring.toString());
        StringBuilder langidstring = new StringBuilder();
        delim2 = "";
        // Example: no language tapped leaves every slot null, and "lang" is sent as "".
        for (i = 0; i < mylanguagearray.length; i++) {
            if (mylanguagearray[i] != null && !mylanguagearray[i].equals("")) {
                langidstring.append(delim2).append(mylanguagearray[i]);
                delim2 = "~";
            }
        }
        nameValuePairs.put("lang", langidstring.toString());
        // These two values are fixed for this screen and sent with every update built here.
        nameValuePairs.put("type", "hobbiesdetupdate");
        nameValuePairs.put("EDITFORM", Integer.toString(8));
        // The post runs 600 ms later on the main-thread handler, while close_hobbies below runs at
        // once. The activity is therefore already finishing when the request is enqueued; finish
        // does not remove queued handler callbacks, so the Runnable still runs.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Edit Update Post
                StringBuilder builder = new StringBuilder();
                // The first argument is a builder filled by UiUtils.appendMatriIdAndString with
                // "~", followed by APPVERSIONCODE; the form map is the second argument.
                UiUtils.appendMatriIdAndString(builder, "~");
                Call<EditProfileResponse> EditProfileResponseCall = RetroApiCall.editProfileUpdate(builder.append(Constants.APPVERSIONCODE).toString(),nameValuePairs);
                // Request type 1129 sends the reply to the 1129 branches of onReceiveResult and
                // onReceiveError, which toast the server text or open EditSuccessPopup.
                ApiClient.getInstance().enqueueRequest(EditProfileResponseCall, mListener, 1129);

            }
        }, 600);
        // Routing happens right away and does not wait for the reply of the post scheduled above.
        close_hobbies();
    }

    /**
     * Gives every icon option the unselected look at start-up by tinting its icon through mycolor.
     * Language options have no icon here and keep their layout styling. onCreate calls this last,
     * after every TextView it dereferences has been bound.
     */
    private void init() {
        mycolor(R.drawable.img_cooking, cooking);
        mycolor(R.drawable.img_nature, nature);
        mycolor(R.drawable.img_photography, photography);
        mycolor(R.drawable.img_dancing, dancing);
        mycolor(R.drawable.img_painting, painting);
        mycolor(R.drawable.img_pets, pets);
        mycolor(R.drawable.img_music, music_inst);
        mycolor(R.drawable.img_puzzle, puzzle);
        mycolor(R.drawable.img_garden, gardening);
        mycolor(R.drawable.img_music1, listen_music);
        mycolor(R.drawable.img_movie, movies);
        mycolor(R.drawable.img_internet, internet_surf);
        mycolor(R.drawable.img_travel, traveling);
        mycolor(R.drawable.img_songs, film_Song);
        mycolor(R.drawable.img_indian_music_, ind_classical);
        mycolor(R.drawable.img_western_music, western_music);
        mycolor(R.drawable.img_cricket, cricket);
        mycolor(R.drawable.img_carrom, carrom);
        mycolor(R.drawable.img_jogging, jogging);
        mycolor(R.drawable.img_badminton, badmiton);
        mycolor(R.drawable.img_swimming, swimming);
        mycolor(R.drawable.img_tennis, tennis);
        mycolor(R.drawable.img_foodball, football);

    }

    /**
     * Unselected icon: loads the drawable, multiplies each pixel by the mat_font_subtitle colour
     * with PorterDuff MULTIPLY, and places it at the left of the view at its intrinsic size.
     * Selected icons in onClick are set without this filter, so the two states differ in tint.
     */
    private void mycolor(int drawable, TextView V) {
        mDrawable = getApplicationContext().getDrawable(drawable);
        mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle), PorterDuff.Mode.MULTIPLY);
        V.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
    }

    /**
     * A child activity returning RESULT_OK leads out through close_hobbies. requestCode is not
     * checked, and any other result code leaves the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            close_hobbies();
        }
    }

    /**
     * After the superclass handles back, close_hobbies routes onward exactly as the continue path
     * does, but nothing is posted.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close_hobbies();

    }

    /**
     * One listener for every option, the continue button, the retry panel and the close icon. An
     * option case toggles. If the slot holds the option's code, it is cleared to "" and the view
     * gets the unselected look: tinted icon, mat_font_subtitle text and oval_bright_button.
     * Otherwise the code is stored and the view gets white text on oval_dim_button. Example: the
     * first cooking tap finds null in slot 0 and stores "6"; the next tap finds "6" and clears it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Without a network nothing happens: no message is shown and the screen stays open.
            case R.id.continue_reg_for_complete:
                if (Config.getInstance().isNetworkAvailable()) {
                    // constructHobbiesURL closes this screen (close_hobbies) once the update is scheduled.
                    constructHobbiesURL();
                }
                break;
            case R.id.try_again_layout:
                // The retry panel is hidden only when a network is available; otherwise it stays
                // on screen as it was.
                if (Config.getInstance().isNetworkAvailable()) {
                    edit_try_again_layout.setVisibility(View.GONE);
                    edit_try_again_layout.setOnClickListener(null);
                }
                break;
            case R.id.cooking:
                // The null check lets a slot that was never written fall through to the select
                // branch, as on the first tap.
                if (myhobbyarray[0] != null && myhobbyarray[0].equals("6")) {
                    mycolor(R.drawable.img_cooking, cooking);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, cooking);
                    cooking.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[0] = "";
                } else {

                    // A fresh drawable is fetched and its filter cleared, and the view's icon is
                    // set by UiUtils.applyHobbyDrawables from the resource id.
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_cooking);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_cooking, cooking, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, cooking);
                    cooking.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[0] = "6";
                }
                break;
            case R.id.nature:
                // The deselect branch here repeats inline the same three steps that mycolor
                // performs.
                if (myhobbyarray[1] != null && myhobbyarray[1].equals("13")) {

                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_nature);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle), PorterDuff.Mode.MULTIPLY);
                    nature.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, nature);
                    nature.setBackgroundResource(R.drawable.oval_bright_button);

                    myhobbyarray[1] = "";
                } else {

                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_nature);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_nature, nature, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, nature);
                    nature.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[1] = "13";
                }
                break;
            case R.id.photography:
                if (myhobbyarray[2] != null && myhobbyarray[2].equals("18")) {

                    // Photography fetches its drawables through the BmAppstate context and sets
                    // the selected icon directly rather than through UiUtils.
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(BmAppstate.getInstance().getContext(),R.drawable.img_photography);
                    mDrawable.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(), R.color.mat_font_subtitle), PorterDuff.Mode.MULTIPLY);
                    photography.setCompoundDrawablesWithIntrinsicBounds(mDrawable, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, photography);
                    photography.setBackgroundResource(R.drawable.oval_bright_button);

                    myhobbyarray[2] = "";
                } else {

                    mDrawable = androidx.core.content.ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.img_photography);
                    mDrawable.clearColorFilter();
                    photography.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.img_photography), null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white ,photography);
                    photography.setBackgroundResource(R.drawable.oval_dim_button);

                    myhobbyarray[2] = "18";
                }
                break;
            case R.id.dancing:
                if (myhobbyarray[3] != null && myhobbyarray[3].equals("8")) {
                    mycolor(R.drawable.img_dancing, dancing);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, dancing);
                    dancing.setBackgroundResource(R.drawable.oval_bright_button);
                    myhobbyarray[3] = "";
                } else {
                    // Dancing, like photography, sets its selected icon directly from the
                    // BmAppstate context.
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.img_dancing);
                    mDrawable.clearColorFilter();
                    dancing.setCompoundDrawablesWithIntrinsicBounds(androidx.core.content.ContextCompat.getDrawable(BmAppstate.getInstance().getContext(), R.drawable.img_dancing), null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, dancing);
                    dancing.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[3] = "8";
                }
                break;
            case R.id.painting:
                // Painting follows the cooking pattern: mycolor to deselect,
                // UiUtils.applyHobbyDrawables to select.
                if (myhobbyarray[4] != null && myhobbyarray[4].equals("15")) {

                    mycolor(R.drawable.img_painting, painting);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, painting);
                    painting.setBackgroundResource(R.drawable.oval_bright_button);

                    myhobbyarray[4] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_painting);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_painting, painting, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, painting);
                    painting.setBackgroundResource(R.drawable.oval_dim_button);

                    myhobbyarray[4] = "15";
                }
                break;
            case R.id.pets:
                // Pets toggles slot 5; a later pets tap does not affect the other hobby slots.
                if (myhobbyarray[5] != null && myhobbyarray[5].equals("17")) {

                 mycolor(R.drawable.img_pets, pets);
                 UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, pets);
                    pets.setBackgroundResource(R.drawable.oval_bright_button);

                    myhobbyarray[5] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_pets);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_pets, pets, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, pets);
                    pets.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[5] = "17";
                }
                break;
            case R.id.music_inst:
                // music_inst is a hobby, so its code goes into myhobbyarray, not mymusicarray, and
                // is sent under "hobbies".
                if (myhobbyarray[6] != null && myhobbyarray[6].equals("19")) {

                    mycolor(R.drawable.img_music, music_inst);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, music_inst);
                    music_inst.setBackgroundResource(R.drawable.oval_bright_button);

                    myhobbyarray[6] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_music);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_music, music_inst, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, music_inst);
                    music_inst.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[6] = "19";
                }
                break;
            case R.id.puzzle:

                // Puzzle toggles slot 7; with cooking also selected, the hobby string reads
                // "6~20".
                if (myhobbyarray[7] != null && myhobbyarray[7].equals("20")) {

                    mycolor(R.drawable.img_puzzle, puzzle);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, puzzle);
                    puzzle.setBackgroundResource(R.drawable.oval_bright_button);

                    myhobbyarray[7] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_puzzle);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_puzzle, puzzle, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, puzzle);
                    puzzle.setBackgroundResource(R.drawable.oval_dim_button);


                    myhobbyarray[7] = "20";
                }
                break;
            case R.id.gardening:
                // Gardening toggles slot 8, which is the last hobby slot written by this listener.
                if (myhobbyarray[8] != null && myhobbyarray[8].equals("11")) {

                    mycolor(R.drawable.img_garden, gardening);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, gardening);
                    gardening.setBackgroundResource(R.drawable.oval_bright_button);


                    myhobbyarray[8] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_garden);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_garden, gardening, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, gardening);
                    gardening.setBackgroundResource(R.drawable.oval_dim_button);
                    myhobbyarray[8] = "11";
                }
                break;
            case R.id.listen_music:
                // Interest options write myinterestarray and are sent under "interest", separate
                // from the hobby codes.
                if (myinterestarray[0] != null && myinterestarray[0].equals("8")) {

                    mycolor(R.drawable.img_music1, listen_music);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, listen_music);
                    listen_music.setBackgroundResource(R.drawable.oval_bright_button);

                    myinterestarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_music1);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_music1, listen_music, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, listen_music);
                    listen_music.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[0] = "8";
                }
                break;
            case R.id.movies:
                // Example: selecting movies then listen_music gives interest "8~7", because slot 0
                // is joined before slot 1.
                if (myinterestarray[1] != null && myinterestarray[1].equals("7")) {

                    mycolor(R.drawable.img_movie, movies);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, movies);
                    movies.setBackgroundResource(R.drawable.oval_bright_button);

                    myinterestarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_movie);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_movie, movies, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, movies);
                    movies.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[1] = "7";
                }
                break;
            case R.id.internet_surf:
                // Internet surfing toggles interest slot 2.
                if (myinterestarray[2] != null && myinterestarray[2].equals("5")) {

                    mycolor(R.drawable.img_internet, internet_surf);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, internet_surf);
                    internet_surf.setBackgroundResource(R.drawable.oval_bright_button);

                    myinterestarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_internet);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_internet, internet_surf, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, internet_surf);
                    internet_surf.setBackgroundResource(R.drawable.oval_dim_button);
                    myinterestarray[2] = "5";
                }
                break;
            case R.id.traveling:
                // Traveling toggles interest slot 3; it is the last interest slot.
                if (myinterestarray[3] != null && myinterestarray[3].equals("15")) {

                  mycolor(R.drawable.img_travel, traveling);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, traveling);
                    traveling.setBackgroundResource(R.drawable.oval_bright_button);

                    myinterestarray[3] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_travel);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_travel, traveling, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, traveling);
                    traveling.setBackgroundResource(R.drawable.oval_dim_button);

                    myinterestarray[3] = "15";
                }
                break;
            case R.id.film_Song:
                // Music options write mymusicarray and are sent under "music".
                if (mymusicarray[0] != null && mymusicarray[0].equals("4")) {
                    mycolor(R.drawable.img_songs, film_Song);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, film_Song);
                    film_Song.setBackgroundResource(R.drawable.oval_bright_button);

                    mymusicarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_songs);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_songs, film_Song, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, film_Song);
                    film_Song.setBackgroundResource(R.drawable.oval_dim_button);

                    mymusicarray[0] = "4";
                }
                break;
            case R.id.ind_classical:
                // Indian classical sits in the middle music slot, so with all three selected the
                // string is "4~9~18".
                if (mymusicarray[1] != null && mymusicarray[1].equals("9")) {

                   mycolor(R.drawable.img_indian_music_, ind_classical);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, ind_classical);
                    ind_classical.setBackgroundResource(R.drawable.oval_bright_button);

                    mymusicarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_indian_music_);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_indian_music_, ind_classical, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, ind_classical);
                    ind_classical.setBackgroundResource(R.drawable.oval_dim_button);
                    mymusicarray[1] = "9";
                }
                break;
            case R.id.western_music:
                // Western music toggles music slot 2.
                if (mymusicarray[2] != null && mymusicarray[2].equals("18")) {

                    mycolor(R.drawable.img_western_music, western_music);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, western_music);
                    western_music.setBackgroundResource(R.drawable.oval_bright_button);

                    mymusicarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_western_music);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_western_music, western_music, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, western_music);
                    western_music.setBackgroundResource(R.drawable.oval_dim_button);
                    mymusicarray[2] = "18";
                }
                break;
            case R.id.cricket:
                // Sports cases are not in slot order, but the join follows slots. Example: tennis
                // and carrom give "10~21", because slot 1 comes before slot 5.
                if (mysportsarray[0] != null && mysportsarray[0].equals("7")) {

                   mycolor(R.drawable.img_cricket, cricket);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, cricket);
                    cricket.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[0] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_cricket);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_cricket, cricket, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, cricket);
                    cricket.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[0] = "7";
                }
                break;
            case R.id.jogging:
                // Jogging toggles sports slot 2.
                if (mysportsarray[2] != null && mysportsarray[2].equals("15")) {

                    mycolor(R.drawable.img_jogging, jogging);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, jogging);
                    jogging.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[2] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_jogging);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_jogging, jogging, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, jogging);
                    jogging.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[2] = "15";
                }
                break;
            case R.id.tennis:
                // Tennis toggles sports slot 5.
                if (mysportsarray[5] != null && mysportsarray[5].equals("21")) {
                    mycolor(R.drawable.img_tennis, tennis);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, tennis);
                    tennis.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[5] = "";
                } else {

                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_tennis);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_tennis, tennis, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, tennis);
                    tennis.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[5] = "21";
                }
                break;
            case R.id.badmiton:
                // Badmiton toggles sports slot 3.
                if (mysportsarray[3] != null && mysportsarray[3].equals("4")) {

                    mycolor(R.drawable.img_badminton, badmiton);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, badmiton);
                    badmiton.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[3] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_badminton);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_badminton, badmiton, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, badmiton);
                    badmiton.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[3] = "4";
                }
                break;
            case R.id.swimming:
                // Swimming toggles sports slot 4.
                if (mysportsarray[4] != null && mysportsarray[4].equals("19")) {

                    mycolor(R.drawable.img_swimming, swimming);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, swimming);
                    swimming.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[4] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_swimming);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_swimming, swimming, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, swimming);
                    swimming.setBackgroundResource(R.drawable.oval_dim_button);

                    mysportsarray[4] = "19";
                }
                break;
            case R.id.carrom:
                // Carrom toggles sports slot 1.
                if (mysportsarray[1] != null && mysportsarray[1].equals("10")) {

                    mycolor(R.drawable.img_carrom, carrom);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, carrom);
                    carrom.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[1] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_carrom);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_carrom, carrom, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, carrom);
                    carrom.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[1] = "10";
                }
                break;
            case R.id.football:
                // Football toggles sports slot 6, the last sports slot.
                if (mysportsarray[6] != null && mysportsarray[6].equals("12")) {

                    mycolor(R.drawable.img_foodball, football);
                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, football);
                    football.setBackgroundResource(R.drawable.oval_bright_button);

                    mysportsarray[6] = "";
                } else {
                    mDrawable = androidx.core.content.ContextCompat.getDrawable(getApplicationContext(), R.drawable.img_foodball);
                    mDrawable.clearColorFilter();
                    UiUtils.applyHobbyDrawables(this, R.drawable.img_foodball, football, null, null, null);
                    UiUtils.setHobbyTextColor(this, R.color.white, football);
                    football.setBackgroundResource(R.drawable.oval_dim_button);
                    mysportsarray[6] = "12";
                }
                break;
            case R.id.english_lang:
                // Language cases change only the text colour and background, since these views get
                // no icon. Example: english_lang and tamil_lang selected give lang "3~16".
                if (mylanguagearray[0] != null && mylanguagearray[0].equals("3")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, english_lang);
                    english_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[0] = "";
                } else {

                    UiUtils.setHobbyTextColor(this, R.color.white, english_lang);
                    english_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[0] = "3";
                }
                break;
            case R.id.hindi_lang:
                // Hindi toggles language slot 1.
                if (mylanguagearray[1] != null && mylanguagearray[1].equals("5")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, hindi_lang);
                    hindi_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[1] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, hindi_lang);
                    hindi_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[1] = "5";
                }
                break;
            case R.id.tamil_lang:
                // Tamil toggles language slot 2.
                if (mylanguagearray[2] != null && mylanguagearray[2].equals("16")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, tamil_lang);
                    tamil_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[2] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, tamil_lang);
                    tamil_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[2] = "16";
                }
                break;
            case R.id.malayalam_lang:
                // Malayalam toggles language slot 3.
                if (mylanguagearray[3] != null && mylanguagearray[3].equals("10")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, malayalam_lang);
                    malayalam_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[3] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, malayalam_lang);
                    malayalam_lang.setBackgroundResource(R.drawable.oval_dim_button);

                    mylanguagearray[3] = "10";
                }
                break;
            case R.id.telugu_lang:
                // Telugu toggles language slot 4.
                if (mylanguagearray[4] != null && mylanguagearray[4].equals("17")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, telugu_lang);
                    telugu_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[4] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, telugu_lang);
                    telugu_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[4] = "17";
                }
                break;
            case R.id.kannada_lang:
                // Kannada toggles language slot 5.
                if (mylanguagearray[5] != null && mylanguagearray[5].equals("6")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, kannada_lang);
                    kannada_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[5] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, kannada_lang);
                    kannada_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[5] = "6";
                }
                break;
            case R.id.gujarati_lang:
                // Gujarati toggles language slot 6.
                if (mylanguagearray[6] != null && mylanguagearray[6].equals("4")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, gujarati_lang);
                    gujarati_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[6] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, gujarati_lang);
                    gujarati_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[6] = "4";
                }
                break;
            case R.id.marati_lang:
                // Marati toggles language slot 7.
                if (mylanguagearray[7] != null && mylanguagearray[7].equals("11")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, marati_lang);
                    marati_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[7] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, marati_lang);
                    marati_lang.setBackgroundResource(R.drawable.oval_dim_button);

                    mylanguagearray[7] = "11";
                }
                break;
            case R.id.urudu_lang:
                // Urudu toggles language slot 8, the last language slot.
                if (mylanguagearray[8] != null && mylanguagearray[8].equals("19")) {

                    UiUtils.setHobbyTextColor(this, R.color.mat_font_subtitle, urudu_lang);
                    urudu_lang.setBackgroundResource(R.drawable.oval_bright_button);

                    mylanguagearray[8] = "";
                } else {
                    UiUtils.setHobbyTextColor(this, R.color.white, urudu_lang);
                    urudu_lang.setBackgroundResource(R.drawable.oval_dim_button);
                    mylanguagearray[8] = "19";
                }
                break;

            // The close icon only finishes. It skips close_hobbies, so no next screen opens and
            // nothing is posted.
            case R.id.closeBtn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Binds the layout and every view, sets this as their listener, and creates the handler and
     * form map before init runs. init, onClick and the reply handlers all dereference fields
     * assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.hobbies_intermediatepage);
        Constants.transparentStatusbar(this);
        AnalyticsManager.setCustomDimension(3, AppState.getInstance().dimensionValue);
        AnalyticsManager.setCustomDimension(4,getString(R.string.app_name));
        String nav_yes = "up";

        // Looks up the platform's "up" view id by name. If such an id exists and this window
        // contains that view, its image is replaced with R.drawable.left; a zero id or a missing
        // view skips the swap.
        int id = Resources.getSystem().getIdentifier(nav_yes, "id", "android");
        if (id > 0) {
            ImageView mView = (ImageView) findViewById(id);
            if (mView != null) {
                mView.setImageDrawable(getDrawable(R.drawable.left));
            }
        }
        // The no-argument Handler binds to the calling thread's looper, here the main thread, so
        // the delayed post and its view work run there.
        handler = new Handler();
        activity = this;
        // Starts with capacity 2; ArrayMap grows as constructHobbiesURL adds its keys.
        nameValuePairs = new ArrayMap<String, String>(2);

        edit_try_again_layout = (LinearLayout) findViewById(R.id.try_again_layout);
        Button continue_editbtn = (Button) findViewById(R.id.continue_reg_for_complete);
        continue_editbtn.setOnClickListener(this);
        cooking = (TextView) findViewById(R.id.cooking);

        closeBtn = (ImageView) findViewById(R.id.closeBtn);

        nature = (TextView) findViewById(R.id.nature);
        photography = (TextView) findViewById(R.id.photography);
        dancing = (TextView) findViewById(R.id.dancing);
        painting = (TextView) findViewById(R.id.painting);
        pets = (TextView) findViewById(R.id.pets);
        music_inst = (TextView) findViewById(R.id.music_inst);
        puzzle = (TextView) findViewById(R.id.puzzle);
        gardening = (TextView) findViewById(R.id.gardening);
        movies = (TextView) findViewById(R.id.movies);
        listen_music = (TextView) findViewById(R.id.listen_music);
        internet_surf = (TextView) findViewById(R.id.internet_surf);
        traveling = (TextView) findViewById(R.id.traveling);

        cooking.setOnClickListener(this);
        nature.setOnClickListener(this);
        photography.setOnClickListener(this);
        dancing.setOnClickListener(this);
        painting.setOnClickListener(this);
        pets.setOnClickListener(this);
        music_inst.setOnClickListener(this);
        puzzle.setOnClickListener(this);
        gardening.setOnClickListener(this);
        movies.setOnClickListener(this);
        listen_music.setOnClickListener(this);
        internet_surf.setOnClickListener(this);
        traveling.setOnClickListener(this);

        film_Song = (TextView) findViewById(R.id.film_Song);
        ind_classical = (TextView) findViewById(R.id.ind_classical);
        western_music = (TextView) findViewById(R.id.western_music);

        film_Song.setOnClickListener(this);
        ind_classical.setOnClickListener(this);
        western_music.setOnClickListener(this);

        cricket = (TextView) findViewById(R.id.cricket);
        carrom = (TextView) findViewById(R.id.carrom);
        jogging = (TextView) findViewById(R.id.jogging);
        badmiton = (TextView) findViewById(R.id.badmiton);
        swimming = (TextView) findViewById(R.id.swimming);
        tennis = (TextView) findViewById(R.id.tennis);
        football = (TextView) findViewById(R.id.football);

        cricket.setOnClickListener(this);
        carrom.setOnClickListener(this);
        jogging.setOnClickListener(this);
        badmiton.setOnClickListener(this);
        swimming.setOnClickListener(this);
        tennis.setOnClickListener(this);
        football.setOnClickListener(this);
        closeBtn.setOnClickListener(this);

        english_lang = (TextView) findViewById(R.id.english_lang);
        hindi_lang = (TextView) findViewById(R.id.hindi_lang);
        tamil_lang = (TextView) findViewById(R.id.tamil_lang);
        malayalam_lang = (TextView) findViewById(R.id.malayalam_lang);
        telugu_lang = (TextView) findViewById(R.id.telugu_lang);
        kannada_lang = (TextView) findViewById(R.id.kannada_lang);
        gujarati_lang = (TextView) findViewById(R.id.gujarati_lang);
        marati_lang = (TextView) findViewById(R.id.marati_lang);
        urudu_lang = (TextView) findViewById(R.id.urudu_lang);

        english_lang.setOnClickListener(this);
        hindi_lang.setOnClickListener(this);
        tamil_lang.setOnClickListener(this);
        malayalam_lang.setOnClickListener(this);
        telugu_lang.setOnClickListener(this);
        kannada_lang.setOnClickListener(this);
        gujarati_lang.setOnClickListener(this);
        marati_lang.setOnClickListener(this);
        urudu_lang.setOnClickListener(this);
        LinearLayout progressBar = (LinearLayout) findViewById(R.id.ProgressBar);
        // setOnClickListener marks the view clickable even with a null listener, so the progress
        // overlay takes taps instead of passing them to the options beneath it.
        progressBar.setOnClickListener(null);

        sport_other = (EditText) findViewById(R.id.sport_other);
        music_other = (EditText)findViewById(R.id.music_other);
        hobby_other = (EditText)findViewById(R.id.hobby_other);

        // init runs last because every mycolor call needs the TextViews bound above.
        init();
    }

    /**
     * Failed requests by type: 1029 shows the retry panel and makes it tappable, and 1129 opens
     * EditSuccessPopup with the edit_try_later text. Other request types are ignored.
     */
    @Override
    public void onReceiveError(int reqType, String response) {
        switch (reqType) {

            case 1029:

                edit_try_again_layout.setVisibility(View.VISIBLE);
                edit_try_again_layout.setOnClickListener(this);
                break;
            case 1129:
                Intent sucess_popup = new Intent(activity, EditSuccessPopup.class);
                sucess_popup.putExtra("editcontent", activity.getString(R.string.edit_try_later));
                activity.startActivity(sucess_popup);
                break;
        }

    }

    /**
     * A null response counts as a network problem; otherwise the request type chooses the parsing.
     * Type 1029 fills the free-text boxes and several static Constants fields, and type 1129
     * reports the update's outcome.
     */
    @Override
    public void onReceiveResult(int reqType, Response response, String message) {

        if (response != null) {

            switch (reqType) {

                case 1029:
                    try {

                        // The same response body is parsed into four model classes, and each one
                        // supplies different fields below.
                        HobbiesInfoResponse HOBBIESINFOResponse = ApiClient.getInstance().parseBody(response, HobbiesInfoResponse.class);
                        EducationInfoResponse educationInfoResponse = ApiClient.getInstance().parseBody(response, EducationInfoResponse.class);
                        ReligionResponse ReligionResponse = ApiClient.getInstance().parseBody(response, ReligionResponse.class);
                        FamilyDetailResponse FamilyDetailResponse = ApiClient.getInstance().parseBody(response, FamilyDetailResponse.class);

                        // These three feed constructHobbiesURL. If parsing fails before this point
                        // they stay null, and the update still passes null for them.
                        HOBBIESOTHER = HOBBIESINFOResponse.HOBBIESINFO.HOBBIESOTHERS;
                        MUSICOTHER = HOBBIESINFOResponse.HOBBIESINFO.MUSICOTHERS;
                        SPORTOTHER = HOBBIESINFOResponse.HOBBIESINFO.SPORTSOTHERS;
                        //Edit Text Setting Values
                        sport_other.setText(Constants.fromAppHtml(HOBBIESINFOResponse.HOBBIESINFO.SPORTSOTHERS));
                        music_other.setText(Constants.fromAppHtml(HOBBIESINFOResponse.HOBBIESINFO.MUSICOTHERS));
                        hobby_other.setText(Constants.fromAppHtml(HOBBIESINFOResponse.HOBBIESINFO.HOBBIESOTHERS));
                        // These values are stored in static Constants fields, so they outlive this
                        // activity and stay readable by other screens.
                        Constants.occupation_lifestyle = educationInfoResponse.EDUCATIONINFO.OCCUPATIONSELECTED;
                        Constants.gothram_lifestyle = ReligionResponse.RELIGIONINFO.GOTHRAID;
                        Constants.gothram_empty_lifestyle = ReligionResponse.RELIGIONINFO.GOTHRA;
                        Constants.ANCESTRALSTATE_lifestyle = FamilyDetailResponse.FAMILYINFO.ANCESTRALSTATE;
                        Constants.ANCESTRALORIGIN_lifestyle = FamilyDetailResponse.FAMILYINFO.ANCESTRALORIGIN;
                    } catch (Exception e) {
                        try {

                            exe_track.TrackLog(e);
                        } catch (Exception ex) {
                            edit_try_again_layout.setVisibility(View.VISIBLE);
                            edit_try_again_layout.setOnClickListener(this);
                            exe_track.TrackLog(ex);
                        }
                    }
                    break;
                case 1129:
                    try {
                        // By the time this reply arrives the activity is already finishing,
                        // because close_hobbies ran right after the post was scheduled. The toast
                        // therefore uses the application context.
                        EditProfileResponse editprofile = ApiClient.getInstance().parseBody(response, EditProfileResponse.class);
                        Toast.makeText(getApplicationContext(), editprofile.SUCCESSCONTENT, Toast.LENGTH_LONG).show();

                        // The return ends the method here and skips the break below, with the same
                        // effect.
                        return;
                    } catch (Exception e) {
                        // A body that cannot be parsed is reported like an error reply, through
                        // EditSuccessPopup with edit_try_later, and the exception is logged.
                        Intent sucess_popup = new Intent(activity, EditSuccessPopup.class);
                        sucess_popup.putExtra("editcontent", activity.getString(R.string.edit_try_later));
                        activity.startActivity(sucess_popup);
                        exe_track.TrackLog(e);
                    }
                    break;
            }

        }
        else {
            try {
                // reportNetworkProblem handles the null reply. The request-specific fallbacks
                // below run only if that call throws.
                Config.getInstance().reportNetworkProblem();

            } catch (Exception e) {
                if (reqType == 1029) {
                    edit_try_again_layout.setVisibility(View.VISIBLE);
                    edit_try_again_layout.setOnClickListener(this);
                } else if (reqType == 1129) {
                    Intent sucess_popup = new Intent(activity, EditSuccessPopup.class);
                    sucess_popup.putExtra("editcontent", activity.getString(R.string.edit_try_later));
                    activity.startActivity(sucess_popup);
                }
                exe_track.TrackLog(e);


            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, not just on first creation, so returning from a
        // child activity counts again.
        AnalyticsManager.sendScreenViewFA(this,"Post Registration Hobbies & Interest");
    }

}
