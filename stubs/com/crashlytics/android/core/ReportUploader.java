/*
 * Stand-in for the report uploader of Crashlytics, the crash-report service
 * (com.crashlytics.android.core). Nothing is uploaded; it holds only the header set that the
 * app's InvalidSessionReport starts from.
 */
package com.crashlytics.android.core;

import java.util.Collections;
import java.util.Map;

class ReportUploader {
    /** Headers that mark a report whose session files could not be read. */
    static final Map<String, String> HEADER_INVALID_CLS_FILE =
            Collections.singletonMap("X-Invalid-Session-File", "1");
}
