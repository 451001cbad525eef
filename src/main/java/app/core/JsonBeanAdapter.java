package app.core;

import android.util.JsonReader;
import android.util.JsonToken;

public class JsonBeanAdapter extends JsonValueReader {
  private static char[] alphabet = {};
  private static char padChar = '\u0005';
  private static int cursor5 = 1;
  private static int opState = 0;

  private StringHolder2 target = new StringHolder2();

  @Override
  public void readValue(JsonReader reader) {
     try {
        int step = ((opState | 31) << 1) - (opState ^ 31);
        cursor5 = step % 128;
        if (step % 2 == 0) {
           reader.beginObject();
           // always throws NullPointerException
           int length = ((Object[]) null).length;
        } else {
           reader.beginObject();
        }

        while (reader.hasNext()) {
           int nameStep = (opState & 7) + (opState | 7);
           cursor5 = nameStep % 128;
           String name = reader.nextName();
           if (isNull(reader)) {
              int skipStep = (opState & 107) + (opState | 107);
              cursor5 = skipStep % 128;
              reader.skipValue();
              if (skipStep % 2 == 0) {
                 // always throws NullPointerException
                 ((JsonBeanAdapter) null).superHashCode();
              }
              continue;
           }

           int key = -1;
           switch (name.hashCode()) {
           case -1975194372:
              if (name.equals(transformChars((byte) 23, 9, new char[0]).intern())) {
                 key = 0;
              }
              break;
           case -1511476509:
              if (name.equals(transformChars((byte) 95, 15, new char[0]).intern())) {
                 key = 2;
                 int keyStep = cursor5 + 119;
                 opState = keyStep % 128;
              }
              break;
           case -340809965: {
              String expected = transformChars((byte) 36, 8, new char[0]).intern();
              int keyStep = (cursor5 & 83) + (cursor5 | 83);
              opState = keyStep % 128;
              if (name.equals(expected)) {
                 int matchStep = ((opState | 105) << 1) - (opState ^ 105);
                 cursor5 = matchStep % 128;
                 key = 1;
              }
              break;
           }
           case -209384754:
              if (name.equals(transformChars((byte) 26, 13, new char[0]).intern())) {
                 int keyStep = cursor5 + 30 - 1;
                 opState = keyStep % 128;
                 key = keyStep % 2 != 0 ? 5 : 3;
              }
              break;
           case -73377282:
              if (name.equals(transformChars((byte) 94, 9, new char[0]).intern())) {
                 int keyStep = (opState ^ 7) + ((opState & 7) << 1);
                 cursor5 = keyStep % 128;
                 key = 4;
              }
              break;
           default:
              break;
           }

           switch (key) {
           case 0: {
              this.target.prefix = reader.nextString();
              int valueStep = (opState & 109) + (opState | 109);
              cursor5 = valueStep % 128;
              break;
           }
           case 1: {
              this.target.suffix = reader.nextString();
              int valueStep = opState + 43;
              cursor5 = valueStep % 128;
              break;
           }
           case 2:
              this.target.infix = reader.nextString();
              break;
           case 3:
              this.target.postfix = reader.nextString();
              break;
           case 4:
              if (reader.peek() == JsonToken.NULL) {
                 int valueStep = cursor5 + 28 - 1;
                 opState = valueStep % 128;
                 reader.skipValue();
                 break;
              }

              this.target.text = reader.nextString();
              break;
           default: {
              reader.skipValue();
              int valueStep = ((opState | 17) << 1) - (opState ^ 17);
              cursor5 = valueStep % 128;
              break;
           }
           }
        }

        reader.endObject();
        int endStep = ((cursor5 | 25) << 1) - (cursor5 ^ 25);
        opState = endStep % 128;
     } catch (Throwable thrown) {
        throw rethrow(thrown);
     }
  }

  @Override
  public Object getValue() {
     int step = (opState ^ 73) + ((opState & 73) << 1);
     cursor5 = step % 128;
     boolean nullValue = this.isNull();
     if (step % 2 == 0) {
        // always throws ArithmeticException
        int quotient = 40 / 0;
     }

     if (!nullValue) {
        return new StringHolder2(this.target);
     }

     Object value = this.copyValue();
     int copyStep = (opState ^ 91) + ((opState & 91) << 1);
     cursor5 = copyStep % 128;
     return value;
  }

   // Decodes an encoded string pair by pair against the character table.
   private static String transformChars(byte chunk, int base64Length, char[] padding) {
      try {
         int nextOpState = opState + 117;
         cursor5 = nextOpState % 128;

         char[] base64Alphabet = alphabet;
         char base64Padding = padChar;
         char[] plaintext = new char[base64Length];

         if (base64Length % 2 != 0) {
            int oddStep = opState + 57;
            cursor5 = oddStep % 128;
            --base64Length;
            plaintext[base64Length] = (char) (padding[base64Length] - chunk);
         }

         if (base64Length > 1) {
            for (int index = 0; index < base64Length; index += 2) {
               int pairStep = cursor5 + 87;
               opState = pairStep % 128;

               char firstPaddingChar = padding[index];
               char secondPaddingChar;
               if (pairStep % 2 != 0) {
                  secondPaddingChar = padding[index << 1];
               } else {
                  secondPaddingChar = padding[index + 1];
               }

               if (firstPaddingChar == secondPaddingChar) {
                  plaintext[index] = (char) (firstPaddingChar - chunk);
                  plaintext[index + 1] = (char) (secondPaddingChar - chunk);
                  continue;
               }

               int firstRow = CharCipher.divide(firstPaddingChar, base64Padding);
               int firstCol = CharCipher.remainder(firstPaddingChar, base64Padding);
               int secondRow = CharCipher.divide(secondPaddingChar, base64Padding);
               int secondCol = CharCipher.remainder(secondPaddingChar, base64Padding);

               if (firstCol == secondCol) {
                  int shiftedFirstRow = CharCipher.previousIndex(firstRow, base64Padding);
                  int shiftedSecondRow = CharCipher.previousIndex(secondRow, base64Padding);
                  int firstIndex = CharCipher.multiplyAdd(shiftedFirstRow, firstCol, base64Padding);
                  int secondIndex = CharCipher.multiplyAdd(shiftedSecondRow, secondCol, base64Padding);
                  plaintext[index] = base64Alphabet[firstIndex];
                  plaintext[index + 1] = base64Alphabet[secondIndex];
               } else if (firstRow == secondRow) {
                  int rowStep = opState + 29;
                  cursor5 = rowStep % 128;
                  int shiftedFirstCol = CharCipher.previousIndex(firstCol, base64Padding);
                  int shiftedSecondCol = CharCipher.previousIndex(secondCol, base64Padding);
                  int firstIndex = CharCipher.multiplyAdd(firstRow, shiftedFirstCol, base64Padding);
                  int secondIndex = CharCipher.multiplyAdd(secondRow, shiftedSecondCol, base64Padding);
                  plaintext[index] = base64Alphabet[firstIndex];
                  plaintext[index + 1] = base64Alphabet[secondIndex];
               } else {
                  int firstIndex = CharCipher.multiplyAdd(firstRow, secondCol, base64Padding);
                  int secondIndex = CharCipher.multiplyAdd(secondRow, firstCol, base64Padding);
                  plaintext[index] = base64Alphabet[firstIndex];
                  plaintext[index + 1] = base64Alphabet[secondIndex];
               }
            }
         }

         return new String(plaintext);
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
