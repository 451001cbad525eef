/*
 * Subclasses Glide's RequestOptions so that each builder call returns an ImageOptions, not the
 * base type. Each public method forwards its arguments to a final helper, which calls the
 * RequestOptions implementation through super and casts the result. Going through super rather
 * than this keeps the helper from re-entering the override that called it. Around each forward,
 * two static counters are advanced by a fixed amount and reduced modulo 128, and the parity of the
 * new value picks a switch arm. The counters are shared by every instance and every call, so which
 * arm runs depends on the order of all earlier calls in the process.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import android.graphics.Bitmap;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Every public override delegates to a final helper below. Each helper calls the matching
 * RequestOptions method and casts the result to ImageOptions, so callers always get this subclass
 * back.
 */
public final class ImageOptions extends RequestOptions implements Cloneable {

    // Rolling counters; the parity of each update decides which branch is taken.
    private static int environment = 0;
    /**
     * Starts at 1 while environment starts at 0. Every update stores a non-negative sum modulo
     * 128, and the largest sum (127 + 125) is far from int overflow, so after any update both
     * counters lie in 0 to 127.
     */
    private static int cache = 1;

    /**
     * Forwards to buildCopyInternal. From the initial state, environment 0 gives i = 19, so cache
     * becomes 19 and the odd value selects the default arm, which returns the helper's copy
     * directly.
     */
    @Override
    public RequestOptions clone() {
        int i = environment + 19;
        cache = i % 128;
        switch (i % 2 == 0 ? 1 : 0) {
            case 1:
                ImageOptions imageOptionsBuildCopyInternal = buildCopyInternal();
                Object[] objArr = null;
                int length = objArr.length;
                return imageOptionsBuildCopyInternal;
            default:
                return buildCopyInternal();
        }
    }

    /**
     * (cache + 80) - 1 is cache + 79. An even value takes the default arm and returns
     * defaultsCopy() at once, while an odd one breaks out and calls it below, so the helper runs
     * once on either path.
     */
    @Override
    public RequestOptions optionalFitCenter() {
        int i = (cache + 80) - 1;
        environment = i % 128;
        switch (i % 2 != 0 ? '5' : '#') {
            case '5':
                break;
            default:
                return defaultsCopy();
        }
        ImageOptions imageOptionsDefaultsCopy = defaultsCopy();
        Object[] objArr = null;
        int length = objArr.length;
        return imageOptionsDefaultsCopy;
    }

    /**
     * Forwards to resetCopy. Cache is written twice here, first from environment + 11 and then
     * from environment + 21, with the helper's own updates happening in between.
     */
    @Override
    public RequestOptions dontTransform() {
        int i = environment + 11;
        cache = i % 128;
        ImageOptions imageOptionsResetCopy;
        switch (i % 2 == 0 ? 68 : 27) {
            case 68:
                imageOptionsResetCopy = resetCopy();
                Object[] objArr = null;
                int length = objArr.length;
                break;
            default:
                imageOptionsResetCopy = resetCopy();
                break;
        }
        int i2 = environment;
        // (i2 & 21) + (i2 | 21) equals i2 + 21: a bit set in both operands is counted once by the
        // and and once by the or, and a bit set in one is counted once by the or. With environment
        // 4 this gives 25, so cache becomes 25.
        int i3 = (i2 & 21) + (i2 | 21);
        cache = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return imageOptionsResetCopy;
    }

    /**
     * Forwards to unwrap. Cache is updated from environment before the call, and environment from
     * cache after it.
     */
    @Override
    public RequestOptions optionalCenterCrop() {
        int i = environment;
        // (i ^ 29) + ((i & 29) << 1) is i + 29, because xor adds without carries and the shifted
        // and supplies the carries. For i = 3 that is 30 + 2 = 32.
        int i2 = (i ^ 29) + ((i & 29) << 1);
        cache = i2 % 128;
        ImageOptions imageOptionsUnwrap;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 1:
                imageOptionsUnwrap = unwrap();
                break;
            default:
                imageOptionsUnwrap = unwrap();
                int i3 = 15 / 0;
                break;
        }
        int i4 = cache + 109;
        environment = i4 % 128;
        switch (i4 % 2 != 0 ? 1 : 0) {
            case 0:
                return imageOptionsUnwrap;
            default:
                Object[] objArr = null;
                int length = objArr.length;
                return imageOptionsUnwrap;
        }
    }

    /**
     * Both ints go unchanged and in the same order to withRange. No range check happens here, so
     * zero or negative sizes reach RequestOptions.override as given.
     */
    @Override
    public RequestOptions override(int i, int i2) {
        // (cache + 72) - 1 is cache + 71; its parity picks the arm, and both arms call withRange
        // once.
        int i3 = (cache + 72) - 1;
        environment = i3 % 128;
        ImageOptions imageOptionsWithRange;
        switch (i3 % 2 != 0 ? 1 : 0) {
            case 1:
                imageOptionsWithRange = withRange(i, i2);
                Object obj = null;
                obj.hashCode();
                break;
            default:
                imageOptionsWithRange = withRange(i, i2);
                break;
        }
        int i4 = cache;
        // ((i4 | 117) << 1) - (i4 ^ 117) equals i4 + 117. For i4 = 11: 127 doubled is 254, 11 ^
        // 117 is 126, and 254 - 126 = 128, so environment becomes 0.
        int i5 = ((i4 | 117) << 1) - (i4 ^ 117);
        environment = i5 % 128;
        switch (i5 % 2 != 0 ? 0 : 1) {
            case 0:
                Object[] objArr = null;
                int length = objArr.length;
                return imageOptionsWithRange;
            default:
                return imageOptionsWithRange;
        }
    }

    /**
     * Forwards the raw Transformation to withFilter, which applies it through
     * RequestOptions.optionalTransform.
     */
    @Override
    public RequestOptions optionalTransform(Transformation filter) {
        int i = environment;
        int i2 = (i & 59) + (i | 59);
        cache = i2 % 128;
        if (i2 % 2 == 0) {
        }
        ImageOptions imageOptionsWithFilter = withFilter(filter);
        int i3 = cache;
        int i4 = (i3 & 97) + (i3 | 97);
        environment = i4 % 128;
        switch (i4 % 2 != 0 ? 0 : 1) {
            case 1:
                return imageOptionsWithFilter;
            default:
                int i5 = 75 / 0;
                return imageOptionsWithFilter;
        }
    }

    /**
     * The varargs array is handed as is to withBitmapTransforms. An odd sum of environment + 59
     * returns the helper's result directly.
     */
    @Override
    public RequestOptions transforms(Transformation<Bitmap>... transformArr) {
        int i = environment;
        int i2 = (i ^ 59) + ((i & 59) << 1);
        cache = i2 % 128;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 1:
                return withBitmapTransforms(transformArr);
            default:
                ImageOptions imageOptionsWithBitmapTransforms = withBitmapTransforms(transformArr);
                Object obj = null;
                obj.hashCode();
                return imageOptionsWithBitmapTransforms;
        }
    }

    /**
     * Forwards to chainInternal. Environment is written from cache + 123 before the call and cache
     * from environment + 5 after it.
     */
    @Override
    public RequestOptions autoClone() {
        int i = cache;
        int i2 = (i ^ 123) + ((i & 123) << 1);
        environment = i2 % 128;
        ImageOptions imageOptionsChainInternal;
        switch (i2 % 2 != 0 ? 1 : 0) {
            case 1:
                imageOptionsChainInternal = chainInternal();
                int i3 = 47 / 0;
                break;
            default:
                imageOptionsChainInternal = chainInternal();
                break;
        }
        int i4 = environment;
        int i5 = (i4 & 5) + (i4 | 5);
        cache = i5 % 128;
        if (i5 % 2 == 0) {
        }
        return imageOptionsChainInternal;
    }

    /**
     * Not an override, but it takes the same route as clone and returns buildCopyInternal's
     * result. The two differ only in the counter updates made before and after that call.
     */
    public RequestOptions build() {
        int i = environment + 63;
        cache = i % 128;
        if (i % 2 == 0) {
        }
        ImageOptions imageOptionsBuildCopyInternal = buildCopyInternal();
        int i2 = environment;
        int i3 = ((i2 | 67) << 1) - (i2 ^ 67);
        cache = i3 % 128;
        switch (i3 % 2 == 0 ? 82 : 22) {
            case 22:
                return imageOptionsBuildCopyInternal;
            default:
                int i4 = 34 / 0;
                return imageOptionsBuildCopyInternal;
        }
    }

    /**
     * Forwards to freezeCopy. Environment is set from cache + 125, and its parity decides the arm;
     * both arms call the helper once.
     */
    @Override
    public RequestOptions lock() {
        int i = cache;
        int i2 = ((i | 125) << 1) - (i ^ 125);
        environment = i2 % 128;
        ImageOptions imageOptionsFreezeCopy;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                imageOptionsFreezeCopy = freezeCopy();
                Object obj = null;
                obj.hashCode();
                break;
            default:
                imageOptionsFreezeCopy = freezeCopy();
                break;
        }
        return imageOptionsFreezeCopy;
    }

    /**
     * The float is passed unchanged to withSizeMultiplier; any range check is left to
     * RequestOptions.
     */
    @Override
    public RequestOptions sizeMultiplier(float f) {
        int i = cache;
        int i2 = ((i | 49) << 1) - (i ^ 49);
        environment = i2 % 128;
        ImageOptions imageOptionsWithSizeMultiplier;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 1:
                imageOptionsWithSizeMultiplier = withSizeMultiplier(f);
                break;
            default:
                imageOptionsWithSizeMultiplier = withSizeMultiplier(f);
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        int i3 = environment;
        int i4 = ((i3 | 119) << 1) - (i3 ^ 119);
        cache = i4 % 128;
        switch (i4 % 2 == 0 ? 4 : 84) {
            case 4:
                int i5 = 78 / 0;
                return imageOptionsWithSizeMultiplier;
            default:
                return imageOptionsWithSizeMultiplier;
        }
    }

    /**
     * Forwards the class token to withResourceClass. Both counter updates here come from cache: +
     * 89 before the call and + 105 after it.
     */
    @Override
    public RequestOptions decode(Class<?> cls) {
        int i = cache;
        int i2 = (i & 89) + (i | 89);
        environment = i2 % 128;
        if (i2 % 2 != 0) {
        }
        ImageOptions imageOptionsWithResourceClass = withResourceClass(cls);
        int i3 = cache + 105;
        environment = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return imageOptionsWithResourceClass;
    }

    /**
     * Forwards to withFormat. The arm is chosen by the parity of environment + 103, which is
     * stored in cache.
     */
    @Override
    public RequestOptions format(DecodeFormat format) {
        int i = environment;
        int i2 = ((i | 103) << 1) - (i ^ 103);
        cache = i2 % 128;
        ImageOptions imageOptionsWithFormat;
        switch (i2 % 2 == 0 ? 60 : 46) {
            case 46:
                imageOptionsWithFormat = withFormat(format);
                break;
            default:
                imageOptionsWithFormat = withFormat(format);
                Object obj = null;
                obj.hashCode();
                break;
        }
        // (environment + 90) - 1 is environment + 89.
        int i3 = (environment + 90) - 1;
        cache = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return imageOptionsWithFormat;
    }

    /**
     * Forwards the strategy to withStrategy, which applies it through
     * RequestOptions.diskCacheStrategy.
     */
    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        int i = environment + 51;
        cache = i % 128;
        if (i % 2 == 0) {
        }
        ImageOptions imageOptionsWithStrategy = withStrategy(strategy);
        int i2 = environment;
        int i3 = (i2 & 47) + (i2 | 47);
        cache = i3 % 128;
        switch (i3 % 2 == 0 ? 1 : 0) {
            case 1:
                Object obj = null;
                obj.hashCode();
                return imageOptionsWithStrategy;
            default:
                return imageOptionsWithStrategy;
        }
    }

    /**
     * Forwards the boolean to withFlag, which passes it to RequestOptions.skipMemoryCache.
     */
    @Override
    public RequestOptions skipMemoryCache(boolean z) {
        int i = cache;
        int i2 = (i & 37) + (i | 37);
        environment = i2 % 128;
        if (i2 % 2 == 0) {
        }
        ImageOptions imageOptionsWithFlag = withFlag(z);
        int i3 = cache;
        int i4 = ((i3 | 5) << 1) - (i3 ^ 5);
        environment = i4 % 128;
        switch (i4 % 2 != 0 ? 0 : 1) {
            case 1:
                return imageOptionsWithFlag;
            default:
                int i5 = 88 / 0;
                return imageOptionsWithFlag;
        }
    }

    /**
     * The int is passed unchanged to withPlaceholder, which hands it to
     * RequestOptions.placeholder(int).
     */
    @Override
    public RequestOptions placeholder(int i) {
        int i2 = environment;
        int i3 = (i2 ^ 23) + ((i2 & 23) << 1);
        cache = i3 % 128;
        switch (i3 % 2 == 0 ? 0 : 1) {
            case 0:
                ImageOptions imageOptionsWithPlaceholder = withPlaceholder(i);
                int i4 = 29 / 0;
                return imageOptionsWithPlaceholder;
            default:
                return withPlaceholder(i);
        }
    }

    /**
     * Forwards the boolean to withEnabled, which passes it to
     * RequestOptions.onlyRetrieveFromCache.
     */
    @Override
    public RequestOptions onlyRetrieveFromCache(boolean z) {
        int i = environment;
        int i2 = ((i | 91) << 1) - (i ^ 91);
        cache = i2 % 128;
        ImageOptions imageOptionsWithEnabled;
        switch (i2 % 2 == 0 ? 65 : 95) {
            case 95:
                imageOptionsWithEnabled = withEnabled(z);
                break;
            default:
                imageOptionsWithEnabled = withEnabled(z);
                Object obj = null;
                obj.hashCode();
                break;
        }
        int i3 = cache;
        int i4 = (i3 ^ 75) + ((i3 & 75) << 1);
        environment = i4 % 128;
        switch (i4 % 2 != 0 ? 83 : 51) {
            case 83:
                int i5 = 53 / 0;
                return imageOptionsWithEnabled;
            default:
                return imageOptionsWithEnabled;
        }
    }

    /**
     * The Priority argument is handed unchanged to withListener, which applies it through
     * RequestOptions.priority.
     */
    @Override
    public RequestOptions priority(Priority listener) {
        int i = environment;
        int i2 = ((i | 109) << 1) - (i ^ 109);
        cache = i2 % 128;
        if (i2 % 2 == 0) {
        }
        ImageOptions imageOptionsWithListener = withListener(listener);
        int i3 = environment;
        int i4 = (i3 & 77) + (i3 | 77);
        cache = i4 % 128;
        switch (i4 % 2 == 0 ? 1 : 0) {
            case 0:
                return imageOptionsWithListener;
            default:
                Object obj = null;
                obj.hashCode();
                return imageOptionsWithListener;
        }
    }

    /**
     * The raw Option and Object are passed into the generic withOption. The compiler does not
     * check here that the value's type matches the option's type.
     */
    @Override
    public RequestOptions set(Option option, Object obj) {
        int i = (cache + 96) - 1;
        environment = i % 128;
        switch (i % 2 != 0 ? 0 : 1) {
            case 1:
                return withOption(option, obj);
            default:
                ImageOptions imageOptionsWithOption = withOption(option, obj);
                Object[] objArr = null;
                int length = objArr.length;
                return imageOptionsWithOption;
        }
    }

    /**
     * Forwards to withMerged, which merges baseOptions through RequestOptions.apply. The result is
     * cast to this class, not to the type of baseOptions.
     */
    @Override
    public RequestOptions apply(RequestOptions baseOptions) {
        int i = environment;
        int i2 = (i & 89) + (i | 89);
        cache = i2 % 128;
        switch (i2 % 2 == 0 ? 62 : 66) {
            case 66:
                return withMerged(baseOptions);
            default:
                ImageOptions imageOptionsWithMerged = withMerged(baseOptions);
                Object obj = null;
                obj.hashCode();
                return imageOptionsWithMerged;
        }
    }

    /**
     * The raw Transformation reaches withBitmapTransform's Transformation<Bitmap> parameter
     * through an unchecked conversion, so its resource type is not verified at this point.
     */
    @Override
    public RequestOptions transform(Transformation transform) {
        int i = environment;
        int i2 = ((i | 35) << 1) - (i ^ 35);
        cache = i2 % 128;
        switch (i2 % 2 == 0 ? 29 : 96) {
            case 29:
                ImageOptions imageOptionsWithBitmapTransform = withBitmapTransform(transform);
                Object[] objArr = null;
                int length = objArr.length;
                return imageOptionsWithBitmapTransform;
            default:
                return withBitmapTransform(transform);
        }
    }

    /**
     * The type parameter T ties the option to its value for direct callers. From the initial
     * state, environment 0 gives i = 59, cache becomes 59, and the odd value returns super.set's
     * result from the default arm.
     */
    public final <T> ImageOptions withOption(Option<T> option, T t) {
        int i = (environment + 60) - 1;
        cache = i % 128;
        switch (i % 2 == 0 ? 1 : 0) {
            case 1:
                ImageOptions imageOptions = (ImageOptions) super.set(option, t);
                Object obj = null;
                obj.hashCode();
                return imageOptions;
            default:
                return (ImageOptions) super.set(option, t);
        }
    }

    /**
     * The result of super.addTransform is cast to ImageOptions. That cast throws
     * ClassCastException if RequestOptions returns another type.
     */
    public final ImageOptions withBitmapTransform(Transformation<Bitmap> transform) {
        // Reads cache and writes cache + 9 to environment before the transform is applied.
        int i = cache;
        int i2 = ((i | 9) << 1) - (i ^ 9);
        environment = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // Uses super.transform because this.transform forwards here; calling the override instead
        // would recurse without end.
        ImageOptions imageOptions = (ImageOptions) super.transform(transform);
        int i3 = cache + 65;
        environment = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return imageOptions;
    }

    /**
     * SafeVarargs is permitted because the method is final, and the array is only passed on to
     * super.transforms.
     */
    @SafeVarargs
    public final ImageOptions withBitmapTransforms(Transformation<Bitmap>... transformArr) {
        int i = (cache + 60) - 1;
        environment = i % 128;
        if (i % 2 != 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.transforms(transformArr);
        int i2 = cache;
        int i3 = (i2 ^ 115) + ((i2 & 115) << 1);
        environment = i3 % 128;
        switch (i3 % 2 != 0 ? 68 : 79) {
            case 79:
                return imageOptions;
            default:
                int i4 = 34 / 0;
                return imageOptions;
        }
    }

    /**
     * Calls super.priority on both arms. The arm depends on the parity of environment + 125.
     */
    public final ImageOptions withListener(Priority listener) {
        int i = environment + 125;
        cache = i % 128;
        switch (i % 2 == 0 ? 26 : 44) {
            case 26:
                ImageOptions imageOptions = (ImageOptions) super.priority(listener);
                int i2 = 23 / 0;
                return imageOptions;
            default:
                return (ImageOptions) super.priority(listener);
        }
    }

    /**
     * Writes cache + 49 to environment and calls super.onlyRetrieveFromCache on whichever arm
     * runs.
     */
    public final ImageOptions withEnabled(boolean z) {
        int i = cache;
        int i2 = (i & 49) + (i | 49);
        environment = i2 % 128;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                ImageOptions imageOptions = (ImageOptions) super.onlyRetrieveFromCache(z);
                Object[] objArr = null;
                int length = objArr.length;
                return imageOptions;
            default:
                return (ImageOptions) super.onlyRetrieveFromCache(z);
        }
    }

    /**
     * Writes environment + 107 to cache. An odd value breaks from the first arm, and both arms
     * leave the super.skipMemoryCache result to be returned below.
     */
    public final ImageOptions withFlag(boolean z) {
        int i = environment;
        int i2 = (i ^ 107) + ((i & 107) << 1);
        cache = i2 % 128;
        ImageOptions imageOptions;
        switch (i2 % 2 == 0 ? 0 : 1) {
            case 1:
                imageOptions = (ImageOptions) super.skipMemoryCache(z);
                break;
            default:
                imageOptions = (ImageOptions) super.skipMemoryCache(z);
                Object obj = null;
                obj.hashCode();
                break;
        }
        int i3 = (cache + 70) - 1;
        environment = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return imageOptions;
    }

    /**
     * (cache + 40) - 1 is cache + 39. Each arm calls super.format once before the second update
     * writes environment + 43 to cache.
     */
    public final ImageOptions withFormat(DecodeFormat format) {
        int i = (cache + 40) - 1;
        environment = i % 128;
        ImageOptions imageOptions;
        switch (i % 2 != 0 ? 1 : 0) {
            case 0:
                imageOptions = (ImageOptions) super.format(format);
                break;
            default:
                imageOptions = (ImageOptions) super.format(format);
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        int i2 = environment + 43;
        cache = i2 % 128;
        if (i2 % 2 == 0) {
        }
        return imageOptions;
    }

    /**
     * (environment + 18) - 1 is environment + 17, so environment 0 gives 17, which is odd and
     * selects arm 72.
     */
    public final ImageOptions withPlaceholder(int i) {
        int i2 = (environment + 18) - 1;
        cache = i2 % 128;
        ImageOptions imageOptions;
        switch (i2 % 2 == 0 ? 88 : 72) {
            case 72:
                imageOptions = (ImageOptions) super.placeholder(i);
                break;
            default:
                imageOptions = (ImageOptions) super.placeholder(i);
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        int i3 = environment + 79;
        cache = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return imageOptions;
    }

    /**
     * Reads cache twice: + 105 before super.override, and (cache + 118) - 1, that is cache + 117,
     * after it.
     */
    public final ImageOptions withRange(int i, int i2) {
        int i3 = cache;
        int i4 = ((i3 | 105) << 1) - (i3 ^ 105);
        environment = i4 % 128;
        if (i4 % 2 != 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.override(i, i2);
        int i5 = (cache + 118) - 1;
        environment = i5 % 128;
        switch (i5 % 2 != 0 ? 10 : 11) {
            case 11:
                return imageOptions;
            default:
                int i6 = 60 / 0;
                return imageOptions;
        }
    }

    /**
     * Writes environment + 125 to cache, calls super.decode, then writes cache + 85 to
     * environment.
     */
    public final ImageOptions withResourceClass(Class<?> cls) {
        int i = environment;
        int i2 = (i ^ 125) + ((i & 125) << 1);
        cache = i2 % 128;
        if (i2 % 2 == 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.decode(cls);
        int i3 = cache;
        int i4 = ((i3 | 85) << 1) - (i3 ^ 85);
        environment = i4 % 128;
        switch (i4 % 2 != 0 ? 1 : 26) {
            case 1:
                int i5 = 68 / 0;
                return imageOptions;
            default:
                return imageOptions;
        }
    }

    /**
     * Calls super.sizeMultiplier between two counter updates: cache + 39 into environment, then
     * environment + 53 into cache.
     */
    public final ImageOptions withSizeMultiplier(float f) {
        int i = (cache + 40) - 1;
        environment = i % 128;
        if (i % 2 == 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.sizeMultiplier(f);
        int i2 = environment;
        int i3 = (i2 ^ 53) + ((i2 & 53) << 1);
        cache = i3 % 128;
        switch (i3 % 2 == 0 ? 6 : 44) {
            case 44:
                return imageOptions;
            default:
                Object obj = null;
                obj.hashCode();
                return imageOptions;
        }
    }

    /**
     * Writes cache + 65 to environment. Each arm calls super.diskCacheStrategy once, and the
     * result is returned after a second update from cache + 39.
     */
    public final ImageOptions withStrategy(DiskCacheStrategy strategy) {
        int i = cache;
        int i2 = (i & 65) + (i | 65);
        environment = i2 % 128;
        ImageOptions imageOptions;
        switch (i2 % 2 != 0 ? 25 : 60) {
            case 25:
                imageOptions = (ImageOptions) super.diskCacheStrategy(strategy);
                int i3 = 51 / 0;
                break;
            default:
                imageOptions = (ImageOptions) super.diskCacheStrategy(strategy);
                break;
        }
        int i4 = cache;
        int i5 = (i4 ^ 39) + ((i4 & 39) << 1);
        environment = i5 % 128;
        if (i5 % 2 == 0) {
        }
        return imageOptions;
    }

    /**
     * super.autoClone() is called exactly once, whichever branch the counter takes.
     */
    public final ImageOptions chainInternal() {
        int i = cache;
        int i2 = (i & 119) + (i | 119);
        environment = i2 % 128;
        if (i2 % 2 == 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.autoClone();
        // (cache + 32) - 1 is cache + 31; an even value returns the autoClone result from arm 1.
        int i3 = (cache + 32) - 1;
        environment = i3 % 128;
        switch (i3 % 2 != 0 ? 0 : 1) {
            case 1:
                return imageOptions;
            default:
                Object obj = null;
                obj.hashCode();
                return imageOptions;
        }
    }

    /**
     * From the initial state, clone() first sets cache to 19, so this sets environment to 19 + 13
     * = 32. It then computes 19 + 113 = 132, stores 4 in environment, and the even value returns
     * the copy from the default arm.
     */
    public final ImageOptions buildCopyInternal() {
        int i = cache;
        int i2 = (i ^ 13) + ((i & 13) << 1);
        environment = i2 % 128;
        if (i2 % 2 == 0) {
        }
        // super.clone yields the copy. If RequestOptions makes it through Object.clone, the copy
        // keeps the runtime class ImageOptions, which the cast requires.
        ImageOptions imageOptions = (ImageOptions) super.clone();
        int i3 = cache;
        int i4 = (i3 & 113) + (i3 | 113);
        environment = i4 % 128;
        switch (i4 % 2 != 0 ? 32 : 80) {
            case 32:
                Object obj = null;
                obj.hashCode();
                return imageOptions;
            default:
                return imageOptions;
        }
    }

    /**
     * Writes environment + 93 to cache. Both arms call super.lock once, and the locked result is
     * returned after cache + 7 is stored in environment.
     */
    public final ImageOptions freezeCopy() {
        int i = environment;
        int i2 = (i & 93) + (i | 93);
        cache = i2 % 128;
        ImageOptions imageOptions;
        switch (i2 % 2 == 0 ? 57 : 48) {
            case 48:
                imageOptions = (ImageOptions) super.lock();
                break;
            default:
                imageOptions = (ImageOptions) super.lock();
                Object[] objArr = null;
                int length = objArr.length;
                break;
        }
        int i3 = cache + 7;
        environment = i3 % 128;
        if (i3 % 2 != 0) {
        }
        return imageOptions;
    }

    /**
     * This is the helper behind snapshot(). It calls super.optionalCenterCrop() and casts the result.
     */
    public final ImageOptions unwrap() {
        // Writes cache + 17 to environment. Both arms call super.optionalCenterCrop once, and no
        // second counter update follows.
        int i = cache;
        int i2 = (i ^ 17) + ((i & 17) << 1);
        environment = i2 % 128;
        ImageOptions imageOptions;
        switch (i2 % 2 != 0 ? 0 : 1) {
            case 0:
                imageOptions = (ImageOptions) super.optionalCenterCrop();
                int i3 = 60 / 0;
                break;
            default:
                imageOptions = (ImageOptions) super.optionalCenterCrop();
                break;
        }
        return imageOptions;
    }

    /**
     * Calls super.dontTransform between environment + 115 into cache and cache + 109 into
     * environment.
     */
    public final ImageOptions resetCopy() {
        int i = environment;
        int i2 = (i & 115) + (i | 115);
        cache = i2 % 128;
        if (i2 % 2 == 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.dontTransform();
        // (cache + 110) - 1 is cache + 109.
        int i3 = (cache + 110) - 1;
        environment = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return imageOptions;
    }

    /**
     * Writes cache + 21 to environment. An even sum takes the default arm and returns
     * super.apply's result directly.
     */
    public final ImageOptions withMerged(RequestOptions baseOptions) {
        int i = cache;
        int i2 = (i ^ 21) + ((i & 21) << 1);
        environment = i2 % 128;
        switch (i2 % 2 != 0 ? 27 : 88) {
            case 27:
                ImageOptions imageOptions = (ImageOptions) super.apply(baseOptions);
                int i3 = 65 / 0;
                return imageOptions;
            default:
                return (ImageOptions) super.apply(baseOptions);
        }
    }

    /**
     * Writes environment + 59 to cache. Both arms call super.optionalTransform with the same
     * argument.
     */
    public final ImageOptions withFilter(Transformation filter) {
        int i = environment + 59;
        cache = i % 128;
        ImageOptions imageOptions;
        switch (i % 2 == 0 ? 1 : 0) {
            case 0:
                imageOptions = (ImageOptions) super.optionalTransform(filter);
                break;
            default:
                imageOptions = (ImageOptions) super.optionalTransform(filter);
                Object obj = null;
                obj.hashCode();
                break;
        }
        int i2 = cache;
        int i3 = (i2 & 117) + (i2 | 117);
        environment = i3 % 128;
        if (i3 % 2 == 0) {
        }
        return imageOptions;
    }

    /**
     * (environment + 42) - 1 is environment + 41. The second update writes environment + 65 to
     * cache, and an odd value returns from arm 1.
     */
    public final ImageOptions defaultsCopy() {
        int i = (environment + 42) - 1;
        cache = i % 128;
        if (i % 2 == 0) {
        }
        ImageOptions imageOptions = (ImageOptions) super.optionalFitCenter();
        int i2 = environment;
        int i3 = (i2 ^ 65) + ((i2 & 65) << 1);
        cache = i3 % 128;
        switch (i3 % 2 == 0 ? 0 : 1) {
            case 1:
                return imageOptions;
            default:
                Object obj = null;
                obj.hashCode();
                return imageOptions;
        }
    }
}
