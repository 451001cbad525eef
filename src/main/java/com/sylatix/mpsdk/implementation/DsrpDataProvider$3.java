/*
 * Reports the state of one single-use key from a status code, a card data source and an optional
 * stored timestamp, all captured at construction. getTimestamp builds on getStatus, and the ATC is
 * read from the card data source on each call.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.dates.ExpiryDates;

import java.util.Date;

final class DsrpDataProvider$3 implements SingleUseKeyStatus {
    private DsrpDataProvider provider;
    private int statusCode;
    private CardDataSource cardData;
    private String timestamp;

    DsrpDataProvider$3(DsrpDataProvider provider, int statusCode, CardDataSource cardData, String timestamp) {
        this.provider = provider;
        this.statusCode = statusCode;
        this.cardData = cardData;
        this.timestamp = timestamp;
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus
    public final String getStatus() {
        return SingleUseKeyStatus.State.fromCode(this.statusCode).toString();
    }

    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus
    public final int getAtc() {
        return this.cardData.getAtc();
    }

    /**
     * A null stored timestamp also falls back to the current time, even for a key that is no
     * longer available. The availability check compares the string form of the state, not the
     * code.
     */
    @Override // com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus
    public final String getTimestamp() {
        // A stored timestamp is reported only for keys that are no longer available; otherwise the current time is used
        return !getStatus().equals(SingleUseKeyStatus.State.AVAILABLE.toString()) && this.timestamp != null ? this.timestamp : ExpiryDates.formatDate(new Date(System.currentTimeMillis()));
    }
}
