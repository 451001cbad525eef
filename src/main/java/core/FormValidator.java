package core;

import java.util.Calendar;

import app.core.AppUtils2;

/**
 * Checks the fields of the card holder registration form.
 */
public final class FormValidator {

    private FormValidator() {
    }

    public static boolean isValidEmail(String email) {
        return AppUtils2.isValidEmail(email);
    }

    /** A national ID number with a valid check digit. */
    public static boolean isValidId(String id) {
        return AppUtils2.isValidTaxCode(id);
    }

    /** A four-digit year from 1900 to the current year. */
    public static boolean isValidBirthdayYear(String year) {
        return year != null && year.matches("[0-9]{4}")
                && inRange(year, 1900, Calendar.getInstance().get(Calendar.YEAR));
    }

    public static boolean isValidBirthdayMonth(String month) {
        return month != null && month.matches("[0-9]{1,2}") && inRange(month, 1, 12);
    }

    public static boolean isValidBirthdayDay(String day) {
        return day != null && day.matches("[0-9]{1,2}") && inRange(day, 1, 31);
    }

    /** A one-digit value gets a leading zero, e.g. "5" becomes "05". */
    public static String padToTwoDigits(String value) {
        return value.length() == 1 ? "0" + value : value;
    }

    private static boolean inRange(String digits, int min, int max) {
        int value = Integer.parseInt(digits);
        return value >= min && value <= max;
    }
}
