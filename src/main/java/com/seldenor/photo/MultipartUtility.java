/*
 * All parts collect in one MultipartBody.Builder through the add methods. finish() then builds the
 * body, posts it with a fresh OkHttp client configured through HostOverride, and maps the JSON
 * reply with Gson. A non-successful status or a missing body becomes an IOException instead of a
 * return value.
 */
package com.seldenor.photo;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.model.UploadResponse;
import app.network.HostOverride;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds a multipart/form-data POST to one URL: form fields and image or video files are added,
 * then finish() sends it, blocking until the server replies, and reads the reply as an
 * UploadResponse. The type picks the time allowed (a video upload gets longer).
 */
public class MultipartUtility {

    public static final int TYPE_IMAGE_UPLOAD = 1;
    public static final int TYPE_VIDEO_UPLOAD = 2;

    private final String requestURL;
    private final int type;
    private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

    public MultipartUtility(String requestURL, int type) {
        this.requestURL = requestURL;
        this.type = type;
    }

    public void addField(String name, String value) {
        // A null value is sent as an empty field rather than being handed to OkHttp as null.
        body.addFormDataPart(name, value == null ? "" : value);
    }

    public void addImageFile(String fieldName, File uploadFile) {
        // The part carries the file's own name and is always labelled image/jpeg.
        body.addFormDataPart(fieldName, uploadFile.getName(), RequestBody.create(uploadFile, MediaType.get("image/jpeg")));
    }

    public void addVideoFile(String fieldName, File uploadFile) {
        body.addFormDataPart(fieldName, uploadFile.getName(), RequestBody.create(uploadFile, MediaType.get("video/mp4")));
    }

    public UploadResponse finish() throws IOException {
        // A video upload gets 300 seconds each for connect, read and write. Any other type,
        // including unknown values, gets 60.
        int seconds = type == TYPE_VIDEO_UPLOAD ? 300 : 60;
        OkHttpClient client = HostOverride.apply(new OkHttpClient.Builder()
                .connectTimeout(seconds, TimeUnit.SECONDS)
                .readTimeout(seconds, TimeUnit.SECONDS)
                .writeTimeout(seconds, TimeUnit.SECONDS)).build();
        Request request = new Request.Builder().url(requestURL).post(body.build()).build();
        // Try-with-resources closes the response on every path, including the thrown IOException.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("Upload failed: HTTP " + response.code());
            }
            // The whole reply is read into a string before Gson maps it to UploadResponse.
            return new Gson().fromJson(response.body().string(), UploadResponse.class);
        }
    }
}
