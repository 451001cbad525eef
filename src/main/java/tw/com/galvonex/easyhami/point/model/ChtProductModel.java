package tw.com.galvonex.easyhami.point.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import tw.com.galvonex.easyhami.R;

/**
 * List-item model for one CHT product that points can be redeemed for: its icon and its name;
 * a tap on the row goes to the click listener.
 */
public abstract class ChtProductModel extends EpoxyModelWithHolder<ChtProductModel.ChtProductHolder> {

    protected String name;
    /** The product's icon, a drawable resource. */
    protected int id;
    protected View.OnClickListener clickListener;

    @Override
    public void bind(ChtProductHolder holder) {
        holder.titleTextView.setText(name);
        if (id != 0) {
            holder.iconImageView.setImageResource(id);
        }
        holder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(ChtProductHolder holder) {
        holder.itemView.setOnClickListener(null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_point_action;
    }

    @Override
    protected ChtProductHolder createNewHolder() {
        return new ChtProductHolder();
    }

    public static class ChtProductHolder extends EpoxyHolder {
        View itemView;
        ImageView iconImageView;
        TextView titleTextView;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            iconImageView = (ImageView) itemView.findViewById(R.id.iconImageView);
            titleTextView = (TextView) itemView.findViewById(R.id.titleTextView);
        }
    }
}
