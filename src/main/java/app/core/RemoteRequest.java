package app.core;

import java.util.concurrent.TimeUnit;

public class RemoteRequest {

    public void execute(ResponseListener2 listener) {
        Request request = RequestFactory.buildRequest();
        LoggingCallback cb = new LoggingCallback(this, listener);
        ClientHolder.enqueueRequest(request, cb);
    }

    public void executeForUrl(String url, ResponseListener2 listener) {
        Request request = RequestFactory.buildMessage(url);
        RemoteRequest$1 cb = new RemoteRequest$1(this, listener);
        ClientHolder.enqueueRequest(request, cb);
    }

    public void registerListener(ResponseListener2 listener) {
        TaskQueue.getInstance().submit(new RemoteRequest$3(this, listener));
    }

    void dispatch(ResponseListener2 listener) {
        TaskQueue.getInstance().submit(new SubmitCallback(this, listener));
    }

    // 由解密前缀、类名和解密后缀拼出标签，再交给 AppUtils2 解析
    final String buildTag() {
        StringBuilder sb = new StringBuilder();
        String prefix = decrypt(-1729103358, new char[] {}, (char) 0x7920, new char[] {}, new char[] {});
        String cls = RemoteRequest.class.getSimpleName();
        sb.append(prefix.intern());
        sb.append(cls);
        String suffix = decrypt(0, new char[] {}, (char) 0, new char[] {}, new char[] {});
        sb.append(suffix.intern());
        ErrorReporter reporter = new ErrorReporter(sb.toString());
        return AppUtils2.resolveDisplayName(reporter);
    }

    // 字符串解密
    private static long keySeed = 3979142853084636408L;
    private static char keyChar = 0;
    private static int keyIndex = 0;

    private static String decrypt(int charKey, char[] charMap, char seedOffset, char[] io, char[] key) {
        char[] ch = key.clone();
        char[] bytes = charMap.clone();
        ch[0] ^= seedOffset;
        bytes[2] += (char) charKey;
        char[] chars = new char[io.length];
        for (int i = 0; i < io.length; i++) {
            CharMixer.mix(ch, bytes, i);
            chars[i] = (char) (io[i] ^ ch[(i + 3) % 4] ^ keySeed ^ keyIndex ^ keyChar);
        }
        return new String(chars);
    }

    // 共享客户端，每次请求设置超时后异步发送
    static class ClientHolder {
        private static HttpClient client = new HttpClient();

        static void enqueueRequest(Request request, Callback callback) {
            HttpClient.Builder builder = client.newBuilder();
            builder.connectTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(30L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.retryOnConnectionFailure(false);
            builder.build().newCall(request).enqueue(callback);
        }
    }

    static class RequestFactory {
        private static char[] keyBytes;
        private static long keySeed;
        private static String baseUrl;
        private static String reservedPath;
        private static String requestPath;
        private static String authPath;
        private static String messagePath;
        private static String paramsPath;

        static {
            initKeys();
            baseUrl = decodeString(28, (char) 0xB9F6, 65).intern();
            reservedPath = decodeString(30, (char) 0, 93).intern();
            requestPath = decodeString(12, (char) 0x12AE, 123).intern();
            authPath = decodeString(15, (char) 0, 135).intern();
            messagePath = decodeString(16, (char) 0x280D, 150).intern();
            paramsPath = decodeString(15, (char) 0, 166).intern();
        }

        private static String decodeString(int len, char mask, int offset) {
            char[] buf = new char[len];
            for (int i = 0; i < len; i++) {
                buf[i] = (char) (keyBytes[offset + i] ^ ((long) i * keySeed) ^ mask);
            }
            return new String(buf);
        }

        static void initKeys() {
            keySeed = 8599737242744408215L;
            keyBytes = new char[] {};
        }

        static Request buildRequest() {
            StringBuilder sb = new StringBuilder();
            sb.append(baseUrl);
            sb.append(requestPath);
            String fullUrl = sb.toString();
            String path = decodeString(11, (char) 0xC791, 0).intern()
                    .replace(decodeString(9, (char) 0, 11).intern(), "")
                    .replace(decodeString(6, (char) 0x53FA, 20).intern(), "")
                    .replace(decodeString(4, (char) 0, 26).intern(), "");
            Request.RequestBuilder reqBuilder = new Request.RequestBuilder().url(fullUrl);
            FormBody.Builder headerBuilder = new FormBody.Builder();
            String tagName = decodeString(1, (char) 0, 30).intern();
            String tagValue = decodeString(7, (char) 0xF9D6, 31).intern();
            FormBody headers = headerBuilder.add(tagName, tagValue).add(decodeString(1, (char) 0x74FF, 38).intern(), path).build();
            return reqBuilder.post(headers).build();
        }

        static Request buildMessage(String apiUrl) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(baseUrl);
            urlBuilder.append(messagePath);
            urlBuilder.append(decodeString(3, (char) 0, 39).intern());
            urlBuilder.append(apiUrl);
            String fullUrl = urlBuilder.toString();
            Request.RequestBuilder reqBuilder = new Request.RequestBuilder().url(fullUrl);
            FormBody.Builder headerBuilder = new FormBody.Builder();
            FormBody headers = headerBuilder.build();
            Request request = reqBuilder.post(headers).build();
            return request;
        }

        static Request buildAuthenticated(String authHeader) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(baseUrl);
            urlBuilder.append(authPath);
            String fullUrl = urlBuilder.toString();
            Request.RequestBuilder reqBuilder = new Request.RequestBuilder().url(fullUrl);
            FormBody.Builder headerBuilder = new FormBody.Builder();
            StringBuilder headerNameBuilder = new StringBuilder();
            String headerPrefix = decodeString(2, (char) 0, 42).intern();
            headerNameBuilder.append(headerPrefix).append(ConstantStrings2.getSecondConstant());
            FormBody.Builder withAuth = headerBuilder.add(headerNameBuilder.toString(), authHeader);
            String queryParam = decodeString(8, (char) 0, 44).intern();
            DeviceInfo6 deviceInfo = DeviceInfo6.getInstance();
            String fingerprint = deviceInfo.getFingerprint();
            FormBody.Builder withDevice = withAuth.add(queryParam, fingerprint);
            String extraName = decodeString(6, (char) 0, 52).intern();
            FormBody headers = withDevice.add(extraName, decodeString(2, (char) 0xF6FA, 58).intern()).build();
            return reqBuilder.post(headers).build();
        }

        static Request buildWithParams(String payload, String deviceId, String timestamp) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(baseUrl);
            urlBuilder.append(paramsPath);
            String fullUrl = urlBuilder.toString();
            Request.RequestBuilder reqBuilder = new Request.RequestBuilder().url(fullUrl);
            FormBody.Builder headerBuilder = new FormBody.Builder();
            StringBuilder customHeaderBuilder = new StringBuilder();
            String userAgent = decodeString(2, (char) 0, 42).intern();
            customHeaderBuilder.append(userAgent).append(ConstantStrings2.getSecondConstant());
            FormBody.Builder withPayload = headerBuilder.add(customHeaderBuilder.toString(), payload);
            FormBody.Builder withTimestamp = withPayload.add(decodeString(8, (char) 0, 44).intern(), timestamp);
            String extraName = decodeString(6, (char) 0, 52).intern();
            String extraValue = decodeString(2, (char) 0xF6FA, 58).intern();
            FormBody.Builder withDevice = withTimestamp.add(extraName, extraValue).add(decodeString(5, (char) 0, 60).intern(), deviceId);
            FormBody headers = withDevice.build();
            return reqBuilder.post(headers).build();
        }
    }
}
