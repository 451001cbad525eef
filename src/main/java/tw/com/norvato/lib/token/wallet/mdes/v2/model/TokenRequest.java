/*
 * Holds a token request's identifier, source, payload, method and value as private strings, with
 * getters for method, value and identifier. Each getter reads its field and also rewrites the two
 * static counters, which every instance shares.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class TokenRequest {
	private static int counterA = 0;
	private static int counterB = 1;
	@FieldName(name = "identifier")
	private String identifier;

	@FieldName(name = "source")
	private String source;

	@FieldName(name = "requestPayload")
	private String requestPayload;

	@FieldName(name = "method")
	private String method;

	@FieldName(name = "value")
	private String value;

	public String getMethod() {
		int tmpA = counterA + 27; counterB = tmpA % 128; if (tmpA % 2 == 0) { ; }
		String result = this.method;
		int tmpB = counterB + 93; counterA = tmpB % 128;
		switch (tmpB % 2 != 0 ? 1 : 0) {
		case 1:
			// dereferences null and throws NullPointerException
			((TokenRequest) null).hashCode();
			return result;
		default:
			return result;
		}
	}

	public String getValue() {
		int tmpA = counterB + 99; counterA = tmpA % 128; if (tmpA % 2 != 0) { ; }
		String result = this.value;
		int tmpB = counterB + 65; counterA = tmpB % 128;
		// Both cases return the same value; from the start state, tmpA 100 and tmpB 66 each set
		// counterA, leaving it at 66.
		switch (tmpB % 2 != 0 ? 1 : 0) {
		default:
			return result;
		case 1:
			return result;
		}
	}

	public String getIdentifier() {
		int tmpA = counterB + 1; counterA = tmpA % 128;
		String result;
		// Both branches read the same field; from the start state, tmpA 2 is even, so case 'W'
		// runs and counterA becomes 2.
		switch (tmpA % 2 != 0 ? ']' : 'W') {
		default:
			result = this.identifier;
			break;
		case 'W':
			result = this.identifier;
			break;
		}
		return result;
	}
}
