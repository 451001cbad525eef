/*
 * Checks that SymbolMapper.lookup gives each ErrorCode fault the two-byte status word sent back to
 * the terminal, compared as an int.
 */
package com.sylatix.codec;

import static org.junit.Assert.assertEquals;

import com.sylatix.faults.ErrorCode;

import org.junit.Test;

/** Status words as ISO/IEC 7816-4 defines them. */
public class SymbolMapperTest {

    /**
     * lookup returns an object whose getValue holds the status word, for example 0x6A82 for
     * FILE_NOT_FOUND.
     */
    private static int sw(ErrorCode code) {
        return SymbolMapper.lookup(code).getValue();
    }

    @Test
    public void answersTheTerminalWithTheIsoStatusWordOfEachFault() {
        assertEquals(0x6D00, sw(ErrorCode.INSTRUCTION_NOT_SUPPORTED));
        assertEquals(0x6E00, sw(ErrorCode.CLASS_NOT_SUPPORTED));
        assertEquals(0x6A86, sw(ErrorCode.INCORRECT_PARAMETERS));
        assertEquals(0x6A82, sw(ErrorCode.FILE_NOT_FOUND));
        // Numbered constants such as RECORD_NOT_FOUND_2 are separate faults, each mapped on its
        // own.
        assertEquals(0x6A83, sw(ErrorCode.RECORD_NOT_FOUND_2));
        assertEquals(0x6700, sw(ErrorCode.WRONG_LENGTH_3));
        assertEquals(0x6982, sw(ErrorCode.SECURITY_STATUS_NOT_SATISFIED));
        assertEquals(0x6981, sw(ErrorCode.COMMAND_INCOMPATIBLE));
        assertEquals(0x6985, sw(ErrorCode.CONDITIONS_NOT_SATISFIED_1));
        assertEquals(0x6500, sw(ErrorCode.MEMORY_FAILURE_2));
        // 0x6F00 is the ISO word for an error with no precise diagnosis.
        assertEquals(0x6F00, sw(ErrorCode.UNSPECIFIED_ERROR_7));
    }
}
