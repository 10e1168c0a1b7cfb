/*
 * Stand-in for com.akexorcist.localizationactivity.ui.LocalizationActivity (Localization library,
 * not served by any registry). The app's 25 activities call only setLanguage(String). The chosen
 * language is kept in SharedPreferences (getCurrentLanguage() reads it back), applied to the base
 * context in attachBaseContext, and a change of language recreates the screen.
 */
package com.akexorcist.localizationactivity.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class LocalizationActivity extends AppCompatActivity {

    private static final String PREFERENCES = "localization_activity";
    private static final String KEY_LANGUAGE = "language";

    private Locale currentLanguage;

    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = storedLanguage(newBase);
        currentLanguage = locale;
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // another screen may have changed the language while this one was in the background
        if (!sameLanguage(storedLanguage(this), currentLanguage)) {
            recreate();
        }
    }

    public final void setLanguage(String language) {
        Locale locale = new Locale(language);
        Locale current = getCurrentLanguage();
        if (locale.equals(current)) {
            return;
        }
        getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_LANGUAGE, locale.toString()).apply();
        Locale.setDefault(locale);
        if (!sameLanguage(locale, currentLanguage)) {
            recreate();
        }
    }

    public final Locale getCurrentLanguage() {
        return storedLanguage(this);
    }

    private static boolean sameLanguage(Locale a, Locale b) {
        return b != null && a.getLanguage().equals(b.getLanguage());
    }

    private static Locale storedLanguage(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String language = preferences.getString(KEY_LANGUAGE, null);
        if (language == null) {
            return Locale.getDefault();
        }
        String[] parts = language.split("_", 2);
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
}
