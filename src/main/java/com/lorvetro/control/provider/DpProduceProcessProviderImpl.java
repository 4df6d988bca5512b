/*
 * Manages the processes (steps) of a project and their configuration rows. saveDpProduceProcess
 * syncs a project's steps with an ordered list of process ids: it deletes steps that are no longer
 * listed, updates the sort of kept steps, and creates new steps from each process's base config.
 * It creates them through saveProduceProcess, which also copies the process's config templates
 * into DpProduceProcessConfig rows, and it then sets the project's isConfigProcess flag.
 * updateConfig and updateSort edit existing steps, and the overridden findByMap adds each step's
 * config type names. Checked exceptions are wrapped in DubboProviderException.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.DpProcessBaseConfigMapper;
import com.lorvetro.control.mapper.DpProcessConfigMapper;
import com.lorvetro.control.mapper.DpProduceProcessConfigMapper;
import com.lorvetro.control.mapper.DpProduceProcessMapper;
import com.lorvetro.control.mapper.DpProjectMapper;
import com.lorvetro.control.mapper.FtyProcessConfigTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessConfigProvider;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessProvider;
import com.lorvetro.entity.control.DpProcessBaseConfig;
import com.lorvetro.entity.control.DpProcessConfig;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.DpProduceProcessConfig;
import com.lorvetro.entity.control.DpProject;
import com.lorvetro.entity.control.FtyProcessConfigType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工序信息实现类
 */
public class DpProduceProcessProviderImpl extends BaseProviderImpl<DpProduceProcess> implements IDpProduceProcessProvider {

    @Autowired
    @Qualifier("dpProduceProcessMapper")
    private DpProduceProcessMapper dpProduceProcessMapper;

    /**
     * Used only by updateConfig to write each extended config row.
     */
    @Autowired
    @Qualifier("dpProduceProcessConfigMapper")
    private DpProduceProcessConfigMapper dpProduceProcessConfigMapper;

    // 基本配置信息
    @Autowired
    @Qualifier("dpProcessBaseConfigMapper")
    private DpProcessBaseConfigMapper dpProcessBaseConfigMapper;

    /**
     * Holds the per-process config templates that saveProduceProcess copies.
     */
    @Autowired
    @Qualifier("dpProcessConfigMapper")
    private DpProcessConfigMapper dpProcessConfigMapper;

    /**
     * Saves each copied config row through that provider rather than through a mapper.
     */
    @Autowired
    @Qualifier("dpProduceProcessConfigProvider")
    private IDpProduceProcessConfigProvider dpProduceProcessConfigProvider;

    // 查询配置类型
    @Autowired
    @Qualifier("ftyProcessConfigTypeMapper")
    private FtyProcessConfigTypeMapper ftyProcessConfigTypeMapper;

    /**
     * Used only to set the project's isConfigProcess flag after a sync.
     */
    @Autowired
    @Qualifier("dpProjectMapper")
    private DpProjectMapper dpProjectMapper;

    @Override
    public DpProduceProcessMapper getBaseInterfaceMapper() {
        return dpProduceProcessMapper;
    }

    /**
     * Updates the step itself, then each of its extended config rows one call at a time. A null or
     * empty list updates only the step. Returns true or throws.
     */
    @Override
    public boolean updateConfig(DpProduceProcess dpProduceProcess) throws DubboProviderException {
        try {
            super.update(dpProduceProcess);
            List<DpProduceProcessConfig> extendProperties = dpProduceProcess.getExtendProperties();
            if (extendProperties != null && !extendProperties.isEmpty()) {
                extendProperties.stream().forEach(
                        pp -> {
                            dpProduceProcessConfigMapper.update(pp);
                        }
                );
            }
            return true;
        } catch (Exception e) {
            // A failure from the step update or from any config row reaches the caller wrapped in
            // DubboProviderException.
            throw new DubboProviderException(e);
        }
    }

    /**
     * Saves a new step, then copies the config templates of its processId into config rows bound
     * to the new step id.
     */
    @Override
    public String saveProduceProcess(DpProduceProcess dpProduceProcess) throws DubboProviderException {
        // The step is saved first because each copied row needs the returned id. This call is
        // outside any try block, so its exception passes through unwrapped.
        String id = super.save(dpProduceProcess);
        // 查询工序配置信息
        Map<String, Object> params = Maps.newHashMap();
        params.put("processId", dpProduceProcess.getProcessId());
        // Templates are looked up by processId; when none are found, the step is saved without
        // config rows.
        List<DpProcessConfig> dpProcessConfigs = dpProcessConfigMapper.findByMap(params);
        if (dpProcessConfigs != null && !dpProcessConfigs.isEmpty()) {
            // 根据工序配置信息创建相应的工序配置
            dpProcessConfigs.stream().forEach(
                    pc -> {
                        DpProduceProcessConfig dpProduceProcessConfig = new DpProduceProcessConfig();
                        dpProduceProcessConfig.setProduceProcessId(id);
                        dpProduceProcessConfig.setDictionaryId(pc.getDictionaryId());
                        dpProduceProcessConfig.setDictionaryTypeId(pc.getDictionaryTypeId());
                        dpProduceProcessConfig.setValue(pc.getValue());
                        dpProduceProcessConfig.setType(pc.getType());
                        dpProduceProcessConfig.setDescription(pc.getDescription());
                        // Each copy gets the current time as createDate; the other fields are
                        // taken from the template unchanged.
                        dpProduceProcessConfig.setCreateDate(new Date());
                        try {
                            // A failed config save ends the copy and reaches the caller.
                            dpProduceProcessConfigProvider.save(dpProduceProcessConfig);
                        } catch (DubboProviderException e) {
                            e.printStackTrace();
                            // A checked exception cannot leave the lambda, so it is rethrown as an
                            // unchecked exception. saveDpProduceProcess catches it as Exception
                            // and wraps it in DubboProviderException.
                            throw new IllegalStateException(e.getMessage(), e);
                        }
                    }
            );
        }
        return id;
    }

    /**
     * Syncs a project's steps with produceProcess.getProcessIds(), whose order sets each step's
     * sort. Example: existing steps for A, B and C with a list [B, D] delete A and C, update B to
     * sort 0, and create D with sort 1 from D's base config.
     */
    @Override
    public boolean saveDpProduceProcess(DpProduceProcess produceProcess) throws DubboProviderException {
        try {
            String projectId=produceProcess.getProjectId();
            Map<String, Object> params = Maps.newHashMap();
            params.put("projectId", projectId);
            // These rows are read straight from the mapper, so they carry no configType. The list
            // is reused below to find existing steps; it still holds the deleted ones, but they
            // cannot match because their process ids are not in the list.
            List<DpProduceProcess> produceProcesses = dpProduceProcessMapper.findByMap(params);
            if (produceProcesses != null && !produceProcesses.isEmpty()) {
                List<String> processIds = produceProcess.getProcessIds();
                produceProcesses.stream().filter(
                        dpProduceProcess -> processIds != null ? !processIds.contains(dpProduceProcess.getProcessId()) : true
                ).forEach(
                        dpProduceProcess -> {
                            dpProduceProcessMapper.deleteById(dpProduceProcess.getId());
                        }
                );
            }
            // The same request object is reused for every entry; an existing entry clears the form
            // fields that a new entry set, so it keeps its own.
            List<String> processIds = produceProcess.getProcessIds();
            if (processIds != null && !processIds.isEmpty()) {
                for (int i = 0; i < processIds.size(); i++) {
                    String processId = processIds.get(i);
                    produceProcess.setProcessId(processId);
                    // Sort is the position in the list, starting at 0.
                    produceProcess.setSort(i);
                    // 判断是否存在参数中指定的工序ID
                    boolean existed = false;
                    // anyMatch stops at the first match, so whenever existed is true, ids holds
                    // exactly one matching step id.
                    List<String> ids = Lists.newArrayList();
                    if (produceProcesses != null && !produceProcesses.isEmpty()) {
                        existed = produceProcesses.stream().anyMatch(
                                pp -> {
                                    boolean matched = pp.getProcessId().equals(processId);
                                    if (matched) {
                                        ids.add(pp.getId());
                                    }
                                    return matched;
                                }
                        );
                    }
                    if (existed) {
                        // 更新工序
                        produceProcess.setId(ids.get(0));
                        produceProcess.setFormId(null);
                        produceProcess.setFormTypeId(null);
                        produceProcess.setIsAuto(null);
                        produceProcess.setExecuteTime(null);
                        dpProduceProcessMapper.update(produceProcess);
                    } else {
                        // 新建工序
                        // 查询基本配置信息
                        String formId = null;
                        String formTypeId = null;
                        String isAuto = null;
                        Map<String, Object> map = Maps.newHashMap();
                        map.put("processId", processId);
                        // Only the first base config found for the process is used. When none is
                        // found, the new step gets a null form id, form type id and isAuto.
                        List<DpProcessBaseConfig> dpProcessBaseConfigs = dpProcessBaseConfigMapper.findByMap(map);
                        if (dpProcessBaseConfigs != null && !dpProcessBaseConfigs.isEmpty()) {
                            DpProcessBaseConfig dpProcessBaseConfig = dpProcessBaseConfigs.get(0);
                            formId = dpProcessBaseConfig.getFormId();
                            formTypeId = dpProcessBaseConfig.getFormTypeId();
                            isAuto = dpProcessBaseConfig.getIsAuto();
                        }
                        try {
                            produceProcess.setIsAuto(isAuto);
                            produceProcess.setFormId(formId);
                            produceProcess.setFormTypeId(formTypeId);
                            // Clears any id left by an earlier update iteration, so that id is not
                            // carried into the new row.
                            produceProcess.setId(null);
                            // New steps start with executeTime 1.
                            produceProcess.setExecuteTime(1);
                            saveProduceProcess(produceProcess);
                        } catch (DubboProviderException e) {
                            e.printStackTrace();
                            // Rethrown unchanged; the outer catch wraps it again in
                            // DubboProviderException.
                            throw e;
                        }
                    }
                }
            }
            // 判断是否对流程进行了工序配置
            List<DpProduceProcess> dbProcess = dpProduceProcessMapper.findByMap(params);
            // Only id and isConfigProcess are set on this project object.
            DpProject dpProject = new DpProject();
            dpProject.setId(projectId);
            if (null != dbProcess && dbProcess.size() > 0) {
                dpProject.setIsConfigProcess("1");// 配置工序
                dpProjectMapper.update(dpProject);
            } else {
                dpProject.setIsConfigProcess("0");// 未配置工序
                dpProjectMapper.update(dpProject);
            }
            return true;
        } catch (Exception e) {
            throw new DubboProviderException(e);
        }
    }

    /**
     * Delegates straight to the mapper query for a product id and an isAuto value.
     */
    @Override
    public List<Map<String, Object>> getProduceProcesses(String productId, String isAuto) {
        return dpProduceProcessMapper.getProduceProcesses(productId, isAuto);
    }

    /**
     * Swaps the sort values of two steps and stamps both with a new update date; for example,
     * sorts 2 and 5 become 5 and 2. Returns true or throws.
     */
    @Override
    public boolean updateSort(String processIdPre, String processIdHou) throws DubboProviderException {
        boolean flag = true;
        try {
            // 根据工序id查询该工序实体信息
            DpProduceProcess dpProduceProcessPre = dpProduceProcessMapper.findById(processIdPre);
            int sortPre = dpProduceProcessPre.getSort();

            DpProduceProcess dpProduceProcessHou = dpProduceProcessMapper.findById(processIdHou);
            int sortHou = dpProduceProcessHou.getSort();
            // 交换sort值
            dpProduceProcessPre.setSort(sortHou);
            dpProduceProcessPre.setUpdateDate(new Date());
            // The two updates are separate calls, so if the second one fails, the first has
            // already been issued.
            dpProduceProcessMapper.update(dpProduceProcessPre);

            dpProduceProcessHou.setSort(sortPre);
            dpProduceProcessHou.setUpdateDate(new Date());
            dpProduceProcessMapper.update(dpProduceProcessHou);
        } catch (Exception e) {
            flag = false;
            throw new DubboProviderException(e);
        }
        return flag;
    }


    /**
     * 工序实体信息查询，封装了配置类型(configType list<string>)数据
     */
    @Override
    public List<DpProduceProcess> findByMap(Map<String, Object> params) throws DubboProviderException {
        // Runs the base query first, then gives each step, as configType, the names of the config
        // types for its processId.
        List<DpProduceProcess> dpProduceProcessList = super.findByMap(params);

        if (null != dpProduceProcessList) {
            // One parameter map is reused for every step; put replaces processId on each pass.
            Map<String, Object> cParams = Maps.newHashMap();
            for (DpProduceProcess dpProduceProcess : dpProduceProcessList) {
                cParams.put("processId", dpProduceProcess.getProcessId());
                List<FtyProcessConfigType> ftyProcessConfigTypes = ftyProcessConfigTypeMapper.findByMap(cParams);
                List<String> configType = Lists.newArrayList();
                for (FtyProcessConfigType ftyProcessConfigType : ftyProcessConfigTypes) {
                    configType.add(ftyProcessConfigType.getName());
                }
                // When the type query returns an empty list, configType is set to an empty list.
                dpProduceProcess.setConfigType(configType);
            }
        }
        return dpProduceProcessList;
    }
}
