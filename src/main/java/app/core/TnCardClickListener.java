/*
 * Handles clicks on the TN card entry. It calls the panel's onSecondaryAction only when the panel
 * has a listener set.
 */
package app.core;

import android.view.View;

class TnCardClickListener implements View.OnClickListener
{
    /**
     * These are static counters shared by all TN listeners and separate from the KM listener's and
     * the panel's counters.
     */
    private static int counter = 0;
    private static int index = 1;
    final CardSelectionPanel panel;

    TnCardClickListener(CardSelectionPanel paramCardSelectionPanel)
    {
        this.panel = paramCardSelectionPanel;
    }

    @Override
    public void onClick(View paramView)
    {
        int i = 2 % 2;

        int i1 = counter + 76 - 1;
        index = i1 % 128;
        // The null check reads through getListener, which also steps the panel's shared counters.
        boolean bool = CardSelectionPanel.getListener(panel) != null;
        if (i1 % 2 == 0)
        {
            int n = 46 / 0;
        }

        // No listener means the click has no effect.
        if (bool)
        {
            int i2 = counter + 42 - 1;
            index = i2 % 128;
            CardSelectionPanel.getListener(panel).onSecondaryAction();
            if (i2 % 2 == 0)
            {
                int n = 88 / 0;
            }
        }
        i = (counter ^ 0x65) + ((counter & 0x65) << 1);
        index = i % 128;
    }
}
