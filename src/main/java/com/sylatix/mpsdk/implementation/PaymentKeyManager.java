package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.session.store.EncodedLabel;

import android.os.HandlerThread;
import android.os.Process;

import com.sylatix.mpsdk.api.Authorizer;
import com.sylatix.mpsdk.api.OptionsProvider;
import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.CvmScope;
import com.sylatix.mpsdk.componentinterface.CvmType;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.model.Channel2;
import com.sylatix.mpsdk.componentinterface.model.CryptoService;
import com.sylatix.mpsdk.componentinterface.rsakeys.ByteArrayValue;
import com.sylatix.mpsdk.componentinterface.rsakeys.SecretBytes;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.A0001001.text.ByteBuffer2;
import com.sylatix.mpsdk.utils.bytes.RandomUtils;
import com.sylatix.payment.core.callback.Verifier;
import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.payment.core.model.ClientType;

import java.security.GeneralSecurityException;

import app.core.ArrayMixer;
import app.core.CipherUtil;

/**
 * <p>Key manager that supplies the key material required to complete operations over payment keys.</p>
 *
 * <p>Note: Having an object of this class does not guarantee that a payment
 * key is available.</p>
 */

public class PaymentKeyManager implements Verifier, OptionsProvider {

  /**
   * Instance of {@link SingleUseKeyService}
   */
  private SingleUseKeyService keyStore;

  /**
   * Instance of {@link Channel2}
   */
  private Channel2 keyParams;

  /**
   * Authorizer consulted when verifying a client type
   */
  private Authorizer cryptoProvider;

  /**
   * Instance of {@link EncodedLabel} to use
   */
  private EncodedLabel logTag = EncodedLabel.getOrCreate(new StringBuilder(
          decryptString(0, decodeString(new char[]{}).intern(), '\u8c32', decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern()).intern()
  ).append(PaymentKeyManager.class.getName()).toString());

  /**
   * Key data of the current payment key
   */
  private CardDataSource currentKeyData = null;

  final private CryptoService keyFactory;

  /**
   * Constructor
   *
   * @param repo           - instance of {@link SingleUseKeyService} to use
   * @param crypto         - instance of {@link CryptoService} to use
   * @param kParams        - set of {@link Channel2} key parameters
   * @param cryptoProvider - authorizer consulted when verifying a client type
   */
  public PaymentKeyManager(final SingleUseKeyService repo, final CryptoService crypto, final Channel2 kParams, final Authorizer cryptoProvider) {

    keyFactory = crypto;

    this.keyStore = repo;
    this.keyParams = kParams;
    this.cryptoProvider = cryptoProvider;
  }

  /**
   * @return - flag informing the result of the verification.
   */
  @Override
  public boolean isValid(final ClientType clientType) {
    /* The current key data is fetched again on every validity check */
    currentKeyData = keyStore.reset();

    if (currentKeyData == null) {
      return false;
    }

    switch (clientType) {
      case CONTACTLESS:
      case REMOTE: {
        if (keyStore.getCvmType(CvmScope.TRANSACTION) == CvmType.NONE) {
          byte[] resourceData = currentKeyData.getUnpredictableNumber();
          return (resourceData != null) && (resourceData.length != 0);
        }

        switch (keyStore.getKeyType()) {
          case ENCRYPTED: {
            boolean verification = false;
            byte[] resourceData = currentKeyData.getUnpredictableNumber();
            if ((resourceData != null) && (resourceData.length != 0)) {
              verification = true;
            }

            if (verification) {

              resourceData = currentKeyData.getAfl();

              verification = false;
              if (resourceData != null && (resourceData.length != 0)) {
                verification = true;
              }

              return verification;
            }

            return false;
          }

          case PLAIN: {
            byte[] resourceData = currentKeyData.getUnpredictableNumber();
            boolean verification = false;
            if ((resourceData != null) && (resourceData.length != 0)) {
              verification = true;
            }

            if (verification) {
              resourceData = currentKeyData.getIccData();

              verification = false;
              if ((resourceData != null) && (resourceData.length != 0)) {
                verification = true;
              }

              return verification;
            }

            return false;
          }
        }
        // any other key type falls through to the QR checks
      }

      case QR: {
        switch (keyStore.getKeyType()) {
          case ENCRYPTED: {
            byte[] resourceData = currentKeyData.getCiac();
            boolean verification = false;
            if ((resourceData != null) && (resourceData.length != 0)) {
              verification = true;
            }

            if (verification) {

              resourceData = currentKeyData.getAuthData();

              verification = false;
              if (resourceData != null && (resourceData.length != 0)) {
                verification = true;
              }

              return verification;
            }

            return false;
          }

          case PLAIN: {
            byte[] resourceData = currentKeyData.getCiac();
            boolean verification = false;
            if ((resourceData != null) && (resourceData.length != 0)) {
              verification = true;
            }

            if (verification) {

              resourceData = currentKeyData.getAip();

              verification = false;
              if ((resourceData != null) && (resourceData.length != 0)) {
                verification = true;
              }

              return verification;
            }

            return false;
          }
        }
      }
    }
    return false;
  }

  /**
   * @return - flag informing the result of the verification.
   */
  @Override
  public boolean verify(final AccessLevel kType, final ClientType cType) {
    return cryptoProvider.authorize(cType);
  }

  /**
   * @param clientType - {@link ClientType} request option retrieval
   * @return a container for key material, or null when no key could be obtained
   */
  @Override
  public KeyBundle getOptionsFor(final ClientType clientType) {
    if (clientType != ClientType.REMOTE && clientType != ClientType.CONTACTLESS) {
      SecretBytes key = null;

      switch (keyStore.getKeyType()) {
        case ENCRYPTED: {
          final SecretBytes entropy = new SecretBytes(currentKeyData.getAuthData());
          key = unwrapKey(entropy);

          break;
        }
        case PLAIN: {
          key = new SecretBytes(currentKeyData.getAip());

          break;
        }
        default:
          break;
      }

      new StatusCallbackThread(keyStore, currentKeyData.getAtc()).enqueueRequest(ClientType.QR);

      if (key == null) {
        return null;
      }

      final SecretBytes seed = new SecretBytes(currentKeyData.getCiac());

      return buildKeyResult(seed, key);
    }

    SecretBytes key = null;

    switch (keyStore.getKeyType()) {
      case ENCRYPTED: {
        SecretBytes dskpp = new SecretBytes(currentKeyData.getAfl());
        if (keyStore.getCvmType(CvmScope.TRANSACTION) != CvmType.NONE) {
          key = unwrapKey(dskpp);
        } else {
          byte[] iccData = currentKeyData.getIccData();
          if (iccData != null && iccData.length != 0) {
            key = new SecretBytes(currentKeyData.getIccData());
          } else {
            key = keyFactory.decodeKey(RandomUtils.randomBytes(16));
          }
        }
        break;
      }
      case PLAIN: {
        key = new SecretBytes(currentKeyData.getIccData());
        break;
      }
      default:
        break;
    }

    new StatusCallbackThread(keyStore, currentKeyData.getAtc()).enqueueRequest(clientType);

    if (key == null) {
      return null;
    }

    final SecretBytes seed = new SecretBytes(currentKeyData.getUnpredictableNumber());

    return buildKeyResult(seed, key);
  }

  @Override
  public KeyBundle getOptions() {
    ByteArrayValue iek = keyFactory.decodeKey(RandomUtils.randomBytes(16));
    ByteArrayValue mdk = keyFactory.decodeKey(RandomUtils.randomBytes(16));
    ByteArrayValue mac = keyFactory.decodeKey(RandomUtils.randomBytes(8));
    KeyBundle bundle = new KeyBundle(new byte[]{}, mac.getData(), iek.getData(), mdk.getData());

    return bundle;
  }

  private SecretBytes unwrapKey(final SecretBytes entropy) {
    ArrayUtils.clear(entropy.getData());

    if (keyParams == null || keyParams.getKeyMaterial() == null) {
      return entropy;
    }

    final SecretBytes data;

    try {
      data = keyFactory.unwrapSecret(keyParams, entropy);
    } catch (GeneralSecurityException ex) {
      return null;
    }

    ArrayUtils.clear(data.getData());

    return data;
  }

  private KeyBundle buildKeyResult(final SecretBytes rkSeed, final SecretBytes secretKey) {
    ArrayUtils.clear(secretKey.getData());
    ArrayUtils.clear(secretKey.getData());

    if (currentKeyData == null) {
      /*
       * Without key data a bundle of random keys is returned
       */
      return getOptions();
    }

    KeyBundle optionsBundle = new KeyBundle(
            toKeyBytes(currentKeyData.getAtc()),
            currentKeyData.getCryptogram(),
            rkSeed.getData(),
            secretKey.getData()
    );

    currentKeyData.reset();
    currentKeyData = null;

    keyStore.release();

    return optionsBundle;
  }

  /**
   * Converts an integer value to a byte array through its hexadecimal representation
   *
   * @param value - integer number to be converted
   * @return byte array built from the hex String representation of value
   */
  private static byte[] toKeyBytes(final int value) {
    String hex = Integer.toHexString(value);
    return ByteBuffer2
            .ofHex(
                    decryptString(0, decodeString(new char[]{}).intern(), '\u2997', decodeString(new char[]{}).intern(), decodeString(new char[]{}).intern()).intern()
                            .substring(hex.length()) + hex)
            .getBytes();
  }

  private static char keyA;
  private static char keyB;
  private static char keyC;
  private static char keyD;

  private static long maskLong = 0L;
  private static int maskInt = 0;
  private static char maskChar = '\uecd5';

  static {
    initConstants();
  }

  /*
   * Decodes an encoded string: the key is masked with the given char, the seed is shifted by the
   * offset, and each data char is XOR-ed with the mixed key state and the static masks.
   */
  private static String decryptString(int offset, String seed, char mask, String data, String key) {
    char[] keyChars = key != null ? key.toCharArray() : null;
    char[] dataChars = data != null ? data.toCharArray() : null;
    char[] seedChars = seed != null ? seed.toCharArray() : null;
    char[] keyState = keyChars.clone();
    char[] seedState = seedChars.clone();
    keyState[0] ^= mask;
    seedState[2] += (char) offset;

    int length = dataChars.length;
    char[] returnVal = new char[length];
    for (int i = 0; i < length; i++) {
      ArrayMixer.mix(keyState, seedState, i);
      returnVal[i] = (char) (dataChars[i] ^ keyState[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
    }
    return new String(returnVal);
  }

  static void initConstants() {
    keyA = '\u8c9e';
    keyB = '\ucd6f';
    keyC = '\ufc69';
    keyD = '\u3592';
  }

  /*
   * Decodes the chars pairwise with the static keys; the first decoded char holds the length
   * of the resulting string.
   */
  private static String decodeString(char[] encoded) {
    char[] decoded = new char[encoded.length];

    char[] pair = new char[2];
    int i = 0;

    while (i < encoded.length) {
      pair[0] = encoded[i];
      pair[1] = encoded[i + 1];

      CipherUtil.decodePair(pair, keyD, keyA, keyC, keyB);

      decoded[i] = pair[0];
      decoded[i + 1] = pair[1];
      i = i + 2;
    }

    int len = (int) decoded[0];
    return new String(decoded, 1, len);
  }

  /**
   * <p>Thread that reports the usage status of the current key to the key service
   * once its looper is prepared.</p>
   */
  class StatusCallbackThread extends HandlerThread {
    private ClientType requestType;
    private SingleUseKeyService callback;
    private int requestId;

    StatusCallbackThread(final SingleUseKeyService callback, final int request) {
      super(StatusCallbackThread.class.getSimpleName(), Process.THREAD_PRIORITY_BACKGROUND);

      this.callback = callback;
      this.requestId = request;
    }

    final void enqueueRequest(final ClientType type) {
      this.requestType = type;
      this.start();
    }

    /**
     * Performs all the job
     */
    @Override
    public void onLooperPrepared() {
      Thread.yield();

      final SingleUseKeyStatus.State status =
              (requestType == ClientType.REMOTE || requestType == ClientType.CONTACTLESS)
                      ? SingleUseKeyStatus.State.CONSUMED
                      : SingleUseKeyStatus.State.RETAINED;

      this.callback.updateStatus(this.requestId, status);

      this.callback = null;
      this.requestId = 0;

      this.quitSafely();
    }
  }
}
