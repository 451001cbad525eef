package com.sylatix.mpsdk.implementation;

import android.content.Context;

/**
 * A context provider.
 */
interface ContextProvider {

    /**
     * @return a context.
     */
    Context getContext();
}
