package com.seldenor.photo;

import android.graphics.Color;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.nio.ByteBuffer;

/**
 * Stands in for the front camera's frame stream (android.media.ImageReader as camera2 feeds it):
 * each frame delivered is a plain YUV_420_888 picture of one colour, of the reader's size, handed
 * to the reader's listener on the reader's handler as the camera would.
 */
@Implements(ImageReader.class)
public class CameraFramesStandIn {
    private static CameraFramesStandIn last;
    @RealObject
    private ImageReader reader;
    private ImageReader.OnImageAvailableListener listener;
    private Handler handler;
    private Image next;
    private final Surface surface = new Surface();

    @Implementation
    protected static void nativeClassInit() {
    }

    @Implementation
    protected void nativeInit(Object weakSelf, int width, int height, int maxImages, long usage, int format, int dataSpace) {
    }

    @Implementation
    protected void nativeClose() {
    }

    @Implementation
    protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
        this.listener = listener;
        this.handler = handler;
        last = this;
    }

    @Implementation
    protected Surface getSurface() {
        return surface;
    }

    @Implementation
    protected Image acquireNextImage() {
        Image image = next;
        next = null;
        return image;
    }

    @Implementation
    protected void close() {
    }

    /** Delivers one frame of the colour to the camera's last reader; false when no reader listens. */
    static boolean deliver(int color) {
        return deliver(color, color);
    }

    /** Delivers one frame of the colour with a face in its middle: a square of the face's colour, eight tenths of its height. */
    static boolean deliver(int color, int face) {
        CameraFramesStandIn frames = last;
        if (frames == null || frames.listener == null) return false;
        frames.next = new Frame(frames.reader.getWidth(), frames.reader.getHeight(), color, face);
        frames.handler.post(() -> frames.listener.onImageAvailable(frames.reader));
        return true;
    }

    /** A YUV_420_888 picture of one colour, the face's colour in its middle: full-size Y plane, quarter-size U and V planes. */
    static class Frame extends Image {
        private final int width, height;
        private final Plane[] planes;

        Frame(int width, int height, int color, int face) {
            this.width = width;
            this.height = height;
            int[] yuv = yuv(color), faceYuv = yuv(face);
            int side = height * 8 / 10;
            planes = new Plane[3];
            for (int p = 0; p < 3; p++) {
                int scale = p == 0 ? 1 : 2;
                planes[p] = plane(width / scale, height / scale, (width - side) / 2 / scale, (height - side) / 2 / scale, side / scale, yuv[p], faceYuv[p]);
            }
        }

        private static int[] yuv(int color) {
            int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
            return new int[]{(int) (0.257 * r + 0.504 * g + 0.098 * b + 16), (int) (-0.148 * r - 0.291 * g + 0.439 * b + 128),
                    (int) (0.439 * r - 0.368 * g - 0.071 * b + 128)};
        }

        /** A plane of value, with faceValue in the square of side at (left, top). */
        private static Plane plane(final int rowStride, int rows, int left, int top, int side, int value, int faceValue) {
            final ByteBuffer buffer = ByteBuffer.allocate(rowStride * rows);
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < rowStride; col++) {
                    boolean inFace = row >= top && row < top + side && col >= left && col < left + side;
                    buffer.put((byte) (inFace ? faceValue : value));
                }
            }
            buffer.rewind();
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return android.graphics.ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
