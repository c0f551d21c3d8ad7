/*
 * Pairs the path of the captured selfie file with the liveness check reply, so both can cross
 * activities in one Intent extra. The Parcel constructor reads the fields in the order
 * writeToParcel writes them: the path string first, then the nested LivenessApiResponse. CREATOR
 * rebuilds instances from that stream.
 */
package co.quarofen.livenesscheck;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What LivenessHelper hands back to its caller: the file of the captured selfie and the liveness
 * check reply.
 */
public final class LivenessResponse implements Parcelable {
    private final String selfieFilePath;

    private final LivenessApiResponse livenessApiResponse;

    public LivenessResponse(String selfieFilePath, LivenessApiResponse livenessApiResponse) {
        this.selfieFilePath = selfieFilePath;
        this.livenessApiResponse = livenessApiResponse;
    }

    public String getSelfieFilePath() {
        return selfieFilePath;
    }

    public LivenessApiResponse getLivenessApiResponse() {
        return livenessApiResponse;
    }

    protected LivenessResponse(Parcel in) {
        selfieFilePath = in.readString();
        // The class loader of LivenessApiResponse is passed so that the nested object's CREATOR
        // can be found. A reply that was written as null by writeParcelable comes back as null
        // here.
        livenessApiResponse = in.readParcelable(LivenessApiResponse.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selfieFilePath);
        dest.writeParcelable(livenessApiResponse, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivenessResponse> CREATOR = new Creator<LivenessResponse>() {
        @Override
        public LivenessResponse createFromParcel(Parcel in) {
            return new LivenessResponse(in);
        }

        @Override
        public LivenessResponse[] newArray(int size) {
            return new LivenessResponse[size];
        }
    };
}
