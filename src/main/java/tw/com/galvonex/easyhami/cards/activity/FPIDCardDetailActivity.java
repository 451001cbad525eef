package tw.com.galvonex.easyhami.cards.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import app.core.BaseActivity2;
import app.core.CardTracker;
import app.core.Dispatcher2;
import core.AppToolbar;
import app.core.ContainerView;
import app.core.DialogManager;
import app.core.SelectionItem;
import app.core.ToolbarUtils;

import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.epoxy_controller.CardDetailEpoxyController;

public class FPIDCardDetailActivity extends BaseActivity2 {
    private static int keyLength = 0;
    private static int emptyBytes = 1;
    private static long seenBlocks = 4317677281950822234L;
    private static char[] keyChars = {};
    @BindView
    ImageView avatarImageView;
    @BindView
    TextView departmentTextView;
    @BindView
    ContainerView fpidCardLayout;
    @BindView
    TextView idTextView;
    @BindView
    ImageView logoImageView;
    @BindView
    TextView logoTextView;
    @BindView
    TextView nameTextView;
    @BindView
    RecyclerView recyclerView;
    @BindView
    ImageView refreshIcon;
    @BindView
    AppToolbar toolbar;
    @BindView
    TextView toolbarTitleTextView;
    private SelectionItem cardData;
    private Dispatcher2 cardPresenter;
    private String cardId;
    private int pageIndex;
    private int cardIndex;
    private CardDetailEpoxyController epoxyController;
    private ToolbarUtils detailPresenter = new ToolbarUtils();
    private DialogManager alertDialogHelper = new DialogManager();

    public static Intent createIntent(Context context, int pageIndex, String cardId, int cardIndex) {
        // Extra keys are stored encoded and decoded at runtime
        Intent intent = new Intent(context, FPIDCardDetailActivity.class);
        int counter = emptyBytes + 97;
        keyLength = counter % 128;
        intent.putExtra(decryptString(8, '\0', 0).intern(), pageIndex);
        counter = emptyBytes + 112 - 1;
        keyLength = counter % 128;
        String cardIdKey;
        if (counter % 2 != 0) {
            cardIdKey = decryptString(27, '\u75f3', 22).intern();
        } else {
            cardIdKey = decryptString(6, '\u75f3', 8).intern();
        }
        intent.putExtra(cardIdKey, cardId);
        String cardIndexKey = decryptString(13, '\u68fa', 14);
        counter = keyLength + 95;
        emptyBytes = counter % 128;
        intent.putExtra(cardIndexKey.intern(), cardIndex);
        if (counter % 2 == 0) {
            int unused = 35 / 0;
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int counter = keyLength + 63;
        emptyBytes = counter % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cards_fpid_card_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String packageName = getPackageName();
        int negPackageLength = -packageName.length();
        int pageKeyLength = (-negPackageLength & ~0xa) + (-negPackageLength | 0xfffffff5);
        int spacebarLength = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11).length();
        char pageKeyChar = (char) (((spacebarLength | 0xfffffff5) << 1) - (spacebarLength ^ 0xfffffff5));
        Resources resources = getResources();
        counter = (keyLength ^ 0x69) + ((keyLength & 0x69) << 1);
        emptyBytes = counter % 128;
        int pageIndexExtra;
        if (counter % 2 == 0) {
            pageIndexExtra = intent.getIntExtra(decryptString(pageKeyLength, pageKeyChar,
                    resources.getString(R.string.secure_keyboard_spacebar).substring(0, 45).codePointAt(6)
                    % 57).intern(), 0);
        } else {
            int pageCodePoint = resources.getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                    .codePointAt(6);
            pageIndexExtra = intent.getIntExtra(decryptString(pageKeyLength, pageKeyChar,
                    (pageCodePoint & ~0x5e) + (pageCodePoint | 0xffffffa1)).intern(), 0);
        }
        counter = (emptyBytes & 0x5d) + (emptyBytes | 0x5d);
        keyLength = counter % 128;
        this.pageIndex = pageIndexExtra;

        Intent intent2 = getIntent();
        int versionCode = getApplicationInfo().targetSdkVersion;
        int idKeyLength = ((versionCode | 0xffffffec) << 1) - (versionCode ^ 0xffffffec);
        int negNameLength = -getPackageName().length();
        int idKeyCharValue = ((-negNameLength | 0x75e0) << 1) - (-negNameLength ^ 0x75e0);
        counter = ((keyLength | 0x5b) << 1) - (keyLength ^ 0x5b);
        emptyBytes = counter % 128;
        char idKeyChar = (char) idKeyCharValue;
        int idCodePoint = getResources().getString(R.string.secure_keyboard_spacebar).substring(0, 11)
                .codePointAt(10);
        String idKey = decryptString(idKeyLength, idKeyChar, (idCodePoint & ~0x56) + (idCodePoint | 0xffffffa9));
        counter = keyLength + 74 - 1;
        emptyBytes = counter % 128;
        String stringExtra = intent2.getStringExtra(idKey.intern());
        this.cardId = stringExtra;

        Intent intent3 = getIntent();
        int borderWidth = getResources().getInteger(R.integer.viewfinder_border_width);
        int negMaskedWidth = -(borderWidth & ~3);
        int indexKeyLength = (-negMaskedWidth ^ 9) + ((-negMaskedWidth & 9) << 1);
        char indexKeyChar = (char) ((getResources().getInteger(R.integer.viewfinder_border_width) & ~3) + 26870);
        int indexKeyOffset = getApplicationInfo().targetSdkVersion - 12;
        counter = emptyBytes + 64 - 1;
        keyLength = counter % 128;
        cardIndex = intent3.getIntExtra(decryptString(indexKeyLength, indexKeyChar, indexKeyOffset).intern(), -1);
        CardTracker.sendCardTypeEvent(this.pageIndex, cardIndex);
        if (counter % 2 != 0) {
            ((FPIDCardDetailActivity) null).superHashCode();
        }
    }
}
