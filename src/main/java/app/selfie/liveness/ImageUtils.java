/*
 * Static helpers used by the image code. They cover argument checks, probing Glide
 * ImageHeaderParsers for orientation or image type, reading unsigned and fixed-point values from a
 * ByteBuffer, UTF-8 conversions, level-guarded logging and free-space arithmetic on a chips
 * layouter. The two probing methods share one pattern: make the stream markable, mark it, and
 * rewind after each parser so every parser starts at the same byte. Each ByteBuffer reader
 * consumes a fixed number of bytes and advances the position, mostly assembling bytes high-first
 * by hand.
 */
package app.selfie.liveness;

import android.net.Uri;
import android.util.Log;

import app.text.UiUtils;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageUtils {
    /**
     * Throws AssertionError rather than NullPointerException, with a message built by
     * UiUtils.concatStrings from the given message and a fixed suffix.
     */
    public static final <T> void requireNonNull(T object, String message) throws AssertionError {
        if (object == null) {
            throw new AssertionError(UiUtils.concatStrings(message, " can't be null."));
        }
    }
    public static final void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
    /**
     * Parsers are tried in list order and the first known orientation wins; a null stream, or
     * every parser answering unknown, gives UNKNOWN_ORIENTATION.
     */
    public static final int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // Streams without mark support are wrapped in Glide's buffered stream, which supports mark
        // and reset.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Marks with a 5 MiB read limit (5 * 1024 * 1024), so each reset works only if a parser
        // read at most that many bytes.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(inputStream, arrayPool);
            } catch (Throwable th) {
                // Rewinds before rethrowing so the stream is left at the mark even when a parser
                // fails.
                inputStream.reset();
                throw th;
            }
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                inputStream.reset();
                return orientation;
            }
            inputStream.reset();
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }
    /**
     * Same probing as getOrientation, returning the first type other than UNKNOWN.
     */
    public static final ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(inputStream);
            } catch (Throwable th) {
                inputStream.reset();
                throw th;
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                inputStream.reset();
                return type;
            }
            inputStream.reset();
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
    public static final boolean isMediaStoreUri(Uri uri) {
        // Both the content scheme and the media authority must match; a null uri gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }
    public static final void logVerbose(String tag, String message) {
        // The message is only logged when the tag is enabled at the VERBOSE level.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }
    public static final void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }
    /**
     * ISO-8859-1 maps each byte to exactly one char, so the four bytes always give a
     * four-character string.
     */
    public static final String readFourCc(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        try {
            return new String(bytes, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Reads four bytes high-first as a signed int divided by 2^30: bytes 40 00 00 00 give 1.0, and
     * C0 00 00 00 give -1.0.
     */
    public static final double readFixed1230(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return ((bytes[3] & 255) | ((bytes[0] << 24) & 0xff000000) | ((bytes[1] << 16) & 16711680) | ((bytes[2] << 8) & 65280)) / 1.073741824E9d;
    }
    /**
     * Same signed int divided by 65536: bytes 00 01 80 00 give 1.5.
     */
    public static final double readFixed1616(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return ((bytes[3] & 255) | ((bytes[0] << 24) & 0xff000000) | ((bytes[1] << 16) & 16711680) | ((bytes[2] << 8) & 65280)) / 65536.0d;
    }
    public static final float readFixed88(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[2];
        byteBuffer.get(bytes);
        // The short cast makes the high byte signed: bytes 01 80 give 384/256 = 1.5, and FF 80
        // give -128/256 = -0.5.
        return (float) (((short) ((bytes[0] << 8) & 65280)) | ((short) ((bytes[1] & 255) | 0))) / 256.0f;
    }
    public static final int remainingWidth(com.beloo.widget.chipslayoutmanager.layouter.AbstractLayouter rect) {
        // Canvas width between the right and left borders, minus the layouter's padding.
        return rect.getCanvasRightBorder() - rect.getCanvasLeftBorder() - rect.getPadding();
    }
    public static final int readUInt16(ByteBuffer byteBuffer) {
        int high = byteBuffer.get();
        // Adds 256 to negative bytes to read them as unsigned, high byte first: FF 01 gives 65281.
        int result = ((high < 0 ? high + 256 : high) << 8) + 0;
        int low = byteBuffer.get();
        return result + (low < 0 ? low + 256 : low);
    }
    public static final int remainingHeight(com.beloo.widget.chipslayoutmanager.layouter.AbstractLayouter rect) {
        return rect.getCanvasBottomBorder() - rect.getCanvasTopBorder() - rect.getPadding();
    }
    public static final int readUInt24(ByteBuffer byteBuffer) {
        // readUInt16 shifted left by 8 plus one more unsigned byte: 01 02 03 gives 66051.
        int result = (readUInt16(byteBuffer) << 8) + 0;
        int low = byteBuffer.get();
        return result + (low < 0 ? low + 256 : low);
    }
    public static final long readUInt32(ByteBuffer byteBuffer) {
        // getInt follows the buffer's byte order; negative ints are lifted by 2^32, so -1 becomes
        // 4294967295.
        long value = byteBuffer.getInt();
        return value < 0 ? value + 4294967296L : value;
    }
    public static final long readUInt64(ByteBuffer byteBuffer) {
        long high = (readUInt32(byteBuffer) << 32) + 0;
        // Shifting a high word of 0x80000000 or more by 32 makes the long negative, which throws;
        // otherwise the result is high word times 2^32 plus the low word.
        if (high < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return high + readUInt32(byteBuffer);
    }
    public static final int utf8Length(String str) {
        try {
            // Counts UTF-8 bytes rather than chars, so é gives 2; null gives 0.
            return str != null ? str.getBytes("UTF-8").length : 0;
        } catch (UnsupportedEncodingException unused) {
            throw new RuntimeException();
        }
    }
    public static final boolean isValidSize(int width, int height) {
        // False if either side equals Integer.MIN_VALUE, the width exceeds 512 or the height
        // exceeds 384, so 512 by 384 passes and 513 by 1 fails.
        return (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) ? false : true;
    }
    public static final String toUtf8String(byte[] bytes) {
        try {
            // Null passes through as null in both directions, here and in toUtf8Bytes.
            return bytes != null ? new String(bytes, "UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new Error(e);
        }
    }
    public static final byte[] toUtf8Bytes(String str) {
        try {
            return str != null ? str.getBytes("UTF-8") : null;
        } catch (UnsupportedEncodingException e) {
            throw new Error(e);
        }
    }
}
