// Stand-in for YImagePicker's MultiPickerBuilder (com.ypx.imagepicker), which no registry serves.
// Own code written from the app's calls; it hands picking on to the system picker: pick() starts
// ACTION_GET_CONTENT for the allowed mime types (several items when maxCount > 1) from a headless
// fragment, and the activity result becomes ImageItems, each copied to a local file so that
// getPath() can be read and uploaded. Items of other kinds, of shielded suffixes, or videos outside
// the length limits are left out, and at most maxCount come back. Nothing is picked unless a result
// arrives. The settings for the library's own screens (columns, preview, original, camera entry)
// have no counterpart in the system picker and are kept only.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {
    static final int REQUEST_CODE = 0x1a2b;
    private static final String TAG = "ImagePickerResult";

    private final IPickerPresenter presenter;
    private int maxCount = 9;
    private int columnCount = 4;
    private final Set<MimeType> mimeTypes = EnumSet.noneOf(MimeType.class);
    private final Set<MimeType> filterMimeTypes = EnumSet.noneOf(MimeType.class);
    private boolean showCamera;
    private boolean preview;
    private boolean previewVideo;
    private boolean videoSinglePick;
    private boolean singlePickImageOrVideoType;
    private boolean singlePickWithAutoComplete;
    private boolean original;
    private boolean defaultOriginal;
    private int selectMode;
    private long maxVideoDuration;
    private long minVideoDuration;
    private final ArrayList<ImageItem> lastImageList = new ArrayList<>();
    private final ArrayList<String> shieldList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        return this;
    }

    /** The kinds that may be picked (images and videos when never called). */
    public MultiPickerBuilder mimeTypes(Set<MimeType> types) {
        mimeTypes.clear();
        if (types != null) {
            mimeTypes.addAll(types);
        }
        return this;
    }

    /** Kinds left out even when mimeTypes allows them. */
    public MultiPickerBuilder filterMimeTypes(MimeType... types) {
        if (types != null) {
            for (MimeType t : types) {
                filterMimeTypes.add(t);
            }
        }
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        this.preview = preview;
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        this.previewVideo = previewVideo;
        return this;
    }

    /** A picked video comes back alone. */
    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        this.videoSinglePick = videoSinglePick;
        return this;
    }

    /** A pick returns either images or videos, of the kind of its first item. */
    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singlePickImageOrVideoType) {
        this.singlePickImageOrVideoType = singlePickImageOrVideoType;
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean singlePickWithAutoComplete) {
        this.singlePickWithAutoComplete = singlePickWithAutoComplete;
        return this;
    }

    public MultiPickerBuilder setOriginal(boolean original) {
        this.original = original;
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        this.defaultOriginal = defaultOriginal;
        return this;
    }

    public MultiPickerBuilder setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    /** Longest video kept, in ms (0: no limit). */
    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        maxVideoDuration = duration;
        return this;
    }

    /** Shortest video kept, in ms (0: no limit). */
    public MultiPickerBuilder setMinVideoDuration(long duration) {
        minVideoDuration = duration;
        return this;
    }

    /** Items of an earlier pick, returned ahead of the new ones. */
    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> items) {
        lastImageList.clear();
        if (items != null) {
            lastImageList.addAll(items);
        }
        return this;
    }

    /** File name suffixes (e.g. ".webp") whose files are left out. */
    public MultiPickerBuilder setShieldList(ArrayList<String> suffixes) {
        shieldList.clear();
        if (suffixes != null) {
            shieldList.addAll(suffixes);
        }
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        List<String> names = new ArrayList<>();
        for (MimeType t : allowed()) {
            names.add(t.getMimeTypeName());
        }
        intent.setType(names.size() == 1 ? names.get(0) : "*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, names.toArray(new String[0]));
        // The system picker sets no upper bound, so the user may choose more than maxCount, and
        // deliver keeps only the first allowed items up to the limit (earlier items included). The
        // library's own grid instead stops the selection at maxCount.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);

        FragmentManager manager = activity.getFragmentManager();
        Fragment old = manager.findFragmentByTag(TAG);
        if (old != null) {
            manager.beginTransaction().remove(old).commitNowAllowingStateLoss();
        }
        ResultFragment fragment = new ResultFragment();
        fragment.builder = this;
        fragment.listener = listener;
        manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        try {
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            if (listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.PRESENTER_NOT_FOUND);
            }
        }
    }

    private Set<MimeType> allowed() {
        Set<MimeType> set = mimeTypes.isEmpty() ? MimeType.ofAll() : EnumSet.copyOf(mimeTypes);
        set.removeAll(filterMimeTypes);
        return set;
    }

    void deliver(Context context, int resultCode, Intent data, OnImagePickCompleteListener listener) {
        if (listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            if (listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
            }
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<ImageItem> items = new ArrayList<>(lastImageList);
        Set<MimeType> allowed = allowed();
        Boolean videos = null;
        for (Uri uri : uris) {
            if (items.size() >= maxCount) {
                break;
            }
            ImageItem item = toItem(context, uri, allowed);
            if (item == null) {
                continue;
            }
            if (singlePickImageOrVideoType) {
                if (videos == null) {
                    videos = item.isVideo();
                } else if (videos != item.isVideo()) {
                    continue;
                }
            }
            if (item.isVideo() && videoSinglePick) {
                items.clear();
                items.add(item);
                break;
            }
            items.add(item);
        }
        if (items.isEmpty() && listener instanceof OnImagePickCompleteListener2) {
            ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.MEDIA_NOT_FOUND);
            return;
        }
        listener.onImagePickComplete(items);
    }

    private ImageItem toItem(Context context, Uri uri, Set<MimeType> allowed) {
        ContentResolver resolver = context.getContentResolver();
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
        String mime = resolver.getType(uri);
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mime = ext == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        MimeType type = MimeType.of(mime);
        if (type == null || !allowed.contains(type)) {
            return null;
        }
        for (String suffix : shieldList) {
            if (suffix != null && name.toLowerCase().endsWith(suffix.toLowerCase())) {
                return null;
            }
        }
        File file;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            file = new File(uri.getPath());
        } else {
            file = copyToCache(context, uri, mime);
            if (file == null) {
                return null;
            }
        }
        if (type.isVideo()) {
            long duration = videoDuration(file);
            if (duration > 0 && ((maxVideoDuration > 0 && duration > maxVideoDuration)
                    || (minVideoDuration > 0 && duration < minVideoDuration))) {
                return null;
            }
        }
        return new ImageItem(file.getAbsolutePath(), mime);
    }

    private static File copyToCache(Context context, Uri uri, String mime) {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        File dir = new File(context.getCacheDir(), "picker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "pick_" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }

    /** Length in ms, 0 when the file can't be read as a video. */
    private static long videoDuration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing to free.
            }
        }
    }

    /** Headless fragment that starts the system picker and receives its result. */
    public static class ResultFragment extends Fragment {
        MultiPickerBuilder builder;
        OnImagePickCompleteListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || builder == null) {
                return;
            }
            Activity activity = getActivity();
            MultiPickerBuilder b = builder;
            OnImagePickCompleteListener l = listener;
            builder = null;
            listener = null;
            if (activity != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                b.deliver(activity, resultCode, data, l);
            }
        }
    }
}
