/*
 * Takes an amount and a destination address, checks them, and posts a withdrawal request. myClick,
 * wired by the view binder, validates the inputs and calls tixian only if all checks pass. tixian
 * sends the amount, member id and address as form parameters and reports the result in a toast.
 * There is no presenter: createPresenter returns null.
 */
package com.pv.pvtrades.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.TiXianBean;
import com.pv.pvtrades.interfaces.FragmentLifecycle;

public class TiXian2Fragment extends ToolBarFragment implements FragmentLifecycle {
    EditText tixian2_et;
    EditText tixian2_address;
    TextView tixian2_bt;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_tixian2;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * The checks run in order and stop at the first failure: an empty amount shows a toast, an
     * amount starting with "0" returns silently, and an empty address shows a toast. The amount is
     * never parsed, so "0.5" is dropped without a message, while "5" with an address goes on to
     * the request.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.tixian2_bt:
                if (TextUtils.isEmpty(tixian2_et.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.other_bnweikong), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (tixian2_et.getText().toString().startsWith("0")) {
                    return;
                }
                if (TextUtils.isEmpty(tixian2_address.getText().toString())) {
                    Toast.makeText(getActivity(), getString(R.string.tixiandizhi) + " " + getString(R.string.other_bnweikong), Toast.LENGTH_SHORT).show();

                    return;
                }
                tixian(tixian2_et.getText().toString(), tixian2_address.getText().toString());
                break;
        }
    }

    /**
     * 提现
     */
    private void tixian(String tixian2_et, String address) {
        HttpParams params = new HttpParams();
        // An empty flag array is passed, so the optional flag of this put overload keeps its
        // default.
        params.put("amount", tixian2_et, new boolean[0]);
        // The member id and the base URL both come from the app-wide model held by BaseApp.
        params.put("memberId", BaseApp.getModel().getIds(), new boolean[0]);
        params.put("to_address", address, new boolean[0]);
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/coin/withdraw")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed before the attachment check, so parsing happens even
                        // if the fragment has gone.
                        TiXianBean bean = JsonUtils.GsonToBean(response.body(), TiXianBean.class);
                        // The callback can arrive after the fragment is detached or its views are
                        // unbound. getString needs an attached fragment and setText needs the
                        // bound EditText, so the method returns early in either case.
                        if (getActivity() == null || TiXian2Fragment.this.tixian2_et == null) return;
                        // Code 200 clears the amount and shows the success string; any other code
                        // shows the server's own message.
                        if (bean.code == 200) {
                            TiXian2Fragment.this.tixian2_et.setText("");
                            Toast.makeText(getActivity(),getString(R.string.chat_chenggong), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }

                    // This only defers to the base callback, so a network failure shows no toast
                    // to the user.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onBackPressed() {

    }
}
