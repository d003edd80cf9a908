// Stand-in for Firebase Authentication, phone sign-in only (the sign-in service can't be had
// here): PhoneAuthProvider "sends" a code by logging it; signing in with a credential succeeds
// only for the code sent for that verification id. One user id per phone number.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Signs out and forgets the codes sent (each test starts from nothing). */
    public static void reset() {
        INSTANCE.currentUser = null;
        PhoneAuthProvider.reset();
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phone = PhoneAuthProvider.phoneFor(credential);
        if (phone == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        String digits = phone.replaceAll("\\D", "");
        // The uid comes from the phone digits here; Firebase assigns it on its server.
        FirebaseUser user = new FirebaseUser(UUID.nameUUIDFromBytes(digits.getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", ""));
        currentUser = user;
        return Tasks.forResult(() -> user);
    }
}
