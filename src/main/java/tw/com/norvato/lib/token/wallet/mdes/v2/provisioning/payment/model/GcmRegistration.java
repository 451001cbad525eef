/*
 * Push registration variant that supplies the wallet's GCM registration id as a required field.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.payload.PushRegistration;

/**
 * GCM Registration
 */
public final class GcmRegistration extends PushRegistration {

    /**
     * The serialized name keeps the upper-case GCM, unlike the Java field name.
     */
    @FieldName(name = "walletGCMRegisterId")
    @NotNull
    public String walletGcmRegisterId;

}
