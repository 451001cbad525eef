/*
 * Rhino WrapFactory for scripts. wrap returns strings, numbers and booleans as they are,
 * optionally copies a NodeList into a Node array, and passes everything else to the superclass.
 * The NodeList behavior is a per-instance flag set through setWrapNodeLists. Static counters and
 * decode helpers are shared by all instances and updated on each call. The tables those helpers
 * read are filled by a static initializer.
 */
package tw.com.norvato.lib.token.wallet.presenter;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.WrapFactory;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <tt>WrapFactory</tt> that hands strings, numbers and booleans to scripts
 * unchanged and, when enabled, converts a NodeList to a Java array of
 * {@link Node} before wrapping it.
 */
final class NodeListWrapFactory extends WrapFactory {
    /**
     * While false, NodeLists reach the superclass unchanged.
     */
    private boolean wrapNodeLists = false;

    /**
     * Set the unwrapping behavior for NodeLists.
     *
     * <p>The default is <code>false</code>.
     *
     * @param state <code>true</code> to convert NodeList to Java array.
     */
    void setWrapNodeLists(boolean state) {
        // Only the assignment to wrapNodeLists has an effect on behavior, and it applies to wrap
        // calls made after it.
        flowCounterA = (flowCounterB + 115) % 128;
        decodeChars('\0', 0, 16).intern();
        Object[] logArgs = { state };
        this.wrapNodeLists = state;
        flowCounterA = (flowCounterB + 123) % 128;
    }

    /**
     * Copies items by index into an array of the list's length; an empty list gives a zero-length
     * array. Both branches allocate the same array.
     */
    private static Node[] toNodeArray(NodeList nodeList) {
        int index = 0;

        int counter = flowCounterA + 89;
        flowCounterB = counter % 128;
        Node[] nodeArray;
        if (counter % 2 == 0) {
            nodeArray = new Node[nodeList.getLength()];
        } else {
            nodeArray = new Node[nodeList.getLength()];
        }
        while (index < nodeList.getLength()) {
            flowCounterA = (flowCounterB + 65) % 128;
            nodeArray[index] = nodeList.item(index);
            index++;
            flowCounterB = (flowCounterA + 31) % 128;
        }

        return nodeArray;
    }

    /**
     * {@inheritDoc}
     *
     * <p>Strings, numbers and booleans are returned as they are. A NodeList is
     * converted to an array of {@link Node} first when that is enabled.
     */
    @Override
    public Object wrap(Context cx, Scriptable scope, Object obj, Class<?> staticType) {
        try {
            // Null goes straight to the superclass, skipping the reflective call that follows.
            if (obj == null) {
                return super.wrap(cx, scope, obj, staticType);
            }

            flowCounterA = (flowCounterB + 27) % 128;
            decodeChars('\ued4d', 16, 7).intern();
            Class<?> objClass;
            try {
                // method name is decoded at run time and invoked on the object
                objClass = (Class<?>) Object.class
                        .getMethod(decodeBytes((short) 0, (byte) 0, (short) 0), (Class<?>[]) null)
                        .invoke(obj, (Object[]) null);
            } catch (Throwable e) {
                // Unwraps the exception thrown by the invoked method so that the caller sees the
                // original.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Object objClassName = objClass.getName();
            // Strings, numbers and booleans return before the NodeList check and without passing
            // through super.wrap.
            if ((obj instanceof String)) {
                decodeChars('\u610c', 23, 31).intern();
                return obj;
            } else {
                if ((obj instanceof Number)) {
                    decodeChars('\u610c', 23, 31).intern();
                    return obj;
                }

                flowCounterA = (flowCounterB + 75) % 128;

                boolean isBoolean = (obj instanceof Boolean);
                if (isBoolean) {
                    decodeChars('\u610c', 23, 31).intern();
                    return obj;
                }

                if (wrapNodeLists) {
                    flowCounterB = (flowCounterA + 63) % 128;
                    // Any NodeList implementation matches, and it becomes a plain Node[] before
                    // wrapping.
                    if (obj instanceof NodeList) {
                        decodeChars('\u908e', 54, 23).intern();
                        obj = toNodeArray((NodeList) obj);
                        flowCounterA = (flowCounterB + 77) % 128;
                    }
                }

                // When a NodeList was converted, the superclass receives a Java array and wraps it
                // as one, so scripts can index it.
                return super.wrap(cx, scope, obj, staticType);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Scriptable wrapAsJavaObject(Context cx, Scriptable scope, Object javaObject, Class<?> staticType) {
        flowCounterA = (flowCounterB + 97) % 128;
        // The counter updates around the call do not change the wrapped result.
        Scriptable wrappedObject = super.wrapAsJavaObject(cx, scope, javaObject, staticType);
        flowCounterA = (flowCounterB + 87) % 128;
        return wrappedObject;
    }

    private static int flowCounterA = 0;
    private static int flowCounterB = 1;

    private static char[] charTable;

    private static long seedLong;

    private static final byte[] byteTable = {};

    private static int seed = 36;

    static {
        // Runs at class load, so charTable and seedLong are set before any decodeChars call.
        initTables();
        flowCounterA = (flowCounterB + 93) % 128;
    }

    static void initTables() {
        charTable = new char[] {};
        seedLong = -4438246140237511395L;
    }

    /**
     * Builds a string of the given length. Each char mixes a charTable entry, seedLong and key,
     * and the counter's parity chooses which formula and step size are used.
     */
    private static String decodeChars(char key, int offset, int length) {
        char[] resultChars = new char[length];

        int i = 0;
        flowCounterA = (flowCounterB + 85) % 128;
        while (i < length) {
            int counter = flowCounterB + 61;
            flowCounterA = counter % 128;
            if (counter % 2 != 0) {
                resultChars[i] = (char) (int) (charTable[offset * i] + (i + seedLong) ^ key);
                i += 46;
            } else {
                resultChars[i] = (char) (int) (charTable[offset + i] ^ i * seedLong ^ key);
                i++;
            }
        }

        return new String(resultChars);
    }

    /**
     * The parity of flowCounterA + 7 selects one of two length and start layouts. The bytes are
     * then built by adding table entries minus 4 to a running value.
     */
    private static String decodeBytes(short lengthKey, byte offsetKey, short seedKey) {
        int counter = flowCounterA + 7;
        flowCounterB = counter % 128;
        int index = 0;
        int value;
        int position;
        byte[] table = byteTable;
        byte[] result;
        int lastIndex;
        if (counter % 2 == 0) {
            int length = lengthKey * 2 + 115;
            value = (5 >>> seedKey) + 31;
            position = offsetKey * 3 + 42;
            result = new byte[length];
            lastIndex = length + 39;
        } else {
            int length = 8 - lengthKey * 4;
            value = seedKey * 2 + 103;
            position = offsetKey * 3 + 4;
            result = new byte[length];
            lastIndex = length - 1;
        }
        if (table == null) {
            flowCounterA = (flowCounterB + 41) % 128;
            value = position++ + value - 4;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == lastIndex) {
                return new String(result, 0);
            }
            index++;
            value = value + table[position++] - 4;
        }
    }

    /**
     * Rethrows any Throwable undeclared, as in the validator.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
