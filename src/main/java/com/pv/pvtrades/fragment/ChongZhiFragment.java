/*
 * Lets the user type an amount, mirrors it live as the amount to be received at a fixed 1:1 rate,
 * and submits it to the server before opening a dialog. initAllMembersView fills the labels,
 * creates the dialog and attaches a text watcher to the input. The button reaches myClick and then
 * chongzhi(), which checks the text, posts amount and memberId, and on code 200 clears the input
 * and opens the dialog with the reply data. The dialog's picture callback opens the gallery with
 * code 188, and onActivityResult turns the chosen image into a File for the dialog.
 */
package com.pv.pvtrades.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.pv.pvtrades.JsonUtil.JsonUtils;
import com.pv.pvtrades.R;
import com.pv.pvtrades.base.BaseApp;
import com.pv.pvtrades.base.BasePresenter;
import com.pv.pvtrades.base.ToolBarFragment;
import com.pv.pvtrades.bean.ChongZhiBean;
import com.pv.pvtrades.dialog.ChongZhiDialog;
import com.pv.pvtrades.interfaces.FragmentLifecycle;
import com.pv.pvtrades.utils.GeneralUtil;
import com.tencent.qcloud.tim.uikit.utils.ImageUtil;

import java.io.File;
import java.util.List;

public class ChongZhiFragment extends ToolBarFragment implements FragmentLifecycle {
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_chongzhi;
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
     * Bound by the generated view binder; initAllMembersView dereferences all four, so they must
     * be bound before it runs.
     */
    EditText chongzhi_et;
    TextView chongzhi_tv;
    TextView chongzhi_bt;
    TextView chongzhi_tips;

    /**
     * Created in initAllMembersView and used by both the request callback and onActivityResult.
     */
    private ChongZhiDialog dialog;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The hint shows a zero amount, and the received label starts at 0 until the user types.
        chongzhi_et.setHint("0 PTOK (" + getString(R.string.cztx_qianbao) + ")");
        chongzhi_tv.setText(getString(R.string.cztx_nidedao) + "：" + 0 + " PTOK (APP)");
        chongzhi_bt.setText(getString(R.string.cztx_mairu) + " PTOK");
        // The stated 1:1 ratio is why afterTextChanged can echo the typed text as the received
        // amount with no arithmetic.
        chongzhi_tips.setText(getString(R.string.cztx_yuji) + "：" + "1 PTOK (APP) = 1 PTOK (" + getString(R.string.cztx_qianbao) + ")");


        dialog = new ChongZhiDialog(getActivity());


        // Only afterTextChanged acts; the other two callbacks are required by TextWatcher and left
        // empty.
        chongzhi_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "25" shows 25 as the received PTOK; clearing the field shows an empty
                // amount rather than 0.
                chongzhi_tv.setText(getString(R.string.cztx_nidedao) + "：" + s.toString() + " PTOK (APP)");
            }
        });

        dialog.setOnChoicePic(new ChongZhiDialog.OnChoicePic() {
            @Override
            public void onChoice() {
                choosePic(188);
            }
        });
    }

    /**
     * Only the button id is handled; other ids are ignored.
     */
    public void myClick(View v) {
        switch (v.getId()) {
            case R.id.chongzhi_bt:
                chongzhi();   //充值
                break;
        }

    }

    private void chongzhi() {
        // An empty field shows a toast, while text starting with "0" returns silently: "0", "07"
        // and "0.5" are all refused, "15" is sent.
        String money = chongzhi_et.getText().toString();
        if (TextUtils.isEmpty(money)) {
            Toast.makeText(getActivity(), getString(R.string.other_bnweikong), Toast.LENGTH_SHORT).show();
            return;
        }
        if (money.startsWith("0")) return;


        HttpParams params = new HttpParams();
        params.put("amount", money);
        params.put("memberId", BaseApp.getModel().getIds());
        // The amount is posted as typed along with memberId from the app-wide model.
        OkGo.<String>post(BaseApp.getModel().getBaseUrl() + "api.php/coin/getaddress")
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        ChongZhiBean bean = JsonUtils.GsonToBean(response.body(), ChongZhiBean.class);
                        if (bean.code == 200) {
                            // Clearing the input also fires the text watcher, which resets the
                            // received label; the amount was captured in money beforehand, so the
                            // dialog still gets it.
                            chongzhi_et.setText("");
                            ChongZhiBean.ChongZhiData data = bean.data;
                            // The dialog receives both the reply data and the submitted amount.
                            dialog.showDialog(data, money);
                        } else {
                            // Any code other than 200 shows the server's message; network errors
                            // below only reach the default handling.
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
        // Only a successful result with code 188 is processed; a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            String path = null;
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // The compressed path is used because the picker is configured with
                // compress(true).
                path = selectList.get(0).getCompressPath();  //选取图片地址

                Bitmap bitmap = ImageUtil.getBitmapFormPath(path);  //压缩图片地址
                // The returned string is treated as a file path and wrapped in a File for the
                // dialog.
                String fileName = GeneralUtil.bitmapToString(getContext(), bitmap);
                File file = new File(fileName);
                dialog.setImg(file);
            }
        }
    }

    /**
     * Bottom sheet with camera, gallery and cancel options; each dismisses the sheet first, and
     * both picture options use code 188.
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
        // Creating the selector from the fragment delivers the result to this fragment's
        // onActivityResult.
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
     * All FragmentLifecycle callbacks here are empty.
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
