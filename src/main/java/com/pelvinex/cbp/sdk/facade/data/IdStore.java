package com.pelvinex.cbp.sdk.facade.data;

/**
 * The identifiers the wallet registers with; each is stored in the settings column of its
 * name. The wallet account id is kept once it is stored; the others are replaced by new values.
 */
public enum IdStore {
    API_KEY(true),
    CLIENT_WALLET_ACCOUNT_ID(false),
    V_CLIENT_APP_ID(true),
    V_CLIENT_ID(true);

    private final boolean overridable;

    IdStore(boolean overridable) {
        this.overridable = overridable;
    }

    /** The column the id is stored in. */
    public String getIdName() {
        return name();
    }

    public boolean canOverride() {
        return overridable;
    }
}
