package com.sylatix.mpsdk.api;

import com.sylatix.mpsdk.componentinterface.ProfileStore;
import com.sylatix.mpsdk.componentinterface.session.SingleUseKeyManager;

/**
 * Channel2 interface gives access to the parts a RequestBuilder puts together.
 */
public interface Channel2 {
    /**
     * Each getter returns a part set on the RequestBuilder that built this channel.
     */
    SingleUseKeyManager getSender();
    ProfileStore getDispatcher();
    Provider getGateway();
    Transformer getTransformer();
}
