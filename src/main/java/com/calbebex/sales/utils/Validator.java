/*
 * Static form checks: an e-mail must be non-empty and match Android's address pattern, and a
 * mobile number must be exactly ten digits.
 */
package com.calbebex.sales.utils;

import android.text.TextUtils;
import android.util.Patterns;

public class Validator {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Ten digits. */
    public static boolean isValidMobile(String mobile) {
        // Spaces, a plus sign or a country code make it fail, and null is refused.
        return mobile != null && mobile.matches("\\d{10}");
    }
}
