/*
 * Wraps a card session in which commands recognised by isSelectResponse close any open channel and
 * reopen one, using the command's data field and P2 byte. Until such a select succeeds, other
 * commands are not sent and get a fixed status instead. After that they are transmitted, and a
 * reply to a command with class 0x80 and instruction 0x50 supplies a two-byte session id. Every
 * Result2 carries the command, the reply or a fallback status, a success flag and the latest
 * session id.
 */
package app.core;

final class ProtectedChannel extends CardSession2 {
    private static final byte[] OK_STATUS = {(byte) 0x6e, 0};
    private static final byte[] FAILURE_STATUS = {(byte) 0x6a, (byte) 0x82};
    private boolean selected = false;
    private byte[] sessionId;

    private static boolean isSuccessResponse(byte[] src) {
        // Needs at least the four header bytes plus a length byte before it checks class 0x80 and
        // instruction 0x50.
        return src != null && src.length >= 5 && src[0] == (byte) 0x80 && src[1] == 0x50;
    }

    ProtectedChannel(OtaSession comm, ApduCommand ds) {
        super(ds);
    }

    private synchronized boolean sendCommand(byte[] data, byte trailer) {
        this.sessionData = data;
        return super.openWithMode(trailer);
    }

    synchronized Result2 processResponse(byte[] cmd) {
        Result2 result = new Result2();
        result.data = cmd;
        if (isSelectResponse(cmd)) {
            close();
            if (sendCommand(
                    ByteUtils.copyRange(cmd, 5, (5 + cmd[4])), cmd[3])) {
                result.success = true;
                selected = true;
            } else {
                result.success = false;
            }
            result.payload = getResponse();
            if (result.payload == null)
                result.payload = FAILURE_STATUS;
        } else {
            // A non-select command that arrives before any successful select is never transmitted.
            if (!selected) {
                result.payload = OK_STATUS;
                result.success = false;
                return result;
            }
            result.payload = transmit(cmd);
            if (result.payload == null) {
                result.payload = new byte[0];
                result.success = false;
            } else {
                // The session id comes from reply bytes 12 and 13, and only when the reply is
                // longer than 14 bytes; otherwise the previous id is kept.
                if (isSuccessResponse(cmd) && result.payload.length > 14) {
                    sessionId = new byte[2];
                    System.arraycopy(result.payload, 12, sessionId, 0, sessionId.length);
                    (new Object[1])[0] = ByteUtils.toEncodedString(this.sessionId);
                }
                result.success = isOkStatus(result.payload);
            }
        }
        result.sessionId = sessionId;
        return result;
    }

    @Override
    public synchronized void close() {
        if (isOpen())
            super.close();
    }

    final static class Result2 {
        byte[] data;
        byte[] payload = new byte[0];
        boolean success = true;
        byte[] sessionId;
    }
}
