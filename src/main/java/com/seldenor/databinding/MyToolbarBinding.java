/*
 * Wraps an inflated toolbar layout whose root is itself the Toolbar, holding references to it and
 * to its title TextView. Both inflate overloads end in bind, which does the single child lookup
 * and throws if the title view is absent, so every instance it returns has all three fields set.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.seldenor.R;

/**
 * Binding for the my_toolbar layout (a Toolbar holding the toolbar_title text), used where a
 * screen's layout includes the toolbar with the id toolbar.
 */
public final class MyToolbarBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as rootView, since bind casts the root view to Toolbar for both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private MyToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false so inflate returns the toolbar rather than parent; attaching is done by
    // hand afterwards, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.my_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root of the layout is the toolbar itself.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new MyToolbarBinding((Toolbar) rootView, toolbar, toolbarTitle);
    }
    // Reached only through break missingId; turns the missing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
