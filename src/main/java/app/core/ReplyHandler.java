/*
 * Receives wallet callbacks and turns them into events for a RateListener: failures become
 * TagBuilder records carrying an error kind and a text, and progress becomes rate values. When the
 * wallet is ready it keeps the facade and starts an operation whose inner listener reports
 * progress, failures and the begin signal. The RatioCounter in scale is replaced on state changes
 * and on the inner listener's progress steps, and it is read by every rate report, so one of those
 * must run before any rate is forwarded. Error text goes through wrap before it reaches the sink.
 */
package app.core;

public class ReplyHandler implements WalletObserver {
    /**
     * Null until onStateChanged or the inner onProgress runs; both rate paths call count on it
     * directly.
     */
    private RatioCounter scale = null;
    /**
     * Set in onWalletReady and passed to removeItem when the inner listener handles a failure.
     */
    private WalletFacade session = null;
    private RateListener sink = null;
    private WalletClient connector = null;
    /**
     * Handed to Descriptor2.resolveKind, so the same failure event can map to a different kind per
     * mode.
     */
    private CardAction mode = CardAction.DEFAULT;
    /**
     * Static counters shared by every instance; each update reduces modulo 128, keeping them in
     * 0..127.
     */
    private static int decodedResult = 0;
    private static int payload = 1;
    private static char[] finished = {};

    /**
     * scale and session stay null until the wallet callbacks arrive.
     */
    public ReplyHandler(WalletClient connector, CardAction mode, RateListener sink) {
        this.sink = sink;
        this.connector = connector;
        this.mode = mode;
    }

    @Override
    public void onFailure(WalletResult result) {
        final int i = 2 % 2;
        Descriptor2 ec = null;
        try {
            // A parse exception is printed and leaves ec null, which selects the status-based
            // branch below.
            ec = Descriptor2.fromSource(result.toEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ec != null) {
            // The kind comes from the descriptor and mode; the text is the descriptor's type
            // alone.
            this.sink.onData(new TagBuilder(ec.resolveKind(this.mode), ec.type));
        } else {
            // Fallback: the kind comes from mapError on the status, and the text is a decoded
            // prefix followed by the status, passed through wrap.
            this.sink.onData(new TagBuilder(WalletWebController.mapError(result.status), wrap(decodeText(false, new byte[0], new int[0]).intern() + result.status)));
        }
    }

    @Override
    public void onStateChanged(int i) {
        final int i2 = 2 % 2;
        // The inner listener's onProgress builds the same counter with 0.5 as the third argument
        // instead of 0.0.
        this.scale = new RatioCounter(i, 2, 0.0d);
    }

    @Override
    public void onWalletReady(WalletFacade walletFacade) {
        final int i = 2 % 2;
        // Stored before startOperation so a failure reported during that call can still remove the
        // item for this facade.
        this.session = walletFacade;
        try {
            // Any exception thrown by startOperation is reported below as UNEXPECTED_ERROR.
            walletFacade.startOperation(new WalletStateListener() {
                // These counters belong to the anonymous listener and are separate from the outer
                // static ones.
                private static int phaseA = 0;
                private static int phaseB = 1;
                private static char mask = '\u57bc';
                private static int shift;
                private static long salt;

                @Override
                public void onStepChanged(ProcessStep processStep) {
                    int i = 2 % 2;
                    // The step value itself is never read; only the counter changes.
                    int next = phaseA + 67;
                    phaseB = next % 128;
                }

                @Override
                public void onProgress(int step) {
                    final int i = 2 % 2;
                    // Writes the outer handler's scale, so later outer onProgress calls also use
                    // this counter.
                    ReplyHandler.this.scale = new RatioCounter(step, 2, 0.5d);
                }

                @Override
                public void onPercent(int rate) {
                    int i = 2 % 2;
                    int next = phaseA + 63;
                    phaseB = next % 128;
                    switch (next % 2 == 0 ? '=' : '.') {
                        case '=':
                            ReplyHandler.this.sink.onRate(ReplyHandler.this.scale.count(rate));
                            Object[] obj = null;
                            int length = obj.length;
                            break;
                        default:
                            // Forwards the rate after it passes through the current counter.
                            ReplyHandler.this.sink.onRate(ReplyHandler.this.scale.count(rate));
                            break;
                    }
                    int after = phaseA + 91;
                    phaseB = after % 128;
                }

                @Override
                public void onComplete() {
                    int i = 2 % 2;
                    int next = phaseB + 3;
                    phaseA = next % 128;
                    switch (next % 2 != 0 ? '?' : '1') {
                        case '?':
                            Object[] obj = null;
                            int length = obj.length;
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onFailure(WalletResult result) {
                    int i = 2 % 2;
                    // A NO_ERROR status is treated as the start signal and goes to onBegin; any
                    // other status is a failure.
                    switch (result.status == ErrorCode3.NO_ERROR ? 'H' : 'G') {
                        case 'G':
                            Descriptor2 descriptor2 = null;
                            try {
                                descriptor2 = Descriptor2.fromSource(result.toEvent());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (descriptor2 != null) {
                                int next = phaseA + 27;
                                phaseB = next % 128;
                                try {
                                    // The item is removed before the report in both failure
                                    // sub-branches; a removal exception is printed and does not
                                    // stop the report.
                                    ReplyHandler.this.connector.removeItem(ReplyHandler.this.session);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                                // Unlike the outer onFailure, the text here is the status
                                // concatenated with the descriptor's type.
                                ReplyHandler.this.sink.onData(new TagBuilder(descriptor2.resolveKind(ReplyHandler.this.mode), result.status + descriptor2.type));
                                break;
                            }
                            // Reached only when the event could not be parsed into a descriptor.
                            try {
                                ReplyHandler.this.connector.removeItem(ReplyHandler.this.session);
                                int next = phaseB + 27;
                                phaseA = next % 128;
                            } catch (Exception e3) {
                                e3.printStackTrace();
                            }
                            // The kind comes from mapError on the status; the text is a decoded
                            // prefix plus the status, passed through wrap.
                            ReplyHandler.this.sink.onData(new TagBuilder(WalletWebController.mapError(result.status), ReplyHandler.this.wrap(decodeChars(0, new char[0], '\ud4cf', new char[0], new char[0]).intern() + result.status)));
                            break;
                        case 'H':
                            ReplyHandler.this.sink.onBegin();
                            break;
                    }
                }

                // Decodes an entry of the keyed string table
                private static String decodeChars(int nestText, char[] data, char bits, char[] ex1, char[] ex2) {
                    int l2 = 2 % 2;
                    int l3 = phaseA + 1;
                    phaseB = l3 % 128;
                    // Works on copies, so the caller's key arrays stay unchanged; the first key
                    // element is XORed with bits and the third is raised by nestText.
                    char[] sid0 = (char[]) ex2.clone();
                    char[] sid1 = (char[]) data.clone();
                    sid0[0] = (char) (sid0[0] ^ bits);
                    sid1[2] = (char) (sid1[2] + nestText);
                    char[] retXText = new char[ex1.length];
                    int currIndex = 0;
                    // One output char per ex1 char: after Reducible.mix, ex1[k] is XORed with key
                    // element (k+3)%4, then with salt and with shift^mask; for example, index 0
                    // uses sid0[3] and index 1 uses sid0[0].
                    while (currIndex < retXText.length) {
                        int l4 = phaseB + 57;
                        phaseA = l4 % 128;
                        Reducible.mix(sid0, sid1, currIndex);
                        retXText[currIndex] = (char) ((int) ((((long) (ex1[currIndex] ^ sid0[(currIndex + 3) % 4])) ^ salt) ^ ((long) (shift ^ mask))));
                        currIndex++;
                    }
                    return new String(retXText);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // The exception text is appended after the decoded prefix, and the record is tagged
            // UNEXPECTED_ERROR.
            this.sink.onData(new TagBuilder(ErrorCode.UNEXPECTED_ERROR, wrap(decodeText(false, new byte[0], new int[0]).intern() + e.toString())));
        }
    }

    @Override
    public void onProgress(int progress) {
        final int i = 2 % 2;
        int i1 = decodedResult + 31;
        payload = i1 % 128;
        // Needs scale to have been set by a state change or a progress step.
        this.sink.onRate(this.scale.count(progress));
        int i2 = payload + 87;
        decodedResult = i2 % 128;
    }

    @Override
    public void onMessage(String type, String msg) {
        // Neither type nor msg is read.
        final int i = 2 % 2;
        int i1 = decodedResult + 81;
        payload = i1 % 128;
        switch (i1 % 2 == 0 ? 0 : 1) {
            case 0:
                Object obj = null;
                obj.hashCode();
                break;
            default:
                break;
        }
    }

    private String wrap(String value) {
        int i1 = payload + 25;
        decodedResult = i1 % 128;
        switch (i1 % 2 != 0 ? '\'' : 7) {
            case 7:
                break;
            default:
                boolean enabled = Availability.isEnabled();
                int i2 = 92 / 0;
                break;
        }
        // When Availability is off, the value is returned as it stands.
        if (!Availability.isEnabled()) {
            return "" + value;
        }
        // Otherwise each occurrence of the first decoded string is replaced by the second, and the
        // second is also put in front of the result.
        String res = new StringBuilder().append("").append(value).toString().replace(decodeText(false, new byte[0], new int[0]).intern(), decodeText(true, new byte[0], new int[0]).intern());
        String str = decodeText(true, new byte[0], new int[0]).intern() + res;
        int i = decodedResult + 29;
        payload = i % 128;
        switch (i % 2 == 0 ? 93 : '&') {
            case 93:
                Object obj = null;
                obj.hashCode();
                break;
            default:
                break;
        }
        return str;
    }

    // Decodes an entry of the packed string table: bit unfolding, rotation, reversal and offset
    private static String decodeText(boolean deax, byte[] ex1, int[] offsetXTock) {
        int i = 2 % 2;
        // Slots 0 to 3 of offsetXTock give the start offset into the static finished table, the
        // length to copy, and the counts for the later subtraction and rotation.
        int offset = offsetXTock[0];
        int length = offsetXTock[1];
        int ror = offsetXTock[2];
        int rol = offsetXTock[3];
        char[] Tock1 = new char[length];
        System.arraycopy(finished, offset, Tock1, 0, length);
        // Unfolding runs only for a non-null ex1: each char is the copied char doubled, plus one
        // when its ex1 byte counts as set, minus the previous output; the counter's parity picks
        // whether byte 0 or byte 1 counts as set. For example, copied chars 3 and 5 with only the
        // first set give 7, then 10 - 7 = 3.
        switch (ex1 == null ? 'P' : 'M') {
            case 'M':
                int i2 = decodedResult + 9;
                payload = i2 % 128;
                char[] Ex1 = new char[length];
                char Xt = 0;
                int stepFor = 0;
                int t = payload + 55;
                decodedResult = t % 128;
                while (stepFor < length) {
                    int step = payload + 93;
                    decodedResult = step % 128;
                    if (step % 2 != 0 ? ex1[stepFor] == (byte) 0 : ex1[stepFor] == (byte) 1) {
                        Ex1[stepFor] = (char) (((Tock1[stepFor] << 1) + 1) - Xt);
                    } else {
                        Ex1[stepFor] = (char) ((Tock1[stepFor] << 1) - Xt);
                    }
                    Xt = Ex1[stepFor];
                    stepFor++;
                }
                Tock1 = Ex1;
                break;
            default:
                break;
        }
        // Rotates left by rol: for length 5 and rol 2, "abcde" becomes "cdeab".
        if (rol > 0) {
            char[] buf = new char[length];
            System.arraycopy(Tock1, 0, buf, 0, length);
            System.arraycopy(buf, 0, Tock1, length - rol, rol);
            System.arraycopy(buf, rol, Tock1, 0, length - rol);
        }
        // Reverses the chars into a new buffer, so the last char comes first.
        if (deax) {
            int r = payload + 31;
            decodedResult = r % 128;
            char[] buff = new char[length];
            int s = r % 2 != 0 ? 1 : 0;
            while (s < length) {
                buff[s] = Tock1[length - s - 1];
                s++;
            }
            Tock1 = buff;
        }
        if (ror > 0) {
            int r = payload + 45;
            decodedResult = r % 128;
            // Subtracts the value in slot 2 of offsetXTock from every char; for example, 'd' with
            // 3 becomes 'a'.
            for (int stepFor = 0; stepFor < length; stepFor++) {
                int r2 = decodedResult + 49;
                payload = r2 % 128;
                Tock1[stepFor] = (char) (Tock1[stepFor] - offsetXTock[2]);
            }
        }
        return new String(Tock1);
    }
}
