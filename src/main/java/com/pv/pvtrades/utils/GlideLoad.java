/*
 * Loads images into an ImageView through Glide, using a lazily created singleton and an integer
 * type code that picks one of several preset RequestOptions. The constructor builds the shared
 * static option sets once. Each glideLoad overload then applies the chosen set with a cross-fade
 * transition, or plain Glide defaults for type 2. A type code an overload does not handle loads
 * nothing. The Context, Activity and Fragment overloads pass their host to Glide.with, which ties
 * the request to that host's lifecycle. Blur options are built on the first blur call, because the
 * blur transformation needs a Context.
 */
package com.pv.pvtrades.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.pv.pvtrades.R;

public class GlideLoad {

    /**
     * Centre-cropped, with an error image but no placeholder, so the view keeps its old content
     * while loading; used by type 1 in every overload.
     */
    private static RequestOptions mOptions;
    /**
     * Fit-centred, with the same drawable as both placeholder and error image; used by type 3.
     */
    private static RequestOptions mXYOptions;
    /**
     * Centre-cropped, with a placeholder and an error image; used by types 4 and 5 of the URL
     * overload.
     */
    private static RequestOptions mFitXyOptions;
    /**
     * Circle-cropped variant, with a placeholder and an error image.
     */
    private static RequestOptions mRoundOptions;
    /**
     * Not static, unlike the other option sets: it is built per instance on the first
     * glideLoadBlur call, since BlurTransformation needs a Context.
     */
    private RequestOptions mBlurOptions;

    private Context context;
    private String TAG = "ImageLoader";

    /**
     * The fields are static, so the null checks build each option set only once, and every
     * instance shares the same objects.
     */
    public GlideLoad() {
        if (mOptions == null) {
            mOptions = new RequestOptions()
                    .centerCrop()//居中裁剪
                    .error(R.mipmap.login_logo)//加载失败时显示的图像
                    .dontAnimate()//不使用加载动画
                    .priority(Priority.HIGH)//加载优先级
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存策略
        }

        if (mXYOptions == null) {
            mXYOptions = new RequestOptions()
                    .fitCenter()
                    .placeholder(R.mipmap.login_logo)
                    .error(R.mipmap.login_logo)//加载失败时显示的图像
                    .dontAnimate()//不使用加载动画
                    .priority(Priority.HIGH)//加载优先级
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存策略
        }

        if (mFitXyOptions == null) {
            mFitXyOptions = new RequestOptions()
                    .centerCrop()//居中裁剪
                    .placeholder(R.mipmap.login_logo)
                    .error(R.mipmap.login_logo)//加载失败时显示的图像
                    .dontAnimate()//不使用加载动画
                    .priority(Priority.HIGH)//加载优先级
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存策略
        }

        if (mRoundOptions == null) {
            mRoundOptions = new RequestOptions()
                    .circleCrop()
                    .placeholder(R.mipmap.login_logo)
                    .error(R.mipmap.login_logo)//加载失败时显示的图像
                    .dontAnimate()//不使用加载动画
                    .priority(Priority.HIGH)//加载优先级
                    .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存策略
        }
    }

    /**
     * Holder idiom: INSTANCE is created when GlideLoadUtilsHolder is first loaded, which happens
     * on the first getInstance call. JVM class initialization runs once, so concurrent first calls
     * still get a single instance.
     */
    public static GlideLoad getInstance() {
        return GlideLoadUtilsHolder.INSTANCE;
    }

    private static class GlideLoadUtilsHolder {
        private static final GlideLoad INSTANCE = new GlideLoad();
    }

    /**
     * 加载资源图片
     * @param context
     * @param resourceId
     * @param imageView 控件
     * @param type 1,centerCrop()；2,不处理图片；3.fitCenter居中显示
     */
    public void glideLoad(Context context, int resourceId, ImageView imageView, int type) {
        // A null context is only logged; nothing is loaded and the view keeps whatever it showed.
        if (context != null) {
            if (type == 1) {
                Glide.with(context).load(resourceId).apply(mOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (type == 2) {
                // No RequestOptions are applied, so there is no placeholder or error image, and
                // the ImageView's own scaleType decides the layout.
                Glide.with(context).load(resourceId).into(imageView);
            } else if (type == 3) {
                Glide.with(context).load(resourceId).apply(mXYOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     *正常显示
     * @param context
     * @param url
     * @param imageView 控件
     */
    public void glideLoad(Context context, String url, ImageView imageView, int type) {
        if (context != null) {
            if (type == 1) {//居中裁剪
                Glide.with(context).load(url).apply(mOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (type == 2) {//图片完整显示不做处理
                Glide.with(context).load(url).into(imageView);
            } else if (type == 3) {//fitCenter居中显示
                Glide.with(context).load(url).apply(mXYOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (type == 4) {//居中裁剪，带占位图
                // Types 4 and 5 take the same options, so they render identically.
                Glide.with(context).load(url).apply(mFitXyOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (type == 5) {//居中裁剪，带占位图
                Glide.with(context).load(url).apply(mFitXyOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 高斯模糊
     * @param context
     * @param url
     * @param imageView 控件
     */
    public void glideLoadBlur(Context context, String url, ImageView imageView, int type) {
        if (context != null) {
            // With the singleton, the first non-null context passed here and the 25.0F radius stay
            // in these options for every later blur load.
            if (mBlurOptions == null) {
                mBlurOptions = new RequestOptions()
                        .centerCrop()//居中裁剪
                        .error(R.mipmap.login_logo)//加载失败时显示的图像
                        .transforms(new BlurTransformation(context, 25.0F))//BlurTransformation高斯模糊，25为模糊范围大小
                        .dontAnimate()//不使用加载动画
                        .priority(Priority.HIGH)//加载优先级
                        .diskCacheStrategy(DiskCacheStrategy.ALL);//磁盘缓存策略
            }
            // Only type 1 loads; any other type returns without loading or logging.
            if (type == 1) {//高斯模糊
                Glide.with(context).load(url).apply(mBlurOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            }
        } else {
            Log.i(TAG, "Picture loading failed,context is null");
        }
    }

    /**
     * 自适应加载图片
     * @param activity
     * @param url
     * @param imageView 控件
     */
    public void glideLoad(Activity activity, String url, ImageView imageView, int type) {
        // Glide.with rejects an activity that is already destroyed, so this overload checks for
        // that instead of a null context; only types 1 and 2 are handled.
        if (!activity.isDestroyed()) {
            if (type == 1) {
                Glide.with(activity).load(url).apply(mOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (type == 2) {
                Glide.with(activity).load(url).into(imageView);
            }
        } else {
            Log.i(TAG, "Picture loading failed,activity is Destroyed");
        }
    }

    /**
     * 自适应加载图片fragmnet
     * @param fragment
     * @param url
     * @param imageView 控件
     */
    public void glideLoad(Fragment fragment, String url, ImageView imageView, int type) {
        // A fragment with no activity is not attached, and Glide.with(fragment) cannot start a
        // load for it, so such a fragment is only logged.
        if (fragment != null && fragment.getActivity() != null) {
            if (type == 1) {
                Glide.with(fragment).load(url).apply(mOptions).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
            } else if (type == 2) {
                Glide.with(fragment).load(url).into(imageView);
            }
        } else {
            Log.i(TAG, "Picture loading failed,fragment is null");
        }
    }
}
