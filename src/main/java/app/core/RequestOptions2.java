/*
 * Declares an empty options type with only a no-argument constructor.
 */
package app.core;

public class RequestOptions2 {
   public RequestOptions2() {
      super();
   }
}
