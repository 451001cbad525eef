package com.sylatix.cardstore;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.core.ArrayMixer;
import com.sylatix.mpsdk.componentinterface.model.CryptoProvider;
import com.sylatix.mpsdk.componentinterface.service.CipherConfig;
import com.sylatix.mpsdk.session.store.EncodedLabel;
import com.sylatix.text.codec.mode.MigrationStepIds;

public final class DatabaseMigrator {
   private final EncodedLabel secureStrings = EncodedLabel.getOrCreate(decryptString(0, readEncoded(4, '\u0000', 0).intern(), '\u1c68', readEncoded(16, '\u0000', 4).intern(), readEncoded(4, '\uca41', 20).intern()).intern());
   private Context context;
   private CipherConfig serviceComponent;
   private SQLiteDatabase database;
   private CryptoProvider dbComponent;

   public final void configure(SQLiteDatabase database, Context context, CryptoProvider dbProvider, CipherConfig serviceProvider) {
      this.database = database;
      this.context = context;
      this.dbComponent = dbProvider;
      this.serviceComponent = serviceProvider;
   }

   public final void migrate(int oldVersion) {
      String TAG = readEncoded(4, '\u0000', 0).intern();
      ServiceFactory factory = new ServiceFactory(this.serviceComponent);
      boolean migrated = false;
      if (oldVersion == 2) {
         migrated = true;
      } else if (oldVersion == 65541) {
         migrated = true;
      }

      if (migrated) {
         decryptString(804634039, TAG, '\u0000', readEncoded(25, '\u7b6f', 24).intern(), readEncoded(4, '\u0000', 49).intern()).intern();
         MigrationService service = factory.createService(MigrationStepIds.FOR_1_0_5);
         service.run(this.database, this.context, this.dbComponent);
         this.executeScripts(factory, this.database);
         return;
      }

      migrated = false;
      if (oldVersion == 3) {
         migrated = true;
      } else if (oldVersion == 65542) {
         migrated = true;
      }

      if (migrated) {
         decryptString(-1124428097, TAG, '\u0000', readEncoded(51, '\u9ff7', 53).intern(), readEncoded(4, '\ueb02', 104).intern()).intern();
         this.executeScripts(factory, this.database);
         return;
      }

      migrated = false;
      if (oldVersion != 2 && oldVersion != 65541 && oldVersion != 3 && oldVersion != 65542 && oldVersion < 65792) {
         migrated = true;
      }

      if (migrated) {
         decryptString(0, TAG, '\ue422', readEncoded(26, '\u0000', 108).intern(), readEncoded(4, '\ucdb0', 134).intern()).intern();
         MigrationService service = factory.createService(MigrationStepIds.BEFORE_1_1);
         service.run(this.database, this.context, this.dbComponent);
         service = factory.createService(MigrationStepIds.BEFORE_2_0);
         service.run(this.database, this.context, this.dbComponent);
         service = factory.createService(MigrationStepIds.BEFORE_2_1);
         service.run(this.database, this.context, this.dbComponent);
         return;
      }

      migrated = false;
      if (!(oldVersion < 65792) && !(oldVersion >= 66304)) {
         migrated = true;
      }

      if (migrated) {
         decryptString(-1219212010, TAG, '\u1876', readEncoded(41, '\u5cba', 138).intern(), readEncoded(4, '\u0000', 179).intern()).intern();
         MigrationService service = factory.createService(MigrationStepIds.FOR_1_1_TO_1_2);
         service.run(this.database, this.context, this.dbComponent);
         service = factory.createService(MigrationStepIds.BEFORE_2_0);
         service.run(this.database, this.context, this.dbComponent);
         service = factory.createService(MigrationStepIds.BEFORE_2_1);
         service.run(this.database, this.context, this.dbComponent);
      } else {
         migrated = false;
         if (oldVersion >= 66304 && oldVersion < 131072) {
            migrated = true;
         }

         if (migrated) {
            decryptString(1061708377, TAG, '\u276b', readEncoded(27, '\u0000', 183).intern(), readEncoded(4, '\u5395', 210).intern()).intern();
            MigrationService service = factory.createService(MigrationStepIds.BEFORE_2_0);
            service.run(this.database, this.context, this.dbComponent);
            service = factory.createService(MigrationStepIds.BEFORE_2_1);
            service.run(this.database, this.context, this.dbComponent);
         } else {
            migrated = false;
            if (oldVersion >= 131072 && oldVersion < 131328) {
               migrated = true;
            }

            if (migrated) {
               decryptString(-1571409561, TAG, '\u0000', readEncoded(25, 'h', 214).intern(), readEncoded(4, '\ua042', 239).intern()).intern();
               MigrationService service = factory.createService(MigrationStepIds.BEFORE_2_1);
               service.run(this.database, this.context, this.dbComponent);
            } else {
               migrated = false;
               if (oldVersion >= 131584 && oldVersion < 131840) {
                  migrated = true;
               }

               if (migrated || oldVersion == 131840) {
                  decryptString(0, TAG, '\u0000', readEncoded(36, '\u5b77', 243).intern(), readEncoded(4, '\u0000', 279).intern()).intern();
                  MigrationService service = factory.createService(MigrationStepIds.FOR_2_2_TO_2_3);
                  service.run(this.database, this.context, this.dbComponent);
               }

            }
         }
      }
   }

   private void executeScripts(ServiceFactory factory, SQLiteDatabase db) {
      MigrationService service = factory.createService(MigrationStepIds.UP_TO_1_0_6);
      service.run(db, this.context, this.dbComponent);
      service = factory.createService(MigrationStepIds.BEFORE_1_1);
      service.run(db, this.context, this.dbComponent);
      service = factory.createService(MigrationStepIds.BEFORE_2_0);
      service.run(db, this.context, this.dbComponent);
      service = factory.createService(MigrationStepIds.BEFORE_2_1);
      service.run(db, this.context, this.dbComponent);
   }

   private static long stringKey;
   private static char[] encodedChars;
   private static int maskInt;
   private static long maskLong;
   private static char maskChar;

   static {
      initKeys();
      maskInt = 0;
      maskLong = 0L;
      maskChar = '\ub8e4';
   }

   private static String decryptString(int keyTweak, String key, char stateTweak, String data, String state) {
      char[] stateChars = state != null ? state.toCharArray() : null;
      char[] dataChars = data != null ? data.toCharArray() : null;
      char[] keyChars = key != null ? key.toCharArray() : null;
      char[] mixedState = stateChars.clone();
      char[] mixedKey = keyChars.clone();
      mixedState[0] ^= stateTweak;
      mixedKey[2] += (char) keyTweak;
      int length = dataChars.length;
      char[] result = new char[length];
      for (int i = 0; i < length; i++) {
         ArrayMixer.base64encode(mixedState, mixedKey, i);
         result[i] = (char) (int) (dataChars[i] ^ mixedState[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
      }
      return new String(result);
   }

   private static String readEncoded(int length, char mask, int offset) {
      char[] chars = new char[length];
      for (int i = 0; i < length; i++) {
         chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ mask);
      }
      return new String(chars);
   }

   static void initKeys() {
      stringKey = 900391306866300184L;
      encodedChars = new char[]{};
   }
}
