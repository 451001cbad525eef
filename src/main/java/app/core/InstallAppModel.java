/*
 * Describes one list item for an Epoxy-driven list, holding a title, an install button text
 * resource, an icon and a click listener that are pushed onto an InstallAppItemView when it is
 * bound. Callers fill it through chained setters, and each setter marks a bit in flags and runs
 * Epoxy's mutation check. addTo then refuses to register the model unless the title, icon and
 * click listener were set. Bind hooks forward to bindContent for a full bind or to updateChanged
 * for a diff-based rebind. equals and hashCode let diffing tell models apart and let the
 * validation hooks spot changes made after adding.
 */
package app.core;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.BitSet;

import tw.com.galvonex.easyhami.cards.view.epoxy_model_view.InstallAppItemView;

/**
 * Model that binds a title, an install button text, an icon and a click listener
 * to an {@link InstallAppItemView}.
 *
 * @see InstallAppItemView
 */
public class InstallAppModel extends EpoxyModel<Object> implements GeneratedModel<Object> {

    /**
     * Multiplier that decode combines with each character index.
     */
    private static long decodeKey = 6990900027318609430L;
    /**
     * Table that decode reads slices from; the call sites use consecutive ranges, e.g. offset 0
     * length 40, then 40 length 32, then 72 length 39.
     */
    private static char[] encodedChars = {};

    private String title;
    /**
     * Never assigned here; equals and hashCode compare it only by null-ness.
     */
    private OnModelBoundListener<InstallAppModel, InstallAppItemView> boundListener;
    private OnModelUnboundListener<InstallAppModel, InstallAppItemView> unboundListener;
    private Drawable iconDrawable;
    private View.OnClickListener clickListener;

    // Assigned attributes: 0 = title, 1 = install button title, 2 = icon, 3 = click listener
    private final BitSet flags;
    /**
     * Stays 0 if never set, because addTo does not require bit 1.
     */
    private int installButtonTitleRes;

    public InstallAppModel() {
        // All four bits start clear, so addTo fails until the required setters have run.
        this.flags = new BitSet(4);
        this.installButtonTitleRes = 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        // Runs before binding; bindItem checks that the model has not changed since it was added.
        bindItem(holder, (InstallAppItemView) object, position);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        bindStatus((InstallAppItemView) object, position);
    }

    @Override
    public void unbind(Object object) {
        unbindContent((InstallAppItemView) object);
    }

    @Override
    public void bind(Object object) {
        bindContent((InstallAppItemView) object);
    }

    @Override
    public void bind(Object object, EpoxyModel previousModel) {
        // Epoxy passes the previously bound model here when rebinding, so only changed attributes
        // are reapplied.
        updateChanged((InstallAppItemView) object, previousModel);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        // Checks run in the order click listener, title, icon, so with several missing, the click
        // listener error is the one thrown.
        if (!flags.get(3)) {
            throw new IllegalStateException(decode(40, '\ud7b5', 0).intern());
        }
        if (!flags.get(0)) {
            throw new IllegalStateException(decode(32, '\u7b17', 40).intern());
        }
        if (!flags.get(2)) {
            throw new IllegalStateException(decode(39, '\0', 72).intern());
        }
    }

    public void bindItem(EpoxyViewHolder holder, InstallAppItemView view, int position) {
        // Epoxy's validation compares the current hashCode with the one recorded when the model
        // was added, so any field in hashCode that changes afterwards makes this throw.
        validateStateHasNotChangedSinceAdded(decode(76, '\0', 111).intern(), position);
    }

    public void bindContent(InstallAppItemView view) {
        super.bind(view);
        view.setClickListener(this.clickListener);
        view.setInstallButtonTitleRes(this.installButtonTitleRes);
        view.setTitle(this.title);
        view.setIconDrawable(this.iconDrawable);
    }

    /** Rebinds only the attributes that differ from the previously bound model. */
    public void updateChanged(InstallAppItemView view, EpoxyModel previousModel) {
        // A null or different model type gives no baseline to compare against, so every attribute
        // is bound.
        if (!(previousModel instanceof InstallAppModel)) {
            bindContent(view);
            return;
        }
        InstallAppModel that = (InstallAppModel) previousModel;
        super.bind(view);

        // Listener and drawable are compared only by null-ness, so swapping one non-null value for
        // another is not reapplied here; title and resource are compared by value.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(this.clickListener);
        }

        if (this.installButtonTitleRes != that.installButtonTitleRes) {
            view.setInstallButtonTitleRes(this.installButtonTitleRes);
        }

        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            view.setTitle(this.title);
        }

        if ((this.iconDrawable == null) != (that.iconDrawable == null)) {
            view.setIconDrawable(this.iconDrawable);
        }
    }

    public void bindStatus(InstallAppItemView view, int position) {
        validateStateHasNotChangedSinceAdded(decode(43, '\0', 187).intern(), position);
    }

    public void unbindContent(InstallAppItemView view) {
        super.unbind(view);
    }

    public InstallAppModel setTitle(String title) {
        if (title == null) {
            throw new IllegalArgumentException(decode(20, '\0', 230).intern());
        }
        this.flags.set(0);
        // onMutation runs before the field is assigned, so if it throws, the old value stays.
        onMutation();
        this.title = title;
        return this;
    }

    public InstallAppModel setInstallButtonTitleRes(int installButtonTitleRes) {
        this.flags.set(1);
        onMutation();
        this.installButtonTitleRes = installButtonTitleRes;
        return this;
    }

    public InstallAppModel setIconDrawable(Drawable iconDrawable) {
        if (iconDrawable == null) {
            throw new IllegalArgumentException(decode(27, '\0', 250).intern());
        }
        this.flags.set(2);
        onMutation();
        this.iconDrawable = iconDrawable;
        return this;
    }

    public InstallAppModel setClickListener(View.OnClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException(decode(28, '\0', 277).intern());
        }
        this.flags.set(3);
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public InstallAppModel id(long id) {
        super.id(id);
        return this;
    }

    public InstallAppModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public int getDefaultLayout() {
        // Resolved from the app's generated resource class.
        return tw.com.galvonex.easyhami.R.layout.model_install_app_item;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof InstallAppModel)) {
            return false;
        }
        // Defers to EpoxyModel's own comparison of the base state before the fields here are
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        InstallAppModel that = (InstallAppModel) o;
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            return false;
        }
        if (this.installButtonTitleRes != that.installButtonTitleRes) {
            return false;
        }
        if ((this.iconDrawable == null) != (that.iconDrawable == null)) {
            return false;
        }
        if ((this.clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Listeners and the drawable add only 1 or 0, matching equals, which compares them only by
        // null-ness. With every field null or zero and a base hash h, the result is h times 31 to
        // the sixth power, which is 887503681, with int overflow wrapping.
        result = 31 * result + (this.unboundListener != null ? 1 : 0);
        result = 31 * result + (this.boundListener != null ? 1 : 0);
        result = 31 * result + (this.title != null ? this.title.hashCode() : 0);
        result = 31 * result + this.installButtonTitleRes;
        result = 31 * result + (this.iconDrawable != null ? 1 : 0);
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append(decode(38, '\u2987', 305).intern())
                .append(this.title)
                .append(decode(28, '\ud554', 343).intern())
                .append(this.installButtonTitleRes)
                .append(decode(24, '\ufae3', 371).intern())
                .append(this.iconDrawable)
                .append(decode(32, '\0', 395).intern())
                .append(this.clickListener)
                .append(decode(1, '\ud877', 427).intern())
                .append(super.toString())
                .toString();
    }

    /** Always takes the given total span count. */
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // In a grid with 3 spans this returns 3, so the item fills its whole row.
        return totalSpanCount;
    }

    /** Decodes a string from the encoded character table. */
    private static String decode(int len, char key, int offset) {
        char[] chars = new char[len];
        for (int index = 0; index < len; index++) {
            // index * decodeKey is a long, and XOR with the char key keeps it long; the cast to
            // char keeps only the low 16 bits. offset + len must not pass the table's length, or
            // the read throws ArrayIndexOutOfBoundsException.
            chars[index] = (char) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }
}
