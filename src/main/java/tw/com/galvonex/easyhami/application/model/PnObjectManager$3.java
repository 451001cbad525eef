/*
 * Gson TypeToken that captures the PnObjectManager.RequestInfo type for Gson calls, and holds a
 * reference to its owning manager.
 */
package tw.com.galvonex.easyhami.application.model;

import com.google.gson.reflect.TypeToken;

class PnObjectManager$3 extends TypeToken<PnObjectManager.RequestInfo> {
    final PnObjectManager this$0;

    PnObjectManager$3(final PnObjectManager manager) {
        try {
            this.this$0 = manager;
        } catch (RuntimeException e) {
            throw e;
        }
    }
}
