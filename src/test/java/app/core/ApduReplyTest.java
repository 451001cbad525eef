/*
 * Checks that an ApduReply turns into a JSON object holding only the sir, the list of response
 * APDUs in order and the sequence counter under the key "seqcounter". No errorAPDU key appears
 * when that field is left unset.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

public class ApduReplyTest {

    @Test
    public void reportsTheCardsResponsesToTheOtaServer() throws Exception {
        ApduReply reply = new ApduReply();
        reply.sir = "S-9";
        reply.rapdus = Arrays.asList("6F1A8407A0000000041010", "9000");
        reply.seqCounter = "4";

        JSONObject sent = new JSONObject(reply.toString());
        assertEquals("S-9", sent.getString("sir"));
        assertEquals(2, sent.getJSONArray("rapdus").length());
        assertEquals("9000", sent.getJSONArray("rapdus").getString(1));
        assertEquals("4", sent.getString("seqcounter"));
        assertFalse(sent.has("errorAPDU"));
        // Exactly three keys, so an unset field must add no key, not even a null one.
        assertEquals(3, sent.length());
    }
}
