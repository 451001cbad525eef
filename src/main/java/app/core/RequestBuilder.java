package app.core;

import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.VK;
import app.core.VR;
import app.core.VT;
import tw.com.galvonex.easyhami.application.model.PnObjectManager;

class RequestBuilder {
    private static long decodeKey;
    private static char[] decodeTable;
    private static final VR clientInfo;

    static {
        initTables();
        clientInfo = VR.ˏ(decodeString(31, '\ua7a2', 246).intern());
    }

    // Builds the request body for the given request type; unknown types give null.
    static VT buildRequestBody(int i, Bundle bundle) {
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

    private static VT buildFixedForm() {
        VK.d builder = new VK.d();
        builder = builder.ˋ(decodeString(5, '\u679c', 0).intern(), decodeString(4, '\ud8ea', 5).intern());
        VK.d addParam = builder.ˋ(decodeString(4, '\u9b6b', 9).intern(), decodeString(6, '\0', 13).intern());
        return addParam.ॱ();
    }

    private static VT buildFixedFormVariant() {
        VK.d builder = new VK.d();
        String intern = decodeString(5, '\u679c', 0).intern();
        String decodeString = decodeString(4, '\ud8ea', 5);
        VK.d addParam = builder.ˋ(intern, decodeString.intern());
        String intern2 = decodeString(4, '\u9b6b', 9).intern();
        return addParam.ˋ(intern2, decodeString(5, '\uae45', 19).intern()).ॱ();
    }

    private static VT buildPayloadJsonBody(Bundle bundle) {
        try {
            JSONObject jSONObject = new JSONObject();
            String intern = decodeString(9, '\ubd8b', 24).intern();
            jSONObject.put(intern, decodeString(8, '\u3791', 33).intern());
            jSONObject.put(decodeString(6, '\uf1d4', 41).intern(), PnObjectManager.getInstance().getToken());
            jSONObject.put(decodeString(8, '\u492a', 47).intern(), DeviceInfo6.getInstance().getInfo().toString());
            jSONObject.put(ParamKeys.payload.key, bundle.getString(ParamKeys.common.key));
            return VT.ˎ(clientInfo, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static VT buildExtendedForm(Bundle bundle) {
        VK.d r0 = buildParams(bundle, null);
        String intern = decodeString(9, '\u2a4f', 55).intern();
        VK.d r02 = r0.ˋ(intern, bundle.getString(decodeString(9, '\u2a4f', 55).intern()));
        String intern2 = decodeString(10, '\uddbd', 64).intern();
        VK.d r03 = r02.ˋ(intern2, bundle.getString(decodeString(10, '\uddbd', 64).intern()));
        String intern3 = decodeString(11, '\u6d17', 74).intern();
        String decodeString = decodeString(11, '\u6d17', 74);
        VK.d r04 = r03.ˋ(intern3, bundle.getString(decodeString.intern()));
        String intern4 = decodeString(11, '\0', 85).intern();
        String string = bundle.getString(decodeString(11, '\0', 85).intern());
        return r04.ˋ(intern4, string).ॱ();
    }

    private static VT buildShortForm(Bundle bundle) {
        VK.d r0 = buildParams(bundle, null);
        String decodeString = decodeString(7, '\0', 96);
        String intern = decodeString.intern();
        String decodeString2 = decodeString(7, '\0', 96);
        VK.d addParam = r0.ˋ(intern, bundle.getString(decodeString2.intern()));
        String intern2 = decodeString(11, '\0', 103).intern();
        return addParam.ˋ(intern2, bundle.getString(decodeString(11, '\0', 103).intern())).ॱ();
    }

    private static VT buildVariantForm(int i, Bundle bundle) {
        String str = "";
        String extra = decodeString(13, '\0', 114).intern();
        if (i == 15) {
            extra = decodeString(13, '\u1c19', 127).intern();
        } else if (i == 16) {
            str = bundle.getString(decodeString(16, '\u97fb', 140).intern());
            extra = decodeString(16, '\0', 156).intern();
        }
        return buildParams(bundle, extra).ˋ(decodeString(16, '\u97fb', 140).intern(), str).ॱ();
    }

    private static VT buildJsonBodyWithExtra(Bundle bundle) {
        try {
            JSONObject jSONObject = buildBaseJson(bundle.getString(ParamKeys.common.key));
            String intern = decodeString(8, '\u0a91', 172).intern();
            jSONObject.put(intern, bundle.getString(decodeString(8, '\u0a91', 172).intern()));
            return VT.ˎ(clientInfo, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static VT buildJsonBody(Bundle bundle) {
        try {
            JSONObject jSONObject = buildBaseJson(bundle.getString(ParamKeys.common.key));
            return VT.ˎ(clientInfo, jSONObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static VT buildExtraForm(int i, Bundle bundle) {
        String decodeString = decodeString(24, '\u409a', 180);
        VK.d r1 = buildParams(bundle, decodeString.intern());
        return r1.ॱ();
    }

    // Common form fields; the extra value is only added when it is not empty.
    private static VK.d buildParams(Bundle bundle, String str) {
        VK.d r0 = new VK.d();
        VK.d r1 = r0.ˋ(decodeString(5, '\u679c', 0).intern(), decodeString(4, '\ud8ea', 5).intern());
        VK.d r2 = r1.ˋ(decodeString(9, '\ubd8b', 24).intern(), decodeString(1, '\0', 204).intern());
        VK.d r3 = r2.ˋ(ParamKeys.common.key, bundle.getString(ParamKeys.common.key));
        String intern = decodeString(6, '\uf1d4', 41).intern();
        PnObjectManager manager = PnObjectManager.getInstance();
        VK.d r4 = r3.ˋ(intern, manager.getToken());
        String decodeString = decodeString(13, '\0', 205);
        VK.d r5 = r4.ˋ(decodeString.intern(), DeviceInfo6.getInstance().getInfo().toString());
        if (!TextUtils.isEmpty(str)) {
            r5.ˋ(decodeString(4, '\u9b6b', 9).intern(), str);
        }
        return r5;
    }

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

    private static VT buildDefaultExtraForm(Bundle bundle) {
        String intern = decodeString(20, '\0', 226).intern();
        VK.d r0 = buildParams(bundle, intern);
        return r0.ॱ();
    }

    // Table-driven string decoder.
    private static String decodeString(int i, char c, int i2) {
        char[] cArr = new char[i];
        for (int i3 = 0; i3 < i; i3++) {
            cArr[i3] = (char) (decodeTable[i2 + i3] ^ i3 * decodeKey ^ c);
        }
        return new String(cArr);
    }

    static void initTables() {
        decodeKey = -2538153267741948184L;
        decodeTable = new char[0];
    }
}
