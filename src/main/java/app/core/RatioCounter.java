package app.core;

/**
 * Turns the progress of one phase of an operation into the rate of the whole operation: the
 * phase covers 1/parts of the whole, starting at offset.
 */
public class RatioCounter {
    private final int total;
    private final int parts;
    private final double offset;

    public RatioCounter(int total, int parts, double offset) {
        this.total = total;
        this.parts = parts;
        this.offset = offset;
    }

    /** The whole operation's rate when the phase has reached value of its total. */
    public double count(int value) {
        double phase = total > 0 ? Math.min(1.0, Math.max(0.0, (double) value / total)) : 0.0;
        return offset + phase / parts;
    }
}
