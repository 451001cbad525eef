/*
 * ErrorDetail holds five error fields keyed by @FieldName names; only source is public, and only
 * source and reasonCode are marked @NotNull.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;

public final class ErrorDetail
{
    @FieldName ( name = "description")
    String description;

    @FieldName ( name = "errorCode" )
    String errorCode;

    @FieldName ( name = "recoverable" ) Boolean recoverable;

    @FieldName ( name = "source" ) @NotNull public String source;

    @FieldName ( name = "reasonCode" )
    @NotNull
    String reasonCode;

    /**
     * The private constructor means no code outside this class can create an instance with new.
     */
    private ErrorDetail(){}
}
