/*
 * Declares, beyond the CardSession contract, the operations a single-use key store offers:
 * resetting, registering key data, transforming bytes, exposing keys, updating one key's state and
 * clearing.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mpsdk.componentinterface.CardDataSource;
import com.sylatix.mpsdk.componentinterface.CardSession;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.service.CardData;

interface SingleUseKeyService extends CardSession {

    public void reset();

    public void register(CardData singleUseKeys);

    public byte[] transform(byte[] data);

    public CardDataSource getKeys();

    public void updateStatus(int index, SingleUseKeyStatus.State statusString);

    void clear();

}
