/*
 * Declares a mapper for User that adds writes, paired count and page queries, deletes and lookups,
 * most of them keyed by a Map<String, Object> or a string id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.User;
import com.lorvetro.entity.control.UserLogin;

import java.util.List;
import java.util.Map;

public interface UserMapper extends BaseInterfaceMapper<User> {

    void saveDeptAuth(Map<String, Object> params);

    void saveGroupAuth(Map<String, Object> params);

    /**
     * Takes the same map type as findPageByDeptId, so one parameter map can serve both the count
     * and the page.
     */
    int getCountByDeptId(Map<String, Object> params);

    /**
     * Returns a raw List, so the compiler does not check its element type and callers must cast
     * the elements.
     */
    List findPageByDeptId(Map<String, Object> params);

    int getCountByUserGroupId(Map<String, Object> params);

    /**
     * Like findPageByDeptId, this returns a raw List whose elements are not type-checked.
     */
    List findPageByUserGroupId(Map<String, Object> params);

    void deleteDeptAuth(String id);

    void deleteByGroupIdAndUserIds(Map<String, Object> params);

    List<User> getAssignableUsers(User user);

    void deleteUserGroupAuth(String id);

    User getLoginInfo(UserLogin userLogin);

    List<User> getUsersByWorkOrder(String workOrderId);

    /**
     * Takes no argument, so callers cannot narrow what it deletes.
     */
    void deleteAll();

    void deleteAllUserDept();

    /**
     * Takes a generic map rather than a User and returns a single User.
     */
    User validateUserInfo(Map<String, Object> map);
}
