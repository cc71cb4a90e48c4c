/*
 * Stand-in for the binder mapper of BaseRecyclerViewAdapterHelper (com.chad.library), which is not
 * served on Maven Central: the app inflates none of that library's layouts through data binding, so
 * it maps no layout.
 */
package com.chad.library;

import androidx.databinding.EmptyDataBinderMapper;

public class DataBinderMapperImpl extends EmptyDataBinderMapper {
}
