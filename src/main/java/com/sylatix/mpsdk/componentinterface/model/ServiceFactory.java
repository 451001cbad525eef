package com.sylatix.mpsdk.componentinterface.model;

/**
 * Provides the components used by the services.
 */
public interface ServiceFactory {

    /**
     * Create Marker.
     *
     * @return Marker
     */
    Marker createMarker();

    /**
     * Method for crypto provider.
     *
     * @return CryptoProvider
     */
    CryptoProvider createCryptoProvider();

    /**
     * Method for crypto service.
     *
     * @return CryptoService
     */
    CryptoService createCryptoService();

    /**
     * Converter - used to convert raw bytes.
     *
     * @return Converter
     */
    Converter createConnection();

    /**
     * Gets the token manager.
     * @return TokenManager
     */
    TokenManager createTokenManager();
}
