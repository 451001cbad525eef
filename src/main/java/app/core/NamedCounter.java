/*
 * Adds a String name and an int count to BaseTask, with setters that return this so calls can be
 * chained. Its four accessors advance their own static counters, stateIndex10 and stateBits3,
 * which stay in 0 to 127 and are shared by every NamedCounter. getCount returns the count only
 * when stateBits3 is odd on entry and otherwise throws NullPointerException. setCount, getName and
 * setName never throw.
 */
package app.core;

public class NamedCounter extends BaseTask {

    public NamedCounter(int flags) {
        super(flags);
    }

    private String name;
    private int count;

    public int getCount() {
        
        int seed = stateBits3;
        // The xor plus the shifted and equals stateBits3 + 41. With stateBits3 1 the sum is 42,
        // which is even, so stateIndex10 becomes 42 and the count is returned; an odd sum throws
        // NullPointerException.
        int xorPart = seed ^ 41;
        int andPart = seed & 41;
        int sum = xorPart + (andPart << 1);
        int next = sum % 128;
        stateIndex10 = next;
        if (sum % 2 == 0) {
            int result = this.count;
            return result;
        } else {
            int result = this.count;
            try {
                int hash = ((NamedCounter) null).hashCode();
            } catch (Throwable ThrowableInstance) {
                throw ThrowableInstance;
            }

            return result;
        }
        
    }

    public NamedCounter setCount(int count) {
        // stateBits3 becomes stateIndex10 + 105, the count is stored, then stateIndex10 becomes
        // stateBits3 + 111, all mod 128; e.g. 42 gives stateBits3 19 and stateIndex10 2.
        int seed = stateIndex10;
        int sum = seed & 105;
        int orPart = seed | 105;
        sum += orPart;
        int next = sum % 128;
        stateBits3 = next;
        int parity = sum % 2;
        this.count = count;

        int current = stateBits3;
        int xorPart = current ^ 111;
        int carry = current & 111;
        carry <<= 1;
        int total = xorPart + carry;
        int wrapped = total % 128;
        stateIndex10 = wrapped;
        int totalParity = total % 2;
        return this;
        
    }

    /**
     * Returns name and never throws; stateIndex10 ends at stateBits3 + 95 mod 128.
     */
    public String getName() {
        
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateBits3;
            int sum = seed & 105;
            int orPart = seed | 105;
            sum += orPart;
            int modulus = 128;
            int next = sum % modulus;
            stateIndex10 = next;
            int parity = sum % two;
        } catch (IndexOutOfBoundsException ExceptionInstance) {
            throw ExceptionInstance;
        }

        try {
            String result = this.name;
        
            int raised = stateBits3 + 96;
            int one = 1;
            int total = raised - one;
            int wrapped = total % 128;
        
            stateIndex10 = wrapped;
            int parity = total % two;
        
            return result;
        
        } catch (RuntimeException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }

    public NamedCounter setName(String name) {
        int sum = stateIndex10 + 61;
        stateBits3 = sum % 128;
        int parity = sum % 2;
        this.name = name;
        int current = stateIndex10;
        int xorPart = current ^ 103;
        int carry = current & 103;
        carry <<= 1;
        int total = xorPart + carry;
        int wrapped = total % 128;
        stateBits3 = wrapped;
        int totalParity = total % 2;
        return this;
        
    }

    // Rolling counters advanced on every call; some parities make a call fail on purpose.
    private static int stateIndex10 = 0;
    private static int stateBits3 = 1;
}
