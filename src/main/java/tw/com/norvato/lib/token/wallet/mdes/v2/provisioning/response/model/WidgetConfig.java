/*
 * Maps a wallet widget JSON document onto public fields through fromJson, then turns it into a
 * TokenSource view. initialize must run first: it checks the names, icons and descriptions lists,
 * keeps one chosen value from each, builds the description map and then releases the lists. Until
 * it succeeds, getDescriptionMap, getExpiry and getHolderName see null state. The static key chars
 * and tables are set once at class load and read by the private string helpers.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.response.model;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.CipherUtil;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.card.model.CardField;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesToken;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesTokenAction;
import tw.com.norvato.lib.token.wallet.mdes.v2.data.remote.model.auth.AuthenticationMethod;
import tw.com.norvato.lib.token.wallet.mdes.v2.tokenlist.TokenSource;

/**
 * Wallet Widget Configuration
 */
public final class WidgetConfig implements TokenSource {
    /**
     * Set in initializeTables and passed to CipherUtil.decodePair in the order keyA, keyD, keyB,
     * keyC.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    /**
     * These four settings choose which input unscrambleString reads and how it maps each element;
     * the index-mode branch is taken whenever useIndexMode is true.
     */
    static private boolean useReverse = true;
    static private int shiftAmount = 66;
    static private boolean useIndexMode = true;
    static private char[] charTable = new char[] {
    };

    static {
        // Runs once at class load, so the keys are set before any unpackChars call.
        initializeTables();
    }

    /**
     * 從 JSON 字串讀取 widget config
     */
    public static WidgetConfig fromJson(final String json) {
        // JSON keys bind to the fields through the @FieldName names below, not the Java names.
        return JsonBinder.parse(json, WidgetConfig.class);
    }

    @FieldName(name = "descs")
    public List<DefaultLocalizedText> descriptions;

    @FieldName(name = "names")
    public List<ShortLocalizedText> localizedNames;

    @FieldName(name = "widget_vendor")
    public NamedIdentifier vendor;

    @FieldName(name = "tokenUniqueReference")
    @NotNull public String tokenUniqueRef;

    @FieldName(name = "widget_version")
    private String widgetVersion;

    @FieldName(name = "icons")
    public List<AssetRef> icons;

    @FieldName(name = "preferences")
    public List<NameValue> preferences;

    @FieldName(name = "authenticationMethods")
    public List<AuthenticationMethod> authMethods;

    /**
     * Derived by initialize; they stay null until the step that sets each one is reached.
     */
    private transient Map<String,String> descriptionMap;

    private transient String localizedName;

    private transient ShortLocalizedText shortLocalized;

    /**
     * Set only at the end of a successful initialize; it makes later calls return true at once.
     */
    private transient boolean initialized;

    public WidgetConfig() {
        initialized = false;
    }

    @Override
    public Map<String,String> getDescriptionMap() {
        return descriptionMap;
    }

    @Override
    public Map<String,CardField> getFields() {
        return null;
    }

    /**
     * A false return leaves initialized unset, but any lists already cleared stay cleared. If an
     * icon check fails after localizedNames was nulled, a second call then fails at the names
     * check.
     */
    public boolean initialize() {
        if(initialized) {
            return true;
        }

        // decoded strings are not used further
        unscrambleString(null, null, 127, unpackChars(new char[] { }).intern()).intern();
        unscrambleString(null, null, 127, unpackChars(new char[] { }).intern()).intern();

        // At least one name entry is required.
        if(HexCodec.nonNullList(localizedNames).size() < 1) {
            return false;
        }

        for(ShortLocalizedText localized : HexCodec.nonNullList(localizedNames)) {
            if(!localized.hasText()) {
                return false;
            }
        }
        // Picks the best entry for the default locale; the list is dropped afterwards.
        shortLocalized = (ShortLocalizedText) LocalizedText.findBest(localizedNames, Locale.getDefault());
        localizedNames = null;

        unscrambleString(null, null, 127, unpackChars(new char[] { }).intern()).intern();

        for(AssetRef icon : HexCodec.nonNullList(icons)) {
            if(!icon.hasRequiredFields()) {
                return false; // fail by verification
            }
        }
        // Reached only after every icon passed hasRequiredFields.
        descriptionMap = AssetRef.toMap(icons);

        unscrambleString(null, null, 127, unpackChars(new char[] { }).intern()).intern();

        // Only more than one description is used: with two entries that both have text, findBest
        // picks localizedName. A single entry falls through to the empty-string path below.
        if(descriptions != null && descriptions.size() > 1) {
            for(DefaultLocalizedText text : HexCodec.nonNullList(descriptions)) {
                if(!text.hasText()) {
                    return false; // fail by verification
                }
            }
            localizedName = LocalizedText.findBest(descriptions, Locale.getDefault()).text;
            icons = null;
            descriptions = null;
            initialized = true;
            return true;
        }

        // The fallback clears the same lists and marks the object initialized.
        localizedName = "";
        icons = null;
        descriptions = null;
        initialized = true;
        return true;
    }

    @Override
    public String getExpiry() {
        // Throws NullPointerException before a successful initialize, because shortLocalized is
        // still null.
        return shortLocalized.text;
    }

    @Override
    public String getHolderName() {
        return localizedName;
    }

    @Override
    public String getReferenceId() {
        return tokenUniqueRef;
    }

    @Override
    public MdesToken[] getTokens() {
        // Builds one MdesTokenAction per method in list order; an empty list gives an empty array.
        if(authMethods == null) {
            return null;
        }

        MdesToken[] tokens = new MdesToken[authMethods.size()];
        for(int i = 0; i < tokens.length; i++) {
            AuthenticationMethod authMethod = authMethods.get(i);
            tokens[i] = new MdesTokenAction(authMethod);
        }
        return tokens;
    }

    @Override
    public String getLastFour() {
        return widgetVersion;
    }

    @Override
    public String getExtra(String name) {
        // Scans linearly, so the first match wins on duplicate names; name must be non-null
        // because equals is called on it.
        for(NameValue nv : HexCodec.nonNullList(preferences)) {
            if(name.equals(nv.name)) {
                return nv.value;
            }
        }
        return null; // not found
    }

    @Override
    public String getCardNumber() {
        if(vendor != null) {
            return vendor.name;
        }
        return null;
    }

    @Override
    public String toString() {
        // After initialize the cleared lists are absent from this output.
        return JsonBinder.toJson(this).toString();
    }

    /**
     * In index mode it walks the key bytes from last to first, and each output char is
     * charTable[byte + c] - shiftAmount. With c = 127 and shiftAmount 66, byte 3 gives
     * charTable[130] - 66. The other branches read a, or else b, the same way but subtract c.
     */
    private static String unscrambleString(String a, int[] b, int c, String key) {
        byte[] y = null; // scrambled key bytes
        if(key != null) {
            try {
                y = key.getBytes(unpackChars(new char[] { }).intern());
            } catch(UnsupportedEncodingException e) {
                // The checked exception is rethrown unchanged without being declared.
                throw sneakyThrow(e);
            }
        }
        char[] w = null; // scrambled UNICODE string
        if(a != null) {
            w = a.toCharArray();
        }

        final char[] t = charTable;
        final int p = shiftAmount;
        char[] u; // unscrambled UNICODE string
        if(useIndexMode) {
            u = new char[y.length];
            for(int i = 0; i < u.length; i++) {
                u[i] = (char) (t[y[u.length - 1 - i] + c] - p);
            }
            return new String(u);
        }

        if(useReverse) {
            u = new char[w.length];
            for(int i = 0; i < u.length; i++) {
                u[i] = (char) (t[w[u.length - 1 - i] - c] - p);
            }
            return new String(u);
        }

        u = new char[b.length];
        for(int i = 0; i < u.length; i++) {
            u[i] = (char) (t[b[u.length - 1 - i] - c] - p);
        }
        return new String(u);
    }

    /**
     * Decodes two chars per step in place, so the input needs an even length. The first decoded
     * char is the length: if u[0] is 3, chars 1 to 3 are returned.
     */
    private static String unpackChars(char[] b) {
        char[] u = new char[b.length];
        char[] temp = new char[2];
        for(int i = 0; i < b.length; i += 2) {
            temp[0] = b[i];
            temp[1] = b[i + 1];
            CipherUtil.decodePair(temp, keyA, keyD, keyB, keyC);
            u[i] = temp[0];
            u[i + 1] = temp[1];
        }
        // the first decoded char holds the length
        int length = u[0];
        return new String(u, 1, length);
    }

    static void initializeTables() {
        keyD = '\u380a';
        keyC = '\ub208';
        keyB = '\u6a8a';
        keyA = '\u481c';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
