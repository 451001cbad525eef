/*
 * Passes the result of a request for the current mode to every StoreWriter held in config, and
 * starts such requests. dispatch first sends a crash-log message made of a decoded prefix and the
 * success flag. On failure it tells each writer the work is complete; on success it picks the
 * writer method by the result's runtime type. start and restoreState both send a ParamRequest for
 * this mode with a handler wrapping a new ItemParser.
 */
package app.core;

import android.os.Bundle;

public class StoreRequestDispatcher extends ItemListBase<StoreWriter> {
    /**
     * Shared key table. decode clones it before each use, so the static array itself is never
     * handed to CharCipher.transform.
     */
    private static int[] CIPHER_KEY = {65911704, -1329953339, 1000764099, -7141563, 362125227, -1912731726, 1080609658,
            -1383080760, -661704702, 1534149754, 1589804826, 2116329746, -1913124364, 1412948228, 1923111555,
            1923659011, -1203262148, 2135249954};

    public StoreRequestDispatcher(int mode) {
        super(mode);
    }

    @Override
    protected void dispatch(boolean key, Object object) {
        // Modes 14 and 15 each get their own log prefix, and every other mode shares a third. The
        // success flag is appended in all three cases.
        if (mode == 14) {
            StringBuilder builder = new StringBuilder();
            String prefix = decode(63,
                    new int[]{1887100958, 1721459143, -855493414, -1799968252, 1314712754, -1982294370, 1798299640,
                    -1495452900, -1469447259, 52043660, -1161655601, 918120845, 71724525, -2115259379, -372449439,
                    879747126, 1017970003, 1602122759, 491034532, 1687017234, 2074873587, -492746560, -105305614,
                    -984046075, -749104840, 1581268907, 1278354691, 2013993225, 1260211816, -38291200, -1656441355,
                    1691862527}).intern();
            CrashLogger.logCrashWithIds(builder.append(prefix).append(key).toString());
        } else if (mode == 15) {
            CrashLogger.logCrashWithIds(decode(62,
                    new int[]{1887100958, 1721459143, -855493414, -1799968252, 1314712754, -1982294370, 1798299640,
                    -1495452900, -1469447259, 52043660, -1161655601, 918120845, 1378465552, -262330198, -2109203139,
                    -1895510604, 84333715, -104153893, -550985990, -2049061288, -1909606239, 1311170679, 1037747652,
                    -234420686, 1834348225, -1547297029, -191490720, 970175969, 1933105580, 1376780996, 1902567026,
                    1066964044}).intern() + key);
        } else {
            CrashLogger.logCrashWithIds(decode(55,
                    new int[]{1887100958, 1721459143, -855493414, -1799968252, 1314712754, -1982294370, 1798299640,
                    -1495452900, -1469447259, 52043660, -1942096321, 1568971143, 1017970003, 1602122759, 491034532,
                    1687017234, -326539307, -2076895100, -1452252016, -957342794, 1476506533, -290951396,
                    1278354691, 2013993225, 1260211816, -38291200, -1656441355, 1691862527}).intern() + key);
        }

        // A false flag ends the dispatch after onComplete is called on each writer, without
        // looking at object. With no writers, nothing happens.
        if (!key) {
            for (int i = 0; i < this.config.size(); i++) {
                this.config.get(i).onComplete();
            }
            return;
        }

        // An EntryList2 whose action equals the decoded five-character string is given whole to
        // each writer's setStyle. Any other action passes only its payload to setTitle5.
        if (object instanceof EntryList2) {
            EntryList2 entry = (EntryList2) object;
            if (entry.action.equals(decode(5, new int[]{-976779959, -461662917, 1977299069, 1250803079}).intern())) {
                for (int i = 0; i < this.config.size(); i++) {
                    this.config.get(i).setStyle((EntryList2) object);
                }
                return;
            }
            for (int i = 0; i < this.config.size(); i++) {
                StoreWriter writer = this.config.get(i);
                writer.setTitle5(entry.payload);
            }
            return;
        }

        if (object instanceof StringHolder) {
            for (int i = 0; i < this.config.size(); i++) {
                this.config.get(i).setOptions((StringHolder) object);
            }
            return;
        }

        // Any other successful result, including a null object, clears each writer's title by
        // passing null to setTitle5.
        for (int i = 0; i < this.config.size(); i++) {
            this.config.get(i).setTitle5((String) null);
        }
    }

    @Override
    public void start() {
        // Sends the request with a null bundle. restoreState builds the same request but passes
        // the given bundle.
        sendRequest(new ParamRequest(this.mode, createHandler(this.mode, new ItemParser()), null));
    }

    public void restoreState(Bundle bundle) {
        ParamRequest request = new ParamRequest(this.mode, createHandler(this.mode, new ItemParser()), bundle);
        sendRequest(request);
    }

    // Decodes an obfuscated string: each pair of ints yields four chars, transformed with a copy of the key.
    private static String decode(int length, int[] data) {
        // Each int holds two chars, high 16 bits first, so a pair of ints fills the four-char
        // block the cipher works on.
        char[] block = new char[4];
        // Two chars per int; length then trims the tail. For example, 32 ints give 64 chars, and
        // decode(63, ...) keeps the first 63.
        char[] out = new char[data.length << 1];
        int[] key = (int[]) CIPHER_KEY.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            // The same cloned key array is used for every block within one decode call.
            CharCipher.transform(block, key, false);
            // Because i steps by 2, block i is written at out[2i] to out[2i+3]. For example, i=2
            // fills out[4..7].
            out[i << 1] = block[0];
            out[(i << 1) + 1] = block[1];
            out[(i << 1) + 2] = block[2];
            out[(i << 1) + 3] = block[3];
        }
        return new String(out, 0, length);
    }
}
