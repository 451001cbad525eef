package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.CardImageView;
import app.core.ContainerView;
import core.RippleView;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class ListCardView_ViewBinding implements Unbinder {

    private static char[] cipherText = {};

    private static long cipherKey = 3191668606771877472L;

    private static int stateA = 0;

    private static int stateB = 1;

    private ListCardView target;

    // XOR-decodes len chars of cipherText starting at offset with a position-dependent key.
    private static String decryptString(int len, char key, int offset) {
        int counter = stateA + 41;
        stateB = counter % 128;
        char[] chars = new char[len];
        int i = 0;
        while (i < len) {
            counter = stateA + 99;
            stateB = counter % 128;
            chars[i] = (char) (cipherText[offset + i] ^ i * cipherKey ^ key);
            i++;
        }
        return new String(chars);
    }

    public ListCardView_ViewBinding(ListCardView target, View source) {
        this.target = target;
        target.cardImageView = ViewFinder.findRequiredViewAsType(source, R.id.cardImageView, decryptString(21, '\u0000', 0).intern(), CardImageView.class);
        target.cardTypeTextView = ViewFinder.findRequiredViewAsType(source, R.id.cardTypeTextView, decryptString(24, '\ubc5d', 21).intern(), TextView.class);
        target.nameTextView = ViewFinder.findRequiredViewAsType(source, R.id.cardNameTextView, decryptString(20, '\u41a4', 45).intern(), TextView.class);
        target.numberTextView = ViewFinder.findRequiredViewAsType(source, R.id.cardNumberTextView, decryptString(22, '\u0000', 65).intern(), TextView.class);
        target.rightIconView = ViewFinder.findRequiredViewAsType(source, R.id.rightIconView, decryptString(21, '\u0000', 87).intern(), ImageView.class);
        target.rippleView = ViewFinder.findRequiredViewAsType(source, R.id.class_RippleView, decryptString(18, '\u0000', 108).intern(), RippleView.class);
        target.pointLayout = ViewFinder.findRequiredViewAsType(source, R.id.pointLayout, decryptString(19, '\u0000', 126).intern(), ContainerView.class);
        target.cardPointTypeImageView = ViewFinder.findRequiredViewAsType(source, R.id.cardPointTypeImageView, decryptString(30, '\u0000', 145).intern(), ImageView.class);
        target.cardPointView = ViewFinder.findRequiredViewAsType(source, R.id.textCardPointView, decryptString(21, '\u0000', 175).intern(), TextView.class);
        target.refreshPointView = ViewFinder.findRequiredViewAsType(source, R.id.refreshPointView, decryptString(24, '\uc41b', 196).intern(), ImageView.class);
        target.constraintLayout = ViewFinder.findRequiredViewAsType(source, R.id.CL_clickLayout, decryptString(24, '\u411f', 220).intern(), ContainerView.class);
    }

    @Override
    public void unbind() {
        ListCardView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.cardImageView = null;
        target.cardTypeTextView = null;
        target.nameTextView = null;
        target.numberTextView = null;
        target.rightIconView = null;
        target.rippleView = null;
        target.pointLayout = null;
        target.cardPointTypeImageView = null;
        target.cardPointView = null;
        target.refreshPointView = null;
        target.constraintLayout = null;
    }
}
