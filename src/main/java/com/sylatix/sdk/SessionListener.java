/*
 * Callback receiving a session's key holder and a connected notice.
 */
package com.sylatix.sdk;

import com.sylatix.crypto.keys.KeyHolder;

public interface SessionListener {

   void onSession(KeyHolder session);

   void onConnected();
}
