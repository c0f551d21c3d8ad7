/*
 * Shows the entries of one expanded dashboard menu group and opens the matching screen when an
 * entry is tapped. Binding sets each row's label from the item's string resource id and attaches a
 * click handler that calls onclick. onclick sets the analytics event variables first. Then, if the
 * network is available and an activity is held, it compares the id with known ids and starts the
 * matching activity with a slide transition and, in most branches, an analytics event. A tap on an
 * id with no branch, or a tap while offline, does nothing beyond setting those variables.
 */
package com.seldenor.dashboard;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.UiUtils;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.WebViewActivity;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.Constants;
import com.seldenor.common.GAVariables;
import com.seldenor.home.HelpCenterActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.quicktour.DemoView;
import com.seldenor.safematrimony.SafeMatrimonyActivity;
import com.seldenor.services.ServicesActivity;
import com.seldenor.services.WeddingServiceActivity;
import com.seldenor.ui.ratingBar.RatingBarDialogActivity;
import com.seldenor.weddingpartner.WeddingPartnerActivity;

import java.util.ArrayList;
import java.util.List;

public class DashBoardSubMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DashBoradGroupClass> groupList;
    private Activity activity;

    public DashBoardSubMenuAdapter(Activity activity, List<DashBoradGroupClass> groupList) {
        this.activity = activity;
        this.groupList = groupList;
    }

    @Override
    public int getItemCount() {
        // One row per entry; DashBoardMenuAdapter passes a group's subgroupList here.
        return groupList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            // Every holder is a SubMenuHolder, because onCreateViewHolder creates only that type.
            SubMenuHolder subMenuHolder = (SubMenuHolder) holder;
            final DashBoradGroupClass gcObj = groupList.get(position);
            subMenuHolder.menuName.setText(gcObj.menuName);


            // The listener is replaced on every bind, so a recycled holder acts for its current
            // item. It captures that item and position.
            subMenuHolder.submenu_layout.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    onclick(gcObj, position, v);
                }
            });
        } catch (Exception e) {
            // A failed bind is only printed, leaving the row without a label or click handler.
            e.printStackTrace();
        }

    }

    /**
     * Dispatches on gcObj.menuName; position and v are not read. This runs from the click
     * listener, outside the try in onBindViewHolder, so exceptions thrown here are not caught by
     * this adapter.
     */
    private void onclick(DashBoradGroupClass gcObj, int position, View v) {
        // These static fields are written before the network check, so they change even when no
        // screen opens.
        GAVariables.EVENT_ACTION = "Left Menu Fragment Screen";
        GAVariables.EVENT_LABEL = "Click";

        // Offline taps, or taps after the activity reference is null, are ignored without
        // feedback.
        if(Config.getInstance().isNetworkAvailable() && activity != null){
            if (gcObj.menuName == R.string.lp_assisted) {
                Intent i = new Intent(activity.getApplicationContext(), ServicesActivity.class);
                i.putExtra("source", "71");
                activity.startActivity(i);
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("BotNav", "Menu", "MORE-SERVICES");
            }
            else if (gcObj.menuName == R.string.lp_safe_matrimony) {
                activity.startActivity(new Intent(activity.getApplicationContext(), SafeMatrimonyActivity.class));
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendScreenViewFA(activity, "Safematrimony");
                AnalyticsManager.sendEvent("BotNav", "Menu", "MORE-SAFE MATRIMONY");
            }
            else if (gcObj.menuName == R.string.Help_Center) {
                activity.startActivity(new Intent(activity.getApplicationContext(), HelpCenterActivity.class));
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("BotNav", "Menu", "HELP CENTER");
            }
            else if (gcObj.menuName == R.string.lp_ratebar) {
                // Opens the rating dialog with the later and rate-now button texts taken from
                // resources and RATINGFLAG passed as a String.
                Intent DialogRatingBar = new Intent(activity.getApplicationContext(), RatingBarDialogActivity.class);
                DialogRatingBar.putExtra("Content", 0);
                DialogRatingBar.putExtra("latertext", activity.getResources().getString(R.string.later_text));
                DialogRatingBar.putExtra("submittext", activity.getResources().getString(R.string.Rate_Now));
                DialogRatingBar.putExtra("visibility", 0);
                DialogRatingBar.putExtra("RATINGFLAG", "1");
                activity.startActivity(DialogRatingBar);
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("BotNav", "Menu", "RATE BAR");
            }
            else if (gcObj.menuName == R.string.privacy_policy) {
                // This branch builds its intent with the activity itself as context; the other
                // branches use the application context.
                Intent sendToWebview = new Intent(activity, WebViewActivity.class);
                sendToWebview.putExtra("HoroType", 0);
                // The address is built from Constants.PACKAGE_NAME as the site name, with the
                // country code from AppState.CN and Constants.APPTYPE as query parameters.
                sendToWebview.putExtra("HoroUrlData", "https://www." + Constants.PACKAGE_NAME + ".com/privacy.php?COUNTRYCODE=" + AppState.getInstance().CN + "&APPTYPE=" + Constants.APPTYPE);
                sendToWebview.putExtra("WebViewTymlivepe", 1120);
                activity.startActivity(sendToWebview);
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("BotNav", "Menu", "PRIVACY-POLICY");
            }
            else if (gcObj.menuName == R.string.lp_qcktur) {
                activity.startActivity(new Intent(activity.getApplicationContext(), DemoView.class));
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("BotNav", "Menu", "MORE-QUICK TOUR");
            }
            else if (gcObj.menuName == R.string.lp_wedding_service) {
                AnalyticsManager.sendEvent("BotNav", "Menu", "WeddingService");
                Intent i = new Intent(activity.getApplicationContext(), WeddingServiceActivity.class);
                i.putExtra("source", 0);
                i.putExtra("frompage", "BM-APP-DASHMENU");
                ArrayList<String> linklist = new ArrayList<String>();
                ArrayList<String> weddinglist = new ArrayList<String>();

                // This requires the host activity to be a HomeScreen; any other activity throws
                // ClassCastException on the first iteration. An empty weddingservicelist sends two
                // empty lists.
                for (int w = 0; w < ((HomeScreen) activity).weddingservicelist.size(); w++) {
                    linklist.add(((HomeScreen) activity).weddingservicelist.get(w).getMweddinglink());
                    // Both lists are filled at the same index, so the link and name for one
                    // service line up. A name such as "Dashboard/Photography" is sent as
                    // "Photography".
                    weddinglist.add(((HomeScreen) activity).weddingservicelist.get(w).getName().replace("Dashboard/", ""));
                }
                i.putStringArrayListExtra("weddinglink", linklist);
                i.putStringArrayListExtra("weddingName", weddinglist);
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                activity.startActivity(i);
            }
            else if (gcObj.menuName == R.string.lp_wedding) {
                // This branch sends its analytics event with "Left Menu" as the category, unlike
                // the "BotNav" category used by the other branches.
                activity.startActivity(new Intent(activity.getApplicationContext(), WeddingPartnerActivity.class));
                activity.overridePendingTransition(R.anim.left_right, R.anim.right_left);
                AnalyticsManager.sendEvent("Left Menu", "more-ourweddingpartners", "Click");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every sub-menu row; viewType is not used.
        View view = UiUtils.inflateView(parent, R.layout.dash_sub_menu_layout, parent, false);
        return new SubMenuHolder(view);
    }


    /**
     * Holds the label and the clickable container of one sub-menu row; only submenu_layout
     * receives the tap.
     */
    public class SubMenuHolder extends RecyclerView.ViewHolder {
        public TextView menuName;
        public RelativeLayout submenu_layout;

        public SubMenuHolder(View itemView) {
            super(itemView);
            menuName = itemView.findViewById(R.id.left_sub_menu_item_name);
            submenu_layout = itemView.findViewById(R.id.submenu_layout);

        }
    }
}
