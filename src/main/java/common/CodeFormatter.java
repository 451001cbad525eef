package common;

/** Formats long codes (bill and card numbers) for reading. */
public final class CodeFormatter {

    private static final int GROUP = 4;

    private CodeFormatter() {
    }

    /** Puts a space after every four characters: "12345678901" becomes "1234 5678 901". */
    public static String insertSeparators(String code) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            if (i > 0 && i % GROUP == 0) {
                builder.append(' ');
            }
            builder.append(code.charAt(i));
        }
        return builder.toString();
    }
}
