/*
 * Serves user accounts and station sign-in on the shop floor. It logs users in with their role
 * menus, checks that a user holds an active (status "1") skill for the chosen production process,
 * and reports progress figures for a work order. User saves and deletes also maintain the
 * department and user-group link rows kept through the user mapper. auth, switchStation and
 * stationValidate share one path: resolve the production process and work order, check
 * credentials, check the skill, require a linked form, then renew the skill's authorization window
 * through the user-process provider. authDevice follows the same path without the form check or
 * renewal, and the paged queries count first and then fetch rows using the caller's condition map.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.DpFormMapper;
import com.lorvetro.control.mapper.DpProduceProcessMapper;
import com.lorvetro.control.mapper.DpProductInfoLogMapper;
import com.lorvetro.control.mapper.MenuMapper;
import com.lorvetro.control.mapper.PdBomWorkMapper;
import com.lorvetro.control.mapper.PdMapper;
import com.lorvetro.control.mapper.PdWorkOrderMapper;
import com.lorvetro.control.mapper.UserMapper;
import com.lorvetro.control.mapper.UserProcessMapper;
import com.lorvetro.dubbo.interprovider.control.IPdBomAffiliatedProvider;
import com.lorvetro.dubbo.interprovider.control.IUserProcessProvider;
import com.lorvetro.dubbo.interprovider.control.IUserProvider;
import com.lorvetro.entity.control.DpForm;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.Menu;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdBomAffiliated;
import com.lorvetro.entity.control.PdBomWork;
import com.lorvetro.entity.control.PdWorkOrder;
import com.lorvetro.entity.control.User;
import com.lorvetro.entity.control.UserLogin;
import com.lorvetro.entity.control.UserProcess;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class UserProviderImpl extends BaseProviderImpl<User> implements IUserProvider {
	private static Logger logger = LoggerFactory.getLogger(UserProviderImpl.class);

	@Autowired
	@Qualifier("userMapper")
	private UserMapper userMapper;

	@Autowired
	@Qualifier("menuMapper")
	private MenuMapper menuMapper;
	
	@Autowired
	@Qualifier("userProcessMapper")
	private UserProcessMapper userProcessMapper;
	
	@Autowired
	@Qualifier("dpProduceProcessMapper")
	private DpProduceProcessMapper dpProduceProcessMapper;
	
	@Autowired
	@Qualifier("dpProductInfoLogMapper")
	private DpProductInfoLogMapper dpProductInfoLogMapper;
	
	@Autowired
	@Qualifier("dpFormMapper")
	private DpFormMapper dpFormMapper;
	
	@Autowired
	@Qualifier("pdWorkOrderMapper")
	private PdWorkOrderMapper pdWorkOrderMapper;
	
	@Autowired
	@Qualifier("pdMapper")
	private PdMapper pdMapper;
	
	/**
	 * Called through the provider rather than the mapper so auth reuses its start and end time
	 * calculation.
	 */
	@Autowired
	@Qualifier("userProcessProvider")
	private IUserProcessProvider userProcessProvider;
	
	@Autowired
	@Qualifier("pdBomWorkMapper")
	private PdBomWorkMapper pdBomWorkMapper;
	
	/**
	 * Supplies product BOM attributes, looked up by product, attribute code and BOM produce id, in
	 * getOrderInfo.
	 */
	@Autowired
	@Qualifier("pdBomAffiliatedProvider")
	private IPdBomAffiliatedProvider pdBomAffiliatedProvider;
	
	@Override
	public UserMapper getBaseInterfaceMapper() {
		return userMapper;
	}
	
	public Map<String, Object> login(UserLogin userLogin) {
		// A null result means the credentials did not match, and callers then receive null rather
		// than an empty map.
		User u = this.getBaseInterfaceMapper().getLoginInfo(userLogin);
		if(u != null){
			Map<String, Object> ret = Maps.newHashMap();
			// Menus are chosen by the user's role id, not by the user.
			List<Menu> menus = menuMapper.getUserMenus(u.getRoleId());
			ret.put("userInfo", u);
			ret.put("menu", menus);
			 return ret;
		}
		return null;
	}
	
	public Map<String, Object> validate(UserLogin userLogin) throws DubboProviderException {
		// Validation is the same lookup as login.
		return login(userLogin);
	}
	
	public JsonViewObject switchStation(UserProcess userProcess) throws DubboProviderException {
		// Station switching reuses auth, including the renewal of the authorization window.
		return auth(userProcess);
	}
	
	public JsonViewObject auth(UserProcess userProcess) throws DubboProviderException {
		JsonViewObject jsonViewObject = new JsonViewObject();
		try {
			String produceProcessId = userProcess.getProcessId();
			//根据用户选择的生产工序，查询出对应的生产工序
			DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(produceProcessId);
			//根据用户选择的工单查询该工单的信息
			PdWorkOrder workOrder = pdWorkOrderMapper.findById(userProcess.getWorkOrderId());
			//根据用户名密码检验用户的合法性
			UserLogin userLogin = new UserLogin();
			userLogin.setUsername(userProcess.getUsername());
			userLogin.setPassword(userProcess.getPassword());
			User u = this.getBaseInterfaceMapper().getLoginInfo(userLogin);
				//判断该用户是否拥有该技能的授权
			if(u != null){
				Map<String, Object> map = Maps.newHashMap();
				map.put("userId", u.getId());
				// The skill check uses the process id held by the production-process record, not
				// the production-process id the client sent.
				map.put("processId", dpProduceProcess.getProcessId());
				map.put("processStatus", "1");
				UserProcess authProcess = userProcessMapper.findAuthProcess(map);
				if(authProcess != null){
					// The form is the one linked to the production process; without it sign-in
					// fails even though the skill is held.
					DpForm form = dpFormMapper.findById(dpProduceProcess.getFormId());
					if(form != null){
						//填充返回结果
						Map<String, Object> result = Maps.newHashMap();
						result.put("userInfo",u);
						result.put("form",form);
						result.put("produceProcess", dpProduceProcess);
						result.put("workOrder", workOrder);
						Map<String, Object> query = Maps.newHashMap();
						query.put("userId", u.getId());
						query.put("projectId", workOrder.getProjectId());
						query.put("processStatus", "1");
						// Lists every active skill the user holds within the work order's project,
						// so the station can show what else the user may run.
						List<UserProcess> userProcessList = userProcessMapper.findByUserAndProject(query);
						result.put("userProcessList", userProcessList);
						jsonViewObject.successPack(result);
						// The window renewal runs after the result is packed; if it throws, the
						// caller gets a DubboProviderException instead of the packed success.
						userProcessProvider.updateAuthTime(authProcess);
					}else{
						//失败,没有找到该工序对应的表单
						jsonViewObject.failPack(null, "指定的生产工序未关联表单");
					}
				}else{
					//失败，登录的该用户没有执行此工序的能力
					jsonViewObject.failPack(null, "登录的用户不具有执行此工序的能力！");
				}
			}else{
				//失败 用户登录失败
				jsonViewObject.failPack(null, "用户登录失败！");
			}
			return jsonViewObject;
		} catch (Exception e) {
			throw new DubboProviderException(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Unlike auth, exceptions here are not wrapped, no form is required and the authorization
	 * window is not renewed.
	 */
	public JsonViewObject authDevice(UserProcess userProcess) {
		JsonViewObject jsonViewObject = new JsonViewObject();
		String produceProcessId = userProcess.getProcessId();
		//根据用户选择的生产工序，查询出对应的生产工序
		DpProduceProcess dpProduceProcess = dpProduceProcessMapper.findById(produceProcessId);
		//根据用户选择的工单查询该工单的信息
		PdWorkOrder workOrder = pdWorkOrderMapper.findById(userProcess.getWorkOrderId());
		//根据用户名密码检验用户的合法性
		UserLogin userLogin = new UserLogin();
		userLogin.setUsername(userProcess.getUsername());
		userLogin.setPassword(userProcess.getPassword());
		User u = this.getBaseInterfaceMapper().getLoginInfo(userLogin);
		//判断该用户是否拥有该工序能力授权
		if(u != null){
			Map<String, Object> map = Maps.newHashMap();
			map.put("userId", u.getId());
			map.put("processId", dpProduceProcess.getProcessId());
			map.put("processStatus", "1");
			// Any matching active row counts as authorization, checked through findByMap instead
			// of findAuthProcess.
			List<UserProcess> userProcesses = userProcessMapper.findByMap(map);
			if(userProcesses != null && !userProcesses.isEmpty()){
				//填充返回结果
				Map<String, Object> result = Maps.newHashMap();
				result.put("userInfo",u);
				result.put("produceProcess", dpProduceProcess);
				result.put("workOrder", workOrder);
				Map<String, Object> query = Maps.newHashMap();
				query.put("userId", u.getId());
				query.put("projectId", workOrder.getProjectId());
				query.put("processStatus", "1");
				List<UserProcess> userProcessList = userProcessMapper.findByUserAndProject(query);
				result.put("userProcessList", userProcessList);
				jsonViewObject.successPack(result);
			}else{
				//失败，登录的该用户没有执行此工序的能力
				jsonViewObject.failPack(null, "登录的用户不具有执行此工序的能力！");
			}
		}else{
			//失败 用户登录失败
			jsonViewObject.failPack(null, "用户登录失败！");
		}
		return jsonViewObject;
	}


	public JsonViewObject stationValidate(UserProcess userProcess)
			throws DubboProviderException {
		return auth(userProcess);
		
	}
	
	/**
	 * Returns whatever validateUserInfo yields for the given username and password.
	 */
	private User validateUser(User user) {
		Map<String, Object> query = Maps.newHashMap();
		query.put("username", user.getUsername());
		query.put("password", user.getPassword());

		User userInfo = userMapper.validateUserInfo(query);
		return userInfo;
	}

	public void deleteAll() {
		userMapper.deleteAll();
	}

	public void deleteAllUserDept() {
		userMapper.deleteAllUserDept();
	}

	@Override
	public String save(User user) throws DubboProviderException {
		// The department link uses the id returned by the base save, so it must run after the user
		// row is written.
		String id = super.save(user);
		saveDeptAuth(id,user.getDeptId());
		return id;
	}
	private void saveDeptAuth(String userId,String deptId){
		Map<String,Object> map = Maps.newHashMap();
		// Each link row gets its own generated id.
		map.put("id", IDGenerator.getID());
		map.put("userId", userId);
		map.put("deptId", deptId);
		userMapper.saveDeptAuth(map);
	}
	/**
	 * 删除
	 */
	@Override
	public boolean deleteById(String id) throws DubboProviderException {
		// Group and department links are removed before the user row.
		deleteUserGroupAuth(id);
		deleteDeptAuth(id);
		return super.deleteById(id);
	}
	/**
	 * 删除用户和用户组关联
	 * @param id
	 */
	private void deleteUserGroupAuth(String id){
		userMapper.deleteUserGroupAuth(id);
	}
	/**
	 * 删除用户和部门关联
	 * @param id
	 */
	private void deleteDeptAuth(String id){
		userMapper.deleteDeptAuth(id);
	}
	public void saveGroupAuthBatch(String groupId, List<String> userIds) {
		if(userIds != null && !userIds.isEmpty()){
			// Issues one insert per user id, each with a fresh link id, so a repeated user id
			// leads to a repeated insert call; a null or empty list does nothing.
			userIds.stream().forEach(userId ->{
				Map<String,Object> map = Maps.newHashMap();
				map.put("id", IDGenerator.getID());
				map.put("userGroupId", groupId);
				map.put("userId", userId);
				userMapper.saveGroupAuth(map);
			});
		}
	}

	public void deleteByGroupIdAndUserIds(String groupId, List<String> userIds) {
		if(userIds != null && !userIds.isEmpty()){
			userIds.stream().forEach(userId ->{
				
				Map<String,Object> map = Maps.newHashMap();
				map.put("groupId", groupId);
				map.put("userId", userId);
				// One delete call per user id, matched on the group and user pair.
				userMapper.deleteByGroupIdAndUserIds(map);
			});
		}
	}

	public List<User> getAssignableUsers(User user) {
		return this.getBaseInterfaceMapper().getAssignableUsers(user);
	}

	public boolean updateDelete(String id, String isDelete)
			throws DubboProviderException {
		boolean flag = false;
		User user = new User();
		user.setId(id);
		user.setIsDelete(isDelete);
		// True only when a user with this id was found and updated.
		if(user!=null){
		     flag = userMapper.update(user) > 0;
		}
		return flag;
	}

	public Page getPageByDeptId(Page page) throws DubboProviderException {
		Map<String, Object> params = Maps.newHashMap();
		if (page != null && page.getCondition() != null && Map.class.isInstance(page.getCondition())) {
			// The caller's condition map is used directly, so the paging keys added below are
			// written into it; a condition that is not a map is ignored in favour of an empty
			// filter.
			params = (Map<String, Object>) page.getCondition();
		}
		try {
			// The total is counted before startRowNum and pageSize are added, so it reflects only
			// the filter.
			page.setTotal(this.getBaseInterfaceMapper().getCountByDeptId(params));
			params.put("startRowNum", page.getStartRowNum());
			params.put("pageSize", page.getPageSize());
			page.setRows(this.getBaseInterfaceMapper().findPageByDeptId(params));
		} catch (Exception e) {
			log.error("UserProviderImpl getPageByDeptId ", e);
			throw new DubboProviderException(e.getMessage(), e);
		}
		return page;
	}

	public Page getPageByUserGroupId(Page page) throws DubboProviderException {
		Map<String, Object> params = Maps.newHashMap();
		if (page != null && page.getCondition() != null && Map.class.isInstance(page.getCondition())) {
			params = (Map<String, Object>) page.getCondition();
		}
		try {
			// Same count-then-fetch sequence as getPageByDeptId, keyed on user group instead of
			// department.
			page.setTotal(this.getBaseInterfaceMapper().getCountByUserGroupId(params));
			params.put("startRowNum", page.getStartRowNum());
			params.put("pageSize", page.getPageSize());
			page.setRows(this.getBaseInterfaceMapper().findPageByUserGroupId(params));
		} catch (Exception e) {
			log.error("UserProviderImpl getPageByUserGroupId ", e);
			throw new DubboProviderException(e.getMessage(), e);
		}
		return page;
	}
	
	/**
	 * Assembles display fields for a station from the work order, product, BOM attributes and
	 * product log counts; each lookup that misses leaves its keys out, except processName and the
	 * two counts, which are always present.
	 */
	public Map<String, Object> getOrderInfo(String workOrderId,String produceProcessId,String processName) throws DubboProviderException {
		String workOrderNum = null;// 工单编号
		Long workOrderTotal = null;//生产总数
		String pdName = null;//产品名称
		String pdCode = null;//产品型号
		String pdId =null;//产品ID
		
		Map<String, Object> map = Maps.newHashMap();
		// Stays empty when the work order or its BOM work record is missing, and is passed as is
		// to every attribute lookup.
		String bomProduceId = "";
		//查询工单编号，生产总数
		PdWorkOrder pdWorkOrder = pdWorkOrderMapper.findById(workOrderId);
		// A missing work order leaves pdId null and omits workOrderNum and workOrderTotal from the
		// result.
		if(pdWorkOrder !=null){
			workOrderNum = pdWorkOrder.getWorkOrderNum();
			workOrderTotal = pdWorkOrder.getWorkOrderTotal();
			pdId = pdWorkOrder.getPdId();
			setMapValue(map,"workOrderNum",workOrderNum);
			// A null total is passed as null, so it takes the empty-value default.
			setMapValue(map,"workOrderTotal",workOrderTotal == null ? null : String.valueOf(workOrderTotal));
			PdBomWork pdBomWork = pdBomWorkMapper.findById(pdWorkOrder.getBomWorkId());
			if(pdBomWork !=null){
				bomProduceId=pdBomWork.getBomProduceId();
			}
		}
		
		//查询产品名称，产品型号
		pdName = "";
		pdCode = "";
		Pd pd = pdMapper.findById(pdId);
		if(pd !=null){
			pdName = pd.getName();
			pdCode = pd.getCode();
			// These keys are set only when the product is found, so the empty defaults assigned
			// above never reach the map.
			setMapValue(map,"pdName",pdName);
			setMapValue(map,"pdCode",pdCode);
		}
		
		//查询料号
		String clientNo = "pl_client_number";
		List<PdBomAffiliated> partNos = pdBomAffiliatedProvider.findAffiliates(pdId, clientNo, bomProduceId);
		if(partNos!=null && !partNos.isEmpty()){
			// Only the first matching attribute value is used; with no match the key is left out
			// of the result.
			setMapValue(map,"partNo",partNos.get(0).getValue());
		}
		
		//查询软件版本
		String softwareVersionCode = "software_version";
		List<PdBomAffiliated> softwareVersions = pdBomAffiliatedProvider.findAffiliates(pdId, softwareVersionCode, bomProduceId);
		if(softwareVersions!=null && !softwareVersions.isEmpty()){
			setMapValue(map,"softwareVersion",softwareVersions.get(0).getValue());
		}
		
		//查询硬件版本
		String hardwareVersionCode = "hardware_version";
		List<PdBomAffiliated> hardwareVersions = pdBomAffiliatedProvider.findAffiliates(pdId, hardwareVersionCode, bomProduceId);
		if(hardwareVersions!=null && !hardwareVersions.isEmpty()){
			setMapValue(map,"hardwareVersion",hardwareVersions.get(0).getValue());
		}
		
		//查询合格品数量
		Map countQuery = new HashMap<>();
		countQuery.put("workOrderId", workOrderId);
		countQuery.put("produceProcessId", produceProcessId);
		countQuery.put("isSuccess", "1");
		// Counts log rows for this work order and production process with isSuccess "1"; the same
		// query map is then reused with isSuccess switched to "0" to count failures.
		int processSuccess = dpProductInfoLogMapper.getCount(countQuery);
		// Counts are stored as strings, e.g. 12 becomes "12".
		map.put("processSuccess", String.valueOf(processSuccess));
		
		//查询不合格品数量
		countQuery.put("isSuccess","0");
		int processFail = dpProductInfoLogMapper.getCount(countQuery);
		map.put("processFail", String.valueOf(processFail));
		
		//工序名称
		setMapValue(map,"processName",processName);
		
		return map;
	}
	
	/**
	 * Stores an empty string in place of null so the key is always present; e.g. a null
	 * workOrderNum is stored as "".
	 */
	private void setMapValue(Map<String,Object> result,String key,Object value){
		if(null != value){
			result.put(key, value);
		}else{
			result.put(key, "");
		}
	}
}
