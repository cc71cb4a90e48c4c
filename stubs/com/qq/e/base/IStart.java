/*
 * Stand-in for com.qq.e.base.IStart of the GDT ad SDK (not served): a marker interface that the app
 * checks activities against; the code calls none of its members.
 */
package com.qq.e.base;

public interface IStart {
}
