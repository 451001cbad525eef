/*
 * Result callback that holds a RedeemModActivity$5 and four strings fixed at construction, and
 * forwards them with each incoming message to the static dispatchRedeem.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.RedeemModActivity$5;

public class RedeemModCallback implements AppUtils2.ResultCallback {

    private final String code;

    private final String id;

    private final RedeemModActivity$5 service;

    private final String timestamp;

    private final String type;

    public RedeemModCallback(RedeemModActivity$5 receptionistService, String code, String id, String timestamp, String type) {
        this.service = receptionistService;
        this.code = code;
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
    }

    @Override
    public void onMessage(String message) {
        // The message is the only per-call value and goes last, after code, id, timestamp and
        // type.
        RedeemModActivity$5.dispatchRedeem(
                this.service,
                this.code,
                this.id,
                this.timestamp,
                this.type,
                message
        );
    }
}
