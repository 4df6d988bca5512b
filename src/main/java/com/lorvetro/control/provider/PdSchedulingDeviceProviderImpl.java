/*
 * Stores and reads the links between a scheduling and its workstations. saveWorkstations expands
 * one template record into one saved row per id in its comma-separated workstationIds field. Each
 * row copies the template's enterprise, site, area, production line, work center and scheduling
 * id. getRestWorkstation passes a caller-built filter map to the mapper's query. Both methods log
 * any failure and rethrow it as DubboProviderException, keeping the original message and cause.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.common.utils.StringUtils;
import com.lorvetro.control.mapper.PdSchedulingDeviceMapper;
import com.lorvetro.dubbo.interprovider.control.IPdSchedulingDeviceProvider;
import com.lorvetro.entity.control.PdSchedulingDevice;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 排程设备关系
 */
public class PdSchedulingDeviceProviderImpl extends BaseProviderImpl<PdSchedulingDevice> implements IPdSchedulingDeviceProvider {

    /**
     * Injected by bean name; getBaseInterfaceMapper returns this same mapper, and both methods
     * below use it directly.
     */
    @Autowired
    @Qualifier(value = "pdSchedulingDeviceMapper")
    private PdSchedulingDeviceMapper pdSchedulingDeviceMapper;

    @Override
    public PdSchedulingDeviceMapper getBaseInterfaceMapper() {
        return pdSchedulingDeviceMapper;
    }

    @Override
    public void saveWorkstations(PdSchedulingDevice pdSchedulingDevice) throws DubboProviderException {
        try {
            String workstationIds = pdSchedulingDevice.getWorkstationIds();
            // A null or blank list saves nothing and returns normally. String.split drops trailing
            // empties, so "a,b," gives two rows, while "a,,b" gives three, the middle one with an
            // empty workstation id.
            if (!StringUtils.isBlank(workstationIds)) {
                String[] workstationIdArray = workstationIds.split(",");
                for (String workstationId : workstationIdArray) {
                    PdSchedulingDevice p = new PdSchedulingDevice();
                    // Every row gets a fresh id and its own new Date(), so timestamps within one
                    // call can differ slightly.
                    p.setId(IDGenerator.getID());
                    p.setEnterpriseId(pdSchedulingDevice.getEnterpriseId());
                    p.setSiteId(pdSchedulingDevice.getSiteId());
                    p.setAreaId(pdSchedulingDevice.getAreaId());
                    p.setProductionLineId(pdSchedulingDevice.getProductionLineId());
                    p.setWorkCenterId(pdSchedulingDevice.getWorkCenterId());
                    p.setWorkstationId(workstationId);
                    p.setSchedulingId(pdSchedulingDevice.getSchedulingId());
                    p.setCreateDate(new Date());
                    pdSchedulingDeviceMapper.save(p);
                }
            }
        } catch (Exception e) {
            log.error("PdSchedulingDeviceProviderImpl saveWorkstations is error :", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

    @Override
    public List<PdSchedulingDevice> getRestWorkstation(Map<String, Object> map) throws DubboProviderException {
        List<PdSchedulingDevice> pdSchedulingDeviceList = Lists.newArrayList();
        try {
            // The empty list above is only a placeholder; the caller receives exactly what the
            // mapper returns for the map's keys.
            pdSchedulingDeviceList = pdSchedulingDeviceMapper.getRestWorkstation(map);
        } catch (Exception e) {
            log.error("PdSchedulingDeviceProviderImpl getRestWorkstation is error :", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
        return pdSchedulingDeviceList;
    }

}
