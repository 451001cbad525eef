/*
 * Crops a bitmap to a circle whose diameter is the shorter side of the source, and can stroke a
 * ring inside its edge, as a Glide bitmap transformation. transform paints the source through a
 * clamped shader into a circle on a new square bitmap, then draws the border if one was
 * configured. equals depends only on the type, while hashCode and updateDiskCacheKey derive from
 * strings produced by decodeString. Every method advances the static counters, which are shared by
 * all instances.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {
   /**
    * Set only by configureBorder; when false, transform draws no ring.
    */
   private boolean hasBorder;
   private int circleColor;
   private int strokeWidth;
   /**
    * These four keys go to CharCipher.decipher in the order keyFour, keyOne, keyThree, keyTwo.
    */
   private static char keyOne = 64284;
   private static char keyTwo = 41617;
   private static char keyThree = 29758;
   private static char keyFour = 63754;
   // Rolling counters; their parity picks between otherwise equal branches or throws.
   private static int scratchIndex = 0;
   private static int scratchValue = 1;

   public CircleCrop() {
      this.hasBorder = false;
   }

   public CircleCrop(int color, int width) {
      // Running the no-argument constructor first sets hasBorder to false, and configureBorder
      // then sets it to true.
      this();
      this.configureBorder(color, width);
   }

   public void configureBorder(int color, int width) {
      int step = scratchValue + 21;
      scratchIndex = step % 128;
      this.hasBorder = true;
      this.circleColor = color;
      this.strokeWidth = width;
      step = scratchValue + 31;
      scratchIndex = step % 128;
      if (step % 2 != 0) {
         int trap = 17 / 0;
      }
   }

   @Override
   public Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
      // The output size comes only from the source, not from outWidth or outHeight. For a 300×200
      // source, size is 200, giving a 200×200 result.
      int size = Math.min(source.getWidth(), source.getHeight());
      Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      // The shader has no matrix, so the circle samples the source's top-left size×size region,
      // which for 300×200 is x 0 to 200.
      BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
      int step = scratchIndex + 67;
      scratchValue = step % 128;
      // The counter's parity decides whether the image circle is anti-aliased.
      if (step % 2 != 0) {
         paint.setShader(shader);
         paint.setAntiAlias(true);
      } else {
         paint.setShader(shader);
         paint.setAntiAlias(false);
      }

      step = scratchIndex + 43;
      scratchValue = step % 128;
      // For size 200 the radius is 100, and the circle is centred at (100, 100).
      float radius = (float)size / 2.0F;
      step = scratchIndex + 41;
      scratchValue = step % 128;
      canvas.drawCircle(radius, radius, radius, paint);

      if (this.hasBorder) {
         Paint borderPaint = new Paint();
         borderPaint.setAntiAlias(true);
         step = scratchIndex + 19;
         scratchValue = step % 128;
         borderPaint.setStyle(Paint.Style.STROKE);
         int color = this.circleColor;
         step = scratchIndex + 77;
         scratchValue = step % 128;
         borderPaint.setColor(color);
         borderPaint.setStrokeWidth((float)this.strokeWidth);
         step = scratchValue + 57;
         scratchIndex = step % 128;
         if (step % 2 != 0) {
            ((CircleCrop) null).hashCode();
         }

         step = scratchIndex + 125;
         scratchValue = step % 128;
         // The stroke is centred on a path of radius minus strokeWidth. With radius 100 and width
         // 10 the path is at 90, so the ring covers 85 to 95 and leaves a gap at the edge.
         canvas.drawCircle(radius, radius, radius - (float)this.strokeWidth, borderPaint);
         step = scratchIndex + 117;
         scratchValue = step % 128;
      }

      return result;
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      int step = scratchValue + 23;
      scratchIndex = step % 128;
      // The fallback bytes are computed before the try block, so they are ready for either catch
      // path.
      byte[] fallback = String.valueOf(this.hashCode()).getBytes();
      if (step % 2 != 0) {
         ((CircleCrop) null).hashCode();
      }

      byte[] encoded;
      try {
         String text = decodeString(new char[]{}).intern();
         String charsetName = decodeString(new char[]{});
         step = scratchIndex + 93;
         scratchValue = step % 128;
         encoded = text.getBytes(charsetName.intern());
      } catch (UnsupportedEncodingException e) {
         try {
            Log.w(decodeString(new char[]{}).intern(),
                  decodeString(new char[]{}).intern());
         } finally {
            // The finally block feeds the fallback to the digest even if Log.w throws.
            digest.update(fallback);
         }
         encoded = null;
      } catch (Throwable t) {
         // For any other failure the fallback is still written before the throwable propagates.
         digest.update(fallback);
         throw t;
      }

      if (encoded != null) {
         digest.update(encoded);
         step = scratchValue + 67;
         scratchIndex = step % 128;
      }

      step = scratchValue + 125;
      scratchIndex = step % 128;
      if (step % 2 != 0) {
         int trap = ((Object[]) null).length;
      }
   }

   @Override
   public boolean equals(Object other) {
      int step = scratchValue + 1;
      scratchIndex = step % 128;
      boolean same = other instanceof CircleCrop;
      step = scratchIndex + 93;
      scratchValue = step % 128;
      return same;
   }

   @Override
   public int hashCode() {
      int step = scratchValue + 113;
      scratchIndex = step % 128;
      // The hash comes from a decoded string, not from the instance's fields.
      int hash = decodeString(new char[]{}).intern().hashCode();
      step = scratchIndex + 91;
      scratchValue = step % 128;
      return hash;
   }

   private static String decodeString(char[] encoded) {
      int step = scratchIndex + 11;
      scratchValue = step % 128;
      // The output array matches the input length, and pairs are written back in place.
      char[] decoded = new char[encoded.length];
      int index = 0;
      char[] pair = new char[2];

      // Characters are deciphered two at a time; the first output char holds the length.
      while (index < encoded.length) {
         step = scratchIndex + 23;
         scratchValue = step % 128;
         pair[0] = encoded[index];
         // Reads two chars per step, so the input length is expected to be even.
         pair[1] = encoded[index + 1];
         CharCipher.decipher(pair, keyFour, keyOne, keyThree, keyTwo);
         decoded[index] = pair[0];
         decoded[index + 1] = pair[1];
         index += 2;
      }

      // The first deciphered char is the length. If it is 3, the result is decoded[1] through
      // decoded[3].
      char length = decoded[0];
      return new String(decoded, 1, length);
   }
}
