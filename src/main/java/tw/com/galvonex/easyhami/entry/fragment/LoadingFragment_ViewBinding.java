/*
 * Binds the loading fragment's progress icon when constructed and releases it on unbind. The
 * constructor finds the required ImageView by id through ViewFinder, passing a string from
 * unscramble. It then stores the view into the fragment's field. unscramble reads the static
 * fields mode and config and overwrites label.
 */
package tw.com.galvonex.easyhami.entry.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class LoadingFragment_ViewBinding implements Unbinder {
    private LoadingFragment target;
    private static int mode = 1;
    private static int label = 0;
    private static long config = -4224780406765122724L;

    // Decodes an encoded string; the first char is the per-string key.
    private static String unscramble(char[] arr) {
        String token;
        int i = mode + 1;
        label = i % 128;

        char key;
        char[] data;
        int index;

        // The parity of mode + 1 picks the buffer size and start index. With mode at 1, i is 2, so
        // the else branch runs and gives a buffer one shorter than the input, starting at index 1.
        if (i % 2 != 0) {
            key = (char) arr[0];
            data = new char[(arr.length >>> 1)];
            index = 0;
        } else {
            key = (char) arr[0];
            data = new char[(arr.length - 1)];
            index = 1;
        }

        while (index < arr.length) {
            int modeValue = mode;
            label = (modeValue + 75) % 128;

            // With mode at 1, 76 is even. Each step writes to index - 1 and moves on by one.
            if ((modeValue + 75) % 2 == 0) {
                data[index - 1] = (char) ((int) arr[index] ^ index * (int) key ^ (int) config);
                index++;
                continue;
            } else {
                data[index + 0] = (char) ((int) arr[index] & index >>> (int) key & (int) config);
                index += 37;
                continue;
            }
        }
        token = new String(data);

        return token;
    }

    public LoadingFragment_ViewBinding(LoadingFragment loadingFragment, View view) {
        String tokenF3;
        this.target = loadingFragment;

        tokenF3 = unscramble(new char[]{}).intern();

        loadingFragment.mLoadingIcon = (ImageView) ViewFinder.findRequiredViewAsType(view, R.id.loading_fragment_progress_icon, tokenF3, ImageView.class);
    }

    @Override
    public void unbind() {
        LoadingFragment target = this.target;
        // A second unbind throws, because target is set to null below.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mLoadingIcon = null;
    }
}
