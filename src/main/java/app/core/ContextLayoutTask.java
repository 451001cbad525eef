/*
 * Runnable that defers the owner's loadCardBackground for a captured context and layout until
 * something calls run, passing both values unchanged.
 */
package app.core;

import android.content.Context;
import android.widget.RelativeLayout;

class ContextLayoutTask implements Runnable {
    private final PointCardController owner;
    private final Context context;
    private final RelativeLayout layout;

    public ContextLayoutTask(PointCardController owner, Context context, RelativeLayout layout) {
        this.owner = owner;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void run() {
        owner.loadCardBackground(context, layout);
    }
}
