/*
 * Copies a factory device configuration into a produce-process binding and saves it.
 * saveCopyConfig first looks for rows that already match the device, config type, config and
 * process ids. Only when that lookup returns an empty list does it load the source
 * FtyDeviceConfigInfo, copy its type, content, file name, name and version onto the request, give
 * the request a new id and save it. For configs of type "file", the file is first copied inside
 * the shared directory, and the row is saved only if the copy succeeds. The result map holds
 * "content" (the string returned by save, or an empty string) and "message".
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.utils.FileUtils;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.DpProduceProcessDeviceConfigMapper;
import com.lorvetro.control.mapper.FtyDeviceConfigInfoMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessDeviceConfigProvider;
import com.lorvetro.entity.control.DpProduceProcessDeviceConfig;
import com.lorvetro.entity.control.FtyDeviceConfigInfo;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工序与配置设备关联实现类
 */
public class DpProduceProcessDeviceConfigProviderImpl extends BaseProviderImpl<DpProduceProcessDeviceConfig> implements IDpProduceProcessDeviceConfigProvider {

    @Autowired
    @Qualifier("dpProduceProcessDeviceConfigMapper")
    private DpProduceProcessDeviceConfigMapper dpProduceProcessDeviceConfigMapper;

    @Autowired
    @Qualifier("ftyDeviceConfigInfoMapper")
    private FtyDeviceConfigInfoMapper ftyDeviceConfigInfoMapper;

    /**
     * Supplies the DpProduceProcessDeviceConfig mapper to BaseProviderImpl.
     */
    @Override
    public DpProduceProcessDeviceConfigMapper getBaseInterfaceMapper() {
        return dpProduceProcessDeviceConfigMapper;
    }

    @Override
    public Map<String, Object> saveCopyConfig(DpProduceProcessDeviceConfig produceProcessDeviceConfig) throws DubboProviderException {
        Map<String, Object> resultMap = Maps.newHashMap();
        String result = "";
        try {
            Map<String, Object> query = Maps.newHashMap();
            query.put("deviceId", produceProcessDeviceConfig.getDeviceId());
            query.put("deviceConfigTypeId", produceProcessDeviceConfig.getDeviceConfigTypeId());
            query.put("deviceConfigId", produceProcessDeviceConfig.getDeviceConfigId());
            query.put("produceProcessId", produceProcessDeviceConfig.getProduceProcessId());

            List<DpProduceProcessDeviceConfig> produceProcessDeviceConfigs = findByMap(query);
            // A null lookup result also falls to the "already exists" branch. A non-empty result
            // means these four ids are already bound, so nothing is saved.
            if (null != produceProcessDeviceConfigs && produceProcessDeviceConfigs.isEmpty()) {
                FtyDeviceConfigInfo ftyDeviceConfigInfo = ftyDeviceConfigInfoMapper.findById(produceProcessDeviceConfig.getDeviceConfigId());
                // When no FtyDeviceConfigInfo has that id, neither branch writes to resultMap, so
                // an empty map is returned.
                if (null != ftyDeviceConfigInfo) {
                    produceProcessDeviceConfig.setDataType(ftyDeviceConfigInfo.getType());
                    produceProcessDeviceConfig.setContent(ftyDeviceConfigInfo.getContent());
                    produceProcessDeviceConfig.setFileName(ftyDeviceConfigInfo.getFilename());
                    produceProcessDeviceConfig.setName(ftyDeviceConfigInfo.getName());
                    produceProcessDeviceConfig.setVersion(ftyDeviceConfigInfo.getVersion());
                    // The id is assigned before the path is built because the id names the per-row
                    // target folder.
                    produceProcessDeviceConfig.setId(IDGenerator.getID());

                    // 从共享目录中复制文件
                    String filePath = "";
                    String shareDir = ConfigHelper.getValue("shared.fs.dir");
                    // Only type "file", in any letter case, touches the file system; any other
                    // type is saved with the copied content alone.
                    if (produceProcessDeviceConfig.getDataType().equalsIgnoreCase("file")) {
                        String sourceFilePath = shareDir + ftyDeviceConfigInfo.getFilePath() + "/" + ftyDeviceConfigInfo.getFilename();
                        // Example: process id P1 and new id X give
                        // /produce-process-device-config-files/P1/X/, so the copy lands at
                        // shareDir plus that path plus the file name; the source is shareDir plus
                        // the source filePath, "/" and the file name.
                        filePath = "/produce-process-device-config-files/" + produceProcessDeviceConfig.getProduceProcessId() + "/" + produceProcessDeviceConfig.getId() + "/";
                        String targetFilePath = shareDir + filePath + ftyDeviceConfigInfo.getFilename();
                        boolean flag = FileUtils.copyFileTo(sourceFilePath, targetFilePath, true);
                        if (flag) {
                            // The stored filePath is relative to the shared directory and leaves
                            // out the file name.
                            produceProcessDeviceConfig.setFilePath(filePath);
                            result = super.save(produceProcessDeviceConfig);
                            resultMap.put("content", result);
                            resultMap.put("message", "配置设备信息成功");
                        } else {
                            // When the copy fails, no row is saved.
                            resultMap.put("content", "");
                            resultMap.put("message", "文件拷贝失败!");
                        }
                    } else {
                        result = super.save(produceProcessDeviceConfig);
                        resultMap.put("content", result);
                        resultMap.put("message", "配置设备信息成功!");
                    }
                }
            } else {
                resultMap.put("content", "");
                resultMap.put("message", "该配置信息已存在!");
            }
            return resultMap;
        } catch (Exception e) {
            // Any exception, including one from the copy or the save, reaches the caller as a
            // DubboProviderException with the same message.
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

}
