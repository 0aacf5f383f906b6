package com.pv.pvtrades.helper;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pv.pvtrades.activity.VideoInfoActivity;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.Charset;

/**
 * The chat's custom "video card" message: a shared video sent as a custom element whose data is
 * the JSON of VideoMessageData. Reads such a message back and opens the video it shows.
 */
public class ChatLayoutHelper {

    /**
     * A shared video: its id, title, cover and author. The field names are the JSON keys.
     */
    public static class VideoMessageData {
        private String videoId;
        private String content;
        private String video_img;
        private String memberId;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }

    /**
     * The video card the message carries, or null when it carries none.
     */
    public static VideoMessageData parseVideoMessage(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (!(elem instanceof TIMCustomElem) || ((TIMCustomElem) elem).getData() == null) {
                continue;
            }
            // The sender wrote the JSON with the platform charset (ContactChooseActivity).
            String json = new String(((TIMCustomElem) elem).getData(), Charset.defaultCharset());
            try {
                VideoMessageData data = new Gson().fromJson(json, VideoMessageData.class);
                if (data != null && data.getVideoId() != null) {
                    return data;
                }
            } catch (JsonSyntaxException ignored) {
                // Not a video card.
            }
        }
        return null;
    }

    /**
     * Opens the card's video on its own screen.
     */
    public static void openVideo(Context context, VideoMessageData data) {
        Intent intent = new Intent(context, VideoInfoActivity.class);
        intent.putExtra("videoId", data.getVideoId());
        intent.putExtra("memberId", data.getMemberId());
        context.startActivity(intent);
    }
}
