/*
 * Adds card, M4M, CRS flag and signature operations to ScriptCandidate. hasTransport, hasFinancial
 * and isInitialized report which backing handlers the other calls can use.
 */
package app.core;

import java.util.List;

interface WalletCapabilities extends ScriptCandidate {
    boolean hasTransport();

    boolean hasFinancial();

    List<byte[]> getCertificates2();

    boolean setCardEnabled(M4mScript aidChannel, boolean status);

    boolean isInitialized();

    String getCardStatus(M4mScript aidChannel);

    boolean setFlag(String id, boolean status);

    List<byte[]> collectSignatures();

    String getCardToken(M4mScript aidChannel);

    boolean setM4MEnabled(M4mV2Script session, boolean status);

    boolean isFlagSet(String id);
}
