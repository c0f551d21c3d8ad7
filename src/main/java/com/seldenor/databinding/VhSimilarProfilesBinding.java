/*
 * Gives callers a typed handle to the vh_similar_profiles layout, exposing an ImageView and three
 * TextViews, plus static factories. The non-deprecated inflate and bind overloads read
 * DataBindingUtil's default component into a local variable and pass it to deprecated overloads.
 * Those overloads call inflateInternal or bind with R.layout.vh_similar_profiles. The views are
 * assigned by a public constructor that takes them after the local field count.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

/**
 * Generated base for vh_similar_profiles: one similar-profile card (photo, name, age and height, interest button); no variables.
 */
public abstract class VhSimilarProfilesBinding extends ViewDataBinding {

    public static VhSimilarProfilesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component may be null when none has been set; it is passed on unchanged.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    public static VhSimilarProfilesBinding inflate(LayoutInflater inflater) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Uses the two-argument overload, which inflates with a null parent and attachToRoot
        // false.
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static VhSimilarProfilesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot true adds the new view to root; false uses root only for layout parameters.
        return ViewDataBinding.<VhSimilarProfilesBinding>inflateInternal(inflater, R.layout.vh_similar_profiles, root, attachToRoot, component);
    }

    @Deprecated
    public static VhSimilarProfilesBinding inflate(LayoutInflater inflater, Object component) {
        // The view is returned detached, so the caller must add the binding's root to a container.
        return ViewDataBinding.<VhSimilarProfilesBinding>inflateInternal(inflater, R.layout.vh_similar_profiles, null, false, component);
    }

    public static VhSimilarProfilesBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static VhSimilarProfilesBinding bind(View view, Object component) {
        // The cast holds only when view is the root of an inflated vh_similar_profiles layout.
        return (VhSimilarProfilesBinding)bind(component, view, R.layout.vh_similar_profiles);
    }

    // fields
    public final android.widget.ImageView ivProfilePic;
    /**
     * Like the other view fields, final and assigned once in the constructor.
     */
    public final android.widget.TextView tvName;
    /**
     * Third constructor view argument; it follows tvName.
     */
    public final android.widget.TextView tvAgeHeight;
    /**
     * Last constructor view argument.
     */
    public final android.widget.TextView tvSendInterest;

    /**
     * Views must be passed in the declared order: ivProfilePic, tvName, tvAgeHeight,
     * tvSendInterest. Any other order assigns the wrong view to a field.
     */
    public VhSimilarProfilesBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivProfilePic
        , android.widget.TextView tvName
        , android.widget.TextView tvAgeHeight
        , android.widget.TextView tvSendInterest
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfilePic = ivProfilePic;
        this.tvName = tvName;
        this.tvAgeHeight = tvAgeHeight;
        this.tvSendInterest = tvSendInterest;
    }
}
