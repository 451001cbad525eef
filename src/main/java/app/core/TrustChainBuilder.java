/*
 * Puts a server's certificates in order, starting from the first one and walking from each
 * certificate to a certificate whose name matches its issuer and whose public key verifies its
 * signature. It also builds an X509TrustManager from an optional key store. Before returning one
 * for a given store, it checks that the manager throws on a null certificate and that every
 * accepted issuer's public-key hash matches a certificate entry in the store. Class names, method
 * names, messages and the hash algorithm all come from decodeName, which reads encodedTable, so
 * the static initializer must fill that table before any other call. Checked exceptions leave as
 * unchecked ones through rethrow, with no wrapping.
 */
package app.core;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.LongBuffer;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;
import javax.security.auth.x500.X500Principal;

/**
 * Orders certificate chains and creates trust managers backed by a key store.
 * Class and method names used through reflection are decoded from an embedded table.
 */
final class TrustChainBuilder {

    /**
     * Key used by decodeChars; it stays zero until initKey runs.
     */
    private static long charKey;
    /**
     * Every decodeName call reads this table, and many decodeName arguments are taken from it too.
     */
    private static byte[] encodedTable;
    /**
     * Mixed into decodeName offsets: 132 | 0x31 = 181, 132 | 0x51 = 213, and 132 - 4 = 128.
     */
    private static int nameSeed;

    static {
        try {
            // This must come first, because decodeChars reads charKey.
            initKey();
            byte[] table = new byte[519];
            String text = decodeChars(new char[]{}).intern();
            byte[] bytes = text.getBytes(decodeChars(new char[]{}).intern());
            // Only the first 519 bytes are kept, and arraycopy throws if the source is shorter,
            // which makes class initialization fail.
            System.arraycopy(bytes, 0, table, 0, 519);
            encodedTable = table;
            nameSeed = 132;
        } catch (Throwable undeclared) {
            // The original throwable is passed on unchanged, not wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the chain starting at serverCerts[0], each element followed by its verified issuer.
     * Certificates that are never reached are dropped. An empty input makes the index access
     * throw, and that exception ends up wrapped in a CertificateException.
     */
    static X509Certificate[] buildChain(X509Certificate[] serverCerts) {
        try {
            // Each certificate is keyed by the result of a reflective call on it. A later
            // certificate with an equal key replaces an earlier one.
            Map<Object, X509Certificate> issuerLookup = new HashMap<>();
            for (X509Certificate cert : serverCerts) {
                Object subject;
                try {
                    byte ct = encodedTable[40];
                    subject = Class.forName(decodeName((byte) 28, ct, (short) (ct | 0x18b)))
                            .getMethod(decodeName(encodedTable[151], encodedTable[47], (short) 362), (Class<?>[]) null)
                            .invoke(cert, (Object[]) null);
                } catch (Throwable e) {
                    // Unwraps a reflective invocation failure so that the exception from the
                    // invoked method is the one that propagates.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                issuerLookup.put(subject, cert);
            }

            try {
                X509Certificate current = serverCerts[0];
                X509Certificate issuer = issuerLookup.get(current.getIssuerX500Principal());
                // Each lookup also removes the entry, so no certificate can be linked twice and
                // the walk cannot cycle.
                issuerLookup.remove(current.getIssuerX500Principal());

                List<X509Certificate> orderedChain = new LinkedList<>();
                orderedChain.add(current);

                // Example with leaf, intermediate and root: the leaf's issuer finds the
                // intermediate, then the intermediate finds the root. The root's own issuer key
                // was already removed, so get returns null and the loop stops with three elements.
                // If a candidate fails the checks, current stays the same and the repeated lookup
                // finds nothing, so the loop also ends.
                while (issuer != null) {
                    // an issuer is linked only when both its name and its signature match
                    if (isIssuedBy(issuer, current) && isSignedBy(issuer, current)) {
                        orderedChain.add(issuer);
                        current = issuer;
                    }
                    issuer = issuerLookup.get(current.getIssuerX500Principal());
                    issuerLookup.remove(current.getIssuerX500Principal());
                }

                int size = orderedChain.size();
                byte cb = encodedTable[40];
                // The array's component class is resolved reflectively, and toArray fills it
                // because its length equals size.
                return orderedChain.toArray((X509Certificate[]) Array.newInstance(
                        Class.forName(decodeName((byte) 28, cb, (short) (cb | 0x18b))), size));
            } catch (Exception e) {
                // This is a checked exception the method does not declare; the outer catch sends
                // it out through rethrow.
                throw (CertificateException) new CertificateException().initCause(e);
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Compares the reflective result for the candidate, cast to X500Principal, with the issuer
     * principal of the subject certificate.
     */
    private static boolean isIssuedBy(X509Certificate issuerCandidate, X509Certificate subject) {
        try {
            X500Principal principal;
            try {
                byte bv = encodedTable[40];
                principal = (X500Principal) Class.forName(decodeName((byte) 28, bv, (short) (bv | 0x18b)))
                        .getMethod(decodeName(encodedTable[151], encodedTable[47], (short) 362), (Class<?>[]) null)
                        .invoke(issuerCandidate, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            return principal.equals(subject.getIssuerX500Principal());
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Any exception from verify, including a key mismatch or an unsupported algorithm, counts as
     * not signed.
     */
    private static boolean isSignedBy(X509Certificate issuerCandidate, X509Certificate subject) {
        try {
            subject.verify(issuerCandidate.getPublicKey());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * A null key store gives the factory's default trust. A non-null store must hold no key
     * entries and at least one certificate entry, and the manager it produces must also pass
     * checkTrusted.
     */
    static X509TrustManager createTrustManager(KeyStore keyStore) {
        try {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                if (keyStore != null) {
                    int certificateCount = 0;
                    try {
                        Enumeration<String> aliases = keyStore.aliases();
                        while (aliases.hasMoreElements()) {
                            String alias = aliases.nextElement();
                            // A single key entry rejects the whole store, even if certificate
                            // entries are present.
                            if (keyStore.isKeyEntry(alias)) {
                                byte b = encodedTable[511];
                                throw new IllegalArgumentException(decodeName((byte) 57, b, (short) (b | 0x1d0)));
                            }
                            if (keyStore.isCertificateEntry(alias)) {
                                certificateCount++;
                            }
                        }
                    } catch (KeyStoreException kex) {
                        // The KeyStoreException is not attached as the cause.
                        throw new IllegalArgumentException(
                                decodeName((byte) -encodedTable[248], (byte) -encodedTable[15], (short) 301));
                    }
                    if (certificateCount == 0) {
                        throw new IllegalArgumentException(decodeName((byte) 43, (byte) 28, (short) 261));
                    }
                    tmf.init(keyStore);
                } else {
                    // With a null KeyStore, TrustManagerFactory falls back to the platform default
                    // trust material.
                    tmf.init((KeyStore) null);
                }

                TrustManager[] tmArray = TrustManagerSource.getTrustManagers(tmf);
                // If TrustManagerSource gives no array, the factory's own managers are used.
                if (tmArray == null) {
                    tmArray = tmf.getTrustManagers();
                }
                // Only the first manager is used; any other type makes the cast throw
                // ClassCastException.
                X509TrustManager fin = (X509TrustManager) tmArray[0];
                if (keyStore != null) {
                    checkTrusted(fin, keyStore);
                }
                return fin;
            } catch (NoSuchAlgorithmException | KeyStoreException e) {
                byte b = encodedTable[332];
                byte b1 = (byte) -encodedTable[137];
                throw new IllegalArgumentException(decodeName((byte) (b + 1), b1, (short) (b1 | 0x192)));
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Throws IllegalStateException unless the manager rejects a null certificate, reports at least
     * one accepted issuer, and every accepted issuer's key hash is found among the store's
     * certificate entries.
     */
    private static void checkTrusted(X509TrustManager tm7, KeyStore keyStore) {
        boolean acceptsNull = false;
        try {
            byte t192 = encodedTable[40];
            String cn8 = decodeName((byte) 28, t192, (short) (t192 | 0x18b));
            X509Certificate[] certs = (X509Certificate[]) Array.newInstance(Class.forName(cn8), 1);
            certs[0] = null;
            // Any exception from this call is treated as the expected rejection.
            tm7.checkServerTrusted(certs, TrustManagerFactory.getDefaultAlgorithm());
            acceptsNull = true;
        } catch (Exception e) {
            // a trust manager is expected to reject a null certificate
        }
        if (acceptsNull) {
            byte b = encodedTable[117];
            throw new IllegalStateException(
                    decodeName((byte) (b - 1), (byte) -encodedTable[15], (short) (nameSeed | 0x31)));
        }

        // A null or empty result falls through to the final throw.
        X509Certificate[] certificates = tm7.getAcceptedIssuers();
        if (certificates != null && certificates.length != 0) {
            try {
                // The hashes are computed once and then reused for every accepted issuer.
                LongBuffer[] keyHashes = collectKeyHashes(keyStore);
                for (X509Certificate x509Certificate : certificates) {
                    if (!containsKeyHash(x509Certificate, keyHashes)) {
                        throw new IllegalStateException(
                                decodeName(encodedTable[247], (byte) -encodedTable[15], (short) (nameSeed - 4)));
                    }
                }
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(
                        decodeName((byte) -encodedTable[160], (byte) -encodedTable[115], (short) 340));
            }
            return;
        }
        throw new IllegalStateException(
                decodeName(encodedTable[31], (byte) -encodedTable[15], (short) -encodedTable[118]));
    }

    private static LongBuffer[] collectKeyHashes(KeyStore keyStore) {
        try {
            // The size is only the initial capacity; only certificate entries are added.
            List<LongBuffer> hashes = new ArrayList<>(keyStore.size());
            Enumeration<String> aliases = keyStore.aliases();
            while (aliases.hasMoreElements()) {
                String alias = aliases.nextElement();
                if (keyStore.isCertificateEntry(alias)) {
                    hashes.add(hashPublicKey((X509Certificate) keyStore.getCertificate(alias)));
                }
            }
            return hashes.toArray(new LongBuffer[0]);
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new IllegalArgumentException(
                    decodeName((byte) -encodedTable[248], (byte) -encodedTable[15], (short) 301));
        }
    }

    /**
     * Returns false when keyHashes is empty.
     */
    static boolean containsKeyHash(X509Certificate certificate, LongBuffer[] keyHashes) throws NoSuchAlgorithmException {
        Buffer hash = hashPublicKey(certificate);
        for (LongBuffer candidate : keyHashes) {
            // LongBuffer.equals compares only the remaining elements, so both buffers are rewound
            // to position zero before each comparison.
            if (candidate.rewind().equals(hash.rewind())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reflectively gets an instance for the decoded algorithm name, then passes the encoded public
     * key to a byte-array method on it. The resulting bytes are viewed as longs.
     */
    private static LongBuffer hashPublicKey(X509Certificate certificate) throws NoSuchAlgorithmException {
        try {
            String algorithm = decodeName(encodedTable[37], (byte) -encodedTable[115], (short) (nameSeed | 0x51));
            Object digest;
            try {
                byte b = encodedTable[40];
                Class<?> digestClass = Class.forName(decodeName((byte) -encodedTable[10], b, (short) (b | 0xcf)));
                digest = digestClass.getMethod(decodeName(encodedTable[18], encodedTable[47], (short) encodedTable[40]),
                        String.class).invoke(null, new Object[]{algorithm});
            } catch (Throwable e) {
                // Same unwrapping as in buildChain, so the underlying exception, such as an
                // unknown algorithm, is what propagates.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            byte[] encoded = certificate.getPublicKey().getEncoded();
            byte[] keyBytes;
            try {
                byte b = encodedTable[40];
                Class<?> digestClass = Class.forName(decodeName((byte) -encodedTable[10], b, (short) (b | 0xcf)));
                keyBytes = (byte[]) digestClass.getMethod(decodeName(encodedTable[40], encodedTable[94], (short) 443),
                        byte[].class).invoke(digest, new Object[]{encoded});
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The view holds floor(n / 8) longs, so trailing bytes beyond a multiple of eight are
            // left out of comparisons; for example, 20 bytes give 2 longs covering 16 bytes.
            return ByteBuffer.wrap(keyBytes).asLongBuffer();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Characters 0 to 3 are never changed, because the loop starts at 4, and they are dropped from
     * the result.
     */
    private static String decodeChars(char[] data) {
        char[] chars = CharCodec.transform(charKey, data);
        // the first four characters act as a rolling key for the rest
        for (int i = 4; i < chars.length; i++) {
            // For example, at i = 6 the char is XORed with chars[2] and with 2 * charKey,
            // truncated to its low 16 bits by the cast.
            chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * charKey);
        }
        return new String(chars, 4, chars.length - 4);
    }

    /**
     * Must run before decodeChars, which uses this value as its key.
     */
    static void initKey() {
        charKey = -5931905182871286465L;
    }

    /**
     * Produces a string of length + 6 chars. The first char is 106 - start, and each next char is
     * the previous value minus the next table byte minus 2, truncated to a byte.
     */
    private static String decodeName(byte length, byte start, short offset) {
        int value = 106 - start;
        byte[] table = encodedTable;
        // Reads start one past this index. For example, length 28 with offset 362 reads table
        // entries 147 through 179, which is 33 bytes.
        int index = 508 - offset;
        int pos = -1;
        byte[] out = new byte[length + 6];
        int last = length + 5;
        while (true) {
            pos++;
            out[pos] = (byte) value;
            if (pos == last) {
                // The hibyte of 0 maps each byte to a char from 0 to 255.
                return new String(out, 0).intern();
            }
            index++;
            byte next = table[index];
            value = value - next - 2;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
