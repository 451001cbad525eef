/*
 * Holds the token reference and request id for a provisioning call and renders them as JSON. The
 * constructor and buildAsJson both take label strings from decodeIntPairs, which unpacks int pairs
 * through BlockCipher using a copy of keyTable. The constructor's label keys an EncodedLabel, and
 * buildAsJson's label names a member the flexjson serializer leaves out. Accessors advance the
 * static counters opCounter and opSlot, which every instance shares, so a call on any instance
 * changes the branch the next call takes.
 */
package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import app.core.BlockCipher;
import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

public class ProvisionRequest {
   // Counters stepped on each call; their parity selects the switch branches below.
   private static int opCounter;
   /**
    * opSlot starts at 1 and opCounter at 0. Each update stores a sum mod 128, which keeps both in
    * 0..127.
    */
   private static int opSlot = 1;
   /**
    * decodeIntPairs clones this array on each call, so any change BlockCipher makes to the key
    * stays in that copy.
    */
   private static int[] keyTable = new int[0];
   private final EncodedLabel mLogUtils;
   @SerializedName("tokenUniqueReference")
   private String tokenUniqueReference;
   @SerializedName("requestId")
   private String requestId;

   public ProvisionRequest(String tokenUniqueReference, String requestId) {
      // The 17-char label is interned, so equal decoded strings share one instance before they
      // reach EncodedLabel.getOrCreate.
      this.mLogUtils = EncodedLabel.getOrCreate(decodeIntPairs(new int[]{}, 17).intern());
      this.tokenUniqueReference = tokenUniqueReference;
      this.requestId = requestId;
   }

   public String getTokenUniqueReference() {
      int step = opCounter + 73;
      // With opCounter at 0, step is 73, so opSlot becomes 73, and the odd parity selects 53,
      // which falls through to default.
      opSlot = step % 128;
      switch(step % 2 == 0 ? 19 : 53) {
      case 19:
      default:
         String value = this.tokenUniqueReference;
         int nextStep = opSlot + 17;
         opCounter = nextStep % 128;
         if(nextStep % 2 != 0) {
         }

         return value;
      }
   }

   public ProvisionRequest setTokenUniqueReference(String tokenUniqueReference) {
      int step = opSlot + 125;
      opCounter = step % 128;
      switch(step % 2 != 0 ? '\f' : 'Y') {
      case 'Y':
      default:
         this.tokenUniqueReference = tokenUniqueReference;
         int nextStep = opSlot + 53;
         opCounter = nextStep % 128;
         if(nextStep % 2 != 0) {
         }

         return this;
      }
   }

   public String getRequestId() {
      int step = opSlot + 11;
      opCounter = step % 128;
      switch(step % 2 != 0 ? 74 : 88) {
      case 74:
      default:
         String value = this.requestId;
         int nextStep = opSlot + 113;
         opCounter = nextStep % 128;
         switch(nextStep % 2 != 0 ? 1 : 0) {
         case 1:
            // This branch dereferences null on purpose.
            Object nullRef = null;
            nullRef.hashCode();
         default:
            return value;
         }
      }
   }

   public ProvisionRequest setRequestId(String requestId) {
      int step = opCounter + 95;
      opSlot = step % 128;
      switch(step % 2 == 0 ? 84 : 46) {
      case 84:
      default:
         this.requestId = requestId;
         int nextStep = opSlot + 49;
         opCounter = nextStep % 128;
         switch(nextStep % 2 != 0 ? 80 : 84) {
         case 84:
         default:
            return this;
         }
      }
   }

   public String buildAsJson() {
      JSONSerializer gson = new JSONSerializer();
      // The first 7 decoded chars form the path that exclude keeps out of the serialized output.
      gson.exclude(decodeIntPairs(new int[]{}, 7).intern());
      // Registers NoopInlineTransformer for values of type Void.TYPE.
      gson.transform(new NoopInlineTransformer(), Void.TYPE);
      String json = gson.serialize(this);
      int step = opCounter + 111;
      opSlot = step % 128;
      if(step % 2 == 0) {
      }

      return json;
   }

   @Override
   public String toString() {
      int step = opSlot + 95;
      opCounter = step % 128;
      switch(step % 2 != 0 ? 0 : 1) {
      case 1:
      default:
         String simpleName = this.getClass().getSimpleName();
         return simpleName;
      case 0:
         String name = this.getClass().getSimpleName();
         Object nullRef = null;
         nullRef.hashCode();
         return name;
      }
   }

   // Decodes a string from packed int pairs, running each block of four chars through the cipher.
   private static String decodeIntPairs(int[] encoded, int length) {
      char[] block = new char[4];
      // Each int carries two 16-bit chars, so the buffer is twice the input length. An empty input
      // gives an empty buffer.
      char[] chars = new char[encoded.length << 1];
      int[] key = (int[])keyTable.clone();

      // The loop steps by two and reads index + 1, so encoded must have an even length.
      for(int index = 0; index < encoded.length; index += 2) {
         int step = opSlot + 77;
         opCounter = step % 128;
         if(step % 2 != 0) {
         }

         // Takes the high half and then the low half of each of the two ints, giving four chars
         // per pair.
         block[0] = (char)(encoded[index] >> 16);
         block[1] = (char)encoded[index];
         block[2] = (char)(encoded[index + 1] >> 16);
         block[3] = (char)encoded[index + 1];
         // The block is transformed in place with the key copy. Its chars are copied out before
         // the next pair overwrites it.
         BlockCipher.transform(block, key, false);
         // A pair at index i fills chars 2i to 2i+3; for example, the pair at index 2 fills chars
         // 4 to 7.
         chars[index << 1] = block[0];
         chars[(index << 1) + 1] = block[1];
         chars[(index << 1) + 2] = block[2];
         chars[(index << 1) + 3] = block[3];
         int nextStep = opCounter + 33;
         opSlot = nextStep % 128;
         if(nextStep % 2 == 0) {
         }
      }

      // length trims any padding left from the last block. It must not exceed chars.length, or the
      // String constructor throws.
      return new String(chars, 0, length);
   }
}
