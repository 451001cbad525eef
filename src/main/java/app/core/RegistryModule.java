package app.core;

import com.bumptech.glide.module.AppGlideModule;
import java.util.Set;

public abstract class RegistryModule extends AppGlideModule {
  protected RegistryModule() {
  }

  /**
   * Returns the registry factory to use; none by default.
   */
  public Registry.RegistryFactory getFactory() {
      return null;
  }

  public abstract Set<Class<?>> getHandledTypes();
}
