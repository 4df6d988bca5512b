/*
 * Manages which production processes (skills) each user may run, on top of the generic base
 * provider. It adds a duplicate check on save, lookups by user and project, status switching and
 * an authorization time window. Switching a status to "1" also goes through updateAuthTime, which
 * stamps a start time and an end time a configured number of days later and writes the record
 * again. configProcess replaces all of a user's assignments with a new set, each saved with status
 * "0". Every method here except the mapper getter logs failures and rethrows them as
 * DubboProviderException.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.UserProcessMapper;
import com.lorvetro.dubbo.interprovider.control.IUserProcessProvider;
import com.lorvetro.entity.control.UserProcess;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 
 * <p>@Title: UserProcessProviderImpl.java</p>
 * <p>Description:工序相关服务提供者</p>
 */
public class UserProcessProviderImpl extends BaseProviderImpl<UserProcess> implements IUserProcessProvider{

	@Autowired
	@Qualifier("userProcessMapper")
	private UserProcessMapper userProcessMapper;
	
    /**
	 * @return the userProcessMapper
	 */
    @Override
	public UserProcessMapper getBaseInterfaceMapper() {
		return userProcessMapper;
	}
	
    @Override
    public String save(UserProcess entity) throws DubboProviderException {
        String result = "";
        try {
            Map<String, Object> query = Maps.newHashMap();
            query.put("userId", entity.getUserId());
            query.put("processId", entity.getProcessId());
            // Any existing row for the same user and process makes save return the marker "exists"
            // instead of inserting, so callers must check for that string before using the result
            // as the base save result.
            List<UserProcess> userProcesses = userProcessMapper.findByMap(query);
            if(null != userProcesses && userProcesses.size() > 0){
            	result = "exists";
            }else{
            	result = super.save(entity);
            }
            return result;
        } catch (Exception e) {
            log.error("DubboBaseInterfaceImpl save ", e);
            throw new DubboProviderException(e.getMessage(), e);
        }
    }
    
    public List<UserProcess> findProcessByUserAndProject(UserProcess userProcess)
            throws DubboProviderException {
    	List<UserProcess> userProcesses = Lists.newArrayList();
        try {
        	Map<String, Object> query = Maps.newHashMap();
            query.put("userId", userProcess.getUserId());
            query.put("projectId", userProcess.getProjectId());
            userProcesses = userProcessMapper.findByUserAndProject(query);
            return userProcesses;
        } catch (Exception e) {
            log.error("UserProcessProviderImpl findProcessByUserAndProject" );
            throw new DubboProviderException(e.getMessage(), e);
        }
    }

	public boolean updateStatus(String processStatus,String id) throws DubboProviderException {
		boolean flag = false;
		try {
        	// Read-modify-write: the whole record is loaded and saved back with only the status
        	// changed.
        	UserProcess userProcess = findById(id);
        	userProcess.setProcessStatus(processStatus);
        	flag = super.update(userProcess);
        	// Only status "1" opens an authorization window; updateAuthTime then issues a second
        	// update on the same record, and the returned flag reflects only the first update.
        	if(processStatus.equals("1")){
        		this.updateAuthTime(userProcess);
        	}
		} catch (Exception e) {
			log.error("切换用户技能状态失败");
			throw new DubboProviderException(e.getMessage(), e);
		}
		return flag;
	}

	@Override
	public boolean updateAuthTime(UserProcess userProcess) throws DubboProviderException {
		boolean flag = false;
		try {
        	Date date = new Date();
        	userProcess.setStartTime(date);
        	Calendar now = Calendar.getInstance();  
        	now.setTime(date);
        	// Adds the configured day count to the day of month; Calendar's default lenient mode
        	// rolls overflow into the next month, so with a setting of 30 the end time is exactly
        	// 30 days after the start instant. A non-numeric setting makes parseInt throw, which
        	// is rethrown.
        	now.set(Calendar.DATE, now.get(Calendar.DATE) + Integer.parseInt(ConfigHelper.getValue("user.process.auth.time")));   
        	userProcess.setEndTime(now.getTime());
        	flag = super.update(userProcess);
		} catch (Exception e) {
			log.error("更新授权时间");
			throw new DubboProviderException(e.getMessage(), e);
		}
		return flag;
	}

	public boolean configProcess(UserProcess userProcess)
			throws DubboProviderException {
		boolean flag = false;
		try {
			
			List<String> processIds = userProcess.getProcessIds();
			// An empty list leaves existing assignments untouched; only a non-empty list triggers
			// the delete-then-insert replacement.
			if(!processIds.isEmpty()){
				//删除用户原有的工序
				Map<String, Object> query = Maps.newHashMap();
	            query.put("userId", userProcess.getUserId());
	            List<UserProcess> userProcessList = userProcessMapper.findByMap(query);
	            for(UserProcess process: userProcessList){
	            	// All of the user's current rows are removed, whatever their project, before
	            	// the new set is written.
	            	userProcessMapper.deleteById(process.getId());
	            }
	           //为用户配置新的工序
	            for(String processId: processIds){
	            	userProcess.setProcessId(processId);
	            	userProcess.setProcessStatus("0");
	            	// The same entity object is reused for every insert, so a fresh id is
	            	// generated on each pass to keep each saved row distinct.
	            	userProcess.setId(IDGenerator.getID());
	            	super.save(userProcess);
	            }
	            
			}
		} catch (Exception e) {
			log.error("用户配置业务失败");
			throw new DubboProviderException(e.getMessage(), e);
		}
		// Returns true whenever no exception occurred, including for an empty list.
		flag = true;
		return flag;
	}

   
}
