package com.pv.pvtrades.utils;

import com.bobomee.android.mentions.edit.listener.InsertData;
import com.bobomee.android.mentions.model.FormatRange;

import java.io.Serializable;

/**
 * A member picked for an @-mention. In the text it shows as "@name" in blue; in the formatted
 * text it becomes a tag that carries the member id, e.g. &lt;user id="12"&gt;@Tom&lt;/user&gt;, so
 * the publish screen can tell which members are still mentioned.
 */
public class User implements Serializable, InsertData {

    private static final int MENTION_COLOR = 0xFF2196F3;

    private final String userId;
    private final String userName;

    public User(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public CharSequence charSequence() {
        return "@" + userName;
    }

    @Override
    public FormatRange.FormatData formatData() {
        return new FormatRange.FormatData() {
            @Override
            public CharSequence formatCharSequence() {
                return "<user id=\"" + userId + "\">@" + userName + "</user>";
            }
        };
    }

    @Override
    public int color() {
        return MENTION_COLOR;
    }
}
