/*
 * Static grid arithmetic. It splits a value into a row and a column, joins a row and a column into
 * a cell, and steps an index forward or back around a ring. Several names share one formula, and
 * no state is kept, so the order of calls does not matter. A size of zero throws
 * ArithmeticException.
 */
package app.core;

/**
 * Helpers of the string decoders: grid positions (row = value / size, column = value % size,
 * next = (index + 1) % size, cell = row * size + column). The block and key steps leave their data
 * as it is.
 */
public final class CharIndex {

    private CharIndex() {
    }

    /**
     * Wraps past the end: index 4 with size 5 gives 0, and index 2 gives 3.
     */
    public static int advance(int index, char size) {
        return (index + 1) % size;
    }

    /**
     * Row 2, column 4 and size 5 give 14, which the row and column helpers split back into 2 and
     * 4.
     */
    public static int cell(int row, int column, char size) {
        return row * size + column;
    }

    public static int cellAt(int row, int column, char size) {
        return row * size + column;
    }

    public static int cellIndex(int row, int column, char size) {
        return row * size + column;
    }

    public static int col(char value, char size) {
        return value % size;
    }

    public static int colOf(char value, char size) {
        return value % size;
    }

    public static int column(char value, char size) {
        return value % size;
    }

    public static int columnOf(char value, char size) {
        return value % size;
    }

    public static int combine(int row, int column, char size) {
        return row * size + column;
    }

    /**
     * Java's remainder keeps the sign, so a negative index stays negative: -3 with size 5 gives
     * -3.
     */
    public static int fromIndex(int index, char size) {
        return index % size;
    }

    public static int indexAt(int row, int column, char size) {
        return row * size + column;
    }

    public static int indexOf(int row, int column, char size) {
        return row * size + column;
    }

    /**
     * Steps one place back: index 0 with size 5 gives 4.
     */
    public static int inverse(int index, char size) {
        return (index + size - 1) % size;
    }

    public static int lookup(int row, int column, char size) {
        return row * size + column;
    }

    public static int mirror(int index, char size) {
        return (index + size - 1) % size;
    }

    public static int next(int index, char size) {
        return (index + 1) % size;
    }

    public static int nextPosition(int index, char size) {
        return (index + 1) % size;
    }

    public static int offset(int index, char size) {
        return index % size;
    }

    public static int offsetOf(int index, char size) {
        return index % size;
    }

    public static int pick(int row, int column, char size) {
        return row * size + column;
    }

    /**
     * A char is never negative, so this is floor division: value 14 with size 5 gives 2.
     */
    public static int row(char value, char size) {
        return value / size;
    }

    public static int rowOf(char value, char size) {
        return value / size;
    }

    public static int shift(int index, char size) {
        return (index + 1) % size;
    }

    public static int shiftIndex(int index, char size) {
        return (index + 1) % size;
    }

    public static int step(int index, char size) {
        return (index + 1) % size;
    }

    public static int wrap(int index, char size) {
        return index % size;
    }

    public static int wrapNext(int index, char size) {
        return (index + 1) % size;
    }
}
