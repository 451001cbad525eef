/*
 * An Epoxy model that binds a WorkTimeRecordView using the layout from getLayoutId. Each override
 * that takes a plain Object casts it to WorkTimeRecordView and hands it to a typed public method,
 * which either calls the matching superclass method or passes a decodeString result with the
 * position to assertUnchanged. Equality and hashing combine the superclass state with whether each
 * listener field is set.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import java.util.BitSet;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class WorkTimeRecord extends EpoxyModel
implements GeneratedModel {

   /**
    * Static and shared by every instance; decodeString subtracts it from each character.
    */
   private static int key = 143;
   /**
    * Only whether this field is null takes part in equals and hashCode.
    */
   private OnModelUnboundListener<WorkTimeRecord, WorkTimeRecordView> indexMap;
   private OnModelBoundListener<WorkTimeRecord, WorkTimeRecordView> valueMap;
   private final BitSet bitSet = new BitSet(0);

   @Override
   public void preBind(EpoxyViewHolder holder, Object view, int position) {
      // The cast throws ClassCastException if the view is any other type; the same holds for every
      // Object-typed override here.
      writeEntry(holder, (WorkTimeRecordView) view, position);
   }

   @Override
   public void postBind(Object view, int position) {
      write((WorkTimeRecordView) view, position);
   }

   @Override
   public void detach(Object view) {
      release((WorkTimeRecordView) view);
   }

   @Override
   public EpoxyModel seekTo(long id) {
      return atId(id);
   }

   @Override
   public EpoxyModel parse(CharSequence sequence) {
      return parseInto(sequence);
   }

   @Override
   public void visit(Object view) {
      insertEntry((WorkTimeRecordView) view);
   }

   @Override
   public void attachTo(Object view, EpoxyModel previous) {
      linkTo((WorkTimeRecordView) view, previous);
   }

   @Override
   public void visit(EpoxyController group) {
      // The superclass visit runs before validateAndAdd, so validation sees the group after the
      // base handling.
      super.visit(group);
      validateAndAdd(group);
   }

   public void writeEntry(EpoxyViewHolder holder, WorkTimeRecordView view, int position) {
      // The decoded text is interned before it goes to assertUnchanged along with the bind
      // position.
      String message = decodeString(34, true, 76, new char[]{}, 235);
      assertUnchanged(message.intern(), position);
   }

   public void insertEntry(WorkTimeRecordView view) {
      super.visit(view);
   }

   public void linkTo(WorkTimeRecordView view, EpoxyModel previous) {
      // Only a model of this same type can take the plain rebind path
      if (!(previous instanceof WorkTimeRecord)) {
         // Any other model type, including null, falls back to the plain insertEntry path.
         insertEntry(view);
         return;
      }
      super.visit(view);
   }

   public void write(WorkTimeRecordView view, int position) {
      String message = decodeString(33, true, 43, new char[]{}, 234);
      assertUnchanged(message.intern(), position);
   }

   public void release(WorkTimeRecordView view) {
      super.detach(view);
   }

   /**
    * Returns this with the narrower type, so calls can be chained without a cast.
    */
   public WorkTimeRecord atId(long id) {
      super.seekTo(id);
      return this;
   }

   public WorkTimeRecord parseInto(CharSequence sequence) {
      super.parse(sequence);
      return this;
   }

   @Override
   public int getLayoutId() {
      return tw.com.galvonex.easyhami.R.layout.model_worktime_record_title;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof WorkTimeRecord)) {
         return false;
      }
      // Base-model state is compared before the listener checks.
      if (!super.equals(other)) {
         return false;
      }
      WorkTimeRecord that = (WorkTimeRecord) other;
      // Only presence is compared, so two models holding different listener instances still count
      // as equal.
      if ((indexMap == null) != (that.indexMap == null)) {
         return false;
      }
      if ((valueMap == null) != (that.valueMap == null)) {
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // For a superclass hash h with both listeners set, the result is 31*(31*h+1)+1 = 961h+32.
      // Matching equals, it depends only on presence.
      result = 31 * result + (indexMap != null ? 1 : 0);
      result = 31 * result + (valueMap != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      return new StringBuilder()
            .append(decodeString(13, false, 31, new char[]{}, 245).intern())
            .append(super.toString())
            .toString();
   }

   // Shifts each char by the offset and key, then optionally rotates and reverses the result
   private static String decodeString(int rotation, boolean reverse, int length, char[] chars, int offset) {
      // Reads chars[index] for every index below length.
      char[] decoded = new char[length];
      for (int index = 0; index < length; index++) {
         decoded[index] = (char) (offset + chars[index]);
         decoded[index] = (char) (decoded[index] - key);
      }

      // Rotates left. For length 5 and rotation 2, the result is copy[2], copy[3], copy[4],
      // copy[0], copy[1]. A rotation above length makes arraycopy throw.
      if (rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(decoded, 0, copy, 0, length);
         System.arraycopy(copy, 0, decoded, length - rotation, rotation);
         System.arraycopy(copy, rotation, decoded, 0, length - rotation);
      }

      if (reverse) {
         char[] reversed = new char[length];
         for (int index = 0; index < length; index++) {
            reversed[index] = decoded[length - index - 1];
         }
         decoded = reversed;
      }

      return new String(decoded);
   }

   @Override
   public int pickIndex(int spanCount, int position, int itemCount) {
      // Returns spanCount unchanged, whatever the position and itemCount.
      return spanCount;
   }
}
