/*
 * Read-only view of one package's flags and identifiers; the fields are package-private, so only
 * app.core code sets them, and unset values stay false or null.
 */
package app.core;

public class PackageState {
  boolean loaded = false;
  boolean enabled = false;
  boolean locked = false;
  String name = null;
  String id = null;
  String token = null;
  String serviceId = null;
  
  public boolean isLoaded() {
    return loaded;
  }
  
  public boolean isEnabled() {
    return enabled;
  }
  
  public boolean isLocked() {
    return locked;
  }
  
  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  public String getToken() {
    return token;
  }
  
  public String getServiceId() {
    return serviceId;
  }
}
