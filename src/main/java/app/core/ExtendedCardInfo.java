package app.core;

/**
 * Superclass arguments follow a different order from this constructor's: portraitDownloadUrl and
 * outsideId go last, after iccid.
 */
public class ExtendedCardInfo extends Record2
{
    private String detail;

    // The seventh argument is kept here; the other eight go to the superclass.
    public ExtendedCardInfo(final String mifareid, final String name, final String portrait,
                            final String responseState, final String reason, final String iccid,
                            final String detail, final String portraitDownloadUrl, final String outsideId) {
        super(mifareid, name, portrait, responseState, reason, iccid, portraitDownloadUrl, outsideId);
        // The empty default is overwritten at once, so a null argument leaves detail null.
        this.detail = "";
        this.detail = detail;
    }

    public String getDetail() {
        return this.detail;
    }
}
