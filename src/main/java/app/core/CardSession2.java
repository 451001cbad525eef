/*
 * Runs one session at a time per ApduCommand transport code, shared across all instances through a
 * static map of single-permit Semaphores. open() blocks on the code's permit, records the hex form
 * of sessionData under that code, and sends sessionData. The session counts as open only if the
 * reply ends with okStatus. close(), or a failed open, gives the permit back so the next waiting
 * session can proceed. transmit forwards commands only while the session is open.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.concurrent.Semaphore;

public class CardSession2 {
    private static final LongKeyMap<Semaphore> semaphores = new LongKeyMap<>();
    private static final LongKeyMap<String> sessionTokens = new LongKeyMap<>();
    static final byte[] okStatus = new byte[]{-112, 0};
    static final byte[] fileNotFoundStatus = new byte[]{106, -126};
    /**
     * Sent as the opening command by openWithMode. It is protected and starts null, so it must be
     * set before open().
     */
    protected byte[] sessionData = null;
    private boolean opened = false;
    private byte[] response = null;
    private final ApduCommand transport;
    private final int channelId;

    /**
     * Looks only at the last two bytes, so a two-byte reply equal to okStatus passes and anything
     * shorter fails.
     */
    protected static boolean isOkStatus(@Nullable byte[] data) {
        if (data != null && data.length >= 2) {
            byte[] status = ByteUtils.copyRange(data, data.length - 2, data.length);
            return Arrays.equals(status, okStatus);
        } else {
            return false;
        }
    }

    /**
     * Accepts lengths 6 to 16 inclusive: 5 bytes gives false, 16 gives true, 17 gives false.
     */
    public static boolean isValidAtr(@Nullable byte[] data) {
        if (data != null && data.length >= 6) {
            return data.length <= 16;
        } else {
            return false;
        }
    }

    // True for a SELECT (00 A4) command whose data field has a valid length.
    protected static boolean isSelectResponse(@Nullable byte[] command) {
        return command == null ? false : command[0] == 0 && command[1] == -92 && isValidAtr(ByteUtils.copyRange(command, 5, command[4] + 5));
    }

    /**
     * The check and insert run under the map's lock, so two constructors on the same code cannot
     * each install their own Semaphore.
     */
    protected CardSession2(@NonNull ApduCommand transport) {
        this.transport = transport;
        this.channelId = transport.getCode();
        synchronized(semaphores) {
            if (semaphores.get(this.channelId) == null) {
                semaphores.put(this.channelId, new Semaphore(1));
            }

        }
    }

    public final boolean isOpen() {
        return this.opened;
    }

    /**
     * Does nothing when not open, so a second close cannot release the permit twice.
     */
    public void close() {
        if (this.opened) {
            this.release2();
        }

    }

    private void release2() {
        this.transport.executeTimed();
        synchronized(sessionTokens) {
            sessionTokens.remove(this.channelId);
        }

        this.opened = false;
        semaphores.get(this.channelId).release();
        this.transport.flushPending();
    }

    @NonNull
    public final byte[] getResponse() {
        return this.response;
    }

    public boolean open() {
        return this.openWithMode((byte)0);
    }

    /**
     * Returns true at once if already open. Otherwise acquire blocks until any other session on
     * this code closes; an interrupt while waiting returns false without holding the permit.
     */
    protected boolean openWithMode(byte mode) {
        if (this.transport == null) {
            return false;
        } else if (this.isOpen()) {
            return true;
        } else {
            String token = sessionTokens.get(this.channelId);
            if (token != null) {
                Object[] logArgs = new Object[]{token};
            }

            // Only one session per channel at a time.
            try {
                semaphores.get(this.channelId).acquire();
            } catch (InterruptedException e) {
                return false;
            }

            synchronized(sessionTokens) {
                sessionTokens.put(this.channelId, ByteUtils.toHex(this.sessionData));
            }

            this.response = this.transport.exchange(this.sessionData, mode);
            // If the reply lacks okStatus, release2 gives the permit back immediately, so a failed
            // open never keeps the channel locked.
            this.opened = isOkStatus(this.response);
            if (!this.opened) {
                this.release2();
            }

            return this.opened;
        }
    }

    @Nullable
    protected byte[] transmit(@NonNull byte[] command) {
        if (!this.opened) {
            LogHelper.logError("Not opened.");
            return null;
        } else if (isSelectResponse(command)) {
            return null;
        } else {
            return this.transport.sendWithRetry(command);
        }
    }
}
