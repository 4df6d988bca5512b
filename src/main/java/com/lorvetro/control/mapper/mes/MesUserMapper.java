/*
 * Declares no methods; all of its operations are inherited from BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper.mes;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.mes.MesUser;

public interface MesUserMapper extends BaseInterfaceMapper<MesUser> {




}
