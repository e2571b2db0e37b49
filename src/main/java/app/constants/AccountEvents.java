/*
 * Holds two event path strings for profile update and account deletion.
 */
package app.constants;

public class AccountEvents {
    public static final CharSequence PROFILE_UPDATED = "account/profile/updateOk";
    public static final CharSequence ACCOUNT_DELETED = "account/delete/succeded";
}
