/*
 * Holds a key and an IV as strings, both marked @NotNull and @Sensitive, and fromJson builds them
 * from JSON.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.JsonBinder;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.annotations.Sensitive;

/**
 * Key IV Pair
 */
public final class KeyIvPair {

    @FieldName(name = "key")
    @NotNull
    @Sensitive
    public String key;

    @FieldName(name = "iv")
    @NotNull
    @Sensitive
    public String iv;

    /**
     * Delegates to JsonBinder.parse with this class as the target, and the class has no toString
     * override.
     */
    public static KeyIvPair fromJson(String json) {

        return JsonBinder.parse(json, KeyIvPair.class);

    }

}
