/*
 * Stand-in for the event checks of Answers, the crash-report service's event log
 * (com.crashlytics.android.answers): keeps event texts within a length limit. Holds only the
 * members that the app's own files under com/crashlytics call.
 */
package com.crashlytics.android.answers;

class AnswersEventValidator {
    private final int maxStringLength;

    AnswersEventValidator(int maxStringLength) {
        this.maxStringLength = maxStringLength;
    }

    /** Cuts a text down to the limit; shorter texts are returned as they are. */
    String limitStringLength(String value) {
        if (value.length() <= maxStringLength) {
            return value;
        }
        return value.substring(0, maxStringLength);
    }
}
