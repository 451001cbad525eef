/*
 * Request body adding one required DeviceInfo, written under the name deviceInfo, to whatever
 * fields ProtocolHeader supplies; the class holds no logic of its own.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.provisioning.payment.model;

import com.pelvinex.cbp.external.common.DeviceInfo;
import tw.com.norvato.lib.token.utils.dom.FieldName;
import tw.com.norvato.lib.token.utils.dom.NotNull;
import tw.com.norvato.lib.token.wallet.mdes.v2.cipher.oaep.ProtocolHeader;

public final class DeviceInfoRequest extends ProtocolHeader {
    @NotNull
    @FieldName(name = "deviceInfo")
    public DeviceInfo deviceInfo;
}
