/*
 * Binds the dashboard's left menu, with one row per DashBoradGroupClass. The item at the last
 * position is not drawn as a menu entry; that row becomes a footer showing the app version and an
 * update action. Each row's appearance is chosen by comparing the item's string resource id with
 * known ids, along with values from PreferenceHelper and AppState. An item whose divider flag is
 * set gets a nested DashBoardSubMenuAdapter over its subgroupList, which handles its own taps. Row
 * taps go to the listener from setOnItemClickListener. The footer passes its update TextView to
 * the listener from setonclicUpdatekListener while binding, so both listeners must be set before
 * the list is shown.
 */
package com.seldenor.dashboard;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PreferenceHelper;
import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.Constants;

import java.util.List;

public class DashBoardMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DashBoradGroupClass> groupList;
    private Activity activity;
    private OnclickListener onclickListener;
    private OnclicUpdatekListener onclicUpdatekListener;

    /**
     * Receives the position from getLayoutPosition and the tapped row view; the footer position
     * arrives here too.
     */
    public interface OnclickListener {
        void onClick(int position, View view);
    }

    /**
     * Invoked from onBindViewHolder with the footer's update TextView each time the last row is
     * bound, not when it is tapped.
     */
    public interface OnclicUpdatekListener {
        void onClick(TextView view);
    }

    public DashBoardMenuAdapter(Activity activity, List<DashBoradGroupClass> groupList) {
        this.activity = activity;
        this.groupList = groupList;
    }

    @Override
    public int getItemCount() {
        // Counts the footer too: a list of n items shows n-1 menu rows plus the footer, and an
        // empty list shows nothing.
        return groupList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            // Every holder is a LeftMenuHolder, because onCreateViewHolder creates only that type.
            LeftMenuHolder leftMenuHolder = (LeftMenuHolder) holder;
            DashBoradGroupClass gcObj = groupList.get(position);
            // Holders are recycled, so the text and tag are cleared before anything else; if a
            // later step throws, the row shows no stale label from its previous item.
            leftMenuHolder.menuName.setText("");
            leftMenuHolder.menuName.setTag("");
            // Every position except the last is a menu row.
            if (position != groupList.size() - 1) {
                leftMenuHolder.linear_detail.setVisibility(View.VISIBLE);
                leftMenuHolder.versionTxt.setVisibility(View.GONE);
                leftMenuHolder.text_update_action.setVisibility(View.GONE);

                leftMenuHolder.menuName.setText(gcObj.menuName);
                leftMenuHolder.left_menu_image.setImageResource(gcObj.menuImgId);
                leftMenuHolder.menuName.setText(gcObj.menuName);
                leftMenuHolder.menuName.setTag(gcObj.menuName);

                // Both flags are read from preferences again on every bind, so a change shows on
                // the next rebind. A missing value counts as 0.
                int New_Update_Trust = (int) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DashMenuNewTagTrust", 0);
                int New_Update_RWD = (int) new PreferenceHelper("RememberPassword").getSecondaryValueOrDefault("DashMenuNewTagReward", 0);

                if (New_Update_Trust == 1 && (gcObj.menuName == R.string.view_trust_badge || gcObj.menuName == R.string.get_trust_badge)) {
                    leftMenuHolder.new_txt_img.setVisibility(View.GONE);
                    leftMenuHolder.new_txt_img.setBackgroundResource(R.drawable.dash_menu_new);
                } else if (New_Update_RWD == 1 && gcObj.menuName == R.string.lp_getrewards) {
                    leftMenuHolder.new_txt_img.setVisibility(View.GONE);
                    leftMenuHolder.new_txt_img.setBackgroundResource(R.drawable.dash_menu_new);
                } else {
                    leftMenuHolder.new_txt_img.setVisibility(View.GONE);
                }
                // These five rows show a divider below them. Every other row hides it explicitly,
                // because a recycled holder may still have it visible.
                if(gcObj.menuName == R.string.daily_recomendation || gcObj.menuName == R.string.lp_edit_preference || gcObj.menuName == R.string.lp_sucstry || gcObj.menuName == R.string.dash_notes || gcObj.menuName == R.string.lp_matches){
                    leftMenuHolder.end_divider.setVisibility(View.VISIBLE);
                }else{
                    leftMenuHolder.end_divider.setVisibility(View.GONE);
                }
                // Only the help and wedding-service-partner rows show the expand arrow. Other
                // items can still carry an expanded sub-list through divider, but no arrow appears
                // for them.
                if (gcObj.menuName == R.string.lp_help || gcObj.menuName == R.string.lp_weddingservice_partner) {
                    leftMenuHolder.moreArrow.setVisibility(View.VISIBLE);
                } else {
                    leftMenuHolder.moreArrow.setVisibility(View.GONE);
                }
                // divider marks an expanded group: the arrow shows minus, and a new sub-adapter
                // and LinearLayoutManager are built on each bind. A collapsed group shows plus and
                // hides the sub-list.
                if (gcObj.divider) {
                    leftMenuHolder.moreArrow.setImageResource(R.drawable.ic_mn_minus);
                    DashBoardSubMenuAdapter adapter = new DashBoardSubMenuAdapter(activity, gcObj.subgroupList);
                    leftMenuHolder.submenuRecycleView.setLayoutManager(new LinearLayoutManager(activity));
                    leftMenuHolder.submenuRecycleView.setAdapter(adapter);
                    leftMenuHolder.submenuRecycleView.setVisibility(View.VISIBLE);
                } else {
                    leftMenuHolder.moreArrow.setImageResource(R.drawable.ic_mn_add);
                    leftMenuHolder.submenuRecycleView.setVisibility(View.GONE);
                }
                if (gcObj.menuName == R.string.learn_how_to_safe_with_us) {
                    leftMenuHolder.new_txt_img.setBackgroundResource(0);
                    leftMenuHolder.new_txt_img.setBackgroundResource(R.drawable.right_small);
                    leftMenuHolder.new_txt_img.setVisibility(View.GONE);
                }
                if (gcObj.menuName == R.string.calls) {
                    leftMenuHolder.linear_detail.setVisibility(View.VISIBLE);
                }
                // The notes detail shows only for a stored count above 0; a missing count defaults
                // to 0 and hides it.
                if (gcObj.menuName == R.string.dash_notes) {
                    int notesCount = (int) new PreferenceHelper().getValueOrDefault("DASH_NOTES_COUNT", 0);
                    if (notesCount > 0) {
                        leftMenuHolder.linear_detail.setVisibility(View.VISIBLE);
                    } else {
                        leftMenuHolder.linear_detail.setVisibility(View.GONE);
                    }
                }
                if (gcObj.menuName == R.string.lp_matches) {
                    // Matches row embeds CBS_MENU_CNT in its label; with a null or empty count the
                    // detail and divider are hidden and the label reads without a count.
                    if(AppState.getInstance().CBS_MENU_CNT != null && !AppState.getInstance().CBS_MENU_CNT.equals("")){
                        leftMenuHolder.menuName.setText(activity.getString(R.string.lp_matches, AppState.getInstance().CBS_MENU_CNT));
                        // In both branches the tag holds the lp_matches text without the count
                        // argument, while the visible text differs.
                        leftMenuHolder.menuName.setTag(activity.getString(R.string.lp_matches));
                        leftMenuHolder.linear_detail.setVisibility(View.VISIBLE);
                        leftMenuHolder.end_divider.setVisibility(View.VISIBLE);
                    }else{
                        leftMenuHolder.menuName.setText(R.string.home_tab_matches);
                        leftMenuHolder.menuName.setTag(activity.getString(R.string.lp_matches));
                        leftMenuHolder.linear_detail.setVisibility(View.GONE);
                        leftMenuHolder.end_divider.setVisibility(View.GONE);
                    }
                }


            } else {
                // The last row shows the app version and the update action
                leftMenuHolder.menuName.setText("");
                leftMenuHolder.linear_detail.setVisibility(View.GONE);
                leftMenuHolder.versionTxt.setVisibility(View.VISIBLE);
                // The default "2" means a missing count never equals "0".
                if (new PreferenceHelper().getValueOrDefault("IN_APP_UPDATE_COUNT","2").equals("0")){
                    leftMenuHolder.text_update_action.setVisibility(View.VISIBLE);
                }else {
                    leftMenuHolder.text_update_action.setVisibility(View.GONE);
                }
                leftMenuHolder.text_update_action.setVisibility(View.VISIBLE);
                leftMenuHolder.text_update_action.setText(Html.fromHtml(activity.getString(R.string.inapp_update_download)));
                // If no update listener has been set, this throws; the catch below swallows it, so
                // the divider and version text are left unset for this bind.
                onclicUpdatekListener.onClick(leftMenuHolder.text_update_action);
                leftMenuHolder.end_divider.setVisibility(View.GONE);

                // The update suffix is added only when AppState has at least one update_content
                // entry and either the UPGRADE or FORCEUPGRADE preference is true. A null or empty
                // update_content gives the plain version.
                if (AppState.getInstance().update_content != null && AppState.getInstance().update_content.size() > 0
                        && ((Boolean) new PreferenceHelper().getValueOrDefault("UPGRADE", false)
                        || (Boolean) new PreferenceHelper().getValueOrDefault("FORCEUPGRADE", false))) {

                    // For example, if APPVERSION were 5.2 and APPVERSIONCODE 40, the argument
                    // would be "5.2.40 - " plus the update string. Only this branch passes the
                    // result through Constants.fromAppHtml.
                    leftMenuHolder.versionTxt.setText(Constants.fromAppHtml(String.format(activity.getResources().getString(R.string.version),
                            (Constants.APPVERSION + "." + Constants.APPVERSIONCODE + " - " + activity.getResources().getString(R.string.update)))));
                } else {
                    leftMenuHolder.versionTxt.setText(String.format(activity.getResources().getString(R.string.version),
                            (Constants.APPVERSION + "." + Constants.APPVERSIONCODE)));
                }
            }
        } catch (Exception ex) {
            // Any failure leaves the row partly bound and is only printed, so the list keeps
            // working.
            ex.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves the menu rows and the footer; viewType is not used.
        View view = UiUtils.inflateView(parent, R.layout.dash_menu_layout, parent, false);
        return new LeftMenuHolder(view);
    }


    /**
     * Holds the views of one row; the footer and menu rows share it and differ only by visibility.
     */
    public class LeftMenuHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView moreArrow;
        public ImageView left_menu_image;
        public ImageView new_txt_img;
        public TextView menuName;
        public TextView text_update_action;
        public TextView versionTxt;
        public View end_divider;
        public RecyclerView submenuRecycleView;
        public RelativeLayout linear_detail;

        public LeftMenuHolder(View itemView) {
            super(itemView);
            end_divider = itemView.findViewById(R.id.end_divider);
            menuName = itemView.findViewById(R.id.left_menu_item_name);
            versionTxt = itemView.findViewById(R.id.versionTxt);
            new_txt_img = itemView.findViewById(R.id.new_txt_img);
            moreArrow = itemView.findViewById(R.id.Left_menu_item_more_arrow);
            submenuRecycleView = itemView.findViewById(R.id.submenuRecycleView);
            linear_detail = itemView.findViewById(R.id.linear_detail);
            text_update_action = itemView.findViewById(R.id.text_update_action);
            left_menu_image = itemView.findViewById(R.id.left_menu_image);
            // The whole row is the tap target, including the footer.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap before setOnItemClickListener is called throws here, outside any catch.
            onclickListener.onClick(getLayoutPosition(), v);
        }
    }

    public void setOnItemClickListener(OnclickListener listener) {
        this.onclickListener = listener;
    }
    public void setonclicUpdatekListener(OnclicUpdatekListener listener) {
        this.onclicUpdatekListener = listener;
    }
}
