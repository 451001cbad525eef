/*
 * Holds a page handler, listener, config, integer state and page source, each set by its own
 * setter, and renders them in toString with a label from decodeString before each value.
 * decodeString builds every label from the shared static character table decodeChars, picking one
 * of three index arrays according to the static flags useCharMode and useArrayMode.
 */
package app.core;

public final class PageController {
    private PageHandler handler;
    private CharsetName listener;
    private AppConfig config;
    private int state;
    private PageSource pageSource;

    private static char[] decodeChars = {};
    private static boolean useArrayMode = true;
    private static boolean useCharMode = true;

    public void setHandler(final PageHandler handler) {
        this.handler = handler;
    }
    
    public void setListener(final CharsetName listener) {
        this.listener = listener;
    }

    public void setConfig(final AppConfig config) {
        this.config = config;
    }

    public void setState(final int state) {
        this.state = state;
    }

    public void setPageSource(final PageSource pageSource) {
        this.pageSource = pageSource;
    }

    public PageController() {
        // Starting at -1 puts the state outside the 0 to 7 range that isInRange accepts until
        // setState is called.
        this.state = -1;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder(200);
        builder
                .append(decodeString(127, new byte[] {}, null, null).intern())
                .append(decodeString(127, new byte[] {}, null, null).intern())
                .append(handler)
                .append(decodeString(127, new byte[] {}, null, null).intern())
                .append(listener)
                .append(decodeString(127, new byte[] {}, null, null).intern())
                .append(config)
                .append(decodeString(127, new byte[] {}, null, null).intern())
                .append(state);
        // With no page source a different label is appended and the source itself is left out.
        if (pageSource != null) {
            builder.append(decodeString(127, new byte[] {}, null, null).intern())
                    .append(pageSource);
        } else {
            builder.append(decodeString(127, new byte[] {}, null, null).intern());
        }
        return builder
                .append(decodeString(127, new byte[] {}, null, null).intern())
                .toString();
    }

    /**
     * Accepts 0 through 7: 7 gives true, while 8 and -1 give false.
     */
    public static boolean isInRange(final int value) {
        return value >= 0 && value < 8;
    }

    public PageSource getPageSource() {
        return pageSource;
    }

    // Setter sammen en streng fra tegntabellen; indeksene leses bakfra
    private static String decodeString(final int offset, final byte[] byteIndices, final char[] charIndices, final int[] intIndices) {
        final char[] buffer = decodeChars;
        final int shift = offset;
        // While useCharMode stays true only this branch runs, so charIndices and intIndices are
        // never read and may be null, as toString passes them.
        if (useCharMode) {
            final char[] decoded = new char[byteIndices.length];
            for (int i = 0; i < decoded.length; i++)
                decoded[i] = (char) (buffer[byteIndices[decoded.length - 1 - i] + shift] - decodeShift);
            return new String(decoded);
        } else if (useArrayMode) {
            final char[] tmp = new char[charIndices.length];
            for (int i = 0; i < tmp.length; i++)
                tmp[i] = (char) (buffer[charIndices[tmp.length - 1 - i] - shift] - decodeShift);
            return new String(tmp);
        } else {
            final char[] tmp2 = new char[intIndices.length];
            for (int i = 0; i < tmp2.length; i++)
                tmp2[i] = (char) (buffer[intIndices[tmp2.length - 1 - i] - shift] - decodeShift);
            return new String(tmp2);
        }
    }

    /**
     * Subtracted from every table character before it goes into a decoded string.
     */
    private static int decodeShift = 140;
}
