/*
 * MobileAppIntents pairs two optional AndroidIntent objects, one keyed for opening the issuer
 * mobile app and one for activating with it, and its toString returns JsonBinder.toJson(this) as a
 * string.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;

public final class MobileAppIntents
{
  @FieldName(name = "openIssuerMobileAppAndroidIntent")
  public AndroidIntent openIntent;

  @FieldName(name = "activateWithIssuerMobileAppAndroidIntent")
  public AndroidIntent activateIntent;

  @Override
  public String toString()
  {
    return JsonBinder.toJson(this).toString();
  }

  protected MobileAppIntents(){}
}
