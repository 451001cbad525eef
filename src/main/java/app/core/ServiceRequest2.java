/*
 * Request model written to a Document2. The service id, version and action are always set. The SE
 * id, device info, user data and qualifier are added only when non-null. toString returns the
 * document's text form.
 */
package app.core;

public final class ServiceRequest2 extends ModelLoader.Loadable {

	public String serviceQualifier;
	public int serviceId;
	public int serviceVersion;
	public int action;
	public IccInfo seId;
	public DeviceInfo3 deviceInfo;
	public Document2 userData;

	@Override
	public String toString() {
		return newDocument().toString();
	}

	@Override
	public Document2 newDocument() {
		Document2 doc = new Document2();
		if (seId != null)
			doc.put("SEId", seId.newDocument());
		doc.put("serviceID", serviceId);
		doc.put("serviceVersion", serviceVersion);
		doc.put("action", action);

		if (deviceInfo != null)
			doc.put("deviceInfo", deviceInfo.newDocument());
		if (userData != null)
			doc.put("userData", userData);
		if (serviceQualifier != null)
			doc.put("serviceQualifier", serviceQualifier);
		return doc;
	}
}
