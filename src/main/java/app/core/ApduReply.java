/*
 * Reply model that carries a SIR value, a list of response APDUs and a sequence counter, plus
 * deprecated single-APDU and error fields. It serializes to a document that leaves out any null
 * field, and toString prints that document.
 */
package app.core;

import java.util.List;

public final class ApduReply extends ModelLoader.Loadable {
    public String sir;
    public List<String> rapdus;
    public String seqCounter;
    @Deprecated
    public String rapdu;
    @Deprecated
    public String errorApdu;
    @Deprecated
    public String errorIndex;

    public ApduReply() {
    }

    @Override
    public String toString() {
        return this.newDocument().toString();
    }

    @Override
    public Document2 newDocument() {
        Document2 m = new Document2();
        if (this.sir != null) {
            m.put("sir", this.sir);
        }

        if (this.rapdus != null) {
            m.putList("rapdus", this.rapdus);
        }

        if (this.rapdu != null) {
            m.put("rapdu", this.rapdu);
        }

        if (this.errorApdu != null) {
            // The document key is errorAPDU, which has different capitals from the field name.
            m.put("errorAPDU", this.errorApdu);
        }

        if (this.errorIndex != null) {
            m.put("errorIndex", this.errorIndex);
        }

        if (this.seqCounter != null) {
            // The key is the all-lowercase seqcounter, not seqCounter.
            m.put("seqcounter", this.seqCounter);
        }

        return m;
    }
}
