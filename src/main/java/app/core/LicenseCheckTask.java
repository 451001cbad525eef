/*
 * Runs a license request off the main thread and reports its outcome to an ErrorListener2.
 * doInBackground posts params under tag through HttpJsonClient. If the response reports success,
 * the signed entries are checked against the certificate's public key and stored through KeyGuard,
 * and a verified flag plus a SignatureDecoder result are written back into the same JSONObject.
 * onPostExecute then picks one callback from those keys. readStoredLicense checks the stored pair
 * again using the same charset and keys. Every JSON key and log text is built at runtime by
 * decryptString.
 */
package app.core;

import android.content.Context;
import android.os.AsyncTask;
import android.util.ArrayMap;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SignatureException;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程服务验证的 AsyncTask 实现
 */
public class LicenseCheckTask extends AsyncTask<String, Object, JSONObject> {

    /**
     * Incremented once on each fetchLicense call made on this instance.
     */
    private  int times = 0;

    private String tag;
    private ArrayMap<String, String> params;
    private ErrorListener2 callback;
    /**
     * A weak reference keeps the Context collectable while the task runs, so get() can return
     * null, and that null is passed on to storeLicenseData, loadEntries and createOrLoadKey.
     */
    private WeakReference<Context> contextRef;
    /**
     * Its public key checks the server's signature and reads stored entries, so it must be
     * non-null whenever a successful response carries entries.
     */
    private X509Certificate certificate;

    /**
     * 构造方法
     *
     * @param ctx 上下文
     * @param tag 名称
     * @param p   请求参数
     * @param ec  回调
     * @param x   证书
     */
    public LicenseCheckTask(Context ctx, String tag, ArrayMap<String, String> p, X509Certificate x, ErrorListener2 ec) {
        this.params = p;
        this.tag = tag;
        this.callback = ec;
        this.certificate = x;
        contextRef = new WeakReference<>(ctx);
    }

    /**
     * 每次验证的实现方法
     */
    @Override
    protected JSONObject doInBackground(String... args) {
        // Runs on the background thread; args are forwarded, but fetchLicense does not read them.
        JSONObject response = fetchLicense(args);
        return response;
    }

    /**
     * 执行了 Asynctask 的会话请求。
     *
     * @param tempString 请求参数编码集合
     * @return JSON 格式的请求结果
     */
    protected JSONObject fetchLicense(String... tempString) {
        // Built from the same arguments as in handleResponse and readStoredLicense, so all their
        // log lines share one tag.
        final String wtf = decryptString(16, '\u53f0', 64).intern();
        times++;

        // 执行默认请求
        JSONObject response = loadResponse();

        // 判断返回是否允许访问
        if (response != null && response.optBoolean(decryptString(64, '\u2beb', 0).intern())) {
            DebugLog.logWarning(wtf, decryptString(11, '\000', 80).intern() +
                    response.optBoolean(decryptString(9, '\000', 91).intern()));
            final String receivedEntries = response.optString(decryptString(12, '\000', 100).intern());
            final String receivedSignature = response.optString(decryptString(15, '\000', 112).intern());

            // Validate the new EntryList
            if (receivedEntries != null && receivedSignature != null) {
                try {
                    DebugLog.logWarning(wtf, decryptString(14, '\u1928', 127).intern() + receivedEntries);
                    DebugLog.logWarning(wtf, decryptString(17, '\u4698', 141).intern() + receivedSignature);

                    // The entries are encoded with the same charset arguments that
                    // readStoredLicense uses, so a stored pair verifies the same way later.
                    boolean verified = KeystoreCipher.verify(receivedEntries.getBytes(decryptString(5, '\u4823', 158).intern()),
                            Base64.decode(receivedSignature, Base64.NO_WRAP),
                            certificate.getPublicKey());
                    DebugLog.logWarning(wtf, decryptString(8, '\uc45d', 163).intern() + verified);

                    // Only a verified pair is persisted; loadEntries then reads it back only to
                    // log how many entries it holds.
                    if (verified) {
                        storeLicenseData(contextRef.get(), receivedEntries, receivedSignature);
                        DebugLog.logWarning(wtf, decryptString(25, '\u3799', 171).intern());
                        EntryList entry = EntryList.loadEntries(contextRef.get(), certificate.getPublicKey());
                        DebugLog.logWarning(wtf, decryptString(38, '\ud866', 196).intern() + (entry != null ? entry.getEntries().size() : decryptString(4, '\u0345', 234).intern()));
                    }

                    // 授权状态
                    response.put(decryptString(64, '\uaa0e', 238).intern(), verified);

                    // 证书
                    X509Certificate decodeCertificate = X509Certificate.getInstance(
                            KeystoreCipher.fromBase64(params.get(decryptString(9, '\udda2', 302).intern())));

                    // 密钥生成
                    String str = KeystoreCipher.createOrLoadKey(
                            contextRef.get(), params.get(decryptString(3, '\u4cdb', 311).intern()));

                    // 数字签名
                    SignatureDecoder signature = new SignatureDecoder(new StringBuffer(str), decodeCertificate.getPublicKey());
                    // The verified flag was already put, even when false, so these steps run
                    // either way. handleResponse only reads this value when the flag is true.
                    String free = signature.encode();
                    DebugLog.logWarning(wtf, decryptString(15, '\000', 314).intern() + free);
                    // Same key that handleResponse passes to callback.onMessage.
                    response.put(decryptString(64, '\000', 329).intern(), free);
                } catch (JSONException | CertificateException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException | SignatureException e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }

    /**
     * 对返回的响应内容执行 封装 和 向下派发 的操作
     */
    @Override
    protected void onPostExecute(JSONObject response) {
        // Runs on the main thread, so every callback method is invoked there.
        handleResponse(response);
    }

    /**
     * 验证后结果处理
     *
     * @param response 验证结果
     */
    protected void handleResponse(JSONObject response) {
        final String wtf = decryptString(16, '\u53f0', 64).intern();
        DebugLog.logWarning(wtf, decryptString(16, '\uef05', 393).intern() + (response == null));
        // Null comes from loadResponse when the request throws IOException.
        if (response == null) {
            DebugLog.logWarning(decryptString(16, '\u53f0', 64).intern(), decryptString(34, '\u89e1', 488).intern());
            callback.onRecord(ErrorCode2.NO_RESPONSE);
            return;
        }
        DebugLog.logWarning(decryptString(16, '\u53f0', 64).intern(), decryptString(15, '\000', 409).intern() + response.toString());
        // The success flag is checked before the verified flag, so a failed request never reaches
        // the verification branch.
        if (!response.optBoolean(decryptString(64, '\u2beb', 0).intern())) {
            callback.onRecord(ErrorCode2.REQUEST_FAILED.withMessage(response.optString(decryptString(64, '\ud928', 424).intern())));
        } else if (response.optBoolean(decryptString(64, '\uaa0e', 238).intern())) {
            callback.onMessage(response.optString(decryptString(64, '\000', 329).intern()));
        } else {
            callback.onRecord(ErrorCode2.VERIFY_FAILED);
        }
    }

    /**
     * 处理和验证服务返回的响应
     *
     * @return 返回的 JSON 数据
     */
    private JSONObject loadResponse() {
        try {
            // Only IOException is turned into null here; any other exception propagates out of
            // doInBackground.
            return HttpJsonClient.postJson(tag, params);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 证书存储
     *
     * @param context 上下文
     * @param data    数据
     * @param sign  数字签名
     */
    private static void storeLicenseData(Context context, String data, String sign){

        // The data and signature go under two separate keys, which readStoredLicense reads back.
        KeyGuard keyGuard = new KeyGuard(context);

        keyGuard.savePreference(Constants.LICENSE_DATA, data);
        keyGuard.savePreference(Constants.LICENSE_SIGNATURE, sign);
    }

    /**
     * 读取缓存的授权数据
     *
     * @param context   上下文
     * @param publicKey 公钥证书
     * @return  签名验证通过的授权数据，否则为 null
     */
    public static String readStoredLicense(Context context, PublicKey publicKey) {

        // 通过 KeyGuard 读取存储的认证信息. Get the EncodeDataList and the signature.
        KeyGuard keyGuard = new KeyGuard(context);
        // Either value may be null when nothing has been stored yet.
        String data = keyGuard.loadPreference(Constants.LICENSE_DATA);
        String sign = keyGuard.loadPreference(Constants.LICENSE_SIGNATURE);

        DebugLog.logWarning(decryptString(16, '\u53f0', 64).intern(), decryptString(19, '\000', 522).intern() +
                (data != null ? (data.length()) : decryptString(4, '\u0345', 234).intern()) + decryptString(5, '\000', 541).intern() +
                (sign != null ? sign.length() : decryptString(4, '\u0345', 234).intern()) + decryptString(5, '\u955f', 546).intern() +
                (publicKey != null));
        // With null data or sign, getBytes or decode throws, the catch below logs it, and the
        // method returns null.
        try {
            // Validate the signature.
            if (KeystoreCipher.verify(
                    data.getBytes(decryptString(5, '\u4823', 158).intern()), Base64.decode(sign, Base64.NO_WRAP), publicKey)) {
                DebugLog.logWarning(decryptString(16, '\u53f0', 64).intern(), decryptString(40, '\u6645', 551).intern() + data);
                return data;
            } else {
                DebugLog.logWarning(decryptString(16, '\u53f0', 64).intern(), decryptString(30, '\u9b08', 591).intern());
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.logWarning(decryptString(16, '\u53f0', 64).intern(), decryptString(36, '\u99f0', 621).intern() + e.toString());
        }
        // Null covers missing data, a signature that fails the check, and any exception.
        return null;
    }

    /**
     * 随机字符解密
     *
     * @param length
     *            字符串长度
     * @param prefix
     *            参与异或的字符
     * @param suffix
     *            密文表中的起始位置
     * @return 解密后的字符串
     */
    private static String decryptString(
            final int length, final char prefix, final int suffix) {
        // Reads length entries starting at suffix, so suffix + length must stay within
        // cipherChars.
        final char[] value = new char[length];
        for (int i = 0; i < value.length; i++) {
            // The multiplication binds tighter than the XOR, so each entry is XORed with i *
            // xorKey and then with prefix, and the cast keeps the low 16 bits. At i = 0 the
            // product is zero, so the result is cipherChars[suffix] ^ prefix. At i = 1 it is
            // cipherChars[suffix + 1] ^ xorKey ^ prefix, truncated to a char.
            value[i] = (char) (cipherChars[suffix + i] ^ (long) i * xorKey ^ prefix);
        }
        return new String(value);
    }

    private static char[] cipherChars = {  };
    /**
     * Multiplied by each index in decryptString; only the low 16 bits of each product affect the
     * output.
     */
    private static long xorKey = -3769494593008206735L;

}
