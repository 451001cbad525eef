/*
 * Counts down the serial on a PointLifeshopActivity by writing straight into its countDownView and
 * serialButton. Each tick shows the pink countdown label and puts the remaining minutes and
 * seconds on the button. On finish, the label switches to its gray end text and the button gets a
 * string from the data table.
 */
package app.core;

import android.os.CountDownTimer;

import tw.com.galvonex.easyhami.R;

class SerialCountDownTimer extends CountDownTimer {

    private final PointLifeshopActivity activity;

    SerialCountDownTimer(final PointLifeshopActivity activity, final long millisInFuture, final long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.countDownView.setText(activity.getString(R.string.str_point_lifeshop_serial_count_down));
        activity.countDownView.setTextColor(ContextColors.getColor(activity, R.color.point_lifeshop_count_down_pink));
        // Truncates to whole seconds, so 125,900 ms gives 125, then minute 2 and second 5; a part
        // under 10 gets the one-char string at offset 0 in front, and the string at offset 1 joins
        // the two parts.
        millisUntilFinished /= 1000;
        long minute = millisUntilFinished / 60;
        long second = millisUntilFinished % 60;
        String time = (minute >= 10 ? ("" + minute) : (decode(1, (char) 0x0, 0).intern() + minute)) + decode(1, (char) 0x0, 1).intern() +
                (second >= 10 ? ("" + second) : (decode(1, (char) 0x0, 0).intern() + second));
        activity.serialButton.setText(time);
    }

    @Override
    public void onFinish() {
        activity.countDownView.setText(activity.getString(R.string.str_point_lifeshop_serial_count_down_end));
        activity.countDownView.setTextColor(ContextColors.getColor(activity, R.color.point_lifeshop_count_down_gray));
        activity.serialButton.setText(decode(5, (char) 0x0, 2).intern());
    }

    private static long dataKey = 7814651644686459678L;
    private static char[] data = {};

    // Decodes an obfuscated string constant stored in the data array.
    private static String decode(int length, char mask, int offset) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is data at offset plus i, XORed with i times dataKey and with mask,
            // keeping the low 16 bits.
            chars[i] = (char) (int) (data[offset + i] ^ i * dataKey ^ mask);
        }
        return new String(chars);
    }
}
