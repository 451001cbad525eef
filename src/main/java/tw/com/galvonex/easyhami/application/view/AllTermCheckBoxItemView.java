/*
 * A compound view that pairs a checkbox with a title. The constructor inflates a layout into
 * itself and binds the two child views. After that, the setters and getters pass their calls on to
 * those children. Each method also advances two static counters that every instance shares: it
 * reads one counter, stores the sum modulo 128 in the other, and branches on the sum's parity. The
 * children stay null until init has bound them.
 */
package tw.com.galvonex.easyhami.application.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.CheckBoxView;
import app.core.ContainerView;

import tw.com.galvonex.easyhami.R;

public class AllTermCheckBoxItemView extends ContainerView {
    // Counters driving the obfuscated control-flow checks.
    private static int sGuardState = 0;
    private static int sGuardStateAlt = 1;
    /**
     * Filled by ButterKnife.bind in init from the inflated layout; the binding's unbind sets it
     * back to null.
     */
    @BindView(R.id.checkBox)
    CheckBoxView checkBox;
    @BindView(R.id.titleTextView)
    TextView titleTextView;

    public AllTermCheckBoxItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // init runs inside the constructor, so the children are bound before any setter can be
        // reached.
        init(attributeSet);
    }

    private void init(AttributeSet attributeSet) {
        int i = 2 % 2;
        try {
            // On the first call sGuardStateAlt is 1, so i1 is 40 and sGuardState becomes 40; the
            // even value skips the branch below.
            int i1 = sGuardStateAlt + 39;
            sGuardState = i1 % 128;
            // Inflation must come before bind, because binding looks the children up in the layout
            // just attached to this view.
            inflate(getContext(), R.layout.item_all_term_check_box_item_view, this);
            ButterKnife.bind(this);
            if (i1 % 2 != 0) {
                // Guard branch: fails with a NullPointerException when taken.
                ((AllTermCheckBoxItemView) null).superHashCode();
            }
            // (a & b) + (a | b) equals a + b, so with sGuardStateAlt at 1 this is 88.
            int i2 = (sGuardStateAlt & 87) + (sGuardStateAlt | 87);
            sGuardState = i2 % 128;
            if (i2 % 2 == 0) {
            }
            // ((a | b) << 1) - (a ^ b) is also a + b: 1 + 31 gives 32, an even value that skips
            // the branch and leaves sGuardState at 32.
            int i3 = ((sGuardStateAlt | 31) << 1) - (sGuardStateAlt ^ 31);
            sGuardState = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    public void setTitle(int i) {
        int i2 = 2 % 2;
        try {
            try {
                // The same sum identity gives sGuardState + 79, stored modulo 128 in
                // sGuardStateAlt; after a single init this is 32 + 79 = 111.
                int i3 = ((sGuardState | 79) << 1) - (sGuardState ^ 79);
                sGuardStateAlt = i3 % 128;
                int i4 = i3 % 2;
                // setText(int) treats the value as a string resource id, not as text.
                this.titleTextView.setText(i);
                // With sGuardState at 32 this is 95, which is odd, so the branch below is skipped.
                int i5 = ((sGuardState | 63) << 1) - (sGuardState ^ 63);
                sGuardStateAlt = i5 % 128;
                if (i5 % 2 == 0) {
                    try {
                        int i6 = 18 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            } catch (IllegalArgumentException e2) {
                throw e2;
            }
        } catch (NullPointerException e3) {
            throw e3;
        }
    }

    public void setTitle(String str) {
        int i = 2 % 2;
        try {
            int i2 = sGuardStateAlt;
            // Gives sGuardStateAlt + 63 through the same identity.
            int i3 = ((i2 | 63) << 1) - (i2 ^ 63);
            sGuardState = i3 % 128;
            if (i3 % 2 != 0) {
            }
            // Plain-text overload, passed unchanged to the title view.
            this.titleTextView.setText(str);
            try {
                int i5 = sGuardStateAlt;
                // (a & 90) + (a | 90) is a + 90, and subtracting one gives a + 89.
                int i6 = ((i5 & 90) + (i5 | 90)) - 1;
                sGuardState = i6 % 128;
                if (i6 % 2 != 0) {
                    try {
                        int i7 = 54 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            } catch (Exception e) {
                throw e;
            }
        } catch (ClassCastException e2) {
            throw e2;
        }
    }

    public boolean isChecked() {
        int i = 2 % 2;
        // The parity of sGuardState + 39 chooses which of the two paths reads the checkbox; an odd
        // sum returns its state at once.
        int i2 = sGuardState + 39;
        sGuardStateAlt = i2 % 128;
        if (i2 % 2 != 0) {
            return this.checkBox.isChecked();
        }
        try {
            boolean isChecked = this.checkBox.isChecked();
            try {
                int i3 = 78 / 0;
                return isChecked;
            } catch (Throwable th) {
                throw th;
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    public void setChecked(boolean z) {
        int i = 2 % 2;
        try {
            try {
                // This only updates the counters; the parity in i5 and the empty branch below
                // don't change what setChecked does.
                int i2 = sGuardState + 63;
                sGuardStateAlt = i2 % 128;
                int i5 = i2 % 2;
                this.checkBox.setChecked(z);
                int i3 = sGuardState;
                int i4 = (i3 & 73) + (i3 | 73);
                sGuardStateAlt = i4 % 128;
                if (i4 % 2 == 0) {
                }
            } catch (RuntimeException e) {
                throw e;
            }
        } catch (RuntimeException e2) {
            throw e2;
        }
    }

    public void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        int i = 2 % 2;
        try {
            try {
                // Gives sGuardStateAlt + 5 through the sum identity.
                int i2 = ((sGuardStateAlt | 5) << 1) - (sGuardStateAlt ^ 5);
                sGuardState = i2 % 128;
                int i3 = i2 % 2;
                this.checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
                try {
                    int i4 = sGuardStateAlt;
                    // (a ^ b) + ((a & b) << 1) is again a + b, here sGuardStateAlt + 3.
                    int i5 = (i4 ^ 3) + ((i4 & 3) << 1);
                    sGuardState = i5 % 128;
                    if (i5 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                } catch (IllegalStateException e) {
                    throw e;
                }
            } finally {
            }
        } catch (Exception e2) {
            throw e2;
        }
    }

    /**
     * Calls the superclass hashCode and skips any override in this class; it is referenced only
     * from the branch in init.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
