/*
 * Static arithmetic on grid positions. A value is split into a row and a column, a row and a
 * column are joined back into a cell, and an index steps forward or back around a ring of the
 * given size. Many methods are the same formula under different names. No state is kept, so the
 * methods can be called in any order. A size of zero makes every division or remainder throw
 * ArithmeticException.
 */
package app.core;

/**
 * Helpers of the string decoders: grid positions (row = value / size, column = value % size,
 * next = (index + 1) % size, cell = row * size + column). The block and key steps leave their data
 * as it is.
 */
public final class CharCipher {

    private CharCipher() {
    }

    /**
     * Returns the array it was given, not a copy, so a change made through either reference shows
     * in both.
     */
    public static char[] apply(long key, char[] data) {
        return data;
    }

    /**
     * Integer division drops the remainder: value 17 with size 5 gives row 3.
     */
    public static int cache(char value, char size) {
        return value / size;
    }

    /**
     * Reverses the row and column split: row 3, column 2 and size 5 give 17 again. A column at or
     * above size lets the cells of neighbouring rows overlap.
     */
    public static int cellAt(int row, int column, char size) {
        return row * size + column;
    }

    public static int cellIndex(int row, int column, char size) {
        return row * size + column;
    }

    public static int charIndex(int row, int column, char size) {
        return row * size + column;
    }

    public static int cipherIndex(int row, int column, char size) {
        return row * size + column;
    }

    /**
     * Value 17 with size 5 gives column 2. A char is never negative, so the result lies between 0
     * and size minus 1.
     */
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

    public static int compose(int row, int column, char size) {
        return row * size + column;
    }

    /**
     * Leaves the block and all four keys untouched.
     */
    public static void decipher(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static char[] decode(long key, char[] data) {
        return data;
    }

    public static void decrypt(char[] block, char k1, char k2, char k3, char k4) {
    }

    public static char[] decrypt(long key, char[] data) {
        return data;
    }

    public static int divide(char value, char size) {
        return value / size;
    }

    /**
     * An int index may be negative, and Java's remainder keeps its sign: -1 with size 5 gives -1,
     * not 4.
     */
    public static int environment(int index, char size) {
        return index % size;
    }

    /**
     * Steps one place back around the ring: index 0 with size 5 gives 4, and index 3 gives 2.
     * Adding size first keeps the result non-negative for any index above minus size.
     */
    public static int flip(int index, char size) {
        return (index + size - 1) % size;
    }

    public static int getCharAt(int row, int column, char size) {
        return row * size + column;
    }

    public static int getColIndex(char value, char size) {
        return value % size;
    }

    public static int getRowIndex(char value, char size) {
        return value / size;
    }

    /**
     * Steps one place forward and wraps at the end: index 4 with size 5 gives 0. An index of
     * Integer.MAX_VALUE overflows the addition and gives a negative result.
     */
    public static int getShiftedIndex(int index, char size) {
        return (index + 1) % size;
    }

    public static int index(int row, int column, char size) {
        return row * size + column;
    }

    public static int indexAt(int row, int column, char size) {
        return row * size + column;
    }

    public static int indexOf(int index, char size) {
        return index % size;
    }

    public static int indexOf(int row, int column, char size) {
        return row * size + column;
    }

    public static int inverse(int index, char size) {
        return (index + size - 1) % size;
    }

    public static int invert(int index, char size) {
        return (index + size - 1) % size;
    }

    /**
     * Gives the same result as the column helpers, value % size.
     */
    public static int label(char value, char size) {
        return value % size;
    }

    public static int lookup(int row, int column, char size) {
        return row * size + column;
    }

    public static int mirror(int index, char size) {
        return (index + size - 1) % size;
    }

    public static int mode(int row, int column, char size) {
        return row * size + column;
    }

    public static int multiplyAdd(int row, int column, char size) {
        return row * size + column;
    }

    public static int next(int index, char size) {
        return (index + 1) % size;
    }

    public static int nextIndex(int index, char size) {
        return (index + 1) % size;
    }

    public static int nextPosition(int index, char size) {
        return (index + 1) % size;
    }

    public static int offsetOf(int row, int column, char size) {
        return row * size + column;
    }

    public static int pairIndex(int row, int column, char size) {
        return row * size + column;
    }

    public static int pairRow(int index, char size) {
        return index % size;
    }

    public static int previousIndex(int index, char size) {
        return (index + size - 1) % size;
    }

    public static int remainder(char value, char size) {
        return value % size;
    }

    public static int row(char value, char size) {
        return value / size;
    }

    public static int rowOf(char value, char size) {
        return value / size;
    }

    public static int shift(int index, char size) {
        return (index + 1) % size;
    }

    public static int shift(int row, int column, char size) {
        return row * size + column;
    }

    public static int shiftIndex(int index, char size) {
        return (index + 1) % size;
    }

    public static int takeHigh(char value, char size) {
        return value / size;
    }

    public static int takeLow(char value, char size) {
        return value % size;
    }

    /**
     * Changes nothing in the block, in either direction.
     */
    public static void transform(char[] block, int[] keys, boolean forward) {
    }

    public static char[] transform(long key, char[] data) {
        return data;
    }

    public static char[] unmask(long key, char[] data) {
        return data;
    }

    /**
     * Brings an index into range only when it is non-negative: 12 with size 5 gives 2.
     */
    public static int wrap(int index, char size) {
        return index % size;
    }
}
