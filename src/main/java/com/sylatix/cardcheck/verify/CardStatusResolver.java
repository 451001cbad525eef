package com.sylatix.cardcheck.verify;

import com.sylatix.cardcheck.model.common.CardProfileType;
import com.sylatix.cardcheck.model.common.CheckResult;
import com.sylatix.cardcheck.profile.common.CardProfile;
import com.sylatix.cardcheck.profile.common.ExtendedCardProfile;
import com.sylatix.cardcheck.util.common.flags.ProfileFlags;
import com.sylatix.cardcheck.util.errors.ProfileException;

public final class CardStatusResolver {
    private static int BLOCK_SIZE = 0;
    private static int OFFSET_INITIAL = 1;
    private static final byte[] BASE_KEYSALT = {};
    private static int ITERATIONS = 6;
    private CardProfile profile;

    public CardStatusResolver(CardProfile ap) {
        profile = ap;
    }

    /**
     * Resolves the result from the profile's status byte.
     *
     * @return The result of the check.
     */
    public final CheckResult resolveResult() {
        try {
            byte status = 0;
            switch (profile.getType() == CardProfileType.STANDARD ? 1 : 0) {
                case 1: {
                    Byte rawStatus = profile.getData().getStatus().getValue();
                    int step = OFFSET_INITIAL + 15;
                    BLOCK_SIZE = step % 128;
                    try {
                        Class<Number> numberClass = Number.class;
                        byte key = (byte) BASE_KEYSALT[4];
                        status = (Byte) numberClass.getMethod(decodeString(key, (byte) (key + 1), (byte) BASE_KEYSALT[4]), null)
                                .invoke(rawStatus, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ProfileFlags flags;
                    Long rawCounter;
                    try {
                        // lets the checked exception be caught here
                        if (false) {
                            throw (ProfileException) null;
                        }
                        flags = profile.getData().getFlags();
                        rawCounter = profile.getData().getCounter().getValue();
                    } catch (ProfileException ignored) {
                        break;
                    }
                    int step2 = BLOCK_SIZE + 79;
                    OFFSET_INITIAL = step2 % 128;
                    int step3 = OFFSET_INITIAL + 31;
                    BLOCK_SIZE = step3 % 128;
                    long counter;
                    try {
                        Class<Number> numberClass = Number.class;
                        byte key = (byte) BASE_KEYSALT[4];
                        byte key2 = (byte) key;
                        counter = (Long) numberClass.getMethod(decodeString(key, key2, (byte) (key2 + 1)), null)
                                .invoke(rawCounter, null);
                    } catch (Throwable e) {
                        try {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        } catch (ProfileException ignored) {
                            break;
                        }
                    }
                    try {
                        if (false) {
                            throw (ProfileException) null;
                        }
                        if (counter == 0L && flags.isEnabled()) {
                            return CheckResult.EXHAUSTED;
                        }
                    } catch (ProfileException ignored) {
                        // falls through to the status byte
                    }
                    break;
                }
                default:
                    if (profile.getType() == CardProfileType.EXTENDED) {
                        int step = BLOCK_SIZE + 53;
                        OFFSET_INITIAL = step % 128;
                        if (((ExtendedCardProfile) profile).getExtendedData().getStatus() == null) {
                            break;
                        }
                        Byte rawStatus = ((ExtendedCardProfile) profile).getExtendedData().getStatus();
                        try {
                            Class<Number> numberClass = Number.class;
                            byte key = (byte) BASE_KEYSALT[4];
                            status = (Byte) numberClass.getMethod(decodeString(key, (byte) (key + 1), (byte) BASE_KEYSALT[4]), null)
                                    .invoke(rawStatus, null);
                            break;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    break;
            }
            switch (status) {
                case 0:
                    return CheckResult.ACTIVE;
                case 1:
                    return CheckResult.INACTIVE;
                case 9:
                    return CheckResult.SUSPENDED;
                case 32:
                    return CheckResult.BLOCKED;
                default:
                    return CheckResult.UNRECOGNIZED;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a string from the shared byte table, each char offset from the previous one.
    private static String decodeString(int lengthSeed, short start, byte base) {
        int length = lengthSeed * 3 + 9;
        byte[] table = BASE_KEYSALT;
        int position = start * 8 + 4;
        int value = base * 10 + 98;
        int index = 0;
        byte[] result = new byte[length];
        int last = length - 1;
        if (table == null) {
            position++;
            value = value + last + 3;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = table[position];
            position++;
            value = value + delta + 3;
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
