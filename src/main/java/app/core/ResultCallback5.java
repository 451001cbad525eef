/*
 * Callback contract delivering either a result object or an error code with message.
 */
package app.core;

public interface ResultCallback5
{
    void onResult(Object paramObject, int paramInt);
    
    void onError(ErrorCode paramErrorCode, String paramString, int paramInt);
    
}
