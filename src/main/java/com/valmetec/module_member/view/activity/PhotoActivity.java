/*
 * Drives the photo step of member sign-up. The camera opens with request code 3, and the captured
 * file is uploaded. The path it returns is then uploaded a second time through uploadFileaz to get
 * the processed image shown in takePhoto. The path from the first upload (image) and the address
 * from the second (imgUrlPath) are later passed together to the presenter, once the agreement box
 * is ticked. When the presenter reports success through memberPhoneInfor, the commit screen opens
 * via the member provider and this screen closes.
 */
package com.valmetec.module_member.view.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.camera.camera.IDCardCamera;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.presenter.MemberPhotoPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;

@CreatePresenterAnnotation(MemberPhotoPresenter.class)
public class PhotoActivity extends BaseMemberActivity<IMemberContract.MemberPhoneInforView, MemberPhotoPresenter> implements IMemberContract.MemberPhoneInforView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.take_photo)
    GlideImageView takePhoto;
    @BindView(R2.id.tale_photo_t)
    TextView talePhotoT;
    @BindView(R2.id.cake)
    TextView cake;
    @BindView(R2.id.ff)
    TextView generatingText;
    @BindView(R2.id.tb)
    TextView tb;
    /**
     * True while the agreement box is unticked. initView sets it, the tb button toggles it, and
     * the next button refuses to submit while it holds.
     */
    private boolean isshow;
    /**
     * Path returned by the first upload of the captured photo.
     */
    private String image;
    /**
     * Address of the processed image from the second upload. The cake button saves it, and it is
     * sent with image on submit.
     */
    private String imgUrlPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("报名信息");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        isshow=true;
    }

    @Override
    protected void initData() {

    }


    @OnClick({R2.id.tale_photo, R2.id.tale_photo_t, R2.id.cake, R2.id.teach, R2.id.next, R2.id.xieyi, R2.id.tb})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tale_photo) {
            // The photo area and its retake label start the same capture; 3 is the request code
            // that onActivityResult checks.
            IDCardCamera.create(PhotoActivity.this).openCamera(3);
        } else if(view.getId() == R.id.tale_photo_t){
            IDCardCamera.create(PhotoActivity.this).openCamera(3);
        }else if(view.getId() == R.id.cake){
            // The save button becomes visible only after the processed image arrives, which is
            // when imgUrlPath is set.
            SaveNetPhotoUtils.savePhoto(PhotoActivity.this, imgUrlPath);
        }else if(view.getId() == R.id.teach){
            Intent intent = new Intent(PhotoActivity.this, PhotoTeaccheActicity.class);
            // The extra key tyoe is the one PhotoTeaccheActicity reads: 1 selects the tutorial,
            // and 2 the agreement.
            intent.putExtra("tyoe",1);
            startActivityForResult(intent,1);
        }else if(view.getId() == R.id.next){
            // Submitting needs the box ticked (isshow false); otherwise only a toast is shown.
            if (isshow){
                ToastUtils.showShort("请勾选协议");
            }else {
            getMvpPresenter().requestPhotoInfor(image, imgUrlPath);
            }
        }else if(view.getId() == R.id.xieyi){
            Intent intent = new Intent(PhotoActivity.this, PhotoTeaccheActicity.class);
            intent.putExtra("tyoe",2);
            startActivityForResult(intent,1);
        }else if(view.getId() == R.id.tb){
            // Each tap flips the flag and swaps the background, so the drawable always matches the
            // current state.
            if (isshow){
                isshow=false;
                tb.setBackground(getResources().getDrawable(R.drawable.stroke_text_red));
            }else {
                isshow=true;
                tb.setBackground(getResources().getDrawable(R.drawable.icon_round));
            }

        }
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without an image path are ignored, and of the rest only request code 3 is
        // uploaded. Results for the request code 1 used by the tutorial and agreement pages are
        // not uploaded.
        String imagePath = IDCardCamera.getImagePath(data);
        if (!TextUtils.isEmpty(imagePath)) {

            if (requestCode == 3) {
                ImageLoadUtil.getInstance().uploadFile(this, imagePath, new ImageLoadUtil.UploadImageListener() {
                    @Override
                    public void getImages(String imgUrl, String path) {
                        image=path;
                        // The two uploads run one after the other: the second starts only from the
                        // first's callback, using the path it returned. The status text shows
                        // progress until the processed image is back.
                        generatingText.setText("正在生成...");
                        generatingText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                       ImageLoadUtil.getInstance().uploadFileaz(PhotoActivity.this, path, new ImageLoadUtil.UploadImageListenerz() {
                           @Override
                           public void getImagez(String url) {
                               imgUrlPath=url;
                               takePhoto.load(url);
                               generatingText.setText("");
                               // The retake label and the save button appear only once a processed
                               // image exists.
                               talePhotoT.setVisibility(View.VISIBLE);
                               cake.setVisibility(View.VISIBLE);
                           }
                       });


                    }
                });
            }

        }
    }

    @Override
    public void memberPhoneInfor(String path) {
        ToastUtils.showShort("上传成功");
        // The member provider opens the commit step with the path the presenter returned. This
        // screen finishes whether or not the provider was found.
        IMemberProvider service = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
        if (service != null) {
            service.goCommitPhotoActivity(this,path);
        }

        finish();
    }
}
