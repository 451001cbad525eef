package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.json.JSONObject;
import com.google.gson.Gson;

public final class NetworkApi
{
    // Таблицы и ключи для расшифровки строк
    private static char[] salt;
    private static long key;
    private static char[] alphabet;
    private static int pick;
    private static boolean flagA;
    private static boolean flagB;

    private final Gson serializer = new Gson();
    private final Context mContext;

    static
    {
        initKeys();
        alphabet = new char[]{};
        pick = 92;
        flagA = true;
        flagB = true;
    }

    public NetworkApi(Context context)
    {
        mContext = context;
    }

    public final boolean isNetworkAvailable()
    {
        Context context = mContext;
        if (context != null)
        {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(decodeChars(12, '\0', 0).intern());
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
            {
                return true;
            }
        }
        return false;
    }

    public final ResponseEnvelopeA loadConfig(String url)
    {
        UserRequest request = new UserRequest(url);
        String jsonRequest = serializer.toJson(request);
        String paramName = decodeChars(26, '\u4665', 12).intern();
        TokenHolder token = sendRequest(jsonRequest, decodeText(null, null, 127, paramName).intern());
        ResponseEnvelopeA result = null;
        if (token.isSignatureEmpty())
        {
            try
            {
                result = (ResponseEnvelopeA) serializer.fromJson(token.getToken(), Class.forName(""));
            }
            catch (ClassNotFoundException e)
            {
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    public final ResponseEnvelopeB loadSettings()
    {
        VersionedRequest request = new VersionedRequest();
        String jsonRequest = serializer.toJson(request);
        String paramName = decodeChars(22, '\0', 64).intern();
        String fullParamName = decodeText(null, null, 127, paramName).intern();
        TokenHolder token = sendRequest(jsonRequest, fullParamName);
        ResponseEnvelopeB result = null;
        if (token.isSignatureEmpty())
        {
            try
            {
                result = (ResponseEnvelopeB) serializer.fromJson(token.getToken(), Class.forName(""));
            }
            catch (ClassNotFoundException e)
            {
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    public final ResponseEnvelopeC loadUser(String url)
    {
        String paramValue = decodeChars(27, '\u8370', 86).intern();
        TokenHolder token = sendRequest(url, decodeText(null, null, 127, paramValue).intern());
        ResponseEnvelopeC result = null;
        if (token.isSignatureEmpty())
        {
            try
            {
                result = (ResponseEnvelopeC) serializer.fromJson(token.getToken(), Class.forName(""));
            }
            catch (ClassNotFoundException e)
            {
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    public final ResponseEnvelopeD loadStatus(String url)
    {
        ResponseEnvelopeD result = null;
        UserRequest request = new UserRequest(url);
        String jsonRequest = serializer.toJson(request);
        String paramName = decodeChars(26, '\u7145', 38).intern();
        TokenHolder token = sendRequest(jsonRequest, decodeText(null, null, 127, paramName).intern());
        if (token.isSignatureEmpty())
        {
            try
            {
                result = (ResponseEnvelopeD) serializer.fromJson(token.getToken(), Class.forName(""));
            }
            catch (ClassNotFoundException e)
            {
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    public final ResponseEnvelopeE loadProfile(String p)
    {
        String param = decodeChars(15, '\0', 113).intern();
        ProfileRequest request = new ProfileRequest(p);
        String json = serializer.toJson(request);
        TokenHolder token = sendRequest(json, decodeText(null, null, 127, param).intern());
        ResponseEnvelopeE result = null;
        if (token.isSignatureEmpty())
        {
            try
            {
                result = (ResponseEnvelopeE) serializer.fromJson(token.getToken(), Class.forName(""));
            }
            catch (ClassNotFoundException e)
            {
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    public final ResponseHolder loadToken()
    {
        ResponseHolder result = null;
        TokenHolder token = requestDefaults();
        if (token.isSignatureEmpty())
        {
            try
            {
                result = (ResponseHolder) serializer.fromJson(token.getToken(), Class.forName(""));
            }
            catch (ClassNotFoundException e)
            {
                throw sneakyThrow(e);
            }
        }
        return result;
    }

    public final TimestampInfo loadVersionInfo()
    {
        Request.Builder builder = new Request.Builder();
        String url = ActionLauncher.wrap(decodeChars(15, '\u3b8c', 170).intern());
        Request request = builder.url(url).get().build();
        Response response;
        boolean success;
        try
        {
            response = ApiClientFactory.create(mContext).execute(request);
            success = response.isOk();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        if (!success)
        {
            return null;
        }
        TimestampInfo info;
        try
        {
            String json = response.body().text();
            info = (TimestampInfo) serializer.fromJson(json, Class.forName(""));
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
        catch (ClassNotFoundException e)
        {
            throw sneakyThrow(e);
        }
        return info;
    }

    // Шифрует тело запроса, отправляет его POST-ом и расшифровывает ответ
    private TokenHolder sendRequest(String body, String path)
    {
        TokenHolder holder = new TokenHolder();
        try
        {
            String keyValue = ActionLauncher.instance().resolve(decodeChars(1, '\0', 128).intern(), "");
            String encryptedBody = new AesCipher(keyValue).encrypt(body);
            RequestForm form = new RequestForm.Builder()
                    .add(decodeChars(1, '\0', 129).intern(), ClientInfo.value())
                    .add(decodeChars(1, '\0', 130).intern(), encryptedBody)
                    .build();
            Request request = new Request.Builder()
                    .url(ActionLauncher.wrap(path))
                    .header(decodeChars(3, '\u4762', 131).intern(), ActionLauncher.headerValue())
                    .post(form)
                    .build();
            Response response = ApiClientFactory.create(mContext).execute(request);
            if (!response.isOk())
            {
                holder.setSignature(decodeChars(15, '\ud27b', 134).intern());
                return holder;
            }
            holder.setToken(response.body().text());
            holder = applyCredentials(holder);
        }
        catch (Exception e)
        {
            holder.setSignature(e.getMessage());
        }
        return holder;
    }

    private TokenHolder requestDefaults()
    {
        TokenHolder holder = new TokenHolder();
        DefaultsRequest defaultsRequest = new DefaultsRequest();
        String json = serializer.toJson(defaultsRequest);
        try
        {
            String encryptedBody = new AesCipher(DeviceInfo5.getToday()).encrypt(json);
            RequestForm form = new RequestForm.Builder()
                    .add(decodeChars(1, '\0', 130).intern(), encryptedBody)
                    .build();
            Request.Builder builder = new Request.Builder();
            String path = decodeText(null, null, 127, decodeChars(21, '\0', 149).intern()).intern();
            Request request = builder.url(ActionLauncher.wrap(path))
                    .header(decodeChars(3, '\u4762', 131).intern(), ActionLauncher.headerValue())
                    .post(form)
                    .build();
            ApiClientFactory client = ApiClientFactory.create(mContext);
            Response response = client.execute(request);
            if (response.isOk())
            {
                holder.setToken(response.body().text());
                holder = mergePayload(holder);
            }
            else
            {
                holder.setSignature(decodeChars(15, '\ud27b', 134).intern());
            }
        }
        catch (Exception e)
        {
            holder.setSignature(e.getMessage());
        }
        return holder;
    }

    private static TokenHolder applyCredentials(TokenHolder holder)
    {
        String token = holder.getToken();
        String decryptedToken;
        try
        {
            ActionLauncher.Cipher2 cipher = ActionLauncher.instance();
            String keyId = decodeChars(1, '\0', 128).intern();
            String keyValue = cipher.resolve(keyId, "");
            AesCipher tokenCipher = new AesCipher(keyValue);
            decryptedToken = tokenCipher.decrypt(token);
        }
        catch (Exception e)
        {
            decryptedToken = "";
        }
        if (decryptedToken.length() == 0)
        {
            try
            {
                AesCipher dateCipher = new AesCipher(DeviceInfo5.getToday());
                decryptedToken = dateCipher.decryptOrFallback(token);
            }
            catch (Exception e)
            {
                decryptedToken = "";
            }
        }
        if (!decryptedToken.isEmpty())
        {
            holder.setToken(decryptedToken);
        }
        else
        {
            holder.setSignature(decodeChars(13, '\0', 185).intern());
        }
        return holder;
    }

    // Расшифровывает вложенный JSON-объект и подставляет его в ответ
    private static TokenHolder mergePayload(TokenHolder holder)
    {
        String tokenValue = holder.getToken();
        try
        {
            AesCipher cipher = new AesCipher(DeviceInfo5.getToday());
            String decryptedToken = cipher.decryptOrFallback(tokenValue);
            JSONObject tokenJson = new JSONObject(decryptedToken);
            cipher.initKey(DeviceInfo5.getFingerprint());
            String signatureValue = tokenJson.getString(decodeChars(8, '\u46bb', 198).intern());
            String decryptedSignature = cipher.decrypt(signatureValue);
            JSONObject signatureJson = new JSONObject(decryptedSignature);
            tokenJson.put(decodeChars(8, '\u46bb', 198).intern(), signatureJson);
            String combinedToken = tokenJson.toString();
            holder.setToken(combinedToken);
        }
        catch (Exception e)
        {
            holder.setSignature(holder.getToken() + decodeChars(10, '\u1c88', 206).intern() + e.getMessage());
        }
        return holder;
    }

    // Расшифровка строки через таблицу alphabet: из байтов, символов или кодов, в обратном порядке
    private static String decodeText(String text, int[] codes, int offset, String encoded)
    {
        byte[] bytes = null;
        if (encoded != null)
        {
            try
            {
                bytes = encoded.getBytes(decodeChars(10, '\u3f0f', 216).intern());
            }
            catch (UnsupportedEncodingException e)
            {
                throw sneakyThrow(e);
            }
        }
        char[] textChars = text != null ? text.toCharArray() : null;
        char[] table = alphabet;
        int shift = pick;

        if (flagB)
        {
            int length = bytes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++)
            {
                result[i] = (char) (table[bytes[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        }

        if (flagA)
        {
            int length = textChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++)
            {
                result[i] = (char) (table[textChars[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }

        int length = codes.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++)
        {
            result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    // Расшифровка строки из таблицы salt
    private static String decodeChars(int length, char mask, int offset)
    {
        char[] chars = new char[length];
        int i = 0;
        while (i < length)
        {
            chars[i] = (char) (salt[offset + i] ^ i * key ^ mask);
            i++;
        }
        return new String(chars);
    }

    static void initKeys()
    {
        key = -8038457442691883665L;
        salt = new char[]{};
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
