package profile;

/**
 * The profile as loaded and as edited, so the edit screen can tell what changed.
 */
public class ProfileState {
    public String originalAvatar;
    public String currentAvatar;
    public String originalDisplayName;
}
