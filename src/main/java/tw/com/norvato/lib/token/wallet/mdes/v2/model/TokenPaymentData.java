/*
 * Holds the data returned for a token payment: token info, cryptogram details, an optional payment
 * instrument and a payment data ID. parse builds an instance from JSON text through JsonBinder;
 * the static counters change on each call but never alter the parsed result.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import com.pelvinex.cbp.external.common.PaymentInstrument;
import com.pelvinex.cbp.external.common.TokenInfo;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TokenPaymentData {
	private static int counterA = 0;
	private static int counterB = 1;
	@NotNull
	@FieldName(name = "tokenInfo")
	public TokenInfo tokenInfo;

	@NotNull
	@FieldName(name = "cryptogramInfo")
	public CryptogramDetails cryptogramInfo;

	@FieldName(name = "paymentInstrument")
	public PaymentInstrument paymentInstrument;

	@FieldName(name = "vPaymentDataID")
	public String paymentDataId;

	public static TokenPaymentData parse(String contents) {
		int tmpA = counterA + 113; counterB = tmpA % 128;
		TokenPaymentData result;
		// Both branches make the same JsonBinder call; from the start state, tmpA 113 is odd, so
		// case ' ' runs and counterB becomes 113.
		switch (tmpA % 2 == 0 ? 'B' : ' ') {
		default:
			result = JsonBinder.parse(contents, TokenPaymentData.class);
			break;
		case ' ':
			result = JsonBinder.parse(contents, TokenPaymentData.class);
			break;
		}
		int tmpB = counterB + 107; counterA = tmpB % 128;
		// Either case returns the parsed object; continuing the trace, tmpB 220 sets counterA 92,
		// which is even, so case '2' is taken.
		switch (tmpB % 2 != 0 ? 'h' : '2') {
		default:
			return result;
		case '2':
			return result;
		}
	}

	public static class CryptogramDetails {
		@NotNull
		@FieldName(name = "cryptogram")
		public String cryptogram;

		@NotNull
		@FieldName(name = "eci")
		public String eci;
	}
}
