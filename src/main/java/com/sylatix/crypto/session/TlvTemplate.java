/*
 * Parses a TLV byte array whose outer tag must be 0x6F, keeps the value of its 0x84 child, and
 * parses the children of its 0xA5 child into an ordered map. The constructor checks the tags,
 * fills the entries, then calls appendRecords, which merges caller payloads into the records list
 * and writes that list back into the map under emptyTag. Parse-layer exceptions become
 * ProcessFailureException with PARSING_FAILED. Message text comes from decodeString, which reads a
 * table built by the two static blocks in their textual order.
 */
package com.sylatix.crypto.session;

import com.sylatix.sdk.Marker;
import com.sylatix.bytes.BitUtils;
import com.sylatix.bytes.ByteSequence;
import com.sylatix.bytes.Joiner;
import com.sylatix.codec.CryptoContext;
import com.sylatix.faults.ErrorCode;
import com.sylatix.faults.ProcessFailureException;
import com.sylatix.crypto.EncodedPayload;
import com.sylatix.registry.Tlv;
import com.sylatix.codec.errors.CryptoException;
import com.sylatix.codec.errors.GeneralException;
import com.sylatix.codec.errors.StorageException;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class TlvTemplate {

  /**
   * Value of the 0x84 child; stays null when that child is absent.
   */
  private ByteSequence value;
  /**
   * Children of the 0xA5 template in parse order; appendRecords may add or replace the entry keyed
   * by emptyTag.
   */
  private LinkedHashMap<ByteSequence, Tlv> entries;
  private List<EncodedPayload> records;
  private Marker defaultError = CryptoContext.getInstance();


  private static final ByteSequence headerTag = ByteSequence.ofByte((byte) 0x6F);
  private static final ByteSequence fileTag = ByteSequence.ofByte((byte) 0x84);
  private static final ByteSequence recordTag = ByteSequence.ofByte((byte) 0xA5);
  private static final ByteSequence emptyTag = ByteSequence.wrap(new byte[] {});
  private static final byte[] riskTag = new byte[] {(byte) 0x9F, 0x1D};
  private static final byte[] countryTag = new byte[] {(byte) 0x9F, 0x1A};

  public TlvTemplate(byte[] value, List<EncodedPayload> records) {
    try {
      Tlv tlv = Tlv.parse(value);
      if (!tlv.getTag().matches(headerTag)) {
        throw new ProcessFailureException(ErrorCode.INVALID_FORMAT, decodeString(32, '\ub0cb', 0).intern()
            + headerTag + decodeString(6, '\uca1b', 32).intern() + tlv.getTag());
      }

      // Parsing starts at offset 0 of the 0x6F value, so every direct child becomes a map key.
      LinkedHashMap<ByteSequence, Tlv> fileEntries = Tlv.parseAll(tlv.getValue(), 0);
      // A missing 0x84 child is not an error and leaves value null, unlike a missing 0xA5 child
      // below.
      if (!fileEntries.containsKey(fileTag)) {
        decodeString(49, '\0', 38).intern();
      } else {
        this.value = fileEntries.get(fileTag).getValue();
      }

      if (!fileEntries.containsKey(recordTag)) {
        throw new ProcessFailureException(ErrorCode.INVALID_FORMAT, decodeString(12, '\0', 87).intern()
            + recordTag + decodeString(28, '\u6dc7', 99).intern());
      }

      // Both fields must be set before appendRecords, which reads entries and appends to records.
      this.entries = Tlv.parseAll(fileEntries.get(recordTag).getValue(), 0);
      this.records = new ArrayList<>();

      appendRecords(records);
    } catch (CryptoException | StorageException | GeneralException e) {
      decodeString(33, '\0', 127).intern();
      throw new ProcessFailureException(ErrorCode.PARSING_FAILED);
    }
  }

  private void appendRecords(List<EncodedPayload> records) {

    // Null or empty input leaves records empty and entries unchanged.
    if (records == null || records.isEmpty()) {
      return;
    }

    Tlv emptyEntry = this.entries.get(emptyTag);
    if (emptyEntry != null) {

      List<EncodedPayload> recordsList = null;
      try {
        recordsList = BitUtils.toList(emptyEntry.getValue().toBytes());
        // Payloads already present are skipped by equals, so existing [A] merged with caller [A,
        // B, B] gives [A, B].
        for (EncodedPayload mdo : records) {
          if (!recordsList.contains(mdo)) {
            recordsList.add(mdo);
          }
        }
        this.records.addAll(recordsList);
      } catch (CryptoException | StorageException e) {
        decodeString(27, '\u263c', 160).intern();
        throw new ProcessFailureException(ErrorCode.ENCODING_FAILED, decodeString(44, '\0', 187).intern());
      }

    } else {
      // With no existing emptyTag entry, two fixed payloads are stored and the caller's payloads
      // are not added in this branch.
      this.records.add(new EncodedPayload(riskTag, (byte) 8));
      this.records.add(new EncodedPayload(countryTag, (byte) 2));
      decodeString(130, '\u80a9', 231).intern();
    }

    decodeString(35, '\u6edb', 361).intern();
    String recordsCombined = Joiner.join(this.records, decodeString(1, '\0', 396).intern());

    try {
      // put replaces any earlier emptyTag entry while keeping that key's original position in the
      // LinkedHashMap.
      this.entries.put(emptyTag, new Tlv(emptyTag, BitUtils.toByteSequence(this.records)));
    } catch (StorageException | CryptoException | GeneralException e) {
      decodeString(26, '\u3a68', 397).intern();
      throw new ProcessFailureException(ErrorCode.ENCODING_FAILED, decodeString(52, '\udfd0', 423).intern());
    }

  }

  public final ByteSequence getValue() {
    return this.value;
  }

  public final LinkedHashMap<ByteSequence, Tlv> getEntries() {
    return this.entries;
  }

  public final List<EncodedPayload> getRecords() {
    return this.records;
  }

  @Override
  public final String toString() {
    CryptoContext.getInstance();
    decodeString(11, '\u9123', 475).intern();
    String valueHex = "";
    // A null value leaves the hex text empty instead of throwing.
    if (this.value != null) {
      valueHex = this.value.toHex();
    }
    decodeString(33, '\udbbe', 486).intern();

    String entriesList = "";
    if (this.entries != null) {
      entriesList = Joiner.join(this.entries.values(), decodeString(1, '\0', 396).intern());
    }

    decodeString(1, '\u8210', 519).intern();
    return decodeString(10, '\u3e6a', 520).intern();
  }

  private static char[] fallbackDecode;
  private static long fallbackDecodeKey;
  static {
    initFallbackDecodeTable();
  }

  // Decodes a string from the decode table, starting at offset k, using mask j.
  private static String decodeString(int i, char j, int k) {
    char[] result = new char[i];
    for (int index = 0; index < i; index++) {
      // Each character is the table entry at k + index XORed with index times the key and with the
      // mask, cut to its low 16 bits.
      result[index] = (char) ((int) (decodeTable[k + index] ^ (index * decodeKey) ^ j));
    }
    return new String(result);
  }

  // Decodes a string from the fallback table, used to build the decode table.
  private static String decodeFallback(int i, char j, int k) {
    char[] result = new char[i];
    for (int index = 0; index < i; index++) {
      result[index] = (char) ((int) (fallbackDecode[k + index] ^ (index * fallbackDecodeKey) ^ j));
    }
    return new String(result);
  }

  private static char[] decodeTable;
  private static long decodeKey;
  static {
    // This block runs after the one above, so the fallback table and key are already set when
    // initDecodeTable reads them.
    initDecodeTable();
  }

  static void initFallbackDecodeTable() {
    TlvTemplate.fallbackDecodeKey = 759_257_621_304_526_470L;
    TlvTemplate.fallbackDecode =
        new char[] {
        };
  }

  // Builds the decode table from the bytes of the fallback-decoded text.
  static void initDecodeTable() {
    // 530 chars are filled from 1060 bytes; ByteBuffer reads big-endian by default, so each pair
    // of bytes forms one char.
    char[] table = new char[530];
    try {
      // The charset name itself comes from the fallback table, read from the ten positions just
      // past the 1060-character text.
      ByteBuffer.wrap(decodeFallback(1060, '\0', 0).intern().getBytes(decodeFallback(10, '\u42c7', 1060).intern()))
          .asCharBuffer().get(table, 0, 530);
    } catch (UnsupportedEncodingException e) {
      throw sneakyThrow(e);
    }
    decodeTable = table;
    decodeKey = -8_131_058_971_772_330_705L;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
