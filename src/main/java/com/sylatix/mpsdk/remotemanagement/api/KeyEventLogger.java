/*
 * Declares the logging sink that remote management code reports to: errors, warnings and events
 * tied to one SingleUseKeyState, errors, exceptions, warnings and messages tagged with a source
 * string, events for a card profile and batches of card data sets. Clear, flush and close are
 * declared with no contract, so implementations decide what they do.
 */
package com.sylatix.mpsdk.remotemanagement.api;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.MchipCardProfile;

import java.util.ArrayList;

public interface KeyEventLogger {

    public void logKeyError( SingleUseKeyState skey, String msg, String explain, String state, Exception thr);

    public void logKeyWarning(SingleUseKeyState skey, String msg, String explain, String state, Exception thr);

    public void logKeyEvent( SingleUseKeyState key, String msg);

    public void logError( String source, String explain, String msg, Exception thr);

    public void logException( String source, String msg, Exception thr);

    public void logWarning(String source, String explain, Exception msg);

    public void logMessage( String source, String explain, String msg);



    public void logEvent(MchipCardProfile dedicatedTokenDataSet, String msg);

    /**
     * dataSets is typed as ArrayList, so callers must pass that concrete class rather than any
     * List.
     */
    public void logBatch(String source, String msg, ArrayList<CardDataSource> dataSets);


    public void clear();

    public void flush();


    public void close();

}
