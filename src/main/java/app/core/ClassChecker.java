/*
 * Reports whether Class.forName can load the named class; any Exception becomes false.
 */
package app.core;

import androidx.annotation.NonNull;

public final class ClassChecker {

  public static boolean isClassPresent(@NonNull final String target) {
    try {
      Class.forName(target);
      return true;
    } catch (Exception e) {
    }
    return false;
  }
}
