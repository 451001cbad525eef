/*
 * SecurityCodeFlags holds a single private boolean, keyed isSecurityCodeApplicable, which the
 * private constructor sets to false.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class SecurityCodeFlags
{
  @FieldName (name = "isSecurityCodeApplicable")
  @NotNull
  private boolean securityCodeApplicable;

  private SecurityCodeFlags()
  {
    securityCodeApplicable = false;
  }
}
