/*
 * Provider contract for DpProductTestLog entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProductTestLog;

public interface IDpProductTestLogProvider extends IBaseProvider<DpProductTestLog> {
}
