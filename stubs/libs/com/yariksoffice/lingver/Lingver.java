// Stand-in for the Lingver library (no registry serves it here): keeps the chosen language in its
// own preferences and applies it as the default locale and to the resources of the app, of the
// given context and of each activity created later.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public class Lingver {

    private static Lingver instance;

    private final Application app;
    private final SharedPreferences prefs;
    private Locale locale;

    private Lingver(Application app, String defaultLanguage) {
        this.app = app;
        prefs = app.getSharedPreferences("lingver", Context.MODE_PRIVATE);
        locale = new Locale(prefs.getString("language", defaultLanguage));
        apply(app);
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityPreCreated(Activity a, Bundle b) { apply(a); }
            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { }
        });
    }

    /** The language kept from an earlier setLocale, else defaultLanguage. */
    public static Lingver init(Application app, String defaultLanguage) {
        instance = new Lingver(app, defaultLanguage);
        return instance;
    }

    public static Lingver getInstance() {
        // Null before init in this stub; the library throws IllegalStateException instead.
        return instance;
    }

    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        prefs.edit().putString("language", language).apply();
        apply(app);
        apply(context);
    }

    @SuppressWarnings("deprecation")
    private void apply(Context context) {
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
