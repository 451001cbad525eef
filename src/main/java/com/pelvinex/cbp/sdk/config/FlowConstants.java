/*
 * Shared int and String constants for sizes, offsets, limits, second-based time spans and flow
 * labels.
 */
package com.pelvinex.cbp.sdk.config;

public interface FlowConstants {

    int BUFFER_SIZE = 11;

    int KEY_BYTES = 32;

    int LENGTH_FIELD = 4;

    int BASE_OFFSET = 0;

    int NONE = -1;

    int HOUR_SECONDS = 3600;

    /**
     * Equals 365 days of 86400 seconds.
     */
    int YEAR_SECONDS = 31536000;

    int PERCENT_MAX = 100;

    int MAX_ROWS = 50;

    int BATCH_SIZE = 20;

    int DEFAULT_OFFSET = 0;

    String FLOW_LABEL = "FLOW_2";

    String APRIL_FLOW_LABEL = "FLOW_2_APRIL";

}
