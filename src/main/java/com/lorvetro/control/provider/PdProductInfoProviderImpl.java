/*
 * Creates product-info records and answers panel-board questions by barcode. addProductInfo builds
 * a record from a request map and stores it through the inherited save. getProduceInfoByNumber
 * expands one barcode into the consecutive barcodes of a panel, sized by the work order's num.
 * checkPassProcess reports whether a barcode's product has log entries for a process and whether
 * any of them succeeded.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.control.mapper.DpProductInfoLogMapper;
import com.lorvetro.control.mapper.PdProductInfoMapper;
import com.lorvetro.control.mapper.PdProductInfoNumberMapper;
import com.lorvetro.dubbo.interprovider.control.IPdProductInfoProvider;
import com.lorvetro.entity.control.DpProductInfoLog;
import com.lorvetro.entity.control.PdProductInfo;
import com.lorvetro.entity.control.PdProductInfoNumber;
import com.lorvetro.entity.control.PdWorkOrder;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 产品信息service实现
 */

public class PdProductInfoProviderImpl extends BaseProviderImpl<PdProductInfo> implements IPdProductInfoProvider {

    @Autowired
    @Qualifier("pdProductInfoMapper")
    private PdProductInfoMapper pdProductInfoMapper;

    @Autowired
    @Qualifier("pdProductInfoNumberMapper")
    private PdProductInfoNumberMapper pdProductInfoNumberMapper;

    @Autowired
    @Qualifier("dpProductInfoLogMapper")
    private DpProductInfoLogMapper dpProductInfoLogMapper;

    @Override
    public PdProductInfoMapper getBaseInterfaceMapper() {
        return pdProductInfoMapper;
    }

    /**
     * 添加产品
     *
     * @throws DubboProviderException
     */
    public boolean addProductInfo(Map<String, Object> map) throws DubboProviderException {
        // Failure is reported by returning false, not by throwing: any exception, including a
        // ClassCastException from a non-String map value, is logged and swallowed.
        boolean flag = false;
        try {
            //TODO 改成枚举模式
            String instanceId = (String) map.get("instanceid");
            String pdId = (String) map.get("pdId");
            String workOrderId = (String) map.get("workOrderId");     //工单id
            PdProductInfo pdProductInfo = new PdProductInfo();
            pdProductInfo.setPdId(pdId);
            pdProductInfo.setInstanceId(instanceId);
            // New product records always start with status "1".
            pdProductInfo.setStatus("1");
            pdProductInfo.setWorkOrderId(workOrderId);
            save(pdProductInfo);

            flag = true;
        } catch (Exception e) {
            log.error("添加产品失败！", e);
        }
        return flag;
    }


    /**
     * 根据产品条码获取连板产品信息
     */
    public List<PdProductInfo> getProduceInfoByNumber(String number, PdWorkOrder workOrder) throws DubboProviderException {
        // A null work order yields an empty list. Otherwise num barcodes are tried, counting up
        // from the one given.
        List<PdProductInfo> productInfoList = Lists.newArrayList();
        try {
            if (null != workOrder) {
                int num = workOrder.getNum();
                for (int i = 0; i < num; i++) {
                    // The last two characters must be digits. For "ABC07" with num 3, the indexes
                    // are 7, 8 and 9, giving "ABC07", "ABC08" and "ABC09". A non-numeric suffix or
                    // a number shorter than two characters throws and is rethrown wrapped.
                    int index = Integer.valueOf(number.substring(number.length() - 2, number.length())) + i;
                    // Indexes below 10 are padded with one zero. From 100 up the suffix grows to
                    // three digits, so "ABC99" plus 1 becomes "ABC100".
                    String sn = number.substring(0, number.length() - 2) + (index > 9 ? index : "0" + index);
                    PdProductInfoNumber productInfoNumber = pdProductInfoNumberMapper.findByNumber(sn);
                    // Barcodes with no record are skipped, so the list can be shorter than num.
                    if (null != productInfoNumber) {
                        PdProductInfo productInfo = pdProductInfoMapper.findById(productInfoNumber.getPdProductInfoId());
                        // The barcode that matched is copied onto the loaded product as its sN.
                        productInfo.setsN(productInfoNumber.getNumber());
                        productInfoList.add(productInfo);
                    }
                }
            }
        } catch (Exception e) {
            log.error("根据产品条码获取连板产品信息失败");
            throw new DubboProviderException(e.getMessage(), e);
        }
        return productInfoList;
    }

    /**
     * 校验连板产品，该工序是否生产
     */
    public JsonViewObject checkPassProcess(String number, String produceProcessId) throws DubboProviderException {
        // Content is false when the barcode is unknown or has no logs for the process, and status
        // is then left unset. Otherwise content is true and status is "1" if any log has isSuccess
        // "1", else "0".
        JsonViewObject result = new JsonViewObject();
        try {
            PdProductInfoNumber productInfoNumber = pdProductInfoNumberMapper.findByNumber(number);
            if (productInfoNumber != null) {
                Map<String, Object> query = Maps.newHashMap();
                query.put("pdProductInfoId", productInfoNumber.getPdProductInfoId());
                query.put("produceProcessId", produceProcessId);
                List<DpProductInfoLog> productInfoLogList = dpProductInfoLogMapper.findByMap(query);
                if (productInfoLogList.isEmpty()) {
                    result.setContent(false);
                } else {
                    result.setContent(true);
                    boolean flag = false;
                    // The loop does not stop at the first success; the outcome is the same, since
                    // one success is enough.
                    for (DpProductInfoLog productInfoLog : productInfoLogList) {
                        if (productInfoLog.getIsSuccess().equals("1")) {
                            flag = true;
                        }
                    }
                    if (flag) {
                        result.setStatus("1");
                    } else {
                        result.setStatus("0");
                    }
                }
            } else {
                result.setContent(false);
            }
        } catch (Exception e) {
            log.error("校验产品条码是否生产失败!");
            throw new DubboProviderException(e.getMessage(), e);
        }
        return result;
    }

}
