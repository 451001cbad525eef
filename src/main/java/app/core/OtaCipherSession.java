/*
 * Runs cipher commands over a card session. Each public call returns early if the session is not
 * open, builds a command with assembleMessage, sends it with transmit and checks the reply with
 * isOkStatus. On success, most calls return the reply without its two trailing status bytes. On a
 * failed status, a call stores the reply's hex in lastError and returns null or false. A call on a
 * closed session clears lastError instead. readKeyInfo caches the version and key details from the
 * reply, and the public methods are synchronized, so these shared fields change under one lock.
 */
package app.core;

import java.util.Calendar;

final class OtaCipherSession extends CardSession2 {
   /**
    * Stays 1 until readKeyInfo reads a value from the card.
    */
   private int cipherSuite = 1;
   private String versionString;
   /**
    * keyType, keyGeneration and keySlot stay -1 until readKeyInfo succeeds.
    */
   int keyType = -1;
   int keyGeneration = -1;
   int keySlot = -1;
   /**
    * Hex form of the last failing reply. It is null after a call made while the session was
    * closed.
    */
   String lastError;
   boolean failed = false;
   /**
    * Cleared when open fails and by readKeyInfo. Set again by submitPayload, submitData and
    * changeCipher, whether or not their status check succeeds.
    */
   boolean ready = true;

   OtaCipherSession(ApduCommand command, byte[] data) {
      super(command);
      this.sessionData = data;
   }

   @Override
   public synchronized boolean open() {
      // When the base open fails, the session is marked failed and not ready. The result of the
      // base open is passed through unchanged.
      boolean opened = super.open();
      if (!opened) {
         this.failed = true;
         this.ready = false;
      }

      return opened;
   }

   private byte[] buildMessage(byte[] header, byte[]... blocks) {
      // The same command layout as assembleMessage, but with no trailing byte.
      return this.assembleMessage(header, false, blocks);
   }

   private byte[] assembleMessage(byte[] header, boolean withTrailer, byte[]... blocks) {
      // Returns null without sending when the session is closed. When there are no blocks, only
      // the header is sent.
      if (!this.isOpen()) {
         return null;
      } else {
         byte[] response;
         if (blocks != null && blocks.length > 0) {
            // Null blocks are skipped both here and in the copy below. For example, blocks of 3
            // bytes, null and 5 bytes give a dataLength of 8.
            int dataLength = 0;
            byte[][] sizeBlocks = blocks;
            int sizeCount = blocks.length;

            for(int i = 0; i < sizeCount; ++i) {
               byte[] block = sizeBlocks[i];
               if (block != null) {
                  dataLength += block.length;
               }
            }

            // Header, a length byte and the data blocks, optionally followed by one trailing byte
            byte[] message;
            if (withTrailer) {
               message = new byte[header.length + 1 + dataLength + 1];
            } else {
               message = new byte[header.length + 1 + dataLength];
            }

            for(int j = 0; j < message.length; ++j) {
               message[j] = 0;
            }

            System.arraycopy(header, 0, message, 0, header.length);
            // The cast keeps only the low 8 bits, so a length of 300 is written as 44.
            message[4] = (byte)dataLength;
            // Data starts right after the header and the length byte. When a trailer is requested,
            // its byte stays 0 at the end of the array.
            int offset = header.length + 1;
            byte[][] copyBlocks = blocks;
            int copyCount = blocks.length;

            for(int k = 0; k < copyCount; ++k) {
               byte[] part = copyBlocks[k];
               if (part != null) {
                  System.arraycopy(part, 0, message, offset, part.length);
                  offset += part.length;
               }
            }

            response = this.transmit(message);
         } else {
            response = this.transmit(header);
         }

         return response;
      }
   }

   synchronized byte[] readKeyInfo() {
      if (!this.isOpen()) {
         this.lastError = null;
         return null;
      } else {
         byte[] response = this.buildMessage(new byte[]{}, new byte[0][]);
         // Reply bytes 0 to 5 are read as the major and minor version, the key slot, the key
         // generation, the key type and the cipher suite. For example, a reply starting 1, 2 gives
         // the version "1.2". Java bytes are signed, so a value above 127 reads as negative.
         if (this.isOkStatus(response)) {
            this.versionString = response[0] + "." + response[1];
            this.keySlot = response[2];
            this.keyGeneration = response[3];
            this.keyType = response[4];
            this.cipherSuite = response[5];
            Object[] infoLogArgs = new Object[]{this.versionString, this.keySlot, this.keyGeneration, this.keyType, this.cipherSuite};
            this.ready = false;
            return ByteUtils.truncate(response, response.length - 2);
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return null;
         }
      }
   }

   synchronized String fetchVersion() {
      if (!this.isOpen()) {
         this.lastError = null;
         return null;
      } else {
         byte[] response = this.buildMessage(new byte[]{}, new byte[0][]);
         // Nothing is cached. The bytes before the status word are formatted by
         // ByteUtils.formatRange.
         if (this.isOkStatus(response)) {
            return ByteUtils.formatRange(response, 0, response.length - 2);
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return null;
         }
      }
   }

   synchronized boolean submitPayload(byte[] data) {
      if (!this.isOpen()) {
         this.lastError = null;
         return false;
      } else {
         // The data travels as one block without a trailer. ready is set before the status is
         // checked, so it becomes true even when the call fails.
         byte[] response = this.buildMessage(new byte[]{}, new byte[][]{data});
         this.ready = true;
         if (this.isOkStatus(response)) {
            return true;
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return false;
         }
      }
   }

   synchronized boolean submitData(byte[] data) {
      if (!this.isOpen()) {
         this.lastError = null;
         return false;
      } else {
         // Like submitPayload, ready becomes true whatever the status.
         byte[] response = this.buildMessage(new byte[]{}, new byte[][]{data});
         this.ready = true;
         if (this.isOkStatus(response)) {
            return true;
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return false;
         }
      }
   }

   synchronized byte[] encryptData(byte[] data) {
      if (!this.isOpen()) {
         this.lastError = null;
         return null;
      } else {
         // Unlike the submit calls, the data is sent with a trailing byte.
         byte[] response = this.assembleMessage(new byte[]{}, true, data);
         if (this.isOkStatus(response)) {
            return ByteUtils.truncate(response, response.length - 2);
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return null;
         }
      }
   }

   synchronized byte[] decryptData(byte[] data) {
      if (!this.isOpen()) {
         this.lastError = null;
         return null;
      } else {
         // Sent with a trailing byte, and on success the status word is removed from the reply.
         byte[] response = this.assembleMessage(new byte[]{}, true, data);
         if (this.isOkStatus(response)) {
            return ByteUtils.truncate(response, response.length - 2);
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return null;
         }
      }
   }

   synchronized byte[] fetchTimestampToken() {
      if (!this.isOpen()) {
         this.lastError = null;
         return null;
      } else {
         byte[] header = new byte[0];
         // Current time in seconds, cut down to whole minutes
         long seconds = (TimeSettings.getSource() == TimeSettings.Source.SYSTEM ? Calendar.getInstance() : SecureTimeClock.getCalendar()).getTimeInMillis() / 1000L / 60L * 60L;
         Object[] timeLogArgs = new Object[]{seconds};
         byte[] timeBytes = ByteUtils.longToBytes(seconds);
         Object[] bytesLogArgs = new Object[]{ByteUtils.toEncodedString(timeBytes)};
         // The minute-rounded seconds are sent as the bytes from ByteUtils.longToBytes, followed
         // by a trailing byte.
         byte[] response = this.assembleMessage(header, true, timeBytes);
         if (this.isOkStatus(response)) {
            return ByteUtils.truncate(response, response.length - 2);
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return null;
         }
      }
   }

   synchronized boolean changeCipher(int keySet) {
      if (!this.isOpen()) {
         this.lastError = null;
         return false;
      } else {
         byte[] header = new byte[]{};
         // Only key sets 1, 2 and 3 are accepted. Any other value logs an error, clears lastError
         // and returns false without sending anything.
         if (keySet == 1) {
            header[3] = 1;
         } else if (keySet == 2) {
            header[3] = 2;
         } else {
            if (keySet != 3) {
               LogHelper.logError("OTA changeCipher error key set.");
               this.lastError = null;
               return false;
            }

            header[3] = 3;
         }

         byte[] response = this.buildMessage(header, new byte[0][]);
         // ready becomes true whether or not the status check succeeds.
         this.ready = true;
         if (this.isOkStatus(response)) {
            return true;
         } else {
            Object[] logArgs = new Object[1];
            int index = 0;
            logArgs[index] = ByteUtils.toEncodedString(response);
            this.lastError = ByteUtils.toHexString(response);
            return false;
         }
      }
   }
}
