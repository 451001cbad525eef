/*
 * Checks ScriptResponse.parse. A JSON object fills protocolVersion, sir, sequence, the runopencard
 * command array and the nested errorMessage fields. Keys it lacks, such as the response APDU, stay
 * null. A reply that is not a JSON object yields null rather than an exception.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ScriptResponseTest {

    @Test
    public void readsTheCommandsOfAnOtaScript() {
        ScriptResponse script = ScriptResponse.parse("{\"protocolVersion\":2,\"sir\":\"S-9\",\"sequence\":\"3\","
                + "\"runopencard\":[\"00A4040007A0000000041010\",\"80CA9F7F00\"],"
                + "\"errorMessage\":{\"errorNumber\":17,\"code\":\"E17\"}}");
        // protocolVersion is a boxed Integer, so the expected value is boxed for assertEquals.
        assertEquals(Integer.valueOf(2), script.protocolVersion);
        assertEquals("S-9", script.sir);
        assertEquals("3", script.sequence);
        assertArrayEquals(new String[]{"00A4040007A0000000041010", "80CA9F7F00"}, script.runOpenCard);
        assertNull(script.responseApdu);
        assertEquals(Integer.valueOf(17), script.error.errorNumber);
        assertEquals("E17", script.error.code);
    }

    @Test
    public void aReplyThatIsNoJsonObjectGivesNoScript() {
        // An HTML gateway page stands for any reply that does not parse as a JSON object.
        assertNull(ScriptResponse.parse("<html>502 Bad Gateway</html>"));
    }
}
