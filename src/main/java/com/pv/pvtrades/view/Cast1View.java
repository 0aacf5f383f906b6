/*
 * Callbacks for a generic success value, a generic real value, and a Token paired with an int.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.Token;

public interface Cast1View<T> extends BaseView {
    void success(T val);

    void successToken(Token token, int val);

    void realSuccess(T real);
}
