/*
 * Holds the two sensitive string fields of a session-credentials response. JsonBinder fills them
 * from JSON by their FieldName keys, and the protected constructor leaves creation to parse.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.BaseResponse;

public final class SessionCredentials extends BaseResponse {
   @FieldName(
      name = "encryptedCredential"
   )
   @Sensitive
   public String encryptedCredential;
   @FieldName(
      name = "sessionKey"
   )
   @Sensitive
   public String sessionKey;

   protected SessionCredentials() {
   }

   /**
    * Delegates binding entirely to JsonBinder, so malformed input is handled however JsonBinder
    * handles it.
    */
   public static SessionCredentials parse(String json) {
      return JsonBinder.parse(json, SessionCredentials.class);
   }
}
