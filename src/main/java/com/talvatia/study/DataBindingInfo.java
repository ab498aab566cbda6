/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.talvatia.study;

public class DataBindingInfo {
}
