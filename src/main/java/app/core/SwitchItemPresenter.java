/*
 * Epoxy model for a switch row. Its fields are copied onto a SwitchItemView each time it binds,
 * and bind casts the bound object, so that object must be a SwitchItemView.
 */
package app.core;

import com.airbnb.epoxy.EpoxyModel;
import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.settings.view.SwitchItemView;

public abstract class SwitchItemPresenter extends EpoxyModel<Object> {
    /**
     * These package-private fields are read only in applyToView, and every bind pushes all five of
     * them onto the view.
     */
    int iconResId;
    String title;
    String subtitle;
    boolean checked;
    CompoundButton.OnCheckedChangeListener checkedListener;

    @Override
    public void bind(Object object) {
        applyToView((SwitchItemView) object);
    }

    public void applyToView(SwitchItemView view) {
        view.setTitle(title);
        view.setIconResId(iconResId);
        view.setSubtitle(subtitle);
        view.setSwitchCompatOn(checked);
        view.setOnCheckedChangeListener(checkedListener);
    }
}
