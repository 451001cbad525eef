/*
 * Edit text that takes over the paste action of its context menu. Instead of inserting the text,
 * it reads the first clipboard item, trims it, strips every occurrence of one token and hands the
 * result to the listener set through setOnPasteListener. Any other menu action goes to the default
 * handling. The service name, accepted MIME types and token come from decodeString, which slices a
 * shared static character table. A listener must be set before the user pastes text, because none
 * is held after construction.
 */
package app.core;

import android.support.v7.widget.AppCompatEditText;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;

public class PasteEditText extends AppCompatEditText {
    /**
     * Kept from construction and used to reach the clipboard service on each paste.
     */
    private Context context;
    private PasteListener pasteListener;

    public interface PasteListener {
        void onPaste(String text);
    }

    public PasteEditText(Context context) {
        super(context);
        this.context = context;
        this.pasteListener = null;
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.pasteListener = null;
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.pasteListener = null;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.paste:
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(decodeString(9, '\u8b97', 0).intern());
                if (clipboard != null) {
                    ClipDescription primaryClipDescription = clipboard.getPrimaryClipDescription();
                    // The clip must exist and declare one of two accepted MIME types. Otherwise
                    // nothing is delivered, but the paste is still consumed.
                    if (primaryClipDescription != null && clipboard.hasPrimaryClip()
                            && (primaryClipDescription.hasMimeType(decodeString(10, '\u2fd1', 9).intern())
                                || primaryClipDescription.hasMimeType(decodeString(9, '\0', 19).intern()))) {
                        ClipData primaryClip = clipboard.getPrimaryClip();
                        if (primaryClip != null) {
                            // Only the first item of the clip is read; any further items are
                            // ignored.
                            ClipData.Item item = primaryClip.getItemAt(0);
                            if (item != null) {
                                CharSequence text = item.getText();
                                if (text != null) {
                                    // Trimming happens before the token is removed, so spaces
                                    // uncovered by the removal stay. With a token X, "  a X b "
                                    // becomes "a X b" and then "a  b".
                                    String trim = text.toString().trim();
                                    String token = decodeString(1, '\ubc7b', 28).intern();
                                    if (trim.contains(token)) {
                                        trim = trim.replace(token, "");
                                    }
                                    pasteListener.onPaste(trim);
                                }
                            }
                        }
                    }
                }
                // The paste is always consumed here; the listener handles the text
                return true;
            default:
                return super.onTextContextMenuItem(id);
        }
    }

    public void setOnPasteListener(PasteListener pasteListener) {
        this.pasteListener = pasteListener;
    }

    private static long DECODE_KEY = 3821383830255448722L;

    private static char[] ENCODED_CHARS = new char[]{};

    // Decodes an obfuscated string from the encoded character table
    private static String decodeString(int size, char key, int offset) {
        // Character i is the table entry at offset + i, XORed with i times DECODE_KEY and with
        // key, then narrowed to a char. The calls above use slices starting at 0, 9, 19 and 28.
        char[] characters = new char[size];
        for (int i = 0; i < size; i++) {
            characters[i] = (char) (int) (ENCODED_CHARS[offset + i] ^ (long) i * DECODE_KEY ^ key);
        }
        return new String(characters);
    }
}
