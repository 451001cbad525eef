package app.core;

/**
 * Register set of the instruction runner that CipherBridge drives over its instruction tables.
 * Those tables are empty in this build, so no instruction reaches it: it holds the call's
 * arguments and the registers that CipherBridge reads and writes, and runs no instructions.
 */
public class StackMachine13 {
    public Object input;
    public int operand;
    public int result;
    public Object accumulator;

    private final Object[] arguments;

    public StackMachine13(Object... arguments) {
        this.arguments = arguments;
    }

    /** No instruction set ships with this build: every opcode is refused. */
    public int execute(int opcode) {
        throw new UnsupportedOperationException("opcode " + opcode + " over " + arguments.length + " arguments");
    }
}
