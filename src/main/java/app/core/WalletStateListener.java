/*
 * Listener for a running wallet operation: current ProcessStep, progress and percent values, a
 * failure WalletResult, and completion.
 */
package app.core;

public interface WalletStateListener {
   void onStepChanged(ProcessStep step);

   void onProgress(int progress);

   void onFailure(WalletResult result);

   void onPercent(int percent);

   void onComplete();

   enum ProcessStep {
      PrepareData,
      Connecting,
      PostData,
      WaitResponse,
      DelayForGenCommand,
      PerformInstall;
   }
}
