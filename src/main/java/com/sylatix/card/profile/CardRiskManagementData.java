package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;
import com.sylatix.text.codec.block.ByteBlock;

public final class CardRiskManagementData {
    // Control-flow guards: their parity picks the branches below; the calls on a null receiver throw.
    private static int evenGuard = 0;
    private static int oddGuard = 1;
    @SerializedName(value = "additionalCheckTable")
    private ByteBlock additionalCheckTable;
    @SerializedName(value = "crmCountryCode")
    private ByteBlock crmCountryCode;

    public final ByteBlock getAdditionalCheckTable() {
        oddGuard = (evenGuard + 97) % 128;
        ByteBlock byteBlock = this.additionalCheckTable;
        return byteBlock;
    }

    public final void setAdditionalCheckTable(ByteBlock byteBlock) {
        evenGuard = (oddGuard + 9) % 128;
        this.additionalCheckTable = byteBlock;
        evenGuard = (oddGuard + 21) % 128;
    }

    public final ByteBlock getCrmCountryCode() {
        int i = oddGuard + 23;
        evenGuard = i % 128;
        ByteBlock byteBlock = this.crmCountryCode;
        if (i % 2 != 0) {
            ((CardRiskManagementData) null).baseHashCode();
        }
        int j = oddGuard + 75;
        evenGuard = j % 128;
        if (j % 2 != 0) {
            ((CardRiskManagementData) null).baseHashCode();
        }
        return byteBlock;
    }

    public final void setCrmCountryCode(ByteBlock byteBlock) {
        oddGuard = (evenGuard + 59) % 128;
        this.crmCountryCode = byteBlock;
        oddGuard = (evenGuard + 5) % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
