/*
 * Provider contract for Pd entities declaring savePd, which takes a PdproductionLineInfoList, and
 * its own update.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdProductionLineInfo;
import com.lorvetro.entity.control.PdproductionLineInfoList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IPdProvider extends IBaseProvider<Pd> {

    /**
     * Returns a String; its input is a PdproductionLineInfoList rather than a single Pd.
     */
    String savePd(PdproductionLineInfoList pdproductionLineInfoList) throws DubboProviderException;

    /**
     * Returns a boolean outcome and may throw DubboProviderException.
     */
    boolean update (Pd entity) throws DubboProviderException;
}
