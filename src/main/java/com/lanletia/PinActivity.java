/*
 * Screen that checks a four-digit PIN typed on an on-screen keypad against the rapid-deployment
 * PIN kept in preferences. Digits build up in pinCode, and each key press lights or clears the
 * matching one of four indicator dots. On the fourth digit the entry is compared. A match either
 * returns RESULT_OK to the caller in change-PIN mode or opens MainActivityV4 with the incoming
 * extras and any client dashboard, while a mismatch shakes the dots and clears the entry. A reset
 * button launches ShiftHostActivity for a result and shows a toast when it succeeds.
 */
package com.lanletia;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.lanletia.databinding.ActivityPinBinding;
import com.lanletia.fragments.rapid_deployment.ShiftHostActivity;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.models.ClientDashboard;

public class PinActivity extends AppCompatActivity {

    private static final String TAG = "PinActivity";

    private ActivityPinBinding b;
    /**
     * Digits typed so far, oldest first; its length decides which dot is lit or cleared.
     */
    private StringBuilder pinCode;
    /**
     * Stored PIN, loaded only when the fourth digit arrives.
     */
    private String mPinCode;
    private boolean isChangePin = false;
    private ClientDashboard clientDashboard;

    /**
     * Registered as a field so it exists before the activity starts, as registerForActivityResult
     * requires; only RESULT_OK shows the toast, and any other result is ignored.
     */
    private final ActivityResultLauncher<Intent> resetPinLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK) {
                    Log.d(TAG, "SUCCESS RESET PIN!");
                    Toast.makeText(this, "Successfully updated pin!", Toast.LENGTH_LONG).show();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_pin);
        if (getIntent().hasExtra("client_dashboard"))
            clientDashboard = (ClientDashboard) getIntent().getSerializableExtra("client_dashboard");
        // Only the presence of the extra matters; its value is never read.
        isChangePin = getIntent().hasExtra("change_pin");
        initBtnListeners();
    }

    private void initBtnListeners() {
        pinCode = new StringBuilder();
        b.btn0.setOnClickListener(view -> {
            appendPin("0");
        });
        b.btn1.setOnClickListener(view -> {
            appendPin("1");
        });
        b.btn2.setOnClickListener(view -> {
            appendPin("2");
        });
        b.btn3.setOnClickListener(view -> {
            appendPin("3");
        });
        b.btn4.setOnClickListener(view -> {
            appendPin("4");
        });
        b.btn5.setOnClickListener(view -> {
            appendPin("5");
        });
        b.btn6.setOnClickListener(view -> {
            appendPin("6");
        });
        b.btn7.setOnClickListener(view -> {
            appendPin("7");
        });
        b.btn8.setOnClickListener(view -> {
            appendPin("8");
        });
        b.btn9.setOnClickListener(view -> {
            appendPin("9");
        });
        // The last digit is removed first so deletePin sees the new length; with nothing typed the
        // tap is ignored.
        b.btnDelete.setOnClickListener(view -> {
            if (pinCode.length() > 0) {
                pinCode.deleteCharAt(pinCode.length() - 1);
                deletePin();
            }
        });
        b.btnResetPin.setOnClickListener(view -> {
            Intent i = new Intent(this, ShiftHostActivity.class);
            i.putExtra("reset_pin", true);
            resetPinLauncher.launch(i);
        });
    }

    /**
     * Example: with 12 typed, pressing 3 makes the length 3 and lights pin3. Lengths above four
     * match no case, so taps during the error delay only lengthen the buffer until
     * animateErrorPinCode replaces it.
     */
    private void appendPin(String digit) {
        pinCode.append(digit);
        switch (pinCode.length()) {
            case 1:
                b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 2:
                b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 3:
                b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                break;
            case 4:
                b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle_highlighted));
                // Read fresh on every full entry, so a PIN changed through the reset flow applies
                // on the next attempt.
                mPinCode = PreferenceHelper.getInstance(this).getString("com.lanletia.careforpeople_staff_up_app_rapid_deployment_pin");
                if (mPinCode.equals(pinCode.toString())) {
                    // Delayed by 100 ms, so the fourth dot is drawn lit before the screen closes.
                    new Handler().postDelayed(() -> {
                        // In change-PIN mode the caller only gets RESULT_OK; otherwise extras such
                        // as notification data go on to the main screen together with the
                        // dashboard.
                        if (isChangePin) {
                            setResult(RESULT_OK);
                        } else {
                            Bundle extras = getIntent().getExtras();
                            Intent i = new Intent(this, MainActivityV4.class);
                            if (extras != null)
                                i.putExtras(extras);
                            if (clientDashboard != null)
                                i.putExtra("client_dashboard", clientDashboard);
                            startActivity(i);
                        }
                        // Finishing in both branches keeps this screen off the back stack.
                        finish();
                    }, 100);
                } else {
                    animateErrorPinCode();
                }
        }
    }

    /**
     * Shake and reset overlap: the four dots shake for 800 ms while the entry and all dot
     * backgrounds reset after 500 ms, so the dots turn plain while still moving.
     */
    public void animateErrorPinCode() {
        new Handler().postDelayed(() -> {
            pinCode = new StringBuilder();
            b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
            b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
        }, 500);
        // Keyframes are pixel offsets along X that shrink from 25 to 6 and end at 0, so each dot
        // comes back to its place.
        ObjectAnimator animation = ObjectAnimator.ofFloat(b.pin1, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animation.setDuration(800);
        animation.start();
        ObjectAnimator animation2 = ObjectAnimator.ofFloat(b.pin2, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animation2.setDuration(800);
        animation2.start();
        ObjectAnimator animation3 = ObjectAnimator.ofFloat(b.pin3, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animation3.setDuration(800);
        animation3.start();
        ObjectAnimator animation4 = ObjectAnimator.ofFloat(b.pin4, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0);
        animation4.setDuration(800);
        animation4.start();
    }

    /**
     * Called after a digit is removed, so the dot to clear is the one after the new length; for
     * example, removing the third digit leaves length 2 and clears pin3.
     */
    private void deletePin() {
        switch (pinCode.length()) {
            case 0:
                b.pin1.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 1:
                b.pin2.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 2:
                b.pin3.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
                break;
            case 3:
                b.pin4.setBackground(ContextCompat.getDrawable(b.getRoot().getContext(), R.drawable.pin_circle));
        }
    }
}
