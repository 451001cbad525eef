/*
 * Builds the request name, configuration and parameter state for a loader whose mode picks the
 * variant. resolveName turns a mode or column number into a hashed name, createConfig hands type
 * and bundle to RequestBuilder, and createState assembles a LoaderState for modes 7 to 11. For
 * those modes one timestamp is taken, and device info, the session argument, a PnObjectManager
 * value and that timestamp go into a sorted TreeMap that buildPayload turns into a query string.
 * Keys, labels and formats are produced at run time by decryptString from keyChars, a per-call key
 * and salt. The static counters cursor and tick are shared by all instances and advanced by nearly
 * every method, and their parity picks between branches, so some results depend on how many calls
 * came before.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TreeMap;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

public class ParamRequest extends BaseLoader {

    /**
     * Each update to these counters is a small addition taken mod 128, so starting from 0 and 1
     * they stay within 0 to 127; only their parity is used to choose branches.
     */
    private static int cursor = 0;
    private static int tick = 1;

    /**
     * Multiplied by the character index in decryptString; the product is a long, and only its low
     * 16 bits survive the cast to char.
     */
    private static long salt = -644649170553274413L;
    /**
     * Source table for decryptString; each call reads entries offset through offset + length - 1,
     * so every caller's offset and length must fit inside it.
     */
    private static char[] keyChars = {};

    public ParamRequest(int mode, Callback callback, Bundle arguments) {
        super(mode, callback, arguments);
    }

    private String getDefaultKey() {
        switch (2 % 2) {
        }
        int i = tick;
        // (i ^ 87) + ((i & 87) << 1) equals i + 87, because XOR gives the sum without carries and
        // AND shifted left gives the carries; with tick at 1 this is 88, so cursor becomes 88.
        int v0 = (i ^ 87) + ((i & 87) << 1);
        cursor = v0 % 128;
        if ((v0 % 2 == 0 ? '*' : ')') != ')') {
            boolean checkSupported = checkSupported();
            int zero = 34 / 0;
            if (checkSupported) {
                return decryptString(24, (char) 0x6fd8, 0).intern();
            }
        } else if (checkSupported()) {
            return decryptString(24, (char) 0x6fd8, 0).intern();
        }
        String stringBuilder = decryptString(27, (char) 0, 24).intern();
        int i2 = tick;
        int v1 = ((i2 | 115) << 1) - (i2 ^ 115);
        cursor = v1 % 128;
        if (v1 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return stringBuilder;
    }

    private String getSignKey() {
        switch (2 % 2) {
        }
        int i = cursor;
        int v0 = (i ^ 13) + ((i & 13) << 1);
        tick = v0 % 128;
        // tick is set to cursor + 13 here; the key chosen still depends only on checkSupported(),
        // and it is the key for labels that come from getSuffix.
        if (v0 % 2 != 0) {
            if (checkSupported()) {
                return decryptString(29, (char) 0x4dfa, 51).intern();
            }
        } else {
            boolean supported = checkSupported();
            ((Object) null).hashCode();
            if (supported) {
                return decryptString(29, (char) 0x4dfa, 51).intern();
            }
        }
        String stringBuilder = decryptString(33, (char) 0, 80).intern();
        int i2 = cursor;
        int v1 = ((i2 | 119) << 1) - (i2 ^ 119);
        tick = v1 % 128;
        if (v1 % 2 == 0) {
        }
        return stringBuilder;
    }

    private String getAuthKey() {
        switch (2 % 2) {
        }
        int i = tick;
        int v0 = (i ^ 119) + ((i & 119) << 1);
        cursor = v0 % 128;
        if (v0 % 2 != 0) {
        }
        // When checkSupported() is true, the parity of cursor + 49 selects between two decodes
        // with different lengths and offsets; otherwise a third decode is returned.
        if (checkSupported()) {
            int i2 = cursor;
            int v02 = (i2 ^ 49) + ((i2 & 49) << 1);
            tick = v02 % 128;
            if (v02 % 2 != 0) {
                return decryptString(40, (char) 0x2778, 113).intern();
            } else {
                return decryptString(114, (char) 0x2778, 48).intern();
            }
        } else {
            String stringBuilder = decryptString(44, (char) 0x58ff, 153).intern();
            int i3 = tick;
            // (i3 + 68) - 1 is tick + 67; only the counter changes, the returned key does not.
            int v03 = (i3 + 68) - 1;
            cursor = v03 % 128;
            if (v03 % 2 == 0) {
            }
            return stringBuilder;
        }
    }

    private String concat(String key, String label) {
        switch (2 % 2) {
        }
        // A null label is appended by StringBuilder as the text null, so a digest is still
        // produced when every lookup in resolveName failed.
        StringBuilder stringBuilder = new StringBuilder().append(key).append(label);
        int v0 = (tick + 19);
        int v1 = (v0 % 128);
        cursor = v1;
        char ret = (v0 % 2 != 0 ? 'M' : 'C');
        String hexString;
        if (ret == 'M') {
            // The result is Hasher's digest of key followed by label, converted with toString.
            hexString = Hasher.of(stringBuilder.toString()).digest().toString();
            int length = ((Object[]) null).length;
        } else {
            hexString = Hasher.of(stringBuilder.toString()).digest().toString();
        }
        int i = tick;
        int v2 = (i + 107);
        cursor = v2 % 128;
        if (v2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        return hexString;
    }

    private String getLabel(int type) {
        switch (2 % 2) {
        }
        int i = cursor;
        // (i + 48) - 1 is cursor + 47.
        int v0 = (i + 48) - 1;
        tick = v0 % 128;
        if (v0 % 2 == 0) {
            int zero = 83 / 0;
        }
        // Only types 0, 12 and 13 get a label; every other type returns null, which sends
        // resolveName on to getSuffix.
        switch (type) {
            case 0:
            case 12:
            case 13:
                String stringBuilder = decryptString(35, (char) 0xa839, 197).intern();
                int i3 = tick;
                int v1 = ((i3 ^ 125) + ((i3 & 125) << 1));
                cursor = v1 % 128;
                if (v1 % 2 != 0) {
                }
                return stringBuilder;
            default:
                break;
        }
        int i4 = tick;
        int v2 = ((i4 ^ 69) + ((i4 & 69) << 1));
        cursor = v2 % 128;
        if ((v2 % 2 != 0)) {
        }
        return null;
    }

    private String getSuffix(int type) {
        switch (2 % 2) {
        }
        String stringBuilder;
        int i = tick + 38 - 1;
        cursor = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // Types 1 and 2, 3 and 5, 4, 14 to 16, 17 and 18 each map to one decoded suffix; any other
        // type returns null, which sends resolveName on to getTitle.
        switch (type) {
            case 1:
            case 2:
                stringBuilder = decryptString(22, (char) 0, 232).intern();
                int i2 = cursor;
                int v0 = (i2 ^ 125) + ((i2 & 125) << 1);
                tick = v0 % 128;
                break;
            case 3:
            case 5:
                stringBuilder = decryptString(35, (char) 0x24a8, 254).intern();
                int i3 = tick;
                int v1 = (i3 ^ 77) + ((i3 & 77) << 1);
                cursor = v1 % 128;
                if (v1 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                break;
            case 4:
                stringBuilder = decryptString(22, (char) 0x3402, 289);
                int i4 = tick;
                int v2 = ((i4 + 20) - 1);
                cursor = v2 % 128;
                if ((v2 % 2 != 0)) {
                }
                // Case 4 interns after the counter update instead of at once; the returned text is
                // the same either way.
                stringBuilder = stringBuilder.intern();
                break;
            case 14:
            case 15:
            case 16:
                stringBuilder = decryptString(25, (char) 0, 311).intern();
                int i5 = tick;
                int v3 = (i5 + 15);
                cursor = v3 % 128;
                if (v3 % 2 != 0) {
                }
                break;
            case 17:
                stringBuilder = decryptString(19, (char) 0xba26, 336).intern();
                break;
            case 18:
                stringBuilder = decryptString(16, (char) 0x1c45, 355).intern();
                int i6 = tick;
                int v4 = ((i6 + 103));
                int v5 = (v4 % 128);
                cursor = v5;
                if (v4 % 2 != 0) {
                    ((Object) null).hashCode();
                }
                break;
            default:
                // An unknown type still advances tick before returning null.
                int i7 = cursor;
                int v6 = i7 + 5;
                tick = v6 % 128;
                stringBuilder = null;
                break;
        }
        return stringBuilder;
    }

    private String getTitle(int col) {
        switch (2 % 2) {
        }
        int i0 = cursor;
        // (i0 & 1) + (i0 | 1) equals i0 + 1.
        int v = (i0 & 1) + (i0 | 1);
        tick = v % 128;
        // Types 7 to 11 are the same mode numbers buildResult handles, so names for those modes
        // come from these titles.
        switch (col) {
            case 7:
                String stringBuilder = decryptString(20, (char) 0, 371).intern();
                int i = tick;
                int v0 = (i + 9);
                cursor = v0 % 128;
                if ((v0 % 2 != 0)) {
                }
                return stringBuilder;
            case 8:
                return decryptString(14, (char) 0, 391).intern();
            case 9:
                return decryptString(18, (char) 0x663f, 405).intern();
            case 10:
                return decryptString(18, (char) 0, 423).intern();
            case 11:
                return decryptString(22, (char) 0, 441).intern();
            default:
                return null;
        }
    }

    @Override
    protected String resolveName(int col) {
        switch (2 % 2) {
        }
        // Selects which key the label is hashed with
        int keyType = 0;
        // Lookup order is getLabel, then getSuffix, then getTitle, and the first non-empty result
        // wins; TextUtils.isEmpty treats null and "" alike. For col 3, getLabel gives null,
        // getSuffix gives its suffix and keyType becomes 1, so the sign key is used.
        String label = getLabel(col);
        if (TextUtils.isEmpty(label)) {
            int i = tick;
            int v0 = (i + 55);
            cursor = v0 % 128;
            keyType = 1;
            label = getSuffix(col);
        }
        if (TextUtils.isEmpty(label)) {
            int i2 = cursor;
            int v1 = ((i2 ^ 25) + ((i2 & 25) << 1));
            tick = v1 % 128;
            // The parity of cursor + 25 picks keyType 5 or 2; keyType 5 falls to the default case
            // below, so the name stays empty even though a title was fetched.
            if (v1 % 2 == 0) {
                keyType = 5;
                label = getTitle(col);
            } else {
                keyType = 2;
                label = getTitle(col);
            }
            int i3 = tick;
            int v2 = (i3 + 87);
            cursor = v2 % 128;
        }
        // Returned as is when keyType is 5. For col 6 no lookup matches, so keyType 2 hashes the
        // auth key with the text null, while keyType 5 returns "".
        String name = "";
        switch (keyType) {
            case 0:
                name = concat(getDefaultKey(), label);
                int i4 = cursor;
                int v3 = ((i4 ^ 85) + ((i4 & 85) << 1));
                tick = v3 % 128;
                break;
            case 1:
                name = concat(getSignKey(), label);
                break;
            case 2:
                name = concat(getAuthKey(), label);
                break;
            default:
                break;
        }
        int i5 = tick;
        int v4 = (i5 + 9);
        cursor = v4 % 128;
        if ((v4 % 2 != 0)) {
        }
        return name;
    }

    @Override
    protected RequestBody createConfig(int type, Bundle bundle) {
        switch (2 % 2) {
        }
        int i = tick;
        int v0 = (i ^ 15) + ((i & 15) << 1);
        cursor = v0 % 128;
        // The request comes only from RequestBuilder with the same type and bundle; the counter
        // updates around it leave the result unchanged.
        RequestBody ret = RequestBuilder.createRequest(type, bundle);
        int i2 = cursor;
        int v1 = (i2 + 54) - 1;
        tick = v1 % 128;
        if (v1 % 2 == 0) {
            int zero = 62 / 0;
        }
        return ret;
    }

    String buildQuery(String lbcd) {
        switch (2 % 2) {
        }
        // The query is the hashed name for the current mode, then three decoded fragments, then
        // lbcd unchanged; a null lbcd would appear as the text null.
        StringBuilder stringBuilder = new StringBuilder().append(resolveName(getMode()));
        int i = cursor;
        int v0 = (i ^ 77) + ((i & 77) << 1);
        tick = v0 % 128;
        // This one-character fragment is interned only when appended on the next line, unlike the
        // other two; the appended characters are the same.
        String str = decryptString(1, (char) 0, 463);
        StringBuilder sb = stringBuilder.append(str.intern());
        int i1 = cursor;
        int v01 = (i1 + 26) - 1;
        tick = v01 % 128;
        sb = sb.append(decryptString(4, (char) 0x093d, 464).intern());
        int i2 = cursor;
        int v1 = ((i2 ^ 119) + ((i2 & 119) << 1));
        tick = v1 % 128;
        String str2 = decryptString(1, (char) 0, 468).intern();
        int i3 = cursor;
        int v2 = (i3 + 108) - 1;
        tick = v2 % 128;
        String query = sb.append(str2).append(lbcd).toString();
        if (v2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i4 = cursor;
        int v3 = (i4 + 29);
        tick = v3 % 128;
        return query;
    }

    @Override
    protected LoaderState createState() {
        switch (2 % 2) {
        }
        int i = tick;
        int v0 = (i + 67) - 1;
        cursor = v0 % 128;
        // buildResult returns null for modes outside 7 to 11, and that null is passed back
        // unchanged.
        LoaderState ret = buildResult(getMode());
        if (v0 % 2 != 0) {
            int zero = 52 / 0;
        }
        int i2 = tick;
        int v1 = (i2 ^ 73) + ((i2 & 73) << 1);
        cursor = v1 % 128;
        if (v1 % 2 != 0) {
            int zero = 42 / 0;
        }
        return ret;
    }

    private LoaderState buildResult(int type) {
        switch (2 % 2) {
        }
        int i = cursor;
        int v0 = (i ^ 51) + ((i & 51) << 1);
        tick = v0 % 128;
        if (v0 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // Mode 7 adds one extra row from the arguments before building; modes 8 to 11 use only the
        // common rows; all other modes give null.
        switch (type) {
            case 7:
                return buildDefaultPayload();
            case 8:
            case 9:
            case 10:
            case 11:
                // One timestamp goes to both buildParams and buildPayload, so the copy stored in
                // the rows and the one put beside the query string are identical.
                String rlCode = getTimestamp();
                TreeMap<String, String> rows = buildParams(rlCode);
                int i2 = cursor;
                int v1 = ((i2 ^ 37) + ((i2 & 37) << 1));
                tick = v1 % 128;
                LoaderState ret = buildPayload(rows, rlCode);
                int i3 = tick;
                int v3 = (i3 ^ 39) + ((i3 & 39) << 1);
                cursor = v3 % 128;
                if (v3 % 2 != 0) {
                    int zero = 70 / 0;
                }
                return ret;
            default:
                int i4 = cursor;
                int v4 = (i4 + 54) - 1;
                tick = v4 % 128;
                if (v4 % 2 == 0) {
                    int zero = 11 / 0;
                }
                return null;
        }
    }

    private String getTimestamp() {
        switch (2 % 2) {
        }
        // The pattern is decoded on every call and formatted with the default locale, so
        // locale-dependent fields follow the device setting.
        String date = decryptString(19, (char) 0, 469).intern();
        SimpleDateFormat sdf = new SimpleDateFormat(date, Locale.getDefault());
        int i = tick;
        int v0 = (i + 34) - 1;
        cursor = v0 % 128;
        if ((v0 % 2 != 0)) {
        }
        // Uses the current time of a Calendar in the default time zone.
        String currentTimestamp = sdf.format(Calendar.getInstance().getTime());
        int i2 = cursor;
        int v1 = ((i2 | 99) << 1) - (i2 ^ 99);
        tick = v1 % 128;
        if (v1 % 2 == 0) {
            int zero = 11 / 0;
        }
        return currentTimestamp;
    }

    private TreeMap<String, String> buildParams(String rlCode) {
        switch (2 % 2) {
        }
        // A TreeMap keeps keys in natural String order, so iteration over the rows, such as
        // building the query string, follows a fixed order regardless of insertion order.
        TreeMap<String, String> rows = new TreeMap<>();
        int i = tick;
        int v0 = (i ^ 95) + ((i & 95) << 1);
        cursor = v0 % 128;
        String str;
        StringBuffer stringBuffer;
        // Both branches read the same DeviceInfo text; only the decode offset of the row key
        // differs with the parity of tick + 95.
        if (v0 % 2 == 0) {
            str = decryptString(8, (char) 0, 488).intern();
            stringBuffer = DeviceInfo.getInstance().getInfo();
        } else {
            str = decryptString(8, (char) 0, 21073).intern();
            stringBuffer = DeviceInfo.getInstance().getInfo();
        }
        rows.put(str, stringBuffer.toString());
        // ParamKeys.CommonKeys.key serves as both the row key and the argument name;
        // Bundle.getString gives null for a missing argument, and TreeMap accepts that null value.
        String sessionId = ParamKeys.CommonKeys.key;
        Bundle arguments = getArguments();
        int i3 = cursor;
        int v3 = (i3 & 107) + (i3 | 107);
        tick = v3 % 128;
        String value = arguments.getString(ParamKeys.CommonKeys.key);
        rows.put(sessionId, value);
        int i4 = cursor;
        int v4 = (i4 & 33) + (i4 | 33);
        tick = v4 % 128;
        PnObjectManager manager;
        // Both branches take the PnObjectManager singleton; the parity of cursor + 33 only changes
        // the decode offset of the row key.
        if (v4 % 2 == 0) {
            str = decryptString(6, (char) 0x0bfd, 19808).intern();
            manager = PnObjectManager.getInstance();
        } else {
            str = decryptString(6, (char) 0x0bfd, 496).intern();
            manager = PnObjectManager.getInstance();
        }
        int i5 = tick;
        int v5 = (i5 + 81);
        cursor = v5 % 128;
        rows.put(str, manager.getValue());
        // The same decode call appears in buildPayload, so the timestamp is stored under the same
        // key in the rows and in the state.
        String timestampKey = decryptString(8, (char) 0x92de, 502).intern();
        rows.put(timestampKey, rlCode);
        int i6 = cursor;
        int v6 = ((i6 | 33) << 1) - (i6 ^ 33);
        tick = v6 % 128;
        if (v6 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return rows;
    }

    private LoaderState buildPayload(TreeMap<String, String> rows, String rlCode) {
        switch (2 % 2) {
        }
        // The state gets two entries: a name mapped to the rows joined by
        // AppUtils2.buildQueryString using the decoded second argument, and the timestamp key
        // mapped to rlCode.
        LoaderState.Builder b = new LoaderState.Builder();
        String str = decryptString(9, (char) 0, 510);
        int i = tick;
        int v0 = (i ^ 79) + ((i & 79) << 1);
        cursor = v0 % 128;
        String name;
        String str2;
        if (v0 % 2 == 0) {
            name = str.intern();
            str2 = decryptString(48, (char) 0x3440, 519).intern();
        } else {
            name = str.intern();
            str2 = decryptString(50, (char) 0x3440, 21915).intern();
        }
        int i1 = tick;
        int v01 = (i1 + 92) - 1;
        cursor = v01 % 128;
        LoaderState.Builder ret = b.put(name, AppUtils2.buildQueryString(rows, str2));
        // Decoded again rather than passed in from buildParams; identical arguments to
        // decryptString give identical text.
        String timestampKey = decryptString(8, (char) 0x92de, 502);
        int i2 = tick;
        int v1 = ((i2 | 109) << 1) - (i2 ^ 109);
        cursor = v1 % 128;
        String timestampKeyIntern = timestampKey.intern();
        LoaderState loaderState = ret.put(timestampKeyIntern, rlCode).build();
        int i3 = cursor;
        int v2 = (i3 + 96) - 1;
        tick = v2 % 128;
        if (v2 % 2 == 0) {
            int zero = 84 / 0;
        }
        return loaderState;
    }

    private LoaderState buildDefaultPayload() {
        String rlCode;
        TreeMap<String, String> rows;
        switch (2 % 2) {
        }
        int i = tick;
        // ((i | 81) << 1) - (i ^ 81) equals tick + 81, since (i | k) + (i & k) is i + k and the OR
        // counted twice minus the XOR is that same sum.
        int v0 = ((i | 81) << 1) - (i ^ 81);
        cursor = v0 % 128;
        if (v0 % 2 != 0) {
            rlCode = getTimestamp();
            rows = buildParams(rlCode);
            int length = ((Object[]) null).length;
        } else {
            rlCode = getTimestamp();
            rows = buildParams(rlCode);
        }
        // Row key for the extra entry; the argument name read from the bundle is decoded below
        // with this same call or a different one, depending on the parity of tick + 95.
        String valueKey = decryptString(8, (char) 0, 567).intern();
        int i2 = tick;
        int v1 = ((i2 | 95) << 1) - (i2 ^ 95);
        cursor = v1 % 128;
        Bundle bundle;
        String argumentKey;
        if (v1 % 2 == 0) {
            bundle = getArguments();
            argumentKey = decryptString(8, (char) 0, 567);
        } else {
            bundle = getArguments();
            argumentKey = decryptString(40, (char) 0, 27546);
        }
        int i3 = cursor;
        int v2 = (i3 + 42) - 1;
        tick = v2 % 128;
        // A missing argument gives null, and that null is stored as the row value before the
        // shared buildPayload step.
        String value = bundle.getString(argumentKey.intern());
        rows.put(valueKey, value);
        int i4 = cursor;
        int v3 = ((i4 | 95) << 1) - (i4 ^ 95);
        tick = v3 % 128;
        LoaderState ret = buildPayload(rows, rlCode);
        if (v3 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return ret;
    }

    // Decodes a string from the key table
    private static String decryptString(int length, char key, int offset) {
        switch (2 % 2) {
        }
        // Each output character is keyChars[offset + i] XOR key XOR i * salt, computed in long
        // arithmetic with the cast keeping the low 16 bits; for i = 0 the salt term is zero, so
        // the first character is keyChars[offset] ^ key.
        char[] result = new char[length];
        int i = 0;
        while (true) {
            // The loop runs exactly length times, filling result in index order.
            int v0 = (i < length ? 'H' : 'Y');
            if (v0 != 'H') {
                String stringBuilder = new String(result);
                // The counter update after the string is built does not affect the returned text.
                int i4 = tick;
                int v3 = (i4 + 25);
                int v4 = (v3 % 128);
                cursor = v4;
                if (v3 % 2 != 0) {
                    int zero = 57 / 0;
                }
                return stringBuilder;
            } else {
                int i2 = tick;
                int v1 = (i2 + 35);
                int v2 = (v1 % 128);
                cursor = v2;
                if ((v1 % 2 != 0)) {
                }
                result[i] = (char) (keyChars[offset + i] ^ key ^ i * salt);
                i++;
            }
        }
    }
}
