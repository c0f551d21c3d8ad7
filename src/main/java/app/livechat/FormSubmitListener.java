package app.livechat;

import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.text.UiUtils;

import com.gamooga.livechat.client.LiveChatActivity;
import com.gamooga.livechat.client.LiveChatService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Validates the pre-chat form and, if every required field is filled, sends the name, email and
 * field values.
 */
public class FormSubmitListener implements View.OnClickListener {

	public final LiveChatActivity activity;
	public final TextView titleLabel;
	public final EditText emailField;
	public final List<TextView> fields;
	public final EditText nameField;
	public final JSONArray agentIds;
	public final List<LiveChatActivity.Agent> agentItems;
	public final Spinner agentSpinner;

	public FormSubmitListener(LiveChatActivity activity, TextView titleLabel, EditText emailField, List<TextView> fields,
			EditText nameField, JSONArray agentIds, List<LiveChatActivity.Agent> agentItems, Spinner agentSpinner) {
		this.activity = activity;
		this.titleLabel = titleLabel;
		this.emailField = emailField;
		this.fields = fields;
		this.nameField = nameField;
		this.agentIds = agentIds;
		this.agentItems = agentItems;
		this.agentSpinner = agentSpinner;
	}

	@Override
	public void onClick(View v) {
		boolean allValid = true;
		View v2;
		JSONArray ja = new JSONArray(),
				ja2 = new JSONArray(); // Labelled field values
		String value_j;
		TextView tv;

		// Resets the email label so markers from an earlier submit do not pile up.
		titleLabel.setText("Email");
		titleLabel.setTextColor(Color.BLACK);

		if(UiUtils.textEquals(emailField, "")){
			titleLabel.setText(titleLabel.getText() + " (required)");
			titleLabel.setTextColor(Color.RED);
			allValid = false;
		}

		for(int i=0; i < fields.size(); i++){
			// Each entry is a label whose tag holds its input view, a Spinner or an EditText.
			tv = fields.get(i);
			tv.setTextColor(Color.BLACK);
			value_j = tv.getText().toString();

			// Strips the marker left by an earlier failed submit.
			if(value_j.endsWith(" (required)")) {
				value_j = value_j.substring(0, value_j.length() - " (required)".length());
				tv.setText(value_j);
			}

			// Null means this field gives no value.
			value_j = null;
			v2 = (View)tv.getTag();

			if(v2 instanceof Spinner){
				// Position 0 counts as unselected; the Spinner's tag is a list of values indexed
				// like its items.
				if(((Spinner) v2).getSelectedItemPosition() != 0){
					value_j = (String) ((ArrayList)((Spinner) v2).getTag()).get(((Spinner) v2).getSelectedItemPosition());
				} else if(tv.getHint() != null) {
					tv.setText(tv.getText() + " (required)");
					tv.setTextColor(Color.RED);
					allValid = false;
				}
			} else {
				if(!UiUtils.textEquals((EditText)v2, "")){
					value_j = ((EditText)v2).getText().toString();
				} else if(tv.getHint() != null) {
					tv.setText(tv.getText() + " (required)");
					tv.setTextColor(Color.RED);
					allValid = false;
				}
			}

			// ja gets [label id, value] for the request; ja2 gets [label text, value] for the
			// message.
			if(value_j != null){
				JSONArray ja3 = new JSONArray();
				ja3.put(Integer.toString(tv.getId()));
				ja3.put(value_j);
				ja.put(ja3);

				JSONArray ja4 = new JSONArray();
				ja4.put(tv.getText());
				ja4.put(value_j);
				ja2.put(ja4);
			}
		}

		// Nothing is sent unless every required field passed.
		if(allValid) {
			LiveChatService service = activity.service;
			String name = nameField.getText().toString();
			String email = emailField.getText().toString();
			service.connection.send(String.valueOf((char) service.visitorDetailsFrame) + name + service.separator + email + service.separator + ja2.toString());
			new UrlFetchTask(service).execute(new String[]{service.apiUrl + "/vnameemail_post/?cid=" + Uri.encode(service.accountKey)
					+ "&vid=" + Uri.encode(service.visitorId) + "&name=" + Uri.encode(name) + "&email=" + Uri.encode(email)
					+ "&pcsdj=" + Uri.encode(ja.toString())});
			service.prechatPending = false;
			LiveChatActivity chatActivity = service.chatActivity;
			if (chatActivity != null) {
				chatActivity.onChatReady();
			}
			if (agentIds.length() != 0) {
				// The spinner position indexes agentItems.
				int agentId = agentItems.get(agentSpinner.getSelectedItemPosition()).id;
				service.connection.send(String.valueOf((char) service.systemFrame) + "Waiting for chat" + service.separator
						+ "Visitor has entered name/email and is ready for chat" + service.separator + agentId);
			} else {
				service.connection.send(String.valueOf((char) service.systemFrame) + "Waiting for chat" + service.separator
						+ "Visitor has entered name/email and is ready for chat");
			}
		} else {
			Toast.makeText(activity, "Please correct the errors", Toast.LENGTH_LONG).show();
		}
	}
}
