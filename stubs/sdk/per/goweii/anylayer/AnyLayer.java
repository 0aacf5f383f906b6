/*
 * Stand-in for AnyLayer 2 (per.goweii:anylayer), which no Maven registry serves.
 * Written from the app's calls. Like the library, the layer is a full-screen view added to the
 * activity's decor view, so activity.findViewById also finds the layer's views.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

/**
 * A layer built from a content layout, shown over the activity. The content sits at the given
 * gravity on a full-screen background; a tap on the background or the back key dismisses the
 * layer when the matching cancelable flag is set.
 */
public class AnyLayer {

    private final Activity mActivity;
    private int mContentLayoutId;
    private int mBackgroundColor = Color.TRANSPARENT;
    private int mGravity = -1;
    private boolean mCancelableOnTouchOutside = true;
    private boolean mCancelableOnClickKeyBack = true;
    private int mContentInAnim;
    private final SparseArray<LayerManager.OnLayerClickListener> mClickListeners = new SparseArray<>();
    private LayerManager.OnLayerShowListener mShowListener;
    private LayerManager.OnLayerDismissListener mDismissListener;

    private FrameLayout mRoot;
    private View mContent;

    private AnyLayer(Activity activity) {
        mActivity = activity;
    }

    /** The context must be an activity or wrap one. */
    public static AnyLayer with(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (!(c instanceof Activity)) {
            throw new IllegalArgumentException("AnyLayer needs an Activity context");
        }
        return new AnyLayer((Activity) c);
    }

    public AnyLayer contentView(int layoutId) {
        mContentLayoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        mBackgroundColor = mActivity.getResources().getColor(colorRes);
        return this;
    }

    public AnyLayer gravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        mCancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        mCancelableOnClickKeyBack = cancelable;
        return this;
    }

    /** Played on the content when the layer shows. */
    public AnyLayer contentInAnim(int animRes) {
        mContentInAnim = animRes;
        return this;
    }

    /** Accepted for the builder chain; the layer is removed at once without an exit animation. */
    public AnyLayer contentOutAnim(int animRes) {
        return this;
    }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) {
        mShowListener = listener;
        return this;
    }

    public AnyLayer onLayerDismissListener(LayerManager.OnLayerDismissListener listener) {
        mDismissListener = listener;
        return this;
    }

    /** Wires a click on the content view with this id. */
    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        mClickListeners.put(viewId, listener);
        return this;
    }

    public AnyLayer show() {
        if (isShow() || mActivity.isFinishing()) {
            return this;
        }
        mRoot = new FrameLayout(mActivity);
        mRoot.setBackgroundColor(mBackgroundColor);
        mRoot.setClickable(true);
        mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        mRoot.setFocusableInTouchMode(true);
        mRoot.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP && mCancelableOnClickKeyBack) {
                    dismiss();
                }
                return true;
            }
        });

        mContent = LayoutInflater.from(mActivity).inflate(mContentLayoutId, mRoot, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mContent.getLayoutParams();
        if (mGravity != -1) {
            lp.gravity = mGravity;
        }
        // Taps on the content must not reach the background, which would dismiss the layer.
        mContent.setClickable(true);
        mRoot.addView(mContent, lp);

        for (int i = 0; i < mClickListeners.size(); i++) {
            final LayerManager.OnLayerClickListener listener = mClickListeners.valueAt(i);
            View v = mContent.findViewById(mClickListeners.keyAt(i));
            if (v == null) {
                continue;
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(AnyLayer.this, view);
                }
            });
        }

        if (mShowListener != null) {
            mShowListener.onShowing(this);
        }
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(mRoot, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRoot.requestFocus();
        if (mContentInAnim != 0) {
            mContent.startAnimation(AnimationUtils.loadAnimation(mActivity, mContentInAnim));
        }
        if (mShowListener != null) {
            mShowListener.onShown(this);
        }
        return this;
    }

    public void dismiss() {
        if (!isShow()) {
            return;
        }
        if (mDismissListener != null) {
            mDismissListener.onDismissing(this);
        }
        ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        if (mDismissListener != null) {
            mDismissListener.onDismissed(this);
        }
    }

    public boolean isShow() {
        return mRoot != null && mRoot.getParent() != null;
    }

    /** A view of the content, found by id; null before the layer is shown. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        return mContent == null ? null : (V) mContent.findViewById(viewId);
    }
}
