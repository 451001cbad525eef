package tw.com.galvonex.easyhami.application.view.model;

import core.BaseGlideModule;

/**
 * Empty body, so all configuration comes from BaseGlideModule.
 */
public final class HamiWalletGlideModule extends BaseGlideModule {

}
