/*
 * Provider contract for FtyDeviceFixture entities, using only the inherited generic operations.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyDeviceFixture;

public interface IFtyDeviceFixtureProvider extends IBaseProvider<FtyDeviceFixture> {
}
