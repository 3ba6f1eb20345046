/*
 * An InputFilter that checks each edit against one pattern, built once from the two digit limits,
 * and keeps or drops the edit whole.
 */
package com.calbebex.sales.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/** Lets through only numbers with at most the given digits before and after the dot. */
public class DecimalInputFilter implements InputFilter {
    private final Pattern pattern;

    public DecimalInputFilter(int digitsBeforeDot, int digitsAfterDot) {
        pattern = Pattern.compile("^\\d{0," + digitsBeforeDot + "}(\\.\\d{0," + digitsAfterDot + "})?$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text as it would read after the edit. Null keeps the edit and "" discards
        // it; with limits 2 and 2, "4" typed after "12.3" gives "12.34" and passes, while deleting
        // the dot of "12.34" gives "1234" and is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return pattern.matcher(result).matches() ? null : "";
    }
}
