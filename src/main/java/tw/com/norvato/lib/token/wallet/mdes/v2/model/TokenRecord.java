/*
 * Holds a token's status, which carries @NotNull, along with its expiry date and HCE data.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.model;

import com.pelvinex.cbp.external.common.HceData;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class TokenRecord {
	@FieldName(name = "tokenStatus")
	@NotNull
	public String tokenStatus;

	@FieldName(name = "expirationDate")
	public ExpiryDate expirationDate;

	@FieldName(name = "hceData")
	public HceData hceData;
}
