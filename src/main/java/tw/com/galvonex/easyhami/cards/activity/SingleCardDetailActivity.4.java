package tw.com.galvonex.easyhami.cards.activity;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;

import butterknife.BindView;
import app.core.AppSession;
import app.core.AppUtils2;
import app.core.AsyncRequestTask;
import app.core.BaseActivity2;
import app.core.CardDatabase;
import app.core.CardStore3;
import app.core.EventConstants;
import app.core.EventConstants.PanelState;
import app.core.PanelController;
import app.core.SelectionItem;
import app.core.SyncManager;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

/**
 * Detail screen for one card. It keeps cardIndex, cardNumber and cardIndex2 across recreation
 * through the instance-state bundle. On pause it may expand the sliding panel or reopen the card
 * screen.
 */
public class SingleCardDetailActivity extends BaseActivity2 {
    /**
     * Shared step counter, written back and forth with FLAG_OPEN. Every write takes the new value
     * % 128, so it stays in 0..127 while its inputs are non-negative.
     */
    static int sequenceCounter = 0;
    /**
     * Partner counter to sequenceCounter. It is also always stored % 128.
     */
    static int FLAG_OPEN = 1;

    @BindView(R.id.slidingLayout)
    EventConstants slidingLayout;
    private int cardIndex;
    private String cardNumber;
    PanelController cardInfo;
    private int cardIndex2;

    private SelectionItem cardData;

    private CardDetailEpoxyController epoxyController;

    /**
     * Writes three entries in this order: cardIndex as an int, cardNumber as a string, cardIndex2
     * as an int. Each key is built at run time and must produce exactly the string that
     * onRestoreInstanceState reads back. Otherwise restore silently gets the bundle defaults: 0
     * for getInt, null for getString.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            int i1 = FLAG_OPEN + 21;
            // Example: with FLAG_OPEN at 1, i1 is 22 and the counter becomes 22. Its parity then
            // picks the branch below.
            sequenceCounter = i1 % 128;
            Exception e1;
            l1: {
                int i2;
                int i3;
                Resources resources;
                switch (i1 % 2 != 0 ? 1 : 0) {
                    case 0:
                        // "& ~3" clears the two low bits before adding 4. For example, an integer
                        // resource of 10 gives 8 + 4 = 12.
                        i2 = (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4;
                        i3 = -95;
                        resources = getResources();
                        break;
                    default:
                        {
                            Resources resources1;
                            try {
                                resources1 = getResources();
                            } catch (ArrayStoreException e2) {
                                e1 = e2;
                                break l1;
                            }
                            int i4;
                            try {
                                try {
                                    int integer = resources1.getInteger(R.integer.viewfinder_border_width);
                                    i4 = ~(integer & 0x55) & (integer | 0x55);
                                } catch (ArrayStoreException e2) {
                                    e1 = e2;
                                    break l1;
                                }
                            } catch (RuntimeException e2) {
                                e1 = e2;
                                break l1;
                            }
                            try {
                                i2 = 4 % i4;
                                i3 = 59;
                            } catch (ArrayStoreException e2) {
                                e1 = e2;
                                break l1;
                            }
                            try {
                                try {
                                    resources = getResources();
                                    break;
                                } catch (ArrayStoreException e2) {
                                    e1 = e2;
                                    break l1;
                                }
                            } catch (NumberFormatException e2) {
                                e1 = e2;
                                break l1;
                            }
                        }
                }
                // Bundle keys are decoded at run time from resource and package values.
                int i4 = -resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11).codePointAt(9);
                char c1 = (char) ((i3 | -i4) + (-i4 & i3));
                String string = getResources().getString(R.string.secure_keyboard_spacebar);
                int i5 = FLAG_OPEN;
                int i6 = (i5 ^ 0x55) + ((i5 & 0x55) << 1);
                sequenceCounter = i6 % 128;
                if (i6 % 2 != 0) {}
                // The key for cardIndex comes from the same resource string and integer that
                // restore uses. Changing either resource changes the key on both sides.
                savedInstanceState.putInt(decodeString(i2, c1, -95 - ~-(-string.substring(0, 11).codePointAt(6)) - 1).intern(), cardIndex);
                int i7 = sequenceCounter;
                int i8 = (i7 & 0x13) + (i7 | 0x13);
                FLAG_OPEN = i8 % 128;
                int i9;
                int codePointAt;
                int i10;
                switch (i8 % 2 == 0 ? 8 : 94) {
                    case 8:
                        {
                            int i11 = getResources().getInteger(R.integer.viewfinder_border_width) & 0x2e;
                            i9 = ((-i11 | 5) << 1) - (-i11 ^ 5);
                            codePointAt = getPackageName().codePointAt(1);
                            i10 = 68;
                            break;
                        }
                    default:
                        {
                            Resources resources1;
                            try {
                                resources1 = getResources();
                            } catch (NumberFormatException e2) {
                                e1 = e2;
                                break l1;
                            }
                            try {
                                int i11 = resources1.getInteger(R.integer.viewfinder_border_width) & ~3;
                                i9 = (i11 ^ 2) + ((i11 & 2) << 1);
                            } catch (Exception e2) {
                                e1 = e2;
                                break l1;
                            }
                            String packageName;
                            RuntimeException e2;
                            try {
                                try {
                                    packageName = getPackageName();
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l1;
                                }
                            } catch (ArrayStoreException e3) {
                                e2 = e3;
                                throw e2;
                            }
                            try {
                                try {
                                    codePointAt = packageName.codePointAt(1);
                                    i10 = -119;
                                    break;
                                } catch (Exception e3) {
                                    e1 = e3;
                                    break l1;
                                }
                            } catch (ClassCastException e3) {
                                e2 = e3;
                            }
                            throw e2;
                        }
                }
                int i11 = FLAG_OPEN;
                int i12 = (i11 & 0x19) + (i11 | 0x19);
                sequenceCounter = i12 % 128;
                String key;
                String value;
                switch (i12 % 2 != 0 ? 31 : 62) {
                    case 31:
                        {
                            char c2 = (char) (codePointAt / i10);
                            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                            key = decodeString(i9, c2, 4 << (~(integer & 0x18) & (integer | 0x18))).intern();
                            value = cardNumber;
                            break;
                        }
                    default:
                        key = decodeString(i9, (char) (codePointAt - ~i10 - 1),
                                (getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 4).intern();
                        value = cardNumber;
                        break;
                }
                // cardNumber can be null here. Bundle.putString accepts null, and restore then
                // reads null back.
                savedInstanceState.putString(key, value);
                int i13 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                int i14 = ((i13 | 9) << 1) - (i13 ^ 9);
                int i15 = -getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
                char c2 = (char) (((-i15 | 0xafaa) << 1) - (-i15 ^ 0xafaa));
                int integer = getResources().getInteger(R.integer.viewfinder_border_width);
                int i16 = FLAG_OPEN;
                int i17 = ((i16 | 0x79) << 1) - (i16 ^ 0x79);
                sequenceCounter = i17 % 128;
                switch (i17 % 2 != 0 ? 0 : 1) {
                    case 1:
                        savedInstanceState.putInt(decodeString(i14, c2, (integer & ~3) + 10).intern(), cardIndex2);
                        // super runs after this class has added its entries, so the framework
                        // saves view state into the same bundle that already holds them.
                        super.onSaveInstanceState(savedInstanceState);
                        break;
                    default:
                        savedInstanceState.putInt(decodeString(i14, c2, 10 >>> (integer & ~0x73 | ~integer & 0x73)).intern(), cardIndex2);
                        super.onSaveInstanceState(savedInstanceState);
                        break;
                }
                return;
            }
            // Reached only when a step above stored an exception in e1. The outer catch passes
            // every Throwable through rethrow$.
            throw e1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * What runs depends on cardIndex2, and only when the network is available. For 1, the session
     * is refreshed, but only if CardDatabase has no records. For 2, SyncManager(2).refresh() runs,
     * but only if CardStore3 has no stored cards. Any other value leaves data untouched and only
     * advances the counters.
     */
    private void resetSlidingState() {
        int i = 2 % 2;
        int i1 = FLAG_OPEN;
        int i2 = ((i1 | 7) << 1) - (i1 ^ 7);
        sequenceCounter = i2 % 128;
        RuntimeException e1;
        l1: {
            RuntimeException e2;
            l2: {
                l3: {
                    l4: {
                        switch (i2 % 2 != 0 ? 1 : 0) {
                            case 0:
                                // Any value other than 1 jumps ahead to the check for cardIndex2
                                // == 2.
                                switch (cardIndex2 == 1 ? 1 : 0) {
                                    case 0:
                                        break l4;
                                    default:
                                        break;
                                }
                                break;
                            default:
                                switch (cardIndex2 == 1 ? 0 : 1) {
                                    case 0:
                                        break;
                                    default:
                                        break l4;
                                }
                                break;
                        }
                        int i3 = FLAG_OPEN;
                        int i4 = (i3 & 0x41) + (i3 | 0x41);
                        sequenceCounter = i4 % 128;
                        switch (i4 % 2 != 0 ? 14 : 49) {
                            case 14:
                                {
                                    boolean networkAvailable = AppUtils2.isNetworkAvailable();
                                    try {
                                        int i5 = 4 / 0;
                                    } catch (Throwable e3) {
                                        throw e3;
                                    }
                                    if (networkAvailable) {
                                        break;
                                    }
                                    break l3;
                                }
                            default:
                                if (AppUtils2.isNetworkAvailable()) {
                                    break;
                                }
                                break l3;
                        }
                        // A new CardDatabase is built on each call, so hasRecords reflects the
                        // stored state at that moment.
                        CardDatabase cardDatabase = new CardDatabase();
                        int i5;
                        try {
                            i5 = !cardDatabase.hasRecords() ? 37 : 19;
                        } catch (NullPointerException e3) {
                            e2 = e3;
                            break l2;
                        }
                        // 19 means records already exist, so no refresh is needed and control goes
                        // straight to the common exit.
                        switch (i5) {
                            case 19:
                                break l3;
                            default:
                                {
                                    int i6;
                                    int i7;
                                    try {
                                        i6 = FLAG_OPEN + 88 - 1;
                                        i7 = i6 % 128;
                                    } catch (ArrayStoreException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    try {
                                        try {
                                            sequenceCounter = i7;
                                        } catch (ArrayStoreException e3) {
                                            e2 = e3;
                                            break;
                                        }
                                    } catch (ClassCastException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    try {
                                        int i8 = i6 % 2;
                                    } catch (ArrayStoreException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    AppSession session;
                                    try {
                                        session = AppSession.getInstance();
                                    } catch (NullPointerException e3) {
                                        e2 = e3;
                                        break;
                                    }
                                    try {
                                        try {
                                            // Refresh the session only when the database is empty
                                            // and the network is up.
                                            session.refreshSession();
                                            break l3;
                                        } catch (NullPointerException e3) {
                                            e2 = e3;
                                            break;
                                        }
                                    } catch (IndexOutOfBoundsException e3) {
                                        e1 = e3;
                                        break l1;
                                    }
                                }
                        }
                        break l2;
                    }
                    int i3;
                    try {
                        // Second case: only cardIndex2 == 2 goes further; every other value goes
                        // to the common exit.
                        i3 = cardIndex2 == 2 ? 42 : 11;
                    } catch (ArrayStoreException e3) {
                        e1 = e3;
                        break l1;
                    }
                    l10: switch (i3) {
                        case 11:
                            break;
                        default:
                            {
                                int i4;
                                int i5;
                                try {
                                    int i6 = FLAG_OPEN;
                                    i4 = (i6 ^ 0x1d) + ((i6 & 0x1d) << 1);
                                    i5 = i4 % 128;
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                                try {
                                    try {
                                        sequenceCounter = i5;
                                    } catch (IllegalArgumentException e3) {
                                        e1 = e3;
                                        break l1;
                                    }
                                } catch (IndexOutOfBoundsException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                                int i6;
                                try {
                                    i6 = i4 % 2 != 0 ? 0 : 1;
                                } catch (IllegalArgumentException e3) {
                                    e1 = e3;
                                    break l1;
                                }
                                switch (i6) {
                                    case 1:
                                        if (AppUtils2.isNetworkAvailable()) {
                                            break;
                                        }
                                        break l10;
                                    default:
                                        {
                                            boolean networkAvailable = AppUtils2.isNetworkAvailable();
                                            try {
                                                int length = ((Object[]) null).length;
                                            } catch (Throwable e3) {
                                                throw e3;
                                            }
                                            if (networkAvailable) {
                                                break;
                                            }
                                            break l10;
                                        }
                                }
                                // Sync is requested only when nothing is stored yet. This avoids a
                                // refresh on every call once cards exist.
                                if (!new CardStore3().hasStoredCards()) {
                                    new SyncManager(2).refresh();
                                }
                                break;
                            }
                    }
                }
                // Common exit for every path in this method. It advances FLAG_OPEN from
                // sequenceCounter, keeping it in 0..127.
                int i3;
                int i4;
                try {
                    i3 = sequenceCounter + 1;
                    i4 = i3 % 128;
                } catch (IndexOutOfBoundsException e3) {
                    e1 = e3;
                    break l1;
                }
                try {
                    try {
                        FLAG_OPEN = i4;
                    } catch (IndexOutOfBoundsException e3) {
                        e1 = e3;
                        break l1;
                    }
                } catch (IllegalArgumentException e3) {
                    e2 = e3;
                    break l2;
                }
                try {
                    int i5 = i3 % 2;
                    return;
                } catch (IndexOutOfBoundsException e3) {
                    e1 = e3;
                    break l1;
                }
            }
            // e2 holds an exception caught during the cardIndex2 == 1 work.
            throw e2;
        }
        throw e1;
    }

    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            int i1 = sequenceCounter + 92 - 1;
            FLAG_OPEN = i1 % 128;
            if (i1 % 2 == 0) {}
            int i2;
            Exception e1;
            try {
                // A null cardInfo skips the panel step entirely. slidingLayout is only read when
                // cardInfo exists.
                i2 = cardInfo != null ? 1 : 0;
            } catch (ClassCastException e2) {
                e1 = e2;
                throw e1;
            }
            Exception e2;
            l1: {
                l2: switch (i2) {
                    case 1:
                        {
                            int i3 = FLAG_OPEN + 43;
                            sequenceCounter = i3 % 128;
                            switch (i3 % 2 != 0 ? 0 : 1) {
                                case 0:
                                    {
                                        EventConstants layout;
                                        try {
                                            layout = this.slidingLayout;
                                        } catch (RuntimeException e3) {
                                            e2 = e3;
                                            break l1;
                                        }
                                        PanelState mode;
                                        try {
                                            try {
                                                mode = layout.getMode();
                                            } catch (RuntimeException e3) {
                                                e2 = e3;
                                                break l1;
                                            }
                                        } catch (ArrayStoreException e3) {
                                            e2 = e3;
                                            break l1;
                                        }
                                        PanelState collapsed;
                                        try {
                                            try {
                                                collapsed = PanelState.COLLAPSED;
                                            } catch (RuntimeException e3) {
                                                e2 = e3;
                                                break l1;
                                            }
                                        } catch (Exception e3) {
                                            e1 = e3;
                                            throw e1;
                                        }
                                        int i4;
                                        try {
                                            int i5 = 40 / 0;
                                            i4 = mode == collapsed ? 13 : 22;
                                        } catch (Throwable e3) {
                                            throw e3;
                                        }
                                        switch (i4) {
                                            case 13:
                                                break;
                                            default:
                                                break l2;
                                        }
                                        break;
                                    }
                                default:
                                    // Only a COLLAPSED panel is expanded; any other mode is left
                                    // as it is.
                                    if (this.slidingLayout.getMode() == PanelState.COLLAPSED) {
                                        break;
                                    }
                                    break l2;
                            }
                            PanelController panel;
                            try {
                                panel = cardInfo;
                            } catch (Exception e3) {
                                e2 = e3;
                                break l1;
                            }
                            try {
                                try {
                                    panel.applyPanelState(PanelState.EXPANDED);
                                } catch (Exception e3) {
                                    e2 = e3;
                                    break l1;
                                }
                            } catch (IllegalStateException e3) {
                                e1 = e3;
                                throw e1;
                            }
                            int i4 = sequenceCounter;
                            int i5 = (i4 & 3) + (i4 | 3);
                            FLAG_OPEN = i5 % 128;
                            if (i5 % 2 == 0) {}
                            int i6 = 2 % 2;
                            break;
                        }
                    default:
                        break;
                }
                // The cached-card step applies only when cardIndex is 2.
                if (cardIndex == 2) {
                    int i3 = sequenceCounter;
                    int i4 = (i3 & 0x39) + (i3 | 0x39);
                    FLAG_OPEN = i4 % 128;
                    AsyncRequestTask cachedCard;
                    switch (i4 % 2 == 0 ? 0 : 1) {
                        case 1:
                            {
                                SelectionItem card;
                                try {
                                    card = cardData;
                                } catch (NumberFormatException e3) {
                                    e2 = e3;
                                    break l1;
                                }
                                int i5;
                                try {
                                    // When cardIndex is 2, cardData must be an AsyncRequestTask;
                                    // any other non-null type throws ClassCastException.
                                    cachedCard = (AsyncRequestTask) card;
                                    i5 = cachedCard != null ? 98 : 85;
                                } catch (IndexOutOfBoundsException e3) {
                                    e1 = e3;
                                    throw e1;
                                }
                                switch (i5) {
                                    case 98:
                                        break;
                                    default:
                                        // With null cardData there is nothing to reopen, so pause
                                        // finishes here.
                                        super.onPause();
                                        return;
                                }
                                break;
                            }
                        default:
                            {
                                try {
                                    cachedCard = (AsyncRequestTask) cardData;
                                } catch (ClassCastException e3) {
                                    e2 = e3;
                                    break l1;
                                }
                                int i5;
                                try {
                                    int length = ((Object[]) null).length;
                                    i5 = cachedCard != null ? 10 : 7;
                                } catch (Throwable e3) {
                                    throw e3;
                                }
                                switch (i5) {
                                    case 10:
                                        break;
                                    default:
                                        super.onPause();
                                        return;
                                }
                                break;
                            }
                    }
                    // The card screen opens only when checkCachedEntry reports true. Otherwise
                    // pause continues normally.
                    switch (cachedCard.checkCachedEntry() ? 1 : 0) {
                        case 0:
                            break;
                        default:
                            {
                                cachedCard.openCardScreen(this);
                                int i5 = sequenceCounter + 5;
                                FLAG_OPEN = i5 % 128;
                                if (i5 % 2 == 0) {}
                                int i6 = 2 % 2;
                                break;
                            }
                    }
                }
                // Shared normal exit, reached after both optional steps.
                super.onPause();
                return;
            }
            throw e2;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Reads back what onSaveInstanceState wrote, in the same order: cardIndex, then cardNumber,
     * then cardIndex2. super runs first so the framework restores views before these fields are
     * set. A missing key leaves 0 in an int field and null in cardNumber.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            int i = 2 % 2;
            RuntimeException e1;
            l1: {
                int i1;
                try {
                    i1 = FLAG_OPEN;
                } catch (RuntimeException e2) {
                    e1 = e2;
                    break l1;
                }
                int i2 = i1 + 38 - 1;
                // Example: with FLAG_OPEN at 1, i2 is 38 and the counter becomes 38. Its even
                // value selects the default branch.
                int i3 = i2 % 128;
                try {
                    sequenceCounter = i3;
                } catch (ClassCastException e2) {
                    e1 = e2;
                    break l1;
                }
                String s;
                switch (i2 % 2 != 0 ? 50 : 95) {
                    case 50:
                        super.onRestoreInstanceState(savedInstanceState);
                        s = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 59);
                        break;
                    default:
                        super.onRestoreInstanceState(savedInstanceState);
                        s = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11);
                        break;
                }
                // Bundle keys are decoded at run time from resource and package values.
                int length = s.length();
                int i4 = (length ^ 0xfffffffd) + ((length & ~2) << 1);
                int length1 = getPackageName().length();
                char c1 = (char) ((length1 ^ 0xffffffed) + ((length1 & ~0x12) << 1));
                // The key parts here come from the package name, targetSdkVersion and resource
                // strings. The save side builds its keys from resource values, so both sides must
                // keep producing identical strings.
                int targetSdkVersion = getApplicationInfo().targetSdkVersion;
                int i5 = FLAG_OPEN;
                int i6 = (i5 ^ 0x55) + ((i5 & 0x55) << 1);
                sequenceCounter = i6 % 128;
                if (i6 % 2 != 0) {}
                int i7 = -targetSdkVersion;
                int i8 = (-i7 ^ 0xffffffe6) + ((-i7 & ~0x19) << 1);
                Exception e2;
                l3: {
                    String s1;
                    try {
                        s1 = decodeString(i4, c1, i8);
                    } catch (UnsupportedOperationException e3) {
                        e2 = e3;
                        break l3;
                    }
                    String s2;
                    try {
                        s2 = s1.intern();
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        break l1;
                    }
                    int i9;
                    try {
                        // getInt returns 0 when the key is absent, so cardIndex becomes 0 rather
                        // than keeping its old value.
                        i9 = savedInstanceState.getInt(s2);
                    } catch (RuntimeException e3) {
                        e2 = e3;
                        break l3;
                    }
                    try {
                        try {
                            cardIndex = i9;
                        } catch (RuntimeException e3) {
                            e2 = e3;
                            break l3;
                        }
                    } catch (ClassCastException e3) {
                        e1 = e3;
                        break l1;
                    }
                    ApplicationInfo applicationInfo;
                    try {
                        try {
                            try {
                                applicationInfo = getApplicationInfo();
                            } catch (RuntimeException e3) {
                                e2 = e3;
                                break l3;
                            }
                        } catch (ClassCastException e3) {
                            e1 = e3;
                            break l1;
                        }
                    } catch (Exception e3) {
                        e2 = e3;
                        break l3;
                    }
                    int targetSdkVersion1;
                    try {
                        try {
                            try {
                                try {
                                    targetSdkVersion1 = applicationInfo.targetSdkVersion;
                                } catch (RuntimeException e3) {
                                    e2 = e3;
                                    break l3;
                                }
                            } catch (ClassCastException e3) {
                                e1 = e3;
                                break l1;
                            }
                        } catch (Exception e3) {
                            e2 = e3;
                            break l3;
                        }
                    } catch (IllegalArgumentException e3) {
                        e1 = e3;
                        break l1;
                    }
                    int i10;
                    int i11;
                    try {
                        int i12 = sequenceCounter;
                        i10 = (i12 & 0x4b) + (i12 | 0x4b);
                        i11 = i10 % 128;
                    } catch (Exception e3) {
                        e2 = e3;
                        break l3;
                    }
                    int i12;
                    try {
                        try {
                            FLAG_OPEN = i11;
                            i12 = i10 % 2 == 0 ? 21 : 38;
                        } catch (Exception e3) {
                            e2 = e3;
                            break l3;
                        }
                    } catch (NullPointerException e3) {
                        e1 = e3;
                        break l1;
                    }
                    int i13;
                    char c2;
                    switch (i12) {
                        case 38:
                            i13 = (targetSdkVersion1 ^ 0xffffffec) + ((targetSdkVersion1 & ~0x13) << 1);
                            c2 = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                                    .length() - 10 - 1);
                            break;
                        default:
                            i13 = (targetSdkVersion1 & 0x14) + (targetSdkVersion1 | 0x14);
                            c2 = (char) (getResources().getString(R.string.secure_keyboard_spacebar).substring(1, 15)
                                    .length() / 6);
                            break;
                    }
                    int i14 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
                    // cardNumber is taken from the bundle as-is. It may be null if it was saved as
                    // null or the key does not match.
                    String string = savedInstanceState.getString(decodeString(i13, c2, (i14 & 4) + (i14 | 4)).intern());
                    int i15 = FLAG_OPEN;
                    int i16 = ((i15 | 0x69) << 1) - (i15 ^ 0x69);
                    sequenceCounter = i16 % 128;
                    int i17;
                    String string1;
                    switch (i16 % 2 != 0 ? 0 : 1) {
                        case 1:
                            {
                                cardNumber = string;
                                int targetSdkVersion2 = getApplicationInfo().targetSdkVersion;
                                i17 = (targetSdkVersion2 ^ 0xfffffff3) + ((targetSdkVersion2 & ~0xc) << 1);
                                string1 = getResources().getString(R.string.secure_keyboard_spacebar);
                                break;
                            }
                        default:
                            cardNumber = string;
                            i17 = 113 / getApplicationInfo().targetSdkVersion;
                            string1 = getResources().getString(R.string.secure_keyboard_spacebar);
                            break;
                    }
                    char c3 = (char) (string1.substring(0, 11).codePointAt(0) - -44887 - 1);
                    String packageName = getPackageName();
                    int i18 = FLAG_OPEN + 113;
                    sequenceCounter = i18 % 128;
                    if (i18 % 2 != 0) {}
                    int codePointAt = packageName.codePointAt(4);
                    // cardIndex2 is restored last. Like cardIndex, it falls back to 0 when the key
                    // is absent.
                    cardIndex2 = savedInstanceState.getInt(decodeString(i17, c3, (codePointAt & ~0x60) + (codePointAt | 0xffffff9f)).intern());
                    return;
                }
                throw e2;
            }
            throw e1;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

}
