/*
 * Checked exception whose message joins the id, action code, psn/pn, the optional sequence and the
 * error info.
 */
package app.core;

final class OtaException extends Exception {

	OtaException(String ksn, int psn, int pn, String sequence, int errCode, ErrorInfo errInfo) {
		super("OTA failed: id:" + ksn + " act:" + errCode + " " + psn + "/" + pn + (sequence != null ? "/" + sequence : "") + " " + errInfo.toString());
	}
}
