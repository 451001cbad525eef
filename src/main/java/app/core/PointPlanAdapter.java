/*
 * Backs a grid of point-plan buttons: each row is inflated, its button labelled with a two-size
 * styled text built from planList, and given a click listener that leads back to highlightItem. A
 * selection restyles the tapped button, resets the previous one and copies that position's plan
 * and exchange strings into pointsText and limitText, which getPoints and getLimit parse later.
 * Fixed strings come from decodeString, which runs int pairs through BlockCipher with a copy of
 * keyTable. The two static counters are read and rewritten by nearly every method, so they carry
 * state between calls and between instances.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

import tw.com.galvonex.easyhami.R;

/**
 * planList drives getCount and the labels, while exchangeList is read at the same positions in
 * highlightItem, so it must be at least as long as planList.
 */
public class PointPlanAdapter extends BaseAdapter {
   // Shared counters; their parity picks the branch taken in each method.
   static int stateIndex = 0;
   /**
    * Each update adds a constant to one counter and stores the result modulo 128 in the other, for
    * example tempIndex 1 plus 43 gives stateIndex 44, so both stay within 0 to 127.
    */
   static int tempIndex = 1;

   /**
    * decodeString clones this array on every call, so the static array itself is never passed to
    * the cipher call.
    */
   private static int[] keyTable = new int[]{-1324545991, 1011392420, -826848592, 1932926957, -743948312, 1715977744, -982326711, -1644007993, -341272896, -1916500925, 1488926675, 589523845, -1693264768, -1502348980, 52517212, -1830807602, -1425401484, -137875138};
   private List<String> planList;
   private List<String> exchangeList;
   private Context context;
   private String keyPrefix;
   private String pointsText;
   private String limitText;
   private int selectedPosition;

   public PointPlanAdapter(Context context, List<String> planList, List<String> exchangeList) {
      super();
      // keyPrefix starts every log message built in highlightItem.
      this.keyPrefix = decodeString(12, new int[]{-665601050, -232426765, 2127247934, -619524813, -256301664, -1900590332}).intern();
      // pointsText and limitText hold these decoded defaults until a button is tapped, and
      // getPoints and getLimit parse whatever they hold at the time of the call.
      this.pointsText = decodeString(2, new int[]{-509221306, 2005604564}).intern();
      this.limitText = decodeString(2, new int[]{-509221306, 2005604564}).intern();
      // The value -1 marks that no button has been selected yet; highlightItem tests for it before
      // it resets an earlier selection.
      this.selectedPosition = -1;
      this.context = context;
      this.planList = planList;
      this.exchangeList = exchangeList;
   }

   @Override
   public int getCount() {
      int next = tempIndex + 44 - 1;
      stateIndex = next % 128;
      if(next % 2 != 0) {
         int size = this.planList.size();
         int failure = 56 / 0;
         return size;
      }

      // One row is produced per entry of planList.
      return this.planList.size();
   }

   @Override
   public Object getItem(int position) {
      // No item objects are exposed, so callers get null for every position.
      int next = stateIndex + 45;
      tempIndex = next % 128;
      next = stateIndex + 22 - 1;
      tempIndex = next % 128;
      return null;
   }

   @Override
   public long getItemId(int position) {
      int next = tempIndex + 7;
      stateIndex = next % 128;
      long itemId;
      // The id comes from the parity of the shared counter and not from the position, so it is
      // always 0 or 1.
      if(next % 2 != 0) {
         itemId = 1L;
      } else {
         itemId = 0L;
      }

      next = tempIndex + 119;
      stateIndex = next % 128;
      if(next % 2 != 0) {
         ((Object) null).hashCode();
      }

      return itemId;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      int next = stateIndex + 106 - 1;
      tempIndex = next % 128;
      // The decoded name is passed to getSystemService and the result is cast to LayoutInflater.
      String serviceName = decodeString(15, new int[]{-1185850385, -722139696, -1712189628, 1668259449, 239836059, -1413404481, -950248228, -1854653587}).intern();
      next = tempIndex + 41;
      stateIndex = next % 128;
      LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(serviceName);
      if(next % 2 != 0) {
         int failure = 44 / 0;
      }

      if(convertView != null) {
         return convertView;
      }

      // Inflating with a null root means the layout parameters declared on the row's root element
      // are not applied by this call.
      View itemView = inflater.inflate(R.layout.view_point_mod, (ViewGroup)null);
      View gridView = itemView.findViewById(R.id.gridBtn);
      next = stateIndex + 21;
      tempIndex = next % 128;
      Button button = (Button)gridView;
      String planFormat = this.context.getString(R.string.str_point_activity_plan);
      if(next % 2 == 0) {
         ((Object) null).hashCode();
      }

      Object[] planArgs = new Object[1];
      Object plan = this.planList.get(position);
      next = tempIndex + 45;
      stateIndex = next % 128;
      planArgs[0] = plan;
      // The plan string at this position fills the single placeholder of the plan format resource.
      String planText = String.format(planFormat, planArgs);
      String exchangeFormat = this.context.getString(R.string.str_point_activity_plan_exchange);
      Object[] exchangeArgs;
      if(next % 2 != 0) {
         exchangeArgs = new Object[0];
      } else {
         exchangeArgs = new Object[1];
      }

      exchangeArgs[0] = this.planList.get(position);
      String exchangeText = String.format(exchangeFormat, exchangeArgs);
      next = tempIndex + 63;
      stateIndex = next % 128;
      // buildLabel joins both formatted texts and styles them before they are set as the button
      // text.
      button.setText(this.buildLabel(planText, exchangeText));
      if(next % 2 != 0) {
         int failure = 8 / 0;
      }

      // The listener is given the adapter, position, button and parent, which are the arguments
      // onPlanClicked takes apart from the view.
      ButtonClickListener2 listener = new ButtonClickListener2(this, position, button, parent);
      next = tempIndex + 123;
      stateIndex = next % 128;
      button.setOnClickListener(listener);
      if(next % 2 != 0) {
         int length = ((Object[]) null).length;
      }

      return itemView;
   }

   /**
    * Marks the tapped button as chosen and records its values, then returns the previously chosen
    * button to its normal colour and background.
    */
   final void highlightItem(int position, Button button, ViewGroup parent, View view) {
      StringBuilder builder = new StringBuilder().append(this.keyPrefix);
      int next = tempIndex + 115;
      stateIndex = next % 128;
      if(next % 2 != 0) {
         builder.append(decodeString(5, new int[]{1514044497, -1855395625, -147680303, -1871007679, -1385604432, -19259548}).intern());
      } else {
         builder.append(decodeString(10, new int[]{1514044497, -1855395625, -147680303, -1871007679, -1385604432, -19259548}).intern());
      }

      next = stateIndex + 11;
      tempIndex = next % 128;
      // The message is keyPrefix, a decoded fragment of 5 or 10 chars chosen by counter parity,
      // and the position.
      CrashLogger.logCrashWithIds(builder.append(position).toString());
      // The int -1 is the ARGB colour 0xFFFFFFFF, opaque white, shown over the pressed background.
      button.setTextColor(-1);
      Resources resources = this.context.getResources();
      Drawable pressed = resources.getDrawable(R.drawable.bg_action_plan_button_rounded_pressed, null);
      next = tempIndex + 62 - 1;
      stateIndex = next % 128;
      button.setBackground(pressed);
      Object plan = this.planList.get(position);
      next = tempIndex + 49;
      stateIndex = next % 128;
      // Values are copied by position, so after tapping position 2 getPoints parses planList[2]
      // and getLimit parses exchangeList[2].
      this.pointsText = (String)plan;
      this.limitText = (String)this.exchangeList.get(position);
      if(this.selectedPosition != -1) {
         next = tempIndex + 103;
         stateIndex = next % 128;
         // Tapping the already selected button skips the reset and only reapplies the pressed
         // look.
         if(this.selectedPosition != position) {
            // Reset the previously selected button to its normal look.
            next = tempIndex + 111;
            stateIndex = next % 128;
            // getChildAt takes a child index, so this relies on the old selection's row sitting at
            // that index among the parent's current children, with a LinearLayout as its root.
            LinearLayout previousItem = (LinearLayout)parent.getChildAt(this.selectedPosition);
            if(next % 2 != 0) {
               ((Object) null).hashCode();
            }

            Button previousButton = (Button)previousItem.findViewById(R.id.gridBtn);
            previousButton.setSelected(false);
            previousButton.setTextColor(this.context.getResources().getColor(R.color.colorPrimary));
            next = stateIndex + 90 - 1;
            tempIndex = next % 128;
            Drawable normal = this.context.getResources().getDrawable(R.drawable.bg_action_plan_button_rounded_normal, null);
            if(next % 2 == 0) {
               ((Object) null).hashCode();
            }

            previousButton.setBackground(normal);
         }
      }

      // Recorded last, so the next tap resets this button.
      this.selectedPosition = position;
   }

   public int getPoints() {
      int next = stateIndex + 61;
      tempIndex = next % 128;
      // Integer.parseInt throws NumberFormatException if the stored text is not a plain integer.
      int points = Integer.parseInt(this.pointsText);
      if(next % 2 == 0) {
         ((Object) null).hashCode();
      }

      return points;
   }

   public int getLimit() {
      int next = stateIndex + 75;
      tempIndex = next % 128;
      int limit = Integer.parseInt(this.limitText);
      next = stateIndex + 53;
      tempIndex = next % 128;
      if(next % 2 == 0) {
         int length = ((Object[]) null).length;
      }

      return limit;
   }

   private SpannableString buildLabel(String planText, String exchangeText) {
      StringBuilder builder = new StringBuilder();
      builder.append(planText);
      // The separator is decoded to exactly one char, which the span offsets below depend on.
      builder.append(decodeString(1, new int[]{1556022772, -6056940}).intern());
      builder.append(exchangeText);
      SpannableString label = new SpannableString(builder.toString());
      // 1 is bold, 33 is SPAN_EXCLUSIVE_EXCLUSIVE
      label.setSpan(new StyleSpan(1), 0, planText.length(), 33);
      AbsoluteSizeSpan largeSpan = new AbsoluteSizeSpan(20, true);
      // The 20 dp size span ends one char past the plan text, so it also covers the separator.
      label.setSpan(largeSpan, 0, planText.length() + 1, 33);
      AbsoluteSizeSpan smallSpan = new AbsoluteSizeSpan(14, true);
      int next = tempIndex + 47;
      stateIndex = next % 128;
      int start = planText.length() + 1;
      int end = planText.length() + exchangeText.length();
      next = stateIndex + 121;
      tempIndex = next % 128;
      // With a 7-char plan text and a 5-char exchange text the label has 13 chars: bold over 0 to
      // 7, 20 dp over 0 to 8, 14 dp over 8 to 13.
      label.setSpan(smallSpan, start, end + 1, 33);
      next = stateIndex + 8 - 1;
      tempIndex = next % 128;
      if(next % 2 == 0) {
         int length = ((Object[]) null).length;
      }

      return label;
   }

   /**
    * Rebuilds a string from pairs of ints: each pair is unpacked into four chars, transformed by
    * BlockCipher with a fresh copy of keyTable, and written to the output in order.
    */
   private static String decodeString(int length, int[] encoded) {
      int next = tempIndex + 29;
      stateIndex = next % 128;
      char[] block = new char[4];
      // Each int supplies two chars, so a six-int input yields 12 chars.
      char[] decoded = new char[encoded.length << 1];
      int[] key = keyTable.clone();

      int index = 0;
      while (index < encoded.length) {
         next = stateIndex + 109;
         tempIndex = next % 128;

         // Each int is split into its high and low 16 bits; the loop reads index+1, so encoded
         // must have an even length.
         block[0] = (char)(encoded[index] >> 16);
         block[1] = (char)encoded[index];
         block[2] = (char)(encoded[index + 1] >> 16);
         block[3] = (char)encoded[index + 1];
         BlockCipher.decrypt(block, key, false);

         decoded[index << 1] = block[0];
         decoded[(index << 1) + 1] = block[1];
         decoded[(index << 1) + 2] = block[2];
         decoded[(index << 1) + 3] = block[3];
         index += 2;
      }

      // Only the first length chars are kept, so a call with two ints and length 2 drops the last
      // two of its four decoded chars.
      return new String(decoded, 0, length);
   }

   /**
    * Forwards a tap to highlightItem on the given adapter, so any code holding the adapter can
    * trigger a selection.
    */
   static void onPlanClicked(PointPlanAdapter adapter, int position, Button button, ViewGroup parent, View view) {
      int next = stateIndex + 125;
      tempIndex = next % 128;
      adapter.highlightItem(position, button, parent, view);
      next = stateIndex + 123;
      tempIndex = next % 128;
      if(next % 2 == 0) {
         int length = ((Object[]) null).length;
      }
   }
}
