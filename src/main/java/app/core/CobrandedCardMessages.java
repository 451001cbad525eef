/*
 * Maps cobranded-card error codes, card actions and agreement records to short texts and longer
 * messages, each text coming from the private decodeString helper, which reads the static key and
 * table with a per-call length, mask and offset. The public methods choose decode arguments by
 * switching on an enum value or a detail string, and the build methods then append optional
 * prefix, suffix, detail or subtype text after the chosen label. The calls also rewrite the shared
 * static ints counter and state as (value + constant) % 128, and decodeString reads state to pick
 * its per-character formula, so a result can depend on the order of earlier calls. The static
 * initializer sets state, loads key and table, and decodes preloadedText, and the language runs it
 * before any public method.
 */
package app.core;

public final class CobrandedCardMessages {

    /**
     * Moves in step with state: each update sets one of the pair to the other plus a positive
     * constant, reduced modulo 128, so both stay within 0..127 from their non-negative starting
     * values.
     */
    private static int counter = 0;
    private static int state;
    /**
     * Set once by the static block to a 36-character result of decodeString.
     */
    private static String preloadedText;


    /**
     * Returns a one-character text for success, a second shared one-character text for the listed
     * failure codes, and null for any other code.
     */
    public static String resolveEventCode(CardErrorCode errorCode) {
        // The parity of x chooses the path, and because 128 is even, x and x % 128 have the same
        // parity; for example, state 1 gives x 2 and counter 2, and the switch is reached.
        int x = state + 1;
        counter = x % 128;
        String code = null;

        if (x % 2 != 0) {
            errorCode.getCode();
            // this branch always fails with a NullPointerException
            throw null;
        }
        // Success gets one text and the fourteen failure codes below share another; any unlisted
        // code leaves code null, and null is what the caller receives.
        switch (errorCode.getCode()) {
            case COBRANDED_CARD_NO_ERROR:
                code = decodeString(1, '\0', 11).intern();
                int next = state + 93;
                counter = next % 128;
                break;


            case COBRANDED_CARD_FAIL_OTHER_ERROR:
            case COBRANDED_CARD_FAIL_SYNC_SERVER:
            case COBRANDED_CARD_FAIL_DOWNLOAD_SE:
            case COBRANDED_CARD_FAIL_INSTALL_SE:
            case COBRANDED_CARD_FAIL_DEL_PRE_SE:
            case COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY:
            case COBRANDED_CARD_FAIL_BINDING_REQUEST_MISSING:
            case COBRANDED_CARD_FAIL_BINDING:
            case COBRANDED_CARD_FAIL_TERMINATE_SE:
            case COBRANDED_CARD_FAIL_UPDATE_SE:
            case COBRANDED_CARD_FAIL_UPGRADE_SE:
            case COBRANDED_CARD_FAIL_RESUME_SE:
            case COBRANDED_CARD_FAIL_LOCK_SE:
            case COBRANDED_CARD_FAIL_UNBINDING:
                code = decodeString(1, '\uefb1', 12).intern();
                break;


            default:
                break;
        }
        // Only state is written here, seeded from counter, so the parity seen by the next call
        // depends on the path this call took.
        int nextState = counter + 109;
        state = nextState % 128;
        if (nextState % 2 == 0) {
            int _parity = 91 / 0;
            return code;
        }
        return code;
    }

    /**
     * Returns the same two-character decode whatever errorCode holds; the argument is not read.
     */
    public static String getDefaultEventText(CardErrorCode errorCode) {
        int nextState = state + 93;
        counter = nextState % 128;
        String str = decodeString(2, '\u5a85', 13).intern();
        int nextCounter = counter + 71;
        state = nextCounter % 128;
        return str;
    }


    /**
     * Builds the label first, then prefix, then suffix: a three-character label chosen per error
     * code, with a fallback label for unlisted codes, followed by whichever of prefix and suffix
     * are non-null, in that order.
     */
    public static String buildEventMessage(CardErrorCode errorCode) {
        String prefix = errorCode.getPrefix();
        String suffix = errorCode.getSuffix();
        StringBuffer stringBuffer = new StringBuffer();
        switch (errorCode.getCode()) {
            case COBRANDED_CARD_NO_ERROR:
                stringBuffer.append(decodeString(3, '\0', 99).intern());
                break;


            case COBRANDED_CARD_FAIL_OTHER_ERROR:
                stringBuffer.append(decodeString(3, '\u99c6', 102).intern());
                break;
            case COBRANDED_CARD_FAIL_SYNC_SERVER:
                stringBuffer.append(decodeString(3, '\0', 105).intern());
                break;
            case COBRANDED_CARD_FAIL_DOWNLOAD_SE:
                stringBuffer.append(decodeString(3, '\u70d7', 108).intern());
                break;
            case COBRANDED_CARD_FAIL_INSTALL_SE:
                stringBuffer.append(decodeString(3, '\uadbc', 111).intern());
                break;

            case COBRANDED_CARD_FAIL_DEL_PRE_SE:
                stringBuffer.append(decodeString(3, '\ua8a1', 114).intern());
                break;
            case COBRANDED_CARD_FAIL_NO_OTA_MORE_TRY: {
                stringBuffer.append(decodeString(3, '\u65f0', 117).intern());
                // This update and the one in the next case change only the counters, which steer
                // later decodes; the message built here is already fixed.
                int nextState = counter + 27;
                state = nextState % 128;
                break;
            }


            case COBRANDED_CARD_FAIL_BINDING_REQUEST_MISSING: {
                stringBuffer.append(decodeString(3, '\u9e14', 123).intern());
                int nextState = state + 51;
                counter = nextState % 128;
                break;
            }

            case COBRANDED_CARD_FAIL_BINDING:
                stringBuffer.append(decodeString(3, '\0', 120).intern());
                break;
            case COBRANDED_CARD_FAIL_TERMINATE_SE:
                stringBuffer.append(decodeString(3, '\0', 126).intern());
                break;
            case COBRANDED_CARD_FAIL_UPDATE_SE:
                stringBuffer.append(decodeString(3, '\0', 129).intern());
                break;
            case COBRANDED_CARD_FAIL_UPGRADE_SE:
                stringBuffer.append(decodeString(3, '\uaf12', 132).intern());
                break;
            case COBRANDED_CARD_FAIL_RESUME_SE:
                stringBuffer.append(decodeString(3, '\0', 135).intern());
                break;
            case COBRANDED_CARD_FAIL_LOCK_SE:
                stringBuffer.append(decodeString(3, '\0', 138).intern());
                break;
            case COBRANDED_CARD_FAIL_UNBINDING:
                stringBuffer.append(decodeString(3, '\0', 141).intern());
                break;
            default:
                stringBuffer.append(decodeString(3, '\u45ae', 144).intern());
                break;
        }
        // A null prefix or suffix is skipped; for example, prefix "A" with a null suffix gives the
        // label followed by A and nothing else.
        if (prefix != null) {
            int nextState = state + 33;
            counter = nextState % 128;
            stringBuffer.append(prefix);
            int nextState2 = state + 125;
            counter = nextState2 % 128;
        }
        if (suffix != null) {
            int nextState = counter + 125;
            state = nextState % 128;
            stringBuffer.append(suffix);
        }
        return stringBuffer.toString();
    }

    /**
     * Ignores action; when counter + 85 is even it returns a four-character decode, otherwise the
     * two-character decode also used by getDefaultEventText; for example, counter 1 gives 86,
     * which is even, so the four-character text is chosen.
     */
    public static String getFallbackText(CardAction2 action) {
        String str;
        int nextState = counter + 85;
        state = nextState % 128;
        if (nextState % 2 == 0) {
            str = decodeString(4, '\u5a85', 18).intern();
        } else {
            str = decodeString(2, '\u5a85', 13).intern();
        }
        return str;
    }

    /**
     * Returns a one-character text, a zero-length decode or null, chosen by action.code and, for
     * one code, by the detail string.
     */
    public static String resolveActionText(CardAction2 action) {
        // For example, state 9 gives 82, which is even, so counter becomes 82 and the action code
        // is examined.
        int nextState = state + 73;
        counter = nextState % 128;
        String str = null;

        if (nextState % 2 != 0) {
            // this branch always fails with a NullPointerException
            throw null;
        }
        // Two codes return one one-character text at once and unlisted codes return another; only
        // COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED goes on to inspect the detail string.
        switch (action.code) {
            case COBRANDED_CARD_NO_IN_CASE:
            case COBRANDED_CARD_WAITING_DOWNLOAD_TRANSPORATION:
                str = decodeString(1, '\0', 11).intern();
                return str;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED:
                break;
            default:
                return decodeString(1, '\uefb1', 12).intern();
        }

        // With no detail, the parity of counter + 41 picks either a zero-length decode or the
        // one-character text used for unlisted codes.
        if (action.getDetail() == null) {
            int next = counter + 41;
            state = next % 128;
            return next % 2 == 0 ? decodeString(0, '\uefb1', 90).intern() : decodeString(1, '\uefb1', 12).intern();
        }

        String detail = action.getDetail();
        int matchIndex = -1;
        // The hash switch only narrows the candidates, and the equals check confirms the match,
        // because different strings can share a hashCode; a detail that matches nothing leaves
        // matchIndex at -1.
        switch (detail.hashCode()) {
            case 47666:
                if (detail.equals(decodeString(3, '\u0c82', 81).intern())) {
                    int next = counter + 39;
                    state = next % 128;
                    // The index set here depends on parity as well as on the detail, as it does in
                    // two other cases below; any value outside 0..10 falls to the default of the
                    // next switch and leaves str null.
                    matchIndex = next % 2 == 0 ? 87 : 7;
                }
                break;
            case 48657:
                if (detail.equals(decodeString(3, '\0', 48).intern())) {
                    matchIndex = 0;
                }
                break;
            case 48658:
                if (detail.equals(decodeString(3, '\u1199', 51).intern())) {
                    matchIndex = 8;
                }
                break;
            case 48660:
                if (detail.equals(decodeString(3, '\0', 57).intern())) {
                    matchIndex = 1;
                }
                break;
            case 48661:
                if (detail.equals(decodeString(3, '\0', 60).intern())) {
                    matchIndex = 10;
                }
                break;
            case 48662:
                if (detail.equals(decodeString(3, '\0', 66).intern())) {
                    int next = state + 103;
                    counter = next % 128;
                    matchIndex = 2;
                }
                break;
            case 48663:
                if (detail.equals(decodeString(3, '\0', 84).intern())) {
                    int next = counter + 115;
                    state = next % 128;
                    matchIndex = next % 2 == 0 ? 44 : 9;
                }
                break;
            case 48664:
                if (detail.equals(decodeString(3, '\u2e9b', 69).intern())) {
                    matchIndex = 3;
                }
                break;
            case 48755:
                if (detail.equals(decodeString(3, '\0', 72).intern())) {
                    matchIndex = 4;
                }
                break;
            case 48756:
                if (detail.equals(decodeString(3, '\0', 75).intern())) {
                    matchIndex = 5;
                }
                break;
            case 52469:
                if (detail.equals(decodeString(3, '\0', 78).intern())) {
                    int next = counter + 91;
                    state = next % 128;
                    matchIndex = next % 2 == 0 ? 62 : 6;
                }
                break;
            default:
                break;
        }

        // Indices 0 through 7 share one one-character text, 8 and 9 share another, 10 gets a
        // third, and -1 or any other value returns null.
        switch (matchIndex) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                str = decodeString(1, '\uefb1', 12).intern();
                break;
            case 8:
            case 9:
                str = decodeString(1, '\0', 11).intern();
                break;
            case 10:
                str = decodeString(1, '\0', 3).intern();
                break;
            default:
                break;
        }
        // The state updated here only affects later calls; str is already settled.
        int finalState = counter + 39;
        state = finalState % 128;
        return str;
    }

    /**
     * Concatenates a three-character label chosen by action.code with the detail string when the
     * action has one.
     */
    public static String buildActionText(CardAction2 action) {
        int _parity = 2 % 2;
        StringBuffer stringBuffer = new StringBuffer();
        // The label depends only on action.code, with a fallback label for any other code.
        switch (action.code) {
            case COBRANDED_CARD_NO_IN_CASE:
                stringBuffer.append(decodeString(3, '\uc49a', 87).intern());
                break;

            case COBRANDED_CARD_WAITING_DOWNLOAD_TRANSPORATION:
                stringBuffer.append(decodeString(3, '\ue78d', 90).intern());
                break;

            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED:
                stringBuffer.append(decodeString(3, '\0', 93).intern());
                int nextState = counter + 85;
                state = nextState % 128;
                break;

            default:
                stringBuffer.append(decodeString(3, '\0', 96).intern());
                break;
        }
        // The values 0 and 22 only select a case: a non-null detail maps to case 0 and is appended
        // after the label, while a null detail maps to 22 and adds nothing.
        switch (action.getDetail() != null ? (char) 0 : 22) {
            case 0:
                int nextState2 = counter + 115;
                state = nextState2 % 128;
                // getDetail is called a second time here, so the append relies on it returning a
                // non-null value again.
                stringBuffer.append(action.getDetail());
                break;


            default:
                break;
        }
        return stringBuffer.toString();
    }

    /**
     * Ignores agreement; the parity of counter + 39 picks a three-character decode or the
     * two-character one also used by getDefaultEventText. The state left behind comes from counter
     * + 57 after decoding, because the second assignment overwrites the first.
     */
    public static String describeResult(Agreement agreement) {
        int _parity = 2 % 2;
        int nextState = counter + 39;
        state = nextState % 128;
        String str = (nextState % 2 == 0) ? decodeString(3, '\u5a85', 101).intern() : decodeString(2, '\u5a85', 13).intern();
        nextState = counter + 57;
        state = nextState % 128;
        return str;
    }

    /**
     * Concatenates a three-character label chosen by the agreement status with the subtype, when
     * one is present.
     */
    public static String buildResultMessage(Agreement agreement) {
        int _parity = 2 % 2;
        StringBuffer stringBuffer = new StringBuffer();
        // PREVIOUS_PROGRESS_UNKNOWN and PURE_CREDIT_CARD_ALLOWED_OTHER_REASON pass identical
        // decode arguments, so they share a label whenever decodeString takes the same path for
        // both; unlisted statuses get a fallback label.
        switch (agreement.getStatus()) {
            case NOT_DEFINED:
                stringBuffer.append(decodeString(3, '\u4e1d', 15).intern());
                break;
            case COBRANDED_CARD_ALLOWED:
                stringBuffer.append(decodeString(3, '\u9e99', 21).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN:
                stringBuffer.append(decodeString(3, '\0', 24).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE:
                stringBuffer.append(decodeString(3, '\u18a0', 27).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_INSTALLABLE:
                stringBuffer.append(decodeString(3, '\0', 30).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_TERMINATABLE:
                stringBuffer.append(decodeString(3, '\0', 33).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPGRAD_SERVICE:
                stringBuffer.append(decodeString(3, '\u1159', 36).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPDATE_SERVICE:
                stringBuffer.append(decodeString(3, '\0', 39).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_LOCK:
                stringBuffer.append(decodeString(3, '\0', 42).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_RESUME:
                stringBuffer.append(decodeString(3, '\0', 45).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_CONTACT_COSTOMER_SERVICE:
                stringBuffer.append(decodeString(3, '\0', 48).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_STILL_EXIST:
                stringBuffer.append(decodeString(3, '\u1199', 51).intern());
                break;
            case COBRANDED_CARD_UPGRADE_ALLOWED:
                stringBuffer.append(decodeString(3, '\0', 57).intern());
                break;
            case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM:
                stringBuffer.append(decodeString(3, '\0', 54).intern());
                break;
            case PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD:
                stringBuffer.append(decodeString(3, '\0', 60).intern());
                break;
            case PURE_CREDIT_CARD_ALLOWD:
                stringBuffer.append(decodeString(3, '\0', 18).intern());
                break;
            case PURE_CREDIT_CARD_ALLOWED_OTHER_REASON:
                stringBuffer.append(decodeString(3, '\0', 24).intern());
                break;
            default:
                stringBuffer.append(decodeString(3, '\uaca3', 63).intern());
                break;
        }
        // A non-null subtype is appended directly after the label; a null one adds nothing.
        if (agreement.getSubtype() != null) {
            int nextState = state + 13;
            counter = nextState % 128;
            stringBuffer.append(agreement.getSubtype());
        }
        String str = stringBuffer.toString();
        int nextState = counter + 79;
        state = nextState % 128;
        if (nextState % 2 == 0) {
            int _zero = 36 / 0;
            return str;
        }
        return str;
    }


    /**
     * Returns a short text for the agreement: a fixed choice for most statuses, and a
     * subtype-driven choice only for NOT_DEFINED.
     */
    public static String buildStatusText(Agreement agreement) {
        String str;
        int nextState = counter + 39;
        state = nextState % 128;
        // The parity of counter + 39 only chooses the starting str, a one-character text when odd
        // and a zero-length decode when even; both branches then run the same status switch.
        if (nextState % 2 != 0) {
            str = decodeString(1, '\0', 11).intern();
            // Every status except NOT_DEFINED returns from inside the switch, either with str or
            // with one of two fixed one-character texts, so only NOT_DEFINED reaches the subtype
            // checks below.
            switch (agreement.getStatus()) {
                case NOT_DEFINED:
                    break;
                case COBRANDED_CARD_ALLOWED:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_INSTALLABLE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_TERMINATABLE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPGRAD_SERVICE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPDATE_SERVICE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_LOCK:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_RESUME:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_CONTACT_COSTOMER_SERVICE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_STILL_EXIST:
                case COBRANDED_CARD_UPGRADE_ALLOWED:
                    return str;
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM:
                    return decodeString(1, '\uefb1', 12).intern();
                case PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD:
                    return decodeString(1, '\0', 3).intern();
                case PURE_CREDIT_CARD_ALLOWD:
                case PURE_CREDIT_CARD_ALLOWED_OTHER_REASON:
                default:
                    return str;
            }
        } else {
            str = decodeString(0, '\0', 33).intern();

            switch (agreement.getStatus()) {
                case NOT_DEFINED:
                    break;
                case COBRANDED_CARD_ALLOWED:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PREVIOUS_PROGRESS_UNKNOWN:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_DUPLICATE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_INSTALLABLE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_TERMINATABLE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPGRAD_SERVICE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_UPDATE_SERVICE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_LOCK:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_RESUME:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_IN_CONTACT_COSTOMER_SERVICE:
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_PRE_TRANSPORT_CARD_STILL_EXIST:
                case COBRANDED_CARD_UPGRADE_ALLOWED:
                    return str;
                case COBRANDED_CARD_ONLY_CREDIT_CARD_ALLOWED_FAIL_SYNC_TSM:
                    return decodeString(1, '\uefb1', 12).intern();
                case PURE_CREDIT_CARD_ALLOWD_NOT_CHT_NFC_CARD:
                    return decodeString(1, '\0', 3).intern();
                case PURE_CREDIT_CARD_ALLOWD:
                case PURE_CREDIT_CARD_ALLOWED_OTHER_REASON:
                default:
                    return str;
            }
        }
        // Reached only for NOT_DEFINED. getSubtype must be non-null here because equals is called
        // on its result, whereas buildResultMessage checks it for null first. A subtype that
        // matches none of the three texts keeps the str chosen above.
        if (agreement.getSubtype().equals(decodeString(3, '\u3f13', 0).intern())) {
            str = decodeString(1, '\0', 3).intern();
            int _parity = 2 % 2;
        } else if (agreement.getSubtype().equals(decodeString(3, '\u2709', 4).intern())) {
            int nextState2 = state + 5;
            counter = nextState2 % 128;
            // For example, state 4 gives 9, which is odd, so the zero-length decode is returned;
            // an even sum returns the one-character text.
            str = nextState2 % 2 != 0 ? decodeString(0, '\0', 5).intern() : decodeString(1, '\0', 3).intern();
        } else if (agreement.getSubtype().equals(decodeString(3, '\u9891', 7).intern())) {
            str = decodeString(1, '\ucfa8', 10).intern();
        }
        return str;
    }


    /**
     * Produces a String of exactly length characters, read from table starting at offset and
     * combined with key and mask, then writes state from counter on the way out.
     */
    private static String decodeString(int length, char mask, int offset) {
        int _parity = 2 % 2;
        char[] chars = new char[length];
        int index = 0;
        while (true) {
            // The characters only steer the loop: 'F' once every slot is filled, which builds the
            // String, and otherwise one more character is produced.
            switch (index < length ? '\017' : 'F') {
                case 'F': {
                    String str = new String(chars);
                    int nextState = counter + 111;
                    state = nextState % 128;
                    return str;
                }
                default: {
                    // state does not change inside the loop, so nextState, and with it the chosen
                    // formula, is the same for every character of one call; for example, state 1
                    // gives 76, which is even, so every character takes the XOR path.
                    int nextState = state + 75;
                    counter = nextState % 128;
                    switch (nextState % 2 == 0 ? 'I' : 'G') {
                        case 'I':
                            // Reads table[offset + index] and XORs it with index * key, computed
                            // as a long, and then with mask; the cast keeps the low 16 bits, and a
                            // zero mask leaves the value unchanged by the last XOR.
                            chars[index] = (char) ((table[offset + index] ^ (index * key)) ^ mask);
                            index++;
                            break;
                        default:
                            chars[index] = (char) ((table[offset - index] * (index - key)) | mask);
                            index += 48;
                            break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Multiplied by each character's index in decodeString; only initTables assigns it.
     */
    private static long key;
    /**
     * Source characters that decodeString reads at offset-based positions; only initTables assigns
     * it.
     */
    private static char[] table;

    /**
     * Must run before any decodeString call, because that method reads both key and table; the
     * static block calls it before its first decode.
     */
    static void initTables() {
        key = -4153825745066469364L;
        table = new char[]{};
    }

    static {
        // state is set before the first decode because decodeString reads it to pick its formula;
        // counter already holds 0 from its initializer, which runs earlier in textual order.
        state = 1;
        initTables();

        // Decodes 36 characters starting at offset 147, after initTables has assigned key and
        // table.
        preloadedText = decodeString(36, '\ub391', 147).intern();
        // This leaves state derived from the counter value that the decode produced.
        int nextState = counter + 35;
        state = nextState % 128;
    }
}
