package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;

import java.util.Arrays;

import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

public class ReplenishRequest {
   // Counters stepped on each call; their parity selects the switch branches below.
   private static int opCounter;
   private static int opSlot = 1;
   private static char[] encodedChars = new char[0];
   private static long xorKey = 2723853119519099505L;
   private final EncodedLabel mLogUtils;
   @SerializedName("requestId")
   private String requestId;
   @SerializedName("tokenUniqueReference")
   private String tokenUniqueReference;
   @SerializedName("transactionCredentialsStatus")
   private SingleUseKeyStatus[] transactionCredentialsStatus;

   public ReplenishRequest(String requestId, String tokenUniqueReference, SingleUseKeyStatus[] transactionCredentialsStatus) {
      this.mLogUtils = EncodedLabel.getOrCreate(decodeChars('\u0000', 0, 17).intern());
      this.requestId = requestId;
      this.tokenUniqueReference = tokenUniqueReference;
      this.transactionCredentialsStatus = transactionCredentialsStatus;
   }

   public String getRequestId() {
      int step = opCounter + 87;
      opSlot = step % 128;
      String value;
      switch(step % 2 == 0 ? 1 : 0) {
      case 1:
         value = this.requestId;
         // This branch dereferences null on purpose.
         Object nullRef = null;
         nullRef.hashCode();
      default:
         value = this.requestId;
         int nextStep = opCounter + 5;
         opSlot = nextStep % 128;
         switch(nextStep % 2 == 0 ? 78 : 83) {
         case 78:
            Object nullTarget = null;
            nullTarget.hashCode();
         case 83:
         default:
            return value;
         }
      }
   }

   public ReplenishRequest setRequestId(String requestId) {
      int step = opCounter + 9;
      opSlot = step % 128;
      if(step % 2 == 0) {
      }

      this.requestId = requestId;
      int nextStep = opSlot + 109;
      opCounter = nextStep % 128;
      if(nextStep % 2 != 0) {
      }

      return this;
   }

   public String getTokenUniqueReference() {
      int step = opSlot + 119;
      opCounter = step % 128;
      switch(step % 2 != 0 ? 1 : 0) {
      case 0:
      default:
         String value = this.tokenUniqueReference;
         return value;
      }
   }

   public ReplenishRequest setTokenUniqueReference(String tokenUniqueReference) {
      int step = opSlot + 75;
      opCounter = step % 128;
      switch(step % 2 != 0 ? 1 : 0) {
      case 1:
      default:
         this.tokenUniqueReference = tokenUniqueReference;
         int nextStep = opSlot + 11;
         opCounter = nextStep % 128;
         if(nextStep % 2 != 0) {
         }

         return this;
      }
   }

   public SingleUseKeyStatus[] getTransactionCredentialsStatus() {
      int step = opSlot + 27;
      opCounter = step % 128;
      if(step % 2 != 0) {
      }

      SingleUseKeyStatus[] value = this.transactionCredentialsStatus;
      int nextStep = opCounter + 37;
      opSlot = nextStep % 128;
      switch(nextStep % 2 == 0 ? '&' : ']') {
      case '&':
         Object nullRef = null;
         nullRef.hashCode();
      case ']':
      default:
         return value;
      }
   }

   public ReplenishRequest setTransactionCredentialsStatus(SingleUseKeyStatus[] transactionCredentialsStatus) {
      int step = opSlot + 23;
      opCounter = step % 128;
      if(step % 2 != 0) {
      }

      this.transactionCredentialsStatus = transactionCredentialsStatus;
      int nextStep = opSlot + 87;
      opCounter = nextStep % 128;
      switch(nextStep % 2 != 0 ? 0 : 1) {
      case 0:
      default:
         return this;
      }
   }

   public String buildAsJson() {
      JSONSerializer gson = new JSONSerializer();
      gson.exclude(decodeChars('\u0000', 17, 7).intern());
      gson.transform(new NoopInlineTransformer(), Void.TYPE);
      String json = gson.serialize(this);
      int step = opSlot + 123;
      opCounter = step % 128;
      if(step % 2 != 0) {
      }

      return json;
   }

   @Override
   public String toString() {
      int step = opSlot + 63;
      opCounter = step % 128;
      if(step % 2 != 0) {
      }

      Arrays.toString(this.transactionCredentialsStatus);
      String simpleName = this.getClass().getSimpleName();
      int nextStep = opCounter + 1;
      opSlot = nextStep % 128;
      if(nextStep % 2 == 0) {
      }

      return simpleName;
   }

   // Decodes a string from the obfuscated character table.
   private static String decodeChars(char key, int offset, int length) {
      int step = opCounter + 59;
      opSlot = step % 128;
      if(step % 2 == 0) {
      }

      char[] chars = new char[length];
      int index = 0;
      int nextStep = opSlot + 123;
      opCounter = nextStep % 128;
      if(nextStep % 2 != 0) {
      }

      while(true) {
         switch(index < length ? 1 : 0) {
         case 1:
            int loopStep = opCounter + 55;
            opSlot = loopStep % 128;
            switch(loopStep % 2 == 0 ? 28 : 73) {
            case 28:
            default:
               chars[index] = (char)((int)(encodedChars[offset + index] % ((long)index + xorKey) ^ (long)key));
               index += 99;
               break;
            case 73:
               chars[index] = (char)((int)(encodedChars[offset + index] ^ index * xorKey ^ (long)key));
               ++index;
            }
            break;
         case 0:
         default:
            return new String(chars);
         }
      }
   }
}
