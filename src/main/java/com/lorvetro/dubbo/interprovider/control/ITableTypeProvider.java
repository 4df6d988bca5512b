/*
 * Provider contract for TableType entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.TableType;

public interface ITableTypeProvider extends IBaseProvider<TableType> {
}
