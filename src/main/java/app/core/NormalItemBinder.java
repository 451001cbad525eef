/*
 * Binds a settings row model onto a NormalItemView. bind receives the untyped view object, casts
 * it and hands it to bindView, which copies title, icon resource, subtitle and click listener onto
 * the view in that order. The two static counters are shared by every instance and rewritten on
 * each call, kept within 0..127 by the % 128 step.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import android.view.View;

import tw.com.galvonex.easyhami.settings.view.NormalItemView;

public abstract class NormalItemBinder extends EpoxyModel<Object> {

    /**
     * Row content set before binding; bindView reads these without checks, so each value, null
     * included, goes to the view as it is.
     */
    View.OnClickListener clickListener;
    int iconResId;
    String subtitle;
    String title;

    /**
     * Each update is a sum taken modulo 128; for example stateB = 1 gives (1 & 107) + (1 | 107) =
     * 108, so stateA becomes 108.
     */
    private static int stateA = 0;
    private static int stateB = 1;

    @Override
    public void bind(Object obj) {
        try {
            int i = 2 % 2;
            int i2 = (stateB & 107) + (stateB | 107);
            stateA = i2 % 128;
            switch (i2 % 2 != 0 ? 'Q' : 'T') {
                case 'Q':
                    NormalItemView view = (NormalItemView) obj;
                    bindView(view);
                    int length = ((Object[]) null).length;
                    return;
                default:
                    bindView((NormalItemView) obj);
                    return;
            }
        } catch (ClassCastException e2) {
            throw e2;
        } catch (Exception e3) {
            throw e3;
        }
    }

    /**
     * view must be non-null; a NullPointerException from the first setter leaves through the catch
     * clauses unchanged.
     */
    public void bindView(NormalItemView view) {
        try {
            int i = 2 % 2;
            int i2 = (stateA ^ 43) + ((stateA & 43) << 1);
            stateB = i2 % 128;
            int iconRes;
            switch (i2 % 2 == 0 ? 'O' : 14) {
                case 'O':
                    view.setTitle(this.title);
                    iconRes = this.iconResId;
                    int i3 = 80 / 0;
                    break;
                default:
                    view.setTitle(this.title);
                    iconRes = this.iconResId;
                    break;
            }
            // iconRes holds this.iconResId on either branch above.
            view.setIconResId(iconRes);
            view.setSubtitle(this.subtitle);
            int i4 = stateA + 114 - 1;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            view.setOnClickListener(this.clickListener);
            int i6 = (stateB & 117) + (stateB | 117);
            stateA = i6 % 128;
            switch (i6 % 2 != 0 ? 'L' : 24) {
                case 'L':
                    int length = ((Object[]) null).length;
                    return;
                default:
                    return;
            }
        } catch (IndexOutOfBoundsException e2) {
            throw e2;
        } catch (ClassCastException e3) {
            throw e3;
        } catch (NumberFormatException e4) {
            throw e4;
        } catch (Exception e5) {
            throw e5;
        }
    }
}
