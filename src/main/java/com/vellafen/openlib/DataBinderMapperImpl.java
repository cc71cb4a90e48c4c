package com.vellafen.openlib;

import app.ui.binding.EmptyBinderMapper;

/**
 * Binder mapper of the module com.vellafen.openlib, which the other modules' mappers collect as a dependency:
 * none of that module's layouts or bindings is in the tree, so it maps no layout.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
