/*
 * Data access for PdBomAffiliated, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBomAffiliated;

public interface PdBomAffiliatedMapper extends BaseInterfaceMapper<PdBomAffiliated> {
}
