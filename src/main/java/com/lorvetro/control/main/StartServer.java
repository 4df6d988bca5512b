/*
 * Development entry point: main starts Jetty through the DeveloperStartJetty singleton.
 */
package com.lorvetro.control.main;

import com.lorvetro.common.main.DeveloperStartJetty;

/**
 * 在开发环境启动jetty
 *
 */
public class StartServer {

	public static void main(String[] args) throws Exception {
		DeveloperStartJetty.getInstance().startJetty();
    }

}
