/*
 * Holds one stored token row as plain fields with getters and setters, all of which may be null.
 * Nothing is checked or derived except the trimming in getEffectiveToken.
 */
package app.core;

import java.util.Date;

/** One one-time-password token of the pay barcode, as stored in the PaybarcodeOtpRow table. */
public class OtpSession {

    /**
     * Boxed, so it can be null, as the no-argument constructor leaves it.
     */
    private Long id;
    private String otpId;
    private String token;
    private String status;
    /**
     * Nothing here compares this date with the current time.
     */
    private Date expiredAt;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Fills every field at once. The Date objects are kept by reference, so a caller who later
     * changes one changes this session too.
     */
    public OtpSession(Long id, String otpId, String token, String status, Date expiredAt, Date createdAt,
            Date updatedAt) {
        this.id = id;
        this.otpId = otpId;
        this.token = token;
        this.status = status;
        this.expiredAt = expiredAt;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    /**
     * Leaves every field null for the setters to fill.
     */
    public OtpSession() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOtpId() {
        return otpId;
    }

    public void setOtpId(String otpId) {
        this.otpId = otpId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** The token that the barcode is made from: the stored token, without surrounding blanks. */
    public String getEffectiveToken() {
        // A null token stays null; for example " ab12 " gives "ab12".
        return token == null ? null : token.trim();
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(Date expiredAt) {
        this.expiredAt = expiredAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }
}
