/*
 * Resolves product barcode numbers and uses them to reach product info and process logs. Every
 * lookup method first calls findByNumber and then queries by the pdProductInfoId found on the
 * barcode record. The product-info and log mappers are used only for those follow-up reads.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.DpProductInfoLogMapper;
import com.lorvetro.control.mapper.PdProductInfoMapper;
import com.lorvetro.control.mapper.PdProductInfoNumberMapper;
import com.lorvetro.dubbo.interprovider.control.IPdProductInfoNumberProvider;
import com.lorvetro.entity.control.DpProductInfoLog;
import com.lorvetro.entity.control.PdProductInfo;
import com.lorvetro.entity.control.PdProductInfoNumber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品信息条码service实现
 */

public class PdProductInfoNumberProviderImpl extends BaseProviderImpl<PdProductInfoNumber> implements IPdProductInfoNumberProvider {

    @Autowired
    @Qualifier("pdProductInfoNumberMapper")
    private PdProductInfoNumberMapper pdProductInfoNumberMapper;

    @Autowired
    @Qualifier("dpProductInfoLogMapper")
    private DpProductInfoLogMapper dpProductInfoLogMapper;

    @Autowired
    @Qualifier("pdProductInfoMapper")
    private PdProductInfoMapper pdProductInfoMapper;


    @Override
    public PdProductInfoNumberMapper getBaseInterfaceMapper() {
        return pdProductInfoNumberMapper;
    }

    /**
     * Plain pass-through to the mapper; whatever it returns for an unknown number is returned as
     * is.
     */
    public PdProductInfoNumber findByNumber(String number) throws DubboProviderException {
        PdProductInfoNumber pdProductInfoNumber = pdProductInfoNumberMapper.findByNumber(number);
        return pdProductInfoNumber;
    }

    /**
     * 实验查询工序关联信息
     */
    public List<DpProductInfoLog> getProductInfo(String number, String produceProcessId) throws DubboProviderException {
        // Stays null when the number is unknown, and the log query below still runs with a null
        // pdProductInfoId in its map.
        String pdProductInfoId = null;
        PdProductInfoNumber pdProductInfoNumber = pdProductInfoNumberMapper.findByNumber(number);
        if (pdProductInfoNumber != null) {
            pdProductInfoId = pdProductInfoNumber.getPdProductInfoId();
        }
        // The raw map carries both filters together, so the logs returned are those of one product
        // for one process.
        Map map = new HashMap<>();
        map.put("pdProductInfoId", pdProductInfoId);
        map.put("produceProcessId", produceProcessId);

        return dpProductInfoLogMapper.findByMap(map);
    }

    /**
     * 根据产品流水号获取PCBA对象
     */
    public Map<String, Object> getPCBAInfo(String number) throws DubboProviderException {
        // Returns an empty map for an unknown number. Otherwise it holds the product's status and
        // pdProductInfoId, plus "SN" when the product has a barcode of that type.
        Map<String, Object> result = Maps.newHashMap();
        PdProductInfoNumber pdProductInfoNumber = pdProductInfoNumberMapper.findByNumber(number);
        if (null != pdProductInfoNumber) {
            String pdProductInfoId = pdProductInfoNumber.getPdProductInfoId();
            PdProductInfo pdProductInfo = pdProductInfoMapper.findById(pdProductInfoId);
            result.put("status", pdProductInfo.getStatus());
            result.put("pdProductInfoId", pdProductInfoId);
            Map<String, Object> query = Maps.newHashMap();
            query.put("pdProductInfoId", pdProductInfoNumber.getPdProductInfoId());
            // Searches all barcodes of the same product for the one of type "SN", so the number
            // passed in can be any of the product's barcodes; the first match is taken when there
            // are several.
            query.put("type", "SN");
            List<PdProductInfoNumber> list = pdProductInfoNumberMapper.findByMap(query);
            if (!list.isEmpty()) {
                String pdNum = list.get(0).getNumber();
                result.put("SN", pdNum);
            }
        }
        return result;
    }
}
