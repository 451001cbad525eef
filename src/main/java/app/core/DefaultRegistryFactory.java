package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class DefaultRegistryFactory implements Registry.RegistryFactory {
  @Override
  public GlideRequests2 create(
      Glide aGlide, Lifecycle aLifecycle, ImageTarget aTargetFrame, Context aContext) {
    return new GlideRequestManager(aGlide, aLifecycle, aTargetFrame, aContext);
  }
}
