/*
 * Configures Glide with a memory cache of 10 × 1024 × 1024 = 10,485,760 bytes and an OkHttp client
 * for every GlideUrl load. Connect and read timeouts come from a stored preference when
 * SplashScreen.RetroTimerFlag is 1, otherwise 60 seconds. The builder is passed through
 * ApiClient.applyLegacyTls and HostOverride.apply before it is built.
 */
package com.seldenor.common;

import android.content.Context;

import com.seldenor.login.SplashScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import app.network.ApiClient;
import app.network.HostOverride;
import okhttp3.OkHttpClient;
import app.prefs.PreferenceHelper;

@GlideModule
public class GlideConfiguration extends AppGlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setMemoryCache(new LruResourceCache(10 * 1024 * 1024));//to set size of cache
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // makes sure the API client singleton exists before the loader is set up
        ApiClient.getInstance();
        int processTimeoutRetro = 60;
        if(SplashScreen.RetroTimerFlag == 1 ) {
            PreferenceHelper preference = new PreferenceHelper();
            final Object timout = preference.getValueOrDefault("RETROFIT_TIMER", 60);
            // The stored value goes through String.valueOf, so either 30 or "30" parses to 30; a
            // non-numeric value throws NumberFormatException.
            processTimeoutRetro = Integer.parseInt(String.valueOf(timout));
        }
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(processTimeoutRetro, TimeUnit.SECONDS);
        okHttpClientBuilder.readTimeout(processTimeoutRetro, TimeUnit.SECONDS);
        HostOverride.apply(ApiClient.applyLegacyTls(okHttpClientBuilder));
        OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(okHttpClientBuilder.build());
        // replace puts this OkHttp-backed loader in place of Glide's default for GlideUrl to
        // InputStream loads.
        registry.replace(GlideUrl.class, InputStream.class, factory);
    }



}
