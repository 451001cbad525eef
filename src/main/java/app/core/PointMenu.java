package app.core;

import android.text.TextUtils;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import tw.com.galvonex.easyhami.R;

public class PointMenu {

    private static final HashMap<String, Integer> pointTitleIds;
    // Counters driving the opaque branch predicates
    private static int branchState = 0;
    private static int branchSeed = 1;
    private static char[] alphabet;

    public static final List<MenuItem> secondaryItems;
    public static final List<MenuItem> primaryItems;
    private static char gridSize;

    static {
        try {
            branchState = 0;
            branchSeed = 1;
            initAlphabet();
            String s = decode((byte) 33, 16, new char[]{}).intern();
            String s2 = decode((byte) 81, 11, new char[]{}).intern();
            String s3 = decode((byte) 10, 15, new char[]{}).intern();
            pointTitleIds = new HashMap<>();
            int i2 = branchState + 57;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
            }
            pointTitleIds.put(decode((byte) 118, 18, new char[]{}).intern(), R.string.page_tracking_hamipoint_main_coupon);
            pointTitleIds.put(decode((byte) 59, 8, new char[]{}).intern(), R.string.page_tracking_hamipoint_main_redeemchtproduct);
            pointTitleIds.put(s2, R.string.page_tracking_hamipoint_main_sn_to_point);
            pointTitleIds.put(s, R.string.page_tracking_hamipoint_main_point_history);
            int i3 = branchSeed;
            int i4 = ((i3 | 25) << 1) - (i3 ^ 25);
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
            }
            pointTitleIds.put(s3, R.string.page_tracking_hamipoint_main_point_gift);
            pointTitleIds.put(decode((byte) 11, 18, new char[]{}).intern(), R.string.page_tracking_hamipoint_main_point_exchange);
            pointTitleIds.put(decode((byte) 92, 11, new char[]{}).intern(), R.string.page_tracking_hamipoint_main_member_collection);
            MenuItem[] primary = (MenuItem[]) Array.newInstance(Class.forName(""), 6);
            primary[0] = new MenuItem(R.string.str_point_activity_item_history_title, R.drawable.ico_point_ticket, decode((byte) 118, 18, new char[]{}).intern(), pointTitleIds.get(decode((byte) 118, 18, new char[]{}).intern()));
            primary[1] = new MenuItem(R.string.str_point_activity_redeem_title, R.drawable.ico_point_cht, decode((byte) 59, 8, new char[]{}).intern(), pointTitleIds.get(decode((byte) 59, 8, new char[]{}).intern()));
            primary[2] = new MenuItem(R.string.str_point_serialnumber_change_point, R.drawable.ico_point_sn, s2, pointTitleIds.get(s2));
            primary[3] = new MenuItem(R.string.str_point_activity_query_transactions_title, R.drawable.ico_point_point, s, pointTitleIds.get(s));
            primary[4] = new MenuItem(R.string.str_point_point_sent_gift, R.drawable.ico_point_send, s3, pointTitleIds.get(s3));
            primary[5] = new MenuItem(R.string.str_point_point_exchange, R.drawable.ico_point_change, decode((byte) 11, 18, new char[]{}).intern(), pointTitleIds.get(decode((byte) 11, 18, new char[]{}).intern()));
            primaryItems = Arrays.asList(primary);
            MenuItem[] secondary = (MenuItem[]) Array.newInstance(Class.forName(""), 3);
            secondary[0] = new MenuItem(R.string.str_point_activity_query_transactions_title, R.drawable.ico_point_point, s, pointTitleIds.get(s));
            secondary[1] = new MenuItem(R.string.str_point_serialnumber_change_point, R.drawable.ico_point_sn, s2, pointTitleIds.get(s2));
            MenuItem giftItem = new MenuItem(R.string.str_point_point_sent_gift, R.drawable.ico_point_send, s3, pointTitleIds.get(s3));
            int i5 = branchSeed + 114 - 1;
            branchState = i5 % 128;
            if (i5 % 2 != 0) {
            }
            secondary[2] = giftItem;
            secondaryItems = Arrays.asList(secondary);
            int i6 = branchSeed + 57;
            branchState = i6 % 128;
            if (i6 % 2 != 0) {
                ((PointMenu) null).superHashCode();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static HashMap<String, Integer> getPointTitleIds() {
        int i = branchState;
        int i1 = (i ^ 7) + ((i & 7) << 1);
        branchSeed = i1 % 128;
        HashMap<String, Integer> map = pointTitleIds;
        int i2 = branchSeed;
        int i3 = (i2 ^ 0x65) + ((i2 & 0x65) << 1);
        branchState = i3 % 128;
        if (i3 % 2 != 0) {
            ((PointMenu) null).superHashCode();
        }
        return map;
    }

    // Decodes an obfuscated string by substituting character pairs through the alphabet grid
    private static String decode(byte shift, int length, char[] data) {
        char[] table = alphabet;
        int pairLength = length;
        char size = gridSize;
        char[] result = new char[length];
        if (length % 2 != 0) {
            int i4 = branchSeed + 41;
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
                pairLength = length + 8;
                result[pairLength] = (char) (data[pairLength] >> shift);
            } else {
                pairLength = length - 1;
                result[pairLength] = (char) (data[pairLength] - shift);
            }
        }
        if (pairLength > 1) {
            int i4 = branchSeed + 71;
            branchState = i4 % 128;
            int index = i4 % 2 != 0 ? 1 : 0;
            for (; index < pairLength; index += 2) {
                int i6 = branchSeed + 51;
                branchState = i6 % 128;
                if (i6 % 2 != 0) {
                }
                char first = data[index];
                char second = data[index + 1];
                if (first == second) {
                    result[index] = (char) (first - shift);
                    result[index + 1] = (char) (second - shift);
                    continue;
                }
                int firstRow = CipherGrid.rowOf(first, size);
                int firstColumn = CipherGrid.columnOf(first, size);
                int secondRow = CipherGrid.rowOf(second, size);
                int secondColumn = CipherGrid.columnOf(second, size);
                if (firstColumn == secondColumn) {
                    int i11 = branchSeed + 25;
                    branchState = i11 % 128;
                    int nextFirstRow = CipherGrid.wrap(firstRow, size);
                    int nextSecondRow = CipherGrid.wrap(secondRow, size);
                    int firstIndex = CipherGrid.indexAt(nextFirstRow, firstColumn, size);
                    int secondIndex = CipherGrid.indexAt(nextSecondRow, secondColumn, size);
                    result[index] = table[firstIndex];
                    result[index + 1] = table[secondIndex];
                    int i15 = branchSeed + 73;
                    branchState = i15 % 128;
                    if (i15 % 2 != 0) {
                    }
                } else if (firstRow == secondRow) {
                    int i11 = branchSeed + 21;
                    branchState = i11 % 128;
                    if (i11 % 2 != 0) {
                    }
                    int nextFirstColumn = CipherGrid.wrap(firstColumn, size);
                    int nextSecondColumn = CipherGrid.wrap(secondColumn, size);
                    int firstIndex = CipherGrid.indexAt(firstRow, nextFirstColumn, size);
                    int secondIndex = CipherGrid.indexAt(secondRow, nextSecondColumn, size);
                    result[index] = table[firstIndex];
                    result[index + 1] = table[secondIndex];
                } else {
                    int firstIndex = CipherGrid.indexAt(firstRow, secondColumn, size);
                    int secondIndex = CipherGrid.indexAt(secondRow, firstColumn, size);
                    result[index] = table[firstIndex];
                    result[index + 1] = table[secondIndex];
                }
            }
        }
        String s = new String(result);
        int i4 = branchSeed + 49;
        branchState = i4 % 128;
        if (i4 % 2 != 0) {
        }
        return s;
    }

    static void initAlphabet() {
        alphabet = new char[]{};
        gridSize = '\u0005';
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }

    public static class MenuItem {
        // Counters driving the opaque branch predicates
        private static int branchState = 0;
        private static int branchSeed = 1;
        private static int charShift = 68;
        private String key;
        private String label;
        private int titleRes;
        private int iconRes;
        private int count;
        private String summary;
        private String detail;

        public MenuItem() {
            this.key = "";
        }

        MenuItem(int i, int i2, String str, Integer num) {
            this.key = "";
            this.label = decodeText(2, false, 3, new char[]{}, 175).intern();
            this.titleRes = i;
            this.iconRes = i2;
            this.key = str;
            int value;
            if (num == null) {
                value = -1;
                int i3 = branchState + 84 - 1;
                branchSeed = i3 % 128;
            } else {
                value = num;
            }
            this.count = value;
            int i4 = branchSeed;
            int i5 = ((i4 | 0x5d) << 1) - (i4 ^ 0x5d);
            branchState = i5 % 128;
            if (i5 % 2 != 0) {
                ((MenuItem) null).superHashCode();
            }
        }

        public MenuItem(String str, String str2, String str3, String str4) {
            this.key = "";
            this.label = str;
            this.summary = str2;
            this.detail = str3;
            this.key = str4;
        }

        public int getTitleRes() {
            int i2 = branchSeed + 74 - 1;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                return this.titleRes;
            }
            int i3 = this.titleRes;
            int length = ((Object[]) null).length;
            return i3;
        }

        public int getIconRes() {
            int i2 = branchState + 63;
            branchSeed = i2 % 128;
            int i4 = this.iconRes;
            int i5 = branchState;
            int i6 = (i5 & 0x6b) + (i5 | 0x6b);
            branchSeed = i6 % 128;
            if (i6 % 2 == 0) {
            }
            return i4;
        }

        public int getCategoryRes() {
            int i2 = branchSeed + 28 - 1;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
            }
            int i3 = branchSeed + 12 - 1;
            branchState = i3 % 128;
            if (i3 % 2 == 0) {
                return R.string.page_tracking_hamipoint_category;
            }
            int i4 = 9 / 0;
            return R.string.page_tracking_hamipoint_category;
        }

        public Integer getCount() {
            int i3 = branchState;
            int i1 = ((i3 | 0x55) << 1) - (i3 ^ 0x55);
            branchSeed = i1 % 128;
            if (TextUtils.isEmpty(this.key)) {
                Integer value = this.count;
                int i5 = branchState;
                int i6 = (i5 ^ 0x4b) + ((i5 & 0x4b) << 1);
                branchSeed = i6 % 128;
                return value;
            }
            int i7 = branchState + 48 - 1;
            branchSeed = i7 % 128;
            Integer value;
            if (i7 % 2 == 0) {
                value = PointMenu.getPointTitleIds().get(this.key.trim());
                int i8 = 35 / 0;
            } else {
                value = PointMenu.getPointTitleIds().get(this.key.trim());
            }
            return value;
        }

        public void setLabel(String str) {
            int i2 = branchState + 106 - 1;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
            }
            this.label = str;
            int i3 = branchSeed;
            int i4 = ((i3 | 3) << 1) - (i3 ^ 3);
            branchState = i4 % 128;
            if (i4 % 2 != 0) {
            }
        }

        public String getLabel() {
            int i2 = branchState + 102 - 1;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
            }
            String str = this.label;
            int i3 = branchSeed;
            int i4 = ((i3 | 0x27) << 1) - (i3 ^ 0x27);
            branchState = i4 % 128;
            if (i4 % 2 == 0) {
                return str;
            }
            int length = ((Object[]) null).length;
            return str;
        }

        public void setSummary(String str) {
            int i2 = branchSeed;
            int i3 = (i2 ^ 0x6b) + ((i2 & 0x6b) << 1);
            branchState = i3 % 128;
            if (i3 % 2 != 0) {
                this.summary = str;
                int i4 = 53 / 0;
            } else {
                this.summary = str;
            }
            int i5 = branchSeed;
            int i6 = (i5 ^ 0x1d) + ((i5 & 0x1d) << 1);
            branchState = i6 % 128;
            if (i6 % 2 != 0) {
            }
        }

        public String getSummary() {
            int i2 = branchSeed;
            int i3 = (i2 ^ 0x63) + ((i2 & 0x63) << 1);
            branchState = i3 % 128;
            String str;
            if (i3 % 2 == 0) {
                str = this.summary;
            } else {
                str = this.summary;
                int i4 = 19 / 0;
            }
            int i5 = branchState + 22 - 1;
            branchSeed = i5 % 128;
            if (i5 % 2 != 0) {
                return str;
            }
            int length = ((Object[]) null).length;
            return str;
        }

        public void setDetail(String str) {
            int i2 = branchState + 8 - 1;
            branchSeed = i2 % 128;
            if (i2 % 2 == 0) {
            }
            this.detail = str;
            int i3 = branchSeed + 123;
            branchState = i3 % 128;
            if (i3 % 2 == 0) {
                return;
            }
            ((MenuItem) null).superHashCode();
        }

        public String getDetail() {
            int i2 = branchSeed + 35;
            branchState = i2 % 128;
            if (i2 % 2 != 0) {
            }
            String str = this.detail;
            int i3 = branchSeed;
            int i4 = (i3 & 0x73) + (i3 | 0x73);
            branchState = i4 % 128;
            if (i4 % 2 == 0) {
                return str;
            }
            int i5 = 70 / 0;
            return str;
        }

        public void setKey(String str) {
            int i2 = branchState;
            int i3 = (i2 ^ 0x61) + ((i2 & 0x61) << 1);
            branchSeed = i3 % 128;
            if (i3 % 2 == 0) {
                this.key = str;
                ((MenuItem) null).superHashCode();
            } else {
                this.key = str;
            }
            int i4 = branchSeed;
            int i5 = (i4 & 0x25) + (i4 | 0x25);
            branchState = i5 % 128;
        }

        public String getKey() {
            int i2 = branchSeed + 35;
            branchState = i2 % 128;
            if (i2 % 2 == 0) {
                return this.key;
            }
            String str = this.key;
            ((MenuItem) null).superHashCode();
            return str;
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(decodeText(7, false, 8, new char[]{}, 148).intern());
            stringBuilder.append(decodeText(1, false, 8, new char[]{}, 139).intern() + this.summary);
            StringBuilder labelBuilder = new StringBuilder();
            int i2 = branchState + 9;
            branchSeed = i2 % 128;
            StringBuilder labelPart;
            if (i2 % 2 == 0) {
                labelPart = labelBuilder.append(decodeText(45, false, 88, new char[]{}, 26973).intern()).append(this.label);
            } else {
                labelPart = labelBuilder.append(decodeText(12, false, 16, new char[]{}, 148).intern()).append(this.label);
            }
            stringBuilder.append(labelPart.toString());
            stringBuilder.append(decodeText(15, true, 16, new char[]{}, 149).intern() + this.key);
            StringBuilder detailBuilder = new StringBuilder();
            int i3 = branchState;
            int i4 = (i3 & 0x65) + (i3 | 0x65);
            branchSeed = i4 % 128;
            StringBuilder detailPart;
            if (i4 % 2 != 0) {
                detailPart = detailBuilder.append(decodeText(3, true, 9, new char[]{}, 137).intern()).append(this.detail);
            } else {
                detailPart = detailBuilder.append(decodeText(4, false, 77, new char[]{}, 10622).intern()).append(this.detail);
            }
            stringBuilder.append(detailPart.toString());
            if (getCount() != null) {
                StringBuilder countBuilder = new StringBuilder();
                char[] data = {};
                int i5 = branchSeed;
                int i6 = ((i5 | 0x73) << 1) - (i5 ^ 0x73);
                branchState = i6 % 128;
                StringBuilder countPart;
                Integer itemCount;
                if (i6 % 2 == 0) {
                    countPart = countBuilder.append(decodeText(12, true, 20, data, 144).intern());
                    itemCount = getCount();
                } else {
                    countPart = countBuilder.append(decodeText(12, true, 20, data, 23903).intern());
                    itemCount = getCount();
                }
                stringBuilder.append(countPart.append(itemCount.intValue()).toString());
                int i7 = branchSeed;
                int i8 = ((i7 | 0x31) << 1) - (i7 ^ 0x31);
                branchState = i8 % 128;
                if (i8 % 2 != 0) {
                }
            }
            String suffix = decodeText(2, false, 2, new char[]{}, 146).intern();
            int i9 = branchSeed + 30 - 1;
            branchState = i9 % 128;
            if (i9 % 2 != 0) {
            }
            return stringBuilder.append(suffix).toString();
        }

        // Decodes an obfuscated string: shifts each char, rotates the result and optionally reverses it
        private static String decodeText(int rotation, boolean reverse, int length, char[] data, int offset) {
            char[] result = new char[length];
            int index = 0;
            while (index < length) {
                int i5 = branchState + 1;
                branchSeed = i5 % 128;
                if (i5 % 2 == 0) {
                    result[index] = (char) (offset + data[index]);
                    char c = result[index];
                    result[index] = (char) (c - charShift);
                    index += 7;
                } else {
                    result[index] = (char) (offset + data[index]);
                    result[index] -= charShift;
                    index++;
                }
            }
            if (rotation > 0) {
                int i5 = branchState + 113;
                branchSeed = i5 % 128;
                if (i5 % 2 == 0) {
                }
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                int i = 0;
                while (i < length) {
                    int i6 = branchState + 35;
                    branchSeed = i6 % 128;
                    if (i6 % 2 == 0) {
                    }
                    reversed[i] = result[length - i - 1];
                    i++;
                    int i7 = branchState + 79;
                    branchSeed = i7 % 128;
                    if (i7 % 2 == 0) {
                    }
                }
                result = reversed;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
