package com.sylatix.mpsdk.componentinterface.data.service;

/**
 * The factory a {@link com.sylatix.mpsdk.componentinterface.CardSession} was made by.
 */
public interface TokenService {
}
