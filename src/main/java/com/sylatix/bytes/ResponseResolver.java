/*
 * A CardProcessor that returns the list's summary as the processing result, leaving the key
 * response and reader spec unused.
 */
package com.sylatix.bytes;

import com.sylatix.crypto.DeviceInfo2;
import com.sylatix.crypto.KeyResponse;
import com.sylatix.crypto.ResultList;
import com.sylatix.payment.core.callback.CardProcessor;
import com.sylatix.payment.core.model.ProcessingResult;

public final class ResponseResolver implements CardProcessor {
    @Override
    public ProcessingResult process(ResultList list, KeyResponse response, DeviceInfo2 readerSpec) {
        return list.getSummary();
    }
}
