/*
 * Fetches the saved searches, lists them by name and returns the chosen search's URL to the
 * caller. onCreate shows a progress view and, when the network is available, posts the request 600
 * ms later. The response arrives in onReceiveResult under request code 1019, which fills the list
 * or shows an empty or error message. Choosing a row stores the search in static fields on
 * AppState and SearchFilterState and sets a RESULT_OK result before finishing. Request code 1025
 * handles a delete status response, and onDestroy calls ApiClient.cancelAllCalls.
 */
package com.seldenor.home;

import RetrofitBase.BmApiInterface;

import Util.LinearlayoutManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.network.ResultCallback;
import app.network.ApiClient;

import app.params.ApiUrlBuilder;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.common.LogBuilder;
import com.seldenor.common.RecyclerviewItenDecorator;

import app.text.UiUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

import model.BaseResponse;
import app.model.PaymentConfigs;
import model.SavedSearchHelper;
import model.StatusResponse;

import app.payment.ShortlistState;
import app.payment.SearchFilterState;

public class SaveSearchFragment extends Activity implements
		ResultCallback ,SaveSrchAdapter.OnItemClickListner{
	private RecyclerView savedSearchListView;
	private LinearLayout saveSrchProgressBar;
	/**
	 * Rows shown in the list. Each row keeps its index in savedRes.SAVEDSEARCH.ITEMS so that a
	 * click can be mapped back to the full item.
	 */
	private ArrayList<SaveSrchChild> saveSrchList;
	private LinearLayout sav_srch_errLayout;
	private TextView save_srch_errTextView;
	private RelativeLayout saved_srch_listview_layout;
	private SaveSrchAdapter save_srch_adapter;
	private int deletePos;
	private ExceptionTrack exe_track = ExceptionTrack.getInstance();
	private BmApiInterface RetroApiCall = ApiClient.getInstance().getAppRetrofit().create(BmApiInterface.class);
	private Handler handler;
	private static final String TAG = LogBuilder.makeLogTag("SaveSearchFragment");
	private Activity activity;
	/**
	 * Last parsed saved-search response. onItemClick reads items from it, and rows only exist
	 * after a successful 1019 response has set it.
	 */
	private PaymentConfigs savedRes;
	/**
	 * Holds this activity as the callback so the Runnable below can pass it on; inside the
	 * anonymous class, this would refer to the Runnable.
	 */
	private ResultCallback mListener = this;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		setContentView(R.layout.save_search_layout);

		// activity is assigned only here, so from onCreate on it refers to this instance.
		if(null==activity){
			activity=this;
		}
		handler=new Handler();
		saved_srch_listview_layout=(RelativeLayout)findViewById(R.id.saved_srch_listview_layout);
		LinearLayout sav_srch_lay = (LinearLayout) findViewById(R.id.sav_srch_lay);
		// Passing a null listener still marks the layout clickable, so taps on it are consumed
		// instead of reaching views underneath.
		sav_srch_lay.setOnClickListener(null);
		savedSearchListView = (RecyclerView) findViewById(R.id.saved_srch_listview);
		LinearlayoutManager llm= new LinearlayoutManager(activity);
		savedSearchListView.setLayoutManager(llm);

		saveSrchProgressBar = (LinearLayout) findViewById(R.id.saveSrchProgressBar);
		sav_srch_errLayout = (LinearLayout) findViewById(R.id.save_srch_errLayout);
		save_srch_errTextView = (TextView) findViewById(R.id.save_srch_errTextView);

		saveSrchProgressBar.setVisibility(View.VISIBLE);
		if (Config.getInstance().isNetworkAvailable()) {
			// The request is posted 600 ms after onCreate instead of being sent at once, and the
			// handler runs it on the thread that created it.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					ShortlistState.requestTag = "";
					ShortlistState.requestType = 2;
					UiUtils.putStringIntoNewBundle("urlConstant", "SaveSearch");
					// The first argument is the builder's contents after appendMatriIdAndString
					// adds "~", followed by Constants.APPVERSIONCODE.
					StringBuilder builder = new StringBuilder();
					UiUtils.appendMatriIdAndString(builder, "~");
					Call<PaymentConfigs> call = RetroApiCall.appsavesearch_1(
							builder.append(Constants.APPVERSIONCODE).toString(),
							Constants.constructApiUrlMap(new ApiUrlBuilder().buildUrl("SaveSearch", new String[0])));

					// Code 1019 routes the response to the list branch of onReceiveResult. The
					// call is also recorded in ApiClient.activeCalls.
					ApiClient.getInstance().enqueueRequest(call, mListener, 1019);
					ApiClient.activeCalls.add(call);
				}
			}, 600);

		}else{
			saveSrchProgressBar.setVisibility(View.GONE);
			sav_srch_errLayout.setVisibility(View.VISIBLE);
			save_srch_errTextView.setText(R.string.check_network_connection);
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		ApiClient.cancelAllCalls();

	}

	@Override
	public void onItemClick(int position) {
		try {

			Bundle bundle = new Bundle();
			// Maps the shown row to the item index in the response through SaveSrchChild.position;
			// for example, a row built from the third item holds position 2.
			int pos = saveSrchList.get(position).position;
			PaymentConfigs.FilterOption it=savedRes.SAVEDSEARCH.ITEMS.get(pos);
			// Static selection read by other search code. The catch below resets it to null if
			// anything in this block throws.
			SearchFilterState.selectedSavedSearch = savedRes.SAVEDSEARCH.ITEMS.get(pos);
			AppState.getInstance().Member_Search_Url = SavedSearchHelper.SavedConstructPPUrl(savedRes.SAVEDSEARCH.ITEMS.get(pos));
			SavedSearchHelper.savevalueforrefine(savedRes.SAVEDSEARCH.ITEMS.get(pos));
			bundle.putInt("page_type", 1014);
			bundle.putBoolean("SearchForm", true);
			AppState.getInstance().SEARCH_PAGE_REQ_TYPE = 0;

			Intent intent = new Intent();
			intent.putExtra("REQ_TYPE", 1017);
			// The caller receives request type 1017 and the constructed search URL. The activity
			// closes only when every step above has succeeded.
			intent.putExtra("SAVE_SEARCH_URL", AppState.getInstance().Member_Search_Url);
			setResult(RESULT_OK, intent);
			finish();

		} catch (Exception e) {
			SearchFilterState.selectedSavedSearch = null;
			e.printStackTrace();
			exe_track.TrackLog(e);
		}
	}

	@Override
	public void onReceiveError(int requestCode, String url) {
		// A failed request replaces the list with the try-later message.
		saveSrchProgressBar.setVisibility(View.GONE);
		sav_srch_errLayout.setVisibility(View.VISIBLE);
		saved_srch_listview_layout.setVisibility(View.GONE);
		save_srch_errTextView.setText(R.string.try_ltr);
	}

	@Override
	public void onReceiveResult( int requestCode, Response response, String url) {
		// A null response skips both branches and goes to reportNetworkProblem; the error views
		// change only if that call throws.
		if (null != response) {
			switch (requestCode) {
				case 1019:

					try {
						saveSrchProgressBar.setVisibility(View.GONE);
						savedRes = ApiClient.getInstance().parseBody(response, PaymentConfigs.class);
						// There are three outcomes. Success with items fills the list; success
						// with COUNT 0 shows the no-saved message; anything else reports ERRCODE
						// and shows try later. A null parse result or a null SAVEDSEARCH throws
						// and lands in the catch below.
						if (savedRes.RESPONSECODE == 1 && savedRes.ERRCODE == 0 && savedRes.SAVEDSEARCH.COUNT > 0) {
							saveSrchList = new ArrayList<SaveSrchChild>();

							int i = 0;
							for(PaymentConfigs.FilterOption value: savedRes.SAVEDSEARCH.ITEMS) {
								// i counts from 0, so each child's position equals its index in
								// ITEMS; three items get 0, 1 and 2.
								saveSrchList.add(new SaveSrchChild(value.SEARCHNAME, value.SEARCHID, i++));
							}
							// The fragment argument is null. Row clicks reach this activity
							// through setListner.
							save_srch_adapter = new SaveSrchAdapter(null, activity, saveSrchList);
							save_srch_adapter.setListner(this);

							RecyclerviewItenDecorator recyclerDivider = new RecyclerviewItenDecorator(activity.getApplicationContext().getDrawable(R.drawable.list_divider));
							savedSearchListView.addItemDecoration(recyclerDivider);
							savedSearchListView.setAdapter(save_srch_adapter);

						} else if (savedRes.RESPONSECODE == 1 && savedRes.ERRCODE == 0 && savedRes.SAVEDSEARCH.COUNT == 0) {
							sav_srch_errLayout.setVisibility(View.VISIBLE);
							save_srch_errTextView.setText(R.string.no_sav_fnd);
						} else {
							AnalyticsManager.sendErrorCode(savedRes.ERRCODE, Constants.str_ExURL, TAG);
							sav_srch_errLayout.setVisibility(View.VISIBLE);
							save_srch_errTextView.setText(R.string.try_ltr);
						}
					} catch (Exception e) {
						saveSrchProgressBar.setVisibility(View.GONE);
						sav_srch_errLayout.setVisibility(View.VISIBLE);
						saved_srch_listview_layout.setVisibility(View.GONE);
						save_srch_errTextView.setText(R.string.try_ltr);
						exe_track.TrackLog(e);
					}
					break;
				case 1025:
					try {
						BaseResponse deleteResponse = ApiClient.getInstance().parseBody(response, StatusResponse.class);
						// On success, the row at deletePos is removed from the local list instead
						// of reloading it, and an emptied list shows the no-saved message.
						if (deleteResponse != null && deleteResponse.RESPONSECODE == 1 && deleteResponse.ERRCODE == 0) {
							Toast.makeText(activity.getApplicationContext(), "Saved search deleted", Toast.LENGTH_SHORT).show();
							saveSrchProgressBar.setVisibility(View.GONE);
							saved_srch_listview_layout.setVisibility(View.VISIBLE);
							saveSrchList.remove(deletePos);
							save_srch_adapter.notifyDataSetChanged();
							if (saveSrchList.size() == 0) {
								sav_srch_errLayout.setVisibility(View.VISIBLE);
								save_srch_errTextView.setText(R.string.no_sav_fnd);
							}
						} else {
							AnalyticsManager.sendErrorCode(deleteResponse.ERRCODE, Constants.str_ExURL, TAG);
							sav_srch_errLayout.setVisibility(View.VISIBLE);
							save_srch_errTextView.setText(R.string.try_ltr);
						}
					} catch (Exception e) {
						saveSrchProgressBar.setVisibility(View.GONE);
						sav_srch_errLayout.setVisibility(View.VISIBLE);
						saved_srch_listview_layout.setVisibility(View.GONE);
						save_srch_errTextView.setText(R.string.try_ltr);
						exe_track.TrackLog(e);
					}
					break;
			}
		} else {
			try {
				Config.getInstance().reportNetworkProblem();
			} catch (Exception e) {
				saveSrchProgressBar.setVisibility(View.GONE);
				sav_srch_errLayout.setVisibility(View.VISIBLE);
				saved_srch_listview_layout.setVisibility(View.GONE);
				save_srch_errTextView.setText(R.string.try_ltr);
				exe_track.TrackLog(e);
			}
		}
	}

}
