/*
 * Wraps the process-wide default EventBus, so every Dispatcher2, whether built with new or got
 * from a static accessor, reaches the same subscribers. Screens register with it while shown and
 * unregister when leaving, and tasks post result objects to it. Each remaining method forwards to
 * register, unregister, isRegistered or post under another name. Posting delivers to whichever
 * subscribers are registered at that moment, so an event posted while a screen is unregistered
 * does not reach that screen.
 */
package app.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: one shared EventBus that screens register with while they are shown and
 * that tasks post their results to. Callers name its operations in several ways; each name below
 * is one of register, unregister, isRegistered or post.
 */
public final class Dispatcher2 {

    /**
     * Built eagerly at class load, so the static accessors never return null.
     */
    private static final Dispatcher2 INSTANCE = new Dispatcher2(EventBus.getDefault());

    private final EventBus bus;

    /** A handle on the shared bus. */
    public Dispatcher2() {
        // No new bus is made; this only gives another handle on the default one.
        this(EventBus.getDefault());
    }

    private Dispatcher2(EventBus bus) {
        this.bus = bus;
    }

    public static Dispatcher2 getInstance() {
        return INSTANCE;
    }

    public static Dispatcher2 instance() {
        return INSTANCE;
    }

    public static Dispatcher2 getDefault() {
        return INSTANCE;
    }

    public static Dispatcher2 get() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    /**
     * The event goes to subscribers of its class and, by EventBus's default, its supertypes.
     */
    public void post(Object event) {
        bus.post(event);
    }

    public void dispatch(Object event) {
        post(event);
    }

    public void send(Object event) {
        post(event);
    }

    public void enqueue(Object event) {
        post(event);
    }

    public void subscribe(Object subscriber) {
        register(subscriber);
    }

    /**
     * Registers, whatever the name suggests.
     */
    public void start(Object subscriber) {
        register(subscriber);
    }

    public void request(Object subscriber) {
        register(subscriber);
    }

    /**
     * Registers; no permissions are asked for.
     */
    public void requestPermissions(Object subscriber) {
        register(subscriber);
    }

    public void acquire(Object subscriber) {
        register(subscriber);
    }

    /**
     * Registers; no settings screen is opened.
     */
    public void openNfcSettings(Object subscriber) {
        register(subscriber);
    }

    public void onActivityStart(Object subscriber) {
        register(subscriber);
    }

    public void unsub(Object subscriber) {
        unregister(subscriber);
    }

    public void remove(Object subscriber) {
        unregister(subscriber);
    }

    public void stop(Object subscriber) {
        unregister(subscriber);
    }

    public void release(Object subscriber) {
        unregister(subscriber);
    }

    /**
     * Unregisters the subscriber, despite the name.
     */
    public void resume(Object subscriber) {
        unregister(subscriber);
    }

    /**
     * Unregisters; the shared bus is not changed.
     */
    public void setDefault(Object subscriber) {
        unregister(subscriber);
    }

    /**
     * Unregisters the subscriber.
     */
    public void requestPermissionsAgain(Object subscriber) {
        unregister(subscriber);
    }

    public void releasePermissions(Object subscriber) {
        unregister(subscriber);
    }

    public void onActivityStop(Object subscriber) {
        unregister(subscriber);
    }

    public boolean isAvailable(Object subscriber) {
        return isRegistered(subscriber);
    }

    public boolean isReady(Object subscriber) {
        return isRegistered(subscriber);
    }

    public boolean canHandle(Object subscriber) {
        return isRegistered(subscriber);
    }

    public boolean isActive(Object subscriber) {
        return isRegistered(subscriber);
    }

    /**
     * Only tells whether the subscriber is registered.
     */
    public boolean hasPermissions(Object subscriber) {
        return isRegistered(subscriber);
    }

    public boolean hasNfc(Object subscriber) {
        return isRegistered(subscriber);
    }

    /**
     * Only tells whether the subscriber is registered.
     */
    public boolean isSecure(Object subscriber) {
        return isRegistered(subscriber);
    }
}
