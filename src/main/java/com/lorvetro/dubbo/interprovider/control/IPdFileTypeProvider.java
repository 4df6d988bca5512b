/*
 * Provider contract for PdFileType entities adding a list lookup by type string and a boolean
 * check on one id.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdFileType;
import java.util.List;

public interface IPdFileTypeProvider extends IBaseProvider<PdFileType> {

    List<PdFileType> findByType(String type) throws DubboProviderException;

    /**
     * Returns a boolean for one id and may throw DubboProviderException.
     */
    boolean check(String id) throws DubboProviderException;
}
