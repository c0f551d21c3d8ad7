/*
 * Shows the success stories list. onCreate sends one request, and the reply arrives through
 * ResultCallback, where the banner text is set and one row per story is inflated and appended to
 * the list. A response code other than 1, a missing list, or any exception while binding all end
 * in onReceiveError. That method hides the progress view and shows the retry text in the banner.
 * The toolbar's home arrow closes the screen.
 */
package com.seldenor.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;

import RetrofitBase.BmApiInterface;
import app.model.SuccessStoriesResponse;
import app.network.ApiClient;
import app.network.ResultCallback;
import app.params.ApiUrlBuilder;
import retrofit2.Response;

/** The members' success stories (the web menu's "Menu_Success"): each couple, their story and when it was posted. */
public class SuccessStories extends BaseActivity implements ResultCallback {

    /**
     * Set in onCreate before the request is sent, so it is ready when onReceiveResult appends
     * rows.
     */
    private LinearLayout stories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_stories);
        setToolbarTitle(getString(R.string.misc_success_stories));
        stories = findViewById(R.id.success_stories_list);
        // The first argument joins the member id and the app version code with a tilde, so an id
        // M1 with version 45 sends M1~45. The member type is the single parameter of the
        // SuccessStories url, and neither callback checks request code 1.
        ApiClient.getInstance().enqueueRequest(ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class).successstory(
                AppState.getInstance().getMemberMatriID() + "~" + Constants.APPVERSIONCODE,
                Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SuccessStories", new String[]{AppState.getInstance().getMemberType()}))), this, 1);
    }

    @Override
    public void onReceiveResult(int requestCode, Response response, String url) {
        // Hidden first so the spinner goes away whatever the outcome.
        findViewById(R.id.success_stories_progress).setVisibility(View.GONE);
        try {
            SuccessStoriesResponse reply = ApiClient.getInstance().parseBody(response, SuccessStoriesResponse.class);
            if (reply.RESPONSECODE != 1 || reply.SUCCESSSTORIES == null) {
                onReceiveError(requestCode, "");
                return;
            }
            ((TextView) findViewById(R.id.success_stories_banner)).setText(Constants.fromAppHtml(reply.SUCCESSSTORYBANNER == null ? "" : reply.SUCCESSSTORYBANNER));
            for (SuccessStoriesResponse.SuccessStory story : reply.SUCCESSSTORIES) {
                View row = LayoutInflater.from(this).inflate(R.layout.success_story_row, stories, false);
                ((TextView) row.findViewById(R.id.success_story_couple)).setText(getString(R.string.misc_success_story_couple, story.BRIDENAME, story.GROOMNAME));
                ((TextView) row.findViewById(R.id.success_story_text)).setText(Constants.fromAppHtml(story.DESCRIPTION));
                ((TextView) row.findViewById(R.id.success_story_posted)).setText(story.TIMEPOSTED);
                stories.addView(row);
            }
        } catch (Exception e) {
            // Rows added before a failing story stay in the list while the banner switches to the
            // retry text.
            onReceiveError(requestCode, "");
        }
    }

    @Override
    public void onReceiveError(int requestCode, String error) {
        findViewById(R.id.success_stories_progress).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.success_stories_banner)).setText(R.string.try_ltr);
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
