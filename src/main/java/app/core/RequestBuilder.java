/*
 * Turns a numeric request type and a Bundle of caller values into an HTTP request body, either a
 * URL-encoded form or a JSON document sent with the media type held in clientInfo.
 * buildRequestBody picks the builder; most form builders start from buildParams and two JSON
 * builders start from buildBaseJson, and both helpers attach the PnObjectManager token and the
 * DeviceInfo6 info text. Every key and fixed value comes from decodeString, which reads the shared
 * decodeTable and decodeKey, so initTables must set them before any body is built.
 */
package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class RequestBuilder {
    /**
     * XOR key mixed with each character's position in decodeString; assigned only by initTables.
     */
    private static long decodeKey;
    /**
     * Characters that decodeString reads by offset; each call uses a slice starting at its third
     * argument.
     */
    private static char[] decodeTable;
    /**
     * Media type attached to every JSON body; resolved once when the class loads.
     */
    private static final MediaType clientInfo;

    static {
        // Must run first: decodeString on the next line reads decodeKey and decodeTable, which
        // stay unset until initTables assigns them.
        initTables();
        clientInfo = MediaType.parse(decodeString(31, '\ua7a2', 246).intern());
    }

    // Builds the request body for the given request type; unknown types give null.
    static RequestBody buildRequestBody(int i, Bundle bundle) {
        // Several types share a builder: 0, 12 and 13 give the same JSON, 8 through 11 give the
        // base JSON alone, and 14 to 16 differ only inside buildVariantForm. Types 4 and 6 fall
        // through to null, as do negative values and anything above 18.
        switch (i) {
            case 0:
            case 12:
            case 13:
                return buildPayloadJsonBody(bundle);
            case 1:
                return buildFixedForm();
            case 2:
                return buildFixedFormVariant();
            case 3:
                return buildExtendedForm(bundle);
            case 5:
                return buildShortForm(bundle);
            case 7:
                return buildJsonBodyWithExtra(bundle);
            case 8:
            case 10:
                return buildJsonBody(bundle);
            case 9:
                return buildJsonBody(bundle);
            case 11:
                return buildJsonBody(bundle);
            case 14:
            case 15:
            case 16:
                return buildVariantForm(i, bundle);
            case 17:
                return buildExtraForm(i, bundle);
            case 18:
                return buildDefaultExtraForm(bundle);
            default:
                return null;
        }
    }

    /**
     * Ignores the bundle, so every call yields the same two constant pairs; the first pair is also
     * the first field of buildParams.
     */
    private static RequestBody buildFixedForm() {
        FormBody.Builder builder = new FormBody.Builder();
        builder = builder.add(decodeString(5, '\u679c', 0).intern(), decodeString(4, '\ud8ea', 5).intern());
        FormBody.Builder addParam = builder.add(decodeString(4, '\u9b6b', 9).intern(), decodeString(6, '\0', 13).intern());
        return addParam.build();
    }

    /**
     * Same first pair and same second key as buildFixedForm, but a different constant value for
     * the second field.
     */
    private static RequestBody buildFixedFormVariant() {
        FormBody.Builder builder = new FormBody.Builder();
        String intern = decodeString(5, '\u679c', 0).intern();
        String decodeString = decodeString(4, '\ud8ea', 5);
        FormBody.Builder addParam = builder.add(intern, decodeString.intern());
        String intern2 = decodeString(4, '\u9b6b', 9).intern();
        return addParam.add(intern2, decodeString(5, '\uae45', 19).intern()).build();
    }

    /**
     * Unlike buildBaseJson, this adds a fixed pair, uses its own key for the device info, and
     * moves the bundle's common value under the payload key. A JSONException yields null, which
     * the caller cannot tell apart from an unknown type.
     */
    private static RequestBody buildPayloadJsonBody(Bundle bundle) {
        try {
            JSONObject jSONObject = new JSONObject();
            String intern = decodeString(9, '\ubd8b', 24).intern();
            jSONObject.put(intern, decodeString(8, '\u3791', 33).intern());
            jSONObject.put(decodeString(6, '\uf1d4', 41).intern(), PnObjectManager.getInstance().getToken());
            jSONObject.put(decodeString(8, '\u492a', 47).intern(), DeviceInfo6.getInstance().getInfo().toString());
            jSONObject.put(ParamKeys.payload.key, bundle.getString(ParamKeys.common.key));
            return RequestBody.create(clientInfo, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies four bundle entries, each sent under the same name it is read by; buildParams gets
     * null, so no extra field is added.
     */
    private static RequestBody buildExtendedForm(Bundle bundle) {
        FormBody.Builder r0 = buildParams(bundle, null);
        String intern = decodeString(9, '\u2a4f', 55).intern();
        FormBody.Builder r02 = r0.add(intern, bundle.getString(decodeString(9, '\u2a4f', 55).intern()));
        String intern2 = decodeString(10, '\uddbd', 64).intern();
        FormBody.Builder r03 = r02.add(intern2, bundle.getString(decodeString(10, '\uddbd', 64).intern()));
        String intern3 = decodeString(11, '\u6d17', 74).intern();
        String decodeString = decodeString(11, '\u6d17', 74);
        FormBody.Builder r04 = r03.add(intern3, bundle.getString(decodeString.intern()));
        String intern4 = decodeString(11, '\0', 85).intern();
        String string = bundle.getString(decodeString(11, '\0', 85).intern());
        return r04.add(intern4, string).build();
    }

    /**
     * Same pattern as buildExtendedForm, with two copied entries.
     */
    private static RequestBody buildShortForm(Bundle bundle) {
        FormBody.Builder r0 = buildParams(bundle, null);
        String decodeString = decodeString(7, '\0', 96);
        String intern = decodeString.intern();
        String decodeString2 = decodeString(7, '\0', 96);
        FormBody.Builder addParam = r0.add(intern, bundle.getString(decodeString2.intern()));
        String intern2 = decodeString(11, '\0', 103).intern();
        return addParam.add(intern2, bundle.getString(decodeString(11, '\0', 103).intern())).build();
    }

    /**
     * Type 14 keeps the default extra and an empty value; 15 swaps only the extra; 16 also reads
     * the value from the bundle under the key it is later sent as. The last field is therefore
     * always present, and empty for 14 and 15.
     */
    private static RequestBody buildVariantForm(int i, Bundle bundle) {
        String str = "";
        String extra = decodeString(13, '\0', 114).intern();
        if (i == 15) {
            extra = decodeString(13, '\u1c19', 127).intern();
        } else if (i == 16) {
            str = bundle.getString(decodeString(16, '\u97fb', 140).intern());
            extra = decodeString(16, '\0', 156).intern();
        }
        return buildParams(bundle, extra).add(decodeString(16, '\u97fb', 140).intern(), str).build();
    }

    /**
     * Base JSON plus one bundle entry copied under its own name.
     */
    private static RequestBody buildJsonBodyWithExtra(Bundle bundle) {
        try {
            JSONObject jSONObject = buildBaseJson(bundle.getString(ParamKeys.common.key));
            String intern = decodeString(8, '\u0a91', 172).intern();
            jSONObject.put(intern, bundle.getString(decodeString(8, '\u0a91', 172).intern()));
            return RequestBody.create(clientInfo, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static RequestBody buildJsonBody(Bundle bundle) {
        try {
            JSONObject jSONObject = buildBaseJson(bundle.getString(ParamKeys.common.key));
            return RequestBody.create(clientInfo, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the extra differs from buildDefaultExtraForm; the type argument is not read.
     */
    private static RequestBody buildExtraForm(int i, Bundle bundle) {
        String decodeString = decodeString(24, '\u409a', 180);
        FormBody.Builder r1 = buildParams(bundle, decodeString.intern());
        return r1.build();
    }

    // Common form fields; the extra value is only added when it is not empty.
    private static FormBody.Builder buildParams(Bundle bundle, String str) {
        // Field order is fixed: constant pair, second constant pair, the bundle's common value,
        // token, device info, then the optional extra. The extra reuses the second key of
        // buildFixedForm.
        FormBody.Builder r0 = new FormBody.Builder();
        FormBody.Builder r1 = r0.add(decodeString(5, '\u679c', 0).intern(), decodeString(4, '\ud8ea', 5).intern());
        FormBody.Builder r2 = r1.add(decodeString(9, '\ubd8b', 24).intern(), decodeString(1, '\0', 204).intern());
        FormBody.Builder r3 = r2.add(ParamKeys.common.key, bundle.getString(ParamKeys.common.key));
        String intern = decodeString(6, '\uf1d4', 41).intern();
        PnObjectManager manager = PnObjectManager.getInstance();
        FormBody.Builder r4 = r3.add(intern, manager.getToken());
        String decodeString = decodeString(13, '\0', 205);
        FormBody.Builder r5 = r4.add(decodeString.intern(), DeviceInfo6.getInstance().getInfo().toString());
        // TextUtils.isEmpty treats null as empty too, so the null passed for types 3 and 5 adds
        // nothing.
        if (!TextUtils.isEmpty(str)) {
            r5.add(decodeString(4, '\u9b6b', 9).intern(), str);
        }
        return r5;
    }

    /**
     * The bundle's common value goes under the content key; the token key matches the one used by
     * the forms and the payload JSON.
     */
    private static JSONObject buildBaseJson(String str) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        String intern = decodeString(6, '\uf1d4', 41).intern();
        PnObjectManager manager = PnObjectManager.getInstance();
        jSONObject.put(intern, manager.getToken());
        String intern2 = decodeString(8, '\ufde8', 218).intern();
        DeviceInfo6 deviceInfo = DeviceInfo6.getInstance();
        StringBuffer buffer = deviceInfo.getInfo();
        jSONObject.put(intern2, buffer.toString());
        jSONObject.put(ParamKeys.content.key, str);
        return jSONObject;
    }

    private static RequestBody buildDefaultExtraForm(Bundle bundle) {
        String intern = decodeString(20, '\0', 226).intern();
        FormBody.Builder r0 = buildParams(bundle, intern);
        return r0.build();
    }

    // Table-driven string decoder.
    private static String decodeString(int i, char c, int i2) {
        // Decodes i characters from decodeTable starting at i2; for i=4 and i2=5 it reads entries
        // 5 to 8.
        char[] cArr = new char[i];
        for (int i3 = 0; i3 < i; i3++) {
            // The long XOR is narrowed to its low 16 bits. At position 0 the key term is zero, so
            // the first character is just decodeTable[i2] ^ c.
            cArr[i3] = (char) (decodeTable[i2 + i3] ^ i3 * decodeKey ^ c);
        }
        return new String(cArr);
    }

    static void initTables() {
        decodeKey = -2538153267741948184L;
        decodeTable = new char[0];
    }
}
