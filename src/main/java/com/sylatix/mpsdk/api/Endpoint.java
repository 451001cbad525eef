/*
 * Read-only view of a Mode, a DataFormatType, a CryptogramMode and an enabled flag.
 */
package com.sylatix.mpsdk.api;

import com.sylatix.payment.core.model.CryptogramMode;
import com.sylatix.payment.core.model.DataFormatType;
import com.sylatix.payment.core.model.Mode;

public interface Endpoint {
    Mode getCallback();
    DataFormatType getStatus();
    CryptogramMode getOptions();
    boolean isEnabled();
}
