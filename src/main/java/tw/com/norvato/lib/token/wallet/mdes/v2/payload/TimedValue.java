/*
 * TimedValue pairs a @NotNull string value, capped at 64 characters, with the number of minutes it
 * stays valid, and renders itself through JsonBinder.toJson.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;

public final class TimedValue
{
  @FieldName ( name = "validForMinutes" )
  @NotNull
  public int validForMinutes= 0 ;

  @FieldName ( name = "value" )
  @Range(
          max = 64
  )
  @NotNull
  public String value = "";

  @Override
  public String toString()
  {
    return JsonBinder.toJson(this).toString();
  }

  protected TimedValue(){}
}
