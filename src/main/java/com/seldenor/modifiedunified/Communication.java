package com.seldenor.modifiedunified;

import android.content.Intent;
import android.widget.ImageView;

import com.seldenor.AppState;
import com.seldenor.BmAppstate;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.Config;
import com.seldenor.common.GAVariables;
import com.seldenor.contextual_promo.ActivityContextualPromo;

/** Communication actions that a free member must pay for: the paid-membership promotion for a member. */
public class Communication {

    /**
     * Opens the paid-membership promotion for the member (name, matriId) with displayMsg and the
     * member's photo from image; paymentTrack is the payment source it reports.
     */
    public void InvokePaidPromoDialog(String displayMsg, ImageView image, String paymentTrack, String name, String matriId) {
        if ("F".equals(AppState.getInstance().getMemberType())) {
            AnalyticsManager.sendEvent("Payment-Promo_Popup_BM", GAVariables.EVENT_PRE_ACTION + "-sendmail", "Clicked");
        }
        Intent paidPromo = new Intent(BmAppstate.getInstance().getContext(), ActivityContextualPromo.class);
        paidPromo.putExtra("CommonMsg", displayMsg);
        paidPromo.putExtras(Config.getInstance().CompressImage(image));
        paidPromo.putExtra("FROMPAIDMAILBOX", "1");
        paidPromo.putExtra("source", paymentTrack);
        paidPromo.putExtra("fromPage", 4);
        paidPromo.putExtra("Name", name);
        paidPromo.putExtra("Matriid", matriId);
        paidPromo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BmAppstate.getInstance().getContext().startActivity(paidPromo);
    }
}
