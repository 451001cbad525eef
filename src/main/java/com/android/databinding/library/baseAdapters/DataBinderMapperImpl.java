package com.android.databinding.library.baseAdapters;

import java.util.ArrayList;
import java.util.List;

import app.core.BindingMapper;

/**
 * The binding mapper of the data binding library's base adapters: they bind no layouts of their
 * own and depend on no other mapper.
 */
public class DataBinderMapperImpl extends BindingMapper {

  @Override
  public List<BindingMapper> getMappers() {
    return new ArrayList<BindingMapper>(0);
  }
}
