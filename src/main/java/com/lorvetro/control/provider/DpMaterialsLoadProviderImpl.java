/*
 * Records how much of a material is loaded at one produce process for one work order.
 * saveLoadMaterial looks for an existing row by material info id, process id and work order id.
 * With none, it fills a new row from the work order's Pd and the DpMaterialsInfo record and saves
 * it; otherwise it resets the first match's load and remaining counts. The outcome is packed into
 * a JsonViewObject, and failures are also rethrown.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.control.mapper.DpMaterialsInfoMapper;
import com.lorvetro.control.mapper.DpMaterialsLoadMapper;
import com.lorvetro.control.mapper.PdMapper;
import com.lorvetro.dubbo.interprovider.control.IDpMaterialsLoadProvider;
import com.lorvetro.entity.control.DpMaterialsInfo;
import com.lorvetro.entity.control.DpMaterialsLoad;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdWorkOrder;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpMaterialsLoadProviderImpl extends BaseProviderImpl<DpMaterialsLoad> implements IDpMaterialsLoadProvider {

    private static Logger logger = LoggerFactory.getLogger(DpMaterialsLoadProviderImpl.class);

    @Autowired
    @Qualifier("dpMaterialsLoadMapper")
    private DpMaterialsLoadMapper dpMaterialsLoadMapper;

    @Autowired
    @Qualifier("pdMapper")
    private PdMapper pdMapper;

    @Autowired
    @Qualifier("dpMaterialsInfoMapper")
    private DpMaterialsInfoMapper dpMaterialsInfoMapper;

    @Override
    public DpMaterialsLoadMapper getBaseInterfaceMapper() {
        return this.dpMaterialsLoadMapper;
    }

    /**
     * Inserts a load row for the material, process and work order, or updates the load count of
     * the existing one, which then starts again with its full load count remaining.
     */
    public JsonViewObject saveLoadMaterial(DpMaterialsLoad dpMaterialsLoad, PdWorkOrder pdWorkOrder, DpProduceProcess dpProduceProcess) throws DubboProviderException {

        JsonViewObject jsonView = new JsonViewObject();

        try {

            // Only a new row uses the Pd, for its id and line id, but it is looked up before the
            // branch in both cases.
            Pd pd = pdMapper.findById(pdWorkOrder.getPdId());

            Map<String,Object> query = Maps.newHashMap();
            query.put("materialInfoId",dpMaterialsLoad.getMaterialInfoId());
            query.put("produceProcessId",dpProduceProcess.getId());
            query.put("workOrderId",pdWorkOrder.getId());

            // findByMap can return several matches; only the first one is updated below.
            List<DpMaterialsLoad> dpMaterialsLoadList = dpMaterialsLoadMapper.findByMap(query);

            if(dpMaterialsLoadList.isEmpty()){
                //新增
                DpMaterialsInfo dpMaterialsInfo = dpMaterialsInfoMapper.findById(dpMaterialsLoad.getMaterialInfoId());
                dpMaterialsLoad.setPdId(pd.getId());
                dpMaterialsLoad.setPdLineId(pd.getPdLineId());
                dpMaterialsLoad.setCode(dpMaterialsInfo.getCode());
                dpMaterialsLoad.setName(dpMaterialsInfo.getName());
                dpMaterialsLoad.setWorkOrderId(pdWorkOrder.getId());
                dpMaterialsLoad.setProduceProcessId(dpProduceProcess.getId());
                // A new row gets unitNum 1; the update branch keeps the stored unitNum.
                dpMaterialsLoad.setUnitNum(1L);//默认1
                // A new load starts with nothing used, so remaining equals loaded: loadNum 50
                // gives remainNum 50.
                dpMaterialsLoad.setRemainNum(dpMaterialsLoad.getLoadNum());
                super.save(dpMaterialsLoad);
            }else{
                //更新已有记录的上料数量
                DpMaterialsLoad materialsLoad = dpMaterialsLoadList.get(0);
                // The stored row keeps its code, name, pd and line fields; only the two counts
                // change.
                materialsLoad.setLoadNum(dpMaterialsLoad.getLoadNum());
                materialsLoad.setRemainNum(dpMaterialsLoad.getLoadNum());
                super.update(materialsLoad);
            }

            jsonView.successPack(true,"根据物料类型上料成功");

        } catch (Exception e) {
            // The fail message is packed, but the exception is rethrown, so the caller gets the
            // exception rather than this view.
            jsonView.failPack(false,"根据物料类型上料失败,服务器异常");
            throw new DubboProviderException(e.getMessage(), e);
        }
        return jsonView;
    }
}
