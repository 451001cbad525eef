/*
 * Holds a title, a label and enabled and visible switches on top of BaseTask, with setters that
 * return this so calls can be chained. Its accessors advance their own static counters,
 * stateIndex9 and stateBits2, which stay in 0 to 127 and are shared by every Settings3 instance,
 * so the outcome of each call depends on all earlier ones. getEnabled and setLabel never throw.
 * getVisible, getLabel, setEnabled and setTitle throw when stateBits2 is even on entry, and
 * setVisible and getTitle throw when stateIndex9 is odd. The setters store their value before
 * throwing.
 */
package app.core;

public class Settings3 extends BaseTask {

    /**
     * Package-private, so instances are created only from within app.core; both switches start
     * false.
     */
    Settings3(int flags) {
        super(flags);
        try {
            this.enabled = false;
        } catch (NullPointerException | IndexOutOfBoundsException ExceptionInstance) {
            throw ExceptionInstance;
        }
        try {
            this.visible = false;
        } catch (NullPointerException | IndexOutOfBoundsException ExceptionInstance) {
            throw ExceptionInstance;
        }
    }

    private String title;
    
    private String label;
    
    private boolean enabled;
    
    private boolean visible;

    
    /**
     * Returns enabled and never throws. stateBits2 is first set to stateIndex9 + 79 by the or/xor
     * identity, then overwritten with stateIndex9 + 47, mod 128.
     */
    public boolean getEnabled() {
        
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateIndex9;
            int doubledOr = (seed | 79) << 1;
            int negatedXor = -(seed ^ 79);
            int sum = doubledOr + negatedXor;
            int next = sum % 128;
            stateBits2 = next;
            int parity = sum % 2;
        } catch (NullPointerException | IndexOutOfBoundsException | ClassCastException ExceptionInstance) {
            throw ExceptionInstance;
        }
        try {
            boolean result = this.enabled;
        
            int current = stateIndex9;
            int raised = current + 47;
            int modulus = 128;
            int next = raised % modulus;
            stateBits2 = next;
            int parity = raised % two;
            return result;
        } catch (IllegalArgumentException | UnsupportedOperationException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }
    
    /**
     * stateIndex9 becomes stateBits2 + 53, then stateBits2 becomes stateIndex9 + 27, mod 128. An
     * even total means stateIndex9 is odd, and NullPointerException is thrown after enabled is
     * stored. Example: stateBits2 1 gives stateIndex9 54 and stateBits2 81, and this is returned.
     */
    public Settings3 setEnabled(boolean enabled) {
        int two = 2;
        int zero = two % 2;
        try {
            int offset = 54;
            int seed = stateBits2;
            int raised = seed + offset;
            int one = 1;
            int negatedOne = -one;
            int sum = raised + negatedOne;
            int modulus = 128;
            int next = sum % modulus;
            stateIndex9 = next;
            int parity = sum % two;
            this.enabled = enabled;
            int current = stateIndex9;
            int carry = current & 27;
            int negatedXor = -(current ^ 27);
            carry <<= one;
            int total = carry - negatedXor;
            stateBits2 = total % modulus;
            int none = 0;
            int totalParity = total % two;
            if (totalParity == none) {
                int length = ((Object[]) null).length;
            }
        } catch (NullPointerException | UnsupportedOperationException ExceptionInstance) {
            throw ExceptionInstance;
        }

        return this;
        
    }

    public boolean getVisible() {
        
        int two = 2;
        int zero = two % 2;
        try {
            // (a | b) + (a & b) is stateBits2 + 63. With stateBits2 1 the sum 64 is even, so
            // stateIndex9 becomes 64 and visible is returned; an even stateBits2 throws
            // ArithmeticException.
            int seed = stateBits2;
            int sum = seed | 63;
            int andPart = seed & 63;
            sum += andPart;
            int modulus = 128;
            int next = sum % modulus;
            stateIndex9 = next;
            int parity = sum % two;
            if (!(parity == zero)) {
                try {
                    boolean result = this.visible;
                        try {
                            int dividend = 6;
                            int divisor = 0;
                            int quotient = dividend / divisor;
                        } catch (NullPointerException | ArrayStoreException ExceptionInstance) {
                            throw ExceptionInstance;
                        }

                        return result;
                } catch (IllegalArgumentException | NullPointerException ExceptionInstance) {
                    throw ExceptionInstance;
                }

            }
        } catch (RuntimeException ExceptionInstance) {
            throw ExceptionInstance;
        }

        try {
            boolean result = this.visible;
        
            return result;
        } catch (NullPointerException | ArrayStoreException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }

    /**
     * Sets stateBits2 to stateIndex9 + 59, stores visible, then sets stateBits2 to stateIndex9 +
     * 123, mod 128. An odd stateIndex9 makes that total even and throws NullPointerException;
     * stateIndex9 0 gives 123, so this is returned.
     */
    public Settings3 setVisible(boolean visible) {
        
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateIndex9;
            int offset = 59;
            int sum = seed + offset;
            int modulus = 128;
            int next = sum % modulus;
            stateBits2 = next;
            int parity = sum % 2;
            this.visible = visible;
            int current = stateIndex9;
            int raised = current + 124;
            int one = 1;
            int total = raised - one;
            stateBits2 = total % modulus;
            int none = 0;
            int totalParity = total % two;
            if (totalParity == none) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

            }
            return this;
        } catch (Throwable ThrowableInstance) {
            throw ThrowableInstance;
        }

    }

    /**
     * With an odd stateBits2 the sum with 123 is even, so the first block falls through and
     * stateIndex9 becomes stateBits2 + 37, whose even parity skips the division. An even
     * stateBits2 throws NullPointerException in the first block. Example: stateBits2 1 gives
     * stateIndex9 124, then 38, and the label is returned.
     */
    public String getLabel() {
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateBits2;
            int carry = seed & 123;
            carry <<= 1;
            int xorPart = seed ^ 123;
            int sum = carry + xorPart;
            int next = sum % 128;
            stateIndex9 = next;
            if (sum % 2 != 0) {
                try {
                    String result = this.label;
                    try {
                        ((Settings3) null).hashCode();
                    } catch (Throwable ThrowableInstance) {
                        throw ThrowableInstance;
                    }
                    return result;
                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

            }
        } catch (Throwable ThrowableInstance) {
            throw ThrowableInstance;
        }

        try {
            String result = this.label;
        
            int current = stateBits2;
            int offset = 37;
            int raised = current + offset;
            int modulus = 128;
        
            int next = raised % modulus;
            stateIndex9 = next;
            int none = 0;
            int divisorTwo = 2;
            int parity = raised % divisorTwo;
        
            if (parity != none) {
                try {
                        int quotient = offset / none;
                    } catch (Throwable ThrowableInstance) {
                        throw ThrowableInstance;
                    }

                    return result;
            }
            return result;
        
            } catch (IllegalStateException ExceptionInstance) {
        throw ExceptionInstance;
        }

    }
    
    /**
     * Never throws. stateIndex9 becomes stateBits2 + 51, then stateBits2 becomes stateIndex9 + 91,
     * mod 128; stateBits2 1 gives 52 and then 15.
     */
    public Settings3 setLabel(String label) {
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateBits2;
            int offset = 51;
            int sum = seed + offset;
            int next = sum % 128;
            stateIndex9 = next;
            int parity = sum % 2;
            this.label = label;
            int current = stateIndex9;
            int doubledOr = (current | 91) << 1;
            int negatedXor = -(current ^ 91);
            int total = doubledOr + negatedXor;
            int wrapped = total % 128;
            stateBits2 = wrapped;
            int totalParity = total % two;
        } catch (Exception ExceptionInstance) {
            throw ExceptionInstance;
        }

        return this;
        
    }

    /**
     * stateBits2 becomes stateIndex9 + 19, then stateIndex9 becomes stateBits2 + 51, mod 128. An
     * odd stateIndex9 on entry makes the second total odd and throws NullPointerException.
     * Example: stateIndex9 0 gives 19, then 70, and title is returned.
     */
    public String getTitle() {
        
        int two = 2;
        int zero = two % 2;
        try {
            int seed = stateIndex9;
            int mask = 19;
            int sum = seed | mask;
            mask = seed & mask;
            sum += mask;
            int modulus = 128;
            int next = sum % modulus;
            stateBits2 = next;
            int parity = sum % 2;
        } catch (IllegalArgumentException ExceptionInstance) {
            throw ExceptionInstance;
        }

        try {
            String result = this.title;
        
            int current = stateBits2;
            int total = current & 51;
            int orPart = current | 51;
            total += orPart;
            int wrapped = total % 128;
            stateIndex9 = wrapped;
        
            int none = 0;
            int parity = total % two;
        
            if (parity != none) {
                int length = ((Object[]) null).length;
        
                return result;
            }
            return result;
        
        } catch (IndexOutOfBoundsException | IllegalStateException ExceptionInstance) {
            throw ExceptionInstance;
        }

    }

    /**
     * Both branches store title. When stateBits2 is even, stateBits2 + 27 is odd, so
     * NullPointerException is thrown after the store and the final counter update is skipped.
     */
    public Settings3 setTitle(String title) {
        
        int two = 2;
        int zero = two % 2;
        int one = 1;
        int modulus = 128;
        try {
            int seed = stateBits2;
            int offset = 28;
            int raised = seed + offset;
            int sum = raised - one;
            int next = sum % modulus;
            stateIndex9 = next;
            int none = 0;
            int parity = sum % two;
            if (parity == none) {
            this.title = title;
        } else {
                this.title = title;
                try {
                    Object[] missing = null;
                    int length = missing.length;
                } catch (Throwable ThrowableInstance) {
                    throw ThrowableInstance;
                }

            }
        } catch (UnsupportedOperationException | ArrayStoreException ExceptionInstance) {
            throw ExceptionInstance;
        }

        try {
            // This is stateIndex9 + 71 by the xor-and-carry identity; stateBits2 1 gives
            // stateIndex9 28, then stateBits2 99.
            int current = stateIndex9;
            int xorPart = current ^ 71;
            int carry = current & 71;
            carry <<= one;
            int total = xorPart + carry;
            int wrapped = total % modulus;
            stateBits2 = wrapped;
            int totalParity = total % two;
        } catch (NullPointerException ExceptionInstance) {
            throw ExceptionInstance;
        }

        return this;
        
    }

    // Rolling counters advanced on every call; some parities make a call fail on purpose.
    private static int stateIndex9 = 0;
    /**
     * Starts at 1, so before any other Settings3 call, getVisible, getLabel, setEnabled and
     * setTitle complete normally.
     */
    private static int stateBits2 = 1;
}
