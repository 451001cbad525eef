/*
 * Supplies the current time by reading a response header from a request made through
 * SecureHttpClient, where the server's certificate must verify against a pinned certificate; on
 * any failure it falls back to the device clock. getCalendar either calls fetchDate directly or
 * hands it to TaskExecutor and blocks on the result. Every string argument fetchDate uses comes
 * from decodeString. The static initializer must call initKeys before any decodeString call, and
 * only then builds the pinned certificate and the validator.
 */
package app.core;

import androidx.annotation.NonNull;

import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import tw.com.norvato.lib.executor.TaskExecutor;
import tw.com.norvato.lib.core.net.http.SecureHttpClient;

/**
 * Provides trusted time by verifying authenticity of network-received time.
 */
public final class SecureTimeClock {
    /**
     * Null when parsing fails at class load; isTrusted then rejects every certificate, because
     * getPublicKey on null throws inside its caught block.
     */
    private static final X509Certificate trustedCertificate;
    private static SecureHttpClient.CertificateValidator certificateValidator;

    /**
     * Returns verified Calendar instance.
     */
    @NonNull
    public static Calendar getCalendar() {
        Calendar calendar = Calendar.getInstance();
        if (EnvironmentInfo.isMainThread()) {
            Date currentDate = null;
            try {
                // On the main thread the fetch runs on TaskExecutor, yet get() still blocks this
                // thread until the fetch ends.
                currentDate = (Date) TaskExecutor.submit(new Callable<Date>() {
                    @Override
                    public Date call() {
                        return fetchDate();
                    }
                }).get();
            } catch (InterruptedException | ExecutionException e) {
                // Keep the local time when the fetch did not complete
                return calendar;
            }
            calendar.setTime(currentDate);
            return calendar;
        }

        calendar.setTime(fetchDate());
        return calendar;
    }

    /**
     * Fetches authenticated time from a response header of a request to a trusted server.
     */
    @NonNull
    private static Date fetchDate() {
        String timeStr = null;
        try {
            timeStr = SecureHttpClient.request(decodeString(18, (char) 0, 0).intern(), decodeString(3, '\uf37e', 18).intern(), certificateValidator)
                    .seenBlocks.get(decodeString(4, '\u67cb', 21).intern()).get(0);
        } catch (Exception e) {
            // Any request failure lands here, leaving timeStr null so the device clock is used
            // below.
            LogHelper.logError(decodeString(23, (char) 0, 25).intern(), decodeString(18, (char) 0, 0).intern());
        }

        if (timeStr == null) {
            return new Date();
        }

        final String pattern = decodeString(27, (char) 0, 48).intern();
        // Locale.ENGLISH makes parsing independent of the device language for any month or day
        // names in the pattern.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        try {
            // A parse failure also falls back to the device clock, so this method never returns
            // null.
            return format.parse(timeStr);
        } catch (ParseException ignored) {
            return new Date();
        }
    }

    static void initKeys(){
        decodeKey = -8326245959940106726L;
        encodedData = new char[]{};

    }
    private static char[] encodedData;

    private static long decodeKey;

    private static int altCounter = 1;

    private static int opCounter = 0;

    /**
     * Decodes a string from the encoded character table.
     */
    private static String decodeString(int length, char key, int offset) {
        altCounter = (opCounter + 107) % 128;

        char[] buf = new char[length];
        for (int i = 0; i < length; ) {
            // The parity of step picks the branch. With opCounter at 0, step is 105, which is odd,
            // so the XOR branch writes one char and i advances by one. The update at the end of
            // the loop turns opCounter into (opCounter + 98) % 128, so an even value stays even.
            int step = opCounter + 105;
            altCounter = step % 128;
            if (step % 2 == 0) {
                buf[i] = (char) ((encodedData[offset + i] & (i + decodeKey)) + key);
                i += 32;
            } else {
                buf[i] = (char) ((encodedData[offset + i] ^ (i * decodeKey) ^ key));
                i++;
            }
            opCounter = (altCounter + 121) % 128;
        }

        return new String(buf);
    }

    static {
        // This must come first, because decodeString reads decodeKey and encodedData, which
        // initKeys sets.
        initKeys();

        X509Certificate staticCert = null;
        try {
            // A decoding or parsing failure is swallowed, so the class still loads and
            // trustedCertificate is left null.
            X509Certificate parsedCert = CertificateParser.parse(TextCodec.decode(decodeString(1494, (char) 0, 75).intern()));
            opCounter = (altCounter + 31) % 128;

            staticCert = parsedCert;
        } catch (Exception e) {
        }
        trustedCertificate = staticCert;

        certificateValidator = new SecureHttpClient.CertificateValidator() {
            @Override
            public boolean isTrusted(@NonNull X509Certificate candidateCert) {
                try {
                    // A candidate is accepted only if its signature verifies under the pinned
                    // public key; any exception means rejection.
                    candidateCert.verify(trustedCertificate.getPublicKey());
                    return true;
                } catch (Exception ignored) {
                    return false;
                }
            }

            @Override
            public X509Certificate[] getTrustedCertificates() {
                return new X509Certificate[]{trustedCertificate};
            }
        };
        altCounter = (opCounter + 43) % 128;
    }
}
