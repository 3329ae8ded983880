package com.jalbevex.smallears.event;

/**
 * isInvalid true: the login expired (a 401 while logged in). false: select the main tab "index".
 */
public class TokenInvalidationEvent {
    public boolean isInvalid;
    public int index;

    public TokenInvalidationEvent(boolean isInvalid) {
        this.isInvalid = isInvalid;
    }

    public TokenInvalidationEvent(boolean isInvalid, int index) {
        this.isInvalid = isInvalid;
        this.index = index;
    }
}
