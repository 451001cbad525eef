package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

import java.util.List;
import java.util.Locale;

import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.dom.FieldName;

/**
 * A string value annotated with its language.
 */
class LocalizedText {
    /** E.g.: <code>en || en_US</code> */
    @FieldName(name = "lang")
    String lang;

    @FieldName(name = "text")
    public String text ="";

    boolean hasText() {
        return !TextUtils2.isEmpty(text);
    }

    /**
     * Given a list of <code>LocalizedText</code>, return the one that best matches
     * the <code>target</code>'s Locale.
     *
     * @param target nullable
     * @param goals nullable
     * @return nullable
     */
    static LocalizedText findBest(List<? extends LocalizedText> goals, Locale target) {
        // Holds the last entry with no lang, returned when no entry matches the target exactly.
        LocalizedText rslt = null;

        for (LocalizedText it : HexCodec.nonNullList(goals)) {
            if (it.lang == null) {
                if (target == null) {
                    // With no target, the first entry without a lang wins at once.
                    return it;
                }
                rslt = it;
            } else if (target != null && it.lang.equals(target.toString())) {
                return it;
            }
        }

        return rslt;
    }
}
