package app.core;

import com.blankj.utilcode.util.Utils;

/** Registers the app's lifecycle hooks with the application that Utils was initialised with. */
public class Registry {

    public static void register(LifecycleHook hook) {
        Utils.getApp().registerActivityLifecycleCallbacks(hook);
    }
}
