/*
 * Singleton that decides, for each wallet category, whether a script candidate can serve it, and
 * builds the matching module. Transport, Financial and Identification need their named parameter
 * set and are built through the given ScriptFactory. M4M, M4Mv2 and CRS cast the candidate to
 * WalletCapabilities, check its support flags and AID lists, and construct M4mScript, M4mV2Script
 * or CrsChannel directly. Any other category yields false or null.
 */
package app.core;

import java.util.List;

import tw.com.norvato.lib.wallet.presenter.ScriptErrorException;

@SuppressWarnings("WeakerAccess")
final class ServiceChannelFactory implements ScriptListener {

	static final ServiceChannelFactory INSTANCE = new ServiceChannelFactory();

	@Override
	public boolean isSupported(ScriptCandidate candidate, final WalletCategory category) {
		// The names passed to findParams here must match those used in create, or a supported
		// candidate produces null.
		if (category == WalletCategory.Transport) {
			return (candidate.findParams("ChtWalletTransport", "GetBalance") != null);
		} else if (category == WalletCategory.Financial) {
			return (candidate.findParams("ChtWalletFinancial", "CreditCardID", "CreditCardExpDate") != null);
		} else if (category == WalletCategory.Identification) {
			return (candidate.findParams("ChtWalletIdentification", "GetInfo") != null);
		} else if (category == WalletCategory.M4M) {
			// The device-backed categories cast the candidate, so it must also implement
			// WalletCapabilities, or a ClassCastException is thrown.
			WalletCapabilities seService = (WalletCapabilities) candidate;
			if (!seService.supportsM4M())
				return false;
			List<byte[]> aids = seService.getM4MAids();
			// At least one M4M AID is needed before the parameter lookup counts.
			if (aids != null && aids.size() >= 1)
				return (candidate.findParams("ChtWalletM4M") != null);
			return false;
		} else if (category == WalletCategory.M4Mv2) {
			WalletCapabilities seService = (WalletCapabilities) candidate;
			if (!seService.supportsM4Mv2())
				return false;
			return (candidate.findParams("ChtWalletM4Mv2") != null);
		} else if (category == WalletCategory.CRS) {
			WalletCapabilities seService = (WalletCapabilities) candidate;
			if (!seService.supportsCrs())
				return false;
			List<byte[]> aids = seService.getCrsAids();
			// CRS needs no parameter set, only a non-empty AID list.
			return aids != null && aids.size() > 0;
		}
		return false;
	}

	@Override
	public ScriptModule create(ScriptFactory factory, ScriptCandidate candidate, WalletCategory category) throws ScriptErrorException {
		if (category == WalletCategory.Transport) {
			ScriptParams params = candidate.findParams("ChtWalletTransport", "GetBalance");
			if (params != null)
				return (ScriptModule) factory.createScript(candidate, category, params);
			return null;
		} else if (category == WalletCategory.Financial) {
			ScriptParams params = candidate.findParams("ChtWalletFinancial", "CreditCardID", "CreditCardExpDate");
			if (params != null)
				return (ScriptModule) factory.createScript(candidate, category, params);
			return null;
		} else if (category == WalletCategory.Identification) {
			ScriptParams params = candidate.findParams("ChtWalletIdentification", "GetInfo");
			if (params != null)
				return (ScriptModule) factory.createScript(candidate, category, params);
			return null;
		} else if (category == WalletCategory.M4M) {
			ScriptParams params = candidate.findParams("ChtWalletM4M");
			// create does not check the support flags; only isSupported does.
			List<byte[]> aids = ((WalletCapabilities) candidate).getM4MAids();
			if (aids == null || aids.size() < 1)
				return null;
			// Only the first M4M AID becomes the expected AID. Without params, control falls
			// through to the final null.
			if (params != null)
				return new M4mScript(candidate, params, aids.get(0));
		} else if (category == WalletCategory.M4Mv2) {
			ScriptParams params = candidate.findParams("ChtWalletM4Mv2");
			if (params != null)
				return new M4mV2Script(candidate, params);
		} else if (category == WalletCategory.CRS) {
			List<byte[]> aids = ((WalletCapabilities) candidate).getCrsAids();
			if (aids == null || aids.size() < 1)
				return null;
			return new CrsChannel(candidate, aids);
		}
		// Reached for unknown categories and for M4M or M4Mv2 without parameters.
		return null;
	}
}
