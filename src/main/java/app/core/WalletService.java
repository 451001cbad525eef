/*
 * A single wallet service entry. It comes either from a server document through fromMap and parse,
 * or from a local CardProfile passed to the public constructor. Most CardProfile getters forward
 * to the attached delegate and, when there is none, fall back to parsed fields, null, or fixed
 * placeholder strings. bindTo attaches another entry's delegate when its widget id and service id
 * match. The state predicates read the status value and the action bits, and applyAction,
 * markSuspended and markLocked change them.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class WalletService extends ModelLoader.Loadable implements CardProfile, SecureElementState {
    private String serviceId;
    private String serviceVersion;
    private String qualifier;
    /**
     * The predicates below compare status with 0, 2, 4 and 8, and a value of -1 makes isValid
     * fail.
     */
    private int status;
    /**
     * The predicates read action as a bit set: 1 supported, 2 activated, 4 locked, 8 ready, 16
     * personalized, 32 enabled.
     */
    private int action;
    /**
     * Resource bits 1 and 4 are read as pending and bit 2 as refresh.
     */
    private int resourceAction;
    private int widgetId;
    private String resourceVersion;
    private List<ShortLocalizedText2> names;
    private String dnsUuid;
    /**
     * These transient fields are not part of the document: isValid sets resolved and displayName,
     * and the public constructor or bindTo sets delegate.
     */
    private transient boolean resolved;
    private transient String displayName;
    private transient CardProfile delegate;

    /**
     * Used only by fromMap, which fills every field through parse.
     */
    private WalletService() {
        this.status = 0;
        this.action = 0;
        this.resourceAction = 0;
    }

    public WalletService(CardProfile delegate) {
        this.status = 0;
        this.action = 0;
        this.resourceAction = 0;
        // Fields are copied from the delegate's getters: the service id from getStatusCode, the
        // service version from getPinHint, the qualifier from getIssuerName and the resource
        // version from getVersion.
        this.serviceId = delegate.getStatusCode();
        this.serviceVersion = delegate.getPinHint();
        this.qualifier = delegate.getIssuerName();
        this.widgetId = delegate.getWidgetId();
        this.resourceVersion = delegate.getVersion();
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return this.newDocument().toString();
    }

    @Override
    public Document2 newDocument() {
        // Every scalar key is always written, with Document2.NULL for null strings; the integer
        // states are written as they are.
        Document2 m = new Document2();
        m.put("service_id", this.serviceId == null ? Document2.NULL : this.serviceId);
        m.put("service_qualifier", this.qualifier == null ? Document2.NULL : this.qualifier);
        m.put("service_version", this.serviceVersion == null ? Document2.NULL : this.serviceVersion);
        m.put("service_status", this.status);
        m.put("service_action", this.action);
        m.put("resource_action", this.resourceAction);
        m.put("widget_id", this.widgetId);
        m.put("resource_version", this.resourceVersion == null ? Document2.NULL : this.resourceVersion);
        JsonArray j = new JsonArray();
        Iterator iterator = ByteUtils.nonNullList(this.names).iterator();

        while(iterator.hasNext()) {
            ShortLocalizedText2 ic = (ShortLocalizedText2)iterator.next();
            j.add(ic.newDocument());
        }

        return m;
    }

    static WalletService fromMap(Document2 m) {
        return (WalletService)ModelLoader.loadFromDocument(m, new WalletService());
    }

    @Override
    public void parse(@NonNull Document2 m) {
        this.serviceId = m.getString("service_id");
        this.qualifier = m.getString("service_qualifier");
        this.serviceVersion = m.getString("service_version");
        this.status = m.getInt("service_status");
        this.action = m.getInt("service_action");
        this.resourceAction = m.getInt("resource_action");
        this.widgetId = m.getInt("widget_id");
        this.resourceVersion = m.getString("resource_version");
        // If the names array is missing, names stays null; dns_uuid may also come back null.
        JsonArray j = m.getArray("names");
        if (j != null) {
            this.names = new ArrayList<>();

            for(int i = 0; i < j.length(); ++i) {
                this.names.add(ShortLocalizedText2.fromMap(j.getDocument(i)));
            }
        }

        this.dnsUuid = m.getString("dns_uuid");
    }

    /**
     * Succeeds only when the other entry has a delegate that is valid and matches this entry's
     * widget id and service id; that delegate then replaces this entry's own. When the method
     * returns false, this entry is unchanged.
     */
    public boolean bindTo(WalletService serviceb) {
        CardProfile delegate = serviceb.delegate;
        if (delegate == null) {
            return false;
        } else if (!delegate.isValid()) {
            return false;
        } else if (delegate.getWidgetId() != this.widgetId) {
            return false;
        } else if (!delegate.getStatusCode().equals(this.serviceId)) {
            return false;
        } else {
            this.delegate = delegate;
            return true;
        }
    }

    /**
     * Without a delegate this returns an empty map; getKeyValues does the same.
     */
    @Override
    public Map<String, String> getProperties() {
        return (Map)(this.delegate != null ? this.delegate.getProperties() : Collections.emptyMap());
    }

    @Override
    public Map<String, KeyValue> getKeyValues() {
        return (Map)(this.delegate != null ? this.delegate.getKeyValues() : Collections.emptyMap());
    }

    @Override
    public boolean isValid() {
        // The checks run only until one call passes. After that, resolved stays true and later
        // calls return true without checking again.
        if (!this.resolved) {
            // Fails if the widget id is below 1, if the resource version, service version or
            // service id is empty, or if status, action or resourceAction is -1.
            if (this.widgetId < 1) {
                return false;
            } else if (StringUtils2.isEmpty(this.resourceVersion)) {
                return false;
            } else if (StringUtils2.isEmpty(this.serviceVersion)) {
                return false;
            } else if (StringUtils2.isEmpty(this.serviceId)) {
                return false;
            } else if (this.status == -1) {
                return false;
            } else if (this.action == -1) {
                return false;
            } else if (this.resourceAction == -1) {
                return false;
            } else {
                // On the first success the short name chosen for the default locale is cached in
                // displayName and names is cleared, so a later change of locale does not change
                // the cached name.
                if (this.names != null) {
                    this.displayName = ((ShortLocalizedText2)LocalizedText.pick(this.names, Locale.getDefault())).shortName;
                    this.names = null;
                }

                this.resolved = true;
            }
        }

        return true;
    }

    /**
     * Prefers the delegate's name, then the cached displayName, then the <NoName> placeholder;
     * getTitle follows the same order.
     */
    @Override
    public String getName() {
        return this.delegate != null ? this.delegate.getName() : (this.displayName == null ? "<NoName>" : this.displayName);
    }

    @Override
    public String getTitle() {
        return this.delegate != null ? this.delegate.getTitle() : (this.displayName == null ? "<NoName>" : this.displayName);
    }

    @Override
    public String getIconUrl() {
        return this.delegate != null ? this.delegate.getIconUrl() : null;
    }

    @Override
    public String getDescription() {
        return this.delegate != null ? this.delegate.getDescription() : "<NoDescription>";
    }

    /**
     * Always the stored widget id, even when a delegate is attached; bindTo only attaches a
     * delegate whose widget id is the same.
     */
    @Override
    public int getWidgetId() {
        return this.widgetId;
    }

    @Override
    public String getVersion() {
        return this.delegate != null ? this.delegate.getVersion() : "<UnknownVersion>";
    }

    /**
     * Without a delegate this returns null, as getData, getCertificates, getSerialNumber and
     * getAppletId do.
     */
    @Override
    public WalletParameters getParameter(String action, String... replaced) {
        return this.delegate != null ? this.delegate.getParameter(action, replaced) : null;
    }

    @Override
    public String getData(String kvId) {
        return this.delegate != null ? this.delegate.getData(kvId) : null;
    }

    @Override
    public List<byte[]> getCertificates() {
        return this.delegate != null ? this.delegate.getCertificates() : null;
    }

    @Override
    public boolean isActive() {
        // Without a delegate, both isActive and verifySignature return false.
        return this.delegate != null && this.delegate.isActive();
    }

    @Override
    public String getSerialNumber() {
        return this.delegate != null ? this.delegate.getSerialNumber() : null;
    }

    @Override
    public String getAppletId() {
        return this.delegate != null ? this.delegate.getAppletId() : null;
    }

    @Override
    public String getStatusCode() {
        return this.serviceId;
    }

    /**
     * A parsed dns_uuid takes priority, and the delegate's alias is used only when dns_uuid is
     * null; if both are missing the result is null.
     */
    @Override
    public String getAlias() {
        return this.dnsUuid == null && this.delegate != null ? this.delegate.getAlias() : this.dnsUuid;
    }

    @Override
    public String getPinHint() {
        return this.delegate != null ? this.delegate.getPinHint() : "<UnknownVersion>";
    }

    public String getServiceVersion() {
        return this.serviceVersion;
    }

    @Override
    public boolean verifySignature(byte[] sig) {
        return this.delegate != null && this.delegate.verifySignature(sig);
    }

    /**
     * True when resource bit 1 or bit 4 is set, since the mask 5 is binary 101.
     */
    @Override
    public boolean isResourcePending() {
        return (this.resourceAction & 5) != 0;
    }

    public boolean isResourceRefresh() {
        return (this.resourceAction & 2) != 0;
    }

    /**
     * -6 is the complement of 5, so this clears bits 1 and 4 and keeps the refresh bit; for
     * example 7 becomes 2.
     */
    public void clearResourceBits() {
        this.resourceAction &= -6;
    }

    public String getResourceVersion() {
        return this.resourceVersion;
    }

    public boolean hasDelegate() {
        return this.delegate != null;
    }

    @Override
    public boolean isBlocked() {
        // First clears bit 1 of status and keeps the change on the object, so status 1 becomes 0
        // and 5 becomes 4.
        this.status &= -2;
        // Blocked when status is anything other than 0, 2, 4 or 8, or when status and action form
        // one of the listed combinations. For example, status 0 with action 32 is blocked through
        // the enabled-while-unregistered clause, and status 8 with any action other than 0 or 1 is
        // blocked by the last clause.
        return this.status != 0 && this.status != 4 && this.status != 2 && this.status != 8
                || this.isRegistered() && this.isReady()
                || !this.isRegistered() && this.isEnabled()
                || this.isSuspended() && this.isActivated()
                || this.status == 4 && this.isEnabled()
                || this.status == 4 && (this.action & 1) != 0
                || this.isSuspended() && this.action != 0 && this.action != 1;
    }

    @Override
    public boolean isPersonalized() {
        return (this.action & 16) != 0;
    }

    @Override
    public boolean isSupported() {
        return (this.action & 1) != 0;
    }

    @Override
    public boolean isLocked() {
        return (this.action & 4) != 0;
    }

    @Override
    public boolean isReady() {
        return (this.action & 8) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (this.action & 32) != 0;
    }

    @Override
    public boolean isActivated() {
        return (this.action & 2) != 0;
    }

    @Override
    public boolean isRegistered() {
        return this.status == 2;
    }

    @Override
    public boolean isSuspended() {
        return this.status == 8;
    }

    /**
     * Clears one action bit chosen by the code: 1 clears bit 1, 2 clears bit 4, 3 clears bit 16
     * and 5 clears bit 32; any other code clears nothing. For example, action 49 with code 5
     * becomes 17.
     */
    public void applyAction(int action) {
        switch (action) {
            case 1:
                this.action &= -2;
                break;
            case 2:
                this.action &= -5;
                break;
            case 3:
                this.action &= -17;
                break;
            case 4:
            default:
                break;
            case 5:
                this.action &= -33;
        }

        // Status is set to 4 after every code, including codes that clear no bit.
        this.status = 4;
    }

    public void markSuspended() {
        // -9 is the complement of 8, which clears the ready bit; status then becomes 2, the value
        // isRegistered tests for.
        this.action &= -9;
        this.status = 2;
    }

    public void markLocked() {
        // -3 is the complement of 2, which clears the activated bit; status then becomes 8, the
        // value isSuspended tests for.
        this.action &= -3;
        this.status = 8;
    }

    /**
     * Without a delegate this falls back to the parsed service_qualifier, the value the public
     * constructor copies from the delegate's getIssuerName.
     */
    @Override
    public String getIssuerName() {
        return this.delegate != null ? this.delegate.getIssuerName() : this.qualifier;
    }
}
