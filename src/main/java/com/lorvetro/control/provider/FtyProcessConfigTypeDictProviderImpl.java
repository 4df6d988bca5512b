/*
 * Provider for the dictionary of process configuration types, with plain CRUD inherited from
 * BaseProviderImpl. The only member it adds is the Spring-injected mapper, chosen by bean name,
 * which getBaseInterfaceMapper returns to the base class.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.FtyProcessConfigTypeDictMapper;
import com.lorvetro.dubbo.interprovider.control.IFtyProcessConfigTypeDictProvider;
import com.lorvetro.entity.control.FtyProcessConfigTypeDict;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * 工序配置类型字典 provider.
 */
public class FtyProcessConfigTypeDictProviderImpl  extends BaseProviderImpl<FtyProcessConfigTypeDict>implements IFtyProcessConfigTypeDictProvider {

    private static Logger logger = LoggerFactory.getLogger(FtyProcessConfigTypeDictProviderImpl.class);

    @Autowired
    @Qualifier("ftyProcessConfigTypeDictMapper")
    private FtyProcessConfigTypeDictMapper ftyProcessConfigTypeDictMapper;

    @Override
    public FtyProcessConfigTypeDictMapper getBaseInterfaceMapper() {
        return this.ftyProcessConfigTypeDictMapper;
    }

}
