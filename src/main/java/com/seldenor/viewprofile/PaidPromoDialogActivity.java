package com.seldenor.viewprofile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.seldenor.R;
import com.seldenor.common.Constants;
import com.seldenor.upgrade.UpgradeMain;

/**
 * Dialog-style promotion of a paid way to reach a member: the message the caller sends
 * ("CommonMsg") beside the member's photo ("imagebitmap"), and the upgrade that opens it
 * (UpgradeMain). flag_assisted 1: the member is looked after by a relationship manager (the
 * upgrade is the assisted one); flag_request 1: the member asked for a detail of requestType
 * ("Matriid", "Name"). The caller gets RESULT_OK when the member chose to upgrade.
 */
public class PaidPromoDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_promo_dialog);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.paid_promo_msg)).setText(Constants.fromAppHtml(intent.getStringExtra("CommonMsg")));
        Bitmap photo = intent.getParcelableExtra("imagebitmap");
        if (photo != null) {
            ((ImageView) findViewById(R.id.paid_promo_img)).setImageBitmap(photo);
        }
        findViewById(R.id.paid_promo_upgrade).setOnClickListener(v -> {
            Intent upgrade = new Intent(this, UpgradeMain.class);
            if (intent.getIntExtra("flag_assisted", 0) == 1) {
                upgrade.putExtra("ASSISTED", 1);
            }
            upgrade.putExtra("source", intent.getStringExtra("requestType"));
            startActivity(upgrade);
            setResult(RESULT_OK, intent);
            finish();
        });
        findViewById(R.id.paid_promo_close).setOnClickListener(v -> finish());
    }
}
