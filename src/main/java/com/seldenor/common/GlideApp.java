package com.seldenor.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.o_2;

import f5.l_2;

import java.io.File;
import java.util.Objects;

import l4.k_2;

/**
 * Static entry points over the single shared image-loading instance held in l4.e_2.j; every call
 * here acts on that one process-wide instance.
 */
public final class GlideApp {
    private GlideApp() {
    }

    @NonNull
    public static l4.e_2 get(@NonNull Context context) {
        return l4.e_2.b(context);
    }

    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull l4.f_2 builder) {
        // Locking on l4.e_2.class keeps the teardown and the rebuild together, so no other thread
        // can see or create an instance between the two steps.
        synchronized (l4.e_2.class) {
            // An existing instance is torn down before the new one is built
            if (l4.e_2.j != null) {
                l4.e_2.g();
            }
            // The builder's settings take effect only for the instance built here; an instance
            // that already existed was discarded just above.
            l4.e_2.f(context, builder);
        }
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(l4.e_2 glide) {
        // Holds the same lock as the builder form of init, so swapping in a ready-made instance
        // cannot interleave with a rebuild.
        synchronized (l4.e_2.class) {
            if (l4.e_2.j != null) {
                l4.e_2.g();
            }
            // The given instance is stored as it is; passing null leaves no instance in place
            // after the old one is torn down.
            l4.e_2.j = glide;
        }
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        // Runs without taking the class lock, unlike both init methods.
        l4.e_2.g();
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) l4.e_2.k(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) l4.e_2.j(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull o_2 activity) {
        return (GlideRequests) l4.e_2.m(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        // The retriever is looked up from the fragment's activity, so a fragment that is not
        // attached, with a null activity, is passed on as null here.
        return (GlideRequests) l4.e_2.e(fragment.getActivity()).f(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) l4.e_2.e(fragment.getActivity()).h(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        // Finds the request manager scoped to the closest owner of the view: the fragment holding
        // it, else its activity, else the application.
        l_2 retriever = l4.e_2.e(view.getContext());
        Objects.requireNonNull(retriever);
        k_2 requestManager;
        // When this check holds, the fragment lookup is skipped and the application context is
        // used, so the loads are not tied to any activity or fragment lifecycle.
        if (m5.k_2.g()) {
            requestManager = retriever.g(view.getContext().getApplicationContext());
        } else {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = retriever.a(view.getContext());
            if (activity != null) {
                boolean isFragmentActivity = activity instanceof o_2;
                Fragment fragment = null;
                android.app.Fragment frameworkFragment = null;
                if (isFragmentActivity) {
                    o_2 fragmentActivity = (o_2) activity;
                    // The shared map is cleared before it is filled and again after the walk, so
                    // neither an earlier call nor this one leaves stale view keys behind.
                    retriever.f.clear();
                    l_2.c(fragmentActivity.getSupportFragmentManager().Q(), retriever.f);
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
        return l4.e_2.d(context, "image_manager_disk_cache");
    }

    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return l4.e_2.d(context, cacheName);
    }
}
