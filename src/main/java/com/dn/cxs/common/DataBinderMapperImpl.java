package com.dn.cxs.common;

import app.ui.binding.EmptyBinderMapper;

/**
 * Binder mapper of the module com.dn.cxs.common, which the other modules' mappers collect as a dependency:
 * its layout that the tree holds (text_toolbar) is mapped by app.steps's mapper, so it maps none.
 */
public class DataBinderMapperImpl extends EmptyBinderMapper {
}
