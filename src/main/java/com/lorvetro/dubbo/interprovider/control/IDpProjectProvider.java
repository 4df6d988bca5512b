/*
 * Provider contract for DpProject entities adding two flag updates, each applied to a projectIds
 * string with an int value.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProject;
import java.util.Date;

public interface IDpProjectProvider extends IBaseProvider<DpProject> {

    /**
     * updateEnable and updateRelease share one shape: a single ids string, an int value and a
     * boolean result.
     */
    boolean updateEnable(String projectIds, int val) throws DubboProviderException;

    boolean updateRelease(String projectIds,int val) throws DubboProviderException;
}
