/*
 * Fills a button's icon and title view fields from a view tree, and clears them on unbind. The
 * constructor finds each child by resource id through ViewFinder, passing a string argument built
 * by decodeString and the expected class, and stores the typed result on the target. unbind drops
 * the stored target first, so a second call fails. decodeString keeps counters in static fields
 * that every call reads and rewrites.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;
import app.core.CharCipher;

import tw.com.galvonex.easyhami.R;

public class CardToolBarButton_ViewBinding implements Unbinder
{
    /**
     * Holds the bound button until unbind; null afterwards marks the binding as cleared.
     */
    private CardToolBarButton target;

    public CardToolBarButton_ViewBinding(CardToolBarButton target, View view)
    {
        this.target = target;

        // Passing ImageView.class lets the lookup return an ImageView that is assigned without a
        // cast.
        target.buttonIconView = ViewFinder.findRequiredViewAsType(
                view,
                R.id.buttonIconView,
                decodeString((byte) 32, 22, new char[]{}).intern(),
                ImageView.class);

        target.buttonTitleTextView = ViewFinder.findRequiredViewAsType(
                view,
                R.id.buttonTitleTextView,
                decodeString((byte) 42, 27, new char[]{}).intern(),
                TextView.class);
    }

    /**
     * seedA and seedB carry over between decodeString calls, so the parity branch a call takes
     * depends on the calls made before it.
     */
    private static int seedA = 0;
    private static int seedB = 1;
    private static char[] keyTable = new char[]{};
    private static char keyChar = 5;

    // Decodes a string stored as substituted character pairs, using keyTable as the substitution grid.
    private static String decodeString(byte headOffset, int headLen, char[] payload)
    {
        // The parity of step picks which rule may set aside a trailing character before the pair
        // loop.
        int step = seedA + 91;
        seedB = step % 128;

        char[] ks = keyTable;
        char key = keyChar;
        char[] out = new char[headLen];

        if (step % 2 == 0) {
            if (headLen / 4 != 0) {
                headLen--;
                out[headLen] = (char) (payload[headLen] - headOffset);
            }
        } else {
            // For example, headLen 7 is odd, so it drops to 6 and out[6] is payload[6] shifted
            // back by headOffset.
            if (headLen % 2 != 0) {
                headLen--;
                out[headLen] = (char) (payload[headLen] - headOffset);
            }
        }

        // The pair loop reads payload[i + 1], so it needs an even remaining length.
        if (headLen > 1) {
            int i = 0;
            while (i < headLen) {
                char a = payload[i];
                char b = payload[i + 1];

                // Identical pairs skip the grid and are only shifted back by headOffset.
                if (a == b) {
                    seedB = (seedA + 59) % 128;
                    out[i] = (char) (a - headOffset);
                    out[i + 1] = (char) (b - headOffset);
                } else {
                    int r1 = CharCipher.row(a, key);
                    int c1 = CharCipher.col(a, key);
                    int r2 = CharCipher.row(b, key);
                    int c2 = CharCipher.col(b, key);

                    // Same column: each row goes through CharCipher.inverse and is recombined with
                    // its unchanged column into a keyTable index.
                    if (c1 == c2) {
                        int rr1 = CharCipher.inverse(r1, key);
                        int rr2 = CharCipher.inverse(r2, key);

                        int f1 = CharCipher.combine(rr1, c1, key);
                        int f2 = CharCipher.combine(rr2, c2, key);

                        out[i] = ks[f1];
                        out[i + 1] = ks[f2];
                    } else if (r1 == r2) {
                        int cc1 = CharCipher.inverse(c1, key);
                        int cc2 = CharCipher.inverse(c2, key);

                        int f1 = CharCipher.combine(r1, cc1, key);
                        int f2 = CharCipher.combine(r2, cc2, key);

                        out[i] = ks[f1];
                        out[i + 1] = ks[f2];
                    } else {
                        // Otherwise each character keeps its row and takes the other character's
                        // column.
                        int f1 = CharCipher.combine(r1, c2, key);
                        int f2 = CharCipher.combine(r2, c1, key);

                        out[i] = ks[f1];
                        out[i + 1] = ks[f2];

                        seedA = (seedB + 81) % 128;
                    }
                }

                i += 2;

                seedA = (seedB + 75) % 128;
            }
        }

        // out keeps the length passed in, including any trailing character set aside earlier.
        return new String(out);
    }

    @Override
    public void unbind() {
        CardToolBarButton target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.buttonIconView = null;
        target.buttonTitleTextView = null;
    }
}
