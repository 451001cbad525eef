/*
 * Handles the cert store's answer to a registration. On success it marks the current session
 * pending, fills the shared results map with the certificate, the subject, two device identifiers
 * and the string from the connect step, then starts the fetch through SecureService. A refusal or
 * an error goes straight to the listener. decode builds the map keys.
 */
package app.core;

class KeyCallback implements ObjectCallback {
  private static int evenCounter = 0;
  private static int oddCounter = 1;
  private static char maskChar = '\0';
  private static long maskSeed = -4549953129753707469L;
  private static int maskInt = 0;

  final CertCallback outer;
  final String subjectValue;

  /**
   * wa is the string CertCallback got from connect; it becomes the last entry put into results.
   */
  KeyCallback(CertCallback outer, String wa) {
    this.outer = outer;
    subjectValue = wa;
  }

  /**
   * 註冊結果為 true 時組出授權參數並開始授權, 否則直接回報結果
   */
  @Override public void onObjectResult(Object parm) {
    int zero = 2 % 2;
    evenCounter = (oddCounter + 87) % 128;
    if (evenCounter % 2 != 0) {
    }

    // parm must be a Boolean or the cast throws ClassCastException; false skips the whole fetch
    // below.
    boolean flag = (Boolean) parm;
    if (flag) {
      oddCounter = (evenCounter + 39) % 128;
      if (oddCounter % 2 == 0) {
      }
      // isPending must be set before the fetch starts: deliverSession reports KEYGUARD_NOT_ENABLE
      // unless both isPending and isEnabled are true.
      SecureService.getSession(outer.service).isPending = true;
      outer.results.put(decode(-91539239, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), outer.alias);
      outer.results.put(decode(-1148747934, new char[]{}, '\u93fb', new char[]{}, new char[]{}).intern(),
          outer.subject);
      outer.results.put(decode(-932515962, new char[]{}, '\0', new char[]{}, new char[]{}).intern(),
          decode(0, new char[]{}, '\uec72', new char[]{}, new char[]{}).intern());
      outer.results.put(decode(1072128506, new char[]{}, '\u8ac1', new char[]{}, new char[]{}).intern(),
          DeviceInfoProvider.getInstance().getSimSerialNumber2(outer.service));
      outer.results.put(decode(0, new char[]{}, '\u437e', new char[]{}, new char[]{}).intern(),
          DeviceInfoProvider.getInstance().getDeviceId2(outer.service));
      outer.results.put(decode(-1987089406, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), subjectValue);
      // The service is passed both as itself and as the Context; subject, pkg and alias reach
      // startFetch as name, alias and str.
      SecureService.callStartFetch(outer.service, outer.service, outer.subject, outer.pkg, outer.results, outer.alias,
          outer.listener);
    } else {
      // Registration refused: the listener gets configure(false, "") and no fetch starts.
      outer.listener.configure(flag, "");
    }
  }

  @Override public void onResponse(ErrorCode code) {
    int zero = 2 % 2;
    evenCounter = (oddCounter + 81) % 128;
    if (evenCounter % 2 != 0) {
    }

    outer.listener.onRecord(ErrorCode2.from(code));
    evenCounter = (oddCounter + 87) % 128;
    if (evenCounter % 2 != 0) {
    }
  }

  /**
   * Each output character comes from the matching data character combined with a state entry that
   * CharMixer.mix first updates from key and index. seed and keyData are cloned, so only local
   * copies change. The result has data.length characters.
   */
  private static String decode(int shift, char[] keyData, char mask, char[] data, char[] seed) {
    int zero = 2 % 2;
    evenCounter = (oddCounter + 79) % 128;
    char[] state = seed.clone();
    char[] key = keyData.clone();
    state[0] ^= mask;
    key[2] += (char) shift;
    int length = data.length;
    char[] out = new char[length];
    int index = 0;
    while (index < length) {
      oddCounter = (evenCounter + 87) % 128;
      if (oddCounter % 2 == 0) {
        CharMixer.mix(state, key, index);
        out[index] = (char) ((data[index] & state[(index - 2) % 5] ^ maskSeed ^ maskInt) & maskChar);
        index += 126;
      } else {
        CharMixer.mix(state, key, index);
        out[index] = (char) (data[index] ^ state[(index + 3) % 4] ^ maskSeed ^ maskInt ^ maskChar);
        index++;
      }
    }
    return new String(out);
  }
}
