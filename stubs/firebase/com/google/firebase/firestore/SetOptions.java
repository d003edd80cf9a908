// Stand-in for Firestore's SetOptions (see FirebaseFirestore): merge() is the only option used.
package com.google.firebase.firestore;

public final class SetOptions {

    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
