// Stand-in for com.google.firebase.storage.StorageReference of Firebase Storage (no served
// artifact): a path in the bucket. With no bucket configured, a download URL lookup fails, as the
// SDK's does when the object cannot be reached.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    private String getPath() {
        return "/" + path;
    }

    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(new Exception("Object does not exist at location: " + getPath()));
    }
}
