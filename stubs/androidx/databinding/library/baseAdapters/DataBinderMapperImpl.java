/*
 * Stand-in for the binder mapper that the databinding library's baseAdapters module generates (the
 * databinding runtime is not served on Maven Central): that module has no layouts of its own.
 */
package androidx.databinding.library.baseAdapters;

import androidx.databinding.EmptyDataBinderMapper;

public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
