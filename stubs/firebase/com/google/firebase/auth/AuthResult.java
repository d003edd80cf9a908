// Stand-in for Firebase Auth's AuthResult (see FirebaseAuth).
package com.google.firebase.auth;

public interface AuthResult {

    FirebaseUser getUser();
}
