/*
 * Exposes the views of the receive_video_call_edit_layout as typed fields: a progress bar, two
 * linear layouts, a radio group, a text view, an image view and a scroll view. It also holds a
 * CallHistoryViewModel for the layout's expressions. The constructor stores the views a concrete
 * subclass hands it, and setViewModel is left to that subclass. The static factories inflate
 * R.layout.receive_video_call_edit_layout or bind an existing tree, taking DataBindingUtil's
 * default component when none is passed.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.seldenor.ui.callhistory.CallHistoryViewModel;

@SuppressWarnings("unchecked")
public abstract class ReceiveVideoCallEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar deviceListLoader;

  @NonNull
  public final LinearLayout deviceListMasterLayout;

  @NonNull
  public final RadioGroup deviceListRG;

  @NonNull
  public final LinearLayout deviceSelectionBgHolder;

  @NonNull
  public final TextView deviceSelectionSubmitTv;

  @NonNull
  public final ImageView editReceiveVideoCallCloseIv;

  @NonNull
  public final ScrollView vcScrollView;

  /**
   * Null until setViewModel is called; getViewModel returns this field as is.
   */
  @Bindable
  public CallHistoryViewModel mViewModel;

  /**
   * Views are taken in alphabetical field order; swapping the two LinearLayout arguments would
   * still compile but fill the wrong fields.
   */
  public ReceiveVideoCallEditLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar deviceListLoader, LinearLayout deviceListMasterLayout,
      RadioGroup deviceListRG, LinearLayout deviceSelectionBgHolder,
      TextView deviceSelectionSubmitTv, ImageView editReceiveVideoCallCloseIv,
      ScrollView vcScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceListLoader = deviceListLoader;
    this.deviceListMasterLayout = deviceListMasterLayout;
    this.deviceListRG = deviceListRG;
    this.deviceSelectionBgHolder = deviceSelectionBgHolder;
    this.deviceSelectionSubmitTv = deviceSelectionSubmitTv;
    this.editReceiveVideoCallCloseIv = editReceiveVideoCallCloseIv;
    this.vcScrollView = vcScrollView;
  }

  /**
   * The subclass decides how a new model is stored and applied to the views; this class only reads
   * it back.
   */
  public abstract void setViewModel(@Nullable CallHistoryViewModel viewModel);

  @Nullable
  public CallHistoryViewModel getViewModel() {
    return mViewModel;
  }

  public static ReceiveVideoCallEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveVideoCallEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the detached variant below, each passing the same
    // layout id so the library builds the matching binding.
    return ViewDataBinding.<ReceiveVideoCallEditLayoutBinding>inflateInternal(inflater, R.layout.receive_video_call_edit_layout, root, attachToRoot, component);
  }

  public static ReceiveVideoCallEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReceiveVideoCallEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: with no parent, the root gets no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<ReceiveVideoCallEditLayoutBinding>inflateInternal(inflater, R.layout.receive_video_call_edit_layout, null, false, component);
  }

  public static ReceiveVideoCallEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReceiveVideoCallEditLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ReceiveVideoCallEditLayoutBinding)bind(component, view, R.layout.receive_video_call_edit_layout);
  }
}
