/*
 * Binds the activity_need_help_reg layout, rooted in a LinearLayout, to typed fields covering its
 * text and edit fields, two RecyclerViews, a nested scroll container, a progress area and an
 * included toolbar. The inflate overloads inflate the layout and forward the root to bind. bind
 * resolves each child by id in a fixed order, wraps the toolbar child in MyToolbarBinding, and
 * constructs the instance only when every lookup succeeded. A missing child stops binding at that
 * point and raises a NullPointerException carrying the resource name of its id.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.seldenor.R;

public final class ActivityNeedHelpRegBinding {
  /**
   * Returned by getRoot; the cast in bind means the inflated layout must have a LinearLayout at
   * its root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout Aboutme;

  @NonNull
  public final TextView Describeme;

  @NonNull
  public final TextView Describemehint;

  @NonNull
  public final EditText EditAboutme;

  @NonNull
  public final TextView HobbMentioned;

  @NonNull
  public final TextView TxtAboutme;

  @NonNull
  public final TextView actionDone;

  /**
   * Typed as LinearLayout, not a progress widget, because bind casts the view found under
   * comm_progressBar to LinearLayout.
   */
  @NonNull
  public final LinearLayout commProgressBar;

  @NonNull
  public final RecyclerView describeRecycleView;

  @NonNull
  public final ImageView editsection;

  @NonNull
  public final RecyclerView hobbiesRecycleView;

  @NonNull
  public final TextView progressMsg;

  @NonNull
  public final RelativeLayout refineFooterMenu;

  @NonNull
  public final NestedScrollView scrollviews;

  /**
   * A nested binding for the included toolbar layout; its child views are reached through this
   * object rather than directly.
   */
  @NonNull
  public final MyToolbarBinding toolbar;

  /**
   * Private, so instances come only from bind, after each of the fifteen child lookups has
   * returned a non-null view.
   */
  private ActivityNeedHelpRegBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout Aboutme, @NonNull TextView Describeme,
      @NonNull TextView Describemehint, @NonNull EditText EditAboutme,
      @NonNull TextView HobbMentioned, @NonNull TextView TxtAboutme, @NonNull TextView actionDone,
      @NonNull LinearLayout commProgressBar, @NonNull RecyclerView describeRecycleView,
      @NonNull ImageView editsection, @NonNull RecyclerView hobbiesRecycleView,
      @NonNull TextView progressMsg, @NonNull RelativeLayout refineFooterMenu,
      @NonNull NestedScrollView scrollviews, @NonNull MyToolbarBinding toolbar) {
    this.rootView = rootView;
    this.Aboutme = Aboutme;
    this.Describeme = Describeme;
    this.Describemehint = Describemehint;
    this.EditAboutme = EditAboutme;
    this.HobbMentioned = HobbMentioned;
    this.TxtAboutme = TxtAboutme;
    this.actionDone = actionDone;
    this.commProgressBar = commProgressBar;
    this.describeRecycleView = describeRecycleView;
    this.editsection = editsection;
    this.hobbiesRecycleView = hobbiesRecycleView;
    this.progressMsg = progressMsg;
    this.refineFooterMenu = refineFooterMenu;
    this.scrollviews = scrollviews;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root is created detached.
   */
  @NonNull
  public static ActivityNeedHelpRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root itself; when attachToParent is true the root is added
   * with addView, which needs parent to be non-null.
   */
  @NonNull
  public static ActivityNeedHelpRegBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_need_help_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNeedHelpRegBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path with id still set to that lookup. For example, if every view through TxtAboutme
    // is found but actionDone is not, id holds R.id.actionDone and the exception names that id.
    missingId: {
      id = R.id.Aboutme;
      RelativeLayout Aboutme = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (Aboutme == null) {
        break missingId;
      }

      id = R.id.Describeme;
      TextView Describeme = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Describeme == null) {
        break missingId;
      }

      id = R.id.Describemehint;
      TextView Describemehint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (Describemehint == null) {
        break missingId;
      }

      id = R.id.EditAboutme;
      // A view under this id that is not an EditText makes the cast throw ClassCastException, not
      // the missing-view exception.
      EditText EditAboutme = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (EditAboutme == null) {
        break missingId;
      }

      id = R.id.HobbMentioned;
      TextView HobbMentioned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (HobbMentioned == null) {
        break missingId;
      }

      id = R.id.TxtAboutme;
      TextView TxtAboutme = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (TxtAboutme == null) {
        break missingId;
      }

      id = R.id.actionDone;
      TextView actionDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionDone == null) {
        break missingId;
      }

      id = R.id.comm_progressBar;
      LinearLayout commProgressBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commProgressBar == null) {
        break missingId;
      }

      id = R.id.describeRecycleView;
      RecyclerView describeRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (describeRecycleView == null) {
        break missingId;
      }

      id = R.id.editsection;
      ImageView editsection = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editsection == null) {
        break missingId;
      }

      id = R.id.hobbiesRecycleView;
      RecyclerView hobbiesRecycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hobbiesRecycleView == null) {
        break missingId;
      }

      id = R.id.progress_msg;
      TextView progressMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressMsg == null) {
        break missingId;
      }

      id = R.id.refine_footer_menu;
      RelativeLayout refineFooterMenu = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (refineFooterMenu == null) {
        break missingId;
      }

      id = R.id.scrollviews;
      NestedScrollView scrollviews = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollviews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first so that a missing toolbar reports its own id; only a present
      // view is passed to MyToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      MyToolbarBinding binding_toolbar = MyToolbarBinding.bind(toolbar);

      // Passes binding_toolbar, not the raw toolbar view, to fill the toolbar field.
      return new ActivityNeedHelpRegBinding((LinearLayout) rootView, Aboutme, Describeme,
          Describemehint, EditAboutme, HobbMentioned, TxtAboutme, actionDone, commProgressBar,
          describeRecycleView, editsection, hobbiesRecycleView, progressMsg, refineFooterMenu,
          scrollviews, binding_toolbar);
    }
    // Looks up the resource name for the id left by the break and uses it to build the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
