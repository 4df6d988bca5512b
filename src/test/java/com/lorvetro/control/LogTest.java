/*
 * Checks the log pipeline from both ends. Records go in either through the operation-log provider
 * or as strings published to topics named in configuration. They are then read back through paged
 * queries. Because stored records become visible only after a delay, every read goes through
 * await, which repeats the query until its total reaches an expected count. page builds page 1 of
 * ten rows with one condition, column pulls one field from each row map, and send opens a producer
 * for each record and waits for the send to complete.
 */
package com.lorvetro.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.common.utils.IDGenerator;
import com.lorvetro.control.jobs.ServiceInvocationDailyStatJob;
import com.lorvetro.control.utils.LogUtil;
import com.lorvetro.dubbo.interprovider.control.IUserOpLogProvider;
import com.lorvetro.entity.control.UserOpLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.serialization.StringSerializer;
import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

public class LogTest {

    @Test
    public void savedOperationLogsComeBackNewestFirstAndAConditionNarrowsThem() throws Exception {
        IUserOpLogProvider provider = TestContext.consumer(IUserOpLogProvider.class);
        String user = "op-" + IDGenerator.getID();
        provider.save(opLog(user, "/" + user + "/a", "2020-01-01 10:00:00"));
        provider.save(opLog(user, "/" + user + "/b", "2020-01-01 11:00:00"));

        // Waits until both saves are visible. The expected order, b before a, follows from b's
        // later startTime, so the result must come back newest first.
        Page page = await(() -> provider.query(page("userName", user)), 2);
        assertEquals(2, page.getTotal());
        assertEquals(List.of("/" + user + "/b", "/" + user + "/a"), column(page, "path"));

        // The condition user + "/a" has no leading slash, yet it matches the stored "/user/a".
        // This shows the path condition is not an exact comparison.
        Page narrowed = provider.query(page("path", user + "/a"));
        assertEquals(1, narrowed.getTotal());
        assertEquals(List.of("/" + user + "/a"), column(narrowed, "path"));

        // A userName condition of a single space still returns at least the two rows saved here,
        // so a blank value is expected not to narrow the result.
        assertTrue(provider.query(page("userName", " ")).getTotal() >= 2);
    }

    @Test
    public void aSystemLogOnItsTopicIsFoundInItsIndex() throws Exception {
        TestContext.get();
        String content = "sys-" + IDGenerator.getID();
        Map<String, Object> record = new HashMap<>();
        record.put("level", "ERROR");
        record.put("content", content);
        // A message that is not JSON goes out first on the same topic. The later check for exactly
        // one match shows it must be skipped without stopping the valid record behind it.
        send("log.sys.log.topic", "not a JSON object " + content);
        send("log.sys.log.topic", JSON.toJSONString(record));

        Page page = await(() -> LogUtil.query(page("content", content), ConfigHelper.getValue("es.sys.log.index"),
                ConfigHelper.getValue("es.sys.log.type")), 1);
        assertEquals(1, page.getTotal());
        assertEquals("ERROR", ((Map<?, ?>) page.getRows().get(0)).get("level"));
    }

    @Test
    public void invocationsOfYesterdayAreCountedByStatusAndKeptByTheDailyJob() throws Exception {
        TestContext.get();
        String code = "svc-" + IDGenerator.getID();
        Calendar cal = Calendar.getInstance();
        // Midnight today becomes end and midnight yesterday becomes start. A record stamped
        // exactly at end is left out of the statistics, which the OK count of 2 rather than 3
        // confirms.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date end = cal.getTime();
        cal.add(Calendar.DAY_OF_MONTH, -1);
        Date start = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // One hour past start, for example 01:00:00 on the previous day, keeps these three records
        // well inside the day.
        String yesterday = sdf.format(new Date(start.getTime() + 3600000));
        invocation(code, yesterday, "OK");
        invocation(code, yesterday, "OK");
        invocation(code, yesterday, "FAIL");
        invocation(code, sdf.format(end), "OK");

        String index = ConfigHelper.getValue("es.service.invocation.index");
        String type = ConfigHelper.getValue("es.service.invocation.type");
        // An empty path condition plus the code argument returns all four records, including the
        // one stamped at midnight today.
        Page all = await(() -> LogUtil.query(page("path", ""), index, type, code), 4);
        assertEquals(4, all.getTotal());

        assertEquals(2, LogUtil.queryServiceInvocationStat(code, start, end, "OK"));
        assertEquals(1, LogUtil.queryServiceInvocationStat(code, start, end, "FAIL"));

        // The job runs directly with a null context. It is expected to write one row per status
        // for this code with period 'day', built from yesterday's counts.
        new ServiceInvocationDailyStatJob().execute(null);
        DataSource dataSource = TestContext.bean("dataSource");
        // Counts are read through Number, so the comparison with 2L and 1L holds whatever integer
        // type the driver returns.
        Map<String, Object> counts = new JdbcTemplate(dataSource).queryForList(
                "SELECT status, count FROM service_invocation_stat WHERE period = 'day' AND code = ?", code).stream()
                .collect(Collectors.toMap(r -> (String) r.get("status"), r -> ((Number) r.get("count")).longValue()));
        assertEquals(Map.of("OK", 2L, "FAIL", 1L), counts);
    }

    private static UserOpLog opLog(String user, String path, String startTime) {
        UserOpLog log = new UserOpLog();
        log.setUserName(user);
        log.setPath(path);
        log.setStartTime(startTime);
        return log;
    }

    private static void invocation(String code, String startTime, String status) {
        Map<String, Object> record = new HashMap<>();
        record.put("code", code);
        record.put("path", "/" + code);
        record.put("startTime", startTime);
        record.put("status", status);
        send("log.service.invocation.topic", JSON.toJSONString(record));
    }

    /**
     * A new producer is created for each call and closed by try-with-resources. The get() call
     * waits for the send to complete, so polling never starts before the record is accepted. Any
     * failure is rethrown unchecked.
     */
    private static void send(String topicKey, String value) {
        Properties props = new Properties();
        props.put("bootstrap.servers", ConfigHelper.getValue("log.kafka.url"));
        try (KafkaProducer<String, String> producer = new KafkaProducer<>(props, new StringSerializer(), new StringSerializer())) {
            producer.send(new ProducerRecord<>(ConfigHelper.getValue(topicKey), value)).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Page 1 with ten rows is enough, since no test here expects more than four rows.
     */
    private static Page page(String key, String value) {
        Page page = new Page();
        page.setPageNum(1);
        page.setPageSize(10);
        Map<String, Object> condition = new HashMap<>();
        condition.put(key, value);
        page.setCondition(condition);
        return page;
    }

    /** The query's page once it counts at least n rows, or after 60 s. */
    private static Page await(Supplier<Page> query, int n) throws InterruptedException {
        // The query runs once before the loop, so a result that already reaches n returns without
        // sleeping. In total the query runs at most 121 times.
        Page page = query.get();
        for (int i = 0; i < 120 && page.getTotal() < n; i++) {
            Thread.sleep(500);
            page = query.get();
        }
        return page;
    }

    /**
     * Each row is cast to a Map, so this only works for queries whose rows are maps rather than
     * entities.
     */
    private static List<Object> column(Page page, String key) {
        return ((List<?>) page.getRows()).stream().map(r -> ((Map<?, ?>) r).get(key)).collect(Collectors.toList());
    }
}
