/*
 * Gson maps the permission service's JSON reply into this holder, which LivenessHelperViewModel
 * reads to decide authorization. Fields keep their defaults (0 or null) when the JSON omits them.
 */
package co.quarofen.livenesscheck;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class AuthResponse {
    private int status;

    private String transactionId;

    private String message;

    /**
     * The JSON key is the singular "permission", even though the field holds a list.
     */
    @SerializedName("permission")
    private ArrayList<String> permissions;

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<String> getPermissions() {
        return permissions;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPermissions(ArrayList<String> permissions) {
        this.permissions = permissions;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
