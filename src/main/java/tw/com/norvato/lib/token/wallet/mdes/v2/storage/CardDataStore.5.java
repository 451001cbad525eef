package tw.com.norvato.lib.token.wallet.mdes.v2.storage;

import android.util.Log;

import com.sylatix.mpsdk.componentinterface.A0110100.A1001011;
import java.security.GeneralSecurityException;

import tw.com.norvato.lib.token.utils.LogUtils;

final class CardDataStore extends BaseStore
{

    // Branch counters, advanced on each pass through the methods below
    static int branchSeed;
    static int branchState;
    static int flowSeed;
    static int flowState;
    private static final byte[] keyBytes;
    private static int decodeBase;
    private String currentKey;
    private EnrollmentData cardData;
    CardDatabaseHelper cardStore;
    TokenDatabase config;


    /**
     * Runs only while cardData is still null; once it is set, later calls leave it unchanged and
     * return at once.
     */
    private void ensureRecord()
    {
        try
        {
            int remainder = 2 % 2;
            int remainderCopy = 2 % 2;
            int nextFlow = flowSeed + 45;
            flowState = nextFlow % 128;
            if (nextFlow % 2 == 0) {}
            int mpaBlockThree;
            // A null cardData selects the load path (50); anything else jumps to the empty default
            // case (86).
            if (null == cardData)
                mpaBlockThree = 50;
            else
            {
                int nextBranch = branchSeed + 43;
                branchState = nextBranch % 128;
                if (nextBranch % 2 == 0) {}
                mpaBlockThree = 86;
            }
            recordSwitch:
            switch(mpaBlockThree) {
            case 50:
            {
                // An absent stored record (null) sends control to case 1, which falls through to
                // creating a fresh EnrollmentData.
                A1001011 mpaBlockTwo = loadWallet();
                int mpaBlockOne;
                if (mpaBlockTwo != null)
                    mpaBlockOne = 0;
                else
                {
                    int remainderElse = 2 % 2;
                    int nextBranch = branchState + 21;
                    branchSeed = nextBranch % 128;
                    if (nextBranch % 2 != 0) {}
                    mpaBlockOne = 1;
                }
                switch(mpaBlockOne) {
                    case 1:
                        break;
                    default:
                    {
                        int nextFlowInner = flowSeed + 89;
                        flowState = nextFlowInner % 128;
                        if (nextFlowInner % 2 == 0)
                        {
                            int remainderInner = 2 % 2;
                        }
                        // A stored record without a payload is handled like a missing one and also
                        // ends with a fresh EnrollmentData.
                        if (mpaBlockTwo.A0000010() == null)
                            break;
                        decryptText('\0', 362, 20).intern();
                        // The payload bytes are turned into a String using the platform default
                        // charset before being parsed as JSON.
                        cardData = EnrollmentData.fromJson(new String(mpaBlockTwo.A0000010()));
                        try
                        {
                            if (false)
                                throw (GeneralSecurityException) null;
                            // Only a successful encryptRecordFields returns with the parsed record
                            // kept; no empty record is made in that case.
                            encryptRecordFields();
                            break recordSwitch;
                        }
                        catch(GeneralSecurityException mpaBlockFour)
                        {
                            // Reflective call on the caught exception; class and method names are stored encoded
                            try
                            {
                                // Any failure of the reflective call is replaced by its cause when
                                // there is one, so the real error propagates instead of the
                                // reflection wrapper.
                                Class.forName(decryptName((byte) decodeBase, (byte) -keyBytes[10], (byte) keyBytes[35]))
                                        .getMethod(decryptName((byte) keyBytes[37], (byte) keyBytes[46], (byte) keyBytes[40]),
                                        null).invoke(mpaBlockFour, null);
                            }
                            catch(Throwable invokeError)
                            {
                                Throwable cause = invokeError.getCause();
                                if (cause != null)
                                    throw cause;
                                throw invokeError;
                            }
                            try
                            {
                                // After logging, control leaves the switch, so the parsed cardData
                                // stays in place even though encryptRecordFields threw.
                                LogUtils.reportEvent(decryptText('\u524a', 249, 3).intern(), Log.getStackTraceString(mpaBlockFour));
                                break recordSwitch;
                            }
                            catch(Exception mpaBlockTwelve)
                            {
                                throw mpaBlockTwelve;
                            }
                        }
                    }
                }
                decryptText('\u6f03', 344, 18).intern();
                // Guarantees cardData is non-null on this path so later callers always see a
                // record.
                cardData = new EnrollmentData();
                int tailMarker;
                tailBlock:
                {
                    try
                    {
                        int nextState = flowState + 105;
                        flowSeed = nextState % 128;
                        if (nextState % 2 == 0)
                        {
                            int nextBranch = branchSeed + 71;
                            branchState = nextBranch % 128;
                            switch(nextBranch % 2 == 0 ? 3 : 7) {
                                case 3:
                                    tailMarker = 113;
                                    break;
                                default:
                                    tailMarker = 86;
                                    break;
                            }
                            break tailBlock;
                        }
                    }
                    catch(Exception failure)
                    {
                        throw failure;
                    }
                    int nextBranch = branchSeed + 45;
                    branchState = nextBranch % 128;
                    if (nextBranch % 2 == 0) {}
                    tailMarker = 5;
                }
                // tailMarker only advances the counters; every value reaches the same empty
                // default case.
                switch(tailMarker) {
                    default:
                        break;
                }
                break;
            }
            default:
                break;
            }
        }
        catch(Throwable thrown)
        {
            // Rethrows checked exceptions unchecked, letting them escape a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

}
