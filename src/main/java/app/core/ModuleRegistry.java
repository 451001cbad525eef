/*
 * Keeps registered secure-element modules in a static list guarded by lock. When the wallet base
 * starts, they are initialized in parallel. They are then asked in registration order for a wallet
 * instance. A module registered after that point is initialized on the spot.
 */
package app.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import tw.com.norvato.lib.executor.TaskExecutor.TaskBatch;
import tw.com.norvato.lib.wallet.sewallet.AccessSecureElementNotAllowedException;

/**
 * Этот класс отвечает за регистрацию и работу с модулями доступа к защищенному чипу.
 */
@SuppressWarnings("unused")
public final class ModuleRegistry {

  /**
   * WalletBase2.initialize holds this lock while calling initModules and setting its initialized
   * flag, so a registration cannot fall between the two.
   */
  static final Object lock = new Object();
  private static List<SecureElementAccess> modules = new ArrayList<>();

  /**
   * Queues one task per module that reads its serial and closes it, then blocks on the whole batch
   * while still holding lock.
   */
  static void initModules() {
    synchronized (lock) {
      TaskBatch<Void> batch = new TaskBatch<>("module-init");
      for (final SecureElementAccess module : modules) {
        batch.add(new Callable<Void>() {
          @Override
          public Void call() {
            (new Object[1])[0] = module.getSerial();
            module.close();
            return null;
          }
        });
      }
      try {
        batch.awaitAll();
      } catch (TaskBatch.BatchFailedException e) {
        ErrorLogger2.logException(e);
      }
    }
  }

  /**
   * The method performs registration of a {@link SecureElementAccess} module.
   * Если инициализация уже проведена, новый модуль инициализируется сразу.
   *
   * @param module {@link SecureElementAccess} module
   */
  @SuppressWarnings("WeakerAccess")
  public static void registerModule(@NonNull SecureElementAccess module) {
    synchronized (lock) {
      modules.add(module);
      if (WalletBase2.isInitialized()) {
        (new Object[1])[0] = module.getSerial();
        module.close();
      }
    }
  }

  static WalletBase2 findProvider(int type, @NonNull RequestOptions2 options) throws AccessSecureElementNotAllowedException {
    synchronized (lock) {
      // The first module whose acquire returns non-null wins, and exceptions from acquire
      // propagate. Null comes back when every module declines or none is registered.
      for (SecureElementAccess module : modules) {
        WalletBase2 instance = module.acquire(type, options);
        if (instance != null) {
          return instance;
        }
      }
    }
    return null;
  }

}
