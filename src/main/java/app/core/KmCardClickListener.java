/*
 * Handles clicks on the KM card entry. It calls the panel's onPrimaryAction only when the panel
 * has a listener set.
 */
package app.core;

import android.view.View;

class KmCardClickListener implements View.OnClickListener
{
    /**
     * These are static counters used only by this class and kept separate from the panel's own
     * counters. Each update reduces its value modulo 128.
     */
    private static int counter = 0;
    private static int index = 1;
    final CardSelectionPanel panel;

    KmCardClickListener(CardSelectionPanel paramCardSelectionPanel)
    {
        this.panel = paramCardSelectionPanel;
    }

    @Override
    public void onClick(View paramView)
    {
        int i = 2 % 2;

        int i1 = counter + 74 - 1;
        index = i1 % 128;
        // The listener is fetched once for this null check and again for the call.
        boolean hasListener = CardSelectionPanel.getListener(panel) != null;
        if (i1 % 2 == 0)
        {
            ((KmCardClickListener) null).hashCode();
        }

        // Without a listener the click is simply dropped.
        if (hasListener)
        {
            CardSelectionPanel.getListener(panel).onPrimaryAction();
            int i2 = (index ^ 0x19) + ((index & 0x19) << 1);
            counter = i2 % 128;
        }
        i1 = ((counter | 0x27) << 1) - (counter ^ 0x27);
        index = i1 % 128;
    }
}
