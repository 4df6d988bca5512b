/*
 * Provider contract for User entities covering login and validation, station switching and
 * authorization, bulk deletes, group membership, paging by department or user group, and work
 * order info. login, authDevice, the deleteAll pair, the group methods and getAssignableUsers
 * declare no checked exception; the rest declare DubboProviderException.
 */
package com.lorvetro.dubbo.interprovider.control;

import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.dubbo.IBaseProvider;
import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.entity.control.DpForm;
import com.lorvetro.entity.control.DpProduceProcess;
import com.lorvetro.entity.control.Menu;
import com.lorvetro.entity.control.Pd;
import com.lorvetro.entity.control.PdBomAffiliated;
import com.lorvetro.entity.control.PdBomWork;
import com.lorvetro.entity.control.PdWorkOrder;
import com.lorvetro.entity.control.User;
import com.lorvetro.entity.control.UserLogin;
import com.lorvetro.entity.control.UserProcess;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IUserProvider extends IBaseProvider<User> {

    /**
     * login and validate both take a UserLogin and return string-keyed maps; only validate
     * declares DubboProviderException.
     */
    Map<String, Object> login(UserLogin userLogin);

    Map<String, Object> validate(UserLogin userLogin) throws DubboProviderException;

    /**
     * switchStation, auth, authDevice and stationValidate all take a UserProcess and answer with a
     * JsonViewObject.
     */
    JsonViewObject switchStation(UserProcess userProcess) throws DubboProviderException;

    JsonViewObject auth(UserProcess userProcess) throws DubboProviderException;

    JsonViewObject authDevice(UserProcess userProcess);

    JsonViewObject stationValidate(UserProcess userProcess) throws DubboProviderException;

    void deleteAll();

    void deleteAllUserDept();

    String save(User user) throws DubboProviderException;

    boolean deleteById(String id) throws DubboProviderException;

    /**
     * Both group methods take one groupId with a list of user ids.
     */
    void saveGroupAuthBatch(String groupId, List<String> userIds);

    void deleteByGroupIdAndUserIds(String groupId, List<String> userIds);

    List<User> getAssignableUsers(User user);

    /**
     * isDelete is passed as a String, not a boolean.
     */
    boolean updateDelete(String id, String isDelete) throws DubboProviderException;

    Page getPageByDeptId(Page page) throws DubboProviderException;

    Page getPageByUserGroupId(Page page) throws DubboProviderException;

    /**
     * Takes three strings in order: workOrderId, produceProcessId and processName.
     */
    Map<String, Object> getOrderInfo(String workOrderId,String produceProcessId,String processName) throws DubboProviderException;
}
