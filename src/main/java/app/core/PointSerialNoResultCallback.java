/*
 * Result callback that stores a serial number, product code, amount and channel at construction
 * and, when a message arrives, passes all four with the message to PointSerialNoActivity's static
 * onSerialNoResult.
 */
package app.core;

import tw.com.galvonex.easyhami.point.activity.PointSerialNoActivity;

public class PointSerialNoResultCallback implements AppUtils2.ResultCallback {

    private final PointSerialNoActivity activity;
    private final String serialNumber;
    private final String productCode;
    private final String amount;
    private final String channel;

    /**
     * The four strings are kept as given, so each result is reported with the values current at
     * construction rather than any later ones.
     */
    public PointSerialNoResultCallback(PointSerialNoActivity activity, String serialNumber, String productCode, String amount, String channel) {
        this.activity = activity;
        this.serialNumber = serialNumber;
        this.productCode = productCode;
        this.amount = amount;
        this.channel = channel;
    }

    @Override
    public void onMessage(String msg) {
        PointSerialNoActivity.onSerialNoResult(activity, serialNumber, productCode, amount, channel, msg);
    }
}
