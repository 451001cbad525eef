/*
 * Model of a script response loaded from XML by ModelLoader. Parse reads the protocol version,
 * sir, phase number, sequence and error info. It then reads the runopencard and responseapdu lists
 * and six legacy single-string fields. Each array stays null when optArray returns null for its
 * key.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ScriptResponse extends ModelLoader.Loadable {

	@Deprecated
	public String runOpenCardByMnoSdm;
	@Deprecated
	public String responseApduByMnoSdm;

	@Deprecated
	public String runOpenCardBySpSdm;
	@Deprecated
	public String responseApduBySpSdm;

	@Deprecated
	public String runOpenCardByIssuer;
	@Deprecated
	public String responseApduByIssuer;

	public String[] runOpenCard;
	public String[] responseApdu;
	public String sequence;
	public String sir;
	@Deprecated
	public Integer phaseNumber;
	public Integer protocolVersion;
	public ErrorInfo error;

	private ScriptResponse() {
	}

	public static ScriptResponse parse(String xml) {
		return ModelLoader.loadFromString(xml, new ScriptResponse());
	}

	@Override
	public void parse(@NonNull Document2 doc) {
		protocolVersion = doc.optInteger("protocolVersion");
		sir = doc.optString("sir");
		phaseNumber = doc.optInteger("phasenumber");
		sequence = doc.optString("sequence");
		error = ErrorInfo.fromMap(doc.optDocument("errorMessage"));

		JsonArray cmds = doc.optArray("runopencard");
		if (cmds != null) {
			// The array is sized to the list, and each element is copied by index through
			// optString, keeping the order.
			runOpenCard = new String[cmds.length()];
			for (int n = 0; n < cmds.length(); n++)
				runOpenCard[n] = cmds.optString(n);
		}
		cmds = doc.optArray("responseapdu");
		if (cmds != null) {
			responseApdu = new String[cmds.length()];
			for (int n = 0; n < cmds.length(); n++)
				responseApdu[n] = cmds.optString(n);
		}

		// The legacy MNO SDM, SP SDM and issuer fields are read on every parse, alongside the
		// arrays and independent of them.
		runOpenCardByMnoSdm = doc.optString("runopencardbymnosdm");
		responseApduByMnoSdm = doc.optString("responseapdubymnosdm");
		runOpenCardBySpSdm = doc.optString("runopencardbyspsdm");
		responseApduBySpSdm = doc.optString("responseapdubyspsdm");
		runOpenCardByIssuer = doc.optString("runopencardbyissuer");
		responseApduByIssuer = doc.optString("responseapdubyissuer");
	}
}
