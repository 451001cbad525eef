package shared;

/** Tidies text for display: runs of white space become one space, and the ends are trimmed. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("\\s+", " ").trim();
    }
}
