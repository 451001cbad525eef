/*
 * A Runnable that calls A0100001 on the card it was built with. The static decoders read keyLong,
 * keyChar, stepE and keyInt, which the static block sets when the class loads.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2;

import com.sylatix.mpsdk.componentinterface.A1001011;

import app.core.CharMixer;

class CardNotifyTask implements Runnable {
    final SerialCardManager outer;
    final A1001011 card;


    CardNotifyTask(SerialCardManager d, A1001011 a) {
        this.outer = d;
        this.card = a;
    }

    @Override
    public void run() {
        decodeWith(3, false, 7+13, mixChars(0, new char[]{}, '\0', new char[]{}, new char[]{}).intern(), 220-26).intern();
        this.card.A0100001();
    }

    private static long keyLong;
    private static char keyChar;

    /**
     * Shifts each of the first aLen chars by aKey - keyInt, then rotates left by aRot and, if
     * doReverse is set, reverses the result. In run's call, 194 - 89 gives +105 per char. With
     * aLen 20 and aRot 3, output chars 0 to 16 come from b[3..19] and chars 17 to 19 come from
     * b[0..2]. aStr must hold at least aLen chars.
     */
    private static String decodeWith(int aRot, boolean doReverse, int aLen, String aStr, int aKey) {
        char[] a = aStr.toCharArray();
        char[] b = new char[aLen];
        for (int i=0; i< aLen; i++) {
            b[i] = (char) (a[i]+aKey);
            b[i] = (char) (b[i] - keyInt);
        }
        if(aRot > 0) {
            char[] c= new char[aLen];
            System.arraycopy(b, 0, c, 0, aLen);
            System.arraycopy(c, 0, b, (b.length)-aRot, aRot);
            System.arraycopy(c, aRot, b, 0, aLen-aRot);
        }
        if(!doReverse) return new String(b);
        char[] c= new char[aLen];
        for (int i=0; i< aLen; i++) {
            c[i] = b[(b.length) - i-1];
        }
        return new String(c);
    }

    static int stepE;
    private static int keyInt;

    /**
     * Works on clones, so the callers' arrays stay untouched. c needs at least four entries and a
     * needs at least three. After each CharMixer.mix step, output char i is aPasTail[i] XORed with
     * c[(i + 3) % 4], keyLong, stepE and keyChar, keeping the low 16 bits.
     */
    private static String mixChars(int aMaskRUMG, char[] aPasKey, char aSegLength, final char[] aPasTail, char[] aDirMemsBased){
        char[] c = aDirMemsBased.clone();
        char[] a = aPasKey.clone();
        c[0] = (char) (c[0]^aSegLength);
        a[2] = (char) (a[2]+aMaskRUMG);

        char[] b = new char[aPasTail.length];
        for (int i = 0; i < b.length; i++) {
            CharMixer.mix(c, a, i);
            b[i] = (char) (aPasTail[i] ^ c[(i+3)%4] ^ keyLong ^ stepE ^ keyChar);
        }
        return new String(b);
    }

    static void initKeys() {
        keyChar = '\u3a52';
        keyLong = 0L;
        stepE = 0;
    }

    private static void initKeyInt() {
        keyInt = 89;
    }
    static {
        initKeys();
        initKeyInt();
    }

}
