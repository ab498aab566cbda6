/*
 * Declares an empty class with no fields or behavior.
 */
package com.valmetec.module_my.module;

public class InRecordBean {
}
