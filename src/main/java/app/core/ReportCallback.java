/*
 * Handles the reply to a report request sent by ReportSender. A transport failure is logged and
 * produces an Entry2 built with 33. Any response produces an Entry2 built with 34: on code 200 it
 * carries the parsed JSON body, and otherwise only the status code. Log prefixes are rebuilt by
 * decodeString from packed int pairs.
 */
package app.core;

import java.io.IOException;
import com.google.gson.JsonParser;

class ReportCallback implements Callback {
  private static int[] keyTable = {};
  final ReportSender sender;

  ReportCallback(ReportSender reportSender) {
    this.sender = reportSender;
  }

  @Override
  public void onFailure(Call call, IOException iOException) {
    StringBuilder stringBuilder = new StringBuilder();
    CrashLogger.logCrash(stringBuilder.append(decodeString(50, new int[0]).intern())
        .append(iOException.getMessage()).toString());
    new Entry2(33).send();
  }

  @Override
  public void onResponse(Call call, Response response) {
    if (response.code() == 200) {
      // The body is read once as a string and parsed with Gson, and getAsJsonObject throws if the
      // parsed value is not a JSON object.
      new Entry2(34).setStatusCode(200).setBody(new JsonParser().parse(response.body().string()).getAsJsonObject()).send();
    } else {
      StringBuilder stringBuilder = new StringBuilder();
      CrashLogger.logCrash(
          stringBuilder.append(decodeString(39, new int[0]).intern()).append(response.code())
              .append(decodeString(25, new int[0]).intern()).append(response.body().string()).toString());
      new Entry2(34).setStatusCode(response.code()).send();
    }
    // The body is closed after either branch has read it.
    response.body().close();
  }

  // Decrypts the packed string data two ints (four chars) at a time
  private static String decodeString(int length, int[] data) {
    char[] block = new char[4];
    char[] chars = new char[data.length << 1];
    // The transform works on a clone, so any change it makes to the key stays out of the shared
    // keyTable.
    int[] key = keyTable.clone();
    for (int i = 0; i < data.length; i += 2) {
      // Each int packs two chars with the high 16 bits first, so 0x00410042 gives 0x41 then 0x42.
      block[0] = (char) (data[i] >> 16);
      block[1] = (char) data[i];
      block[2] = (char) (data[i + 1] >> 16);
      block[3] = (char) data[i + 1];
      BlockCipher.transform(block, key, false);
      chars[i << 1] = block[0];
      chars[(i << 1) + 1] = block[1];
      chars[(i << 1) + 2] = block[2];
      chars[(i << 1) + 3] = block[3];
    }
    // Only the first length chars are kept, which drops any padding left in the last four-char
    // block.
    return new String(chars, 0, length);
  }
}
