package com.sylatix.mpsdk.implementation;

import android.text.TextUtils;

import com.sylatix.mpsdk.componentinterface.model.SessionState;
import com.sylatix.mpsdk.componentinterface.rsakeys.ModulusBytes;
import com.sylatix.mpsdk.componentinterface.rsakeys.RsaKeyComponents;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.dates.ArrayUtils;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import java.security.GeneralSecurityException;
import java.util.regex.Pattern;

import app.core.CharIndex;

public class SessionStore implements SessionState {
    private static int charShift;
    // Rolling counters that drive the branch conditions below.
    private static int flowIndex;
    private static int flowStep;
    private static int mixIndex;
    private static int mixStep;
    private static char gridSize;
    private static char[] alphabet;
    private EncodedLabel logger = EncodedLabel.getOrCreate(new StringBuilder(decodeString(6, buildString(4, true, 6, new char[]{}, 192).intern(), (byte) 82).intern()).append(SessionStore.class.getName()).toString());
    private CardService cardService;

    static {
        flowIndex = 0;
        flowStep = 1;
        initShift();
        mixIndex = 0;
        mixStep = 1;
        gridSize = '\u0006';
        alphabet = new char[]{};
        int next = flowIndex + 35;
        flowStep = next % 128;
        switch (next % 2 == 0 ? 94 : 77) {
            case 94:
                ((SessionStore) null).hashCode();
                break;
            default:
                break;
        }
    }

    public SessionStore(CardService cardService) {
        this.cardService = cardService;
    }

    @Override
    public void setMarker(RsaKeyComponents rsaKeyComponents, String value) {
        int next = flowIndex + 123;
        flowStep = next % 128;
        next = flowIndex + 61;
        flowStep = next % 128;
        next = mixStep + 23;
        mixIndex = next % 128;
        ArrayUtils.clear(rsaKeyComponents.getModulus().getBytes());
        ArrayUtils.clear(rsaKeyComponents.getPublicExponent().getBytes());
        ArrayUtils.clear(rsaKeyComponents.getPrivateExponent().getBytes());
        this.cardService.saveSession(rsaKeyComponents.getKeyType(), decodeString(7, buildString(2, false, 7, new char[]{}, 208).intern(), (byte) 33).intern(), rsaKeyComponents.getModulus());
        this.cardService.saveSession(rsaKeyComponents.getKeyType(), decodeString(7, buildString(6, true, 7, new char[]{}, 222).intern(), (byte) 102).intern(), rsaKeyComponents.getPublicExponent());
        this.cardService.saveSession(rsaKeyComponents.getKeyType(), decodeString(13, buildString(1, false, 13, new char[]{}, 204).intern(), (byte) 12).intern(), rsaKeyComponents.getPrivateExponent());
        String key;
        if (Pattern.matches(decodeString(34, buildString(4, true, 34, new char[]{}, 217).intern(), (byte) 4).intern(), value)) {
            next = flowIndex + 61;
            flowStep = next % 128;
            key = value;
        } else {
            key = decodeString(8, buildString(5, false, 8, new char[]{}, 223).intern(), (byte) 13).intern().concat(String.valueOf(value));
            next = flowStep + 113;
            flowIndex = next % 128;
            next = mixStep + 87;
            mixIndex = next % 128;
            if (next % 2 != 0) {
                next = flowStep + 39;
                flowIndex = next % 128;
                next = flowIndex + 39;
                flowStep = next % 128;
            } else {
                next = flowIndex + 77;
                flowStep = next % 128;
            }
        }
        this.cardService.deleteKey(key);
    }

    @Override
    public RsaKeyComponents getMarker() {
        int next = flowIndex + 51;
        flowStep = next % 128;
        next = mixStep + 57;
        mixIndex = next % 128;
        String defaultId = this.cardService.getDefaultId();
        if (!TextUtils.isEmpty(defaultId)) {
            ModulusBytes modulus = this.cardService.openSession(defaultId, decodeString(7, buildString(2, false, 7, new char[]{}, 208).intern(), (byte) 33).intern());
            ArrayUtils.clear(modulus.getBytes());
            ModulusBytes publicExponent = this.cardService.openSession(defaultId, decodeString(7, buildString(6, true, 7, new char[]{}, 222).intern(), (byte) 102).intern());
            ArrayUtils.clear(publicExponent.getBytes());
            ModulusBytes privateExponent = this.cardService.openSession(defaultId, decodeString(13, buildString(1, false, 13, new char[]{}, 204).intern(), (byte) 12).intern());
            ArrayUtils.clear(privateExponent.getBytes());
            SessionStore$1 keyComponents = new SessionStore$1(this, defaultId, publicExponent, privateExponent, modulus);
            next = flowIndex + 17;
            flowStep = next % 128;
            return keyComponents;
        }
        next = flowIndex + 111;
        flowStep = next % 128;
        next = mixStep + 65;
        mixIndex = next % 128;
        if (next % 2 != 0) {
            next = flowStep + 31;
            flowIndex = next % 128;
        }
        return null;
    }

    @Override
    public String getStatus() {
        int next = mixStep + 17;
        mixIndex = next % 128;
        int branch;
        if (next % 2 != 0) {
            next = flowStep + 101;
            flowIndex = next % 128;
            branch = next % 2 != 0 ? 83 : 12;
        } else {
            next = flowIndex + 27;
            flowStep = next % 128;
            next = flowStep + 45;
            flowIndex = next % 128;
            branch = next % 2 != 0 ? 48 : 60;
        }
        String version;
        switch (branch) {
            case 60:
                version = this.cardService.getVersion();
                break;
            default:
                version = this.cardService.getVersion();
                next = flowIndex + 77;
                flowStep = next % 128;
                break;
        }
        next = mixStep + 97;
        mixIndex = next % 128;
        if (next % 2 != 0) {
            next = flowIndex + 55;
            flowStep = next % 128;
        }
        return version;
    }

    @Override
    public boolean isActive() {
        try {
            RsaKeyComponents marker = getMarker();
            if (marker == null) {
                int next = mixIndex + 41;
                mixStep = next % 128;
                return next % 2 == 0;
            }
            if (TextUtils.isEmpty(marker.getKeyType())) {
                int next = flowStep + 91;
                flowIndex = next % 128;
                return false;
            }
            if (marker.getPublicExponent() == null) {
                int next = flowStep + 93;
                flowIndex = next % 128;
                return false;
            }
            int next = flowIndex + 81;
            flowStep = next % 128;
            next = mixStep + 41;
            mixIndex = next % 128;
            if (marker.getPrivateExponent() == null) {
                return false;
            }
            next = flowStep + 61;
            flowIndex = next % 128;
            return marker.getModulus() != null;
        } catch (Exception e) {
            if (e instanceof GeneralSecurityException) {
                return false;
            }
            throw e;
        }
    }

    // Reverses the digraph substitution over the alphabet grid.
    private static String decodeString(int length, String text, byte shift) {
        char[] encoded = null;
        int next = mixStep + 87;
        mixIndex = next % 128;
        if (text != null) {
            next = flowIndex + 17;
            flowStep = next % 128;
            boolean advance;
            if (next % 2 == 0) {
                next = mixIndex % 46;
                mixStep = next + 8802;
                advance = next - 3 == 0;
            } else {
                next = mixIndex + 109;
                mixStep = next % 128;
                advance = next % 2 == 0;
            }
            if (advance) {
                next = flowIndex + 63;
                flowStep = next % 128;
            }
            encoded = text.toCharArray();
        }
        char[] table = alphabet;
        char size = gridSize;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            next = flowStep + 87;
            flowIndex = next % 128;
            next = mixIndex + 113;
            mixStep = next % 128;
            length--;
            decoded[length] = (char) (encoded[length] - shift);
        }
        if (length > 1) {
            next = flowStep + 103;
            flowIndex = next % 128;
            next = flowStep + 73;
            flowIndex = next % 128;
            next = mixIndex + 21;
            mixStep = next % 128;
            if (next % 2 != 0) {
                next = flowStep + 47;
                flowIndex = next % 128;
            }
            for (int index = 0; index < length; index += 2) {
                char first = encoded[index];
                char second = encoded[index + 1];
                if (first == second) {
                    next = flowIndex + 35;
                    flowStep = next % 128;
                    next = mixIndex + 25;
                    mixStep = next % 128;
                    if (next % 2 == 0) {
                        next = flowIndex + 49;
                        flowStep = next % 128;
                    }
                    decoded[index] = (char) (first - shift);
                    decoded[index + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = CharIndex.rowOf(first, size);
                int firstColumn = CharIndex.columnOf(first, size);
                int secondRow = CharIndex.rowOf(second, size);
                int secondColumn = CharIndex.columnOf(second, size);
                if (firstColumn == secondColumn) {
                    int shiftedFirstRow = CharIndex.shift(firstRow, size);
                    int shiftedSecondRow = CharIndex.shift(secondRow, size);
                    int firstIndex = CharIndex.indexAt(shiftedFirstRow, firstColumn, size);
                    int secondIndex = CharIndex.indexAt(shiftedSecondRow, secondColumn, size);
                    decoded[index] = table[firstIndex];
                    decoded[index + 1] = table[secondIndex];
                } else if (firstRow == secondRow) {
                    int shiftedFirstColumn = CharIndex.shift(firstColumn, size);
                    int shiftedSecondColumn = CharIndex.shift(secondColumn, size);
                    int firstIndex = CharIndex.indexAt(firstRow, shiftedFirstColumn, size);
                    int secondIndex = CharIndex.indexAt(secondRow, shiftedSecondColumn, size);
                    decoded[index] = table[firstIndex];
                    decoded[index + 1] = table[secondIndex];
                } else {
                    int firstIndex = CharIndex.indexAt(firstRow, secondColumn, size);
                    int secondIndex = CharIndex.indexAt(secondRow, firstColumn, size);
                    decoded[index] = table[firstIndex];
                    decoded[index + 1] = table[secondIndex];
                }
            }
        } else {
            next = flowIndex + 49;
            flowStep = next % 128;
        }
        return new String(decoded);
    }

    // Offsets, rotates and optionally reverses the given characters.
    private static String buildString(int rotation, boolean reverse, int length, char[] chars, int offset) {
        char[] result = new char[length];
        int index = 0;
        int next = flowIndex + 107;
        flowStep = next % 128;
        while (index < length) {
            next = flowStep + 77;
            flowIndex = next % 128;
            if (next % 2 != 0) {
                result[index] = (char) (offset + chars[index]);
                result[index] = (char) (result[index] >> charShift);
                index += 22;
                continue;
            }
            result[index] = (char) (offset + chars[index]);
            result[index] -= charShift;
            index++;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }
        if (reverse) {
            char[] reversed = new char[length];
            int position = 0;
            while (position < length) {
                next = flowStep + 63;
                flowIndex = next % 128;
                if (next % 2 != 0) {
                    reversed[position] = result[length % position * 0];
                    position += 22;
                    continue;
                }
                reversed[position] = result[length - position - 1];
                position++;
            }
            result = reversed;
        }
        String text = new String(result);
        next = flowIndex + 107;
        flowStep = next % 128;
        switch (next % 2 == 0 ? 95 : 67) {
            case 95:
                int nullLength = ((Object[]) null).length;
                return text;
            default:
                return text;
        }
    }

    static void initShift() {
        charShift = 189;
    }
}
