/*
 * A user's account details, either parsed by Gson or built in full by the constructor, and read
 * back through getters with no setters. The three flags are boxed Booleans and may be null when a
 * key is missing.
 */
package com.brabetix.settrade.models;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("userref")
    private String userref;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    /**
     * These keys are camelCase ("mobileNumber", "setmemberFlag", "subscriptionFlag") while the
     * rest use lower case or underscores, so renaming a field here must keep each annotation's
     * exact spelling.
     */
    @SerializedName("mobileNumber")
    private String mobileNumber;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("last_login")
    private String lastLogin;

    @SerializedName("facebook_user")
    private Boolean facebookUser;

    @SerializedName("setmemberFlag")
    private Boolean setMemberFlag;

    @SerializedName("subscriptionFlag")
    private Boolean subscriptionFlag;

    /**
     * Takes all ten values in field order, ending with the three flags; nothing is checked or
     * given a default.
     */
    public UserProfile(String userref, String username, String email, String mobileNumber, String firstname, String lastname, String lastLogin, Boolean facebookUser, Boolean setMemberFlag, Boolean subscriptionFlag) {
        this.userref = userref;
        this.username = username;
        this.email = email;
        this.mobileNumber = mobileNumber;
        this.firstname = firstname;
        this.lastname = lastname;
        this.lastLogin = lastLogin;
        this.facebookUser = facebookUser;
        this.setMemberFlag = setMemberFlag;
        this.subscriptionFlag = subscriptionFlag;
    }

    public String getUserref() {
        return userref;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public Boolean getFacebookUser() {
        return facebookUser;
    }

    public Boolean getSetMemberFlag() {
        return setMemberFlag;
    }

    public Boolean getSubscriptionFlag() {
        return subscriptionFlag;
    }
}
