/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user types a comment on a
 * video, optionally mixed with emoji picked from a paged grid, and posts it to the server. The
 * constructor stores the video, comment and list position, then init inflates the layout and
 * builds the 27-entry emoji list. init also wires the grid's page, cell and click listeners into
 * the keyboard widget and installs a filter that turns bracketed tokens in the text into image
 * spans. The send button and the keyboard's send action both feed sendComment, which encrypts the
 * fields into one request parameter. On a 200 reply it broadcasts two refresh events and closes
 * the dialog.
 */
package com.pv.pvtrades.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.Emoji.EmojiDisplay;
import com.pv.pvtrades.Emoji.EmojiSpan;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.bean.BaseBean;
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.utils.EmojiBean;
import com.pv.pvtrades.utils.GeneralUtil;
import com.pv.pvtrades.utils.LogUtils;
import com.pv.pvtrades.utils.PostKeyboard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import sj.keyboard.adpater.EmoticonsAdapter;
import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.data.EmoticonPageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;
import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.interfaces.PageViewInstantiateListener;
import sj.keyboard.utils.EmoticonsKeyboardUtils;
import sj.keyboard.utils.imageloader.ImageBase;
import sj.keyboard.widget.EmoticonPageView;
import sj.keyboard.widget.FuncLayout;

public class InputItemDialog extends Dialog implements android.view.View.OnClickListener {

    public Context mContext;
    private EditText mEt_input;
    public View mRootView;
    private String videoId;
    private String commentId;
    /**
     * Request parameters, created on the first send and cleared before each reuse, so repeated
     * sends do not carry old values.
     */
    private HttpParams mParams;
    /**
     * List position of the item being commented on, passed back unchanged in both refresh events
     * after a successful send.
     */
    private int position;
    private FuncLayout lyKvml;
    PostKeyboard postKeyboard;
    /**
     * Emoji entries in display order; filled by initEmojiListData and must exist before the page
     * set is built in init.
     */
    ArrayList<EmojiBean> sublist;

    /**
     * Fields are assigned before init runs, and sendComment later reads videoId, commentId and
     * position.
     */
    public InputItemDialog(Context context, String videoId, String commentId, int position) {
        super(context, R.style.style_dialog);
        this.videoId = videoId;
        this.commentId = commentId;
        this.position = position;
        init(context);
    }

    /**
     * 初始化 评论弹窗
     */
    public void init(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.comment_input, null);
        setContentView(mRootView);
        postKeyboard = mRootView.findViewById(R.id.post_keyboard);
        mEt_input = postKeyboard.getEtChat();
        mRootView.findViewById(R.id.bt_send).setOnClickListener(this);
        postKeyboard.getEtChat().requestFocus();
        Window dialogWindow = getWindow();
        // The window is widened to the full screen width and anchored to the bottom edge, and a
        // tap outside it cancels the dialog.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);

        // Must run before the page set below is built, since that reads sublist.
        initEmojiListData();
        //表情点击
        final EmoticonClickListener emoticonClickListener = new EmoticonClickListener<EmojiBean>() {
            @Override
            public void onEmoticonClick(EmojiBean emojiBean, int actionType, boolean isDelBtn) {
                // The delete cell simulates a key-down of the delete key on the input, so it
                // removes text the same way the soft keyboard's delete key would.
                if (isDelBtn) {
                    KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
                    postKeyboard.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    if (emojiBean == null) {
                        return;
                    }
                    String content = null;
                    if (emojiBean instanceof EmojiBean) {
                        content = emojiBean.emoji;
                    }
                    // The token, e.g. "[a_3]", is inserted at the selection start without
                    // replacing any selection; the emoji filter then shows it as the matching
                    // image span.
                    int index = postKeyboard.getEtChat().getSelectionStart();
                    Editable editable = postKeyboard.getEtChat().getText();
                    editable.insert(index, content);
                }

            }
        };

        EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener<EmojiBean>() {
            @Override
            public void onBindView(int i, ViewGroup viewGroup, EmoticonsAdapter.ViewHolder viewHolder, final EmojiBean emojiBean, final boolean isDelBtn) {
                // Null entries that are not the delete button get no background, icon or click
                // handler.
                if (emojiBean == null && !isDelBtn) {
                    return;
                }

                viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);

                if (isDelBtn) {
                    viewHolder.iv_emoticon.setImageResource(R.mipmap.bianjichanpin_shanchu);
                } else {
                    viewHolder.iv_emoticon.setImageResource(emojiBean.icon);
                }

                // Each cell forwards its click, with its own entry and delete flag, to
                // emoticonClickListener.
                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emoticonClickListener.onEmoticonClick(emojiBean, 0, isDelBtn);
                    }
                });
            }
        };


        PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup container, int position, EmoticonPageEntity pageEntity) {
                // A page view is built only once per page entity and cached on it, so returning to
                // a page reuses the same view and adapter; the entity's row value sets the grid's
                // column count.
                if (pageEntity.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(container.getContext());
                    pageView.setNumColumns(pageEntity.getRow());
                    pageEntity.setRootView(pageView);
                    // If adapter setup throws, the error is printed and the page view is still
                    // returned, without an adapter.
                    try {
                        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter<>(container.getContext(), pageEntity, null);
                        emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                        pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return pageEntity.getRootView();
            }
        };

        EmoticonPageSetEntity psetEntity = (new EmoticonPageSetEntity.Builder()).setLine(3).setRow(7).setEmoticonList(sublist).setIPageViewInstantiateItem(pageViewInstantiateListener).setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST).setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher")).build();

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(psetEntity);
        postKeyboard.setAdapter(pageSetAdapter);

        // Re-renders emoji images when the input text changes: spans from the change start to the
        // end of the text are removed, then every bracketed token in that range is passed to
        // EmojiDisplay with its absolute position.
        class EmojiFilter extends EmoticonFilter {

            /**
             * -1 means the font height is not yet measured; the first filter call reads it from
             * the EditText and later calls reuse it.
             */
            private int emojiSize = -1;

            @Override
            public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {

                emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(editText) : emojiSize;

                int startIndex = start;
                int endIndex = text.toString().length();
                clearSpan(editText.getText(), startIndex, endIndex);
                String regex = "\\[[^\\]]+\\]";
                Pattern pattern = Pattern.compile(regex);
                // Example: text "hi[a_3]" with start 2 gives substring "[a_3]", a match at 0..5,
                // name "a_3" and a span range of 2..7 in the full text.
                Matcher matcher = pattern.matcher(text.toString().substring(startIndex, endIndex));
                if (matcher != null) {
                    while (matcher.find()) {
                        String emotionName = matcher.group().substring(1, matcher.group().length() - 1);
                        EmojiDisplay.emojiDisplay(editText.getContext(), editText.getText(), emotionName, emojiSize, startIndex + matcher.start(), startIndex + matcher.end());
                    }
                }
            }

            /**
             * 清除贴在文本上的图片
             *
             * @param text
             * @param startIndex
             * @param endIndex
             */
            private void clearSpan(Spannable text, int startIndex, int endIndex) {
                // Nothing to clear when the range is empty, e.g. when the change starts at the end
                // of the text.
                if (startIndex == endIndex)
                    return;
                EmojiSpan[] spans = text.getSpans(startIndex, endIndex, EmojiSpan.class);
                for (int i = 0; i < spans.length; i++) {
                    text.removeSpan(spans[i]);
                }
            }
        }

        /**添加表情过滤器*/
        postKeyboard.getEtChat().addEmoticonFilter(new EmojiFilter());
        // Handles the soft keyboard's send action. Empty text shows a toast and consumes the
        // event; otherwise the raw text is sent untrimmed and false is returned.
        postKeyboard.getEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String input = postKeyboard.getEdit().getText().toString();
                    if (input.equals("")) {
                        Toast.makeText(getContext(), R.string.shopping_plnrbnweikong, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    sendComment(input);
                }
                return false;
            }
        });
    }


    /**
     * Packs the member id, a type of 8, the content, videoId and commentId into a map, encrypts it
     * through GeneralUtil into a single "parameter" field, and posts it asynchronously to the
     * video operation endpoint.
     */
    private void sendComment(String comment) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> paranms = new HashMap<>();
        paranms.clear();
        paranms.put("memberId", BaseApp.getModel().getIds());
        paranms.put("type", 8);
        paranms.put("content", comment);
        paranms.put("videoId", videoId);
        paranms.put("commentId", commentId);
        String parameter = GeneralUtil.encryptParams(paranms);
        mParams.clear();
        mParams.put("parameter", parameter);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                        // Only code 200 counts as success; any other code leaves the dialog open
                        // with no message. On success, a comment refresh and a general refresh are
                        // posted for the same video and position before the dialog closes.
                        if (baseBean.code == 200) {
                            Toast.makeText(getContext(), R.string.shopping_plchenggong, Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new RefreshEvent("refreshComment", videoId, -1, -1, position));
                            EventBus.getDefault().post(new RefreshEvent("refresh", videoId, 1, -1, position));
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Request failures are only logged, and the dialog stays open so the user
                        // can send again.
                        super.onError(response);
                        LogUtils.e(response.body() + "2131821475");
                    }
                });

    }

    @Override
    public void onClick(View v) {
        // This path trims the text, so whitespace-only input gets the same toast as empty input.
        if (v.getId() == R.id.bt_send) {
            String s = mEt_input.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                Toast.makeText(getContext(), R.string.shopping_plnrbnweikong, Toast.LENGTH_SHORT).show();
            } else {
                sendComment(s);
            }
        }
    }

    /**
     * Builds 27 entries in order, each pairing the token "[a_N]" with drawable a_N for N from 1 to
     * 27. Tokens must keep the bracket form that EmojiFilter matches, and the text inside the
     * brackets ("a_N") is the name passed to EmojiDisplay.
     */
    private void initEmojiListData() {
        sublist = new ArrayList<EmojiBean>();
        EmojiBean emojiBean = null;
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_1]";
        emojiBean.icon = R.drawable.a_1;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_2]";
        emojiBean.icon = R.drawable.a_2;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_3]";
        emojiBean.icon = R.drawable.a_3;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_4]";
        emojiBean.icon = R.drawable.a_4;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_5]";
        emojiBean.icon = R.drawable.a_5;
        sublist.add(emojiBean);

        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_6]";
        emojiBean.icon = R.drawable.a_6;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_7]";
        emojiBean.icon = R.drawable.a_7;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_8]";
        emojiBean.icon = R.drawable.a_8;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_9]";
        emojiBean.icon = R.drawable.a_9;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_10]";
        emojiBean.icon = R.drawable.a_10;
        sublist.add(emojiBean);

        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_11]";
        emojiBean.icon = R.drawable.a_11;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_12]";
        emojiBean.icon = R.drawable.a_12;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_13]";
        emojiBean.icon = R.drawable.a_13;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_14]";
        emojiBean.icon = R.drawable.a_14;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_15]";
        emojiBean.icon = R.drawable.a_15;
        sublist.add(emojiBean);

        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_16]";
        emojiBean.icon = R.drawable.a_16;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_17]";
        emojiBean.icon = R.drawable.a_17;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_18]";
        emojiBean.icon = R.drawable.a_18;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_19]";
        emojiBean.icon = R.drawable.a_19;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_20]";
        emojiBean.icon = R.drawable.a_20;
        sublist.add(emojiBean);

        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_21]";
        emojiBean.icon = R.drawable.a_21;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_22]";
        emojiBean.icon = R.drawable.a_22;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_23]";
        emojiBean.icon = R.drawable.a_23;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_24]";
        emojiBean.icon = R.drawable.a_24;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_25]";
        emojiBean.icon = R.drawable.a_25;
        sublist.add(emojiBean);

        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_26]";
        emojiBean.icon = R.drawable.a_26;
        sublist.add(emojiBean);
        emojiBean = new EmojiBean();
        emojiBean.emoji = "[a_27]";
        emojiBean.icon = R.drawable.a_27;
        sublist.add(emojiBean);
    }
}
