package com.ralleria.masterclass.fww;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class FWWUtility {

    /**
     * Lower-case hex of the SHA-512 digest of the UTF-8 bytes.
     */
    public static String hashToSHA512(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A price rounded to cents, so float sums and products show e.g. 3.6 rather than 3.6000001.
     */
    public static float roundToCents(float price) {
        return Math.round(price * 100) / 100f;
    }

    /**
     * Switches the app's resources to the given language code, e.g. "en".
     */
    public static void setLanguage(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
