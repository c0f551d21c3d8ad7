/*
 * Holds the views of the bottom_sheet_gallery layout and offers static factories that either
 * inflate that layout or attach to a tree that already exists. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. The overloads that
 * take no component first read the default component from DataBindingUtil. The constructor only
 * stores the views that a concrete subclass has already mapped and cast.
 */
package com.seldenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.seldenor.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class BottomSheetGalleryBinding extends ViewDataBinding {

    /**
     * Each field is set once by the constructor. Its declared type has to match the view class in
     * the layout, or the subclass cast fails.
     */
    public final ImageButton ibUpBottom;
    public final androidx.core.widget.NestedScrollView nsvGallery;
    public final androidx.recyclerview.widget.RecyclerView rvGridGallery;
    public final androidx.recyclerview.widget.RecyclerView rvHorizontalGallery;
    /**
     * This constructor will initialize the BottomSheetGalleryBinding.
     */
    public BottomSheetGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibUpBottom
        , androidx.core.widget.NestedScrollView nsvGallery
        , androidx.recyclerview.widget.RecyclerView rvGridGallery
        , androidx.recyclerview.widget.RecyclerView rvHorizontalGallery
    ) {
        // The local field count is the number of observable fields the binding watches. The Impl
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.ibUpBottom = ibUpBottom;
        this.nsvGallery = nsvGallery;
        this.rvGridGallery = rvGridGallery;
        this.rvHorizontalGallery = rvHorizontalGallery;
    }

    //region binders
    public static BottomSheetGalleryBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // Passes the default binding component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, defaultComponent);
    }

    @Deprecated
    public static BottomSheetGalleryBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot,
        Object bindingComponent) {
        // Inflates bottom_sheet_gallery. When attachToRoot is true, the new tree is added to root
        // and returned through the binding.
        return ViewDataBinding.<BottomSheetGalleryBinding>inflateInternal(inflater, R.layout.bottom_sheet_gallery, root, attachToRoot, bindingComponent);
    }

    public static BottomSheetGalleryBinding inflate(LayoutInflater inflater) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, defaultComponent);
    }

    @Deprecated
    public static BottomSheetGalleryBinding inflate(LayoutInflater inflater,
        Object bindingComponent) {
        // With a null parent and false, the tree is not attached and the root element's layout
        // attributes have no parent to apply them. The caller must add binding.getRoot() to a
        // parent.
        return ViewDataBinding.<BottomSheetGalleryBinding>inflateInternal(inflater, R.layout.bottom_sheet_gallery, null, false, bindingComponent);
    }
    //endregion

    //region binds
    /**
     * This function will bind the view
     * @return a BottomSheetGalleryBinding
     */
    public static BottomSheetGalleryBinding bind(View view) {
        // Static read; the value is passed on.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return bind(view, defaultComponent);
    }

    /**
     * This function will bind the view
     * @return a BottomSheetGalleryBinding
     */
    @Deprecated
    public static BottomSheetGalleryBinding bind(View view,
        Object bindingComponent) {
        // The view has to be the root of a tree inflated from bottom_sheet_gallery for the cast to
        // this type to hold.
        return (BottomSheetGalleryBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.bottom_sheet_gallery);
    }
    //endregion


}
