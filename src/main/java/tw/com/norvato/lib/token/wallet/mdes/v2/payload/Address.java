/*
 * Address holds six optional postal address strings, each tagged with a @FieldName key and a
 * @Range upper bound, and its toString returns the string form of JsonBinder.toJson(this).
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;

public final class Address
{
  @Range( max = 64 )
  @FieldName( name = "line1" )
  public String line1;

  @Range( max = 64 )
  @FieldName( name = "line2" )
  public String line2;

  @Range( max = 12 )
  @FieldName( name = "countrySubdivision" )
  public String countrySubdivision;

  @Range( max = 32 )
  @FieldName( name = "city" )
  public String city;

  /**
   * Country is the only field here with both min and max set, to 3, so its declared range admits
   * exactly three characters.
   */
  @Range( max = 3, min = 3 )
  @FieldName( name = "country" )
  public String country;

  @Range( max = 16 )
  @FieldName( name = "postalCode" )
  public String postalCode;

  @Override
  public String toString()
  {
    return JsonBinder.toJson(this).toString();
  }

  /**
   * The constructor is protected in a final class, so only code in this package can create
   * instances directly.
   */
  protected Address(){}
}
