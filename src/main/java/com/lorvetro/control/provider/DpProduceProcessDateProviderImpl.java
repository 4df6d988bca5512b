/*
 * Stores the configured operating time of a produce process, choosing insert or update by whether
 * the record already carries an id.
 */
package com.lorvetro.control.provider;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.utils.StringUtils;
import com.lorvetro.control.mapper.DpProduceProcessDateMapper;
import com.lorvetro.dubbo.interprovider.control.IDpProduceProcessDateProvider;
import com.lorvetro.entity.control.DpProduceProcessDate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class DpProduceProcessDateProviderImpl extends BaseProviderImpl<DpProduceProcessDate> implements IDpProduceProcessDateProvider {

    private static Logger logger = LoggerFactory.getLogger(DpProduceProcessDateProviderImpl.class);

    @Autowired
    @Qualifier("dpProduceProcessDateMapper")
    private DpProduceProcessDateMapper dpProduceProcessDateMapper;

    @Override
    public DpProduceProcessDateMapper getBaseInterfaceMapper() {
        return this.dpProduceProcessDateMapper;
    }

    /**
     * A null or blank id means a new record and goes to save; any other id goes to update. For
     * example, id "" is saved and id "p1" is updated. Returns true or throws.
     */
    public boolean updateConfigDateSet(DpProduceProcessDate produceProcessDate) throws DubboProviderException {
        boolean flag = true;
        try {

            String id = produceProcessDate.getId();
            if (StringUtils.isNotBlank(id)) {
                super.update(produceProcessDate);
            } else {
                super.save(produceProcessDate);
            }

        } catch (Exception e) {
            flag = false;
            // Logs a fixed message only; the rethrown exception carries the original message but
            // not its cause.
            this.log.info("配置工序操作时间失败");
            throw new DubboProviderException(e.getMessage());
        }
        return flag;
    }

}
