/*
 * Builds tree views of production lines, the products on each line and the open work orders of
 * each product, plus the process list for a work order, all read through the injected mappers.
 * getPdLineTree and loginPdInfo both start from every line returned by pdLineMapper.findAll and
 * run one product query per line with a "pdLineId" condition map. loginPdInfo then goes one level
 * deeper, running one work-order query per product. loginProcess goes from a single work order to
 * the produce processes of that work order's project.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.Node;
import com.lorvetro.control.mapper.DpProduceProcessMapper;
import com.lorvetro.control.mapper.PdLineMapper;
import com.lorvetro.control.mapper.PdMapper;
import com.lorvetro.control.mapper.PdWorkOrderMapper;
import com.lorvetro.dubbo.interprovider.control.IPdLineProvider;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdLine;
import com.lorvetro.entity.control.PdWorkOrder;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品产线service实现
 */

public class PdLineProviderImpl extends BaseProviderImpl<PdLine> implements IPdLineProvider {

    @Autowired
    @Qualifier("pdLineMapper")
    private PdLineMapper pdLineMapper;

    @Autowired
    @Qualifier("pdMapper")
    private PdMapper pdMapper;

    @Autowired
    @Qualifier("pdWorkOrderMapper")
    private PdWorkOrderMapper pdWorkOrderMapper;

    @Autowired
    @Qualifier("dpProduceProcessMapper")
    private DpProduceProcessMapper dpProduceProcessMapper;

    @Override
    public PdLineMapper getBaseInterfaceMapper() {
        // Gives the line mapper as the base mapper for the PdLine entity this provider is typed
        // on.
        return pdLineMapper;
    }


    /**
     * Passes straight through to the product mapper, with no null check on the id and no exception
     * wrapping.
     */
    public List<Pd> findByPdLineId(String pdLineId) throws DubboProviderException {
        return pdMapper.findByPdLineId(pdLineId);
    }

    /**
     * Returns a two-level tree: one node per line, each holding its products as children, and each
     * node carries its entity in data; a null or empty line list yields an empty list.
     */
    public List<Node> getPdLineTree() throws DubboProviderException {
        List<Node> nodes = Lists.newArrayList();
        List<PdLine> lines = pdLineMapper.findAll();
        if (lines != null && !lines.isEmpty()) {
            lines.stream().forEach(line -> {
                Node node = new Node();
                node.setId(line.getId());
                node.setName(line.getName());
                node.setData(line);
                List<Node> children = Lists.newArrayList();
                // A fresh map per line keeps each product query limited to that line's id.
                Map<String, Object> map = Maps.newHashMap();
                map.put("pdLineId", line.getId());
                List<Pd> pds = pdMapper.findByMap(map);
                // A null product list is treated like an empty one, so every line node still gets
                // a non-null children list.
                if (pds != null && !pds.isEmpty()) {
                    pds.stream().forEach(pd -> {
                        Node n = new Node();
                        n.setId(pd.getId());
                        n.setName(pd.getName());
                        n.setData(pd);
                        children.add(n);
                    });
                }
                node.setChildren(children);
                nodes.add(node);
            });
        }
        return nodes;
    }

    /**
     * Returns a three-level tree of line, product and work order, with ids and names only and no
     * entity data; any exception during the walk is logged and rethrown wrapped in
     * DubboProviderException.
     */
    public List<Node> loginPdInfo() throws DubboProviderException {
        List<Node> result = Lists.newArrayList();
        try {
            List<PdLine> pdLines = pdLineMapper.findAll();
            for (PdLine pdLine : pdLines) {
                Node pdLineNode = new Node();
                pdLineNode.setId(pdLine.getId());
                pdLineNode.setName(pdLine.getName());
                Map<String, Object> query = Maps.newHashMap();
                query.put("pdLineId", pdLine.getId());
                List<Pd> pds = pdMapper.findByMap(query);
                List<Node> lineChildrens = Lists.newArrayList();
                for (Pd pd : pds) {
                    Node pdNode = new Node();
                    pdNode.setId(pd.getId());
                    pdNode.setName(pd.getName());
                    // The same map is reused for the work-order query, so clearing it drops the
                    // pdLineId key; the line's product list has already been fetched by this
                    // point.
                    query.clear();
                    query.put("pdId", pd.getId());
                    // Only work orders whose status is "2" become child nodes.
                    query.put("status", "2");
                    List<PdWorkOrder> workOrders = pdWorkOrderMapper.findByMap(query);
                    List<Node> pdChildrens = Lists.newArrayList();
                    for (PdWorkOrder workOrder : workOrders) {
                        Node workOrderNode = new Node();
                        workOrderNode.setId(workOrder.getId());
                        // A work-order node is labelled with its work order number, not a name.
                        workOrderNode.setName(workOrder.getWorkOrderNum());
                        workOrderNode.setChildren(null);
                        pdChildrens.add(workOrderNode);
                    }
                    // Both branches leave a non-null list, so a product with no matching work
                    // orders gets an empty children list.
                    if (null != pdChildrens && pdChildrens.size() > 0) {
                        pdNode.setChildren(pdChildrens);
                    } else {
                        pdNode.setChildren(Lists.newArrayList());
                    }
                    lineChildrens.add(pdNode);
                }
                // As with products, a line with no products ends up with an empty list rather than
                // null.
                if (null != lineChildrens && lineChildrens.size() > 0) {
                    pdLineNode.setChildren(lineChildrens);
                } else {
                    pdLineNode.setChildren(Lists.newArrayList());
                }
                result.add(pdLineNode);
            }
            return result;
        } catch (Exception e) {
            log.error("FtyProductionLineProviderImpl loginPdInfo ", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    /**
     * 登录生产跟踪，选择工序
     */
    public List<DpProduceProcess> loginProcess(String workOrderId) throws DubboProviderException {
        // Loads the work order, then keeps only those processes of its project that have a form
        // id, returning new objects that carry just the id and process name.
        List<DpProduceProcess> result = Lists.newArrayList();
        try {
            PdWorkOrder workOrder = pdWorkOrderMapper.findById(workOrderId);
            Map<String, Object> query = Maps.newHashMap();
            query.put("projectId", workOrder.getProjectId());
            List<DpProduceProcess> produceProcesses = dpProduceProcessMapper.findByMap(query);
            for (DpProduceProcess produceProcess : produceProcesses) {
                // Processes with a null form id are left out of the selection list.
                if (null != produceProcess.getFormId()) {
                    DpProduceProcess process = new DpProduceProcess();
                    process.setId(produceProcess.getId());
                    process.setProcessName(produceProcess.getProcessName());
                    result.add(process);
                }
            }
            return result;
        } catch (Exception e) {
            log.error("FtyProductionLineProviderImpl loginProcess ", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
    }


}
