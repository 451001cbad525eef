/*
 * Shows a loading screen whose icon spins continuously while the fragment is started. onCreate
 * loads the animation once, onCreateView binds the icon view, onStart starts the spin on it and
 * onStop clears it. Both the view and the animation must therefore exist before onStart runs.
 */
package tw.com.galvonex.easyhami.entry.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.core.FragmentBase;

import tw.com.galvonex.easyhami.R;

public class LoadingFragment extends FragmentBase {

    /**
     * Loaded once in onCreate and reused on every start, so a stop and restart does not reload the
     * resource.
     */
    Animation animation;
    @BindView(R.id.loading_fragment_progress_icon)
    ImageView mLoadingIcon;

    public static LoadingFragment newInstance() {
        return new LoadingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_loading, viewGroup, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Animation loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.clockwise_refresh);
        this.animation = loadAnimation;
        // A repeat count of -1 equals Animation.INFINITE, so the rotation loops until onStop
        // clears it.
        loadAnimation.setRepeatCount(-1);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.mLoadingIcon.startAnimation(this.animation);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.mLoadingIcon.clearAnimation();
    }
}
