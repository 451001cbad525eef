/*
 * Callback with separate methods for an IOException failure and a Response.
 */
package app.core;

import java.io.IOException;

public interface Callback4 {
   void onFailure(IOException error);

   void onSuccess(Response response);
}
