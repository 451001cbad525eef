package tw.com.galvonex.easyhami.cards.activity;

import android.widget.ImageView;
import android.widget.TextView;

import app.core.BaseActivity2;
import app.core.CardImageView;
import butterknife.BindView;
import tw.com.galvonex.easyhami.R;
import tw.com.galvonex.easyhami.cards.view.CardDetailToolBar;

public class SingleCardDetailActivity extends BaseActivity2{
    
    //  字串解碼用的狀態與資料
    static int decodeCounter = 0;
    static int decodeStep = 1;
    private static long decodeKey = -1528354757646972388L;
    private static char[] encodedChars = {};
    
    @BindView(R.id.bt_call_g)
    TextView callServiceTextView;    //  來電轉接TextView
    
    @BindView(R.id.tv_card_detail_balance)
    TextView balanceTextView;    //  金額或點數TextView
    
    @BindView(R.id.iv_card_detail_barcode)
    ImageView barcodeImageView;    //  顯示條碼ImageView
    
    @BindView(R.id.iv_card_detail_avatar)
    ImageView avatarImageView;    //  卡片登入者 頭像ImageView
    
    @BindView(R.id.view_card_detail_tool_bar)
    CardDetailToolBar cardToolbar;    //  上方卡片操作TooBar
    
    @BindView(R.id.iv_card_detail_card_front)
    CardImageView cardImageView;    //  顯示卡片 圖片 ImageView

}
