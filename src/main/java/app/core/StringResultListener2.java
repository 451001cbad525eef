/*
 * ResultListener that passes each received string, with the MainActivity given at construction, to
 * MainActivity.showMessage.
 */
package app.core;

import tw.com.galvonex.easyhami.entry.activity.MainActivity;

public class StringResultListener2 implements MessageSource.ResultListener
{
    private final MainActivity activity;
    
    public StringResultListener2(final MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onMessage(final String s) {
        MainActivity.showMessage(this.activity, s);
    }
}
