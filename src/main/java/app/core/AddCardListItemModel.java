package app.core;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.GeneratedModel;
import android.view.View;

import tw.com.galvonex.easyhami.cards.view.epoxy_item_view.AddCardFragmentItemView;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;

public class AddCardListItemModel extends AddCardItemModel implements GeneratedModel {

    private static char[] charTable = {};

    private static char decodeKey = '\u0006';

    // Rolling counters whose parity picks the branches below; some of those branches throw on purpose.
    private static int cursor = 0;

    private static int savedCursor = 1;

    private OnModelBoundListener<AddCardListItemModel, AddCardFragmentItemView> boundListener;

    private OnModelUnboundListener<AddCardListItemModel, AddCardFragmentItemView> unboundListener;

    private static String decodeText(byte offset, int length, char[] chars) {
        int savedGuard = 2 % 2;
        char[] table = charTable;
        char key = decodeKey;
        char[] result = new char[length];
        int index = 0;
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int nextSaved = cursor + 15;
            savedCursor = nextSaved % 128;
            while (index < length) {
                char left = chars[index];
                char right = chars[index + 1];
                if (left == right) {
                    result[index] = (char) (left - offset);
                    result[index + 1] = (char) (right - offset);
                } else {
                    int leftDiv = CharCipher.divide(left, key);
                    int leftRem = CharCipher.remainder(left, key);
                    int rightDiv = CharCipher.divide(right, key);
                    int rightRem = CharCipher.remainder(right, key);
                    if (leftRem == rightRem) {
                        int prevLeftDiv = CharCipher.previousIndex(leftDiv, key);
                        int prevRightDiv = CharCipher.previousIndex(rightDiv, key);
                        int mappedLeft = CharCipher.multiplyAdd(prevLeftDiv, leftRem, key);
                        int mappedRight = CharCipher.multiplyAdd(prevRightDiv, rightRem, key);
                        result[index] = table[mappedLeft];
                        result[index + 1] = table[mappedRight];
                    } else if (leftDiv == rightDiv) {
                        int nextSaved3 = savedCursor + 61;
                        cursor = nextSaved3 % 128;
                        int prevLeftRem = CharCipher.previousIndex(leftRem, key);
                        int prevRightRem = CharCipher.previousIndex(rightRem, key);
                        int mappedLeft2 = CharCipher.multiplyAdd(leftDiv, prevLeftRem, key);
                        int mappedRight2 = CharCipher.multiplyAdd(rightDiv, prevRightRem, key);
                        result[index] = table[mappedLeft2];
                        result[index + 1] = table[mappedRight2];
                    } else {
                        int mappedLeft3 = CharCipher.multiplyAdd(leftDiv, rightRem, key);
                        int mappedRight3 = CharCipher.multiplyAdd(rightDiv, leftRem, key);
                        result[index] = table[mappedLeft3];
                        result[index + 1] = table[mappedRight3];
                    }
                }
                index += 2;
                int nextSaved4 = cursor + 87;
                savedCursor = nextSaved4 % 128;
            }
        }
        return new String(result);
    }

    @Override
    public EpoxyModel withId(long j) {
        int doubleGuard = 2 % 2;
        int tempSaved = cursor;
        savedCursor = ((tempSaved & 3) + (tempSaved | 3)) % 128;
        AddCardListItemModel result = setId(j);
        int tempSaved2 = cursor;
        int nextTemp = (tempSaved2 ^ 43) + ((tempSaved2 & 43) << 1);
        savedCursor = nextTemp % 128;
        if (nextTemp % 2 == 0) {
            int i = 33 / 0;
        }
        return result;
    }

    @Override
    public EpoxyModel withIdText(CharSequence charSequence) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor;
        int nextTemp = (tempSaved & 75) + (tempSaved | 75);
        cursor = nextTemp % 128;
        AddCardListItemModel result = setSubtitle(charSequence);
        if (nextTemp % 2 != 0) {
            ((AddCardListItemModel) null).superHashCode();
        }
        return result;
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor + 114 - 1;
        cursor = tempSaved % 128;
        super.addTo(modelGroup);
        addInner(modelGroup);
        if (tempSaved % 2 != 0) {
            int i = 78 / 0;
        }
    }

    @Override
    public void bind(EpoxyViewHolder holder, Object obj, int i) {
        int doubleGuard = 2 % 2;
        int tempSaved = cursor + 19;
        savedCursor = tempSaved % 128;
        bindCardView(holder, (AddCardFragmentItemView) obj, i);
        int tempSaved2 = savedCursor;
        cursor = ((tempSaved2 ^ 0x39) + ((tempSaved2 & 0x39) << 1)) % 128;
    }

    @Override
    public void postBind(Object obj, int position) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor;
        cursor = ((tempSaved & 0x35) + (tempSaved | 0x35)) % 128;
        applyBinding((AddCardFragmentItemView) obj, position);
        int tempSaved2 = savedCursor;
        cursor = (((tempSaved2 | 0x29) << 1) - (tempSaved2 ^ 0x29)) % 128;
    }

    public void bindCardView(EpoxyViewHolder holder, final AddCardFragmentItemView itemView, int position) {
        String tag;
        int doubleGuard = 2 % 2;
        int nextTemp = savedCursor + 30 - 1;
        cursor = nextTemp % 128;
        if (nextTemp % 2 != 0) {
            tag = decodeText((byte) 7, 121, new char[]{}).intern();
        } else {
            tag = decodeText((byte) 30, 76, new char[]{}).intern();
        }
        int tempSaved = cursor + 98 - 1;
        savedCursor = tempSaved % 128;
        applyText(tag, position);
        int tempSaved2 = cursor;
        int nextTemp2 = (tempSaved2 & 0x77) + (tempSaved2 | 0x77);
        savedCursor = nextTemp2 % 128;
        if (nextTemp2 % 2 == 0) {
            int i = 64 / 0;
        }
    }

    @Override
    public void unbind(Object obj) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor;
        cursor = ((tempSaved & 0x11) + (tempSaved | 0x11)) % 128;
        releaseView((AddCardFragmentItemView) obj);
        int tempSaved2 = cursor;
        int nextTemp = ((tempSaved2 | 0x77) << 1) - (tempSaved2 ^ 0x77);
        savedCursor = nextTemp % 128;
        if (nextTemp % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void applyBinding(AddCardFragmentItemView itemView, int position) {
        String tag;
        int doubleGuard = 2 % 2;
        int nextTemp = savedCursor + 24 - 1;
        cursor = nextTemp % 128;
        if (nextTemp % 2 != 0) {
            tag = decodeText((byte) 50, 77, new char[]{}).intern();
        } else {
            tag = decodeText((byte) 56, 43, new char[]{}).intern();
        }
        applyText(tag, position);
        int tempSaved = savedCursor;
        int nextTemp2 = (tempSaved ^ 0x15) + ((tempSaved & 0x15) << 1);
        cursor = nextTemp2 % 128;
        if (nextTemp2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public int getDefaultLayout() {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor + 17;
        cursor = tempSaved % 128;
        if (tempSaved % 2 != 0) {
            ((AddCardListItemModel) null).superHashCode();
        }
        return tw.com.galvonex.easyhami.R.layout.model_add_card_list_item;
    }

    public void releaseView(AddCardFragmentItemView itemView) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor + 120 - 1;
        cursor = tempSaved % 128;
        super.unbindView(itemView);
        int tempSaved2 = cursor;
        int nextTemp = ((tempSaved2 | 0x59) << 1) - (tempSaved2 ^ 0x59);
        savedCursor = nextTemp % 128;
        if (nextTemp % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public AddCardListItemModel setCardNumber(String cardNumber) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor;
        int nextTemp = ((tempSaved | 0x61) << 1) - (tempSaved ^ 0x61);
        cursor = nextTemp % 128;
        addDefaultLayout();
        this.cardNumber = cardNumber;
        if (nextTemp % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int tempSaved2 = cursor;
        int nextTemp2 = ((tempSaved2 | 0x41) << 1) - (tempSaved2 ^ 0x41);
        savedCursor = nextTemp2 % 128;
        if (nextTemp2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public AddCardListItemModel setPosition(int order) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor;
        cursor = ((tempSaved & 0xf) + (tempSaved | 0xf)) % 128;
        addDefaultLayout();
        position = order;
        int nextTemp = savedCursor + 80 - 1;
        cursor = nextTemp % 128;
        if (nextTemp % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return this;
    }

    public AddCardListItemModel setOnClickListener(View.OnClickListener onClickListener) {
        int doubleGuard = 2 % 2;
        int tempSaved = cursor;
        int nextTemp = ((tempSaved | 0x33) << 1) - (tempSaved ^ 0x33);
        savedCursor = nextTemp % 128;
        addDefaultLayout();
        clickListener = onClickListener;
        if (nextTemp % 2 == 0) {
            int i = 79 / 0;
        }
        int tempSaved2 = savedCursor;
        cursor = ((tempSaved2 & 0x27) + (tempSaved2 | 0x27)) % 128;
        return this;
    }

    public AddCardListItemModel setEnabled(boolean z) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor;
        int nextTemp = (tempSaved & 0x41) + (tempSaved | 0x41);
        cursor = nextTemp % 128;
        addDefaultLayout();
        enabled = z;
        if (nextTemp % 2 != 0) {
            int i = 54 / 0;
        }
        return this;
    }

    public AddCardListItemModel setId(long id) {
        int doubleGuard = 2 % 2;
        int i = cursor;
        int nextTemp = (i ^ 0x23) + ((i & 0x23) << 1);
        savedCursor = nextTemp % 128;
        super.withId(id);
        if (nextTemp % 2 == 0) {
            ((AddCardListItemModel) null).superHashCode();
        }
        int nextTemp2 = (cursor + 106) - 1;
        savedCursor = nextTemp2 % 128;
        return this;
    }

    public AddCardListItemModel setSubtitle(CharSequence charSequence) {
        int doubleGuard = 2 % 2;
        int tempSaved = cursor;
        savedCursor = ((tempSaved ^ 0x3d) + ((tempSaved & 0x3d) << 1)) % 128;
        super.withIdText(charSequence);
        int tempSaved2 = savedCursor;
        int nextTemp = (tempSaved2 & 0x15) + (tempSaved2 | 0x15);
        cursor = nextTemp % 128;
        if (nextTemp % 2 != 0) {
            int i = 74 / 0;
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        int doubleGuard = 2 % 2;
        int tempSaved = savedCursor + 104 - 1;
        cursor = tempSaved % 128;
        if (tempSaved % 2 != 0) {
            ((AddCardListItemModel) null).superHashCode();
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AddCardListItemModel) || !super.equals(obj)) {
            return false;
        }
        AddCardListItemModel that = (AddCardListItemModel) obj;
        boolean unboundMissing;
        if (this.unboundListener != null) {
            unboundMissing = false;
        } else {
            int localTempSaved = cursor;
            savedCursor = (((localTempSaved | 0x69) << 1) - (localTempSaved ^ 0x69)) % 128;
            unboundMissing = true;
        }
        boolean thatUnboundMissing;
        if (that.unboundListener == null) {
            int localTempSaved = cursor;
            savedCursor = ((localTempSaved ^ 0x19) + ((localTempSaved & 0x19) << 1)) % 128;
            thatUnboundMissing = true;
        } else {
            thatUnboundMissing = false;
            int localTempSaved = savedCursor;
            cursor = ((localTempSaved ^ 0x71) + ((localTempSaved & 0x71) << 1)) % 128;
        }
        if (unboundMissing != thatUnboundMissing) {
            int localTempSaved = cursor;
            savedCursor = (((localTempSaved | 0x45) << 1) - (localTempSaved ^ 0x45)) % 128;
            return false;
        }
        boolean boundMissing;
        if (this.boundListener == null) {
            int localTempSaved = savedCursor;
            cursor = ((localTempSaved & 0x37) + (localTempSaved | 0x37)) % 128;
            boundMissing = true;
        } else {
            boundMissing = false;
            int localTempSaved = savedCursor;
            cursor = (((localTempSaved | 7) << 1) - (localTempSaved ^ 7)) % 128;
        }
        boolean thatBoundMissing;
        if (that.boundListener == null) {
            cursor = (savedCursor + 102 - 1) % 128;
            thatBoundMissing = true;
        } else {
            thatBoundMissing = false;
        }
        if (boundMissing != thatBoundMissing) {
            int localTempSaved = cursor;
            int nextTemp = (localTempSaved & 0x67) + (localTempSaved | 0x67);
            savedCursor = nextTemp % 128;
            return nextTemp % 2 == 0;
        }
        String str = this.cardNumber;
        if (str != null) {
            if (!str.equals(that.cardNumber)) {
                int localTempSaved = cursor;
                savedCursor = (((localTempSaved | 0x7b) << 1) - (localTempSaved ^ 0x7b)) % 128;
                return false;
            }
        } else if (that.cardNumber != null) {
            return false;
        }
        if (this.position != that.position) {
            int localTempSaved = savedCursor;
            cursor = (((localTempSaved | 0x47) << 1) - (localTempSaved ^ 0x47)) % 128;
            return false;
        }
        boolean clickMissing = this.clickListener == null;
        boolean thatClickMissing;
        if (that.clickListener == null) {
            thatClickMissing = true;
        } else {
            thatClickMissing = false;
            int localTempSaved = savedCursor;
            cursor = (((localTempSaved | 0x3b) << 1) - (localTempSaved ^ 0x3b)) % 128;
        }
        if (clickMissing == thatClickMissing) {
            return this.enabled == that.enabled;
        }
        int localTempSaved9 = savedCursor + 112 - 1;
        cursor = localTempSaved9 % 128;
        return localTempSaved9 % 2 != 0;
    }

    @Override
    public int hashCode() {
        int doubleGuard = 2 % 2;
        int tempSaved = cursor + 58 - 1;
        savedCursor = tempSaved % 128;
        int result;
        if (tempSaved % 2 != 0) {
            result = super.hashCode() * 31;
        } else {
            result = 101 / super.hashCode();
        }
        result = (result + (this.unboundListener != null ? 1 : 0)) * 31;
        int boundFlag;
        if (this.boundListener != null) {
            int localSavedCursor = savedCursor;
            int nextTemp = ((localSavedCursor | 0x19) << 1) - (localSavedCursor ^ 0x19);
            cursor = nextTemp % 128;
            boundFlag = nextTemp % 2 != 0 ? 0 : 1;
            cursor = (savedCursor + 53) % 128;
        } else {
            boundFlag = 0;
        }
        int result2 = (result + boundFlag) * 31;
        int cardHash;
        if (this.cardNumber != null) {
            int localSavedCursor = cursor;
            int nextTemp = (localSavedCursor ^ 0x55) + ((localSavedCursor & 0x55) << 1);
            savedCursor = nextTemp % 128;
            cardHash = this.cardNumber.hashCode();
            if (nextTemp % 2 == 0) {
                int i = 67 / 0;
            }
        } else {
            cardHash = 0;
        }
        int result3 = (result2 + cardHash) * 31 + this.position;
        int tempSaved2 = cursor;
        savedCursor = (((tempSaved2 | 0x73) << 1) - (tempSaved2 ^ 0x73)) % 128;
        int result4 = result3 * 31;
        int clickFlag;
        if (this.clickListener != null) {
            int nextTemp = savedCursor + 56 - 1;
            cursor = nextTemp % 128;
            clickFlag = nextTemp % 2 != 0 ? 0 : 1;
        } else {
            clickFlag = 0;
        }
        int result5 = (result4 + clickFlag) * 31;
        if (!this.enabled) {
            return result5;
        }
        int tempSaved3 = savedCursor;
        cursor = (((tempSaved3 | 7) << 1) - (tempSaved3 ^ 7)) % 128;
        return result5 + 1;
    }

    @Override
    public String toString() {
        int doubleGuard = 2 % 2;
        StringBuilder append = new StringBuilder();
        String prefix = decodeText((byte) 75, 32, new char[]{});
        int localSavedCursor = cursor;
        int nextTemp = (localSavedCursor ^ 0x21) + ((localSavedCursor & 0x21) << 1);
        savedCursor = nextTemp % 128;
        append.append(prefix.intern()).append(this.cardNumber);
        int positionOffset = nextTemp % 2 == 0 ? 79 : 126;
        append.append(decodeText((byte) positionOffset, 13, new char[]{}).intern()).append(this.position);
        String listenerLabel = decodeText((byte) 99, 16, new char[]{}).intern();
        int localSavedCursor2 = cursor;
        int nextTemp2 = (localSavedCursor2 ^ 0x6b) + ((localSavedCursor2 & 0x6b) << 1);
        savedCursor = nextTemp2 % 128;
        append.append(listenerLabel).append(this.clickListener);
        int enabledOffset;
        int enabledLength;
        if (nextTemp2 % 2 == 0) {
            enabledOffset = 68;
            enabledLength = 95;
        } else {
            enabledOffset = 46;
            enabledLength = 32;
        }
        int nextTemp3 = cursor + 42 - 1;
        savedCursor = nextTemp3 % 128;
        append.append(decodeText((byte) enabledOffset, enabledLength, new char[]{}).intern()).append(this.enabled);
        int nextTemp4 = savedCursor + 105;
        cursor = nextTemp4 % 128;
        if (nextTemp4 % 2 != 0) {
            append.append(decodeText((byte) 98, 1, new char[]{}).intern());
        } else {
            append.append(decodeText((byte) 19, 1, new char[]{}).intern());
        }
        append.append(super.toString());
        String text = append.toString();
        int nextTemp5 = savedCursor + 126 - 1;
        cursor = nextTemp5 % 128;
        return text;
    }

    // Called on a null reference to raise a NullPointerException in the guarded branches.
    private int superHashCode() {
        return super.hashCode();
    }
}
