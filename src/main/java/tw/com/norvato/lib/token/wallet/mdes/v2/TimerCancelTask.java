package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.util.concurrent.Callable;

class TimerCancelTask implements Callable<Void> {

    final WalletContext owner;

    TimerCancelTask(WalletContext context) {
        this.owner = context;
    }

    @Override
    public Void call() {
        return stop();
    }

    public Void stop() {
        owner.timer.cancel();
        return null;
    }

}
