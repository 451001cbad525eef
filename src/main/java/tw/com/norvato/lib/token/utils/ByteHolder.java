package tw.com.norvato.lib.token.utils;

/**
 * Turns bytes into text and back, for values such as checksums that are kept in text files.
 */
public interface ByteHolder {

    String encode(byte[] data);

    byte[] decode(String text);
}
