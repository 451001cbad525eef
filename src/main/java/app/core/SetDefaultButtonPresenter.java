/*
 * Epoxy model that binds a SetDefaultButtonView: bind casts its argument and calls render, which
 * copies the title, subtitle, setup button title, default flag and click listener onto the view in
 * that order. The package-visible fields are read at bind time, so they must hold their values
 * before binding. Two static counters shared across instances are recomputed modulo 128 around
 * each step.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import android.view.View;

import tw.com.galvonex.easyhami.cards.view.SetDefaultButtonView;

public abstract class SetDefaultButtonPresenter extends EpoxyModel {
    private static int cipherHolder = 0;
    private static int seenBlocks = 1;
    int subtitleRes;
    int titleRes;
    int setupButtonTitleRes;
    boolean setupButtonDefault;
    View.OnClickListener clickListener;

    @Override
    public void bind(Object model) {
        int startGuard = cipherHolder + 111;
        seenBlocks = startGuard % 128;
        // An argument that is not a SetDefaultButtonView fails here with ClassCastException before
        // any setter runs.
        render((SetDefaultButtonView) model);
        int endGuard = (cipherHolder & 0x71) + (cipherHolder | 0x71);
        seenBlocks = endGuard % 128;
        // counter guard: an even value ends in a NullPointerException
        if (endGuard % 2 == 0) {
            throw null;
        }
    }

    public void render(SetDefaultButtonView model) {
        int titleGuard = ((cipherHolder | 0x75) << 1) - (cipherHolder ^ 0x75);
        seenBlocks = titleGuard % 128;
        model.setTitle(this.titleRes);
        int subtitle = this.subtitleRes;
        // counter guard: an even value ends in a NullPointerException
        if (titleGuard % 2 == 0) {
            throw null;
        }
        model.setSubtitle(subtitle);
        model.setSetupButtonTitleRes(this.setupButtonTitleRes);
        int buttonGuard = (cipherHolder ^ 0x47) + ((cipherHolder & 0x47) << 1);
        seenBlocks = buttonGuard % 128;
        model.setSetupButtonDefault(this.setupButtonDefault);
        View.OnClickListener listener = this.clickListener;
        if (buttonGuard % 2 == 0) {
            throw null;
        }
        int listenerGuard = (cipherHolder ^ 0x3d) + ((cipherHolder & 0x3d) << 1);
        seenBlocks = listenerGuard % 128;
        model.setClickListener(listener);
        int endGuard = (seenBlocks & 0x75) + (seenBlocks | 0x75);
        // Each render sets cipherHolder to its old value plus 61 plus 117, that is plus 50 modulo
        // 128, so from 0 it stays even and every guard in bind and render, cipherHolder plus an
        // odd constant, comes out odd and does not throw.
        cipherHolder = endGuard % 128;
    }
}
