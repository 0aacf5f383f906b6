/*
 * Shows a full-width comment dialog pinned to the bottom of the screen for one video, where the
 * user types text and picks emoticons from a paged grid, and sending posts the comment to the
 * server. init builds the emoticon grid from the list that initEmojiListData fills, so that list
 * must be filled before the page set is built. A tapped emoticon inserts its bracketed code at the
 * cursor, and EmojiFilter scans changed text for bracketed codes and draws them as image spans.
 * sendComment encrypts the request fields into one parameter, and on a 200 reply it notifies
 * listeners over EventBus and closes the dialog.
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
import com.pv.pvtrades.bean.RefreshEvent;
import com.pv.pvtrades.bean.VideoOperateBean;
import com.pv.pvtrades.events.JiangLi;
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

public class InputDialog extends Dialog implements View.OnClickListener {

    public View mRootView;

    public Context mContext;

    private EditText mEt_input;

    /**
     * Identifies the video the comment belongs to; it is sent with the request and carried in the
     * RefreshEvent posted after a successful send.
     */
    private String videoId;

    /**
     * Created on the first send and then reused, so it is cleared before each request to drop the
     * previous encrypted payload.
     */
    private HttpParams mParams;

    PostKeyboard postKeyboard;

    /**
     * Emoticon entries for the grid, filled by initEmojiListData; their order is the order they
     * appear on the pages.
     */
    ArrayList<EmojiBean> sublist;
    private FuncLayout lyKvml;

    public InputDialog(Context context, String videoId) {
        // The videoId is stored as given and is not checked here, so a null id is only noticed
        // when a request is built.
        super(context, R.style.style_dialog);
        this.videoId = videoId;
        init(context);
    }

    public void init(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.comment_input, null);
        // The inflated layout must hold a PostKeyboard with id post_keyboard, because every later
        // step in init reaches the input field through it.
        setContentView(mRootView);

        postKeyboard = (PostKeyboard) mRootView.findViewById(R.id.post_keyboard);
        mEt_input = postKeyboard.getEtChat();
        mRootView.findViewById(R.id.bt_send).setOnClickListener(this);
        // Focusing the chat field at once lets the typing cursor start in the input when the
        // dialog opens.
        postKeyboard.getEtChat().requestFocus();

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width plus bottom gravity makes the dialog sit along the bottom edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // Must run before the page set builder below, which reads sublist; without it the grid
        // would get a null list.
        initEmojiListData();
        EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {

            @Override
            public void onEmoticonClick(Object o, int viewType, boolean isDelBtn) {

                // The delete cell fakes a KEYCODE_DEL key-down on the field, so it removes text
                // the same way the keyboard backspace does.
                if (isDelBtn) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    postKeyboard.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    if (o == null) {
                        return;
                    }
                    String content = null;

                    // Only EmojiBean items carry a code; for any other object content stays null.
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    }

                    // The code is inserted at the start of the selection, so a selected range is
                    // not replaced; the text change then runs EmojiFilter, which turns the
                    // inserted code into an image.
                    int index = postKeyboard.getEtChat().getSelectionStart();
                    Editable editable = postKeyboard.getEtChat().getText();
                    editable.insert(index, content);
                }
            }
        };

        final EmoticonClickListener finalEmoticonClickListener = emoticonClickListener;
        EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener() {
            @Override
            public void onBindView(int i, ViewGroup root, EmoticonsAdapter.ViewHolder viewHolder, final Object o, final boolean isDelBtn) {
                final EmojiBean emojiBean = (EmojiBean) o;

                if (o == null && !isDelBtn) {
                    return;
                }

                // Grid cells may be reused, so each bind resets the background, picks the image
                // and sets a fresh click handler instead of relying on earlier state.
                viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);

                if (isDelBtn) {
                    viewHolder.iv_emoticon.setImageResource(R.mipmap.bianjichanpin_shanchu);
                } else {
                    viewHolder.iv_emoticon.setImageResource(emojiBean.icon);
                }

                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every cell forwards its item and delete flag to the click listener
                        // above, with viewType always 0.
                        finalEmoticonClickListener.onEmoticonClick(o, 0, isDelBtn);
                    }
                });
            }
        };

        PageViewInstantiateListener pageViewInstantiateListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup viewGroup, int i, EmoticonPageEntity pageEntity) {
                // A page view is built only once and kept on its page entity; later calls for the
                // same page return the stored view.
                if (pageEntity.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(viewGroup.getContext());
                    // getRow() is used as the column count, so the setRow(7) value below becomes
                    // seven columns per page.
                    pageView.setNumColumns(pageEntity.getRow());
                    pageEntity.setRootView(pageView);
                    try {
                        EmoticonsAdapter pageViewAdapter = new EmoticonsAdapter(viewGroup.getContext(), pageEntity, null);
                        pageViewAdapter.setOnDisPlayListener(emoticonDisplayListener);
                        pageView.getEmoticonsGridView().setAdapter(pageViewAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return pageEntity.getRootView();
            }
        };


        // Each page is sized by setLine(3) and setRow(7), and the delete cell is placed last on
        // each page; the 27 entries from sublist are spread over as many pages as that size needs.
        EmoticonPageSetEntity emoticonPageSetEntity = new EmoticonPageSetEntity.Builder()
                .setLine(3)
                .setRow(7)
                .setEmoticonList(sublist)
                .setIPageViewInstantiateItem(pageViewInstantiateListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                .build();

        final PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(emoticonPageSetEntity);

        postKeyboard.setAdapter(pageSetAdapter);

        class EmojiFilter extends EmoticonFilter {

            /**
             * 表情大小，首次过滤时按输入框字体高度计算
             */
            private int emojiSize = -1;

            @Override
            public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // The size is taken from the field's font height on the first call, so emoticon
                // images line up with the text height.
                if (emojiSize == -1)
                    emojiSize = EmoticonsKeyboardUtils.getFontHeight(editText);

                // Spans from the change point to the end of the text are removed before matching,
                // so text edited out of a code no longer shows an image.
                clearSpan(editText.getText(), start, text.toString().length());

                // Matches a '[' followed by one or more non-']' characters and a closing ']'; for
                // text "hi[a_3]" with start 2 the substring is "[a_3]", the match covers 0 to 5,
                // and the span is placed at 2 to 7.
                Matcher localMatcher = Pattern.compile("\\[[^\\]]+\\]").matcher(text.toString().substring(start, text.toString().length()));
                if (localMatcher != null) {
                    while (localMatcher.find()) {
                        // The brackets are stripped, so "[a_3]" yields the key "a_3" passed to
                        // EmojiDisplay.
                        String key = localMatcher.group().substring(1, localMatcher.group().length() - 1);

                        EmojiDisplay.emojiDisplay(editText.getContext(), editText.getText(), key, emojiSize,
                                start + localMatcher.start(), start + localMatcher.end());
                    }
                }
            }

            /**
             * 清除之前的span，重新建立
             */
            private void clearSpan(Spannable spannable, int start, int end) {
                // An empty range means nothing follows the change point, so there are no spans to
                // remove.
                if (start == end) return;
                EmojiSpan[] oldSpans = spannable.getSpans(start, end, EmojiSpan.class);
                for (int i = 0; i < oldSpans.length; i++) {
                    spannable.removeSpan(oldSpans[i]);
                }
            }
        }

        postKeyboard.getEtChat().addEmoticonFilter(new EmojiFilter());


        postKeyboard.getEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {


            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled; any other editor action returns false and
                // keeps the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = postKeyboard.getEdit().getText().toString();
                    // Only an exactly empty string is rejected here; text made only of spaces is
                    // sent as typed, and returning true consumes the action.
                    if (content.equals("")) {
                        Toast.makeText(getContext(), R.string.shopping_plnrbnweikong, Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    sendComment(content);
                    return false;
                }

                return false;
            }
        });

    }

    /**
     * Builds the query map, encrypts it into the single "parameter" field and posts it to the
     * Video/videoOperate endpoint; the reply comes back on OkGo's callback.
     */
    private void sendComment(String content) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> params_query = new HashMap<>();
        params_query.clear();
        // The member id is read from the shared app model at send time, so it reflects whoever is
        // signed in when the user sends.
        params_query.put("memberId", BaseApp.getModel().getIds());
        params_query.put("type", 3);
        params_query.put("content", content);
        params_query.put("videoId", videoId);

        String params_encrypt = GeneralUtil.encryptParams(params_query);

        mParams.clear();
        mParams.put("parameter", params_encrypt);


        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(mParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        VideoOperateBean videoOperateBean = JsonUtils.GsonToBean(response.body(), VideoOperateBean.class);
                        // Any code other than 200 does nothing, so the dialog stays open and the
                        // text is kept for another try.
                        if (videoOperateBean.code == 200) {
                            Toast.makeText(getContext(), R.string.shopping_plchenggong, Toast.LENGTH_SHORT).show();
                            // Tells subscribers to refresh the comments for this video; the 1 and
                            // -1 are passed to RefreshEvent as they stand.
                            EventBus.getDefault().post(new RefreshEvent("refresh", videoId, 1, -1));
                            if (videoOperateBean.data != null && videoOperateBean.data.size() > 0) {
                                // A "reward" entry in the reply data triggers a separate JiangLi
                                // event for subscribers.
                                if (videoOperateBean.data.contains("reward")) {
                                    EventBus.getDefault().post(new JiangLi());
                                }

                            }
                            // The dialog closes only after a 200 reply, once both events have been
                            // posted.
                            dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A network or server error only logs the body and leaves the dialog open,
                        // with no message to the user.
                        super.onError(response);
                        LogUtils.e(response.body() + "2131821475");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_send) {
            // Unlike the IME path, this text is trimmed first, so input made only of spaces counts
            // as empty.
            String content = mEt_input.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(getContext(), R.string.shopping_plnrbnweikong, Toast.LENGTH_SHORT).show();
                return;
            }
            sendComment(content);
        }
    }

    /**
     * Fills sublist with 27 entries in display order; each code has the form "[a_n]", which
     * EmojiFilter's pattern matches, and each icon is the drawable shown in the grid cell.
     */
    private void initEmojiListData() {
        sublist = new ArrayList<>();

        EmojiBean emojiBean = new EmojiBean();
        // The bracketed code is the text inserted into the field and later matched by EmojiFilter,
        // which passes "a_1" as the key.
        emojiBean.emoji = "[a_1]";
        emojiBean.icon = R.drawable.a_1;
        sublist.add(emojiBean);

        EmojiBean emojiBean2 = new EmojiBean();
        emojiBean2.emoji = "[a_2]";
        emojiBean2.icon = R.drawable.a_2;
        sublist.add(emojiBean2);

        EmojiBean emojiBean3 = new EmojiBean();
        emojiBean3.emoji = "[a_3]";
        emojiBean3.icon = R.drawable.a_3;
        sublist.add(emojiBean3);

        EmojiBean emojiBean4 = new EmojiBean();
        emojiBean4.emoji = "[a_4]";
        emojiBean4.icon = R.drawable.a_4;
        sublist.add(emojiBean4);

        EmojiBean emojiBean5 = new EmojiBean();
        emojiBean5.emoji = "[a_5]";
        emojiBean5.icon = R.drawable.a_5;
        sublist.add(emojiBean5);

        EmojiBean emojiBean6 = new EmojiBean();
        emojiBean6.emoji = "[a_6]";
        emojiBean6.icon = R.drawable.a_6;
        sublist.add(emojiBean6);

        EmojiBean emojiBean7 = new EmojiBean();
        emojiBean7.emoji = "[a_7]";
        emojiBean7.icon = R.drawable.a_7;
        sublist.add(emojiBean7);

        EmojiBean emojiBean8 = new EmojiBean();
        emojiBean8.emoji = "[a_8]";
        emojiBean8.icon = R.drawable.a_8;
        sublist.add(emojiBean8);

        EmojiBean emojiBean9 = new EmojiBean();
        emojiBean9.emoji = "[a_9]";
        emojiBean9.icon = R.drawable.a_9;
        sublist.add(emojiBean9);

        EmojiBean emojiBean10 = new EmojiBean();
        emojiBean10.emoji = "[a_10]";
        emojiBean10.icon = R.drawable.a_10;
        sublist.add(emojiBean10);


        EmojiBean emojiBean11 = new EmojiBean();
        emojiBean11.emoji = "[a_11]";
        emojiBean11.icon = R.drawable.a_11;
        sublist.add(emojiBean11);

        EmojiBean emojiBean12 = new EmojiBean();
        emojiBean12.emoji = "[a_12]";
        emojiBean12.icon = R.drawable.a_12;
        sublist.add(emojiBean12);

        EmojiBean emojiBean13 = new EmojiBean();
        emojiBean13.emoji = "[a_13]";
        emojiBean13.icon = R.drawable.a_13;
        sublist.add(emojiBean13);

        EmojiBean emojiBean14 = new EmojiBean();
        emojiBean14.emoji = "[a_14]";
        emojiBean14.icon = R.drawable.a_14;
        sublist.add(emojiBean14);

        EmojiBean emojiBean15 = new EmojiBean();
        emojiBean15.emoji = "[a_15]";
        emojiBean15.icon = R.drawable.a_15;
        sublist.add(emojiBean15);

        EmojiBean emojiBean16 = new EmojiBean();
        emojiBean16.emoji = "[a_16]";
        emojiBean16.icon = R.drawable.a_16;
        sublist.add(emojiBean16);

        EmojiBean emojiBean17 = new EmojiBean();
        emojiBean17.emoji = "[a_17]";
        emojiBean17.icon = R.drawable.a_17;
        sublist.add(emojiBean17);

        EmojiBean emojiBean18 = new EmojiBean();
        emojiBean18.emoji = "[a_18]";
        emojiBean18.icon = R.drawable.a_18;
        sublist.add(emojiBean18);

        EmojiBean emojiBean19 = new EmojiBean();
        emojiBean19.emoji = "[a_19]";
        emojiBean19.icon = R.drawable.a_19;
        sublist.add(emojiBean19);

        EmojiBean emojiBean20 = new EmojiBean();
        emojiBean20.emoji = "[a_20]";
        emojiBean20.icon = R.drawable.a_20;
        sublist.add(emojiBean20);

        EmojiBean emojiBean21 = new EmojiBean();
        emojiBean21.emoji = "[a_21]";
        emojiBean21.icon = R.drawable.a_21;
        sublist.add(emojiBean21);

        EmojiBean emojiBean22 = new EmojiBean();
        emojiBean22.emoji = "[a_22]";
        emojiBean22.icon = R.drawable.a_22;
        sublist.add(emojiBean22);

        EmojiBean emojiBean23 = new EmojiBean();
        emojiBean23.emoji = "[a_23]";
        emojiBean23.icon = R.drawable.a_23;
        sublist.add(emojiBean23);

        EmojiBean emojiBean24 = new EmojiBean();
        emojiBean24.emoji = "[a_24]";
        emojiBean24.icon = R.drawable.a_24;
        sublist.add(emojiBean24);


        EmojiBean emojiBean25 = new EmojiBean();
        emojiBean25.emoji = "[a_25]";
        emojiBean25.icon = R.drawable.a_25;
        sublist.add(emojiBean25);

        EmojiBean emojiBean26 = new EmojiBean();
        emojiBean26.emoji = "[a_26]";
        emojiBean26.icon = R.drawable.a_26;
        sublist.add(emojiBean26);

        EmojiBean emojiBean27 = new EmojiBean();
        emojiBean27.emoji = "[a_27]";
        emojiBean27.icon = R.drawable.a_27;
        sublist.add(emojiBean27);

    }
}
