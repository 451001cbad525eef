/*
 * Parses and checks card input with static helpers: it reads the number before a separator and the
 * digits after it, expanding the latter to a four-digit year; it checks a year and month pair
 * against today's date; it runs a Luhn check; it joins two formatted parts with a slash; and it
 * picks an issuer message from the number's first digit. Text constants come from decodeString,
 * which shares the seedKey field. Failures in the Luhn check and in the issuer lookup are wrapped
 * in CreditCardException and reported through HceHelper.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;

import java.util.Calendar;

import tw.com.galvonex.easyhami.cards.credit_card_lib.CreditCardException;

public class CardValidator2 {
    /**
     * Returns the digits before the separator as a number, or null when the input is empty, has no
     * separator, or the number is 0; for example, "07" before the separator gives 7.
     */
    public static Integer parseIntBeforeSeparator(StringBuffer value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        int separatorIndex = value.indexOf(decodeString(new char[]{}).intern());

        if (separatorIndex < 0) {
            return null;
        }

        int num = 0;
        for (int i = 0; i < separatorIndex; i++) {
            num = num * 10 + Character.getNumericValue(value.charAt(i));
        }
        // A zero value such as "00" yields null rather than 0, so callers can treat it like a
        // missing part.
        return num > 0 ? num : null;
    }

    public static Integer parseYearSuffix(StringBuffer value) {
        if (TextUtils.isEmpty(value)) {
            return null;
        }

        int separatorIndex = value.indexOf(decodeString(new char[]{}).intern());

        // Only the digits after the separator are checked; an empty suffix passes isDigitsOnly and
        // parses as 0.
        if (separatorIndex < 0 ||
                !TextUtils.isDigitsOnly(value.subSequence(separatorIndex + 1, value.length()))) {
            return null;
        }

        int num = 0;
        for (int i = separatorIndex + 1; i < value.length(); i++) {
            num = num * 10 + Character.getNumericValue(value.charAt(i));
        }

        // prefix the parsed digits with the current century
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentCentury = currentYear / 100;
        // For example, a suffix of 25 read in 2024 gives 25 + 20 * 100 = 2025.
        return num + currentCentury * 100;
    }

    /**
     * Treats maxYear as a four-digit year and minYear as a month from 1 to 12; it accepts the
     * current month and later, up to the same month 20 years ahead.
     */
    public static boolean isNotExpired(YearRange yearRange) {
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        // Adding 2 - 1 turns the 0-based month into 1 to 12; in March it gives 3.
        int todayMonth = today.get(Calendar.MONTH) + 2 - 1; // Calendar.MONTH is 0-based

        int maxYear = yearRange.getMaxYear();
        Integer minYear = yearRange.getMinYear();

        if (minYear < 1) {
            return false;
        }

        if (minYear > 12) {
            return false;
        }

        if (maxYear < todayYear)
            return false;

        // no more than 20 years ahead
        if (maxYear > todayYear + 20) {
            return false;
        }

        if (maxYear == todayYear) {
            // In the current year only this month or later passes; in March, month 3 returns true
            // and month 2 returns false.
            return minYear >= todayMonth;
        }

        // At the 20-year limit a later month is rejected: in March 2025, 2045 with month 4 fails,
        // while month 3 passes.
        if (maxYear == todayYear + 20 && minYear > todayMonth) {
            return false;
        }

        return true;
    }


    /**
     * Validates a card number with Luhn algorithm.
     * Make sure that the {@code cardNumber} is sans-space
     *
     * @param cardNumber Sans-space Credit card number
     * @return true if the check digit matches, or if the check fails with an exception
     */
    public static boolean isLuhnValid(StringBuffer cardNumber) {

        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(decodeString(new char[]{}).intern(),
                decodeString(new char[]{}).intern());

        try {
            if (TextUtils.isEmpty(cardNumber)) {
                return false;
            }

            int sum = 0;

            // From the left-most digit up to the check digit, the weights alternate 2, 1
            for (int i = 0; i < cardNumber.length() - 1; i++) {
                // Weights run 2, 1, 2, 1 counted from index 0, so the weight depends on the
                // digit's position from the left.
                int digitNum = 2 - i % 2;
                int num = Character.getNumericValue(cardNumber.charAt(i)) * digitNum;

                // a two-digit product counts as the sum of its digits
                if (10 <= num) {
                    // For example, 7 weighted by 2 gives 14, which counts as 1 + 4 = 5.
                    num = (num / 10) + (num % 10);
                }
                sum += num;
            }

            // The check digit brings the sum up to a multiple of 10: a sum of 67 needs 3, and a
            // sum of 70 needs 0.
            int calculateDigit = sum % 10 == 0 ?
                    0 :

                    10 - sum % 10;

            return calculateDigit == Character.getNumericValue(cardNumber.charAt(cardNumber.length() - 1));

        } catch (Exception e1) {

            CreditCardException e = CreditCardException.wrap(e1, errorDetail);

            HceHelper.reportCardError(errorDetail,
                    decodeString(new char[]{}).intern() +

                            e.buildMessage());

            return true;
        }
    }


    /**
     * Builds "min/max" from the two formatted parts, with minYear first, and returns an empty
     * buffer if either part is empty.
     */
    public static StringBuffer joinWithSlash(YearRange yearRange) {

        StringBuffer maxYear = yearRange.formatMaxYear();
        StringBuffer minYear = yearRange.formatMinYear();

        boolean maxYearEmpty = TextUtils.isEmpty(maxYear);

        if (!maxYearEmpty && !TextUtils.isEmpty(minYear)) {
            return new StringBuffer().append(minYear)
                    .append('/')
                    .append(maxYear);
        }

        return new StringBuffer("");

    }

    /**
     * Returns null when the number is accepted and an error text otherwise, and reports the
     * outcome through HceHelper.handleCardEvent each time.
     */
    public static String resolveIssuerMessage(ApiError.ErrorDetail include, StringBuffer cardNumber) {


        String feature1Fmt = decodeString(new char[]{}).intern();
        String emptyResultText = decodeString(new char[]{}).intern();
        String feature2Fmt = decodeString(new char[]{}).intern();

        Context context = MainApplication.getInstance().getApplicationContext();


        String strCardError = context.getResources().getString(tw.com.galvonex.easyhami.R.string
                .str_cards_dialog_error_input_credit_card_number_unsupported_issuerOrg_desc);

        // Starts with the unsupported-issuer text, so the finally block has a value to report even
        // if an exception is thrown before a case is chosen.
        String feature2Result = strCardError;

        try {

            if (StringUtils.length(cardNumber) < 1 || !TextUtils.isDigitsOnly(cardNumber)) {
                feature2Result = context.getResources().getString(tw.com.galvonex.easyhami.R.string
                        .str_cards_dialog_error_input_credit_card_number_format_failed_desc);
            } else {
                switch (Character.getNumericValue(cardNumber.charAt(0))) {
                    case 4: {
                        // A leading 4 asks CardValidator.findIssuer for an id; an id of 0 counts
                        // as accepted, and any other id becomes an ApiError message.
                        int issuerId = CardValidator.findIssuer(include);
                        if (issuerId == 0) {
                            feature2Result = null;
                        } else {
                            feature2Result = new ApiError(include, issuerId, "").getMessage();
                        }
                        break;
                    }
                    case 5:
                        feature2Result = null;
                        break;
                    default:
                        feature2Result = context.getResources().getString(tw.com.galvonex.easyhami.R.string
                                .str_cards_dialog_error_input_credit_card_number_unsupported_issuerOrg_desc);
                        break;
                }
            }

            return feature2Result;

        } catch (Exception e1) {

            CreditCardException e = CreditCardException.wrap(e1, include);

            HceHelper.reportCardError(include,
                    decodeString(new char[]{}).intern() +
                            e.buildMessage());

            // On failure the caller gets the message from the wrapped exception's detail, which
            // the finally block then reports.
            feature2Result = e.getDetail().getMessage();

            return feature2Result;


        } finally {

            // report whichever message was resolved, or the fallback text when there is none
            String formatMessage = feature1Fmt;

            if (TextUtils.isEmpty(feature2Result)) {
                // A null or empty result means the number was accepted, so the fixed fallback text
                // is appended instead of a formatted result.
                formatMessage = formatMessage + emptyResultText;

            } else {

                formatMessage = formatMessage + String.format(feature2Fmt, feature2Result);

            }

            HceHelper.handleCardEvent(include, formatMessage);


        }


    }


    // 混淆字串的種子
    private static long seedKey = 3705021517709428579L;

    /**
     * Treats the first element as a seed and XORs each later char with its position times that
     * seed and with seedKey, so the output is one char shorter than the input.
     */
    private static String decodeString(char[] enc) {
        char seed = enc[0];
        char[] dec = new char[enc.length - 1];

        for (int n = 1; n < enc.length; n++) {
            dec[n - 1] = (char) (((enc[n] ^ n * seed) ^ seedKey));
        }
        return new String(dec);
    }
}
