package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of listeners of one kind that a subclass notifies of a request's result. The mode tells
 * which request the group belongs to.
 */
public abstract class ItemListBase<T> {

    protected final List<T> config = new ArrayList<>();
    protected final int mode;

    protected ItemListBase(int mode) {
        this.mode = mode;
    }

    /** Hands the result of the request to the listeners; success is false when it failed. */
    protected abstract void dispatch(boolean success, Object result);

    public void start() {
    }
}
