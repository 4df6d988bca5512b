/*
 * Provider contract for PdExecSystemModuleCopy entities adding getRelationTables.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.PdExecSystemModuleCopy;
import java.util.List;
import java.util.Map;

public interface IPdExecSystemModuleCopyProvider extends IBaseProvider<PdExecSystemModuleCopy> {

    /**
     * Keyed by system name; declares no checked exception and returns string-keyed maps.
     */
    List<Map<String, Object>> getRelationTables(String systemName);
}
