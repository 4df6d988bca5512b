/*
 * Saves and updates products together with their production-line links, stored as
 * PdProductionLineInfo rows keyed by the product's pdId. savePd inserts the product under a
 * freshly generated id and then inserts the links. update runs the inherited update and then
 * rewrites the product's links from the list on the entity.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.PdMapper;
import com.lorvetro.control.mapper.PdProductionLineInfoMapper;
import com.lorvetro.dubbo.interprovider.control.IPdProvider;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdProductionLineInfo;
import com.lorvetro.entity.control.PdproductionLineInfoList;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品service实现
 */

public class PdProviderImpl extends BaseProviderImpl<Pd> implements IPdProvider {

	@Autowired
    @Qualifier("pdMapper")
    private PdMapper pdMapper;
	
	@Autowired
    @Qualifier("pdProductionLineInfoMapper")
    private PdProductionLineInfoMapper pdProductionLineInfoMapper;
	
	@Override
	public PdMapper getBaseInterfaceMapper() {
		return pdMapper;
	}
	
	/**
	 * Saves the product, then one link row per production line id, all under the new product's id;
	 * a null line list saves the product with no links.
	 */
	public String savePd(PdproductionLineInfoList pdproductionLineInfoList) throws DubboProviderException{
		// A raw List: each element is cast to String when its link is built, so a non-String
		// element throws after the product row has been written. Exceptions here are not wrapped.
		List pdProductionLineIds = pdproductionLineInfoList.getProductionLineIds();
		// The id is generated up front so it can be written into every link row and returned to
		// the caller.
		String id = IDGenerator.getID();
		Pd pd = new Pd();
		pd.setId(id);
		pd.setCode(pdproductionLineInfoList.getCode());
		pd.setName(pdproductionLineInfoList.getName());
		pd.setPdLineId(pdproductionLineInfoList.getPdLineId());
		pd.setDescription(pdproductionLineInfoList.getDescription());
		pd.setCreateDate(new Date());
		pdMapper.save(pd);
		for(int i = 0 ; pdProductionLineIds != null && i < pdProductionLineIds.size();i++){
			PdProductionLineInfo pdProductionLineInfo = new PdProductionLineInfo();
			String lineInfoId = IDGenerator.getID();
			pdProductionLineInfo.setPdId(id);
			pdProductionLineInfo.setId(lineInfoId);
			pdProductionLineInfo.setProductionLineId((String) pdProductionLineIds.get(i));
			// Each link row gets its own creation timestamp, taken when that row is built.
			pdProductionLineInfo.setCreateDate(new Date());
			pdProductionLineInfoMapper.save(pdProductionLineInfo);
		}
		
		return id;
	}



	@Override
	public boolean update (Pd entity) throws DubboProviderException{
		// In the shown code this either returns true or throws a wrapped DubboProviderException;
		// it never returns false.
		boolean flag = false;
		try {
			// Updates the product, then replaces its line links by deleting every existing link
			// and inserting one per given id; a null list leaves the links as they are.
			super.update(entity);

			//更新产线数据
			List<String> productLineIds = entity.getProductionLineIds();
			if (productLineIds == null) {
				return true;
			}
			Map<String, Object> query = Maps.newHashMap();
			query.put("pdId", entity.getId());
            // Current links are found by pdId and deleted one at a time by their own ids.
            List<PdProductionLineInfo> pdProductionLineInfoList = pdProductionLineInfoMapper.findByMap(query);
			for (PdProductionLineInfo pdProductionLineInfo:pdProductionLineInfoList) {
				pdProductionLineInfoMapper.deleteById(pdProductionLineInfo.getId());
			}
			// An empty list leaves the product with no links.
			if(!productLineIds.isEmpty()){
				for (String productLineId:productLineIds) {
					PdProductionLineInfo pdProductionLineInfo = new PdProductionLineInfo();
					pdProductionLineInfo.setPdId(entity.getId());
					pdProductionLineInfo.setProductionLineId(productLineId);
					// Rewritten links always get new ids, even when the set of line ids has not
					// changed.
					pdProductionLineInfo.setId(IDGenerator.getID());
					pdProductionLineInfo.setCreateDate(new Date());
					pdProductionLineInfoMapper.save(pdProductionLineInfo);
				}
			}

			
		} catch (Exception e) {
			throw new DubboProviderException(e.getMessage(),e);	
		}
		flag = true;
		return flag;
	}
	

}
