package com.pv.pvtrades.huanxin.net;

import com.hyphenate.EMError;
import com.pv.pvtrades.R;

/**
 * Easemob (HuanXin) error codes, each with the string resource that explains it to the user.
 */
public class ErrorCode {

    public enum Error {
        NO_ERROR(0, R.string.f_em_error_none),
        INVALID_USER_NAME(EMError.INVALID_USER_NAME, R.string.f_em_error_invalid_user_name),
        USER_ALREADY_LOGIN(EMError.USER_ALREADY_LOGIN, R.string.f_em_error_user_already_login),
        USER_NOT_LOGIN(EMError.USER_NOT_LOGIN, R.string.f_em_error_user_not_login),
        UNKNOWN_ERROR(-1, R.string.f_em_error_unknown);

        private final int code;
        private final int messageId;

        Error(int code, int messageId) {
            this.code = code;
            this.messageId = messageId;
        }

        /**
         * The error with this code; UNKNOWN_ERROR for a code not listed here.
         */
        public static Error parseMessage(int errorCode) {
            for (Error error : values()) {
                if (error.code == errorCode) {
                    return error;
                }
            }
            return UNKNOWN_ERROR;
        }

        public int getMessageId() {
            return messageId;
        }
    }
}
