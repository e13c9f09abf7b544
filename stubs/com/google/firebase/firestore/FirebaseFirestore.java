// Stand-in for Cloud Firestore (firebase-firestore, not served here): only the instance is
// asked for; no document is ever read or written.
package com.google.firebase.firestore;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }
}
