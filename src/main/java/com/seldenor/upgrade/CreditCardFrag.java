package com.seldenor.upgrade;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.AppState;
import com.seldenor.R;
import com.seldenor.common.AnalyticsManager;
import com.seldenor.common.ArrayClass;
import com.seldenor.common.Constants;

import app.params.ApiUrlBuilder;
import app.payment.PaymentSettings;
import app.text.UiUtils;

/**
 * Card payment of a package: shows the amount and sends the member to the payment gateway's page
 * (through JusPayActivity), where the card details are entered. The arguments are those the
 * payment screens pass: "NRI_CHECK" ("India" or the member's country), "upgrade_payment_price",
 * "WithCurrency", "addon_package", "FROM_SEGMENT", "Curateflag", "REWARDENABLE". The billing
 * country or state picked in the right drawer comes in through FillUserSelectedVal.
 */
public class CreditCardFrag extends Fragment {

    /** tabtype of the gateway: 1 credit card, 2 debit card. */
    protected int tabType() {
        return 1;
    }

    private ArrayClass billingCountry;
    private PaymentArrayClass billingState;
    private TextView billing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_payment, container, false);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        String amount = args.getString("WithCurrency");
        if (amount == null) amount = getString(R.string.rupee, String.valueOf(args.getInt("upgrade_payment_price")));
        ((TextView) view.findViewById(R.id.card_pay_amount)).setText(getString(R.string.upgrade_card_amount, amount));
        billing = view.findViewById(R.id.card_pay_billing);
        view.findViewById(R.id.card_pay_now).setOnClickListener(v -> pay(args));
        return view;
    }

    /** The billing country picked from the country list. */
    public void FillUserSelectedVal(ArrayClass country) {
        billingCountry = country;
        showBilling(country.getValue());
    }

    /** The billing state picked from the state list. */
    public void FillUserSelectedVal(PaymentArrayClass state) {
        billingState = state;
        showBilling(state.getValue());
    }

    private void showBilling(String text) {
        if (billing == null) return;
        billing.setVisibility(View.VISIBLE);
        billing.setText(text);
    }

    private void pay(Bundle args) {
        StringBuilder data = UiUtils.newBuilderFrom("matriId=");
        UiUtils.appendMatriIdAndString(data, "&category=");
        data.append(PaymentSettings.packageId).append("&CN=").append(PaymentSettings.countryCode)
                .append("&map=").append(Constants.APPTYPE).append("&tabtype=").append(tabType())
                .append("&APPVERSION=").append(Constants.APPVERSION).append("&APPVERSIONCODE=").append(Constants.APPVERSIONCODE);
        if (billingCountry != null) data.append("&country=").append(billingCountry.getKey());
        if (billingState != null) data.append("&state=").append(billingState.getKey());
        if (args.getBoolean("addon_package") && Boolean.TRUE.equals(PaymentSettings.addonChecked))
            data.append(AppState.getInstance().astro_checkout ? "&bmck=9" : "&bmck=4");
        if (args.getBoolean("FROM_SEGMENT")) data.append("&FROMUSERSEGMENT=1");
        if (args.getBoolean("Curateflag")) data.append("&CURATE_FLAG=1");
        if (args.getInt("REWARDENABLE", 0) == 1) data.append("&REWARDENABLE=1");
        AnalyticsManager.sendEvent("Payment Options Screen", "Package-" + PaymentSettings.packageId,
                tabType() == 1 ? "CreditCard-PayNow" : "DebitCard-PayNow");
        Intent intent = new Intent(requireActivity().getApplicationContext(), JusPayActivity.class);
        intent.putExtra("PaymentUrlData", new ApiUrlBuilder().buildUrl("PAYMENT_GATEWAY", new String[]{}));
        intent.putExtra("PAY_POST_DATA", data.toString());
        startActivity(intent);
    }
}
