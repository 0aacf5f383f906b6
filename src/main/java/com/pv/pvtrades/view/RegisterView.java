/*
 * Callbacks for a generic success value, a LoginBean, a TokenBean, and two no-argument steps,
 * verification and validDateSuccess.
 */
package com.pv.pvtrades.view;

import com.pv.pvtrades.base.BaseView;
import com.pv.pvtrades.bean.LoginBean;
import com.pv.pvtrades.bean.TokenBean;

public interface RegisterView<T> extends BaseView {
    void success(T data);
    void successData(LoginBean bean);
    void token(TokenBean bean);


    void verification();
    void validDateSuccess();
}
