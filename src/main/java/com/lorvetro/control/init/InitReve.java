/*
 * Runs the service's start-up sequence from init(), which calls each set-up step in a fixed order:
 * entity tables, dictionary data, the Netty server, the agent monitor, communication interfaces,
 * the menu tree, log handlers and then the scheduled jobs. All of these steps sit inside a single
 * catch in init(), so an exception in any step is logged and every later step is skipped. The
 * Netty server is stopped by a shutdown hook that is registered right after the server starts.
 */
package com.lorvetro.control.init;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Maps;
import com.lorvetro.common.framework.Exception.DubboProviderException;
import com.lorvetro.common.framework.Exception.JobException;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.netty.Message;
import com.lorvetro.common.framework.spring.ServiceBeanContext;
import com.lorvetro.common.utils.JobTool;
import com.lorvetro.control.jobs.ServiceInvocationDailyStatJob;
import com.lorvetro.control.jobs.ServiceInvocationMonthlyStatJob;
import com.lorvetro.control.provider.MenuProviderImpl;
import com.lorvetro.control.utils.AdDomainUtil;
import com.lorvetro.control.utils.AgentUtil;
import com.lorvetro.control.utils.ComInterfacesUtil;
import com.lorvetro.control.utils.EntityTableUtil;
import com.lorvetro.control.utils.InitDataDictionaryUtil;
import com.lorvetro.control.utils.LogUtil;
import com.lorvetro.control.utils.NettyServer;
import com.lorvetro.entity.control.Menu;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class InitReve {
	
	private static final Logger log = LogManager.getLogger(InitReve.class);

	/** 任务存储 **/
	public static Map<String, Object> actorMap = Maps.newHashMap();
	/** 任务运行状态，已使用和未使用 **/
	public static Map<String, String> taskRunState = Maps.newHashMap();

	public void init() {
		try {
			log.info("启动成功！");
			// 初始化系统数据
			initSystem();
		} catch (Exception e) {
			log.error("系统初始化失败！", e);
		}

	}

	private void initSystem() {

		EntityTableUtil.persist();
		
		// 初始化字典表数据
		InitDataDictionaryUtil.saveDiction();

		// 初始化Netty Server
		startNettyServer();

		// 初始化Agent状态监控线程
		AgentUtil.startAgentMonitor(Long.parseLong(ConfigHelper.getValue("agent.heartbeat.max.delay")));

		// 初始化通讯接口及参数
		ComInterfacesUtil.persist();

		// 加载菜单到数据库
		loadMenuToDB();

		// 启动日志索引（Kafka到Elasticsearch）
		LogUtil.handleUserOpLog();
		LogUtil.handleSysLog();
		LogUtil.handleServiceInvocation();

		// 启动定时任务
		startJobs();
	}

	private void startJobs() {
		// Each job is registered in its own try block, so a JobException for one schedule does not
		// stop the other schedules from being added.
		startServiceInvocationStat();
		
		startLdapLoadData();
	}

	private void startLdapLoadData() {
		try {
			/** 从AD/LDAP域控同步用户和组织机构数据到本地*/
			JobTool.getInstance().addJob("load-ldap-data", ConfigHelper.getValue("ldap.load.data.quartz"), AdDomainUtil.class);
		} catch (JobException e) {
			e.printStackTrace();
		}
	}

	/*
	 * 开启服务调用统计任务
	 */
	private void startServiceInvocationStat() {
		/** 每天统计接口调用情况并持久化*/
		try {
			JobTool.getInstance().addJob("service-invocation-daily-stat", ConfigHelper.getValue("service.invocation.daily.stat"),
					ServiceInvocationDailyStatJob.class);
		} catch (JobException e) {
			e.printStackTrace();
		}

		/** 每月统计接口调用情况并持久化*/
		try {
			JobTool.getInstance().addJob("service-invocation-monthly-stat", ConfigHelper.getValue("service.invocation.monthly.stat"),
					ServiceInvocationMonthlyStatJob.class);
		} catch (JobException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 启动时加载菜单到数据库
	 */
	private void loadMenuToDB() {
		// Any value other than true, in any letter case, leaves the stored menus untouched. A
		// missing value counts as not true.
		String isLoad = ConfigHelper.getValue("load.menu.to.db");
		if (!"true".equalsIgnoreCase(isLoad)) {
			return;
		}
		InputStream is = InitReve.class.getClassLoader().getResourceAsStream("configs/menu.json");
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The resource is copied into memory in 2048-byte chunks and then decoded by toString()
		// with the platform default charset.
		byte[] buf = new byte[2048];
		int len = -1;
		try {
			while ((len = is.read(buf)) != -1) {
				baos.write(buf, 0, len);
			}
			String json = baos.toString();

			List<Menu> menus = JSON.parseArray(json, Menu.class);

			MenuProviderImpl menuProvider = (MenuProviderImpl) ServiceBeanContext.getInstance().getBean("menuProvider");
			// Existing menus are deleted before the parsed list is checked, so an empty array in
			// menu.json clears the table and saves nothing.
			menuProvider.deleteAll();

			if (menus == null || menus.isEmpty()) {
				return;
			}
			menus.stream().forEach(menu -> {
				saveMenu(menu, menuProvider);
			});
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				is.close();
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Saves a menu before recursing into its sub-menus, which gives a pre-order walk. For example,
	 * A with children B (which has child D) and C is saved as A, B, D, C. The catch sits inside
	 * each call, so if saving B fails, D is skipped but C is still saved.
	 */
	private void saveMenu(Menu menu, MenuProviderImpl menuProvider) {
		try {
			menuProvider.save(menu);

			List<Menu> subMenus = menu.getSubMenus();
			if (subMenus == null || subMenus.isEmpty()) {
				return;
			}
			subMenus.stream().forEach(subMenu -> {
				saveMenu(subMenu, menuProvider);
			});
		} catch (DubboProviderException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Netty服务初始化
	 */
	private void startNettyServer() {
		// The hook is registered after start() and stops the same singleton server when the JVM
		// shuts down.
		NettyServer.getInstance().start();

		// 添加JVM停止的钩子
		Runtime.getRuntime().addShutdownHook(new Thread() {
			@Override
			public void run() {
				NettyServer.getInstance().getServer().stop();
			}
		});
	}

	/**
	 * 测试方法
	 */
	private void send() {
		// Starts two endless threads. This first one passes a MES2AGENT_DATA message to sendToAll
		// every 5000 ms, with a fresh random UUID as both the body and the message id.
		new Thread() {
			/*
			 * 每5秒钟发送一条数据
			 */
			@Override
			public void run() {
				while (true) {
					Message message = new Message();
					message.setType(Message.Type.MES2AGENT_DATA);
					message.setBody(UUID.randomUUID().toString());
					message.setMessageId(UUID.randomUUID().toString());
					NettyServer.getInstance().getServer().sendToAll(message);
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						// An interrupt is only printed and the loop keeps running. The file thread
						// below behaves the same way.
						e.printStackTrace();
					}
				}
			}
		}.start();

		/*
		 * 每1分钟发送一个文件
		 */
		new Thread() {
			@Override
			public void run() {
				while (true) {
					// Sends the same fixed file path every 60000 ms, with an empty string array as
					// the second argument.
					NettyServer.getInstance().getServer().sendFile("d:/.m2.zip", new String[0]);
					try {
						Thread.sleep(60000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}.start();

	}
}
