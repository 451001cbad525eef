/*
 * Plain holder of request fields. retryCount starts at -1, and alias and tags are null until a
 * caller sets them.
 */
package app.core;

public class ServiceRequest extends RequestOptions2 {
   public boolean cancelled = false;
   public String host;
   public String alias = null;
   public byte[] payload;
   public String token;
   public int retryCount = -1;
   @Deprecated
   public boolean legacyFlag = false;
   public String[] tags = null;
}
