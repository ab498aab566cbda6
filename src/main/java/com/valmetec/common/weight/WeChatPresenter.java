package com.valmetec.common.weight;

import com.ypx.imagepicker.presenter.IPickerPresenter;

/**
 * Presenter handed to every pick of ImageSelectUtil. The picker hands picking on to the system
 * picker, which draws its own screens, so there is nothing for the presenter to draw or intercept.
 */
public class WeChatPresenter implements IPickerPresenter {

    private static final long serialVersionUID = 1L;

    public WeChatPresenter() {
    }
}
