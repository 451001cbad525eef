/*
 * Holds the display state for one barcode choice. The first non-negative mode chosen fixes its
 * label text. A selection index decides visibility, an optional hint is held, and an enabled flag
 * picks between two check icons.
 */
package app.core;

import android.content.Context;

import tw.com.galvonex.easyhami.R;

/**
 * 簡單的Barcode State控制
 */
public class BarcodeViewState {
    Context context;
    public BarcodeViewState(Context context) {
        this.context = context;
    }

    /**
     * -1 marks the mode as unset until setMode stores a non-negative value.
     */
    private int mode = -1;

    // The mode can only be set once; later calls are ignored.
    public void setMode(int i) {
        // Only a non-negative mode locks it, so after setMode(-3) a later setMode(1) still takes
        // effect.
        if (this.mode >= 0) {
            return;
        }
        this.mode = i;
        // Any mode other than 0, 1 or 2 is stored and locks, but it leaves the text unchanged.
        if (i == 0) {
            setText(this.context.getString(R.string.sp_barcode_1));
        } else if (i == 1) {
            setText(this.context.getString(R.string.sp_barcode_2));
        } else if (i == 2) {
            setText(this.context.getString(R.string.sp_barcode_3));
        }
    }

    public int getMode() {
        return this.mode;
    }

    private int selectedIndex;

    public void setSelectedIndex(int i) {
        this.selectedIndex = i;
        // Only -1 hides the choice; any other index, even -2, makes it visible.
        setVisible(this.selectedIndex != -1);
    }

    private String text;

    public void setText(String str) {
        text = str;
    }

    public String getText() {
        return this.text;
    }

    private String hint;

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getHint() {
        // A null hint is replaced by an empty string and kept, so getHint never returns null.
        if (this.hint == null) {
            this.hint = "";
        }
        return this.hint;
    }

    private boolean visible;
    private boolean enabled;
    private int normalIcon = R.drawable.ic_check_n;
    private int selectedIcon = R.drawable.ic_check_s;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getIcon() {
        int i;
        // Enabled shows the selected check icon, and disabled shows the normal one.
        if (isEnabled()) {
            i = selectedIcon;
        } else {
            i = normalIcon;
        }
        return i;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
