/*
 * Stand-in for the base class of Answers events, the crash-report service's event log
 * (com.crashlytics.android.answers), which the app's CustomEvent and PredefinedEvent extend.
 * Events are not sent anywhere. Holds only the members that those files use.
 */
package com.crashlytics.android.answers;

public abstract class AnswersEvent<T extends AnswersEvent> {
    /** Longest text that an event keeps. */
    static final int MAX_STRING_LENGTH = 100;

    final AnswersEventValidator validator = new AnswersEventValidator(MAX_STRING_LENGTH);
    final AnswersAttributes customAttributes = new AnswersAttributes(validator);
}
