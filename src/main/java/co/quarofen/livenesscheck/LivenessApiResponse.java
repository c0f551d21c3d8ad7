package co.quarofen.livenesscheck;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Gson target for the liveness check reply (the same status, transactionId and message as the
 * authorization reply); Parcelable so it travels back to the caller in the result intent.
 */
public final class LivenessApiResponse implements Parcelable {
    private int status;

    private String transactionId;

    private String message;

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMessage() {
        return message;
    }

    protected LivenessApiResponse(Parcel in) {
        status = in.readInt();
        transactionId = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(transactionId);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LivenessApiResponse> CREATOR = new Creator<LivenessApiResponse>() {
        @Override
        public LivenessApiResponse createFromParcel(Parcel in) {
            return new LivenessApiResponse(in);
        }

        @Override
        public LivenessApiResponse[] newArray(int size) {
            return new LivenessApiResponse[size];
        }
    };
}
