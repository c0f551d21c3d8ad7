/*
 * Extends Glide's request options so that every chained setter hands back GlideOptions instead of
 * the base type. Each override calls the superclass and casts the result, which works because the
 * superclass returns either this object or a copy of it. The static factories start a new options
 * chain. Most of them build a fresh instance on each call, while the six no-argument ones keep a
 * single lazily built instance in a static field. Those shared instances are marked autoClone, so
 * later chained calls on them change a copy and leave the cached object as it was.
 */
package com.seldenor.common;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class GlideOptions extends RequestOptions {
    /**
     * Shared results of the six no-argument factories. Each stays null until its factory's first
     * call and is then returned unchanged for the rest of the process.
     */
    private static GlideOptions centerCropTransform2;
    private static GlideOptions centerInsideTransform1;
    private static GlideOptions circleCropTransform3;
    private static GlideOptions fitCenterTransform0;
    private static GlideOptions noAnimation5;
    private static GlideOptions noTransformation4;

    @NonNull
    public static GlideOptions bitmapTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        // Returns a new instance on every call, so the caller owns it and can keep chaining
        // without touching any other options object.
        return new GlideOptions().transform(transformation);
    }

    @NonNull
    public static GlideOptions centerCropTransform() {
        // The first call builds and stores the instance, and later calls return that same object.
        // Because it is auto-cloned, centerCropTransform().override(100) returns a new copy sized
        // 100 by 100, and the next call to centerCropTransform() still has no size set.
        if (centerCropTransform2 == null) {
            centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
        }
        return centerCropTransform2;
    }


    @NonNull
    public static GlideOptions centerInsideTransform() {
        if (centerInsideTransform1 == null) {
            centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
        }
        return centerInsideTransform1;
    }

    @NonNull
    public static GlideOptions circleCropTransform() {
        // Uses the same lazy pattern as the other cached factories; circle crop clips the image to
        // a centered circle.
        if (circleCropTransform3 == null) {
            circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
        }
        return circleCropTransform3;
    }

    @NonNull
    public static GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new GlideOptions().decode(clazz);
    }

    @NonNull
    public static GlideOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
        return new GlideOptions().diskCacheStrategy(strategy);
    }

    @NonNull
    public static GlideOptions downsampleOf(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return new GlideOptions().downsample(strategy);
    }

    @NonNull
    public static GlideOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
        return new GlideOptions().encodeFormat(format);
    }

    /**
     * Quality applies when Glide encodes transformed bitmaps to the disk cache in the chosen
     * compress format; lossless formats such as PNG ignore it.
     */
    @NonNull
    public static GlideOptions encodeQualityOf(int quality) {
        return new GlideOptions().encodeQuality(quality);
    }

    @NonNull
    public static GlideOptions errorOf(Drawable drawable) {
        return new GlideOptions().error(drawable);
    }

    /**
     * This is the resource id form. Setting one form of the error image clears the other, so
     * whichever of drawable or id is set last takes effect.
     */
    @NonNull
    public static GlideOptions errorOf(int resourceId) {
        return new GlideOptions().error(resourceId);
    }

    @NonNull
    public static GlideOptions fitCenterTransform() {
        if (fitCenterTransform0 == null) {
            fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
        }
        return fitCenterTransform0;
    }

    @NonNull
    public static GlideOptions formatOf(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return new GlideOptions().format(format);
    }

    /**
     * The time is in microseconds, so frameOf(2_000_000) asks for the video frame at two seconds.
     */
    @NonNull
    public static GlideOptions frameOf(long frameTimeMicros) {
        return new GlideOptions().frame(frameTimeMicros);
    }

    @NonNull
    public static GlideOptions noAnimation() {
        if (noAnimation5 == null) {
            noAnimation5 = new GlideOptions().dontAnimate().autoClone();
        }
        return noAnimation5;
    }

    @NonNull
    public static GlideOptions noTransformation() {
        if (noTransformation4 == null) {
            noTransformation4 = new GlideOptions().dontTransform().autoClone();
        }
        return noTransformation4;
    }

    @NonNull
    public static <T> GlideOptions option(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        return new GlideOptions().set(option, value);
    }

    @NonNull
    public static GlideOptions overrideOf(int width, int height) {
        return new GlideOptions().override(width, height);
    }

    /**
     * A single size sets both width and height, so overrideOf(200) behaves like overrideOf(200,
     * 200).
     */
    @NonNull
    public static GlideOptions overrideOf(int size) {
        return new GlideOptions().override(size);
    }

    @NonNull
    public static GlideOptions placeholderOf(Drawable drawable) {
        return new GlideOptions().placeholder(drawable);
    }

    @NonNull
    public static GlideOptions placeholderOf(int resourceId) {
        return new GlideOptions().placeholder(resourceId);
    }

    @NonNull
    public static GlideOptions priorityOf(@NonNull com.bumptech.glide.Priority priority) {
        return new GlideOptions().priority(priority);
    }

    @NonNull
    public static GlideOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        return new GlideOptions().signature(signature);
    }

    @NonNull
    public static GlideOptions sizeMultiplierOf(float sizeMultiplier) {
        // Glide accepts multipliers from 0 to 1 and throws IllegalArgumentException outside that
        // range. For example, 0.5 on a 400 by 300 target loads the image at 200 by 150.
        return new GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    public static GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    public static GlideOptions timeoutOf(int timeout) {
        // The timeout is in milliseconds and applies to network fetches made through Glide's HTTP
        // loader.
        return new GlideOptions().timeout(timeout);
    }

    @NonNull
    @Override
    public GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Copies the settings of the given options onto this one, and the argument's values win
        // where both set the same property.
        return (GlideOptions) super.apply(options);
    }

    @NonNull
    @Override
    public GlideOptions autoClone() {
        // Locks this object and makes every later setter act on a copy; the cached factory
        // instances rely on this to stay unchanged.
        return (GlideOptions) super.autoClone();
    }

    @NonNull
    @Override
    public GlideOptions centerCrop() {
        return (GlideOptions) super.centerCrop();
    }

    @NonNull
    @Override
    public GlideOptions centerInside() {
        return (GlideOptions) super.centerInside();
    }

    @NonNull
    @Override
    public GlideOptions circleCrop() {
        return (GlideOptions) super.circleCrop();
    }

    @NonNull
    @Override
    public GlideOptions decode(@NonNull Class<?> clazz) {
        return (GlideOptions) super.decode(clazz);
    }

    @NonNull
    @Override
    public GlideOptions disallowHardwareConfig() {
        // Stops decoded bitmaps from using the hardware config, for callers that need to read
        // their pixels or draw into them in software.
        return (GlideOptions) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @Override
    public GlideOptions dontAnimate() {
        return (GlideOptions) super.dontAnimate();
    }

    @NonNull
    @Override
    public GlideOptions dontTransform() {
        // Removes every transformation set so far, including ones Glide would otherwise derive
        // from an ImageView's scale type.
        return (GlideOptions) super.dontTransform();
    }

    @NonNull
    @Override
    public GlideOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        return (GlideOptions) super.downsample(strategy);
    }

    @NonNull
    @Override
    public GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideOptions) super.encodeFormat(format);
    }

    @NonNull
    @Override
    public GlideOptions encodeQuality(int quality) {
        return (GlideOptions) super.encodeQuality(quality);
    }

    @NonNull
    @Override
    public GlideOptions error(Drawable drawable) {
        return (GlideOptions) super.error(drawable);
    }

    @NonNull
    @Override
    public GlideOptions error(int resourceId) {
        return (GlideOptions) super.error(resourceId);
    }

    @NonNull
    @Override
    public GlideOptions fallback(Drawable drawable) {
        return (GlideOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    public GlideOptions fallback(int resourceId) {
        return (GlideOptions) super.fallback(resourceId);
    }

    @NonNull
    @Override
    public GlideOptions fitCenter() {
        return (GlideOptions) super.fitCenter();
    }

    @NonNull
    @Override
    public GlideOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (GlideOptions) super.format(format);
    }

    @NonNull
    @Override
    public GlideOptions frame(long frameTimeMicros) {
        return (GlideOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    public GlideOptions lock() {
        // Once the object is locked, any setter on it throws IllegalStateException unless
        // autoClone is also set; clone returns an unlocked copy.
        return (GlideOptions) super.lock();
    }

    @NonNull
    @Override
    public <Y> GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
                                              @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // Applies the transformation only to resources of the given class and silently skips other
        // resource types, whereas a required transform fails the load when it cannot be applied.
        return (GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @Override
    public GlideOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideOptions) super.optionalTransform(transformation);
    }

    @NonNull
    @Override
    public GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // When true, the load succeeds only from the memory or disk cache and fails instead of
        // fetching the source.
        return (GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    public GlideOptions optionalCenterCrop() {
        return (GlideOptions) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    public GlideOptions optionalCenterInside() {
        return (GlideOptions) super.optionalCenterInside();
    }

    @NonNull
    @Override
    public GlideOptions optionalCircleCrop() {
        return (GlideOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public GlideOptions optionalFitCenter() {
        return (GlideOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    public GlideOptions override(int width, int height) {
        return (GlideOptions) super.override(width, height);
    }

    @NonNull
    @Override
    public GlideOptions override(int size) {
        return (GlideOptions) super.override(size);
    }

    @NonNull
    @Override
    public GlideOptions placeholder(Drawable drawable) {
        return (GlideOptions) super.placeholder(drawable);
    }

    @NonNull
    @Override
    public GlideOptions placeholder(int resourceId) {
        return (GlideOptions) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    public GlideOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @NonNull
    @Override
    public <Y> GlideOptions set(@NonNull com.bumptech.glide.load.Option<Y> option, @NonNull Y value) {
        // Stores a typed option value; setting the same option again replaces the earlier value.
        return (GlideOptions) super.set(option, value);
    }

    @NonNull
    @Override
    public GlideOptions signature(@NonNull com.bumptech.glide.load.Key signature) {
        // The key is mixed into cache keys, so changing it makes earlier cached results miss.
        return (GlideOptions) super.signature(signature);
    }

    @NonNull
    @Override
    public GlideOptions sizeMultiplier(float sizeMultiplier) {
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @NonNull
    @Override
    public GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    public GlideOptions theme(Resources.Theme theme) {
        return (GlideOptions) super.theme(theme);
    }

    @NonNull
    @Override
    public GlideOptions timeout(int timeout) {
        return (GlideOptions) super.timeout(timeout);
    }

    @NonNull
    @Override
    public GlideOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (GlideOptions) super.transform(transformation);
    }

    @SafeVarargs
    @NonNull
    @Override
    public final GlideOptions transform(@NonNull com.bumptech.glide.load.Transformation... transformations) {
        return (GlideOptions) super.transform(transformations);
    }

    /**
     * Deprecated alias that passes the same transformations to the superclass's deprecated
     * transforms.
     */
    @Deprecated
    @SafeVarargs
    @NonNull
    @Override
    public final GlideOptions transforms(@NonNull com.bumptech.glide.load.Transformation... transformations) {
        return (GlideOptions) super.transforms(transformations);
    }

    @NonNull
    @Override
    public GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @NonNull
    @Override
    public GlideOptions useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        // Lets the load run its source fetch on an unbounded thread pool instead of the default
        // bounded one.
        return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    @Override
    public GlideOptions clone() {
        // The copy comes back unlocked and with autoClone cleared, so a cached factory instance
        // can be cloned and then changed directly.
        return (GlideOptions) super.clone();
    }

    @NonNull
    @Override
    public <Y> GlideOptions transform(@NonNull Class<Y> resourceClass, @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        // Registers the transformation for the given resource class only and marks it as required.
        return (GlideOptions) super.transform(resourceClass, transformation);
    }
}
