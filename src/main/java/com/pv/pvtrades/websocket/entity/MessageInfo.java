package com.pv.pvtrades.websocket.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One bubble of the group chat. type is 1 for a received and 2 for a sent message and picks the
 * row layout; fileType is "text", "image", "voice", "file", "contact" or "LINK"; sendState is 3
 * while sending, 4 when sending failed and 5 once sent. object holds the IMContact or Link of a
 * card message.
 */
public class MessageInfo implements MultiItemEntity {
    private String msgId;
    private String sendUserId;
    private String name;
    private int type;
    private String fileType;
    private String content;
    private String filepath;
    private String header;
    private int sendState;
    private String time;
    private long voiceTime;
    private Object object;

    @Override
    public int getItemType() {
        return type;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getSendState() {
        return sendState;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public String getTime() {
        return time;
    }

    /**
     * Length of a voice message in ms.
     */
    public long getVoiceTime() {
        return voiceTime;
    }

    public Object getObject() {
        return object;
    }
}
