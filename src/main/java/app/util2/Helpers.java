/*
 * Stateless static helpers for dp-to-pixel conversion, null-tolerant value comparison, stack-trace
 * text, keyword highlighting and two-link text spans, keyboard show/hide, JWT expiry checks, and
 * building login and recipe-creation URLs. CrashHandler uses stackTraceToString for its report
 * body. The others are independent utilities.
 */
package app.util2;

import android.content.Context;
import android.os.IBinder;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.auth0.android.jwt.JWT;
import com.velronex.companion.application.CompanionApplication;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.display.DisplayScaler;

public class Helpers {

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel. For example, 3dp at density 1.5
     * is 4.5, which becomes 5.
     */
    public static int dp2Px(Context context, float dp) {
        return (int) (dp * DisplayScaler.getDensity(context) + 0.5F);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2Px(context, dp);
    }

    /**
     * The values compare equal only when they are the same reference, or when both are the same
     * boxed numeric type, or both CharSequences, with equal contents. Mixed types are never equal,
     * so (1, 1L) gives false, and two Double NaN values give false through ==.
     */
    public static boolean equalsValue(Object object1, Object object2) {
        if (object1 == object2) {
            return true;
        } else if (object1 != null && object2 != null) {
            if (object1 instanceof CharSequence && object2 instanceof CharSequence) {
                return TextUtils.equals((CharSequence) object1, (CharSequence) object2);
            } else if (object1 instanceof Long && object2 instanceof Long) {
                return ((Long) object1).longValue() == ((Long) object2).longValue();
            } else if (object1 instanceof Integer && object2 instanceof Integer) {
                return ((Integer) object1).intValue() == ((Integer) object2).intValue();
            } else if (object1 instanceof Short && object2 instanceof Short) {
                return ((Short) object1).shortValue() == ((Short) object2).shortValue();
            } else if (object1 instanceof Double && object2 instanceof Double) {
                return ((Double) object1).doubleValue() == ((Double) object2).doubleValue();
            } else {
                return object1 instanceof Float && object2 instanceof Float
                        ? ((Float) object1).floatValue() == ((Float) object2).floatValue() : false;
            }
        } else {
            return false;
        }
    }

    /**
     * 将异常及其所有 cause 的堆栈信息转为字符串
     */
    public static String stackTraceToString(Throwable e) {
        String stackTraceString;
        try {
            if (e == null) {
                return "Unknown error";
            }

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            // After the full trace, each cause in the chain is printed again on its own, in order
            // from the nearest cause outward.
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            pw.close();
            stackTraceString = sw.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            stackTraceString = ex.getMessage();
        }
        return stackTraceString;

    }

    /**
     * Case-insensitive literal search: Pattern.quote keeps regex characters in the keyword plain.
     * For example, "Apple apple" with "APP" colors 0..3 and 6..9. A null keyword is searched as
     * the text "null" through String.valueOf.
     */
    public static SpannableStringBuilder highlightMatches(String text, String keyword, int highlightColor) {
        // 创建 SpannableStringBuilder 用于构建高亮文本
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // 构建正则表达式，忽略大小写并转义特殊字符
        String regex = "(?i)" + Pattern.quote(String.valueOf(keyword));
        try {
            // 编译正则表达式模式
            Pattern pattern = Pattern.compile(regex);
            // 创建匹配器
            Matcher matcher = pattern.matcher(text);
            // 遍历所有匹配项
            while (matcher.find()) {
                // 获取当前匹配项的起始位置
                int start = matcher.start();
                // 获取当前匹配项的结束位置
                int end = matcher.end();
                // 在当前匹配项上应用指定颜色的 ForegroundColorSpan
                if (end > start) {
                    // An empty keyword matches zero-length spots everywhere, and this guard skips
                    // them so that no empty spans are added.
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        } catch (java.util.regex.PatternSyntaxException e) {
        }
        return spannableStringBuilder;

    }

    public static String createRecipeUrl(){
        // The placeholder is filled with the language code from the app component, read on every
        // call.
        return "https://www.cooking-portal.example/{}/create-recipe/".replace("{}",
                CompanionApplication.getInstance().getAppComponent().getLanguageCode());
    }

    public static void hideKeyboard(Context context, IBinder windowToken) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both keyboard helpers act only while the input method manager reports itself active.
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
        }
    }

    public static Date parseJwtExpiration(String jwtToken) {
        try {
            // Returns null when the token cannot be decoded.
            return new JWT(jwtToken).getExpiresAt();
        } catch (Exception exception) {
            return null;
        }
    }

    public static boolean isTokenExpired(String jwtToken) {
        try {
            // Zero leeway, and a token that cannot be decoded is treated as expired.
            return new JWT(jwtToken).isExpired(0L);
        } catch (Exception exception) {
            return true;
        }
    }

    /**
     * The value is appended through String.valueOf, so null becomes "null", and neither key nor
     * value is URL-encoded.
     */
    public static void appendParam(StringBuilder builder, String key, Object value) {
        builder.append("&");
        builder.append(key);
        builder.append("=");
        builder.append(value);
    }

    /**
     * For example, base "b", redirect "r" and map {a=1} give
     * "b/account/login/browser?redirect_uri=r/&a=1". The redirect is followed by "/" and each map
     * entry as &key=value.
     */
    public static String buildLoginUrl(String webBaseUrl, String redirectUriStr, final Map<String, Object> map) {
        StringBuilder builder = new StringBuilder(webBaseUrl);
        builder.append("/account/login/browser?redirect_uri=");
        builder.append(redirectUriStr);
        builder.append("/");
        MapUtils.forEach(map, (key, value) -> {
            appendParam(builder, key, value);
        });
        return builder.toString();
    }

    public static int millisToSeconds(long millis) {
        // Truncates toward zero, so 1999 ms gives 1.
        return (int) (millis / 1000);
    }

    /**
     * Expects exactly two bracketed links. For "Read [Terms] and [Privacy]", the shown text is
     * "Read Terms and Privacy" and the spans are 5..10 and 15..22. Text without brackets makes
     * setSpan throw, which is caught, so the plain text comes back without links.
     */
    public static SpannableStringBuilder buildLinkedText(String text, ClickableSpan clickableSpan1, ClickableSpan clickableSpan2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String txt = text.replace("[", "").replace("]", "");
        spannableStringBuilder.append(txt);
        try {
            int spanStart = text.indexOf("[");
            // shift for the opening bracket removed before it
            int spanEnd = text.indexOf("]") - 1;
            spannableStringBuilder.setSpan(clickableSpan1, spanStart, spanEnd, 0);

            // shift for the brackets removed before the second link
            spanStart = text.lastIndexOf("[") - 2;
            spanEnd = text.lastIndexOf("]") - 3;
            spannableStringBuilder.setSpan(clickableSpan2, spanStart, spanEnd, 0);
        } catch (Exception exception) {
        }
        return spannableStringBuilder;
    }

    public static void showKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            inputMethodManager.showSoftInput(view, -1);
        }
    }
}
