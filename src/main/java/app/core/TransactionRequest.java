package app.core;

import java.util.ArrayList;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;

public class TransactionRequest {
   private static String apiIdKey;
   private static String countKey;
   private static int[] keyTable;
   private static String recordsHashKey;
   private static String transactionKey;
   public int count;
   public String recordsHash;
   public String api_ID;
   public List<Transaction> transaction;

   static {
      // Must run before any decodeString call, which clones keyTable and would fail on null.
      initKeyTable();
      apiIdKey = decodeString(6, new int[]{-394804296, 946866093, -1319411800, -21013999}).intern();
      recordsHashKey = decodeString(11, new int[]{-559225342, 1780069403, -1308350347, -763356753, 1892141499, -1547910866}).intern();
      countKey = decodeString(5, new int[]{-1696160263, 1794132572, 981887161, 1106775748}).intern();
      transactionKey = decodeString(11, new int[]{-816715615, -1056929899, 1869945986, 390797907, -946753747, 1854158799}).intern();
   }

   public TransactionRequest() {
   }

   public TransactionRequest(String api_ID, List<Transaction> transaction) {
      this.api_ID = api_ID;
      this.transaction = transaction;
   }

   public static TransactionRequest fromJson(String json) {
      TransactionRequest request = new TransactionRequest();
      JsonParser parser = new JsonParser();
      JsonObject root = parser.parse(json).getAsJsonObject();
      request.api_ID = ConfigReader.getString(root, apiIdKey);
      request.recordsHash = ConfigReader.getString(root, recordsHashKey);
      request.count = ConfigReader.getInt(root, countKey);
      // A missing array leaves transaction null rather than an empty list; count and recordsHash
      // are taken as stored, not recomputed.
      JsonArray records = ConfigReader.getHandle(root, transactionKey);
      if(records != null) {
         List<Transaction> list = new ArrayList<>();
         for(int i = 0; i < records.size(); i++) {
            list.add(Transaction.fromRecord(records.get(i).getAsJsonObject()));
         }
         request.transaction = list;
      }

      return request;
   }

   // Each pair of ints holds four chars that are decrypted in place with a copy of the key table.
   private static String decodeString(int length, int[] data) {
      char[] block = new char[4];
      // Each int yields two chars, so the buffer may hold padding beyond length that the final
      // String drops.
      char[] chars = new char[data.length << 1];
      // Decryption alters the table, so each string works on its own copy and the shared keys stay
      // unchanged.
      int[] table = (int[])keyTable.clone();

      // Assumes data has an even number of ints; an odd count would read past the end.
      for(int i = 0; i < data.length; i += 2) {
         block[0] = (char)(data[i] >> 16);
         block[1] = (char)data[i];
         block[2] = (char)(data[i + 1] >> 16);
         block[3] = (char)data[i + 1];
         StringCipher.decrypt(block, table, false);
         chars[i << 1] = block[0];
         chars[(i << 1) + 1] = block[1];
         chars[(i << 1) + 2] = block[2];
         chars[(i << 1) + 3] = block[3];
      }

      return new String(chars, 0, length);
   }

   static void initKeyTable() {
      keyTable = new int[]{-2140491107, 542659465, -76693766, 1848997574, -1951499739, -2142364468, 1966835220, 786400935, -1788498195, 2075738478, 1617846477, -2138710870, 1845395186, 1567346077, -811718179, 655705014, -1482568545, 475982732};
   }

   public String serialize() {
      Gson codec = new Gson();
      String records = codec.toJson(this.transaction);
      // Hash and count are refreshed from the current list before encoding, so the output always
      // matches transaction. A null list gives count 0.
      this.recordsHash = String.valueOf(records.hashCode());
      if(this.transaction == null) {
         this.count = 0;
      } else {
         this.count = this.transaction.size();
      }

      return codec.toJson(this);
   }
}
