/*
 * Adapts a JSON array of bank-account objects into RecyclerView rows, each inflated from one
 * layout and bound to a holder that caches its child views. setDataSource supplies the array;
 * until then the list shows zero rows. Binding reads three string fields, runs one through
 * ConfigState.extractKey, picks an icon by row position and shows either a delete button or a pay
 * button depending on the account type. A click listener built per row carries the row's position
 * and JSON object, and selections reach the owning activity through a weak reference.
 * refreshAccount removes an entry and posts the change notice to the main thread.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.smartpay_v2.activity.SpayBankAccountListActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;

public class BankAccountAdapter extends RecyclerView.Adapter {
   /**
    * Shared key that decode passes to CharCipher.transform and also multiplies into each
    * character's position offset.
    */
   private static long cipherKey = -2210730424017127569L;
   private JsonArray dataSource;
   /**
    * Weak so the adapter does not keep the list activity reachable; it is resolved again on each
    * selection.
    */
   private WeakReference activityRef;
   /**
    * Zero shows the pay button and hides the delete button; any other value does the reverse.
    */
   private int mAccountType;
   private int[] mBankIcons;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((BankAccountAdapter.BankAccountViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   public BankAccountAdapter(SpayBankAccountListActivity activity, int accountType) {
      this.activityRef = new WeakReference<>(activity);
      this.mAccountType = accountType;
      // Five drawables; bindHolder cycles through them by row position.
      this.mBankIcons = new int[]{R.drawable.ico_page_bank_1_tr, R.drawable.ico_page_bank_3_tr, R.drawable.ico_page_bank_4_tr, R.drawable.ico_page_bank_5_tr, R.drawable.ico_page_bank_6_tr};
   }

   public BankAccountAdapter.BankAccountViewHolder createHolder(ViewGroup parent, int viewType) {
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_spay_bankaccount, parent, false);
      BankAccountAdapter.BankAccountViewHolder viewHolder = new BankAccountAdapter.BankAccountViewHolder(itemView, viewType);
      return viewHolder;
   }

   /**
    * Assumes setDataSource has been called with an array of JSON objects and that position is
    * within it.
    */
   public void bindHolder(BankAccountAdapter.BankAccountViewHolder holder, int position) {
      JsonElement jsonElem = this.dataSource.get(position);
      JsonObject jsonObject = jsonElem.getAsJsonObject();
      holder.titleView.setText(ConfigReader.getString(jsonObject, decode(new char[]{}).intern()));
      String maskedAccount = ConfigState.extractKey(ConfigReader.getString(jsonObject, decode(new char[]{}).intern()));
      holder.accountView.setText(maskedAccount);
      holder.noteView.setText(ConfigReader.getString(jsonObject, decode(new char[]{}).intern()));
      // Cycles the five icons: position 7 gives 7 % 5 = 2, the third drawable.
      holder.iconView.setImageResource(this.mBankIcons[position % 5]);
      ImageButton deleteBtn = holder.actionButton;
      if(this.mAccountType == 0) {
         deleteBtn.setVisibility(View.INVISIBLE);
         holder.payButton.setVisibility(View.VISIBLE);
         holder.payButton.setType(decode(new char[]{}).intern());
      } else {
         holder.actionButton.setVisibility(View.VISIBLE);
         holder.payButton.setVisibility(View.INVISIBLE);
      }

      // The listener receives this row's position and JSON object, and is attached to the delete
      // button whatever the account type.
      CacheItemClickListener listener = new CacheItemClickListener(this, position, jsonObject);
      deleteBtn.setOnClickListener(listener);
   }

   /**
    * Package-level entry that forwards to the private onAccountClicked.
    */
   static void access$3300(BankAccountAdapter adapter, int position, JsonObject accountJson, View view) {
      adapter.onAccountClicked(position, accountJson, view);
   }

   /**
    * Passes the row's position and account JSON to the activity held by the weak reference.
    */
   private void onAccountClicked(int position, JsonObject accountJson, View view) {
      SpayBankAccountListActivity activity = (SpayBankAccountListActivity)this.activityRef.get();
      activity.onAccountSelected(position, accountJson);
   }

   @Override
   public int getItemCount() {
      return this.dataSource == null?0:this.dataSource.size();
   }

   public void setDataSource(JsonArray dataSource) {
      this.dataSource = dataSource;
   }

   public JsonObject getAccount(int position) {
      JsonElement jsonElem = this.dataSource.get(position);
      JsonObject jsonObj = jsonElem.getAsJsonObject();
      return jsonObj;
   }

   /**
    * The array is changed at once, but the adapter is told only when the posted runnable runs on
    * the main looper.
    */
   public void refreshAccount(int position) {
      JsonArray array = this.dataSource;
      array.remove(position);
      Handler handler = new Handler(Looper.getMainLooper());
      DataChangedRunnable runner = new DataChangedRunnable(this);
      handler.post(runner);
   }

   final void notifyChanged() {
      this.notifyDataSetChanged();
   }

   // Unmasks the encoded characters and drops the four-character prefix.
   private static String decode(char[] data) {
      char[] chars = CharCipher.transform(cipherKey, data);
      for(int index = 4; index < chars.length; index++) {
         long mixed = chars[index] ^ chars[index % 4];
         long offset = index - 4;
         chars[index] = (char)(int)(mixed ^ offset * cipherKey);
      }

      return new String(chars, 4, chars.length - 4);
   }

   public static class BankAccountViewHolder extends RecyclerView.ViewHolder {
      public ImageView iconView;
      public TextView titleView;
      public TextView accountView;
      public TextView noteView;
      public ImageButton actionButton;
      public GoPayButton payButton;
      public ImageView backArrowView;

      public BankAccountViewHolder(View view, int index) {
         super(view);
         this.titleView = (TextView)view.findViewById(R.id.bankTitle);
         this.accountView = (TextView)view.findViewById(R.id.bankAccount);
         this.noteView = (TextView)view.findViewById(R.id.bankNote);
         this.actionButton = (ImageButton)view.findViewById(R.id.actionBtn);
         // The icon id is taken from the io.card.payment library's R class, not the app's own.
         this.iconView = (ImageView)view.findViewById(io.card.payment.R.id.icon);
         this.backArrowView = (ImageView)view.findViewById(R.id.backarrow);
         this.payButton = (GoPayButton)view.findViewById(R.id.goPayButton);
      }
   }
}
