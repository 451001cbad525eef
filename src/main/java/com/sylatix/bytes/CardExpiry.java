/*
 * Holds a year, month and day for an expiry date, set directly, from today's date or from packed
 * bytes. It can check the date against the calendar and print it as six digits in year-month-day
 * order. Both isValid and formatExpiry treat the stored year as an offset from 2000.
 */
package com.sylatix.bytes;

import java.util.Calendar;

public class CardExpiry {
    private int year;
    private int month;
    private int day;

    public CardExpiry(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    // defaults to today's date
    public CardExpiry() {
        Calendar c = Calendar.getInstance();
        this.year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to give 1..12.
        this.month = c.get(Calendar.MONTH) + 1;
        this.day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CardExpiry(byte[] expiryBytes) {
        if (expiryBytes == null) {
            Calendar c = Calendar.getInstance();
            this.year = c.get(Calendar.YEAR);
            this.month = c.get(Calendar.MONTH) + 1;
            this.day = c.get(Calendar.DAY_OF_MONTH);
            return;
        }

        // Each field is two characters of the hex text read as a decimal number, so hex text
        // "471231" gives year 47, month 12 and day 31. A letter digit throws
        // NumberFormatException, and text shorter than six characters throws
        // StringIndexOutOfBoundsException.
        String expiryString = ByteSequence.wrap(expiryBytes).toHex();
        this.year = Integer.parseInt(String.format("%c%c", expiryString.charAt(0), expiryString.charAt(1)));
        this.month = Integer.parseInt(String.format("%c%c", expiryString.charAt(2), expiryString.charAt(3)));
        this.day = Integer.parseInt(String.format("%c%c", expiryString.charAt(4), expiryString.charAt(5)));
    }

    // two-digit year when parsed from bytes, e.g. 47 for 2047
    public int getYear() {
        return year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    /*
        checks:
        - year is after 2000
        - month is 1..12
        - day between 1 and actual number of days in that month
    */
    public boolean isValid() {
        // clear out the time parts which we don't care about
        final Calendar c = Calendar.getInstance();
        // Clearing first makes the month's length depend only on the year and month set below:
        // year 24 with month 2 gives February 2024, so day 29 passes and day 30 fails.
        c.clear();

        // A stored year of 0 or less gives y <= 2000 and fails.
        int y = getYear() + 2000;
        if (y <= 2000) {
            return false;
        }

        c.set(Calendar.YEAR, y);

        if (month <= 0) {
            return false;
        }

        if (month > 12) {
            return false;
        }

        // Calendar.MONTH is zero-based, hence month - 1.
        c.set(Calendar.MONTH, month - 1);

        int maxDay = c.getActualMaximum(Calendar.DAY_OF_MONTH);

        if (c.getActualMinimum(Calendar.DAY_OF_MONTH) > day) {
            return false;
        }

        if (day > maxDay) {
            return false;
        }


        return true;
    }

    // return Expiry date in YYMMDD format
    public String formatExpiry() {
        String expiry = "";

        // tempYear below 2010 means a stored year below 10, which gets the padding string in
        // front. Month and day below 10 are padded the same way, so year 47, month 12, day 31
        // gives 471231 with nothing added.
        int tempYear = getYear() + 2000;
        if (tempYear < 2010) {
            expiry += decodeString((byte) -39, -14, (short) -2, 1647623662, -1473184122).intern();
        }
        expiry += tempYear % 2000;

        if (getMonth() < 10) {
            expiry += decodeString((byte) -39, -14, (short) -2, 1647623662, -1473184122).intern();
        }
        expiry += getMonth();

        if (getDay() < 10) {
            expiry += decodeString((byte) -39, -14, (short) -2, 1647623662, -1473184122).intern();
        }
        expiry += getDay();

        return expiry;
    }

    private static int decodeKeyA = 1473184122;
    private static int decodeKeyB = -1647623614;
    private static int decodeOffset = 13;

    private static byte[] encodedBytes = {(byte) 0xF4};
    private static short[] encodedShorts = null;
    /**
     * Builds the result one character at a time. The first character is decodeKeyB plus baseChar,
     * and each later one adds to the previous character a table entry shifted by shiftMul and
     * XORed with b0, reading the table backwards.
     */
    private static String decodeString(byte b0, int xorKeyPart, short shiftMul, int baseChar, int offset) {
        StringBuilder sb = new StringBuilder();

        int len = decodeOffset + xorKeyPart;
        // a length of -1 means the real length is read from the table
        boolean lengthFromTable = false;
        if (len == -1) {
            lengthFromTable = true;
            len = (encodedBytes != null) ? (byte) (encodedBytes[decodeKeyA + offset] + decodeOffset) : (short) (encodedShorts[decodeKeyA + offset] + decodeOffset);
        }
        if (len > 0) {
            int index = offset + len - 2 + decodeKeyA + (lengthFromTable ? 1 : 0);
            char pc = (char) (decodeKeyB + baseChar);
            sb.append(pc);

            for (int i = 1; i < len; i++) {
                pc = (char) (((encodedBytes != null ? ((byte) (encodedBytes[index--] + shiftMul)) : ((short) (encodedShorts[index--] + shiftMul))) ^ b0) + pc);
                sb.append(pc);
            }
        }
        return sb.toString();
    }
}
