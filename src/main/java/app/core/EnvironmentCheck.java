package app.core;

import android.content.Context;

public class EnvironmentCheck {
    private static int rounds = 28;
    private static final byte[] emptyBytes = {};
    private static int mode = 0;
    private static int altMode = 1;
    private static char xorMask = 0;

    private static long seed = -1761657275557915587L;

    private static int offset = 0;

    private static String decodeString(short delta, int start, byte length) {
        byte[] bytes = emptyBytes;
        int value = 106 - delta;
        int srcIndex = start + 4;
        byte[] result = new byte[31 - length];
        int resultIndex = 0;
        int maxIndex = result.length - 1;

        if(bytes == null){
            value = value + srcIndex - 3;
            srcIndex++;
        }

        while(true){
            result[resultIndex] = (byte)value;
            if(resultIndex == maxIndex) {
                return new String(result, 0);
            }
            resultIndex++;
            value = value + bytes[srcIndex] - 3;
            srcIndex++;
        }
    }
    private static String decryptChars(int length, char[] keyT2, char arrayInit, char[] arrayFix, char[] arrayNote) {
try {
    int number = 2 % 2;
    char[] spaceTable = arrayNote.clone();
    char[] tupleSwap = keyT2.clone();

    spaceTable[0] ^= arrayInit;
    tupleSwap[2] += (char) length;
    int count = 0;
    char[] resultArray = new char[arrayFix.length];
    int registerOne = altMode + 107;
    mode = registerOne % 128;
    int block = registerOne % 2 != 0 ? 22 : 50;
    switch (block) {
        default :
        {
            int number2 = 2 % 2;
        }
        case 22 :
    }
    while (count < resultArray.length) {
        registerOne = altMode + 47;
        mode = registerOne % 128;
        try {
            CharMixer.mix(spaceTable, tupleSwap, count);
        } catch (Exception exception) {
                throw exception;
        }

        int resultKeyIndex = (count + 3) % 4;

        long toDecrypt = arrayFix[count] ^ spaceTable[resultKeyIndex];
        long mask = toDecrypt ^ seed ^ offset;
        resultArray[count] = (char) (mask ^ xorMask);

        count = count + 1;
        }
        return new String(resultArray);
    } catch(
    Throwable throwable)
    {
        throw rethrow(throwable);
    }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }

    // Runs the embedded program on the stack machine; each dispatched opcode selects a jump or an action.
    public static boolean checkEnvironment(final Context context) {
try {
StackMachine7 vm1 = new StackMachine7(context);
int[] prog1 = {};
int pc1 = 0;
while (true) {
    int index = pc1++;
    try {
        switch (vm1.execute(prog1[index])) {
            case -59: pc1 = 100; break;
            case -58: {
                vm1.execute(40);
                switch (vm1.resultFlag) { case 0: pc1 = 46; break; case 1: pc1 = 2; break; default: pc1 = 2; break; }
                break;
            }
            case -57: pc1 = 84; break;
            case -56: pc1 = 90; break;
            case -55: vm1.execute(13); if (vm1.resultFlag == 0) pc1 = 164; break;
            case -54: {
                vm1.operandOffset = 1; vm1.execute(10); vm1.execute(14);
                Object target = vm1.resultValue;
                int flag;
                try {
                    Class<?> owner = Class.forName(decodeString((byte) emptyBytes[31], 101, (byte) emptyBytes[26]));
                    byte seedByte = (byte) emptyBytes[20];
                    flag = ((Boolean) owner.getMethod(decodeString(seedByte, (byte) (seedByte | 0x5a), (byte) emptyBytes[21]), (Class<?>[]) null)
                            .invoke(target, (Object[]) null)).booleanValue() ? 1 : 0;
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) throw cause; else throw invokeError;
                }
                vm1.operandOffset = flag;
                vm1.execute(1);
                break;
            }
            case -53: {
                vm1.execute(40);
                switch (vm1.resultFlag) { case 0: pc1 = 36; break; case 1: pc1 = 152; break; default: pc1 = 36; break; }
                break;
            }
            case -52: vm1.pendingValue = new char[]{}; vm1.execute(15); break;
            case -51: vm1.pendingValue = new char[]{}; vm1.execute(15); break;
            case -50: vm1.pendingValue = new char[]{}; vm1.execute(15); break;
            case -49: vm1.execute(58); throw (Throwable) vm1.resultValue;
            case -48: pc1 = 1; break;
            case -47: vm1.execute(34); if (vm1.resultFlag == 0) pc1 = 150; break;
            case -46: pc1 = 77; break;
            case -45: vm1.execute(13); if (vm1.resultFlag == 0) pc1 = 134; break;
            case -44: pc1 = 92; break;
            case -43: pc1 = 44; break;
            case -42: vm1.execute(46); if (vm1.resultFlag == 0) pc1 = 119; break;
            case -41: pc1 = 82; break;
            case -40: pc1 = 167; break;
            case -39: vm1.execute(13); if (vm1.resultFlag == 0) pc1 = 114; break;
            case -38: pc1 = 66; break;
            case -37: {
                vm1.execute(40);
                switch (vm1.resultFlag) { case 29: pc1 = 46; break; case 77: pc1 = 48; break; default: pc1 = 48; break; }
                break;
            }
            case -36: pc1 = 95; break;
            case -35: vm1.execute(36); return vm1.resultFlag != 0;
            case -34: pc1 = 24; break;
            case -33: pc1 = 115; break;
            case -32: pc1 = 86; break;
            case -31: pc1 = 97; break;
            case -30: vm1.execute(34); if (vm1.resultFlag == 0) pc1 = 76; break;
            case -29: vm1.operandOffset = 1; vm1.execute(10); vm1.execute(11); altMode = vm1.resultFlag; break;
            case -28: vm1.operandOffset = mode; vm1.execute(1); break;
            case -27: pc1 = 159; break;
            case -26: pc1 = 98; break;
            case -25: pc1 = 96; break;
            case -24: vm1.execute(13); if (vm1.resultFlag == 0) pc1 = 61; break;
            case -23: pc1 = 166; break;
            case -22: pc1 = 165; break;
            case -21: pc1 = 135; break;
            case -20: {
                vm1.operandOffset = 5; vm1.execute(10); vm1.execute(11);
                int shift = vm1.resultFlag;
                vm1.execute(14);
                char[] keyChars = (char[]) vm1.resultValue;
                vm1.execute(11);
                char initChar = (char) vm1.resultFlag;
                vm1.execute(14);
                char[] dataChars = (char[]) vm1.resultValue;
                vm1.execute(14);
                vm1.pendingValue = decryptChars(shift, keyChars, initChar, dataChars, (char[]) vm1.resultValue);
                vm1.execute(15);
                break;
            }
            case -19: vm1.pendingValue = new char[]{}; vm1.execute(15); break;
            case -18: vm1.pendingValue = new char[]{}; vm1.execute(15); break;
            case -17: vm1.operandOffset = 0; vm1.execute(1); break;
            case -16: vm1.pendingValue = new char[]{}; vm1.execute(15); break;
            case -15: pc1 = 64; break;
            case -14: pc1 = 62; break;
            case -13: vm1.execute(13); if (vm1.resultFlag == 0) pc1 = 35; break;
            case -12: pc1 = 120; break;
            case -11: {
                vm1.operandOffset = 1; vm1.execute(10); vm1.execute(14);
                Object target = vm1.resultValue;
                Object result;
                try {
                    byte firstByte = (byte) emptyBytes[31];
                    byte secondByte = (byte) emptyBytes[7];
                    result = Class.forName(decodeString(firstByte, secondByte, (byte) secondByte))
                            .getMethod(decodeString((byte) emptyBytes[18], (byte) emptyBytes[11], (byte) emptyBytes[63]), (Class<?>[]) null)
                            .invoke(target, (Object[]) null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) throw cause; else throw invokeError;
                }
                vm1.pendingValue = result;
                vm1.execute(15);
                break;
            }
            case -10: vm1.operandOffset = 1; vm1.execute(10); vm1.execute(14); vm1.pendingValue = vm1.resultValue; vm1.execute(15); break;
            case -9: {
                vm1.operandOffset = 2; vm1.execute(10); vm1.execute(14);
                Object target = vm1.resultValue;
                vm1.execute(14);
                Object argument = vm1.resultValue;
                Object result;
                try {
                    Object[] arguments = {argument};
                    Class<?> owner = Class.forName(decodeString((byte) emptyBytes[31], (byte) -emptyBytes[58], (byte) emptyBytes[26]));
                    String methodName = decodeString((byte) emptyBytes[18], 52, (byte) emptyBytes[42]);
                    Class<?>[] parameterTypes = new Class<?>[1];
                    byte seedByte = (byte) emptyBytes[7];
                    parameterTypes[0] = Class.forName(decodeString(seedByte, (byte) (seedByte | 0x7b), (byte) emptyBytes[42]));
                    result = owner.getMethod(methodName, parameterTypes).invoke(target, arguments);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) throw cause; else throw invokeError;
                }
                vm1.pendingValue = result;
                vm1.execute(15);
                break;
            }
            case -8: {
                vm1.operandOffset = 1; vm1.execute(10); vm1.execute(14);
                Object target = vm1.resultValue;
                Object result;
                try {
                    byte seedByte = (byte) emptyBytes[7];
                    result = Class.forName(decodeString(seedByte, (byte) (seedByte | 0x7b), (byte) emptyBytes[42]))
                            .getMethod(decodeString((byte) emptyBytes[20], 86, (byte) (rounds - 3)), (Class<?>[]) null)
                            .invoke(target, (Object[]) null);
                } catch (Throwable invokeError) {
                    Throwable cause = invokeError.getCause();
                    if (cause != null) throw cause; else throw invokeError;
                }
                vm1.pendingValue = result;
                vm1.execute(15);
                break;
            }
            case -7: pc1 = 160; break;
            case -6: pc1 = 94; break;
            case -5: vm1.execute(13); if (vm1.resultFlag == 0) pc1 = 16; break;
            case -4: vm1.operandOffset = 1; vm1.execute(10); vm1.execute(11); mode = vm1.resultFlag; break;
            case -3: vm1.operandOffset = altMode; vm1.execute(1); break;
            case -2: pc1 = 17; break;
            case -1: pc1 = 78; break;
            default: break;
        }
    } catch (Throwable error1) {
        if (error1 instanceof Exception && pc1 >= 17 && pc1 <= 24) pc1 = 151;
        else if (error1 instanceof NumberFormatException && pc1 >= 18 && pc1 <= 24) pc1 = 151;
        else if (error1 instanceof NumberFormatException && pc1 >= 19 && pc1 <= 20) pc1 = 168;
        else if (error1 instanceof IndexOutOfBoundsException && pc1 >= 22 && pc1 <= 24) pc1 = 168;
        else if (error1 instanceof ArrayStoreException && pc1 >= 38 && pc1 <= 39) pc1 = 168;
        else if (error1 instanceof IndexOutOfBoundsException && pc1 >= 39 && pc1 <= 40) pc1 = 151;
        else if (error1 instanceof IllegalArgumentException && pc1 >= 40 && pc1 <= 41) pc1 = 151;
        else if (error1 instanceof NullPointerException && pc1 >= 41 && pc1 <= 42) pc1 = 151;
        else if (error1 instanceof RuntimeException && pc1 >= 42 && pc1 <= 43) pc1 = 151;
        else {
            if (!(error1 instanceof UnsupportedOperationException) || pc1 < 135 || pc1 > 151) {
                throw error1;
            }
            pc1 = 168;
        }
        vm1.pendingValue = error1;
        vm1.execute(60);
    }
}
} catch (Throwable throwable) {
    throw rethrow(throwable);
}
    }
}
