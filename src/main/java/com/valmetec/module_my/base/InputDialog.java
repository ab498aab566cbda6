package com.valmetec.module_my.base;

/**
 * The pay screens of this module ask for the SMS code with the base library's input dialog; this
 * class gives its Builder and OnListener (inherited member types) the name this module imports.
 */
public class InputDialog extends com.welberix.android.libBaseCommon.dialog.InputDialog {
}
