/*
 * Shows a bottom sheet with a text field and an emoji keyboard, then posts the entered text as a
 * comment on one video. Everything is built in onShow. It finds the PostKeyboard, fills sublist
 * with 27 bracketed emoji tokens, and builds one emoji page set whose cells and delete key all go
 * to a single click listener. It also installs a filter that re-renders bracketed tokens in the
 * text as EmojiSpans. The IME send action calls sendComment. On code 200, sendComment shows a
 * toast, posts a RefreshEvent on the default EventBus, and dismisses the popup.
 */
package com.pv.pvtrades.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public class EditTextBottomPopup extends BottomPopupView {

    private PostKeyboard mPostKeyboard;
    /**
     * Rebuilt by initEmojiListData on every onShow; its order is the order the emoji appear in the
     * grid.
     */
    ArrayList<EmojiBean> sublist;
    /**
     * Created lazily by sendComment and cleared before every send, so it only ever carries the
     * latest "parameter".
     */
    private HttpParams mParams;

    private String videoId;

    public EditTextBottomPopup(Context context, String videoId) {
        super(context);
        this.videoId = videoId;

    }


    @Override
    protected void onCreate() {
        super.onCreate();


    }

    /**
     * All keyboard and input setup lives here, so it runs each time the popup is shown, after the
     * layout exists for findViewById.
     */
    @Override
    protected void onShow() {
        super.onShow();
        mPostKeyboard = (PostKeyboard) findViewById(R.id.post_keyboard);
        initEmojiListData();
        EmoticonClickListener emoticonClickListener = new EmoticonClickListener() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {

                // For the delete key, a KEYCODE_DEL key-down is sent to the chat field, which then
                // deletes the same way a hardware backspace would.
                if (isDelBtn) {
                    KeyEvent event = new KeyEvent(0, KeyEvent.KEYCODE_DEL);
                    mPostKeyboard.getEtChat().onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    if (o == null) {
                        return;
                    }

                    String content = null;
                    if (o instanceof EmojiBean) {
                        content = ((EmojiBean) o).emoji;
                    }

                    // The token is inserted at the selection start. For example, with "hi" and the
                    // cursor at 2, inserting "[a_3]" gives "hi[a_3]", which the filter then draws
                    // as an image.
                    int index = mPostKeyboard.getEtChat().getSelectionStart();
                    Editable editable = mPostKeyboard.getEtChat().getText();
                    editable.insert(index, content);

                }
            }
        };

        EmoticonDisplayListener emoticonDisplayListener = new EmoticonDisplayListener() {
            @Override
            public void onBindView(int i, ViewGroup viewGroup, EmoticonsAdapter.ViewHolder viewHolder, Object o, final boolean b) {
                // Blank padding cells can arrive with a null object, and the delete cell is
                // flagged by b.
                final EmojiBean emojiBean = (EmojiBean) o;
                // Cells that are neither an emoji nor the delete key are left unbound: no
                // background, icon or click handler.
                if (emojiBean == null && !b) {
                    return;
                }

                viewHolder.ly_root.setBackgroundResource(R.drawable.bg_emoticon);
                if (b) {
                    viewHolder.iv_emoticon.setImageResource(R.mipmap.bianjichanpin_shanchu);
                } else {
                    // Emoji cells show the drawable paired with their token in initEmojiListData.
                    viewHolder.iv_emoticon.setImageResource(emojiBean.icon);
                }

                viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every cell routes through the one click listener, passing b as isDelBtn
                        // so the delete cell takes the backspace path.
                        emoticonClickListener.onEmoticonClick(emojiBean, 0, b);
                    }
                });
            }
        };
        PageViewInstantiateListener pageViewListener = new PageViewInstantiateListener<EmoticonPageEntity>() {
            @Override
            public View instantiateItem(ViewGroup viewGroup, int i, final EmoticonPageEntity emoticonPageEntity) {
                // Each page entity builds its view once and caches it with setRootView, so later
                // calls for the same page reuse the view and its adapter.
                if (emoticonPageEntity.getRootView() == null) {
                    EmoticonPageView pageView = new EmoticonPageView(viewGroup.getContext());
                    // The page's row value is used as the grid's column count, so setRow(7) below
                    // gives 7 columns.
                    pageView.setNumColumns(emoticonPageEntity.getRow());
                    emoticonPageEntity.setRootView(pageView);
                    try {
                        EmoticonsAdapter emoticonsAdapter = new EmoticonsAdapter<>(viewGroup.getContext(), emoticonPageEntity, null);
                        emoticonsAdapter.setOnDisPlayListener(emoticonDisplayListener);
                        pageView.getEmoticonsGridView().setAdapter(emoticonsAdapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                return emoticonPageEntity.getRootView();

            }
        };

        // Each page is 3 lines of 7 cells, 21 cells in all, with the delete key shown in the last
        // cell.
        EmoticonPageSetEntity<EmojiBean> emoticonPageSetEntity
                = new EmoticonPageSetEntity.Builder<EmojiBean>()
                .setLine(3)
                .setRow(7)
                .setEmoticonList(sublist)
                .setIPageViewInstantiateItem(pageViewListener)
                .setShowDelBtn(EmoticonPageEntity.DelBtnStatus.LAST)
                .setIconUri(ImageBase.Scheme.DRAWABLE.toUri("ic_launcher"))
                .build();

        PageSetAdapter pageSetAdapter = new PageSetAdapter();
        pageSetAdapter.add(emoticonPageSetEntity);
        mPostKeyboard.setAdapter(pageSetAdapter);

        // Re-renders bracketed tokens in the changed part of the text as EmojiSpans, scanning from
        // the edit start to the end of the text.
        class EmojiFilter extends EmoticonFilter {
            private int emojiSize = -1;

            @Override
            public void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter) {
                // The emoji size is measured from the field's font height on the first call only;
                // later calls reuse the cached value.
                emojiSize = emojiSize == -1 ? EmoticonsKeyboardUtils.getFontHeight(editText) : emojiSize;
                //clear span
                clearSpan(editText.getText(), start, text.toString().length());

                // Matches "[" followed by one or more characters other than "]" and then "]", such
                // as "[a_12]". The pattern is compiled on every call.
                Pattern p = Pattern.compile("\\[[^\\]]+\\]");
                // Only the text from start onward is scanned, so the match offsets are relative to
                // it and start is added back. For example, in "hi [a_2]x" with start 3, the match
                // covers 0 to 5 of the substring, giving span range 3 to 8 and name "a_2".
                Matcher m = p.matcher(text.toString().substring(start, text.toString().length()));
                if (m != null) {
                    while (m.find()) {
                        // The brackets are stripped, so EmojiDisplay receives the bare name, such
                        // as "a_2".
                        String emoji = m.group().substring(1, m.group().length() - 1);
                        EmojiDisplay.emojiDisplay(editText.getContext(), editText.getText(), emoji, emojiSize, start + m.start(), start + m.end());
                    }
                }
            }


            /**
             * Removes existing EmojiSpans in the range before new ones are added, so a re-scanned
             * token does not end up with stacked spans.
             */
            private void clearSpan(Spannable span, int start, int end) {
                // An empty range returns early, which happens when start already equals the text
                // length.
                if (start == end)
                    return;
                EmojiSpan[] spans = span.getSpans(start, end, EmojiSpan.class);
                for (int i = 0; i < spans.length; i++) {
                    span.removeSpan(spans[i]);
                }
            }
        }
        mPostKeyboard.getEtChat().addEmoticonFilter(new EmojiFilter());

        mPostKeyboard.getEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled; other actions fall through and return
                // false.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    String content = mPostKeyboard.getEdit().getText().toString();
                    // Only a truly empty string is rejected, so text made only of spaces is still
                    // sent.
                    if (content.equals("")) {

                        Toast.makeText(getContext(), R.string.shopping_plnrbnweikong, Toast.LENGTH_SHORT).show();
                        // Returning true consumes the action, so the keyboard and text stay as
                        // they are after the toast.
                        return true;
                    } else {

                        sendComment(content);
                    }
                }
                // After sendComment starts the request, returning false leaves the action to the
                // default editor handling.
                return false;


            }
        });


    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Fills sublist with 27 entries, "[a_1]" through "[a_27]", each paired with the drawable of
     * the same name. The tokens match the filter's bracket pattern, so a token inserted from the
     * grid is re-rendered as an image in the field.
     */
    private void initEmojiListData() {

        sublist = new ArrayList<>();

        EmojiBean bean = new EmojiBean();
        bean.emoji = "[a_1]";
        bean.icon = R.drawable.a_1;
        sublist.add(bean);

        EmojiBean bean1 = new EmojiBean();
        bean1.emoji = "[a_2]";
        bean1.icon = R.drawable.a_2;
        sublist.add(bean1);

        EmojiBean bean2 = new EmojiBean();
        bean2.emoji = "[a_3]";
        bean2.icon = R.drawable.a_3;
        sublist.add(bean2);

        EmojiBean bean3 = new EmojiBean();
        bean3.emoji = "[a_4]";
        bean3.icon = R.drawable.a_4;
        sublist.add(bean3);

        EmojiBean bean4 = new EmojiBean();
        bean4.emoji = "[a_5]";
        bean4.icon = R.drawable.a_5;
        sublist.add(bean4);

        EmojiBean bean5 = new EmojiBean();
        bean5.emoji = "[a_6]";
        bean5.icon = R.drawable.a_6;
        sublist.add(bean5);

        EmojiBean bean6 = new EmojiBean();
        bean6.emoji = "[a_7]";
        bean6.icon = R.drawable.a_7;
        sublist.add(bean6);

        EmojiBean bean7 = new EmojiBean();
        bean7.emoji = "[a_8]";
        bean7.icon = R.drawable.a_8;
        sublist.add(bean7);

        EmojiBean bean8 = new EmojiBean();
        bean8.emoji = "[a_9]";
        bean8.icon = R.drawable.a_9;
        sublist.add(bean8);
        EmojiBean bean9 = new EmojiBean();
        bean9.emoji = "[a_10]";
        bean9.icon = R.drawable.a_10;
        sublist.add(bean9);

        EmojiBean bean10 = new EmojiBean();
        bean10.emoji = "[a_11]";
        bean10.icon = R.drawable.a_11;
        sublist.add(bean10);

        EmojiBean bean11 = new EmojiBean();
        bean11.emoji = "[a_12]";
        bean11.icon = R.drawable.a_12;
        sublist.add(bean11);

        EmojiBean bean12 = new EmojiBean();
        bean12.emoji = "[a_13]";
        bean12.icon = R.drawable.a_13;
        sublist.add(bean12);

        EmojiBean bean13 = new EmojiBean();
        bean13.emoji = "[a_14]";
        bean13.icon = R.drawable.a_14;
        sublist.add(bean13);

        EmojiBean bean14 = new EmojiBean();
        bean14.emoji = "[a_15]";
        bean14.icon = R.drawable.a_15;
        sublist.add(bean14);

        EmojiBean bean15 = new EmojiBean();
        bean15.emoji = "[a_16]";
        bean15.icon = R.drawable.a_16;
        sublist.add(bean15);

        EmojiBean bean16 = new EmojiBean();
        bean16.emoji = "[a_17]";
        bean16.icon = R.drawable.a_17;
        sublist.add(bean16);
        EmojiBean bean17 = new EmojiBean();
        bean17.emoji = "[a_18]";
        bean17.icon = R.drawable.a_18;
        sublist.add(bean17);
        EmojiBean bean18 = new EmojiBean();
        bean18.emoji = "[a_19]";
        bean18.icon = R.drawable.a_19;
        sublist.add(bean18);
        EmojiBean bean19 = new EmojiBean();
        bean19.emoji = "[a_20]";
        bean19.icon = R.drawable.a_20;
        sublist.add(bean19);
        EmojiBean bean20 = new EmojiBean();
        bean20.emoji = "[a_21]";
        bean20.icon = R.drawable.a_21;
        sublist.add(bean20);
        EmojiBean bean21 = new EmojiBean();
        bean21.emoji = "[a_22]";
        bean21.icon = R.drawable.a_22;
        sublist.add(bean21);


        EmojiBean bean22 = new EmojiBean();
        bean22.emoji = "[a_23]";
        bean22.icon = R.drawable.a_23;
        sublist.add(bean22);

        EmojiBean bean23 = new EmojiBean();
        bean23.emoji = "[a_24]";
        bean23.icon = R.drawable.a_24;
        sublist.add(bean23);
        EmojiBean bean24 = new EmojiBean();
        bean24.emoji = "[a_25]";
        bean24.icon = R.drawable.a_25;
        sublist.add(bean24);
        EmojiBean bean25 = new EmojiBean();
        bean25.emoji = "[a_26]";
        bean25.icon = R.drawable.a_26;
        sublist.add(bean25);
        EmojiBean bean26 = new EmojiBean();
        bean26.emoji = "[a_27]";
        bean26.icon = R.drawable.a_27;
        sublist.add(bean26);
    }

    /**
     * Posts the comment text with type 3 to videoOperate. The popup closes only after a code 200
     * reply.
     */
    private void sendComment(String content) {
        if (mParams == null) {
            mParams = new HttpParams();
        }
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.clear();
        paramMap.put("memberId", BaseApp.getModel().getIds());
        paramMap.put("type", 3);
        paramMap.put("content", content);
        paramMap.put("videoId", videoId);
        // The map is folded into one encrypted string, and that string is the only field the
        // request carries.
        String params = GeneralUtil.encryptParams(paramMap);
        mParams.clear();
        mParams.put("parameter", params, new boolean[]{});
        PostRequest<String> request = OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/Video/videoOperate")
                .params(mParams);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseBean bean = JsonUtils.GsonToBean(response.body(), BaseBean.class);
                // Any other code does nothing visible: there is no toast and no dismiss, so the
                // typed text stays in the popup.
                if (bean.code == 200) {

                    Toast.makeText(getContext(), R.string.shopping_plchenggong, Toast.LENGTH_SHORT).show();

                    // Posted before dismiss, so subscribers see the event while this popup is
                    // still attached.
                    EventBus.getDefault().post(new RefreshEvent("refresh",videoId, 1,-1));
                    dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request is only logged; the popup stays open with its text.
                LogUtils.e(response.body()+"请求失败");
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must contain the post_keyboard view that onShow casts to PostKeyboard.
        return R.layout.comment_input;
    }

}
