/*
 * AndroidIntent carries three @NotNull strings, an action, an extra text value and a package name,
 * and its toString returns the string form of JsonBinder.toJson(this).
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;

public final class AndroidIntent
{
  @FieldName(name = "action")
  @NotNull
  @Range(max = 128)
  public String action;

  @FieldName(name = "extraTextValue")
  @NotNull
  @Sensitive
  public String extraTextValue;

  @FieldName(name = "packageName")
  @NotNull
  @Range(max = 128)
  public String packageName;

  @Override
  public String toString()
  {
    return JsonBinder.toJson(this).toString();
  }

  protected AndroidIntent(){}
}
