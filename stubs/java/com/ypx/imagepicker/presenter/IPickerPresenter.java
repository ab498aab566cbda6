// Stand-in for YImagePicker's IPickerPresenter (com.ypx.imagepicker), which no registry serves.
// The real one lets the app draw the picker's own screens; this stand-in hands picking on to the
// system picker, which has its own screens, so the presenter has no members to implement.
package com.ypx.imagepicker.presenter;

import java.io.Serializable;

public interface IPickerPresenter extends Serializable {
}
