/*
 * Exposes product-to-production-line link records through the shared base provider, supplying the
 * link mapper as its base mapper with no further operations.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdProductionLineInfoMapper;
import com.lorvetro.dubbo.interprovider.control.IPdProductionLineInfoProvider;
import com.lorvetro.entity.control.PdProductionLineInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
* 产品产线关联
*/
public class PdProductionLineInfoProviderImpl extends BaseProviderImpl<PdProductionLineInfo> implements IPdProductionLineInfoProvider {

	@Autowired
    @Qualifier("pdProductionLineInfoMapper")
    private PdProductionLineInfoMapper pdProductionLineInfoMapper;
	
	@Override
	public PdProductionLineInfoMapper getBaseInterfaceMapper() {
		
		return pdProductionLineInfoMapper;
	}
	

}
