/*
 * Keeps each process's configuration-type links in step with the list carried on the process
 * entity. save stores the process and then inserts one link per dictionary id. update stores the
 * process, loads its current links, and computes which dictionary ids to remove and which to add.
 * Link rows get generated ids and the current time as creation date.
 */
package com.lorvetro.control.provider;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.FtyProcessConfigTypeMapper;
import com.lorvetro.control.mapper.FtyProcessMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyProcessProvider;
import com.lorvetro.entity.control.FtyProcess;
import com.lorvetro.entity.control.FtyProcessConfigType;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工序 provider.
 */
public class FtyProcessProviderImpl  extends BaseProviderImpl<FtyProcess>implements IFtyProcessProvider {

    @Autowired
    @Qualifier("ftyProcessMapper")
    private FtyProcessMapper ftyProcessMapper;

    @Autowired
    @Qualifier("ftyProcessConfigTypeMapper")
    private FtyProcessConfigTypeMapper ftyProcessConfigTypeMapper;

    @Override
    public FtyProcessMapper getBaseInterfaceMapper() {
        return this.ftyProcessMapper;
    }

    @Override
    public String save(FtyProcess entity) throws DubboProviderException {
        String result = "";
        List<String> configTypes = entity.getConfigTypes();
        // The id returned by the base save becomes the processId of every new link, so the process
        // must be saved before its links.
        result = super.save(entity);
        // A null list saves only the process; an empty list likewise adds no links.
        if(null != configTypes){
            for(String dictId : configTypes){
                FtyProcessConfigType ftyProcessConfigType = new FtyProcessConfigType();
                ftyProcessConfigType.setId(IDGenerator.getID());
                ftyProcessConfigType.setProcessId(result);
                ftyProcessConfigType.setConfigTypeDictId(dictId);
                ftyProcessConfigType.setCreateDate(new Date());
                ftyProcessConfigTypeMapper.save(ftyProcessConfigType);
            }
        }
        return result;
    }


    @Override
    public boolean update(FtyProcess entity) throws DubboProviderException {
        boolean result = false;
        List<String> configTypes = entity.getConfigTypes();

        result = super.update(entity);
        // A null list means the links are not part of this update, as save tolerates it.
        if(null == configTypes){
            return result;
        }

        Map<String,Object> query= Maps.newHashMap();
        query.put("processId",entity.getId());
        // Current links are found by processId, which relies on the entity carrying its id on
        // update.
        List<FtyProcessConfigType> ftyProcessConfigTypes = ftyProcessConfigTypeMapper.findByMap(query);

        //数据库的配置字典
        List<String> dbConfigTypes = Lists.newArrayList();
        if(null != ftyProcessConfigTypes){
            for(FtyProcessConfigType ftyProcessConfigType : ftyProcessConfigTypes){
                dbConfigTypes.add(ftyProcessConfigType.getConfigTypeDictId());
            }
        }
        List<String> createConfigTypes = Lists.newArrayList();
        createConfigTypes.addAll(configTypes);
        List<String> deleteConfigTypes = Lists.newArrayList();
        deleteConfigTypes.addAll(dbConfigTypes);
        // The difference uses equals, so it is case-sensitive. Example: database {X, Y} and
        // request {Y, Z} give create {Z} and delete {X}.
        createConfigTypes.removeAll(dbConfigTypes);
        deleteConfigTypes.removeAll(configTypes);

        if(null != deleteConfigTypes){
            for(FtyProcessConfigType ftyProcessConfigType : ftyProcessConfigTypes){
                for(String dictId : deleteConfigTypes){
                    // Here matching ignores case, and every stored row with a listed dictionary id
                    // is deleted, including duplicates of the same id.
                    if(ftyProcessConfigType.getConfigTypeDictId().equalsIgnoreCase(dictId)){
                        ftyProcessConfigTypeMapper.deleteById(ftyProcessConfigType.getId());
                    }
                }
            }
        }
        // Old links are removed before new ones are inserted, so a request such as {Y, Z} ends
        // with exactly one row each for Y and Z when the database held one Y.
        if(null != createConfigTypes){
            for(String dictId : createConfigTypes){
                FtyProcessConfigType ftyProcessConfigType = new FtyProcessConfigType();
                ftyProcessConfigType.setId(IDGenerator.getID());
                ftyProcessConfigType.setProcessId(entity.getId());
                ftyProcessConfigType.setConfigTypeDictId(dictId);
                ftyProcessConfigType.setCreateDate(new Date());
                ftyProcessConfigTypeMapper.save(ftyProcessConfigType);
            }
        }
        return result;
    }

}
