/*
 * Provider contract for UserProcess entities adding a save, a lookup by user and project, a status
 * update, an auth time update and a config call.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.UserProcess;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IUserProcessProvider extends IBaseProvider<UserProcess> {

    /**
     * Returns a String, while the update methods return booleans.
     */
    String save(UserProcess entity) throws DubboProviderException;

    /**
     * Uses a UserProcess as the criteria object rather than separate ids.
     */
    List<UserProcess> findProcessByUserAndProject(UserProcess userProcess) throws DubboProviderException;

    /**
     * Parameter order is processStatus first, then id; both are strings, so swapping them still
     * compiles.
     */
    boolean updateStatus(String processStatus,String id) throws DubboProviderException;

    boolean updateAuthTime(UserProcess userProcess) throws DubboProviderException;

    boolean configProcess(UserProcess userProcess) throws DubboProviderException;
}
