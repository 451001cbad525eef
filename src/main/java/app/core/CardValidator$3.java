/*
 * Runs the stored Command, when one is present, on both callback paths, then hands off to
 * CardValidator: deliver passes the ApiError and the command to access$3900, and release calls
 * access$3400. Each call also advances the static counters mode and label, which every instance
 * shares, and the parity of the new value picks which branch runs the command.
 */
package app.core;

final class CardValidator$3 implements Callback5 {
    private static int mode = 0;
    private static int label = 1;
    final Command command;

    CardValidator$3(final Command c) {
        try {
            this.command = c;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public void deliver(final ApiError error) {
        int n = 2;
        n %= 2;
        // The bit expression equals label + 43, since (a|b)*2 - (a^b) is a + b; with the starting
        // label of 1 it gives 44, so mode becomes 44.
        n = (((CardValidator$3.label | 0x2B) << 1) - (CardValidator$3.label ^ 0x2B));
        CardValidator$3.mode = n % 128;
        n %= 2;
        if (this.command != null) {
            // Continuing that trace, 44 + 69 = 113 sets label to 113, which is odd, so the else
            // branch runs the command.
            n = CardValidator$3.mode + 69;
            CardValidator$3.label = n % 128;
            if (n % 2 == 0) {
                this.command.execute();
                // this branch always ends in a NullPointerException
                int length = ((Object[]) null).length;
            } else {
                this.command.execute();
            }
        }
        CardValidator.access$3900(error, this.command);
        // Equals label + 11, the same addition written with bitwise operators.
        n = (0xB ^ CardValidator$3.label) + ((CardValidator$3.label & 0xB) << 1);
        CardValidator$3.mode = n % 128;
        n %= 2;
    }

    @Override
    public void release() {
        int n = 2;
        n %= 2;
        // Equals mode + 55; the modulo 128 below keeps the counter in 0..127 for non-negative
        // values.
        n = (((CardValidator$3.mode | 0x37) << 1) - (CardValidator$3.mode ^ 0x37));
        CardValidator$3.label = n % 128;
        n %= 2;
        if (this.command != null) {
            n = (((CardValidator$3.label | 0x2D) << 1) - (CardValidator$3.label ^ 0x2D));
            CardValidator$3.mode = n % 128;
            if (n % 2 != 0) {
                this.command.execute();
                // this branch always ends in an ArithmeticException
                int quotient = 65 / 0;
            } else {
                this.command.execute();
            }
            n = (((CardValidator$3.label | 0x71) << 1) - (CardValidator$3.label ^ 0x71));
            CardValidator$3.mode = n % 128;
            n %= 2;
        }
        CardValidator.access$3400();
        n = (((CardValidator$3.mode | 0x71) << 1) - (CardValidator$3.mode ^ 0x71));
        CardValidator$3.label = n % 128;
        if (n % 2 == 0) {
            // this branch always ends in a NullPointerException
            int length = ((Object[]) null).length;
        }
    }
}
