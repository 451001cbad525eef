/*
 * Popup menu with three items whose labels decodeBytes builds, each item sending its action events
 * to the given FileTextArea. show records the requested position in the package-visible x and y
 * before displaying the menu.
 */
package org.mozilla.javascript.tools.debugger;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class FilePopupMenu extends JPopupMenu
{
    private static final long serialVersionUID = 3589525009546013565L;
    /**
     * Last position passed to show, relative to the invoking component.
     */
    int x, y;

    public FilePopupMenu(FileTextArea textArea)
    {
        JMenuItem item;

        item = new JMenuItem(decodeBytes(false, new byte[] {}, new int[] {}).intern());
        add(item);
        // The text area is the listener for every item, so it must tell the items apart by their
        // action command.
        item.addActionListener(textArea);

        item = new JMenuItem(decodeBytes(true, new byte[] {}, new int[] {}).intern());
        add(item);
        item.addActionListener(textArea);

        item = new JMenuItem(decodeBytes(true, new byte[] {}, new int[] {}).intern());
        add(item);
        item.addActionListener(textArea);
    }

    public void show(JComponent comp, int x, int y)
    {
        this.x = x;
        this.y = y;
        super.show(comp, x, y);
    }

    /**
     * Source characters that decodeBytes slices by offset and length.
     */
    private static char[] table = {};
    /**
     * state holds the offset into table, the length, an amount to subtract and a rotation. When
     * chunk is not null, each character is rebuilt as twice its stored value plus its flag minus
     * the previous rebuilt character: stored {3,4} with flags {1,0} give 3*2+1-0=7 and then
     * 4*2+0-7=1. The result is then rotated left, reversed when the flag is set, and finally
     * shifted down.
     */
    private static String decodeBytes(boolean statefulEncoding, byte[] chunk, int[] state) {
        int off = state[0];
        int len = state[1];
        int prev = state[2];
        int rotation = state[3];

        char[] array = table;
        char[] decoded = new char[len];
        System.arraycopy(array, off, decoded, 0, len);

        // Each flag in chunk supplies the low bit lost from the stored character
        if (chunk != null) {
            char[] d2 = new char[len];
            char p = 0;
            for (int i = 0; i < len; i++) {
                if (chunk[i] != 1) {
                    d2[i] = (char)((decoded[i] << 1) - p);
                } else {
                    d2[i] = (char)((decoded[i] << 1) + 1 - p);
                }
                p = d2[i];
            }
            decoded = d2;
        }

        // Only a positive rotation moves characters, so zero or a negative value leaves the order
        // unchanged.
        switch (rotation > 0 ? 1 : 0) {
        case 0:
            break;
        case 1:
            char[] d2 = new char[len];
            System.arraycopy(decoded, 0, d2, 0, len);
            System.arraycopy(d2, 0, decoded, len - rotation, rotation);
            System.arraycopy(d2, rotation, decoded, 0, len - rotation);
            break;
        }

        if (statefulEncoding) {
            char[] d2 = new char[len];
            for (int i = 0; i < len; i++) {
                d2[i] = decoded[len - i - 1];
            }
            decoded = d2;
        }

        if (prev > 0) {
            // Subtracts state[2], the same value as prev, from every character, and does so only
            // when that value is positive.
            for (int i = 0; i < len; i++) decoded[i] -= state[2];
        }

        return new String(decoded);
    }
}
