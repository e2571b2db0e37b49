/*
 * Shared integer codes for a login request, several server result values and return outcomes.
 */
package com.velronex.companion.constants;

public class ReturnResult {
    public final static int LOGIN_REQUEST_CODE = 100;
    public final static int HTTP_CODE_20001 = 20001;
    public final static int HTTP_CODE_REPEAT_SUBMIT = 40101;
    public final static int RETURN_BACK = 0x000000000;
    /**
     * Non-final: it starts at 0, the same as RETURN_BACK, and any code may reassign it.
     */
    public static int RETURN_TYPE = 0x000000000;
    public final static int RETURN_SKIP = 0x000000001;
    public final static int HTT_CODE_fAV_20201 = 20201;
    public final static int HTT_CODE_fAV_20202 = 20202;
}
