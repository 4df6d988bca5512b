package com.lorvetro.control.workflow;

import com.lorvetro.common.function.FunctionParameter;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * 流程接收的短消息进行路由
 *
 */
public class FunctionRoute{
    private static Logger log = Logger.getLogger(FunctionRoute.class);

    /**
     * 接收流程平台发送的短消息，并进行转发调用
     * @param message 【流程平台短消息类】
     * @param parent 【父类加载器】
     * @return 【插件执行后的短消息参数】
     */
    public static FunctionParameter onReceive(Object message, ClassLoader parent) throws Exception {
        // A message that is not a FunctionParameter fails here with ClassCastException, which
        // is thrown to the caller.
        FunctionParameter functionParameter = (FunctionParameter)message;
        // The plugin's result from doAction is returned to the workflow.
        return doAction(functionParameter, parent);
    }

    /**
     * 执行指定类型的动作操作，并将执行后的信息返回给流程
     * @param functionParameter 【短消息参数】
     * @param parent 【父类加载器】
     * @return 【插件执行后的短消息参数】
     */
    public static FunctionParameter doAction(FunctionParameter functionParameter, ClassLoader parent) throws Exception {
        FunctionParameter newFunctionParameter = functionParameter;
        try {
            String className = (String)newFunctionParameter.getRequestMap().get("class");
            //未指定插件类时直接返回原参数
            if (className != null) {
                // Passing false loads the plugin class without running its static initializers;
                // they run on first instantiation.
                Class<?> classType = Class.forName(className, false, parent);
                // The plugin must have a public no-argument constructor, otherwise
                // NoSuchMethodException is thrown.
                Object invokeClass = classType.getConstructor().newInstance();
                // The plugin needs a public actionCall(FunctionParameter) method; its result
                // replaces the parameter sent back to the workflow.
                Method method = classType.getMethod("actionCall", FunctionParameter.class);
                newFunctionParameter= (FunctionParameter)method.invoke(invokeClass, functionParameter);
            }
        } finally {
            log.info("[Plugin-RUN] 将插件的返回结果发回给流程>>>");
        }

        return newFunctionParameter;
    }

}
