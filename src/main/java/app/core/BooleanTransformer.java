/*
 * Writes a Boolean as a raw, unquoted JSON token, where the token for each truth value is rebuilt
 * by decodeString from the static tables.
 */
package app.core;

public class BooleanTransformer extends AbstractTransformer
{
	private static short[] shortTable;
	private static int tableOffset = -259501933;
	private static byte[] byteTable = {};
	private static int lengthBias = 49;
	private static int charBase = -2132354266;

	@Override
	public void transform(Object instance)
	{
		JsonWriter context = getContext();
		String value;
		// The unboxing cast throws NullPointerException for null and ClassCastException for any
		// non-Boolean.
		if ((Boolean)instance)
		{
			value = decodeString((byte) 0, 2132354382, (short) 0, 259501933, -50).intern();
		}
		else
		{
			value = decodeString((byte) 0, 2132354368, (short) 0, 259501937, -50).intern();
		}
		context.writeRaw(value);
	}

	// Rebuilds a string from the embedded tables, each char being a delta on the previous one
	private static String decodeString(byte key, int base, short offset, int index, int lengthDelta)
	{
		StringBuilder builder = new StringBuilder();
		// With lengthDelta -50 from both calls, 49 - 50 = -1, so the length is read from a table
		// entry rather than passed in.
		int length = lengthBias + lengthDelta;
		boolean fromTable = length == -1;
		if (fromTable)
		{
			if (byteTable != null)
			{
				length = (byte) (byteTable[tableOffset + index] + lengthBias);
			}
			else
			{
				length = (short) (shortTable[tableOffset + index] + lengthBias);
			}
		}
		if (length > 0)
		{
			// position starts at the entry for the last character and walks backward, one entry
			// per further character.
			int position = index + length - 2 + tableOffset + (fromTable ? 1 : 0);
			// The first character comes from charBase plus base, and each later one adds a decoded
			// table delta to the previous character.
			char c = (char) (charBase + base);
			builder.append(c);
			for (int i = 1; i < length; i++)
			{
				if (byteTable != null)
				{
					c = (char) (((byte) (byteTable[position--] + offset) ^ key) + c);
				}
				else
				{
					c = (char) (((short) (shortTable[position--] + offset) ^ key) + c);
				}
				builder.append(c);
			}
		}
		return builder.toString();
	}
}
