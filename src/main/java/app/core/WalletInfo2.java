/*
 * Reports the delegate's version code as this facade's code and its session token as the label,
 * casting the delegate to WalletBundle. Both getters are synchronized and route the read through
 * LogHelper.supply.
 */
package app.core;

import androidx.annotation.NonNull;

final class WalletInfo2 extends WalletFacade implements WalletInfo {

    WalletInfo2(@NonNull SecureElementCallback c) {
        super(c);
    }

    @Override
    public synchronized int getCode() {
        return LogHelper.supply(new LogHelper.ValueSupplier<Integer>() {
            @Override
            public Integer getValue() {
                return ((WalletBundle) WalletInfo2.this.delegate).getVersionCode();
            }
        });
    }

    @Override
    public synchronized String getLabel() {
        return LogHelper.supply(new LogHelper.ValueSupplier<String>() {
            @Override
            public String getValue() {
                return ((WalletBundle) WalletInfo2.this.delegate).getSessionToken();
            }
        });
    }
}
