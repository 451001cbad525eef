/*
 * Describes a mobile keyset read from JSON through fromJson: an id, a nested SessionKeys object
 * under mobileKeys and a remote management URL, on top of the BaseResponse fields.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

/**
 * Key Set Config
 */
public final class KeysetConfig extends BaseResponse {

	protected KeysetConfig() {

	}

	@FieldName(name = "mobileKeysetId")
	public String mobileKeysetId;

	@FieldName(name = "mobileKeys")
	public SessionKeys mobileKeys;

	@FieldName(name = "remoteManagementUrl")
	public String remoteManagementUrl;

	public static KeysetConfig fromJson(String json) {

		return JsonBinder.parse(json, KeysetConfig.class);

	}

}
