/*
 * Runs the stored Command, when one is present, and then forwards to CardValidator: deliver passes
 * the ApiError to access$3300, and release calls access$2300 with no arguments. The static
 * counters label and environment are set in the static block and advanced on each call, and the
 * parity of the new value selects the branch that runs the command.
 */
package app.core;

final class CardValidator$4 implements Callback5 {
    private static int label;
    private static int environment;
    final Command command;

    static {
        CardValidator$4.label = 0;
        CardValidator$4.environment = 1;
    }

    CardValidator$4(final Command c) {
        try {
            this.command = c;
        } catch (IllegalArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public void deliver(final ApiError error) {
        int n = 2;
        n %= 2;
        // Starting from label 0, this gives 29, so environment becomes 29.
        n = CardValidator$4.label + 30 - 1;
        CardValidator$4.environment = n % 128;
        n %= 2;
        if (this.command != null) {
            // Continuing that trace, 29 + 55 = 84 is even, so the else branch runs the command.
            n = CardValidator$4.environment + 56 - 1;
            CardValidator$4.label = n % 128;
            if (n % 2 != 0) {
                this.command.execute();
                // this branch always ends in an ArithmeticException
                int quotient = 68 / 0;
            } else {
                this.command.execute();
            }
        }
        CardValidator.access$3300(error);
    }

    @Override
    public void release() {
        int n = 2;
        n %= 2;
        n = CardValidator$4.environment + 85;
        CardValidator$4.label = n % 128;
        n %= 2;
        if (this.command != null) {
            n = (((CardValidator$4.environment | 0x2B) << 1) - (CardValidator$4.environment ^ 0x2B));
            CardValidator$4.label = n % 128;
            if (n % 2 != 0) {
                this.command.execute();
                // this branch always ends in a NullPointerException
                ((Object) null).hashCode();
            } else {
                this.command.execute();
            }
            // (a&b)+(a|b) also equals a+b, so this stores environment + 43.
            n = (CardValidator$4.environment & 0x2B) + (CardValidator$4.environment | 0x2B);
            CardValidator$4.label = n % 128;
        }
        CardValidator.access$2300();
    }
}
