/*
 * Runnable carrying a JSONObject record plus number, code and message strings and a date for a
 * ClickDelegate2.ResponseHandler; running it passes all of them, in constructor order, to the
 * static ResponseHandler.handleResponse.
 */
package app.core;

import org.json.JSONObject;

class LandingJsonTask implements Runnable {
    private final ClickDelegate2.ResponseHandler responseHandler;
    private final JSONObject record;
    private final String number;
    private final String code;
    private final String message;
    /**
     * Boxed Long, so it can hold null, unlike a primitive long; it is passed on as is.
     */
    private final Long date;

    public LandingJsonTask(ClickDelegate2.ResponseHandler responseHandler, JSONObject record, String number, String code, String message, Long date) {
        this.responseHandler = responseHandler;
        this.record = record;
        this.number = number;
        this.code = code;
        this.message = message;
        this.date = date;
    }

    @Override
    public void run() {
        ClickDelegate2.ResponseHandler.handleResponse(this.responseHandler, this.record, this.number, this.code, this.message, this.date);
    }
}
