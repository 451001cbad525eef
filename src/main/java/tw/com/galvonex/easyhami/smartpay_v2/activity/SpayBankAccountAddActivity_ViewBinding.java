package tw.com.galvonex.easyhami.smartpay_v2.activity;

import android.view.View;

import butterknife.Unbinder;

import app.core.CharMixer;
import app.core.LabelledSpinner;
import app.core.AppToolbar;
import butterknife.internal.DebouncingOnClickListener;
import android.support.design.widget.TextInputLayout;
import app.core.ViewFinder;

import tw.com.galvonex.easyhami.R;

public class SpayBankAccountAddActivity_ViewBinding implements Unbinder {

	private SpayBankAccountAddActivity activity;
	private View button;

	public SpayBankAccountAddActivity_ViewBinding(SpayBankAccountAddActivity target, View source) {
		activity = target;
		target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, decodeText(-254547102, new char[]{}, '\u0349', new char[]{}, new char[]{}).intern(), AppToolbar.class);
		try {
			target.spinner = (LabelledSpinner) ViewFinder.findRequiredViewAsType(source, R.id.your_labelled_spinner, decodeText(-576166758, new char[]{}, '\u0135', new char[]{}, new char[]{}).intern(), Class.forName(""));
		} catch (ClassNotFoundException e) {
			throw sneakyThrow(e);
		}
		target.accountText = ViewFinder.findRequiredViewAsType(source, R.id.accountText, decodeText(478613618, new char[]{}, '\u1573', new char[]{}, new char[]{}).intern(), TextInputLayout.class);
		target.noteText = ViewFinder.findRequiredViewAsType(source, R.id.noteText, decodeText(0, new char[]{}, '\u6424', new char[]{}, new char[]{}).intern(), TextInputLayout.class);
		button = ViewFinder.findRequiredView(source, R.id.button, decodeText(0, new char[]{}, '\u0000', new char[]{}, new char[]{}).intern());
		button.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View view) {
				target.onViewClicked();
			}
		});
	}

	@Override
	public void unbind() {
		SpayBankAccountAddActivity target = activity;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		activity = null;

		target.toolbar = null;
		target.spinner = null;
		target.accountText = null;
		target.noteText = null;

		button.setOnClickListener(null);
		button = null;
	}
private static int base = 0;
    private static int lastIndex = 1;
    private static char xorMask = (char)0x0000;
    private static long key = -1972711159784447022L;
    private static int shift = 0x0000;

    // Decodes an obfuscated string literal.
    private static String decodeText(
            int salt, char[] reserved, char keychunk, char[] ciphertext, char[] auxChars) {
        char[] keymix = auxChars.clone();
        char[] stateMix = reserved.clone();

        keymix[0] ^= keychunk;
        stateMix[2] = (char)(stateMix[2] + salt);

        char[] result = new char[ciphertext.length];
        int step = base + 29;
        lastIndex = step % 128;
        for (int i = 0; i < ciphertext.length; ) {
            int updated = base + 67;
            lastIndex = updated % 128;
            if ((updated & 1) == 0) {
                CharMixer.mix(keymix, stateMix, i);
                result[i] = (char)(((ciphertext[i] & keymix[i - 2 >>> 2]) % key - shift) % xorMask);
                i += 4;
            } else {
                CharMixer.mix(keymix, stateMix, i);
                result[i] = (char)(ciphertext[i] ^ keymix[(i + 3) % 4] ^ key ^ shift ^ xorMask);
                i++;
            }
        }
        return new String(result);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
