package app.core;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.Map;

public final class GlideBuilder {
    private final Map<Class<?>, RequestBuilderBase<?, ?>> requestBuilders = new ArrayMap<>();
    private boolean memoryCacheEnabled;
    private ExecutorProvider sourceExecutor;
    private ExecutorProvider diskIoExecutor;
    private ExecutorProvider animationExecutor;
    private MemoryCache memoryCache;
    private MemorySizeCalculator memorySizeCalculator;
    private BitmapPool bitmapPool;
    private BitmapPool2 arrayPool;
    private DiskCache.Factory diskCacheFactory;
    private RequestManagerRetriever requestManagerRetriever;
    private Engine engine;
    private Registry.RegistryFactory registryFactory;
    private int logLevel = android.util.Log.INFO;

    private BaseOptions defaults;

    public GlideBuilder() {
        defaults = new BaseOptions();
    }
    public void setRegistryFactory(Registry.RegistryFactory aRegistryFactory) {
        this.registryFactory = aRegistryFactory;
    }

    public Glide build(Context context){
        if (this.animationExecutor == null) {
            this.animationExecutor = ExecutorProvider.newAnimationExecutor();
        }

        if (this.sourceExecutor == null) {
            this.sourceExecutor = ExecutorProvider.newSourceExecutor();
        }

        if (this.diskIoExecutor == null) {
            this.diskIoExecutor = ExecutorProvider.newDiskIoExecutor();
        }

        if (this.memorySizeCalculator == null) {
            this.memorySizeCalculator = new MemorySizeCalculator.MemorySizeCalculatorBuilder(context).build();
        }

        if (this.requestManagerRetriever == null) {
            this.requestManagerRetriever = new RequestManagerFactory();
        }

        if (this.arrayPool == null) {
            int aPoolSize = this.memorySizeCalculator.getArrayPoolSizeInBytes();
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
            this.memoryCache = new LruMemoryCache(this.memorySizeCalculator.getMemoryCacheSize());
        }

        if (this.diskCacheFactory == null) {
            this.diskCacheFactory = new InternalDiskCacheFactory(context);
        }

        if (this.engine == null) {
            this.engine = new Engine(this.memoryCache, this.diskCacheFactory,
                    this.sourceExecutor, this.animationExecutor, ExecutorProvider.newUnlimitedSourceExecutor(),
                    ExecutorProvider.newDiskIoExecutor(), this.memoryCacheEnabled);
        }

        Registry registry = new Registry(this.registryFactory);

        return new Glide(context, engine, memoryCache, arrayPool, bitmapPool, registry, requestManagerRetriever, this.logLevel, this.defaults.build(), requestBuilders);
    }
}
