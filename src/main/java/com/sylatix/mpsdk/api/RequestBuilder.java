/*
 * Fluent builder for a Channel2. Each with* method records one collaborator and returns a
 * RequestBuilder, so calls can be chained. build() then produces the Channel2, whose sender,
 * dispatcher, gateway and transformer getters expose the assembled parts.
 * RequestFactory.newBuilder hands out these builders.
 */
package com.sylatix.mpsdk.api;

import com.sylatix.mpsdk.componentinterface.ComponentFactory;
import com.sylatix.mpsdk.componentinterface.ComponentMarker;
import com.sylatix.mpsdk.componentinterface.model.KeyContext;
import com.sylatix.mpsdk.componentinterface.common.SecurityChannel;
import com.sylatix.mpsdk.componentinterface.session2.SessionProvider;
import com.sylatix.mpsdk.componentinterface.service.CardService;
import com.sylatix.mpsdk.componentinterface.storage.KeyStoreService;
import com.sylatix.payment.core.callback.CardProcessor;
import com.sylatix.mpsdk.componentinterface.model.ServiceFactory;

/**
 * Builder for a Channel2 object.
 * Each setter returns the builder, so calls can be chained before build().
 */
public interface RequestBuilder {
    RequestBuilder withCardData(Validator2 cardInfo);
    RequestBuilder withTokenState(Status2 tokenInfo);

    /**
     * withChannel and withSecurity both take a SecurityChannel, but they are two distinct methods.
     */
    RequestBuilder withChannel(SecurityChannel channel);
    RequestBuilder withCardInfo(KeyContext keyContext);

    RequestBuilder withCrypto(Crypto crypto);

    RequestBuilder withSchemaCallback(CardProcessor cardProcessor);

    RequestBuilder withCardSource(SessionProvider sessionProvider);

    RequestBuilder withTransport(ComponentMarker componentIdentifier);
    RequestBuilder withCallbacks(ServiceFactory serviceFactory);

    RequestBuilder withSecurity(SecurityChannel securityChannel);

    /**
     * Endpoint supplies the mode, data format, cryptogram mode and enabled flag; Listener receives
     * the success, failure and error callbacks.
     */
    RequestBuilder withEndpoint(Endpoint endpoint);
    RequestBuilder withListener(Listener listener);

    RequestBuilder withProvider(ComponentFactory componentFactory);

    RequestBuilder withKeyStore(KeyStoreService keyStore);

    RequestBuilder withTag(Tag tag);

    RequestBuilder withPolicy(CardService cardService);

    Channel2 build();
}
