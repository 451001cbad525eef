package app.core;

/**
 * Client of the card list service. Its card entries are copied into {@link CardRecord}s, and the
 * authorization values of an entry into a {@link CardAuthInfo}.
 */
public class ApiClient3 {

    /** A card of the list: its identity, its issuer and its authorization values. */
    public static class CardEntry {
        public String binCode;
        public String cardName;
        public String cardHash;
        public String cardId;
        public String issuer;
        public String lastFour;
        public String packageInfoReference;
        public String cardGroup;
        public String cardType;
        public CardDetails cardDetails;

        public CardDetails getCardDetails() {
            return this.cardDetails;
        }

        /** The authorization values of a card. */
        public static class CardDetails {
            public String description;
            public String tapPayToken;
            public String paymentIndicator;

            public String getDescription() {
                return this.description;
            }

            public String getTapPayToken() {
                return this.tapPayToken;
            }

            public String getPaymentIndicator() {
                return this.paymentIndicator;
            }
        }
    }
}
