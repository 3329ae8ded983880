package com.jalbevex.smallears.bean;

import java.io.Serializable;

/**
 * Whether the account may be cancelled: amount is true when no balance is left, order when no
 * order is still open.
 */
public class UserCancelStatusBean implements Serializable {
    private boolean amount;
    private boolean order;

    public boolean isAmount() {
        return amount;
    }

    public boolean isOrder() {
        return order;
    }
}
