// Stand-in for YImagePicker's OnImagePickCompleteListener2 (com.ypx.imagepicker), which no
// registry serves: also told when a pick ends without items.
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.PickerError;

public interface OnImagePickCompleteListener2 extends OnImagePickCompleteListener {
    void onPickFailed(PickerError error);
}
