/*
 * Declares a typed, final field for each of the fifty-one id-bearing views of the
 * activity_payment_options layout, plus the static factories that produce a binding for it.
 * Callers inflate or bind through these factories, and ViewDataBinding returns a concrete
 * subclass. That subclass passes the views to the protected constructor, which copies them into
 * the fields in declaration order. No variables are declared, so the fields are the only route
 * from code to these views.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Binding for the activity_payment_options layout: its views by id.
 */
public abstract class ActivityPaymentOptionsBinding extends ViewDataBinding {

  /**
   * Filled from bindings slot 1, mapped from R.id.activ_prof_highlight. If the layout puts
   * anything but a CheckBox under that id, construction fails with a ClassCastException.
   */
  @NonNull
  public final android.widget.CheckBox activProfHighlight;

  @NonNull
  public final android.widget.TextView activateTxt;

  @NonNull
  public final android.widget.TextView addonAmt;

  /**
   * Fields typed LinearLayout, such as this one from slot 4, require a LinearLayout or subclass
   * under that id, because the subclass casts the slot to this type before passing it in.
   */
  @NonNull
  public final android.widget.LinearLayout addonPackagesdisp;

  /**
   * The six arrow fields take slots 5 to 10 and are all ImageViews. Each Nri-suffixed field has
   * its own id and slot, so it is a separate view from its unsuffixed counterpart.
   */
  @NonNull
  public final android.widget.ImageView arrowCredit;

  @NonNull
  public final android.widget.ImageView arrowDoorstep;

  @NonNull
  public final android.widget.ImageView arrowDoorstepNri;

  @NonNull
  public final android.widget.ImageView arrowNetbank;

  @NonNull
  public final android.widget.ImageView arrowNriCredit;

  @NonNull
  public final android.widget.ImageView arrowNriDiscover;

  @NonNull
  public final android.widget.LinearLayout benifitCont;

  /**
   * Divider fields such as this one are typed as plain View, so any view class the layout uses
   * under these ids passes the subclass's cast.
   */
  @NonNull
  public final android.view.View creditNriDivider;

  @NonNull
  public final android.view.View discoverNriDivider;

  @NonNull
  public final android.view.View doorNriDivider;

  /**
   * finalAmt, priceActual, priceOffer and toiPrice are separate TextViews in slots 15, 33, 34 and
   * 39. This class stores no amounts, so any text they show is set by whatever code holds the
   * binding.
   */
  @NonNull
  public final android.widget.TextView finalAmt;

  @NonNull
  public final android.view.View frameDoorDivider;

  @NonNull
  public final android.view.View frameRtgsDivider;

  @NonNull
  public final android.widget.TextView knowMore;

  @NonNull
  public final android.widget.LinearLayout llMyPayment;

  @NonNull
  public final android.widget.TextView mobileCountTxt;

  @NonNull
  public final android.widget.TextView netBankBtmTxt;

  @NonNull
  public final android.view.View netbakDivider;

  /**
   * nriDebitCredit (slot 23) is a TextView, while nriDebitCreditLayout (slot 24) is a
   * LinearLayout. Confusing the two in calling code still compiles against View methods but hits
   * the wrong view.
   */
  @NonNull
  public final android.widget.TextView nriDebitCredit;

  @NonNull
  public final android.widget.LinearLayout nriDebitCreditLayout;

  @NonNull
  public final android.widget.TextView nriDiscoverAmex;

  @NonNull
  public final android.widget.LinearLayout nriDiscoverAmexLayout;

  @NonNull
  public final android.widget.LinearLayout nriPaypalLayout;

  /**
   * Slot 28 under R.id.other_payment_options.
   */
  @NonNull
  public final android.widget.LinearLayout otherPaymentOptions;

  @NonNull
  public final android.view.View payBranchDivider;

  @NonNull
  public final android.view.View payCardFrameDivider;

  @NonNull
  public final android.view.View pkgBenifitDivider;

  @NonNull
  public final android.widget.LinearLayout pkgSummary;

  @NonNull
  public final android.widget.TextView priceActual;

  @NonNull
  public final android.widget.TextView priceOffer;

  @NonNull
  public final android.widget.LinearLayout razorPayCont;

  /**
   * The ScrollView from slot 36. The layout root itself has no field here and is reached through
   * getRoot().
   */
  @NonNull
  public final android.widget.ScrollView scrollView;

  @NonNull
  public final android.widget.LinearLayout toiHeader;

  @NonNull
  public final android.widget.TextView toiHeading;

  @NonNull
  public final android.widget.TextView toiPrice;

  /**
   * The upgrade fields take slots 40 to 50 and are LinearLayouts, except upgradeDoorStpTxtView
   * (43), upgradeDoorStpTxtViewNri (46) and upgradePkgName (49), which are TextViews. Changing the
   * view type under any of these ids breaks the cast.
   */
  @NonNull
  public final android.widget.LinearLayout upgradeBankTransferLayout;

  @NonNull
  public final android.widget.LinearLayout upgradeBranchLocatTxtViewLayout;

  @NonNull
  public final android.widget.LinearLayout upgradeCrdtCardTxtViewLayout;

  @NonNull
  public final android.widget.TextView upgradeDoorStpTxtView;

  @NonNull
  public final android.widget.LinearLayout upgradeDoorStpTxtViewLayout;

  @NonNull
  public final android.widget.LinearLayout upgradeDoorStpTxtViewLayoutNri;

  @NonNull
  public final android.widget.TextView upgradeDoorStpTxtViewNri;

  @NonNull
  public final android.widget.LinearLayout upgradeNetBnkTxtViewLayout;

  @NonNull
  public final android.widget.LinearLayout upgradePaytmTxtViewLayout;

  @NonNull
  public final android.widget.TextView upgradePkgName;

  @NonNull
  public final android.widget.LinearLayout upgradeRtgsNeftTxtViewLayout;

  /**
   * Slot 51 is the highest mapped slot, which is why the subclass asks mapBindings for 52 entries:
   * slot 0 for the root plus 1 to 51.
   */
  @NonNull
  public final android.view.View upiDivider;

  /**
   * The fifty-one view parameters must stay in the same order as the casts in the subclass that
   * calls this constructor. Swapping two parameters of the same type still compiles but puts each
   * view into the other's field.
   */
  protected ActivityPaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox activProfHighlight,
      android.widget.TextView activateTxt,
      android.widget.TextView addonAmt,
      android.widget.LinearLayout addonPackagesdisp,
      android.widget.ImageView arrowCredit,
      android.widget.ImageView arrowDoorstep,
      android.widget.ImageView arrowDoorstepNri,
      android.widget.ImageView arrowNetbank,
      android.widget.ImageView arrowNriCredit,
      android.widget.ImageView arrowNriDiscover,
      android.widget.LinearLayout benifitCont,
      android.view.View creditNriDivider,
      android.view.View discoverNriDivider,
      android.view.View doorNriDivider,
      android.widget.TextView finalAmt,
      android.view.View frameDoorDivider,
      android.view.View frameRtgsDivider,
      android.widget.TextView knowMore,
      android.widget.LinearLayout llMyPayment,
      android.widget.TextView mobileCountTxt,
      android.widget.TextView netBankBtmTxt,
      android.view.View netbakDivider,
      android.widget.TextView nriDebitCredit,
      android.widget.LinearLayout nriDebitCreditLayout,
      android.widget.TextView nriDiscoverAmex,
      android.widget.LinearLayout nriDiscoverAmexLayout,
      android.widget.LinearLayout nriPaypalLayout,
      android.widget.LinearLayout otherPaymentOptions,
      android.view.View payBranchDivider,
      android.view.View payCardFrameDivider,
      android.view.View pkgBenifitDivider,
      android.widget.LinearLayout pkgSummary,
      android.widget.TextView priceActual,
      android.widget.TextView priceOffer,
      android.widget.LinearLayout razorPayCont,
      android.widget.ScrollView scrollView,
      android.widget.LinearLayout toiHeader,
      android.widget.TextView toiHeading,
      android.widget.TextView toiPrice,
      android.widget.LinearLayout upgradeBankTransferLayout,
      android.widget.LinearLayout upgradeBranchLocatTxtViewLayout,
      android.widget.LinearLayout upgradeCrdtCardTxtViewLayout,
      android.widget.TextView upgradeDoorStpTxtView,
      android.widget.LinearLayout upgradeDoorStpTxtViewLayout,
      android.widget.LinearLayout upgradeDoorStpTxtViewLayoutNri,
      android.widget.TextView upgradeDoorStpTxtViewNri,
      android.widget.LinearLayout upgradeNetBnkTxtViewLayout,
      android.widget.LinearLayout upgradePaytmTxtViewLayout,
      android.widget.TextView upgradePkgName,
      android.widget.LinearLayout upgradeRtgsNeftTxtViewLayout,
      android.view.View upiDivider) {
    // The super call must come first in Java, so ViewDataBinding is set up before any field is
    // assigned. The shown subclass passes 0 local fields, so nothing observable is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.activProfHighlight = activProfHighlight;
    this.activateTxt = activateTxt;
    this.addonAmt = addonAmt;
    this.addonPackagesdisp = addonPackagesdisp;
    this.arrowCredit = arrowCredit;
    this.arrowDoorstep = arrowDoorstep;
    this.arrowDoorstepNri = arrowDoorstepNri;
    this.arrowNetbank = arrowNetbank;
    this.arrowNriCredit = arrowNriCredit;
    this.arrowNriDiscover = arrowNriDiscover;
    this.benifitCont = benifitCont;
    this.creditNriDivider = creditNriDivider;
    this.discoverNriDivider = discoverNriDivider;
    this.doorNriDivider = doorNriDivider;
    this.finalAmt = finalAmt;
    this.frameDoorDivider = frameDoorDivider;
    this.frameRtgsDivider = frameRtgsDivider;
    this.knowMore = knowMore;
    this.llMyPayment = llMyPayment;
    this.mobileCountTxt = mobileCountTxt;
    this.netBankBtmTxt = netBankBtmTxt;
    this.netbakDivider = netbakDivider;
    this.nriDebitCredit = nriDebitCredit;
    this.nriDebitCreditLayout = nriDebitCreditLayout;
    this.nriDiscoverAmex = nriDiscoverAmex;
    this.nriDiscoverAmexLayout = nriDiscoverAmexLayout;
    this.nriPaypalLayout = nriPaypalLayout;
    this.otherPaymentOptions = otherPaymentOptions;
    this.payBranchDivider = payBranchDivider;
    this.payCardFrameDivider = payCardFrameDivider;
    this.pkgBenifitDivider = pkgBenifitDivider;
    this.pkgSummary = pkgSummary;
    this.priceActual = priceActual;
    this.priceOffer = priceOffer;
    this.razorPayCont = razorPayCont;
    this.scrollView = scrollView;
    this.toiHeader = toiHeader;
    this.toiHeading = toiHeading;
    this.toiPrice = toiPrice;
    this.upgradeBankTransferLayout = upgradeBankTransferLayout;
    this.upgradeBranchLocatTxtViewLayout = upgradeBranchLocatTxtViewLayout;
    this.upgradeCrdtCardTxtViewLayout = upgradeCrdtCardTxtViewLayout;
    this.upgradeDoorStpTxtView = upgradeDoorStpTxtView;
    this.upgradeDoorStpTxtViewLayout = upgradeDoorStpTxtViewLayout;
    this.upgradeDoorStpTxtViewLayoutNri = upgradeDoorStpTxtViewLayoutNri;
    this.upgradeDoorStpTxtViewNri = upgradeDoorStpTxtViewNri;
    this.upgradeNetBnkTxtViewLayout = upgradeNetBnkTxtViewLayout;
    this.upgradePaytmTxtViewLayout = upgradePaytmTxtViewLayout;
    this.upgradePkgName = upgradePkgName;
    this.upgradeRtgsNeftTxtViewLayout = upgradeRtgsNeftTxtViewLayout;
    this.upiDivider = upiDivider;
  }

  /**
   * Adds DataBindingUtil's default component and defers to the four-argument overload.
   */
  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_payment_options through DataBindingUtil with the
    // given component. The cast narrows the ViewDataBinding it returns to this type.
    return (ActivityPaymentOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_options, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false return a detached tree, so the root's layout params from
    // a parent are not applied.
    return (ActivityPaymentOptionsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment_options, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityPaymentOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentOptionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's protected static bind with this layout id, then narrows the
    // result.
    return (ActivityPaymentOptionsBinding) bind(component, view, R.layout.activity_payment_options);
  }
}
