/*
 * Creates a session for a PAN and AID with a map of consumer values, returning the response data.
 */
package com.sylatix.mpsdk.componentinterface.session2;

import java.util.HashMap;

public interface SessionProvider {

    ResponseData createSession(SessionContext context, String primaryAccountNumber, String aid, HashMap<String, String> consumerMap);

}
