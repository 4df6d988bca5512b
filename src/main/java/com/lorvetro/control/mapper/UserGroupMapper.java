/*
 * Declares a mapper for UserGroup that adds findByUserId, which returns one UserGroup rather than
 * a list for a user id string.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.UserGroup;

public interface UserGroupMapper extends BaseInterfaceMapper<UserGroup> {
    
    UserGroup findByUserId(String userId);

}
