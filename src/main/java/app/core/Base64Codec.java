/*
 * Encodes bytes to unpadded text and decodes text back, using a caller-supplied 64-symbol alphabet
 * and a reverse table built from it in the constructor. Each public call makes a fresh Encoder or
 * Decoder, sizes its output array up front and runs one process pass over the whole input, so the
 * coders' carry-over state starts at zero here. Encoding packs each three bytes into four 6-bit
 * indexes; decoding reverses that and throws IllegalArgumentException when the decoder reports
 * failure.
 */
package app.core;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

public final class Base64Codec {

  @NonNull
  public String encode(@NonNull final byte[] input) {
    return new String(encodeBytes(input), StandardCharsets.US_ASCII);
  }

  @NonNull
  private byte[] encodeBytes(@NonNull final byte[] input) {
    return encodeRange(input, 0, input.length);
  }

  @NonNull
  private byte[] encodeRange(@NonNull final byte[] src, final int off, final int len) {
    final Encoder encoder = new Encoder(alphabet, null);
    // No padding is added: four symbols per full group, plus two for a one-byte tail or three for
    // a two-byte tail; 5 input bytes give 5 / 3 * 4 = 4 plus 3, so 7.
    int resultLength = len / 3 * 4;
    switch (len % 3) {
      case 1:
        resultLength += 2;
        break;

      case 2:
        resultLength += 3;
        break;

    }
    // The encoder was built without an output array, so it must get one of exactly this size
    // before process writes into it.
    encoder.output = new byte[resultLength];
    encoder.process(src, off, len);
    return encoder.output;
  }

  @NonNull
  public byte[] decode(@NonNull final String input) {
    return decodeBytes(input.getBytes());
  }

  @NonNull
  private byte[] decodeBytes(@NonNull final byte[] input) {
    return decodeRange(input, 0, input.length);
  }

  @NonNull
  private byte[] decodeRange(@NonNull final byte[] src, final int off, final int len) {
    // Every four symbols yield at most three bytes, so len * 3 / 4 suffices; 7 symbols give 5
    // bytes, the same 5 that encode to 7 symbols.
    final Decoder decoder = new Decoder(decodeTable, new byte[len * 3 / 4]);
    if (!decoder.process(src, off, len)) {
      throw new IllegalArgumentException("");
    }
    // Skipped characters leave the buffer longer than what was written, so the result is then
    // copied down to outputLength.
    if (decoder.outputLength == decoder.output.length) {
      return decoder.output;
    }
    final byte[] temp = new byte[decoder.outputLength];
    System.arraycopy(decoder.output, 0, temp, 0, decoder.outputLength);
    return temp;
  }

  /**
   * The alphabet needs at least 64 entries, each from 0 to 126, since each indexes the 127-slot
   * table; a repeated byte keeps its later position.
   */
  public Base64Codec(@NonNull final byte[] alphabet) {
    this.alphabet = alphabet;
    // -1 marks a byte outside the alphabet, which the decoder skips.
    decodeTable = new int[127];
    for (int i = 0; i < 127; i++) {
      decodeTable[i] = -1;
    }
    for (byte b = 0; b < 64; b++) {
      decodeTable[alphabet[b]] = b;
    }
  }

  private byte[] alphabet;

  private int[] decodeTable;

  abstract static class Coder {

    private Coder() {
    }

    abstract boolean process(@NonNull final byte[] input, final int offset, final int count);

    int outputLength;

    byte[] output;
  }

  /**
   * state counts bytes (0 to 2) held in buffer; a pass first completes such a group with new input
   * before the main loop.
   */
  static class Encoder extends Coder {

    private Encoder(@NonNull final byte[] alphabet, final byte[] output) {
      this.output = output;
      this.alphabet = alphabet;
      this.buffer = new byte[2];
      state = 0;
    }

    @Override
    boolean process(@NonNull final byte[] input, final int offset, final int count) {
      final byte[] alphabet = this.alphabet;
      final byte[] output = this.output;
      int outputLength = 0;
      int offsetEnd = offset + count;
      int offset_ = offset;
      int input_ = -1;
      switch (state) {
        case 1:
{
          if (offset + 2 <= offsetEnd) {
            input_ = (buffer[0] & 0xff) << 16 | (input[offset_++] & 0xff) << 8 | input[offset_++] & 0xff;
            state = 0;
          }
          break;
        }

        case 2:
{
          if (offset + 1 <= offsetEnd) {
            input_ = (buffer[0] & 0xff) << 16 | (buffer[1] & 0xff) << 8 | input[offset_++] & 0xff;
            state = 0;
          }
          break;
        }

      }
      if (input_ != -1) {
        output[outputLength++] = alphabet[input_ >> 18 & 0x3f];
        output[outputLength++] = alphabet[input_ >> 12 & 0x3f];
        output[outputLength++] = alphabet[input_ >> 6 & 0x3f];
        output[outputLength++] = alphabet[input_ & 0x3f];
      }
      // Three bytes form a 24-bit value whose four 6-bit slices, high to low, index the alphabet.
      while (offset_ + 3 <= offsetEnd) {
        input_ = (input[offset_++] & 0xff) << 16 | (input[offset_++] & 0xff) << 8 | input[offset_++] & 0xff;
        output[outputLength++] = alphabet[input_ >> 18 & 0x3f];
        output[outputLength++] = alphabet[input_ >> 12 & 0x3f];
        output[outputLength++] = alphabet[input_ >> 6 & 0x3f];
        output[outputLength++] = alphabet[input_ & 0x3f];
      }
      // One byte remains, counting buffered ones: shifted left 4 it makes 12 bits and two symbols;
      // byte 77 gives 1232, so indexes 19 and 16.
      if (offset_ - state == offsetEnd - 1) {
        int count_ = 0;
        if (state > 0) {
          count_++;
          input_ = buffer[0] & 0xff;
        } else {
          input_ = input[offset_] & 0xff;
        }
        input_ = input_ << 4;
        state -= count_;
        output[outputLength++] = alphabet[input_ >> 6 & 0x3f];
        output[outputLength++] = alphabet[input_ & 0x3f];
      } else if (offset_ - state == offsetEnd - 2) {
        int count_ = 0;
        if (state > 1) {
          count_++;
          input_ = buffer[0] & 0xff;
        } else {
          input_ = input[offset_++] & 0xff;
        }
        if (state > 0) {
          input_ = input_ << 8 | buffer[count_++] & 0xff;
        } else {
          input_ = input_ << 8 | input[offset_] & 0xff;
        }
        input_ = input_ << 2;
        state -= count_;
        output[outputLength++] = alphabet[input_ >> 12 & 0x3f];
        output[outputLength++] = alphabet[input_ >> 6 & 0x3f];
        output[outputLength++] = alphabet[input_ & 0x3f];
      }
      this.outputLength = outputLength;
      return true;
    }

    private final byte[] alphabet;

    private final byte[] buffer;

    int state;
  }

  /**
   * States 0 to 3 count 6-bit values gathered in value for the current group, 4 and 5 follow
   * padding, and 6 records a failure.
   */
  static class Decoder extends Coder {

    private Decoder(@NonNull final int[] decodeTable, final byte[] output) {
      this.output = output;
      this.decodeTable = decodeTable;
      state = 0;
      value = 0;
    }

    @Override
    boolean process(@NonNull final byte[] input, final int offset, final int count) {
      final int[] decodeTable = this.decodeTable;
      int input_ = 0;
      if (state == 6) {
        return false;
      }
      int offsetEnd = offset + count;
      int state = this.state;
      int value = this.value;
      int outputLength = 0;
      byte[] output = this.output;
      int offset_ = offset;
      while (offset_ < offsetEnd) {
        if (state == 0) {
          // At a group boundary four entries are combined at once; any -1 entry makes the result
          // negative, so the loop stops there and that group is read one symbol at a time below.
          while (offset_ + 4 <= offsetEnd && (value = (decodeTable[input[offset_] & 0xff] << 18) | (decodeTable[input[(offset_ + 1)] & 0xff] << 12) | (decodeTable[input[(offset_ + 2)] & 0xff] << 6) | decodeTable[input[(offset_ + 3)] & 0xff]) >= 0) {
            output[outputLength + 2] = (byte) value;
            output[outputLength + 1] = (byte) (value >> 8);
            output[outputLength] = (byte) (value >> 16);
            outputLength += 3;
            offset_ += 4;
          }
          if (offset_ >= offsetEnd) {
            break;
          }
        }
        // A -1 entry leaves the state unchanged, so such bytes are ignored in every state.
        input_ = decodeTable[input[offset_++] & 0xff];
        switch (state) {
          case 0:
{
            if (input_ >= 0) {
              value = input_;
              state++;
            } else if (input_ != -1) {
              this.state = 6;
              return false;
            }
            break;
          }

          case 1:
{
            if (input_ >= 0) {
              value = (value << 6) | input_;
              state++;
            } else if (input_ != -1) {
              this.state = 6;
              return false;
            }
            break;
          }

          // After 12 bits a -2 entry is treated as padding: the top 8 bits become one byte and
          // state 4 expects a second pad.
          case 2:
{
            if (input_ >= 0) {
              value = (value << 6) | input_;
              state++;
            } else if (input_ == -2) {
              output[outputLength++] = (byte) (value >> 4);
              state = 4;
            } else if (input_ != -1) {
              this.state = 6;
              return false;
            }
            break;
          }

          // A fourth symbol completes three bytes; a pad here keeps 18 bits, whose top 16 make two
          // bytes, and state 5 then accepts only skipped bytes.
          case 3:
{
            if (input_ >= 0) {
              value = (value << 6) | input_;
              output[outputLength + 2] = (byte) value;
              output[outputLength + 1] = (byte) (value >> 8);
              output[outputLength] = (byte) (value >> 16);
              outputLength += 3;
              state = 0;
            } else if (input_ == -2) {
              output[outputLength + 1] = (byte) (value >> 2);
              output[outputLength] = (byte) (value >> 10);
              outputLength += 2;
              state = 5;
            } else if (input_ != -1) {
              this.state = 6;
              return false;
            }
            break;
          }

          case 4:
{
            if (input_ == -2) {
              state++;
            } else if (input_ != -1) {
              this.state = 6;
              return false;
            }
            break;
          }

          case 5:
{
            if (input_ != -1) {
              this.state = 6;
              return false;
            }
            break;
          }

        }
      }
      // Input ended unpadded: one leftover symbol cannot form a byte and fails, two give value >>
      // 4, three give value >> 10 and value >> 2; state 4 lacks its second pad and fails.
      switch (state) {
        case 1:
        {
          this.state = 6;
          return false;
        }

        case 2:
output[outputLength++] = (byte) (value >> 4);
          break;
        case 3:
{
          output[outputLength++] = (byte) (value >> 10);
          output[outputLength++] = (byte) (value >> 2);
          break;
        }

        case 4:
        {
          this.state = 6;
          return false;
        }

      }
      this.state = state;
      this.outputLength = outputLength;
      return true;
    }

    private final int[] decodeTable;

    private int state;

    private int value;
  }
}
