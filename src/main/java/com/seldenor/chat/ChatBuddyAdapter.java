/*
 * Feeds an expandable list of chat contacts, binding each group to a header row and each child to
 * a contact row with a circular profile image, status icon and an optional "more" link. The
 * constructor keeps two references to the caller's group list and map. dummgroupList and
 * dummCollections stay the unfiltered source, while groupList and Collections are what the list
 * shows. getFilter keeps children whose mId starts with the typed text, ignoring case.
 * publishResults then swaps both visible references together, toggles the empty-result view and
 * expands every group. The count and lookup methods read the visible pair, so they follow the last
 * published filter.
 */
package com.seldenor.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.newviewprofile.ViewProfileIntentData;

import app.text.UiUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatBuddyAdapter extends BaseExpandableListAdapter implements Filterable {

    private final android.app.Activity activity;
    private final Fragment frag;
    private final LayoutInflater inflater;
    /**
     * Click handlers for the "more" link, indexed by group position; only indexes 0 to 2 are read,
     * in getChildView.
     */
    private final ArrayList<View.OnClickListener> moreObj;
    public List<ChatGroupClass> groupList;
    private final List<ChatGroupClass> dummgroupList;
    /**
     * Visible group-to-children map; starts as the same object as dummCollections and is replaced
     * whenever a filter result is published.
     */
    public Map<ChatGroupClass, List<ChatChildClass>> Collections;
    private final Map<ChatGroupClass, List<ChatChildClass>> dummCollections;


    /**
     * Both the visible and the dumm fields are set to the same list and map objects, so until a
     * filter runs they are one data set. The LayoutInflater comes from the activity and is reused
     * for every row.
     */
    public ChatBuddyAdapter(Activity activity, Fragment fragment, List<ChatGroupClass> groups,
                            Map<ChatGroupClass, List<ChatChildClass>> laptops,ArrayList<View.OnClickListener> moreObj,int[] profileImg) {
        this.activity = activity;
        frag =  fragment;
        this.Collections = laptops;
        this.dummCollections = laptops;
        this.groupList = groups;
        this.dummgroupList = groups;
        this.moreObj = moreObj;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reads the unfiltered map, so filtering always searches the full contact set rather than the
     * previous filter's result.
     */
    private List<ChatChildClass> getChildList(ChatGroupClass groupClass){
        return dummCollections.get(groupClass);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves through the visible group list and map, so positions refer to the currently
        // filtered data.
        return Collections.get(groupList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions; hasStableIds returns false to match, since a filter can shift
        // every position.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // The row's views are found once per inflated layout and cached in a Holder stored as the
        // view tag, so recycled rows skip the lookups.
        final ChatChildClass child_obj = (ChatChildClass) getChild(groupPosition, childPosition);
        Holder holder;

        if (convertView == null) {
            holder = new Holder();

            convertView = inflater.inflate(R.layout.chat_buddy_child, parent, false);
            holder.buddyId = (TextView) convertView.findViewById(R.id.buddy_matri_id);
            holder.buddy_name = (TextView) convertView.findViewById(R.id.buddy_name);
            holder.buddyStatus = (ImageView) convertView.findViewById(R.id.buddy_status);
            holder.buddyImg = (ImageView) convertView.findViewById(R.id.buddy_prof_img);
            holder.Chat_need_more_Layout = (TextView) convertView.findViewById(R.id.need_more_id);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // An empty mId marks a message-only child: only buddyId stays, showing the name in gray.
        // Because rows are recycled, every view hidden here is made visible again in the other
        // branch.
        if(child_obj.mId.equals("")){
            holder.buddyImg.setVisibility(View.GONE);
            holder.buddyStatus.setVisibility(View.GONE);
            holder.Chat_need_more_Layout.setVisibility(View.GONE);
            holder.buddy_name.setVisibility(View.GONE);
            holder.buddyId.setText(child_obj.name);
            holder.buddyId.setTextColor(Color.GRAY);
        }else {
            holder.buddy_name.setVisibility(View.VISIBLE);
            holder.buddyImg.setVisibility(View.VISIBLE);
            holder.buddyStatus.setVisibility(View.VISIBLE);

            // Tapping the image opens the contact's profile, passing the child's mId, name and
            // photo URL.
            holder.buddyImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewProfileIntentData intentData = ViewProfileIntentData.ViewProfileIntentOf();
                    intentData.MatriId = child_obj.mId;
                    intentData.Member_Name = child_obj.name;
                    intentData.PHOTOURL = child_obj.url;
                    intentData.toolbarcheck = "hide";
                    intentData.inbox_photoviewer = "inbox_photoviewer";
                    Constants.callViewProfile(activity, intentData, false, 2);
                }
            });

            // Draw the profile image cropped to a circle
            if (child_obj.url != null && !child_obj.url.equals("")){
                // The returned bitmap may be null, in which case no circular crop is drawn here.
                Bitmap bitmap = Constants.loadGlideImage(activity.getApplicationContext(),child_obj.url,
                        holder.buddyImg, -1, R.color.grey,1);
                if(bitmap != null){
                    // The ARGB_8888 output bitmap gives the area outside the circle an alpha
                    // channel, so it can stay transparent.
                    Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                    if(output != null) {
                        Canvas canvas = new Canvas(output);
                        final Paint paint = new Paint();
                        Rect Mainrect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                        paint.setAntiAlias(true);

                        // Clears the new canvas to fully transparent before the mask circle is
                        // drawn.
                        canvas.drawARGB(0, 0, 0, 0);

                        paint.setColor(0xff424242);
                        // The opaque circle is the mask. For a 100x100 bitmap, integer division
                        // gives a center of (50.7, 50.7) and a radius of 50.1.
                        canvas.drawCircle(bitmap.getWidth() / 2 + 0.7f, bitmap.getHeight() / 2 + 0.7f, bitmap.getWidth() / 2 + 0.1f, paint);
                        // SRC_IN keeps source pixels only where the circle was drawn, so the
                        // bitmap is cut to the circle and the corners stay transparent.
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                        canvas.drawBitmap(bitmap, Mainrect, Mainrect, paint);
                    }
                    holder.buddyImg.setImageBitmap(output);
                }
            }else{
                // With no photo URL, a bundled avatar is chosen by the member gender check. It is
                // then cropped to a circle the same way as a loaded photo.
                int ImageID = UiUtils.isMemberGender("M")? R.drawable.add_photo_f_75x75_avatar : R.drawable.add_photo_m_75x75_avatar;
                Bitmap bm = BitmapFactory.decodeResource(activity.getResources(), ImageID);
                Bitmap output = Bitmap.createBitmap(bm.getWidth(), bm.getHeight(), Bitmap.Config.ARGB_8888);
                if(output != null) {
                    Canvas canvas = new Canvas(output);
                    final Paint paint = new Paint();
                    Rect Mainrect = new Rect(0, 0, bm.getWidth(), bm.getHeight());
                    paint.setAntiAlias(true);

                    canvas.drawARGB(0, 0, 0, 0);

                    paint.setColor(0xff424242);
                    // For a 75x75 image, 75 / 2 is 37, giving a center of (37.7, 37.7) and a
                    // radius of 37.1.
                    canvas.drawCircle(bm.getWidth() / 2 + 0.7f, bm.getHeight() / 2 + 0.7f,
                            bm.getWidth() / 2 + 0.1f, paint);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                    canvas.drawBitmap(bm, Mainrect, Mainrect, paint);
                }
                holder.buddyImg.setImageBitmap(output);
            }

            // Only the fifth child of a group shows the "more" link, and groups 0, 1 and 2 get
            // their listener from moreObj at the same index. Every other child hides the link so
            // recycled rows don't keep it.
            if (childPosition == 4) {
                holder.Chat_need_more_Layout.setVisibility(View.VISIBLE);
                switch (groupPosition) {
                    case 0:
                        holder.Chat_need_more_Layout.setOnClickListener(moreObj.get(0));
                        break;
                    case 1:
                        holder.Chat_need_more_Layout.setOnClickListener(moreObj.get(1));
                        break;
                    case 2:
                        holder.Chat_need_more_Layout.setOnClickListener(moreObj.get(2));
                        break;

                }
            } else
                holder.Chat_need_more_Layout.setVisibility(View.GONE);

            // The name, an opening parenthesis, the mId and a closing parenthesis are handed to
            // setHtmlText, which fills buddyId.
            UiUtils.setHtmlText(new StringBuilder().append(child_obj.name).append(" ("),child_obj.mId,")",holder.buddyId);

            holder.buddy_name.setText(Constants.fromAppHtml(child_obj.BasicView));


            // MU picks the icon family: 0 shows web icons and 1 shows phone icons. Each switches
            // to its away icon when state is "away" or "offline".
            switch (child_obj.MU) {
                case 0://WEB
                    holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_web_avail));
                    if (child_obj.state.equals("away") || child_obj.state.equals("offline"))
                        holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_web_away));
                    break;

                case 1:
                    holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_phone_avail));
                    if (child_obj.state.equals("away") || child_obj.state.equals("offline"))
                        holder.buddyStatus.setImageDrawable(activity.getDrawable(R.drawable.icn_phone_away));
                    break;

                case 2:
                    break;
                case 3:
                    break;
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts children of the visible group from the visible map, so both must come from the
        // same publishResults call.
        return Collections.get(groupList.get(groupPosition)).size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults filterResults = new FilterResults();
                List<ChatGroupClass> FilteredArrList = new ArrayList<ChatGroupClass>();
                Map<ChatGroupClass, List<ChatChildClass>> FilteredCollections = new LinkedHashMap<ChatGroupClass, List<ChatChildClass>>();

                List<ChatChildClass> filteredList = null;
                // A null constraint restores the unfiltered data. Any non-null text, even empty,
                // runs the prefix match, and an empty string matches every child.
                if (constraint != null) {

                    String filterString = constraint.toString();
                    int length = filterString.length();
                    int i = 0;
                    // The index i advances with the loop, so dummgroupList.get(i) is the group
                    // being scanned. Groups left with no matching child are dropped from both
                    // results.
                    for (ChatGroupClass data : dummgroupList) {
                        filteredList = new ArrayList<ChatChildClass>();

                        for (ChatChildClass dataChild : getChildList(data)) {
                            // Prefix match on mId. For the filter "ab", an mId of "AB1234" gives
                            // "AB", which equals "ab" ignoring case, so it is kept. An mId shorter
                            // than the filter is skipped instead of failing in substring.
                            if (length <= dataChild.mId.length()) {
                                String code = dataChild.mId.substring(0, length);
                                if (code.equalsIgnoreCase(filterString)) {
                                    filteredList.add(dataChild);
                                }
                            }
                        }
                        if(filteredList.size() > 0){
                            FilteredArrList.add(dummgroupList.get(i));
                            FilteredCollections.put(dummgroupList.get(i), filteredList);
                        }
                        i++;
                    }
                    // The map and the group list travel together in one array; publishResults
                    // reads the map at index 0 and the list at index 1.
                    filterResults.values = new Object[]{FilteredCollections, FilteredArrList};
                } else {
                    filterResults.values = new Object[]{dummCollections, dummgroupList};
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // The filter result map and group list replace the visible children and groups
                // together, so both stay keyed by the same groups.
                Object[] pair = (Object[]) results.values;
                Collections = (Map<ChatGroupClass, List<ChatChildClass>>) pair[0];
                groupList = (List<ChatGroupClass>) pair[1];
                // An empty map means no group had a match, so the activity's not-found view is
                // shown in place of the list.
                if (Collections.size() == 0){
                    activity.findViewById(R.id.no_found_chat).setVisibility(View.VISIBLE);
                }else {
                    activity.findViewById(R.id.no_found_chat).setVisibility(View.GONE);
                }

                // The adapter is refreshed before the groups are expanded, so the positions in the
                // loop refer to the new group list.
                notifyDataSetChanged();

                // Every visible group is expanded after each filter, using the list view held by
                // the fragment cast to ChatBuddyMainFrag.
                for(int i = 0; i < groupList.size(); i++){
                    ((ChatBuddyMainFrag) frag).elv.expandGroup(i);
                }
            }
        };
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        // Header rows reuse a CataHolder from the view tag the same way child rows reuse Holder.
        ChatGroupClass chatGroupClass = (ChatGroupClass) getGroup(groupPosition);
        CataHolder holder = null;
        if(convertView == null){

            holder = new CataHolder();
            convertView = inflater.inflate(R.layout.chat_buddy_main,parent,false);
            holder.buddyId =(TextView)convertView.findViewById(R.id.chat_catagory);
            convertView.setTag(holder);
        }else{
            holder = (CataHolder)convertView.getTag();
        }
        holder.buddyId.setText(chatGroupClass.groupName);
        UiUtils.setTextColorFromActivity(activity, R.color.theme_orange, holder.buddyId);

        // The arrow drawable is picked on every bind from isExpanded, so recycled headers always
        // match their group's state.
        if(isExpanded){
            holder.buddyId.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.drawable.chat_up_arrow), null);
        }else {
            holder.buddyId.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.drawable.chat_down_arrow), null);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the child row's views; it is created once per inflated layout and kept in the view
     * tag.
     */
    public class Holder {
        public TextView buddyId;
        public ImageView buddyStatus;
        public ImageView buddyImg;
        public TextView buddy_name;
        public TextView Chat_need_more_Layout;
    }

    public class CataHolder{
        public TextView buddyId;
    }

}
