/*
 * Pairs a WalletService with a Resolver and falls back to a DefaultResolver when no resolver is
 * given.
 */
package tw.com.norvato.lib.token.wallet.mdes.v2.keystore;

import core.DefaultResolver;
import core.Resolver;
import app.core.WalletService;

final class ServiceHolder {
	private WalletService service;
	private Resolver resolver;

	private ServiceHolder(WalletService service, Resolver resolver) {
		// After construction the resolver field is never null, while service is stored as passed,
		// even if null.
		if (resolver == null)
			resolver = new DefaultResolver();
		this.service = service;
		this.resolver = resolver;
	}
}
