/*
 * Base for input stream decorators that hold the wrapped stream and an integer mode fixed at
 * construction; subclasses supply the reading methods.
 */
package app.core;

import java.io.InputStream;

abstract class GuardedInputStream extends InputStream {
    private static int guardIndex = 1;
    private static int guardCount = 0;

    protected final InputStream wrapped;
    private int mode;

    GuardedInputStream(InputStream wrapped, int mode) {
        this.wrapped = wrapped;
        this.mode = mode;
    }

    int getMode() {
        guardCount = (guardIndex + 103) % 128;
        if ((guardIndex + 103) % 2 != 0) {
        }
        // The mode is assigned only in the constructor, so this returns the value given there.
        int val = mode;
        guardCount = (guardIndex + 37) % 128;
        if ((guardIndex + 37) % 2 != 0) {
        }
        return val;
    }

    protected void applyFlag(boolean flag) {
        guardIndex = (guardCount + 63) % 128;
        if ((guardCount + 63) % 2 == 0) {
        }
        // The flag is forwarded only when the wrapped stream is a ToggleableInputStream; for any
        // other stream the call has no effect on it.
        switch (wrapped instanceof ToggleableInputStream ? 0 : 1) {
            case 1: {
                break;
            }
            default:
                guardCount = (guardIndex + 93) % 128;
                if ((guardIndex + 93) % 2 != 0) {
                }
                ((ToggleableInputStream) wrapped).setFlag(flag);
                guardCount = (guardIndex + 97) % 128;
                if ((guardIndex + 97) % 2 != 0) {
                }
                break;
        }
    }

}
