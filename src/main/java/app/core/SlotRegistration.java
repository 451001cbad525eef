package app.core;

/** A toolbar menu item was chosen: the event carries the item's id to the screens that listen. */
public class SlotRegistration {
    private int index;

    public SlotRegistration setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public void register() {
        Dispatcher2.getInstance().dispatch(this);
    }
}
