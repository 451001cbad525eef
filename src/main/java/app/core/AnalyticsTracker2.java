/*
 * Wraps one shared FirebaseAnalytics handle behind a lazily created singleton that logs events,
 * sets the user id and switches collection on or off. The static block sets shift before building
 * the timestamp parameter key, because decode subtracts shift from every character. getInstance
 * must be called first, since it fills the static handle that the instance methods use without
 * checking for null.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

public class AnalyticsTracker2 {

  private static int shift;
  private static AnalyticsTracker2 sharedInstance = null;
  private static FirebaseAnalytics firebaseAnalytics;
  private static String timestampKey;

  static {
    initShift();
    timestampKey = AnalyticsTracker2.decode(13, false, 13, new char[]{}, 185).intern();
  }

  // Obtain the FirebaseAnalytics instance.
  public static AnalyticsTracker2 getInstance(Context context) {
    // The handle and the instance are each created only on the first call, so the context passed
    // to later calls is ignored.
    if (firebaseAnalytics == null) {
      firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    if (sharedInstance == null) {
      sharedInstance = new AnalyticsTracker2();
    }
    return sharedInstance;
  }

  // 記錄目前時間
  public void logTimestampEvent() {
    if (firebaseAnalytics!=null) {
      Bundle bundle = new Bundle();
      // The value is the current time as Date.toString() text.
      bundle.putString(timestampKey, Calendar.getInstance().getTime().toString());
      firebaseAnalytics.logEvent(AnalyticsTracker2.decode(4, false, 8, new char[]{}, 193).intern(), bundle);
    }
  }

  // 設定收集數據與否
  public void setCollectionEnabled(boolean flag) {
    firebaseAnalytics.setAnalyticsCollectionEnabled(flag);
  }

  //  User Id
  public void setUserId(String userId) {
    firebaseAnalytics.setUserId(userId);
  }

  //  Log Event
  public void logEvent(String eventName, Bundle bundle) {
    firebaseAnalytics.logEvent(eventName, bundle);
  }

  // Shifts each char by offset - shift, rotates left by rotation, and optionally reverses.
  private static String decode(int rotation, boolean reverse, int length, char[] data, int offset) {
    char[] out = new char[length];
    for (int i = 0; i < length; i++) {
      out[i] = (char) (offset + data[i]);
      out[i] -= shift;
    }

    if (rotation > 0) {
      char[] copy = new char[length];
      System.arraycopy(out, 0, copy, 0, length);
      System.arraycopy(copy, 0, out, length - rotation, rotation);
      System.arraycopy(copy, rotation, out, 0, length - rotation);
    }

    // Reversal is applied after the rotation.
    if (reverse) {
      char[] reversed = new char[length];
      for (int i = 0; i < length; i++) {
        reversed[i] = out[length - i - 1];
      }
      out = reversed;
    }
    return new String(out);
  }

  static void initShift() {
    shift = 87;
  }
}
