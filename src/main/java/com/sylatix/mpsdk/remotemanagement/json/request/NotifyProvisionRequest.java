package com.sylatix.mpsdk.remotemanagement.json.request;

import com.sylatix.mpsdk.codec.NoopInlineTransformer;
import com.sylatix.mpsdk.session.store.EncodedLabel;

import flexjson.JSONSerializer;
import com.google.gson.annotations.SerializedName;

public class NotifyProvisionRequest {
   // Counters stepped on each call; their parity selects the switch branches below.
   private static int opCounter;
   private static int opSlot = 1;
   private static char[] encodedChars = new char[0];
   private static long xorKey = -3820975456201336176L;
   private final EncodedLabel mLogUtils;
   @SerializedName("tokenUniqueReference")
   private String tokenUniqueReference;
   @SerializedName("requestId")
   private String requestId;
   @SerializedName("errorCode")
   private String errorCode;
   @SerializedName("errorDescription")
   private String errorDescription;
   @SerializedName("result")
   private String result;

   public NotifyProvisionRequest(String tokenUniqueReference, String requestId, String errorCode, String errorDescription, String result) {
      this.mLogUtils = EncodedLabel.getOrCreate(decodeChars('\u0000', 0, 17).intern());
      this.tokenUniqueReference = tokenUniqueReference;
      this.requestId = requestId;
      this.errorCode = errorCode;
      this.errorDescription = errorDescription;
      this.result = result;
   }

   public String buildAsJson() {
      JSONSerializer gson = new JSONSerializer();
      gson.exclude(decodeChars('\u27ba', 17, 7).intern());
      gson.transform(new NoopInlineTransformer(), Void.TYPE);
      String json = gson.serialize(this);
      int step = opSlot + 15;
      opCounter = step % 128;
      switch(step % 2 != 0 ? 71 : 85) {
      case 71:
         // This branch dereferences null on purpose.
         Object nullRef = null;
         nullRef.hashCode();
      default:
         return json;
      }
   }

   public String getTokenUniqueReference() {
      int step = opCounter + 75;
      opSlot = step % 128;
      switch(step % 2 == 0 ? 0 : 1) {
      case 0:
      default:
         String value = this.tokenUniqueReference;
         int nextStep = opSlot + 91;
         opCounter = nextStep % 128;
         switch(nextStep % 2 != 0 ? 1 : 0) {
         case 1:
            Object nullRef = null;
            nullRef.hashCode();
         default:
            return value;
         }
      }
   }

   public NotifyProvisionRequest setTokenUniqueReference(String tokenUniqueReference) {
      int step = opCounter + 49;
      opSlot = step % 128;
      switch(step % 2 == 0 ? 1 : 0) {
      case 0:
      default:
         this.tokenUniqueReference = tokenUniqueReference;
         int nextStep = opCounter + 89;
         opSlot = nextStep % 128;
         switch(nextStep % 2 == 0 ? 0 : 1) {
         case 1:
         default:
            return this;
         }
      }
   }

   public String getResult() {
      int step = opSlot + 55;
      opCounter = step % 128;
      if(step % 2 != 0) {
      }

      String value = this.result;
      int nextStep = opCounter + 11;
      opSlot = nextStep % 128;
      if(nextStep % 2 != 0) {
      }

      return value;
   }

   public NotifyProvisionRequest setResult(String result) {
      int step = opCounter + 107;
      opSlot = step % 128;
      if(step % 2 != 0) {
      }

      this.result = result;
      int nextStep = opSlot + 25;
      opCounter = nextStep % 128;
      if(nextStep % 2 != 0) {
      }

      return this;
   }

   public String getErrorCode() {
      int step = opCounter + 117;
      opSlot = step % 128;
      if(step % 2 != 0) {
      }

      String value = this.errorCode;
      int nextStep = opSlot + 111;
      opCounter = nextStep % 128;
      if(nextStep % 2 != 0) {
      }

      return value;
   }

   public NotifyProvisionRequest setErrorCode(String errorCode) {
      int step = opCounter + 29;
      opSlot = step % 128;
      switch(step % 2 != 0 ? 0 : 1) {
      case 0:
      default:
         this.errorCode = errorCode;
         int nextStep = opCounter + 23;
         opSlot = nextStep % 128;
         switch(nextStep % 2 == 0 ? 1 : 0) {
         case 0:
            return this;
         default:
            Object nullRef = null;
            nullRef.hashCode();
            return this;
         }
      }
   }

   public String getErrorDescription() {
      int step = opCounter + 5;
      opSlot = step % 128;
      if(step % 2 != 0) {
      }

      String value = this.errorDescription;
      int nextStep = opCounter + 63;
      opSlot = nextStep % 128;
      switch(nextStep % 2 == 0 ? 0 : 1) {
      case 1:
      default:
         return value;
      }
   }

   public NotifyProvisionRequest setErrorDescription(String errorDescription) {
      int step = opSlot + 59;
      opCounter = step % 128;
      switch(step % 2 == 0 ? 13 : 51) {
      case 13:
      default:
         this.errorDescription = errorDescription;
         int nextStep = opSlot + 113;
         opCounter = nextStep % 128;
         switch(nextStep % 2 == 0 ? 1 : 0) {
         case 0:
         default:
            return this;
         }
      }
   }

   public String getRequestId() {
      int step = opSlot + 119;
      opCounter = step % 128;
      switch(step % 2 == 0 ? 0 : 1) {
      case 0:
      default:
         String value = this.requestId;
         return value;
      }
   }

   public NotifyProvisionRequest setRequestId(String requestId) {
      int step = opSlot + 79;
      opCounter = step % 128;
      switch(step % 2 != 0 ? '9' : ' ') {
      case ' ':
      default:
         this.requestId = requestId;
         return this;
      }
   }

   @Override
   public String toString() {
      int step = opCounter + 91;
      opSlot = step % 128;
      switch(step % 2 == 0 ? 1 : 0) {
      case 0:
         return this.getClass().getSimpleName();
      default:
         String simpleName = this.getClass().getSimpleName();
         Object nullRef = null;
         nullRef.hashCode();
         return simpleName;
      }
   }

   // Decodes a string from the obfuscated character table.
   private static String decodeChars(char key, int offset, int length) {
      int step = opCounter + 121;
      opSlot = step % 128;
      char[] chars;
      int index;
      switch(step % 2 == 0 ? '4' : 87) {
      case '4':
      default:
         chars = new char[length];
         index = 0;

         while(true) {
            switch(index < length ? 0 : 1) {
            case 0:
            default:
               chars[index] = (char)((int)(encodedChars[offset + index] ^ index * xorKey ^ (long)key));
               ++index;
               break;
            case 1:
               String decoded = new String(chars);
               int nextStep = opCounter + 81;
               opSlot = nextStep % 128;
               switch(nextStep % 2 == 0 ? 1 : 0) {
               case 0:
               default:
                  return decoded;
               case 1:
                  Object nullRef = null;
                  nullRef.hashCode();
                  return decoded;
               }
            }
         }
      }
   }
}
