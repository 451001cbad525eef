/*
 * Wraps APDU traffic to a card reader. Static factories return a SimManager reader for reader type
 * 1 when SeWallet.SUPPORTED holds, and a PseudoReader otherwise. Subclasses supply transceive,
 * transmit and run2, and exchange and sendWithRetry add status-word handling and listener
 * reporting on top of them. The failed and pending flags carry each instance's state to
 * isAvailable and flushPending.
 */
package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ApduCommand extends AbstractOperation {
    /**
     * Shared by all instances and null until setListener runs, so setListener must come before any
     * exchange or send that reports a response.
     */
    static SecureElementListener listener;
    protected boolean failed = false;
    boolean pending = false;

    public static void setListener(@NonNull SecureElementListener secureElementListener) {
        listener = secureElementListener;
        if (SeWallet.SUPPORTED) {
            SimManager.startService();
        }
    }

    @NonNull
    public static ApduCommand create(int readerType, int readerIndex) {
        ApduCommand apduCommand = null;
        switch (readerType) {
            case 1:
                if (SeWallet.SUPPORTED) {
                    apduCommand = SimManager.getInstance(readerIndex);
                    break;
                }
                break;
        }
        // Any type other than 1, an unsupported device, or a null SimManager instance yields a
        // PseudoReader, so the result is never null.
        return apduCommand == null ? new PseudoReader(readerType, readerIndex) : apduCommand;
    }

    @NonNull
    public static ApduCommand create(int readerType) {
        int readerIndex = 0;
        switch (readerType) {
            case 1:
                if (SeWallet.SUPPORTED) {
                    // Type 1 on a supported device starts from the first present reader, and every
                    // other case uses index 0.
                    readerIndex = SimManager.getFirstPresentIndex();
                    break;
                }
                break;
        }
        return create(readerType, readerIndex);
    }

    public static int getDefaultValue(int readerType) {
        int count = 0;
        switch (readerType) {
            case 1:
                if (SeWallet.SUPPORTED) {
                    count = SimManager.getReaderCount();
                    break;
                }
                break;
        }
        return count;
    }

    protected ApduCommand(int first, int last) {
        super(first, last);
    }

    final int getCode() {
        // Packs both numbers into one code, e.g. first 3 and last 2 give 203; different pairs give
        // different codes while first stays within 0..99.
        return this.first + (this.last * 100);
    }

    @Nullable
    final byte[] exchange(@NonNull byte[] commandApdu, byte index) {
        if (!CardSession2.isValidAtr(commandApdu)) {
            return null;
        }
        byte[] responseApdu;
        try {
            responseApdu = transceive(commandApdu, index);
        } catch (SecurityException e) {
            LogHelper.logError("Cannot access (SecurityException)");
            // Nothing here clears failed, so isAvailable reports false for the rest of this
            // instance's life.
            this.failed = true;
            return null;
        }
        if (responseApdu != null) {
            listener.onOtaProgress(this.first, this.last, ByteUtils.toHex(new byte[]{index}), ByteUtils.toHex(commandApdu), ByteUtils.toHex(responseApdu));
            // Records that flushPending still owes the listener an onChannelClosed call.
            this.pending = true;
        }
        return responseApdu;
    }

    @Nullable
    protected abstract byte[] transceive(@NonNull byte[] command, byte index);

    @Nullable
    final byte[] sendWithRetry(@Nullable byte[] commandApdu) {
        if (commandApdu == null) {
            return null;
        }
        byte[] responseApdu = transmit(commandApdu);
        if (responseApdu == null) {
            return null;
        }
        byte[] data;
        // SW1 = 0x6C: wrong length, resend with the length given in SW2
        if (responseApdu[responseApdu.length - 2] == 108) {
            commandApdu[4] = responseApdu[responseApdu.length - 1];
            responseApdu = transmit(commandApdu);
            if (responseApdu == null) {
                ErrorLogger2.logError("retry with SW12=6Cxx, but failed");
                return null;
            }
        }
        // SW1 = 0x61: more data available, fetch it with GET RESPONSE and append
        while (responseApdu[responseApdu.length - 2] == 97) {
            byte[] dummy = new byte[]{(byte) 0, (byte) -64, (byte) 0, (byte) 0, (byte) 0};
            dummy[4] = responseApdu[responseApdu.length - 1];
            data = transmit(dummy);
            if (data == null) {
                ErrorLogger2.logError("continue with SW12=61xx, but failed");
                return null;
            }
            // Drops the previous status bytes and appends the new chunk with its own status, e.g.
            // 4 data bytes plus 61 08 followed by 8 data bytes plus 90 00 gives 14 bytes ending in
            // 90 00, which ends the loop.
            byte[] buf = new byte[((responseApdu.length - 2) + data.length)];
            System.arraycopy(responseApdu, 0, buf, 0, responseApdu.length - 2);
            System.arraycopy(data, 0, buf, responseApdu.length - 2, data.length);
            responseApdu = buf;
        }
        listener.onCardResponse(this.first, this.last, ByteUtils.toHex(commandApdu), ByteUtils.toHex(responseApdu));
        return responseApdu;
    }

    @Nullable
    protected abstract byte[] transmit(@NonNull byte[] command);

    final void executeTimed() {
        run2();
    }

    protected abstract void run2();

    void flushPending() {
        // Fires at most once for any run of exchanges that got responses, then resets.
        if (this.pending) {
            listener.onChannelClosed(this.first, this.last);
            this.pending = false;
        }
    }

    public final boolean isAvailable() {
        return !this.failed;
    }
}
