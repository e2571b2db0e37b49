/*
 * Turns numeric error codes into localized messages from the library's string resources, falling
 * back to an unknown-error message. The public constants name four codes, but only error_40002 has
 * its own case in getErrorInfo.
 */
package com.dalrodor.library.net.error;

import android.content.Context;

import com.dalrodor.library.net.R;

public class ErrorManager {

    public static final int error_10008 = 10008;

    /**
     * token blacklist
     */
    public static final int error_10009_token_black_list = 10009;

    public static final int error_40001 = 40001;

    /**
     * recipe error
     */
    public static final int error_40002 = 40002;

    /**
     * Returns an empty string when context is null, without looking at the code. Codes -2, -3,
     * 20001 to 20010, 20201, 20202 and 40002 each map to their own string. Any other value,
     * including the 10008, 10009 and 40001 constants above, yields the unknown-error string. For
     * example, getErrorInfo(ctx, 20005) returns the login_error_20005 string, while
     * getErrorInfo(ctx, 40001) returns unknown_error.
     */
    public static String getErrorInfo(Context context, int errorCode) {
        if (context == null) {
            return "";
        }
        String showMsg;
        switch (errorCode) {
            case -2:
                showMsg = context.getString(R.string.login_error_2_minus);
                break;
            case -3:
                showMsg = context.getString(R.string.login_error_3_minus);
                break;
            case 20001:
                showMsg = context.getString(R.string.login_error_20001);
                break;
            case 20002:
                showMsg = context.getString(R.string.login_error_20002);
                break;
            case 20003:
                showMsg = context.getString(R.string.login_error_20003);
                break;
            case 20004:
                showMsg = context.getString(R.string.login_error_20004);
                break;
            case 20005:
                showMsg = context.getString(R.string.login_error_20005);
                break;
            case 20006:
                showMsg = context.getString(R.string.login_error_20006);
                break;
            case 20007:
                showMsg = context.getString(R.string.login_error_20007);
                break;
            case 20008:
                showMsg = context.getString(R.string.login_error_20008);
                break;
            case 20009:
                showMsg = context.getString(R.string.login_error_20009);
                break;
            case 20010:
                showMsg = context.getString(R.string.login_error_20010);
                break;
            case 20201:
                showMsg = context.getString(R.string.login_error_20201);
                break;
            case 20202:
                showMsg = context.getString(R.string.login_error_20202);
                break;
            // Matches through the constant rather than a literal, so changing error_40002 changes
            // which code selects the recipe message.
            case error_40002:
                showMsg = context.getString(R.string.recipe_error_40002);
                break;

            default:
                showMsg = context.getString(R.string.unknown_error);
                break;
        }
        return showMsg;
    }
}
