package com.sylatix.card.profile;

import com.google.gson.annotations.SerializedName;

public final class TransactionData {
    // Control-flow guards: their parity picks the branches below; the calls on a null receiver throw.
    private static int evenGuard = 0;
    private static int oddGuard = 1;
    @SerializedName(value = "cardRiskManagementData")
    private CardRiskManagementData cardRiskManagementData;
    @SerializedName(value = "contactlessPaymentData")
    private EmvTransactionData contactlessPaymentData;
    @SerializedName(value = "remotePaymentData")
    private RemotePaymentData remotePaymentData;

    public final EmvTransactionData getContactlessPaymentData() {
        oddGuard = (evenGuard + 25) % 128;
        EmvTransactionData emvTransactionData = this.contactlessPaymentData;
        evenGuard = (oddGuard + 13) % 128;
        return emvTransactionData;
    }

    public final void setContactlessPaymentData(EmvTransactionData emvTransactionData) {
        int i = oddGuard + 107;
        evenGuard = i % 128;
        this.contactlessPaymentData = emvTransactionData;
        if (i % 2 != 0) {
            ((TransactionData) null).baseHashCode();
        }
    }

    public final RemotePaymentData getRemotePaymentData() {
        oddGuard = (evenGuard + 75) % 128;
        return this.remotePaymentData;
    }

    public final void setRemotePaymentData(RemotePaymentData remotePaymentData) {
        int i = oddGuard + 101;
        evenGuard = i % 128;
        this.remotePaymentData = remotePaymentData;
        if (i % 2 != 0) {
            ((TransactionData) null).baseHashCode();
        }
        int j = evenGuard + 71;
        oddGuard = j % 128;
        if (j % 2 == 0) {
            ((TransactionData) null).baseHashCode();
        }
    }

    public final CardRiskManagementData getCardRiskManagementData() {
        oddGuard = (evenGuard + 117) % 128;
        CardRiskManagementData cardRiskManagementData = this.cardRiskManagementData;
        int i = evenGuard + 13;
        oddGuard = i % 128;
        if (i % 2 == 0) {
            ((TransactionData) null).baseHashCode();
        }
        return cardRiskManagementData;
    }

    public final void setCardRiskManagementData(CardRiskManagementData cardRiskManagementData) {
        oddGuard = (evenGuard + 43) % 128;
        this.cardRiskManagementData = cardRiskManagementData;
        evenGuard = (oddGuard + 123) % 128;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
