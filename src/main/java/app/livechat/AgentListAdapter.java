package app.livechat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gamooga.livechat.client.LiveChatActivity;

import java.util.List;

/**
 * Spinner adapter that disables agents who are not available.
 */
public class AgentListAdapter extends ArrayAdapter<LiveChatActivity.Agent> {
	public final LiveChatActivity activity;
	public final List<LiveChatActivity.Agent> agents;

	public AgentListAdapter(LiveChatActivity activity, Context context, int textViewResourceId, List objects, List<LiveChatActivity.Agent> agents) {
		super(context, textViewResourceId, objects);
		this.activity = activity;
		this.agents = agents;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Enabled only if the agent's id is a key in availableAgents; position indexes the agents list,
		// not the adapter's own items.
		return activity.service.availableAgents.containsKey(agents.get(position).id);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View mView =  super.getDropDownView(position, convertView, parent);
		TextView mTextView = (TextView) mView;
		if(!isEnabled(position)){
			// Set the hint text color gray
			mTextView.setTextColor(Color.GRAY);
			// Super rebinds the item text first, so the suffix is not repeated.
			mTextView.setText(mTextView.getText() + " (not available)");
		} else {
			// Reset because a recycled row may still be gray.
			mTextView.setTextColor(Color.BLACK);
		}
		return mView;
	}
}
