/*
 * Holds a key response made of three byte sequences, an access level, a result code, a token, an
 * attribute, an API result and two credentials, all set once by the constructor. The three
 * accessors return firstPart's bytes through copyOf, secondPart's bytes and fifthPart, and each
 * also steps the shared static counters, whose values never change what is returned. toString
 * reads slices of keyChars through decodeString and places each field in a one-element array,
 * using "" for null fields.
 */
package com.sylatix.crypto.codec;

import com.sylatix.bytes.ByteSequence;
import com.sylatix.codec.CryptoContext;
import com.sylatix.crypto.KeyResponse;
import com.sylatix.payment.core.model.AccessLevel;
import com.sylatix.payment.core.model.ApiResult;
import com.sylatix.payment.core.model.Attribute;
import com.sylatix.payment.core.model.AuthToken;
import com.sylatix.payment.core.model.Credentials;
import com.sylatix.payment.core.model.ResultCode;

public final class XorStringBundle implements KeyResponse {

  // Counters stepped on every call to vary the control flow.
  private static int lastIndex = 0;
  /**
   * After each step a counter is reduced % 128, so both stay in 0..127, and the parity of the
   * stepped value picks a branch.
   */
  private static int nextIndex = 1;
  /**
   * decodeString reads keyChars[offset + i], so the table must hold at least offset + length chars
   * for each call; the last slice read by toString ends at index 221.
   */
  private static char[] keyChars = {};
  /**
   * The long product i * xorKey is xored and then cast back to a 16-bit char, so only its low 16
   * bits reach the decoded text.
   */
  private static long xorKey = 2634891977634367258L;

  /**
   * Fields are stored as given, with no null checks here; getKeyData calls secondPart.toBytes()
   * directly, while toString maps each null field to "".
   */
  private ByteSequence firstPart;
  private ByteSequence secondPart;
  private ByteSequence thirdPart;
  private AccessLevel fourthPart;
  private ResultCode fifthPart;
  private AuthToken sixthPart;
  private Attribute seventhPart;
  private ApiResult eighthPart;
  private Credentials ninthPart;
  private Credentials tenthPart;

  public XorStringBundle(ByteSequence firstPart, ByteSequence secondPart,
                         ByteSequence thirdPart, AccessLevel fourthPart, ResultCode fifthPart,
                         AuthToken sixthPart, Attribute seventhPart, ApiResult eighthPart,
                         Credentials ninthPart, Credentials tenthPart) {
    this.firstPart = firstPart;
    this.secondPart = secondPart;
    this.thirdPart = thirdPart;
    this.fourthPart = fourthPart;
    this.fifthPart = fifthPart;
    this.sixthPart = sixthPart;
    this.seventhPart = seventhPart;
    this.eighthPart = eighthPart;
    this.ninthPart = ninthPart;
    this.tenthPart = tenthPart;
  }

  @Override
  public final byte[] getKeyChecksum() {
    // Example: nextIndex 1 gives counter 104, so lastIndex is 104 and the even parity takes the
    // default branch; both branches run the same copyOf then toBytes, so parity never affects the
    // result.
    int counter = nextIndex + 103;
    lastIndex = counter % 128;
    byte[] checksum;
    switch (counter % 2 != 0 ? 0 : 1) {
      case 0:
        checksum = ByteSequence.copyOf(firstPart).toBytes();
        break;
      default:
        checksum = ByteSequence.copyOf(firstPart).toBytes();
        break;
    }
    return checksum;
  }

  @Override
  public final byte[] getKeyData() {
    // Example: lastIndex 0 gives nextIndex 55, then nextCounter 108, lastIndex 108 and case 94;
    // either case returns the same bytes, so calls only chain the two counters.
    int counter = lastIndex + 55;
    nextIndex = counter % 128;
    if (counter % 2 == 0) {
    }
    byte[] localByteSequence = secondPart.toBytes();
    int nextCounter = nextIndex + 53;
    lastIndex = nextCounter % 128;
    switch (nextCounter % 2 != 0 ? 99 : 94) {
      case 94:
        return localByteSequence;
      default:
        return localByteSequence;
    }
  }

  @Override
  public final ResultCode getOutcome() {
    // Example: nextIndex 1 gives counter 78 and case 32, yet both cases return fifthPart.
    int counter = nextIndex + 77;
    lastIndex = counter % 128;
    ResultCode localResultCode;
    switch (counter % 2 != 0 ? 37 : 32) {
      case 32:
        localResultCode = fifthPart;
        break;
      default:
        localResultCode = fifthPart;
        break;
    }
    return localResultCode;
  }

  // The decoded labels and argument arrays are built but only the first label is returned.
  @Override
  public final String toString() {
    CryptoContext.getInstance();
    // The slices read here follow on from each other: 0 + 22 ends where the next call starts at
    // 22, and so on up to 221 + 1; each decoded text is interned but not kept.
    decodeString(22, '\u99de', 0).intern();
    decodeString(17, '\0', 22).intern();
    Object[] firstArgs = new Object[1];
    String firstText;
    // Byte sequences are turned into hex text, while the object fields further down go into their
    // arrays unchanged.
    if (firstPart != null) {
      int counter = nextIndex + 117;
      lastIndex = counter % 128;
      if (counter % 2 != 0) {
      }
      firstText = firstPart.toHex();
    } else {
      firstText = "";
    }
    firstArgs[0] = firstText;
    decodeString(20, '\0', 39).intern();
    Object[] secondArgs = new Object[1];
    String secondText;
    if (secondPart != null) {
      secondText = secondPart.toHex();
    } else {
      secondText = "";
      int counter = lastIndex + 75;
      nextIndex = counter % 128;
      if (counter % 2 == 0) {
      }
    }
    secondArgs[0] = secondText;
    decodeString(15, '\0', 59).intern();
    Object[] thirdArgs = new Object[1];
    String thirdText;
    switch (thirdPart != null ? 1 : 0) {
      case 1:
        thirdText = thirdPart.toHex();
        break;
      default:
        thirdText = "";
        break;
    }
    thirdArgs[0] = thirdText;
    decodeString(20, '\0', 74).intern();
    Object[] fourthArgs = new Object[1];
    Object fourthValue;
    if (fourthPart != null) {
      fourthValue = fourthPart;
      int counter = lastIndex + 103;
      nextIndex = counter % 128;
      if (counter % 2 == 0) {
      }
    } else {
      fourthValue = "";
    }
    fourthArgs[0] = fourthValue;
    decodeString(19, '\0', 94).intern();
    Object[] fifthArgs = new Object[1];
    Object fifthValue;
    if (fifthPart != null) {
      int counter = lastIndex + 9;
      nextIndex = counter % 128;
      fifthValue = counter % 2 == 0 ? fifthPart : fifthPart;
    } else {
      fifthValue = "";
    }
    fifthArgs[0] = fifthValue;
    decodeString(27, '\u750f', 113).intern();
    Object[] sixthArgs = new Object[1];
    Object sixthValue;
    switch (sixthPart != null ? 1 : 0) {
      case 1:
        sixthValue = sixthPart;
        break;
      default:
        sixthValue = "";
        break;
    }
    sixthArgs[0] = sixthValue;
    decodeString(11, '\0', 140).intern();
    (new Object[1])[0] = seventhPart != null ? seventhPart : "";
    decodeString(19, '\ua1ba', 151).intern();
    Object[] eighthArgs = new Object[1];
    Object eighthValue;
    switch (eighthPart != null ? 75 : 37) {
      case 37:
        eighthValue = "";
        break;
      default:
        eighthValue = eighthPart;
        break;
    }
    eighthArgs[0] = eighthValue;
    decodeString(29, '\0', 170).intern();
    Object[] ninthArgs = new Object[1];
    Object ninthValue;
    if (ninthPart != null) {
      int counter = lastIndex + 83;
      nextIndex = counter % 128;
      switch (counter % 2 == 0 ? 1 : 0) {
        case 0:
          ninthValue = ninthPart;
          break;
        default:
          ninthValue = ninthPart;
          break;
      }
    } else {
      ninthValue = "";
    }
    ninthArgs[0] = ninthValue;
    decodeString(22, '\0', 199).intern();
    Object[] tenthArgs = new Object[1];
    Object tenthValue;
    switch (tenthPart != null ? 1 : 0) {
      case 0: {
        tenthValue = "";
        int counter = nextIndex + 107;
        lastIndex = counter % 128;
        if (counter % 2 != 0) {
        }
        break;
      }
      default:
        tenthValue = tenthPart;
        break;
    }
    tenthArgs[0] = tenthValue;
    decodeString(1, '\0', 221).intern();
    // This decodes the same slice with the same key as the first call, so the returned text equals
    // that first label.
    return decodeString(22, '\u99de', 0).intern();
  }

  // Decodes length chars from keyChars starting at offset, xored with the position and key.
  private static String decodeString(int length, char key, int offset) {
    // With length 0 the loop does not run and an empty string is returned without reading
    // keyChars.
    char[] chars = new char[length];

    for (int i = 0; i < length; i++) {
      int counter = nextIndex + 1;
      lastIndex = counter % 128;
      if (counter % 2 != 0) {
      }
      // Multiplication binds first, so this is keyChars[offset + i] ^ (i * xorKey) ^ key; at i = 0
      // the product is 0, so only key changes the first char.
      chars[i] = (char) (int) (keyChars[offset + i] ^ i * xorKey ^ key);

      // nextIndex is not changed inside the loop, so each iteration computes the same two values,
      // and this step overwrites lastIndex again.
      int nextCounter = nextIndex + 39;
      lastIndex = nextCounter % 128;
      switch (nextCounter % 2 != 0 ? 54 : 90) {
        default:
          break;
      }
    }
    return new String(chars);
  }
}
