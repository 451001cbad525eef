/*
 * Holds a transaction request: encryption metadata, a scope and an array of per-transaction
 * details. Both the outer class and TransactionDetail turn instances into JSON text in toString
 * and build them from JSON text in parse, through JsonBinder. Each class keeps its own pair of
 * static counters; the nested pair hides the outer pair inside TransactionDetail, so updates in
 * one class never touch the other's.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class TransactionRequest {
	private static int counterA = 0;
	private static int counterB = 1;
	@FieldName(name = "encryptionMetaData")
	String encryptionMetaData;

	@FieldName(name = "transactionDetails")
	public TransactionDetail[] transactionDetails;

	@FieldName(name = "transactionScope")
	String transactionScope;

	/**
	 * Describes one transaction made with a provisioned token: IDs, status, date, amount,
	 * currency, ATC, type and merchant and industry details.
	 */
	public static final class TransactionDetail {
		private static int counterA = 0;
		private static int counterB = 1;
		@FieldName(name = "vProvisionedTokenID")
		public String provisionedTokenId;

		@FieldName(name = "transactionID")
		public String transactionId;

		/**
		 * The Integer fields can hold null when no value is set, whereas the primitive
		 * usingThisToken cannot.
		 */
		@FieldName(name = "transactionStatus")
		public Integer transactionStatus;

		@FieldName(name = "transactionDate")
		public String transactionDate;

		@FieldName(name = "amount")
		public String amount;

		@FieldName(name = "currencyCode")
		public String currencyCode;

		@FieldName(name = "usingThisToken")
		boolean usingThisToken;

		@FieldName(name = "encTransactionInfo")
		public String encTransactionInfo;

		@FieldName(name = "atc")
		public Integer atc;

		@FieldName(name = "transactionType")
		public Integer transactionType;

		@FieldName(name = "merchantName")
		public String merchantName;

		@FieldName(name = "merchantZipCode")
		public String merchantZipCode;

		@FieldName(name = "industryCode")
		String industryCode;

		@FieldName(name = "industryName")
		public String industryName;

		@FieldName(name = "industryCatgCode")
		String industryCatgCode;

		@FieldName(name = "industryCatgName")
		public String industryCatgName;

		@FieldName(name = "merchantCity")
		String merchantCity;

		@Override
		public String toString() {
			int tmpA = counterA + 99; counterB = tmpA % 128; if (tmpA % 2 == 0) { ; }
			String result = JsonBinder.toJson(this).toString();
			int tmpB = counterB + 107; counterA = tmpB % 128;
			// Both cases return the same string; from the start state, tmpA 99 sets counterB 99,
			// then tmpB 206 sets counterA 78 and case 'd' runs.
			switch (tmpB % 2 == 0 ? 'd' : '\000') {
			default:
				return result;
			case '\000':
				return result;
			}
		}

		public static TransactionDetail parse(String jsonText) {
			int tmpA = counterB + 61; counterA = tmpA % 128; if (tmpA % 2 != 0) { ; }
			TransactionDetail result = JsonBinder.parse(jsonText, TransactionDetail.class);
			int tmpB = counterA + 113; counterB = tmpB % 128;
			// Either case returns the parsed detail; from the start state, tmpA 62 sets counterA
			// 62, then tmpB 175 sets counterB 47, which is odd, so case 'P' runs.
			switch (tmpB % 2 == 0 ? '@' : 'P') {
			default:
				return result;
			case 'P':
				return result;
			}
		}
	}

	@Override
	public String toString() {
		// toString and parse both start from counterB plus 47, so the branch either takes depends
		// on which of them ran last.
		int tmpA = counterB + 47; counterA = tmpA % 128;
		String result;
		// Both branches build the same JSON string; from the start state, tmpA 48 is even, so case
		// 1 runs.
		switch (tmpA % 2 != 0 ? 0 : 1) {
		case 1:
			result = JsonBinder.toJson(this).toString();
			break;
		default:
			result = JsonBinder.toJson(this).toString();
			break;
		}
		return result;
	}

	public static TransactionRequest parse(String jsonText) {
		int tmpA = counterB + 47; counterA = tmpA % 128;
		TransactionRequest result;
		switch (tmpA % 2 != 0 ? 1 : 0) {
		case 1:
			result = JsonBinder.parse(jsonText, TransactionRequest.class);
			break;
		default:
			result = JsonBinder.parse(jsonText, TransactionRequest.class);
			break;
		}
		int tmpB = counterA + 47; counterB = tmpB % 128;
		// Either case returns the parsed request; from the start state, counterA becomes 48 and
		// tmpB 95 sets counterB 95, which is odd, so the default runs.
		switch (tmpB % 2 == 0 ? 'x' : '<') {
		case 'x':
			return result;
		default:
			return result;
		}
	}
}
