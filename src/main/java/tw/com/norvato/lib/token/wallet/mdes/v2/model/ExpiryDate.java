/*
 * Holds an expiry month and year as strings.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class ExpiryDate {
	@FieldName(name = "month")
	public String month;

	@FieldName(name = "year")
	public String year;
}
