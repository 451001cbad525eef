/*
 * Holds a public, mutable record of a label, value, int code, level and ordered string options.
 * The constructor only assigns fields, and the static counters are set once at class load without
 * being read by it.
 */
package app.core;

import java.util.LinkedHashMap;

public class ParamsHolder {
    private static int stateFlag;
    private static int stateCount;
    public static int FLAG_NONE = 0;
    public static int FLAG_PAIR = 2;
    public static int LIMIT_TEN = 10;
    public String value;
    public String label;
    /**
     * LinkedHashMap iterates options in insertion order.
     */
    public LinkedHashMap<String, String> options;
    public int code;
    public int level;

    static {
        try {
            stateFlag = 0;
            try {
                stateCount = 1;
                int i = stateCount;
                try {
                    // ((i | 101) << 1) - (i ^ 101) equals i + 101, so with stateCount 1 the sum is
                    // 102, which is even, and stateFlag becomes 102.
                    int sum = ((i | 101) << 1) - (i ^ 101);
                    stateFlag = sum % 128;
                    if (sum % 2 != 0) {
                        int i2 = 67 / 0;
                    }
                } catch (RuntimeException e) {
                    throw e;
                }
            } catch (Exception e2) {
                throw e2;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * The first string goes to label and the second to value, i goes to code and i2 to level. The
     * map reference is stored as given.
     */
    public ParamsHolder(String str, String str2, int i, int i2, LinkedHashMap<String, String> linkedHashMap) {
        try {
            try {
                try {
                    this.label = str;
                    this.value = str2;
                    try {
                        this.code = i;
                    } catch (Exception e) {
                        throw e;
                    }
                } catch (NullPointerException e2) {
                    throw e2;
                }
            } catch (IllegalArgumentException e3) {
                throw e3;
            }
            try {
                try {
                    this.options = linkedHashMap;
                    this.level = i2;
                } catch (IllegalArgumentException e4) {
                    throw e4;
                }
            } catch (ClassCastException e5) {
                throw e5;
            }
        } catch (Exception e6) {
            throw e6;
        }
    }
}
