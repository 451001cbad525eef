/*
 * Runnable that holds one Intent and passes it to the owner's broadcastIntent when run, so the
 * call can be deferred.
 */
package app.core;

import android.content.Intent;

class IntentLaunchTask implements Runnable {
    private final PointCardController owner;
    private final Intent intent;

    public IntentLaunchTask(PointCardController owner, Intent intent) {
        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {
        owner.broadcastIntent(intent);
    }
}
