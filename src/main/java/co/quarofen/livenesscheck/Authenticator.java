package co.quarofen.livenesscheck;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The token LivenessHelperActivity passes to the selfie screens once the auth key is authorized;
 * those screens close unless the extra they get is of this class.
 */
public final class Authenticator implements Parcelable {
    private final boolean authorized;

    public Authenticator(boolean authorized) {
        this.authorized = authorized;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    protected Authenticator(Parcel in) {
        authorized = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (authorized ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Authenticator> CREATOR = new Creator<Authenticator>() {
        @Override
        public Authenticator createFromParcel(Parcel in) {
            return new Authenticator(in);
        }

        @Override
        public Authenticator[] newArray(int size) {
            return new Authenticator[size];
        }
    };
}
