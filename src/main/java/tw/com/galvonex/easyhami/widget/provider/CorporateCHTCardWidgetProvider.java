/*
 * Supplies the values a card widget base class asks for: preference key, layout resource, widget
 * id, display name and action name. The preference key, and the display name used when there is no
 * context, come from a private decode routine that builds strings from static tables and offsets.
 * When a context is present, the display name is read from a string resource instead. Each
 * override steps the shared counters stateA and stateB and picks its branch by their parity.
 */
package tw.com.galvonex.easyhami.widget.provider;

import android.content.Context;

import app.core.CardWidgetProvider;
import app.core.WidgetBroadcaster;

import tw.com.galvonex.easyhami.R;

public class CorporateCHTCardWidgetProvider extends CardWidgetProvider
{
	@Override
	public String getPreferenceKey()
	{
		try {
			int j = 2 % 2;
			// ((x | k) << 1) - (x ^ k) equals x + k; with stateB 1 this is 146 - 72 = 74, the same
			// as 1 + 73.
			int i = ((stateB | 73) << 1) - (stateB ^ 73);
			stateA = i % 128;
			if( i % 2 == 0 )
			{
				try {
					// The branches differ only in MaxLen, which decode adds to lengthOffset:
					// -29581 gives -1, so the length is read from a table, while 25834 gives
					// 55414.
					return decode((byte) 0, -1132275788, (short) 0, 317137120, -29581).intern();

				} catch (ArrayStoreException | IllegalArgumentException | UnsupportedOperationException | NullPointerException e)
				{
					throw e;
				}
			}
			else
			{
				try {
					return decode((byte) 0, -1132275788, (short) 0, 317137120, 25834).intern();

				} catch (UnsupportedOperationException | ClassCastException | IllegalStateException e)
				{
					throw e;
				}
			}
		} catch( IllegalArgumentException | IllegalStateException | ClassCastException | UnsupportedOperationException e )
		{
			throw e;
		}
	}

	@Override
	public int getLayoutId()
	{
		int k = 2 % 2;
		int j = stateA + 77;
		stateB = j % 128;
		if (j % 2 == 0)
		{
			((CorporateCHTCardWidgetProvider) null).superHashCode();
		}
		return R.drawable.im_cht_widget;
	}

	@Override
	public int getWidgetId()
	{
		int k = 2 % 2;
		int j = stateA + 109;
		stateB = j % 128;
		if (j % 2 == 0) {}
		int i = stateA + 28 - 1;
		stateB = i % 128;
		if (i % 2 == 0)
		{
			int zero = 58 / 0;
		}
		return 4;
	}

	@Override
	public String getProviderName()
	{
		int k = 2 % 2;
		int j = stateB + 79;
		stateA = j % 128;
		boolean hasContext;
		if (j % 2 != 0)
		{
			Context context = getContext();
			int length = ((Object[]) null).length;
			hasContext = context != null;
		}
		else
		{
			hasContext = getContext() != null;
		}

		if (hasContext)
		{
			// Used whenever a context is available; otherwise the decoded fallback below is
			// returned.
			String Name = getContext().getString(R.string.idcard);
			int i = stateB + 29;
			stateA = i % 128;

			return Name;
		}

		// MaxLen -29581 again sums with lengthOffset to -1, so decode reads this string's length
		// from the table at index 0.
		String str = decode((byte) 0, -1132255862, (short) 0, 317137113, -29581).intern();
		int i = stateA + 19;
		stateB = i % 128;
		if (i % 2 == 0)
		{
			int zero = 63 / 0;
		}
		return str;
	}

	@Override
	public String getActionName()
	{
		try {
			int k = 2 % 2;
			int j = ((stateB | 107) << 1) - (stateB ^ 107);
			stateA = j % 128;
			String str;
			if( j % 2 != 0 )
			{
				str = WidgetBroadcaster.providerSuffix;
				int length = ((Object[]) null).length;
			}
			else
			{
				// The action name is WidgetBroadcaster.providerSuffix on both paths.
				str = WidgetBroadcaster.providerSuffix;
			}
			int i = ((stateA | 61) << 1) - (stateA ^ 61);
			stateB = i % 128;
			if (i % 2 != 0) {}
			return str;
		} catch( NullPointerException | ArrayStoreException | UnsupportedOperationException e )
		{
			throw e;
		}
	}

	/**
	 * When null, decode reads both the length and the character deltas from shortTable.
	 */
	private static byte[] byteTable;

	// Counters that only feed parity checks
	private static int stateA = 0;

	private static int stateB = 1;

	/**
	 * Added to StartPos to index the tables; StartPos 317137120 gives index 7, and 317137113 gives
	 * index 0.
	 */
	private static int indexOffset = -317137113;

	private static int lengthOffset = 29580;

	private static short[] shortTable = {};

	/**
	 * Added to encryptNumber to form the first char of each decoded string.
	 */
	private static int charOffset = 1132275875;

	// Decodes a string from the value tables
	private static String decode(byte b, int encryptNumber, short encryptIdx, int StartPos, int MaxLen)
	{
		int k = 2 % 2;
		String str = "";

		int len = lengthOffset + MaxLen;
		boolean fromTable = len == -1;
		if (fromTable)
		{
			int i = stateB + 53;
			stateA = i % 128;
			if (byteTable != null)
			{
				int j = stateA + 63;
				stateB = j % 128;
				if (j % 2 == 0)
				{
					len = (byte) (byteTable[indexOffset * StartPos] + lengthOffset);
				}
				else
				{
					len = (byte) (byteTable[indexOffset + StartPos] + lengthOffset);
				}
			}
			else
			{
				len = (short) (shortTable[indexOffset + StartPos] + lengthOffset);
			}
		}

		// A length of zero or below leaves str empty.
		if (len > 0)
		{
			// pos starts at the far end of the run and the loop walks it backwards; it is one
			// entry further when the length itself came from the table.
			int pos = StartPos + len - 2 + indexOffset;
			if (fromTable)
			{
				int i = stateA + 95;
				stateB = i % 128;
				pos += 1;
			}
			char c1 = (char) (charOffset + encryptNumber);
			str = str + c1;
			for (int l = 1; l < len; l++)
			{
				if (byteTable != null)
				{
					int j = stateA + 89;
					stateB = j % 128;
					if (j % 2 == 0)
					{
						c1 %= (byte) (byteTable[pos] << encryptIdx) ^ b;
						pos += 108;
					}
					else
					{
						c1 = (char) (((byte) (byteTable[pos--] + encryptIdx) ^ b) + c1);
					}
				}
				else
				{
					// Each later char is the previous one plus (entry + encryptIdx) XOR b, kept
					// within char, so the entries act as deltas: previous 97, entry 2 and zero
					// keys give 99.
					c1 = (char) (((short) (shortTable[pos--] + encryptIdx) ^ b) + c1);
				}
				str = str + c1;
			}
		}
		return str;
	}

	/**
	 * Calls the inherited hashCode; its only caller is getLayoutId.
	 */
	private int superHashCode()
	{
		return super.hashCode();
	}
}
