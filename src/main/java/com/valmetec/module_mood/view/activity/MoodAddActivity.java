/*
 * Screen for writing a mood post. The user types up to 500 characters, picks images that upload
 * one by one, and submits the text, the image paths and the goods id read from the intent. Picked
 * images show in the image box at once, while upImageList and upLocalList grow only as uploads
 * call back. Submit compares the size of those lists with the box count. The presenter's success
 * callback, refreshMoodAdd, shows a toast and closes the screen.
 */
package com.valmetec.module_mood.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_mood.R;
import com.valmetec.module_mood.R2;
import com.valmetec.module_mood.base.BaseMoodActivity;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.bean.MoodAddBean;
import com.valmetec.module_mood.presenter.MoodAddPresenter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MoodAddPresenter.class)
public class MoodAddActivity extends BaseMoodActivity<MoodContract.MoodAddView, MoodAddPresenter> implements MoodContract.MoodAddView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;
    @BindView(R2.id.et_mood_content)
    EditText etMoodContent;
    @BindView(R2.id.tv_text_length)
    TextView tvTextLength;
    /**
     * Paths returned by finished uploads, in callback order; these are the values joined and
     * submitted.
     */
    private List<String> upImageList = new ArrayList<>();
    /**
     * Local paths of the finished uploads, kept at the same positions as upImageList.
     */
    private List<String> upLocalList = new ArrayList<>();
    /**
     * Goods id from the "goods_id" intent extra, or -1 when the extra is absent; it is passed
     * unchanged with the submit request.
     */
    private int goodsId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_mood_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even though the screen has a text
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("心得");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {

            @Override
            public void onImageClick(int indexIV, String remoteUrl, String localPath, int type, ImageView imageView, String data) {
            }

            @Override
            public void onDeleteClick(int indexIV, String remoteUrl, String localPath, int type, String data) {
                // The box is indexed by position, upImageList by the local path of the upload,
                // because the two can differ in order and length while uploads are still running.
                if (indexIV < zzImageBox.getCount()) {
                    zzImageBox.removeImage(indexIV);
                }
                // Removing at the same index from both lists keeps each upload path beside its
                // local path. A local path whose upload has not finished is not found, so neither
                // list changes.
                int upIndex = upLocalList.indexOf(localPath);
                if (upIndex >= 0) {
                    upImageList.remove(upIndex);
                    upLocalList.remove(upIndex);
                }
            }

            @Override
            public void onAddClick() {
                // Opens the image picker with 9. The box-count check below rejects the whole pick
                // only when the box already holds exactly 9 images.
                ImageSelectUtil.getInstance().getImageList(MoodAddActivity.this, 9, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> list) {
                        if (zzImageBox.getCount() == 9) {
                            ToastUtils.showShort("最多添加9张图片");
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // Every image is added to the box at once, but reaches upImageList
                            // only when its upload calls back, so submit waits until every shown
                            // image has uploaded.
                            final String localPath = list.get(i);
                            ImageLoadUtil.getInstance().uploadFile(MoodAddActivity.this, list.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String imagePath, String imageUrl) {
                                    // Stores imagePath, the first callback argument; imageUrl is
                                    // not kept. The captured local path is stored at the same
                                    // index so a later delete can find this entry.
                                    upImageList.add(imagePath);
                                    upLocalList.add(localPath);
                                }
                            });
                            zzImageBox.addImage(list.get(i));
                        }
                    }
                });

            }
        });
        etMoodContent.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;//监听前的文本

            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates the counter from the current length, e.g. 120 characters shows
                // "120/500".
                int number = editable.length();//响应的需要输入的数量
                tvTextLength.setText(number+"/500");
                selectionStart = etMoodContent.getSelectionStart();
                selectionEnd = etMoodContent.getSelectionEnd();
                // Over 500 characters, the character just before the cursor is deleted. For
                // example, typing a 501st character at the end deletes the range 500 to 501. The
                // text is then set back and the cursor moved to the saved selectionStart.
                if (temp.length() > 500) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etMoodContent.setText(editable);
                    etMoodContent.setSelection(tempSelection);
                    ToastUtils.showShort("最多500字");
                }
            }
        });


    }

    @Override
    protected void initData() {
        goodsId = getIntent().getIntExtra("goods_id", -1);
    }

    @Override
    public void refreshMoodAdd(MoodAddBean moodAddBean) {
        ToastUtils.showShort("发布成功");
        finish();
    }


    @OnClick(R2.id.submit_btn_mood)
    public void onViewClicked(View view) {
        // Checks run in order, each stopping with a toast: blank text, no finished uploads, then
        // fewer finished uploads than images in the box.
        if (view.getId() == R.id.submit_btn_mood) {
            if (etMoodContent.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写内容");
                return;
            }
            if (upImageList.size() == 0) {
                ToastUtils.showShort("请选择图片");
                return;
            }
            if (upImageList.size() < zzImageBox.getCount()) {
                ToastUtils.showShort("图片上传中，请稍候");
                return;
            }
            StringBuilder stringBuilder = new StringBuilder();
            // Joins the paths with commas. For example, [a, b] builds "a,b," and the final pass
            // sends "a,b", so the request goes out once, on the last iteration.
            for (int i = 0; i < upImageList.size(); i++) {
                stringBuilder.append(upImageList.get(i));
                stringBuilder.append(",");
                if (i==upImageList.size()-1){
                    // drop the trailing comma before submitting
                    if (stringBuilder.length() > 0)
                        getMvpPresenter().requestMoodAdd(etMoodContent.getText().toString(), stringBuilder.substring(0,stringBuilder.length()-1),goodsId);
                }



            }

        }
    }
}
