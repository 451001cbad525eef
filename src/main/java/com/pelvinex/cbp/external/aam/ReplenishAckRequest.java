/*
 * Request body for a replenish acknowledgement, holding only a token info that callers set before
 * sending.
 */
package com.pelvinex.cbp.external.aam;

import com.pelvinex.cbp.external.common.TokenInfo;

public class ReplenishAckRequest {
	
	public ReplenishAckRequest() {
	}	
		
	private TokenInfo tokenInfo;

	public TokenInfo getTokenInfo() {
		return tokenInfo;
	}

	public void setTokenInfo(TokenInfo tokenInfo) {
		this.tokenInfo = tokenInfo;
	}
}
