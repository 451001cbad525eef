/*
 * IssuerInfo collects an issuer's display and contact data: names, asset ids for icons, logos and
 * card backgrounds, short and long descriptions, service and policy URLs, an optional nested
 * MobileAppIntents, co-brand details and a foreground colour. Each field carries its @FieldName
 * key and, for the strings, a @Range upper bound. Seven fields are marked @NotNull: issuerName,
 * iconAssetId, brandLogoAssetId, shortDescription, issuerLogoAssetId, coBranded and
 * foregroundColor. toString passes the object to JsonBinder.toJson and returns its string form.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.ValidatedField;

public final class IssuerInfo
{
    @FieldName (name = "issuerName" )
    @NotNull
    @Range(max = 64)
    public String issuerName;

    @Range( max = 64 )
    @FieldName( name = "iconAssetId" )
    @NotNull
    public String iconAssetId;

    @Range( max = 64 )
    @FieldName( name = "brandLogoAssetId" )
    @NotNull
    public String brandLogoAssetId;

    @Range( max = 64 )
    @FieldName( name = "coBrandLogoAssetId" )
    public String coBrandLogoAssetId;

    @Range( max = 64 )
    @FieldName( name = "cardBackgroundCombinedAssetId" )
    public String cardBackgroundCombinedAssetId;

    @Range( max = 64 )
    @FieldName( name = "cardBackgroundAssetId" )
    public String cardBackgroundAssetId;

    @FieldName (name = "shortDescription")
    @Range(max = 128)
    @NotNull
    public String shortDescription;

    @FieldName (name = "longDescription")
    @Range(max = 256)
    public String longDescription;

    @FieldName (name = "issuerLogoAssetId")
    @Range(max = 64)
    @NotNull
    public String issuerLogoAssetId;

    @FieldName ( name = "customerServiceUrl")
    @Range( max = 128 )
    public String customerServiceUrl;

    @FieldName ( name = "customerServiceEmail")
    @Range( max = 64 )
    public String customerServiceEmail;

    @FieldName ( name = "customerServicePhoneNumber")
    @Range( max = 64 )
    public String customerServicePhoneNumber;

    @FieldName( name = "onlineBankingLoginUrl" )
    @Range( max = 128 )
    public String onlineBankingLoginUrl;

    @FieldName( name = "termsAndConditionsUrl" )
    @Range( max = 128 )
    public String termsAndConditionsUrl;

    @FieldName( name = "privacyPolicyUrl" )
    @Range( max = 128 )
    public String privacyPolicyUrl;

    /**
     * Optional nested object whose two AndroidIntent fields hold the intents for opening the
     * issuer app and for activating with it.
     */
    @FieldName (name = "issuerMobileApp")
    public MobileAppIntents issuerMobileApp;

    /**
     * The JSON key is isCoBranded while the Java field is coBranded; as a primitive boolean it is
     * never null and starts false.
     */
    @FieldName (name = "isCoBranded")
    @NotNull
    public boolean coBranded;

    @FieldName( name = "coBrandName" )
    @Range( max = 128 )
    public String coBrandName;

    @FieldName( name = "foregroundColor")
    @NotNull
    @ValidatedField
    @Range(max = 6)
    public String foregroundColor;

    @FieldName( name = "issuerProductConfigCode")
    @Range( max = 64 )
    public String issuerProductConfigCode;

    @Override
    public String toString()
    {
        return JsonBinder.toJson(this).toString();
    }

    /**
     * Protected in a final class, so only code in this package can construct an IssuerInfo
     * directly.
     */
    protected IssuerInfo(){}
}
