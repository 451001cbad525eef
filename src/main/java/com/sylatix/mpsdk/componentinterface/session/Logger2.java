/*
 * Declares a logging contract: plain messages, label-value pairs, warnings, errors and exceptions
 * tagged with method and context, lists of card data sources, card profile info with an SDK
 * version, and the lifecycle calls start, flush and clear.
 */
package com.sylatix.mpsdk.componentinterface.session;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;

import java.util.List;

public interface Logger2 {
    void logEntries(String message, String method, List<CardDataSource> entries);
    void logException(String message, String method, Exception exception);
    void logPair(String label, String value);
    void logMessage(String message);
    void logError(String message, String method, String context, Exception exception);
    /**
     * Detailed variants take the file and line as strings alongside the method and context.
     */
    void logErrorDetailed(String method, String file, String line, String context, Exception exception);
    void logWarning(String message, String method, Exception exception);
    void logExceptionDetailed(String method, String file, String line, String context, Exception exception);
    void logInfo(MchipCardProfile card, String sdkVersion);
    void start();
    void flush();
    void clear();
}
