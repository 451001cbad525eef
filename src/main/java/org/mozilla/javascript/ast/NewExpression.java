/*
 * Represents a JavaScript constructor call as an AST node that reuses the target and argument list
 * of FunctionCall and adds an optional object-literal initializer. toSource assembles text from
 * the indent, decoded text pieces, the target, the arguments and then the initializer if there is
 * one, while visit walks the node itself, the target, each argument and the initializer in that
 * order. Every non-constructor method reads and updates the static counters lastState and
 * nextState, so all instances share them and nothing synchronizes them. Text pieces come from
 * decodeString, which feeds int pairs through BlockCipher.crypt using a copy of decodeKeys.
 */
package org.mozilla.javascript.ast;

import java.util.Iterator;

import app.core.BlockCipher;
import org.mozilla.javascript.Token;

/**
 * AST node representing a constructor call (<code>new</code> keyword).
 */
public class NewExpression extends FunctionCall
{
    // Counters driving the padded control flow
    private static int lastState = 0;
    /**
     * Both counters are kept below 128 by the modulo applied at each update and start at 0 and 1.
     */
    private static int nextState = 1;
    // Key table handed to the cipher when decoding strings
    private static int[] decodeKeys = {-1022864707,2020456038,1238565751,-2107557745,-1082492002,-1168139108,1133939381,-14710113,1643279281,42890444,-136224130,-1617966703,-1365020360,-136579524,-684400884,-1775656680,-1603958572,460510227};

    /**
     * Null means the expression has no trailing object literal, and toSource and visit then skip
     * it.
     */
    private ObjectLiteral initializer;

    {
        // The instance initializer runs before each constructor body, so all three constructors
        // yield nodes of type Token.NEW.
        type = Token.NEW;
    }

    public NewExpression()
    {
    }

    public NewExpression(int pos)
    {
        super(pos);
    }

    public NewExpression(int pos, int len)
    {
        super(pos, len);
    }

    /**
     * Returns the initializer
     */
    public ObjectLiteral getInitializer()
    {
        int padding = 2 % 2;
        // With nextState still at its start value of 1, state is 70 and lastState becomes 70.
        int state = nextState + 69;
        lastState = state % 128;
        ObjectLiteral result = initializer;
        if (state % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    /**
     * Sets the initializer
     */
    public void setInitializer(ObjectLiteral initializer)
    {
        int padding = 2 % 2;
        // The field is assigned before the null check, so passing null clears an earlier
        // initializer.
        this.initializer = initializer;
        if (initializer != null) {
            int state = lastState + 11;
            nextState = state % 128;
            if (state % 2 == 0) {
                initializer.setParent(this);
                int fault = 38 / 0;
            } else {
                // The initializer gets this node as its parent, which keeps the tree links
                // consistent for later walks.
                initializer.setParent(this);
            }
        }
        // The counter advances whether or not an initializer was given.
        int state = lastState + 23;
        nextState = state % 128;
        if (state % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Returns a source representation.
     */
    @Override
    public String toSource(int depth)
    {
        int padding = 2 % 2;
        StringBuilder sb = new StringBuilder();
        sb.append(makeIndent(depth));
        sb.append(decodeString(4, new int[]{1989375606,-814159272}).intern());
        // The target is rendered at depth 0 because the indent for this node has already been
        // appended once.
        sb.append(target.toSource(0));
        sb.append(decodeString(1, new int[]{-1061868855,48588696}).intern());
        // When arguments is null no list is printed, but the delimiter pieces before and after it
        // are still appended.
        if (arguments != null) {
            int state = nextState + 115;
            lastState = state % 128;
            printList(arguments, sb);
            int after = nextState + 71;
            lastState = after % 128;
        }
        sb.append(decodeString(1, new int[]{-842240270,1223395622}).intern());

        // The initializer is appended last, after the piece that closes the argument list.
        if (initializer != null) {
            int state = nextState + 109;
            lastState = state % 128;
            sb.append(decodeString(1, new int[]{1240684608,1208431628}).intern());
            sb.append(initializer.toSource(0));
        }
        return sb.toString();
    }

    @Override
    public void visit(org.mozilla.javascript.ast.NodeVisitor visitor)
    {
        int padding = 2 % 2;
        int state = lastState + 3;
        nextState = state % 128;
        if (state % 2 != 0) {
            // If the visitor returns false, the target, arguments and initializer are not visited.
            if (!visitor.visit(this)) {
                return;
            }
        } else {
            boolean proceed = visitor.visit(this);
            int fault = 24 / 0;
            if (!proceed) {
                return;
            }
        }

        target.visit(visitor);

        // Arguments are visited in list order after the target.
        Iterator<AstNode> iterator = getArguments().iterator();
        while (iterator.hasNext()) {
            int step = lastState + 51;
            nextState = step % 128;
            if (step % 2 == 0) {
                iterator.next().visit(visitor);
                ((Object) null).hashCode();
            } else {
                iterator.next().visit(visitor);
            }
        }
        // The initializer is visited last and only when one is set.
        if (initializer != null) {
            initializer.visit(visitor);
        }
    }

    // Decodes an obfuscated string of the given length
    private static String decodeString(int n, int[] buff)
    {
        int padding = 2 % 2;
        int state = lastState + 79;
        nextState = state % 128;
        // Each int pair is split into four chars: the high and low 16 bits of the first int, then
        // of the second.
        char[] inBuff = new char[4];
        // The output is twice as long as buff because each int yields two chars.
        char[] outBuff = new char[buff.length << 1];
        // The clone keeps any change crypt makes to the key array from reaching decodeKeys.
        int[] keys = decodeKeys.clone();
        // buff must have an even length, because every pass reads buff[i + 1].
        for (int i = 0; i < buff.length; i += 2) {
            inBuff[0] = (char) (buff[i] >> 16);
            inBuff[1] = (char) buff[i];
            inBuff[2] = (char) (buff[i + 1] >> 16);
            inBuff[3] = (char) buff[i + 1];
            BlockCipher.crypt(inBuff, keys, false);

            // Pair i goes to output slots 2i through 2i+3, so the pair at i = 2 fills slots 4 to
            // 7.
            outBuff[i << 1] = inBuff[0];
            outBuff[(i << 1) + 1] = inBuff[1];
            outBuff[(i << 1) + 2] = inBuff[2];
            outBuff[(i << 1) + 3] = inBuff[3];

            int step = nextState + 53;
            lastState = step % 128;
        }
        // Only the first n chars are kept, so with two ints and n = 1 three decoded chars are
        // dropped.
        String result = new String(outBuff, 0, n);
        int end = nextState + 19;
        lastState = end % 128;
        return result;
    }
}
