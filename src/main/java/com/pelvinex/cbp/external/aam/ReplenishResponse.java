/*
 * Response data for a replenish call, carrying an encryption metadata string and token info. Both
 * fields carry the NullValueValidate marker, so any check that honours it expects each of them to
 * be populated.
 */
package com.pelvinex.cbp.external.aam;

import com.pelvinex.cbp.external.common.NullValueValidate;
import com.pelvinex.cbp.external.common.TokenInfo;

public class ReplenishResponse {
	
	public ReplenishResponse() {
		super();
	}

	@NullValueValidate		
    private String encryptionMetaData;
	@NullValueValidate
	private TokenInfo tokenInfo;

	public String getEncryptionMetaData() {
		return encryptionMetaData;
	}

	public void setEncryptionMetaData(String metaData) {
		this.encryptionMetaData = metaData;
	}

	public TokenInfo getTokenInfo() {
		return tokenInfo;
	}

	public void setTokenInfo(TokenInfo tokenInfo) {
		this.tokenInfo = tokenInfo;
	}	

}
