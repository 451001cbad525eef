/*
 * Epoxy model for a settings row that binds a SwitchItemView with an icon resource, title,
 * subtitle, checked state and change listener, all inherited from SwitchItemPresenter. Setters
 * call onMutation before writing a field, and addTo records the model for debug validation. The
 * bind hooks then check that the state has not changed since the model was added. Equality and
 * hashing cover the displayed values, but listeners count only by whether they are null.
 */
package app.core;

import com.airbnb.epoxy.GeneratedModel;
import android.widget.CompoundButton;

import tw.com.galvonex.easyhami.settings.view.SwitchItemView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SwitchItemModel extends SwitchItemPresenter implements GeneratedModel {

    /**
     * These keys go to CipherUtil.teaDecrypt in the order keyD, keyA, keyC, keyB, so decodeChars
     * depends on that argument order as well as the values.
     */
    private static char keyA = 21967, keyB = 22429, keyC = 7661, keyD = 27185;

    /**
     * Both listener fields are read only in equals and hashCode, where just their null-ness
     * matters.
     */
    private OnModelBoundListener<SwitchItemModel, SwitchItemView> pendingHolder;
    private OnModelUnboundListener<SwitchItemModel, SwitchItemView> boundHolder;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object o, int i) {
        // Runs before the inherited bind and only checks state through bindSwitch.
        bindSwitch(holder, (SwitchItemView) o, i);
    }

    @Override
    public void handlePostBind(Object o, int i) {
        applyView((SwitchItemView) o, i);
    }

    @Override
    public void unbind(Object o) {
        // Goes through attachView, which forwards to the superclass unbind.
        attachView((SwitchItemView) o);
    }

    @Override
    public EpoxyModel id(long id) {
        return setId(id);
    }

    @Override
    public EpoxyModel id(CharSequence key) {
        return setKey(key);
    }

    @Override
    public void addTo(EpoxyController modelGroup) {
        // Adds to the controller first, then registers for the debug check that later bind-time
        // validation compares against.
        super.addTo(modelGroup);
        addWithDebugValidation(modelGroup);
    }

    public void bindSwitch(EpoxyViewHolder epoxyHolder, SwitchItemView switchItemView, int pos) {
        // Validates with the adapter position, so a field changed after addTo can surface here
        // during binding.
        validateStateHasNotChangedSinceAdded(decodeChars(new char[]{}).intern(), pos);
    }

    public void applyView(SwitchItemView switchItemView, int pos) {
        validateStateHasNotChangedSinceAdded(decodeChars(new char[]{}).intern(), pos);
    }

    public void attachView(SwitchItemView switchItemView) {
        super.unbind(switchItemView);
    }

    /**
     * The int is stored in iconResId, not in any position field.
     */
    public SwitchItemModel setPosition(int pos) {
        // Called before each assignment so the superclass can refuse changes once the model is
        // already part of a controller.
        onMutation();
        iconResId = pos;
        return this;
    }

    public SwitchItemModel setLabel(String otherString) {
        onMutation();
        title = otherString;
        return this;
    }

    public SwitchItemModel setSubtitle(String subtitle) {
        onMutation();
        this.subtitle = subtitle;
        return this;
    }

    public SwitchItemModel setChecked(boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    public SwitchItemModel setCheckedListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        onMutation();
        this.checkedListener = checkedListener;
        return this;
    }

    public SwitchItemModel setId(long id) {
        // Returns this typed as SwitchItemModel so calls can keep chaining the typed setters after
        // an id.
        super.id(id);
        return this;
    }

    public SwitchItemModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SwitchItemModel)) {
            return false;
        }
        if (!(super.equals(o))) {
            return false;
        } else {
            SwitchItemModel that = (SwitchItemModel) o;
            // Listeners compare by presence only, so two models holding different non-null
            // listeners still count as equal and a new lambda alone does not make the row rebind.
            if ((boundHolder == null) != (that.boundHolder == null)) {
                return false;
            } else {
                if (pendingHolder == null != (that.pendingHolder == null)) {
                    return false;
                }
                if (iconResId != that.iconResId) {
                    return false;
                }
                if (title != null ? !title.equals(that.title) : that.title != null) {
                    return false;
                }
                // Null-safe subtitle check: equal when both are null or when the strings match.
                if (subtitle != null) {
                    if (!subtitle.equals(that.subtitle)) {
                        return false;
                    }
                } else if (that.subtitle != null) {
                    return false;
                }

                if (checked != that.checked) {
                    return false;
                }

                if (checkedListener == null != (that.checkedListener == null)) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Each field folds in as 31 * result + value, following the equals order; for example,
        // checked adds 1 at its step and false adds 0.
        int result = super.hashCode();
        result = 31 * result + (boundHolder != null ? 1 : 0);
        result = 31 * result + (pendingHolder != null ? 1 : 0);
        result = 31 * result + iconResId;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + (checked ? 1 : 0);
        result = 31 * result + (checkedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each field value is preceded by a decoded label, and the superclass description is
        // appended last.
        builder = builder.append(decodeChars(new char[]{}).intern()).append(iconResId);
        builder = builder.append(decodeChars(new char[]{}).intern()).append(title);
        builder = builder.append(decodeChars(new char[]{}).intern()).append(subtitle);
        builder = builder.append(decodeChars(new char[]{}).intern()).append(checked);
        builder = builder.append(decodeChars(new char[]{}).intern()).append(checkedListener);
        builder = builder.append(decodeChars(new char[]{}).intern());
        builder = builder.append(super.toString());
        return builder.toString();
    }

    // Decodes the chars two at a time; the first decoded char holds the string length.
    private static String decodeChars(char[] ss) {
        // Works on char pairs, so ss needs an even length or ss[i + 1] is read past the end.
        char[] chars = new char[ss.length];
        int i = 0;
        char[] buf = new char[2];
        while (i < ss.length) {
            buf[0] = ss[i];
            buf[1] = ss[i + 1];
            CipherUtil.teaDecrypt(buf, keyD, keyA, keyC, keyB);
            chars[i] = buf[0];
            chars[i + 1] = buf[1];
            i += 2;
        }
        // Skips the length char; for example, if chars[0] decodes to 3, the result is chars[1]
        // through chars[3].
        return new String(chars, 1, chars[0]);
    }

    @Override
    public int getDefaultLayout() {
        // The layout Epoxy inflates for this model when the view does not come from elsewhere.
        return tw.com.galvonex.easyhami.R.layout.model_settings_epoxy_switch_item;
    }
}
