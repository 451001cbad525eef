/*
 * Feeds a ViewPager one full-width ImageView per banner address. setData replaces the address list
 * and tells the pager to rebuild. instantiateItem creates the page, has Glide load the image and
 * attaches a BannerClickListener. When a banner is tapped, dispatchClick passes its position to
 * the OnItemClickListener given at construction.
 */
package tw.com.galvonex.easyhami.point.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.core.BannerClickListener;

/**
 * The pages of the banner: one image each, loaded from its address; a tap on a page tells the
 * listener which page it was.
 */
public class BannerAdapter extends PagerAdapter {

    /** Told which banner was tapped. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final OnItemClickListener listener;
    /**
     * Own copy of the addresses; its size is the page count, and a position indexes it directly.
     */
    private final List<String> imageUrls = new ArrayList<>();

    public BannerAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * A null list counts as empty: the old entries are cleared and none are added, so getCount
     * drops to 0.
     */
    public void setData(List<String> urls) {
        imageUrls.clear();
        if (urls != null) {
            imageUrls.addAll(urls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its ImageView, so the view and the key must be the same
        // instance.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = imageUrls.get(position);
        Glide.with(context).load(url).into(imageView);
        // The listener carries the adapter, the address and the page position, so a tap can be
        // reported as that page's position.
        imageView.setOnClickListener(new BannerClickListener(this, url, position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    /** A banner was tapped. */
    public static void dispatchClick(BannerAdapter adapter, String url, int position, View view) {
        // A null listener is allowed; the tap is then dropped.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
