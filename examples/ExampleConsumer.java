/*
 * Connects straight to a Dubbo provider of IDeptProvider on the local host, with no registry and
 * fastjson2 serialization. It saves one department, then prints the returned id and how many
 * departments share its name.
 */
import com.lorvetro.dubbo.interprovider.control.IDeptProvider;
import com.lorvetro.entity.control.Dept;

import java.util.Collections;

import org.apache.dubbo.config.ApplicationConfig;
import org.apache.dubbo.config.ReferenceConfig;

/** Saves a department through the running program over Dubbo and finds it by name. */
public class ExampleConsumer {
    public static void main(String[] args) throws Exception {
        ReferenceConfig<IDeptProvider> reference = new ReferenceConfig<>();
        reference.setApplication(new ApplicationConfig("example-consumer"));
        reference.setInterface(IDeptProvider.class);
        // The port comes from the system property dubbo.port and is 20880 when that is unset.
        reference.setUrl("dubbo://127.0.0.1:" + System.getProperty("dubbo.port", "20880") + "?serialization=fastjson2");
        IDeptProvider deptProvider = reference.get();

        Dept dept = new Dept();
        dept.setName(args.length > 0 ? args[0] : "Assembly");
        String id = deptProvider.save(dept);
        // The count includes the department just saved and any saved earlier under the same name.
        System.out.println("saved " + id + ", found " + deptProvider.findByMap(Collections.singletonMap("name", dept.getName())).size()
                + " department(s) named " + dept.getName());
        System.exit(0);
    }
}
