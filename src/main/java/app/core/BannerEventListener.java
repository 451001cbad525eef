/*
 * Callback contract that receives a StringHolder through its single onEvent2 method.
 */
package app.core;

public interface BannerEventListener {
    void onEvent2(StringHolder holder);
}
