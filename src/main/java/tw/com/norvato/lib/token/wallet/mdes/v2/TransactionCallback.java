/*
 * Carries one transaction's values into the SDK through the A1101010 interface. Most getters
 * return a stored constructor argument. A0000010 always returns byte 1, A0111100 always returns
 * A0101110.A0000010, and A0011011 widens the int amount to long.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A0101110;
import com.sylatix.mpsdk.componentinterface.A1101010;

import java.util.Date;

class TransactionCallback implements A1101010 {
    TransactionCallback(MdesCardV2 f, long timestamp, int resultCode,
                        int currencyType, int amount, Date date) {
        this.outer = f;
        this.timestamp = timestamp;
        this.resultCode = resultCode;
        this.currencyCode = currencyType;
        this.amount = amount;
        this.date = date;
    }

    @Override
    public long A0111011() {
        return timestamp;
    }

    @Override
    public int A1110011() {
        return resultCode;
    }

    @Override
    public Integer A1001011() {
        return currencyCode;
    }

    @Override
    public Byte A0000010() {
        // A fresh Byte of value 1 is returned whatever the transaction.
        Byte status = (byte) 0x01;
        return status;
    }

    @Override
    public A0101110 A0111100() {
        A0101110 card = A0101110.A0000010;
        return card;
    }

    @Override
    public long A0011011() {
        return amount;
    }

    @Override
    public Date A0110000() {
        // Returns the very Date passed to the constructor, so later changes to that object show up
        // here.
        Date date1 = date;
        return date1;
    }

    final MdesCardV2 outer;
    final long timestamp;
    final int resultCode;
    final int currencyCode;
    final int amount;
    final Date date;
}
