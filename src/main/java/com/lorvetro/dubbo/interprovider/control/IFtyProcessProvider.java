/*
 * Provider contract for FtyProcess entities declaring save, which returns a String, and update,
 * which returns a boolean.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.FtyProcess;
import com.lorvetro.entity.control.FtyProcessConfigType;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IFtyProcessProvider extends IBaseProvider<FtyProcess> {

    /**
     * Both save and update take a full FtyProcess and may throw DubboProviderException; only the
     * return type tells them apart.
     */
    String save(FtyProcess entity) throws DubboProviderException;

    boolean update(FtyProcess entity) throws DubboProviderException;
}
