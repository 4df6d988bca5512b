/*
 * Tests AdDomainUtil's import against LdapStub's data. The tests cover the ldap.load.data property
 * gating the import, the department chain and users it creates, repeated runs creating no
 * duplicates, recovery after dropped connections, and running as a scheduled JobTool job. Before
 * each test, all users with the three test usernames are deleted, and results are read back
 * through provider beans from TestContext.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorvetro.common.utils.JobTool;
import com.lorvetro.control.mapper.UserMapper;
import com.lorvetro.control.utils.AdDomainUtil;
import com.lorvetro.dubbo.interprovider.control.IDeptProvider;
import com.lorvetro.dubbo.interprovider.control.IUserProvider;
import com.lorvetro.entity.control.Dept;
import com.lorvetro.entity.control.User;
import com.lorvetro.stubs.LdapStub;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.naming.NamingException;

import org.junit.Before;
import org.junit.Test;

/** The import from the directory of stubs/com/lorvetro/stubs/ldap.ldif (LdapStub). */
public class AdDomainUtilTest {
    private static final String ANA = "ldap.ana.rossi";
    private static final String LUCA = "ldap.luca.bianchi";
    private static final String MARCO = "ldap.marco.verdi";

    @Before
    public void removeImportedUsers() throws Exception {
        UserMapper mapper = TestContext.bean("userMapper");
        for (String name : new String[] {ANA, LUCA, MARCO}) {
            users(name).forEach(u -> mapper.deleteById(u.getId()));
        }
    }

    @Test
    public void importBuildsDeptChainAndUsersOfLastUnitOnceAndOnlyWhenEnabled() throws Exception {
        String load = System.getProperty("ldap.load.data");
        // With the property set to "yes", the import must add nothing; the finally block restores
        // the old value, or "true" when it was unset, so the later imports run.
        System.setProperty("ldap.load.data", "yes");
        try {
            AdDomainUtil.doImport();
        } finally {
            System.setProperty("ldap.load.data", load == null ? "true" : load);
        }
        assertEquals(0, users(ANA).size());

        // Running the import twice checks that each department and each user exists exactly once
        // afterwards.
        AdDomainUtil.doImport();
        AdDomainUtil.doImport();
        Dept top = onlyDept("Lorvetro Glassworks");
        Dept middle = onlyDept("Manufacturing Division");
        Dept last = onlyDept("Assembly Shop");
        // The top department's parent is "0", and each lower unit points to the one above it.
        assertEquals("0", top.getParentId());
        assertEquals(top.getId(), middle.getParentId());
        assertEquals(middle.getId(), last.getParentId());
        assertEquals("Final assembly", last.getDescription());
        for (String name : new String[] {ANA, LUCA}) {
            List<User> found = users(name);
            assertEquals(1, found.size());
            assertEquals(last.getId(), found.get(0).getDeptId());
            // Both imported users get the fixed password "123456" and the last unit's id as their
            // dept.
            assertEquals("123456", found.get(0).getPassword());
        }
        User ana = users(ANA).get(0);
        assertEquals("Ana Rossi", ana.getName());
        assertEquals("ana.rossi@lorvetro.local", ana.getEmail());
        assertEquals("13800000001", ana.getMobilePhone());
        assertEquals("010-5550001", ana.getPhone());
        // No user named MARCO may be created.
        assertEquals(0, users(MARCO).size());
    }

    @Test
    public void importConnectsAgainAfterTheDirectoryDroppedItsConnection() throws Exception {
        AdDomainUtil.doImport();
        LdapStub.dropConnections();
        removeImportedUsers();
        // After dropConnections, the first import fails with NamingException; the second must
        // connect again and recreate ANA, whom removeImportedUsers deleted.
        assertThrows(NamingException.class, AdDomainUtil::doImport);
        AdDomainUtil.doImport();
        assertEquals(1, users(ANA).size());
    }

    @Test
    public void scheduledJobRunsTheImport() throws Exception {
        // Builds the cron expression for a moment 3 seconds ahead, in the fields "s m H d M ?
        // yyyy" without padding, so the job fires once; for example, second 7, minute 5, hour 14
        // begins "7 5 14".
        String cron = new SimpleDateFormat("s m H d M ? yyyy").format(new Date(System.currentTimeMillis() + 3000));
        JobTool.getInstance().addJob("load-ldap-data", cron, AdDomainUtil.class);
        long end = System.currentTimeMillis() + 30000;
        // Polls every 200 ms for up to 30 seconds until both users exist; the asserts below fail
        // if the job never ran.
        while ((users(ANA).isEmpty() || users(LUCA).isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(200);
        }
        assertEquals(1, users(ANA).size());
        assertEquals(1, users(LUCA).size());
    }

    private static List<User> users(String username) throws Exception {
        IUserProvider provider = TestContext.bean("userProvider");
        return provider.findByMap(Collections.singletonMap("username", username));
    }

    private static Dept onlyDept(String name) throws Exception {
        IDeptProvider provider = TestContext.bean("deptProvider");
        List<Dept> found = provider.findByMap(Collections.singletonMap("name", name));
        // Fails the test unless exactly one department has this name.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
