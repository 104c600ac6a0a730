/*
 * Checks each edit by rebuilding the text it would produce, then keeps the edit by returning null
 * or rejects it by returning an empty replacement, as InputFilter expects.
 */
package com.kh.remoteagent.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Lets through only an edit that leaves a number with at most digitsBefore digits before the
 * point, at most digitsAfter after it, and a value not above max. Other edits are dropped.
 */
public class DigitsInputFilter implements InputFilter {
    private final int digitsBefore;
    private final int digitsAfter;
    private final double max;

    public DigitsInputFilter(int digitsBefore, int digitsAfter, double max) {
        this.digitsBefore = digitsBefore;
        this.digitsAfter = digitsAfter;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text before the edit, the new characters, then the rest: typing 5 after "12." gives
        // "12.5".
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty())
            return null;
        if (!result.matches("\\d{0," + digitsBefore + "}(\\.\\d{0," + digitsAfter + "})?"))
            return "";
        // A lone point would make parseDouble throw, so it is let through as a number still being
        // typed.
        if (!result.equals(".") && Double.parseDouble(result) > max)
            return "";
        return null;
    }
}
