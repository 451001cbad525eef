/*
 * Runnable that stores an activity, two ints and a label and value pair, then forwards all five in
 * the same order to FPIDCardDetailActivity.relayDetails when run.
 */
package app.core;

import tw.com.galvonex.easyhami.cards.activity.FPIDCardDetailActivity;

public class FpidCardPayloadTask implements Runnable
{

    public FpidCardPayloadTask(FPIDCardDetailActivity activity, int parcode, int parded, String pairLabel, String pairValue)
    {
        this.activity = activity;
        this.parcode = parcode;
        this.parded = parded;
        this.pairLabel = pairLabel;
        this.pairValue = pairValue;
    }

    @Override
    public void run()
    {
        FPIDCardDetailActivity.relayDetails(activity, parcode, parded, pairLabel, pairValue);
    }

    /**
     * Final fields fix the arguments at construction, so each run repeats the same call.
     */
    private final FPIDCardDetailActivity activity;
    private final int parcode;
    private final int parded;
    private final String pairLabel;
    private final String pairValue;
}
