package com.test.withdraw;

import app.ui.binding.EmptyBinderMapper;

/**
 * Binder mapper of the module com.test.withdraw, which the other modules' mappers collect as a dependency:
 * none of that module's layouts or bindings is in the tree, so it maps no layout.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
