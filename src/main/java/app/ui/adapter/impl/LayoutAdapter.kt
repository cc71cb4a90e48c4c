/*
 * Fixes the holder type to BaseHolder, leaving subclasses to supply createHolder.
 */
package app.ui.adapter.impl

import app.ui.adapter.holder.BaseHolder

abstract class LayoutAdapter<T>(layoutRes: Int) : BaseAdapter<T, BaseHolder<T>>(layoutRes)
