/*
 * Processes one camera frame for the selfie screen. It copies the YUV planes of
 * activity.currentImage into reusable buffers on the activity, converts them to opaque ARGB
 * pixels, then rotates and mirrors them into a bitmap for android.media.FaceDetector. A single
 * detected face is mapped into overlay coordinates, and its estimated eye positions are tested
 * against the outer, inner and target bounds of the overlay's selfie graphic. The verdict is
 * written to activity.buttonStates[activity.state] on this thread and shown on the UI thread as a
 * message, the capture button's enabled state and the ready indicator. The caller must set
 * currentImage first; each normal exit closes that image, nulls the field and clears
 * detectionPaused.
 */
package app.selfie.liveness;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.media.Image;

import app.selfie.liveness.graphics.ReadyIndicatorGraphic;

import co.quarofen.livenesscheck.SelfieActivity;

import com.seldenor.R;

import java.nio.ByteBuffer;

public class FaceFrameProcessor implements Runnable {

    public final SelfieActivity activity;
    /**
     * Rotation in degrees; only 90 and 270 rotate the frame, and any other value leaves it
     * unrotated before mirroring.
     */
    public final int rotation;


    public FaceFrameProcessor(SelfieActivity activity, int rotation) {
        this.activity = activity;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        // Wraps state into the range of buttonStates so the index writes below stay in bounds for
        // non-negative values, e.g. state 4 with three entries becomes 1.
        activity.state %= activity.buttonStates.length;
        // Allocated once from the first frame's size and reused, so later frames must not have
        // more pixels than that first one.
        if (activity.colorBuffer == null) {
            activity.colorBuffer = new int[activity.currentImage.getWidth() * activity.currentImage.getHeight()];
        }
        Image.Plane[] planes = activity.currentImage.getPlanes();
        for (int i = 0; i < planes.length; i++) {
            ByteBuffer buffer = planes[i].getBuffer();
            // Each plane array is sized on first use and reused; get(byte[]) fills the whole
            // array, so a later plane with fewer remaining bytes would throw
            // BufferUnderflowException.
            if (activity.frameBuffers[i] == null) {
                activity.frameBuffers[i] = new byte[buffer.capacity()];
            }
            buffer.get(activity.frameBuffers[i]);
        }
        activity.yRowStride = planes[0].getRowStride();
        // U and V are both read with plane 1's row and pixel strides, so the two chroma planes
        // must share that layout; a pixel stride of 2 steps over interleaved chroma bytes.
        int uvRowStride = planes[1].getRowStride();
        int pixelStride = planes[1].getPixelStride();
        byte[] yPlane = activity.frameBuffers[0];
        byte[] uPlane = activity.frameBuffers[1];
        byte[] vPlane = activity.frameBuffers[2];
        int width = activity.currentImage.getWidth();
        int height = activity.currentImage.getHeight();
        int yRowStride = activity.yRowStride;
        int[] pixels = activity.colorBuffer;
        int pixelIndex = 0;
        // YUV to ARGB in fixed point, each channel clamped to 18 bits before packing
        for (int row = 0; row < height; row++) {
            int yRowStart = yRowStride * row;
            // Chroma is sampled once per 2x2 block: pixel row 5, column 7 reads chroma row 2,
            // column 3, at index 2*uvRowStride + 3*pixelStride.
            int uvRowStart = uvRowStride * (row >> 1);
            for (int col = 0; col < width; col++) {
                int uvIndex = uvRowStart + ((col >> 1) * pixelStride);
                // Luma is offset by 16 and floored at 0, so stored values 0 to 16 all give zero
                // luma before the chroma terms are added.
                int luma = (yPlane[yRowStart + col] & 255) - 16;
                if (luma < 0) {
                    luma = 0;
                }
                // Chroma is centred on 128, giving signed differences from -128 to 127.
                int u = (uPlane[uvIndex] & 255) - 128;
                int v = (vPlane[uvIndex] & 255) - 128;
                int scaledLuma = luma * 1192;
                int red = v * 1634 + scaledLuma;
                int green = scaledLuma - v * 833 - u * 400;
                int blue = scaledLuma + u * 2066;
                if (red > 262143) {
                    red = 262143;
                } else if (red < 0) {
                    red = 0;
                }
                if (green > 262143) {
                    green = 262143;
                } else if (green < 0) {
                    green = 0;
                }
                if (blue > 262143) {
                    blue = 262143;
                } else if (blue < 0) {
                    blue = 0;
                }
                // Bits 10 to 17 of each 18-bit channel become one byte of the pixel, with alpha
                // forced to 0xff: red 262143, green 0, blue 131072 pack to 0xFFFF0080.
                pixels[pixelIndex] = ((green >> 2) & 65280) | (((red << 6) & 16711680) | 0xff000000) | ((blue >> 10) & 255);
                pixelIndex++;
            }
        }
        // Rotation 270 turns the frame by -90 degrees and 90 by +90; the horizontal flip that
        // follows mirrors the image about the original frame's centre.
        Matrix matrix = new Matrix();
        if (rotation == 270) {
            matrix.postRotate(-90.0f);
        } else if (rotation == 90) {
            matrix.postRotate(90.0f);
        }
        matrix.postScale(-1.0f, 1.0f, activity.currentImage.getWidth() / 2.0f, activity.currentImage.getHeight() / 2.0f);
        // FaceDetector.findFaces only accepts RGB_565 bitmaps, so the ARGB pixels are written into
        // a 565 bitmap, dropping alpha and low colour bits.
        Bitmap frameBitmap = Bitmap.createBitmap(activity.currentImage.getWidth(), activity.currentImage.getHeight(), Bitmap.Config.RGB_565);
        frameBitmap.setPixels(activity.colorBuffer, 0, activity.currentImage.getWidth(), 0, 0, activity.currentImage.getWidth(), activity.currentImage.getHeight());
        // createBitmap with the matrix sizes the result to the transformed frame, so a 90 or 270
        // rotation swaps width and height; the unrotated source is recycled right after.
        Bitmap rotatedBitmap = Bitmap.createBitmap(frameBitmap, 0, 0, frameBitmap.getWidth(), frameBitmap.getHeight(), matrix, true);
        frameBitmap.recycle();
        // A new detector is built for each frame because it is created for the bitmap's
        // dimensions; asking for two faces is what lets a second face be seen and rejected.
        FaceDetector faceDetector = new FaceDetector(rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), 2);
        FaceDetector.Face[] faces = new FaceDetector.Face[2];
        faceDetector.findFaces(rotatedBitmap, faces);
        FaceDetector.Face face = faces[0];
        FaceDetector.Face secondFace = faces[1];
        // Anything but exactly one face, whether none or a second one, disables capture and asks
        // the user to align.
        if (face == null || secondFace != null) {
            activity.buttonStates[activity.state] = false;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.graphicOverlay.removeOverlayGraphics();
                    activity.graphicOverlay.updateText(
                            activity.getString(R.string.invoid_align_face_in_circle));
                    // Written again on the UI thread, using whatever activity.state holds when
                    // this runnable runs.
                    activity.buttonStates[activity.state] = false;
                    activity.captureButton.setEnabled(false);
                }
            });
        } else {
            PointF midPoint = new PointF();
            face.getMidPoint(midPoint);
            float eyesDistance = face.eyesDistance();
            // Detector coordinates are mapped into overlay space: x and the eye distance by
            // circleScale, y by ovalScale.
            midPoint.x *= activity.circleScale;
            midPoint.y *= activity.ovalScale;
            float scaledEyesDistance = eyesDistance * activity.circleScale;
            // Each of the three bounds is copied from the overlay's selfie graphic the first time
            // a single face is seen and is never refreshed afterwards.
            if (activity.outerBounds == null) {
                activity.outerBounds = activity.graphicOverlay.getSelfieGraphic().outerBounds;
            }
            if (activity.targetBounds == null) {
                activity.targetBounds = activity.graphicOverlay.getSelfieGraphic().targetBounds;
            }
            if (activity.innerBounds == null) {
                activity.innerBounds = activity.graphicOverlay.getSelfieGraphic().innerBounds;
            }
            // Eyes are placed half the scaled eye distance either side of the midpoint on its row,
            // e.g. midpoint (300, 400) with distance 80 gives (260, 400) and (340, 400), so both
            // eyes share the midpoint's y.
            PointF leftEye = new PointF(midPoint.x - (scaledEyesDistance / 2.0f), midPoint.y);
            PointF rightEye = new PointF((scaledEyesDistance / 2.0f) + midPoint.x, midPoint.y);
            // Checks run in order: the midpoint must be inside the outer bounds, then the eye row
            // must be in its upper half (with top 100 and height 600, y from 100 to 400 passes),
            // then the inner and target tests follow.
            if (activity.outerBounds.contains(midPoint.x, midPoint.y)) {
                // both eyes must lie in the upper half of the outer circle
                if (leftEye.y >= activity.outerBounds.top &&
                        leftEye.y <= (1.0f / 2.0f) * activity.outerBounds.height() +
                                activity.outerBounds.top &&
                        rightEye.y >= activity.outerBounds.top &&
                        rightEye.y <= (1.0f / 2.0f) * activity.outerBounds.height() +
                                activity.outerBounds.top) {
                    Runnable feedback;
                    // Order matters: eyes inside the inner bounds win over the target tests, so
                    // eyes lying in both inner and target bounds get the come-closer message and
                    // never enable capture.
                    if (activity.innerBounds.contains(leftEye.x, leftEye.y) &&
                            activity.innerBounds.contains(rightEye.x, rightEye.y)) {
                        activity.buttonStates[activity.state] = false;
                        feedback = new Runnable() {
                            @Override
                            public void run() {
                                activity.graphicOverlay.removeOverlayGraphics();
                                activity.graphicOverlay.updateText(activity.getString(R.string.invoid_come_closer));
                                activity.captureButton.setEnabled(false);
                            }
                        };
                    } else if (!activity.targetBounds.contains(leftEye.x, leftEye.y) && !activity.targetBounds.contains(rightEye.x, rightEye.y)) {
                        activity.buttonStates[activity.state] = false;
                        feedback = new Runnable() {
                            @Override
                            public void run() {
                                activity.captureButton.setEnabled(false);
                                activity.graphicOverlay.removeOverlayGraphics();
                                activity.graphicOverlay.updateText(activity.getString(R.string.invoid_move_away));
                            }
                        };
                    } else if (activity.targetBounds.contains(leftEye.x, leftEye.y) && activity.targetBounds.contains(rightEye.x, rightEye.y)) {
                        // Only branch that sets buttonStates to true and enables the capture
                        // button.
                        activity.buttonStates[activity.state] = true;
                        feedback = new Runnable() {
                            @Override
                            public void run() {
                                activity.captureButton.setEnabled(true);
                                // Adds the ready indicator only once, so consecutive good frames
                                // do not stack copies.
                                if (!activity.graphicOverlay.hasDetectionGraphic()) {
                                    activity.graphicOverlay.addGraphic(new ReadyIndicatorGraphic(activity.graphicOverlay, activity.graphicOverlay.getSelfieGraphic().indicatorBounds));
                                }
                                activity.graphicOverlay.updateText(activity.getString(R.string.invoid_perfect));
                            }
                        };
                    } else {
                        // Reached when exactly one eye lies inside the target bounds.
                        activity.buttonStates[activity.state] = false;
                        feedback = new Runnable() {
                            @Override
                            public void run() {
                                activity.captureButton.setEnabled(false);
                                activity.graphicOverlay.removeOverlayGraphics();
                                activity.graphicOverlay.updateText(activity.getString(R.string.invoid_align_face_in_circle));
                            }
                        };
                    }
                    activity.runOnUiThread(feedback);
                } else {
                    activity.buttonStates[activity.state] = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            activity.captureButton.setEnabled(false);
                            activity.graphicOverlay.removeOverlayGraphics();
                            activity.graphicOverlay.updateText(activity.getString(R.string.invoid_eyes_not_upper_circle));
                        }
                    });
                }
            } else {
                activity.buttonStates[activity.state] = false;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.captureButton.setEnabled(false);
                        activity.graphicOverlay.removeOverlayGraphics();
                        activity.graphicOverlay.updateText(activity.getString(R.string.invoid_face_not_in_circle));
                    }
                });
            }
        }
        // Cleanup runs after every branch: the rotated bitmap is freed, the frame is closed and
        // released, and detectionPaused is cleared; an exception thrown earlier in run skips all
        // of it.
        rotatedBitmap.recycle();
        activity.currentImage.close();
        activity.currentImage = null;
        activity.detectionPaused = false;

    }
}
