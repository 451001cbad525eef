package tw.com.norvato.lib.token.wallet.mdes.v2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

import app.core.CipherKey;
import app.core.Constants;

import tw.com.norvato.lib.token.utils.TextUtils2;
import tw.com.norvato.lib.token.utils.clock.TokenResponse;
import tw.com.norvato.lib.token.utils.net.http.HttpClient;
import tw.com.norvato.lib.token.wallet.WalletErrorCode;
import tw.com.norvato.lib.token.wallet.WalletResult;

/** The session of the MDES module with the token server. */
final class MdesStatus {

    /** The step of a token flow that a request to the server serves. */
    enum StatusKind {
        SECONDARY,
        EXECUTE,
        FINALIZE,
        UPDATED,
        REMOTE_ONLY
    }

    /** The wallet that the session serves: its last result, its cards' entries and its config. */
    final WalletContext context;

    /** The cards and keys of the payment SDK, which the session's steps update. */
    final SerialCardManager cardManager;

    /** How the session's requests connect: 30 s timeouts; the platform checks the server's certificates. */
    static final HttpClient.Options requestOptions = new HttpClient.Options(30000, 30000, null);

    /** The address of the token server, from the config's url. */
    final String baseUrl;

    MdesStatus(WalletContext context, SerialCardManager cardManager) {
        this.context = context;
        this.cardManager = cardManager;
        this.baseUrl = context.config.url;
    }

    /**
     * Posts the JSON request to the path on the token server and returns the reply's body, or null
     * when the request failed; a failure is set as the wallet's result.
     */
    String post(String path, String json) {
        try {
            TokenResponse response = HttpClient.send(baseUrl, path, "POST", "application/json", json,
                    context.getToken(), null, requestOptions);
            if (response.statusCode == HttpURLConnection.HTTP_OK && !TextUtils2.isEmpty(response.token)) {
                return response.token;
            }
            context.setResult(new WalletResult(context, context, (byte) 36, WalletErrorCode.SERVER_ERROR, response));
        } catch (IOException e) {
            context.setResult(new WalletResult(context, context, (byte) 37, WalletErrorCode.IO_ERROR, e));
        } catch (HttpClient.HttpException e) {
            context.setResult(new WalletResult(context, context, (byte) 38, WalletErrorCode.CONNECTION_ERROR, e));
        } catch (GeneralSecurityException e) {
            context.setResult(new WalletResult(context, context, (byte) 39, WalletErrorCode.KEY_MANAGEMENT_ERROR, e));
        }
        return null;
    }

    /**
     * Encrypts a field of a request (the card number, its expiry, its security code) for the token
     * server with the server's public key, RSA with OAEP padding on SHA-256 (MGF1 on SHA-256 too,
     * as the MDES payloads use).
     */
    static byte[] encrypt(CipherKey key, byte[] data) throws GeneralSecurityException {
        PublicKey publicKey = KeyFactory.getInstance(Constants.KEY_PAIR_ALGORITHM)
                .generatePublic(new X509EncodedKeySpec(key.serialize()));
        Cipher cipher = Cipher.getInstance(Constants.RSA_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, new OAEPParameterSpec(Constants.CryptoAlgorithm.OAEP_DIGEST.value(),
                Constants.CryptoAlgorithm.OAEP_MGF.value(), MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return cipher.doFinal(data);
    }
}
