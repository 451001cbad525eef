/*
 * Binding mapper that registers no layouts of its own and hands out exactly one delegate, the
 * library's base adapters mapper, from getMappers.
 */
package tw.com.galvonex.easyhami;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import app.core.BindingMapper;

public class DataBinderMapperImpl extends BindingMapper {
  private static SparseIntArray layoutIds = new SparseIntArray(0);

  @Override
  public List<BindingMapper> getMappers() {
    // Capacity of one matches the single delegate added below.
    ArrayList<BindingMapper> result = new ArrayList<BindingMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
