/*
 * Receives three outcomes of an operation: accepted, rejected or completed. Each callback gets the
 * operation, a SecureElementCallback and a boolean flag.
 */
package app.core;

import androidx.annotation.NonNull;

public interface SessionListener extends OperationListener {
   void onAccepted(@NonNull AbstractOperation operation, @NonNull SecureElementCallback callback, boolean flag);

   void onRejected(@NonNull AbstractOperation operation, @NonNull SecureElementCallback callback, boolean flag);

   void onCompleted(@NonNull AbstractOperation operation, @NonNull SecureElementCallback callback, boolean flag);
}
