/*
 * Builds a post-input bar: a text field, an emoji button and a FuncLayout panel area that switches
 * between the soft keyboard and emoticon pages. The constructor inflates the layout, binds views
 * and wires listeners in a fixed order. Soft keyboard open, close and height events from
 * AutoHeightLayout keep the panel sized and visible. The back key and the emoji button either
 * close everything through reset or toggle the emoticon panel, registered under key -1. The
 * emoticon pager, its page indicator and its toolbar stay in step through the listener callbacks,
 * fed by setAdapter.
 */
package com.pv.pvtrades.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pv.pvtrades.R;

import java.util.ArrayList;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.widget.AutoHeightLayout;
import sj.keyboard.widget.EmoticonsEditText;
import sj.keyboard.widget.EmoticonsFuncView;
import sj.keyboard.widget.EmoticonsIndicatorView;
import sj.keyboard.widget.EmoticonsToolBarView;
import sj.keyboard.widget.FuncLayout;

public class PostKeyboard extends AutoHeightLayout implements EmoticonsFuncView.OnEmoticonsPageViewListener, EmoticonsToolBarView.OnToolBarItemClickListener, EmoticonsEditText.OnBackKeyClickListener, FuncLayout.OnFuncChangeListener {

    Context context;
    /**
     * Key values for function panels. This class itself registers panels under -1 (emoticons) and
     * -2 (addFuncView).
     */
    public static final int FUNC_TYPE_EMOTICON = 6;     //表情
    //定义功能面板键值
    public final int APPS_HEIGHT = 256;

    public static final int FUNC_TYPE_PTT = 1;     //语音

    public static final int FUNC_TYPE_PTV = 2;     //视频

    public static final int FUNC_TYPE_PLUG = 7;     //插件
    public static final int FUNC_TYPE_IMAGE = 3;    //图片
    public static final int FUNC_TYPE_CAMERA = 4;    //照相机
    public static final int FUNC_TYPE_HONGBAO = 5;    //红包
    protected EmoticonsFuncView mEmoticonsFuncView;
    protected EmoticonsIndicatorView mEmoticonsIndicatorView;
    protected EmoticonsToolBarView mEmoticonsToolBarView;
    ImageView ivEmotion;
    EmoticonsEditText etInput;
    ImageView ivChooseImg;
    /**
     * Set when the edit text's back-key callback has already closed the panel, so the next back
     * event reaching dispatchKeyEvent is swallowed instead of being handled a second time.
     */
    protected boolean mDispatchKeyEventPreImeLock = false;
    FuncLayout lyKvml;
    private boolean isFist;

    protected LayoutInflater mInflater;

    /**
     * Order matters: the views must be bound before initView and initFuncView use etInput and
     * lyKvml.
     */
    public PostKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //替换为你的xml布局
        View view = mInflater.inflate(R.layout.layout_keyboard_post, this);
        ButterKnife.bind(this, view);//绑定初始化
        initView();
        initFuncView();

    }

    protected void initFuncView() {
        initEmoticonFuncView();
        initEditView();
    }

    protected void initView() {
        etInput.setOnBackKeyClickListener(this);
    }

    protected void initEditView() {
        // Makes the field focusable on touch when it is not focused. Returning false lets the edit
        // text still process the touch itself.
        etInput.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(!etInput.isFocused()){
                    etInput.setFocusable(true);
                    etInput.setFocusableInTouchMode(true);
                }
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {

                } else {

                }
            }
        });
    }

    /**
     * Inflated without a parent because FuncLayout attaches it in initEmoticonFuncView. Subclasses
     * can override this to supply another emoticon layout.
     */
    protected View inflateFunc() {
        return mInflater.inflate(R.layout.view_func_emoticon, null);
    }

    /**
     * 初始化表情布局
     */
    protected void initEmoticonFuncView() {
        View v = inflateFunc();
        // Registered under key -1, the key the emoji button toggles. The findViewById lookups
        // below rely on this view being attached first.
        lyKvml.addFuncView(-1, v);
        mEmoticonsFuncView = (EmoticonsFuncView) findViewById(R.id.view_epv);
        mEmoticonsIndicatorView = (EmoticonsIndicatorView) findViewById(R.id.view_eiv);
        mEmoticonsToolBarView = (EmoticonsToolBarView) findViewById(R.id.view_etv);
        mEmoticonsFuncView.setOnIndicatorListener(this);
        mEmoticonsToolBarView.setOnToolBarItemClickListener(this);
        lyKvml.setOnFuncChangeListener(this);
    }

    @Override
    public void onFuncChange(int key) {

    }

    @Override
    public void onSoftKeyboardHeightChanged(int height) {
        // Sizes the panel area to the reported soft keyboard height.
        lyKvml.updateHeight(height);
    }

    @Override
    public void onBackKeyClick() {
        //输入框请求隐藏表情面板
        if (lyKvml.isShown()) {
            // Marks this back press as handled, so dispatchKeyEvent swallows the same key once
            // instead of resetting again.
            mDispatchKeyEventPreImeLock = true;
            reset();
        }
    }

    @Override
    public void OnSoftClose() {
        super.OnSoftClose();
        // If only the soft keyboard was showing, closing it closes the whole bar. Otherwise a
        // panel is open, and onFuncChange receives its key.
        if (lyKvml.isOnlyShowSoftKeyboard()) {
            reset();
        } else {
            onFuncChange(lyKvml.getCurrentFuncKey());
        }
    }

    @Override
    public void OnSoftPop(int height) {
        super.OnSoftPop(height);
        // Marks the panel area visible whenever the soft keyboard opens.
        lyKvml.setVisibility(true);
    }

    @Override
    public void emoticonSetChanged(PageSetEntity pageSetEntity) {
        // Selects the toolbar button whose uuid matches the page set now shown in the pager.
        mEmoticonsToolBarView.setToolBtnSelect(pageSetEntity.getUuid());

    }

    @Override
    public void playTo(int position, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playTo(position, pageSetEntity);
    }

    @Override
    public void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity) {
        mEmoticonsIndicatorView.playBy(oldPosition, newPosition, pageSetEntity);
    }

    @Override
    public void onToolBarItemClick(PageSetEntity pageSetEntity) {

        // A toolbar click jumps the pager to that page set.
        mEmoticonsFuncView.setCurrentPageSet(pageSetEntity);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back first consumes a pending lock, then closes an open panel. Only when neither applies
        // does the event go on to the parent.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//拦截back按钮
            if (mDispatchKeyEventPreImeLock) {
                mDispatchKeyEventPreImeLock = false;
                return true;
            }
            if (lyKvml.isShown()) {
                reset();
                return true;
            }
            return super.dispatchKeyEvent(event);
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * 获取输入框
     */
    public EmoticonsEditText getEdit() {
        return etInput;
    }

    /**
     * 设置表情数据
     */
    public void setAdapter(PageSetAdapter adapter) {
        // A null adapter or null list adds no toolbar items, but the adapter is still passed to
        // the pager. Otherwise one toolbar item is added per page set, in list order.
        if (adapter != null) {
            ArrayList<PageSetEntity> pageSetEntities = adapter.getPageSetEntityList();
            if (pageSetEntities != null) {
                for (PageSetEntity pageSetEntity : pageSetEntities) {
                    mEmoticonsToolBarView.addToolItemView(pageSetEntity);
                }
            }
        }
        mEmoticonsFuncView.setAdapter(adapter);
    }
    /**
     * 添加其他自定义表情布局
     */
    public void addFuncView(View v) {
        // Extra panels are registered under key -2, beside the emoticon panel's -1.
        lyKvml.addFuncView(-2, v);
    }

    /**
     * 请求关闭表情面板
     */
    public void reset() {

        // Hides the soft keyboard and every panel, leaving only the input row.
        EmoticonsKeyboardUtils.closeSoftKeyboard(this);
        lyKvml.hideAllFuncView();
    }

    /**
     * 切换内容显示模式，软件盘or表情盘or拓展盘等
     */
    protected void toggleFuncView(int key) {
        // Passes FuncLayout the panel key, whether the soft keyboard is currently up, and the
        // input field.
        lyKvml.toggleFuncView(key, isSoftKeyboardPop(), etInput);
    }

    /**
     * Returns the same field as getEdit.
     */
    public EmoticonsEditText getEtChat() {
        return etInput;
    }


    public void onViewClicked() {
        // Bound to the emoji icon by the view binder, and -1 is the emoticon panel's key.
        toggleFuncView(-1);
    }
}
