/*
 * Static helpers for UI text and metrics: spans that color each case-insensitive match of a word
 * or make two bracketed segments of a tip clickable, hiding the soft keyboard, reading the status
 * bar height with two fallbacks, converting dp to pixels and milliseconds to seconds, turning a
 * throwable and its causes into text, and an equality check that accepts nulls. The methods share
 * no state and can be called in any order.
 */
package com.velronex.companion.utils;

import android.content.Context;
import android.os.IBinder;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.inputmethod.InputMethodManager;

import com.velronex.companion.application.Density;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    public static SpannableStringBuilder getHighlightSpannableStringBuilder(String fullText, String word2Highlight, int colorResources) {
        SpannableStringBuilder style = new SpannableStringBuilder(fullText);
        // The word is quoted so regex characters in it match literally, and (?i) makes the match
        // ignore case; each non-overlapping match gets its own color span.
        Pattern p = Pattern.compile("(?i)" + Pattern.quote(word2Highlight));
        Matcher m = p.matcher(fullText);
        while (m.find()) {
            style.setSpan(new ForegroundColorSpan(colorResources), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    public static SpannableStringBuilder setMCConnectTips(String tips, ClickableSpan clickBT1, ClickableSpan clickBT2) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        // Brackets are removed from the shown text, so offsets taken from the raw tips move left
        // by one for each bracket before them.
        String temp = tips.replace("[", "");
        temp = temp.replace("]", "");
        style.append(temp);
        try {
            // Expects exactly two bracketed segments: for "a[bc]d[ef]" the spans cover 1..3 ("bc")
            // and 4..6 ("ef") of "abcdef". If a bracket is missing, an index goes negative,
            // setSpan throws, and the plain text is returned without spans.
            int startBT1 = tips.indexOf("[");
            int endBT1 = tips.indexOf("]") - 1;
            int startBT2 = tips.lastIndexOf("[") - 2 ;
            int endBT2 = tips.lastIndexOf("]") - 3 ;
            style.setSpan(clickBT1, startBT1, endBT1, 0);
            style.setSpan(clickBT2, startBT2, endBT2, 0);
        } catch (Exception e) {
        }
        return style;
    }

    public static void hideSoftInputFromWindow(Context context, IBinder token) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive()) {
            inputManager.hideSoftInputFromWindow(token,0);
        }
    }

    public static int getStatusHeight(Context context){

        int statusHeight = -1;
        // Tries the platform dimen first, then the internal R class through reflection, then a
        // fixed 50; -1 marks "not found yet" between the steps.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen","android");
        if (resourceId > 0){
            statusHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        if (statusHeight == -1){
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height = Integer.parseInt(clazz.getField("status_bar_height")
                        .get(object).toString());
                statusHeight = context.getResources().getDimensionPixelSize(height);
            } catch (Exception e) {
            }
        }
        if (statusHeight == -1){
            statusHeight = 50;
        }

        return statusHeight;
    }

    public static String getExceptionDetailInfo(Throwable t) {
        try {
            if (t == null)
                return "Unknown error";
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            // Writes the trace of t, then one trace for each cause, following getCause until it
            // returns null; a null t gives "Unknown error".
            t.printStackTrace(pw);
            Throwable cause = t.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }
            pw.close();
            String result = sw.toString();
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return e.getMessage();
        }
    }

    public static int dp2pxByConvert(Context context, float dipValue) {
        final float scale = Density.getGlobalDensity(context);
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int millisConvertSecond(long millis){
        // Integer division truncates, so 1999 ms gives 1.
        return (int) (millis / 1000);
    }

    public static boolean equals(Object obj1, Object obj2) {
        // The same reference, including both null, is equal. Two non-null values compare by
        // content only when both are CharSequence or both are the same boxed type among Long,
        // Integer, Short, Double and Float; Integer 1 against Long 1, or any other pair of types,
        // gives false.
        if (obj1 == obj2) {
            return true;
        } else if (obj1 != null && obj2 != null) {
            if (obj1 instanceof CharSequence && obj2 instanceof CharSequence) {
                return TextUtils.equals((CharSequence) obj1, (CharSequence) obj2);
            } else if (obj1 instanceof Long && obj2 instanceof Long) {
                return ((Long) obj1).longValue() == ((Long) obj2).longValue();
            } else if (obj1 instanceof Integer && obj2 instanceof Integer) {
                return ((Integer) obj1).intValue() == ((Integer) obj2).intValue();
            } else if (obj1 instanceof Short && obj2 instanceof Short) {
                return ((Short) obj1).shortValue() == ((Short) obj2).shortValue();
            } else if (obj1 instanceof Double && obj2 instanceof Double) {
                return ((Double) obj1).doubleValue() == ((Double) obj2).doubleValue();
            } else {
                return obj1 instanceof Float && obj2 instanceof Float ? ((Float) obj1).floatValue() == ((Float) obj2).floatValue() : false;
            }
        } else {
            return false;
        }
    }

}
