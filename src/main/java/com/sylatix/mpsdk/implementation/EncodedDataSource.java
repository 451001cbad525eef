package com.sylatix.mpsdk.implementation;

import com.sylatix.crypto.PayloadProvider;

/**
 * Datasource containing the key bundle bytes of an engine.
 */
final class EncodedDataSource implements PayloadProvider {

	/**
	 * Engine holding the key bundle.
	 */
	private CryptoEngine engine;

	/**
	 * Constructor.
	 * @param data the engine holding the key bundle.
	 */
	EncodedDataSource(final CryptoEngine data) {
		engine = data;
	}

	@Override
	public final byte[] getAlternate() {
		final byte[] ff = engine.keyBundle.getFirstBytes();
		return ff;
	}

	@Override
	public final byte[] getSource() {
		final byte[] ss = engine.keyBundle.getSecondBytes();
		return ss;
	}

}
