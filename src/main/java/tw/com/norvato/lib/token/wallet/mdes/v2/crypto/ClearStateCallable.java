package tw.com.norvato.lib.token.wallet.mdes.v2.crypto;

import java.util.concurrent.Callable;

class ClearStateCallable implements Callable {
    private static int stateIndex = 0;
    private static int stateSlot = 1;
    MdesTokenService owner;
    SessionService state;

    @Override // java.util.concurrent.Callable
    public Object call() {
        int i = stateIndex + 79;
        stateSlot = i % 128;
        Void resetState = resetState();
        stateSlot = (stateIndex + 89) % 128;
        return resetState;
    }

    public Void resetState() {
        stateSlot = (stateIndex + 75) % 128;
        SecureChannel secureChannel = owner.channelManager.mode;
        String label = secureChannel.getDecodedValue();
        // The label is read before config is replaced, so it reflects the previous state and is
        // kept on the channel after the swap.
        secureChannel.config = state;
        secureChannel.label = label;
        secureChannel.getDecodedValue();
        // The cache is cleared only after the new config and label are in place.
        secureChannel.cache.clear();
        int i = stateIndex + 71;
        stateSlot = i % 128;
        switch (i % 2 != 0 ? (char) 26 : 'Z') {
            default:
                // Always returns null, whatever the switch selects.
                return null;
        }
    }
}
