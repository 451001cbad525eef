/*
 * Record of references and identifiers for one stored card package, each field tagged with the key
 * it is stored under.
 */
package app.core;

public class PackageStoreEntry {
  @StorageKey(key="package_cardType") public CardData.CardType cardType = null;
  @StorageKey(key="package_rootPackageInfoReference") public String rootPackageInfoRef = null;
  @StorageKey(key="package_mdesPackageInfoReference") public String mdesPackageInfoRef = null;
  @StorageKey(key="package_sePackageInfoReference") public String sePackageInfoRef = null;
  @StorageKey(key="package_tokenRefID")  public String tokenRefId = null;
  @StorageKey(key="package_serviceQualifier") public String serviceQualifier = null;
  /**
   * Kept as a string although the constructor takes an int.
   */
  @StorageKey(key="package_widgetID") public String widgetId = null;
  @StorageKey(key="package_requestID") public String requestId = null;
  @StorageKey(key="package_serviceID") public String serviceId = null;
  @StorageKey(key="package_eTicketIssuer") public String eTicketIssuer = null;
  
  /**
   * Package-private, so entries are built only within app.core, yet the fields stay public and may
   * be changed afterwards; every argument is copied in unchanged except widgetId.
   */
  PackageStoreEntry(
    CardData.CardType cardType,
    String rootPackageInfoRef,
    String mdesPackageInfoRef,
    String sePackageInfoRef,
    String tokenRefId,
    String serviceQualifier,
    int widgetId,
    String requestId,
    String serviceId,
    String eTicketIssuer
  ) {
    this.cardType = cardType;
    this.rootPackageInfoRef = rootPackageInfoRef;
    this.mdesPackageInfoRef = mdesPackageInfoRef;
    this.sePackageInfoRef = sePackageInfoRef;
    this.tokenRefId = tokenRefId;
    this.serviceQualifier = serviceQualifier;
    // String.valueOf gives decimal text, so widget 42 becomes "42" and a negative id keeps its
    // minus sign.
    this.widgetId = String.valueOf(widgetId);
    this.requestId = requestId;
    this.serviceId = serviceId;
    this.eTicketIssuer = eTicketIssuer;
  }
}
