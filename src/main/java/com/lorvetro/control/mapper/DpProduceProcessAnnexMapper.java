package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessAnnex;

/**
 * 工艺段附件
 *
 */
public interface DpProduceProcessAnnexMapper extends BaseInterfaceMapper<DpProduceProcessAnnex> {

}
