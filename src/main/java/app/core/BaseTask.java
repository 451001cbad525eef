/*
 * Holds an int flag word, an Event owner and a TagBuilder context, with setters that return this
 * so calls can be chained. Each method except the constructor also advances two static counters,
 * stateIndex and stateBits. Both stay in 0 to 127 and are shared by every instance, so the outcome
 * of a call depends on all earlier calls in the process. getContext, setContext and setOwner
 * complete only when stateBits is odd on entry; otherwise they throw ArithmeticException, and the
 * two setters throw only after storing their argument. register moves the counters before and
 * after passing the task to the Dispatcher2 instance from getInstance.
 */
package app.core;

public class BaseTask {

    /**
     * Set only by the constructor and read back unchanged by getFlags.
     */
    private int flags;
    
    private Event owner;
    
    private TagBuilder context;

    public BaseTask(int flags) {

        try {
            this.flags = flags;
        } catch (ArrayStoreException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }

    /**
     * Sets stateBits from stateIndex both before and after dispatch; a RuntimeException from
     * dispatch propagates and leaves the first value in place.
     */
    public void register() {
        int two = 2;
        int zero = two % 2;
        int modulus = 128;
        try {
            int seed = stateIndex;
            // (a | b) * 2 - (a ^ b) equals a + b, so stateIndex 0 gives stateBits 119.
            int doubledOr = (seed | 119) << 1;
            int negatedXor = -(seed ^ 119);
            int sum = doubledOr + negatedXor;
            int next = sum % modulus;
            stateBits = next;
            int parity = sum % two;
        } catch (NumberFormatException ExceptionInstance) {
            throw ExceptionInstance;
        }

        try {
            Dispatcher2 instance = Dispatcher2.getInstance();
            try {
                instance.dispatch(this);
            } catch (RuntimeException ExceptionInstance) {
                throw ExceptionInstance;
            }

            int seed = stateIndex;
            // The xor plus the shifted and is also a sum, here stateIndex + 19 mod 128.
            int xorPart = seed ^ 19;
            int carry = seed & 19;
            carry <<= 1;
            int sum = carry + xorPart;
            int next = sum % modulus;
            stateBits = next;
            int parity = sum % two;
        } catch (IllegalArgumentException | ArrayStoreException | IndexOutOfBoundsException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }

    /**
     * Returns flags and never throws. stateBits ends at stateIndex + 93 mod 128, overwriting the
     * +119 value, so stateIndex 0 leaves stateBits at 93.
     */
    public int getFlags() {
        
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateIndex;
            int mask = 119;
            int sum = seed ^ mask;
            int carry = seed & mask;
            carry <<= 1;
            int modulus = 128;
            sum += carry;
        
            int next = sum % modulus;
            stateBits = next;
        
            int result = flags;
            int current = stateIndex;
            int offset = 94;
            int raised = current + offset;
            int one = 1;
            int total = raised - one;
            int wrapped = total % modulus;
            stateBits = wrapped;
        
            return result;
        
        } catch (UnsupportedOperationException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }

    /**
     * stateIndex becomes stateBits + 1 and then stateBits + 111, mod 128. An even stateBits makes
     * that total odd and throws ArithmeticException. Example: stateBits 1 gives 112, which is
     * even, so the context is returned and stateIndex stays at 112.
     */
    public TagBuilder getContext() {
        
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateBits;
            int sum = seed & 1;
            int orPart = seed | 1;
            sum += orPart;
            int modulus = 128;
            int next = sum % modulus;
            stateIndex = next;
            int parity = sum % 2;
        } catch (IllegalStateException | UnsupportedOperationException ExceptionInstance) {
            throw ExceptionInstance;
        }

        try {
            TagBuilder result = this.context;
        
            int current = stateBits;
            int offset = 111;
            int total = current + offset;
            int wrapped = total % 128;
            stateIndex = wrapped;
            int none = 0;
            int parity = total % 2;
            if (parity != none) {
                try {
                                    int dividend = 33;
                                    int quotient = dividend / none;
                                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

                return result;
            }
            return result;
        } catch (Throwable ThrowableInstance) {
            throw ThrowableInstance;
        }

    }

    /**
     * Stores context on both branches. An even stateBits on entry makes stateBits + 117 odd, so
     * ArithmeticException is thrown with the field already changed.
     */
    public BaseTask setContext(TagBuilder context) {
        int two = 2;
        int zero = two % 2;
        int one = 1;
        int modulus = 128;
        try {
            int seed = stateBits;
            int doubledOr = (seed | 117) << one;
            int negatedXor = -(seed ^ 117);
            int sum = doubledOr + negatedXor;
            int next = sum % modulus;
            stateIndex = next;
            int parity = sum % two;
            if (!(parity == one)) {
                try {
                                    this.context = context;
                                } catch (ArrayStoreException ExceptionInstance) {
                    throw ExceptionInstance;
                }

            } else {
                try {
                                    this.context = context;
                                } catch (IllegalArgumentException ExceptionInstance) {
                    throw ExceptionInstance;
                }

                try {
                                    int dividend = 10;
                                    int quotient = dividend / 0;
                                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

            }
        } catch (NumberFormatException | ClassCastException ExceptionInstance) {
            throw ExceptionInstance;
        }

        // stateBits becomes stateIndex + 55 mod 128. On this path stateBits was odd, so stateIndex
        // is even, the total is odd, and this is returned; e.g. stateBits 1 gives stateIndex 118,
        // then stateBits 45.
        try {
            int current = stateIndex;
            int xorPart = current ^ 55;
            int carry = current & 55;
            carry <<= one;
            int total = xorPart + carry;
            int wrapped = total % modulus;
            stateBits = wrapped;
            int totalParity = total % two;
        
            if (totalParity == 0) {
                {
                try {
                ((BaseTask) null).hashCode();
                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

                }
        
            }
        } catch (RuntimeException ExceptionInstance) {
            throw ExceptionInstance;
        }

        return this;
        
    }

    /**
     * Returns owner and never throws; stateIndex is set to stateBits + 91 and then overwritten
     * with stateBits + 7, mod 128.
     */
    public Event getOwner() {
        Event result;
        int two;
        int zero;
        try {
            two = 2;
            zero = two % 2;
            try {
                int seed = stateBits;
                int offset = 91;
                int sum = seed + offset;
                int modulus = 128;
                int next = sum % modulus;
                stateIndex = next;
                int parity = sum % two;
            } catch (Exception ExceptionInstance) {
                throw ExceptionInstance;
            }

            result = this.owner;
            int current = stateBits;
            int total = current + 7;
            int range = 128;
            int wrapped = total % range;
            stateIndex = wrapped;
        
        } catch (Throwable ThrowableInstance) {
            throw ThrowableInstance;
        }

        return result;
    }

    /**
     * Stores owner on both branches. An even stateBits on entry makes stateBits + 21 odd, and
     * ArithmeticException is thrown right after the store.
     */
    public BaseTask setOwner(Event owner) {
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateBits;
            int sum = seed + 21;
            int modulus = 128;
            int next = sum % modulus;
            stateIndex = next;
            int parity = sum % two;
            if (parity != zero) {
                this.owner = owner;
                try {
                    int dividend = 81;
                    int quotient = dividend / zero;
                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

            } else {
                try {
                            this.owner = owner;
                            } catch (ClassCastException ExceptionInstance) {
                    throw ExceptionInstance;
                }

            }
            // Reached only with an odd stateBits, so stateBits + 91 is even and this is returned;
            // e.g. stateBits 1 sets stateIndex to 22, then 92.
            int current = stateBits;
            int total = current + 91;
            int wrapped = total % modulus;
            stateIndex = wrapped;
            int totalParity = total % two;

            if (totalParity == 0) {
                return this;
            } else {
                try {
                    ((BaseTask) null).hashCode();
                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

            }
        } catch (RuntimeException ExceptionInstance) {
            throw ExceptionInstance;
        }

        return this;
        
    }

    // Rolling counters advanced on every call; some parities make a call fail on purpose.
    private static int stateIndex = 0;
    /**
     * Starts odd, so getContext, setContext and setOwner complete normally as long as nothing has
     * changed it.
     */
    private static int stateBits = 1;
}
