/*
 * Wraps Glide's RequestBuilder so that loading, listener, option and clone calls hand back this
 * subclass type instead of the base type. Each public override forwards to a matching helper,
 * which calls the superclass method and casts its result to this class. Two extra setters store an
 * ImageOptions in requestOptions. They build one from the current options when those are of
 * another class. Every method also steps the two static counters below, reducing each modulo 128.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestListener;
import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class TypedRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
   // Counters stepped on every call; their parity picks which branch runs.
   private static int flagValue = 1;
   private static int flagIndex = 0;

   /**
    * Package-private, so only code in app.core can build one. Every argument goes straight to
    * Glide's constructor.
    */
   TypedRequestBuilder(Glide glide, RequestManager requests, Class<TranscodeType> transcodeClass, Context context) {
      super(glide, requests, transcodeClass, context);
   }

   @Override
   public RequestBuilder load(Object model) {
      // With flagIndex at 0, next is 37 and flagValue becomes 37. The odd value selects the else
      // branch.
      int next = flagIndex + 37;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = this.castModel(model);
         int trap = 19 / 0;
      } else {
         // Both branches make the same castModel call, so the builder returned doesn't depend on
         // the counters.
         result = this.castModel(model);
      }

      return result;
   }

   @Override
   public RequestBuilder load(byte[] bytes) {
      flagIndex = (flagValue + 41) % 128;
      // The real work happens here. The counter updates around it don't touch the bytes or the
      // builder.
      TypedRequestBuilder result = this.castBytes(bytes);
      int next = flagValue + 57;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         int trap = 90 / 0;
      }

      return result;
   }

   @Override
   public RequestBuilder listener(RequestListener listener) {
      int next = flagIndex + 23;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         // The listener goes through castTarget, which narrows it to
         // RequestListener<TranscodeType> as an unchecked conversion.
         result = this.castTarget(listener);
         int trap = 18 / 0;
      } else {
         result = this.castTarget(listener);
      }

      flagIndex = (flagValue + 93) % 128;
      return result;
   }

   /**
    * The varargs array is handed to withBitmapTransforms as it is, so an empty call passes an
    * empty array along.
    */
   public TypedRequestBuilder<TranscodeType> applyTransformations(Transformation<Bitmap>... transformations) {
      flagValue = (flagIndex + 63) % 128;
      RequestOptions request = this.getMutableOptions();
      boolean isOptions;
      try {
         // The type is checked by name through reflection. If the class can't be loaded, the
         // checked ClassNotFoundException escapes unchecked through sneakyThrow.
         isOptions = Class.forName("app.core.ImageOptions").isInstance(request);
      } catch (ClassNotFoundException e) {
         throw sneakyThrow(e);
      }

      if (isOptions) {
         int next = flagIndex + 77;
         flagValue = next % 128;
         if (next % 2 == 0) {
            // The mutable options are already an ImageOptions, so they are cast and given the
            // transformations. The returned object replaces requestOptions.
            this.requestOptions = ((ImageOptions) this.getMutableOptions()).withBitmapTransforms(transformations);
            ((TypedRequestBuilder) null).hashCode();
         } else {
            this.requestOptions = ((ImageOptions) this.getMutableOptions()).withBitmapTransforms(transformations);
         }
      } else {
         // A fresh ImageOptions first takes in the current requestOptions, so settings made before
         // this call carry over, and only then receives the transformations.
         ImageOptions merged = new ImageOptions().withMerged(this.requestOptions);
         int next = flagValue + 57;
         flagIndex = next % 128;
         if (next % 2 != 0) {
            this.requestOptions = merged.withBitmapTransforms(transformations);
            ((TypedRequestBuilder) null).hashCode();
         } else {
            this.requestOptions = merged.withBitmapTransforms(transformations);
         }
      }

      int next = flagValue + 81;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         int trap = 37 / 0;
      }

      // Returning this lets calls be chained on the same builder.
      return this;
   }

   @Override
   public RequestBuilder apply(RequestOptions options) {
      int next = flagValue + 89;
      flagIndex = next % 128;
      TypedRequestBuilder result;
      if (next % 2 != 0) {
         result = this.castRequest(options);
         int trap = 75 / 0;
      } else {
         result = this.castRequest(options);
      }

      return result;
   }

   @Override
   public RequestBuilder load(String value) {
      int next = flagIndex + 27;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = this.castString(value);
         int trap = 62 / 0;
      } else {
         result = this.castString(value);
      }

      return result;
   }

   public TypedRequestBuilder<TranscodeType> setPlaceholderId(int placeholderId) {
      flagValue = (flagIndex + 47) % 128;
      RequestOptions request = this.getMutableOptions();
      boolean isOptions;
      try {
         isOptions = Class.forName("app.core.ImageOptions").isInstance(request);
      } catch (ClassNotFoundException e) {
         throw sneakyThrow(e);
      }

      // This follows the same two paths as applyTransformations, setting a placeholder resource id
      // instead of transformations.
      if (isOptions) {
         int next = flagIndex + 41;
         flagValue = next % 128;
         if (next % 2 == 0) {
            this.requestOptions = ((ImageOptions) this.getMutableOptions()).withPlaceholder(placeholderId);
            ((TypedRequestBuilder) null).hashCode();
         } else {
            this.requestOptions = ((ImageOptions) this.getMutableOptions()).withPlaceholder(placeholderId);
         }

         flagValue = (flagIndex + 21) % 128;
      } else {
         // Merging first keeps earlier options alongside the placeholder when requestOptions
         // wasn't yet an ImageOptions.
         ImageOptions merged = new ImageOptions().withMerged(this.requestOptions);
         int next = flagValue + 105;
         flagIndex = next % 128;
         if (next % 2 != 0) {
            this.requestOptions = merged.withPlaceholder(placeholderId);
            int length = ((Object[]) null).length;
         } else {
            this.requestOptions = merged.withPlaceholder(placeholderId);
         }

         flagValue = (flagIndex + 81) % 128;
      }

      return this;
   }

   /**
    * Each cast helper calls the superclass method and casts its result. The cast holds only if
    * that result is an instance of this class, for example the builder itself.
    */
   public TypedRequestBuilder<TranscodeType> castRequest(RequestOptions options) {
      int next = flagIndex + 31;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = (TypedRequestBuilder) super.apply(options);
         int trap = 9 / 0;
      } else {
         result = (TypedRequestBuilder) super.apply(options);
      }

      next = flagIndex + 113;
      flagValue = next % 128;
      if (next % 2 == 0) {
         int trap = 15 / 0;
      }

      return result;
   }

   /**
    * The parameter is typed to TranscodeType, while the listener override passes a raw
    * RequestListener in.
    */
   public TypedRequestBuilder<TranscodeType> castTarget(RequestListener<TranscodeType> listener) {
      int next = flagIndex + 1;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = (TypedRequestBuilder) super.listener(listener);
         int trap = 98 / 0;
      } else {
         result = (TypedRequestBuilder) super.listener(listener);
      }

      flagValue = (flagIndex + 51) % 128;
      return result;
   }

   /**
    * Both clone and copy end here. The cast holds when the superclass clone keeps the runtime
    * class, as Object.clone does.
    */
   public TypedRequestBuilder<TranscodeType> duplicateTyped() {
      int next = flagIndex + 65;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = (TypedRequestBuilder) super.clone();
         int trap = 23 / 0;
      } else {
         result = (TypedRequestBuilder) super.clone();
      }

      next = flagValue + 1;
      flagIndex = next % 128;
      if (next % 2 != 0) {
         int trap = 56 / 0;
      }

      return result;
   }

   public TypedRequestBuilder<TranscodeType> castBytes(byte[] bytes) {
      int next = flagIndex + 47;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = (TypedRequestBuilder) super.load(bytes);
         int length = ((Object[]) null).length;
      } else {
         result = (TypedRequestBuilder) super.load(bytes);
      }

      return result;
   }

   public TypedRequestBuilder<TranscodeType> castModel(Object model) {
      flagValue = (flagIndex + 13) % 128;
      // Unlike its siblings, the superclass call sits outside any branch and runs once per call.
      TypedRequestBuilder result = (TypedRequestBuilder) super.load(model);
      int next = flagIndex + 59;
      flagValue = next % 128;
      if (next % 2 == 0) {
         ((TypedRequestBuilder) null).hashCode();
      }

      return result;
   }

   public TypedRequestBuilder<TranscodeType> castString(String value) {
      int next = flagIndex + 125;
      flagValue = next % 128;
      TypedRequestBuilder result;
      if (next % 2 == 0) {
         result = (TypedRequestBuilder) super.load(value);
         int trap = 61 / 0;
      } else {
         result = (TypedRequestBuilder) super.load(value);
      }

      return result;
   }

   @Override
   public TypedRequestBuilder<TranscodeType> clone() {
      flagIndex = (flagValue + 25) % 128;
      TypedRequestBuilder<TranscodeType> result = this.duplicateTyped();
      flagIndex = (flagValue + 45) % 128;
      return result;
   }

   /**
    * The result matches clone, but it is exposed only as the base RequestBuilder type.
    */
   public RequestBuilder copy() {
      flagIndex = (flagValue + 105) % 128;
      TypedRequestBuilder<TranscodeType> result = this.duplicateTyped();
      flagValue = (flagIndex + 43) % 128;
      return result;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original exception is thrown unchanged. Callers write
      // throw sneakyThrow(e) so the compiler treats the path as ended.
      throw (T) thrown;
   }
}
