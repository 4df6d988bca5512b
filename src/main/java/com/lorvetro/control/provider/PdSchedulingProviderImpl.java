/*
 * Manages scheduling records together with their personnel and device child rows, which are linked
 * to the parent only by schedulingId. saveScheduling writes the parent first, then one personnel
 * row per comma-separated user id and one device row per workstation id. deleteScheduling follows
 * the same links in reverse, removing children before the parent. getSchedulingPage reads a page
 * of parents and rebuilds each one's user, workstation, group and location fields from its
 * children, so on a listed record those fields come from the child rows. Every method logs
 * failures and rethrows them as DubboProviderException.
 */
package com.lorvetro.control.provider;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.common.utils.StringUtils;
import com.lorvetro.control.mapper.PdSchedulingDeviceMapper;
import com.lorvetro.control.mapper.PdSchedulingMapper;
import com.lorvetro.control.mapper.PdSchedulingPersonnelMapper;
import com.lorvetro.dubbo.interprovider.control.IPdSchedulingProvider;
import com.lorvetro.entity.control.PdScheduling;
import com.lorvetro.entity.control.PdSchedulingDevice;
import com.lorvetro.entity.control.PdSchedulingPersonnel;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 排程管理provider层
 *
 */
public class PdSchedulingProviderImpl extends BaseProviderImpl<PdScheduling>  implements IPdSchedulingProvider {

	/**
	 * Three mappers are injected by bean name: this one for the parent table, the other two for
	 * the child tables keyed by schedulingId.
	 */
	@Autowired
	@Qualifier(value="pdSchedulingMapper")
	private PdSchedulingMapper pdSchedulingMapper;
	
	@Autowired
    @Qualifier(value="pdSchedulingPersonnelMapper")
	private PdSchedulingPersonnelMapper pdSchedulingPersonnelMapper;
	@Autowired
    @Qualifier(value="pdSchedulingDeviceMapper")
	private PdSchedulingDeviceMapper pdSchedulingDeviceMapper;
	@Override
	public PdSchedulingMapper getBaseInterfaceMapper() {
		return pdSchedulingMapper;
	}

	/**
	 * 新增排程管理
	 */
	@Override
	public void  saveScheduling(PdScheduling pdScheduling) throws DubboProviderException {
		try{
			String id = pdScheduling.getId();
			// A caller-supplied id is kept and only a blank one is replaced. The id must be set
			// before the child loops because every child copies it as schedulingId.
			if(StringUtils.isBlank(id)){
				id = IDGenerator.getID();
				pdScheduling.setId(id);
			}
			// One timestamp is taken here and reused on every child row, so the parent and its
			// children share the same createDate.
			pdScheduling.setCreateDate(new Date());
			pdSchedulingMapper.save(pdScheduling);
			// The check is isEmpty, not isBlank: "u1,u2" yields two personnel rows, and a value of
			// " " yields one row whose user id is a space.
			if(pdScheduling.getUserIds()!=null && !pdScheduling.getUserIds().isEmpty()){
				String[] userIdArray =pdScheduling.getUserIds().split(",");
				for (String userId : userIdArray) {
					PdSchedulingPersonnel pdSchedulingPersonnel = new PdSchedulingPersonnel();
					pdSchedulingPersonnel.setId(IDGenerator.getID());
					// Personnel rows carry only the user group and user id; the location fields go
					// on the device rows below.
					pdSchedulingPersonnel.setUserGroupId(pdScheduling.getUserGroupId());
					pdSchedulingPersonnel.setSchedulingId(pdScheduling.getId());
					pdSchedulingPersonnel.setCreateDate(pdScheduling.getCreateDate());
					pdSchedulingPersonnel.setUserId(userId);
					pdSchedulingPersonnelMapper.save(pdSchedulingPersonnel);
				}
			}
			if(pdScheduling.getWorkstationIds() !=null && !pdScheduling.getWorkstationIds().isEmpty()){
				String[] workstationIdArray =pdScheduling.getWorkstationIds().split(",");
				for (String workstationId : workstationIdArray) {
					PdSchedulingDevice pdSchedulingDevice = new PdSchedulingDevice();
					pdSchedulingDevice.setId(IDGenerator.getID());
					// Device rows copy the parent's location, which lets the page query rebuild it
					// from them later.
					pdSchedulingDevice.setSchedulingId(pdScheduling.getId());
					pdSchedulingDevice.setEnterpriseId(pdScheduling.getEnterpriseId());
					pdSchedulingDevice.setSiteId(pdScheduling.getSiteId());
					pdSchedulingDevice.setAreaId(pdScheduling.getAreaId());
					pdSchedulingDevice.setProductionLineId(pdScheduling.getProductionLineId());
					pdSchedulingDevice.setWorkCenterId(pdScheduling.getWorkCenterId());
					pdSchedulingDevice.setCreateDate(pdScheduling.getCreateDate());
					pdSchedulingDevice.setWorkstationId(workstationId);
					pdSchedulingDeviceMapper.save(pdSchedulingDevice);
				}
			}
		}catch(Exception e){
			log.error("PdSchedulingProciderImpl saveScheduling is error :", e);
			throw new DubboProviderException(e.getMessage(), e);
		}
	}

	/**
	 * 删除排程管理
	 */
	@Override
	public void deleteScheduling(String ids) throws DubboProviderException {
		try {
			// Blank input deletes nothing. Ids are handled one at a time, so an exception on one
			// id stops the loop and the ids after it are not attempted.
			if (!StringUtils.isBlank(ids)) {
				String[] idArray = ids.split(",");
				for (String id : idArray) {
					// The same schedulingId filter map finds both kinds of child row, and each
					// match is deleted by its own id.
					Map<String, Object> map = Maps.newHashMap();
					map.put("schedulingId", id);
					List<PdSchedulingPersonnel> pdSchedulingPersonnelList = pdSchedulingPersonnelMapper.findByMap(map);
					for (PdSchedulingPersonnel pdSchedulingPersonnel : pdSchedulingPersonnelList) {
						pdSchedulingPersonnelMapper.deleteById(pdSchedulingPersonnel.getId());
					}
					List<PdSchedulingDevice> pdSchedulingDeviceList = pdSchedulingDeviceMapper.findByMap(map);
					for (PdSchedulingDevice pdSchedulingDevice : pdSchedulingDeviceList) {
						pdSchedulingDeviceMapper.deleteById(pdSchedulingDevice.getId());
					}
					// The parent row is removed last, after its personnel and device rows.
					this.getBaseInterfaceMapper().deleteById(id);
				}
			}
		} catch (Exception e) {
			log.error("PdSchedulingProciderImpl deleteScheduling is error :", e);
			throw new DubboProviderException(e.getMessage(), e);
		}
	}

	/**
	 * 分页排程列表
	 */
	@Override
	public Page getSchedulingPage(Page page) throws DubboProviderException {
		Page pageResult = page;
		JSON.toJSONString(page);
		try {
			Map<String, Object> mapBean = Maps.newHashMap();
			// The page condition is used only when it is a Map; any other type, or none, gives an
			// empty filter. When it is a Map, the paging keys below are written into the caller's
			// own condition object.
			if (page != null && page.getCondition() != null && Map.class.isInstance(page.getCondition())) {
				mapBean = (Map<String, Object>) page.getCondition();
			}
			// The total is counted before startRowNum and pageSize are added, so it reflects the
			// filter alone and not the current page.
			pageResult.setTotal(pdSchedulingMapper.getCount(mapBean));
			mapBean.put("startRowNum", page.getStartRowNum());
			mapBean.put("pageSize", page.getPageSize());
			List<PdScheduling> pdSchedulingList = pdSchedulingMapper.findByPage(mapBean);
			// Each listed row triggers two more child queries, one for personnel and one for
			// devices.
			pdSchedulingList.forEach(pdScheduling -> {
				Map<String,Object> map = Maps.newHashMap();
				map.put("schedulingId", pdScheduling.getId());
				//人员
				List<PdSchedulingPersonnel> pdSchedulingPersonnelList = pdSchedulingPersonnelMapper.findByMap(map);
				List<String> userIdList = Lists.newArrayList();
				List<String> userNameList = Lists.newArrayList();
				String userGroupId="";
				String groupName="";
				// Blank user ids and blank names are skipped separately, so the joined name list
				// may be shorter than the id list and positions need not line up. Group id and
				// name take the values of the last personnel row; with no rows both stay empty
				// strings.
				if(pdSchedulingPersonnelList!=null){
					for (PdSchedulingPersonnel pdSchedulingPersonnel : pdSchedulingPersonnelList) {
						if(pdSchedulingPersonnel.getUserId() !=null && !pdSchedulingPersonnel.getUserId().isEmpty()){
							userIdList.add(pdSchedulingPersonnel.getUserId());
						}
						if(pdSchedulingPersonnel.getUserName() !=null && !pdSchedulingPersonnel.getUserName().isEmpty()){
							userNameList.add(pdSchedulingPersonnel.getUserName());
						}
						userGroupId=pdSchedulingPersonnel.getUserGroupId();
						groupName=pdSchedulingPersonnel.getGroupName();
					}
				}
				pdScheduling.setUserGroupId(userGroupId);
				pdScheduling.setGroupName(groupName);
				// Joiner on an empty list gives "", so a scheduling without personnel gets empty
				// strings here; ids ["u1","u2"] give "u1,u2".
				pdScheduling.setUserIds(Joiner.on(",").join(userIdList));
				pdScheduling.setUserNames(Joiner.on(",").join(userNameList));
				//设备
				List<PdSchedulingDevice> pdSchedulingDeviceList = pdSchedulingDeviceMapper.findByMap(map);
				List<String> workstationIdList = Lists.newArrayList();
				List<String> workstationNameList = Lists.newArrayList();
				// Each device row overwrites the location fields, so the last row returned decides
				// them: if two rows name different sites, the later row's site is used.
				Map<String,String> deviceLocation = Maps.newHashMap();
				if(pdSchedulingDeviceList!=null){
					for (PdSchedulingDevice pdSchedulingDevice : pdSchedulingDeviceList) {
						if(pdSchedulingDevice.getWorkstationId() !=null && !pdSchedulingDevice.getWorkstationId().isEmpty()){
							workstationIdList.add(pdSchedulingDevice.getWorkstationId());
						}
						if(pdSchedulingDevice.getWorkstationName() !=null && !pdSchedulingDevice.getWorkstationName().isEmpty()){
							workstationNameList.add(pdSchedulingDevice.getWorkstationName());
						}
						deviceLocation.put("enterpriseId",pdSchedulingDevice.getEnterpriseId());
						deviceLocation.put("enterpriseName",pdSchedulingDevice.getEnterpriseName());
						deviceLocation.put("siteId",pdSchedulingDevice.getSiteId());
						deviceLocation.put("siteName",pdSchedulingDevice.getSiteName());
						deviceLocation.put("areaId",pdSchedulingDevice.getAreaId());
						deviceLocation.put("areaName",pdSchedulingDevice.getAreaName());

						deviceLocation.put("productionLineId",pdSchedulingDevice.getProductionLineId());
						deviceLocation.put("productionLineName",pdSchedulingDevice.getProductionLineName());
						deviceLocation.put("workCenterId",pdSchedulingDevice.getWorkCenterId());
						deviceLocation.put("workCenterName",pdSchedulingDevice.getWorkCenterName());
					}
				}
				// With no device rows the map is empty and get returns null, so every location
				// field is set to null. The workstation strings below become empty strings
				// instead.
				pdScheduling.setEnterpriseId(deviceLocation.get("enterpriseId"));
				pdScheduling.setEnterpriseName(deviceLocation.get("enterpriseName"));
				pdScheduling.setSiteId(deviceLocation.get("siteId"));
				pdScheduling.setSiteName(deviceLocation.get("siteName"));
				pdScheduling.setAreaId(deviceLocation.get("areaId"));
				pdScheduling.setAreaName(deviceLocation.get("areaName"));
				pdScheduling.setProductionLineId(deviceLocation.get("productionLineId"));
				pdScheduling.setProductionLineName(deviceLocation.get("productionLineName"));
				pdScheduling.setWorkCenterId(deviceLocation.get("workCenterId"));
				pdScheduling.setWorkCenterName(deviceLocation.get("workCenterName"));
				pdScheduling.setWorkstationIds(Joiner.on(",").join(workstationIdList));
				pdScheduling.setWorkstationNames(Joiner.on(",").join(workstationNameList));
			});
			// The rows are the same objects the mapper returned, filled in place by the loop
			// above.
			pageResult.setRows(pdSchedulingList);
		}catch(Exception e){
			log.error("PdSchedulingProviderImpl getSchedulingPage is error :", e);
			throw new DubboProviderException(e.getMessage(), e);
		}
		
		return pageResult;
	}
}
