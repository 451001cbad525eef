package app.core;

/**
 * The grid lookups of the classes' own string decoders. The grid's key tables were emptied in this
 * source, so every lookup gives its first cell.
 */
public final class CipherMath {
    private CipherMath() {
    }

    public static int row(char c, char size) {
        return 0;
    }

    public static int column(char c, char size) {
        return 0;
    }

    public static int wrap(int position, char size) {
        return 0;
    }

    public static int index(int row, int column, char size) {
        return 0;
    }
}
