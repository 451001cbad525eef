/*
 * Holds a service profile that is parsed from a JSON string and serialised back by newDocument.
 * parse(String) hands a fresh instance to ModelLoader, whose callback parse(Document2) fills the
 * persisted lists and scalars. isDebug validates those lists once, derives the transient values
 * (icon and content maps, localized name and description, CAP and APK sources, hex AID strings,
 * mifare data, the nfcOnly flag) and then nulls most of the source lists. The CardProfile getters
 * return either a scalar field or one of these derived values, so each derived getter returns null
 * until isDebug has reached the step that fills it.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ServiceInfo extends ModelLoader.Loadable implements CardProfile {
    
    private String serviceId;
    private String version;
    /**
     * Package-visible, unlike the other lists, and never cleared by isDebug, so getSetting can
     * search it at any time.
     */
    List<Preference> preferences;
    private List<WebServiceConfig> contents;
    private List<ShortLocalizedText> names;
    private String serviceVersion;
    private List<ActionDescriptor> features;
    private List<LocalizedTextEntry> descs;
    private List<GsmaRoleSource> icons;
    /**
     * Read from widget_id; isDebug rejects values below 1, and getTimeout returns it.
     */
    private int widgetId;
    private String serviceQualifier;
    private IdName widgetVendor;
    private List<ContentDescriptor> gsmaContents;
    private List<NfcAfisSettings> nfcServices;

    /**
     * Read from and written to the id key; getAlias returns it.
     */
    public String uniqueId;

    /**
     * The transient fields below are filled only by isDebug and are not part of the output of
     * newDocument.
     */
    private transient List<byte[]> mifareData;
    private transient boolean validated;
    /**
     * Hex strings rebuilt with toHex(parseHex(...)) from NFC service names and from the AID params
     * of ExtraAIDGroup features; verifySignature looks payloads up here.
     */
    private transient List<String> aidHashes;

    private transient String mwalletCapUrl;
    private transient String apkUrl;
    private transient Map<String, String> iconUrls;
    private transient Map<String, KeyValue> contentFiles;
    private transient ShortLocalizedText localizedName;
    private transient String localizedDescription;
    /**
     * Set in isDebug when any NFC service reports a matching entry; it skips the icon, content and
     * description checks, and isActive returns it.
     */
    private transient boolean nfcOnly;

    /**
     * Private; instances come from parse(String), which lets ModelLoader call parse(Document2) on
     * the new object.
     */
    private ServiceInfo() {
        validated = false;
        nfcOnly = false;
    }

    @Override
    public Document2 newDocument() {
        Document2 json = new Document2();

        if (contents != null) {
            JsonArray jsonArr = new JsonArray();
            for (WebServiceConfig item : contents) {
                jsonArr.add(item.newDocument());
            }
            json.put("contents", jsonArr);
        } else {
            json.put("contents", Document2.NULL);
        }

        if (descs != null) {
            JsonArray jsonArr = new JsonArray();
            for (LocalizedTextEntry item : descs) {
                jsonArr.add(item.newDocument());
            }
            json.put("descs", jsonArr);
        } else {
            json.put("descs", Document2.NULL);
        }

        if (features != null) {
            JsonArray jsonArr = new JsonArray();
            for (ActionDescriptor item : features) {
                jsonArr.add(item.newDocument());
            }
            json.put("features", jsonArr);
        } else {
            json.put("features", Document2.NULL);
        }

        if (gsmaContents != null) {
            JsonArray jsonArr = new JsonArray();
            for (ContentDescriptor item : gsmaContents) {
                jsonArr.add(item.newDocument());
            }
            json.put("gsma_contents", jsonArr);
        } else {
            json.put("gsma_contents", Document2.NULL);
        }

        if (icons != null) {
            JsonArray jsonArr = new JsonArray();
            for (GsmaRoleSource item : icons) {
                jsonArr.add(item.newDocument());
            }
            json.put("icons", jsonArr);
        } else {
            json.put("icons", Document2.NULL);
        }

        if (names != null) {
            JsonArray jsonArr = new JsonArray();
            for (ShortLocalizedText item : names) {
                jsonArr.add(item.newDocument());
            }
            json.put("names", jsonArr);
        } else {
            json.put("names", Document2.NULL);
        }

        if (nfcServices != null) {
            JsonArray jsonArr = new JsonArray();
            for (NfcAfisSettings item : nfcServices) {
                jsonArr.add(item.newDocument());
            }
            json.put("nfc_services", jsonArr);
        } else {
            json.put("nfc_services", Document2.NULL);
        }

        if (preferences != null) {
            JsonArray jsonArr = new JsonArray();
            for (Preference item : preferences) {
                jsonArr.add(item.newDocument());
            }
            json.put("preferences", jsonArr);
        } else {
            json.put("preferences", Document2.NULL);
        }

        json.put("service_id", serviceId != null ? serviceId : Document2.NULL);

        json.put("service_version", serviceVersion != null ? serviceVersion : Document2.NULL);

        json.put("version", version != null ? version : Document2.NULL);

        json.put("service_qualifier", serviceQualifier != null ? serviceQualifier : Document2.NULL);

        json.put("widget_vendor", widgetVendor != null ? widgetVendor.newDocument() : Document2.NULL);

        // widgetId is an int, so it needs no null substitution.
        json.put("widget_id", widgetId);

        // uniqueId is put as it stands, without the Document2.NULL substitution the other strings
        // get.
        json.put("id", uniqueId);

        return json;
    }

    /**
     * Builds the object through ModelLoader.loadFromString with a fresh instance; the transient
     * values stay unset until isDebug runs.
     */
    public static ServiceInfo parse(String json) {
        Object[] args = {json};
        return ModelLoader.loadFromString(json, new ServiceInfo());
    }

    @Override
    public void parse(@NonNull Document2 json) {
        // An absent array (getArray gives null) leaves its field untouched, which on a fresh
        // instance means null; a present array, even an empty one, yields a new list.
        JsonArray jsonArr;
        int len;
        jsonArr = json.getArray("contents");
        if (jsonArr != null) {
            contents = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                WebServiceConfig item = WebServiceConfig.fromDocument(jsonArr.get(i));
                contents.add(item);
            }
        }

        jsonArr = json.getArray("descs");
        if (jsonArr != null) {
            descs = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                LocalizedTextEntry item = LocalizedTextEntry.fromDocument(jsonArr.get(i));
                descs.add(item);
            }
        }

        jsonArr = json.getArray("features");
        if (jsonArr != null) {
            features = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                ActionDescriptor item = ActionDescriptor.fromDocument(jsonArr.get(i));
                features.add(item);
            }
        }

        jsonArr = json.getArray("gsma_contents");
        if (jsonArr != null) {
            gsmaContents = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                ContentDescriptor item = ContentDescriptor.fromDocument(jsonArr.get(i));
                gsmaContents.add(item);
            }
        }

        jsonArr = json.getArray("icons");
        if (jsonArr != null) {
            icons = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                GsmaRoleSource item = GsmaRoleSource.fromDocument(jsonArr.get(i));
                icons.add(item);
            }
        }

        jsonArr = json.getArray("names");
        if (jsonArr != null) {
            names = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                ShortLocalizedText item = ShortLocalizedText.fromDocument(jsonArr.get(i));
                names.add(item);
            }
        }

        jsonArr = json.getArray("nfc_services");
        if (jsonArr != null) {
            nfcServices = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                NfcAfisSettings item = NfcAfisSettings.fromDocument(jsonArr.get(i));
                nfcServices.add(item);
            }
        }

        jsonArr = json.getArray("preferences");
        if (jsonArr != null) {
            preferences = new ArrayList<>();
            len = jsonArr.size();
            for (int i = 0; i < len; i++) {
                // Preferences are built through Preference.parse11, while the other lists use
                // their item type's fromDocument.
                Preference item = Preference.parse11(jsonArr.get(i));
                preferences.add(item);
            }
        }

        serviceId = json.getString("service_id");
        serviceVersion = json.getString("service_version");
        version = json.getString("version");
        uniqueId = json.getString("id");
        serviceQualifier = json.getString("service_qualifier");
        widgetId = json.getInt("widget_id");
        // getUserAgent later reads the name of this vendor.
        widgetVendor = IdName.fromMap(json.getObject("widget_vendor"));
    }

    @Override
    public boolean isActive() {
        // True only after isDebug has seen an NFC service with a matching entry.
        return nfcOnly;
    }

    /*
     * Validates the profile once and caches the derived values; the source lists are
     * released after they have been processed.
     */
    @Override
    public boolean isDebug() {
        // The block runs until it passes once; every failed check returns false without setting
        // validated, so the next call starts again from the top.
        if (!validated) {
            Object[] selfArgs = {this};
            // Checks run in a fixed order: widget id, both version strings, service id, then each
            // list in turn; the first failure ends the call.
            if (widgetId < 1) return false;
            if (StringUtils2.isEmpty(version) || StringUtils2.isEmpty(serviceVersion))
                return false;
            Object[] serviceVersionArgs = {serviceVersion};
            if (StringUtils2.isEmpty(serviceId)) return false;
            Object[] serviceIdArgs = {serviceId};
            // At least one NFC service is required, and each one must have a name.
            if (ByteUtils.nonNullList(nfcServices).size() < 1) return false;
            aidHashes = new ArrayList<>();
            for (NfcAfisSettings settings : ByteUtils.nonNullList(nfcServices)) {
                if (!settings.hasName()) return false;
                if (settings.hasMatchingEntry()) nfcOnly = true;
                try {
                    // Names that fail hex parsing are skipped, not rejected; the rest are stored
                    // in the same toHex form that verifySignature gives the payload.
                    aidHashes.add(ByteUtils.toHex(ByteUtils.parseHex(settings.name)));
                } catch (Exception ignore) {
                }
            }
            // Cleared before the later checks run, so after any later failure the next call stops
            // at the nfcServices size check above.
            nfcServices = null;
            if (ByteUtils.nonNullList(names).size() < 1) return false;
            for (ShortLocalizedText entry : ByteUtils.nonNullList(names)) {
                if (!entry.hasText()) return false;
            }
            // Picked for the device's default locale; getLanguageCode and getChannel read its lang
            // and shortName.
            localizedName = (ShortLocalizedText) LocalizedString.findForLocale(names, Locale.getDefault());
            names = null;
            // With nfcOnly set, icons, contents and descs are not checked and both maps become
            // empty, so getSettings and getServices return empty maps rather than null.
            if (nfcOnly) {
                iconUrls = Collections.emptyMap();
                contentFiles = Collections.emptyMap();
            } else {
                if (ByteUtils.nonNullList(icons).size() < 1) return false;
                for (GsmaRoleSource role : ByteUtils.nonNullList(icons)) {
                    if (!role.isComplete()) return false;
                }
                // iconUrls comes from GsmaRoleSource.toMap and backs getSettings; contentFiles,
                // from WebServiceConfig.indexByRole, backs getServices.
                iconUrls = GsmaRoleSource.toMap(icons);
                if (ByteUtils.nonNullList(contents).size() < 1) return false;
                for (WebServiceConfig content : ByteUtils.nonNullList(contents)) {
                    if (!content.isValid()) return false;
                }
                contentFiles = WebServiceConfig.indexByRole(contents);
                if (ByteUtils.nonNullList(descs).size() < 1) return false;
                for (LocalizedTextEntry description : ByteUtils.nonNullList(descs)) {
                    if (!description.hasText()) return false;
                }
                // Chosen for the default locale; getAppId returns this text.
                localizedDescription = LocalizedString.findForLocale(descs, Locale.getDefault()).text;
            }
            // These three are cleared in both branches.
            icons = null;
            contents = null;
            descs = null;
            // Every GSMA content item must be allowed; for each type the last matching item wins,
            // so two CAP items leave the second item's source in mwalletCapUrl.
            if (ByteUtils.nonNullList(gsmaContents).size() < 1) return false;
            mifareData = new ArrayList<>();
            for (ContentDescriptor gsmaItem : ByteUtils.nonNullList(gsmaContents)) {
                if (!gsmaItem.isAllowed()) return false;
                if ("application/gsma-mwallet-cap".equals(gsmaItem.type)) {
                    mwalletCapUrl = gsmaItem.source;
                }
                if ("application/vnd.android.package-archive".equals(gsmaItem.type)) {
                    apkUrl = gsmaItem.source;
                }
                // Extras of mifare4mobile targets are parsed from hex; an extra that fails to
                // parse is dropped without failing validation.
                if ("mifare4mobile".equals(gsmaItem.target)) {
                    try {
                        mifareData.add(ByteUtils.parseHex(gsmaItem.extra));
                    } catch (Exception ignore) {
                    }
                }
            }
            gsmaContents = null;
            // A CAP source is required; the APK source is optional and apkUrl may stay null.
            if (StringUtils2.isEmpty(mwalletCapUrl)) return false;
            Object[] capUrlArgs = {mwalletCapUrl};
            Object[] qualifierArgs = {serviceQualifier};
            // Only valid features that match ExtraAIDGroup with key AID contribute; each param
            // named AID adds its value to aidHashes, again skipping values that fail hex parsing.
            // features itself is kept.
            for (ActionDescriptor feature : ByteUtils.nonNullList(features)) {
                if (feature.isValid() && feature.matches("ExtraAIDGroup", "AID")) {
                    for (RequestParameter param : ByteUtils.nonNullList(feature.params)) {
                        if ("AID".equals(param.name)) {
                            try {
                                aidHashes.add(ByteUtils.toHex(ByteUtils.parseHex(param.value)));
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }
            }
            // Set only after every check passes; from then on each call returns true at once
            // without validating again.
            validated = true;
        }
        return true;
    }

    @Override
    public Map<String, String> getSettings() {
        return iconUrls;
    }

    @Override
    public Map<String, KeyValue> getServices() {
        return contentFiles;
    }

    @Override
    public boolean verifySignature(byte[] payload) {
        // Hex-encodes the payload and looks it up among the strings collected in aidHashes by
        // isDebug.
        return aidHashes.contains(ByteUtils.toHex(payload));
    }

    @Override
    public String getSetting(String key) {
        // Linear scan where the first preference with an equal name wins; null comes back when
        // none matches or preferences is null. equals is called on key, so key must not be null.
        for (Preference preference : ByteUtils.nonNullList(preferences))
            if (key.equals(preference.name))
                return preference.value;
        return null;
    }

    @Override
    public String getUserAgent() {
        // Null when widgetVendor is null.
        return widgetVendor != null ? widgetVendor.name : null;
    }

    @Override
    public WalletParameters lookupFeature(String action, String[] params) {
        // Delegates to findFeature, passing params as its varargs keys.
        return findFeature(action, params);
    }

    public ActionDescriptor findFeature(String role, String... keys) {
        // Returns the first feature whose matches(role, keys) is true, whether or not it is valid,
        // or null when none matches.
        for (ActionDescriptor feature : ByteUtils.nonNullList(features)) {
            if (feature.matches(role, keys)) {
                return feature;
            }
        }
        return null;
    }

    @Override
    public List<byte[]> getCertificates() {
        // Byte arrays parsed from mifare4mobile extras; null until isDebug reaches the GSMA
        // content step.
        return mifareData;
    }

    @Override
    public String getLanguageCode() {
        // localizedName is set only by isDebug.
        return localizedName.lang;
    }

    @Override
    public String getChannel() {
        return localizedName.shortName;
    }

    @Override
    public String getAppId() {
        // The description chosen in isDebug; it stays null when nfcOnly skipped the description
        // step.
        return localizedDescription;
    }

    @Override
    public int getTimeout() {
        // Returns widgetId, which isDebug requires to be at least 1.
        return widgetId;
    }

    @Override
    public String getServerUrl() {
        // Returns the field read from the version key.
        return version;
    }

    @Override
    public String getSerialNumber() {
        // Returns the CAP source that isDebug requires to be non-empty.
        return mwalletCapUrl;
    }

    @Override
    public String getAppletId() {
        // Returns the source of the last package-archive GSMA item, possibly null.
        return apkUrl;
    }

    @Override
    public String getStatusCode() {
        // Returns the value read from service_id.
        return serviceId;
    }

    @Override
    public String getAlias() {
        return uniqueId;
    }

    @Override
    public String getPinHint() {
        // Returns the value read from service_version.
        return serviceVersion;
    }

    @Override
    public String getIssuerName() {
        // Returns the value read from service_qualifier, which isDebug does not check.
        return serviceQualifier;
    }

    @Override
    public String toString() {
        // Serialises through newDocument, so after isDebug the cleared lists print as null and the
        // derived values do not appear.
        return newDocument().toString();
    }
}
