/*
 * Marks the current language (from AppSettingsPresenter.language) with the English or Spanish
 * check. A tap on the other language saves it, switches the locale through Lingver and relaunches
 * the app from its launch intent.
 */
package com.lanletia.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.lanletia.R;
import com.lanletia.databinding.ActivityLanguageSettingsBinding;
import com.lanletia.helpers.PreferenceHelper;
import com.lanletia.presenter.AppSettingsPresenter;
import com.yariksoffice.lingver.Lingver;

/**
 * English or Spanish. The choice is saved as language_key (AppController applies it at each start)
 * and applied at once; the app then starts again so every screen shows the new language.
 */
public class LanguageSettingsActivity extends AppCompatActivity {
    ActivityLanguageSettingsBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DataBindingUtil.setContentView(this, R.layout.activity_language_settings);
        b.topAppBar.setNavigationOnClickListener(v -> finish());
        b.llEnglish.setOnClickListener(v -> choose("en"));
        b.llSpanish.setOnClickListener(v -> choose("es"));
        showSelected(AppSettingsPresenter.language(this));
    }

    private void showSelected(String language) {
        // Any code other than "es" marks English, so an unknown saved value shows English.
        b.ivEnglish.setVisibility(language.equals("es") ? View.INVISIBLE : View.VISIBLE);
        b.ivSpanish.setVisibility(language.equals("es") ? View.VISIBLE : View.INVISIBLE);
    }

    private void choose(String language) {
        // Tapping the current language returns before anything is saved or restarted.
        if (language.equals(AppSettingsPresenter.language(this))) {
            return;
        }
        PreferenceHelper.getInstance(this).save("language_key", language);
        Lingver.getInstance().setLocale(this, language);
        showSelected(language);
        // NEW_TASK with CLEAR_TASK drops the existing back stack, so no screen built in the
        // previous language is resumed.
        Intent restart = getPackageManager().getLaunchIntentForPackage(getPackageName());
        // With no launch intent only this screen closes; the locale is already changed and saved.
        if (restart != null) {
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(restart);
        }
        finish();
    }
}
