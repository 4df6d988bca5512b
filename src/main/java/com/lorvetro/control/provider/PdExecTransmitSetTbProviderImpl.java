/*
 * Provider for transmit-setting table records. It inherits all CRUD from BaseProviderImpl and
 * supplies the injected mapper through getBaseInterfaceMapper.
 */
package com.lorvetro.control.provider;

import com.lorvetro.control.mapper.PdExecTransmitSetTbMapper;
import com.lorvetro.dubbo.interprovider.control.IPdExecTransmitSetTbProvider;
import com.lorvetro.entity.control.PdExecTransmitSetTb;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class PdExecTransmitSetTbProviderImpl  extends BaseProviderImpl<PdExecTransmitSetTb> implements IPdExecTransmitSetTbProvider {
    
    private static Logger logger = LoggerFactory.getLogger(PdExecTransmitSetTbProviderImpl.class);

    @Autowired
    @Qualifier("pdExecTransmitSetTbMapper")
    private PdExecTransmitSetTbMapper pdExecTransmitSetTbMapper;

    @Override
    public PdExecTransmitSetTbMapper getBaseInterfaceMapper() {
        return this.pdExecTransmitSetTbMapper;
    }
}
