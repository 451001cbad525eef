/*
 * Builds Glide image requests that come back as TypedRequestBuilder instead of the plain
 * RequestBuilder. Each public override (asDrawable, asBitmap, as, and load for strings and bytes)
 * hands off to a helper that calls the matching parent method and casts the result. Two static
 * counters, config and environment, are shared by all instances; most methods add a constant to
 * one, store the result mod 128 in the other, and use its parity to pick a switch branch.
 * setRequestOptions passes ImageOptions straight to the parent and merges any other options into
 * fresh ImageOptions defaults first.
 */
package app.core;

import com.bumptech.glide.request.RequestOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public class GlideRequestManager extends RequestManager {
   // Counters advanced on every call; their parity selects the branch taken.
   private static int config = 0;
   /**
    * Both counters start in 0..127. Every update adds a positive constant to a value in that range
    * and then takes mod 128, so they stay in 0..127.
    */
   private static int environment = 1;

   @Override
   public TypedRequestBuilder<Drawable> asDrawable() {
      int zero = 2 % 2;
      // With config at 0, next is 81, so environment becomes 81; 81 is odd, which selects branch
      // 49, and that branch returns drawableBuilder's result directly.
      int next = config + 82 - 1;
      environment = next % 128;
      byte branch;
      if (next % 2 == 0) {
         branch = 68;
      } else {
         branch = 49;
      }

      TypedRequestBuilder<Drawable> builder;
      switch(branch) {
      case 49:
         return this.drawableBuilder();
      default:
         builder = this.drawableBuilder();
         zero = 29 / 0;
         return builder;
      }
   }

   @Override
   public TypedRequestBuilder<Bitmap> asBitmap() {
      int zero = 2 % 2;
      // With environment at 1, next is 38, so config becomes 38; 38 is even, which selects branch
      // 35.
      int next = environment + 38 - 1;
      config = next % 128;
      byte branch;
      if (next % 2 != 0) {
         branch = 92;
      } else {
         branch = 35;
      }

      TypedRequestBuilder<Bitmap> builder;
      switch(branch) {
      case 35:
         builder = this.bitmapBuilder();
         break;
      default:
         builder = this.bitmapBuilder();
         zero = ((Object[]) null).length;
         break;
      }

      int current = config;
      // (a & b) + (a | b) equals a + b, so next is config + 87; with config 38 that gives 125,
      // which is odd and selects branch 65.
      next = (current & 87) + (current | 87);
      environment = next % 128;
      if (next % 2 == 0) {
         branch = 7;
      } else {
         branch = 65;
      }

      switch(branch) {
      case 65:
         return builder;
      default:
         zero = 46 / 0;
         return builder;
      }
   }

   @Override
   public TypedRequestBuilder<Drawable> load(String model) {
      int zero = 2 % 2;
      int current = config;
      // (a ^ b) + ((a & b) << 1) is another way to write a + b, so next is config + 49.
      int next = (current ^ 49) + ((current & 49) << 1);
      environment = next % 128;
      byte branch;
      if (next % 2 == 0) {
         branch = 88;
      } else {
         branch = 75;
      }

      TypedRequestBuilder<Drawable> builder;
      switch(branch) {
      case 88:
         builder = this.loadFromString(model);
         zero = ((Object[]) null).length;
         break;
      default:
         builder = this.loadFromString(model);
         break;
      }

      current = environment;
      // ((a | b) << 1) - (a ^ b) also equals a + b, so next here is environment + 55.
      next = ((current | 55) << 1) - (current ^ 55);
      config = next % 128;
      if (next % 2 != 0) {
         branch = 29;
      } else {
         branch = 87;
      }

      switch(branch) {
      case 87:
         return builder;
      default:
         zero = ((Object[]) null).length;
         return builder;
      }
   }

   @Override
   public RequestBuilder as(Class resourceClass) {
      int zero = 2 % 2;
      // as() sets environment to config + 37 and config to environment + 99, both mod 128, and
      // returns the raw asResource builder.
      int next = config + 37;
      environment = next % 128;
      int parity = next % 2;

      TypedRequestBuilder builder = this.asResource(resourceClass);

      next = environment + 100 - 1;
      config = next % 128;
      parity = next % 2;
      return builder;
   }

   @Override
   public TypedRequestBuilder<Drawable> load(byte[] bytes) {
      int zero = 2 % 2;
      int current = config;
      // Equals config + 67 by the same add-via-xor-and-carry identity.
      int next = (current ^ 67) + ((current & 67) << 1);
      environment = next % 128;
      byte branch;
      if (next % 2 == 0) {
         branch = 67;
      } else {
         branch = 79;
      }

      TypedRequestBuilder<Drawable> builder;
      switch(branch) {
      case 79:
         builder = this.loadFromBytes(bytes);
         break;
      default:
         builder = this.loadFromBytes(bytes);
         zero = ((Object[]) null).length;
         break;
      }

      // loadFromBytes writes only environment, so config here is the value it had on entry to this
      // method.
      next = config + 121;
      environment = next % 128;
      return builder;
   }

   /**
    * The parent keeps glide and context, and asResource later reads them to build every typed
    * builder.
    */
   public GlideRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode target, Context context) {
      super(glide, lifecycle, target, context);
   }

   public <ResourceType> TypedRequestBuilder<ResourceType> asResource(Class<ResourceType> resourceClass) {
      int zero = 2 % 2;
      // The builder shares this manager's Glide and context and is typed to the requested resource
      // class.
      TypedRequestBuilder<ResourceType> builder = new TypedRequestBuilder<>(this.glide, this, resourceClass, this.context);
      int current = config;
      // Equals config + 57; only environment changes here.
      int next = (current & 57) + (current | 57);
      environment = next % 128;
      if (next % 2 == 0) {
         ((GlideRequestManager) null).superHashCode();
      }

      return builder;
   }

   public TypedRequestBuilder<Bitmap> bitmapBuilder() {
      int zero = 2 % 2;
      int current = config;
      int next = ((current | 59) << 1) - (current ^ 59);
      environment = next % 128;
      int parity = next % 2;

      RequestBuilder<Bitmap> request = super.asBitmap();
      // The cast succeeds only if the parent's asBitmap returns a TypedRequestBuilder, as it does
      // when it builds its request through the overridden as.
      TypedRequestBuilder<Bitmap> builder = (TypedRequestBuilder) request;

      current = config;
      next = (current & 95) + (current | 95);
      environment = next % 128;
      parity = next % 2;
      return builder;
   }

   public TypedRequestBuilder<Drawable> drawableBuilder() {
      int zero = 2 % 2;
      int current = environment;
      // Equals environment + 95, stored into config.
      int next = (current & 95) + (current | 95);
      config = next % 128;

      RequestBuilder<Drawable> request = super.asDrawable();
      // The cast depends, as in bitmapBuilder, on the parent building through the overridden as.
      TypedRequestBuilder<Drawable> builder = (TypedRequestBuilder) request;

      current = environment;
      // Equals environment + 79; its parity picks the branch below.
      next = (current ^ 79) + ((current & 79) << 1);
      config = next % 128;
      byte branch;
      if (next % 2 != 0) {
         branch = 61;
      } else {
         branch = 27;
      }

      switch(branch) {
      case 61:
         zero = 94 / 0;
         return builder;
      default:
         return builder;
      }
   }

   public TypedRequestBuilder<Drawable> loadFromString(String model) {
      int zero = 2 % 2;
      // Equals environment + 11; odd values pick branch 0 and even values pick branch 1.
      int next = environment + 12 - 1;
      config = next % 128;
      byte branch;
      if (next % 2 != 0) {
         branch = 0;
      } else {
         branch = 1;
      }

      TypedRequestBuilder<Drawable> builder;
      switch(branch) {
      case 1:
         RequestBuilder<Drawable> request = super.load(model);
         // The parent's string load goes through asDrawable, which this class overrides, so the
         // request is typed.
         builder = (TypedRequestBuilder) request;
         break;
      default:
         RequestBuilder<Drawable> otherRequest = super.load(model);
         builder = (TypedRequestBuilder) otherRequest;
         ((GlideRequestManager) null).superHashCode();
         break;
      }

      int current = config;
      // Equals config + 89.
      next = ((current | 89) << 1) - (current ^ 89);
      environment = next % 128;
      if (next % 2 == 0) {
         branch = 10;
      } else {
         branch = 59;
      }

      switch(branch) {
      case 59:
         return builder;
      default:
         zero = ((Object[]) null).length;
         return builder;
      }
   }

   public TypedRequestBuilder<Drawable> loadFromBytes(byte[] bytes) {
      int zero = 2 % 2;
      int current = config;
      // Equals config + 71; even values pick branch 66.
      int next = (current ^ 71) + ((current & 71) << 1);
      environment = next % 128;
      byte branch;
      if (next % 2 == 0) {
         branch = 66;
      } else {
         branch = 97;
      }

      TypedRequestBuilder<Drawable> builder;
      switch(branch) {
      case 66:
         RequestBuilder<Drawable> request = super.load(bytes);
         builder = (TypedRequestBuilder) request;
         zero = ((Object[]) null).length;
         break;
      default:
         RequestBuilder<Drawable> otherRequest = super.load(bytes);
         builder = (TypedRequestBuilder) otherRequest;
         break;
      }

      // Equals config + 107, and config is still the value read on entry.
      next = config + 108 - 1;
      environment = next % 128;
      return builder;
   }

   @Override
   public void setRequestOptions(RequestOptions options) {
      int zero = 2 % 2;
      // Sets environment to config + 125, which the branch chosen below reads.
      int next = config + 125;
      environment = next % 128;

      Class<?> optionsClass;
      try {
         // The options class is looked up by name at run time. A ClassNotFoundException leaves
         // through rethrow unchecked.
         optionsClass = Class.forName("app.core.ImageOptions");
      } catch (ClassNotFoundException thrown) {
         // Because rethrow returns a RuntimeException, the line can be written as throw, so the
         // compiler treats optionsClass as assigned on every path that continues.
         throw rethrow(thrown);
      }

      int current;
      // Options already of that type go straight to the parent, and anything else is first merged
      // into new ImageOptions defaults.
      if (optionsClass.isInstance(options)) {
         current = environment;
         // Equals environment + 95; config is then overwritten by the next update.
         next = (current ^ 95) + ((current & 95) << 1);
         config = next % 128;
         super.setRequestOptions(options);
         current = environment;
         next = (current & 87) + (current | 87);
         config = next % 128;
      } else {
         ImageOptions defaults = new ImageOptions();
         // withMerged folds the caller's options onto the ImageOptions defaults before the parent
         // stores them.
         super.setRequestOptions(defaults.withMerged(options));
         next = environment + 113;
         config = next % 128;
      }

      current = environment;
      // Together with the next line, this sets config to environment + 125.
      current += 126;
      next = current - 1;
      config = next % 128;
      if (next % 2 != 0) {
         zero = ((Object[]) null).length;
      }
   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, and the cast is erased, so a checked
      // exception escapes with no throws clause and no runtime check.
      throw (T) thrown;
   }

   private int superHashCode() {
      // Calls the parent's hashCode directly and skips any override lower in the hierarchy.
      return super.hashCode();
   }

   public TypedRequestBuilder<Drawable> loadBytes(byte[] bytes) {
      // Goes through the overridden load(byte[]), so the same counter updates apply.
      return load(bytes);
   }

   public TypedRequestBuilder<Drawable> loadString(String model) {
      // Goes through the overridden load(String), then loadFromString, and finally the parent's
      // load.
      return load(model);
   }
}
