package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

class PageLoader$1 extends Handler {
  // counters that steer the alternate code paths
  private static int nested = 0;
  private static int tick = 1;
  private static char[] keyChars = {};
  private static char pivotChar = '\u0006';
  final PageLoader this$0;

  PageLoader$1(PageLoader pageLoader, Looper looper) {
    super(looper);
    this.this$0 = pageLoader;
  }

  @Override
  public void handleMessage(final Message what) {
    int j;
    int step = nested + 37;
    tick = step % 128;
    if (step % 2 == 0) {
      // trap path of the counter scheme fails like a null dereference
      throw new NullPointerException();
    }
    switch (what.what) {
      case 2: {
        // mark the skippable states finished and free the loader if one of them was running
        AtomicInteger firstState = (AtomicInteger) PageLoader.access$3600(this.this$0).get(PageLoader.LoadState.SKIPPABLE_FIRST.ordinal());
        step = nested + 11;
        tick = step % 128;
        int readyState;
        if (step % 2 == 0) {
          readyState = firstState.getAndSet(5);
        } else {
          readyState = firstState.getAndSet(2);
        }
        ArrayList states = PageLoader.access$3600(this.this$0);
        int secondState = ((AtomicInteger) states.get(PageLoader.LoadState.SKIPPABLE_SECOND.ordinal())).getAndSet(2);
        step = tick + 33;
        nested = step % 128;
        ArrayList thirdStates = PageLoader.access$3600(this.this$0);
        int thirdOrdinal = PageLoader.LoadState.SKIPPABLE_THIRD.ordinal();
        if (step % 2 != 0) {
          throw new NullPointerException();
        }
        step = tick + 35;
        nested = step % 128;
        int M;
        if (step % 2 != 0) {
          M = ((AtomicInteger) thirdStates.get(thirdOrdinal)).getAndSet(3);
        } else {
          M = ((AtomicInteger) thirdStates.get(thirdOrdinal)).getAndSet(2);
        }
        if (readyState != 1 && secondState != 1) {
          step = tick + 67;
          nested = step % 128;
          if (step % 2 == 0) {
            if (M != 1) {
              return;
            }
          } else if (M != 0) {
            return;
          }
        }
        PageLoader.access$3500(this.this$0).release();
        step = nested + 113;
        tick = step % 128;
        return;
      }
      case 1: {
        // the state in arg1 has finished: free the loader and log how long it took
        j = what.arg1;
        Object localAtomicInteger = (AtomicInteger) PageLoader.access$3600(this.this$0).get(j);
        step = nested + 35;
        tick = step % 128;
        if (((AtomicInteger) localAtomicInteger).getAndSet(2) == 1) {
          step = tick + 7;
          nested = step % 128;
          PageLoader.access$3500(this.this$0).release();
          if (step % 2 != 0) {
            throw new ArithmeticException("/ by zero");
          }
        }
        try {
          Long startedAt = (Long) PageLoader.access$3300(this.this$0).get(j);
          if (startedAt == null) {
            return;
          }
          step = nested + 125;
          tick = step % 128;
          long msg1 = System.currentTimeMillis() - startedAt;
          String str1 = decryptString((byte) 32, 18, new char[]{}).intern();
          StringBuilder append = new StringBuilder();
          step = tick + 125;
          nested = step % 128;
          append.append(PageLoader.LoadState.values()[j].toString());
          int separatorKey = step % 2 != 0 ? 113 : 77;
          int separatorLength = step % 2 != 0 ? 3 : 2;
          append.append(decryptString((byte) separatorKey, separatorLength, new char[]{}).intern()).append(msg1);
          step = nested + 97;
          tick = step % 128;
          if (step % 2 == 0) {
            append.append(decryptString((byte) 121, 3, new char[]{}).intern());
          } else {
            append.append(decryptString((byte) 71, 2, new char[]{}).intern());
          }
          Log.d(str1, append.toString());
          if (j != PageLoader.LoadState.LAST_STEP.ordinal()) {
            return;
          }
          msg1 = System.currentTimeMillis() - PageLoader.access$3400(this.this$0);
          String str4 = decryptString((byte) 32, 18, new char[]{}).intern();
          StringBuilder total = new StringBuilder();
          step = tick + 45;
          nested = step % 128;
          total.append(decryptString((byte) 77, 11, new char[]{}).intern()).append(msg1);
          step = nested + 5;
          tick = step % 128;
          String str3;
          if (step % 2 == 0) {
            str3 = total.append(decryptString((byte) 89, 3, new char[]{}).intern()).toString();
          } else {
            str3 = total.append(decryptString((byte) 71, 2, new char[]{}).intern()).toString();
          }
          step = tick + 103;
          nested = step % 128;
          Log.d(str4, str3);
          step = tick + 31;
          nested = step % 128;
          return;
        } catch (NullPointerException e4) {
          Crashlytics.logException(new Exception(decryptString((byte) 62, 23, new char[]{}).intern() + j + decryptString((byte) 24, 1, new char[]{}).intern() + e4.getMessage()));
        }
        return;
      }
      default:
        return;
    }
  }

  private static String decryptString(byte key, int size, char[] arKey) {
    int round = tick + 43;
    nested = round % 128;
    char[] keys = keyChars;
    int arKeyLookup = size;
    char promo = pivotChar;
    char[] output = new char[size];
    // a trailing character without a partner is only shifted back by the key
    boolean shiftLast = round % 2 != 0 ? size * 5 != 0 : size % 2 != 0;
    if (shiftLast) {
      arKeyLookup = size - 1;
      output[arKeyLookup] = (char)(arKey[arKeyLookup] - key);
    }
    if (arKeyLookup > 1) {
      round = tick + 65;
      nested = round % 128;
      for (int A = 0; A < arKeyLookup; A += 2) {
        round = tick + 107;
        nested = round % 128;
        char C = arKey[A];
        char B = round % 2 != 0 ? arKey[A - 1] : arKey[A + 1];
        // pairs of equal characters are only shifted back by the key
        if (C == B) {
          output[A] = (char)(C - key);
          output[A + 1] = (char)(B - key);
          continue;
        }
        int a = CipherMath.row(C, promo);
        int b = CipherMath.column(C, promo);
        int c = CipherMath.row(B, promo);
        int d = CipherMath.column(B, promo);
        if (b == d) {
          int shift = nested + 63;
          tick = shift % 128;
          a = CipherMath.wrap(a, promo);
          c = CipherMath.wrap(c, promo);
          a = CipherMath.index(a, b, promo);
          c = CipherMath.index(c, d, promo);
          output[A] = keys[a];
          output[A + 1] = keys[c];
          shift = nested + 113;
          tick = shift % 128;
        } else if (a != c) {
          output[A] = keys[CipherMath.index(a, d, promo)];
          output[A + 1] = keys[CipherMath.index(c, b, promo)];
        } else {
          int shift = nested + 97;
          tick = shift % 128;
          b = CipherMath.wrap(b, promo);
          d = CipherMath.wrap(d, promo);
          output[A] = keys[CipherMath.index(a, b, promo)];
          output[A + 1] = keys[CipherMath.index(c, d, promo)];
        }
      }
    }
    return String.valueOf(output);
  }
}
