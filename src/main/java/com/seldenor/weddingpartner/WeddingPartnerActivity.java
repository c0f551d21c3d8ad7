/*
 * Lists the wedding partners the home screen already loaded and, on a tap, opens
 * WeddingServiceActivity with every partner's name and link plus which row was tapped. The names
 * and links are built as parallel lists, so the same index in both refers to the same partner; the
 * next screen gets both lists whole and picks its tab from the position.
 */
package com.seldenor.weddingpartner;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.seldenor.R;
import com.seldenor.dashboard.App;
import com.seldenor.home.BaseActivity;
import com.seldenor.home.HomeScreen;
import com.seldenor.services.WeddingServiceActivity;

import java.util.ArrayList;

/**
 * Our wedding partners: the wedding services the server lists for the member (HomeScreen's
 * weddingservicelist); a partner opens its page in WeddingServiceActivity, on that partner's tab.
 */
public class WeddingPartnerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding_partner);
        setToolbarTitle(getString(R.string.lp_wedding));
        // HomeScreen's static instance is the only source; when it is null the screen shows an
        // empty list instead of failing.
        ArrayList<App> partners = HomeScreen.instance != null ? HomeScreen.instance.weddingservicelist : new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>();
        for (App partner : partners) {
            // The "Dashboard/" prefix is removed before the name is both shown and passed on, so
            // the next screen receives the shortened names too.
            names.add(partner.getName().replace("Dashboard/", ""));
            links.add(partner.getMweddinglink());
        }
        ListView list = findViewById(R.id.wedding_partner_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getApplicationContext(), WeddingServiceActivity.class);
            // The adapter position starts at 0, so tapping the first row sends source 1, the
            // second sends 2.
            intent.putExtra("source", position + 1);
            intent.putExtra("frompage", "BM-APP-DASHMENU");
            intent.putStringArrayListExtra("weddinglink", links);
            intent.putStringArrayListExtra("weddingName", names);
            startActivity(intent);
        });
    }
}
