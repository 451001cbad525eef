/*
 * Answers each command by reading its first two bytes as one short, choosing a branch, and handing
 * the work to a CvmProcessor from CvmProcessor.getInstance, which writes its output into a
 * 256-byte scratch buffer. The static commandState records the last successful step: 1 after a
 * PPSE select, 2 after an application select, 3 after processing options, 4 after a record read.
 * Later branches refuse to run unless it holds the right value. Because commandState and
 * commandStep are static, every handler instance shares one sequence. The other methods pass their
 * arguments straight to the processor.
 */
package com.pelvinex.cbp.sdk.codec;

import android.os.Bundle;

import com.pelvinex.cbp.external.common.PaywaveData;
import com.pelvinex.cbp.sdk.facade.data.CVMPriority;
import com.pelvinex.cbp.sdk.facade.data.CvmMode;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;

import java.util.Arrays;

public class CvmHandlerImpl
        implements CvmHandler
{

    private final static String TAG = CvmHandlerImpl.class.getSimpleName();
    /**
     * Set once in the constructor; every interface method except selectToken delegates to it.
     */
    private CvmProcessor cvmProcessor;
    private TokenKey tokenKey;

    /**
     * Public and static, so any code can read or reset it and all instances see one value;
     * processCommand checks it before running order-dependent commands and sets it back to 0 on
     * most failures.
     */
    public static byte commandState = 0;
    /**
     * Records the kind of command last seen (1 select, 3 processing options, 4 record read, 5, 6
     * data, 7 command data, 9 after a successful read); processCommand writes it but never reads
     * it.
     */
    public static byte commandStep = 0;

    public CvmHandlerImpl(TokenOperations tokenOperations)
    {
        this.cvmProcessor = CvmProcessor.getInstance(tokenOperations);
    }

    @Override
    public byte[] processCommand(byte[] command, Bundle extras, boolean prePrompt, CvmMode cvmMode)
    {
        byte[] result = null;
        // Scratch output for the processor; each successful branch copies exactly responseSize
        // bytes out of it into a new result array, so callers never see the unused tail.
        byte[] temp = new byte[256];
        int responseSize = 0;

        // Fewer than four bytes cannot hold the two shorts read below, so the sequence restarts
        // and a two-byte conditions-not-satisfied status is returned; a null command takes the
        // same path.
        if (command == null || command.length < 4)
        {
            result = new byte[2];
            commandState = 0;
            commandStep = 0;
            ByteCodec.copyBytes(ProtocolConstants.SW_CONDITIONS_NOT_SATSIFIED, (short)0, result, (short)0, (short)ProtocolConstants.SW_CONDITIONS_NOT_SATSIFIED.length);
            return result;
        }

        // cla holds the first two bytes as one signed short, so each case label matches both bytes
        // at once; values with the sign bit set come out negative, which is why several labels are
        // negative. p1p2 holds bytes 2 and 3 and is used only by the data branch.
        short cla = ByteCodec.readShort(command, (short) 0);
        short p1p2 = ByteCodec.readShort(command, (short) 2);
        switch (cla)
        {
            // A full-array match against either PPSE command leads to state 1; any other select is
            // treated as an application select leading to state 2. Because Arrays.equals compares
            // the whole array, a PPSE command with any extra or changed byte falls through to
            // selectAid.
            case 164:
                commandStep = 1;
                if (Arrays.equals(ProtocolConstants.SELECT_PPSE_COMMAND, command))
                {
                    // Cleared first, so a PPSE select always restarts the sequence whatever was
                    // done before.
                    commandState = 0;
                    responseSize = cvmProcessor.selectPpse(command, temp);

                    // A negative size is an error from the processor; it becomes a two-byte
                    // invalid-state status and the sequence restarts.
                    if (responseSize < 0)
                    {
                        result = new byte[2];
                        ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short)0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                        commandState = 0;
                        commandStep = 0;
                    }
                    else
                    {
                        // The processor's bytes are returned as they stand, e.g. a 40-byte answer
                        // gives a 40-byte result; no status word is appended in this branch.
                        result = new byte[responseSize];
                        ByteCodec.copyBytes(temp, (short)0, result, (short)0, (short)responseSize);
                        commandState = 1;
                    }
                }
                else if (Arrays.equals(ProtocolConstants.SELECT_PPSE_COMMAND_ALT, command))
                {
                    commandState = 0;
                    responseSize = cvmProcessor.selectPpse(command, temp);

                    if (responseSize < 0)
                    {
                        result = new byte[2];
                        ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short)0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                        commandState = 0;
                        commandStep = 0;
                    }
                    else
                    {
                        result = new byte[responseSize];
                        ByteCodec.copyBytes(temp, (short)0, result, (short)0, (short)responseSize);
                        commandState = 1;
                    }
                }
                else
                {
                    // Any other SELECT targets an application
                    responseSize = cvmProcessor.selectAid(command, temp);
                    if (responseSize < 0)
                    {
                        result = new byte[2];
                        commandState = 0;
                        commandStep = 0;

                        // selectAid signals failure with specific negatives: -16 becomes
                        // processing failed, -3 invalid state, any other negative internal
                        // failure. Every failure restarts the sequence.
                        if (responseSize == -16)
                            ByteCodec.copyBytes(ProtocolConstants.SW_PROCESSING_FAILED, (short)0, result, (short) 0, (short)ProtocolConstants.SW_PROCESSING_FAILED.length);
                        else if (responseSize == -3)
                            ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short) 0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                        else
                            ByteCodec.copyBytes(ProtocolConstants.SW_INTERNAL_FAILURE, (short)0, result, (short) 0, (short)ProtocolConstants.SW_INTERNAL_FAILURE.length);
                    }
                    else
                    {
                        result = new byte[responseSize];
                        ByteCodec.copyBytes(temp, (short)0, result, (short)0, (short)responseSize);
                        // State 2 is the only state in which processing options and command data
                        // are accepted.
                        commandState = 2;
                    }
                }
                break;
            case 178:
                commandStep = 4;
                // Records can be read only after processing options (state 3) or after an earlier
                // read (state 4), so repeated reads are allowed.
                if (commandState == 0x03 || commandState == 0x04)
                {
                    responseSize = cvmProcessor.readRecord(command, temp);
                    // A failed read returns processing failed but leaves commandState unchanged,
                    // so another read is still accepted.
                    if (responseSize < 0)
                    {
                        result = new byte[2];
                        ByteCodec.copyBytes(ProtocolConstants.SW_PROCESSING_FAILED, (short)0, result, (short)0, (short)ProtocolConstants.SW_PROCESSING_FAILED.length);
                    }
                    else
                    {
                        result = new byte[responseSize];
                        ByteCodec.copyBytes(temp, (short)0, result, (short)0, (short)responseSize);
                        commandState = 0x04;
                        // commandStep moves from 4 to 9 only on a successful read.
                        commandStep = 9;
                    }
                }
                else
                {
                    // Out of order, e.g. a read right after a select (state 2), gives invalid
                    // state; the state itself is not reset.
                    result = new byte[2];
                    ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short)0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                }
                break;
            case -32600:
                commandStep = 3;

                // Only allowed right after an application was selected
                if (commandState == 0x02)
                {
                    // prePrompt and cvmMode reach the processor only through this call.
                    responseSize = cvmProcessor.getProcessingOptions(command, temp, prePrompt, cvmMode);
                    if (responseSize < 0)
                    {
                        result = new byte[2];
                        commandState = 0;
                        commandStep = 0;

                        // -3 becomes invalid state, -17 the fallback response, other negatives
                        // internal failure; each failure clears the sequence, so a new select is
                        // needed before retrying.
                        if (responseSize == -3)
                            ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short) 0, result, (short) 0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                        else if (responseSize == -17)
                            ByteCodec.copyBytes(ProtocolConstants.FALLBACK_RESPONSE, (short)0, result, (short) 0, (short)ProtocolConstants.DEFAULT_RESPONSE.length);
                        else
                            ByteCodec.copyBytes(ProtocolConstants.SW_INTERNAL_FAILURE, (short)0, result, (short) 0, (short)ProtocolConstants.SW_INTERNAL_FAILURE.length);
                    }
                    else
                    {
                        result = new byte[responseSize];
                        ByteCodec.copyBytes(temp, (short)0, result, (short)0, (short)responseSize);
                        // State 3 unlocks record reads.
                        commandState = 0x03;
                    }
                }
                else
                {
                    result = new byte[2];
                    ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short)0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                }
                break;
            case -32542:
                // This command is refused with invalid state in every state, and commandState is
                // left as it was.
                commandStep = 5;
                result = new byte[2];
                ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short)0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                break;
            case -32566:
                commandStep = 6;
                // Accepted in any state and never changes commandState; p1p2 is the only command
                // input passed to the processor.
                responseSize = cvmProcessor.getData(p1p2, temp);
                if (responseSize < 0)
                {
                    result = new byte[2];
                    ByteCodec.copyBytes(ProtocolConstants.SW_DATA_NOT_FOUND, (short)0, result, (short)0, (short)ProtocolConstants.SW_DATA_NOT_FOUND.length);
                }
                else
                {
                    // Unlike the other branches, a success status is appended here: e.g. 5 data
                    // bytes give a 7-byte result, data first and then the two status bytes.
                    result = new byte[responseSize + 2];
                    ByteCodec.copyBytes(temp, (short)0, result, (short)0, (short)responseSize);
                    ByteCodec.copyBytes(ProtocolConstants.SW_SUCCESS, (short)0, result, (short)responseSize, (short)ProtocolConstants.SW_SUCCESS.length);
                }
                break;
            case -32529:
                commandStep = 7;
                // Accepted only in state 2, and the whole command array is handed to the
                // processor.
                if (commandState == 0x02)
                {
                    responseSize = cvmProcessor.processCommandData(command, (short)0, (short)command.length);
                    // A failure resets the sequence and returns conditions not satisfied; success
                    // leaves the state at 2, so processing options can still follow.
                    if (responseSize < 0)
                    {
                        result = new byte[2];
                        commandState = 0;
                        commandStep = 0;
                        ByteCodec.copyBytes(ProtocolConstants.SW_CONDITIONS_NOT_SATSIFIED, (short)0, result, (short)0, (short)ProtocolConstants.SW_CONDITIONS_NOT_SATSIFIED.length);
                    }
                    else
                    {
                        result = new byte[2];
                        ByteCodec.copyBytes(ProtocolConstants.SW_SUCCESS, (short)0, result, (short)responseSize, (short)ProtocolConstants.SW_SUCCESS.length);
                    }
                }
                else
                {
                    // Unlike the record-read branch, an out-of-order attempt here also resets the
                    // sequence.
                    result = new byte[2];
                    commandState = 0;
                    commandStep = 0;
                    ByteCodec.copyBytes(ProtocolConstants.SW_INVALID_STATE, (short)0, result, (short)0, (short)ProtocolConstants.SW_INVALID_STATE.length);
                }
                break;
            default:
                // Any unrecognised first two bytes reset the sequence.
                result = new byte[2];
                commandState = 0;
                commandStep = 0;
                ByteCodec.copyBytes(ProtocolConstants.SW_CONDITIONS_NOT_SATSIFIED, (short)0, result, (short)0, (short)ProtocolConstants.SW_CONDITIONS_NOT_SATSIFIED.length);
        }

        return result;
    }

    @Override
    public void setTokenKey(TokenKey tokenKey)
    {
        cvmProcessor.setTokenKey(tokenKey);
    }

    @Override
    public void setCvmPriority(CVMPriority priority)
    {
        cvmProcessor.setCvmPriority(priority);
    }

    @Override
    public void selectToken(TokenKey tokenKey)
    {
        // Stores the key in this handler only; unlike setTokenKey, it does not reach the
        // processor.
        this.tokenKey = tokenKey;
    }

    @Override
    public boolean isCvmAllowed(TokenKey tokenKey)
    {
        boolean cvmCallbackRequired = cvmProcessor.isCvmAllowed(tokenKey);
        return cvmCallbackRequired;
    }

    @Override
    public boolean validatePaywave(TokenKey tokenKey, PaywaveData data, int cvmResult)
    {
        return cvmProcessor.validatePaywave(tokenKey, data, cvmResult);
    }

    @Override
    public boolean isLocked(TokenKey tokenKey)
    {
        return cvmProcessor.isLocked(tokenKey);
    }

    @Override
    public void setActive(boolean onDeviceCvmTimedOut, TokenKey tokenKey)
    {
        cvmProcessor.setActive(onDeviceCvmTimedOut, tokenKey);
    }

    @Override
    public int getStatus()
    {
        return cvmProcessor.getStatus();
    }

    @Override
    public void initialize(TokenKey tokenKey, String tokenType, boolean enableServerSideCvms)
    {
        // Forwards all three values to the processor; the handler keeps no copy of them.
        cvmProcessor.initialize(tokenKey, tokenType, enableServerSideCvms);
    }
}
