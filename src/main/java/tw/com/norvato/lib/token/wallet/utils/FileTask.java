/*
 * Keeps each item as a pair of files in one directory: a content file and a JSON metadata file
 * holding an encoded checksum, both named from the task's file name plus a suffix. openFile
 * removes any old pair, creates both files, copies the stream into the content file, then writes
 * the metadata. scan lists a directory, hands unrelated entries to a callback, rebuilds a FileTask
 * for each matching file, and deletes pairs that yield no checksum. Suffixes and messages come
 * from decrypt followed by unmask, which rely on the keys set in the static block.
 */
package tw.com.norvato.lib.token.wallet.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import app.core.CipherUtil;

import tw.com.norvato.lib.token.utils.ByteHolder;
import tw.com.norvato.lib.token.utils.HexCodec;
import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.streams.FileHelper;
import tw.com.norvato.lib.token.utils.streams.StreamUtils2;
import tw.com.norvato.lib.token.utils.device.ErrorReporter;

public final class FileTask {
  /**
   * Four 16-bit key words passed to CipherUtil.teaEncrypt by decrypt; set by initCipherKeys.
   */
  private static char cipherKey0;
  private static char cipherKey1;
  private static char cipherKey2;
  private static char cipherKey3;
  /**
   * XOR-ed into every char by unmask; the cast to char keeps only its low 16 bits.
   */
  private static long maskKey;
  /**
   * Byte table read by decodeBytes and indexed directly in the exception handlers.
   */
  private static final byte[] encodedBytes;
  private static int rawByte;
  private String directory;
  private String fileName;
  /**
   * Converts the checksum between bytes and its stored string; left null when the constructor gets
   * null, cleared by close.
   */
  private ByteHolder tokenStore;

  static {
    // Keys must be set before any decrypt call, and the static initializer runs before any static
    // method of the class.
    initCipherKeys();
    initMaskKey();
    encodedBytes = new byte[] {};
    rawByte = 81;
  }

  public static void scan(ByteHolder tokenStore, String directory, Callback callback) {
    // File.listFiles gives no fixed order, so callbacks arrive in whatever order the platform
    // returns.
    Iterator<File> iterator = HexCodec.toList(new File(directory).listFiles()).iterator();
    while (iterator.hasNext()) {
      File file = iterator.next();
      // Subdirectories go to onFile and are not descended into.
      if (file.isDirectory()) {
        callback.onFile(file);
        continue;
      }

      // An entry that ends with neither of the two suffixes is not part of a pair and goes to
      // onFile.
      if (!file.getName().endsWith(unmask(decrypt(new char[] {}).intern()).intern())
          && !file.getName().endsWith(unmask(decrypt(new char[] {}).intern()).intern())) {
        callback.onFile(file);
        continue;
      }

      // Only the first suffix yields a task; its name is the file name minus the suffix, so a
      // 10-char name with a 4-char suffix gives the first 6 chars.
      if (file.getName().endsWith(unmask(decrypt(new char[] {}).intern()).intern())) {
        FileTask fileTask = new FileTask(tokenStore, directory,
            file.getName().substring(0,
                file.getName().length() - unmask(decrypt(new char[] {}).intern()).intern().length()));
        // No checksum means the metadata gave nothing usable, so both files are removed and the
        // scan goes on.
        if (fileTask.loadContent() == null) {
          fileTask.delete();
          continue;
        }
        // A false from onTask ends the scan immediately; later entries are never visited.
        if (!callback.onTask(fileTask)) {
          return;
        }
      }
    }
  }

  /**
   * Returns null on any failure, and files written before that point stay on disk.
   */
  public static FileTask openFile(ByteHolder tokenStore, String directory, String fileName, InputStream stream,
      byte[] checksum, StreamUtils2.CopyListener listener) {
    FileTask fileTask = new FileTask(tokenStore, directory, fileName);
    File file = new File(fileTask.getFilePath());
    File metaFile = new File(fileTask.getBackupPath());

    // A failed mkdirs does not stop here; createNewFile below then fails or throws.
    if (!file.getParentFile().exists()) {
      if (!file.getParentFile().mkdirs()) {
        unmask(decrypt(new char[] {}).intern()).intern();
      }
    }

    // Old files are removed first because createNewFile returns false when the file already
    // exists.
    if (file.exists()) {
      FileHelper.delete(file.getAbsolutePath(), true);
    }

    if (metaFile.exists()) {
      FileHelper.delete(metaFile.getAbsolutePath(), true);
    }

    try {
      if (!file.createNewFile()) {
        ErrorReporter.report(unmask(decrypt(new char[] {}).intern()).intern(), file.getAbsoluteFile());
        return null;
      }
    } catch (IOException e) {
      // Reports the exception through a reflectively resolved method
      try {
        byte first = (byte) -encodedBytes[35];
        byte second = (byte) encodedBytes[27];
        Class.forName(decodeBytes(first, second, (byte) (second >>> 2)))
            .getMethod(decodeBytes((byte) 0, (short) 0, (short) 0), null).invoke(e, null);
        return null;
      } catch (Throwable t) {
        // When the reflective call throws, the wrapped cause is rethrown unchanged; otherwise the
        // throwable itself is.
        Throwable cause = t.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(t);
      }
    }

    if (!FileHelper.writeStream(file, stream, listener)) {
      return null;
    }

    // Metadata is created only after the content copy has succeeded.
    try {
      if (!metaFile.createNewFile()) {
        ErrorReporter.report(unmask(decrypt(new char[] {}).intern()).intern(), metaFile.getAbsoluteFile());
        return null;
      }
    } catch (IOException e) {
      try {
        byte first = (byte) -encodedBytes[35];
        byte second = (byte) encodedBytes[27];
        Class.forName(decodeBytes(first, second, (byte) (second >>> 2)))
            .getMethod(decodeBytes((byte) 0, (short) 0, (short) 0), null).invoke(e, null);
        return null;
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause != null) {
          throw rethrow(cause);
        }
        throw rethrow(t);
      }
    }

    WalletMeta meta = new WalletMeta();
    String encoded;
    // A null checksum is stored as null, which loadContent reads back as null, so a later scan
    // deletes this pair.
    if (checksum != null) {
      encoded = fileTask.tokenStore.encode(checksum);
    } else {
      encoded = null;
    }
    meta.checksum = encoded;

    if (!FileHelper.writeText(metaFile, meta.toString(), null)) {
      return null;
    }
    return fileTask;
  }

  public String getFilePath() {
    // The directory always ends with a separator, so the path is directory, name and suffix joined
    // with no extra separator.
    return this.directory + this.fileName + unmask(decrypt(new char[] {}).intern()).intern();
  }

  public String getBackupPath() {
    return this.directory + this.fileName + unmask(decrypt(new char[] {}).intern()).intern();
  }

  public FileTask(ByteHolder tokenStore, String directory, String fileName) {
    // Appending the separator lets the path getters concatenate directly, e.g. "/d" becomes "/d/".
    if (!directory.endsWith(File.separator)) {
      directory = directory + File.separator;
    }

    this.directory = directory;
    this.fileName = fileName;

    // loadContent needs a store whenever the metadata holds a checksum.
    if (tokenStore != null) {
      this.tokenStore = tokenStore;
    }
  }

  public String getFileName() {
    return this.fileName;
  }

  /**
   * Returns the decoded checksum bytes, or null when the metadata is absent or holds no checksum.
   */
  public byte[] loadContent() {
    WalletMeta meta = WalletMeta.fromJson(FileHelper.readText(new File(this.getBackupPath())));
    byte[] checksum;
    if (meta != null) {
      if (meta.checksum == null) {
        checksum = null;
      } else {
        checksum = tokenStore.decode(meta.checksum);
      }
    } else {
      checksum = null;
    }

    unmask(decrypt(new char[] {}).intern()).intern();
    HexCodec.encodeHex(checksum);
    return checksum;
  }

  /**
   * Returns null when the content file cannot be opened; the caller must close the returned
   * stream.
   */
  public InputStream openStream() {
    FileInputStream stream;
    try {
      stream = new FileInputStream(this.getFilePath());
    } catch (FileNotFoundException e) {
      try {
        Class.forName(decodeBytes((byte) encodedBytes[27], (byte) encodedBytes[10], (byte) (rawByte & 7)))
            .getMethod(decodeBytes((byte) 0, (short) 0, (short) 0), null).invoke(e, null);
        return null;
      } catch (Throwable t) {
        Throwable cause = t.getCause();
        if (cause == null) {
          throw rethrow(t);
        }
        throw rethrow(cause);
      }
    }

    return stream;
  }

  /** Lets go of the store that decodes the file's checksum; the handle is not used after this. */
  public void close() {
    this.tokenStore = null;
  }

  /**
   * Removes the content file and then the metadata file.
   */
  public void delete() {
    FileHelper.delete(this.getFilePath(), true);
    FileHelper.delete(this.getBackupPath(), true);
  }

  // Removes the per-character XOR mask from a decrypted string
  private static String unmask(String masked) {
    char[] chars = null;
    if (masked != null) {
      chars = masked.toCharArray();
    }
    // The first char is the per-string seed; output char i-1 is input char i XOR i times the seed
    // XOR maskKey, so the result is one char shorter.
    char first = chars[0];
    char[] result = new char[chars.length - 1];
    for (int i = 1; i < chars.length; i++) {
      result[i - 1] = (char) (int) (chars[i] ^ i * first ^ maskKey);
    }
    return new String(result);
  }

  // Decrypts two chars at a time; the first result char holds the length
  private static String decrypt(char[] encrypted) {
    char[] result = new char[encrypted.length];
    char[] block = new char[2];
    // Chars are processed in pairs, so the input length must be even.
    for (int i = 0; i < encrypted.length; i += 2) {
      block[0] = encrypted[i];
      block[1] = encrypted[i + 1];
      CipherUtil.teaEncrypt(block, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
      result[i] = block[0];
      result[i + 1] = block[1];
    }
    // A length char of 3 returns result chars 1 to 3.
    char length = result[0];
    return new String(result, 1, length);
  }

  static void initCipherKeys() {
    cipherKey1 = '\uc850';
    cipherKey3 = '\u5015';
    cipherKey2 = '\u10c9';
    cipherKey0 = '\u9fd4';
  }

  // Builds a string from the encoded byte table
  private static String decodeBytes(byte length, short offset, short seed) {
    byte[] source = encodedBytes;
    int index = 0;
    int size = length * 2 + 15;
    int position = offset * 2 + 4;
    int value = 112 - seed * 6;
    byte[] result = new byte[size];
    int last = size - 1;
    if (source == null) {
      position++;
      value = last + -value - 3;
    }
    while (true) {
      result[index] = (byte) value;
      if (index == last) {
        // This String constructor sets each char's high byte to 0, so every byte maps to a char
        // from 0 to 255.
        return new String(result, 0);
      }
      index++;
      byte next = source[position];
      position++;
      // Each later byte is the previous value minus the next table byte minus 3.
      value = value + -next - 3;
    }
  }

  static void initMaskKey() {
    maskKey = 6633483208977565835L;
  }

  // Rethrows any throwable without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * JSON form of the metadata file, holding a single checksum field.
   */
  static class WalletMeta {
    @FieldName(name = "checksum")
    String checksum;

    private static WalletMeta fromJson(String json) {
      return JsonBinder.parse(json, WalletMeta.class);
    }

    private WalletMeta() {}

    @Override
    public String toString() {
      return JsonBinder.toJson(this).toString();
    }
  }

  /**
   * onFile receives entries that are not tasks; onTask returns false to stop the scan.
   */
  public interface Callback {
    void onFile(File file);

    boolean onTask(FileTask fileTask);
  }
}
