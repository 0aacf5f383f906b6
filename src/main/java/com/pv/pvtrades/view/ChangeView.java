/*
 * Entity view with extra callbacks for a TokenBean, a list of strings, and a success value of type
 * T.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.bean.TokenBean;
import com.pv.pvtrades.view.base.EntityView;

import java.util.List;

public interface ChangeView<T> extends EntityView<T> {

    void version(TokenBean bean);

    void focus(List<String> bean);
    void success(T bean);

}
