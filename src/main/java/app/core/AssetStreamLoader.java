/*
 * Supplies asset data to Glide as an InputStream: the inherited fetcher calls open with the asset
 * manager and path, open routes that to openAsset, and release closes a stream by way of
 * closeStream. Failures in either step are rethrown unchanged rather than wrapped.
 */
package app.core;

import com.bumptech.glide.load.data.AssetPathFetcher;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.lang.reflect.Method;

public class AssetStreamLoader extends AssetPathFetcher {

    public AssetStreamLoader(AssetManager assets, String assetPath) {
        super(assets, assetPath);
    }

    @Override
    protected void release(Object data) {
        closeStream((InputStream) data);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    protected Object open(AssetManager assets, String path) {
        return openAsset(assets, path);
    }

    protected InputStream openAsset(AssetManager aManager, String aPath) {
        try {
            // Looks up a public static method that takes (AssetManager, String) on the class
            // returned by ReflectionHelper, then invokes it with a null receiver and casts the
            // result to InputStream.
            Class cls = (Class) ReflectionHelper.loadClass('\ube07', 0, 4);
            Method method = cls.getMethod("", AssetManager.class, String.class);
            return (InputStream) method.invoke(null, aManager, aPath);
        }
        catch (Throwable e) {
            // Reflection wraps an error thrown by the target inside an exception whose cause is
            // the real error, so the cause is rethrown when there is one.
            throw rethrow(e.getCause() != null? e.getCause() : e);
        }
    }

    protected void closeStream(InputStream aStream) {
        try {
            aStream.close();
        }
        catch (Throwable e) {
            throw rethrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T erases to Throwable, so checked exceptions escape undeclared; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
