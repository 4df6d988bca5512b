/*
 * Records user operation logs by writing them to the application log, and pages through stored
 * entries with LogUtil using an Elasticsearch sort.
 */
package com.lorvetro.control.provider;

import com.alibaba.fastjson.JSON;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.control.utils.LogUtil;
import com.lorvetro.dubbo.interprovider.control.IUserOpLogProvider;
import com.lorvetro.entity.control.UserOpLog;

import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.search.sort.SortBuilders;
import org.elasticsearch.search.sort.SortOrder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户访问日志 ProviderImpl层
 */
public class UserOpLogProviderImpl  extends BaseProviderImpl<UserOpLog> implements IUserOpLogProvider {

    private static Logger logger = LoggerFactory.getLogger(UserOpLogProviderImpl.class);

    @Override
    public String save(UserOpLog userOpLog) {
        // Nothing is persisted through a mapper: the record is logged as JSON, and null is
        // returned instead of an id.
        logger.info(JSON.toJSONString(userOpLog));
        return  null;
    }

    @Override
    public BaseInterfaceMapper<UserOpLog> getBaseInterfaceMapper() {
        // No mapper backs this provider, so the base-class hook returns null.
        return null;
    }

    @Override
    public Page query(Page page) {
        // Page numbers start at 1: pageNum 3 with pageSize 20 gives startRowNum 40.
        page.setStartRowNum((page.getPageNum() - 1) * page.getPageSize());
        SortBuilder sortBuilder = SortBuilders.fieldSort("startTime").order(SortOrder.DESC);
        // Results come newest first by startTime; the index and type names are read from
        // configuration keys.
        return LogUtil.query(page, ConfigHelper.getValue("es.user.op.index"), ConfigHelper.getValue("es.user.op.type"), sortBuilder);
    }
}
