/*
 * Defines two rating type codes: prompt is 1 and rate is 2.
 */
package app.constants;

public class StatusCodes {
    public static int RATING_TYPE_PROMPT = 1;
    public static int RATING_TYPE_RATE = 2;
}
