/*
 * Shows a survey prompt in which the user either skips the survey or opens it in WebViewActivity,
 * sending an analytics event for either choice. onAttach keeps the host activity, and onCreateView
 * increments a stored show count and inflates the layout. onActivityCreated then finds the close
 * and start views in that layout and registers this fragment as their click listener. The survey
 * address comes from the RememberPassword preferences; when it is empty, tapping start only sends
 * the analytics event and the screen stays open.
 */
package com.seldenor.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

public class SurveyTemplateFragment extends Fragment implements View.OnClickListener{

	private ImageView closeBtn;
	private TextView start_survey;
    private View view;
    private Activity activity;


    public static SurveyTemplateFragment newInstance() {
        return new SurveyTemplateFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This relies on view having been set in onCreateView, which the fragment lifecycle runs
        // before onActivityCreated.
        closeBtn =  view.findViewById(R.id.close_Btn);
        start_survey =  view.findViewById(R.id.start_survey);
        closeBtn.setColorFilter(getResources().getColor(R.color.semi_black), PorterDuff.Mode.SRC_ATOP);

        start_survey.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1368 is also the request code passed to startActivityForResult below, but here it is
        // compared with the result code. This branch runs only when the started activity returns
        // 1368 as its result.
        if (resultCode == 1368) {
            new PreferenceHelper("RememberPassword").putSecondaryValue("SURVEYURL", "");
            Constants.survry_flag = false;
            activity.finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
	public void onClick(View v) {
		switch (v.getId())
		{
			case R.id.close_Btn :

			    AnalyticsManager.sendEvent("InApp-Survey", "Intermediate", "Skip");
				AppState.getInstance().Take_survey_flag = 0;
                // Stores 1 under a key built by UiUtils from the survey_close_ prefix, recording
                // that the prompt was skipped.
                new PreferenceHelper().putValue(UiUtils.appendMatriId(UiUtils.newBuilderFrom("survey_close_")), 1);
				activity.finish();
				break;
			case R.id.start_survey :

			    // The preference is read twice: the null check guards the cast, and the comparison
			    // with Y ignores case.
			    if (new PreferenceHelper("RememberPassword").getValue("DASHBOARD_SURVEY") != null &&
                        ((String)new PreferenceHelper("RememberPassword").getValue("DASHBOARD_SURVEY")).equalsIgnoreCase("Y")) {
                    AnalyticsManager.sendEvent("Dashboard", "Survey", "Take surevy");
                }
                else {
                    AnalyticsManager.sendEvent("InApp-Survey", "Intermediate", "Start");
                }
                try {
                    // Any exception in this block, including a failed cast of the stored value, is
                    // caught and ignored, so the tap then has no further effect.
                    String surveyurl = (String)new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("SURVEYURL", "");
                    if (!surveyurl.equals("")) {
                        Intent surveyIntent = new Intent(getActivity().getApplicationContext(), WebViewActivity.class);
                        surveyIntent.putExtra("HoroUrlData", surveyurl);
                        surveyIntent.putExtra("WebViewTymlivepe", 1195);
                        startActivityForResult(surveyIntent, 1368);
                        new PreferenceHelper().putValue(new StringBuilder("survey_close_").append(AppState.getInstance().getMemberMatriID()).toString(), 1);
                        Constants.survry_flag = false;
                        activity.finish();
					}
				} catch (Exception e) {
				}
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

        // Reads the stored show count, defaulting to 0, and writes it back plus one. The first
        // display therefore stores 1, and each time the view is recreated the count rises again.
        int count=(int) new PreferenceHelper().getValueOrDefault(UiUtils.appendMatriId(UiUtils.newBuilderFrom("survey_popup_Count_")), 0);
        new PreferenceHelper().putValue(UiUtils.appendMatriId(UiUtils.newBuilderFrom("survey_popup_Count_")), count+1);

        view = inflater.inflate(R.layout.survey_template, container, false);

		return view;
	}

}
