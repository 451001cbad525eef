/*
 * Encrypts card fields with a certificate's public key and then submits them through
 * DataSink.mdesCore. run decrypts certificate text with the core's CipherCodec and parses it as an
 * X509Certificate. It encrypts first as fPan and second plus third as a four-byte validThru,
 * stores both in base64 on sink.cardInfo, and sends cardInfo as JSON encrypted under keyName. The
 * EtkStatusResult that comes back is stored on the sink. If the sink's status is one of three
 * codes, the agreement and config are reset, any pending callback is notified and run returns
 * without submitting; otherwise submit is called.
 */
package app.core;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import tw.com.norvato.lib.token.wallet.VISARootException;
import tw.com.norvato.lib.token.wallet.mdes.v2.CipherCodec;
import tw.com.norvato.lib.token.wallet.mdes.v2.MdesCore;
import tw.com.norvato.psshell.appservice.ETKobject.CardInfo;
import tw.com.norvato.psshell.appservice.ETKobject.EtkStatusResult;
import com.google.gson.Gson;

class CertificateTask implements Runnable {
    private static int seedCounter = 0;
    private static int stepCounter = 1;
    private static long xorKey = 2802863383310146340L;
    final DataSink sink;
    /**
     * Bytes of first become fPan; second and third together fill validThru.
     */
    final StringBuffer first;
    final StringBuffer second;
    final StringBuffer third;
    final String keyName;
    final String tokenPayload;
    final MdesCore.Listener listener;

    CertificateTask(DataSink sink, StringBuffer first, StringBuffer second, StringBuffer third, String keyName, String tokenPayload, MdesCore.Listener listener) {
        this.sink = sink;
        this.first = first;
        this.second = second;
        this.third = third;
        this.keyName = keyName;
        this.tokenPayload = tokenPayload;
        this.listener = listener;
    }

    @Override 
    public void run() {
        // Both parity branches perform the same decryption, so the counter does not affect the
        // outcome.
        int nextSeed = seedCounter + 81;
        stepCounter = nextSeed % 128;
        // Stays true if decrypt throws or returns null, which skips all certificate work.
        boolean certFailed = true;
        String cert = null;
        if (nextSeed % 2 == 0) {
            try {
                cert = ((CipherCodec) DataSink.mdesCore).decrypt(decryptChars(new char[]{}).intern());
                certFailed = cert == null;
            } catch (VISARootException ex) {
            } catch (Exception ex2) {
            }
        } else {
            try {
                cert = ((CipherCodec) DataSink.mdesCore).decrypt(decryptChars(new char[]{}).intern());
                certFailed = cert == null;
            } catch (VISARootException ex3) {
            } catch (Exception ex4) {
            }
        }
        if (!certFailed) {
            ByteArrayInputStream byteArrayInputStream = null;
            try {
                // If the charset name is rejected, the stream stays null.
                byteArrayInputStream = new ByteArrayInputStream(cert.getBytes(decryptChars(new char[]{}).intern()));
            } catch (UnsupportedEncodingException e) {
            }
            X509Certificate x509Certificate = null;
            try {
                // A CertificateException leaves x509Certificate null, so no encryption or storing
                // happens.
                x509Certificate = (X509Certificate) CertificateFactory.getInstance(decryptChars(new char[]{}).intern()).generateCertificate(byteArrayInputStream);
            } catch (CertificateException e2) {
            }
            if (x509Certificate != null) {
                // One byte per char, keeping only the low 8 bits of each char.
                byte[] fPan = new byte[this.first.length()];
                // second fills from index 0 and third from index 2, so second "12" and third "25"
                // give the bytes '1','2','2','5'; the array only fits when each has at most two
                // chars.
                byte[] validThru = new byte[4];
                for (int i = 0; i < this.first.length(); i++) {
                    fPan[i] = (byte) this.first.charAt(i);
                }
                int i2 = 0;
                // The outer loop copies second and the inner loop copies third; once third is
                // done, the inner loop encrypts, stores and breaks out of both loops.
                fill:
                while (true) {
                    if (i2 >= this.second.length()) {
                        int i3 = 0;
                        while (true) {
                            if (i3 < this.third.length()) {
                                validThru[i3 + 2] = (byte) this.third.charAt(i3);
                                i3++;
                            } else {
                                byte[] encryptedPan = this.sink.encryptWithKey(fPan, x509Certificate.getPublicKey(), 1);
                                // Flag 2 is Base64.NO_WRAP, so the stored text has no line breaks.
                                this.sink.cardInfo.setFPan(Base64.encodeToString(encryptedPan, 2));
                                byte[] encryptedValidThru = this.sink.encryptWithKey(validThru, x509Certificate.getPublicKey(), 1);
                                this.sink.cardInfo.setValidThru(Base64.encodeToString(encryptedValidThru, 2));
                                Gson gson = new Gson();
                                String cardInfoJson = gson.toJson(this.sink.cardInfo, CardInfo.class);
                                String etkStatusJson = ((CipherCodec) DataSink.mdesCore).encrypt(this.keyName, cardInfoJson);
                                // A null reply leaves any earlier etkStatus on the sink in place.
                                if (etkStatusJson != null) {
                                    this.sink.storeEtkStatus(gson.fromJson(etkStatusJson, EtkStatusResult.class));
                                }
                                break fill;
                            }
                        }
                    } else {
                        int nextSeed2 = seedCounter + 115;
                        stepCounter = nextSeed2 % 128;
                        if (nextSeed2 % 2 != 0) {
                            validThru[i2] = (byte) this.second.charAt(i2);
                            i2++;
                        } else {
                            try {
                                validThru[i2] = (byte) this.second.charAt(i2);
                                i2 += 54;
                            } catch (Exception e) {
                                throw e;
                            }
                        }
                    }
                }
            }
        }
        if (this.sink.etkStatus != null) {
            if (!this.sink.etkStatus.isProcessing()) {
                int nextSeed3 = stepCounter + 123;
                seedCounter = nextSeed3 % 128;
                if (nextSeed3 % 2 != 0) {
                }
            }
            // The status string is parsed as an int for each comparison; a non-numeric status
            // throws NumberFormatException.
            if (Integer.valueOf(this.sink.etkStatus.getStatus()).intValue() == 171 || Integer.valueOf(this.sink.etkStatus.getStatus()).intValue() == 142 || Integer.valueOf(this.sink.etkStatus.getStatus()).intValue() == 144) {
                this.sink.agreement = new Agreement();
                this.sink.actionConfig = new ActionConfig();
                this.sink.actionConfig.agreedAction = null;
                this.sink.actionConfig.setAllowance(Agreement.AllowanceStatus.NOT_DEFINED, this.sink.etkStatus.getStatus());
                this.sink.agreement.status = Agreement.AllowanceStatus.NOT_DEFINED;
                // The pending callback is used once: it is cleared after being notified so a later
                // run cannot fire it again.
                if (this.sink.pendingCallback != null) {
                    this.sink.pendingCallback.onConfigReady(this.sink.actionConfig);
                    this.sink.pendingCallback = null;
                    return;
                }
                return;
            }
        }
        int guard2 = 2 % 2;
        // Runs when there is no status or it matches none of the three codes; VISARootException is
        // swallowed, any other exception is rethrown.
        try {
            DataSink.mdesCore.submit(this.first, this.second, this.third, this.tokenPayload, this.listener, this.sink.tokenKey);
        } catch (VISARootException e2) {
        } catch (Exception e3) {
            throw e3;
        }
    }

    // Decodes an obfuscated string: each char is XORed with its index times the first char and the key.
    private static String decryptChars(char[] data) {
        int j = 2 % 2;
        int nextSeed = stepCounter + 31;
        seedCounter = nextSeed % 128;
        char key;
        char[] result;
        int i;
        if (nextSeed % 2 != 0) {
            key = data[1];
            result = new char[data.length % 0];
            i = 1;
        } else {
            // The first char is the key and the result is one char shorter; for data of length 5,
            // result[0] comes from data[1] and result[3] from data[4].
            key = data[0];
            result = new char[data.length - 1];
            i = 1;
        }
        for (; i < data.length; i++) {
            result[i - 1] = (char) (((char) (i * key)) ^ data[i] ^ ((char) xorKey));
        }
        String resultValues = new String(result);
        int i2 = seedCounter + 47;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return resultValues;
    }
}
