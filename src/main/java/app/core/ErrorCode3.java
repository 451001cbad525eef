/*
 * Enumerates wallet error outcomes, each carrying a byte code in a package-private field; NO_ERROR
 * uses zero, and codes such as -128 are negative because Java's byte is signed.
 */
package app.core;

public enum ErrorCode3 {
   NO_ERROR((byte)0),
   ERROR_UNKNOWN_ISSUE((byte)-1),
   ERROR_UNKNOWN_SERVER_ISSUE((byte)-2),
   ERROR_HTTP_CONNECTION((byte)1),
   ERROR_SERVER_REJECTED_REQUEST((byte)2),
   ERROR_SPCP_NOT_FOUND((byte)17),
   ERROR_SPCP_ERROR((byte)18),
   ERROR_FILE_IO((byte)19),
   ERROR_CIPHER_ERROR((byte)33),
   ERROR_FORMAT_ERROR((byte)49),
   ERROR_VERSION_TOO_OLD((byte)-128),
   ERROR_INVALID_SERVICE((byte)-111),
   ERROR_API_NOT_IMPLEMENTED((byte)-110),
   ERROR_ACCESS_WALLET((byte)-103),
   ERROR_GOOGLE_PLAY((byte)65);

   final byte code;

   private ErrorCode3(byte code) {
      this.code = code;
   }
}
