package co.quarofen.livenesscheck;

import com.google.gson.JsonElement;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

// ---------------- Retrofit API ----------------
public interface SelfieUploadApi {
    /**
     * Both parts go in one multipart POST. The call result is returned as JsonElement.
     */
    @Multipart
    @POST("http://localhost/")
    Call<JsonElement> uploadSelfie(
            @Part MultipartBody.Part sdkVersion,
            @Part MultipartBody.Part image
    );
}
