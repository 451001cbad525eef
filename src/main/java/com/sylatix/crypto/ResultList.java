/*
 * Groups a list of EventType items with one ProcessingResult summary; CardProcessor.process takes
 * it as its first input.
 */
package com.sylatix.crypto;

import com.sylatix.payment.core.model.EventType;
import com.sylatix.payment.core.model.ProcessingResult;

import java.util.List;

public interface ResultList {
    List<EventType>  getItems();
    ProcessingResult getSummary();
}
