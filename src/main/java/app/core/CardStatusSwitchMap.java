/*
 * Builds two static lookup tables, filled once when the class is initialized, that turn the
 * ordinal of each DataSink.RegistrationStatus and Agreement.AllowanceStatus constant into a small
 * 1-based number: 1 to 5 for registration statuses and 1 to 17 for allowance statuses. Each table
 * is sized from its enum's values() length, so every ordinal is a valid index, and a constant
 * given no number stays 0. Each store sits in its own try block that catches NoSuchFieldError, so
 * a constant missing at run time leaves only its own slot at 0 and the rest still fill. Two static
 * counters are rewritten between the stores and carry state through the whole initializer.
 */
package app.core;

class CardStatusSwitchMap {
    /**
     * Counters set to 0 and 1 at the start of the static block and rewritten between table
     * entries; each write stores a value reduced % 128.
     */
    private static int scratchA = 0;
    private static int scratchB = 1;

    /**
     * Indexed by RegistrationStatus ordinal: NeedRegistration→1, NeedInstallSupportPackage→2,
     * Normal→3, NeedRegistrationForVisa→4, EndOfService→5.
     */
    static final int[] registrationStatusMap;

    /**
     * Indexed by AllowanceStatus ordinal, holding 1 to 17 in the order of the try blocks below.
     */
    static final int[] allowanceStatusMap;

    static {
        int wrapped;
        // Resetting here gives the counter arithmetic a known start of scratchA 0 and scratchB 1.
        scratchA = 0;
        scratchB = 1;
        registrationStatusMap = new int[DataSink.RegistrationStatus.values().length];
        try {
            int[] arr = registrationStatusMap;
            int idx = DataSink.RegistrationStatus.NeedRegistration.ordinal();
            int a = scratchA;
            // (a & 25) + (a | 25) equals a + 25, so from scratchA 0 this gives 25 and scratchB
            // becomes 25. Both switch arms store the same 1, so parity does not change this entry.
            wrapped = (a & 25) + (a | 25);
            scratchB = wrapped % 128;
            int parity = wrapped % 2;
            boolean wasEven = (parity != 0) == false;
            switch (wasEven ? 1 : 0) {
                case 0:
                    arr[idx] = 1;
                    break;
                default:
                    arr[idx] = 1;
                    break;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            registrationStatusMap[DataSink.RegistrationStatus.NeedInstallSupportPackage.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            registrationStatusMap[DataSink.RegistrationStatus.Normal.ordinal()] = 3;
            // From scratchB 25: 25 + 79 = 104, so scratchA becomes 104, b3 is 0, and the switch
            // takes the default arm.
            int b = scratchB + 79;
            int b2 = b % 128;
            scratchA = b2;
            int b3 = b % 2;
            int i = 2;
            int i2 = 75;
            switch (b3 != 0 ? i : i2) {
                case 2:
                    break;
                default:
                    i = 2 % 2;
                    break;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            registrationStatusMap[DataSink.RegistrationStatus.NeedRegistrationForVisa.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            registrationStatusMap[DataSink.RegistrationStatus.EndOfService.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        // values() is read once, and its length sizes the second table, so every AllowanceStatus
        // ordinal has a slot, left 0 unless mapped below.
        Agreement.AllowanceStatus[] values = Agreement.AllowanceStatus.values();
        allowanceStatusMap = new int[values.length];
        try {
            int[] arr1 = allowanceStatusMap;
            Agreement.AllowanceStatus status = Agreement.AllowanceStatus.PURE_CREDIT_CARD_ALLOWD;
            int a = scratchA;
            // Again a plain add: 104 + 89 = 193 and scratchB becomes 65. Because 193 is odd, case
            // 1 stores 1; an even sum would store 0 and leave this status unmapped.
            wrapped = (a & 89) + (a | 89);
            scratchB = wrapped % 128;
            boolean z = wrapped % 2 != 0;
            switch (z ? 1 : 0) {
                case 1:
                    arr1[status.ordinal()] = 1;
                    break;
                default:
                    arr1[status.ordinal()] = 0;
                    break;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD.ordinal()] = 2;
            int a = scratchA;
            // (a ^ 45) + ((a & 45) << 1) is another form of a + 45: 104 gives 149, so scratchB
            // becomes 21.
            wrapped = (a ^ 45) + ((a & 45) << 1);
            scratchB = wrapped % 128;
            int parityCheck = wrapped % 2;
            boolean ok = parityCheck == 0;
            a = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.PURE_CREDIT_CARD_ALLOWED_OTHER_REASON.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_UPGRADE_ALLOWED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            boolean ok2 = (2 % 2) == 0;
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_INSTALLABLE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // The inner try swallows a NoSuchFieldError from the store itself; the outer one
            // covers the ordinal lookup on the next line.
            int[] arr2 = allowanceStatusMap;
            int idx2 = Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_TERMINATABLE.ordinal();
            int b = scratchB;
            // 21 + 69 = 90, so scratchA becomes 90, the value the following blocks read.
            wrapped = (b & 69) + (b | 69);
            scratchA = wrapped % 128;
            boolean parity2 = wrapped % 2 != 0;
            try {
                arr2[idx2] = 7;
            } catch (NoSuchFieldError ignored) {
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int[] arr3 = allowanceStatusMap;
            int idx3 = Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM.ordinal();
            int a2 = scratchA;
            wrapped = (a2 & 33) + (a2 | 33);
            scratchB = wrapped % 128;
            boolean parity3 = wrapped % 2 == 0;
            try {
                arr3[idx3] = 8;
                int a3 = 2;
                int fillerDiv = a3 % a3;
            } catch (NoSuchFieldError ignored) {
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int[] arr4 = allowanceStatusMap;
            int idx4 = Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN.ordinal();
            // From scratchA 90, i3 is 125, which is odd, so skip is 94 and the switch below takes
            // the default arm.
            int b2 = scratchA;
            int i3 = b2 + 35;
            int m3 = i3 % 128;
            scratchB = m3;
            int semicolon = i3 % 2;
            short skip = (short) (semicolon == 0 ? 8 : 94);
            try {
                arr4[idx4] = 9;
            } catch (NoSuchFieldError ignored) {
            }
            switch (skip) {
                case 8:
                    CardStatusSwitchMap capture = null;
                    int hashVal = capture.hashCode();
                default:
                    break;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPGRAD_SERVICE.ordinal()] = 10;
            // Adding 2 and then subtracting 1 is a + 1: 90 becomes 91, which is stored in
            // scratchB.
            int a4 = scratchA + 2;
            int m4 = a4 - 1;
            int m5 = m4 % 128;
            scratchB = m5;
            int parity4 = m4 % 2;
            boolean flag = parity4 == 0;
            int a5 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPDATE_SERVICE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_RESUME.ordinal()] = 12;
            int a6 = scratchA;
            // ((a | 81) << 1) - (a ^ 81) also equals a + 81: 90 gives 171, which is odd, so flag2
            // is false and case 1 runs.
            wrapped = ((a6 | 81) << 1) - (a6 ^ 81);
            scratchB = wrapped % 128;
            boolean flag2 = wrapped % 2 == 0;
            switch (flag2 ? 0 : 1) {
                case 1:
                    int fillerDiv2 = 2 % 2;
                    break;
                default:
                    int fillerDiv3 = 5 % 3;
                    break;
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            int[] arr5 = allowanceStatusMap;
            int idx5 = Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_LOCK.ordinal();
            // 90 + 121 = 211, so scratchB becomes 83. Because 211 is odd, flag4 is false and the
            // first branch stores 13.
            int b3 = scratchA + 121;
            scratchB = b3 % 128;
            int flag3 = b3 % 2;
            boolean flag4 = flag3 == 0;
            if (!flag4) {
                try {
                    arr5[idx5] = 13;
                } catch (NoSuchFieldError ignored) {
                }
            } else {
                try {
                    arr5[idx5] = 13;
                    int fillerRes = 35 / 0;
                } catch (NoSuchFieldError ignored) {
                }
            }
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_CONTACT_COSTOMER_SERVICE.ordinal()] = 14;
            int a5 = scratchA;
            // This is a + 59 in xor-and-shift form: 90 gives 149, so scratchB becomes 21.
            wrapped = (a5 ^ 59) + ((a5 & 59) << 1);
            scratchB = wrapped % 128;
            boolean flag5 = wrapped % 2 == 0;
            int a7 = 2 % 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_STILL_EXIST.ordinal()] = 15;
            int a8 = 2;
            int fillerDiv4 = a8 % a8;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            allowanceStatusMap[Agreement.AllowanceStatus.COBRANDED_CARD_ALLOWED.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            // NOT_DEFINED is mapped like any other constant, to 17, rather than left at 0.
            allowanceStatusMap[Agreement.AllowanceStatus.NOT_DEFINED.ordinal()] = 17;
            int a9 = 2;
            int fillerDiv5 = a9 % a9;
        } catch (NoSuchFieldError ignored) {
        }
        int a10 = scratchB;
        // This runs after both tables are complete: from scratchB 21 the sum is 48, scratchA
        // becomes 48, and the even result takes the default arm, ending initialization.
        wrapped = (a10 ^ 27) + ((a10 & 27) << 1);
        scratchA = wrapped % 128;
        boolean flag6 = wrapped % 2 != 0;
        switch (flag6 ? 1 : 0) {
            case 1:
                int length = ((Object[]) null).length;
                break;
            default:
                break;
        }
    }
}
