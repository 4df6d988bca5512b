/*
 * Keeps the DpMaterialsInfo rows of one produce process in step with a list of BOM material ids
 * sent by the caller. saveUpdate reads the process's stored rows and deletes those whose BOM id is
 * not in the list. It then inserts one row per new id, filling code and name from the
 * PdBomMaterials record found by pdBomMaterialsMapper. A failure anywhere is rethrown as
 * DubboProviderException.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.common.utils.StringUtils;
import com.lorvetro.control.mapper.DpMaterialsInfoMapper;
import com.lorvetro.control.mapper.PdBomMaterialsMapper;
import com.lorvetro.dubbo.interprovider.control.IDpMaterialsInfoProvider;
import com.lorvetro.entity.control.DpMaterialsInfo;
import com.lorvetro.entity.control.PdBomMaterials;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpMaterialsInfoProviderImpl extends BaseProviderImpl<DpMaterialsInfo> implements IDpMaterialsInfoProvider {

    @Autowired
    @Qualifier("dpMaterialsInfoMapper")
    private DpMaterialsInfoMapper dpMaterialsInfoMapper;

    @Autowired
    @Qualifier("pdBomMaterialsMapper")
    private PdBomMaterialsMapper pdBomMaterialsMapper;


    @Override
    public DpMaterialsInfoMapper getBaseInterfaceMapper() {
        return this.dpMaterialsInfoMapper;
    }

    /**
     * Returns true or throws. The passed entity serves as the template for each inserted row, so
     * after the call it holds the id, BOM id, code and name of the last row saved.
     */
    public boolean saveUpdate(DpMaterialsInfo entity) throws DubboProviderException {
        boolean flag = true;
        try {


            //前端页面传递的bommaterials集合
            // A null id list fails at addAll below.
            List<String> materialIds = entity.getBomMaterialsIds(); //BOM物料


            //创建对象的bommaterialIds
            List<String> createIds = Lists.newArrayList();
            // createIds starts as a copy of the submitted ids and is narrowed to the new ones
            // further down; materialIds itself keeps the ids as sent.
            createIds.addAll(materialIds);

            Map<String, Object> query = Maps.newHashMap();
            query.put("produceProcessId", entity.getProduceProcessId());//查询依据生产工序id
            List<DpMaterialsInfo> materialsInfoList = dpMaterialsInfoMapper.findByMap(query);//数据库中查询出来的物料集合

            //判断数据库中查询出来的物料集合是否为空
            if (!materialsInfoList.isEmpty()) {


                //数据库中bomMaterialId集合
                List<String> dbIds = materialsInfoList.stream().map(DpMaterialsInfo::getBomMaterialsId).collect(Collectors.toList());

                //需要删除的bomMaterialsId集合
                // deleteIds is the same list as dbIds, not a copy; removeAll below changes both.
                List<String> deleteIds = dbIds;


                // An empty list with a process id clears every stored row of that process. With a
                // blank process id the else branch runs instead: removing nothing leaves every
                // stored id in deleteIds, so those rows are deleted there.
                if (materialIds.isEmpty() && StringUtils.isNotBlank(entity.getProduceProcessId())) {

                    //前端传递过来的materialId集合为空，即清空操作对所有的物料删除

                    for (DpMaterialsInfo materialsInfo : materialsInfoList) {
                        dpMaterialsInfoMapper.deleteById(materialsInfo.getId());// 从数据库中删除，不在传递过来的updateids集合中
                    }

                } else {


                    //前端传递的bommaterialIds与后台数据库中查询得到的dbIds进行比较，前端的仅做迭代操作，实际上是对dbIds的增删
                    //删除前端传递过来的物料id
                    createIds.removeAll(dbIds);

                    //数据库中的物料id集合与前端传递过来的id集合取差
                    deleteIds.removeAll(materialIds);

                    //删除物料信息
                    for (String deleteId : deleteIds) {
                        for (DpMaterialsInfo materialsInfo : materialsInfoList) {
                            // Matching ignores case. Example: stored [A, B] and submitted [B, C]
                            // give deleteIds [A] and createIds [C], so A's row goes, C's row is
                            // added and B's row stays.
                            if (materialsInfo.getBomMaterialsId().equalsIgnoreCase(deleteId)) {
                                dpMaterialsInfoMapper.deleteById(materialsInfo.getId());// 从数据库中删除，不在传递过来的updateids集合中
                            }
                        }
                    }
                    //新增物料信息
                    for (String createId : createIds) {
                        // A BOM id with no PdBomMaterials record fails at getCode, and the catch
                        // below rethrows that as DubboProviderException.
                        PdBomMaterials bomMaterials = pdBomMaterialsMapper.findById(createId);
                        // A fresh id for each row lets the one entity object be saved repeatedly
                        // as separate records.
                        entity.setId(IDGenerator.getID());
                        entity.setBomMaterialsId(createId);
                        entity.setCode(bomMaterials.getCode());
                        entity.setName(bomMaterials.getName());
                        super.save(entity);
                    }

                }

            } else {
                //插入物料基本信息表
                for (String materialId : materialIds) {
                    // With no stored rows for the process, every submitted id is inserted, each
                    // filled from its BOM material as in the branch above.
                    PdBomMaterials bomMaterials = pdBomMaterialsMapper.findById(materialId);
                    entity.setBomMaterialsId(materialId);
                    entity.setId(IDGenerator.getID());
                    entity.setCode(bomMaterials.getCode());
                    entity.setName(bomMaterials.getName());
                    entity.setBomMaterialsId(materialId);
                    super.save(entity);
                }
            }
        } catch (Exception e) {
            flag = false;
            throw new DubboProviderException(e.getMessage(), e);
        }
        return flag;
    }
}
