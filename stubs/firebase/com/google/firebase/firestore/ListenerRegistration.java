// Stand-in for Firestore's ListenerRegistration (see FirebaseFirestore): remove() stops the
// listener; no event reaches it afterwards.
package com.google.firebase.firestore;

public interface ListenerRegistration {

    void remove();
}
