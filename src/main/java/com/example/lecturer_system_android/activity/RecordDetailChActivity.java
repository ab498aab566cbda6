/*
 * Shows one conference application's details and lets a lecturer revoke or cancel it with a
 * reason, an explanation and up to five images. The Intent gives title and apply_id, and the title
 * decides whether the action button offers revoke or confirm-cancel. initData fetches the details
 * into label/value rows and sets up the image grid, whose empty entry opens the picker and uploads
 * the chosen files. The reason picker stores the chosen reason id in typeLoop; the confirm dialog
 * then calls onCancel or onRevoke, which both require typeLoop, join uploaded values into a comma
 * list and on success switch the screen to its finished state.
 */
package com.example.lecturer_system_android.activity;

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
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.ApplyDetailImgAdapter;
import com.example.lecturer_system_android.adapter.ApplyDetailTxAdapter;
import com.example.lecturer_system_android.bean.ApplyRecordDetailBean;
import com.example.lecturer_system_android.bean.DetsailTextBean;
import com.example.lecturer_system_android.bean.ReasonBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.net.RequestParam;
import com.example.lecturer_system_android.newsview.RoundTextView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.ImageLoadUtil;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.common.weight.ImageSelectUtil;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailChActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.edittext_contacts)
    EditText edittext_contacts;
    @BindView(R.id.select_tv_left)
    TextView select_tv_left;
    @BindView(R.id.select_tv)
    TextView select_tv;
    @BindView(R.id.blue_bt)
    RoundTextView blue_bt;
    @BindView(R.id.black_bt)
    RoundTextView black_bt;
    @BindView(R.id.nested_scr)
    NestedScrollView nested_scr;
    @BindView(R.id.cancel_success)
    LinearLayout cancel_success;
    @BindView(R.id.recycle_img)
    RecyclerView recycle_img;
    @BindView(R.id.title_status)
    TextView title_status;

    private ApplyDetailImgAdapter applyDetailImgAdapter;
    private String apply_id;
    /**
     * Reason id (en_name) from the picker; empty until a reason is confirmed, and onCancel and
     * onRevoke refuse to send without it.
     */
    private String typeLoop;
    /**
     * imgListFull feeds the grid adapter and imgPath holds the values sent as images; both start
     * with one empty entry and are changed together so their positions match.
     */
    private List<String> imgListFull = new ArrayList<>();
    private List<String> imgPath = new ArrayList<>();
    private ApplyDetailTxAdapter txAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_detail_ch_layout;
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
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Without extras the method stops here, leaving title, apply_id and txAdapter unset and
        // black_bt untouched.
        if (intent.getExtras() == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        apply_id = intent.getStringExtra("apply_id");
        titleBar.setTitle(title);
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        txAdapter = new ApplyDetailTxAdapter(list);
        recycleView.setAdapter(txAdapter);
        // The title chooses which action black_bt offers; its text is read again in onViewClicked
        // to pick revoke or cancel. Any other title leaves black_bt untouched.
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
        // Detail request: conference_name goes to title_status, and onTxAdapterData is called even
        // with null data so the rows are cleared.
        NetUtilModel.getInstance().getApplyRecordDetail(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<T> mData = (BaseResponse<T>) t;
                ApplyRecordDetailBean.DataBean dataBean = (ApplyRecordDetailBean.DataBean) mData.getData();
                if (dataBean != null) {
                    title_status.setText(dataBean.getConference_name());
                }

                onTxAdapterData(dataBean);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> mData) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
        // The image grid is set up right after the request is sent, not in its callback, so it
        // does not wait for the response.
        recycle_img.setLayoutManager(new GridLayoutManager(mContext, 3));
        // an empty entry is the "add image" slot
        imgListFull.add("");
        imgPath.add("");
        applyDetailImgAdapter = new ApplyDetailImgAdapter(imgListFull);
        recycle_img.setAdapter(applyDetailImgAdapter);
        // Only the empty add slot reacts to taps; tapping an uploaded image does nothing.
        applyDetailImgAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String path = imgListFull.get(position);
                if (path.isEmpty()) {
                    uploadImg();
                }
            }
        });

    }

    /**
     * The list handed to txAdapter in initView; onTxAdapterData refills it in place and then
     * notifies the adapter.
     */
    ArrayList<DetsailTextBean> list = new ArrayList<>();

    /**
     * Rebuilds the five label/value rows from the detail; with null data the list is left empty
     * and the method returns before notifying the adapter.
     */
    private void onTxAdapterData(ApplyRecordDetailBean.DataBean dataBean) {
        list.clear();
        if (dataBean == null) {
            return;
        }

        list.add(new DetsailTextBean("会务编号：", dataBean.getNumber()));
        list.add(new DetsailTextBean("开始时间：", dataBean.getStart_time()));
        list.add(new DetsailTextBean("结束时间：", dataBean.getEnd_time()));
        // The label keeps "&emsp;" entities as literal text unless the adapter renders HTML.
        list.add(new DetsailTextBean("区&emsp;&emsp;域：", dataBean.getCourse_area()));
        list.add(new DetsailTextBean("详细地址：", dataBean.getAddress()));
        txAdapter.notifyDataSetChanged();


    }

    /**
     * With n images already uploaded, imgPath holds n+1 entries, so the picker may return 5-n
     * more: 5 at the start, 2 after three uploads.
     */
    private void uploadImg() {
        // at most 5 images; the trailing empty slot is not counted
        ImageSelectUtil.getInstance().getImageList(mContext, 5 - (imgPath.size() - 1), new ImageSelectUtil.BackUpImageListener() {
            @Override
            public void getImages(List<String> imgList) {
                for (int i = 0; i < imgList.size(); i++) {
                    // Each picked file is uploaded on its own; every successful callback inserts
                    // its result at the front of both lists, so the grid shows images in reverse
                    // callback order with the add slot last.
                    ImageLoadUtil.getInstance().uploadFile(mContext, imgList.get(i), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String imgFull, String imgPath1) {

                            // When the lists reach five entries the last one, the empty add slot,
                            // is dropped before inserting: after four uploads the lists hold four
                            // images plus the slot, and the fifth upload removes the slot and
                            // leaves five images with no add entry.
                            if (imgPath.size() == 5) {
                                imgPath.remove(imgPath.size() - 1);
                                imgListFull.remove(imgListFull.size() - 1);
                            }
                            imgPath.add(0, imgFull);

                            imgListFull.add(0, imgPath1);
                            applyDetailImgAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
    }


    /**
     * select_tv opens the reason picker, blue_bt closes the screen, and black_bt asks for
     * confirmation, choosing revoke when its text is the revoke label and cancel otherwise.
     */
    @OnClick({R.id.black_bt, R.id.blue_bt, R.id.select_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.select_tv:
                applyRecordReason();
                break;
            case R.id.blue_bt:
                finish();
                break;
            case R.id.black_bt:
                if (black_bt.getText().toString().equals("撤销")) {
                    showContentDialog("是否确认撤销会务申请？", false);
                } else {
                    showContentDialog("是否确认取消此次会务？", true);
                }
                break;
        }
    }

    /**
     * Fetches the reasons for this application and shows them in a bottom LoopView; mullIdList and
     * mullNameList are filled in the same order, so the selected index picks both a label and its
     * en_name id.
     */
    private void applyRecordReason() {
        NetUtilModel.getInstance().applyRecordReason(apply_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<T> mData = (BaseResponse<T>) t;
                List<ReasonBean.DataBean> list = (List<ReasonBean.DataBean>) mData.getData();

                AlertDialog alertDialog = DialogUtil.getInstance().showBottomDialog(mContext, R.layout.lecturer_dialog_bottom_select_tx);
                LoopView lv_text_list = alertDialog.findViewById(R.id.lv_text_list);
                List<String> mullIdList = new ArrayList<>();
                List<String> mullNameList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    mullIdList.add(list.get(i).getEn_name());
                    mullNameList.add(list.get(i).getContent());
                }
                lv_text_list.setData(mullNameList);

                alertDialog.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().cancelSureDialog();
                    }
                });
                alertDialog.findViewById(R.id.tv_date_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selected index is read before the dialog is dismissed; the label
                        // goes to both select_tv and select_tv_left (the latter shown after a
                        // revoke) and the id to typeLoop.
                        int selectedItem = lv_text_list.getSelectedItem();
                        DialogUtil.getInstance().cancelSureDialog();
                        select_tv.setText(mullNameList.get(selectedItem));
                        select_tv_left.setText(mullNameList.get(selectedItem));
                        typeLoop = mullIdList.get(selectedItem);
                    }
                });
            }

            @Override
            public <T> void onFiled(BaseResponse<T> mData) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    /**
     * isCancel true runs onCancel and false runs onRevoke, only after the user confirms; the
     * dialog is closed first.
     */
    private void showContentDialog(String tx, boolean isCancel) {
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.lecturer_dialog_course_application);
        TextView title = alertDialog.findViewById(R.id.title);
        TextView confirm = alertDialog.findViewById(R.id.confirm);
        TextView cancel = alertDialog.findViewById(R.id.cancel);
        title.setText(tx);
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

    /**
     * Builds the cancel request. The reason check comes after the first parameters are added, but
     * a missing reason still returns with a toast before anything is sent.
     */
    private void onCancel() {
        String edTx = edittext_contacts.getText().toString();
        RequestParam param = new RequestParam();
        param.addParameter("apply_id", apply_id);
        // Only cancel sends user_type, "1" for a lecturer; revoke sends no user_type.
        param.addParameter("user_type", "1");
        if (TextUtils.isEmpty(typeLoop)) {
            ToastUtils.showShort("请选择取消原因");
            return;
        }
        param.addParameter("reason_flag", typeLoop);
        param.addParameter("explain", edTx);

        // Joins non-empty image values, each followed by a comma: after uploads a then b, imgPath
        // is [b, a, ""] and images is "b,a,"; with no uploads it is the empty string.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imgPath.size(); i++) {
            if (!imgPath.get(i).isEmpty()) {
                stringBuffer.append(imgPath.get(i));
                stringBuffer.append(",");
            }
        }
        param.addParameter("images", stringBuffer.toString());
        NetUtilModel.getInstance().conferenceCancel(param, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // On success the form is hidden and the cancel_success panel shown; the failure
                // callbacks leave the form unchanged.
                nested_scr.setVisibility(View.GONE);
                nested_scr.setVisibility(View.GONE);
                cancel_success.setVisibility(View.VISIBLE);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> mData) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    /**
     * Builds the same reason, explanation and image parameters as onCancel, with the same reason
     * check, and sends them to conferenceRecall.
     */
    private void onRevoke() {
        String edTx = edittext_contacts.getText().toString();
        RequestParam param = new RequestParam();
        param.addParameter("apply_id", apply_id);
        if (TextUtils.isEmpty(typeLoop)) {
            ToastUtils.showShort("请选择取消原因");
            return;
        }
        param.addParameter("reason_flag", typeLoop);
        param.addParameter("explain", edTx);
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < imgPath.size(); i++) {
            if (!imgPath.get(i).isEmpty()) {
                stringBuffer.append(imgPath.get(i));
                stringBuffer.append(",");
            }
        }
        param.addParameter("images", stringBuffer.toString());

        NetUtilModel.getInstance().conferenceRecall(param, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // On success the form becomes read-only: the reason picker is replaced by its
                // plain label, the text field is disabled, the action button is removed and
                // title_status is shown.
                select_tv.setVisibility(View.GONE);
                select_tv_left.setVisibility(View.VISIBLE);
                edittext_contacts.setEnabled(false);
                black_bt.setVisibility(View.GONE);
                title_status.setVisibility(View.VISIBLE);
            }

            @Override
            public <T> void onFiled(BaseResponse<T> mData) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }
}
