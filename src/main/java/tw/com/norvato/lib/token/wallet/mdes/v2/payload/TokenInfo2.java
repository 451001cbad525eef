/*
 * TokenInfo2 describes a token: whether it is DSRP capable, the account and token PAN suffixes, an
 * optional assurance level and the token expiry, and its toString returns JsonBinder.toJson(this)
 * as a string.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.ByteRange;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;

public final class TokenInfo2
{
  @FieldName ( name = "dsrpCapable" )
  @NotNull
  public boolean dsrpCapable;

  @FieldName( name = "accountPanSuffix" )
  @Range(max = 8)
  @NotNull
  public String accountPanSuffix;

  @FieldName ( name = "tokenPanSuffix" )
  @Range(max = 8)
  @NotNull
  public String tokenPanSuffix;

  @FieldName ( name = "tokenAssuranceLevel")
  @ByteRange
  public Integer tokenAssuranceLevel;

  @FieldName ( name = "tokenExpiry" )
  @Range(max = 4)
  @NotNull
  public String tokenExpiry;

  @Override
  public String toString()
  {
    return JsonBinder.toJson(this).toString();
  }

  protected TokenInfo2(){}
}
