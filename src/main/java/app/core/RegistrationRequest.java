/*
 * Builds a registration request document from public contact, signature and notifier fields. It
 * embeds a SecurityAnswer document under qa_pack and adds the seType number.
 */
package app.core;

public final class RegistrationRequest extends ModelLoader.Loadable
{
    public String email;
    public String phone;
    public String iccSign;
    public String notifier;
    public String notifyId;
    public String deviceFingerprint;
    /**
     * Never reassigned here, so qa_pack always carries the SecurityAnswer defaults.
     */
    private SecurityAnswer securityAnswer = new SecurityAnswer();
    /**
     * -1 is sent as se_type when the caller leaves it unset.
     */
    public int seType = -1;

    @Override
    public String toString()
    {
        return newDocument().toString();
    }

    @Override
    public Document2 newDocument()
    {
        Document2 document = new Document2();
        // Each null string becomes Document2.NULL, so every key appears in the output.
        document.put("email", email == null ? Document2.NULL : email);
        document.put("phone", phone == null ? Document2.NULL : phone);
        document.put("icc_sign", iccSign == null ? Document2.NULL : iccSign);
        document.put("notifier", notifier == null ? Document2.NULL : notifier);
        document.put("notify_id", notifyId == null ? Document2.NULL : notifyId);
        document.put("device_fingerprint",
                deviceFingerprint == null ? Document2.NULL : deviceFingerprint);
        document.put("qa_pack", securityAnswer.newDocument());
        document.put("se_type", seType);
        return document;
    }
}
