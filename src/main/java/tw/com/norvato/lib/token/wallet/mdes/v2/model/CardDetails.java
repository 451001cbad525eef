/*
 * Holds a card's account number, holder name, expiry, CVV2, provider and billing address, each
 * field tagged with its @FieldName key. toString turns the whole object into JSON text through
 * JsonBinder. The static counters are shared by all instances and change on each toString call
 * without affecting the string returned.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class CardDetails {
	private static int counterA = 0;
	private static int counterB = 1;
	@FieldName(name = "provider")
	String provider;

	@FieldName(name = "billingAddress")
	BillingAddress billingAddress;

	@FieldName(name = "cvv2")
	String cvv2;

	@FieldName(name = "name")
	public String name;

	@FieldName(name = "expirationDate")
	public ExpiryDate expirationDate;

	@FieldName(name = "accountNumber")
	public String accountNumber;

	@Override
	public String toString() {
		int tmpA = counterB + 121; counterA = tmpA % 128; if (tmpA % 2 != 0) { ; }
		String result = JsonBinder.toJson(this).toString();
		int tmpB = counterA + 97; counterB = tmpB % 128;
		// Both cases return the same JSON string; from the start state, tmpA 122 sets counterA
		// 122, then tmpB 219 sets counterB 91 and takes case '\027'.
		switch (tmpB % 2 == 0 ? '[' : '\027') {
		case '\027':
			return result;
		default:
			return result;
		}
	}

	/**
	 * The only constructor is private, so new can create an address only from inside CardDetails.
	 */
	static class BillingAddress {
		@FieldName(name = "line1")
		String line1;

		@FieldName(name = "line2")
		String line2;

		@FieldName(name = "city")
		String city;

		@FieldName(name = "state")
		String state;

		@FieldName(name = "postalCode")
		String postalCode;

		@FieldName(name = "country")
		String country;

		private BillingAddress() {}
	}
}
