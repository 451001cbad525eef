package tw.com.galvonex.easyhami.application.view.model;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty body, so all configuration comes from AppGlideModule.
 */
public final class HamiWalletGlideModule extends AppGlideModule {

}
