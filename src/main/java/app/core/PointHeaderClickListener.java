/*
 * Bridges a dialog button press to the point fragment. The listener stores a fragment and its
 * balance header. On each click it passes both, along with the dialog and the pressed button
 * index, to PointFragment's static handler.
 */
package app.core;

import android.content.DialogInterface;

import tw.com.galvonex.easyhami.point.fragment.PointFragment;
import tw.com.galvonex.easyhami.point.view.PointBalanceHeader;

public class PointHeaderClickListener implements DialogInterface.OnClickListener {
    private final PointFragment pointFragment;
    private final PointBalanceHeader balanceHeader;

    public PointHeaderClickListener(PointFragment pointFragment,
                                    PointBalanceHeader balanceHeader) {
        this.pointFragment = pointFragment;
        this.balanceHeader = balanceHeader;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PointFragment.onBalanceHeaderDialogClick(pointFragment, balanceHeader, dialog, which);
    }
}
