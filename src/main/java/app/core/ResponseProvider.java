/*
 * Turns a call on the held ApiClient into a StringDecoder by wrapping the result of execute() in
 * an ApiResponse2. openResponse does the call, and fetchResponse wraps it and maps failures to
 * StateException.
 */
package app.core;

import app.errors.io.IoCauseException;
import app.errors.io.StateException;

import java.io.IOException;

public class ResponseProvider
  implements Element2, Disposable
{
  // Counters that drive the obfuscated branch checks; some of those branches throw on purpose.
  private static int branchCounter = 0;
  private static int branchState = 1;
  private ApiClient client;
  
  public ResponseProvider(ApiClient source)
  {
    client = source;
  }
  
  @Override
  public StringDecoder openResponse() {
    try {
      ApiResponse2 response;
      try {
        // An IllegalArgumentException from execute() or from building the ApiResponse2 is turned
        // into IoCauseException before the outer catch sees it.
        response = new ApiResponse2(client.execute());
      } catch (IllegalArgumentException ex) {
        throw new IoCauseException("", ex);
      }
      int next = branchCounter + 79;
      branchState = next % 128;
      if (next % 2 == 0) {}
      return response;
    } catch (Throwable thrown) {
      // Every throwable, checked or not, leaves unchanged through sneakyThrow, so a checked
      // IOException can escape even though no throws clause is declared.
      throw sneakyThrow(thrown);
    }
  }
  
  @Override
  public StringDecoder fetchResponse()
  {
    int next = branchCounter + 89;
    branchState = next % 128;
    StringDecoder response;
    // The parity of next picks the case. From the start values, next is 0 + 89 = 89, which is odd,
    // so i is 91.
    int i = next % 2 == 0 ? 30 : 91;
    try {
      switch (i)
      {
      case 91: 
        response = openResponse();
        break;
      
      default: 
        response = openResponse();
        ((ResponseProvider) null).hashCode();
      }
    }
    catch (IllegalArgumentException ex) {
      // Both an IllegalArgumentException and an IOException surface to callers as StateException.
      throw new StateException("", ex);
    }
    catch (Exception ex) {
      // openResponse() passes checked I/O failures through without declaring them
      if (ex instanceof IOException) {
        throw new StateException("", ex);
      }
      // Java's precise rethrow treats ex as unchecked here, so fetchResponse needs no throws
      // clause.
      throw ex;
    }
    next = branchState + 7;
    branchCounter = next % 128;
    if (next % 2 != 0) {}
    
    return response;
  }
  
  // Rethrows any throwable without a throws clause.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
