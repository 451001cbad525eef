/*
 * Declares one no-argument prepare hook that each implementing class must supply.
 */
package app.core;

public interface BannerLifecycle {
    void prepare();
}
