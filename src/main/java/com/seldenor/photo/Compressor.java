/*
 * Creates one shared image helper that shrinks photo files and finds a single face in them.
 * compressToFile and compressToFile_ pass a file Uri to ImageUtil.compressImage, together with the
 * Constants size and quality limits and the JPEG format and ARGB_8888 config stored on the
 * instance. resampleImage reads an image's bounds and decodes it. It then scales the image to fit
 * a Constants.maxWidth square using serverCompress and runs the caller's FaceDetector on the
 * result. The face box is padded, pushed toward a square by getImagePosition and returned as a
 * "~"-joined string, or an empty string when no single face is found.
 */
package com.seldenor.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.SparseArray;

import com.seldenor.BmAppstate;
import com.seldenor.common.Constants;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.FaceDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Objects;

public class Compressor {


    /**
     * Volatile is needed for the double-checked locking in getDefault, so another thread never
     * sees a reference to a half-built instance.
     */
    private static volatile Compressor INSTANCE = null;
    private Context context;
    private Bitmap.CompressFormat compressFormat;
    private Bitmap.Config bitmapConfig;

    /**
     * The context given on the first getDefault call is stored and kept for every later call,
     * whatever context those calls pass.
     */
    private Compressor(Context context) {
        compressFormat = Bitmap.CompressFormat.JPEG;
        bitmapConfig = Bitmap.Config.ARGB_8888;
        this.context = context;
    }

    /**
     * Doubles the sample size while the halved dimensions, divided by it, still reach the request.
     * For 4000x3000 with a request of 1000x750, the halves are 2000x1500: 1 becomes 2, then 4
     * (since 1000>=1000 and 750>=750), and stops at 4 because 500<1000. resampleImage passes the
     * image's own size, so the check at the outer if fails and 1 is returned.
     */
    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int inSampleSize = 1;
		final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns "" unless the detector is operational and exactly one face is found. For that face
     * it returns left~top~height~width from the [left, width, top, height] array built by
     * getImagePosition.
     */
    private String detectFace(FaceDetector detector, Bitmap bitmap) {
        String FacePoint = "";
        if (bitmap != null && detector.isOperational()) {

            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<com.google.android.gms.vision.face.Face> detectedFaces = detector.detect(frame);
            if (detectedFaces.size() == 1) {
                int[] factor = getImagePosition(detectedFaces.valueAt(0), bitmap, 20);
                FacePoint = factor[0] + "~" + factor[2] + "~" + factor[3] + "~" + factor[1];
            }
        }
        return FacePoint;
    }

    public static Compressor getDefault(Context context) {

        //Double-Checked Locking
        if (Compressor.INSTANCE == null) {
            synchronized (Compressor.class) {
                if (Compressor.INSTANCE == null) {
                    Compressor.INSTANCE = new Compressor(context);
                }
            }
        }

        return Compressor.INSTANCE;

    }

    /**
     * Decodes bounds only (inJustDecodeBounds), so no pixels are loaded. The options are local to
     * this method. A FileNotFoundException from the content resolver is printed, and the method
     * returns.
     */
    private void getDropboxIMGSize(Uri picUri) {
        ParcelFileDescriptor parcelFileDescriptor = null;
        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        bfoOptions.inJustDecodeBounds = true;
        try {
            parcelFileDescriptor =
                    BmAppstate.getInstance().getContentResolver().openFileDescriptor(picUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, bfoOptions);
    }

    /**
     * Builds [left, width, top, height]. Each face axis is padded by faceDetectionSize and clamped
     * at the image edges. The shorter side is then stretched toward the longer one, with a floor
     * of 150.
     */
    private int[] getImagePosition(com.google.android.gms.vision.face.Face face, Bitmap bitmap, int faceDetectionSize) {
        int[] position = new int[4];
        //Get the points
        float x = face.getPosition().x;
        float faceW = face.getWidth();
        float y = face.getPosition().y;
        float faceH = face.getHeight();
        int faceLinearW;
        int faceLinearH;
        int pX;
        int pY;
        int rspace;
        int lspace;

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        // X Axis Position cropping calc | If x is face x and w is face width
        if ((x > faceDetectionSize) && ((bmWidth - (x + faceW)) > faceDetectionSize)) {
            position[0] = (int) Math.ceil(x - faceDetectionSize);
            position[1] = (int) Math.ceil(faceW + faceDetectionSize);
        } else if (x < faceDetectionSize) {
            position[0] = 0;
            // The part of the pad that would fall left of 0 is carried over into extra width on
            // the right, when the image is wide enough for it.
            rspace = (int) (faceDetectionSize - x);
            if (bmWidth - ((x + faceW) + rspace) > faceDetectionSize) {
                position[1] = (int) Math.ceil(faceW + rspace + faceDetectionSize);
            } else if ((bmWidth - (x + faceW)) > faceDetectionSize) {
                position[1] = (int) Math.ceil(faceW + faceDetectionSize);
            } else {
                pX = (int) Math.ceil(bmWidth - (x + faceW));
                faceLinearW = (int) Math.ceil(faceW + (pX - 1));
                position[1] = faceLinearW;
            }
        } else if ((bmWidth - ((x + (faceW))) < faceDetectionSize)) {
            // pX is the space left to the right of the face, which is less than the pad here. Left
            // is moved back by pX plus the pad when there is room.
            pX = (int) (bmWidth - ((x + (faceW))));
            faceLinearW = (int) Math.ceil(faceW + (pX - 1));
            position[1] = faceLinearW;
            if ((x - pX) > faceDetectionSize) {
                position[0] = (int) Math.ceil((x - pX) - faceDetectionSize);
            } else if ((x - faceDetectionSize) > 0) {
                position[0] = (int) (x - faceDetectionSize);
            } else {
                position[0] = 0;
            }
        }

        // Y Axis Position cropping reference if y is faceY and h is faceH
        if ((y > faceDetectionSize) && ((bmHeight - (y + faceH)) > faceDetectionSize)) {
            position[2] = (int) Math.ceil(y - faceDetectionSize);
            position[3] = (int) Math.ceil(faceH + faceDetectionSize);
        } else if (y < faceDetectionSize) {
            position[2] = 0;
            rspace = (int) (faceDetectionSize - y);
            if ((bmHeight - ((y + faceH) + rspace)) > faceDetectionSize) {
                position[3] = (int) Math.ceil(faceH + rspace + faceDetectionSize);
            } else if ((bmHeight - (y + faceH)) > faceDetectionSize) {
                position[3] = (int) Math.ceil(faceH + faceDetectionSize);
            } else {
                pY = (int) Math.ceil(bmHeight - (y + faceH));
                faceLinearH = (int) Math.ceil(faceH + (pY - 1));
                position[3] = faceLinearH;
            }
        } else if ((bmHeight - (y + (faceH))) < faceDetectionSize) {
            pY = (int) (bmHeight - (y + (faceH)));
            faceLinearH = (int) Math.ceil(faceH + (pY - 1));
            position[3] = faceLinearH;
            if ((y - pY) > faceDetectionSize) {
                position[2] = (int) Math.ceil((y - pY) - faceDetectionSize);
            } else if ((y - faceDetectionSize) > 0) {
                position[2] = (int) (y - faceDetectionSize);
            } else {
                position[2] = 0;
            }
        }

        // checkCrop is where the right edge would fall if the width were raised to the height. For
        // example, with left 500, width 80, height 120 and bmWidth 600, checkCrop is 620. Left
        // then moves to 480 and the width becomes 120.
        if ((position[3] > position[1])) { // crop is taller than wide
            int checkCrop = 0;
            if (position[3] <= 150) {
                position[3] = 150;
            }
            checkCrop = position[0] + position[1];
            checkCrop = (position[3] - position[1]) + checkCrop;
            if (bmWidth < checkCrop) {
                position[1] = bmWidth;
                if (position[0] != 0) {
                    position[0] = position[0] - (checkCrop - bmWidth);
                    if (position[0] >= 0) {
                        position[1] = position[3];
                    } else {
                        // The shift pushed left below 0, so the height is reduced by the overshoot
                        // and left is pinned at 0.
                        position[3] = position[3] - Math.abs(position[0]);
                        position[0] = 0;
                    }
                } else {
                    position[3] = position[1];
                }
            } else {
                // The width is set equal to the height.
                position[1] = (position[1] + (position[3] - position[1]));
            }
        } else { // crop is at least as wide as tall
            // Mirror of the branch above for the vertical axis. The width is floored at 150, and
            // checkCrop is where the bottom edge would fall at that height.
            int checkCrop = 0;
            if (position[1] <= 150) {
                position[1] = 150;
            }
            checkCrop = position[2] + position[3];
            checkCrop = (position[1] - position[3]) + checkCrop;
            if (bmHeight < checkCrop) {
                position[3] = bmHeight;
                if (position[2] != 0) {
                    position[2] = position[2] - (checkCrop - bmHeight);
                    if (position[2] >= 0) {
                        // Here the height becomes bmHeight plus the overflow, which equals
                        // checkCrop.
                        position[3] = position[3] + (checkCrop - bmHeight);
                    } else {
                        position[1] = position[1] - Math.abs(position[2]);
                        position[2] = 0;
                    }
                } else {
                    position[1] = position[3];
                }
            } else {
                // The height is set equal to the width.
                position[3] = (position[3] + (position[1] - position[3]));
            }
        }

        return position;
    }

    /**
     * All four bounds equal Constants.maxWidth, so newRatio is 1 and the image is fitted inside a
     * maxWidth square. With a limit of 1000, a 4000x3000 image (ratio 1.33) gives 1000x750, and a
     * 3000x4000 image gives 750x1000.
     */
    private static int[] serverCompress(float imageW, float imageH) {
        int[] uploadImage = new int[2];
        float bitMapRatio = imageW / imageH;

        float actImgW = Constants.maxWidth;
        float actImgH = Constants.maxWidth;
        float srvImgW = Constants.maxWidth;
        float srvImgH = Constants.maxWidth;

        float newRatio = actImgW / srvImgW;
        if (newRatio > bitMapRatio) {
            actImgH = srvImgH;
            actImgW = actImgH * bitMapRatio;
        } else {
            actImgW = srvImgW;
            actImgH = actImgW / bitMapRatio;
        }
        uploadImage[0] = (int) Math.ceil(actImgW);
        uploadImage[1] = (int) Math.ceil(actImgH);
        return uploadImage;
    }


    public File compressToFile(Uri fileUri) {
        // Reads only the bounds through the content resolver before compressing. Nothing from that
        // read reaches compressImage.
        getDropboxIMGSize(fileUri);

        return ImageUtil.compressImage(context, fileUri, Constants.maxWidth, Constants.maxHeight, compressFormat, bitmapConfig, Constants.quality);
    }

    public File compressToFile_(File fileUri) {
        return ImageUtil.compressImage(context, Uri.fromFile(fileUri), Constants.maxWidth, Constants.maxHeight, compressFormat, bitmapConfig, Constants.quality);
    }


    /**
     * Returns the face crop string, or "" for images that are 600 pixels or smaller on both sides,
     * undecodable files, or failed detection.
     */
    public String resampleImage(FaceDetector detector, File file) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// only read the image dimensions, don't decode the pixels
        Bitmap bm = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
        // A bounds-only decode always returns null, so this stream read always runs. It only
        // refills opts.outWidth and opts.outHeight, and bm stays null.
        if(bm == null)
        {
            try {
                InputStream is = new FileInputStream(file.getAbsolutePath());
                BitmapFactory.decodeStream(is, null, opts);

                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        float imageHeight = opts.outHeight;
        float imageWidth = opts.outWidth;

        // BitmapFactory sets out sizes to -1 when bounds can't be read. In that case the full
        // image is decoded just for its size, and "" is returned if that also fails.
        if(imageWidth<0 || imageHeight<0) {

            Bitmap fullBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (fullBitmap == null)
                return "";
            imageWidth = fullBitmap.getWidth();
            imageHeight = fullBitmap.getHeight();
        }

        String facePoint = "";
        if (imageWidth > 600 || imageHeight > 600) {
            opts.inSampleSize = calculateInSampleSize(opts, (int) Math.ceil(imageWidth), (int) Math.ceil(imageHeight));
            // Decode bitmap with inSampleSize set
            opts.inJustDecodeBounds = false;
            opts.inTempStorage = new byte[16384];
            // bm is still null from the bounds decode, so inBitmap is not set by this line.
            if(bm!=null)
            opts.inBitmap = bm;

            Bitmap scaled;
            // The target size is computed from the original dimensions before decoding, so the
            // scaled bitmap's size does not depend on inSampleSize.
            int[] compImage = serverCompress(imageWidth, imageHeight);
            try {
                bm = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);
                if(bm ==null) {

                    try {
                        InputStream is = new FileInputStream(file.getAbsolutePath());
                        bm = BitmapFactory.decodeStream(is, null, opts);

                        is.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            catch (OutOfMemoryError e)
            {
                e.printStackTrace();
            }

            try {
                scaled = Bitmap.createScaledBitmap(bm, compImage[0], compImage[1], true);
                facePoint = detectFace(detector, scaled);
                // Only the string is kept, so the scaled bitmap is released right after detection.
                scaled.recycle();
            }
            catch (Exception e){}
            if (bm != null)
                bm.recycle();
            // Asks the VM to collect the freed bitmaps before the method returns.
            System.gc();
        }

        return facePoint;
    }
}
