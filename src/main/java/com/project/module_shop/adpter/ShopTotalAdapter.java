/*
 * Declares ShopTotalAdapter, an empty class with no fields or methods.
 */
package com.project.module_shop.adpter;

public class ShopTotalAdapter {
}
