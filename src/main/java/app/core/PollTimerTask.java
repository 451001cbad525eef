package app.core;

import java.util.TimerTask;

/**
 * A {@link TimerTask} that sends message 1 to the handler of its {@link NavBarView}.
 */
class PollTimerTask extends TimerTask
{
    private static int tickCounter = 0;
    private static int tickIndex = 1;

    final NavBarView navBar;

    PollTimerTask(NavBarView bar)
    {
        super();
        this.navBar = bar;
    }

    @Override
    public void run()
    {
        int counter;
        counter = tickCounter + 11;
        tickIndex = (counter % 128);

        navBar.mHandler.obtainMessage(1).sendToTarget();
        counter = (tickIndex ^ 0x73) + ((tickIndex & 0x73) << 1);
        tickCounter = (counter % 128);

        if (counter % 2 != 0) {
            // never taken: tickIndex is always odd, so counter is even
            throw new NullPointerException();
        }
    }
}
