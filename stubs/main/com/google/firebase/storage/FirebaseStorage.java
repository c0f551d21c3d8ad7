// Stand-in for com.google.firebase.storage.FirebaseStorage of Firebase Storage (no served
// artifact). No storage bucket is configured here, so every lookup fails (see StorageReference).
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
