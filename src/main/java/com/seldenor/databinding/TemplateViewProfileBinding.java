/*
 * Holds the six view fields of the template_view_profile layout, from tempVpProfileImg and the
 * root viewParent to the vp text views. The static helpers either inflate that layout or bind a
 * view already built from it. The three without a component argument fill in DataBindingUtil's
 * default component and delegate to deprecated overloads, which call ViewDataBinding's
 * inflateInternal or bind with R.layout.template_view_profile and cast the result. The fields are
 * final and assigned only by the constructor, which a subclass such as
 * TemplateViewProfileBindingImpl calls with the views it located.
 */
package com.seldenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TemplateViewProfileBinding extends ViewDataBinding {

    public final android.widget.ImageView tempVpProfileImg;

    public final android.widget.LinearLayout viewParent;

    public final android.widget.TextView vpIdTxt;

    public final android.widget.TextView vpNameTxt;

    public final android.widget.TextView vpTxtChat;

    public final androidx.appcompat.widget.AppCompatTextView vpVerifiedTxt;

    public TemplateViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView tempVpProfileImg
        , android.widget.LinearLayout viewParent
        , android.widget.TextView vpIdTxt
        , android.widget.TextView vpNameTxt
        , android.widget.TextView vpTxtChat
        , androidx.appcompat.widget.AppCompatTextView vpVerifiedTxt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tempVpProfileImg = tempVpProfileImg;
        this.viewParent = viewParent;
        this.vpIdTxt = vpIdTxt;
        this.vpNameTxt = vpNameTxt;
        this.vpTxtChat = vpTxtChat;
        this.vpVerifiedTxt = vpVerifiedTxt;
    }

    public static TemplateViewProfileBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
     * layout parameters.
     */
    public static TemplateViewProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast in the delegate assumes the view belongs to template_view_profile.
     */
    public static TemplateViewProfileBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TemplateViewProfileBinding bind(android.view.View view, Object _component) {
        return (TemplateViewProfileBinding)bind(_component, view, com.seldenor.R.layout.template_view_profile);
    }

    @Deprecated
    public static TemplateViewProfileBinding inflate(android.view.LayoutInflater inflater, Object _component) {
        return (TemplateViewProfileBinding)inflateInternal(inflater, com.seldenor.R.layout.template_view_profile, null, false, _component);
    }

    @Deprecated
    public static TemplateViewProfileBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object _component) {
        return (TemplateViewProfileBinding)inflateInternal(inflater, com.seldenor.R.layout.template_view_profile, root, attachToRoot, _component);
    }

}
