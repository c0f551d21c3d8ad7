/*
 * Forwards every static call to com.bumptech.glide.Glide and adds only a cast on the with
 * overloads, so callers get GlideRequests back instead of the base request manager. Those casts
 * hold only when the shared Glide instance builds GlideRequests objects; otherwise each with call
 * throws ClassCastException.
 */
package com.seldenor.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Static entry points over the single shared image-loading instance held by Glide; every call
 * here acts on that one process-wide instance.
 */
public final class GlideApp {
    /**
     * Private and empty so that the class is used only through its static methods.
     */
    private GlideApp() {
    }

    @NonNull
    public static com.bumptech.glide.Glide get(@NonNull Context context) {
        return com.bumptech.glide.Glide.get(context);
    }

    /**
     * Replaces the shared Glide instance with one built from the given builder; the lint
     * suppression covers calling a Glide method that is marked for test visibility.
     */
    @SuppressLint("VisibleForTests")
    public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
        com.bumptech.glide.Glide.init(context, builder);
    }

    @Deprecated
    @SuppressLint("VisibleForTests")
    public static void init(com.bumptech.glide.Glide glide) {
        com.bumptech.glide.Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    public static void tearDown() {
        com.bumptech.glide.Glide.tearDown();
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast is not checked at compile time, so a request manager of another class fails
        // here at runtime rather than at the caller.
        return (GlideRequests) com.bumptech.glide.Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) com.bumptech.glide.Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests with(@NonNull android.app.Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view) {
        return (GlideRequests) com.bumptech.glide.Glide.with(view);
    }

    /**
     * Both overloads return the folder Glide uses for its disk cache under the context's cache
     * directory, and the second names the subfolder. The result may be null when that folder
     * cannot be created.
     */
    public static File getPhotoCacheDir(@NonNull Context context) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context);
    }

    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
        return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
    }
}
