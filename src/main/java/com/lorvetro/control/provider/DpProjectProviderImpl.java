/*
 * Provides project records and two bulk flag updates. updateEnable and updateRelease take a
 * comma-separated id string and set one flag to val on a single reused DpProject. They then issue
 * one mapper update per id, stamping the matching time with a fresh Date each time.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.DpProjectMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProjectProvider;
import com.lorvetro.entity.control.DpProject;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 项目信息实现类
 */
public class DpProjectProviderImpl extends BaseProviderImpl<DpProject> implements IDpProjectProvider {

    @Autowired
    @Qualifier("dpProjectMapper")
    private DpProjectMapper dpProjectMapper;

    @Override
    public DpProjectMapper getBaseInterfaceMapper() {
        return dpProjectMapper;
    }


    @Override
    public boolean updateEnable(String projectIds, int val) throws DubboProviderException {
        try {
            // 判断projectId是否存在，否则更新数据出错
            if (projectIds != null && !projectIds.isEmpty()) {
                // Example: "p1,p2" gives two updates. A null or empty string skips every update
                // but still returns true.
                String[] projectIdArr = projectIds.split(",");
                // The object is shared across iterations: only id and enabledTime change on each
                // loop, while isEnabled stays val.
                DpProject dpProject = new DpProject();
                dpProject.setIsEnabled(val);
                for (String projectId : projectIdArr) {
                    dpProject.setId(projectId);
                    dpProject.setEnabledTime(new Date());
                    dpProjectMapper.update(dpProject);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DubboProviderException(e);
        }
    }

    @Override
    public boolean updateRelease(String projectIds,int val) throws DubboProviderException {
        try {
            // 判断projectId是否存在，否则更新数据出错
            if (projectIds != null && !projectIds.isEmpty()) {
                // Works the same as updateEnable, but sets isRelease and releaseTime.
                String[] projectIdArr = projectIds.split(",");
                DpProject dpProject = new DpProject();
                dpProject.setIsRelease(val);
                for (String projectId : projectIdArr) {
                    dpProject.setId(projectId);
                    dpProject.setReleaseTime(new Date());
                    dpProjectMapper.update(dpProject);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            throw new DubboProviderException(e);
        }
    }

}
