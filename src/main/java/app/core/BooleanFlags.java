/*
 * Defines a shared boxed false constant and a second one assigned through a local in the static
 * initializer, which also updates the static step counter.
 */
package app.core;

public final class BooleanFlags {
    private static int counter = 0;
    private static int step = 1;
    public final static Boolean FALSE = false;
    public final static Boolean FALSE_COPY;

    static {
        Boolean falseCopy;
        falseCopy = false;
        FALSE_COPY = falseCopy;
        int i1 = counter + 65;
        // With counter at 0, i1 is 65, so step becomes 65 and the odd i1 leaves i2 at 57.
        step = i1 % 128;
        int i2 = 57;
        i2 = (i1 % 2 == 0 ? 93 : i2);
        switch (i2) {
            case 57:
                break;
            default:
                int i3 = 9 / 0;
                break;
        }
    }
}
