/*
 * Tests of login with role menus, user paging by department and group, deletion, skills tied to
 * processes, station login and work-order info. Most calls go through Dubbo consumers on the
 * program's port. The `user` helper saves users with the password `pw`, which the login checks
 * rely on. The `page` helper fetches pages of two rows filtered by department or by user group.
 * The skill test uses the provider bean in-process instead.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorvetro.common.framework.rest.view.JsonViewObject;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.mapper.*;
import com.lorvetro.dubbo.interprovider.control.*;
import com.lorvetro.entity.control.*;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Test;

public class UserAuthTest {
    /**
     * Consumers are opened per test instance. Each `consumer` call also starts the shared context
     * if it is not running yet.
     */
    private final IUserProvider users = TestContext.consumer(IUserProvider.class);
    private final IUserProcessProvider skills = TestContext.consumer(IUserProcessProvider.class);

    /**
     * Random username and password `pw`. The id returned by `save` is set back on the user, so
     * callers can match it against later results.
     */
    private User user(String roleId, String deptId) throws Exception {
        User u = new User();
        u.setUsername("u-" + IDGenerator.getID());
        u.setPassword("pw");
        u.setRoleId(roleId);
        u.setDeptId(deptId);
        u.setId(users.save(u));
        return u;
    }

    private static List<String> ids(List<?> rows) {
        // Rows must be `User` or `Menu` objects; any other type throws `ClassCastException`.
        return rows.stream().map(r -> r instanceof User ? ((User) r).getId() : ((Menu) r).getId()).collect(Collectors.toList());
    }

    private Page page(String key, String value, int pageNum) throws Exception {
        Page p = new Page();
        p.setPageNum(pageNum);
        // Page size 2, so three users span two pages, and page 2 holds only the third.
        p.setPageSize(2);
        p.setCondition(new HashMap<>(Map.of(key, value)));
        // The key picks the query: `deptId` pages by department, and any other key pages by user
        // group.
        return "deptId".equals(key) ? users.getPageByDeptId(p) : users.getPageByUserGroupId(p);
    }

    @Test
    public void loginAndValidateGiveTheUserWithTheMenusOfItsRole() throws Exception {
        IMenuProvider menus = TestContext.consumer(IMenuProvider.class);
        IRoleProvider roles = TestContext.consumer(IRoleProvider.class);
        String roleId = roles.save(new Role());
        List<String> menuIds = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Menu m = new Menu();
            m.setName("menu" + i);
            menuIds.add(menus.save(m));
        }
        roles.saveMenuAuth(roleId, menuIds);
        assertEquals(new HashSet<>(menuIds), new HashSet<>(ids(roles.getMenuAuth(roleId))));
        // A second save replaces the role's menus: after saving only the first menu, only that one
        // is left.
        roles.saveMenuAuth(roleId, new ArrayList<>(menuIds.subList(0, 1)));
        assertEquals(menuIds.subList(0, 1), ids(roles.getMenuAuth(roleId)));

        User u = user(roleId, null);
        UserLogin login = new UserLogin();
        login.setUsername(u.getUsername());
        login.setPassword("pw");
        // `login` and `validate` both return the user under `userInfo` and the role's current
        // menus under `menu`.
        for (Map<String, Object> ret : List.of(users.login(login), users.validate(login))) {
            assertEquals(u.getId(), ((User) ret.get("userInfo")).getId());
            assertEquals(menuIds.subList(0, 1), ids((List<?>) ret.get("menu")));
        }
        login.setPassword("wrong");
        // A wrong password makes `login` return null.
        assertNull(users.login(login));
    }

    @Test
    public void deptLinksGroupLinksPagingSoftDeleteAndDeleteById() throws Exception {
        String dept = IDGenerator.getID(), group = IDGenerator.getID();
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ids.add(user(null, dept).getId());
        }
        // Sorts the ids by username, the order the pages are expected to use.
        Collections.sort(ids, Comparator.comparing(id -> TestContext.<UserMapper>bean("userMapper").findById(id).getUsername()));
        Page p = page("deptId", dept, 2);
        assertEquals(3, p.getTotal());
        // The department has 3 users, and page 2 of size 2 holds the third id in username order.
        assertEquals(ids.subList(2, 3), ids(p.getRows()));

        users.saveGroupAuthBatch(group, ids);
        p = page("userGroupId", group, 1);
        assertEquals(3, p.getTotal());
        assertEquals(ids.subList(0, 2), ids(p.getRows()));
        // Removes only the first user's group link, so the group total drops from 3 to 2.
        users.deleteByGroupIdAndUserIds(group, new ArrayList<>(ids.subList(0, 1)));
        assertEquals(2, page("userGroupId", group, 1).getTotal());

        assertTrue(users.deleteById(ids.get(1)));
        assertNull(users.findById(ids.get(1)));
        User again = new User();
        again.setId(ids.get(1));
        // Saving a new user under a deleted id does not bring back its group or department links.
        // The totals fall to 1 and 2.
        users.save(again);
        assertEquals(1, page("userGroupId", group, 1).getTotal());
        assertEquals(2, page("deptId", dept, 1).getTotal());

        String id = ids.get(2);
        // A soft-delete flag of `1` hides the user from the assignable list, and `0` shows it
        // again.
        assertTrue(users.updateDelete(id, "1"));
        assertFalse(ids(users.getAssignableUsers(new User())).contains(id));
        users.updateDelete(id, "0");
        assertTrue(ids(users.getAssignableUsers(new User())).contains(id));
    }

    @Test
    public void menusLoadAtStartAndDeleteAllEmptiesTables() throws Exception {
        MenuMapper menuMapper = TestContext.bean("menuMapper");
        // The test expects these menus to exist already, loaded at start, with the route menu
        // under the production menu.
        assertEquals("m-production", menuMapper.findById("m-production-route").getParentId());
        assertNotNull(menuMapper.findById("m-system-dept"));
        // `deleteAll` empties the whole menu table, not only the menus this test created.
        TestContext.consumer(IMenuProvider.class).deleteAll();
        assertTrue(menuMapper.findByMap(new HashMap<>()).isEmpty());

        IDeptProvider depts = TestContext.consumer(IDeptProvider.class);
        Dept d = new Dept();
        d.setName("d");
        String deptId = depts.save(d);
        d.setId(deptId);
        d.setName("renamed");
        assertTrue(depts.update(d));
        assertEquals("renamed", depts.findById(deptId).getName());
        assertTrue(depts.deleteById(deptId));
        // Clearing the id makes the next save insert a new department, so `deleteAll` has a row to
        // remove.
        d.setId(null);
        depts.save(d);
        depts.deleteAll();
        assertTrue(depts.findByMap(new HashMap<>()).isEmpty());

        String dept = IDGenerator.getID();
        user(null, dept);
        // Removes every user-department link, so the department's page total drops to 0.
        users.deleteAllUserDept();
        assertEquals(0, page("deptId", dept, 1).getTotal());
        users.deleteAll();
        assertTrue(users.findByMap(new HashMap<>()).isEmpty());
    }

    @Test
    public void stationAuthChecksUserSkillAndFormAndRefreshesTheFoundSkill() throws Exception {
        // Shadows the consumer field: this test calls the provider bean in-process.
        IUserProvider users = TestContext.bean("userProvider");
        String project = IDGenerator.getID(), process = IDGenerator.getID();
        DpForm form = new DpForm();
        form.setId(IDGenerator.getID());
        TestContext.<DpFormMapper>bean("dpFormMapper").save(form);
        DpProduceProcessMapper steps = TestContext.bean("dpProduceProcessMapper");
        String[] stepIds = new String[3];
        // Step 0 uses the skill's process and a real form, step 1 uses another process, and step 2
        // points at a form id that does not exist.
        for (int i = 0; i < 3; i++) {
            DpProduceProcess s = new DpProduceProcess();
            s.setId(stepIds[i] = IDGenerator.getID());
            s.setProcessId(i == 1 ? IDGenerator.getID() : process);
            s.setFormId(i == 2 ? "none" : form.getId());
            steps.save(s);
        }
        PdWorkOrder order = new PdWorkOrder();
        order.setId(IDGenerator.getID());
        order.setProjectId(project);
        TestContext.<PdWorkOrderMapper>bean("pdWorkOrderMapper").save(order);
        User u = user(null, null);

        UserProcess skill = new UserProcess();
        skill.setUserId(u.getId());
        skill.setProcessId(process);
        skill.setProjectId(project);
        String skillId = skills.save(skill);
        skill.setId(null);
        // Saving the same user, process and project again returns `exists` instead of an id.
        assertEquals("exists", skills.save(skill));
        assertTrue(skills.updateStatus("1", skillId));
        UserProcess found = skills.findById(skillId);
        // Enabling a skill sets a window of about 30 days: the start-to-end gap divided by
        // 86400000 ms per day rounds to 30.
        assertEquals(30, Math.round((found.getEndTime().getTime() - found.getStartTime().getTime()) / 86400000.0));
        found.setStartTime(new Date(946684800000L));
        skills.update(found);

        UserProcess req = new UserProcess();
        req.setUsername(u.getUsername());
        req.setPassword("pw");
        req.setWorkOrderId(order.getId());
        req.setProcessId(stepIds[0]);
        // All four station entry points accept step 0. Each returns the user and the single
        // matching skill.
        for (JsonViewObject r : List.of(users.auth(req), users.switchStation(req), users.stationValidate(req), users.authDevice(req))) {
            assertTrue(r.isSuccess());
            Map<?, ?> content = (Map<?, ?>) r.getContent();
            assertEquals(u.getId(), ((User) content.get("userInfo")).getId());
            assertEquals(1, ((List<?>) content.get("userProcessList")).size());
        }
        assertTrue(skills.findById(skillId).getStartTime().getTime() > System.currentTimeMillis() - 86400000L);

        req.setProcessId(stepIds[2]);
        assertEquals("指定的生产工序未关联表单", users.auth(req).getMessage());
        req.setProcessId(stepIds[1]);
        assertEquals("登录的用户不具有执行此工序的能力！", users.auth(req).getMessage());
        req.setProcessId(stepIds[0]);
        skills.updateStatus("0", skillId);
        // Setting the skill status to `0` makes both `auth` and `authDevice` fail.
        assertFalse(users.auth(req).isSuccess());
        assertFalse(users.authDevice(req).isSuccess());
        req.setPassword("wrong");
        // A wrong password fails with this login message before any skill check is reported.
        assertEquals("用户登录失败！", users.auth(req).getMessage());
    }

    @Test
    public void configProcessReplacesTheSkillsOfTheUser() throws Exception {
        UserProcess up = new UserProcess();
        up.setUserId(IDGenerator.getID());
        up.setProjectId(IDGenerator.getID());
        up.setProcessIds(new ArrayList<>(List.of("a", "b")));
        // Creates one skill row per listed process for this user and project, each with process
        // status `0`.
        assertTrue(skills.configProcess(up));
        List<UserProcess> rows = skills.findProcessByUserAndProject(up);
        assertEquals(2, rows.size());
        assertEquals("0", rows.get(0).getProcessStatus());
        up.setProcessIds(new ArrayList<>(List.of("c")));
        // A second call replaces the earlier skills, so only `c` is left.
        skills.configProcess(up);
        assertEquals("c", skills.findProcessByUserAndProject(up).get(0).getProcessId());
        assertEquals(1, skills.findProcessByUserAndProject(up).size());
    }

    @Test
    public void orderInfoGathersWorkOrderProductAffiliatesAndCounts() throws Exception {
        String bom = IDGenerator.getID(), step = IDGenerator.getID();
        Pd pd = new Pd();
        pd.setId(IDGenerator.getID());
        pd.setName("phone");
        pd.setCode("P1");
        TestContext.<PdMapper>bean("pdMapper").save(pd);
        PdBomWork bomWork = new PdBomWork();
        bomWork.setId(IDGenerator.getID());
        bomWork.setBomProduceId(bom);
        TestContext.<PdBomWorkMapper>bean("pdBomWorkMapper").save(bomWork);
        PdWorkOrder order = new PdWorkOrder();
        order.setId(IDGenerator.getID());
        order.setWorkOrderNum("WO1");
        order.setWorkOrderTotal(100L);
        order.setPdId(pd.getId());
        order.setBomWorkId(bomWork.getId());
        TestContext.<PdWorkOrderMapper>bean("pdWorkOrderMapper").save(order);
        PdBomAffiliatedMapper affiliates = TestContext.bean("pdBomAffiliatedMapper");
        // Only values under the work's bom id are picked up. The `hardware_version` row sits under
        // another bom, and the expected map has no entry for it.
        for (String[] a : new String[][] {{"pl_client_number", bom, "PN"}, {"software_version", bom, "1.2"}, {"hardware_version", "other", "H"}}) {
            PdBomAffiliated af = new PdBomAffiliated();
            af.setId(IDGenerator.getID());
            af.setPdId(pd.getId());
            af.setCode(a[0]);
            af.setBomProduceId(a[1]);
            af.setValue(a[2]);
            affiliates.save(af);
        }
        // Two successful logs and one failed log at the step are counted as `2` and `1`.
        for (String ok : new String[] {"1", "1", "0"}) {
            DpProductInfoLog log = new DpProductInfoLog();
            log.setId(IDGenerator.getID());
            log.setWorkOrderId(order.getId());
            log.setProduceProcessId(step);
            log.setIsSuccess(ok);
            TestContext.<DpProductInfoLogMapper>bean("dpProductInfoLogMapper").save(log);
        }

        // The third argument comes back as `processName`. The expected map holds every number as a
        // string, including the total of 100.
        Map<String, Object> info = users.getOrderInfo(order.getId(), step, "test");
        assertEquals(Map.of("workOrderNum", "WO1", "workOrderTotal", "100", "pdName", "phone", "pdCode", "P1",
                "partNo", "PN", "softwareVersion", "1.2", "processSuccess", "2", "processFail", "1", "processName", "test"), info);
    }
}
