/*
 * Synchronises the processes linked to one device with a requested list of process ids.
 * saveFtyDeviceProcessByIds reads the device's current links, inserts the ids it lacks, then reads
 * again and deletes links whose process id is no longer requested. Any failure is logged and
 * rethrown as DubboProviderException.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.FtyDeviceProcessMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyDeviceProcessProvider;
import com.lorvetro.entity.control.FtyDeviceProcess;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 *  工装夹具与工序的关联.
 */
public class FtyDeviceProcessProviderImpl  extends BaseProviderImpl<FtyDeviceProcess> implements IFtyDeviceProcessProvider {

    @Autowired
    @Qualifier("ftyDeviceProcessMapper")
    private FtyDeviceProcessMapper ftyDeviceProcessMapper;

    @Override
    public FtyDeviceProcessMapper getBaseInterfaceMapper() {
        return this.ftyDeviceProcessMapper;
    }

    public void saveFtyDeviceProcessByIds(FtyDeviceProcess ftyDeviceProcess) throws DubboProviderException{
        try {
            //要关联的工序IDS
            String deviceId = ftyDeviceProcess.getDeviceId();
            List<String> processIds = ftyDeviceProcess.getProcessIds();
            // If either the device id or the list is null, nothing changes; an empty list passes
            // this check and removes every link of the device.
            if(null != processIds && null != deviceId){
                Map<String,Object> query= Maps.newHashMap();
                query.put("deviceId",deviceId);
                //未删除之前的信息
                List<FtyDeviceProcess> ftyDeviceProcessList = ftyDeviceProcessMapper.findByMap(query);
                // Ids are compared case-insensitively, so "p1" matches an existing "P1" and no
                // duplicate row is inserted.
                for (String s : processIds) {
                    boolean flag=false;
                    for (FtyDeviceProcess existing : ftyDeviceProcessList) {
                        if(s.equalsIgnoreCase(existing.getProcessId())){
                            flag=true;
                        }
                    }
                    if(!flag){
                        FtyDeviceProcess ftyDevice=new FtyDeviceProcess();
                        ftyDevice.setDeviceId(deviceId);
                        ftyDevice.setProcessId(s);
                        ftyDevice.setId(IDGenerator.getID());
                        ftyDeviceProcessMapper.save(ftyDevice);
                    }
                }
                // Re-reading after the inserts includes the new rows; they survive because every
                // one of them matches a requested id. Example: existing {A, B}, requested {b, C}
                // inserts C, then deletes only A.
                List<FtyDeviceProcess>  ftyDeviceProcesses=ftyDeviceProcessMapper.findByMap(query);
                for (FtyDeviceProcess existing : ftyDeviceProcesses) {
                    boolean flag=true;
                    for (String s : processIds) {
                        if(s.equalsIgnoreCase(existing.getProcessId())){
                            flag=false;
                        }
                    }
                    if(flag){
                        ftyDeviceProcessMapper.deleteById(existing.getId());
                    }
                }
            }
        } catch (Exception e) {
            log.error("FtyDeviceProcessProvider save is error :" + e.getMessage(),e);
            // Any exception, including one thrown by the mapper, reaches the caller as a
            // DubboProviderException carrying the original cause.
            throw new DubboProviderException(e.getMessage(), e);
        }
    }
}
