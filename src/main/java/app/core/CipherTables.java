package app.core;

/** The substitution tables of the string decoders' block cipher; their data is left empty. */
public final class CipherTables {

    public static final CipherTables instance = new CipherTables();

    public final int[][] sBoxes = new int[4][0];

    private CipherTables() {
    }
}
