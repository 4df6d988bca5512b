/*
 * Provider contract for PdLine entities adding lookups that return Pd lists, Node lists and, for a
 * work order, DpProduceProcess lists.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.Node;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdLine;
import com.lorvetro.entity.control.PdWorkOrder;
import java.util.List;
import java.util.Map;

public interface IPdLineProvider extends IBaseProvider<PdLine> {

    /**
     * Returns Pd records, not PdLine records, for one line id.
     */
    List<Pd> findByPdLineId(String pdLineId) throws DubboProviderException;

    /**
     * getPdLineTree and loginPdInfo take no arguments and both return Node lists.
     */
    List<Node> getPdLineTree() throws DubboProviderException;

    List<Node> loginPdInfo() throws DubboProviderException;

    /**
     * Keyed by workOrderId rather than a line id.
     */
    List<DpProduceProcess> loginProcess(String workOrderId) throws DubboProviderException;
}
