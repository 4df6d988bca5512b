/*
 * Provider contract for DpProduceDemarcate entities with an import from a path and a download of
 * rows, both scoped by a produce process id.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.DpProduceDemarcate;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface IDpProduceDemarcateProvider extends IBaseProvider<DpProduceDemarcate> {

    /**
     * Declares no checked exception; the path string and produce process id select what is
     * imported, and a boolean reports the outcome.
     */
    boolean saveImport(String path, String produceProcessId);

    /**
     * Returns rows as a list of string-keyed maps rather than entities.
     */
    List<Map<String, Object>> getDownload(String produceProcessId);
}
