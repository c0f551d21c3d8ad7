/*
 * Spinner adapter over strings whose first row is a non-selectable hint. isEnabled reports only
 * position 0 as disabled, and the drop-down draws that row gray and the rest black. The activity
 * argument is ignored.
 */
package app.livechat;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gamooga.livechat.client.LiveChatActivity;

import java.util.List;

public class DisabledFirstItemAdapter extends ArrayAdapter<String> {
	public DisabledFirstItemAdapter(LiveChatActivity activity, Context context, int textViewResourceId, List objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false makes the list ask isEnabled for each position.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		if(position == 0) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		View mView =  super.getDropDownView(position, convertView, parent);
		TextView mTextView = (TextView) mView;
		// Both branches set a color because convertView may be a recycled row, and a reused hint
		// view would otherwise stay gray.
		if(position == 0){
			// Set the hint text color gray
			mTextView.setTextColor(Color.GRAY);
		} else {
			mTextView.setTextColor(Color.BLACK);
		}
		return mView;
	}
}
