/*
 * Provider for DpFunction script records. findByBySourceType maps a source type to a function
 * through the service configs read by ComInterfacesUtil. update writes the submitted script to a
 * groovy file under the shared directory before the base class saves the record.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.utils.FileUtils;
import com.lorvetro.control.mapper.DpFunctionMapper;
import com.lorvetro.control.utils.ComInterfacesUtil;
import com.lorvetro.dubbo.interprovider.control.IDpFunctionProvider;
import com.lorvetro.entity.control.DpFunction;

import java.io.File;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpFunctionProviderImpl extends BaseProviderImpl<DpFunction> implements IDpFunctionProvider {

    @Autowired
    @Qualifier("dpFunctionMapper")
    private DpFunctionMapper dpFunctionMapper;

    @Override
    public DpFunctionMapper getBaseInterfaceMapper() {
        return this.dpFunctionMapper;
    }

    /**
     * 根据sourceType获去脚本配置
     * @param sourceType
     * @return
     */
    public DpFunction findByBySourceType(String sourceType) throws DubboProviderException {
        // Any level of the config may be absent; a missing level, or no matching name, ends in the
        // null return below.
        ComInterfacesUtil.ServiceConfigs serviceConfigs = ComInterfacesUtil.getServiceConfigs();
        if(serviceConfigs !=null){
            ComInterfacesUtil.SourceTypes sourceTypes=serviceConfigs.getSourceTypes();
            if(sourceTypes!=null){
                List<ComInterfacesUtil.Type> types=sourceTypes.getTypes();
                if(types!=null&&!types.isEmpty()){
                    for(ComInterfacesUtil.Type type:types){
                        // sourceType is the receiver, so a null sourceType throws here once a type
                        // list exists. The first type whose name matches wins: with types [a→h1,
                        // b→h2] and sourceType b, function h2 is loaded.
                        if(sourceType.equals(type.getName())){
                            return dpFunctionMapper.findById(type.getHandlerId());
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean update(DpFunction entity) throws DubboProviderException {
        //update groovy file first
        try{
            // The file path is built from the stored name and id, not the submitted ones, so a
            // rename still writes into the stored record's folder.
            DpFunction old = dpFunctionMapper.findById(entity.getId());
            // With no stored record, or no script in the request, no file is written and only the
            // record update runs.
            if(null != old && null != entity.getScript()){
                //save groovy file
                String path = ConfigHelper.getValue("shared.fs.dir");
                File groovy = new File(path+"/function-script/"+old.getName()+"_"+old.getId()+"/"+old.getName()+".groovy");
                FileUtils.write(entity.getScript(), groovy);
            }
        }catch(Exception ex){
            // A failed file write stops the update, so the record keeps matching the file.
            ex.printStackTrace();
            throw new DubboProviderException(ex.getMessage(), ex);
        }
        //update record
        return super.update(entity);
    }
}
