package app.core;

public class ProfileSettings extends TrackInfo2 {
    private static int lastSeed = 0;
    private static int nextSeed = 1;
    private static long cipherKey = 2684918133562461258L;
    private static char[] cipherTable = {};
    public String header;
    public String subject;
    public String sender;
    public String receiver;
    public String stamp;
    public String version;
    public String digest;

    /**
     * Each text field starts empty so toString never appends null, and digest starts with a
     * default decoded from the table.
     */
    public ProfileSettings() {
        header = "";
        subject = "";
        sender = "";
        receiver = "";
        stamp = "";
        version = "";
        digest = decryptText(1, '\u92e6', 0).intern();
    }

    public ProfileSettings(ProfileSettings source) {
        // The superclass copies its own state from source first. The defaults set next are then
        // overwritten with the source's values, but the decryptText call still runs and rewrites
        // nextSeed.
        super(source);

        header = "";
        subject = "";
        sender = "";
        receiver = "";
        stamp = "";
        version = "";
        digest = decryptText(1, '\u92e6', 0).intern();

        header = source.header;
        subject = source.subject;
        sender = source.sender;
        receiver = source.receiver;
        stamp = source.stamp;
        version = source.version;
        digest = source.digest;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(128);
        builder.append(decryptText(19, '\0', 1).intern());
        // title comes from TrackInfo2, since it is not declared here.
        builder.append(decryptText(11, '\u8d8d', 20).intern() + title);
        builder.append(new StringBuilder()
                .append(decryptText(8, '\u72a2', 31).intern())
                .append(header).toString());
        builder.append(new StringBuilder()
                .append(decryptText(13, '\ucdf2', 39).intern())
                .append(subject).toString());
        builder.append(decryptText(14, '\0', 52).intern() + sender);
        builder.append(decryptText(14, '\0', 66).intern() + receiver);
        builder.append(decryptText(15, '\0', 80).intern() + stamp);
        builder.append(decryptText(15, '\u8cfa', 95).intern() + version);

        StringBuilder tmp = new StringBuilder();
        String label1 = decryptText(17, '\0', 110).intern();

        // The next three lines compute updated as (seed | 39) * 2 minus (seed ^ 39), which equals
        // seed + 39. For example, a seed of 1 gives 78 - 38 = 40.
        int seed = nextSeed;
        int product = (seed | 0x27) << 1;
        int delta = (seed ^ 0x27);

        int updated = product - delta;
        // lastSeed keeps updated modulo 128, so it stays in 0..127 for non-negative seeds. Every
        // later decryptText call reads it.
        lastSeed = updated % 128;

        boolean use32 = updated % 2 != 0;
        String merged;

        // Both branches append the label, the digest and a two-character suffix. They differ only
        // in the table offset of the suffix: 127 when updated is even and 83 when it is odd.
        switch (use32 ? 34 : 62) {
            case 62:
                merged = builder.append(tmp.append(label1).append(digest).toString())
                        .append(decryptText(2, '\u9980', 127).intern())
                        .toString();
                break;
            default:
                merged = builder.append(tmp.append(label1).append(digest).toString())
                        .append(decryptText(2, '\u9980', 83).intern())
                        .toString();
                break;
        }

        return merged;
    }

    // Decodes a string from cipherTable; the seed fields steer which decoding step runs.
    private static String decryptText(int length, char mask, int offset) {
        // lastSeed is not changed inside this method, so the parity test below picks the same step
        // for every character of one call. With lastSeed 40, 40 + 93 = 133 is odd, so each
        // character takes the second step.
        char[] result = new char[length];
        int i = 0;

        while (true) {
            boolean done = i >= length;
            switch (done ? 1 : 0) {
                case 1:
                    String out = new String(result);
                    // On completion nextSeed becomes (lastSeed + 99) % 128, and both branches
                    // return the same string.
                    int seed = lastSeed + 99;
                    nextSeed = seed % 128;
                    if (seed % 2 != 0) {
                        return out;
                    }
                    return out;
                default:
                    break;
            }

            boolean forward;
            try {
                int seed = lastSeed + 93;
                nextSeed = seed % 128;
                forward = seed % 2 == 0;
            } catch (Exception ex) {
                throw ex;
            }

            switch (forward ? 0 : 1) {
                case 0:
                    result[i] = (char) (cipherTable[offset << i] - i * cipherKey ^ mask);
                    // This step moves i forward by 30, so only positions 0, 30, 60, ... are filled
                    // and the rest stay '\0'.
                    i += 30;
                    break;
                default:
                    try {
                        // Here * binds tighter than ^, so the table entry is XORed with i *
                        // cipherKey and then with mask. The long result is cut to its low 16 bits
                        // by the char cast. At i = 0 it is just the entry XOR mask.
                        result[i] = (char) (cipherTable[offset + i] ^ i * cipherKey ^ mask);
                        i++;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    break;
            }

            // nextSeed is rewritten after every character from the unchanged lastSeed.
            int seed = lastSeed + 15;
            nextSeed = seed % 128;
            if (seed % 2 != 0) {
                int check = 2 % 2;
            }
        }
    }
}
