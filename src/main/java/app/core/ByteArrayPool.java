package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.lang.reflect.Array;

/** An array pool that keeps nothing: each request gets a new array, returned arrays are dropped. */
public final class ByteArrayPool implements ArrayPool {

    @Override
    public <T> void put(T array, Class<T> arrayClass) {
    }

    @Override
    public <T> void put(T array) {
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return arrayClass.cast(Array.newInstance(arrayClass.getComponentType(), size));
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return get(size, arrayClass);
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public void trimMemory(int level) {
    }
}
