package com.mc.cpyr.wxsdk;

import app.ui.binding.EmptyBinderMapper;

/**
 * Binder mapper of the module com.mc.cpyr.wxsdk, which the other modules' mappers collect as a dependency:
 * the module holds WXManager alone, which inflates no layout, so it maps no layout.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
