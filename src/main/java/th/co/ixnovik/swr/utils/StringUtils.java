package th.co.ixnovik.swr.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Null-to-text helpers for display, plus lookup of a string resource in a locale other than the
 * current one.
 */
public class StringUtils {

    /**
     * Maps null and the literal text "null" to ""; any other value, including "", is returned
     * unchanged.
     */
    public static String getNotNull(String str) {
        if (str == null || str.equals("null")) {
            return "";
        } else {
            return str;
        }
    }

    /**
     * Maps null and "" to the placeholder "-", while the text "null" passes through unchanged.
     */
    public static String getNotNull2(String str) {
        if (str == null || str.equals("")) {
            return "-";
        } else {
            return str;
        }
    }

    public static String getNotNullAndEmpty(String str) {
        if (str == null || str.equals("null") || str.equals("Empty")) {
            return "";
        } else return str;
    }

    /**
     * Reads a number sent as text, taking null and "" as 0. Other text that is no number throws.
     */
    public static double getDoubleOrZero(String str) {
        return (str != null && !str.equals("")) ? Double.valueOf(str) : 0;
    }

    /**
     * get string by other locale
     *
     * @param resId       string id
     * @param langCountry language code used to build the locale
     */
    public static String getStringByLocal(Context context, int resId, String langCountry) {
        // createConfigurationContext exists only from API 17, so older devices build a separate
        // Resources instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return getStringByLocalPlus17(context, resId, langCountry);
        } else {
            return getStringByLocalBefore17(context, resId, langCountry);
        }
    }

    /**
     * get string by other locale (After API 17)
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static String getStringByLocalPlus17(Context context, int resId, String langCountry) {
        // Works on a copy so the context's own configuration keeps its locale.
        Configuration overrideConfiguration = new Configuration(context.getResources().getConfiguration());
        Locale locale = new Locale(langCountry);
        overrideConfiguration.setLocale(locale);
        Context defaultContext = context.createConfigurationContext(overrideConfiguration);
        return defaultContext.getResources().getString(resId);
    }

    /**
     * get string by other locale (Before API17)
     */
    private static String getStringByLocalBefore17(Context context, int resId, String langCountry) {
        Resources standardResources = context.getResources();
        AssetManager assets = standardResources.getAssets();
        DisplayMetrics metrics = standardResources.getDisplayMetrics();
        Configuration config = new Configuration(standardResources.getConfiguration());
        Locale locale = new Locale(langCountry);
        // This changes the process-wide default locale, and it is not set back before returning.
        Locale.setDefault(locale);
        config.locale = locale;
        Resources defaultResources = new Resources(assets, metrics, config);
        String string = defaultResources.getString(resId);
        // restores the shared asset manager to the original configuration
        Resources originalResources = new Resources(assets, metrics, standardResources.getConfiguration());
        return string;
    }
}
