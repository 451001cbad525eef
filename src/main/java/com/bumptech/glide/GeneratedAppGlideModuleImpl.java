/*
 * Supplies Glide with the app's generated module setup, delegating most work to the app module
 * held in glideModule. The constructor creates that module and writes two debug log lines when
 * DEBUG logging is enabled for the decoded tag. registerComponents lets a bundled module register
 * first and then the app module. getRequestManagerFactory hands back a new DefaultRegistryFactory
 * from createModule. The static counters scratchState and scratchIndex are shared by every method,
 * and decodeChars turns encoded char arrays into strings using the four static key chars.
 */
package com.bumptech.glide;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.Set;

import app.core.BundledGlideModule;
import app.core.CipherUtil;
import app.core.DefaultRegistryFactory;
import com.bumptech.glide.manager.RequestManagerRetriever;

import tw.com.galvonex.easyhami.application.view.model.HamiWalletGlideModule;

final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Each method adds a constant to one counter and stores the sum modulo 128 in the other, so
     * both stay within 0..127. For example, scratchIndex 1 plus 113 gives 114, which is stored in
     * scratchState.
     */
    private static int scratchState = 0;

    private static int scratchIndex = 1;

    /**
     * keyA through keyD are handed to CipherUtil.decrypt in the order keyD, keyA, keyC, keyB for
     * every pair.
     */
    private static char keyA = '\uabf1';

    private static char keyB = '\ua8e8';

    private static char keyC = '\uab15';

    private static char keyD = '\u78e7';

    /**
     * Created once in the constructor and reused by every delegating call.
     */
    private final HamiWalletGlideModule glideModule;

    @Override
    public RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        int i = 2 % 2;
        int i2 = scratchIndex + 113;
        scratchState = i2 % 128;
        if (i2 % 2 != 0) {
        }
        // No factory is cached, so each call returns a distinct instance.
        DefaultRegistryFactory factory = createModule();
        i2 = scratchIndex + 91;
        scratchState = i2 % 128;
        if (i2 % 2 != 0) {
        }
        return factory;
    }

    GeneratedAppGlideModuleImpl() {
        int i = 2 % 2;
        int i2;
        this.glideModule = new HamiWalletGlideModule();
        // The log calls run only when Log.isLoggable reports DEBUG for the decoded tag. The tag is
        // decoded again for each use, and intern makes the copies share one String.
        if (Log.isLoggable(decodeChars(new char[]{}).intern(), Log.DEBUG)) {
            Log.d(decodeChars(new char[]{}).intern(), decodeChars(new char[]{}).intern());
            Log.d(decodeChars(new char[]{}).intern(), decodeChars(new char[]{}).intern());
            i2 = scratchState + 89;
            scratchIndex = i2 % 128;
            if (i2 % 2 == 0) {
            }
        }
        i2 = scratchState + 43;
        scratchIndex = i2 % 128;
        switch (i2 % 2 == 0 ? '?' : '^') {
            case '^':
                return;
            default:
                int n = 14 / 0;
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        int i = 2 % 2;
        // The bundled module registers before the app module, so the app module's registrations
        // are applied to a registry that already holds the bundled ones.
        new BundledGlideModule().registerComponents(context, glide, registry);

        int i2;
        this.glideModule.registerComponents(context, glide, registry);
        i2 = scratchState + 13;
        scratchIndex = i2 % 128;
        switch (i2 % 2 == 0 ? 'U' : 'O') {
            case 'O':
                return;
            default:
                Object[] objectArray = null;
                int n = objectArray.length;
        }
    }

    @Override
    public boolean isManifestParsingEnabled() {
        int i = 2 % 2;
        boolean enabled;
        int i2;
        i2 = scratchState + 61;
        scratchIndex = i2 % 128;
        switch (i2 % 2 == 0 ? 48 : 78) {
            case 48:
                enabled = this.glideModule.isManifestParsingEnabled();
                int n = 27 / 0;
                break;
            default:
                enabled = this.glideModule.isManifestParsingEnabled();
        }
        return enabled;
    }

    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        int i = 2 % 2;
        int i2;
        Set<Class<?>> set;
        i2 = scratchState + 63;
        scratchIndex = i2 % 128;
        switch (i2 % 2 == 0 ? 'R' : '\t') {
            case '\t':
                // An empty set means no module classes are excluded.
                set = Collections.emptySet();
                break;
            default:
                Object[] objectArray = null;
                int n = objectArray.length;
                set = Collections.emptySet();
        }
        return set;
    }

    DefaultRegistryFactory createModule() {
        int i = 2 % 2;
        DefaultRegistryFactory factory = new DefaultRegistryFactory();
        int i2 = scratchIndex + 17;
        scratchState = i2 % 128;
        switch (i2 % 2 != 0 ? '\\' : '<') {
            case '<':
                return factory;
            default:
                Object[] objectArray = null;
                int n = objectArray.length;
                return factory;
        }
    }

    // Decodes the input two chars at a time; the first decoded char holds the length.
    private static String decodeChars(char[] cArray) {
        int i = 2 % 2;
        int i2 = scratchState + 121;
        scratchIndex = i2 % 128;
        char[] cArray2;
        int n;
        char[] cArray3;
        label56:
        {
            if (i2 % 2 == 0) {
                // The output array matches the input length. Only the first two slots of the work
                // buffer are used.
                cArray2 = new char[cArray.length];
                n = 0;
                cArray3 = new char[4];
            } else {
                cArray2 = new char[cArray.length];
                n = 0;
                cArray3 = new char[2];
            }
            while ( true) {
                i = 2 % 2;
                // The loop stops once n reaches the input length. Because each pass reads cArray[n
                // + 1], the input length must be even.
                switch (n < cArray.length ? 'P' : 21) {
                    case 21:
                        break label56;
                }

                i2 = scratchState + 77;
                scratchIndex = i2 % 128;
                if (i2 % 2 == 0) {
                }

                cArray3[0] = cArray[n];
                cArray3[1] = cArray[n + 1];
                // Each pair is decrypted in place in cArray3 and then copied into the same
                // positions of the output.
                CipherUtil.decrypt(cArray3, keyD, keyA, keyC, keyB);
                cArray2[n] = cArray3[0];
                cArray2[n + 1] = cArray3[1];
                n += 2;
            }

        }
        // The first decoded char gives the string length, so the length char must be at most the
        // array length minus one. For example, a decoded array [3, 'a', 'b', 'c', 'd'] yields
        // "abc".
        char c = cArray2[0];
        return new String(cArray2, 1, (int)c);
    }

}
