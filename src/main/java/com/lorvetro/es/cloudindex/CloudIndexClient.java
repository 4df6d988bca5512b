package com.lorvetro.es.cloudindex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.bulk.BulkRequestBuilder;
import org.elasticsearch.action.bulk.BulkResponse;
import org.elasticsearch.action.search.SearchRequestBuilder;
import org.elasticsearch.action.support.WriteRequest;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.settings.Settings;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.common.xcontent.XContentType;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.aggregations.Aggregation;
import org.elasticsearch.search.aggregations.AggregationBuilder;
import org.elasticsearch.search.sort.SortBuilder;
import org.elasticsearch.transport.client.PreBuiltTransportClient;

/**
 * Indexes and queries documents of an index cluster over the transport client; index and mapping
 * work goes through {@link #getManager()}.
 */
public class CloudIndexClient {
    private final CloudIndexClientConfig config;
    private final TransportClient client;
    /**
     * Not final. It is created lazily and replaced in getManager, under that method's lock.
     */
    private IndexManager manager;

    public CloudIndexClient(CloudIndexClientConfig config) {
        this.config = config;
        this.client = connect(config);
    }

    /**
     * Builds a client for the configured cluster with every host added. IndexManager opens its own
     * connection through it. A null host list throws NullPointerException. An empty one gives a
     * client with no node to reach.
     */
    static TransportClient connect(CloudIndexClientConfig config) {
        // Netty's processor count may already be set by the program's other Netty users (Dubbo, the
        // agents' server); the client must then leave it as it is.
        System.setProperty("es.set.netty.runtime.available.processors", "false");
        Settings settings = Settings.builder().put("cluster.name", config.getClusterName())
                .put("client.transport.sniff", config.isTransportSniff()).build();
        TransportClient client = new PreBuiltTransportClient(settings);
        for (InetSocketTransportAddress host : config.getHosts()) {
            client.addTransportAddress(host);
        }
        return client;
    }

    /** The index manager; a new one when the last was closed. */
    public synchronized IndexManager getManager() {
        // The method is synchronized, so two callers never each open a connection. After close()
        // the next caller gets a fresh manager with a new connection.
        if (manager == null || manager.isClosed()) {
            manager = new IndexManager(config);
        }
        return manager;
    }

    /** Indexes the documents in one bulk request; with refresh they are searchable on return. */
    public void bulkIndex(String index, String type, List<Map<String, Object>> docs, boolean refresh) {
        // No request is sent for null or empty input. The cluster rejects a bulk request that has
        // no items.
        if (docs == null || docs.isEmpty()) {
            return;
        }
        BulkRequestBuilder bulk = client.prepareBulk();
        for (Map<String, Object> doc : docs) {
            // No id is set, so the cluster generates one. Indexing the same document twice stores
            // it twice.
            bulk.add(client.prepareIndex(index, type).setSource(doc));
        }
        if (refresh) {
            // Without this, the documents become searchable only after the index's next refresh.
            bulk.setRefreshPolicy(WriteRequest.RefreshPolicy.IMMEDIATE);
        }
        BulkResponse response = bulk.get();
        // Items that succeeded stay indexed. Since ids are generated, retrying the whole list
        // duplicates them.
        if (response.hasFailures()) {
            throw new IllegalStateException(response.buildFailureMessage());
        }
    }

    public long countByQuery(String index, String type, QueryBuilder query) {
        // Size 0 fetches no hits, only the total.
        return client.prepareSearch(index).setTypes(type).setQuery(query).setSize(0).get().getHits().getTotalHits();
    }

    /** The sources of the hits from the row "from", at most size of them, in the sorts' order. */
    public List<Map<String, Object>> searchByQuery(String index, String type, QueryBuilder query, int from, int size,
            SortBuilder... sorts) {
        // The cluster caps from + size at index.max_result_window, 10000 by default. For example,
        // from 9990 with size 20 is rejected.
        SearchRequestBuilder search = client.prepareSearch(index).setTypes(type).setQuery(query).setFrom(from).setSize(size);
        // With no sorts given, hits come in relevance order.
        if (sorts != null) {
            for (SortBuilder sort : sorts) {
                search.addSort(sort);
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (SearchHit hit : search.get().getHits().getHits()) {
            // Only the stored source is returned; the hit's id is not part of it.
            rows.add(hit.getSourceAsMap());
        }
        return rows;
    }

    /** The aggregations over the documents the query matches, by name. */
    public Map<String, Aggregation> aggregate(String index, String type, QueryBuilder query, AggregationBuilder[] aggregations) {
        SearchRequestBuilder search = client.prepareSearch(index).setTypes(type).setQuery(query).setSize(0);
        // aggregations must not be null. Unlike the sorts, a null array is not checked and throws
        // NullPointerException.
        for (AggregationBuilder aggregation : aggregations) {
            search.addAggregation(aggregation);
        }
        return search.get().getAggregations().asMap();
    }

    /**
     * Creates and checks indices and mappings, over a connection of its own.
     */
    public static class IndexManager {
        /**
         * A connection of its own, so closing the manager leaves the document client working.
         */
        private final TransportClient client;
        /**
         * volatile because close() does not take getManager's lock, yet getManager must see the
         * flag.
         */
        private volatile boolean closed;

        IndexManager(CloudIndexClientConfig config) {
            this.client = connect(config);
        }

        public boolean existIndex(String index) {
            return client.admin().indices().prepareExists(index).get().isExists();
        }

        public void createIndex(String index, int shards, int replicas) {
            // Creating an index that already exists fails, so check with existIndex first.
            client.admin().indices().prepareCreate(index).setSettings(Settings.builder()
                    .put("index.number_of_shards", shards).put("index.number_of_replicas", replicas)).get();
        }

        public boolean existMapping(String index, String type) {
            return client.admin().indices().prepareTypesExists(index).setTypes(type).get().isExists();
        }

        /** Puts the mapping, given as JSON of the form {type:{properties:{…}}}. */
        public void createMapping(String index, String type, String mapping) {
            client.admin().indices().preparePutMapping(index).setType(type).setSource(mapping, XContentType.JSON).get();
        }

        public boolean isClosed() {
            return closed;
        }

        public void close() {
            // The flag is set before closing the client, so getManager replaces this manager even
            // if client.close() throws.
            closed = true;
            client.close();
        }
    }
}
