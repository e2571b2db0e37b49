/*
 * Plain data holder for a user profile: names, email, avatar, birthday, numeric country, gender
 * and age group codes, an id, and flags for an avatar update, the mc account, privacy viewed and
 * the two privacy opt-ins. Every field has a plain getter and setter with no checks, so any value,
 * null strings included, is stored exactly as given.
 */
package com.velronex.companion.net.entity;

public class UserEntity {

    private String firstName;
    private String avatar;
    /**
     * Country, gender and age group start at -1 rather than Java's default 0, so a value never set
     * stays distinct from a real 0 passed to a setter.
     */
    private int country = -1;
    private String displayName;
    /**
     * Stays 0 until setId is called, and nothing here stops two entities from sharing an id.
     */
    private long id;
    private int gender = -1;
    private int ageGroup = -1;
    private String lastName;
    private String email;
    /**
     * Stays false until setAvatarUpdate(true); setAvatar does not touch it, so a caller changing
     * the avatar has to set both.
     */
    private boolean avatarUpdate = false;

    private boolean mcAccount = false; //check if it is mc account
    /**
     * Kept as raw text with no parsing, so its format is whatever the caller stores.
     */
    private String birthday;
    private boolean privacyViewed = false; //check if privacy viewed or not
    /**
     * Unlike privacyViewed and mcAccount it has no initializer, but as a boolean field it still
     * starts false.
     */
    private boolean userPrivacyOptIn; //check if user privacy Opt-in is accepted or not
    private boolean productPrivacyOptIn;// check if product privacy Opt-in is accepted or not

    public int getAgeGroup() {
        return ageGroup;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getCountry() {
        return country;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getGender() {
        return gender;
    }

    public long getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public boolean isAvatarUpdate() {
        return avatarUpdate;
    }

    public boolean isMcAccount() {
        return mcAccount;
    }

    public boolean isPrivacyViewed() {
        return privacyViewed;
    }

    public boolean isProductPrivacyOptIn() {
        return productPrivacyOptIn;
    }

    public boolean isUserPrivacyOptIn() {
        return userPrivacyOptIn;
    }

    public void setAgeGroup(int ageGroup) {
        this.ageGroup = ageGroup;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarUpdate(boolean avatarUpdate) {
        this.avatarUpdate = avatarUpdate;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCountry(int country) {
        this.country = country;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMcAccount(boolean mcAccount) {
        this.mcAccount = mcAccount;
    }

    public void setPrivacyViewed(boolean privacyViewed) {
        this.privacyViewed = privacyViewed;
    }

    public void setProductPrivacyOptIn(boolean productPrivacyOptIn) {
        this.productPrivacyOptIn = productPrivacyOptIn;
    }

    public void setUserPrivacyOptIn(boolean userPrivacyOptIn) {
        this.userPrivacyOptIn = userPrivacyOptIn;
    }
}
