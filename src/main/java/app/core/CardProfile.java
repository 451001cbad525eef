/*
 * Read-only view of a card: its serial number, alias, certificates, status, applet and issuer
 * details, PIN hint, activity flag and signature check.
 */
package app.core;

import java.util.List;

public interface CardProfile extends WalletConfig2 {
   String getSerialNumber();

   String getAlias();

   List<byte[]> getCertificates();

   String getStatusCode();

   String getAppletId();

   String getIssuerName();

   String getPinHint();

   boolean isActive();

   boolean verifySignature(byte[] data);
}
