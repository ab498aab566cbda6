package com.valmetec.module_my.base;

/**
 * The poster pagers of this module shrink their side pages the same way as the shop banners, so
 * this is the shop module's transformer under the name this module's screens import.
 */
public class ScaleTransformerMy extends com.project.module_shop.base.ScaleTransformerMy {
}
