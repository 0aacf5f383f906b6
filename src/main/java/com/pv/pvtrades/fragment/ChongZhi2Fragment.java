/*
 * Shows a receiving address and its image fetched from the server, lets the user enter an amount,
 * and submits it before a dialog opens. initAllMembersView creates the dialog and starts getData,
 * whose callback fills the image and address views when the server answers with code 200. The
 * button reaches myClick, then chongzhi(), which checks the text and posts amount and memberId;
 * only a 200 reply opens the dialog with the typed amount. The dialog's picture callback opens the
 * gallery with request code 188, and onActivityResult turns the chosen image into a File and hands
 * it back to the dialog.
 */
package com.pv.pvtrades.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.OkLogger;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.ChongZhiBean;
import com.pv.pvtrades.dialog.ChongZhi2Dialog;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.utils.GeneralUtil;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.io.File;
import java.util.List;

public class ChongZhi2Fragment extends ToolBarFragment implements FragmentLifecycle {
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_chongzhi2;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    /**
     * These four fields are assigned by the generated view binder and set back to null by its
     * unbind.
     */
    EditText chongzhi2_et;
    ImageView chongzhi2_img;             //二维码
    TextView chongzhi2_address;          //转账地址
    TextView chongzhi2_bt;            //确认转账

    /**
     * Created once in initAllMembersView; chongzhi(String) and onActivityResult both dereference
     * it, so they rely on that method having run first.
     */
    private ChongZhi2Dialog dialog;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);


        dialog = new ChongZhi2Dialog(getActivity());
        // The dialog cannot start an activity for a result itself, so it calls back here and the
        // picker result comes back to this fragment under code 188.
        dialog.setOnChoicePic(new ChongZhi2Dialog.OnChoicePic() {
            @Override
            public void onChoice() {
                choosePic(188);
            }
        });

        // Runs asynchronously; the address and image appear only when the network callback fires,
        // possibly after the user has already left.
        getData();

    }

    /**
     * Only the button id is handled; any other view id falls through and does nothing.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.chongzhi2_bt:
                chongzhi();
                break;
        }

    }

    /**
     * 充值
     */
    private void chongzhi() {
        // An empty field shows a toast, while text starting with "0" is dropped without any
        // message: "0", "05" and "0.5" all stop here, but "10" goes on to the request.
        String money = chongzhi2_et.getText().toString();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(getActivity(), getString(R.string.other_bnweikong), Toast.LENGTH_SHORT).show();
            return;
        }
        if (money.startsWith("0")) return;

        // The dialog is opened only from the success callback of this request, not here.
        chongzhi(money);//先去申请转账  再弹窗

    }

    /**
     * 获取转账地址  二维码
     */
    private void getData() {

        OkLogger.e("------------获取充值地址：" + BaseApp.getModel().getBaseUrl() + "api.php/coin/getaddress");
        // Posted with no parameters; the reply carries the address and its picture.
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/coin/getaddress")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        OkLogger.e("------------获取充值地址：" + response.body());

                        ChongZhiBean bean = JsonUtils.GsonToBean(response.body(), ChongZhiBean.class);
                        // The reply may arrive after the fragment is detached or its views
                        // unbound, so the UI update is skipped when either the activity or the
                        // image view is gone.
                        if (getActivity() == null || chongzhi2_img == null) return;
                        // Code 200 is treated as success; any other code shows the server's
                        // message as a toast.
                        if (bean.code == 200) {
                            ChongZhiBean.ChongZhiData data = bean.data;
                            // Glide loads the picture URL asynchronously and ties the request to
                            // the activity's lifecycle.
                            Glide.with(getActivity())
                                    .load(data.address_pic)
                                    .into(chongzhi2_img);
                            chongzhi2_address.setText(data.address);
                        } else {
                            Toast.makeText(getActivity(), bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Errors only go to the default handling, so a network failure leaves the
                        // image and address empty without telling the user.
                        super.onError(response);
                    }
                });
    }

    /**
     * 申请充值
     */
    private void chongzhi(String money) {
        // The amount is sent exactly as typed, as a string; memberId comes from the app-wide
        // model.
        HttpParams params = new HttpParams();
        params.put("amount", money);
        params.put("memberId", BaseApp.getModel().getIds());
        OkLogger.e("------------获取充值地址：" + BaseApp.getModel().getBaseUrl() + "api.php/coin/getaddress");
        // Same endpoint as getData, but with the amount and member id attached.
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/coin/getaddress")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        OkLogger.e("------------获取充值地址：" + response.body());

                        ChongZhiBean bean = JsonUtils.GsonToBean(response.body(), ChongZhiBean.class);
                        if (bean.code == 200) {
                            // The dialog gets the amount captured before the request, not a value
                            // from the reply.
                            dialog.showDialog(money);
                        } else {
                            Toast.makeText(getActivity(), bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 188 is handled; cancelling the picker leaves
        // the dialog's image unchanged.
        if (resultCode == Activity.RESULT_OK) {
            String path = null;
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The compressed path is read because the picker is configured with
                // compress(true).
                path = selectList.get(0).getCompressPath();  //选取图片地址

                Bitmap bitmap = ImageUtil.getBitmapFormPath(path);  //压缩图片地址
                // The returned string is used as a file path: it is wrapped in a File and passed
                // to the dialog.
                String fileName = GeneralUtil.bitmapToString(getContext(), bitmap);
                File file = new File(fileName);
                dialog.setImg(file);
            }
        }
    }

    /**
     * Bottom sheet offering camera, gallery or cancel; each option dismisses the sheet before
     * acting, and both picture options use request code 188 like the dialog's path.
     */
    private void showPopPhoto() {
        per.goweii.anylayer.AnyLayer.with(getActivity())
                .contentView(R.layout.pop_photo)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onClick(R.id.tv_take, new per.goweii.anylayer.LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(per.goweii.anylayer.AnyLayer layer, View v) {
                        layer.dismiss();
                        // This picker is created from the activity rather than from the fragment,
                        // unlike choosePic.
                        PictureSelector.create(getActivity())
                                .openCamera(PictureMimeType.ofImage())
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(false)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .cropCompressQuality(50)// 裁剪压缩质量
                                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                                .isDragFrame(true)// 裁剪框是否可拖拽 true or false
                                .forResult(188);
                    }
                })
                .onClick(R.id.tv_choose, new per.goweii.anylayer.LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(per.goweii.anylayer.AnyLayer layer, View v) {
                        layer.dismiss();
                        choosePic(188);
                    }
                })
                .onClick(R.id.tv_cancel, new per.goweii.anylayer.LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(per.goweii.anylayer.AnyLayer layer, View v) {
                        layer.dismiss();
                    }
                })
                .show();
    }

    /**
     * 选择图片
     */
    private void choosePic(int requestCode) {
        // Creating the selector from the fragment sends its result to this fragment's
        // onActivityResult, where code 188 is matched.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .cropCompressQuality(50)// 裁剪压缩质量
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .isDragFrame(true)// 裁剪框是否可拖拽 true or false
                .forResult(requestCode);
    }

    /**
     * The FragmentLifecycle callbacks below are all empty; the fragment keeps no state that needs
     * pausing or releasing.
     */
    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onFragmentResume() {

    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public void onBackPressed() {

    }
}
