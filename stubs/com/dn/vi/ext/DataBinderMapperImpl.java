/*
 * Stand-in for the binder mapper of the host framework's module com.dn.vi.ext, which is not served on
 * Maven Central: the app inflates none of that module's layouts through data binding, so it maps no
 * layout.
 */
package com.dn.vi.ext;

import androidx.databinding.EmptyDataBinderMapper;

public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
