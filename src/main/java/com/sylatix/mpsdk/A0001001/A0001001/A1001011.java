package com.sylatix.mpsdk.A0001001.A0001001;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Currency helpers for transaction amounts.
 */
public final class A1001011 {

    private A1001011() {
    }

    /** The currency with the given ISO 4217 numeric code, or null. */
    public static Currency A0111011(final int numericCode) {
        for (Currency currency : Currency.getAvailableCurrencies()) {
            if (currency.getNumericCode() == numericCode) {
                return currency;
            }
        }
        return null;
    }

    /** An amount in minor units as a value in the currency's major unit. */
    public static double A0111100(final long minorUnits, final Currency currency) {
        int digits = currency == null ? 2 : Math.max(currency.getDefaultFractionDigits(), 0);
        return BigDecimal.valueOf(minorUnits).movePointLeft(digits).doubleValue();
    }
}
