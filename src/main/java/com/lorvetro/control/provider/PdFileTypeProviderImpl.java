/*
 * Provider for file types. Beyond inherited CRUD, findByType lists the types of one category and
 * check tells whether a file type is still referenced, so callers can decide whether it may be
 * removed.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.control.mapper.PdFileTypeMapper;
import com.lorvetro.dubbo.interprovider.control.IPdFileTypeProvider;
import com.lorvetro.entity.control.PdFileType;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 文件类型 provider.
 */
public class PdFileTypeProviderImpl  extends BaseProviderImpl<PdFileType> implements IPdFileTypeProvider {

    @Autowired
    @Qualifier("pdFileTypeMapper")
    private PdFileTypeMapper pdFileTypeMapper;

    @Override
    public PdFileTypeMapper getBaseInterfaceMapper() {
        return this.pdFileTypeMapper;
    }


    public List<PdFileType> findByType(String type) throws DubboProviderException {
        List<PdFileType> list = pdFileTypeMapper.findByType(type);
        // An empty result is logged as an error and turned into null rather than an empty list, so
        // callers must test for null.
        if(list.size() >0){
            return list;
        }else{
            log.error("该分类不存在，请检查传入的值！");
            return null;
        }
    }

    /**
     * Returns true when the usage count is zero, false when it is 1 or more.
     */
    public boolean check(String id) throws DubboProviderException {
        boolean flag = true;
        int usage = pdFileTypeMapper.countUsage(id);
        if(usage >0 ){
            //已被使用
            flag = false;
        }
        return flag;
    }
}
