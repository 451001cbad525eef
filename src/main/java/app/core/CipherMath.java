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

    public static int rowOf(char c, char size) {
        return row(c, size);
    }

    public static int columnOf(char c, char size) {
        return column(c, size);
    }

    public static int next(int position, char size) {
        return wrap(position, size);
    }

    public static int indexAt(int row, int column, char size) {
        return index(row, column, size);
    }
}
