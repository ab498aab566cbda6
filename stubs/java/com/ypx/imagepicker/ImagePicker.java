// Stand-in for YImagePicker's ImagePicker (com.ypx.imagepicker), which no registry serves: the
// entry to a multi pick, handed on to the system picker (see MultiPickerBuilder).
package com.ypx.imagepicker;

import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.presenter.IPickerPresenter;

public final class ImagePicker {

    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }
}
