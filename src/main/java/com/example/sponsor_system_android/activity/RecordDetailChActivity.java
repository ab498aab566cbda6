/*
 * Shows one conference application's details and lets the user either cancel the conference or
 * revoke the application, sending a chosen reason, a typed explanation and up to five uploaded
 * images. initView reads the title and apply_id from the Intent and sets the action button's
 * label. initData then fetches the details into the text list and sets up the image grid. The
 * reason picker fills typeLoop and the image uploads fill imgPath, and the confirm dialog sends
 * both with the text to the cancel or the recall request. The button label set in initView is what
 * later decides which of the two requests runs.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.ApplyDetailImgAdapter;
import com.example.sponsor_system_android.adapter.ApplyDetailTxAdapter;
import com.example.sponsor_system_android.bean.ApplyRecordDetailBean;
import com.example.sponsor_system_android.bean.DetsailTextBean;
import com.example.sponsor_system_android.bean.ReasonBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.net.RequestParam;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名记录 详情        (取消)、撤销
 */
public class RecordDetailChActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.recycle_img)
    RecyclerView recycle_img;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.black_bt)
    RoundTextView black_bt;
    @BindView(R.id.blue_bt)
    RoundTextView blue_bt;
    @BindView(R.id.edittext_contacts)
    EditText edittext_contacts;
    @BindView(R.id.nested_scr)
    NestedScrollView nested_scr;
    @BindView(R.id.cancel_success)
    LinearLayout cancel_success;   //申请取消成功
    @BindView(R.id.select_tv_left)
    TextView select_tv_left;
    @BindView(R.id.title_status)
    TextView title_status;
    //数据适配器
    ArrayList<DetsailTextBean> list = new ArrayList<>();
    private ApplyDetailTxAdapter txAdapter;

    private ApplyDetailImgAdapter applyDetailImgAdapter;
    /**
     * Display URLs for the image grid, kept index-aligned with imgPath; both lists start with one
     * empty string, which is the add slot, and uploads are inserted in front of it.
     */
    private List<String> imgListFull = new ArrayList<>();
    /**
     * Upload paths that are joined into the "images" parameter; entry i here belongs to entry i in
     * imgListFull.
     */
    private List<String> imgPath = new ArrayList<>();
    private String apply_id;  //申请Id
    /**
     * Holds the en_name of the picked reason and stays null until a reason is confirmed; both
     * submit methods stop with a toast while it is empty.
     */
    private String typeLoop;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_detail_ch_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Without extras the method returns before apply_id, the title and the text adapter are
        // set up.
        if (intent.getExtras() == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        apply_id = intent.getStringExtra("apply_id");
        titleBar.setTitle(title);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        txAdapter = new ApplyDetailTxAdapter(list);
        recycleView.setAdapter(txAdapter);
        // The title picks the black button's label, and that label later selects revoke or cancel
        // in onViewClicked; any other title leaves the button as the layout defines it.
        if (title.equals("撤销会务")) {
            black_bt.setVisibility(View.VISIBLE);
            black_bt.setText("撤销");
        } else if (title.equals("取消会务")) {
            black_bt.setVisibility(View.VISIBLE);
            black_bt.setText("确认取消");
        }
    }

    @Override
    protected void initData() {
        // Asynchronous; on success the conference name goes to title_status and the detail rows
        // are rebuilt, while the failure and error callbacks do nothing, so the rows stay empty.
        NetUtilModel.getInstance().getApplyRecordDetail(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<ApplyRecordDetailBean.DataBean> response = (BaseResponse<ApplyRecordDetailBean.DataBean>) t;
                ApplyRecordDetailBean.DataBean data = response.getData();
                if (data != null) {
                    title_status.setText(data.getConference_name());
                }
                onTxAdapterData(data);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
        // The grid is built right away rather than waiting for the detail request, so it can show
        // the add slot before the data arrives.
        recycle_img.setLayoutManager(new GridLayoutManager(mContext, 3));
        imgListFull.add("");
        imgPath.add("");
        applyDetailImgAdapter = new ApplyDetailImgAdapter(imgListFull);
        recycle_img.setAdapter(applyDetailImgAdapter);
        applyDetailImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the empty add slot starts image picking; taps on already uploaded images do
                // nothing.
                if (imgListFull.get(position).isEmpty()) {
                    uploadImg();
                }
            }
        });
    }

    private void onTxAdapterData(ApplyRecordDetailBean.DataBean data) {
        // Clearing first means a repeated call replaces the rows instead of appending; null data
        // leaves the list cleared but does not notify the adapter.
        list.clear();
        if (data == null) {
            return;
        }
        list.add(new DetsailTextBean("会务编号：", data.getNumber()));
        list.add(new DetsailTextBean("开始时间：", data.getStart_time()));
        list.add(new DetsailTextBean("结束时间：", data.getEnd_time()));
        list.add(new DetsailTextBean("区&emsp;&emsp;域：", data.getCourse_area()));
        list.add(new DetsailTextBean("详细地址：", data.getAddress()));
        txAdapter.notifyDataSetChanged();
    }

    private void uploadImg() {
        // Allows 5 minus the uploaded count, where the add slot is not counted: with 3 images
        // uploaded imgPath has size 4, so 5 - (4 - 1) = 2 more may be picked.
        ImageSelectUtil.getInstance().getImageList(mContext, 5 - (imgPath.size() - 1), new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> selectList) {
                for (int i = 0; i < selectList.size(); i++) {
                    // Each picked file is uploaded on its own, and each callback inserts at the
                    // front, so the grid order follows the order in which uploads finish, newest
                    // first.
                    ImageLoadUtil.getInstance().uploadFile(mContext, selectList.get(i), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String url, String imgUrl) {
                            // At five entries the last one is dropped before the insert: with 4
                            // images plus the add slot, the slot is removed and the fifth image
                            // goes to the front, so the grid no longer offers an add cell.
                            if (imgPath.size() == 5) {
                                imgPath.remove(imgPath.size() - 1);
                                imgListFull.remove(imgListFull.size() - 1);
                            }
                            // Both lists insert at index 0 together, which keeps each server path
                            // at the same index as its display URL.
                            imgPath.add(0, url);
                            imgListFull.add(0, imgUrl);
                            applyDetailImgAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches the reason list each time select_tv is tapped and shows it in a bottom dialog with a
     * LoopView.
     */
    private void applyRecordReason() {
        NetUtilModel.getInstance().applyRecordReason(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<List<ReasonBean.DataBean>> response = (BaseResponse<List<ReasonBean.DataBean>>) t;
                List<ReasonBean.DataBean> data = response.getData();
                AlertDialog alertDialog = DialogUtil.getInstance().showBottomDialog(mContext, R.layout.sponsor_dialog_bottom_select_tx);
                LoopView lv_text_list = (LoopView) alertDialog.findViewById(R.id.lv_text_list);
                List<String> typeList = new ArrayList<>();
                List<String> titleList = new ArrayList<>();
                // typeList and titleList are filled in the same order, so one selected index maps
                // the shown content to its en_name.
                for (int i = 0; i < data.size(); i++) {
                    typeList.add(data.get(i).getEn_name());
                    titleList.add(data.get(i).getContent());
                }
                lv_text_list.setData(titleList);
                alertDialog.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().cancelSureDialog();
                    }
                });
                alertDialog.findViewById(R.id.tv_date_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().cancelSureDialog();
                        // The LoopView index picks the shown text for both reason labels and the
                        // matching en_name, which is sent later as reason_flag.
                        int selectedItem = lv_text_list.getSelectedItem();
                        select_tv.setText(titleList.get(selectedItem));
                        select_tv_left.setText(titleList.get(selectedItem));
                        typeLoop = typeList.get(selectedItem);
                    }
                });
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    @OnClick({R.id.select_tv, R.id.blue_bt, R.id.black_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_tv:         //选择原因
                applyRecordReason();
                break;
            case R.id.blue_bt:        //关闭
                finish();
                break;
            case R.id.black_bt:
                // The decision rests on the label set in initView: the revoke label leads to
                // onRevoke, and any other label leads to onCancel.
                if (black_bt.getText().toString().equals("撤销")) {
                    showContentDialog("是否确认撤销会务申请？", false);
                } else {
                    showContentDialog("是否确认取消此次会务？", true);
                }
                break;
        }
    }

    /**
     * Only the confirm view gets a listener here; it closes the dialog first and then runs
     * onCancel when isCancel is true, otherwise onRevoke.
     */
    private void showContentDialog(String titleTx, boolean isCancel) {
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.sponsor_dialog_course_application);
        TextView title = (TextView) alertDialog.findViewById(R.id.title);
        TextView confirm = (TextView) alertDialog.findViewById(R.id.confirm);
        TextView cancel = (TextView) alertDialog.findViewById(R.id.cancel);
        title.setText(titleTx);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setText("取消");
        confirm.setText("确认");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().cancelSureDialog();

                if (isCancel) {
                    onCancel();
                } else {
                    onRevoke();
                }
            }
        });
    }

    private void onCancel() {
        // Unlike onRevoke this request also sends user_type "2"; no request is sent until a reason
        // has been picked.
        String edTx = edittext_contacts.getText().toString();
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("apply_id", apply_id);
        requestParam.addParameter("user_type", "2");
        if (TextUtils.isEmpty(typeLoop)) {
            ToastUtils.showShort("请选择取消原因");
            return;
        }
        requestParam.addParameter("reason_flag", typeLoop);
        requestParam.addParameter("explain", edTx);
        // Non-empty paths are joined with a comma after each one, so paths a and b give "a,b," and
        // no uploads give an empty string; the empty add slot is skipped.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imgPath.size(); i++) {
            if (!imgPath.get(i).isEmpty()) {
                stringBuffer.append(imgPath.get(i));
                stringBuffer.append(",");
            }
        }
        requestParam.addParameter("images", stringBuffer.toString());
        // On success the form is hidden and the cancel-success panel is shown in its place.
        NetUtilModel.getInstance().conferenceCancel(requestParam, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                nested_scr.setVisibility(View.GONE);
                nested_scr.setVisibility(View.GONE);
                cancel_success.setVisibility(View.VISIBLE);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    /**
     * Sends the same reason, explanation and image fields as onCancel, without user_type, to the
     * recall request.
     */
    private void onRevoke() {
        String edTx = edittext_contacts.getText().toString();
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("apply_id", apply_id);
        if (TextUtils.isEmpty(typeLoop)) {
            ToastUtils.showShort("请选择取消原因");
            return;
        }
        requestParam.addParameter("reason_flag", typeLoop);
        requestParam.addParameter("explain", edTx);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imgPath.size(); i++) {
            if (!imgPath.get(i).isEmpty()) {
                stringBuffer.append(imgPath.get(i));
                stringBuffer.append(",");
            }
        }
        requestParam.addParameter("images", stringBuffer.toString());
        NetUtilModel.getInstance().conferenceRecall(requestParam, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // On success the form is locked: the picker is replaced by the read-only reason
                // label, the text box is disabled, the action button is hidden and the server's
                // message is shown in title_status.
                BaseResponse data = (BaseResponse) t;
                select_tv.setVisibility(View.GONE);
                select_tv_left.setVisibility(View.VISIBLE);
                edittext_contacts.setEnabled(false);
                black_bt.setVisibility(View.GONE);
                title_status.setVisibility(View.VISIBLE);
                title_status.setText(data.getMsg());
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }
}
