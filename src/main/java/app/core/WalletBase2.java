package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import tw.com.norvato.lib.wallet.ServiceErrorWalletException;
import tw.com.norvato.lib.wallet.sewallet.AccessSecureElementNotAllowedException;

/**
 * Public statics are reached only through the module registry and subclasses, so many members look
 * unused locally.
 */
@SuppressWarnings("unused")
public abstract class WalletBase2 {

  final static boolean fcmSupported = FeatureFlags.isFcmSupported();

  private static final String DATA_SUBDIR = File.separator + "samplewallet" + File.separator;
  protected static long originalModified = 0;
  private static boolean initialized;
  protected final int type;

  protected WalletBase2(int type, @NonNull RequestOptions2 options) {
    this.type = type;
  }

  @NonNull
  protected static String getDataDirectory() {
    return EnvironmentInfo.getFilesDirPath() + DATA_SUBDIR;
  }

  /**
   * Runs once under the class lock; create() refuses work until this completes and sets
   * initialized.
   */
  static void initialize() {
    synchronized (WalletBase2.class) {
      // values stored into throwaway arrays are evaluated but not used
      (new Object[1])[0] = EnvironmentInfo.getContext().getClass();

      final File dataDir = new File(getDataDirectory());
      if (!dataDir.exists() && !dataDir.mkdirs()) {
        ErrorLogger2.logError("cannot create dir");
      }

      final String version = EnvironmentInfo.getVersionString();
      File createdFile = new File(getDataDirectory() + "created2");
      String originalVersion = null;
      if (createdFile.exists()) {
        originalVersion = FileUtils.readText(createdFile);
      }
      // An unreadable or missing marker file is rewritten with the current version, so the first
      // recorded version survives later upgrades.
      if (!createdFile.exists() || (originalVersion == null)) {
        originalVersion = version;
        FileUtils.writeString(createdFile, originalVersion, null);
      }
      ErrorLogger2.logValue("original_version", originalVersion);
      // lastModified of the marker gives the first-install time; it is 0 if the file could not be
      // written.
      originalModified = createdFile.lastModified();
      (new Object[1])[0] = originalModified;
      (new Object[1])[0] = EnvironmentInfo.getFileTimestamp();

      if (!fcmSupported) {
        LogHelper.logError("No FCM supported");
      }

      // Flags must be initialized before modules start, since modules may consult them.
      FeatureFlags.initialize();

      // initialized is set under the registry lock so registerModule sees either the old module
      // list or the started state, never a gap.
      synchronized (ModuleRegistry.lock) {
        ModuleRegistry.initModules();
        initialized = true;
      }
    }
  }

  /**
   * Returns the first instance provided by a registered module for the given type.
   * Throws {@link ServiceErrorWalletException} if not yet initialized.
   *
   * @param type    type of entity
   * @param options options (not nullable)
   * @return {@link WalletBase2} instance or null if no module provides one
   * @throws AccessSecureElementNotAllowedException propagated from the registered modules
   */
  
  @Nullable
  public static synchronized WalletBase2 create(int type, @NonNull RequestOptions2 options) throws AccessSecureElementNotAllowedException {
    // Calling before initialize() always fails rather than returning null.
    if (!initialized) {
      throw new ServiceErrorWalletException((byte) 0, 1);
    }
    return ModuleRegistry.findProvider(type, options);
  }

  public static boolean isInitialized() {
    return initialized;
  }

}
