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
    private int gender;
    private String birthday;
    private String individualResume;
    private int userType;
    private int userRole;
    private String vipBalance;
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

    public String realmGet$userAccount() {
        return userAccount;
    }

    public String realmGet$userName() {
        return userName;
    }

    public String realmGet$userHeadPortrait() {
        return userHeadPortrait;
    }

    public int realmGet$gender() {
        return gender;
    }

    public String realmGet$birthday() {
        return birthday;
    }

    public String realmGet$individualResume() {
        return individualResume;
    }

    public int realmGet$userType() {
        return userType;
    }

    public int realmGet$userRole() {
        return userRole;
    }

    public String realmGet$vipBalance() {
        return vipBalance;
    }

    public int realmGet$integrate() {
        return integrate;
    }

    public String realmGet$expirationTime() {
        return expirationTime;
    }

    public int realmGet$nonPaymentCount() {
        return nonPaymentCount;
    }

    public int realmGet$notReceivingCount() {
        return notReceivingCount;
    }

    public int realmGet$finishedCount() {
        return finishedCount;
    }

    public int realmGet$afterSaleCount() {
        return afterSaleCount;
    }

    public String realmGet$invitationCode() {
        return invitationCode;
    }
}
