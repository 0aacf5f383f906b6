/*
 * Wraps a result with a Status, its data, an error code and an optional message. The factories
 * pick the status: success and loading use code 0. error keeps the caller's message, or, when it
 * is empty, uses the constructor that looks up a message id from the code through ErrorCode.Error.
 * equals and hashCode compare status, data, code and message, but not messageId.
 */
package com.pv.pvtrades.huanxin.net;

import android.text.TextUtils;

public class Resource<T> {
    public com.pv.pvtrades.huanxin.enums.Status status;
    public T data;
    public int errorCode;
    private String message;
    private int messageId;

    public Resource(com.pv.pvtrades.huanxin.enums.Status status, T data, int errorCode){
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        // Only this constructor fills messageId. The message-taking constructor leaves it at 0,
        // and here message stays null.
        messageId = ErrorCode.Error.parseMessage(errorCode).getMessageId();
    }

    public Resource(com.pv.pvtrades.huanxin.enums.Status status, T data, int errorCode, String errorMsg){
        this.status = status;
        this.data = data;
        this.errorCode = errorCode;
        this.message = errorMsg;
    }


    // create success Resource
    public static <T> Resource<T> success(T data){
        return new Resource<>(com.pv.pvtrades.huanxin.enums.Status.SUCCESS, data, 0);
    }

    //create error Resource
    public static <T> Resource<T> error(int errorCode, T data){
        return new Resource<>(com.pv.pvtrades.huanxin.enums.Status.ERROR, data, errorCode);
    }
    //create error Resource
    public static <T> Resource<T> error(int errorCode, String errorMsg, T data){
        // For example, error(404, "", null) takes this branch, so message stays null and
        // getMessage() returns an empty string.
        if(TextUtils.isEmpty(errorMsg)){
            return new Resource<>(com.pv.pvtrades.huanxin.enums.Status.ERROR, data, errorCode);
        }else{
            return new Resource<>(com.pv.pvtrades.huanxin.enums.Status.ERROR, data, errorCode, errorMsg);
        }
    }


    //create loading Resource
    public static <T> Resource<T> loading(T data){
        return new Resource<>(com.pv.pvtrades.huanxin.enums.Status.LOADING, data, 0);
    }

    public String getMessage() {
        // TextUtils.isEmpty is true for both null and the empty string, so callers never get null
        // back.
        if (!TextUtils.isEmpty(message)) {
            return message;
        }
        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Resource<?> resource = (Resource<?>) o;

        if (errorCode != resource.errorCode) {
            return false;
        }
        if (status != resource.status) {
            return false;
        }
        // This compares data safely when it is null: two null data values count as equal.
        if (data != null ? !data.equals(resource.data) : resource.data != null) {
            return false;
        }
        return message != null ? message.equals(resource.message) : resource.message == null;
    }

    @Override
    public int hashCode() {
        int result = (status != null ? status.hashCode() : 0);
        result = 31 * result + (data != null ? data.hashCode() : 0);
        result = 31 * result + errorCode;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Resource{" +
                "mStatus=" + status +
                ", data=" + data +
                ", errorCode=" + errorCode +
                ", message='" + message + '\'' +
                '}';
    }
}
