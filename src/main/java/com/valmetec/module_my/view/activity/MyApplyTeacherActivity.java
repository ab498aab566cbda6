/*
 * Collects a lecturer application: name, phone, QQ, description, an avatar, a QR code image, up to
 * nine gallery images and one video. Each picked file starts uploading through ImageLoadUtil at
 * once, and the callbacks store the results in fields. The submit click checks the text fields,
 * the avatar and code uploads, that every gallery upload has reported back, and the agreement box,
 * in that order. It then sends everything through Retrofit and RxJava and shows a one-time dialog.
 * imgUpSlots runs parallel to zzImageBox so that deleting an image also drops its uploaded path.
 * onDestroy disposes the pending request and dismisses the dialog.
 */
package com.valmetec.module_my.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请讲师页面
 */
public class MyApplyTeacherActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.glideImageView_head)
    GlideImageView glideImageViewHead;

    @BindView(R2.id.glideImageView_ma)
    GlideImageView glideImageViewMa;

    @BindView(R2.id.cb_apply_agree)
    CheckBox cbApplyAgree;

    @BindView(R2.id.et_teacher_name)
    EditText etTeacherName;

    @BindView(R2.id.et_teacher_phone)
    EditText etTeacherPhone;

    @BindView(R2.id.et_teacher_qq)
    EditText etTeacherQq;

    @BindView(R2.id.et_teacher_desc)
    EditText etTeacherDesc;

    @BindView(R2.id.zzImageBox)
    ZzImageBox zzImageBox;

    @BindView(R2.id.tv_add_head)
    TextView tvAddHead;

    @BindView(R2.id.tv_add_code)
    TextView tvAddCode;

    /**
     * Mirrors the agreement checkbox through its listener; submit reads only this field.
     */
    private boolean isCheckAgree = false;

    /**
     * The imagePath values of gallery uploads that have finished, for images still in the box.
     * These are sent on submit, and their count is compared with the slot count.
     */
    private List<String> imgPathUpList = new ArrayList<>();

    /**
     * One slot per image in zzImageBox, in the same order; each slot receives its upload result.
     */
    private List<String[]> imgUpSlots = new ArrayList<>();

    /**
     * Kept so onDestroy can cancel a request that is still in flight.
     */
    private Disposable submitDisposable;

    /**
     * Set only by the upload callbacks, so each stays null until its upload reports back; submit
     * requires both to be non-empty.
     */
    private String headPath,codePath;

    @BindView(R2.id.zzVideoBox)
    ImageView zzVideoBox;

    /**
     * Replaced only when a video upload reports back; submit sends whatever value it holds and
     * does not require a video.
     */
    private String videoPath = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the base activity sees the flag during its own onCreate.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_teacher;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("申请讲师");
        myTitleBar.setImmersive(true);
        cbApplyAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag follows every change of the box, both ticking and unticking.
                isCheckAgree = isChecked;
            }
        });

        zzVideoBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImageSelectUtil.getInstance().getVideoList(MyApplyTeacherActivity.this, new ImageSelectUtil.BackUpVideoListener() {
                    @Override
                    public void getVideo(List<String> paths) {
                        // Only the first returned path is used: its thumbnail is shown in the box
                        // before the upload starts.
                        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(paths.get(0),3);
                        Glide.with(MyApplyTeacherActivity.this).load(bitmap).into(zzVideoBox);

                        ImageLoadUtil.getInstance().uploadFileVideo(MyApplyTeacherActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                            @Override
                            public void getImages(String imagePath, String upLoadPath) {
                                // If submit runs before this callback, the request carries the
                                // earlier value.
                                videoPath = upLoadPath;
                            }
                        });
                    }
                });
            }
        });

        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, String imagePath, int viewId, ImageView imageView, String tag) {
            }

            @Override
            public void onDeleteClick(int position, String url, String imagePath, int viewId, String tag) {
                // Both bounds checks keep the position inside the box and the slot list.
                if (position < zzImageBox.getCount()) {
                    zzImageBox.removeImage(position);
                }

                if (position < imgUpSlots.size()) {
                    // Removing the slot at the same position keeps the two lists aligned. For
                    // example, with images A, B, C, deleting position 1 removes B's slot, and A
                    // and C sit at 0 and 1 in both. A filled slot also removes its path from
                    // imgPathUpList by value.
                    String[] slot = imgUpSlots.remove(position);
                    if (slot[0] != null) {
                        imgPathUpList.remove(slot[0]);
                    }
                }
            }

            @Override
            public void onAddClick() {
                // Asks for up to 9 images at once; images are only added while the box holds
                // fewer than 9.
                ImageSelectUtil.getInstance().getImageList(MyApplyTeacherActivity.this, 9, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> paths) {
                        // A full box rejects the whole batch with a toast.
                        if (zzImageBox.getCount() == 9) {
                            ToastUtils.showShort("最多添加9张图片");
                            return;
                        }
                        // The loop stops once the box reaches nine. With 7 images already there
                        // and 5 picked, only the first 2 are added.
                        for (int i = 0; i < paths.size() && zzImageBox.getCount() < 9; i++) {
                            // A one-element array serves as a holder the callback can write to.
                            // Arrays compare by identity, so contains finds this exact slot only
                            // while its image has not been deleted.
                            final String[] slot = new String[1];
                            // The slot is added before the upload starts, so the slot count
                            // includes uploads still in progress.
                            imgUpSlots.add(slot);
                            ImageLoadUtil.getInstance().uploadFile(MyApplyTeacherActivity.this, paths.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String imagePath, String upLoadPath) {
                                    // A result that arrives after its image was deleted finds no
                                    // slot and is ignored, so it never reaches imgPathUpList.
                                    if (imgUpSlots.contains(slot)) {
                                        slot[0] = imagePath;
                                        imgPathUpList.add(imagePath);
                                    }
                                }
                            });
                            // Images are added in the same order as their slots, which keeps each
                            // position matched.
                            zzImageBox.addImage(paths.get(i));
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.tv_add_head,R2.id.tv_add_code,R2.id.tv_agree_content,R2.id.apply_teacher_submit})
    public void onViewClicked(View view){
       // One handler serves four ids and branches on the clicked view's id.
       if (view.getId() == R.id.tv_add_head){
           ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
               @Override
               public void getImages(List<String> paths) {
                   // The preview appears and the add label hides at once; headPath is filled only
                   // later, when the upload callback runs.
                   glideImageViewHead.load(paths.get(0));
                   glideImageViewHead.setVisibility(View.VISIBLE);
                   tvAddHead.setVisibility(View.GONE);

                   ImageLoadUtil.getInstance().uploadFile(MyApplyTeacherActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                       @Override
                       public void getImages(String imagePath, String upLoadPath) {
                           headPath = upLoadPath;
                       }
                   });
               }
           });
       }else if (view.getId() == R.id.tv_add_code){
           ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
               @Override
               public void getImages(List<String> paths) {
                   // Works the same as the avatar branch, but the result goes to codePath.
                   glideImageViewMa.load(paths.get(0));
                   glideImageViewMa.setVisibility(View.VISIBLE);
                   tvAddCode.setVisibility(View.GONE);

                   ImageLoadUtil.getInstance().uploadFile(MyApplyTeacherActivity.this, paths.get(0), new ImageLoadUtil.UploadImageListener() {
                       @Override
                       public void getImages(String imagePath, String upLoadPath) {
                           codePath = upLoadPath;
                       }
                   });
               }
           });
       }else if (view.getId() == R.id.tv_agree_content){
           // ARouter resolves the path to a provider; when the result is null, no screen opens.
           IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
           if (iMyProvider != null){
               Bundle bundle = new Bundle();
               bundle.putInt("xie_yi_type", 1);

               iMyProvider.goAgreemetActivity(this, bundle);
           }
       }else if (view.getId() == R.id.apply_teacher_submit){
           // The checks run in order, and the first one that fails shows its toast and ends the
           // click.
           if (etTeacherName.getText().toString().trim().isEmpty()){
               ToastUtils.showShort("姓名不能为空");
               return;
           }
           if (etTeacherPhone.getText().toString().trim().isEmpty()){
               ToastUtils.showShort("手机号不能为空");
               return;
           }
           if (etTeacherQq.getText().toString().trim().isEmpty()){
               ToastUtils.showShort("QQ不能为空");
               return;
           }
           if (headPath == null || headPath.isEmpty()){
               ToastUtils.showShort("请上传头像");
               return;
           }
           if (codePath == null || codePath.isEmpty()){
               ToastUtils.showShort("请上传二维码");
               return;
           }
           // Fewer reported paths than slots means an upload is still running. For example, with 3
           // slots and 2 paths, 2 < 3 blocks the submit. Deleting an image removes both its slot
           // and its path, so the two counts stay comparable.
           if (imgPathUpList.size() < imgUpSlots.size()){
               ToastUtils.showShort("图片上传中，请稍候");
               return;
           }
           if (!isCheckAgree){
               ToastUtils.showShort("请勾选协议");
               return;
           }

           // The device id comes from shared preferences and is an empty string when it was never
           // stored.
           String deviceCode = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID,"");

           BaseModule.createrRetrofit().requestApplyTeacherSubmit(deviceCode
                   ,etTeacherName.getText().toString().trim()
                   ,etTeacherPhone.getText().toString().trim()
                   ,etTeacherQq.getText().toString().trim()
                   ,headPath
                   ,codePath
                   ,etTeacherDesc.getText().toString().trim()
                   ,videoPath,imgPathUpList).subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                       @Override
                       public void onSubscribe(Disposable d) {
                           submitDisposable = d;
                       }

                       @Override
                       public void onNext(BaseResponse<BaseBean.DataBean> baseBean) {
                           // Any non-null response opens the dialog; its confirm button closes the
                           // activity.
                           if (baseBean != null){
                               showDiaLogCustom(MyApplyTeacherActivity.this, new View.OnClickListener() {
                                   @Override
                                   public void onClick(View view) {
                                       finish();
                                   }
                               });
                           }
                       }

                       @Override
                       public void onError(Throwable e) {
                           // Failures only show the exception message, and the form stays as it
                           // was, so the user can submit again.
                           ToastUtils.showShort(e.getMessage());
                       }

                       @Override
                       public void onComplete() {

                       }
                   });
       }
    }

    /**
     * Created on first use and cleared in onDestroy; while it is non-null, showDiaLogCustom does
     * nothing.
     */
    private AlertDialog alertDialog;

    public void showDiaLogCustom(Activity context, View.OnClickListener confirmListener){

        if (alertDialog == null) {
            // show() comes before the window's content is set, because the dialog installs its own
            // layout when it is first shown and that would replace the custom one.
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null){
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_apply_style);
                RoundTextView tvConfirm = window.findViewById(R.id.confirm);
                tvConfirm.setOnClickListener(confirmListener);
            }
            // Touches outside the dialog do not close it, so it is left through the confirm
            // button.
            alertDialog.setCanceledOnTouchOutside(false);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Disposing stops the response callbacks from reaching an activity that is already
        // destroyed.
        if (submitDisposable != null && !submitDisposable.isDisposed()) {
            submitDisposable.dispose();
        }

        // The dialog is dismissed here so it does not outlive the activity's window.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }
}
