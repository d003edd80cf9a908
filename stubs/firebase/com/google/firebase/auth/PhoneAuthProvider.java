// Stand-in for Firebase Auth's PhoneAuthProvider (see FirebaseAuth): verifyPhoneNumber makes a
// six-digit code, logs it as the SMS it stands for and answers onCodeSent with a verification id.
// A test reads the code with lastSentCode().
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {

    private static final String TAG = "PhoneAuthProvider";
    private static final SecureRandom RANDOM = new SecureRandom();
    // verification id -> {phone number, code}
    private static final Map<String, String[]> SENT = new HashMap<>();
    private static volatile String lastCode;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String code = String.format(Locale.US, "%06d", RANDOM.nextInt(1000000));
        String verificationId = UUID.randomUUID().toString();
        synchronized (SENT) {
            SENT.put(verificationId, new String[]{options.phoneNumber, code});
        }
        lastCode = code;
        Log.d(TAG, "SMS to " + options.phoneNumber + ": your verification code is " + code);
        // Only onCodeSent is ever called here, and the number is never checked; Firebase can also
        // call onVerificationCompleted or onVerificationFailed.
        new Handler(Looper.getMainLooper()).post(() ->
                options.callbacks.onCodeSent(verificationId, new ForceResendingToken()));
    }

    static void reset() {
        synchronized (SENT) {
            SENT.clear();
        }
        lastCode = null;
    }

    /** The code of the last "SMS" sent. */
    public static String lastSentCode() {
        return lastCode;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The phone number the credential's code was sent to, or null when the code is not that one. */
    static String phoneFor(PhoneAuthCredential credential) {
        synchronized (SENT) {
            String[] sent = SENT.get(credential.verificationId);
            return sent != null && sent[1].equals(credential.smsCode) ? sent[0] : null;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    public static class ForceResendingToken {
    }
}
