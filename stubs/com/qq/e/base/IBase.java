/*
 * Stand-in for com.qq.e.base.IBase of the GDT ad SDK (not served): a marker interface that the
 * app's base activity declares; the code calls none of its members.
 */
package com.qq.e.base;

public interface IBase {
}
