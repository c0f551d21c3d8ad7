/*
 * Shows a full-screen notice built from expired-subscription content held in AppState, with the
 * screenshot helper applied before the layout is set. onCreate looks up the views, registers this
 * activity as click listener for the close icon and the continue text, then fills the header image
 * and texts from the AppState strings. A title, subtitle or promo text that is null or empty
 * leaves the layout's own text in place, while an empty photo, horo or institution text hides its
 * whole row. The continue text sends an analytics event and opens UpgradeMain; the close icon
 * finishes the activity.
 */
package com.seldenor.newviewprofile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Constants;
import com.seldenor.upgrade.UpgradeMain;

public class User_Premium_Expired_Activity extends AppCompatActivity implements View.OnClickListener {
    private TextView ds_rst_text_horo, ds_rst_text_payment_promo, ds_rst_text_inst, ds_rst_text_photo;
    private ImageView usr_rst_iv_header, usr_rst_iv_close;
    private TextView text_header, text_s_header, usr_rst_txt_btn_continue, usr_rst_txt_btn_view_remaining;
    private LinearLayout ds_rst_linear_photo, ds_rst_linear_horo, ds_rst_linear_inst;
    private Button usr_rst_txt_btn_upgrade;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.disableScreenshot(this);
        setContentView(R.layout.activity_user__premium__expired_);

        text_header = (TextView) findViewById(R.id.text_header);
        usr_rst_txt_btn_continue = (TextView) findViewById(R.id.usr_rst_txt_btn_continue);
        usr_rst_txt_btn_view_remaining = (TextView) findViewById(R.id.usr_rst_txt_btn_view_remaining);
        usr_rst_iv_header = (ImageView) findViewById(R.id.usr_rst_iv_header);
        usr_rst_iv_close = (ImageView) findViewById(R.id.usr_rst_iv_close);
        usr_rst_txt_btn_upgrade = (Button) findViewById(R.id.usr_rst_txt_btn_upgrade);

        ds_rst_linear_photo = (LinearLayout) findViewById(R.id.ds_rst_linear_photo);
        ds_rst_linear_horo = (LinearLayout) findViewById(R.id.ds_rst_linear_horo);
        ds_rst_linear_inst = (LinearLayout) findViewById(R.id.ds_rst_linear_inst);

        text_s_header = (TextView) findViewById(R.id.text_s_header);
        ds_rst_text_payment_promo = (TextView) findViewById(R.id.ds_rst_text_payment_promo);
        ds_rst_text_photo = (TextView) findViewById(R.id.ds_rst_text_photo);
        ds_rst_text_horo = (TextView) findViewById(R.id.ds_rst_text_horo);
        ds_rst_text_inst = (TextView) findViewById(R.id.ds_rst_text_inst);

        // Only these two views get this listener, so onClick only needs to handle their ids.
        usr_rst_iv_close.setOnClickListener(this);
        usr_rst_txt_btn_continue.setOnClickListener(this);

        // Any exception while reading AppState or filling views is printed and the remaining steps
        // are skipped, leaving the screen with whatever was already set.
        try {
            String ExpiredPromo = AppState.getInstance().RESTRICTION_PROMO_IMAGE;
            String ExpiredTitle = AppState.getInstance().EXPIRED_HEADER;
            String ExpiredSubTitle = AppState.getInstance().EXPIRED_SUB_TITLE;
            String ExpiredPhot = AppState.getInstance().EXPIRED_PHOTO_CONTENT;
            String ExpiredHoro = AppState.getInstance().EXPIRED_HORO_CONTENT;
            String ExpiredInst = AppState.getInstance().EXPIRED_INSTITUTION_CONTENT;
            String ExpiredPromoText = AppState.getInstance().EXPIRED_PROMO_CONTENT;


            Constants.loadGlideImage(this, ExpiredPromo, usr_rst_iv_header, -1, -1, 4);

            if (ExpiredTitle != null && !ExpiredTitle.equals("")) {
                text_header.setText(Constants.fromAppHtml(ExpiredTitle));
            }
            if (ExpiredSubTitle != null && !ExpiredSubTitle.equals("")) {
                text_s_header.setText(Constants.fromAppHtml(ExpiredSubTitle));
            }
            // Unlike the header texts, these three rows are hidden entirely when their text is
            // null or empty, so only rows with content remain visible.
            if (ExpiredPhot != null && !ExpiredPhot.equals("")) {
                ds_rst_text_photo.setText(Constants.fromAppHtml(ExpiredPhot));
            } else {
                ds_rst_linear_photo.setVisibility(View.GONE);
            }
            if (ExpiredHoro != null && !ExpiredHoro.equals("")) {
                ds_rst_text_horo.setText(Constants.fromAppHtml(ExpiredHoro));
            } else {
                ds_rst_linear_horo.setVisibility(View.GONE);
            }
            if (ExpiredInst != null && !ExpiredInst.equals("")) {
                ds_rst_text_inst.setText(Constants.fromAppHtml(ExpiredInst));
            } else {
                ds_rst_linear_inst.setVisibility(View.GONE);
            }
            if (ExpiredPromoText != null && !ExpiredPromoText.equals("")) {
                ds_rst_text_payment_promo.setText(Constants.fromAppHtml(ExpiredPromoText));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The upgrade click is logged before UpgradeMain starts; this activity is not
            // finished, so it stays beneath the new screen.
            case R.id.usr_rst_txt_btn_continue:
                AnalyticsManager.sendEvent("PaymentPromo_Popup_BM", "IntermediateReg30DAft", "UpgradeClick");
                Intent upgrade_promo_intent = new Intent(this, UpgradeMain.class);
                startActivity(upgrade_promo_intent);
                break;
            // Closing just finishes this activity, returning to the screen that launched it.
            case R.id.usr_rst_iv_close:
                finish();
                break;
        }
    }
}
