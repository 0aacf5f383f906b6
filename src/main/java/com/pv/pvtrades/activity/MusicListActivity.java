/*
 * Lets the user pick a music track and returns it to the calling screen. Style tags from
 * presenter.styleList fill a flow layout; tapping a tag or confirming a search word reloads the
 * list from page 1 with either a style or a word filter, the other one cleared. Tapping a track
 * returns its mp3 path at once when it is already cached, otherwise it starts an Aria download
 * behind a progress dialog and returns the path when the task completes. Aria registration at
 * setup and unregistration in onDestroy bracket the download callbacks, which reach running,
 * taskComplete and taskFail through MusicListActivity$$DownloadListenerProxy.
 */
package com.pv.pvtrades.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pv.pvtrades.Const.Const;
import com.pv.pvtrades.R;
import com.pv.pvtrades.adapter.MusicListAdapter;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.SwipeRefreshColorActivity;
import com.pv.pvtrades.bean.MusicListBean;
import com.pv.pvtrades.bean.Musics;
import com.pv.pvtrades.presenter.MusicListPresenter;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.view.MusicView;
import com.syd.oden.circleprogressdialog.core.CircleProgressDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MusicListActivity extends SwipeRefreshColorActivity<MusicListPresenter, MusicListAdapter, MusicListBean.MusicList>
        implements MusicView<MusicListBean.MusicList> {
    /**
     * Package-private so the view binder in this package can assign them.
     */
    TagFlowLayout mIdFlowlayout;
    EditText mEtSearch;
    ImageView mIvClear;
    TextView mTvOk;
    /**
     * Screen width in pixels, read once at setup and used to size the style tags.
     */
    private int x;
    /**
     * Set on each track tap and returned with the path, so a download finishing later reports the
     * last track tapped.
     */
    private String mMusicId;
    /**
     * Created only when a download starts; running writes progress into it, and the completion and
     * failure handlers dismiss and clear it.
     */
    private CircleProgressDialog mDialog;

    @Override
    protected String provideTitle() {
        return getString(R.string.voide_xzyinyue);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_music_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registered before any download can start, so progress and result callbacks reach this
        // activity.
        Aria.download(this).register();
        mEtSearch.setHint(getString(R.string.voide_ssyinyue));
        presenter.styleList(rootView);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        x = point.x;
    }

    @Override
    public MusicListPresenter createPresenter() {
        return new MusicListPresenter();
    }

    @Override
    protected MusicListAdapter provideAdapter() {
        return new MusicListAdapter(getContext(), data);
    }

    @Override
    protected void setEmptyView() {
        super.setEmptyView();
        // The layout-id form of setEmptyView inflates against the RecyclerView, so the adapter
        // must be attached to it first.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.activity_empty);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MusicListBean.MusicList> data = adapter.getData();
        mMusicId = data.get(position).musicId;
        // The cache file is named after the track, e.g. name "rain" gives "<cache dir>/rain.mp3".
        String path = Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/" + data.get(position).name + "" +
                ".mp3";
        File file = new File(path);
        // A name that resolves outside the cache directory, e.g. one containing "../", is refused
        // with the download-failed toast and no result is set.
        if (!isInsideDir(new File(Const.QNYun.DEFAULT_CACHE_DIR_PATH + "/"), file)) {
            toast(getString(R.string.voide_xzccqchongshi));
            return;
        }
        // A cached file is returned right away with the same path and musicId extras that
        // taskComplete uses, so the caller sees one result shape either way.
        if (file.exists()) {
            Intent intent = new Intent();
            intent.putExtra("path", path);
            intent.putExtra("musicId", mMusicId);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            mDialog = new CircleProgressDialog(this);
            mDialog.setTextColor(Color.parseColor("#FFFFFF"));
            // Not cancelable, so the dialog stays until taskComplete or taskFail dismisses it.
            mDialog.setCancelable(false);
            mDialog.showDialog();
            Aria.download(this)
                    .load(GeneralUtil.getImagePath(data.get(position).path))
                    .setFilePath(path)
                    .start();
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // Canonical paths resolve "." and ".." segments before the prefix check; any
            // IOException counts as outside.
            String dirPath = dir.getCanonicalPath();
            // Ending the directory with a separator stops a sibling such as "/data/cache2/a.mp3"
            // from matching "/data/cache" by prefix alone.
            if (!dirPath.endsWith(File.separator)) {
                dirPath = dirPath + File.separator;
            }
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    protected void running(DownloadTask task) {
        int p = task.getPercent();    //任务进度百分比
        String speed = task.getConvertSpeed();    //转换单位后的下载速度
        long speed1 = task.getSpeed(); //原始byte长度速度

        // Shows the whole-number percent, e.g. 42 becomes "42%".
        mDialog.changeText(p + "%");
        Log.e("progress", p + "");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger lift while some view holds focus, the keyboard is hidden if the touch
        // fell outside that view; the event is always passed on afterwards, so normal touch
        // handling continues.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (v != null) {
                if (v instanceof EditText) {
                    hideSoftInput(v.getWindowToken(), ev, v);
                } else {
                    hideSoftInput(v.getWindowToken(), ev, v);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput(IBinder token, MotionEvent event, View v) {
        int[] LOCATION = {0, 0};// 获取编辑框当前的location
        v.getLocationInWindow(LOCATION);
        int left = LOCATION[0], top = LOCATION[1],
                bottom = top + v.getHeight(), right = left + v.getWidth();
        // isInner is true when the touch point lies outside the view's window rectangle or exactly
        // on its edge: for a view at left 100 and width 200, x 50 or x 300 gives true, while x 150
        // with y inside gives false and keeps the keyboard.
        boolean isInner = !(event.getX() > left) || !(event.getX() < right)
                || !(event.getY() > top) || !(event.getY() < bottom);
        if (isInner) {
            // A null token means the view is not attached to a window, so there is no keyboard to
            // hide for it.
            if (token != null) {
                InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                im.hideSoftInputFromWindow(token,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    void taskComplete(DownloadTask task) {
        // The null check covers a completion arriving with no dialog showing; the result is still
        // set and the screen closed.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        String filePath = task.getFilePath();
        Intent intent = new Intent();
        intent.putExtra("path", filePath);
        intent.putExtra("musicId", mMusicId);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    void taskFail(DownloadTask task, Exception e) {
        // The toast appears only when a dialog was showing; the screen stays open so another track
        // can be tapped.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
            toast(getString(R.string.voide_xzccqchongshi));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                break;
            case R.id.tv_ok:
                String word = mEtSearch.getText().toString().trim();
                // A blank or whitespace-only word shows a toast and sends no request.
                if (TextUtils.isEmpty(word)) {
                    toast(getString(R.string.voide_yymcbnweikong));
                    return;
                }
                presenter.setWord(word);
                // A word search clears the style filter and restarts at page 1, so earlier pages
                // or a tag filter do not mix into the results.
                presenter.setType("");
                page = 1;
                presenter.getList(rootView, page, count, BasePresenter.DEFAULT_TYPE);
                break;
        }
    }

    @Override
    public void model(List<Musics> musics) {
        final LayoutInflater mInflater = LayoutInflater.from(getContext());
        mIdFlowlayout.setAdapter(new TagAdapter<Musics>(musics) {
            @Override
            public View getView(FlowLayout parent, int position, Musics mivs) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        mIdFlowlayout, false);
                tv.setText(mivs.style_name);
                ViewGroup.LayoutParams lp = tv.getLayoutParams();
                // Five tag widths fit in the screen width minus 160 px, e.g. 1080 px gives (1080 -
                // 160) / 5 = 184 px per tag; the height is a fixed 80 px. This reads the field x,
                // because the local x below is declared afterwards.
                lp.width = (x - 160) / 5;
                lp.height = 80;
                tv.setLayoutParams(lp);
                // Backgrounds cycle through four drawables by position, e.g. position 5 gives 5 %
                // 4 = 1 and the second drawable.
                int x = position % 4;
                switch (x) {
                    case 0:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_1);
                        break;
                    case 1:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_2);
                        break;
                    case 2:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_3);
                        break;
                    case 3:
                        tv.setTextColor(getResources().getColor(R.color.colorWhite));
                        tv.setBackgroundResource(R.drawable.selector_oval_solid_4);
                        break;
                }
                return tv;
            }
        });

        mIdFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Tag clicks mirror a word search: the tag's style id becomes the filter, the word
                // is cleared and the list reloads from page 1.
                String styleId = ((Musics) mIdFlowlayout.getAdapter().getItem(position)).styleId;
                presenter.setType(styleId);
                presenter.setWord("");
                page = 1;
                presenter.getList(rootView, page, count, BasePresenter.DEFAULT_TYPE);
                return false;
            }
        });
    }
}
