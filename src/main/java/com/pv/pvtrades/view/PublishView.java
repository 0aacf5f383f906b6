/*
 * Callbacks for a success value of type T and for a Token.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.Token;

public interface PublishView<T> extends BaseView {

    void success(T val);

    void successToken(Token token);


}
