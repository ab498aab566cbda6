/*
 * Lets the user file an appeal against one violation record by showing the record's content,
 * offering a reason list fetched from the server, taking free text and up to five uploaded images,
 * and then submitting them. The record id comes from the launching intent's "id" extra. It is used
 * both to load the detail and as record_id on submit. Two index-aligned lists back the image grid,
 * with an empty string acting as the add-image tile. The chosen reason code waits in typeLoop
 * until the appeal button sends it, and success opens the status screen for the same id.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.ViolationDetailImgAdapter;
import com.example.sponsor_system_android.bean.ReasonBean;
import com.example.sponsor_system_android.bean.ViolationsRecordDetailBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.net.RequestParam;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;

import java.util.ArrayList;
import java.util.List;

public class ViolationAppealActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.ed_Tv)
    EditText ed_Tv;
    @BindView(R.id.text_yuanyin)
    TextView text_yuanyin;
    @BindView(R.id.select_tx)
    TextView select_tx;
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    private ViolationDetailImgAdapter applyDetailImgAdapter;
    /**
     * Adapter data for the grid, one entry per tile, kept index-aligned with imgPath so that
     * removing by position drops the same image from both; an empty string marks the add-image
     * tile.
     */
    private List<String> imgListFull = new ArrayList<>();
    /**
     * Values joined into the images parameter, at the same indexes as imgListFull; the empty
     * placeholder entry is skipped when the request is built.
     */
    private List<String> imgPath = new ArrayList<>();
    private String id;
    @BindView(R.id.content_tx)
    TextView content_tx;
    @BindView(R.id.appeal_bt)
    TextView appeal_bt;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_violation_appeal;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("申诉");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Three tiles per row.
        recycle_view.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both lists start with only the placeholder, so the grid first shows just the add-image
        // tile.
        imgListFull.add("");
        imgPath.add("");
        applyDetailImgAdapter = new ViolationDetailImgAdapter(imgListFull);
        recycle_view.setAdapter(applyDetailImgAdapter);
        applyDetailImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The ddl child removes that tile; if no placeholder is left afterwards (the grid
                // was full), one is appended again so another image can be added. Example: with
                // five images and no placeholder, deleting one leaves four images plus a new empty
                // tile at the end.
                if (view.getId() == R.id.ddl) {
                    //取消图片
                    imgListFull.remove(position);
                    imgPath.remove(position);
                    if (!imgListFull.contains("")) {
                        imgListFull.add("");
                        imgPath.add("");
                    }
                    applyDetailImgAdapter.notifyDataSetChanged();
                } else {
                    // Other taps open the picker only on the placeholder tile; taps on real images
                    // do nothing.
                    if (imgListFull.get(position).isEmpty()) {
                        //去设置图片
                        uploadImg();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        NetUtilModel.getInstance().violationsRecordDetail(id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                // The response is cast to the detail bean type, and only its content text is used,
                // shown above the form.
                BaseResponse<ViolationsRecordDetailBean.DataBean> res = (BaseResponse<ViolationsRecordDetailBean.DataBean>) data;
                ViolationsRecordDetailBean.DataBean datas = res.getData();
                content = datas.getContent();
                content_tx.setText(content);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);

    }

    private void violationsAppeal() {
        RequestParam param = new RequestParam();
        param.addParameter("record_id", id);
        // A reason must first be confirmed in the select dialog; otherwise the user gets a prompt
        // and no request is sent.
        if (TextUtils.isEmpty(typeLoop)) {
            ToastUtils.showShort("请选择取消原因");
            return;
        }
        param.addParameter("reason_flag",
                typeLoop);
        param.addParameter("content", ed_Tv.getText().toString());
        // Joins the non-empty image values with a comma after each one, so images a and b give
        // "a,b," and no images give an empty string.
        StringBuffer stringBufferUrl = new StringBuffer();
        for (int i = 0; i < imgPath.size(); i++) {
            //保存上次更新成功的图片
            if (!imgPath.get(i).isEmpty()) {
                stringBufferUrl.append(imgPath.get(i));
                stringBufferUrl.append(",");
            }
        }
        param.addParameter("images", stringBufferUrl.toString());
        NetUtilModel.getInstance().violationsAppeal(param, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
               // On success the user moves to the status screen for the same record.
               GloblaUtils.goViolationStatusActivity(mContext,id);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }

    private void getViolationsType() {
        NetUtilModel.getInstance().getViolationsType(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                BaseResponse<List<ReasonBean.DataBean>> res = (BaseResponse<List<ReasonBean.DataBean>>) data;
                List<ReasonBean.DataBean> datas = res.getData();
                // A new bottom dialog is built each time the reason list is fetched, which happens
                // on every tap of select_tx.
                AlertDialog alertDialog = DialogUtil.getInstance().showBottomDialog(mContext, R.layout.sponsor_dialog_bottom_select_tx);
                LoopView lv_text_list = alertDialog.findViewById(R.id.lv_text_list);
                // list holds the en_name codes sent to the server and listb the content text shown
                // in the wheel; both are filled in the same order so one selected index maps to
                // both.
                List<String> list = new ArrayList<>();
                List<String> listb = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    list.add(datas.get(i).getEn_name());
                    listb.add(datas.get(i).getContent());
                }
                lv_text_list.setData(listb);
                alertDialog.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getInstance().cancelSureDialog();
                    }
                });
                alertDialog.findViewById(R.id.tv_date_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogUtil.getInstance().cancelSureDialog();
                        // The wheel's selected index picks both the display text and the code.
                        // select_tx is blanked, text_yuanyin shows the chosen text, and typeLoop
                        // keeps the code for violationsAppeal.
                        int position = lv_text_list.getSelectedItem();
                        select_tx.setText("");
                        text_yuanyin.setText(listb.get(position));
                        typeLoop = list.get(position);
                    }
                });
            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }

    /**
     * typeLoop holds the en_name of the confirmed reason and stays null until one is chosen;
     * content holds the loaded record content.
     */
    private String typeLoop, content;

    /**
     * select_tx opens the reason picker and appeal_bt submits the appeal.
     */
    @OnClick({R.id.appeal_bt, R.id.select_tx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_tx:
                getViolationsType();
                break;
            case R.id.appeal_bt:
                violationsAppeal();
                break;
        }
    }

    private void uploadImg() {
        // The picker limit is five minus the images already present, which is imgPath's size minus
        // its placeholder. Example: with two images imgPath has three entries, so up to 5 - (3 -
        // 1) = 3 more may be picked.
        ImageSelectUtil.getInstance().getImageList(mContext, 5 - (imgPath.size() - 1), new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> imagePicker) {
                for (int i = 0; i < imagePicker.size(); i++) {
                    // Each picked file is uploaded separately, and each finished upload is handled
                    // on its own in the callback below.
                    ImageLoadUtil.getInstance().uploadFile(mContext, imagePicker.get(i), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String filepath, String Path) {
                            // The placeholder is always kept last, so five entries here means four
                            // images plus it. The last entry is dropped before the fifth image is
                            // inserted, leaving five images and no add tile. Both lists change
                            // together to stay aligned.
                            if (imgPath.size() == 5) {
                                imgPath.remove(imgPath.size() - 1);
                                imgListFull.remove(imgListFull.size() - 1);
                            }
                            // New images go to the front, which keeps the placeholder last. The
                            // first callback value goes to imgPath for submission, and the second
                            // goes to imgListFull for display.
                            imgPath.add(0, filepath);
                            imgListFull.add(0, Path);
                            applyDetailImgAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }
}
