/*
 * Holds typed references to ten views of R.layout.fragment_login_selection and offers the standard
 * ways to obtain them. A subclass maps the inflated tree and passes each view into the protected
 * constructor, which stores it in a public final field. The static inflate and bind overloads
 * create or look up that instance through the inherited helpers with this layout id. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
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
 * Binding for the fragment_login_selection layout: the login and register choices.
 */
public abstract class FragmentLoginSelectionBinding extends ViewDataBinding {

  /**
   * Each field is assigned once in the constructor and never reassigned, so a binding keeps
   * pointing at the views of the tree it was created from.
   */
  @NonNull
  public final android.widget.TextView alreadyRegister;

  @NonNull
  public final android.widget.LinearLayout bottomLinear;

  @NonNull
  public final android.widget.Button btnLogin;

  @NonNull
  public final android.widget.Button configBtn;

  @NonNull
  public final android.widget.TextView createAccount;

  @NonNull
  public final android.widget.TextView desc;

  @NonNull
  public final android.widget.TextView descHeading;

  @NonNull
  public final android.widget.TextView langSelectionContent;

  @NonNull
  public final android.widget.TextView newUser;

  @NonNull
  public final android.widget.TextView or;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views must arrive in
   * this parameter order, which is not their slot order. For example, alreadyRegister comes first
   * but is read from slot 6.
   */
  protected FragmentLoginSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView alreadyRegister,
      android.widget.LinearLayout bottomLinear,
      android.widget.Button btnLogin,
      android.widget.Button configBtn,
      android.widget.TextView createAccount,
      android.widget.TextView desc,
      android.widget.TextView descHeading,
      android.widget.TextView langSelectionContent,
      android.widget.TextView newUser,
      android.widget.TextView or) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alreadyRegister = alreadyRegister;
    this.bottomLinear = bottomLinear;
    this.btnLogin = btnLogin;
    this.configBtn = configBtn;
    this.createAccount = createAccount;
    this.desc = desc;
    this.descHeading = descHeading;
    this.langSelectionContent = langSelectionContent;
    this.newUser = newUser;
    this.or = or;
  }

  @NonNull
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent through so the root gets LayoutParams from it. With attachToRoot true the
    // root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for its root, which the cast
    // narrows to this type.
    return (FragmentLoginSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the root comes back unattached and without parent-derived
    // LayoutParams.
    return (FragmentLoginSelectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login_selection, null, false, component);
  }

  public static FragmentLoginSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a binding already set on the view, or otherwise maps the view as this layout's root.
    // The cast relies on the view coming from this layout.
    return (FragmentLoginSelectionBinding) bind(component, view, R.layout.fragment_login_selection);
  }
}

