/*
 * Creates request managers for Glide's RequestManagerRetriever: each call to build returns a new
 * GlideRequestManager bound to the given Glide instance, lifecycle, tree node and context, with
 * nothing kept between calls.
 */
package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestManager;

public final class DefaultRegistryFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(
      Glide aGlide, Lifecycle aLifecycle, RequestManagerTreeNode aTargetFrame, Context aContext) {
    return new GlideRequestManager(aGlide, aLifecycle, aTargetFrame, aContext);
  }
}
