/*
 * Holds an API record: the api name, a Long date and a provisioned token ID that carries @NotNull.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class ApiRecord {
	@FieldName(name = "api")
	public String api;

	@FieldName(name = "date")
	public Long date;

	@FieldName(name = "vProvisionedTokenID")
	@NotNull
	public String provisionedTokenId;
}
