package com.seldenor.photo;

import android.graphics.Bitmap;
import android.media.FaceDetector;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Stands in for the phone's face detector (android.media.FaceDetector, native): the face is the
 * patch of the picture that differs from its corner's colour; its eyes lie across the patch's
 * width, four tenths of the way down, as far apart as two fifths of its width. A plain picture
 * has no face.
 */
@Implements(FaceDetector.class)
public class FaceDetectorStandIn {
    @RealObject
    private FaceDetector detector;

    @Implementation
    protected void __constructor__(int width, int height, int maxFaces) {
    }

    @Implementation
    protected int findFaces(Bitmap bitmap, FaceDetector.Face[] faces) {
        int background = bitmap.getPixel(0, 0);
        int left = bitmap.getWidth(), top = bitmap.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (!near(bitmap.getPixel(x, y), background)) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right < 0) return 0;
        faces[0] = face((left + right) / 2f, top + (bottom - top) * 0.4f, (right - left) * 0.4f);
        return 1;
    }

    private static boolean near(int a, int b) {
        return Math.abs(((a >> 16) & 255) - ((b >> 16) & 255)) < 24 && Math.abs(((a >> 8) & 255) - ((b >> 8) & 255)) < 24
                && Math.abs((a & 255) - (b & 255)) < 24;
    }

    private FaceDetector.Face face(float midX, float midY, float eyesDistance) {
        try {
            Constructor<FaceDetector.Face> make = FaceDetector.Face.class.getDeclaredConstructor(FaceDetector.class);
            make.setAccessible(true);
            FaceDetector.Face face = make.newInstance(detector);
            set(face, "mConfidence", 0.9f);
            set(face, "mMidPointX", midX);
            set(face, "mMidPointY", midY);
            set(face, "mEyesDist", eyesDistance);
            return face;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(FaceDetector.Face face, String name, float value) throws ReflectiveOperationException {
        Field field = FaceDetector.Face.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setFloat(face, value);
    }
}
