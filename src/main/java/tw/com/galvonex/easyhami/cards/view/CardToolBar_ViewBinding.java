/*
 * Assigns three CardToolBarButton children of a toolbar view to its fields and nulls them on
 * unbind. Each lookup takes a string argument and a class from Class.forName, and decodeString
 * builds both strings. A ClassNotFoundException from that call is rethrown unchecked through
 * rethrow. decodeString reads the static tables and the shift, offset and mask constants, and
 * updates the static counters stateA and stateB on every call.
 */
package tw.com.galvonex.easyhami.cards.view;

import android.view.View;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class CardToolBar_ViewBinding implements Unbinder
{
    /**
     * Holds the bound toolbar until unbind; null afterwards marks the binding as cleared.
     */
    private CardToolBar target;

    public CardToolBar_ViewBinding(CardToolBar target, View source)
    {
        try
        {
            this.target = target;

            // A cast is needed because the expected type comes from Class.forName, not from a
            // class literal.
            target.payByReaderButton = (CardToolBarButton) ViewFinder.findRequiredViewAsType(
                    source,
                    R.id.payByReaderButton,
                    decodeString((byte) -19, 156090379, (short) 99, 1967453232, -86).intern(),
                    Class.forName(
                            decodeString((byte) -23, 156090393, (short) -95, 1967453257, -86).intern()));

            // All three lookups pass the same decodeString arguments for the class name, so they
            // resolve the same class.
            target.payByScanButton = (CardToolBarButton) ViewFinder.findRequiredViewAsType(
                    source,
                    R.id.payByScanButton,
                    decodeString((byte) -114, 156090379, (short) -56, 1967453305, -86).intern(),
                    Class.forName(
                            decodeString((byte) -23, 156090393, (short) -95, 1967453257, -86).intern()));

            target.refreshPointButton = (CardToolBarButton) ViewFinder.findRequiredViewAsType(
                    source,
                    R.id.refreshPointButton,
                    decodeString((byte) -40, 156090379, (short) -100, 1967453328, -86).intern(),
                    Class.forName(
                            decodeString((byte) -23, 156090393, (short) -95, 1967453257, -86).intern()));
        }
        catch (ClassNotFoundException e)
        {
            throw rethrow(e);
        }
    }

    /**
     * stateA and stateB persist across calls and decide which optional branches run.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    private static byte[] byteTable = new byte[]{};
    private static short[] shortTable = null;

    /**
     * The call arguments are combined with these constants: for the first call, offset +
     * tableIndex is -1967453232 + 1967453232 = 0.
     */
    private static int shift = 85;
    private static int offset = -1967453232;
    private static int mask = -156090277;

    // Decodes a string whose characters are stored as running deltas in byteTable (or shortTable).
    private static String decodeString(byte head, int length, short literal, int tableIndex, int offsetBase)
    {
        StringBuilder out = new StringBuilder();
        // With offsetBase -86, every call here gives 85 - 86 = -1, so the check below always runs.
        int sliceStart = shift + offsetBase;

        boolean first = false;
        if (sliceStart == -1)
        {
            int step = stateB + 49;
            stateA = step % 128;
            first = step % 2 == 0;
        }

        if (first)
        {
            int step = stateA + 47;
            stateB = step % 128;

            if (step % 2 == 0)
            {
                // Deliberate null dereference: this path always throws a NullPointerException.
                ((CardToolBar_ViewBinding) null).hashCode();
            }

            // When the branch runs, the slice length is read from byteTable if present, otherwise
            // from shortTable, plus shift.
            if (byteTable == null)
                sliceStart = (short) (shortTable[offset + tableIndex] + shift);
            else
                sliceStart = (byte) (byteTable[offset + tableIndex] + shift);
        }

        // A non-positive slice length yields an empty string.
        if (sliceStart <= 0)
            return out.toString();

        int step = stateA + 1;
        stateB = step % 128;

        // sliceEnd is the last table entry of the slice; the loop reads the table backwards from
        // there.
        int sliceEnd = tableIndex + sliceStart - 2 + offset;
        if (first)
        {
            int turn = stateA + 67;
            stateB = turn % 128;
            if (turn % 2 != 0)
                sliceEnd++;
        }

        // The first character is mask + length truncated to a char; each later character builds on
        // the previous one.
        int ch = (char) (mask + length);

        out.append((char) ch);

        int i = 1;
        while (i < sliceStart)
        {
            if (byteTable != null)
            {
                // Each step adds literal to a table entry, XORs it with head and adds the previous
                // character, so the output is a running sum of deltas.
                ch = (char) (((byte) (byteTable[sliceEnd--] + literal) ^ head) + ch);
                stateA = (stateB + 95) % 128;
            }
            else
            {
                ch = (char) (((short) (shortTable[sliceEnd--] + literal) ^ head) + ch);
            }

            out.append((char) ch);
            i++;
        }

        return out.toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original exception propagates unchanged; the
        // RuntimeException return type lets callers write throw rethrow(e).
        throw (T) thrown;
    }

    @Override
    public void unbind() {
        CardToolBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.payByReaderButton = null;
        target.payByScanButton = null;
        target.refreshPointButton = null;
    }
}
