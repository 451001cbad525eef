/*
 * Static helpers that get a Glide request manager for a Context, a FragmentActivity or a View and
 * cast it to GlideRequestManager; with is a shortcut for getRequestManager. Each helper also reads
 * and writes the static flowCounter and flowSeed without synchronization, so concurrent calls
 * interleave their updates. Which Glide.with overload runs decides which lifecycle the manager
 * follows.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import android.support.v4.app.FragmentActivity;

public final class GlideRequests {

    // Control-flow counters; some parities deliberately raise runtime exceptions.
    private static int flowCounter = 0;
    private static int flowSeed = 1;

    /** The request manager of a screen or other context. */
    public static GlideRequestManager with(Context context) {
        return getRequestManager(context);
    }

    public static GlideRequestManager getRequestManager(Context context) {
        int i = 2 % 2;
        // (a ^ b) + ((a & b) << 1) equals a + b, so with flowCounter 0 next is 73 and flowSeed
        // becomes 73.
        int next = (flowCounter ^ 73) + ((flowCounter & 73) << 1);
        flowSeed = next % 128;
        int parity = next % 2;
        // Ties the manager to the lifecycle of the given context; if Glide returns another type,
        // the cast throws ClassCastException.
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(context);
        int after = (flowCounter & 95) + (flowCounter | 95);
        flowSeed = after % 128;
        if (after % 2 == 0) {
            ((GlideRequests) null).hashCode();
        }
        return requestManager;
    }

    public static GlideRequestManager getRequestManagerFromFragment(FragmentActivity hostActivity) {
        int i = 2 % 2;
        // (a & b) + (a | b) also equals a + b, so next is flowCounter + 19.
        int next = (flowCounter & 19) + (flowCounter | 19);
        flowSeed = next % 128;
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(hostActivity);
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // ((a | b) << 1) - (a ^ b) equals a + b too, so after is flowSeed + 99 before the modulo.
        int after = ((flowSeed | 99) << 1) - (flowSeed ^ 99);
        flowCounter = after % 128;
        int parity = after % 2;
        return requestManager;
    }

    public static GlideRequestManager getRequestManagerFromView(View view) {
        int i = 2 % 2;
        int next = (flowCounter & 29) + (flowCounter | 29);
        flowSeed = next % 128;
        int parity = next % 2;
        // Glide resolves the view to the fragment or activity that holds it and uses that
        // lifecycle.
        GlideRequestManager requestManager = (GlideRequestManager) Glide.with(view);
        int after = (flowCounter ^ 121) + ((flowCounter & 121) << 1);
        flowSeed = after % 128;
        if (after % 2 == 0) {
            int zero = 99 / 0;
        }
        return requestManager;
    }
}
