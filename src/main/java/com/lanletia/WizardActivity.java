package com.lanletia;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletia.helpers.PreferenceHelper;

/** First-launch welcome: Continue records that the first launch is done and opens the main screen. */
public class WizardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);
        // The flavor prefix gives each flavor its own first-launch flag.
        findViewById(R.id.btn_continue).setOnClickListener(v -> {
            // SplashActivity reads this key: "false" routes later launches past the wizard.
            PreferenceHelper.getInstance(this).save(BuildConfig.FLAVOR + getString(R.string.prefs_key_first_launch), "false");
            startActivity(new Intent(this, MainActivityV4.class));
            // Removing the wizard keeps back from returning to it.
            finish();
        });
    }
}
