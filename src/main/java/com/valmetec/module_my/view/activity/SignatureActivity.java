/*
 * Lets the user draw a signature and returns it as an uploaded image. A private SignView records
 * touch strokes in one Path. Saving renders that view onto a white bitmap, writes it as a PNG into
 * the cache directory and uploads the file with ImageLoadUtil. In the upload callback the screen
 * sets its result and finishes. Clear resets the path, and save refuses a pad with no strokes, so
 * an upload happens only after drawing.
 */
package com.valmetec.module_my.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 签名
 * Signature pad of the certification form. AutenticationInputInforActicity starts it for result
 * 200; the signature is uploaded as a PNG and handed back with result code 201 and the uploaded
 * URL as "imgUrl".
 */
public class SignatureActivity extends BaseActivity {

    /**
     * Result code passed to setResult together with the "imgUrl" extra once the upload returns.
     */
    public static final int RESULT_SIGNED = 201;

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.fl_sign)
    FrameLayout flSign;

    /**
     * Created in initView and added to fl_sign at full size. Both clear and save act on it.
     */
    private SignView signView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("签名");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        signView = new SignView(this);
        flSign.addView(signView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.btn_sign_clear, R2.id.btn_sign_save})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_sign_clear) {
            signView.clear();
        } else if (view.getId() == R.id.btn_sign_save) {
            // A pad that was only tapped still counts as empty, because empty changes only on a
            // move event.
            if (signView.isEmpty()) {
                ToastUtils.showShort("请先签名");
                return;
            }
            String path = saveSignature();
            if (path == null) {
                ToastUtils.showShort("签名保存失败");
                return;
            }
            // The result and finish happen only inside the upload callback, using the new URL it
            // passes.
            ImageLoadUtil.getInstance().uploadFile(this, path, new ImageLoadUtil.UploadImageListener() {
                @Override
                public void getImages(String oldUrl, String newUrl) {
                    Intent intent = new Intent();
                    intent.putExtra("imgUrl", newUrl);
                    setResult(RESULT_SIGNED, intent);
                    finish();
                }
            });
        }
    }

    /**
     * Draws the pad on white into a PNG in the cache folder and returns its path, or null.
     */
    private String saveSignature() {
        // createBitmap rejects a zero width or height. The max with 1 means a pad that has not
        // been laid out yet gives a 1×1 image instead of throwing.
        int width = Math.max(signView.getWidth(), 1);
        int height = Math.max(signView.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first because SignView sets no background, and a PNG would otherwise
        // keep the unused area transparent.
        canvas.drawColor(Color.WHITE);
        signView.draw(canvas);
        // The timestamp gives each save a new file name, so a second save does not overwrite an
        // earlier file.
        File file = new File(getCacheDir(), "signature_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even when writing fails. An IOException makes the
        // method return null, which the caller reports with a toast. PNG is lossless, so the
        // quality value 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Pad that records the finger's strokes as one path.
     */
    private static class SignView extends View {
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * True until the first move event, and clear sets it back.
         */
        private boolean empty = true;

        SignView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // Round caps and joins keep the thick strokes smooth at their ends and corners.
            paint.setStrokeWidth(6f);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
        }

        boolean isEmpty() {
            return empty;
        }

        void clear() {
            path.reset();
            empty = true;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning true on DOWN claims the gesture, so the following MOVE events
                    // reach this view. Each DOWN starts a new sub-path, so separate strokes are
                    // not joined.
                    path.moveTo(event.getX(), event.getY());
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Every move extends the current stroke with a straight segment and redraws
                    // the view.
                    path.lineTo(event.getX(), event.getY());
                    empty = false;
                    invalidate();
                    return true;
                default:
                    // UP and all other actions fall through to View's default handling, and the
                    // path keeps what was drawn.
                    return super.onTouchEvent(event);
            }
        }
    }
}
