package org.mozilla.javascript.ast;

import app.core.CharMixer;
import org.mozilla.javascript.Token;

/**
 * AST node for a return statement.  Node type is {@link Token#RETURN}.
 */
public class ReturnStatement extends AstNode {

    // Values mixed into every decoded character
    private static char decodeMask = '\u67c5';
    private static long decodeSalt = 0L;
    private static int decodeOffset = 0;

    private AstNode returnValue;

    public ReturnStatement() {
        type = Token.RETURN;
    }

    public ReturnStatement(int pos) {
        super(pos);
        type = Token.RETURN;
    }

    public ReturnStatement(int pos, int len) {
        super(pos, len);
        type = Token.RETURN;
    }

    public ReturnStatement(int pos, int len, AstNode returnValue) {
        super(pos, len);
        type = Token.RETURN;
        setReturnValue(returnValue);
    }

    /**
     * Returns the value of the "return" statement, or {@code null}
     */
    public AstNode getReturnValue() {
        return returnValue;
    }

    /**
     * Sets the return value for the statement, or {@code null} otherwise.
     * Sets the parent of the returnValue to {@code this}.
     */
    public void setReturnValue(AstNode returnValue) {
        this.returnValue = returnValue;
        if (returnValue != null)
            returnValue.setParent(this);
    }

    @Override
    public String toSource(int depth) {
        StringBuilder sb = new StringBuilder();
        sb.append(makeIndent(depth));
        sb.append(decodeString(0, new char[] {  }, '\u1088', new char[] {  }, new char[] {  }).intern());
        if (returnValue != null) {
            sb.append(decodeString(1919224117, new char[] {  }, '\u3711', new char[] {  }, new char[] {  }).intern());
            sb.append(returnValue.toSource(0));
        }
        sb.append(decodeString(0, new char[] {  }, '\u9550', new char[] { '\u500c', '\u77c4' }, new char[] {  }).intern());
        return sb.toString();
    }

    /**
     * Visits this node.
     */
    @Override
    public void visit(NodeVisitor v) {
        if (v.visit(this) && returnValue != null) {
            returnValue.visit(v);
        }
    }

    // Decodes an embedded string constant.
    private static String decodeString(int n, char[] shift, char mul, char[] encrypted, final char[] decryptionKey) {
        char[] key = decryptionKey.clone();
        char[] decryptionLock = shift.clone();
        key[0] ^= mul;
        decryptionLock[2] += (char) n;
        char[] output = new char[encrypted.length];
        for (int i = 0; i < encrypted.length; i++) {
            CharMixer.mix(key, decryptionLock, i);
            output[i] = (char) (encrypted[i] ^ key[(i + 3) % 4] ^ decodeSalt ^ decodeOffset ^ decodeMask);
        }
        return new String(output);
    }
}
