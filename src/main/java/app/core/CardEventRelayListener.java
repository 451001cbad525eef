package app.core;

/** Tells the relay's listener how dropping the screen-lock registration ended. */
class CardEventRelayListener implements ScrollControl {
    final CardEventRelay relay;

    CardEventRelayListener(CardEventRelay relay) {
        this.relay = relay;
    }

    @Override
    public void scrollTo(int code) {
        relay.owner.listener.onSelect(code);
    }

    @Override
    public void stop() {
        relay.owner.listener.onClick();
    }
}
