/*
 * Imports an organisational path from an LDAP directory into the department and user services,
 * either as a Quartz job or through the public static methods. doImport splits the configured
 * branch path and calls importDept for each level. importDept finds that level's organizational
 * units, reuses a stored department of the same name or saves a new one, and returns the id that
 * becomes the next level's parent. At the last level it calls importUser, which adds directory
 * users of that unit who are not stored yet. All searches share one static LDAP context that init
 * builds lazily and closeContext discards after a directory error in doImport.
 */
package com.lorvetro.control.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.dubbo.interprovider.control.IDeptProvider;
import com.lorvetro.dubbo.interprovider.control.IUserProvider;
import com.lorvetro.entity.control.Dept;
import com.lorvetro.entity.control.User;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * 对接内网域
 */
public class AdDomainUtil implements Job {
    /**
     * Shared by every method here; it is null until init runs and null again after closeContext,
     * so each search must follow an init call.
     */
    private static LdapContext context;
    @Override
    public void execute(JobExecutionContext jobExecutionContext) throws JobExecutionException {
        try {
            // A NamingException is wrapped so Quartz records the run as failed; by this point
            // doImport has already discarded the context.
            doImport();
        } catch (NamingException e) {
            throw new JobExecutionException(e);
        }
    }

    private static void init() throws NamingException {
        // The LDAP context is built once and cached in a static field until a directory error
        // discards it, so a later change to the ldap.* settings is not picked up before that. The
        // check-then-assign is not synchronized, so two threads calling at once can each build a
        // context.
        if(context==null){
            Hashtable env = new Hashtable();
            String url = ConfigHelper.getValue("ldap.url");
            String adminName = ConfigHelper.getValue("ldap.user");
            String adminPassword =  ConfigHelper.getValue("ldap.user.passwd");
            env.put(Context.SECURITY_AUTHENTICATION, "simple");

            env.put(Context.SECURITY_PRINCIPAL, adminName);

            env.put(Context.SECURITY_CREDENTIALS, adminPassword);

            env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");

            env.put(Context.PROVIDER_URL, url);

            context = new InitialLdapContext(env, null);
        }
    }

    /**
     * 导入组织架构
     */
    public static void doImport() throws NamingException {
        // Only the exact text true enables the import; a missing value or any other text returns
        // without touching the directory.
        if(!"true".equals(ConfigHelper.getValue("ldap.load.data"))){
            return ;
        }
        try {
            init();
            //ldap.dept.branches=研发中心>部门>研发质量部，以">"为分隔符
            String[] branches = ConfigHelper.getValue("ldap.dept.branches").split(">");
            // Top-level units are saved under parent id 0, and each pass replaces parentId with
            // the id returned for that level. For A>B>C, B is stored under A's id, C under B's id,
            // and only C's users are imported. If a level matches no unit, importDept returns
            // null, and that null becomes the next level's parent.
            String parentId = "0";
            for (int i = 0; i < branches.length; i++) {
                String branch = branches[i];
                parentId = importDept(parentId,branch,(i==branches.length-1));
            }
        } catch (NamingException e) {
            // The error is printed, the cached context is dropped so the next run reconnects, and
            // the error is rethrown for the job wrapper.
            e.printStackTrace();
            closeContext();
            throw e;
        }
    }

    //目录出错（如连接断开）时丢弃缓存的上下文，下次调用时重建
    private static void closeContext() {
        if (context != null) {
            try {
                // A failure while closing is only printed; the field is still cleared below, so
                // init will build a fresh context.
                context.close();
            } catch (NamingException e) {
                e.printStackTrace();
            }
            context = null;
        }
    }

    //转义LDAP过滤器中的特殊字符
    private static String escapeFilter(String value){
        if(value==null){
            return null;
        }
        // Each of the five listed characters becomes a backslash and its two-digit hex code, and
        // every other character is copied. For example, a*(b) becomes a\2a\28b\29.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\5c");
                    break;
                case '*':
                    sb.append("\\2a");
                    break;
                case '(':
                    sb.append("\\28");
                    break;
                case ')':
                    sb.append("\\29");
                    break;
                case '\0':
                    sb.append("\\00");
                    break;
                default:
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    //导入部门
    private static String importDept(String parentId,String branch,boolean importUser)throws NamingException{
        IDeptProvider deptProvider = (IDeptProvider)ServiceBeanContext.getInstance().getBean("deptProvider");

        //实例化搜索控制
        SearchControls searchCtls = new SearchControls();
        //设定搜索范围为SUBTREE的搜索是没有范围限制的
        searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

        // Matches organizational units anywhere below ldap.root whose name equals the escaped
        // branch text, so a branch containing * matches only literally, not as a wildcard.
        String searchFilter = "(&(objectClass=organizationalUnit)(|(name="+escapeFilter(branch)+")))";
        String searchBase = ConfigHelper.getValue("ldap.root");
        searchCtls.setReturningAttributes(null);
        //获取返回数据集
        NamingEnumeration en = context.search(searchBase, searchFilter, searchCtls);

        // Holds the id of the first matching unit. It stays null when the search yields nothing,
        // when every result lacks attributes, or when saving the first department fails.
        String ret = null;//返回ID

        if (en != null) {
            //如果不为空
            while (en.hasMoreElements()) {
                //把每个元素转化成SearchResult实例
                SearchResult result = (SearchResult)en.next();
                Dept dept = new Dept();

                //获取属性集
                Attributes attrs = result.getAttributes();

                if (attrs != null) {
                    try {
                        //遍历所有属性
                        for (NamingEnumeration ne = attrs.getAll(); ne.hasMore();) {
                            //把属性强制转化成Attribute实例
                            Attribute attr = (Attribute) ne.next();
                            String id = attr.getID();

                            List<String> values = Lists.newArrayList();
                            for (NamingEnumeration e = attr.getAll(); e.hasMore();) {
                                values.add(e.next().toString());
                            }

                            // Multi-valued attributes are joined with commas, so the values Sales
                            // and Ops give Sales,Ops.
                            String v = String.join(",",values);

                            // && binds tighter than ||, so displayName always sets the name while
                            // name only fills it when it is still unset; displayName therefore
                            // wins whichever attribute comes first.
                            if("displayName".equals(id) || dept.getName()==null && "name".equals(id)){
                                dept.setName(v);
                            }

                            if("description".equals(id)){
                                dept.setDescription(v);
                            }
                        }

                    } catch (NamingException e) {
                        throw e;
                    }

                    dept.setParentId(parentId);

                    // A fresh code is generated for every result, but it is stored only when the
                    // department is saved below.
                    dept.setCode(IDGenerator.getID());

                    String id = null;
                    // Departments are matched by name, so a rerun reuses the first stored
                    // department with that name instead of saving a duplicate. A service error
                    // during the lookup is printed and treated as no match.
                    if(dept.getName()!=null){
                        Map<String,Object> map = Maps.newHashMap();
                        map.put("name",dept.getName());
                        try {
                            List<Dept> depts = deptProvider.findByMap(map);
                            if(depts!=null && !depts.isEmpty()){
                                id = depts.get(0).getId();
                            }
                        } catch (DubboProviderException e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        if(id==null){
                            id = deptProvider.save(dept);
                        }

                        // When several units share the branch name, each one is processed, but
                        // only the first one's id is returned as the next parent.
                        if(ret==null){
                            ret = id;
                        }

                        // The department name, possibly taken from displayName, is what importUser
                        // compares with the users' department attribute.
                        if(importUser){
                            importUser(id,dept.getName());
                        }
                    } catch (DubboProviderException e) {
                        // A failed save skips this unit's users and leaves id, and so ret, unset
                        // for it.
                        e.printStackTrace();
                    }
                }
            }
        }
        return ret;
    }

    /**
     * 导入用户信息
     * @param deptId
     * @param name
     */
    public static void importUser(String deptId,String name){
        try {
            // Called again because importUser is public and may run without doImport having built
            // the context.
            init();
            IUserProvider userProvider = (IUserProvider)ServiceBeanContext.getInstance().getBean("userProvider");

            //实例化搜索控制
            SearchControls searchCtls = new SearchControls();
            //设定搜索范围为SUBTREE的搜索是没有范围限制的
            searchCtls.setSearchScope(SearchControls.SUBTREE_SCOPE);

            // Selects directory users whose department attribute exactly equals the given name,
            // escaped the same way as in the unit search.
            String searchFilter = "(&(objectClass=user)(department="+escapeFilter(name)+"))";
            String searchBase = ConfigHelper.getValue("ldap.root");
            searchCtls.setReturningAttributes(null);
            //获取返回数据集
            NamingEnumeration en = context.search(searchBase, searchFilter, searchCtls);

            if (en != null) {
                //如果不为空
                while (en.hasMoreElements()) {
                    //把每个元素转化成SearchResult实例
                    SearchResult result = (SearchResult)en.next();
                    User user = new User();
                    //获取属性集
                    Attributes attrs = result.getAttributes();

                    if (attrs != null) {
                        try {
                            //遍历所有属性
                            for (NamingEnumeration ne = attrs.getAll(); ne.hasMore();) {
                                //把属性强制转化成Attribute实例
                                Attribute attr = (Attribute) ne.next();
                                String id = attr.getID();

                                List<String> values = Lists.newArrayList();
                                for (NamingEnumeration e = attr.getAll(); e.hasMore();) {
                                    values.add(e.next().toString());
                                }

                                String v = String.join(",",values);

                                // The directory name attribute becomes the login username and
                                // displayName becomes the person's name; attributes not handled
                                // below are ignored.
                                if("name".equals(id)){
                                    user.setUsername(v);
                                }

                                if("displayName".equals(id) ){
                                    user.setName(v);
                                }

                                if("mobile".equals(id)){
                                    user.setMobilePhone(v);
                                }

                                if("telephoneNumber".equals(id)){
                                    user.setPhone(v);
                                }

                                if("mail".equals(id)){
                                    user.setEmail(v);
                                }
                            }

                        } catch (NamingException e) {
                            // Rethrown to the outer catch, which prints it and ends the import for
                            // the remaining users of this department.
                            throw e;
                        }

                        user.setDeptId(deptId);

                        user.setPassword(ConfigHelper.getValue("ldap.user.sys.default.passwd"));

                        try {
                            // Users are matched by username; an existing user is skipped through
                            // continue and left unchanged, so a rerun adds only new accounts.
                            Map<String,Object> map = Maps.newHashMap();
                            map.put("username",user.getUsername());
                            List<User> users = userProvider.findByMap(map);
                            if(users!=null && !users.isEmpty()){
                                continue;
                            }
                            userProvider.save(user);
                        } catch (DubboProviderException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (NamingException e) {
            // Directory errors end this method after printing: they are not passed on, and the
            // cached context is kept.
            e.printStackTrace();
        }
    }
}
