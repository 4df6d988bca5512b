/*
 * Ships three Kafka log streams into a search index and reads them back. A static block builds one
 * shared CloudIndexClient and three consumers from config. Each handle method makes sure its index
 * and mapping exist, then starts a thread that polls its topic and bulk-indexes every batch
 * through indexRecords. The two query overloads turn a Page's condition map into wildcard clauses
 * and fill the page with a total and one page of rows. The two service-invocation methods
 * aggregate over a startTime range. The handle and query methods rely on the static fields that
 * init sets once, when the class loads.
 */
package com.lorvetro.control.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.common.collect.Lists;
import com.lorvetro.common.framework.config.ConfigHelper;
import com.lorvetro.common.framework.rest.view.Page;
import com.lorvetro.es.cloudindex.CloudIndexClient;
import com.lorvetro.es.cloudindex.CloudIndexClientConfig;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.index.query.BoolQueryBuilder;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.aggregations.AggregationBuilders;
import org.elasticsearch.search.aggregations.bucket.terms.Terms;
import org.elasticsearch.search.aggregations.metrics.valuecount.InternalValueCount;
import org.elasticsearch.search.sort.SortBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LogUtil {
    private static Logger logger = LoggerFactory.getLogger(LogUtil.class);
    /**
     * Shared by every handler thread and every query. It is set once by init and stays null if
     * init fails before reaching its assignment.
     */
    private static CloudIndexClient client;
    /**
     * Each consumer is used only by the thread its handle method starts. Calling that method twice
     * would poll the same consumer from two threads, which KafkaConsumer does not support.
     */
    private static KafkaConsumer userOpLogConsumer;
    private static KafkaConsumer sysLogConsumer;
    private static KafkaConsumer serviceInvocationConsumer;
    static{
        // Runs on first use of the class, so config must be readable by then. A failure is only
        // logged, leaving the remaining fields unset.
        init();
    }

    /**
     * Reads the cluster name and a comma-separated list of host:port entries; for example, two
     * entries on port 9300 give two transport addresses. An entry without ':' throws and aborts
     * the rest of init, including the consumers.
     */
    private static void init() {
        try{
            CloudIndexClientConfig config=new CloudIndexClientConfig();
            config.setClusterName(ConfigHelper.getValue("es.cluster.name"));
            config.setTransportSniff(true);
            List<InetSocketTransportAddress> hosts=new ArrayList<>();
            String[] addresses=ConfigHelper.getValue("es.addresses").split(",");
            if(addresses!=null&&addresses.length>0){
                for(String address:addresses){
                    String[] parts=address.split(":");
                    // InetAddress.getByName resolves host names at this point, so an unknown host
                    // or a non-numeric port also ends init early.
                    hosts.add(new InetSocketTransportAddress(InetAddress.getByName(parts[0]),Integer.parseInt(parts[1])));
                }
            }
            config.setHosts(hosts);
            client=new CloudIndexClient(config);
            // All three consumers read from the same log.kafka.url brokers and differ only in the
            // second argument passed to KafkaConsumerUtil.
            userOpLogConsumer=KafkaConsumerUtil.createConsumer(Lists.newArrayList(ConfigHelper.getValue("log.kafka.url")),"mes_user_op_log");
            sysLogConsumer=KafkaConsumerUtil.createConsumer(Lists.newArrayList(ConfigHelper.getValue("log.kafka.url")),"mes_sys_log");
            serviceInvocationConsumer=KafkaConsumerUtil.createConsumer(Lists.newArrayList(ConfigHelper.getValue("log.kafka.url")),"mes_service_invocation");
        }catch(Exception e){
            e.printStackTrace();
            logger.error(e.getMessage(),e);
        }
    }

    /**
     * Call only after init has succeeded. The index and the user-op mapping are created only when
     * missing, so a restart keeps existing data. A setup error is printed and no thread starts.
     * Otherwise the method returns as soon as the thread is running.
     */
    public static void handleUserOpLog() {
        try {
            final String index=ConfigHelper.getValue("es.user.op.index");
            final String type=ConfigHelper.getValue("es.user.op.type");
            if(!client.getManager().existIndex(index)){
                client.getManager().createIndex(index,1,0);
            }
            if(!client.getManager().existMapping(index,type)){
                client.getManager().createMapping(index,type,getUserOpLogMapping(type));
            }
            new Thread(){
                @Override
                public void run() {
                    try{
                        // Subscribing inside the thread keeps every call on this consumer on the
                        // one thread that polls it.
                        userOpLogConsumer.subscribe(Lists.newArrayList(ConfigHelper.getValue("log.user.op.topic")));
                        // Loops until a failed poll ends the thread. A bad record or a failed bulk
                        // call is logged and the loop goes on with the next one.
                        while(true){
                            // poll blocks for up to 3000 ms. An empty batch is still handed to
                            // indexRecords.
                            ConsumerRecords<String,String> records=userOpLogConsumer.poll(3000);
                            indexRecords(records,index,type);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bulk-indexes one polled batch. Each record value must be a JSON object: a non-object payload
     * is logged and skipped, and a failed bulk call is logged, so the polling loop goes on.
     */
    private static void indexRecords(ConsumerRecords<String,String> records, String index, String type) {
        final List<Map<String,Object>> list= Lists.newArrayList();
        records.forEach(record->{
            try{
                // The TypeReference keeps the generic Map type, so fastjson yields one
                // field-name-to-value map per record, and each map becomes one document.
                list.add(JSON.parseObject(record.value(),new TypeReference<Map<String,Object>>(){}));
            }catch(Exception e){
                logger.error("skipped a log record that is not a JSON object: "+record.value(),e);
            }
        });
        try{
            client.bulkIndex(index,type,list,true);
        }catch(Exception e){
            logger.error(e.getMessage(),e);
        }
    }

    /**
     * Builds the mapping JSON as {docType:{properties:{field:{type:keyword, store:yes}}}} for the
     * eight user-op fields. Because every field is keyword, searches match whole or wildcard
     * strings rather than analyzed text, and tookTime sorts as text, so "100" comes before "20".
     */
    private static String getUserOpLogMapping(String docType) {
        HashMap<String,Object> properties=new HashMap<>();
        HashMap<String,Object> userIdMap=new HashMap<>();
        userIdMap.put("type","keyword");
        userIdMap.put("store","yes");
        properties.put("userId",userIdMap);
        HashMap<String,Object> userNameMap=new HashMap<>();
        userNameMap.put("type","keyword");
        userNameMap.put("store","yes");
        properties.put("userName",userNameMap);
        HashMap<String,Object> pathMap=new HashMap<>();
        pathMap.put("type","keyword");
        pathMap.put("store","yes");
        properties.put("path",pathMap);
        HashMap<String,Object> descriptionMap=new HashMap<>();
        descriptionMap.put("type","keyword");
        descriptionMap.put("store","yes");
        properties.put("description",descriptionMap);
        HashMap<String,Object> startTimeMap=new HashMap<>();
        startTimeMap.put("type","keyword");
        startTimeMap.put("store","yes");
        properties.put("startTime",startTimeMap);
        HashMap<String,Object> tookTimeMap=new HashMap<>();
        tookTimeMap.put("type","keyword");
        tookTimeMap.put("store","yes");
        properties.put("tookTime",tookTimeMap);
        HashMap<String,Object> statusMap=new HashMap<>();
        statusMap.put("type","keyword");
        statusMap.put("store","yes");
        properties.put("status",statusMap);
        HashMap<String,Object> responseMap=new HashMap<>();
        responseMap.put("type","keyword");
        responseMap.put("store","yes");
        properties.put("response",responseMap);
        HashMap<String,Object> docTypeMap=new HashMap<>();
        docTypeMap.put("properties",properties);
        HashMap<String,Object> retMap=new HashMap<>();
        retMap.put(docType,docTypeMap);
        return JSON.toJSONString(retMap);
    }

    /**
     * Matches documents where at least one non-blank condition value appears inside its field. A
     * bool query with only should clauses needs one of them to match; for example, {userName:"ab",
     * path:" "} yields just userName:*ab*. With no usable condition the bool stays empty and
     * matches every document. A condition that is not a Map is ignored.
     */
    public static Page query(Page page, final String index, final String type, SortBuilder... sortBuilders) {
        BoolQueryBuilder qb = QueryBuilders.boolQuery();
        Object condObj=page.getCondition();
        if (condObj!=null&&Map.class.isInstance(condObj)){
            Map<String, Object> condition = (Map<String, Object>) condObj;
            condition.keySet().forEach(key -> {
                // Blank values such as "  " are skipped after trim. Any other object is matched
                // through its toString.
                if (condition.get(key) != null && ! condition.get(key).toString().trim().isEmpty()) {
                    // The value is inserted as it is, so any * or ? inside it also acts as a
                    // wildcard.
                    qb.should(QueryBuilders.wildcardQuery(key, "*" + condition.get(key) + "*"));
                }
            });
        }
        List<Map<String, Object>> rows=null;
        try {
            // If either call fails, the caller gets the error, not an empty page.
            page.setTotal((int) client.countByQuery(index, type, qb));
            // Fetches getPageSize() documents starting at page.getStartRowNum(), ordered by the
            // given sort builders.
            rows=client.searchByQuery(index,type,qb,page.getStartRowNum(),page.getPageSize(),sortBuilders);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException(e);
        }
        page.setRows(rows);
        return page;
    }

    /**
     * Works like the overload above, but a non-empty code must match as an exact term. The
     * condition clauses sit in a nested bool that must match, so the result is code AND (any
     * condition). For example, code X with {path:"a"} returns only X's documents whose path
     * contains a.
     */
    public static Page query(Page page, final String index, final String type,String code, SortBuilder... sortBuilders) {
        BoolQueryBuilder qb = QueryBuilders.boolQuery();
        if(code!=null&&!code.isEmpty()){
            qb.must(QueryBuilders.termQuery("code",code));
        }
        Object condObj=page.getCondition();
        if (condObj!=null&&Map.class.isInstance(condObj)){
            BoolQueryBuilder or=QueryBuilders.boolQuery();
            Map<String, Object> condition = (Map<String, Object>) condObj;
            condition.keySet().forEach(key -> {
                if (condition.get(key) != null && ! condition.get(key).toString().trim().isEmpty()) {
                    or.should(QueryBuilders.wildcardQuery(key, "*" + condition.get(key) + "*"));
                }
            });
            qb.must(or);
        }
        // Unlike the other overload, a failed count or search is only printed. The page comes back
        // with null rows, and its total is set only if the count succeeded.
        List<Map<String, Object>> rows=null;
        try {
            page.setTotal((int) client.countByQuery(index, type, qb));
            rows=client.searchByQuery(index,type,qb,page.getStartRowNum(),page.getPageSize(),sortBuilders);
        } catch (Exception e) {
            e.printStackTrace();
        }
        page.setRows(rows);
        return page;
    }

    /**
     * Same flow as handleUserOpLog, but for the system log stream with its own index, type and
     * topic keys.
     */
    public static void handleSysLog() {
        try {
            final String index=ConfigHelper.getValue("es.sys.log.index");
            final String type=ConfigHelper.getValue("es.sys.log.type");
            if(!client.getManager().existIndex(index)){
                client.getManager().createIndex(index,1,0);
            }
            if(!client.getManager().existMapping(index,type)){
                client.getManager().createMapping(index,type,getSysLogMapping(type));
            }
            new Thread(){
                @Override
                public void run() {
                    try{
                        sysLogConsumer.subscribe(Lists.newArrayList(ConfigHelper.getValue("log.sys.log.topic")));
                        while(true){
                            ConsumerRecords<String,String> records=sysLogConsumer.poll(3000);
                            indexRecords(records,index,type);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same mapping shape with twelve keyword, stored fields for system log entries.
     * time is keyword too, so ranges and sorts on it compare strings.
     */
    private static String getSysLogMapping(String docType) {
        HashMap<String,Object> properties=new HashMap<>();
        Map<String,Object> levelMap=new HashMap<>();
        levelMap.put("type","keyword");
        levelMap.put("store","yes");
        properties.put("level",levelMap);
        Map<String,Object> barCodeMap=new HashMap<>();
        barCodeMap.put("type","keyword");
        barCodeMap.put("store","yes");
        properties.put("barCode",barCodeMap);
        Map<String,Object> pdLineIdMap=new HashMap<>();
        pdLineIdMap.put("type","keyword");
        pdLineIdMap.put("store","yes");
        properties.put("pdLineId",pdLineIdMap);
        Map<String,Object> pdLineNameMap=new HashMap<>();
        pdLineNameMap.put("type","keyword");
        pdLineNameMap.put("store","yes");
        properties.put("pdLineName",pdLineNameMap);
        Map<String,Object> pdIdMap=new HashMap<>();
        pdIdMap.put("type","keyword");
        pdIdMap.put("store","yes");
        properties.put("pdId",pdIdMap);
        Map<String,Object> pdNameMap=new HashMap<>();
        pdNameMap.put("type","keyword");
        pdNameMap.put("store","yes");
        properties.put("pdName",pdNameMap);
        Map<String,Object> processIdMap=new HashMap<>();
        processIdMap.put("type","keyword");
        processIdMap.put("store","yes");
        properties.put("processId",processIdMap);
        Map<String,Object> processNameMap=new HashMap<>();
        processNameMap.put("type","keyword");
        processNameMap.put("store","yes");
        properties.put("processName",processNameMap);
        Map<String,Object> workOrderIdMap=new HashMap<>();
        workOrderIdMap.put("type","keyword");
        workOrderIdMap.put("store","yes");
        properties.put("workOrderId",workOrderIdMap);
        Map<String,Object> workOrderNumMap=new HashMap<>();
        workOrderNumMap.put("type","keyword");
        workOrderNumMap.put("store","yes");
        properties.put("workOrderNum",workOrderNumMap);
        Map<String,Object> contentMap=new HashMap<>();
        contentMap.put("type","keyword");
        contentMap.put("store","yes");
        properties.put("content",contentMap);
        Map<String,Object> timeMap=new HashMap<>();
        timeMap.put("type","keyword");
        timeMap.put("store","yes");
        properties.put("time",timeMap);
        HashMap<String,Object> docTypeMap=new HashMap<>();
        docTypeMap.put("properties",properties);
        HashMap<String,Object> retMap=new HashMap<>();
        retMap.put(docType,docTypeMap);
        return JSON.toJSONString(retMap);
    }

    /**
     * Same flow as handleUserOpLog, but for service-invocation records. Its index and type keys
     * are the ones the two query methods at the end read from.
     */
    public static void handleServiceInvocation() {
        try {
            final String index=ConfigHelper.getValue("es.service.invocation.index");
            final String type=ConfigHelper.getValue("es.service.invocation.type");
            client.getManager().close();
            if(!client.getManager().existIndex(index)){
                client.getManager().createIndex(index,1,0);
            }
            if(!client.getManager().existMapping(index,type)){
                client.getManager().createMapping(index,type,getServiceInvocationMapping(type));
            }
            new Thread(){
                @Override
                public void run() {
                    try{
                        serviceInvocationConsumer.subscribe(Lists.newArrayList(ConfigHelper.getValue("log.service.invocation.topic")));
                        while(true){
                            ConsumerRecords<String,String> records=serviceInvocationConsumer.poll(3000);
                            indexRecords(records,index,type);
                        }
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps seven keyword fields. code and status are what the aggregations below group and filter
     * on, and startTime is the range field.
     */
    private static String getServiceInvocationMapping(String docType) {
        HashMap<String,Object> properties=new HashMap<>();
        HashMap<String,Object> codeMap=new HashMap<>();
        codeMap.put("type","keyword");
        codeMap.put("store","yes");
        properties.put("code",codeMap);
        HashMap<String,Object> pathMap=new HashMap<>();
        pathMap.put("type","keyword");
        pathMap.put("store","yes");
        properties.put("path",pathMap);
        HashMap<String,Object> startTimeMap=new HashMap<>();
        startTimeMap.put("type","keyword");
        startTimeMap.put("store","yes");
        properties.put("startTime",startTimeMap);
        HashMap<String,Object> tookTimeMap=new HashMap<>();
        tookTimeMap.put("type","keyword");
        tookTimeMap.put("store","yes");
        properties.put("tookTime",tookTimeMap);
        HashMap<String,Object> resultMap=new HashMap<>();
        resultMap.put("type","keyword");
        resultMap.put("store","yes");
        properties.put("result",resultMap);
        HashMap<String,Object> statusMap=new HashMap<>();
        statusMap.put("type","keyword");
        statusMap.put("store","yes");
        properties.put("status",statusMap);
        HashMap<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("type","keyword");
        paramsMap.put("store","yes");
        properties.put("params",paramsMap);
        HashMap<String,Object> docTypeMap=new HashMap<>();
        docTypeMap.put("properties",properties);
        HashMap<String,Object> retMap=new HashMap<>();
        retMap.put(docType,docTypeMap);
        return JSON.toJSONString(retMap);
    }

    /**
     * The codes and statuses of the services invoked in [start, end): each code with the
     * statuses its invocations had.
     */
    public static Map<String, List<String>> queryServiceInvocationCodes(Date start, Date end) throws Exception {
        String index=ConfigHelper.getValue("es.service.invocation.index");
        String type=ConfigHelper.getValue("es.service.invocation.type");
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The range is half-open (gte start, lt end), so back-to-back windows never count a record
        // twice. The bounds are zero-padded text that sorts in time order, which matches keyword
        // startTime values only if those are stored in the same pattern.
        QueryBuilder qb=QueryBuilders.rangeQuery("startTime").gte(sdf.format(start)).lt(sdf.format(end));
        // The terms aggregation on code returns up to 10000 buckets. Each code bucket carries a
        // statuses sub-aggregation, which is capped at the default terms size because none is set.
        Map<String,Aggregation> agg=client.aggregate(index,type,qb,new AggregationBuilder[]{AggregationBuilders.terms("codes").field("code").size(10000)
                .subAggregation(AggregationBuilders.terms("statuses").field("status"))});
        Map<String, List<String>> codes=new HashMap<>();
        // For example, code A with statuses ok and fail plus code B with ok give {A:[ok, fail],
        // B:[ok]}. Codes with no invocation in the range are absent.
        for(Terms.Bucket code:((Terms) agg.get("codes")).getBuckets()){
            List<String> statuses=new ArrayList<>();
            for(Terms.Bucket status:((Terms) code.getAggregations().get("statuses")).getBuckets()){
                statuses.add(status.getKeyAsString());
            }
            codes.put(code.getKeyAsString(),statuses);
        }
        return codes;
    }

    /**
     * Counts invocations of one service with the given status whose startTime falls in [start,
     * end). A failed query throws.
     */
    public static long queryServiceInvocationStat(String serviceCode, Date start, Date end, String status) throws Exception {
        String index=ConfigHelper.getValue("es.service.invocation.index");
        String type=ConfigHelper.getValue("es.service.invocation.type");
        BoolQueryBuilder qb = QueryBuilders.boolQuery();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // All three clauses must match: the exact code, the exact status, and a startTime in
        // [start, end).
        qb.must(QueryBuilders.termQuery("code",serviceCode))
                .must(QueryBuilders.rangeQuery("startTime").gte(sdf.format(start)).lt(sdf.format(end)))
                .must(QueryBuilders.termQuery("status",status));
        try{
            // value_count on code counts matching documents that have a code value. Under the code
            // term filter, that is every match.
            Map<String,Aggregation> agg=client.aggregate(index,type,qb,new AggregationBuilder[]{AggregationBuilders.count("count").field("code")});
            InternalValueCount count= (InternalValueCount) agg.get("count");
            return count.getValue();
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }
    }
}
