// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore), not served by any registry; only the members this app calls.
package com.google.firebase.firestore;

/** A failed Firestore operation and the kind of failure. */
public class FirebaseFirestoreException extends Exception {
    public enum Code {
        ABORTED,
        ALREADY_EXISTS,
        FAILED_PRECONDITION
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
