package com.seldenor.photo;

import android.net.Uri;

/**
 * One gallery bucket (album): its name, the date of its first image, how many images it holds
 * and the image shown for it.
 */
public class GalleryPhotoAlbum {

    private String bucketName;
    private String dateTaken;
    private String data;
    private Uri dataUri;
    private int totalCount;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getDateTaken() {
        return dateTaken;
    }

    public void setDateTaken(String dateTaken) {
        this.dateTaken = dateTaken;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Uri getDataUri() {
        return dataUri;
    }

    public void setDataUri(Uri dataUri) {
        this.dataUri = dataUri;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
