/*
 * Stand-in for the attributes of an Answers event, the crash-report service's event log
 * (com.crashlytics.android.answers): a map of named values, with the validator of the event that
 * holds them. Holds only the members that the app's own files under com/crashlytics use.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

class AnswersAttributes {
    final AnswersEventValidator validator;
    final Map<String, Object> attributes = new LinkedHashMap<>();

    AnswersAttributes(AnswersEventValidator validator) {
        this.validator = validator;
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
