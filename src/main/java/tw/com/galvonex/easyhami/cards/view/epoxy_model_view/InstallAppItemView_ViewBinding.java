package tw.com.galvonex.easyhami.cards.view.epoxy_model_view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class InstallAppItemView_ViewBinding implements Unbinder {

    private static char[] cipherText = {};

    private static long cipherKey = -736600725504546207L;

    private static int stateA = 0;

    private static int stateB = 1;

    private InstallAppItemView target;

    // XOR-decodes len chars of cipherText starting at offset with a position-dependent key.
    private static String decryptString(int len, char key, int offset) {
        int counter = stateA + 123;
        stateB = counter % 128;
        char[] chars = new char[len];
        int i = 0;
        while (i < len) {
            chars[i] = (char) (cipherText[offset + i] ^ i * cipherKey ^ key);
            i++;
            counter = stateA + 23;
            stateB = counter % 128;
        }
        return new String(chars);
    }

    public InstallAppItemView_ViewBinding(InstallAppItemView target, View source) {
        this.target = target;
        target.titleTextView = ViewFinder.findRequiredViewAsType(source, R.id.titleTextView, decryptString(21, '\u0000', 0).intern(), TextView.class);
        target.imageView = ViewFinder.findRequiredViewAsType(source, R.id.imageView, decryptString(17, '\u7bc6', 21).intern(), ImageView.class);
        target.installButton = ViewFinder.findRequiredViewAsType(source, R.id.installButton, decryptString(21, '\u0000', 38).intern(), Button.class);
    }

    @Override
    public void unbind() {
        InstallAppItemView target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;

        target.titleTextView = null;
        target.imageView = null;
        target.installButton = null;
    }
}
