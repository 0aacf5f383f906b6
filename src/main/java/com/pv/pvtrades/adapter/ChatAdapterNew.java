/*
 * Shows chat messages in a list, using one row layout for received messages and another for sent
 * ones. convert passes each row to chatAccept or chatSend by its view type. Both methods look up
 * the same set of child views, fill the shared header part, then switch on the message's file type
 * string to show exactly one content block (text bubble, image, voice, file, contact or link) and
 * hide the others. chatSend then shows a progress or failure marker from the send state. Tapping
 * an image opens it in the ImgDialog given to the constructor.
 */
package com.pv.pvtrades.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pv.pvtrades.R;
import com.pv.pvtrades.dialog.ImgDialog;
import com.pv.pvtrades.websocket.entity.IMContact;
import com.pv.pvtrades.websocket.entity.Link;
import com.pv.pvtrades.websocket.entity.MessageInfo;
import com.pv.pvtrades.websocket.util.FileUtils;
import com.pv.pvtrades.websocket.util.Utils;
import com.pv.pvtrades.websocket.view.BubbleImageView;
import com.pv.pvtrades.websocket.view.BubbleLinearLayout;

import java.util.List;

public class ChatAdapterNew extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    /**
     * Dialog supplied by the caller and shared by every row; it is kept only so image taps in
     * either layout can pass the tapped message's file path to showImg.
     */
    private ImgDialog imgDialog;

    /**
     * The library picks each row's layout from the item type the MessageInfo reports, so messages
     * must report 1 or 2. Both layouts must contain every view id the matching bind method looks
     * up, or getView returns nothing to bind into.
     */
    public ChatAdapterNew(List<MessageInfo> data, ImgDialog imgDialog) {
        super(data);
        //1：收到的消息，2：发送的消息
        addItemType(1, R.layout.item_chat_accept);
        addItemType(2, R.layout.item_chat_send);
        this.imgDialog = imgDialog;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInfo data) {
        // getItemViewType gives back the type registered in the constructor; a row of any other
        // type falls through the switch and is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
                chatAccept(helper, data);
                break;
            case 2:
                chatSend(helper, data);
                break;
        }
    }

    /**
     * All child views are fetched up front because every file type case sets the visibility of all
     * eight content views. Rows are recycled, so a view a case left alone would keep whatever the
     * previous message showed there; a new case must set all eight too.
     */
    private void chatAccept(BaseViewHolder helper, final MessageInfo data) {
        TextView chat_item_date = helper.getView(R.id.chat_item_date);
        ImageView chat_item_header = helper.getView(R.id.chat_item_header);
        TextView chat_item_header_name = helper.getView(R.id.chat_item_header_name);
        TextView chat_item_content_text = helper.getView(R.id.chat_item_content_text);
        BubbleImageView chat_item_content_image = helper.getView(R.id.chat_item_content_image);
        ImageView chat_item_voice = helper.getView(R.id.chat_item_voice);
        RelativeLayout chat_item_layout_content = helper.getView(R.id.chat_item_layout_content);
        TextView chat_item_voice_time = helper.getView(R.id.chat_item_voice_time);
        //file布局对象
        BubbleLinearLayout chat_item_layout_file = helper.getView(R.id.chat_item_layout_file);
        ImageView iv_file_type = helper.getView(R.id.iv_file_type);
        TextView tv_file_name = helper.getView(R.id.tv_file_name);
        TextView tv_file_size = helper.getView(R.id.tv_file_size);
        //Contact布局对象
        BubbleLinearLayout chat_item_layout_contact = helper.getView(R.id.chat_item_layout_contact);
        TextView tv_contact_surname = helper.getView(R.id.tv_contact_surname);
        TextView tv_contact_name = helper.getView(R.id.tv_contact_name);
        TextView tv_contact_phone = helper.getView(R.id.tv_contact_phone);
        //Link布局对象
        BubbleLinearLayout chat_item_layout_link = helper.getView(R.id.chat_item_layout_link);
        TextView tv_link_subject = helper.getView(R.id.tv_link_subject);
        TextView tv_link_text = helper.getView(R.id.tv_link_text);
        ImageView iv_link_picture = helper.getView(R.id.iv_link_picture);
        //公共部分
        chat_item_date.setText(data.getTime() != null ? data.getTime() : "");
        // Glide loads the sender's avatar from whatever getHeader returns, tied to the adapter's
        // mContext; loading into the same recycled ImageView replaces any earlier request for it.
        Glide.with(this.mContext).load(data.getHeader()).into(chat_item_header);
        chat_item_header_name.setText(data.getName());
        chat_item_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The cast needs the content bubble's parent to be a RelativeLayout. The params object is
        // changed in place and written back with setLayoutParams, and each case that sizes the
        // bubble sets both width and height so no size carries over from a recycled row.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chat_item_layout_content.getLayoutParams();
        // The switch needs a non-null file type. Matching is exact and case-sensitive, so the link
        // type is the upper-case "LINK" while the rest are lower case, and a value matching no
        // case changes no visibility at all.
        switch (data.getFileType()) {
            case "text":
                //文本显示
                chat_item_content_text.setText(data.getContent());
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.VISIBLE);
                chat_item_layout_content.setVisibility(View.VISIBLE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);
                //气泡宽度设置
                int width3 = (int) chat_item_content_text.getPaint().measureText(chat_item_content_text.getText().toString().trim());
                if (width3 < Utils.dp2px(this.mContext, 200)) {
                    layoutParams.width = width3 + Utils.dp2px(this.mContext, 30);
                } else {
                    // Past the limit the bubble spans its parent and the text wraps inside it;
                    // height stays WRAP_CONTENT so it grows with the number of lines.
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                chat_item_layout_content.setLayoutParams(layoutParams);
                break;
            case "image":
                //显示图片
                chat_item_voice.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.VISIBLE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);
                // The picture is drawn from the message's file path into the bubble image view,
                // which sits outside the content bubble that this case hides.
                Glide.with(this.mContext).load(data.getFilepath()).into(chat_item_content_image);
                // A new listener is set on every bind and captures this row's data, so a recycled
                // row opens the picture of the message it now shows, not the earlier one.
                chat_item_content_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        imgDialog.showImg(data.getFilepath());
                    }
                });
                //气泡宽度设置
                layoutParams.width = Utils.dp2px(this.mContext, 120);
                layoutParams.height = Utils.dp2px(this.mContext, 48);
                chat_item_layout_content.setLayoutParams(layoutParams);
                break;
            case "voice":
                //显示语音及语音时长
                chat_item_voice.setVisibility(View.VISIBLE);
                chat_item_layout_content.setVisibility(View.VISIBLE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.VISIBLE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);
                // The voice length goes through Long.valueOf and then Utils.formatTime, and the
                // result is the text shown beside the voice icon.
                chat_item_voice_time.setText(Utils.formatTime(Long.valueOf(data.getVoiceTime())));
                chat_item_layout_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                //气泡宽度设置
                layoutParams.width = Utils.dp2px(this.mContext, 120);
                layoutParams.height = Utils.dp2px(this.mContext, 48);
                chat_item_layout_content.setLayoutParams(layoutParams);
                break;
            case "file":
                //展示文件，图标，文件信息
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);
                //设置显示内容
                chat_item_layout_file.setVisibility(View.VISIBLE);
                // The file name comes from the path and is set before the try, so the row still
                // shows a name when the size or icon lookup below throws.
                tv_file_name.setText(FileUtils.getFileName(data.getFilepath()));
                // If the size or extension lookup throws, the exception is only printed. This
                // includes a null extension reaching the String switch. The size text is then
                // cleared and the generic icon shown.
                try {
                    tv_file_size.setText(FileUtils.getFileSize(data.getFilepath()));
                    // The extension is matched against lower-case literals; anything
                    // getExtensionName returns outside these cases gets the generic icon from
                    // default.
                    switch (FileUtils.getExtensionName(data.getFilepath())) {
                        case "doc":
                        case "docx":
                            iv_file_type.setImageResource(R.mipmap.icon_file_word);
                            break;
                        case "ppt":
                        case "pptx":
                            iv_file_type.setImageResource(R.mipmap.icon_file_ppt);
                            break;
                        case "xls":
                        case "xlsx":
                            iv_file_type.setImageResource(R.mipmap.icon_file_excel);
                            break;
                        case "pdf":
                            iv_file_type.setImageResource(R.mipmap.icon_file_pdf);
                            break;
                        default:
                            iv_file_type.setImageResource(R.mipmap.icon_file_other);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_file_size.setText("");
                    iv_file_type.setImageResource(R.mipmap.icon_file_other);
                }
                break;
            case "contact":
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                //设置显示内容
                chat_item_layout_contact.setVisibility(View.VISIBLE);
                chat_item_layout_link.setVisibility(View.GONE);
                // For a contact message getObject must hold an IMContact: any other type throws
                // ClassCastException here, and a null object throws NullPointerException at the
                // first getter.
                IMContact contact = (IMContact) data.getObject();
                tv_contact_surname.setText(contact.getSurname());
                tv_contact_name.setText(contact.getName());
                tv_contact_phone.setText(contact.getPhonenumber());
                break;
            case "LINK":
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                //设置显示内容
                chat_item_layout_link.setVisibility(View.VISIBLE);
                // For a link message getObject must hold a Link; its subject and text fill the two
                // labels and getStream is handed to Glide as the picture source.
                Link link = (Link) data.getObject();
                tv_link_subject.setText(link.getSubject());
                tv_link_text.setText(link.getText());
                Glide.with(this.mContext).load(link.getStream()).into(iv_link_picture);
                break;
        }
    }

    /**
     * Fills a sent-message row the same way as chatAccept, with these differences: no sender name
     * is set, text bubbles use a 300 dp limit and the send text color, the voice bubble gets no
     * click listener, and the send state is shown after the content switch.
     */
    private void chatSend(BaseViewHolder helper, final MessageInfo data) {
        TextView chat_item_date = helper.getView(R.id.chat_item_date);
        ImageView chat_item_header = helper.getView(R.id.chat_item_header);
        TextView chat_item_content_text = helper.getView(R.id.chat_item_content_text);
        ImageView chat_item_fail = helper.getView(R.id.chat_item_fail);
        ProgressBar chat_item_progress = helper.getView(R.id.chat_item_progress);
        BubbleImageView chat_item_content_image = helper.getView(R.id.chat_item_content_image);
        ImageView chat_item_voice = helper.getView(R.id.chat_item_voice);
        RelativeLayout chat_item_layout_content = helper.getView(R.id.chat_item_layout_content);
        TextView chat_item_voice_time = helper.getView(R.id.chat_item_voice_time);
        //file布局对象
        BubbleLinearLayout chat_item_layout_file = helper.getView(R.id.chat_item_layout_file);
        ImageView iv_file_type = helper.getView(R.id.iv_file_type);
        TextView tv_file_name = helper.getView(R.id.tv_file_name);
        TextView tv_file_size = helper.getView(R.id.tv_file_size);
        //Contact布局对象
        BubbleLinearLayout chat_item_layout_contact = helper.getView(R.id.chat_item_layout_contact);
        TextView tv_contact_surname = helper.getView(R.id.tv_contact_surname);
        TextView tv_contact_name = helper.getView(R.id.tv_contact_name);
        TextView tv_contact_phone = helper.getView(R.id.tv_contact_phone);
        //Link布局对象
        BubbleLinearLayout chat_item_layout_link = helper.getView(R.id.chat_item_layout_link);
        TextView tv_link_subject = helper.getView(R.id.tv_link_subject);
        TextView tv_link_text = helper.getView(R.id.tv_link_text);
        ImageView iv_link_picture = helper.getView(R.id.iv_link_picture);
        //公共部分
        chat_item_date.setText(data.getTime() != null ? data.getTime() : "");
        Glide.with(this.mContext).load(data.getHeader()).into(chat_item_header);
        chat_item_header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // As in chatAccept, the cast needs a RelativeLayout parent, and the switch below needs a
        // non-null file type that matches exactly.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) chat_item_layout_content.getLayoutParams();
        switch (data.getFileType()) {
            case "text":
                //显示内容设置
                chat_item_content_text.setText(data.getContent());
                //其他内容均不显示为空
                chat_item_voice.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.VISIBLE);
                chat_item_layout_content.setVisibility(View.VISIBLE);
                //设置文字显示颜色
                TextPaint paint2 = chat_item_content_text.getPaint();
                // The send text color is set on the TextView, which applies it to its paint when
                // drawing. Color does not change the width measured below.
                chat_item_content_text.setTextColor(ContextCompat.getColor(mContext, R.color.chat_send_text));
                //根据文字长度设置气泡的宽度
                int width = (int) paint2.measureText(chat_item_content_text.getText().toString().trim());
                // Sent text allows a wider bubble than received text. Example: if Utils.dp2px maps
                // 1 dp to 2 px, the limit is 600 px, so text measuring 500 px gets a 560 px bubble
                // and text measuring 700 px fills the parent.
                if (width < Utils.dp2px(this.mContext, 300)) {
                    layoutParams.width = width + Utils.dp2px(this.mContext, 30);
                } else {
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                }
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                chat_item_layout_content.setLayoutParams(layoutParams);
                break;
            case "image":
                //显示内容设置
                chat_item_voice.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);

                chat_item_content_image.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getFilepath()).into(chat_item_content_image);
                // The listener captures this bind's data, so after recycling the row opens the
                // file path of the message it now shows.
                chat_item_content_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //显示大图
                        imgDialog.showImg(data.getFilepath());
                    }
                });
                layoutParams.width = Utils.dp2px(this.mContext, 120);
                layoutParams.height = Utils.dp2px(this.mContext, 48);
                chat_item_layout_content.setLayoutParams(layoutParams);
                break;
            case "voice":
                //显示语音及语音时长
                //显示内容设置
                chat_item_voice.setVisibility(View.VISIBLE);
                chat_item_layout_content.setVisibility(View.VISIBLE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.VISIBLE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);

                // Same duration formatting as the received voice row; the bubble size that follows
                // is fixed at 120 by 48 dp as well.
                chat_item_voice_time.setText(Utils.formatTime(Long.valueOf(data.getVoiceTime())));
                layoutParams.width = Utils.dp2px(this.mContext, 120);
                layoutParams.height = Utils.dp2px(this.mContext, 48);
                chat_item_layout_content.setLayoutParams(layoutParams);
                break;
            case "file":
                //展示文件，图标，文件信息
                //显示内容设置
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);
                chat_item_layout_link.setVisibility(View.GONE);

                chat_item_layout_file.setVisibility(View.VISIBLE);
                // As in chatAccept, the name is set outside the try so it still shows when the
                // size or extension lookup fails.
                tv_file_name.setText(FileUtils.getFileName(data.getFilepath()));
                // Errors from the size or extension lookup are only printed, as in chatAccept, and
                // the size text is cleared and the generic icon shown.
                try {
                    tv_file_size.setText(FileUtils.getFileSize(data.getFilepath()));
                    switch (FileUtils.getExtensionName(data.getFilepath())) {
                        case "doc":
                        case "docx":
                            iv_file_type.setImageResource(R.mipmap.icon_file_word);
                            break;
                        case "ppt":
                        case "pptx":
                            iv_file_type.setImageResource(R.mipmap.icon_file_ppt);
                            break;
                        case "xls":
                        case "xlsx":
                            iv_file_type.setImageResource(R.mipmap.icon_file_excel);
                            break;
                        case "pdf":
                            iv_file_type.setImageResource(R.mipmap.icon_file_pdf);
                            break;
                        default:
                            iv_file_type.setImageResource(R.mipmap.icon_file_other);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_file_size.setText("");
                    iv_file_type.setImageResource(R.mipmap.icon_file_other);
                }
                break;
            case "contact":
                //显示内容设置
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);

                chat_item_layout_contact.setVisibility(View.VISIBLE);
                chat_item_layout_link.setVisibility(View.GONE);
                // getObject must hold an IMContact here; another type fails the cast and a null
                // object fails at the first getter.
                IMContact contact = (IMContact) data.getObject();
                tv_contact_surname.setText(contact.getSurname());
                tv_contact_name.setText(contact.getName());
                tv_contact_phone.setText(contact.getPhonenumber());
                break;
            case "LINK":
                //显示内容设置
                chat_item_voice.setVisibility(View.GONE);
                chat_item_content_text.setVisibility(View.GONE);
                chat_item_content_image.setVisibility(View.GONE);
                chat_item_voice_time.setVisibility(View.GONE);
                chat_item_layout_content.setVisibility(View.GONE);
                chat_item_layout_file.setVisibility(View.GONE);
                chat_item_layout_contact.setVisibility(View.GONE);

                chat_item_layout_link.setVisibility(View.VISIBLE);
                // getObject must hold a Link here; its stream value is what Glide loads as the
                // link picture.
                Link link = (Link) data.getObject();
                tv_link_subject.setText(link.getSubject());
                tv_link_text.setText(link.getText());
                Glide.with(this.mContext).load(link.getStream()).into(iv_link_picture);

                break;
        }
        //发送状态：3 发送中，4 发送失败，5 发送成功
        switch (data.getSendState()) {
            // This switch runs after the content switch for every file type. Only states 3, 4 and
            // 5 are handled; any other value sets neither the progress bar nor the failure icon.
            case 3:
                chat_item_progress.setVisibility(View.VISIBLE);
                chat_item_fail.setVisibility(View.GONE);
                break;
            case 5:
                chat_item_progress.setVisibility(View.GONE);
                chat_item_fail.setVisibility(View.GONE);
                break;
            case 4:
                chat_item_progress.setVisibility(View.GONE);
                chat_item_fail.setVisibility(View.VISIBLE);
                break;
        }
    }

}
