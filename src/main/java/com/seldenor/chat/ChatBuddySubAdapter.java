/*
 * Supplies rows for a chat buddy ListView from a list of ChatChildClass entries and narrows them
 * by a case-insensitive prefix match on each entry's mId. The constructor stores one list as both
 * the shown list and the filter source. Each filter pass builds a new list from the source, swaps
 * it into chatSubList, toggles a "nothing found" view in the activity and notifies the list.
 * getView binds each row through a recycled Holder, gives the loaded photo a round shape, wires a
 * profile click and picks a status icon from the MU and state fields.
 */
package com.seldenor.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import app.text.UiUtils;

import java.util.ArrayList;

public class ChatBuddySubAdapter extends BaseAdapter implements Filterable {
    private final Activity activity;

    public ArrayList<ChatChildClass> chatSubList;

    /**
     * Source list that filtering reads from. ChatBuddySubFrag replaces it with its own list before
     * re-running a filter.
     */
    public ArrayList<ChatChildClass> dummchatSubList;		

    private LayoutInflater inflater;		

    public ChatBuddySubAdapter(Activity activity, ArrayList<ChatChildClass> chatSubList) {
        this.activity = activity;
        this.chatSubList = chatSubList;
		// Both fields start as the same list object, so until a filter publishes, entries the
		// caller appends show up here too.
		this.dummchatSubList = chatSubList;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {  
        // Counts only the currently shown list, which after filtering may be shorter than the
        // source.
        return chatSubList.size();
    }

    /**
     * Builds a fresh Filter on every call. Android's Filter runs performFiltering off the UI
     * thread and publishResults on it.
     */
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings({ "unchecked", "rawtypes" })
            @Override
            public void publishResults(CharSequence constraint,FilterResults results) {  
                // After a pass this is either a new filtered ArrayList or, for a null constraint,
                // the source list itself.
                chatSubList=(ArrayList<ChatChildClass>) results.values;                    
                if(chatSubList.size()==0)    
                {
                    // The empty-result view lives in the activity layout, so it is found through
                    // the activity rather than a row.
                    activity.findViewById(R.id.no_found_chat).setVisibility(View.VISIBLE);
                }
                else
                {
                    activity.findViewById(R.id.no_found_chat).setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();               
                ArrayList<ChatChildClass> FilteredArrList = new ArrayList<>();   
                // An empty constraint still takes this branch. With length 0, substring(0, 0) is
                // "" and equals "", so every entry is copied.
                if (constraint != null) {
                    String constr = constraint.toString();
                    int textlength = constr.length();

                    for (int i = 0; i < dummchatSubList.size(); i++) {
                        ChatChildClass ccc = dummchatSubList.get(i);
                        String mid = ccc.mId;
                        // Skips ids shorter than the typed text, which could not match and would
                        // make substring throw. For example, "ab12" keeps mId "AB123" ("AB12"
                        // equalsIgnoreCase "ab12") and skips "AB1".
                        if (textlength <= mid.length()) {
                            if (mid.substring(0, textlength).equalsIgnoreCase(constr)) {
                                FilteredArrList.add(ccc);
                            }
                        }
                    }
                    results.values = FilteredArrList;
                }
                else
                {
                    results.values = dummchatSubList;
                }
                return results;
            }
        };
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return chatSubList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so stable row ids are not available from this adapter.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        final ChatChildClass buddyObj = (ChatChildClass)getItem(position);

        // Inflates and caches the row's views only for a new row. A recycled row reuses the Holder
        // stored in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.chat_buddy_child, parent,false);
            holder.buddyId	= (TextView)convertView.findViewById(R.id.buddy_matri_id);
            holder.buddy_name = (TextView) convertView.findViewById(R.id.buddy_name);
            holder.buddyStatus = (ImageView) convertView.findViewById(R.id.buddy_status);
            holder.buddyImg = (ImageView) convertView.findViewById(R.id.buddy_prof_img);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Only a non-null bitmap returned here is rounded and set on the image view.
        Bitmap bt_img = Constants.loadGlideImage(activity.getApplicationContext(),buddyObj.url,holder.buddyImg,-1, R.color.grey,1);
        if(bt_img != null) {
            // clip the photo to a circle
            Bitmap rounded = Bitmap.createBitmap(bt_img.getWidth(), bt_img.getHeight(), Bitmap.Config.ARGB_8888);
            if (rounded != null) {
                Canvas canvas = new Canvas(rounded);
                Paint paint = new Paint();
                Rect rect = new Rect(0, 0, bt_img.getWidth(), bt_img.getHeight());
                paint.setAntiAlias(true);
                // Clears the new bitmap to fully transparent, so pixels outside the circle stay
                // see-through.
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(0xff424242);
                // Uses integer division for the centre. A 100×100 photo gives centre (50.7, 50.7)
                // and radius 50.1; a width of 101 still gives a centre of 50.7.
                canvas.drawCircle(bt_img.getWidth() / 2 + 0.7f, bt_img.getHeight() / 2 + 0.7f,
                        bt_img.getWidth() / 2 + 0.1f, paint);
                // With SRC_IN, the photo is drawn only where the circle already has colour, so the
                // row shows a round picture.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bt_img, rect, rect, paint);
            }
            holder.buddyImg.setImageBitmap(rounded);
        }

        // The label is built from the name and " (", then the mId and ")".
        UiUtils.setHtmlText(new StringBuilder().append(buddyObj.name).append(" ("),buddyObj.mId,")",holder.buddyId);
        holder.buddy_name.setText(Constants.fromAppHtml(buddyObj.BasicView));

        // The listener is set on every bind, so a recycled row opens the profile of the entry it
        // now shows.
        holder.buddyImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();
                intentData.MatriId = buddyObj.mId;
                intentData.Member_Name = buddyObj.name;
                intentData.PHOTOURL =buddyObj.url;
                intentData.toolbarcheck = "hide";
                intentData.inbox_photoviewer = "inbox_photoviewer";
                Constants.callViewProfile(activity, intentData, false, 0x02);

            }
        });

        // MU 0 selects web icons and MU 1 selects phone icons. In each case the state "available"
        // or "away" picks the variant.
        if(buddyObj.MU == 0) {
            if (buddyObj.state.equals("available")) {
                holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_web_avail));
            } else if (buddyObj.state.equals("away")) {
                holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_web_away));
            }
        }else if(buddyObj.MU == 1){
            if (buddyObj.state.equals("available")) {
               holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_phone_avail));
            } else if (buddyObj.state.equals("away")) {
                holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_phone_away));
            }
        }

        return convertView;
    }

    /**
     * Holds the four views looked up once at inflation and is kept as the row's tag.
     */
    public class Holder {
        public TextView buddyId;
        public TextView buddy_name;
        public ImageView buddyStatus;
        public ImageView buddyImg;
    }
}
