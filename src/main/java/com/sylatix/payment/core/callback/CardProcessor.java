/*
 * Turns a ResultList, a KeyResponse and a DeviceInfo2 into a ProcessingResult. It has one abstract
 * method, so a lambda can implement it.
 */
package com.sylatix.payment.core.callback;

import com.sylatix.crypto.DeviceInfo2;
import com.sylatix.crypto.KeyResponse;
import com.sylatix.crypto.ResultList;
import com.sylatix.payment.core.model.ProcessingResult;

public interface CardProcessor {

    ProcessingResult process(ResultList resultList, KeyResponse keyResponse, DeviceInfo2 deviceInfo);
}
