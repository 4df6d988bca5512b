/*
 * Provider contract for PdExecTransmitSetTb entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdExecTransmitSetTb;

public interface IPdExecTransmitSetTbProvider extends IBaseProvider<PdExecTransmitSetTb> {
}
