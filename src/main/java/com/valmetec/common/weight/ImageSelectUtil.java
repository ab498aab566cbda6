/*
 * Opens the image picker library in multi-select mode with a shared set of options and passes the
 * chosen file paths back through a listener. Each public method configures ImagePicker.withMulti
 * with a WeChatPresenter and collects each picked ImageItem's path. The methods differ in the
 * maximum count, the media types, whether the camera button shows and the video length limits. All
 * of them reuse the singleton's one selectList: it is cleared at the start of each completion
 * callback, and that same list object is what the listener receives.
 */
package com.valmetec.common.weight;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectUtil {
    /**
     * Built once in the static block, so every caller shares one instance and therefore one
     * selectList.
     */
    private static ImageSelectUtil instance;
    /**
     * Shared by every pick method; the listener receives this exact list, so a caller that needs
     * the paths after the next pick must copy them, because the next callback clears and refills
     * it.
     */
    private List<String> selectList = new ArrayList<>();


    private ImageSelectUtil() {
    }

    static {
        instance = new ImageSelectUtil();
    }

    public static ImageSelectUtil getInstance() {
        return instance;
    }

    /**
     * 实现多图片选择
     *
     * @param imageNumber 可选相片数量
     */
    public void getImageList(Activity activity, int imageNumber, BackUpImageListener listener) {

        // Limits the pick to imageNumber images, shows the camera tile and filters out GIF files.
        // The video duration bounds, 20 * 60 * 1000 = 1,200,000 ms (20 minutes) and 60 * 1000 =
        // 60,000 ms (1 minute), are passed as well.
        ImagePicker.withMulti(new WeChatPresenter())
                // 最大选中数量
                .setMaxCount(imageNumber)
                // 每行列数
                .setColumnCount(4)
                // 设置要加载的文件类型
                .mimeTypes(MimeType.ofImage())
                // 过滤掉的文件类型
                .filterMimeTypes(MimeType.GIF)
                // 是否现实拍照按钮
                .showCamera(true)
                // 新增可直接预览大图功能
                .setPreview(true)
                .setPreviewVideo(true)
                // 视频支持单独选择
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                //单独选择视频和图片时如果选择器列表还有其他类型，是否在点击时出自动关闭选择器并且完成本次选择
                .setSinglePickWithAutoComplete(false)
                // 设置原图默认勾选
                .setOriginal(true)
                // 设置原图默认否  默认false
                .setDefaultOriginal(false)
                // 设置选图码类型，多选模式或单选模式
                .setSelectMode(0)
                // 设置视频最大时长，单位毫秒
                .setMaxVideoDuration(20 * 60 * 1000)
                // 设置视频最小时长，单位毫秒
                .setMinVideoDuration(60 * 1000)
                // 设置上一次图片选集合
                .setLastImageList(null)
                // 根据后缀屏蔽一些文件
                .setShieldList(null)

                .pick(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        // Cleared first so paths from an earlier pick, made by any of these
                        // methods, do not carry over.
                        selectList.clear();
                        for (int i = 0; i < items.size(); i++) {
                            selectList.add(items.get(i).getPath());
                        }
                        // An empty result does not reach the listener, so a caller gets no
                        // callback at all when nothing is picked.
                        if (listener != null && selectList.size() > 0) {
                            listener.getImages(selectList);
                        }
                    }

                });
    }

    /**
     * 实现多图片选择
     *
     * @param imageNumber 可选相片数量
     */
    public void getImageListNoPhoto(Activity activity, int imageNumber, BackUpImageListener listener) {

        // Same options as getImageList except showCamera(false), so only images already on the
        // device can be chosen.
        ImagePicker.withMulti(new WeChatPresenter())
                // 最大选中数量
                .setMaxCount(imageNumber)
                // 每行列数
                .setColumnCount(4)
                // 设置要加载的文件类型
                .mimeTypes(MimeType.ofImage())
                // 过滤掉的文件类型
                .filterMimeTypes(MimeType.GIF)
                // 是否现实拍照按钮
                .showCamera(false)
                // 新增可直接预览大图功能
                .setPreview(true)
                .setPreviewVideo(true)
                // 视频支持单独选择
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                //单独选择视频和图片时如果选择器列表还有其他类型，是否在点击时出自动关闭选择器并且完成本次选择
                .setSinglePickWithAutoComplete(false)
                // 设置原图默认勾选
                .setOriginal(true)
                // 设置原图默认否  默认false
                .setDefaultOriginal(false)
                // 设置选图码类型，多选模式或单选模式
                .setSelectMode(0)
                // 设置视频最大时长，单位毫秒
                .setMaxVideoDuration(20 * 60 * 1000)
                // 设置视频最小时长，单位毫秒
                .setMinVideoDuration(60 * 1000)
                // 设置上一次图片选集合
                .setLastImageList(null)
                // 根据后缀屏蔽一些文件
                .setShieldList(null)

                .pick(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        selectList.clear();
                        for (int i = 0; i < items.size(); i++) {
                            selectList.add(items.get(i).getPath());
                        }
                        if (listener != null && selectList.size() > 0) {
                            listener.getImages(selectList);
                        }
                    }

                });
    }


    /**
     * 实现单个视频
     *
     */
    public void getVideoList(Activity activity, BackUpVideoListener listener) {

        // setMaxCount(1) with ofVideo limits the pick to one video; the minimum duration is 0
        // here, and the maximum is 1,200,000 ms (20 minutes).
        ImagePicker.withMulti(new WeChatPresenter())
                // 最大选中数量
                .setMaxCount(1)
                // 每行列数
                .setColumnCount(4)
                // 设置要加载的文件类型
                .mimeTypes(MimeType.ofVideo())
                // 过滤掉的文件类型
                .filterMimeTypes(MimeType.GIF)
                // 是否现实拍照按钮
                .showCamera(true)
                // 新增可直接预览大图功能
                .setPreview(true)
                .setPreviewVideo(true)
                // 视频支持单独选择
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                //单独选择视频和图片时如果选择器列表还有其他类型，是否在点击时出自动关闭选择器并且完成本次选择
                .setSinglePickWithAutoComplete(false)
                // 设置原图默认勾选
                .setOriginal(true)
                // 设置原图默认否  默认false
                .setDefaultOriginal(false)
                // 设置选图码类型，多选模式或单选模式
                .setSelectMode(0)
                // 设置视频最大时长，单位毫秒
                .setMaxVideoDuration(20 * 60 * 1000)
                // 设置视频最小时长，单位毫秒
                .setMinVideoDuration(0)
                // 设置上一次图片选集合
                .setLastImageList(null)
                // 根据后缀屏蔽一些文件
                .setShieldList(null)

                .pick(activity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        selectList.clear();
                        for (int i = 0; i < items.size(); i++) {
                            selectList.add(items.get(i).getPath());
                        }
                        if (listener != null && selectList.size() > 0) {
                            // The listener receives a list of at most one path, as setMaxCount(1)
                            // allows.
                            listener.getVideo(selectList);
                        }
                    }

                });
    }
    /**
     * 实现多图片选择
     * @param imageNumber 可选相片数量
     */
    public void getImageListKeFu(Activity activity, int imageNumber, BackUpImageListener listener) {

        // There is no mimeTypes call, so the picker's own default types apply. Video length is
        // bounded by 2 * 60 * 1000 = 120,000 ms (2 minutes) and 1 * 1000 = 1,000 ms (1 second).
        ImagePicker.withMulti(new WeChatPresenter())
                // 最大选中数量
                .setMaxCount(imageNumber)
                // 每行列数
                .setColumnCount(4)
                // 过滤掉的文件类型
                .filterMimeTypes(MimeType.GIF)
                // 是否现实拍照按钮
                .showCamera(true)
                // 新增可直接预览大图功能
                .setPreview(true)
                .setPreviewVideo(true)
                // 视频支持单独选择
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                //单独选择视频和图片时如果选择器列表还有其他类型，是否在点击时出自动关闭选择器并且完成本次选择
                .setSinglePickWithAutoComplete(false)
                // 设置原图默认勾选
                .setOriginal(true)
                // 设置原图默认否  默认false
                .setDefaultOriginal(false)
                // 设置选图码类型，多选模式或单选模式
                .setSelectMode(0)
                // 设置视频最大时长，单位毫秒
                .setMaxVideoDuration(2*60 * 1000)
                // 设置视频最小时长，单位毫秒
                .setMinVideoDuration(1 * 1000)
                // 设置上一次图片选集合
                .setLastImageList(null)
                // 根据后缀屏蔽一些文件
                .setShieldList(null)

                .pick(activity, new OnImagePickCompleteListener2() {
                    // OnImagePickCompleteListener2 adds this failure callback. Here a failed pick
                    // still calls the listener, with the emptied selectList, so an empty list
                    // tells the caller the pick failed.
                    @Override
                    public void onPickFailed(PickerError error) {
                        selectList.clear();
                        if (listener != null) {
                            listener.getImages(selectList);
                        }
                    }

                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        selectList.clear();
                        for (int i = 0; i < items.size(); i++) {
                            selectList.add(items.get(i).getPath());
                        }
                        if (listener != null && selectList.size() > 0) {
                            listener.getImages(selectList);
                        }
                    }

                });
    }

    /**
     * Receives the shared selectList, holding one path per picked item in the order the picker
     * returned them.
     */
    public interface BackUpImageListener {
        void getImages(List<String> iamgePaths);
    }

    public interface BackUpVideoListener {
        void getVideo(List<String> videoPaths);
    }

}
