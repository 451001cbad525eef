package app.core;

import android.content.Context;
import android.view.View;

import tw.com.galvonex.easyhami.R;

/**
 * The adapter fills the inherited config list once, in the constructor, and keeps the ID-card
 * entry so callers can reach it through getCard.
 */
public class CardListAdapter extends BaseCardAdapter2 {
    private Context context;
    /**
     * This is the ID-card entry made by addIdCard and returned by getCard. It stays null when the
     * constructor never calls addIdCard.
     */
    private AddCardListItemModel card;
    private CardListener listener;
    /**
     * This is the position in config where the next entry is inserted. Each add method inserts at
     * this index and then moves it, so later entries follow earlier ones.
     */
    private int insertIndex;
    // Rolling counters that drive the branch checks throughout this class.
    static int pendingState = 1;
    /**
     * Each update adds a constant to the other counter and takes the result mod 128. Starting from
     * 0 and 1, both counters stay in 0..127.
     */
    static int hashState = 0;
    // Shared character table that unscramble() reads its strings from.
    private static char[] scrambledChars = {};

    /**
     * Each callback is fired by exactly one private click handler below, and only while a listener
     * is set.
     */
    public interface CardListener {
        void onAttach();

        void onSelect();

        void onExpand();

        void onUpdate();

        void onReset();

        void onRemove();
    }

    public CardListAdapter(Context context) {
        super();
        unscramble(true, new byte[]{}, new int[]{}).intern();
        // The two strings come from unscramble. The resulting detail is what
        // CardValidator.validate checks to decide whether credit-card entries are added.
        ApiError.ErrorDetail errorDetail = new ApiError.ErrorDetail(
                unscramble(true, new byte[]{}, new int[]{}).intern(),
                unscramble(true, new byte[]{}, new int[]{}).intern());
        this.context = context;
        insertIndex = 0;
        addInitialItem();
        if (AppSession.getInstance().isReady()) {
            if (CardValidator.validate(errorDetail)) {
                // ((x | k) << 1) - (x ^ k) always equals x + k. With hashState at 0, b is 0x73 =
                // 115, so pendingState becomes 115.
                int b = ((hashState | 0x73) << 1) - (hashState ^ 0x73);
                pendingState = b % 128;
                addCreditCard();
                addCobrandedCard();
                if (b % 2 == 0) {
                    int i = 68 / 0;
                }
            }
            addNewPointCard();
            // The page flag and the computed value together choose how the ID card is handled.
            boolean hasPage = new SettingsStore3().hasPage(4);
            int value = new ObfuscatedStrings().computeValue(4);
            // With no page and a value of 1, the plain ID card is added. With no page and any
            // other value, no ID card is added and card stays null. With the page present, the
            // alternate ID card is added.
            if (!hasPage) {
                int b = hashState + 97;
                pendingState = b % 128;
                if (value == 1) {
                    addIdCard(hasPage);
                } else {
                    // The runnable runs on a new thread, so the constructor does not wait for it.
                    new Thread(CardDetailRunnable.INSTANCE).start();
                }
            } else {
                addIdCard(hasPage);
            }
            addCitizenCard();
            // (x & 7) + (x | 7) equals x + 7. Every variant of this identity used in the class
            // adds its constant.
            int b2 = (hashState & 7) + (hashState | 7);
            pendingState = b2 % 128;
        } else if (CardValidator.validate(errorDetail)) {
            int b3 = (hashState ^ 0x39) + ((hashState & 0x39) << 1);
            pendingState = b3 % 128;
            addCreditCard();
        }
        // An index of 1 here means no card entry moved the index past the header's slot. For
        // example, the header advanced it from 0 to 1 and no card was added, so a placeholder
        // entry is inserted instead.
        if (insertIndex == 1) {
            int i3 = pendingState + 60 - 1;
            hashState = i3 % 128;
            addNoCardItem();
        }
        int b4 = pendingState + 10 - 1;
        hashState = b4 % 128;
        if (b4 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Resolves a class whose name comes from unscramble and registers its simple name with the
     * session in PageState.DEFAULT. The counter's parity chooses which unscramble call supplies
     * the name.
     */
    static void registerCardClass() {
        int i = 2 % 2;
        try {
            int b = hashState + 30 - 1;
            pendingState = b % 128;
            AppSession session = AppSession.getInstance();
            String className;
            if (b % 2 != 0) {
                className = unscramble(false, new byte[]{}, new int[]{}).intern();
            } else {
                className = unscramble(true, new byte[]{}, new int[]{}).intern();
            }
            // Class.forName throws ClassNotFoundException when the name cannot be resolved, and
            // the handler below catches it.
            session.registerPage(Class.forName(className).getSimpleName(), PageState.DEFAULT);
            int b2 = ((pendingState | 0x43) << 1) - (pendingState ^ 0x43);
            hashState = b2 % 128;
            if (b2 % 2 != 0) {
                ((CardListAdapter) null).superHashCode();
            }
        } catch (ClassNotFoundException e) {
            // The checked exception is rethrown unchecked, so this method declares no throws
            // clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Inserts the header entry at the current index, which the constructor has just set to 0. The
     * index then advances past the header only when b2 is odd.
     */
    private void addInitialItem() {
        int i = 2 % 2;
        HeaderItem model = new HeaderItem();
        CardDetailClickListener clickListener = new CardDetailClickListener(this);
        int b = pendingState + 112 - 1;
        hashState = b % 128;
        // setClickListener returns the model, so the configured header is what gets inserted.
        HeaderItem model2 = model.setClickListener(clickListener);
        config.add(insertIndex, model2);

        int b2 = (hashState ^ 0x25) + ((hashState & 0x25) << 1);
        pendingState = b2 % 128;
        if (b2 % 2 != 0) {
            // This equals insertIndex + 1. For example, 0 becomes (1 << 1) - 1 = 1.
            insertIndex = ((insertIndex | 1) << 1) - (insertIndex ^ 1);
        } else {
            insertIndex = insertIndex / 1;
        }
    }

    /**
     * Forwards to onSelect when a listener is set.
     */
    void onPrimaryClick(View view) {
        int b = (hashState & 0x73) + (hashState | 0x73);
        pendingState = b % 128;
        if (b % 2 == 0) {
            int i = 48 / 0;
        }
        if (this.listener != null) {
            this.listener.onSelect();
        }
        int b2 = (pendingState ^ 0x2f) + ((pendingState & 0x2f) << 1);
        hashState = b2 % 128;
    }

    /**
     * Adds the enabled point-card entry with its text, icon and toggle listener at the current
     * index.
     */
    private void addNewPointCard() {
        int i = 2 % 2;
        AddCardListItemModel model = new AddCardListItemModel();
        String string = context.getString(R.string.str_cards_adapter_new_point_card);
        int b = ((pendingState | 0x2f) << 1) - (pendingState ^ 0x2f);
        hashState = b % 128;
        AddCardListItemModel model1 = model.setCardNumber(string).setPosition(R.drawable.ico_card_traffic).setEnabled(true);
        AddCardListItemModel model2 = model1.setOnClickListener(new CardDetailToggleListener(this));
        int b2 = (hashState ^ 0x75) + ((hashState & 0x75) << 1);
        pendingState = b2 % 128;
        config.add(insertIndex, model2);
        int index = insertIndex;
        if (b2 % 2 == 0) {
            ((CardListAdapter) null).superHashCode();
        }
        int b3 = (pendingState & 0x5b) + (pendingState | 0x5b);
        hashState = b3 % 128;
        if (b3 % 2 == 0) {
            // The index moves to index + 1 when b3 is even.
            insertIndex = ((index | 1) << 1) - (index ^ 1);
        } else {
            insertIndex = index % 0;
        }
    }

    /**
     * Forwards to onUpdate. The counters are changed inside the null check, so they differ
     * depending on whether a listener is set.
     */
    void onSecondaryClick(View view) {
        int b = hashState + 46 - 1;
        pendingState = b % 128;
        if (this.listener != null) {
            int b2 = hashState + 16 - 1;
            pendingState = b2 % 128;
            this.listener.onUpdate();
            if (b2 % 2 == 0) {
                int i = 17 / 0;
            }
            int b3 = hashState + 114 - 1;
            pendingState = b3 % 128;
        }
        int b4 = (pendingState ^ 0x5b) + ((pendingState & 0x5b) << 1);
        hashState = b4 % 128;
    }

    /**
     * Adds the credit-card entry. The counter's parity decides whether it is enabled: an odd b
     * enables it and an even b disables it.
     */
    private void addCreditCard() {
        int i = 2 % 2;
        AddCardListItemModel model = new AddCardListItemModel();
        int b = ((hashState | 0x3f) << 1) - (hashState ^ 0x3f);
        pendingState = b % 128;
        AddCardListItemModel model1;
        if (b % 2 != 0) {
            model1 = model.setCardNumber(context.getString(R.string.str_cards_adapter_new_credit_card))
                    .setPosition(R.drawable.ico_card_creit).setEnabled(true);
        } else {
            model1 = model.setCardNumber(context.getString(R.string.str_cards_adapter_new_credit_card))
                    .setPosition(R.drawable.ico_card_creit).setEnabled(false);
        }
        AddCardListItemModel model2 = model1.setOnClickListener(new CardDetailSubmitListener(this));
        int b2 = hashState + 56 - 1;
        pendingState = b2 % 128;
        config.add(insertIndex, model2);
        if (b2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // (x ^ 1) + ((x & 1) << 1) equals x + 1. For example, 1 becomes 0 + 2 = 2, so the index
        // always advances here.
        insertIndex = (insertIndex ^ 1) + ((insertIndex & 1) << 1);
        int b3 = pendingState + 83;
        hashState = b3 % 128;
    }

    /**
     * Forwards to onReset when a listener is set.
     */
    private void onRemoveClick(View view) {
        int b = (pendingState & 0x45) + (pendingState | 0x45);
        hashState = b % 128;
        if (this.listener != null) {
            int b2 = hashState + 104 - 1;
            pendingState = b2 % 128;
            this.listener.onReset();
            if (b2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        int b3 = pendingState + 64 - 1;
        hashState = b3 % 128;
    }

    /**
     * Adds the enabled co-branded card entry. The index advances by one only when b3 is even,
     * otherwise the next entry shares this slot and is inserted ahead of it.
     */
    private void addCobrandedCard() {
        int i = 2 % 2;
        AddCardListItemModel model = new AddCardListItemModel();
        int b = pendingState + 5;
        hashState = b % 128;
        String string = context.getString(R.string.str_cards_adapter_new_cobranded_card);
        AddCardListItemModel model1 = model.setCardNumber(string).setPosition(R.drawable.ico_card_cimcard).setEnabled(true);
        CardDetailBackListener backListener = new CardDetailBackListener(this);
        int b2 = hashState + 75;
        pendingState = b2 % 128;
        AddCardListItemModel model2 = model1.setOnClickListener(backListener);
        // The index is read before the insert, so the entry lands at the position current when the
        // method began.
        int index = insertIndex;
        int b3 = pendingState + 31;
        hashState = b3 % 128;
        config.add(index, model2);
        if (b3 % 2 == 0) {
            insertIndex = insertIndex + 1;
        } else {
            insertIndex = insertIndex + 0;
        }
        int b4 = (pendingState & 0x73) + (pendingState | 0x73);
        hashState = b4 % 128;
    }

    /**
     * Forwards to onRemove when a listener is set.
     */
    private void onExpandClick(View view) {
        int b = ((hashState | 0x73) << 1) - (hashState ^ 0x73);
        pendingState = b % 128;
        if (this.listener != null) {
            int b2 = (pendingState & 0xd) + (pendingState | 0xd);
            hashState = b2 % 128;
            this.listener.onRemove();
        }
        int b3 = pendingState + 29;
        hashState = b3 % 128;
    }

    /**
     * Adds the citizen-card entry and then moves the index back by one when b2 is odd, or forward
     * by one when it is even.
     */
    private void addCitizenCard() {
        int i = 2 % 2;
        AddCardListItemModel model = new AddCardListItemModel();
        String string = context.getString(R.string.str_cards_adapter_new_citizen_card);
        AddCardListItemModel model1 = model.setCardNumber(string).setPosition(R.drawable.ico_card_citizen).setEnabled(true);
        CardDetailCancelListener cancelListener = new CardDetailCancelListener(this);
        int b = ((hashState | 0x2b) << 1) - (hashState ^ 0x2b);
        pendingState = b % 128;
        AddCardListItemModel model2 = model1.setOnClickListener(cancelListener);
        config.add(insertIndex, model2);
        int b2 = ((pendingState | 0x69) << 1) - (pendingState ^ 0x69);
        hashState = b2 % 128;
        if (b2 % 2 != 0) {
            insertIndex = insertIndex - 1;
        } else {
            insertIndex = (insertIndex ^ 1) + ((insertIndex & 1) << 1);
        }
    }

    private void onDetailClick(View view) {
        int b = ((hashState | 0x5b) << 1) - (hashState ^ 0x5b);
        pendingState = b % 128;
        if (b % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (this.listener == null) {
            return;
        }
        this.listener.onExpand();
        int b2 = (pendingState ^ 0x15) + ((pendingState & 0x15) << 1);
        hashState = b2 % 128;
    }

    /**
     * Adds the ID-card entry and remembers it in card. The newSdk flag chooses the title, the icon
     * and whether the add image shows.
     */
    private void addIdCard(boolean newSdk) {
        int i = 2 % 2;
        AddCardListItemModel model = new AddCardListItemModel();
        String string;
        // When newSdk is false, the standard ID-card title is used. Otherwise the OTA title is
        // used.
        if (!newSdk) {
            string = context.getString(R.string.str_cards_adapter_new_id_card);
            int b = ((pendingState | 0x11) << 1) - (pendingState ^ 0x11);
            hashState = b % 128;
        } else {
            int b = (pendingState & 0x3b) + (pendingState | 0x3b);
            hashState = b % 128;
            string = context.getString(R.string.idcard_has_ota_title);
            if (b % 2 != 0) {
                ((CardListAdapter) null).superHashCode();
            }
        }
        AddCardListItemModel model1 = model.setCardNumber(string);
        int icon;
        // The im_id_card_n icon is used only when newSdk is true. Otherwise the company-card icon
        // is used.
        if (newSdk) {
            int b = ((pendingState | 0x33) << 1) - (pendingState ^ 0x33);
            hashState = b % 128;
            icon = R.drawable.im_id_card_n;
        } else {
            icon = R.drawable.ico_card_company;
        }
        AddCardListItemModel model2 = model1.setPosition(icon).setOnClickListener(new CardDetailConfirmListener(this));
        int b2 = (hashState & 0x13) + (hashState | 0x13);
        pendingState = b2 % 128;
        // The same model is stored in the field and inserted into config, so getCard returns the
        // entry that is in the list.
        card = model2;
        if (b2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        config.add(insertIndex, card);
        AddCardListItemModel cardModel = card;
        boolean visible;
        // The add image is hidden for the newSdk variant and shown otherwise.
        if (newSdk) {
            visible = false;
        } else {
            int b3 = (hashState & 0x65) + (hashState | 0x65);
            pendingState = b3 % 128;
            visible = true;
        }
        cardModel.setAddImageVisible(visible);
        insertIndex++;
        int b4 = (hashState & 0x1d) + (hashState | 0x1d);
        pendingState = b4 % 128;
        if (b4 % 2 == 0) {
            int i2 = 92 / 0;
        }
    }

    /**
     * Forwards to onAttach when a listener is set.
     */
    private void onEditClick(View view) {
        int b = ((pendingState | 7) << 1) - (pendingState ^ 7);
        hashState = b % 128;
        if (b % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (this.listener == null) {
            return;
        }
        this.listener.onAttach();
        int b2 = ((pendingState | 0x45) << 1) - (pendingState ^ 0x45);
        hashState = b2 % 128;
    }

    /**
     * Adds a disabled placeholder entry using the blank-widget icon and a shared static click
     * listener. The constructor calls it only when no card entry advanced the index.
     */
    private void addNoCardItem() {
        int i = 2 % 2;
        AddCardListItemModel model = new AddCardListItemModel();
        int b = pendingState + 98 - 1;
        hashState = b % 128;
        AddCardListItemModel model1 = model.setCardNumber(context.getString(R.string.str_cards_adapter_no_card_can_add))
                .setPosition(R.drawable.im_blank_widget);
        int b2 = ((hashState | 0x45) << 1) - (hashState ^ 0x45);
        pendingState = b2 % 128;
        AddCardListItemModel model2 = model1.setEnabled(false).setOnClickListener(CardDetailStaticListener.INSTANCE);
        int b3 = hashState + 7;
        pendingState = b3 % 128;
        config.add(insertIndex, model2);
        int b4 = hashState + 23;
        pendingState = b4 % 128;
        if (b4 % 2 != 0) {
            insertIndex = insertIndex + 2 - 1;
        } else {
            insertIndex += 0;
        }
    }

    /**
     * Returns the ID-card entry, or null if addIdCard never ran.
     */
    public AddCardListItemModel getCard() {
        int b = pendingState + 4 - 1;
        hashState = b % 128;
        AddCardListItemModel result = this.card;
        int b2 = ((hashState | 0x7b) << 1) - (hashState ^ 0x7b);
        pendingState = b2 % 128;
        return result;
    }

    /**
     * Replaces the listener. Passing null stops callbacks, because every handler checks for null
     * before forwarding.
     */
    public void setListener(CardListener cardListener) {
        int b = pendingState + 79;
        hashState = b % 128;
        this.listener = cardListener;
        int b2 = (hashState ^ 0x75) + ((hashState & 0x75) << 1);
        pendingState = b2 % 128;
        if (b2 % 2 == 0) {
            int i = 87 / 0;
        }
    }

    /**
     * Builds a string from a slice of scrambledChars through up to four steps in a fixed order:
     * chained doubling driven by the byte flags, rotation, optional reversal, then subtraction of
     * a delta. Each step's output is the next step's input.
     */
    private static String unscramble(boolean z, byte[] bArr, int[] iArr) {
        // iArr holds four values: the offset into the table, the length, the delta and the
        // rotation.
        int offset = iArr[0];
        int length = iArr[1];
        int delta = iArr[2];
        int rotation = iArr[3];
        char[] cArr = scrambledChars;
        char[] chars = new char[length];
        // offset + length must fall within scrambledChars, or arraycopy throws.
        System.arraycopy(cArr, offset, chars, 0, length);
        if (bArr != null) {
            char[] decoded = new char[length];
            char previous = '\0';
            // Each output char is twice the input char, plus 1 when its flag is 1, minus the
            // previous output char. For example, inputs 0x30 and 0x31 with flags 0 give 0x60 and
            // then 0x62 - 0x60 = 0x02.
            for (int index = 0; index < length; index++) {
                if (bArr[index] == 1) {
                    decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                    int b = hashState + 5;
                    pendingState = b % 128;
                } else {
                    decoded[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = decoded[index];
            }
            chars = decoded;
        }
        // In the odd-b branch, the first rotation chars move to the end. For example, "abcde" with
        // a rotation of 2 becomes "cdeab".
        if (rotation > 0) {
            int b = hashState + 81;
            pendingState = b % 128;
            char[] copy = new char[length];
            if (b % 2 == 0) {
                System.arraycopy(chars, 1, copy, 1, length);
                System.arraycopy(copy, 0, chars, length % rotation, rotation);
                System.arraycopy(copy, rotation, chars, 1, length * rotation);
            } else {
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            int b2 = pendingState + 25;
            hashState = b2 % 128;
        }
        // When z is true, the order is reversed, so "abc" becomes "cba".
        if (z) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                int b = hashState + 9;
                pendingState = b % 128;
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        // Each char is lowered by the delta, so a delta of 3 turns 'd' into 'a'.
        if (delta > 0) {
            int b = pendingState + 5;
            hashState = b % 128;
            for (int index = 0; index < length; index++) {
                int b2 = hashState + 61;
                pendingState = b2 % 128;
                chars[index] -= iArr[2];
            }
        }
        return new String(chars);
    }

    /**
     * Static bridge that lets other classes reach the private onEditClick handler, adjusting the
     * counters around the call.
     */
    static void access$2300(CardListAdapter adapter, View view) {
        int b = pendingState + 9;
        hashState = b % 128;
        adapter.onEditClick(view);
        if (b % 2 != 0) {
            ((CardListAdapter) null).superHashCode();
        }
        int b2 = pendingState + 7;
        hashState = b2 % 128;
    }

    /**
     * Only updates pendingState. It calls no handler.
     */
    static void access$3300(View view) {
        int b = hashState + 121;
        pendingState = b % 128;
        if (b % 2 == 0) {
            int i = 24 / 0;
        }
    }

    /**
     * Bridge to the private onExpandClick handler, which forwards to onRemove.
     */
    static void access$3400(CardListAdapter adapter, View view) {
        int b = pendingState + 81;
        hashState = b % 128;
        adapter.onExpandClick(view);
        if (b % 2 != 0) {
            int i = 14 / 0;
        }
        int b2 = pendingState + 105;
        hashState = b2 % 128;
        if (b2 % 2 != 0) {
            ((CardListAdapter) null).superHashCode();
        }
    }

    /**
     * Bridge to onSecondaryClick, which forwards to onUpdate.
     */
    static void access$3500(CardListAdapter adapter, View view) {
        int b = hashState + 17;
        pendingState = b % 128;
        adapter.onSecondaryClick(view);
        int b2 = hashState + 13;
        pendingState = b2 % 128;
    }

    /**
     * Bridge that runs registerCardClass.
     */
    static void access$3600() {
        int b = pendingState + 61;
        hashState = b % 128;
        registerCardClass();
        if (b % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Bridge to onDetailClick, which forwards to onExpand.
     */
    static void access$3700(CardListAdapter adapter, View view) {
        int b = hashState + 17;
        pendingState = b % 128;
        adapter.onDetailClick(view);
        if (b % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int b2 = pendingState + 11;
        hashState = b2 % 128;
    }

    /**
     * Bridge to onRemoveClick, which forwards to onReset.
     */
    static void access$3800(CardListAdapter adapter, View view) {
        int b = pendingState + 99;
        hashState = b % 128;
        adapter.onRemoveClick(view);
        if (b % 2 != 0) {
            ((CardListAdapter) null).superHashCode();
        }
    }

    /**
     * Bridge to onPrimaryClick, which forwards to onSelect.
     */
    static void access$3900(CardListAdapter adapter, View view) {
        int b = hashState + 7;
        pendingState = b % 128;
        adapter.onPrimaryClick(view);
        if (b % 2 == 0) {
            int i = 86 / 0;
        }
        int b2 = pendingState + 7;
        hashState = b2 % 128;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type, so the compiler requires no declaration. The
        // RuntimeException return type lets callers write throw, although the method never returns
        // normally.
        throw (T) thrown;
    }

    /**
     * Gives the superclass hashCode result, which bypasses any override further down.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
