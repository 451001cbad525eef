package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.api.Endpoint;
import com.sylatix.payment.core.model.CryptogramMode;
import com.sylatix.payment.core.model.DataFormatType;
import com.sylatix.payment.core.model.Mode;

/**
 * Default endpoint used when no endpoint was supplied to the builder.
 */
final class FlowEndpoint implements Endpoint {
	/**
	 * The builder that created this endpoint.
	 */
	private MobileSdkBuilder outer;

	/**
	 * Instantiates a new endpoint with fixed default values.
	 *
	 * @param outer the outer
	 */
	FlowEndpoint(final MobileSdkBuilder outer) {
		this.outer = outer;
	}

	@Override
	public final DataFormatType getStatus() {
		// All three getters return non-null DEFAULT values, so this endpoint always passes
		// build()'s null check.
		return DataFormatType.DEFAULT;
	}

	@Override
	public final CryptogramMode getOptions() {
        return CryptogramMode.DEFAULT;
    }

	@Override
	public final Mode getCallback() {
        return Mode.DEFAULT;
    }
     
	@Override
	public final boolean isEnabled() {
		return true;
	}
}
