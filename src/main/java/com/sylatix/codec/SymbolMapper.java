package com.sylatix.codec;

import com.sylatix.faults.ErrorCode;

/**
 * Declared as an enum with no constants, so no instance can ever exist and lookup can only be
 * reached statically.
 */
public enum SymbolMapper {
    /**
     * The bare semicolon ends the empty constant list; an enum needs it before any member
     * declarations can follow.
     */
    ;

    // Maps an error code to the status word reported for it
    public static StatusWord lookup(ErrorCode symbol) {
        // Switching on a null symbol throws NullPointerException before any case is tested. Each
        // branch constructs a new StatusWord, so two lookups of the same code return distinct
        // objects.
        switch (symbol) {
            case UNSPECIFIED_ERROR_1:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_2:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_3:
                return new StatusWord('\u6f00');
            case CONDITIONS_NOT_SATISFIED_1:
                return new StatusWord('\u6985');
            case UNSPECIFIED_ERROR_4:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_5:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_6:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_7:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_8:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_9:
                return new StatusWord('\u6f00');
            case MEMORY_FAILURE_1:
                return new StatusWord('\u6500');
            case UNSPECIFIED_ERROR_10:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_11:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_12:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_13:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_14:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_15:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_16:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_17:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_18:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_19:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_20:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_21:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_22:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_23:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_24:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_25:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_26:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_27:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_28:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_29:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_30:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_31:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_32:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_33:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_34:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_35:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_36:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_37:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_38:
                return new StatusWord('\u6f00');
            case MEMORY_FAILURE_2:
                return new StatusWord('\u6500');
            case UNSPECIFIED_ERROR_39:
                return new StatusWord('\u6f00');
            case WRONG_LENGTH_1:
                return new StatusWord('\u6700');
            case UNSPECIFIED_ERROR_40:
                return new StatusWord('\u6f00');
            // This code and the other singly named codes below it (CLASS_NOT_SUPPORTED,
            // INCORRECT_PARAMETERS, FILE_NOT_FOUND, SECURITY_STATUS_NOT_SATISFIED,
            // COMMAND_INCOMPATIBLE) each get a value no other case uses, so they stay
            // distinguishable after mapping.
            case INSTRUCTION_NOT_SUPPORTED:
                return new StatusWord('\u6d00');
            case CLASS_NOT_SUPPORTED:
                return new StatusWord('\u6e00');
            case INCORRECT_PARAMETERS:
                return new StatusWord('\u6a86');
            case WRONG_LENGTH_2:
                return new StatusWord('\u6700');
            case WRONG_LENGTH_3:
                return new StatusWord('\u6700');
            case UNSPECIFIED_ERROR_41:
                return new StatusWord('\u6f00');
            case FILE_NOT_FOUND:
                return new StatusWord('\u6a82');
            case CONDITIONS_NOT_SATISFIED_2:
                return new StatusWord('\u6985');
            case UNSPECIFIED_ERROR_42:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_43:
                return new StatusWord('\u6f00');
            case WRONG_LENGTH_4:
                return new StatusWord('\u6700');
            case CONDITIONS_NOT_SATISFIED_3:
                return new StatusWord('\u6985');
            case UNSPECIFIED_ERROR_44:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_45:
                return new StatusWord('\u6f00');
            case RECORD_NOT_FOUND_1:
                return new StatusWord('\u6a83');
            case RECORD_NOT_FOUND_2:
                return new StatusWord('\u6a83');
            case UNSPECIFIED_ERROR_46:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_47:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_48:
                return new StatusWord('\u6f00');
            case UNSPECIFIED_ERROR_49:
                return new StatusWord('\u6f00');
            case SECURITY_STATUS_NOT_SATISFIED:
                return new StatusWord('\u6982');
            case UNSPECIFIED_ERROR_50:
                return new StatusWord('\u6f00');
            case COMMAND_INCOMPATIBLE:
                return new StatusWord('\u6981');
            case MEMORY_FAILURE_3:
                return new StatusWord('\u6500');
            default:
                return new StatusWord('\u6f00');
        }
    }
}
