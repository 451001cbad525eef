/*
 * PushRegistration wraps one @NotNull registration id string, capped by @Range at 2000 characters,
 * and renders itself through JsonBinder.toJson.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.payload;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Range;

/**
 * Unlike the other payload classes here it is not final, so its protected constructor also lets
 * subclasses create it.
 */
public class PushRegistration
{

        @FieldName (name = "gcmRegistrationId" )
        @NotNull
        @Range(max = 2000 )
        public String gcmRegistrationId;

    @Override
    public String toString() {
        return JsonBinder.toJson(this).toString();
    }

    protected PushRegistration(){}
}
