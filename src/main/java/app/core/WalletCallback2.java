/*
 * Callback interface for wallet operations. Most methods receive only an ApiError, and showItems
 * and showMessages receive Integer-keyed string maps. onProgress receives two Integers and an
 * ApiError, and onComplete takes nothing.
 */
package app.core;

import java.util.HashMap;

public interface WalletCallback2 {

    void onSuccess(ApiError result);

    void onFailure(ApiError error);

    void onCancel(ApiError error);

    void showItems(HashMap<Integer, String> items);

    void handleResult(ApiError result);

    void onError(ApiError error);

    void onComplete();

    void onRetry(ApiError error);

    void onProgress(Integer progress, Integer total, ApiError result);

    void showMessages(HashMap<Integer, String> messages, String title);

    void onUpdate(ApiError error);

    void onDismiss(ApiError error);

}
