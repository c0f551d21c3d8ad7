/*
 * Declares the typed view handles of the video trimming screen and the static entry points that
 * create them. Each inflate or bind overload resolves a component, defaulting to DataBindingUtil's
 * default component. It then hands R.layout.activity_video_trim to ViewDataBinding, which builds
 * the concrete binding. The non-deprecated overloads only add that default and forward. The
 * constructor stores the eighteen views once, so each field points at the same view for the
 * binding's lifetime.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;
import com.google.android.exoplayer2.ui.PlayerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import org.telegram.messenger.CustomVideoTimelinePlayView;

public abstract class ActivityVideoTrimBinding extends ViewDataBinding {

    public final PlayerView exoPlayer;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivGallery;

    public final AppCompatImageView ivPlay;

    public final AppCompatImageView ivRecord;

    public final AppCompatImageView ivUpload;

    public final LinearLayout llActions;

    public final ProgressBar pbLoader;

    public final ImageView playBtn;

    public final ConstraintLayout successLayout;

    public final CustomVideoTimelinePlayView timelineView;

    public final TextView trimBtn;

    public final AppCompatTextView trimDurAndSizeTxt;

    public final AppCompatTextView trimDurRangeTxt;

    public final ConstraintLayout trimLayout;

    public final AppCompatTextView tvContent1;

    public final AppCompatTextView tvContent2;

    public final FrameLayout videoViewWrapper;

    public ActivityVideoTrimBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PlayerView exoPlayer, AppCompatImageView ivClose, AppCompatImageView ivGallery,
        AppCompatImageView ivPlay, AppCompatImageView ivRecord, AppCompatImageView ivUpload,
        LinearLayout llActions, ProgressBar pbLoader, ImageView playBtn, ConstraintLayout successLayout,
        CustomVideoTimelinePlayView timelineView, TextView trimBtn,
        AppCompatTextView trimDurAndSizeTxt, AppCompatTextView trimDurRangeTxt,
        ConstraintLayout trimLayout, AppCompatTextView tvContent1, AppCompatTextView tvContent2,
        FrameLayout videoViewWrapper) {
        // _localFieldCount sizes the set of observable objects the base class watches;
        // ActivityVideoTrimBindingImpl passes 0, so none are watched.
        super(_bindingComponent, _root, _localFieldCount);
        // The arguments arrive in a fixed order that matches the subclass's casts of the mapped
        // views. Swapping two parameters of the same type, such as the five AppCompatImageView
        // ones, would still compile but wire the wrong view to a field.
        this.exoPlayer = exoPlayer;
        this.ivClose = ivClose;
        this.ivGallery = ivGallery;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.ivUpload = ivUpload;
        this.llActions = llActions;
        this.pbLoader = pbLoader;
        this.playBtn = playBtn;
        this.successLayout = successLayout;
        this.timelineView = timelineView;
        this.trimBtn = trimBtn;
        this.trimDurAndSizeTxt = trimDurAndSizeTxt;
        this.trimDurRangeTxt = trimDurRangeTxt;
        this.trimLayout = trimLayout;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.videoViewWrapper = videoViewWrapper;
    }

    /**
     * Forwards to the four-argument form with the default component. attachToRoot only takes effect
     * when root is non-null.
     */
    public static ActivityVideoTrimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    public static ActivityVideoTrimBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params from the XML are not
        // applied.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static ActivityVideoTrimBinding inflate(LayoutInflater inflater, Object component) {
        // The component is accepted as Object and passed through unchanged. The explicit type
        // argument types the binding returned for the requested layout.
        return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, null, false, component);
    }

    @Deprecated
    public static ActivityVideoTrimBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityVideoTrimBinding>inflateInternal(inflater, R.layout.activity_video_trim, root, attachToRoot, component);
    }

    public static ActivityVideoTrimBinding bind(View view) {
        // Uses the default component just like the inflate overloads, so a binding created here
        // and one created by inflate behave the same.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static ActivityVideoTrimBinding bind(View view, Object component) {
        // The cast assumes view is the root of an inflated R.layout.activity_video_trim; the
        // lookup is keyed by that layout id.
        return (ActivityVideoTrimBinding)ViewDataBinding.bind(component, view, R.layout.activity_video_trim);
    }
}
