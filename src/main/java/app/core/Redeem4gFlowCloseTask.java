package app.core;

import tw.com.galvonex.easyhami.point.activity.Redeem4gFlowActivity$5;

/**
 * A Runnable that has the held Redeem4gFlowActivity$5 enable the action button again.
 */
public class Redeem4gFlowCloseTask implements Runnable {

    private final Redeem4gFlowActivity$5 target;

    public Redeem4gFlowCloseTask(Redeem4gFlowActivity$5 target) {

        this.target = target;
    }

    @Override
    public void run() {
        Redeem4gFlowActivity$5.invokeEnableAction(target);
    }
}
