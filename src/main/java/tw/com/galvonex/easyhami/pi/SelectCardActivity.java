package tw.com.galvonex.easyhami.pi;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppToolbar;
import app.core.ToolbarUtils;
import app.core.BaseActivity2;
import app.core.DialogManager;
import app.core.CardListAdapter2;
import app.core.AsyncRequestTask;
import app.core.SessionManager2;
import app.core.CardActionPresenter;
import app.core.HceHelper;
import app.core.SelectionItem;
import app.core.ModuleRegistry2;
import app.core.WalletRequest2;
import app.core.CardListRunnable;
import app.core.ScreenLockHelper;
import app.core.SelectCardDetectCallback;
import app.core.SelectCardSetTask;
import app.core.SelectCardRefreshTask;
import app.core.SelectCardClickListener;
import app.core.ResultListener4;
import app.core.Dispatcher2;
import app.core.CharCipher;
import org.greenrobot.eventbus.Subscribe;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.activity.CreditDetectSelectionActivity;

public class SelectCardActivity extends BaseActivity2 {
    private static char keyChar;
    private static char[] keyChars;
    private static final String simpleName;
    // Counters that drive the obfuscated branch selection.
    private static int stateA;
    private static int stateB;
    private SessionManager2 requestDispatcher = null;
    private Dispatcher2 cardChecker = null;
    private ModuleRegistry2 cardManager = null;
    private CardActionPresenter cardRequest = null;
    private ToolbarUtils iconProvider = new ToolbarUtils();
    private DialogManager dialogHelper = new DialogManager();
    CreditDetectSelectionActivity.OnCardSelectedListener selectionListener = new SelectCardDetectCallback(this);
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.rvSelecCard)
    RecyclerView selectCardRecyclerView;

    static void initStatics() {
        keyChars = new char[]{};
        keyChar = '\u0006';
    }

    // Decodes an obfuscated string using the keyChars table.
    private static String decryptText(byte b, int size, char[] charArr) {
        int r1 = 2 % 2;
        char[] cArr = keyChars;
        char c = keyChar;
        char[] cArr2 = new char[size];
        if (size % 2 != 0) {
            cArr2[size - 1] = (char) (charArr[size - 1] - b);
            size--;
        }
        if (size > 1) {
            int i3 = 0;
            while (i3 < size) {
                char divide = charArr[i3];
                char divide2 = charArr[i3 + 1];
                if (divide == divide2) {
                    cArr2[i3] = (char) (divide - b);
                    cArr2[i3 + 1] = (char) (divide2 - b);
                    int i2 = stateA + 123;
                    stateB = i2 % 128;
                    if (i2 % 2 == 0) {
                    }
                } else {
                    int c2 = CharCipher.divide(divide, c);
                    int remainder2 = CharCipher.remainder(divide, c);
                    int divide3 = CharCipher.divide(divide2, c);
                    int remainder3 = CharCipher.remainder(divide2, c);
                    if (remainder2 == remainder3) {
                        int previous1 = CharCipher.previousIndex(c2, c);
                        int previous2 = CharCipher.previousIndex(divide3, c);
                        int multiplyAdd = CharCipher.multiplyAdd(previous1, remainder2, c);
                        int remainder = CharCipher.multiplyAdd(previous2, remainder3, c);
                        cArr2[i3] = cArr[multiplyAdd];
                        cArr2[i3 + 1] = cArr[remainder];
                    } else if (c2 != divide3) {
                        int index1 = CharCipher.multiplyAdd(c2, remainder3, c);
                        int index2 = CharCipher.multiplyAdd(divide3, remainder2, c);
                        cArr2[i3] = cArr[index1];
                        cArr2[i3 + 1] = cArr[index2];
                    } else {
                        int i2 = stateB + 15;
                        stateA = i2 % 128;
                        if (i2 % 2 != 0) {
                        }
                        int c3 = CharCipher.previousIndex(remainder2, c);
                        int i = CharCipher.previousIndex(remainder3, c);
                        int multiplyAdd2 = CharCipher.multiplyAdd(c2, c3, c);
                        int multiplyAdd3 = CharCipher.multiplyAdd(divide3, i, c);
                        cArr2[i3] = cArr[multiplyAdd2];
                        cArr2[i3 + 1] = cArr[multiplyAdd3];
                        r1 = stateA + 111;
                        stateB = r1 % 128;
                        if (r1 % 2 == 0) {
                        }
                    }
                }
                i3 += 2;
            }
        }
        String s = new String(cArr2);
        int i2 = stateB + 117;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return s;
    }

    public SelectCardActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = 2 % 2;
        int i2 = stateB + 103;
        stateA = i2 % 128;
        super.onCreate(savedInstanceState);
        verifyCardReader();
        setContentView(R.layout.activity_for3rdapp_select_card);
        if (i2 % 2 != 0) {
            int crash = 21 / 0;
        }
        i2 = stateB + 27;
        stateA = i2 % 128;
        ButterKnife.bind(this);
        setupToolbar();
        this.cardManager = ModuleRegistry2.getInstance();
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (this.cardManager != null) {
            int i3 = stateA;
            int i4 = (i3 & 0x37) + (i3 | 0x37);
            stateB = i4 % 128;
            int i5 = i4 % 2;
            List<AsyncRequestTask> list = convertCards(this.cardManager.getItemsByType(3));
            int i6 = stateB;
            int i7 = (i6 & 0x4f) + (i6 | 0x4f);
            stateA = i7 % 128;
            showCardList(list);
            if (i7 % 2 != 0) {
                int crash = 57 / 0;
            }
            int i8 = 2 % 2;
        }
        this.cardRequest = new CardActionPresenter(13);
        i2 = stateA + 126 - 1;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        SessionManager2.attach(this.cardRequest);
    }

    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i2 = stateA + 34 - 1;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        releaseResources();
        this.dialogHelper.dismissDialog();
        i2 = stateA + 43;
        stateB = i2 % 128;
        super.onDestroy();
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i3 = stateA;
        int i4 = ((i3 | 7) << 1) - (i3 ^ 7);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            int crash = 41 / 0;
        }
    }

    private void verifyCardReader() {
        int i = 2 % 2;
        int i2 = stateB;
        int i3 = (i2 & 0x47) + (i2 | 0x47);
        stateA = i3 % 128;
        this.cardChecker = Dispatcher2.getInstance();
        if (i3 % 2 != 0) {
            int crash = 30 / 0;
        }
        if (!this.cardChecker.isAvailable(this)) {
            int i4 = stateA;
            int i5 = (i4 ^ 0x47) + ((i4 & 0x47) << 1);
            stateB = i5 % 128;
            this.cardChecker.request(this);
            if (i5 % 2 == 0) {
                int crash = 34 / 0;
            }
            int i6 = 2 % 2;
        }
        i2 = stateB;
        i3 = ((i2 | 0x17) << 1) - (i2 ^ 0x17);
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
        }
    }

    private void releaseResources() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = (i1 & 0x67) + (i1 | 0x67);
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (this.cardChecker != null) {
            int i5 = stateB;
            int i3 = (i5 & 0xf) + (i5 | 0xf);
            stateA = i3 % 128;
            boolean available = this.cardChecker.isAvailable(this);
            if (i3 % 2 != 0) {
                int crash = 43 / 0;
            }
            if (available) {
                int i6 = stateB;
                int i7 = (i6 & 0x11) + (i6 | 0x11);
                stateA = i7 % 128;
                this.cardChecker.release(this);
                if (i7 % 2 != 0) {
                    ((Object) null).hashCode();
                }
                int i10 = 2 % 2;
            }
        }
        int i3 = stateA;
        int i4 = (i3 ^ 0xd) + ((i3 & 0xd) << 1);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    private void setupToolbar() {
        int i = 2 % 2;
        int i2 = stateB + 47;
        stateA = i2 % 128;
        this.toolbar.setNavigationIcon(this.iconProvider.getBackArrowWhite());
        if (i2 % 2 != 0) {
            ((Object) null).hashCode();
        }
        this.toolbar.setNavigationOnClickListener(new SelectCardClickListener(this));
        i2 = stateA + 94 - 1;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
        }
        this.toolbar.setTitle(R.string.str_cards_activity_credit_detect_selection_title);
        int i5 = stateB;
        int i3 = ((i5 | 0x27) << 1) - (i5 ^ 0x27);
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private void onCloseClicked(View view) {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = ((i1 | 1) << 1) - (i1 ^ 1);
        stateB = i2 % 128;
        finish();
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showCardActions(AsyncRequestTask asyncRequestTask) {
        int i = 2 % 2;
        int i1 = stateB;
        int i2 = ((i1 | 3) << 1) - (i1 ^ 3);
        stateA = i2 % 128;
        int targetSdkVersion = getApplicationInfo().targetSdkVersion;
        int i3 = i2 % 2 != 0 ? 81 : -2;
        int i4 = -i3;
        byte b = (byte) (((targetSdkVersion & -i4) << 1) + (-i4 ^ targetSdkVersion));
        int codePointAt = getPackageName().codePointAt(2);
        int i5 = stateB;
        int i6 = ((i5 | 0x47) << 1) - (i5 ^ 0x47);
        stateA = i6 % 128;
        String prefix;
        if (i6 % 2 != 0) {
            prefix = decryptText(b, codePointAt >>> 101, new char[]{}).intern();
        } else {
            prefix = decryptText(b, (codePointAt | 0xffffffdf) + (codePointAt & ~0x20), new char[]{}).intern();
        }
        int i7 = stateB;
        int i8 = (i7 ^ 0x6d) + ((i7 & 0x6d) << 1);
        stateA = i8 % 128;
        if (i8 % 2 != 0) {
            int crash = 63 / 0;
        }
        String str;
        if (asyncRequestTask != null) {
            String title = asyncRequestTask.getTitle();
            byte titleKey = (byte) (getApplicationInfo().targetSdkVersion + 94 - 1);
            int targetSdkVersion1 = getApplicationInfo().targetSdkVersion;
            str = prefix + title + decryptText(titleKey,
                    ((targetSdkVersion1 | 0xffffffe7) << 1) - (targetSdkVersion1 ^ 0xffffffe7),
                    new char[]{}).intern() + asyncRequestTask.getSubtitle();
        } else {
            StringBuilder append = new StringBuilder().append(prefix);
            ApplicationInfo applicationInfo = getApplicationInfo();
            int i9 = stateB;
            int i10 = (i9 ^ 0x53) + ((i9 & 0x53) << 1);
            stateA = i10 % 128;
            byte emptyKey;
            int emptyOffset;
            if (i10 % 2 != 0) {
                int i12 = -applicationInfo.targetSdkVersion;
                emptyKey = (byte) ((-i12 & 7) + (-i12 | 7));
                emptyOffset = 91;
            } else {
                emptyKey = (byte) (7 - ~applicationInfo.targetSdkVersion - 1);
                emptyOffset = -7;
            }
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            str = append.append(decryptText(emptyKey, emptyOffset + string.substring(0, 11).length(),
                    new char[]{}).intern()).toString();
            int i12 = stateA + 20 - 1;
            stateB = i12 % 128;
            if (i12 % 2 == 0) {
            }
            int i13 = 2 % 2;
        }
        String tag = simpleName;
        byte noticeKey = (byte) (32 - ~-(-(getResources().getInteger(R.integer.viewfinder_border_width) & ~3)) - 1);
        int codePointAt1 = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(6);
        int i9 = stateB;
        int i10 = (i9 ^ 0x4b) + ((i9 & 0x4b) << 1);
        stateA = i10 % 128;
        if (i10 % 2 == 0) {
            HceHelper.logNotice(tag,
                    decryptText(noticeKey, ((codePointAt1 | 0xffffffad) << 1) - (codePointAt1 ^ 0xffffffad),
                    new char[]{}).intern(), str);
        } else {
            HceHelper.logNotice(tag,
                    decryptText(noticeKey, -83 / codePointAt1,
                    new char[]{}).intern(), str);
        }
        report:
        {
            if (ScreenLockHelper.activityRef != null) {
                int i11 = stateA;
                int i12 = (i11 ^ 0x3f) + ((i11 & 0x3f) << 1);
                stateB = i12 % 128;
                if (i12 % 2 == 0) {
                }
                if (ScreenLockHelper.activityRef.get() != null) {
                    if (asyncRequestTask == null) {
                        openCardPage(getResources().getString(R.string.str_no_card));
                        int i14 = stateA + 88 - 1;
                        stateB = i14 % 128;
                        if (i14 % 2 == 0) {
                        }
                    } else {
                        int i14 = stateB;
                        int i15 = (i14 ^ 0x23) + ((i14 & 0x23) << 1);
                        stateA = i15 % 128;
                        ResultListener4 listener = ScreenLockHelper.activityRef.get();
                        String cardTitle = asyncRequestTask.getTitle();
                        String cardSubtitle = asyncRequestTask.getSubtitle();
                        if (i15 % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                        int i16 = stateB + 105;
                        stateA = i16 % 128;
                        listener.onResult(cardTitle, cardSubtitle);
                        if (i16 % 2 != 0) {
                            ((Object) null).hashCode();
                        }
                    }
                    break report;
                }
            }
            String debugTag = simpleName;
            String string = getResources().getString(R.string.secure_keyboard_spacebar);
            int i11 = stateA + 49;
            stateB = i11 % 128;
            int i12;
            if (i11 % 2 == 0) {
                int length = string.substring(1, 108).length();
                i12 = ((length | 0xffffffe5) << 1) - (length ^ 0xffffffe5);
            } else {
                int length = string.substring(0, 11).length();
                i12 = (length ^ 0x19) + ((length & 0x19) << 1);
            }
            byte b2 = (byte) i12;
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            int i13 = stateA;
            int i14 = ((i13 | 0x15) << 1) - (i13 ^ 0x15);
            stateB = i14 % 128;
            if (i14 % 2 == 0) {
            }
            int i15 = integer & ~3;
            String message = decryptText(b2, ((i15 | 8) << 1) - (i15 ^ 8), new char[]{}).intern();
            int i16 = stateB;
            int i17 = (i16 ^ 0x6f) + ((i16 & 0x6f) << 1);
            stateA = i17 % 128;
            if (i17 % 2 != 0) {
            }
            int codePointAt2 = getPackageName().codePointAt(8);
            byte b3 = (byte) (((codePointAt2 | 0xfffffff2) << 1) - (codePointAt2 ^ 0xfffffff2));
            int integer1 = getResources().getInteger(R.integer.viewfinder_border_width);
            int i18 = stateB;
            int i19 = ((i18 | 0x3d) << 1) - (i18 ^ 0x3d);
            stateA = i19 % 128;
            if (i19 % 2 != 0) {
            }
            HceHelper.logDebug(debugTag, message, decryptText(b3, (integer1 & ~3) + 21, new char[]{}).intern());
        }
        finish();
    }

    private void showCardList(List<AsyncRequestTask> list) {
        int i = 2 % 2;
        runOnUiThread(new CardListRunnable(this, list));
        i = stateB + 2 - 1;
        stateA = i % 128;
        int i3 = i % 2;
    }

    private void bindCardList(List list) {
        int i = 2 % 2;
        this.selectCardRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = this.selectCardRecyclerView;
        CardListAdapter2 cardListAdapter = new CardListAdapter2(list, this.selectionListener);
        i = stateA + 71;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        recyclerView.setAdapter(cardListAdapter);
        int i2 = stateA;
        i = (i2 & 9) + (i2 | 9);
        stateB = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Subscribe
    public void onEvent(WalletRequest2 walletRequest) {
        int i = 2 % 2;
        i = stateA + 63;
        stateB = i % 128;
        if (i % 2 == 0 ? walletRequest.getCode() != 124 : walletRequest.getCode() != 13) {
            i = stateB + 41;
            stateA = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (this.cardRequest.dispatchRequest(this.dialogHelper, this)) {
            i = stateB + 35;
            stateA = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return;
        }
        if (walletRequest.getOffset() == 1) {
            String tag = simpleName;
            Resources resources = getResources();
            i = stateB + 65;
            stateA = i % 128;
            String spacebar;
            if (i % 2 == 0) {
                spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
            } else {
                spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(1, 61);
            }
            int codePointAt = spacebar.codePointAt(6);
            byte key = (byte) (((codePointAt | 0xffffffec) << 1) - (codePointAt ^ 0xffffffec));
            String packageName = getPackageName();
            int i3 = stateB;
            int i4 = (i3 ^ 0x11) + ((i3 & 0x11) << 1);
            stateA = i4 % 128;
            String message;
            if (i4 % 2 != 0) {
                int i5 = -packageName.length();
                message = decryptText(key, (-i5 ^ 0x18) + ((-i5 & 0x18) << 1), new char[]{}).intern();
            } else {
                message = decryptText(key, packageName.length() + 24, new char[]{}).intern();
            }
            HceHelper.logDebug(tag, message, "");
            this.requestDispatcher = walletRequest.getDetails();
            i = stateB + 3;
            stateA = i % 128;
            if (i % 2 != 0) {
            }
            if (this.requestDispatcher == null) {
                SelectCardRefreshTask refreshTask = new SelectCardRefreshTask(this);
                int i6 = stateB;
                int i7 = (i6 ^ 0x4b) + ((i6 & 0x4b) << 1);
                stateA = i7 % 128;
                if (i7 % 2 != 0) {
                }
                runOnUiThread(refreshTask);
                int i8 = stateA;
                int i9 = (i8 & 0x6b) + (i8 | 0x6b);
                stateB = i9 % 128;
                if (i9 % 2 == 0) {
                }
                i = 2 % 2;
                return;
            }
            this.cardManager = ModuleRegistry2.getInstance();
            if (this.cardManager != null) {
                i = stateA + 111;
                stateB = i % 128;
                if (i % 2 == 0) {
                    showCardList(convertCards(this.cardManager.getItemsByType(5)));
                } else {
                    showCardList(convertCards(this.cardManager.getItemsByType(3)));
                }
                i = 2 % 2;
            }
        }
    }

    private void showErrorDialog() {
        int i = 2 % 2;
        i = stateA + 104 - 1;
        stateB = i % 128;
        int i3 = i % 2;
        DialogManager dialog = this.dialogHelper;
        Resources resources = getResources();
        int i2 = stateB;
        int i4 = (i2 & 0x3b) + (i2 | 0x3b);
        stateA = i4 % 128;
        if (i4 % 2 != 0) {
        }
        int i5 = resources.getInteger(R.integer.viewfinder_border_width) & ~3;
        byte key = (byte) ((i5 ^ 0x1c) + ((i5 & 0x1c) << 1));
        int i6 = stateB;
        int i7 = (i6 & 0x29) + (i6 | 0x29);
        stateA = i7 % 128;
        int i8;
        if (i7 % 2 != 0) {
            int integer = getResources().getInteger(R.integer.viewfinder_border_width);
            i8 = integer ^ 0x6a | integer & 0x6a;
        } else {
            i8 = getResources().getInteger(R.integer.viewfinder_border_width) & ~3;
        }
        String failureKey = decryptText(key, (i8 | 1) + (i8 & 1), new char[]{}).intern();
        int i9 = stateB;
        int i10 = (i9 & 0x61) + (i9 | 0x61);
        stateA = i10 % 128;
        if (i10 % 2 != 0) {
        }
        String title = getString(R.string.str_dialog_error_title_default);
        String message = getString(R.string.str_dialog_c_512_reg);
        int i11 = stateB;
        int i12 = (i11 & 7) + (i11 | 7);
        stateA = i12 % 128;
        dialog.showFailure(failureKey, title, message, true, "");
        if (i12 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    private List<AsyncRequestTask> convertCards(List<SelectionItem> list) {
        int i = 2 % 2;
        i = stateB + 15;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        List list2 = null;
        if (list != null) {
            list2 = new ArrayList();
            Iterator it = list.iterator();
            i = stateA + 102 - 1;
            stateB = i % 128;
            if (i % 2 == 0) {
            }
            while (it.hasNext()) {
                int i6 = stateB;
                i = (i6 & 0x2b) + (i6 | 0x2b);
                stateA = i % 128;
                if (i % 2 != 0) {
                }
                list2.add(it.next());
                int i8 = stateA;
                i = (i8 & 0x4d) + (i8 | 0x4d);
                stateB = i % 128;
                if (i % 2 == 0) {
                    int crash = 94 / 0;
                }
                int i11 = 2 % 2;
            }
        }
        return list2;
    }

    private void openCardPage(String str) {
        int i = 2 % 2;
        int i1 = stateB;
        i = (i1 ^ 0x1b) + ((i1 & 0x1b) << 1);
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        String tag = simpleName;
        Resources resources = getResources();
        int i3 = stateA;
        int i4 = ((i3 | 0x53) << 1) - (i3 ^ 0x53);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
        }
        String spacebar = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11);
        int i6 = stateB;
        int i7 = (i6 ^ 0x29) + ((i6 & 0x29) << 1);
        stateA = i7 % 128;
        if (i7 % 2 != 0) {
        }
        int i8 = -spacebar.length();
        byte key = (byte) (((-i8 | 0x4e) << 1) - (-i8 ^ 0x4e));
        ApplicationInfo applicationInfo = getApplicationInfo();
        int i9 = stateB + 37;
        stateA = i9 % 128;
        String message;
        if (i9 % 2 == 0) {
            int i12 = -applicationInfo.targetSdkVersion;
            int i11 = (-i12 ^ 0xffffffeb) + ((-i12 & ~0x14) << 1);
            message = decryptText(key, i11, new char[]{}).intern();
        } else {
            message = decryptText(key, -21 / applicationInfo.targetSdkVersion, new char[]{}).intern();
        }
        HceHelper.logDebug(tag, message, str);
        SelectCardSetTask setTask = new SelectCardSetTask(this, str);
        int i2 = stateB + 109;
        stateA = i2 % 128;
        runOnUiThread(setTask);
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void showToast(String str) {
        int i = 2 % 2;
        i = stateB + 52 - 1;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        Toast.makeText(this, str, 0).show();
        i = stateB + 113;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void triggerErrorDialog(SelectCardActivity selectCardActivity) {
        int i = 2 % 2;
        i = stateB + 77;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        selectCardActivity.showErrorDialog();
        i = stateB + 115;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
    }

    public static void showToastFor(SelectCardActivity selectCardActivity, String str) {
        int i = 2 % 2;
        i = stateB + 63;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
        selectCardActivity.showToast(str);
        i = stateB + 25;
        stateA = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void showCardListFor(SelectCardActivity selectCardActivity, List list) {
        int i = 2 % 2;
        i = stateA + 71;
        stateB = i % 128;
        if (i % 2 == 0) {
        }
        selectCardActivity.bindCardList(list);
        i = stateB + 35;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
    }

    public static void showCardActionsFor(SelectCardActivity selectCardActivity, AsyncRequestTask list) {
        int i = 2 % 2;
        i = stateA + 55;
        stateB = i % 128;
        selectCardActivity.showCardActions(list);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void handleCloseClick(SelectCardActivity selectCardActivity, View view) {
        int i = 2 % 2;
        i = stateA + 115;
        stateB = i % 128;
        selectCardActivity.onCloseClicked(view);
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        i = stateB + 31;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    static {
        stateA = 0;
        stateB = 1;
        initStatics();
        String name = SelectCardActivity.class.getSimpleName();
        int i2 = stateA;
        int i = (i2 ^ 0x41) + ((i2 & 0x41) << 1);
        stateB = i % 128;
        int i3 = i % 2;
        simpleName = name;
        i = stateB + 24 - 1;
        stateA = i % 128;
        if (i % 2 != 0) {
        }
    }
}
