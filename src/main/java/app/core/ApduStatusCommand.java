/*
 * Supplies one shared command object that reports no response and a status length of 2. Every
 * method rewrites the static counters offsetA and offsetB modulo 128. The branch in writeTo
 * depends on their current value.
 */
package app.core;

public class ApduStatusCommand extends ApduCommand2 {

  private static int offsetA = 0;
  private static int offsetB = 1;
    public static final ApduStatusCommand INSTANCE = new ApduStatusCommand();
    private static final byte[] EMPTY_DATA = {};

    static {
        int i = offsetB + 65;
        offsetA = i % 128;
    }

    @Override
    boolean hasResponse() {
        int i = offsetB + 93;
        offsetA = i % 128;
        int i2 = offsetB + 123;
        offsetA = i2 % 128;
        return false;
    }

    @Override
    int getStatusLength() {
        int i = offsetB + 7;
        offsetA = i % 128;
        int i2 = offsetB + 55;
        offsetA = i2 % 128;
        return 2;
    }

    @Override
    void writeTo(ApduWriter writer) {
        int i = offsetA + 117;
        offsetB = i % 128;
        // If writeTo runs right after the static block, offsetA is 66, so i is 183, which is odd
        // and picks 5; offsetA then becomes (55 + 83) % 128 = 10.
        if (i % 2 != 0) {
            writer.writeBytes(5, EMPTY_DATA);
        } else {
            writer.writeBytes(2, EMPTY_DATA);
        }
        int i2 = offsetB + 83;
        offsetA = i2 % 128;
    }

}
