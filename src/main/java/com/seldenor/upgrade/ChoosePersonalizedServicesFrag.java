/*
 * Builds the assisted-package page from ChooseUpgradePackages' static fields. It scans upgrade_pkg
 * for one of three package ids, fills in the name, price and benefit rows from that entry, and
 * wires Pay Now to the host's subscribeMemberShip. The helpline number is set before the search
 * result is checked, so it shows even when no assisted package is found and the rest of the page
 * stays as inflated.
 */
package com.seldenor.upgrade;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.seldenor.R;
import com.seldenor.common.Constants;

import app.model.PaymentPackagesResponse;
import app.payment.PaymentSettings;

/**
 * The personalized-services page of ChooseUpgradePackages' pager: the assisted package the server
 * offers (48, 306 or 80), its price and benefits, and Pay Now, which subscribes to it through the
 * host like its sibling pages. Its host builds it with newInstance and listens to it through
 * OnFragmentInteractionListener.
 */
public class ChoosePersonalizedServicesFrag extends Fragment {

    private static final String ARG_POSITION = "position";
    private PaymentPackagesResponse.PackageEntry assisted;

    public static ChoosePersonalizedServicesFrag newInstance(int position, int intermediatePromo, Bundle promoBundle) {
        ChoosePersonalizedServicesFrag fragment = new ChoosePersonalizedServicesFrag();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putInt("intermediatePromo", intermediatePromo);
        args.putBundle("PROMOBUNDLE", promoBundle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_personalized_services, container, false);
        if (ChooseUpgradePackages.upgrade_pkg != null) {
            for (PaymentPackagesResponse.PackageEntry entry : ChooseUpgradePackages.upgrade_pkg) {
                // The loop does not break, so when several entries match, the last matching entry
                // in upgrade_pkg is kept.
                if (entry.PKGID == 48 || entry.PKGID == 306 || entry.PKGID == 80) assisted = entry;
            }
        }
        ((TextView) view.findViewById(R.id.personalized_helpline)).setText(ChooseUpgradePackages.tollfree_number);
        if (assisted == null) return view;
        // A discounted rate of 0 charges the actual rate: a PKGDISCOUNTEDRATE of 0 with a
        // PKGACTUALRATE of 5000 gives 5000. Any nonzero discounted rate charges PKGRATE instead.
        final int price = assisted.PKGDISCOUNTEDRATE == 0 ? assisted.PKGACTUALRATE : assisted.PKGRATE;
        ((TextView) view.findViewById(R.id.personalized_name)).setText(Constants.fromAppHtml(assisted.PKGNAME));
        ((TextView) view.findViewById(R.id.personalized_price)).setText(ChooseUpgradePackages.pkg_currency + price);
        LinearLayout benefits = view.findViewById(R.id.personalized_benefits);
        if (assisted.PKGBENIFIT != null) {
            // The benefits arrive as one "~"-separated string, and each piece becomes its own
            // TextView row, so "A~B" gives two rows.
            for (String benefit : assisted.PKGBENIFIT.split("~")) {
                TextView row = new TextView(getActivity());
                row.setText(Constants.fromAppHtml(benefit));
                benefits.addView(row);
            }
        }
        View payNow = view.findViewById(R.id.personalized_pay_now);
        payNow.setVisibility(View.VISIBLE);
        payNow.setOnClickListener(v -> {
            // The chosen package is written to PaymentSettings' shared fields before the host is
            // called, because the card payment page later reads packageId from there. The duration
            // is passed in months by integer division, so 90 days gives 3 and 45 days gives 1.
            PaymentSettings.packageId = assisted.PKGID;
            PaymentSettings.packageName = assisted.PKGNAME;
            ((ChooseUpgradePackages) requireActivity()).subscribeMemberShip(assisted.PKGID, Integer.toString(price), assisted.PKGDURATION / 30);
        });
        return view;
    }

    public interface OnFragmentInteractionListener {
        void recreate(String from, int landonpage);
    }
}
