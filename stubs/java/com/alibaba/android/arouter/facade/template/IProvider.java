// Stand-in for ARouter (com.alibaba.android.arouter.facade.template.IProvider): a service reached
// through ARouter.getInstance().build(path).navigation(); init is called once, when it is created.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

public interface IProvider {
    void init(Context context);
}
