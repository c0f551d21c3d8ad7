package com.seldenor.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.RequestManager;

/**
 * Static entry points over the single shared image-loading instance held in l4.e_2.j; every call
 * here acts on that one process-wide instance.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static com.bumptech.glide.Glide get(@NonNull Context context) {
        return com.bumptech.glide.Glide.b(context);
    }

    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        // Locking on l4.e_2.class keeps the teardown and the rebuild together, so no other thread
        // can see or create an instance between the two steps.
        synchronized (com.bumptech.glide.Glide.class) {
            // An existing instance is torn down before the new one is built
            if (com.bumptech.glide.Glide.j != null) {
                com.bumptech.glide.Glide.g();
            }
            // The builder's settings take effect only for the instance built here; an instance
            // that already existed was discarded just above.
            com.bumptech.glide.Glide.f(context, builder);
        }
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(com.bumptech.glide.Glide glide) {
        // Holds the same lock as the builder form of init, so swapping in a ready-made instance
        // cannot interleave with a rebuild.
        synchronized (com.bumptech.glide.Glide.class) {
            if (com.bumptech.glide.Glide.j != null) {
                com.bumptech.glide.Glide.g();
            }
            // The given instance is stored as it is; passing null leaves no instance in place
            // after the old one is torn down.
            com.bumptech.glide.Glide.j = glide;
        }
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Runs without taking the class lock, unlike both init methods.
        com.bumptech.glide.Glide.g();
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) com.bumptech.glide.Glide.k(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.m(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // The retriever is looked up from the fragment's activity, so a fragment that is not
        // attached, with a null activity, is passed on as null here.
        return (GlideRequests) com.bumptech.glide.Glide.e(fragment.getActivity()).f(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.e(fragment.getActivity()).h(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Finds the request manager scoped to the closest owner of the view: the fragment holding
        // it, else its activity, else the application.
        RequestManagerRetriever retriever = com.bumptech.glide.Glide.e(view.getContext());
        Objects.requireNonNull(retriever);
        RequestManager requestManager;
        // When this check holds, the fragment lookup is skipped and the application context is
        // used, so the loads are not tied to any activity or fragment lifecycle.
        if (com.bumptech.glide.util.Util.g()) {
            requestManager = retriever.g(view.getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = retriever.a(view.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof FragmentActivity;
                Fragment fragment = null;
                android.app.Fragment frameworkFragment = null;
                if (isFragmentActivity) {
                    FragmentActivity fragmentActivity = (FragmentActivity) activity;
                    // The shared map is cleared before it is filled and again after the walk, so
                    // neither an earlier call nor this one leaves stale view keys behind.
                    retriever.f.clear();
                    RequestManagerRetriever.c(fragmentActivity.getSupportFragmentManager().Q(), retriever.f);
                    View contentView = fragmentActivity.findViewById(android.R.id.content);
                    // Walk up the view hierarchy looking for the fragment that owns the view
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        fragment = retriever.f.get(view);
                        // The walk also stops at a parent that is not a View, which avoids the
                        // cast failing at the root of a detached hierarchy.
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f.clear();
                    // A view that no fragment owns falls back to the activity-scoped manager.
                    requestManager = fragment != null ? retriever.h(fragment) : retriever.e(activity);
                } else {
                    retriever.g.clear();
                    // This mirrors the branch above for framework fragments in an activity that is
                    // not an o_2, using the separate map g.
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View contentView = activity.findViewById(android.R.id.content);
                    for (; !view.equals(contentView); view = (View) view.getParent()) {
                        frameworkFragment = retriever.g.get(view);
                        if (frameworkFragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    requestManager = frameworkFragment == null ? retriever.e(activity) : retriever.f(frameworkFragment);
                }
            } else {
                // A context that does not resolve to an activity is bound to the application.
                requestManager = retriever.g(view.getContext().getApplicationContext());
            }
        }
        return (GlideRequests) requestManager;
    }

    public static File getPhotoCacheDir(@NonNull Context context) {
        // With no cache name, the default "image_manager_disk_cache" directory is used.
        return com.bumptech.glide.Glide.d(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.d(context, cacheName);
    }
}
