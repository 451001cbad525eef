package app.core;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import tw.com.galvonex.easyhami.cards.fragment.CreditCardTransactionFragment;
import tw.com.galvonex.easyhami.cards.fragment.PointCardTransactionFragment;

public class CardTransactionPagerAdapter extends FragmentPagerAdapter {
    private static char[] cipherTable = {};
    private static char gridSize = '\u0003';
    private final PointCardTransactionFragment pointCardFragment;
    private final CreditCardTransactionFragment creditCardFragment;
    private final List<String> titles;

    public CardTransactionPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
        CreditCardTransactionFragment creditCardFragment = CreditCardTransactionFragment.newInstance();
        this.creditCardFragment = creditCardFragment;
        PointCardTransactionFragment pointCardFragment = PointCardTransactionFragment.newInstance();
        this.pointCardFragment = pointCardFragment;
        titles = new ArrayList<String>();
        titles.add(decodeString((byte) 106, 3, new char[]{}).intern());
        titles.add(decodeString((byte) 71, 3, new char[]{}).intern());
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return creditCardFragment;
        }
        return pointCardFragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return (CharSequence) titles.get(i);
    }

    // Decodes an obfuscated string with a digraph substitution over the cipher table.
    private static String decodeString(byte offset, int length, char[] payload) {
        char[] table = cipherTable;
        char size = gridSize;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (payload[length] - offset);
        }
        if (length > 1) {
            for (int index = 0; index < length; index += 2) {
                char first = payload[index];
                char second = payload[index + 1];
                if (first == second) {
                    decoded[index] = (char) (first - offset);
                    decoded[index + 1] = (char) (second - offset);
                } else {
                    int firstColumn = CharCipher.columnOf(first, size);
                    int firstRow = CharCipher.rowOf(first, size);
                    int secondColumn = CharCipher.columnOf(second, size);
                    int secondRow = CharCipher.rowOf(second, size);
                    if (firstRow == secondRow) {
                        int firstShifted = CharCipher.shift(firstColumn, size);
                        int secondShifted = CharCipher.shift(secondColumn, size);
                        int firstIndex = CharCipher.indexAt(firstShifted, firstRow, size);
                        int secondIndex = CharCipher.indexAt(secondShifted, secondRow, size);
                        decoded[index] = table[firstIndex];
                        decoded[index + 1] = table[secondIndex];
                    } else if (firstColumn == secondColumn) {
                        int firstShifted = CharCipher.shift(firstRow, size);
                        int secondShifted = CharCipher.shift(secondRow, size);
                        int firstIndex = CharCipher.indexAt(firstColumn, firstShifted, size);
                        int secondIndex = CharCipher.indexAt(secondColumn, secondShifted, size);
                        decoded[index] = table[firstIndex];
                        decoded[index + 1] = table[secondIndex];
                    } else {
                        int firstIndex = CharCipher.indexAt(firstColumn, secondRow, size);
                        int secondIndex = CharCipher.indexAt(secondColumn, firstRow, size);
                        decoded[index] = table[firstIndex];
                        decoded[index + 1] = table[secondIndex];
                    }
                }
            }
        }
        return new String(decoded);
    }
}
