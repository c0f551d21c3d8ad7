/*
 * Declares the typed holder for the fb_view_profile_lay views plus one action variable. Each
 * public inflate or bind overload reads the default DataBindingComponent and hands it to a
 * deprecated overload. That overload passes R.layout.fb_view_profile_lay to
 * ViewDataBinding.inflateInternal or bind. The constructor receives twenty views from a concrete
 * subclass, which must pass them in the declared parameter order. The action object is kept in
 * mAction through the abstract setAction and read back by getAction.
 */
package com.seldenor.databinding;

import de.hdodenhof.circleimageview.CircleImageView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seldenor.R;
import com.seldenor.newviewprofile.ViewFacebookProfile;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class FbViewProfileLayBinding extends ViewDataBinding {

    /**
     * Under LayoutInflater rules, root supplies layout params and the new view is added to it only
     * when attachToRoot is true.
     */
    public static FbViewProfileLayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // the default component is read and passed on
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }


    /**
     * The inflated view gets no parent, so the caller must add it to a container itself.
     */
    public static FbViewProfileLayBinding inflate(LayoutInflater inflater) {
        // Both overloads read DataBindingUtil.getDefaultComponent() and pass it on, as the three-argument inflate does.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }


    @Deprecated
    public static FbViewProfileLayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The type argument fixes the return type, so the caller gets this binding class without a
        // cast.
        return ViewDataBinding.<FbViewProfileLayBinding>inflateInternal(inflater, R.layout.fb_view_profile_lay, root, attachToRoot, component);
    }

    @Deprecated
    public static FbViewProfileLayBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null root and false leaves the view detached and without parent layout params.
        return ViewDataBinding.<FbViewProfileLayBinding>inflateInternal(inflater, R.layout.fb_view_profile_lay, null, false, component);
    }

    /**
     * Wraps a view that is already inflated from this layout instead of inflating a new one.
     */
    public static FbViewProfileLayBinding bind(View view) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    @Deprecated
    public static FbViewProfileLayBinding bind(View view, Object component) {
        // The layout id selects the binding for fb_view_profile_lay, and the result is cast to
        // this type.
        return (FbViewProfileLayBinding)bind(component, view, R.layout.fb_view_profile_lay);
    }

    // fields
    public final ImageView backArrow;
    /**
     * All view fields are final and assigned once in the constructor, so they cannot be swapped
     * after the binding exists.
     */
    public final LinearLayout dobTxt;
    public final TextView dobValue;
    public final ImageView editProfileImg;
    public final LinearLayout emailTxt;
    public final TextView emailValTxt;
    public final TextView fbNameTxt;
    public final LinearLayout genderTxt;
    public final TextView genderValueTxt;
    public final TextView homeValTxt;
    public final LinearLayout hometownTxt;
    public final LinearLayout locationTxt;
    public final TextView locationValTxt;
    public final LinearLayout nameTxt;
    public final TextView nameValueTxt;
    public final RecyclerView photosRecyclerView;
    public final RelativeLayout profileImgLay;
    public final ProgressBar startProgress;
    public final CircleImageView userImage;
    public final LinearLayout viewLay;

    // variables
    public ViewFacebookProfile mAction;


    /**
     * localFieldCount sizes the base class's tracking of observed fields, and the concrete
     * subclass passes 0. A parameter added or reordered here must also change the subclass's
     * argument list.
     */
    public FbViewProfileLayBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backArrow
        , LinearLayout dobTxt
        , TextView dobValue
        , ImageView editProfileImg
        , LinearLayout emailTxt
        , TextView emailValTxt
        , TextView fbNameTxt
        , LinearLayout genderTxt
        , TextView genderValueTxt
        , TextView homeValTxt
        , LinearLayout hometownTxt
        , LinearLayout locationTxt
        , TextView locationValTxt
        , LinearLayout nameTxt
        , TextView nameValueTxt
        , RecyclerView photosRecyclerView
        , RelativeLayout profileImgLay
        , ProgressBar startProgress
        , CircleImageView userImage
        , LinearLayout viewLay
    ) {
        // The base constructor must run before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.backArrow = backArrow;
        this.dobTxt = dobTxt;
        this.dobValue = dobValue;
        this.editProfileImg = editProfileImg;
        this.emailTxt = emailTxt;
        this.emailValTxt = emailValTxt;
        this.fbNameTxt = fbNameTxt;
        this.genderTxt = genderTxt;
        this.genderValueTxt = genderValueTxt;
        this.homeValTxt = homeValTxt;
        this.hometownTxt = hometownTxt;
        this.locationTxt = locationTxt;
        this.locationValTxt = locationValTxt;
        this.nameTxt = nameTxt;
        this.nameValueTxt = nameValueTxt;
        this.photosRecyclerView = photosRecyclerView;
        this.profileImgLay = profileImgLay;
        this.startProgress = startProgress;
        this.userImage = userImage;
        this.viewLay = viewLay;
    }

    /**
     * Left abstract so the concrete subclass decides whether storing the action should trigger a
     * rebind.
     */
    public abstract void setAction(ViewFacebookProfile Action);
    /**
     * Returns null if no action has been set.
     */
    public ViewFacebookProfile getAction() {
        return mAction;
    }
}
