package app.constants;

/**
 * These fields are not final, so any code can reassign them.
 */
public class StatusCodes {
    public static int FIRST_VALUE = 1;
    public static int SECOND_VALUE = 2;
}
