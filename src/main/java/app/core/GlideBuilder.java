/*
 * Assembles a Glide instance: build gives each executor, pool, cache, the retriever and the engine
 * a default when it is still null, then passes them all to the Glide constructor. Defaults are
 * stored back in the fields, so a second build on the same builder reuses the same components.
 * Inside build the memory size calculator must be set before the array pool, bitmap pool and
 * memory cache, which take their sizes from it. The memory cache and disk cache factory must exist
 * before the engine is made.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import android.support.v4.util.ArrayMap;
import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.Map;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

public final class GlideBuilder {
    /**
     * Per-class request builders handed to Glide as they are; nothing in this class adds entries.
     */
    private final Map<Class<?>, RequestBuilderBase<?, ?>> requestBuilders = new ArrayMap<>();
    /**
     * False unless changed, and passed as the engine's last constructor argument.
     */
    private boolean memoryCacheEnabled;
    private GlideExecutor sourceExecutor;
    private GlideExecutor diskIoExecutor;
    private GlideExecutor animationExecutor;
    private MemoryCache memoryCache;
    private MemorySizeCalculator memorySizeCalculator;
    private BitmapPool bitmapPool;
    private ArrayPool arrayPool;
    private DiskCache.Factory diskCacheFactory;
    private RequestManagerRetriever requestManagerRetriever;
    private Engine engine;
    /**
     * Stays null unless setRegistryFactory is called before build; in that case the Registry is
     * built with null.
     */
    private Registry.RegistryFactory registryFactory;
    private int logLevel = android.util.Log.INFO;

    private RequestOptions defaults;

    public GlideBuilder() {
        defaults = new RequestOptions();
    }
    public void setRegistryFactory(Registry.RegistryFactory aRegistryFactory) {
        this.registryFactory = aRegistryFactory;
    }

    public Glide build(Context context){
        if (this.animationExecutor == null) {
            this.animationExecutor = GlideExecutor.newAnimationExecutor();
        }

        if (this.sourceExecutor == null) {
            this.sourceExecutor = GlideExecutor.newSourceExecutor();
        }

        if (this.diskIoExecutor == null) {
            this.diskIoExecutor = GlideExecutor.newDiskIoExecutor();
        }

        if (this.memorySizeCalculator == null) {
            this.memorySizeCalculator = new MemorySizeCalculator.Builder(context).build();
        }

        if (this.requestManagerRetriever == null) {
            this.requestManagerRetriever = new RequestManagerFactory();
        }

        if (this.arrayPool == null) {
            int aPoolSize = this.memorySizeCalculator.getArrayPoolSizeInBytes();
            // Only a positive size gets an LRU pool; a size of 0 or less falls back to
            // ByteArrayPool.
            if (aPoolSize > 0) {
                this.arrayPool = new LruArrayPool(aPoolSize);
            } else {
                this.arrayPool = new ByteArrayPool();
            }
        }

        if (this.bitmapPool == null) {
            this.bitmapPool = new LruBitmapPool(this.memorySizeCalculator.getBitmapPoolSize());
        }

        if (this.memoryCache == null) {
            this.memoryCache = new LruResourceCache(this.memorySizeCalculator.getMemoryCacheSize());
        }

        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new InternalCacheDiskCacheFactory(context);
        }

        if (this.engine == null) {
            // The unlimited source executor and a second disk-IO executor are created here each
            // time an engine is built and are not kept in fields.
            this.engine = new Engine(this.memoryCache, this.diskCacheFactory,
                    this.sourceExecutor, this.animationExecutor, GlideExecutor.newUnlimitedSourceExecutor(),
                    GlideExecutor.newDiskIoExecutor(), this.memoryCacheEnabled);
        }

        Registry registry = new Registry(this.registryFactory);

        return new Glide(context, engine, memoryCache, arrayPool, bitmapPool, registry, requestManagerRetriever, this.logLevel, this.defaults.build(), requestBuilders);
    }
}
