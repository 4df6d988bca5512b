/*
 * Provider contract for FtyWorkstationDevice entities, using only the inherited generic
 * operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyWorkstationDevice;

public interface IFtyWorkstationDeviceProvider extends IBaseProvider<FtyWorkstationDevice> {
}
