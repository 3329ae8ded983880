/*
 * Stores the signed-in user's profile as a Realm object, so it can be kept in the local Realm and
 * read back. Text values such as the balance and the expiration time are strings, while flags,
 * codes and counters are ints that read as 0 when unset. Because it extends RealmObject, a managed
 * instance has to be read through its getters, since Realm serves values through the accessors
 * rather than the fields.
 */
package com.jalbevex.smallears.bean;

import io.realm.RealmObject;

/**
 * The signed-in user's profile. gender: 0 not set, 1 male, 2 female. userType 1 is a VIP,
 * userRole 1 maintenance staff. The fields after individualResume are the ones MyMigration adds.
 */
public class UserInfoBean extends RealmObject {
    private String userAccount;
    private String userName;
    private String userHeadPortrait;
    /**
     * 0 is the int default, so an unset gender reads as "not set".
     */
    private int gender;
    private String birthday;
    /**
     * Fields after this one come from MyMigration; adding, renaming or removing a field changes
     * the Realm schema and needs a matching migration step.
     */
    private String individualResume;
    private int userType;
    private int userRole;
    private String vipBalance;
    /**
     * integrate and integral are separate columns; only integrate has a getter here.
     */
    private int integrate;
    private String expirationTime;
    private int nonPaymentCount;
    private int notReceivingCount;
    private int finishedCount;
    private int afterSaleCount;
    private String invitationCode;
    private int isPwd;
    private String receiptObject;
    private String receiptChannel;
    private int isWithdraw;
    private String withdrawType;
    private int isBill;
    private int billType;
    private int instructions;
    private String invitee;
    private String inviteeAvatarUrl;
    private int followCount;
    private int visitCount;
    private int latelyIntegral;
    private int integral;

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserHeadPortrait() {
        return userHeadPortrait;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIndividualResume() {
        return individualResume;
    }

    public int getUserType() {
        return userType;
    }

    public int getUserRole() {
        return userRole;
    }

    public String getVipBalance() {
        return vipBalance;
    }

    public int getIntegrate() {
        return integrate;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getNonPaymentCount() {
        return nonPaymentCount;
    }

    public int getNotReceivingCount() {
        return notReceivingCount;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
