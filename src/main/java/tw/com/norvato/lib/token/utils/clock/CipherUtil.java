package tw.com.norvato.lib.token.utils.clock;

/** Checks the account ids that name a wallet's stored records. */
public final class CipherUtil {

    private CipherUtil() {
    }

    /** An id is valid when it is not empty and holds only letters, digits, '.', '_', '-' and '@'. */
    public static boolean isValid(String id) {
        if (id == null || id.isEmpty()) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '.' && c != '_' && c != '-' && c != '@') {
                return false;
            }
        }
        return true;
    }
}
