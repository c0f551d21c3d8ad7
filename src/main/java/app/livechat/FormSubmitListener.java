/*
 * Validates and submits the pre-chat form. Each click first resets the email label and every field
 * label, then checks the email and each field, whose input view is stored in the label's tag. A
 * label with a hint marks its field as required. When all is valid, the details go over the
 * service connection and to the API through a UrlFetchTask. prechatPending is then cleared, the
 * chat activity is notified, and a system frame is sent. Otherwise a toast asks for corrections.
 */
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

public class FormSubmitListener implements View.OnClickListener {

	public final LiveChatActivity activity;
	public final TextView emailLabel;
	public final EditText emailField;
	public final List<TextView> fields;
	public final EditText nameField;
	public final JSONArray agentIds;
	public final List<LiveChatActivity.Agent> agentItems;
	public final Spinner agentSpinner;

	public FormSubmitListener(LiveChatActivity activity, TextView emailLabel, EditText emailField, List<TextView> fields,
			EditText nameField, JSONArray agentIds, List<LiveChatActivity.Agent> agentItems, Spinner agentSpinner) {
		this.activity = activity;
		this.emailLabel = emailLabel;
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
		View input;
		JSONArray valuesById = new JSONArray(),
				valuesByLabel = new JSONArray(); // Labelled field values
		String value;
		TextView label;

		emailLabel.setText("Email");
		emailLabel.setTextColor(Color.BLACK);

		// The email is required regardless of any hint.
		if(UiUtils.textEquals(emailField, "")){
			emailLabel.setText(emailLabel.getText() + " (required)");
			emailLabel.setTextColor(Color.RED);
			allValid = false;
		}

		for(int i=0; i < fields.size(); i++){
			label = fields.get(i);
			label.setTextColor(Color.BLACK);
			value = label.getText().toString();

			// Strips the suffix left by an earlier failed submit, so repeated clicks don't stack "
			// (required)" markers.
			if(value.endsWith(" (required)")) {
				value = value.substring(0, value.length() - " (required)".length());
				label.setText(value);
			}

			// Reset for each field, so an empty optional field adds nothing to either array.
			value = null;
			input = (View)label.getTag();

			if(input instanceof Spinner){
				// Position 0 counts as no choice. The value comes from the list in the spinner's
				// own tag at the selected index, so a selection at 2 takes element 2 of that list.
				if(((Spinner) input).getSelectedItemPosition() != 0){
					value = (String) ((ArrayList)((Spinner) input).getTag()).get(((Spinner) input).getSelectedItemPosition());
				} else if(label.getHint() != null) {
					label.setText(label.getText() + " (required)");
					label.setTextColor(Color.RED);
					allValid = false;
				}
			} else {
				if(!UiUtils.textEquals((EditText)input, "")){
					value = ((EditText)input).getText().toString();
				} else if(label.getHint() != null) {
					label.setText(label.getText() + " (required)");
					label.setTextColor(Color.RED);
					allValid = false;
				}
			}

			// valuesById gets [label id, value] for the request; valuesByLabel gets [label text, value] for the
			// message.
			if(value != null){
				JSONArray idAndValue = new JSONArray();
				// The label view's numeric id, as a string, keys the value sent to the API.
				idAndValue.put(Integer.toString(label.getId()));
				idAndValue.put(value);
				valuesById.put(idAndValue);

				JSONArray labelAndValue = new JSONArray();
				labelAndValue.put(label.getText());
				// A field with a value was not marked on this pass, so the label text carries no "
				// (required)" suffix here.
				labelAndValue.put(value);
				valuesByLabel.put(labelAndValue);
			}
		}

		if(allValid) {
			LiveChatService service = activity.service;
			String name = nameField.getText().toString();
			String email = emailField.getText().toString();
			// Frame layout: the visitorDetailsFrame character, name, separator, email, separator,
			// then the JSON of [label, value] pairs.
			service.connection.send(String.valueOf((char) service.visitorDetailsFrame) + name + service.separator + email + service.separator + valuesByLabel.toString());
			// Every query value is URI-encoded, so separators or JSON brackets inside the name or
			// values can't break the query string.
			new UrlFetchTask(service).execute(new String[]{service.apiUrl + "/vnameemail_post/?cid=" + Uri.encode(service.accountKey)
					+ "&vid=" + Uri.encode(service.visitorId) + "&name=" + Uri.encode(name) + "&email=" + Uri.encode(email)
					+ "&pcsdj=" + Uri.encode(valuesById.toString())});
			service.prechatPending = false;
			LiveChatActivity chatActivity = service.chatActivity;
			// With no chat activity attached, only the frames and the API request go out.
			if (chatActivity != null) {
				chatActivity.onChatReady();
			}
			if (agentIds.length() != 0) {
				// The spinner position indexes agentItems directly, so the spinner's items and
				// agentItems must stay in the same order.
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
