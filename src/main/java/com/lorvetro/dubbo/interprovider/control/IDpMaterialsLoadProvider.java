/*
 * Provider contract for DpMaterialsLoad entities with one extra operation that saves a material
 * load together with a work order and a produce process.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.entity.control.DpMaterialsInfo;
import com.lorvetro.entity.control.DpMaterialsLoad;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdWorkOrder;
import java.util.List;
import java.util.Map;

public interface IDpMaterialsLoadProvider extends IBaseProvider<DpMaterialsLoad> {

    /**
     * Takes the load record plus its PdWorkOrder and DpProduceProcess in one call and answers with
     * a JsonViewObject rather than a boolean or id string.
     */
    JsonViewObject saveLoadMaterial(DpMaterialsLoad dpMaterialsLoad, PdWorkOrder pdWorkOrder, DpProduceProcess dpProduceProcess) throws DubboProviderException;
}
